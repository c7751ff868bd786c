/*
 * Declares the typed holder for a layout with two EditText fields, password and username. Both
 * inflate forms pass a null root and attachToRoot false, so the view is never attached to a parent
 * here and the caller must place it.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public abstract class FragmentDialogAuthBinding extends ViewDataBinding {
  @NonNull
  public final EditText password;

  @NonNull
  public final EditText username;

  protected FragmentDialogAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText password, EditText username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.password = password;
    this.username = username;
  }

  @NonNull
  public static FragmentDialogAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout params declared on the layout's root element are not applied at
    // inflation.
    return ViewDataBinding.<FragmentDialogAuthBinding>inflateInternal(inflater, R.layout.fragment_dialog_auth, null, false, component);
  }
}
