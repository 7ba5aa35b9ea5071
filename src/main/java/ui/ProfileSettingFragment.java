/*
 * Dialog fragment that lets the user pick profile filters from a chip group, a radio group and a
 * dropdown. The lazily created ProfileFilterViewModel supplies a LiveData of Resource values. Each
 * value switches the loading, error and content views. A SUCCESS value rebuilds all three controls
 * from the ProfileFilter it carries. Save reads the checked chip and radio positions and the
 * dropdown text, dismisses the dialog and hands them to the view model. Both the view model store
 * and its factory come from this fragment through FragmentOwnerProducer, so the view model is
 * scoped to this fragment.
 */
package ui;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

import databinding.FragmentProfileSettingBinding;

import kotlin.Lazy;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import nz.co.zenteto.core.util.ViewBindingDelegatesKt;
import nz.co.zenteto.menu.R;
import nz.co.zenteto.menu.model.Filter;
import nz.co.zenteto.menu.model.ProfileFilter;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;

import resource.Resource;
import resource.Resource.ResourceStatus;

import kotlin.properties.ReadOnlyProperty;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.request.target.CustomTarget;

import app.filter.ProfileFilterViewModel;

import com.bumptech.glide.request.transition.Transition;

import kotlin.reflect.KProperty;

public final class ProfileSettingFragment extends DialogFragment {
    // Property reference used to resolve the view binding delegate.
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(ProfileSettingFragment.class, "binding",
            "getBinding()Lnz/co/zenteto/menu/databinding/FragmentProfileSettingBinding;", 0))};
    /**
     * Created on the first getViewModel call, using the store and factory producers built in the
     * constructor.
     */
    private final Lazy viewModel$delegate;
    private final ReadOnlyProperty binding$delegate;

    public ProfileSettingFragment() {
        // The layout id passed here is inflated as the fragment's view, which the binding delegate
        // later binds.
        super(R.layout.fragment_profile_setting);
        FragmentOwnerProducer ownerProducer = new FragmentOwnerProducer(this);
        // The arguments are the view model class, the store producer, the creation extras producer
        // and the factory producer; ProfileSettingFragment is the owner for both the store and the
        // factory.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProfileFilterViewModel.class), new ViewModelStoreProducer(ownerProducer), () -> getDefaultViewModelCreationExtras(), new ViewModelFactoryProducer(ownerProducer, this));
        this.binding$delegate = ViewBindingDelegatesKt.viewBinding(this, ProfileSettingBinder.INSTANCE);
    }

    private final FragmentProfileSettingBinding getBinding() {
        // Each call goes through the delegate with this fragment and the binding property
        // reference at index 0.
        return (FragmentProfileSettingBinding) this.binding$delegate.getValue(this, delegatedProperties[0]);
    }

    private final ProfileFilterViewModel getViewModel() {
        return (ProfileFilterViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog is null when the fragment is not shown as a dialog, so the outside-touch
        // setting is only applied when a dialog exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
        // Observed with the view lifecycle owner, so it is removed when the view is destroyed.
        // The getDialog check skips updates that arrive while there is no dialog.
        getViewModel().getFilters().observe(getViewLifecycleOwner(), new Observer<Resource>() {
            @Override
            public void onChanged(Resource resource) {
                if (ProfileSettingFragment.this.getDialog() != null) {
                    // Visibility is switched for every status first; only ERROR and SUCCESS then
                    // fill in content.
                    ProfileSettingFragment.this.updateVisibility(resource.getStatus());
                    if (resource.getStatus() == ResourceStatus.ERROR) {
                        ProfileSettingFragment.this.getBinding().errorText.setText(resource.getMessage());
                    }
                    if (resource.getStatus() == ResourceStatus.SUCCESS) {
                        Object data = resource.getData();
                        // A SUCCESS resource must carry data; requireNonNull throws a
                        // NullPointerException if it is null.
                        Objects.requireNonNull(data);
                        ProfileFilter it = (ProfileFilter) data;
                        // The chip and radio groups clear their old views before adding new ones,
                        // so a repeated SUCCESS rebuilds the controls instead of duplicating them.
                        ProfileSettingFragment.this.populateChipGroup(it.getChipGroup().getFilters(), it.getChipGroup().getTitle());
                        ProfileSettingFragment.this.populateRadioGroup(it.getRadioGroup().getFilters(), it.getRadioGroup().getTitle());
                        ProfileSettingFragment.this.populateDropdown(it.getDropdownGroup().getFilters(), it.getDropdownGroup().getTitle());
                    }
                }
            }
        });
        getBinding().saveButton.setOnClickListener(view1 -> onSaveClicked(this, view1));
    }

    private static final void onSaveClicked(ProfileSettingFragment fragment, View view) {
        // With no chip checked, getCheckedChipId gives View.NO_ID, findViewById returns null and
        // indexOfChild returns -1, so -1 is passed on.
        Chip selectedChip = (Chip) fragment.getBinding().chipGroup.findViewById(fragment.getBinding().chipGroup.getCheckedChipId());
        // The child index matches the filter's index in the list, because populateChipGroup adds
        // exactly one chip per filter in list order after clearing the group.
        int selectedChipPositionAsInt = fragment.getBinding().chipGroup.indexOfChild(selectedChip);
        RadioButton selectedRadio = (RadioButton) fragment.getBinding().radioGroup.findViewById(fragment.getBinding().radioGroup.getCheckedRadioButtonId());
        // Same scheme as the chips: the index is the filter's position in the radio list, or -1
        // when nothing is checked.
        int selectedRadioPositionAsInt = fragment.getBinding().radioGroup.indexOfChild(selectedRadio);
        fragment.dismiss();
        // The dropdown choice is passed as its displayed text rather than as a position.
        fragment.getViewModel().updateSelection(selectedChipPositionAsInt, selectedRadioPositionAsInt, fragment.getBinding().dropdown.getText().toString());
        Toast.makeText(fragment.requireContext(), "Selection saved", Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears the group first; with a null or empty list the group stays empty and the title keeps
     * its previous text.
     */
    private final void populateRadioGroup(final List<Filter> list, String title) {
        getBinding().radioGroup.removeAllViews();
        if (list != null && !list.isEmpty()) {
            getBinding().radioGroupTitle.setText(title);
            for (final Filter filter : list) {
                // -2 is WRAP_CONTENT for width and height, and the weight of 1 splits the row
                // evenly among the buttons; margins are raw pixels.
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(-2, -2, 1.0f);
                layoutParams.setMargins(15, 0, 15, 0);
                final RadioButton radioButton = new RadioButton(getContext());
                radioButton.setLayoutParams(layoutParams);
                // A generated id lets the RadioGroup track the checked button, which
                // getCheckedRadioButtonId relies on when saving.
                radioButton.setId(View.generateViewId());
                radioButton.setTag(filter.getName());
                radioButton.setBackground(ResourcesCompat.getDrawable(requireContext().getResources(), R.drawable.selectable_background, null));
                // The checked state is set before addView, and RadioGroup adopts a checked child
                // as it is added and unchecks the earlier one, so if several filters are selected
                // the last one stays checked.
                radioButton.setChecked(filter.isSelected());
                // Loaded once the button is laid out so the image can be scaled to its size.
                getBinding().radioGroup.post(new Runnable() {
                    @Override
                    public void run() {
                        // Glide.with(this) ties the load to the fragment's lifecycle; the bitmap
                        // is requested at its original size and scaled below.
                        Glide.with(ProfileSettingFragment.this).asBitmap().load(filter.getImageUrl()).into(new CustomTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // If the button still has zero width and height, scaleBitmap
                                // returns null and the unscaled bitmap is used.
                                Bitmap scaledBitmap = ProfileSettingFragment.this.scaleBitmap(resource, radioButton.getWidth(), radioButton.getHeight());
                                BitmapDrawable it = scaledBitmap == null ? new BitmapDrawable(ProfileSettingFragment.this.requireContext().getResources(), resource) : new BitmapDrawable(ProfileSettingFragment.this.requireContext().getResources(), scaledBitmap);
                                // The image replaces the radio button's own indicator drawable.
                                radioButton.setButtonDrawable(it);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }
                        });
                    }
                });
                getBinding().radioGroup.addView(radioButton);
            }
        }
    }

    /**
     * Rebuilds the chips the same way the radio group is rebuilt; the chip tag holds the filter's
     * value, whereas radio buttons are tagged with the name.
     */
    private final void populateChipGroup(List<Filter> list, String title) {
        getBinding().chipGroup.removeAllViews();
        if (list != null && !list.isEmpty()) {
            getBinding().chipGroupTitle.setText(title);
            for (Filter filter : list) {
                Chip chip = new Chip(getContext());
                chip.setId(View.generateViewId());
                chip.setText(filter.getName());
                chip.setTag(filter.getValue());
                // The choice chip style makes each chip checkable, so getCheckedChipId can report
                // it when saving.
                ChipDrawable createFromAttributes = ChipDrawable.createFromAttributes(chip.getContext(), null, 0, R.style.Widget_MaterialComponents_Chip_Choice);
                chip.setChipDrawable(createFromAttributes);
                chip.setChecked(filter.isSelected());
                getBinding().chipGroup.addView(chip);
            }
        }
    }

    /**
     * Unlike the groups, nothing is cleared for an empty or null list, so the previous adapter,
     * text and title remain.
     */
    private final void populateDropdown(List<Filter> list, String title) {
        if (list != null && !list.isEmpty()) {
            getBinding().dropdownTitle.setText(title);
            // Each entry is shown through the Filter's toString, using the popup item layout.
            ArrayAdapter adapter = new ArrayAdapter<>(requireContext(), R.layout.dopdown_menu_popup_item, list);
            getBinding().dropdown.setAdapter(adapter);
            // Empty entry at the top so the selection can be cleared.
            Filter filter = new Filter("", "", null, null, false);
            // getPosition matches by equals, so the empty entry is inserted only when no equal
            // Filter is already in the adapter.
            if (adapter.getPosition(filter) == -1) {
                adapter.insert(filter, 0);
            }
            AutoCompleteTextView autoCompleteTextView = getBinding().dropdown;
            Iterator iterator = list.iterator();
            Object candidate;
            while (true) {
                // Ends with candidate as the first selected filter in list order; if none is
                // selected it stays null and the text is cleared.
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
                if (((Filter) candidate).isSelected()) {
                    break;
                }
            }
            Filter selectedFilter = (Filter) candidate;
            // Passing false sets the text without filtering, so the popup keeps offering every
            // entry.
            autoCompleteTextView.setText(selectedFilter != null ? selectedFilter.getName() : null, false);
        }
    }

    /**
     * Scales the bitmap to fit inside maxWidth by maxHeight while keeping its aspect ratio. For
     * example, a 200x100 bitmap in a 50x50 box gets scale min(50/200, 50/100) = 0.25 and becomes
     * 50x25. It returns null only when both limits are zero or negative.
     */
    public final Bitmap scaleBitmap(Bitmap b, int maxWidth, int maxHeight) {
        if (maxHeight <= 0 && maxWidth <= 0) {
            return null;
        }
        Matrix m = new Matrix();
        m.setRectToRect(new RectF(0.0f, 0.0f, (float) b.getWidth(), (float) b.getHeight()), new RectF(0.0f, 0.0f, (float) maxWidth, (float) maxHeight), Matrix.ScaleToFit.CENTER);
        // The final true turns on bilinear filtering for a smoother scaled image.
        return Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
    }

    @Override
    public int getTheme() {
        return R.style.DialogTheme;
    }

    /**
     * Content is made INVISIBLE rather than GONE while loading or on error, so it keeps its space
     * in the dialog layout; the error text is GONE while loading but only INVISIBLE on success.
     */
    private final void updateVisibility(ResourceStatus status) {
        switch (status) {
            case LOADING:
                getBinding().content.setVisibility(View.INVISIBLE);
                getBinding().progressBar.setVisibility(View.VISIBLE);
                getBinding().errorText.setVisibility(View.GONE);
                return;
            case ERROR:
                getBinding().content.setVisibility(View.INVISIBLE);
                getBinding().progressBar.setVisibility(View.INVISIBLE);
                getBinding().errorText.setVisibility(View.VISIBLE);
                return;
            case SUCCESS:
                getBinding().errorText.setVisibility(View.INVISIBLE);
                getBinding().content.setVisibility(View.VISIBLE);
                getBinding().progressBar.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
