/*
 * A card view that explains why location permission is needed and lets the user dismiss it or
 * agree to share. The constructor inflates the layout into this FrameLayout and fills the title,
 * text, icon and positive label from XML attributes. The positive button opens a confirmation
 * dialog, and only that dialog's share button calls onPositiveClickListener. Swiping the card away
 * hides the whole wrapper.
 */
package nz.co.zenteto.location.permission.ui

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.binding.PermissionRequestSwipeBinding
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import nz.co.zenteto.R

class PermissionRequestInfoSwipeView : FrameLayout {
    private lateinit var binding: PermissionRequestSwipeBinding

    /**
     * The negative button gets a click listener only when this is assigned. The default empty
     * lambda never reaches the setter, so until then the button has no listener.
     */
    var onNegativeClickListener: ((view: View) -> Unit) = {}
        set(value) {
            field = value
            binding.buttonNegative.setOnClickListener {
                value.invoke(it)
            }
        }

    /**
     * Invoked with this whole card, not the tapped button, and only after the user confirms in the
     * dialog.
     */
    var onPositiveClickListener: ((view: View) -> Unit) = {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Passing true attaches the inflated layout as a child of this view. Binding must be set
        // here because the negative listener setter relies on it.
        binding =
            PermissionRequestSwipeBinding.inflate(LayoutInflater.from(context), this, true)
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.PermissionRequestInfoView
        )
        // The finally block recycles the TypedArray even if reading an attribute throws.
        try {
            // If the attribute is missing, getString returns null and the text is left empty.
            binding.tvTitle.text =
                typedArray.getString(R.styleable.PermissionRequestInfoView_privTitle)
            binding.tvContent.text =
                typedArray.getString(R.styleable.PermissionRequestInfoView_privContent)
            // The icon and positive label override the layout's defaults only when the attribute
            // is present.
            typedArray.getDrawable(R.styleable.PermissionRequestInfoView_privIcon)?.let { drawable ->
                binding.ivIcon.setImageDrawable(drawable)
            }
            typedArray.getString(R.styleable.PermissionRequestInfoView_privPositiveButtonText)?.let { s ->
                binding.buttonPositive.text = s
            }

            binding.buttonPositive.setOnClickListener {
                showShareDialog(context, this, it)
            }

        } finally {
            typedArray.recycle()
        }

        setupSwipeDismiss()
    }

    // Lets the user swipe the card away in any direction, hiding the whole wrapper.
    private fun setupSwipeDismiss() {
        val swipe = SwipeDismissBehavior<View>()
        swipe.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_ANY)
        swipe.setListener(object : SwipeDismissBehavior.OnDismissListener {

            override fun onDismiss(view: View) {
                // Hides the outer clSwipe container rather than just the dragged lSwipe view.
                binding.clSwipe.visibility = View.GONE
            }

            override fun onDragStateChanged(state: Int) {

            }
        })
        // The cast requires lSwipe's parent to be a CoordinatorLayout, otherwise it throws
        // ClassCastException. The behavior only takes effect inside one.
        val params = binding.lSwipe.layoutParams as CoordinatorLayout.LayoutParams
        params.behavior = swipe
    }

    private fun showShareDialog(context: Context, view: PermissionRequestInfoSwipeView, clickedView: View) {
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.location_permission_title)
            .setMessage(R.string.location_permission_discription)
            .setNegativeButton(R.string.cancel) { dialog, which -> dismissDialog(dialog, which) }
            .setPositiveButton(R.string.share_location) { dialog, which -> onShareClicked(view, dialog, which) }
            .show()
    }

    private fun dismissDialog(dialog: DialogInterface, n: Int) {
        dialog.dismiss()
    }

    /**
     * The dialog's share button forwards to onPositiveClickListener, passing the card that was
     * given to showShareDialog.
     */
    private fun onShareClicked(view: PermissionRequestInfoSwipeView, dialog: DialogInterface, n: Int) {
        view.onPositiveClickListener.invoke(view)
    }
}
