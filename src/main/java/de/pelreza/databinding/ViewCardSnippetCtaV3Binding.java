/*
 * Declares the typed handle for view_card_snippet_cta_v3, whose only public field is the binding
 * of its included snippet, and offers the static ways to obtain one. Both inflate overloads end in
 * inflateInternal with the layout id, and both bind overloads end in the library's bind. Whatever
 * concrete binding is mapped to that layout is therefore what comes back. The shorter overloads
 * only add the default component.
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
 * Data binding for the view_card_snippet_cta_v3 layout; the views are found by mapBindings in ViewCardSnippetCtaV3BindingImpl.
 */
public abstract class ViewCardSnippetCtaV3Binding extends ViewDataBinding {
  @NonNull
  public final InclSnippetCtaV3Binding snippetContent;

  protected ViewCardSnippetCtaV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      InclSnippetCtaV3Binding snippetContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.snippetContent = snippetContent;
  }

  @NonNull
  public static ViewCardSnippetCtaV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardSnippetCtaV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCardSnippetCtaV3Binding>inflateInternal(inflater, R.layout.view_card_snippet_cta_v3, root, attachToRoot, component);
  }

  public static ViewCardSnippetCtaV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardSnippetCtaV3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from view_card_snippet_cta_v3, because the
    // library picks the binding class by that layout id.
    return (ViewCardSnippetCtaV3Binding) bind(component, view, R.layout.view_card_snippet_cta_v3);
  }
}
