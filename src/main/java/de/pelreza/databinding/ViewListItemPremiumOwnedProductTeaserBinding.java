/*
 * Holds typed references to the three views of the view_list_item_premium_owned_product_teaser
 * layout: two ImageViews, arrow and image, and a TextView, label. A subclass assigns them once
 * through the constructor. The inflate methods build the binding from that layout resource, and
 * the three-argument form uses the default binding component.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public abstract class ViewListItemPremiumOwnedProductTeaserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  protected ViewListItemPremiumOwnedProductTeaserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrow, ImageView image, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.image = image;
    this.label = label;
  }

  @NonNull
  public static ViewListItemPremiumOwnedProductTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemPremiumOwnedProductTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the runtime creates for the inflated tree; with attachToRoot true, the
    // tree is also added to root.
    return ViewDataBinding.<ViewListItemPremiumOwnedProductTeaserBinding>inflateInternal(inflater, R.layout.view_list_item_premium_owned_product_teaser, root, attachToRoot, component);
  }
}
