/*
 * Binds the top-trades portfolio screen's views to typed fields without any binding expressions.
 * bind takes an already inflated root and looks up nine required child views by id in a fixed
 * order. Once all nine are found, it hands them to the private constructor. The first id that
 * resolves to no view stops the lookup and is reported by its resource name in a
 * NullPointerException, so a caller gets either a fully populated binding or none. Every field is
 * final and set once, so the binding holds no further state.
 */
package de.pelreza.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import de.pelreza.R;
import de.pelreza.view.component.NestedScrollableHost;
import de.pelreza.view.container.NestedScrollCoordinatorLayout;
import de.pelreza.view.layout.GenericNetworkErrorViewSwitcher;
import de.pelreza.view.text.LabelView;

public final class FragmentPortfolioTopTradesBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns it, and it is not one of
   * the looked-up children.
   */
  private final ConstraintLayout rootView;

  public final ChipGroup filterChips;

  public final GenericNetworkErrorViewSwitcher genericErrorViewSwitcher;

  public final ImageView infoIcon;

  public final LabelView noContentLabel;

  public final AppCompatSpinner order;

  public final SwipeRefreshLayout pullToRefresh;

  public final RecyclerView recyclerView;

  public final NestedScrollCoordinatorLayout scrollCoordinatorLayout;

  public final NestedScrollableHost scrollableView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentPortfolioTopTradesBinding(ConstraintLayout rootView, ChipGroup filterChips,
      GenericNetworkErrorViewSwitcher genericErrorViewSwitcher, ImageView infoIcon,
      LabelView noContentLabel, AppCompatSpinner order, SwipeRefreshLayout pullToRefresh,
      RecyclerView recyclerView, NestedScrollCoordinatorLayout scrollCoordinatorLayout,
      NestedScrollableHost scrollableView) {
    this.rootView = rootView;
    this.filterChips = filterChips;
    this.genericErrorViewSwitcher = genericErrorViewSwitcher;
    this.infoIcon = infoIcon;
    this.noContentLabel = noContentLabel;
    this.order = order;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.scrollCoordinatorLayout = scrollCoordinatorLayout;
    this.scrollableView = scrollableView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout, because the cast before the return throws
   * ClassCastException otherwise, and every id below must resolve to a view beneath it.
   */
  public static FragmentPortfolioTopTradesBinding bind(View rootView) {
    // Holds the id currently being looked up, so that after a break it still names the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, landing on the
    // error path below; for example, if filter_chips is found but genericErrorViewSwitcher is not,
    // id stays at R.id.genericErrorViewSwitcher and that name appears in the message.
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

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.noContentLabel;
      LabelView noContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (noContentLabel == null) {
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

      id = R.id.scrollCoordinatorLayout;
      NestedScrollCoordinatorLayout scrollCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.scrollable_view;
      NestedScrollableHost scrollableView = ViewBindings.findChildViewById(rootView, id);
      if (scrollableView == null) {
        break missingId;
      }

      return new FragmentPortfolioTopTradesBinding((ConstraintLayout) rootView, filterChips,
          genericErrorViewSwitcher, infoIcon, noContentLabel, order, pullToRefresh, recyclerView,
          scrollCoordinatorLayout, scrollableView);
    }
    // Turns the numeric id into its full resource name for a readable message; this local can
    // share the block label's name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
