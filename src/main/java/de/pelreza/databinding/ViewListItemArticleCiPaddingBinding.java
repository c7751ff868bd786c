/*
 * Gives typed entry points for the view_list_item_article_ci_padding layout and exposes its
 * padding view as a plain View. The short inflate and bind overloads supply DataBindingUtil's
 * default component and defer to the deprecated ones. Those hand the layout id to ViewDataBinding
 * and cast the resulting binding.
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
 * Data binding for the view_list_item_article_ci_padding layout; the views are found by mapBindings in ViewListItemArticleCiPaddingBindingImpl.
 */
public abstract class ViewListItemArticleCiPaddingBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View padding;

  /**
   * Called by the subclass with the padding view it cast from slot 1.
   */
  protected ViewListItemArticleCiPaddingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View padding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.padding = padding;
  }

  @NonNull
  public static ViewListItemArticleCiPaddingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemArticleCiPaddingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the padding layout under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ViewListItemArticleCiPaddingBinding>inflateInternal(inflater, R.layout.view_list_item_article_ci_padding, root, attachToRoot, component);
  }

  public static ViewListItemArticleCiPaddingBinding bind(@NonNull View view) {
    // Reuses the default component, so this matches the two-argument bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemArticleCiPaddingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast assumes its layout is view_list_item_article_ci_padding.
    return (ViewListItemArticleCiPaddingBinding) bind(component, view, R.layout.view_list_item_article_ci_padding);
  }
}
