/*
 * Offers a non-cancelable list of ways to report a problem with a point of interest, which is
 * passed in as a parcelable UserInputPoi. The canEdit flag picks the full or the restricted option
 * array. Picking an option sets the point's changeType. It then either opens
 * AddContentFlowActivity in category or location mode, or shows a ProblemReportDialogFragment with
 * the stored submit callback. setListener has to be called before a selection for the callback to
 * reach the follow-up dialog.
 */
package app.ui.reportproblem

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import nz.co.zenteto.R
import nz.co.zenteto.app_component.userinputs.addcontent.AddContentFlowActivity
import nz.co.zenteto.data_and_sync.entity.userinput.UserInputPoi

class ReportProblemDialogFragment : DialogFragment() {

    /**
     * Read from the arguments in onCreateDialog; onOptionSelected assumes it is non-null and
     * changes it in place.
     */
    private var poi: UserInputPoi? = null
    /**
     * Holds the displayed strings; onOptionSelected matches a tapped position against these by
     * text.
     */
    private lateinit var options : Array<String>
    private var listener: ProblemReportDialogFragment.SubmitCallback? = null

    companion object
    {
        fun newInstance(poi: UserInputPoi, canEdit: Boolean): ReportProblemDialogFragment
        {
            val dialog = ReportProblemDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("poi", poi)
            bundle.putBoolean("can_edit", canEdit)
            dialog.arguments = bundle
            return dialog
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
    {
        // The base dialog is discarded; a dialog from MaterialAlertDialogBuilder is returned
        // instead.
        super.onCreateDialog(savedInstanceState)

        poi = requireArguments().getParcelable("poi")
        val canEdit = requireArguments().getBoolean("can_edit")
        val builder = MaterialAlertDialogBuilder(requireContext())
        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.alert_report_problem, null)
        builder.setView(view)

        val heading = requireContext().resources.getString(R.string.suggest_change)
        val tvDialogHeading = view.findViewById<TextView>(R.id.tvDialogHeading)
        tvDialogHeading.text = heading

        // Later matching compares these entries with single string resources, so any entry that
        // equals none of the three compared strings falls into the complicated branch.
        options = if(canEdit) resources.getStringArray(R.array.report_problem_options_all)
                            else resources.getStringArray(R.array.report_problem_options_restricted)

        val adapter: ArrayAdapter<String> =
            object : ArrayAdapter<String>(
                requireContext(), android.R.layout.simple_list_item_1,
                options
            ) {
                // Each row gets a white background and the axiforma font; the cast assumes
                // simple_list_item_1 rows are TextViews.
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val view1 = super.getView(position, convertView, parent)
                    view1.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.white))
                    val textView = view1 as TextView
                    textView.typeface = ResourcesCompat.getFont(context, R.font.axiforma)
                    return view1
                }
            }
        val lvList = view.findViewById<ListView>(R.id.lvList)
        lvList.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            onOptionSelected(parent, view, position, id)
        }
        lvList.adapter = adapter
        val alertDialog = builder.create()
        // Back presses and outside taps do not close it; tapping an option dismisses it.
        alertDialog.setCancelable(false)
        return alertDialog
    }

    private fun onOptionSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The branch is chosen by text, not by position; for example, an entry equal to
        // missing_wrong_information sends the point to the edit flow in category mode.
        if (options[position] == getString(R.string.missing_wrong_information)) {
            poi!!.changeType = "edit"
            val intent = Intent(activity, AddContentFlowActivity::class.java)
            intent.putExtra("poi", poi)
            intent.putExtra(AddContentFlowActivity.CONTENT_TYPE_EXTRA, AddContentFlowActivity.CATEGORY_TYPE)
            startActivity(intent)
        } else if (options[position] == getString(R.string.location_slightly_wrong)) {
            poi!!.changeType = "change_location"
            val intent = Intent(activity, AddContentFlowActivity::class.java)
            intent.putExtra("poi", poi)
            intent.putExtra(AddContentFlowActivity.CONTENT_TYPE_EXTRA, AddContentFlowActivity.LOCATION_TYPE)
            startActivity(intent)
        } else if (options[position] == getString(R.string.doesnt_appear_to_be_here)) {
            poi!!.changeType = "not_here"
            val problemReportDialogFragment: ProblemReportDialogFragment =  ProblemReportDialogFragment.newInstance(poi, R.string.please_tell_us_more)
            problemReportDialogFragment.setSubmitCallback(listener)
            problemReportDialogFragment.show(requireActivity().supportFragmentManager, "Not here")
        } else {
            poi!!.changeType = "complicated"
            val problemReportDialogFragment: ProblemReportDialogFragment =  ProblemReportDialogFragment.newInstance(poi, R.string.please_tell_us_more)
            problemReportDialogFragment.setSubmitCallback(listener)
            problemReportDialogFragment.show(requireActivity().supportFragmentManager, "Not here")
        }
        // Runs after every branch, so this dialog closes whether an activity or a follow-up dialog
        // was opened.
        dismiss()
    }

    /**
     * The listener is handed to the follow-up dialog only when that dialog is created, so a later
     * call does not reach one that is already shown.
     */
    fun setListener(listener: ProblemReportDialogFragment.SubmitCallback?) {
        this.listener = listener
    }
}
