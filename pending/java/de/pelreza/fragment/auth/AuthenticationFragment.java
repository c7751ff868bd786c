/*
 * Shows a login form for email and password, checks the input locally, and passes valid requests
 * to AuthenticationViewModel. The view model's state, message and login-data LiveData streams then
 * control which fields are enabled, which errors are shown and whether to move on. The host
 * activity is cast to AuthenticationListener while the fragment is resumed, and it receives
 * successful logins and registration starts. A child NewPasswordDialogFragment reports sent reset
 * mails back through onNewPasswordSent. Credentials handed in through setLoginData are kept in
 * fields, so they can be set before the view exists and applied later in onResume.
 */
package de.pelreza.fragment.auth;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.snackbar.Snackbar;

import de.pelreza.F100Application;
import de.pelreza.R;
import de.pelreza.databinding.FragmentAuthenticationBinding;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.models.webapi.model.v1.auth.LoginModel;
import de.pelreza.utils.ViewModelMessage;
import de.pelreza.utils.ViewModelState;

public class AuthenticationFragment extends AbstractFragment implements NewPasswordDialogFragment.NewPasswordDialogListener {

    private FragmentAuthenticationBinding binding;

    private AuthenticationViewModel viewModel;

    /**
     * Non-null only between onResume and onPause. The register click handler and handleLoginData
     * call it without a null check, so they rely on running while the fragment is resumed.
     */
    private AuthenticationListener listener;

    /**
     * Pending credentials from setLoginData. They are applied to the form in onResume and then set
     * back to null.
     */
    private String registeredEmail = null;
    private String registeredPassword = null;

    @Override
    public void onResume() {
        super.onResume();
        // The host activity must implement AuthenticationListener, otherwise this cast throws
        // ClassCastException on every resume.
        listener = (AuthenticationListener) getActivity();

        // Both values must be non-empty; with an email but an empty password, nothing is applied
        // and the pending values stay stored.
        if (!TextUtils.isEmpty(registeredEmail) && !TextUtils.isEmpty(registeredPassword)) {
            binding.email.setText(registeredEmail);
            binding.password.setText(registeredPassword);
            // Cleared so that a later resume, for example after returning from another screen,
            // does not overwrite what the user has typed since.
            registeredEmail = null;
            registeredPassword = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        listener = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model and its running requests survive a
        // configuration change. The new fragment instance re-observes the same LiveData.
        viewModel = ViewModelProviders.of(this).get(AuthenticationViewModel.class);
        // The fragment is the lifecycle owner, and LiveData only delivers to observers that are at
        // least started. The handlers below therefore run after onCreateView has set binding.
        viewModel.getState().observe(this, this::handleState);
        viewModel.getMessage().observe(this, this::handleMessage);
        viewModel.getLoginData().observe(this, this::handleLoginData);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        binding = FragmentAuthenticationBinding.inflate(inflater, viewGroup, false);

        if (getActivity() != null) {
            // The extra defaults to false, so the notice container is shown only when the
            // launching intent sets "required" to true.
            boolean requiresLogin = getActivity().getIntent().getBooleanExtra("required", false);
            binding.requiredContainer.setVisibility(requiresLogin ? View.VISIBLE : View.GONE);
        }

        // Restores typed text after recreation; the keys match those written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            binding.email.setText(savedInstanceState.getString("email"));
            binding.password.setText(savedInstanceState.getString("password"));
        }

        binding.buttonLogin.setOnClickListener((view) -> login());
        binding.buttonRegister.setOnClickListener((view) -> {
            // No validation here: the current text, possibly empty or malformed, is passed to the
            // activity as it is.
            binding.emailContainer.setErrorEnabled(false);
            binding.passwordContainer.setErrorEnabled(false);
            listener.onStartRegistration(binding.email.getText().toString(),
                    binding.password.getText().toString());
        });
        binding.newPassword.setOnClickListener((view) -> {
            // Prefills the dialog under the "email" key, which the dialog reads when it has no
            // saved state of its own.
            Bundle arguments = new Bundle();
            arguments.putString("email", binding.email.getText().toString());
            NewPasswordDialogFragment fragment = new NewPasswordDialogFragment();
            fragment.setArguments(arguments);
            // Shown through the child fragment manager, so the dialog's getParentFragment returns
            // this fragment and onNewPasswordSent reaches it.
            fragment.show(getChildFragmentManager(), NewPasswordDialogFragment.class.getName());
        });

        binding.email.addTextChangedListener(textWatcher);
        binding.password.addTextChangedListener(textWatcher);

        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("email", binding.email.getText().toString());
        outState.putString("password", binding.password.getText().toString());
    }

    private void showActivationDialog(String email) {
        if (getContext() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(R.string.not_yet_activated_description);
            // Both buttons clear the login data. LiveData hands its last value to a new observer,
            // so an unconfirmed LoginModel left in place would reopen this dialog after
            // recreation.
            builder.setPositiveButton(getString(R.string.account_not_activated_positive), (dialog, which) -> viewModel.clearLoginData());
            builder.setNeutralButton(getString(R.string.account_not_activated_neutral), (dialog, which) -> {
                // resend posts LOADING and then IDLE, and its result text arrives through
                // handleMessage as a snackbar.
                viewModel.resend(email);
                viewModel.clearLoginData();
            });
            builder.create().show();
        }
    }

    /**
     * May be called before or after the view exists. If the view already exists, the values are
     * set at once, but the fields keep them until the next onResume sets them again and clears
     * them.
     */
    public void setLoginData(String email, String password) {
        registeredEmail = email;
        registeredPassword = password;

        if (binding != null && binding.email != null && binding.password != null) {
            binding.email.setText(registeredEmail);
            binding.password.setText(registeredPassword);
        }
    }

    private void login() {
        // The impersonation email is read from the default shared preferences under a key taken
        // from a string resource. It stays null when no context is attached.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(F100Application.getInstance());
        String emailImpersonated = null;
        if (sharedPreferences != null && getContext() != null) {
            emailImpersonated = sharedPreferences.getString(getContext().getString(R.string.config_emailImpersonated), null);
        }

        // The email is checked first, and the password is only looked at once the email is valid.
        // For example, "user" fails the pattern and only the email error appears.
        if (!Patterns.EMAIL_ADDRESS.matcher(binding.email.getText().toString()).matches()) {
            binding.emailContainer.setError(getString(R.string.auth_field_invalid));
            binding.emailContainer.setErrorEnabled(true);
        } else {
            binding.emailContainer.setErrorEnabled(false);

            // With a stored impersonation email, the password field is neither checked nor sent.
            // The typed email and the stored email go to impersonate instead.
            if (!TextUtils.isEmpty(emailImpersonated)) {
                Snackbar.make(binding.getRoot(), R.string.impersonation_mode, Snackbar.LENGTH_LONG).show();
                viewModel.impersonate(binding.email.getText().toString(), emailImpersonated);

            } else if (TextUtils.isEmpty(binding.password.getText().toString())) {
                // Only an empty password is rejected locally; any non-empty text is sent to the
                // server.
                binding.passwordContainer.setError(getString(R.string.auth_field_invalid_password));
                binding.passwordContainer.setErrorEnabled(true);
            } else {
                binding.passwordContainer.setErrorEnabled(false);
                viewModel.login(binding.email.getText().toString(), binding.password.getText().toString());
            }
        }
    }

    /**
     * A null value, as posted by clearLoginData, is ignored. A confirmed login goes to the
     * listener while the view model's DONE state keeps the form locked. An unconfirmed one arrives
     * with state IDLE and opens the activation dialog.
     */
    private void handleLoginData(LoginModel loginModel) {
        if (loginModel != null) {
            if (loginModel.isConfirmed()) {
                listener.onLoginSuccessful(loginModel);
            } else {
                showActivationDialog(loginModel.getEmail());
            }
        }
    }

    /**
     * DONE disables the form just like LOADING but hides the progress indicator, so the form stays
     * locked after a confirmed login. IDLE and any other state re-enable every control.
     */
    private void handleState(ViewModelState state) {
        switch (state) {
            case LOADING:
                binding.buttonLogin.setEnabled(false);
                binding.buttonRegister.setEnabled(false);
                binding.email.setEnabled(false);
                binding.password.setEnabled(false);
                binding.newPassword.setEnabled(false);
                showProgress();
                break;
            case DONE:
                binding.buttonLogin.setEnabled(false);
                binding.buttonRegister.setEnabled(false);
                binding.email.setEnabled(false);
                binding.password.setEnabled(false);
                binding.newPassword.setEnabled(false);
                hideProgress();
                break;
            default:
                binding.buttonLogin.setEnabled(true);
                binding.buttonRegister.setEnabled(true);
                binding.email.setEnabled(true);
                binding.password.setEnabled(true);
                binding.newPassword.setEnabled(true);
                hideProgress();
                break;
        }
    }

    /**
     * The codes come from handleLogin, which wraps only the HTTP status. For example, 401 marks
     * the password field instead of showing a snackbar. Messages built from text, as from
     * handleError or handleResend, fall through to showing that text, and a message with neither a
     * matching code nor text shows the generic error.
     */
    private void handleMessage(ViewModelMessage message) {
        if (message != null) {
            if (message.code == 401) {
                binding.passwordContainer.setError(getString(R.string.auth_field_invalid_password_max));
                binding.passwordContainer.setErrorEnabled(true);
            } else if (message.code == 502) {
                Snackbar.make(binding.getRoot(), "Diese E-Mail Adresse existiert nicht", Snackbar.LENGTH_LONG).show();
            } else if (!TextUtils.isEmpty(message.message)) {
                Snackbar.make(binding.getRoot(), message.message, Snackbar.LENGTH_LONG).show();
            } else {
                Snackbar.make(binding.getRoot(), R.string.error, Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Any edit to either field clears both field errors. This includes the setText calls in
     * onResume and setLoginData.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            binding.emailContainer.setErrorEnabled(false);
            binding.passwordContainer.setErrorEnabled(false);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onNewPasswordSent() {
        // Called by the child dialog after the server confirms the mail was sent, just before the
        // dialog dismisses itself.
        Snackbar.make(binding.getRoot(), R.string.new_password_mail_sent, Snackbar.LENGTH_LONG).show();
    }
}
