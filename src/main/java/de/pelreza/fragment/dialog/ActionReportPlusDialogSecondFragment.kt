/*
 * Shows a feedback prompt for a stock report and tracks each step of it. onCreate reads name and
 * isin from the arguments and logs the display. onCreateDialog inflates the binding and wraps it
 * in a cancelable AlertDialog. onResume then wires the yes and no groups. Yes logs the click,
 * opens an email draft and dismisses the dialog, while no only logs and dismisses. The binding is
 * assigned in onCreateDialog, which the fragment lifecycle runs before onResume, so the listeners
 * can use it.
 */
package de.pelreza.fragment.dialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment

import de.pelreza.R
import de.pelreza.databinding.ViewDialogArPlusSecondBinding
import de.pelreza.resources.Configuration
import de.pelreza.tracking.ga.Tracking
import de.pelreza.tracking.ga.event.EventAction
import de.pelreza.tracking.ga.event.EventCategory

class ActionReportPlusDialogSecondFragment : DialogFragment() {

    private lateinit var binding: ViewDialogArPlusSecondBinding
    private var name: String? = null
    private var isin: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both keys must be present, otherwise name and isin stay null and every event label reads
        // "null:null".
        if (arguments?.containsKey("name") == true && arguments?.containsKey("isin") == true) {
            name = arguments?.getString("name")
            isin = arguments?.getString("isin")
        }

        Tracking.buildEvent(Tracking.InteractionMode.NON_INTERACTIVE).apply {
            action(EventCategory.PREMIUM_AKTIENREPORT_FEEDBACK, EventAction.DISPLAY_FEEDBACK_DIALOG)
            eventLabel("$name:$isin")
            track()
        }
    }

    /**
     * Sets the given click listener on every view referenced by this group,
     * as a group itself does not forward clicks to its referenced views.
     */
    private fun Group.addOnClickListener(function: (view: View) -> Unit) {
        // A Group only lays out its referenced views, so each one is looked up from the root view
        // and given the shared handler.
        referencedIds.forEach { id ->
            rootView.findViewById<View>(id).setOnClickListener { view ->
                function(view)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, and setOnClickListener replaces the previous listener rather
        // than adding a second one.
        binding.groupYes.addOnClickListener { view ->
            Tracking.buildEvent(Tracking.InteractionMode.INTERACTIVE).apply {
                action(EventCategory.PREMIUM_AKTIENREPORT_FEEDBACK, EventAction.CLICK_GIVE_FEEDBACK_CTA)
                eventLabel("$name:$isin")
                track()
            }
            showEmailIntent()
            dismiss()
        }
        binding.groupNo.addOnClickListener { view ->
            Tracking.buildEvent(Tracking.InteractionMode.INTERACTIVE).apply {
                action(EventCategory.PREMIUM_AKTIENREPORT_FEEDBACK, EventAction.CLICK_CANCEL_FEEDBACK_CTA)
                eventLabel("$name:$isin")
                track()
            }
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = ViewDialogArPlusSecondBinding.inflate(LayoutInflater.from(context))

        return AlertDialog.Builder(requireContext())
            .setCancelable(true)
            .setView(binding.root)
            .setTitle(R.string.ar_plus_catchy_title)
            .create()
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun showEmailIntent() {
        // The mailto selector limits matching apps to email clients, while the ACTION_SEND intent
        // carries the recipient and subject extras.
        val dummyIntent = Intent(Intent.ACTION_SENDTO)

        dummyIntent.data = Uri.parse("mailto:")

        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf(getString(R.string.ar_plus_catchy_feedback_email))
        )
        intent.putExtra(Intent.EXTRA_SUBJECT, getSubject())

        intent.selector = dummyIntent

        startActivity(intent)

        Tracking.buildEvent(Tracking.InteractionMode.NON_INTERACTIVE).apply {
            action(EventCategory.PREMIUM_AKTIENREPORT_FEEDBACK, EventAction.DISPLAY_EMAIL_MODAL)
            eventLabel("$name:$isin")
            track()
        }
    }

    /**
     * Interpolating a null writes "null", and replace strips it. With name "Foo" and isin null,
     * the text between the short label and the parenthesis is just "Foo". The replace also removes
     * "null" anywhere inside the name.
     */
    private fun getSubject() = "${getString(R.string.ar_plus_catchy_feedback_short)} $name${
        if (isin != null) getString(
            R.string.ar_plus_catchy_isin
        ) else null
    }$isin (${getString(R.string.ar_plus_catchy_version)}${Configuration.getAppVersion()})".replace(
        "null",
        ""
    )

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
