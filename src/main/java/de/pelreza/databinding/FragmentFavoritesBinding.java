/*
 * Declares the typed holder for the favorites layout: a list under a pull-to-refresh wrapper, an
 * empty-state container, a floating action button and an included toolbar with its own binding.
 * Subclasses supply the resolved views through the protected constructor. inflate resolves the
 * layout resource through the data-binding runtime.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.pelreza.R;

public abstract class FragmentFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FloatingActionButton singleFab;

  /**
   * The included toolbar is held as a nested binding, so its views are reached through statusBar
   * rather than directly.
   */
  @NonNull
  public final NavComponentToolbarBinding statusBar;

  protected FragmentFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, LinearLayout empty, SwipeRefreshLayout pullToRefresh,
      RecyclerView recyclerView, FloatingActionButton singleFab,
      NavComponentToolbarBinding statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.empty = empty;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.singleFab = singleFab;
    this.statusBar = statusBar;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This form takes an explicit component; the three-argument form above passes the default one.
    return ViewDataBinding.<FragmentFavoritesBinding>inflateInternal(inflater, R.layout.fragment_favorites, root, attachToRoot, component);
  }
}
