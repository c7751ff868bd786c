/*
 * Gives typed access to the four id-bearing views of the view_card_auth0_login_info layout: a
 * button, a label, a wrapper layout and an icon. It also provides the static entry points that
 * create a binding. The inflate overloads build a new view tree from the layout, and the bind
 * overloads wrap a tree that already exists. In both cases the constructor receives the four views
 * once; the fields are final and non-null from then on.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

/**
 * Data binding for the view_card_auth0_login_info layout; the views are found by mapBindings in ViewCardAuth0LoginInfoBindingImpl.
 */
public abstract class ViewCardAuth0LoginInfoBinding extends ViewDataBinding {
  /**
   * Filled from bindings[4], the slot the Impl gives R.id.auth0_login_button.
   */
  @NonNull
  public final Button auth0LoginButton;

  @NonNull
  public final LabelView auth0LoginInfoMessage;

  @NonNull
  public final LinearLayout auth0LoginInfoWrapper;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Takes views the subclass has already found. _localFieldCount sizes the base class's table of
   * observed fields; the Impl passes 0.
   */
  protected ViewCardAuth0LoginInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button auth0LoginButton,
      LabelView auth0LoginInfoMessage,
      LinearLayout auth0LoginInfoWrapper,
      ImageView closeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auth0LoginButton = auth0LoginButton;
    this.auth0LoginInfoMessage = auth0LoginInfoMessage;
    this.auth0LoginInfoWrapper = auth0LoginInfoWrapper;
    this.closeIcon = closeIcon;
  }

  @NonNull
  public static ViewCardAuth0LoginInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component last set through DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardAuth0LoginInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step, so the returned object already holds the four views.
    return ViewDataBinding.<ViewCardAuth0LoginInfoBinding>inflateInternal(inflater, R.layout.view_card_auth0_login_info, root, attachToRoot, component);
  }

  public static ViewCardAuth0LoginInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardAuth0LoginInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_card_auth0_login_info tree; the base-class result is
    // cast to this type.
    return (ViewCardAuth0LoginInfoBinding) bind(component, view, R.layout.view_card_auth0_login_info);
  }
}
