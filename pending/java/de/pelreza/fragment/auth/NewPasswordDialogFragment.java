/*
 * A dialog that asks for an email and requests a password-reset mail through
 * NewPasswordDialogViewModel. The field is prefilled from saved state or from the "email"
 * argument. The positive button's click handler is replaced once the dialog shows, so an invalid
 * email leaves the dialog open with an error. On success, the parent fragment is notified if it is
 * attached as listener, and the dialog closes. The listener is taken from getParentFragment in
 * onStart and cleared in onStop.
 */
package de.pelreza.fragment.auth;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import de.pelreza.R;
import de.pelreza.databinding.FragmentDialogNewPasswordBinding;
import de.pelreza.models.webapi.model.v1.auth.PasswordForgottenModel;
import de.pelreza.utils.ViewModelState;

public class NewPasswordDialogFragment extends DialogFragment {

    /**
     * Implemented by the parent fragment, and called only after the server reports that the reset
     * mail was sent.
     */
    public interface NewPasswordDialogListener {

        void onNewPasswordSent();
    }

    private NewPasswordDialogViewModel viewModel;

    private FragmentDialogNewPasswordBinding binding;

    /**
     * Non-null only between onStart and onStop; handlePasswordForgotten checks it before use.
     */
    private NewPasswordDialogListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(NewPasswordDialogViewModel.class);
        viewModel.getState().observe(this, this::handleState);
        viewModel.getError().observe(this, this::handleError);
        viewModel.getPasswordForgotten().observe(this, this::handlePasswordForgotten);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Inflated without a parent because AlertDialog hosts the view through setView.
        binding = FragmentDialogNewPasswordBinding.inflate(LayoutInflater.from(getContext()), null, false);

        // Saved text takes priority over the argument, so user edits survive recreation instead of
        // being reset to the prefilled address.
        if (savedInstanceState != null) {
            binding.email.setText(savedInstanceState.getString("email"));
        } else  if (getArguments() != null && getArguments().containsKey("email")) {
            binding.email.setText(getArguments().getString("email"));
        }
        binding.email.addTextChangedListener(textWatcher);

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.new_password_title);
        builder.setView(binding.getRoot());
        // A listener is passed so the positive button is created; its real handler is set in the
        // OnShowListener below.
        builder.setPositiveButton(R.string.new_password_positive_button, (dialogInterface, i) -> {
            // Button is handled separately
        });
        builder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
            dismiss();
        });

        final AlertDialog dialog = builder.create();
        // AlertDialog buttons exist only after show, so this is done in the show callback.
        // Replacing the button's click listener stops the dialog from closing on its own when the
        // button is clicked.
        dialog.setOnShowListener(dialogInterface -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener((view) -> {
                    requestNewPassword();
                }));
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The parent must implement NewPasswordDialogListener or this cast throws
        // ClassCastException. Without a parent fragment, the listener is null.
        listener = (NewPasswordDialogListener) getParentFragment();
    }

    @Override
    public void onStop() {
        super.onStop();
        listener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("email", binding.email.getText().toString());
    }

    private void requestNewPassword() {
        if (!Patterns.EMAIL_ADDRESS.matcher(binding.email.getText().toString()).matches()) {
            binding.emailContainer.setError(getString(R.string.auth_field_invalid));
            binding.emailContainer.setErrorEnabled(true);
        } else {
            binding.emailContainer.setErrorEnabled(false);
            viewModel.newPassword(binding.email.getText().toString());
        }
    }

    private void handlePasswordForgotten(PasswordForgottenModel passwordForgotten) {
        // A result from a 2xx response can still report failure; that case leaves the dialog open
        // with an error on the email field.
        if (passwordForgotten.isSuccess()) {
            if (listener != null) {
                listener.onNewPasswordSent();
            }
            getDialog().dismiss();
        } else {
            binding.emailContainer.setErrorEnabled(true);
            binding.emailContainer.setError(getString(R.string.new_password_error_unknown));
        }
    }

    /**
     * The view model shown here posts only LOADING and IDLE. DONE is handled the same as LOADING.
     */
    private void handleState(ViewModelState state) {
        switch (state) {
            case DONE:
                binding.email.setEnabled(false);
                break;
            case LOADING:
                binding.email.setEnabled(false);
                break;
            case IDLE:
            default:
                binding.email.setEnabled(true);
                break;
        }
    }

    /**
     * Clearing after the toast stops LiveData from showing the same error again to a new observer
     * after recreation. The null that follows is skipped by the isEmpty check.
     */
    private void handleError(String error) {
        if (!TextUtils.isEmpty(error)) {
            Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
            viewModel.clearError();
        }
    }

    /**
     * Any edit to the email clears its error, including the setText call in onCreateDialog.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            binding.emailContainer.setErrorEnabled(false);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
