/*
 * Lists the user's bookings in a RecyclerView, reusing the deal-list layout binding. An anonymous
 * factory returns the component's view model. The bookingItems LiveData feeds both the adapter and
 * the empty-state text. A row tap comes back through OnBookingClickListener with a purchase id,
 * which goes to loadBookings, and each value on the bookings event stream is passed to
 * startActivityOrNotify.
 */
package nz.co.zenteto.app_component.booking.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import activity.BaseActivity
import app.booking.list.BookingAdapter
import app.booking.list.OnBookingClickListener
import nz.co.zenteto.ApplicationComponent
import bookinglist.BookingListComponentDelegate
import app.binding.DealListBinding
import app.booking.data.BookingWithPoi as Booking
import event.EventObserver
import app.context.ActivityExtensionsKt.startActivityOrNotify
import booking.viewmodel2.BookingListViewModel
import nz.co.zenteto.R
import app.recycler.RecyclerViewHelper

class BookingListActivity :
    BaseActivity(),
    OnBookingClickListener {

    companion object {

        /**
         * No extras are needed to open this screen.
         */
        fun createArguments(): Bundle? {
            return null
        }
    }

    private val component by lazy {
        BookingListComponentDelegate((application as ApplicationComponent).bookingComponent)
    }

    private val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return component.provideViewModel() as T
            }

        }).get(BookingListViewModel::class.java)
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DealListBinding.inflate(layoutInflater)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Registering before setupRecyclerView is fine, because LiveData delivers only once the
        // activity is started, which happens after onCreate returns.
        viewModel.bookingItems.observe(this, Observer {
            onBookingsLoaded(it)
        })
        setupRecyclerView()
        binding.tvDealListHeading.visibility = View.GONE

        viewModel.bookings.observe(this, EventObserver {
            startActivityOrNotify(this, it)
        })
    }

    override fun onBookingClick(purchaseId: Long) {
        // The tapped row's purchase id becomes the argument to loadBookings.
        viewModel.loadBookings(purchaseId)
    }

    private fun onBookingsLoaded(bookingItems: List<Booking>) {
        // The adapter cast requires setupRecyclerView to have installed a BookingAdapter.
        updateEmptyState(bookingItems.size)
        (binding.lvDealList.adapter as BookingAdapter).setBookings(bookingItems)
    }

    private fun updateEmptyState(itemCount: Int) {
        binding.tvDealInfo.setText(R.string.no_purchased_bookings)
        // For example, 0 items shows the no_purchased_bookings message, while 3 items hides it.
        binding.tvDealInfo.visibility = if (itemCount == 0) View.VISIBLE else View.GONE
    }

    private fun setupRecyclerView() {
        // The activity itself is passed as the click listener, so row taps reach onBookingClick.
        val adapter = BookingAdapter(this)
        binding.lvDealList.apply {
            layoutManager = LinearLayoutManager(this@BookingListActivity)
                .apply { orientation = LinearLayoutManager.VERTICAL }
            this.adapter = adapter
            RecyclerViewHelper.decorate(this)
        }
    }
}
