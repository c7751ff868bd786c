/*
 * Declares the data-binding type for the deeplink row. It holds two TextViews for label and URL,
 * plus two variable fields, mDeeplink and mHandler. Subclasses set those fields through
 * setDeeplink and setHandler, and the getters only read them. The static inflate and bind methods
 * use the default binding component when none is given. They go through ViewDataBinding, which
 * picks the concrete binding registered for the layout.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;
import de.pelreza.adapter.DeeplinkAdapter;
import de.pelreza.model.Deeplink;

/**
 * Data binding for the view_list_item_deeplink layout: one deeplink row with its label and URL, and
 * a click handler that hands the row's deeplink on.
 */
public abstract class ViewListItemDeeplinkBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final TextView url;

  /**
   * Written only by the subclass setter; getDeeplink returns the value last set, which may be
   * null.
   */
  @Nullable
  protected Deeplink mDeeplink;

  @Nullable
  protected DeeplinkAdapter.ClickHandler mHandler;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and is passed
   * unchanged to ViewDataBinding.
   */
  protected ViewListItemDeeplinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label,
      TextView url) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.url = url;
  }

  public abstract void setDeeplink(@Nullable Deeplink deeplink);

  @Nullable
  public Deeplink getDeeplink() {
    return mDeeplink;
  }

  public abstract void setHandler(@Nullable DeeplinkAdapter.ClickHandler handler);

  @Nullable
  public DeeplinkAdapter.ClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ViewListItemDeeplinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null when none has been set; the four-argument overload accepts
    // that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemDeeplinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it. It attaches
    // the layout to root only if attachToRoot is true.
    return ViewDataBinding.<ViewListItemDeeplinkBinding>inflateInternal(inflater, R.layout.view_list_item_deeplink, root, attachToRoot, component);
  }

  public static ViewListItemDeeplinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemDeeplinkBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated; the view must be the root of a
    // view_list_item_deeplink layout.
    return (ViewListItemDeeplinkBinding) bind(component, view, R.layout.view_list_item_deeplink);
  }
}
