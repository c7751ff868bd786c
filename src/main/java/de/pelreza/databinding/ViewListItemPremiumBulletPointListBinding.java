/*
 * Holds the single TextView of a bullet-point list item and provides factories that inflate its
 * layout. The Impl file maps this view to slot 0, so it is also the layout's root. The
 * three-argument inflate delegates with the default binding component.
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

public abstract class ViewListItemPremiumBulletPointListBinding extends ViewDataBinding {

  /**
   * Same object as getRoot(), because the Impl takes it from binding slot 0.
   */
  @NonNull
  public final TextView bulletContainerList;

  protected ViewListItemPremiumBulletPointListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bulletContainerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bulletContainerList = bulletContainerList;
  }

  @NonNull
  public static ViewListItemPremiumBulletPointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewListItemPremiumBulletPointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; inflateInternal is given the bullet-point list layout resource.
    return ViewDataBinding.<ViewListItemPremiumBulletPointListBinding>inflateInternal(inflater, R.layout.view_list_item_premium_bullet_point_list, root, attachToRoot, component);
  }
}
