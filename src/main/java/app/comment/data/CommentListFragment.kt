/*
 * Shows the comments for one point of interest in a list and lets the user add, replace or delete
 * a comment. The point's id comes in through the fragment arguments and goes into a view model
 * built by a factory. Each comments state from that view model picks which of the list, empty
 * text, add button and submission note are shown. The view model reloads on every resume, and the
 * add flow's result events are handed to startActivityOrNotify.
 */
package app.comment.data

import android.app.Application
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import comments.ui.CommentClickListener
import event.EventObserver
import feedback.ui.RatingDialogFragment
import app.context.FragmentExtensionsKt.startActivityOrNotify
import deals.model.CommentsState
import nz.co.zenteto.R
import nz.co.zenteto.app_component.profile.comment.Comment
import comments.CommentAdapter as CommentListAdapter
import nz.co.zenteto.core.util.viewBinding
import nz.co.zenteto.databinding.FragmentCommentListBinding
import app.recycler.RecyclerViewHelper
import app.comment.ApplicationViewModelFactory
import app.comment.CommentViewModel

//All the comments for one POI are shown here
class CommentListFragment : Fragment(R.layout.fragment_comment_list) {
    private val binding by viewBinding(FragmentCommentListBinding::bind)
    private lateinit var viewModel: CommentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application: Application = requireActivity().application
        // A missing "poiId" key gives 0 here, so the fragment should be built through newInstance,
        // which always sets it.
        val poiId = requireArguments().getLong("poiId")
        val factory = ApplicationViewModelFactory(application, poiId)
        // Scoping to this fragment keeps one CommentViewModel for this point across configuration
        // changes, so the poiId given to the factory is only used on first creation.
        viewModel = ViewModelProvider(this, factory)[CommentViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume brings in changes made while the user was in another screen,
        // such as a comment added through the add-content flow.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btComment.setOnClickListener(this::onAddCommentClick)
        // Each result event from the add flow is passed to startActivityOrNotify while the view
        // lifecycle is active.
        viewModel.addContentResultData.observe(viewLifecycleOwner, EventObserver { startActivityOrNotify(this, it) })

        val listView = binding.listView
        listView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        listView.adapter = CommentListAdapter(object : CommentClickListener {
            override fun onCommentClick(comment: Comment) {
                showCommentOptions(comment)
            }
        })

        RecyclerViewHelper.decorate(listView)
        listView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )

        observeComments()
    }

    private fun onAddCommentClick(e: View) = viewModel.startAddContentFlow()

    private fun observeComments() {
        // The spinner stays up until the first state reaches updateComments, which hides it on
        // every update.
        binding.progress.visibility = View.VISIBLE
        viewModel.comments.observe(viewLifecycleOwner) { commentsState -> updateComments(commentsState) }
    }

    private fun updateComments(state: CommentsState) {
        binding.progress.visibility = View.GONE
        // An empty list hides the RecyclerView and shows the no-comments text in its place.
        if (state.comments.isNotEmpty()) {
            binding.listView.visibility = View.VISIBLE
            binding.commentsInfoTv.visibility = View.GONE

            (binding.listView.adapter as CommentListAdapter).submitComments(state.comments)
        } else {
            binding.listView.visibility = View.GONE
            binding.commentsInfoTv.setText(R.string.no_comments)
            binding.commentsInfoTv.visibility = View.VISIBLE
        }

        // A null anywhere in poi, categories or mainCategory counts as not allowed, because null
        // == true is false.
        val isCommentAllowed = state.poi?.categories?.mainCategory?.canComment() == true
        if (isCommentAllowed) {
            binding.btComment.visibility = View.VISIBLE
            binding.submissionInfo.visibility = View.GONE
            // The user's own comment is checked before the pending flag. If both hold, the
            // approved text is shown instead of the pending text.
            val ratingCommentFromAppUser = state.comments.firstOrNull { it.userId == viewModel.appUserId }
            if (ratingCommentFromAppUser != null) {
                binding.btComment.visibility = View.GONE
                binding.submissionInfo.text = getString(R.string.comment_approved)
                binding.submissionInfo.visibility = View.VISIBLE
            } else if (state.isSubmissionPending) {
                binding.btComment.visibility = View.GONE
                binding.submissionInfo.text = getString(R.string.comment_submission_info)
                binding.submissionInfo.visibility = View.VISIBLE
            }
        } else {
            // Here commentsInfoTv is shown with the not-allowed text whether or not the list is
            // visible. submissionInfo keeps whatever visibility it had before.
            binding.btComment.visibility = View.GONE
            binding.commentsInfoTv.visibility = View.VISIBLE
            binding.commentsInfoTv.setText(R.string.no_comment_allowed)
        }
    }


    /**
     * Tapping any row opens this dialog. Replace opens the rating dialog without the tapped
     * comment, and Delete asks for confirmation first.
     */
    fun showCommentOptions(comment: Comment) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.edit_commnet)
            .setPositiveButton(getString(R.string.replace), this::onEditReplaceClick)
            .setNegativeButton(getString(R.string.delete)) { _, _ ->
                showDeleteDialog(comment)
            }
            .show()
    }

    private fun showDeleteDialog(comment: Comment) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.are_you_sure)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                deleteComment(comment, dialog)
            }
            .setNegativeButton(R.string.no, this::dismissDialog)
            .show()
    }

    /**
     * The thank-you toast appears right after the delete request, without waiting for a result.
     * The list changes only when the view model emits a new state.
     */
    private fun deleteComment(comment: Comment, dialog: DialogInterface) {
        viewModel.deleteComment(comment)
        dialog.dismiss()
        Toast.makeText(activity, R.string.thanks_for_contributing, Toast.LENGTH_SHORT).show()

    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onEditReplaceClick(dialog: DialogInterface, which: Int) {
        showCommentDialog()
    }
    private fun showCommentDialog() {
        val dialogFragment = RatingDialogFragment()
            // Using childFragmentManager ties the dialog to this fragment's lifecycle under the
            // tag "CommentDialog".
            dialogFragment.show(childFragmentManager, "CommentDialog")


    }

    companion object {
        /**
         * Both values are stored in the arguments, but this fragment reads only "poiId".
         */
        fun newInstance(position: Int, poiId: Long): Fragment {
            val fragment = CommentListFragment()
            val args = Bundle()
            args.putInt("position", position)
            args.putLong("poiId", poiId)
            fragment.arguments = args
            return fragment
        }
    }
}
