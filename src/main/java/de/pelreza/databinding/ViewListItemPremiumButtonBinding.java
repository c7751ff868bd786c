/*
 * Holds the single button TextView of a premium button list item and provides factories that
 * inflate its layout. The three-argument inflate supplies DataBindingUtil's default component and
 * delegates to the four-argument form, which calls ViewDataBinding.inflateInternal.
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

public abstract class ViewListItemPremiumButtonBinding extends ViewDataBinding {

  /**
   * A plain TextView used as the button; click handling is attached by whoever holds this binding.
   */
  @NonNull
  public final TextView button;

  protected ViewListItemPremiumButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  @NonNull
  public static ViewListItemPremiumButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListItemPremiumButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null and attachToRoot is false, the view is inflated without parent layout
    // params.
    return ViewDataBinding.<ViewListItemPremiumButtonBinding>inflateInternal(inflater, R.layout.view_list_item_premium_button, root, attachToRoot, component);
  }
}
