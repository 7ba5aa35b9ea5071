/*
 * Fills the deal detail screen from an activity-scoped view model and keeps a live countdown to
 * the deal's expiry. onViewCreated registers three observers: the deal feeds bindDeal, the review
 * feeds showReview, and the directions result launches an activity. bindDeal records the expiry
 * time through startExpiryCountdown. onStart and onStop then restart and cancel the timer, so the
 * display is recomputed from the stored end time after each return to the foreground.
 * ExpiryCountdownTimer writes straight into the fragment's binding on each one-minute tick.
 */
package app.belmelix

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import app.deals.details.DealDetailsViewModel
import deals.model.DealWithPoi
import event.EventObserver
import app.config.DistanceFormatter as PriceFormatter
import app.inject.DealDetailsComponent
import app.util.UriUtils.buildHttpUri
import app.context.ActivityExtensionsKt.startActivityOrNotify
import nz.co.zenteto.ApplicationComponent
import nz.co.zenteto.R
import nz.co.zenteto.app_component.profile.tripadvisor.model.TripAdvisorReview
import nz.co.zenteto.core.util.viewBinding
import nz.co.zenteto.databinding.FragmentDealInfoBinding
import resource.Resource
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class DealInfoFragment : Fragment(R.layout.fragment_deal_info) {
    private val binding by viewBinding(FragmentDealInfoBinding::bind)

    /**
     * Built on first access from the application object. That application must be an
     * ApplicationComponent, or the cast throws.
     */
    private val appComponent: DealDetailsComponent by lazy {
        val activity = requireActivity()
        val componentProvider = (activity.application as ApplicationComponent).dealDetailsComponent
        DealDetailsComponent(componentProvider)
    }

    /**
     * Scoped to the host activity, so every fragment in that activity reading DealDetailsViewModel
     * sees the same deal, reviews and directions data.
     */
    private val viewModel by activityViewModels<DealDetailsViewModel>()
    private var countDownTimer: CountDownTimer? = null
    /**
     * The end time of the last countdown that was started. It stays null until bindDeal sees a
     * deal with an expiry, so onStart has nothing to restart for a fresh fragment.
     */
    private var expiryEndTime: Date? = null

    private fun showReview(review: TripAdvisorReview) {
        binding.viewReview.visibility = View.VISIBLE
        val reviewText = binding.reviewBased
        // The rating is formatted into the localized template.
        reviewText.text = String.format(resources.getString(R.string.tripadvisor_review_overall), review.rating)
        reviewText.setOnClickListener { view ->
            val uri = buildHttpUri(review.url)
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = uri
            }
            requireActivity().startActivity(intent)
        }
        Glide.with(requireContext()).load(review.ratingImageUrl).into(binding.ratingIcon)
    }

    /**
     * Any earlier timer is cancelled before a new one is created, so only one timer writes to
     * tvExpiry. A timer could be left running by a previous bind or a previous onStart.
     */
    private fun startExpiryCountdown(endTime: Date) {
        binding.tvExpiry.visibility = View.VISIBLE
        expiryEndTime = endTime
        countDownTimer?.cancel()
        // The remaining time is measured from the current clock on each call. This is why
        // restarting from expiryEndTime in onStart gives an up-to-date value.
        val timeInMills = endTime.time - Date().time
        // The tick interval is one minute (1000 × 60 ms), matching the minute resolution of the
        // displayed text.
        countDownTimer = ExpiryCountdownTimer(
            timeInMills,
            this, 1000L * 60
        ).start()
    }

    @SuppressLint("MissingPermission")
    private fun observeDeal() {
        viewModel.deal.observe(viewLifecycleOwner) { bindDeal(it) }
    }

    private fun observeShare() {
        viewModel.directionsResult.observe(viewLifecycleOwner, EventObserver { intent ->
            startActivityOrNotify(requireActivity(), intent)
        })
    }

    /**
     * Only a SUCCESS result with non-null data shows the review. Other statuses leave viewReview
     * in whatever state it already has.
     */
    private fun observeReview() = viewModel.reviews.observe(viewLifecycleOwner) { res ->
        if (res != null) {
            when (res.status) {
                Resource.ResourceStatus.SUCCESS -> res.data?.let { showReview(it) }
                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Holds a reference to the fragment and uses its binding on every tick. onStop cancels it so
     * ticks stop while the fragment is stopped.
     */
    private class ExpiryCountdownTimer(
        timeInMills: Long,
        private val fragment: DealInfoFragment, interval: Long
    ) : CountDownTimer(timeInMills, interval) {

        /**
         * The remaining time is split into whole days, then the leftover hours, then the leftover
         * minutes. For example, 1 day 5 h 30 min gives days = 1, hours = 5, mins = 30.
         */
        override fun onTick(millisUntilFinished: Long) {
            val millisInDay = TimeUnit.MILLISECONDS
            val days = millisInDay.toDays(millisUntilFinished)
            val hours = millisInDay.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(days)
            val mins = millisInDay.toMinutes(millisUntilFinished) -
                    (TimeUnit.DAYS.toMinutes(days) + TimeUnit.HOURS.toMinutes(hours))
            // This branch is reached through onFinish, which passes 0. It replaces the countdown
            // with the expired message and hides the time text.
            if (millisUntilFinished <= 0L) {
                fragment.binding.tvExpiry.setBackgroundColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.warning_light)
                )
                fragment.binding.expiryOn.setText(R.string.deal_expired)
                fragment.binding.expiryOnTime.visibility = View.GONE
                return
            }
            val daysText = fragment.resources.getQuantityString(
                R.plurals.plural_days,
                days.toInt(), days
            ).uppercase(Locale.ROOT)
            val hoursText = fragment.resources.getQuantityString(
                R.plurals.plurals_hour,
                hours.toInt(), hours
            ).uppercase(Locale.ROOT)
            val minsText = fragment.resources.getQuantityString(
                R.plurals.plural_minutes,
                mins.toInt(), mins
            ).uppercase(Locale.ROOT)
            // Two or more days: days only; one day: days and hours; less than a day: hours and minutes
            var daysTime = daysText
            var hoursTime = hoursText
            var minsTime = ""
            // For 3 days the result is "3 DAYS" with empty hours and minutes. For days = 1 the
            // result is days and hours with no minutes. For days = 0 the result is hours and
            // minutes only.
            if (days >= 2L) {
                hoursTime = ""
            } else if (days != 1L) {
                minsTime = minsText
                if (days < 1L) {
                    daysTime = ""
                }
            }
            // Unused slots are passed as empty strings, so the template must read well with any of
            // its three arguments blank.
            fragment.binding.expiryOnTime.text =
                HtmlCompat.fromHtml(
                    fragment.getString(
                        R.string.deal_expires_time,
                        daysTime,
                        hoursTime,
                        minsTime
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            // Below one hour remaining, the banner switches to the warning colour ahead of expiry.
            if (days <= 0L && hours < 1L) {
                fragment.binding.tvExpiry.setBackgroundColor(
                    ContextCompat.getColor(fragment.requireContext(), R.color.warning_light)
                )
            }
        }

        /**
         * Routes the final state through onTick, so the expired styling lives in one place.
         */
        override fun onFinish() {
            onTick(0L)
        }
    }

    override fun onStart() {
        super.onStart()
        // Restarts the countdown after the fragment returns to the foreground, since onStop
        // cancels the timer.
        expiryEndTime?.let { startExpiryCountdown(it) }
    }

    override fun onStop() {
        super.onStop()
        countDownTimer?.cancel()
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed and
     * re-registered when it is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeReview()
        observeDeal()
        observeShare()
    }

    /**
     * A null value is ignored, leaving the previous binding in place.
     */
    private fun bindDeal(resource: DealWithPoi?) {
        resource?.let { (deal, poi) ->
            binding.apply {
                subtitle.text = deal.subtitle
                // The strike-through flag is added with `or`, so the view's other paint flags are
                // kept.
                priceOriginal.paintFlags = priceOriginal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                priceOriginal.text = deal.originalPrice
                priceIn.text = String.format(getString(R.string.prices_in), deal.currency)
                directionsWrapper.visibility = View.VISIBLE
            }
            binding.description.text = deal.description
            // The promotion is shown only for deals that are not ongoing and have non-blank
            // promotion text. Otherwise its whole wrapper is hidden.
            if (!deal.isOngoing && !deal.promotion.isNullOrBlank()) {
                binding.promotion.text = deal.promotion
            } else {
                binding.promoWrapper.visibility = View.GONE
            }
            binding.tvExpiry.apply {
                // isVisible is true only with a non-null expiryDate, so the assertion below holds
                // whenever it runs.
                val isVisible = !deal.isOngoing && deal.expiryDate != null
                visibility = if (isVisible) View.VISIBLE else View.GONE
                if (isVisible) {
                    startExpiryCountdown(deal.expiryDate!!)
                }
            }
            // The price view first shows the formatter's result for null. The location callback
            // then replaces it with the formatted distance from the device to the point, or with
            // na_empty when no location arrives.
            poi?.let { poiWithCategories ->
                binding.price.text = PriceFormatter.formatDistance(requireContext(), null)
                with(appComponent.createDealDetailsViewModel()) {
                    requestLocation(requireContext(), { location ->
                        binding.price.text = location?.let {
                            PriceFormatter.formatDistance(
                                requireContext(),
                                poiWithCategories.location.distanceTo(it)
                            )
                        } ?: getString(R.string.na_empty)
                    }, {})
                }
                // The listener passes the point's id to the shared view model's toggleFavourite.
                binding.viewPoi.setOnClickListener {
                    viewModel.toggleFavourite(poiWithCategories.poiId)
                }
                // The resulting intent comes back through directionsResult, which observeShare
                // handles.
                binding.directions.setOnClickListener {
                    viewModel.showDirections(poiWithCategories)
                }
            }
        }
    }
}
