/*
 * Gives typed entry points for the view_list_item_article_ci_paragraph layout and holds its
 * LabelView text. The short inflate and bind overloads fill in DataBindingUtil's default component
 * and delegate to the deprecated ones. Those pass the layout id to ViewDataBinding and cast the
 * resulting binding to this type.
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
 * Data binding for the view_list_item_article_ci_paragraph layout; the views are found by mapBindings in ViewListItemArticleCiParagraphBindingImpl.
 */
public abstract class ViewListItemArticleCiParagraphBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the subclass's mapped array, the view with id text.
   */
  @NonNull
  public final LabelView text;

  /**
   * Only subclasses call this; they pass the cast text view.
   */
  protected ViewListItemArticleCiParagraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static ViewListItemArticleCiParagraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemArticleCiParagraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the paragraph layout under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ViewListItemArticleCiParagraphBinding>inflateInternal(inflater, R.layout.view_list_item_article_ci_paragraph, root, attachToRoot, component);
  }

  public static ViewListItemArticleCiParagraphBinding bind(@NonNull View view) {
    // Uses the default component, so this matches the two-argument overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemArticleCiParagraphBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes it was built from this layout.
    return (ViewListItemArticleCiParagraphBinding) bind(component, view, R.layout.view_list_item_article_ci_paragraph);
  }
}
