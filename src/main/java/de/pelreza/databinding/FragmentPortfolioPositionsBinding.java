/*
 * Binds a ConstraintLayout-rooted portfolio positions layout with eight children: a ChipGroup, an
 * error-view switcher, an AppCompatSpinner, a SwipeRefreshLayout, a RecyclerView, a
 * NestedScrollableHost, a SwitchMaterial and a TextView. bind checks them by id in declaration
 * order and stops at the first absent view, throwing NullPointerException with its resource name.
 * When all eight are present, it passes them to the private constructor, so callers never see a
 * partly filled binding. getRoot returns the root view given to bind.
 */
package de.pelreza.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;

import de.pelreza.R;
import de.pelreza.view.component.NestedScrollableHost;
import de.pelreza.view.layout.GenericNetworkErrorViewSwitcher;

/**
 * Fixed after construction; holding a binding keeps its whole view tree reachable through these
 * fields.
 */
public final class FragmentPortfolioPositionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final NestedScrollableHost scrollableView;

  @NonNull
  public final SwitchMaterial switchToDetailedView;

  @NonNull
  public final TextView textView3;

  /**
   * Assigns the root and the eight views without checking them; bind is the only caller.
   */
  private FragmentPortfolioPositionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup filterChips,
      @NonNull GenericNetworkErrorViewSwitcher genericErrorViewSwitcher,
      @NonNull AppCompatSpinner order, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollableHost scrollableView,
      @NonNull SwitchMaterial switchToDetailedView, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.filterChips = filterChips;
    this.genericErrorViewSwitcher = genericErrorViewSwitcher;
    this.order = order;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.scrollableView = scrollableView;
    this.switchToDetailedView = switchToDetailedView;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is a ConstraintLayout with all eight ids somewhere below it.
   * findChildViewById does not search the root itself, and a root of another type fails only at
   * the final cast.
   */
  @NonNull
  public static FragmentPortfolioPositionsBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    // Each id assignment comes before its lookup, so on a break id still names the view that
    // failed. For example, it holds R.id.switchToDetailedView when every view except the switch is
    // present, after six successful lookups.
    missingId: {
      id = R.id.filter_chips;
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

      id = R.id.scrollable_view;
      NestedScrollableHost scrollableView = ViewBindings.findChildViewById(rootView, id);
      if (scrollableView == null) {
        break missingId;
      }

      id = R.id.switchToDetailedView;
      SwitchMaterial switchToDetailedView = ViewBindings.findChildViewById(rootView, id);
      if (switchToDetailedView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views.
      return new FragmentPortfolioPositionsBinding((ConstraintLayout) rootView, filterChips,
          genericErrorViewSwitcher, order, pullToRefresh, recyclerView, scrollableView,
          switchToDetailedView, textView3);
    }
    // getResourceName turns the id into a readable name for the message below, e.g. one ending in
    // id/textView3.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here stops construction, so no binding with null fields is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
