/*
 * Shows the review for one place, identified by the poiId argument, by observing two LiveData
 * streams from a view model built with that id and the repository from a component taken from the
 * application. onViewCreated installs the comment list and its adapter first, because showReview
 * later casts the list's adapter to feed it comments. The resource stream switches the progress,
 * error and content views. The other stream passes its values to startActivityOrNotify. Tapping a
 * comment opens its URL with an ACTION_VIEW intent.
 */
package app.tripadvisor.review

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import di.FragmentComponent
import event.EventObserver
import app.context.FragmentExtensionsKt.startActivityOrNotify
import nz.co.zenteto.ApplicationComponent
import nz.co.zenteto.R
import tripadvisor.CommentClickListener
import tripadvisor.TripAdvisorCommentAdapter as TripAdvisorReviewAdapter
import nz.co.zenteto.app_component.profile.tripadvisor.model.TripAdvisorComment
import nz.co.zenteto.app_component.profile.tripadvisor.model.TripAdvisorReview
import nz.co.zenteto.core.util.viewBinding
import nz.co.zenteto.databinding.FragmentTripadvisorReviewBinding
import resource.Resource
import resource.Resource.ResourceStatus
import tripadvisor.viewmodel.TripAdvisorViewModel
import tripadvisor.viewmodel.TripAdvisorViewModelFactory

/**
 * Shows a [TripAdvisorReview].
 */
class TripAdvisorReviewFragment : Fragment(R.layout.fragment_tripadvisor_review) {

    /**
     * Lazy, so the application is read only on first use, once the fragment is attached.
     * requireActivity throws before that, and the cast throws if the application is not an
     * ApplicationComponent.
     */
    private val componentLazy: Lazy<FragmentComponent> =
        lazy { FragmentComponent((requireActivity().application as ApplicationComponent).tripadvisorComponent) }

    private val component: FragmentComponent get() = componentLazy.value

    companion object {
        /**
         * Creates a new fragment instance.
         *
         * @param position Position stored in the fragment arguments.
         * @param poiId POI identifier.
         */
        fun newInstance(position: Int, poiId: Long): Fragment {
            // The "poiId" key written below must match the key that the viewModel factory reads
            // back.
            val fragment = TripAdvisorReviewFragment()
            fragment.arguments = Bundle()
                .apply {
                    putInt("position", position)
                    putLong("poiId", poiId)
                }
            return fragment
        }

    }

    private val bindingDelegate = viewBinding(FragmentTripadvisorReviewBinding::bind)
    private val binding: FragmentTripadvisorReviewBinding by bindingDelegate

    /**
     * The factory runs on the first access of viewModel, in onViewCreated. requireArguments throws
     * when newInstance was bypassed, and getLong yields 0 if the key is absent.
     */
    private val viewModel: TripAdvisorViewModel by viewModels {
        val poiId = requireArguments().getLong("poiId")
        TripAdvisorViewModelFactory(component.repository, poiId)
    }

    /**
     * Handle state of review retrieval.
     *
     * @param reviewResource Review result.
     */
    private fun handleState(reviewResource: Resource<TripAdvisorReview>) {
        // A SUCCESS with null data changes nothing, so the progress indicator stays as it was.
        when (reviewResource.status) {
            ResourceStatus.SUCCESS -> reviewResource.data?.let { review -> showReview(review) }
            ResourceStatus.ERROR -> {
                // Failed to display review
                binding.bpProgress.visibility = View.GONE
                binding.tvError.visibility = View.VISIBLE
            }
            // LOADING only shows progress. It does not hide an earlier error or any review
            // content.
            ResourceStatus.LOADING -> {
                // Shows activity indicator
                binding.bpProgress.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Binds [TripAdvisorReview] to the view.
     *
     * @param review Review object.
     */
    private fun showReview(review: TripAdvisorReview) {
        binding.bpProgress.visibility = View.GONE

        binding.wrapperReviews.visibility = View.VISIBLE
        binding.wrapperReviews.visibility = View.VISIBLE

        with(binding.reviewBasedText) {
            // Shown only when there is a reviewUrl, since its click handler opens that URL.
            visibility = if (review.reviewUrl.isNullOrBlank()) View.GONE else View.VISIBLE
            // String.format uses the default locale, so decimal separators in the rating follow
            // the device settings.
            text = java.lang.String.format(
                this.resources.getString(R.string.tripadvisor_review_overall), review.rating
            )
            setOnClickListener { onOverallClick(review, it) }
        }

        Glide.with(requireContext()).load(review.imageUrl).into(binding.ratingImage)
        // Relies on setupList having installed a TripAdvisorReviewAdapter. If no adapter or
        // another type is set, this cast throws.
        val adapter = binding.listView.adapter as TripAdvisorReviewAdapter
        adapter.setComments(review.comments)

        with(binding.allReviewsButton) {
            visibility = if (review.reviewUrl.isNullOrBlank()) View.GONE else View.VISIBLE
            setOnClickListener { onBookingClick(review, it) }
        }

        with(binding.commentButton) {
            visibility = if (review.bookingUrl.isNullOrBlank()) View.GONE else View.VISIBLE
            setOnClickListener { onLinkClick(review, it) }
        }
    }

    /**
     * Generic handler for element click action.
     *
     * @param review Review instance.
     * @param view View instance.
     */
    private fun onLinkClick(review: TripAdvisorReview, view: View) {
        viewModel.openReviewLink(review.bookingUrl)
    }

    /**
     * Generic handler for element click action.
     *
     * @param review Review instance.
     * @param view View instance.
     */
    private fun onOverallClick(review: TripAdvisorReview, view: View) {
        viewModel.openReview(review.reviewUrl)
    }

    /**
     * Generic handler for element click action.
     *
     * @param review Review instance.
     * @param view View instance.
     */
    private fun onBookingClick(review: TripAdvisorReview, view: View) {
        viewModel.openReview(review.reviewUrl)
    }

    /**
     * Setup list of comments stored on the review page.
     */
    private fun setupList() {
        // Content and error start hidden until the first resource state arrives.
        binding.wrapperReviews.visibility = View.GONE
        binding.tvError.visibility = View.GONE

        val listView = binding.listView
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        listView.layoutManager = layoutManager
        // Each tapped comment is opened by whichever app handles ACTION_VIEW for its URL.
        listView.adapter = TripAdvisorReviewAdapter(object : CommentClickListener {
            override fun onCommentClicked(comment: TripAdvisorComment) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse(comment.url))
                activity!!.startActivity(intent)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the observers are registered, because handleState → showReview expects
        // the adapter to exist.
        setupList()

        // Values from reviewResultData go through EventObserver to startActivityOrNotify with this
        // fragment.
        viewModel.reviewResultData.observe(viewLifecycleOwner, EventObserver { startActivityOrNotify(this, it) })
        // Each review resource update re-runs handleState, and updates stop when the view
        // lifecycle ends.
        viewModel.reviewResult.observe(viewLifecycleOwner) { event -> handleState(event) }
    }
}
