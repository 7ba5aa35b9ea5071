/*
 * Binds an ItemMap to a row that holds a ViewPager2 of deals and a TabLayout. Each bind builds a
 * fresh DealListAdapter, fed with the item and the parent adapter's current location, then swaps
 * it into the pager. The TabLayoutMediator is then rebuilt. The mediator is kept in a field across
 * binds so the previous one can be detached before a new one is attached.
 */
package deals.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.RowDealsPagerBinding;
import app.deals.ui.DealListAdapter;
import app.deals.ui.ItemMapListAdapter;

import com.google.android.material.tabs.TabLayoutMediator;

import deals.PoiWithLocation;
import deals.model.ItemMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TabbedDealsViewHolder extends RecyclerView.ViewHolder {

  private final RowDealsPagerBinding binding;

  private final ItemMapListAdapter parentAdapter;

  /**
   * Null until the first bind; after that it holds the mediator linking the tabs to the current
   * pager adapter.
   */
  private TabLayoutMediator mediator;

  public static final TabbedDealsViewHolder.TabbedCompanion Companion = new TabbedDealsViewHolder.TabbedCompanion(
    (DefaultConstructorMarker)null);

  public TabbedDealsViewHolder(RowDealsPagerBinding itemBinding, ItemMapListAdapter parentAdapter) {
    super(itemBinding.getRoot());
    this.binding = itemBinding;
    this.parentAdapter = parentAdapter;
  }

  public final void bind(ItemMap withDeals, DealClickListener listener) {
    ViewPager2 dealsPager = this.binding.dealsPager;
    // A new adapter per bind means a recycled row never shows the previous item's deals.
    DealListAdapter adapter = new DealListAdapter(listener);
    PoiWithLocation source = new PoiWithLocation(withDeals, this.parentAdapter.getLocation());
    adapter.submitDeals(source);
    // The old mediator is detached before the pager gets a new adapter. Otherwise it would keep
    // observing the replaced adapter and its tabs.
    if (this.mediator != null) {
      this.mediator.detach();
    }
    // The adapter must be set before attach(), because TabLayoutMediator throws if the pager has
    // no adapter when it attaches.
    dealsPager.setAdapter(adapter);
    RowDealsPagerBinding pagerBinding = this.binding;
    // Вкладки только связываются с пейджером, без настройки
    this.mediator = new TabLayoutMediator(pagerBinding.intoTabLayout, pagerBinding.dealsPager, (tab, position) -> {
    });
    // attach() creates one tab per page. The configuration lambda is empty, so the tabs are left
    // with no text or icon.
    this.mediator.attach();
  }

  public static final class TabbedCompanion {
    private TabbedCompanion() {
    }

    public TabbedCompanion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
