/*
 * Holds a typed reference to the headline label and offers inflate and bind factories for its
 * layout. The short overloads fetch the default binding component and forward to the long ones,
 * which hand the layout id to the library. The object returned is a concrete subclass that
 * supplies the label through the constructor.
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
 * Data binding for the view_list_item_article_ci_headline layout; the views are found by mapBindings in ViewListItemArticleCiHeadlineBindingImpl.
 */
public abstract class ViewListItemArticleCiHeadlineBinding extends ViewDataBinding {
  @NonNull
  public final LabelView headline;

  /**
   * The base class takes the local field count, and the label is stored as passed, so its non-null
   * marker holds only if the label was found.
   */
  protected ViewListItemArticleCiHeadlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelView headline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headline = headline;
  }

  @NonNull
  public static ViewListItemArticleCiHeadlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemArticleCiHeadlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the library adds the inflated layout to root.
    return ViewDataBinding.<ViewListItemArticleCiHeadlineBinding>inflateInternal(inflater, R.layout.view_list_item_article_ci_headline, root, attachToRoot, component);
  }

  public static ViewListItemArticleCiHeadlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemArticleCiHeadlineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewListItemArticleCiHeadlineBinding) bind(component, view, R.layout.view_list_item_article_ci_headline);
  }
}
