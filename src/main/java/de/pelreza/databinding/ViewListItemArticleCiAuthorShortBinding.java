/*
 * Abstract binding for a list item with one LabelView field, author, set once in the constructor.
 * Callers get an instance by inflating the layout or by binding a view already inflated from it.
 * Both short forms forward the default component from DataBindingUtil to their deprecated forms.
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
 * Data binding for the view_list_item_article_ci_author_short layout; the views are found by mapBindings in ViewListItemArticleCiAuthorShortBindingImpl.
 */
public abstract class ViewListItemArticleCiAuthorShortBinding extends ViewDataBinding {
  @NonNull
  public final LabelView author;

  protected ViewListItemArticleCiAuthorShortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelView author) {
    // The local field count goes to ViewDataBinding unchanged; the subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
  }

  @NonNull
  public static ViewListItemArticleCiAuthorShortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemArticleCiAuthorShortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListItemArticleCiAuthorShortBinding>inflateInternal(inflater, R.layout.view_list_item_article_ci_author_short, root, attachToRoot, component);
  }

  /**
   * Use this for a view already inflated from this layout; the layout id passed below picks the
   * binding class for it.
   */
  public static ViewListItemArticleCiAuthorShortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemArticleCiAuthorShortBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's three-argument bind and casts its result to this type.
    return (ViewListItemArticleCiAuthorShortBinding) bind(component, view, R.layout.view_list_item_article_ci_author_short);
  }
}
