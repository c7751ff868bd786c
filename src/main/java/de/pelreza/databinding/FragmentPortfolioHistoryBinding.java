/*
 * Binds the portfolio history screen, whose ConstraintLayout root holds an error view switcher, an
 * empty-state label, an order spinner, a SwipeRefreshLayout and a RecyclerView. bind looks up all
 * five children by id in a fixed order and builds the binding only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first missing id. The private constructor
 * makes bind the sole way to create an instance.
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
import de.pelreza.view.text.LabelView;

public final class FragmentPortfolioHistoryBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GenericNetworkErrorViewSwitcher genericErrorViewSwitcher;

  @NonNull
  public final LabelView noContent;

  /**
   * The lookup in bind assigns to an AppCompatSpinner, so the layout must declare that class or a
   * subclass for this id.
   */
  @NonNull
  public final AppCompatSpinner order;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPortfolioHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull GenericNetworkErrorViewSwitcher genericErrorViewSwitcher,
      @NonNull LabelView noContent, @NonNull AppCompatSpinner order,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.genericErrorViewSwitcher = genericErrorViewSwitcher;
    this.noContent = noContent;
    this.order = order;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortfolioHistoryBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, which after a break names the missing view in the
    // exception.
    int id;
    missingId: {
      id = R.id.genericErrorViewSwitcher;
      GenericNetworkErrorViewSwitcher genericErrorViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (genericErrorViewSwitcher == null) {
        break missingId;
      }

      id = R.id.no_content;
      LabelView noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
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

      // Reached only when all five lookups returned non-null. The root cast fails with a
      // ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentPortfolioHistoryBinding((ConstraintLayout) rootView,
          genericErrorViewSwitcher, noContent, order, pullToRefresh, recyclerView);
    }
    // getResourceName converts the id into a readable name such as de.pelreza:id/order for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
