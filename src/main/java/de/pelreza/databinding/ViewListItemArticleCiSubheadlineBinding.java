/*
 * Gives typed access to the LabelView with id text in view_list_item_article_ci_subheadline.
 * Callers either inflate the layout, which creates the views and the binding together, or pass an
 * existing root to bind. All four factories end in ViewDataBinding, keyed by
 * R.layout.view_list_item_article_ci_subheadline.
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
 * Data binding for the view_list_item_article_ci_subheadline layout; the views are found by mapBindings in ViewListItemArticleCiSubheadlineBindingImpl.
 */
public abstract class ViewListItemArticleCiSubheadlineBinding extends ViewDataBinding {
  @NonNull
  public final LabelView text;

  /**
   * Called by the Impl subclass, which passes 0 for _localFieldCount and the view mapped to slot
   * 1.
   */
  protected ViewListItemArticleCiSubheadlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static ViewListItemArticleCiSubheadlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemArticleCiSubheadlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListItemArticleCiSubheadlineBinding>inflateInternal(inflater, R.layout.view_list_item_article_ci_subheadline, root, attachToRoot, component);
  }

  public static ViewListItemArticleCiSubheadlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemArticleCiSubheadlineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (ViewListItemArticleCiSubheadlineBinding) bind(component, view, R.layout.view_list_item_article_ci_subheadline);
  }
}
