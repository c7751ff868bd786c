/*
 * Declares the typed binding for view_card_favorite_quote. It exposes a plain divider View and
 * quote, the binding of an included layout, so callers reach the included views through quote.
 * inflate creates the layout by id and returns its concrete binding, and bind wraps an already
 * inflated view. The overloads without a component pass the default one on to the deprecated ones.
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
 * Data binding for the view_card_favorite_quote layout; the views are found by mapBindings in ViewCardFavoriteQuoteBindingImpl.
 */
public abstract class ViewCardFavoriteQuoteBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final InclQuoteBinding quote;

  protected ViewCardFavoriteQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider,
      InclQuoteBinding quote) {
    // The favorite-quote implementation passes a count of 1, so the base tracks one local field
    // slot.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.quote = quote;
  }

  @NonNull
  public static ViewCardFavoriteQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the global default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardFavoriteQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only shapes the layout parameters.
    return ViewDataBinding.<ViewCardFavoriteQuoteBinding>inflateInternal(inflater, R.layout.view_card_favorite_quote, root, attachToRoot, component);
  }

  public static ViewCardFavoriteQuoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardFavoriteQuoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of view_card_favorite_quote.
    return (ViewCardFavoriteQuoteBinding) bind(component, view, R.layout.view_card_favorite_quote);
  }
}
