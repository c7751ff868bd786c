/*
 * Binds a ConstraintLayout-rooted layout for a portfolio limits list, holding an error-view
 * switcher, an AppCompatSpinner, a SwipeRefreshLayout and a RecyclerView. bind finds the four
 * children by id in that order and throws NullPointerException naming the first one that is
 * absent. Otherwise it builds an instance whose public fields are all non-null, and getRoot hands
 * back the root.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.pelreza.R;
import de.pelreza.view.layout.GenericNetworkErrorViewSwitcher;

/**
 * Only bind can create instances; the final fields keep each binding fixed to the tree it
 * searched.
 */
public final class FragmentPortfolioLimitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GenericNetworkErrorViewSwitcher genericErrorViewSwitcher;

  @NonNull
  public final AppCompatSpinner order;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPortfolioLimitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull GenericNetworkErrorViewSwitcher genericErrorViewSwitcher,
      @NonNull AppCompatSpinner order, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.genericErrorViewSwitcher = genericErrorViewSwitcher;
    this.order = order;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout. The cast is made only after all four lookups succeed, so
   * a wrong root type with every child present ends in ClassCastException, not a missing-view
   * error.
   */
  @NonNull
  public static FragmentPortfolioLimitsBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    // id is updated before each lookup so that, on a break, it names the view that was not found;
    // for example, it holds R.id.order if the error switcher is present but the spinner is not.
    missingId: {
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

      return new FragmentPortfolioLimitsBinding((ConstraintLayout) rootView,
          genericErrorViewSwitcher, order, pullToRefresh, recyclerView);
    }
    // Turns the failing id into its resource name for the message, e.g. one ending in
    // id/recycler_view when the list view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
