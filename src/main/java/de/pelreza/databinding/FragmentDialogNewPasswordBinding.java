/*
 * Declares the typed holder for a layout with a label and an email input wrapped in its
 * TextInputLayout. It only stores the three references passed to its protected constructor and has
 * no inflate of its own, so a subclass must supply the views.
 */
package de.pelreza.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentDialogNewPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailContainer;

  @NonNull
  public final TextView newPasswordLabel;

  protected FragmentDialogNewPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText email, TextInputLayout emailContainer,
      TextView newPasswordLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.emailContainer = emailContainer;
    this.newPasswordLabel = newPasswordLabel;
  }
}
