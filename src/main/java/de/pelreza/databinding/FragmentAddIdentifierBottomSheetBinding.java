/*
 * Exposes the views of the add-identifier bottom sheet as final fields. These are the
 * favoritesAdd, favoritesRemove and headlineRemove texts, a progress bar, and two parallel groups,
 * portfolio and watchlist. Each group has a LinearLayout container, an arrow image and a
 * RecyclerView list. Callers get an instance through inflate, and the subclass constructor fills
 * all ten fields once.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.pelreza.R;

/**
 * Data binding for fragment_add_identifier_bottom_sheet.xml: the views its callers use, found by id when the layout is bound.
 */
public abstract class FragmentAddIdentifierBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView favoritesAdd;

  @NonNull
  public final TextView favoritesRemove;

  @NonNull
  public final TextView headlineRemove;

  @NonNull
  public final LinearLayout portfolio;

  @NonNull
  public final ImageView portfolioArrow;

  @NonNull
  public final RecyclerView portfolioList;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout watchlist;

  @NonNull
  public final ImageView watchlistArrow;

  @NonNull
  public final RecyclerView watchlistList;

  /**
   * Takes the ten views in alphabetical parameter order, and the subclass must pass them in
   * exactly that order. The base class keeps the root and the field count.
   */
  protected FragmentAddIdentifierBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView favoritesAdd,
      TextView favoritesRemove,
      TextView headlineRemove,
      LinearLayout portfolio,
      ImageView portfolioArrow,
      RecyclerView portfolioList,
      ProgressBar progress,
      LinearLayout watchlist,
      ImageView watchlistArrow,
      RecyclerView watchlistList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoritesAdd = favoritesAdd;
    this.favoritesRemove = favoritesRemove;
    this.headlineRemove = headlineRemove;
    this.portfolio = portfolio;
    this.portfolioArrow = portfolioArrow;
    this.portfolioList = portfolioList;
    this.progress = progress;
    this.watchlist = watchlist;
    this.watchlistArrow = watchlistArrow;
    this.watchlistList = watchlistList;
  }

  @NonNull
  public static FragmentAddIdentifierBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddIdentifierBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the bottom-sheet layout into root, attaching it only when attachToRoot is true, and
    // returns the binding as this type.
    return ViewDataBinding.<FragmentAddIdentifierBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_add_identifier_bottom_sheet, root, attachToRoot, component);
  }
}
