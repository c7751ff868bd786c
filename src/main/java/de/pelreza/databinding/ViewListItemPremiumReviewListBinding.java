/*
 * Base type for the review list layout binding. It exposes the layout's RecyclerView and offers
 * inflate and bind entry points that hand the layout id to the data binding library. The short
 * overloads pass the default component from DataBindingUtil.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.pelreza.R;

/**
 * Data binding for the view_list_item_premium_review_list layout; the views are found by mapBindings in ViewListItemPremiumReviewListBindingImpl.
 */
public abstract class ViewListItemPremiumReviewListBinding extends ViewDataBinding {
  /**
   * Assigned once, in the constructor, from the view at the list id.
   */
  @NonNull
  public final RecyclerView list;

  protected ViewListItemPremiumReviewListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  @NonNull
  public static ViewListItemPremiumReviewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument inflate with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemPremiumReviewListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListItemPremiumReviewListBinding>inflateInternal(inflater, R.layout.view_list_item_premium_review_list, root, attachToRoot, component);
  }

  public static ViewListItemPremiumReviewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemPremiumReviewListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general binding for the layout id, and the cast narrows it to this
    // type.
    return (ViewListItemPremiumReviewListBinding) bind(component, view, R.layout.view_list_item_premium_review_list);
  }
}
