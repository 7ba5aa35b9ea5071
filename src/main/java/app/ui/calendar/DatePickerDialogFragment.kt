/*
 * Shows a calendar dialog for picking booking dates. Its arguments carry a BookingDatePickerData,
 * which BookingDatePickerModel turns into labels, date limits, a selection mode and selection
 * checks. Each selection or unselection re-checks the chosen dates to enable the positive button
 * and refresh the subtitle texts. The positive button passes the range text to the view model's
 * openBooking. Its bookingResult event then starts an activity and closes the dialog.
 */
package app.ui.calendar

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.booking.model.BookingDatePickerData
import app.di.BookingComponentWrapper
import booking.viewmodel.BookingUrlViewModel
import com.savvi.rangedatepicker.CalendarPickerView
import event.EventObserver
import app.context.FragmentExtensionsKt.startActivityOrNotify
import app.context.DateExtensionsKt.toJavaDate
import nz.co.zenteto.ApplicationComponent
import nz.co.zenteto.R
import nz.co.zenteto.core.util.viewBinding
import nz.co.zenteto.databinding.AlertDatePickerCalendarBinding
import java.util.Date

class DatePickerDialogFragment : DialogFragment(R.layout.alert_date_picker_calendar) {

    /**
     * Built on first use; requireActivity means it must not be read before the fragment is
     * attached.
     */
    private val component by lazy { BookingComponentWrapper((requireActivity().application as ApplicationComponent).mapDirections) }

    /**
     * The factory ignores the requested class and always returns component.createBooking() through
     * an unchecked cast; the provider keeps that instance for this fragment's lifetime.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T: ViewModel> create(aClass: Class<T>) = component.createBooking() as T
        }).get(BookingUrlViewModel::class.java)
    }

    private val binding by viewBinding(AlertDatePickerCalendarBinding::bind)

    companion object {
        // Stores the details, which may be null, under the "details" key that onViewCreated reads
        // back.
        fun newInstance(details: BookingDatePickerData?): DatePickerDialogFragment {
            return DatePickerDialogFragment().apply {
                arguments = Bundle().apply { putParcelable("details", details) }
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts disabled; when details are null it stays disabled, because nothing below
        // re-enables it.
        binding.positiveButton.isEnabled = false
        val details = requireArguments().getParcelable<BookingDatePickerData>("details")

        if (details != null) {
            val model = BookingDatePickerModel(requireContext(), details)
            dialog?.setTitle(model.title)
            binding.tvMaxStay.text = model.maxStayLabel
            binding.tvMaxStay.isGone = model.isNotAccommodation
            binding.tvMinStay.isGone = !model.hasRangeSelection()
            binding.tvMinStay.text = model.getMinStayText(null)
            binding.positiveButton.isEnabled = model.isInitialized
            binding.positiveButton.setOnClickListener {
                val range = binding.calendarView.selectedDates
                // Nothing is opened when the model returns no text for the selected range.
                model.getDateRangeText(range)?.let { viewModel.openBooking(it) }
            }
            binding.negativeButton.setOnClickListener { dismiss() }

            // The calendar is set up with its bounds and mode before it is scrolled or given a
            // listener; disabled dates go in as subtitles and sold dates as highlights.
            binding.calendarView.init(toJavaDate(model.minDate), toJavaDate(model.maxDate), model.monthFormat)
                .inMode(model.selectionMode)
                .withSubTitles(model.disabledDates)
                .withHighlightedDates(model.soldDates)

            binding.calendarView.scrollToDate(Date())
            binding.calendarView.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
                override fun onDateUnselected(date: Date) {
                    val selectedDates = binding.calendarView.selectedDates
                    binding.positiveButton.isEnabled = model.isValidSelection(selectedDates)
                    val subtitle = model.getDateRangeSubtitle(selectedDates)
                    binding.datesText.text = subtitle.first
                    binding.datesInfoText.text = subtitle.second
                }
                override fun onDateSelected(date: Date) {
                    val selectedDates = binding.calendarView.selectedDates
                    // The minimum-stay text follows the first selected date, or gets null when
                    // nothing is selected.
                    binding.tvMinStay.text = model.getMinStayText(selectedDates.firstOrNull())
                    binding.positiveButton.isEnabled = model.isValidSelection(selectedDates)
                    val subtitle = model.getDateRangeSubtitle(selectedDates)
                    binding.datesText.text = subtitle.first
                    binding.datesInfoText.text = subtitle.second
                }
            })
        }

        // Observed even when details are null; on a result the target is launched through
        // startActivityOrNotify, and then the dialog is dismissed.
        viewModel.bookingResult.observe(viewLifecycleOwner, EventObserver {
            startActivityOrNotify(this, it)
            dismiss()
        })
    }

    override fun getTheme(): Int {
        return R.style.DialogTitleTheme
    }
}
