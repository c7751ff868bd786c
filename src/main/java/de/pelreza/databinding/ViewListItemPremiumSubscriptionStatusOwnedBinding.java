/*
 * Gives typed access to the headline, text and footer LabelViews of the
 * view_list_item_premium_subscription_status_owned layout. A caller gets an instance either by
 * inflating that layout through ViewDataBinding.inflateInternal or by binding an existing view
 * through ViewDataBinding.bind and casting the result; the overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The protected constructor fills the fields once, and the
 * concrete subclass calls it with views found by id.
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
import de.pelreza.view.text.LabelView;

/**
 * Data binding for the view_list_item_premium_subscription_status_owned layout; the views are found by mapBindings in ViewListItemPremiumSubscriptionStatusOwnedBindingImpl.
 */
public abstract class ViewListItemPremiumSubscriptionStatusOwnedBinding extends ViewDataBinding {
  @NonNull
  public final LabelView footer;

  @NonNull
  public final LabelView headline;

  @NonNull
  public final LabelView text;

  /**
   * Parameters are sorted by field name, footer before headline before text, which differs from
   * the layout order the subclass uses for its array indices.
   */
  protected ViewListItemPremiumSubscriptionStatusOwnedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelView footer,
      LabelView headline,
      LabelView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.headline = headline;
    this.text = text;
  }

  @NonNull
  public static ViewListItemPremiumSubscriptionStatusOwnedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemPremiumSubscriptionStatusOwnedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListItemPremiumSubscriptionStatusOwnedBinding>inflateInternal(inflater, R.layout.view_list_item_premium_subscription_status_owned, root, attachToRoot, component);
  }

  public static ViewListItemPremiumSubscriptionStatusOwnedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemPremiumSubscriptionStatusOwnedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewListItemPremiumSubscriptionStatusOwnedBinding) bind(component, view, R.layout.view_list_item_premium_subscription_status_owned);
  }
}
