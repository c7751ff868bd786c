/*
 * Declares the typed holder for the auth-info layout: a header, a login button, a list, a
 * required-items container and an included login-info card that has its own binding. Subclasses
 * pass the resolved views to the protected constructor. inflate hands the layout resource to the
 * data-binding runtime, which supplies the concrete instance.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.pelreza.R;

public abstract class FragmentAuthInfoBinding extends ViewDataBinding {
  @NonNull
  public final ViewCardAuth0LoginInfoBinding auth0LoginInfoCard;

  @NonNull
  public final TextView authInfoHeader;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout requiredContainer;

  protected FragmentAuthInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewCardAuth0LoginInfoBinding auth0LoginInfoCard, TextView authInfoHeader, Button buttonLogin,
      RecyclerView recyclerView, LinearLayout requiredContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auth0LoginInfoCard = auth0LoginInfoCard;
    this.authInfoHeader = authInfoHeader;
    this.buttonLogin = buttonLogin;
    this.recyclerView = recyclerView;
    this.requiredContainer = requiredContainer;
  }

  @NonNull
  public static FragmentAuthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the auth-info layout resource and returns the binding type the runtime maps to it.
    return ViewDataBinding.<FragmentAuthInfoBinding>inflateInternal(inflater, R.layout.fragment_auth_info, root, attachToRoot, component);
  }
}
