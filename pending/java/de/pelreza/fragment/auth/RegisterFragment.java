/*
 * Shows a registration form for email, password, terms acceptance and newsletter opt-in, checks it
 * locally and passes valid input to RegisterViewModel. Three view model streams drive the screen:
 * creation results, loading state and messages, each routed to its own handler in onCreate. Form
 * contents are saved in onSaveInstanceState and restored in onCreateView, while fragment arguments
 * only prefill fields on a fresh start. The hosting activity must implement RegisterListener,
 * which receives the success and cancel callbacks.
 */
package de.pelreza.fragment.auth;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.snackbar.Snackbar;

import de.pelreza.databinding.FragmentRegisterBinding;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.models.webapi.model.v1.auth.UserCreateModel;
import de.pelreza.tracking.Adjust;
import de.pelreza.tracking.ga.Tracking;
import de.pelreza.tracking.ga.event.EventAction;
import de.pelreza.tracking.ga.event.EventCategory;
import de.pelreza.utils.ViewModelMessage;
import de.pelreza.utils.ViewModelState;

public class RegisterFragment extends AbstractFragment {
    private FragmentRegisterBinding binding;
    /**
     * Set only between onResume and onPause and null otherwise; the cast in onResume throws
     * ClassCastException if the activity does not implement RegisterListener.
     */
    private RegisterListener listener;
    private RegisterViewModel viewModel;


    public RegisterFragment() {
        // Required empty public constructor
    }

    @Override
    public void onResume() {
        super.onResume();

        listener = (RegisterListener)getActivity();
    }

    @Override
    public void onPause() {
        super.onPause();

        listener = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RegisterFragment thiz = this;
        // ViewModelProviders scopes the view model to this fragment, so it survives configuration
        // changes and a pending registration still delivers its result.
        viewModel = ViewModelProviders.of(this).get(RegisterViewModel.class);
        // Observers use the fragment as lifecycle owner and are added in onCreate, so each
        // fragment instance registers them once rather than once per view.
        viewModel.getUserCreate().observe(this, model -> thiz.handleUserCreate(model));
        viewModel.getState().observe(this, state -> thiz.handleState(state));
        viewModel.getMessage().observe(this, msg -> thiz.handleMessage(msg));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRegisterBinding.inflate(inflater, container, false);

        // Saved state takes precedence over arguments: after recreation the user's last edits,
        // including both checkboxes, are restored and the arguments are ignored.
        if (savedInstanceState != null) {
            binding.email.setText(savedInstanceState.getString("email"));
            binding.password.setText(savedInstanceState.getString("password"));
            binding.tos.setChecked(savedInstanceState.getBoolean("tos"));
            binding.newsletter.setChecked(savedInstanceState.getBoolean("newsletter"));
        } else {
            // Arguments only prefill non-empty values, so an empty email argument leaves the field
            // as inflated.
            if (getArguments() != null) {
                if (!TextUtils.isEmpty(getArguments().getString("email"))) {
                    binding.email.setText(getArguments().getString("email"));
                }
                if (!TextUtils.isEmpty(getArguments().getString("password"))) {
                    binding.password.setText(getArguments().getString("password"));
                }
            }
        }
        // Html.fromHtml without flags is deprecated from API 24, so newer devices pass the legacy
        // mode explicitly while older ones use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tosLabel.setText(Html.fromHtml(getString(2131820712), Html.FROM_HTML_MODE_LEGACY));
        } else {
            binding.tosLabel.setText(Html.fromHtml(getString(2131820712)));
        }
        // Without a movement method, links in the HTML terms label are drawn but do not respond to
        // taps.
        binding.tosLabel.setMovementMethod(LinkMovementMethod.getInstance());

        binding.buttonRegister.setOnClickListener(view -> register());
        binding.buttonCancel.setOnClickListener(view -> listener.onRegistrationCanceled());

        return binding.getRoot();
    }

    /**
     * Checks run in order and stop at the first failure: email format, non-empty password, then
     * the terms checkbox. For example, a malformed email with an empty password shows only the
     * email error.
     */
    private void register() {
        if (!Patterns.EMAIL_ADDRESS.matcher(binding.email.getText().toString()).matches()) {
            binding.emailContainer.setError(getString(2131820713));
            binding.emailContainer.setErrorEnabled(true);
            return;
        }
        // Only a zero-length password is rejected; a whitespace-only password passes this check.
        if (TextUtils.isEmpty(binding.password.getText().toString())) {
            binding.passwordContainer.setError(getString(2131820714));
            binding.passwordContainer.setErrorEnabled(true);
            return;
        }
        // Missing terms acceptance shows a snackbar rather than a field error, so no error marker
        // is set.
        if (!binding.tos.isChecked()) {
            Snackbar.make(binding.getRoot(), 2131820717, Snackbar.LENGTH_LONG).show();
            return;
        }

        // Error markers are cleared only when every check passes, so a corrected email stays
        // flagged until a fully valid submit.
        binding.emailContainer.setErrorEnabled(false);
        binding.passwordContainer.setErrorEnabled(false);

        // The result arrives later through the observed user-create stream and is handled by
        // handleUserCreate.
        viewModel.register(binding.email.getText().toString(), binding.password.getText().toString(), binding.newsletter.isChecked());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // The raw form, password included, goes into the bundle so onCreateView can restore it
        // after recreation.
        outState.putString("email", binding.email.getText().toString());
        outState.putString("password", binding.password.getText().toString());
        outState.putBoolean("tos", binding.tos.isChecked());
        outState.putBoolean("newsletter", binding.newsletter.isChecked());
    }

    private void handleUserCreate(UserCreateModel model) {
        // Null results are ignored. A duplicate email marks the email field, and any other failure
        // shows a generic snackbar.
        if (model != null) {
            if (model.isSuccess()) {
                // Sent as a non-interactive event with category ACCOUNT, action REGISTRATION and
                // label android, alongside the Adjust registration event.
                Tracking tracking = Tracking.Companion.buildEvent(Tracking.InteractionMode.NON_INTERACTIVE);
                tracking.action(EventCategory.ACCOUNT, EventAction.REGISTRATION);
                tracking.eventLabel("android");
                tracking.track();
                Adjust.trackRegistrationEvent();
                // After the confirmation, the created model and the typed password are handed to
                // the activity.
                Snackbar.make(binding.getRoot(), 2131821167, Snackbar.LENGTH_LONG).show();

                ((RegisterListener)getActivity()).onRegistrationSuccessful(model, binding.password.getText().toString());
            } else if (model.isEmailAlreadyExists()) {
                binding.emailContainer.setError(getString(2131821169));
                binding.emailContainer.setErrorEnabled(true);
            } else {
                Snackbar.make(binding.getRoot(), 2131821165, Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * LOADING disables all inputs and the register button while a request runs; the cancel button
     * stays enabled in every state. DONE only hides progress, so inputs stay disabled until an
     * IDLE or unlisted state re-enables them.
     */
    private void handleState(ViewModelState state) {
        switch (state) {
            case LOADING:
                binding.email.setEnabled(false);
                binding.password.setEnabled(false);
                binding.tos.setEnabled(false);
                binding.newsletter.setEnabled(false);
                binding.buttonRegister.setEnabled(false);
                showProgress();
                break;
            case DONE:
                hideProgress();
                break;
            case IDLE:
            default:
                binding.email.setEnabled(true);
                binding.password.setEnabled(true);
                binding.tos.setEnabled(true);
                binding.newsletter.setEnabled(true);
                binding.buttonRegister.setEnabled(true);
                hideProgress();
                break;
        }
    }

    /**
     * Free text takes precedence over a resource code; with empty text and a code of zero or less,
     * nothing is shown.
     */
    private void handleMessage(ViewModelMessage message) {
        if (message != null) {
            if (!TextUtils.isEmpty(message.message)) {
                Snackbar.make(binding.getRoot(), message.message, Snackbar.LENGTH_LONG).show();
            } else if (message.code > 0) {
                Snackbar.make(binding.getRoot(), message.code, Snackbar.LENGTH_LONG).show();
            }
        }
    }
}
