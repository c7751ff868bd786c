/*
 * Exposes the WebView with id iframe_webview from view_list_item_article_iframe and creates
 * bindings for that layout, by inflating it or by binding an existing root. The shorter overloads
 * only fill in the default component from DataBindingUtil before delegating.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

/**
 * Data binding for the view_list_item_article_iframe layout; the views are found by mapBindings in ViewListItemArticleIframeBindingImpl.
 */
public abstract class ViewListItemArticleIframeBinding extends ViewDataBinding {
  @NonNull
  public final WebView iframeWebview;

  protected ViewListItemArticleIframeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView iframeWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set once from slot 1 of the mapped array, so the WebView reference never changes
    // for this binding.
    this.iframeWebview = iframeWebview;
  }

  @NonNull
  public static ViewListItemArticleIframeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemArticleIframeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding created for it; root may be null.
    return ViewDataBinding.<ViewListItemArticleIframeBinding>inflateInternal(inflater, R.layout.view_list_item_article_iframe, root, attachToRoot, component);
  }

  public static ViewListItemArticleIframeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemArticleIframeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (ViewListItemArticleIframeBinding) bind(component, view, R.layout.view_list_item_article_iframe);
  }
}
