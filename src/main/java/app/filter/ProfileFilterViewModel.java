/*
 * Publishes the profile filter options, countries, brands and models, with the user's saved choice
 * marked as selected. A MediatorLiveData joins two repository sources: the option resource and the
 * saved selection. When either one changes, publishFilters marks every Filter whose id occurs in
 * the matching selected string and then publishes the resource. updateSelection turns list
 * positions and a model name into a SelectedProfileFilters and hands it to the repository to save.
 */
package app.filter;

import kotlin.text.StringsKt;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.menu.ProfileFilterRepository;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import menu.SelectedProfileFilters;

import nz.co.zenteto.menu.model.Filter;
import nz.co.zenteto.menu.model.FilterGroup;
import nz.co.zenteto.menu.model.ProfileFilter;

import resource.Resource;


public final class ProfileFilterViewModel extends AndroidViewModel {
    private final LiveData<Resource<ProfileFilter>> filters;
    /**
     * Observers see only what publishFilters sets: loading while no option resource exists, and
     * successful resources afterwards.
     */
    private final MediatorLiveData<Resource<ProfileFilter>> filterResult;
    private final ProfileFilterRepository repository;
    private final LiveData<SelectedProfileFilters> selection;

    public ProfileFilterViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.repository = new ProfileFilterRepository(application);
        this.filters = this.repository.getProfileFilters();
        this.selection = this.repository.getFiltersLiveData();
        this.filterResult = new MediatorLiveData<>();
        // Registering the sources here means that any observer of getFilters starts receiving
        // combined updates as soon as it becomes active.
        observeSources();
    }

    private final void saveSelection(SelectedProfileFilters selectionDto) {
        this.repository.saveProfileFilters(selectionDto);
    }

    /**
     * Each filter is first cleared, then selected when the selected string contains its id as a
     * substring, case-sensitively. With a selected string "12", filters with ids "1", "2" and "12"
     * all become selected.
     */
    private final void markSelectedFilters(FilterGroup availableFilters, String filter) {
        List<Filter> enumerable;
        // A null group or a null filter list leaves nothing to mark.
        if (!(availableFilters == null || (enumerable = availableFilters.getFilters()) == null)) {
            for (Filter it : enumerable) {
                it.setSelected(false);
                if (StringsKt.contains(filter, it.getId(), false)) {
                    it.setSelected(true);
                }
            }
        }
    }

    private final void observeSources() {
        this.filterResult.addSource(this.filters, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                ProfileFilterViewModel.onFiltersChanged(ProfileFilterViewModel.this, (Resource) obj);
            }
        });
        this.filterResult.addSource(this.selection, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                ProfileFilterViewModel.onSelectionChanged(ProfileFilterViewModel.this, (SelectedProfileFilters) obj);
            }
        });
    }

    private static final void onFiltersChanged(ProfileFilterViewModel this$0, Resource resource) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // If no selection has been saved yet, country, brand and model are all passed as null.
        SelectedProfileFilters value = this$0.selection.getValue();
        String model = null;
        String country = value == null ? null : value.getCountry();
        SelectedProfileFilters value2 = this$0.selection.getValue();
        String brand = value2 == null ? null : value2.getBrand();
        SelectedProfileFilters value3 = this$0.selection.getValue();
        if (value3 != null) {
            model = value3.getModel();
        }
        this$0.publishFilters(resource, country, brand, model);
    }

    private static final void onSelectionChanged(ProfileFilterViewModel this$0, SelectedProfileFilters selectedProfileFilters) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The options may not have arrived yet, and then a null resource is passed, which
        // publishes loading.
        this$0.publishFilters(this$0.filters.getValue(), selectedProfileFilters.getCountry(), selectedProfileFilters.getBrand(), selectedProfileFilters.getModel());
    }

    private final void publishFilters(Resource<ProfileFilter> resource, String country, String brand, String model) {
        // A resource with a status other than SUCCESS is not forwarded, so observers keep the
        // previous value.
        if (resource == null) {
            this.filterResult.setValue(Resource.loading());
        } else if (resource.getStatus() == Resource.ResourceStatus.SUCCESS) {
            ProfileFilter profileFilter = resource.getData();
            if (profileFilter != null) {
                // Marking changes the Filter objects inside the resource itself, and that same
                // resource object is then published.
                markSelectedFilters(profileFilter.getCountries(), country);
                markSelectedFilters(profileFilter.getBrands(), brand);
                markSelectedFilters(profileFilter.getModels(), model);
            }
            this.filterResult.setValue(resource);
        }
    }

    public final MediatorLiveData<Resource<ProfileFilter>> getFilters() {
        return this.filterResult;
    }

    /**
     * Indexes are positions in the currently published country and brand lists, and a negative
     * index saves null for that part. The model is matched by name, as the dropdown shows it, and
     * an unknown name saves a null model.
     */
    public final void updateSelection(int countryIndex, int brandIndex, String model) {
        Intrinsics.checkNotNullParameter(model, "model");
        Resource<ProfileFilter> value = this.filterResult.getValue();
        ProfileFilter profileFilter = value == null ? null : value.getData();
        // With no published data the call does nothing, so a choice made before the options load
        // is not saved.
        if (profileFilter != null) {
            List<Filter> modelFilters = profileFilter.getModels().getFilters();
            Filter selectedModel = null;
            if (modelFilters != null) {
                Iterator<Filter> iterator = modelFilters.iterator();
                while (iterator.hasNext()) {
                    Filter candidate = iterator.next();
                    // The first model whose name equals the given text exactly wins, and no match
                    // leaves selectedModel null.
                    if (Intrinsics.areEqual(candidate.getName(), model)) {
                        selectedModel = candidate;
                        break;
                    }
                }
            }
            List<Filter> countries;
            Filter country;
            String countryId = null;
            // With countries [A, B, C], index 2 gives C's id and name and index -1 gives null for
            // both. An index past the end makes List.get throw.
            if (countryIndex >= 0 && (countries = profileFilter.getCountries().getFilters()) != null && (country = countries.get(countryIndex)) != null) {
                countryId = country.getId();
            }
            String countryName = null;
            if (countryIndex >= 0 && (countries = profileFilter.getCountries().getFilters()) != null && (country = countries.get(countryIndex)) != null) {
                countryName = country.getName();
            }
            List<Filter> brands;
            Filter brand;
            String brandId = null;
            if (brandIndex >= 0 && (brands = profileFilter.getBrands().getFilters()) != null && (brand = brands.get(brandIndex)) != null) {
                brandId = brand.getId();
            }
            String brandName = null;
            if (brandIndex >= 0 && (brands = profileFilter.getBrands().getFilters()) != null && (brand = brands.get(brandIndex)) != null) {
                brandName = brand.getName();
            }
            String modelId = selectedModel == null ? null : selectedModel.getId();
            String modelName = selectedModel != null ? selectedModel.getName() : null;
            // The id and the name of each part come from the same list entry, so they always
            // describe the same filter.
            saveSelection(new SelectedProfileFilters(countryId, countryName, brandId, brandName, modelId, modelName));
        }
    }
}
