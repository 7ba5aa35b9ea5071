/*
 * Shows, in a vertical list, the claimed deals that the view model gives for the poi id taken from
 * the launching intent. onCreate sets the content view, wires the list and adapter, and subscribes
 * to location updates that feed the view model. It then observes the claimed deals and the deal
 * events. A tap on a list item reaches onDealClick, goes to viewModel.openDeal, and comes back
 * through dealEventsData as an activity to start.
 */
package nz.co.zenteto.app_component.deals.view.ui

import activity.BaseActivity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di3.DelegatingDealComponent as DealsComponent
import deals.DealsPerPoiList
import event.EventObserver
import extensions.teArrowKeysEnabled
import app.context.ActivityExtensionsKt.startActivityOrNotify
import deals.ui.DealClickListener
import nz.co.zenteto.ApplicationComponent
import app.deals.ui.ItemMapListAdapter as PagedDealListAdapter
import nz.co.zenteto.data_and_sync.entity.Deal
import nz.co.zenteto.databinding.FragmentDealNewListBinding
import nz.co.zenteto.location.model.LocationModel
import app.draletec.BookingViewModelFactory
import app.draletec.DealListViewModel

class DealClaimedListActivity : BaseActivity(), DealClickListener {

    /**
     * Built on first use. The cast means the application must implement ApplicationComponent, or
     * this throws ClassCastException.
     */
    private val appComponent by lazy {
        DealsComponent((application as ApplicationComponent).dealsDependencies())
    }

    private val viewModel: DealListViewModel by viewModels {
        // The "poiId" extra comes from the launching intent. If it is absent, 0L is passed to the
        // factory.
        BookingViewModelFactory(appComponent, intent.getLongExtra("poiId", 0L))
    }

    /**
     * Has no synchronisation. The shown code reads it only from onCreate and from observer
     * callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentDealNewListBinding.inflate(layoutInflater) }

    private val locationController by lazy { appComponent.settingsComponent }

    override fun onDealClick(deal: Deal) {
        viewModel.openDeal(deal)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first access inflates the binding here, so the views exist before the list setup
        // below touches them.
        setContentView(binding.root)
        setupClaimedDealsListView()
        observeViewModel()
        viewModel.trackScreenView()
    }

    private fun setupClaimedDealsListView() {
        // The activity is passed as the adapter's click listener, so item taps come back to
        // onDealClick.
        val adapter = PagedDealListAdapter(this)
        val list = binding.dealList
        list.layoutManager = LinearLayoutManager(this).apply { orientation = RecyclerView.VERTICAL }
        list.adapter = adapter
        list.teArrowKeysEnabled()
        binding.dealListHeading.text = resources.getString(nz.co.zenteto.R.string.claimed_deals)

        // Location updates are subscribed before the claimed deals observer, so the view model can
        // receive positions while deals load.
        observeViewModelWithAdapter(adapter)
    }

    private fun observeViewModelWithAdapter(adapter: PagedDealListAdapter) {
        observeLocationController()
        observeClaimedDeals(adapter)
    }

    private fun observeViewModel() {
        viewModel.dealEventsData.observe(this, EventObserver { startActivityOrNotify(this, it) })
    }

    private fun observeClaimedDeals(adapter: PagedDealListAdapter) {
        viewModel.claimedDealsPerPoi.observe(this) { updateClaimedDeals(adapter, it) }
    }

    private fun updateClaimedDeals(
        adapter: PagedDealListAdapter,
        dealsList: DealsPerPoiList
    ) = with(binding) {
        adapter.submitItems(dealsList)
        // The info line is shown on every update. An empty deals list gets no_claimed_deals.
        // Otherwise deal_manage_info is formatted with app_name, so a "%s" in that template
        // becomes the app's name.
        dealInfo.visibility = View.VISIBLE
        dealInfo.text = if (dealsList.deals.isEmpty()) {
            getString(nz.co.zenteto.R.string.no_claimed_deals)
        } else {
            dealInfo.resources.getString(nz.co.zenteto.R.string.deal_manage_info).format(
                dealInfo.resources.getString(nz.co.zenteto.R.string.app_name)
            )
        }
    }

    private fun observeLocationController() {
        // The location callback is the second argument; the third one keeps its default.
        locationController.addForegroundLocationUpdates(this, {
            viewModel.onLocationUpdated(LocationModel(it))
        })
    }

    companion object {
        /**
         * Always returns null, so callers pass no arguments.
         */
        fun createArguments(): Bundle? = null
    }
}
