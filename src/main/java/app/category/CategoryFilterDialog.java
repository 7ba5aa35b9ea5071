/*
 * Lets the user choose which categories filter a given category id, and saves that choice. The id
 * travels through the fragment arguments set by newInstance. onCreateDialog loads the saved
 * selection and the category list, then shows the categories with the saved ones first. Row clicks
 * toggle each row's flag and the shared selectedCategories list, which the OK button saves through
 * the DAO, logs to Firebase Analytics and reports to the listener.
 */
package app.category;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import addpoi.CategoryAdapter;

import androidx.fragment.app.DialogFragment;

import app.dao.CategoryFilterDao;
import app.dao.CategoryRepository;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import selection.SelectableCategory;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import nz.co.zenteto.R;
import nz.co.zenteto.data_and_sync.entity.Category;

public class CategoryFilterDialog extends DialogFragment {
    /**
     * Replaced by the stored selection in each onCreateDialog, then changed in place by row
     * clicks.
     */
    private List<Category> selectedCategories = new ArrayList<Category>();
    /**
     * Set by the host to hear when OK saves a selection; cleared in onDetach so a detached host is
     * not kept.
     */
    public FilterSelectedListener listener;

    /**
     * onCreateDialog reads "category_id" back, so the dialog needs the arguments this factory
     * sets.
     */
    public static CategoryFilterDialog newInstance(int categoryId) {
        CategoryFilterDialog d = new CategoryFilterDialog();
        Bundle args = new Bundle();
        args.putInt("category_id", categoryId);
        d.setArguments(args);
        return d;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    @SuppressWarnings("all")
    public Dialog onCreateDialog(Bundle savedInstanceState){
        super.onCreateDialog(savedInstanceState);

        final CategoryAdapter adapter;
        final List<SelectableCategory<Category>> selectableCategories = new ArrayList<SelectableCategory<Category>>();

        final int categoryId = getArguments().getInt("category_id");
        CategoryFilterDao filterDao = new CategoryFilterDao(getActivity());
        selectedCategories = filterDao.findCategoriesByCategoryId(categoryId);

        LayoutInflater i = getActivity().getLayoutInflater();
        final View view = i.inflate(R.layout.alert_category_filter, null);
        final ListView lvCategory = (ListView) view.findViewById(R.id.lvCategory);

        CategoryRepository categoryRepository = new CategoryRepository(getActivity());
        List<Category> categories = categoryRepository.getCategoriesByCategoryId(categoryId);
        for (Category category : categories) {
            SelectableCategory<Category> selectableCategory = new SelectableCategory<Category>(category);
            // Matching uses Category.equals. Saved categories are inserted at index 0, so they
            // come first but reversed: for A, B, C with B and C saved, the list is C, B, A.
            if (selectedCategories.contains(category)) {
                selectableCategory.setSelected(true);
                // Always add selected category to the top of the list
                selectableCategories.add(0, selectableCategory);
            } else {
                selectableCategories.add(selectableCategory);
            }
        }

        adapter = new CategoryAdapter(getActivity(), selectableCategories, 1);

        TextView tvSelectedCount = (TextView) view.findViewById(R.id.tvFilterCount);
        // Shows the count that was stored when the dialog opened; clicks do not update this text.
        tvSelectedCount.setText(String.format(getString(R.string.selected_filter_count), selectedCategories.size()));

        lvCategory.setSelector(R.drawable.selector_listview_item);
        lvCategory.setAdapter(adapter);
        lvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View convertView, int i, long l) {
                Category selectedCategory = (Category) selectableCategories.get(i).getValue();
                // The position indexes the same list the adapter shows. Each click flips the row
                // flag, repaints only the clicked view and mirrors the change in
                // selectedCategories, so the two stay in step.
                if (selectableCategories.get(i).isSelected()) {
                    selectableCategories.get(i).setSelected(false);
                    adapter.setUnselectedBackground(convertView);
                    selectedCategories.remove(selectedCategory);
                } else {
                    selectableCategories.get(i).setSelected(true);
                    adapter.setSelectedBackground(convertView);
                    selectedCategories.add(selectedCategory);
                }
            }
        });

        final MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(getActivity());
        alertDialogBuilder.setView(view);
        alertDialogBuilder.setTitle("Select Filters");
        // Only this button saves; closing the dialog any other way leaves the stored filters
        // unchanged.
        alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CategoryFilterDao filterDao = new CategoryFilterDao(getActivity());
                // Replaces the stored set for this id, so categories that were deselected are
                // dropped too.
                filterDao.replaceCategories(categoryId, selectedCategories);
                Bundle params = new Bundle();
                params.putString("category", "map");
                // Logged as the list's toString, whose form depends on Category.toString.
                params.putString("map_filter_names", selectedCategories.toString());
                FirebaseAnalytics.getInstance(CategoryFilterDialog.this.getContext()).logEvent("map_filter_selected",params);
                if (listener != null) {
                    listener.onFilterSelected(CategoryFilterDialog.this, categoryId);
                }
            }
        });

        return alertDialogBuilder.create();
    }

    public interface FilterSelectedListener{
        void onFilterSelected(DialogFragment dialogFragment, int categoryId);
    }

}
