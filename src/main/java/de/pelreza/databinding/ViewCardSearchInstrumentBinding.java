/*
 * Gives typed access to the view_card_search_instrument layout, whose only named member is an
 * included layout exposed as its own InclListItemInstrumentBinding. The component-free inflate and
 * bind overloads pass DataBindingUtil's default component to the deprecated ones, which hand the
 * layout resource id to ViewDataBinding.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

/**
 * Data binding for the view_card_search_instrument layout; the views are found by mapBindings in ViewCardSearchInstrumentBindingImpl.
 */
public abstract class ViewCardSearchInstrumentBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view; the subclass keeps it in step with this one on
   * invalidation, lifecycle owner and rebinding.
   */
  @NonNull
  public final InclListItemInstrumentBinding instrument;

  protected ViewCardSearchInstrumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InclListItemInstrumentBinding instrument) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instrument = instrument;
  }

  @NonNull
  public static ViewCardSearchInstrumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardSearchInstrumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the newly inflated layout, attached to root only if attachToRoot is
    // true.
    return ViewDataBinding.<ViewCardSearchInstrumentBinding>inflateInternal(inflater, R.layout.view_card_search_instrument, root, attachToRoot, component);
  }

  public static ViewCardSearchInstrumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardSearchInstrumentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be this layout's root for the cast to hold.
    return (ViewCardSearchInstrumentBinding) bind(component, view, R.layout.view_card_search_instrument);
  }
}
