/*
 * Declares the one member a small internal article card exposes, the binding of an included teaser
 * layout, and the static ways to create or attach it. Both inflate overloads end in
 * inflateInternal with this card's layout id. Both bind overloads end in the base class's bind
 * with the same id. The concrete subclass supplies the mapped teaser through the protected
 * constructor.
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
 * Data binding for the view_card_teaser_article_internal_small layout; the views are found by mapBindings in ViewCardTeaserArticleInternalSmallBindingImpl.
 */
public abstract class ViewCardTeaserArticleInternalSmallBinding extends ViewDataBinding {
  @NonNull
  public final InclArticleTeaserSmallBinding teaser;

  protected ViewCardTeaserArticleInternalSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InclArticleTeaserSmallBinding teaser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teaser = teaser;
  }

  @NonNull
  public static ViewCardTeaserArticleInternalSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which is null unless one was set
    // beforehand.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardTeaserArticleInternalSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params. With true, the inflated card is
    // added to root.
    return ViewDataBinding.<ViewCardTeaserArticleInternalSmallBinding>inflateInternal(inflater, R.layout.view_card_teaser_article_internal_small, root, attachToRoot, component);
  }

  public static ViewCardTeaserArticleInternalSmallBinding bind(@NonNull View view) {
    // Uses the same default component as inflate, so both paths share one component setting.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardTeaserArticleInternalSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base method which binding class to build for the view, and the cast
    // narrows that result to this type.
    return (ViewCardTeaserArticleInternalSmallBinding) bind(component, view, R.layout.view_card_teaser_article_internal_small);
  }
}
