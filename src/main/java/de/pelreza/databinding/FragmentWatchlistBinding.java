/*
 * Holds thirteen views of the watchlist layout: five TextViews, four LinearLayouts, two
 * ImageViews, a ListView and a SwipeRefreshLayout, each kept in a final field assigned once in the
 * constructor. Static factories inflate the layout through the data binding library, whose
 * inflateInternal creates the concrete binding that supplies these views.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.pelreza.R;

/**
 * Data binding for fragment_watchlist.xml: the views its callers use, found by id when the layout is bound.
 */
public abstract class FragmentWatchlistBinding extends ViewDataBinding {
  @NonNull
  public final TextView askbid;

  @NonNull
  public final LinearLayout btnSelect;

  @NonNull
  public final LinearLayout btnSort;

  @NonNull
  public final TextView dropDownLabel;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView imgCollapse;

  @NonNull
  public final ImageView imgSort;

  @NonNull
  public final TextView limits;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView news;

  @NonNull
  public final LinearLayout options;

  @NonNull
  public final TextView performance;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  protected FragmentWatchlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView askbid,
      LinearLayout btnSelect,
      LinearLayout btnSort,
      TextView dropDownLabel,
      LinearLayout header,
      ImageView imgCollapse,
      ImageView imgSort,
      TextView limits,
      ListView list,
      TextView news,
      LinearLayout options,
      TextView performance,
      SwipeRefreshLayout pullToRefresh) {
    // The superclass receives the local field count before any view field is set. The views arrive
    // in alphabetical order of their field names, so a caller that swaps two of the same type,
    // such as btnSelect and btnSort, would still compile yet bind the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.askbid = askbid;
    this.btnSelect = btnSelect;
    this.btnSort = btnSort;
    this.dropDownLabel = dropDownLabel;
    this.header = header;
    this.imgCollapse = imgCollapse;
    this.imgSort = imgSort;
    this.limits = limits;
    this.list = list;
    this.news = news;
    this.options = options;
    this.performance = performance;
    this.pullToRefresh = pullToRefresh;
  }

  @NonNull
  public static FragmentWatchlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the global default component from DataBindingUtil; with attachToRoot true the view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWatchlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout resource id, passing the component on to the created binding.
    return ViewDataBinding.<FragmentWatchlistBinding>inflateInternal(inflater, R.layout.fragment_watchlist, root, attachToRoot, component);
  }
}
