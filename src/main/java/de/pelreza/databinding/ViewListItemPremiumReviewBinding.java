/*
 * Base type for the review list item binding. It exposes one CustomerReviewComponent and the
 * static inflate and bind methods, which build a binding through the data binding library. The
 * overloads without a component fall back to the default component registered with
 * DataBindingUtil.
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
import de.pelreza.view.component.CustomerReviewComponent;

/**
 * Data binding for the view_list_item_premium_review layout; the views are found by mapBindings in ViewListItemPremiumReviewBindingImpl.
 */
public abstract class ViewListItemPremiumReviewBinding extends ViewDataBinding {
  /**
   * Set once, by the subclass constructor, from the view found at the customer_review id.
   */
  @NonNull
  public final CustomerReviewComponent customerReview;

  protected ViewListItemPremiumReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomerReviewComponent customerReview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customerReview = customerReview;
  }

  @NonNull
  public static ViewListItemPremiumReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemPremiumReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Delegates to the library, which picks the binding from the layout id; the result is cast to
    // this type.
    return ViewDataBinding.<ViewListItemPremiumReviewBinding>inflateInternal(inflater, R.layout.view_list_item_premium_review, root, attachToRoot, component);
  }

  public static ViewListItemPremiumReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemPremiumReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of inflating a new one.
    return (ViewListItemPremiumReviewBinding) bind(component, view, R.layout.view_list_item_premium_review);
  }
}
