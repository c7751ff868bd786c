/*
 * Base type for the recommendations layout binding. It exposes no views and adds only the static
 * inflate and bind entry points, which defer to the data binding library with the layout id and,
 * unless one is passed, the default component.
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
 * Data binding for the view_list_item_premium_recommendations layout; the views are found by mapBindings in ViewListItemPremiumRecommendationsBindingImpl.
 */
public abstract class ViewListItemPremiumRecommendationsBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout has no views with ids.
   */
  protected ViewListItemPremiumRecommendationsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewListItemPremiumRecommendationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemPremiumRecommendationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library builds the concrete binding for this layout id. attachToRoot decides whether the
    // inflated view is added to root.
    return ViewDataBinding.<ViewListItemPremiumRecommendationsBinding>inflateInternal(inflater, R.layout.view_list_item_premium_recommendations, root, attachToRoot, component);
  }

  public static ViewListItemPremiumRecommendationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemPremiumRecommendationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view belongs to this layout.
    return (ViewListItemPremiumRecommendationsBinding) bind(component, view, R.layout.view_list_item_premium_recommendations);
  }
}
