/*
 * Declares the views a native article teaser card exposes: a MaterialCardView, a plain separator
 * View and the binding of an included small teaser layout. It also offers static ways to create or
 * attach that binding. Both inflate overloads end in inflateInternal with this card's layout id,
 * and both bind overloads end in the base class's bind. The concrete subclass fills the three
 * fields through the protected constructor.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import de.pelreza.R;

/**
 * Data binding for the view_card_teaser_article_native layout; the views are found by mapBindings in ViewCardTeaserArticleNativeBindingImpl.
 */
public abstract class ViewCardTeaserArticleNativeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final View separator;

  @NonNull
  public final InclArticleTeaserSmallBinding teaser;

  protected ViewCardTeaserArticleNativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card,
      View separator,
      InclArticleTeaserSmallBinding teaser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.separator = separator;
    this.teaser = teaser;
  }

  @NonNull
  public static ViewCardTeaserArticleNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardTeaserArticleNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; the card is added to root only when attachToRoot is true.
    return ViewDataBinding.<ViewCardTeaserArticleNativeBinding>inflateInternal(inflater, R.layout.view_card_teaser_article_native, root, attachToRoot, component);
  }

  public static ViewCardTeaserArticleNativeBinding bind(@NonNull View view) {
    // Shares the same default component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardTeaserArticleNativeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class the base method builds, and the cast narrows that
    // result to this type.
    return (ViewCardTeaserArticleNativeBinding) bind(component, view, R.layout.view_card_teaser_article_native);
  }
}
