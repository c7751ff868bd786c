/*
 * Gives typed access to the only view mapped for the view_list_item_premium_link layout, a
 * TextView exposed as link. The concrete subclass fills in that field, and the static inflate
 * methods create the binding from the layout resource through the data binding runtime.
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

public abstract class ViewListItemPremiumLinkBinding extends ViewDataBinding {
  @NonNull
  public final TextView link;

  protected ViewListItemPremiumLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView link) {
    super(_bindingComponent, _root, _localFieldCount);
    this.link = link;
  }

  @NonNull
  public static ViewListItemPremiumLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the four-argument overload, so callers that have
    // none still get one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemPremiumLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListItemPremiumLinkBinding>inflateInternal(inflater, R.layout.view_list_item_premium_link, root, attachToRoot, component);
  }
}
