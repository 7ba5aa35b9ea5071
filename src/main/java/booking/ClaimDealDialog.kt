/*
 * Shows a number picker in a Material alert dialog built from the arguments that newInstance
 * stores, and reports the chosen count to the host activity.
 */
package booking

import android.app.Dialog
import android.os.Bundle
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import app.receipts.OnDialogButtonListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Asks how many vouchers of a deal to claim (1 up to those still available) and hands the number
 * to the host activity's OnDialogButtonListener.
 */
class ClaimDealDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // The picker is built anew in every onCreateDialog, so a recreated dialog starts at 1
        // again.
        val picker = NumberPicker(requireContext()).apply {
            minValue = 1
            // coerceAtLeast(1) keeps the range from 1 up to at least 1, so an available count of 0
            // or below offers exactly 1.
            maxValue = args.getInt(ARG_AVAILABLE).coerceAtLeast(1)
            value = 1
            // With wrapping off, scrolling stops at 1 and at the maximum instead of cycling.
            wrapSelectorWheel = false
        }
        // Only OK reports the count. A host activity without OnDialogButtonListener gets nothing,
        // and either button closes the dialog.
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(args.getString(ARG_DESCRIPTION))
            .setView(picker)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                (activity as? OnDialogButtonListener)?.onDialogButton(this, picker.value)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> dismiss() }
            .create()
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_DESCRIPTION = "description"
        private const val ARG_AVAILABLE = "available"

        fun newInstance(title: String?, description: String?, available: Int): ClaimDealDialog =
            ClaimDealDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_DESCRIPTION, description)
                    putInt(ARG_AVAILABLE, available)
                }
            }
    }
}
