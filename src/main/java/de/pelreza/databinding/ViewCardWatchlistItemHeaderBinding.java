/*
 * Holds the eight LabelView references of the view_card_watchlist_item_header layout and inflates
 * that layout through two static factories. A subclass resolves the views and passes them to the
 * protected constructor, so each public final field is set exactly once. The three-argument
 * inflate supplies DataBindingUtil's default component and defers to the four-argument form.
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
import de.pelreza.view.text.LabelView;

public abstract class ViewCardWatchlistItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LabelView abs;

  @NonNull
  public final LabelView marketplace;

  @NonNull
  public final LabelView name;

  @NonNull
  public final LabelView pct;

  @NonNull
  public final LabelView price;

  @NonNull
  public final LabelView time;

  @NonNull
  public final LabelView unit;

  @NonNull
  public final LabelView wkn;

  /**
   * Parameters follow alphabetical field order, abs first and wkn last, and a subclass must match
   * that order when passing its views.
   */
  protected ViewCardWatchlistItemHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LabelView abs, LabelView marketplace, LabelView name, LabelView pct,
      LabelView price, LabelView time, LabelView unit, LabelView wkn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abs = abs;
    this.marketplace = marketplace;
    this.name = name;
    this.pct = pct;
    this.price = price;
    this.time = time;
    this.unit = unit;
    this.wkn = wkn;
  }

  @NonNull
  public static ViewCardWatchlistItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardWatchlistItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_card_watchlist_item_header and returns its binding, attached
    // to root only when attachToRoot is true.
    return ViewDataBinding.<ViewCardWatchlistItemHeaderBinding>inflateInternal(inflater, R.layout.view_card_watchlist_item_header, root, attachToRoot, component);
  }
}
