/*
 * Lists the deals for one point of interest, whose id comes from the "poiId" intent extra. The
 * view model is built by BookingViewModelFactory from the deals component and that id. onCreate
 * sets up a vertical list and feeds it each dealsInRange value. Foreground location updates go to
 * the view model as LocationModel values. Deal events are launched through startActivityOrNotify,
 * and the view of the point is tracked once per onCreate.
 */
package nz.co.zenteto.app_component.deals.view.ui

import activity.BaseActivity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.draletec.BookingViewModelFactory
import app.draletec.DealListViewModel
import app.di3.DelegatingDealComponent as PoiDealComponent
import app.deals.ui.DealListAdapter
import app.recycler.RecyclerViewHelper
import deals.ui.DealClickListener
import event.EventObserver
import app.context.ActivityExtensionsKt.startActivityOrNotify
import nz.co.zenteto.ApplicationComponent
import nz.co.zenteto.R
import nz.co.zenteto.data_and_sync.entity.Deal
import app.binding.DealListBinding
import nz.co.zenteto.location.model.LocationModel

class PoiDealListActivity : BaseActivity(), DealClickListener {

    private val component by lazy { PoiDealComponent((application as ApplicationComponent).dealsDependencies()) }

    private val viewModel: DealListViewModel by viewModels {
        // The id is read back under the key that createArguments writes; if the extra is missing,
        // 0L is used.
        BookingViewModelFactory(component, intent.getLongExtra(POI_ID, 0L))
    }

    /**
     * The lazy is unsynchronized, and setContentView in onCreate is its first access.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { DealListBinding.inflate(layoutInflater) }

    override fun onDealClick(deal: Deal) {
        viewModel.openDeal(deal)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.lvDealList.layoutManager = layoutManager

        val adapter = DealListAdapter(this)
        binding.lvDealList.adapter = adapter

        RecyclerViewHelper.decorate(binding.lvDealList)

        // deal_manage_info is a format string whose single argument is the app_name string.
        binding.tvDealInfo.text =
            binding.tvDealInfo.resources
                .getString(R.string.deal_manage_info)
                .format(binding.tvDealInfo.resources.getString(R.string.app_name))
        binding.tvDealInfo.visibility = View.VISIBLE
        binding.tvDealListHeading.visibility = View.GONE

        // Each emitted list replaces what the adapter shows through submitDeals.
        viewModel.dealsInRange.observe(this) { deals ->
            adapter.submitDeals(deals)
        }
        // The deals load with the user's position (their distances), as on the claimed deals list.
        component.settingsComponent.addForegroundLocationUpdates(this, { viewModel.onLocationUpdated(LocationModel(it)) })

        // Every event value is handed to startActivityOrNotify with this activity as the context.
        viewModel.dealEventsData.observe(this, EventObserver {
            startActivityOrNotify(this, it)
        })

        viewModel.trackPoiView()
    }

    companion object {
        private const val POI_ID = "poiId"

        /**
         * Callers put this Bundle into the launching intent's extras, so the view model factory
         * can find POI_ID there.
         */
        fun createArguments(poiId: Long): Bundle =
            Bundle().apply {
                putLong(POI_ID, poiId)
            }
    }
}
