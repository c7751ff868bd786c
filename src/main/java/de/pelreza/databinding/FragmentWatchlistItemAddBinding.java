/*
 * Abstract data binding for the add-item watchlist layout. It exposes a ComposeView banner host,
 * the LinearLayout container and two nested bindings for the included quote header and input card
 * layouts. The concrete subclass fills these fields from its mapped slots and keeps the nested
 * bindings in step with its own state.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

/**
 * Data binding for fragment_watchlist_item_add.xml: the views its callers use, found by id when the layout is bound.
 */
public abstract class FragmentWatchlistItemAddBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView bannerContainer;

  @NonNull
  public final LinearLayout container;

  /**
   * This is the binding of the included header layout, not a plain view, so it carries its own
   * pending state.
   */
  @NonNull
  public final InclQuoteBinding headerCardLayout;

  /**
   * This is the nested binding of the included input card layout; changes reach it through the
   * parent's invalidate and execute calls.
   */
  @NonNull
  public final ViewCardWatchlistItemAddInputBinding inputCardLayout;

  /**
   * The four views and bindings must be given in this parameter order by the subclass; each is
   * stored as a final field.
   */
  protected FragmentWatchlistItemAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView bannerContainer,
      LinearLayout container,
      InclQuoteBinding headerCardLayout,
      ViewCardWatchlistItemAddInputBinding inputCardLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.container = container;
    this.headerCardLayout = headerCardLayout;
    this.inputCardLayout = inputCardLayout;
  }

  @NonNull
  public static FragmentWatchlistItemAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatchlistItemAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentWatchlistItemAddBinding>inflateInternal(inflater, R.layout.fragment_watchlist_item_add, root, attachToRoot, component);
  }
}
