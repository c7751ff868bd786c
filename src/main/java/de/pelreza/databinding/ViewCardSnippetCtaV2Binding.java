/*
 * Gives typed access to the view_card_snippet_cta_v2 layout, exposing its included layout as an
 * InclSnippetCtaV2Binding named snippetContent. Overloads without a component fall back to
 * DataBindingUtil's default component and end in the deprecated ones, which pass the layout
 * resource id to ViewDataBinding.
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
 * Data binding for the view_card_snippet_cta_v2 layout; the views are found by mapBindings in ViewCardSnippetCtaV2BindingImpl.
 */
public abstract class ViewCardSnippetCtaV2Binding extends ViewDataBinding {
  /**
   * A binding for the include rather than a view; final, so it stays the same object for this
   * binding's lifetime.
   */
  @NonNull
  public final InclSnippetCtaV2Binding snippetContent;

  protected ViewCardSnippetCtaV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      InclSnippetCtaV2Binding snippetContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.snippetContent = snippetContent;
  }

  @NonNull
  public static ViewCardSnippetCtaV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardSnippetCtaV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and returns the new binding.
    return ViewDataBinding.<ViewCardSnippetCtaV2Binding>inflateInternal(inflater, R.layout.view_card_snippet_cta_v2, root, attachToRoot, component);
  }

  public static ViewCardSnippetCtaV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardSnippetCtaV2Binding bind(@NonNull View view, @Nullable Object component) {
    // view must be this layout's root for the cast to hold.
    return (ViewCardSnippetCtaV2Binding) bind(component, view, R.layout.view_card_snippet_cta_v2);
  }
}
