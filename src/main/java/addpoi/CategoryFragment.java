/*
 * Guides the user through choosing categories for a point being added. The user first picks a
 * single primary category, then any number of secondary ones, then facilities when the primary is
 * an accommodation category. One list view and one adapter serve every step. On each step change
 * the list is reloaded from the repository, its entries are marked from what the point already
 * holds, and the title and continue label are updated. Every tap writes the choice into the point
 * and saves it, and the final step hands the point on. The current step and the selected row
 * survive recreation through the saved instance state.
 */
package addpoi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nz.co.zenteto.R;
import nz.co.zenteto.data_and_sync.entity.Category;
import nz.co.zenteto.data_and_sync.entity.userinput.UserInputPoi;

import app.dao.CategoryRepository;

import ui.addcontent.AddContentFragment;

import selection.SelectableCategory;

public class CategoryFragment extends AddContentFragment
{
    public enum SelectionType 
    {
        MAYOR,
        OTHER,
        FACILITIES,
        NONE
    }
	
	private TextView titleView;
	private CategoryRepository categoryRepository;
	
	private CategoryAdapter adapter;
	private List<SelectableCategory<Category>> categories = new ArrayList<>();
	private Button continueButton;
	/**
	 * Holds the current step. It advances MAYOR, OTHER, FACILITIES, NONE and then wraps back to
	 * MAYOR.
	 */
	private SelectionType selectionType = SelectionType.MAYOR;
	/**
	 * Position of the selected row in the primary list, or -1 when no row is selected.
	 */
	private int selectedIndex = -1;

	private UserInputPoi poi;
    /**
     * True when the chosen primary category is an accommodation category, which adds the
     * facilities step after the secondary one.
     */
    boolean hasSubcategories;
	boolean isProblemReport;

	/**
	 * Only the primary step requires a choice; in later steps the button keeps whatever enabled
	 * state it already had.
	 */
	private void updateContinueEnabled() {
		if (selectionType == SelectionType.MAYOR) {
			continueButton.setEnabled(poi.getCategoryId() != null);
		}
	}

	/**
	 * NONE matches no branch, so the title becomes empty.
	 */
	private void updateTitle(CategoryFragment.SelectionType selectionType) {
        String categoryTitle = "";

        if (selectionType == SelectionType.MAYOR) {
            categoryTitle = getString(R.string.select_primary_category);
        } else if (selectionType == SelectionType.OTHER) {
            categoryTitle = getString(R.string.select_secondary_category);
        }
        else if (selectionType == SelectionType.FACILITIES) {
            categoryTitle = getString(R.string.facilities);
        }
        titleView.setText(categoryTitle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
		View categoryView = inflater.inflate(R.layout.add_poi_category, container, false);
		
		// Problem reports start at the secondary categories
	    if(getInputText().equals("problem")) {
			isProblemReport = true;
			selectionType = CategoryFragment.SelectionType.OTHER;
		}
		
		// This is read after the problem check, so on recreation a restored step overrides the
		// OTHER start.
		if (savedInstanceState != null) {
	        selectedIndex = savedInstanceState.getInt("last_selected_row_index");
            selectionType = (CategoryFragment.SelectionType) savedInstanceState.get("type");
		}
		
		titleView = (TextView) categoryView.findViewById(R.id.textViewTitle);
        categoryRepository = new CategoryRepository(getActivity());

		ListView categoryListView = (ListView) categoryView.findViewById(R.id.listViewCategories);

        UserInputPoi content = (UserInputPoi) getContent();
        this.poi = content;

		// Without stored subcategory ids, a fresh point replaces the content even when the content
		// is not null. Otherwise the facilities step is decided by the stored primary category.
		if(content == null || content.getSubcategoryIds() == null) {
			this.poi = new UserInputPoi();
		} else {
            hasSubcategories = new CategoryRepository(requireContext()).findCategory(this.poi.getCategoryId()).isAccomodationCagetory();
		}

		loadCategories(selectionType);
        updateTitle(selectionType);

		// Icon mode 1 selects map icons; the adapter receives the list filled just above.
		adapter = new CategoryAdapter(getActivity(), categories, 1);

		continueButton = (Button) categoryView.findViewById(R.id.buttonContinue);
		updateContinueLabel();
		updateContinueEnabled();
		continueButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onContinueClicked();

			}
		});

        categoryListView.setSelector(R.drawable.selector_listview_item);
        categoryListView.setAdapter(adapter);

		categoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Category category = categories.get(position).getValue();

				// The primary step allows a single choice. Tapping the selected row clears the
				// primary category, and tapping another row selects it and unselects the previous
				// one. Example: with row 2 selected, a tap on row 5 marks row 5, clears row 2 and
				// sets selectedIndex to 5.
				if (selectionType == SelectionType.MAYOR) {
					if (poi.getCategoryId() != null && poi.getCategoryId() == category.getCategoryId()) {
						poi.setCategoryId(null);
						categories.get(position).setSelected(false);
						selectedIndex = -1;
					}
					else {
						categories.get(position).setSelected(true);
                        hasSubcategories = category.isAccomodationCagetory();
						poi.setCategoryId(category.getCategoryId());

						if (selectedIndex > -1) {
							categories.get(selectedIndex).setSelected(false);
						}
						selectedIndex = position;

					}
				}
				else if(selectionType == SelectionType.OTHER || selectionType == SelectionType.FACILITIES ){
					// In the secondary and facility steps each tap flips the row and adds or
					// removes its id, keeping the flag and the id list in step.
					categories.get(position).setSelected(!categories.get(position).isSelected());
					if (poi.getSubcategoryIds().contains(category.getCategoryId())) {
						// Boxing the id makes remove drop the matching value rather than the
						// element at that index.
						poi.getSubcategoryIds().remove(Integer.valueOf(category.getCategoryId()));
					} else {
						poi.getSubcategoryIds().add(category.getCategoryId());
					}
				}

				// The list is redrawn, the point saved and the button rechecked after every tap,
				// so the stored point matches the screen.
				adapter.notifyDataSetChanged();
				saveContent(poi);
				updateContinueEnabled();
			}
		});
		
		return categoryView;
	}

	/**
	 * Rebuilds the categories field as a new list of wrappers for the given step. An entry is
	 * marked selected when the point already holds it: by primary id in the primary step, and by
	 * membership in the subcategory ids in the other steps.
	 */
	private void loadCategories(SelectionType selectionType) {
        List<Category> categoryList = null;
        if (selectionType == SelectionType.MAYOR) {
            categoryList = categoryRepository.findMayorCategories();
        } else if (selectionType == SelectionType.OTHER) {
            categoryList = categoryRepository.findOtherCategories();

            // The primary category is not offered again as a secondary one
            for(Category item : categoryList) {
                if(poi.getCategoryId() != null && item.getCategoryId() == poi.getCategoryId()) {
                    categoryList.remove(item);
                    // Leaving the loop right after the removal avoids the
                    // ConcurrentModificationException that advancing the iterator over the changed
                    // list would throw.
                    break;
                }
            }
        } else if (selectionType == SelectionType.FACILITIES) {
            // Facilities are looked up by the chosen primary category.
            categoryList = categoryRepository.findFacilityCategories(poi.getCategoryId());
        }

		List<SelectableCategory<Category>> selectableCategories = new ArrayList<>();
	
		for (Category item : categoryList) {
            SelectableCategory<Category> selectableCategory = new SelectableCategory<>(item);

            if (selectionType == SelectionType.MAYOR) {
			    if (poi.getCategoryId() != null && item.getCategoryId() == poi.getCategoryId() ) {
			    	selectableCategory.setSelected(true);
			    }
			} else {
				if (poi.getSubcategoryIds().contains(item.getCategoryId()) ) {
					selectableCategory.setSelected(true);
				}
			}

            selectableCategories.add(selectableCategory);
		}

		categories = selectableCategories;
	}

	private SelectionType nextSelectionType() {
		if(selectionType == SelectionType.MAYOR) {
			return SelectionType.OTHER;
		} else if(selectionType == SelectionType.OTHER) {
			return SelectionType.FACILITIES;
		} else if(selectionType == SelectionType.FACILITIES){
			// NONE follows FACILITIES but is not reached through the continue button, since the
			// facilities step is always final.
			return SelectionType.NONE;
		} else {
		    return SelectionType.MAYOR;
        }
	}

	// The flow ends after the secondary categories unless facilities follow, and always after facilities
	private boolean isFinalStep() {
		return (selectionType == SelectionType.OTHER && !hasSubcategories) || selectionType == SelectionType.FACILITIES;
	}

	/**
	 * On the final step the point is saved and passed on; otherwise the next step is loaded.
	 * Example: an accommodation primary runs primary, secondary, facilities and then saves, while
	 * any other primary saves after the secondary step.
	 */
	private void onContinueClicked() {
		if (isFinalStep()) {
			saveAndContinue(poi);
		}
		else{
			advanceAndRefresh();
			updateContinueLabel();
		}
	}

	/**
	 * loadCategories assigns a new list to the field, and the adapter does not hold that list, so
	 * the adapter's own items are cleared and refilled. Both lists then share the same wrapper
	 * objects, so later taps made through the field show up in the rows.
	 */
	private void advanceAndRefresh() {
		selectionType = nextSelectionType();
		updateTitle(selectionType);
		loadCategories(selectionType);
		adapter.clear();
		adapter.addAll(categories);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Later checks override earlier ones. Secondary and facility steps, and any point that has
	 * subcategories, read continue, and a problem report always reads submit. In the primary step
	 * without subcategories the label is left unchanged.
	 */
	private void updateContinueLabel() {
		if(selectionType == SelectionType.OTHER || selectionType == SelectionType.FACILITIES){
			continueButton.setText(R.string.continu);
		}

		if(poi.getSubcategoryIds() != null && poi.getSubcategoryIds().size() > 0 ) {
			continueButton.setText(R.string.continu);
		}

		if(isProblemReport) {
			continueButton.setText(R.string.submit);
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	    // The enum is stored as a Serializable and cast back when the view is created again.
	    outState.putInt("last_selected_row_index", selectedIndex);
        outState.putSerializable("type", selectionType);
	}
}
