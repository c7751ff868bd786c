/*
 * Binds the landing page header, which consists of two included layouts rather than plain views.
 * Its fields are the child bindings of the premium header and promo badge includes, so callers
 * update those parts through the children. The Impl file creates the children during mapping and
 * keeps them in step with this binding. Both inflate overloads end in
 * ViewDataBinding.inflateInternal.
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

public abstract class ViewListItemPremiumLandingpageHeaderBinding extends ViewDataBinding {

  /**
   * A nested binding, so its own view fields are reached through it rather than through this
   * class.
   */
  @NonNull
  public final InclPremiumHeaderBinding inclPremiumHeader;

  @NonNull
  public final InclPromoBadgeBinding inclPromoBadge;

  /**
   * Receives the two child bindings already created for the included layouts and stores them.
   */
  protected ViewListItemPremiumLandingpageHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InclPremiumHeaderBinding inclPremiumHeader,
      InclPromoBadgeBinding inclPromoBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inclPremiumHeader = inclPremiumHeader;
    this.inclPromoBadge = inclPromoBadge;
  }

  @NonNull
  public static ViewListItemPremiumLandingpageHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListItemPremiumLandingpageHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Returns the parent binding; the two child bindings have been built during the same mapping
    // pass.
    return ViewDataBinding.<ViewListItemPremiumLandingpageHeaderBinding>inflateInternal(inflater, R.layout.view_list_item_premium_landingpage_header, root, attachToRoot, component);
  }
}
