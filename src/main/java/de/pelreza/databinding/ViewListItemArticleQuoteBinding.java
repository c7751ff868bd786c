/*
 * Exposes the two LabelViews of view_list_item_article_quote, one for the quote text and one for
 * its author, and provides the inflate and bind factories for that layout. All factories reach
 * ViewDataBinding with R.layout.view_list_item_article_quote; the shorter ones first add the
 * default component from DataBindingUtil.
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
 * Data binding for the view_list_item_article_quote layout; the views are found by mapBindings in ViewListItemArticleQuoteBindingImpl.
 */
public abstract class ViewListItemArticleQuoteBinding extends ViewDataBinding {
  /**
   * Final; the Impl fills it from slot 2.
   */
  @NonNull
  public final LabelView quoteAuthor;

  @NonNull
  public final LabelView quoteText;

  /**
   * Takes quoteAuthor before quoteText, the reverse of their slot order in the Impl.
   */
  protected ViewListItemArticleQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelView quoteAuthor,
      LabelView quoteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quoteAuthor = quoteAuthor;
    this.quoteText = quoteText;
  }

  @NonNull
  public static ViewListItemArticleQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemArticleQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListItemArticleQuoteBinding>inflateInternal(inflater, R.layout.view_list_item_article_quote, root, attachToRoot, component);
  }

  public static ViewListItemArticleQuoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemArticleQuoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (ViewListItemArticleQuoteBinding) bind(component, view, R.layout.view_list_item_article_quote);
  }
}
