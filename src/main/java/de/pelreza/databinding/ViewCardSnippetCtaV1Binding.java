/*
 * Gives typed access to the view_card_snippet_cta_v1 layout, whose one member is an included
 * layout exposed as an InclSnippetCtaV1Binding. The inflate and bind overloads without a component
 * use DataBindingUtil's default one and end in the deprecated overloads that pass the layout
 * resource id on.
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
 * Data binding for the view_card_snippet_cta_v1 layout; the views are found by mapBindings in ViewCardSnippetCtaV1BindingImpl.
 */
public abstract class ViewCardSnippetCtaV1Binding extends ViewDataBinding {
  /**
   * Holds a nested binding for the include; the subclass keeps it in step on invalidation,
   * lifecycle owner and rebinding.
   */
  @NonNull
  public final InclSnippetCtaV1Binding snippetContent;

  protected ViewCardSnippetCtaV1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      InclSnippetCtaV1Binding snippetContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.snippetContent = snippetContent;
  }

  @NonNull
  public static ViewCardSnippetCtaV1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardSnippetCtaV1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.<ViewCardSnippetCtaV1Binding>inflateInternal(inflater, R.layout.view_card_snippet_cta_v1, root, attachToRoot, component);
  }

  public static ViewCardSnippetCtaV1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardSnippetCtaV1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is this layout's root.
    return (ViewCardSnippetCtaV1Binding) bind(component, view, R.layout.view_card_snippet_cta_v1);
  }
}
