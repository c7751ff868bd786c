/*
 * Shows a login dialog with username and password fields and reports through one callback: the
 * typed text when the login button is pressed, or two nulls on cancel. The binding is created in
 * onCreateDialog, read by the button handler and state saving, and cleared in onDestroyView, while
 * typed text survives recreation through the saved state.
 */
package de.pelreza.fragment.auth

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import de.pelreza.R
import de.pelreza.databinding.FragmentDialogAuthBinding

class WebAuthDialogFragment : DialogFragment() {

    private var _binding: FragmentDialogAuthBinding? = null
    /**
     * Throws IllegalStateException if read while _binding is null, that is before onCreateDialog
     * or after onDestroyView.
     */
    private val binding: FragmentDialogAuthBinding get() = checkNotNull(_binding)

    private var listener: ((username: String?, password: String?) -> Unit)? = null

    fun setListener(listener: (String?, String?) -> Unit) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = FragmentDialogAuthBinding.inflate(LayoutInflater.from(context))

        // Only a recreated dialog has saved state; this restores the text onSaveInstanceState
        // wrote under the same keys.
        if (savedInstanceState != null) {
            binding.username.setText(savedInstanceState.getString("username"))
            binding.password.setText(savedInstanceState.getString("password"))
        }

        val dialog = AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setTitle(R.string.auth_headline_login)
            .setPositiveButton(R.string.auth_btn_login) { _, _ ->
                listener?.invoke(
                    binding.username.text.toString(),
                    binding.password.text.toString()
                )
            }
            .create()

        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        // A cancelled dialog reports no credentials
        listener?.invoke(null, null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("username", binding.username.text.toString())
        outState.putString("password", binding.password.text.toString())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
