/*
 * Runs a multi-step flow for adding a photo, review, place, problem or shout-out, with one tab per
 * step. onCreate reads the content type from the intent, sets the matching type on the shared
 * UserInput and builds the tabs, mapping each tab tag to a fragment in tabFragments. Selecting a
 * tab swaps that tab's fragment into the container. getUserInput and getContentManager expose the
 * shared state, and selectNextTab advances to the next step, on the last step possibly saving the
 * input and showing the thanks screen. The input, the tab index and the fragment in the container
 * survive recreation through the saved state.
 */
package nz.co.zenteto.app_component.userinputs.addcontent;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;

import addpoi.AddPoiDetailsFragment;
import addpoi.AddPoiLocationFragment;
import addpoi.CategoryFragment;

import app.userinput.model.Identifiable;
import app.userinput.model.UserInput;

import app.addcontent.AddContentSearchFragment;
import app.addcontent.photo.AddContentPhotoFragment;
import app.shoutout.ShoutOutFragment;
import app.dao.UserInputDao;

import feedback.ui.AddContentReviewFragment;
import ui.addcontent.ThanksFragment;

import java.util.HashMap;
import java.util.LinkedHashMap;

import nz.co.zenteto.R;

public class AddContentFlowActivity extends AppCompatActivity {

  private TabLayout tabLayout;

  /**
   * Fragment that the FragmentManager restored into the container after recreation, or null on a
   * fresh start. The setup methods put it in place of a new instance for the tab whose class
   * matches.
   */
  private Fragment restoredFragment;

  private String contentType;

  /**
   * Maps each tab tag to its step fragment, in tab order. After a restore only the restored step
   * and the steps after it get entries. For example, a POI flow restored on AddPoiLocationFragment
   * holds only tab_location and tab_details.
   */
  private LinkedHashMap<String, Fragment> tabFragments = new LinkedHashMap<>();
  /**
   * Maps each content type to its screen title; the category and location flows get an empty
   * title.
   */
  private HashMap<String, String> tabTitles = new HashMap();

  /**
   * Shared input that the steps fill in. onCreate replaces it with the saved copy on restore, and
   * recreate replaces it with a fresh one.
   */
  private UserInput userInput = new UserInput();

  private final ContentManager contentManager = new ContentManager(this);

  /**
   * Position of the shown tab, or -1 once the thanks screen is up. It is saved in
   * onSaveInstanceState, and onCreate uses it to reselect the same step.
   */
  private int currentTabIndex = 0;

  /**
   * Intent extra key for the content type. The constants below are its accepted values and also
   * the keys of tabTitles.
   */
  public static String CONTENT_TYPE_EXTRA = "contentType";
  public static String REVIEW_TYPE = "addContentReview";
  public static String REVIEW_POI_TYPE = "addContentReviewPoi";
  public static String PHOTO_TYPE = "addContentPhoto";
  public static String PHOTO_POI_TYPE = "addContentPhotoPoi";
  public static String POI_TYPE = "addContentPoi";
  public static String LOCATION_TYPE = "addContentLocation";
  public static String CATEGORY_TYPE = "addContentCategory";
  public static String SHOUTOUT_TYPE = "addContentShoutout";

  /** Generic Tab Selected */
  private void onTabSelected(TabLayout.Tab tab) {
    // Does nothing when the tab's fragment is already in the container. Otherwise one transaction
    // removes every other tab's fragment and adds this one. The position is recorded before the
    // commit, so a later save stores it.
    FragmentManager fragmentManager = getSupportFragmentManager();
    String tabTag = (String) tab.getTag();
    Fragment mFragment = tabFragments.get(tabTag);
    if (mFragment != getSupportFragmentManager().findFragmentById(R.id.fragment_container)) {
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      for (String key: tabFragments.keySet()) {
        if (!tabTag.equals(key)) {
          fragmentTransaction.remove(tabFragments.get(key));
        }
      }
      fragmentTransaction.add(R.id.fragment_container, mFragment);

      currentTabIndex = tab.getPosition();

      fragmentTransaction.commit();
    }
  }


  /**
   * Removes whatever is in the container and runs the transaction at once. This leaves the
   * container empty before recreate rebuilds the activity, so no fragment is restored into it.
   */
  private void removeCurrentFragment() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    Fragment mFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.remove(mFragment);
    fragmentTransaction.commit();
    getSupportFragmentManager().executePendingTransactions();
  }

  /**
   * Gives every tab view a touch listener that consumes all events, so tapping a tab never changes
   * the step. Tabs change only through select calls made by this class. The code relies on the tab
   * strip being the TabLayout's first child.
   */
  private void disableTabTouch() {
    LinearLayout tabStrip = ((LinearLayout) tabLayout.getChildAt(0));
    for(int i = 0; i < tabStrip.getChildCount(); i++) {
      tabStrip.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          return true;
        }
      });
    }
  }


  /** Setup tabs for adding photo*/
  private void setupPhotoTabs() {
    // Each tab label carries the step number and a line break before its text.
    tabLayout.addTab(tabLayout.newTab().setText("1\n"+getString(R.string.add_content_tab_photo)).setTag("tab_photo"));

    if (restoredFragment == null) {
        tabFragments.put("tab_photo", new AddContentPhotoFragment());
    } else {
      tabFragments.put("tab_photo", restoredFragment);
    }
  }

  /** Set up both Search and Photo Tabs */
  private void setupSearchPhotoTabs() {
    tabLayout.addTab(tabLayout.newTab().setText("1\n"+getString(R.string.add_content_tab_place)).setTag("tab_search"));
    tabLayout.addTab(tabLayout.newTab().setText("2\n"+getString(R.string.add_content_tab_photo)).setTag("tab_photo"));

    if (restoredFragment == null) {
      tabFragments.put("tab_search", new AddContentSearchFragment());
      tabFragments.put("tab_photo", new AddContentPhotoFragment());
    } else {
      // On restore only the restored step and the steps after it are filled. A restored search
      // step gets a new photo step after it, while a restored photo step stands alone.
      if (restoredFragment.getClass() == AddContentSearchFragment.class) {
        tabFragments.put("tab_search", restoredFragment);
        tabFragments.put("tab_photo", new AddContentPhotoFragment());
      }
      if (restoredFragment.getClass() == AddContentPhotoFragment.class) {
        tabFragments.put("tab_photo", restoredFragment);
      }
    }
  }

  private void setupCategoryTabs() {
    tabLayout.addTab(tabLayout.newTab().setText("1\n"+getString(R.string.add_content_tab_categories)).setTag("tab_category"));
    if (restoredFragment == null) {
      tabFragments.put("tab_category", new CategoryFragment());
    } else {
      tabFragments.put("tab_category", restoredFragment);
    }
  }

  private void setupLocationTabs() {
    tabLayout.addTab(tabLayout.newTab().setText("1\n"+getString(R.string.add_content_tab_location)).setTag("tab_location"));
    if (restoredFragment == null) {
      tabFragments.put("tab_location", new AddPoiLocationFragment());
    } else {
      tabFragments.put("tab_location", restoredFragment);
    }
  }

  private void setupPoiTabs() {
    tabLayout.addTab(tabLayout.newTab().setText("1\n"+getString(R.string.add_content_tab_categories)).setTag("tab_category"));
    tabLayout.addTab(tabLayout.newTab().setText("2\n"+getString(R.string.add_content_tab_location)).setTag("tab_location"));
    tabLayout.addTab(tabLayout.newTab().setText("3\n"+getString(R.string.details)).setTag("tab_details"));

    if (restoredFragment == null) {
      tabFragments.put("tab_category", new CategoryFragment());
      tabFragments.put("tab_location", new AddPoiLocationFragment());
      tabFragments.put("tab_details", new AddPoiDetailsFragment());
    } else {
      // Same pattern over three steps. Restoring on category builds location and details anew,
      // restoring on location builds only details, and restoring on details keeps just that step.
      if (restoredFragment.getClass() == CategoryFragment.class) {
        tabFragments.put("tab_category", restoredFragment);
        tabFragments.put("tab_location", new AddPoiLocationFragment());
        tabFragments.put("tab_details", new AddPoiDetailsFragment());
      }
      if (restoredFragment.getClass() == AddPoiLocationFragment.class) {
        tabFragments.put("tab_location", restoredFragment);
        tabFragments.put("tab_details", new AddPoiDetailsFragment());
      }
      if (restoredFragment.getClass() == AddPoiDetailsFragment.class) {
        tabFragments.put("tab_details", restoredFragment);
      }
    }
  }

  private void setupReviewTabs() {
    tabLayout.addTab(tabLayout.newTab().setText("1\n"+getString(R.string.add_content_tab_review)).setTag("tab_review"));
    if (restoredFragment == null) {
      tabFragments.put("tab_review", new AddContentReviewFragment());
    } else {
      tabFragments.put("tab_review", restoredFragment);
    }
  }

  private void setupSearchReviewTabs() {
    tabLayout.addTab(tabLayout.newTab().setText("1\n"+getString(R.string.add_content_tab_place)).setTag("tab_search"));
    tabLayout.addTab(tabLayout.newTab().setText("2\n"+getString(R.string.add_content_tab_review)).setTag("tab_review"));
    if (restoredFragment == null) {
      tabFragments.put("tab_search", new AddContentSearchFragment());
      tabFragments.put("tab_review", new AddContentReviewFragment());
    } else {
      if (restoredFragment.getClass() == AddContentSearchFragment.class) {
        tabFragments.put("tab_search", restoredFragment);
        tabFragments.put("tab_review", new AddContentReviewFragment());
      }
      if (restoredFragment.getClass() == AddContentReviewFragment.class) {
        tabFragments.put("tab_review", restoredFragment);
      }
    }
  }

  private void setupShoutoutTabs() {
    // The single shout-out tab has no step number.
    tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.add_content_shoutout)).setTag("tab_shoutout"));
    if (restoredFragment == null) {
      tabFragments.put("tab_shoutout", new ShoutOutFragment());
    } else {
      tabFragments.put("tab_shoutout", restoredFragment);
    }
  }

  public String getContentType() {
    return contentType;
  }

  /**
   * Builds the extras that onCreate reads: the place under "poi" and the content type under
   * CONTENT_TYPE_EXTRA.
   */
  public static Bundle createArguments(Identifiable poi, String contentType) {
    Bundle arguments = new Bundle();
    arguments.putParcelable("poi", poi);
    arguments.putString(CONTENT_TYPE_EXTRA, contentType);
    return arguments;
  }

  /**
   * Hides the tabs, swaps the container's fragment for ThanksFragment and sets the index to -1.
   * That value is saved, so a recreated activity shows the thanks screen again instead of the
   * tabs.
   */
  private void showEmptyFragment() {
    tabLayout.setVisibility(android.view.View.GONE);
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    fragmentTransaction.remove(getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    fragmentTransaction.add(R.id.fragment_container, new ThanksFragment());
    fragmentTransaction.commit();
    currentTabIndex = -1;
  };

  public UserInput getUserInput() {
    return userInput;
  }

  public ContentManager getContentManager() {
    return contentManager;
  }

  public void selectNextTab(boolean lastTab) {
    // If the last tab is reached, show empty fragment
    try {
      TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
      // On the last step getTabAt returns null for the next position, so select() throws
      // NullPointerException and control moves to the catch block. For example, with the three POI
      // tabs at position 2, getTabAt(3) is null.
      tabLayout.getTabAt(tab.getPosition() + 1).select();
    } catch (NullPointerException e) {
      // The input is saved only when the caller passes lastTab as true; the thanks screen is shown
      // either way.
      if (lastTab) {
        submitUserInput();
      }
      showEmptyFragment();
    }
  }

  /** Saves the user input */
  public void submitUserInput() {
      // Writes the whole input through UserInputDao.replaceInput.
      UserInputDao dao = new UserInputDao(this);
      dao.replaceInput(userInput);
  }

  /** Method which sets up right tabs and listeners */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_add_content_flow);

    // If this activity has been restored
    if (savedInstanceState != null) {
      // Get data/fragment from savedState
      userInput = savedInstanceState.getParcelable("userInput");
      // This runs after super.onCreate, which restores the fragments, so the container's previous
      // fragment can be found here.
      restoredFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
      currentTabIndex = savedInstanceState.getInt("currentTabIndex");
    }

    // Setup tabs
    tabLayout = findViewById(R.id.tabLayout);
    tabTitles.put(PHOTO_TYPE, getString(R.string.add_content_title_photo));
    tabTitles.put(PHOTO_POI_TYPE, getString(R.string.add_content_title_photo));
    tabTitles.put(REVIEW_TYPE, getString(R.string.add_content_title_review));
    tabTitles.put(POI_TYPE, getString(R.string.add_content_title_poi));
    tabTitles.put(CATEGORY_TYPE, "");
    tabTitles.put(LOCATION_TYPE, "");
    tabTitles.put(REVIEW_POI_TYPE, getString(R.string.add_content_title_review));
    tabTitles.put(SHOUTOUT_TYPE, getString(R.string.add_content_title_shoutout));
    // Setup title
    TextView title = findViewById(R.id.tvTitle);
    // Without this extra the title lookup yields null and no branch below sets up tabs.
    contentType = getIntent().getStringExtra(CONTENT_TYPE_EXTRA);
    title.setText(tabTitles.get(contentType));
    // Setup Tabs accordingly
    if (currentTabIndex == -1) {
      showEmptyFragment();
    } else {
      if (contentType != null) {
        // Each content type picks a UserInput type string and a set of tabs. PHOTO_TYPE and
        // REVIEW_TYPE start with a place search step, while their _POI variants skip it.
        if (contentType.equals(PHOTO_TYPE)) {
          userInput.setType("photo");
          setupSearchPhotoTabs();
        } else if (contentType.equals(PHOTO_POI_TYPE)) {
          userInput.setType("photo");
          setupPhotoTabs();
        } else if (contentType.equals(REVIEW_TYPE)) {
          userInput.setType("comment");
          setupSearchReviewTabs();
        } else if (contentType.equals(POI_TYPE)) {
          userInput.setType("poi_photo");
          setupPoiTabs();
        } else if (contentType.equals(CATEGORY_TYPE)) {
          userInput.setType("problem");
          setupCategoryTabs();
        } else if (contentType.equals(LOCATION_TYPE)) {
          userInput.setType("problem");
          setupLocationTabs();
        } else if (contentType.equals(REVIEW_POI_TYPE)) {
          userInput.setType("comment");
          setupReviewTabs();
        } else if (contentType.equals(SHOUTOUT_TYPE)) {
          userInput.setType("shout_out");
          setupShoutoutTabs();
        }
      }
      // Store the poi in userInput if provided
      Identifiable poi = getIntent().getParcelableExtra("poi");
      // This also runs on restore, so the place from the intent is set again on the restored
      // input.
      if (poi != null) {
        userInput.setPoiId(poi.getId());
        userInput.setEntity(poi);
      }
      // Touch is disabled and the listener is attached only after all tabs exist.
      disableTabTouch();
      // The first tab added becomes selected while no listener is attached, so a later select of
      // index 0 arrives as a reselection. onTabReselected therefore also swaps the fragment in.
      tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
          AddContentFlowActivity.this.onTabSelected(tab);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
          AddContentFlowActivity.this.onTabSelected(tab);
        }
      });

      // Shows, through the listener above, the step saved before recreation, or the first step on
      // a fresh start.
      tabLayout.getTabAt(currentTabIndex).select();
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    // Stores the input and the step index that onCreate reads back.
    bundle.putParcelable("userInput", userInput);
    bundle.putInt("currentTabIndex", currentTabIndex);
  }

  /**
   * Resets the flow before the rebuild. The fresh input and index 0 are what onSaveInstanceState
   * saves during recreation, and the emptied container leaves no fragment to restore, so the flow
   * restarts from its first step.
   */
  @Override
  public void recreate() {
    // Reset object
    userInput = new UserInput();
    // Remove current Fragment
    removeCurrentFragment();
    // Reset to the first tab
    currentTabIndex = 0;

    super.recreate();
  }

}
