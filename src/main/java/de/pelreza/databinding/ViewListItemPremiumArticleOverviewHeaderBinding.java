/*
 * Holds typed handles to the five views of the view_list_item_premium_article_overview_header
 * layout, two ImageViews, a LinearLayout and two LabelViews, and offers static inflate and bind
 * entry points. ViewDataBinding builds the concrete subclass, which finds the views and passes
 * them up through the protected constructor, where each final field is set once.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

/**
 * Data binding for the view_list_item_premium_article_overview_header layout; the views are found by mapBindings in ViewListItemPremiumArticleOverviewHeaderBindingImpl.
 */
public abstract class ViewListItemPremiumArticleOverviewHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final LinearLayout overlayContainer;

  @NonNull
  public final LabelView preview;

  @NonNull
  public final LabelView text;

  /**
   * Parameters are in alphabetical field order; the subclass must pass its casts in the same
   * order.
   */
  protected ViewListItemPremiumArticleOverviewHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      ImageView lock,
      LinearLayout overlayContainer,
      LabelView preview,
      LabelView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.lock = lock;
    this.overlayContainer = overlayContainer;
    this.preview = preview;
    this.text = text;
  }

  @NonNull
  public static ViewListItemPremiumArticleOverviewHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemPremiumArticleOverviewHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only lends
    // layout parameters.
    return ViewDataBinding.<ViewListItemPremiumArticleOverviewHeaderBinding>inflateInternal(inflater, R.layout.view_list_item_premium_article_overview_header, root, attachToRoot, component);
  }

  public static ViewListItemPremiumArticleOverviewHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemPremiumArticleOverviewHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the result is cast to this type.
    return (ViewListItemPremiumArticleOverviewHeaderBinding) bind(component, view, R.layout.view_list_item_premium_article_overview_header);
  }
}
