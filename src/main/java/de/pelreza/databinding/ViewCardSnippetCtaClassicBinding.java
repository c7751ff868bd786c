/*
 * Gives typed access to the view_card_snippet_cta_classic layout, which wraps an included layout
 * exposed as an InclSnippetCtaClassicBinding named snippetContent. Component-free inflate and bind
 * overloads pass DataBindingUtil's default component to the deprecated overloads, which supply the
 * layout resource id to ViewDataBinding.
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
 * Data binding for the view_card_snippet_cta_classic layout; the views are found by mapBindings in ViewCardSnippetCtaClassicBindingImpl.
 */
public abstract class ViewCardSnippetCtaClassicBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view; the subclass forwards invalidation, lifecycle owner and
   * rebinding to it.
   */
  @NonNull
  public final InclSnippetCtaClassicBinding snippetContent;

  protected ViewCardSnippetCtaClassicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InclSnippetCtaClassicBinding snippetContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.snippetContent = snippetContent;
  }

  @NonNull
  public static ViewCardSnippetCtaClassicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardSnippetCtaClassicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding, attached to root only if attachToRoot is true.
    return ViewDataBinding.<ViewCardSnippetCtaClassicBinding>inflateInternal(inflater, R.layout.view_card_snippet_cta_classic, root, attachToRoot, component);
  }

  public static ViewCardSnippetCtaClassicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardSnippetCtaClassicBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be this layout's root for the cast to hold.
    return (ViewCardSnippetCtaClassicBinding) bind(component, view, R.layout.view_card_snippet_cta_classic);
  }
}
