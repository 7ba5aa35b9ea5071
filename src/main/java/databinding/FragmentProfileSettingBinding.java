/*
 * Binds the ten views of the profile setting layout to typed fields, so the fragment reads them
 * without lookups of its own. Both inflate overloads end in bind, which finds every view by id
 * below the root, stops at the first one missing and otherwise builds the binding. getRoot then
 * hands back the FrameLayout for the fragment to show. The fields are final, so one binding holds
 * one inflated view tree for its whole life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import nz.co.zenteto.menu.R;

/**
 * Views of R.layout.fragment_profile_setting (menu module), the vehicle and country profile of
 * ProfileSettingFragment.
 */
public final class FragmentProfileSettingBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind fills it by casting the passed view, so that
   * view must be a FrameLayout or a ClassCastException follows.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView chipGroupTitle;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AutoCompleteTextView dropdown;

  @NonNull
  public final TextView dropdownTitle;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView radioGroupTitle;

  @NonNull
  public final MaterialButton saveButton;

  private FragmentProfileSettingBinding(@NonNull FrameLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull TextView chipGroupTitle,
      @NonNull LinearLayout content, @NonNull AutoCompleteTextView dropdown,
      @NonNull TextView dropdownTitle, @NonNull TextView errorText,
      @NonNull ProgressBar progressBar, @NonNull RadioGroup radioGroup,
      @NonNull TextView radioGroupTitle, @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.chipGroupTitle = chipGroupTitle;
    this.content = content;
    this.dropdown = dropdown;
    this.dropdownTitle = dropdownTitle;
    this.errorText = errorText;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.radioGroupTitle = radioGroupTitle;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from one and is attached nowhere.
   */
  @NonNull
  public static FragmentProfileSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the root's layout params are made for that
    // parent; attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_profile_setting, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree inflated elsewhere as well, as long as every id below is present under
   * rootView.
   */
  @NonNull
  public static FragmentProfileSettingBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // The views are looked up in this fixed order and the first missing one is named; with both
      // errorText and saveButton absent, the message names errorText.
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipGroupTitle;
      TextView chipGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupTitle == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dropdown;
      AutoCompleteTextView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.dropdownTitle;
      TextView dropdownTitle = ViewBindings.findChildViewById(rootView, id);
      if (dropdownTitle == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioGroupTitle;
      TextView radioGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTitle == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded, so every field of the binding is non-null.
      return new FragmentProfileSettingBinding((FrameLayout) rootView, chipGroup, chipGroupTitle,
          content, dropdown, dropdownTitle, errorText, progressBar, radioGroup, radioGroupTitle,
          saveButton);
    }
    // Turns the numeric id into its resource name, so the exception text shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
