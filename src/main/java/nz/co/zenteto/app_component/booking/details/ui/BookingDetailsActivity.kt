/*
 * Shows one booking's details. The booking id comes from the launching intent and, together with
 * the booking component, goes into a view model factory. The activity then observes the view
 * model's booking LiveData. Each value passes through onBookingChanged, which either shows an
 * error dialog (for null) or binds the header image, the dates and, if present, the point of
 * interest's name and distance. Both buttons ask the view model to load something, and each value
 * on its receipt event stream is handed to startActivityOrNotify.
 */
package nz.co.zenteto.app_component.booking.details.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import activity.BaseActivity
import nz.co.zenteto.ApplicationComponent
import app.booking2.BookingComponentDelegate
import com.bumptech.glide.Glide
import databinding.BookingDetailsBinding
import ui.dialogs.SimpleDialogFragment
import app.booking.model.Booking
import event.EventObserver
import app.config.DistanceFormatter
import app.context.ActivityExtensionsKt.startActivityOrNotify
import java.text.DateFormat
import app.permissions.DealDetailsViewModel as LocationHelper
import app.booking.data.BookingWithPoi
import app.navigation5.NavOrigin
import nz.co.zenteto.R
import nz.co.zenteto.app_component.profile.booking.model.BookingType
import deals.model.PoiWithCategories
import app.booking3.BookingDetailsViewModel
import viewmodel.BookingDetailsViewModelFactory

class BookingDetailsActivity : BaseActivity() {

    companion object {

        /**
         * The keys written here must match the keys read back in this class. The booking id is
         * read with getLongExtra, so if the key is missing the id becomes 0.
         */
        fun createArguments(bookingId: Long, origin: NavOrigin): Bundle {
            return Bundle().apply {
                putLong("booking_id", bookingId)
                putString("origin", origin.value)
            }
        }
    }

    private val component by lazy {
        BookingComponentDelegate((application as ApplicationComponent).bookingComponent)
    }

    /**
     * The factory is built on first access of viewModel, so the intent extra is read at that
     * moment; if it is absent the view model gets booking id 0.
     */
    private val viewModel by viewModels<BookingDetailsViewModel> {
        BookingDetailsViewModelFactory(component, intent.getLongExtra("booking_id", 0))
    }

    /**
     * Inflated once, on first access; setContentView uses this same instance, so every later
     * binding call updates the views on screen.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        BookingDetailsBinding.inflate(layoutInflater)
    }

    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(findViewById<Toolbar>(R.id.psaToolbar))
        // The !! relies on setSupportActionBar having just installed the toolbar found in the line
        // above.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.psaToolbar.root.visibility = View.GONE
        binding.psaToolbar.title.text = ""

        viewModel.booking.observe(this) { booking ->
            onBookingChanged(booking = booking)
        }
        // Receipt events come from both buttons, because loadFullReceipt and loadReceipt are both
        // expected to publish here.
        viewModel.receipt.observe(this, EventObserver {
            startActivityOrNotify(this, it)
        })
    }

    /**
     * A null booking shows only the dialog and binds nothing; a booking without a POI leaves the
     * POI views at their layout defaults.
     */
    private fun onBookingChanged(booking: BookingWithPoi?) {
        if (booking == null) {
            showMissingBooking()
        } else {
            loadImage(booking)
            bindBooking(booking.booking)
            if (booking.poi != null) {
                bindPoi(booking.poi)
            }

        }
    }

    private fun bindBooking(booking: Booking) {
        // bind booking data
        binding.typeTv.text = booking.customerName
        val dateFormatter = DateFormat.getDateInstance(DateFormat.SHORT)
        // Uses the SHORT date style from the default locale; a null start date shows the na string
        // instead.
        binding.arrivalDateTv.text = booking.startDate?.let { dateFormatter.format(it) }
            ?: getString(nz.co.zenteto.R.string.na)
        // Only ACCOMMODATION bookings show a departure date. Every other status hides the
        // departure wrapper and relabels textView8 with the date string.
        if (booking.status == nz.co.zenteto.app_component.profile.booking.model.BookingType.ACCOMMODATION) {
            binding.departureDateTv.text = booking.endDate?.let { dateFormatter.format(it) }
                ?: getString(nz.co.zenteto.R.string.na)
        } else {
            binding.wrapperDepature.visibility = View.GONE
            binding.textView8.setText(R.string.date)
        }
        // update handling for view receipt button
        binding.btReceipt.setOnClickListener {
            // Each new booking value replaces this listener, so a tap always uses the latest
            // bookingUrl.
            onBookingClicked(booking, it)
        }
    }

    private fun onBookingClicked(booking: Booking, view: View) {
        viewModel.loadFullReceipt(booking.bookingUrl)
    }

    private fun bindPoi(poi: PoiWithCategories) {
        // bind location info to UI
        binding.tvDistance.text = DistanceFormatter.formatDistance(this, null)
        // Distance is first formatted with null, then replaced once a non-null location arrives.
        // The failure callback is empty, so the initial text stays if no location comes.
        LocationHelper().requestLocation(this, {
            if (it != null) {
                binding.tvDistance.text = DistanceFormatter.formatDistance(this,
                    it.distanceTo(poi.location)
                )
            }
        }, {})

        // bind POI info
        binding.psaTitleTv.text = poi.name
        binding.btViewPoi.setOnClickListener {
            onPoiClicked(poi, it)
        }
    }

    private fun onPoiClicked(poi: PoiWithCategories, view: View) {
        // Passes the POI id rather than a URL; any result still arrives on the receipt stream
        // observed in onCreate.
        viewModel.loadReceipt(poi.poiId)
    }

    private fun loadImage(booking: BookingWithPoi) {
        // A non-blank note takes precedence as the image source. Otherwise the POI image is used,
        // with a placeholder from its main category or 0 if it has none. With neither available,
        // the header is left unchanged.
        if (booking.booking.note.isNullOrBlank().not()) {
            Glide.with(this)
                .load(booking.booking.note)
                .into(binding.psaHeaderImage)
        } else if (booking.poi != null) {
            Glide.with(this)
                .load(booking.poi.pointOfInterest.imageUrl)
                .placeholder(booking.poi.categories?.getMainCategory()?.placeholderImageId ?: 0)
                .into(binding.psaHeaderImage)
        }
    }

    private fun showMissingBooking() {
        SimpleDialogFragment.show(
            supportFragmentManager,
            "Error",
            "Can't find booking"
        )
    }
}
