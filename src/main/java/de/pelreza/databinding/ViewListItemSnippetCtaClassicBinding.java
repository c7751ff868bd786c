/*
 * Holds the container LinearLayout of the view_list_item_snippet_cta_classic layout together with
 * the binding of the layout included inside it, so callers reach the included views through
 * snippetContent. inflate builds the views from the layout, and bind wraps an existing tree. The
 * short overloads add the default binding component and delegate to the deprecated overloads,
 * which pass the layout id to the ViewDataBinding helpers.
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
 * Data binding for the view_list_item_snippet_cta_classic layout; the views are found by mapBindings in ViewListItemSnippetCtaClassicBindingImpl.
 */
public abstract class ViewListItemSnippetCtaClassicBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  /**
   * A nested binding for the included incl_snippet_cta_classic layout rather than a plain view.
   */
  @NonNull
  public final InclSnippetCtaClassicBinding snippetContent;

  /**
   * The subclass passes a local field count of 1 here.
   */
  protected ViewListItemSnippetCtaClassicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      InclSnippetCtaClassicBinding snippetContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.snippetContent = snippetContent;
  }

  @NonNull
  public static ViewListItemSnippetCtaClassicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemSnippetCtaClassicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListItemSnippetCtaClassicBinding>inflateInternal(inflater, R.layout.view_list_item_snippet_cta_classic, root, attachToRoot, component);
  }

  public static ViewListItemSnippetCtaClassicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemSnippetCtaClassicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewListItemSnippetCtaClassicBinding) bind(component, view, R.layout.view_list_item_snippet_cta_classic);
  }
}
