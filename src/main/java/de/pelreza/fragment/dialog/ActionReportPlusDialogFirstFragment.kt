/*
 * Shows the first step of a rating dialog for a stock report. It reads a name and an isin from its
 * arguments, tracks the display and wires three view groups (good, not good, cancel) to tracking
 * events carrying "name:isin" labels. Good and not good both replace this dialog with
 * ActionReportPlusDialogSecondFragment, which gets the same name and isin, while cancel only
 * dismisses. The binding is created in onCreateDialog, which runs before onResume attaches the
 * listeners.
 */
package de.pelreza.fragment.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import de.pelreza.R
import de.pelreza.databinding.ViewDialogArPlusFirstBinding
import de.pelreza.tracking.ga.Tracking
import de.pelreza.tracking.ga.event.EventAction
import de.pelreza.tracking.ga.event.EventCategory

class ActionReportPlusDialogFirstFragment : DialogFragment() {

    companion object {
        /**
         * These keys also name the arguments passed on to the second dialog.
         */
        private const val NAME = "name"
        private const val ISIN = "isin"
    }

    private lateinit var binding: ViewDialogArPlusFirstBinding

    private var name: String? = null
    private var isin: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            // Both keys must be present; otherwise name and isin stay null and every label reads
            // "null:null".
            if (containsKey(NAME) && containsKey(ISIN)) {
                name = getString("name")
                isin = getString("isin")
            }
        }

        Tracking.buildEvent(Tracking.InteractionMode.NON_INTERACTIVE).apply {
            action(EventCategory.PREMIUM_AKTIENREPORT_FEEDBACK, EventAction.DISPLAY_RATING_DIALOG)
            eventLabel("$name:$isin")
            track()
        }
    }

    /**
     * A ConstraintLayout Group is not a clickable view itself, so the listener goes on each view
     * whose id the group references, looked up from the group's root view.
     */
    private fun addOnClickListener(group: Group, function: (v: View) -> Unit) {
        group.referencedIds.forEach {
            group.rootView.findViewById<View>(it).setOnClickListener(function)
        }
    }

    /**
     * The listeners are set again on every resume; setOnClickListener replaces the previous
     * listener, so clicks are not handled twice.
     */
    override fun onResume() {
        super.onResume()

        addOnClickListener(binding.groupGood, {
            Tracking.buildEvent(Tracking.InteractionMode.INTERACTIVE).apply {
                action(EventCategory.PREMIUM_AKTIENREPORT_FEEDBACK, EventAction.CLICK_POSITIVE_CTA)
                eventLabel("$name:$isin")
                track()
            }
            showFeedbackDialog()
        })
        addOnClickListener(binding.groupNotGood, {
            Tracking.buildEvent(Tracking.InteractionMode.INTERACTIVE).apply {
                action(EventCategory.PREMIUM_AKTIENREPORT_FEEDBACK, EventAction.CLICK_NEGATIVE_CTA)
                eventLabel("$name:$isin")
                track()
            }
            showFeedbackDialog()
        })
        addOnClickListener(binding.groupCancel, {
            Tracking.buildEvent(Tracking.InteractionMode.INTERACTIVE).apply {
                action(EventCategory.PREMIUM_AKTIENREPORT_FEEDBACK, EventAction.CLICK_CANCEL_CTA)
                eventLabel("$name:$isin")
                track()
            }
            dismiss()
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = ViewDialogArPlusFirstBinding.inflate(LayoutInflater.from(context))

        val dialog = AlertDialog.Builder(requireContext())
                .setCancelable(true)
                .setView(binding.root)
                .setTitle(R.string.action_report_plus_dialog_title)
                .create()

        return dialog
    }

    private fun showFeedbackDialog() {
        // The lookup uses this class's full name as tag, so the dismissal only happens if the
        // dialog was shown under that tag.
        fun getVisibleFragment(fragment: Fragment?) : Fragment? {
            val fragmentManager = fragment?.fragmentManager
            return fragmentManager?.findFragmentByTag(ActionReportPlusDialogFirstFragment::class.java.name)
        }

        fun replaceFeedbackDialog() {
            fun createActionReportPlusDialogSecondFragment(name: String?, isin: String?) =
                    ActionReportPlusDialogSecondFragment().also {
                        it.arguments = Bundle().apply {
                            putString(NAME, name)
                            putString(ISIN, isin)
                        }
                    }

            // The transaction is begun before the dismissal and is then handed to show(), which
            // adds the second dialog and commits.
            val fragmentTransaction = fragmentManager?.beginTransaction()
            getVisibleFragment(this@ActionReportPlusDialogFirstFragment)?.let {
                (it as DialogFragment).dismiss()
            }

            // The second dialog is tagged with its simple class name and carries over the same
            // name and isin.
            createActionReportPlusDialogSecondFragment(name, isin)
                    .show(fragmentTransaction!!, ActionReportPlusDialogSecondFragment::class.java.simpleName)
        }

        replaceFeedbackDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
