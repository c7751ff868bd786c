/*
 * Exposes the LinearLayout with id container from view_list_item_article_ci_recommendation and
 * offers two ways to get a binding for that layout. Callers can inflate it fresh through
 * ViewDataBinding.inflateInternal, or attach to a root view that already exists through
 * ViewDataBinding.bind. The shorter overloads only add the default component from DataBindingUtil
 * and delegate to the longer ones.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

/**
 * Data binding for the view_list_item_article_ci_recommendation layout; the views are found by mapBindings in ViewListItemArticleCiRecommendationBindingImpl.
 */
public abstract class ViewListItemArticleCiRecommendationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  protected ViewListItemArticleCiRecommendationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set only here, from slot 1 of the array that mapBindings filled.
    this.container = container;
  }

  @NonNull
  public static ViewListItemArticleCiRecommendationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemArticleCiRecommendationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; root may be null.
    return ViewDataBinding.<ViewListItemArticleCiRecommendationBinding>inflateInternal(inflater, R.layout.view_list_item_article_ci_recommendation, root, attachToRoot, component);
  }

  public static ViewListItemArticleCiRecommendationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemArticleCiRecommendationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (ViewListItemArticleCiRecommendationBinding) bind(component, view, R.layout.view_list_item_article_ci_recommendation);
  }
}
