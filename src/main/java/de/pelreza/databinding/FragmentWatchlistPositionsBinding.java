/*
 * View binding for the watchlist positions layout: bind looks up six required child views by id
 * and wraps them with the LinearLayout root. The two inflate overloads inflate the layout without
 * attaching it, optionally add it to the parent themselves, then call bind. Any id that is not
 * found ends binding with an exception naming that resource, so the fields are never null once an
 * instance exists.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import de.pelreza.R;
import de.pelreza.view.layout.GenericNetworkErrorViewSwitcher;

/**
 * View binding for fragment_watchlist_positions.xml.
 */
public final class FragmentWatchlistPositionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup filterChips;

  @NonNull
  public final GenericNetworkErrorViewSwitcher genericErrorViewSwitcher;

  @NonNull
  public final AppCompatSpinner order;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchCompat switchToDetailedView;

  /**
   * Only bind calls this, after each view has been checked for null.
   */
  private FragmentWatchlistPositionsBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup filterChips, @NonNull GenericNetworkErrorViewSwitcher genericErrorViewSwitcher, @NonNull AppCompatSpinner order, @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RecyclerView recyclerView, @NonNull SwitchCompat switchToDetailedView) {
    this.rootView = rootView;
    this.filterChips = filterChips;
    this.genericErrorViewSwitcher = genericErrorViewSwitcher;
    this.order = order;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.switchToDetailedView = switchToDetailedView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchlistPositionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchlistPositionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and added separately, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_watchlist_positions, parent, false);
    if (attachToParent) {
      // The parent must not be null when attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchlistPositionsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this fixed order; id always holds the last id tried, so a break reports
    // the first missing view.
    missingId: {
      id = R.id.filter_chips;
      // findChildViewById searches the root's children; a view of the wrong type would fail on the
      // implicit cast rather than return null.
      ChipGroup filterChips = ViewBindings.findChildViewById(rootView, id);
      if (filterChips == null) {
        break missingId;
      }

      id = R.id.genericErrorViewSwitcher;
      GenericNetworkErrorViewSwitcher genericErrorViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (genericErrorViewSwitcher == null) {
        break missingId;
      }

      id = R.id.order;
      AppCompatSpinner order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switchToDetailedView;
      SwitchCompat switchToDetailedView = ViewBindings.findChildViewById(rootView, id);
      if (switchToDetailedView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws.
      return new FragmentWatchlistPositionsBinding((LinearLayout) rootView, filterChips, genericErrorViewSwitcher, order, pullToRefresh, recyclerView, switchToDetailedView);
    }
    // Reached only by a break; turns the failed id into its resource name for the message, for
    // example the name of R.id.order if the spinner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
