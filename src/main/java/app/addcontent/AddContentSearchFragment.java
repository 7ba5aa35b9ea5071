/*
 * Lets the user search points of interest by name and pick one for the add-content flow.
 * onCreateView wires the search field to a PoiSearchRequest. Submitting three or more characters,
 * or typing more than fifteen, sets the term and starts the request. onSearchResults then fills
 * the shared results list, updates the info line and hides the spinner. Tapping a row hands that
 * result's id to the base fragment, and the request, the iconified flag and the results survive
 * recreation through the instance state bundle.
 */
package app.addcontent;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import java.util.ArrayList;
import java.util.List;

import deals.model.PoiWithCategories;

import nz.co.zenteto.R;
import nz.co.zenteto.app_component.userinputs.addcontent.AddContentFlowActivity;

import app.search.PoiSearchRequest;

import ui.addcontent.AddContentFragment;

public class AddContentSearchFragment extends AddContentFragment implements PoiSearchRequest.Listener {

  private SearchView searchView;
  private TextView resultsInfoView;
  private ListView listView;
  private PoiSearchAdapter adapter;
  private PoiSearchRequest searchRequest;
  /**
   * The list adapter is built over this same list object, so after that point the list is changed
   * in place rather than reassigned.
   */
  private List<PoiWithCategories> results = new ArrayList<>();
  private ProgressBar progressBar;

  public AddContentSearchFragment() {
  }

  @SuppressLint("MissingPermission")
  private void showSearchProgress() {
    progressBar.setVisibility(View.VISIBLE);
    searchRequest.startSearch();
  }

  private void searchOnSubmit(String newText) {
    // The request is created in onCreateView, so input arriving before that is ignored.
    if (searchRequest == null) return;

    // Submitting "caf" searches, while submitting "ca" does nothing.
    if (newText.length() >= 3) {
      searchRequest.setSearchTerm(newText);
      showSearchProgress();
    }
  }

  private void searchOnTextChange(String newText) {
    if (searchRequest == null) return;
    // Typing is stricter than submitting: a 15-character query does not search while typing, and
    // the 16th character does.
    if (newText.length() > 15) { // search after 15 characters
      searchRequest.setSearchTerm(newText);
      showSearchProgress();
    }
  }

  @Override
  public void onSearchResults(List<PoiWithCategories> pois) {
    results.clear();
    results.addAll(pois);

    resultsInfoView.setVisibility(View.VISIBLE);
    // When the request returns more items than its limit, the info line asks the user to refine
    // the query instead of showing a count.
    if (pois.size() > searchRequest.getResultLimit()) {
      resultsInfoView.setText(getString(R.string.search_result_info_refine));
    } else {
      resultsInfoView.setText(String.format(getString(R.string.search_result_info_count), pois.size()));
    }

    // Tells the adapter the shared list changed; without it the ListView keeps showing the
    // previous results.
    adapter.notifyDataSetChanged();
    progressBar.setVisibility(View.GONE);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_add_content_search, container, false);

    listView = (ListView) v.findViewById(R.id.lvSearchResults);
    progressBar = (ProgressBar) v.findViewById(R.id.progress);
    resultsInfoView = (TextView) v.findViewById(R.id.tvSearchResultsInfo);

    searchView = (SearchView) v.findViewById(R.id.search);
    searchRequest = new PoiSearchRequest(this, PoiSearchRequest.SearchMode.SIMPLE);

    // Restores the request, the search field state and the last results after recreation,
    // replacing the fresh request made above; this runs before the adapter is built below, so the
    // adapter wraps the restored list.
    if (savedInstanceState != null) {
      searchRequest = savedInstanceState.getParcelable("search");
      searchView.setIconified(savedInstanceState.getBoolean("isSearchIconified", true));
      this.results = savedInstanceState.getParcelableArrayList("searchResults");
    }

    searchView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        searchView.setIconified(false);
      }
    });

    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

      @Override
      public boolean onQueryTextChange(String s) {
        AddContentSearchFragment.this.searchOnTextChange(s);
        // Returning false leaves the SearchView free to perform its default handling.
        return false;
      }

      @Override
      public boolean onQueryTextSubmit(String s) {
        AddContentSearchFragment.this.searchOnSubmit(s);
        return false;
      }
    });

    // Puts a restored term back into the field without submitting it again.
    if (searchRequest.getSearchTerm() != null && !searchRequest.getSearchTerm().isEmpty()) {
      searchView.setQuery(searchRequest.getSearchTerm(), false);
    }
    searchView.setIconified(false);

    // If search is launched via review activity, we should filter out POIs with no_comment categories
    String type = getActivity().getIntent().getStringExtra(AddContentFlowActivity.CONTENT_TYPE_EXTRA);
    // Only the review flow is passed on to the adapter; every other content type becomes null, so
    // those rows are not filtered.
    if (type.equals(AddContentFlowActivity.REVIEW_TYPE)) {
      type = AddContentFlowActivity.REVIEW_TYPE;
    } else {
      type = null;
    }

    adapter = new PoiSearchAdapter(getActivity(), this.results, type);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new ListView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the same list the adapter shows, so it picks the tapped result.
        setPoiId(AddContentSearchFragment.this.results.get(position).getId());
        setNavigationEnabled(false);
      }
    });

    return v;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable("search", searchRequest);
    outState.putBoolean("isSearchIconified", searchView.isIconified());
    // The list is copied into an ArrayList because putParcelableArrayList requires that type.
    outState.putParcelableArrayList("searchResults", new ArrayList(results));
  }
}
