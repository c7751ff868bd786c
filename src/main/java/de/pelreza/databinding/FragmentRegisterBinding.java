/*
 * Gives typed access to the views of the registration form and offers inflate factories for it.
 * The form has two text inputs with their wrapping layouts, two check boxes, a label, and cancel
 * and register buttons. The library inflates this layout id and builds a subclass. That subclass
 * passes the found views to the protected constructor, which stores them in final fields for
 * callers to read.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.pelreza.R;

/**
 * Data binding for fragment_register.xml: the views its callers use, found by id when the layout is bound.
 */
public abstract class FragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonRegister;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailContainer;

  @NonNull
  public final CheckBox newsletter;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordContainer;

  @NonNull
  public final CheckBox tos;

  @NonNull
  public final TextView tosLabel;

  /**
   * Every view field is marked non-null, so the caller must pass a found view for each one. The
   * order of the nine view parameters fixes which view lands in which field.
   */
  protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCancel,
      Button buttonRegister,
      TextInputEditText email,
      TextInputLayout emailContainer,
      CheckBox newsletter,
      TextInputEditText password,
      TextInputLayout passwordContainer,
      CheckBox tos,
      TextView tosLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonRegister = buttonRegister;
    this.email = email;
    this.emailContainer = emailContainer;
    this.newsletter = newsletter;
    this.password = password;
    this.passwordContainer = passwordContainer;
    this.tos = tos;
    this.tosLabel = tosLabel;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
  }
}
