/*
 * Declares the typed holder for the sign-in layout: email and password inputs with their
 * containers, an error message, login and register controls, a guideline and a required-fields
 * container. It holds only final references set by the protected constructor. It offers no static
 * inflate, so an instance comes only from a subclass constructor.
 */
package de.pelreza.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentAuthenticationBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final TextView buttonRegister;

  /**
   * Editable email field; emailContainer is its TextInputLayout wrapper, the same pairing used by
   * password and passwordContainer.
   */
  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailContainer;

  @NonNull
  public final TextView errorMessage;

  /**
   * A layout guide for positioning other views; it draws nothing itself.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView newPassword;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordContainer;

  @NonNull
  public final LinearLayout requiredContainer;

  @NonNull
  public final TextView textRegister;

  protected FragmentAuthenticationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonLogin, TextView buttonRegister, TextInputEditText email,
      TextInputLayout emailContainer, TextView errorMessage, Guideline guideline,
      TextView newPassword, TextInputEditText password, TextInputLayout passwordContainer,
      LinearLayout requiredContainer, TextView textRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLogin = buttonLogin;
    this.buttonRegister = buttonRegister;
    this.email = email;
    this.emailContainer = emailContainer;
    this.errorMessage = errorMessage;
    this.guideline = guideline;
    this.newPassword = newPassword;
    this.password = password;
    this.passwordContainer = passwordContainer;
    this.requiredContainer = requiredContainer;
    this.textRegister = textRegister;
  }
}
