/*
 * Declares the typed binding for view_card_favorite_teaser. It exposes a divider View and teaser,
 * the binding of the included incl_article_teaser_small layout, through which callers reach the
 * teaser's views. inflate creates the layout by id and returns its binding, and bind wraps an
 * existing view. The overloads without a component supply the default one and delegate to the
 * deprecated ones.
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
 * Data binding for the view_card_favorite_teaser layout; the views are found by mapBindings in ViewCardFavoriteTeaserBindingImpl.
 */
public abstract class ViewCardFavoriteTeaserBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final InclArticleTeaserSmallBinding teaser;

  protected ViewCardFavoriteTeaserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider,
      InclArticleTeaserSmallBinding teaser) {
    // The favorite-teaser implementation passes 1, reserving one local field slot in the base.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.teaser = teaser;
  }

  @NonNull
  public static ViewCardFavoriteTeaserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Calls the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardFavoriteTeaserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A null root leaves the inflated view unattached; with a root and attachToRoot true, the view
    // is added to it.
    return ViewDataBinding.<ViewCardFavoriteTeaserBinding>inflateInternal(inflater, R.layout.view_card_favorite_teaser, root, attachToRoot, component);
  }

  public static ViewCardFavoriteTeaserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardFavoriteTeaserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from view_card_favorite_teaser.
    return (ViewCardFavoriteTeaserBinding) bind(component, view, R.layout.view_card_favorite_teaser);
  }
}
