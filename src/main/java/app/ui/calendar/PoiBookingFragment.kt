/*
 * Shows the bookable accommodations and activities for one point of interest and passes taps on to
 * booking flows. The poiId argument builds a BookingViewModel. Its overview resource switches the
 * progress bar, the error text and one list whose adapter gets accommodations followed by
 * activities. Tapping Book records the item on the view model and observes an availability fetch,
 * whose success data goes back to the view model. The view model's one-shot events then either
 * launch a destination or add a picker fragment.
 */
package app.ui.calendar

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.context.ActivityExtensionsKt.startActivityOrNotify
import app.di.AppComponentWrapper
import app.network.Defaults
import app.network.NetworkHelper
import app.network.RenderOptions
import app.network.RendererConfig
import app.recycler.RecyclerViewHelper
import resource.Resource
import app.util.Lists
import booking.viewmodel.BookingViewModel
import booking.viewmodel.BookingViewModelFactory
import bookingadapter.AccommodationClickListener
import bookingadapter.ActivityClickListener
import com.google.android.material.snackbar.Snackbar
import event.EventObserver
import nz.co.zenteto.ApplicationComponent
import nz.co.zenteto.R
import nz.co.zenteto.app_component.profile.booking.model.BookingsOverview
import nz.co.zenteto.app_component.profile.booking.model.accommodation.AccommodationAvailability
import nz.co.zenteto.app_component.profile.booking.model.accommodation.AccommodationBooking
import nz.co.zenteto.app_component.profile.booking.model.accommodation.AvailabilityType
import nz.co.zenteto.app_component.profile.booking.model.activity.ActivityAvailability
import nz.co.zenteto.app_component.profile.booking.model.activity.ActivityBooking
import nz.co.zenteto.app_component.profile.booking.model.activity.SessionItem
import app.booking.BookingAdapter as BookingListAdapter
import nz.co.zenteto.core.util.viewBinding
import nz.co.zenteto.databinding.FragmentPoiBookingBinding

class PoiBookingFragment : Fragment(R.layout.fragment_poi_booking) {
	/**
	 * Lazy because requireActivity only works once the fragment is attached; it is first touched
	 * when the view model factory runs.
	 */
	private val appComponent by lazy {
		AppComponentWrapper((requireActivity().application as ApplicationComponent).bookingComponent)
	}
	private val viewModel: BookingViewModel by viewModels {
		// A missing "poiId" argument becomes 0 rather than failing.
		BookingViewModelFactory(appComponent, requireArguments().getLong("poiId", 0))
	}
	private val binding: FragmentPoiBookingBinding by viewBinding(FragmentPoiBookingBinding::bind)

	private val activityCallbacks: ActivityClickListener =
		object : ActivityClickListener {
			override fun onInfoClick(booking: ActivityBooking) {
				viewModel.postGallery(booking.gallery)
			}
			override fun onBookClick(booking: ActivityBooking) {
				// The chosen booking goes to the view model before the availability fetch is
				// observed, and each state of that fetch is passed to renderActivityState.
				viewModel.chooseActivityDate(booking)

				// Tied to viewLifecycleOwner, so this needs a live view and the observer stops
				// when the view is destroyed.
				viewModel.fetchActivityAvailability(booking.id).observe(viewLifecycleOwner) {
					this@PoiBookingFragment.renderActivityState(it)
				}
			}

			override fun onSessionSelected(
				availability: SessionItem,
				name: String
			) {
				viewModel.openSession(availability, name)
			}

		}

	private val accommodationCallbacks = object : AccommodationClickListener {
		override fun onGalleryClick(booking: AccommodationBooking) {
			viewModel.postGallery(booking.gallery)
		}

		override fun onBookClick(booking: AccommodationBooking) {
			viewModel.chooseAccommodationDate(booking)
				// Same flow as for activities, but renderAccommodationState also ignores updates
				// once the fragment is no longer added.
				viewModel.fetchAccommodationAvailability(booking.id).observe(viewLifecycleOwner) {
					this@PoiBookingFragment.renderAccommodationState(it)
				}
		}

		override fun onAvailabilitySelected(
			availability: AvailabilityType,
			name: String
		) {
			viewModel.openAvailability(availability, name)
		}

	}

	companion object {

		/**
		 * Values go into the arguments Bundle so they survive fragment recreation; only "poiId" is
		 * read back in this class.
		 */
		fun newInstance(position: Int, poiId: Long): Fragment {
			val fragment: Fragment =
				PoiBookingFragment()
			val args =
				Bundle()
			args.putInt("position", position)
			args.putLong("poiId", poiId)
			fragment.setArguments(args)
			return fragment
		}
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?
	) {
		super.onViewCreated(view, savedInstanceState)

		viewModel.overview
			.observe(viewLifecycleOwner) {
				// Statuses other than LOADING, ERROR and SUCCESS leave the views unchanged.
				if (it.status === Resource.ResourceStatus.LOADING) {
					binding.apply {
						progressBar.show()
						errorText.visibility = View.GONE
					}
				} else if (it.status === Resource.ResourceStatus.ERROR) {
					binding.apply {
						progressBar.hide()
						errorText.visibility = View.VISIBLE
						errorText.text = it.message

					}
				} else if (it.status === Resource.ResourceStatus.SUCCESS) {
					binding.apply {
						progressBar.hide()
						errorText.visibility = View.GONE
						// showOverview can make the error text visible again when the loaded
						// overview has no bookings.
						showOverview(it.data as BookingsOverview?)
					}
				}
			}

		viewModel.bookingUrl
			.observe(viewLifecycleOwner, EventObserver { destination ->
				startActivityOrNotify(requireActivity(), destination)
			})

		viewModel.fragmentResult
			.observe(viewLifecycleOwner, EventObserver { fragment ->
				if (fragment != null) {
					// The fragment is added to the activity's fragment manager with the tag
					// "datePicker"; a null fragment shows a generic error toast instead.
					requireActivity().supportFragmentManager
						.beginTransaction()
						.add(fragment, "datePicker")
						.commit()
				} else {
					Toast.makeText(
						requireContext(),
						R.string.error_something_went_wrong,
						Toast.LENGTH_SHORT
					).show()
				}
			})

		binding.apply {
			accommodationTypeList.apply {
				layoutManager = LinearLayoutManager(activity).apply {
					orientation =
						RecyclerView.VERTICAL
				}
				RecyclerViewHelper.decorate(this)
				// One adapter gets both listener sets because the list mixes accommodation and
				// activity rows.
				adapter = BookingListAdapter(accommodationCallbacks, activityCallbacks)

			}

			refreshButton.setOnClickListener {
				viewModel.refreshOverview()
			}
		}
	}

	private fun showOverview(overview: BookingsOverview?) {
		binding.apply {
			// One non-empty list is enough. For example, 0 accommodations and 2 activities still
			// fills the adapter. A null overview or two empty lists only shows the no-booking
			// message, and the adapter keeps whatever rows it already had.
			if (overview != null && (!overview.accommodationBookings.isEmpty() || !overview.activityBookings.isEmpty())) {
				// The terms panel starts collapsed without animation. Its text is rendered into
				// tvTandCInfo in the secondary color at size 15, and the panel is hidden when
				// there are no terms.
				if (!overview.termsAndConditions.isNullOrBlank()) {
					expandTandC.apply {
						enableToggle()
						setAnimated(false)
						collapse()

					}
					NetworkHelper.builder(requireContext())
						.configure(object : RendererConfig() {
							override fun onConfigure(builder: RenderOptions.Builder) {
								super.onConfigure(builder)
								builder.setTextColor(
									ContextCompat.getColor(
										requireContext(),
										R.color.secondaryColor
									)
								)
								builder.setTextSize(15)
							}
						})
						.withOptions(Defaults.create())
						.build()
						.into(
							expandTandC.findViewById<TextView>(R.id.tvTandCInfo),
							overview.termsAndConditions
						)
					expandTandC.visibility = View.VISIBLE
				} else {
					expandTandC.visibility = View.GONE
				}
				(accommodationTypeList.adapter as BookingListAdapter).setData(
					Lists.concatLists(
						overview.accommodationBookings,
						overview.activityBookings
					)
				)
			} else {
				errorText.visibility = View.VISIBLE
				errorText.setText(R.string.error_no_accomodation_booking)
			}
		}
	}

	private fun renderActivityState(resource: Resource<ActivityAvailability>) {
		when (resource.status) {
			Resource.ResourceStatus.LOADING -> binding.progressBar.show()
			Resource.ResourceStatus.ERROR -> {
				binding.progressBar.hide()
				binding.errorText.visibility = View.VISIBLE
				// The error text is made visible without changing its message, and the Snackbar is
				// anchored on overviewWrapper.
				Snackbar.make(binding.overviewWrapper, R.string.error_something_went_wrong, Snackbar.LENGTH_SHORT)
					.show()
			}
			Resource.ResourceStatus.SUCCESS -> {
				binding.progressBar.hide()
				// A SUCCESS status is expected to carry data, because the non-null assertion
				// throws if it is null.
				viewModel.openActivity((resource.data)!!)
			}
			else -> {
				// Do nothing
			}
		}
	}

	private fun renderAccommodationState(resource: Resource<AccommodationAvailability>) {
		// Returns early when the fragment is detached, before any binding access.
		if (!isAdded) return

		when (resource.status) {
			Resource.ResourceStatus.LOADING -> binding.progressBar.show()
			Resource.ResourceStatus.ERROR -> {
				binding.progressBar.hide()
				binding.errorText.visibility = View.VISIBLE

				Snackbar.make(binding.overviewWrapper, R.string.error_something_went_wrong, Snackbar.LENGTH_SHORT)
					.show()

			}
			Resource.ResourceStatus.SUCCESS -> {
				binding.progressBar.hide()
				// The availability is passed to the view model, which is expected to answer
				// through its bookingUrl or fragmentResult events.
				viewModel.openAccommodation((resource.data)!!)
			}
			else -> {
				// Do nothing
			}
		}
	}

}
