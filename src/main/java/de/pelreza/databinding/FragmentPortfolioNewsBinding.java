/*
 * Binds a ConstraintLayout-rooted layout for a portfolio news list, holding a ChipGroup, an
 * error-view switcher, a LabelView, an AppCompatSpinner, a RecyclerView and a
 * HorizontalScrollView. bind looks these six children up by id under the root in a fixed order. It
 * either builds an instance with every field set or throws NullPointerException naming the first
 * absent view. getRoot returns the root it was given.
 */
package de.pelreza.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import de.pelreza.R;
import de.pelreza.view.layout.GenericNetworkErrorViewSwitcher;
import de.pelreza.view.text.LabelView;

/**
 * Instances exist only through bind, and each final field refers to a view in the tree that bind
 * searched.
 */
public final class FragmentPortfolioNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup filterChips;

  @NonNull
  public final GenericNetworkErrorViewSwitcher genericErrorViewSwitcher;

  @NonNull
  public final LabelView noContent;

  @NonNull
  public final AppCompatSpinner order;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HorizontalScrollView scrollableView;

  /**
   * Plain assignment, with no lookup or checking; bind has already ensured that none of the
   * arguments is null.
   */
  private FragmentPortfolioNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup filterChips,
      @NonNull GenericNetworkErrorViewSwitcher genericErrorViewSwitcher,
      @NonNull LabelView noContent, @NonNull AppCompatSpinner order,
      @NonNull RecyclerView recyclerView, @NonNull HorizontalScrollView scrollableView) {
    this.rootView = rootView;
    this.filterChips = filterChips;
    this.genericErrorViewSwitcher = genericErrorViewSwitcher;
    this.noContent = noContent;
    this.order = order;
    this.recyclerView = recyclerView;
    this.scrollableView = scrollableView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * findChildViewById searches beneath rootView, so the root itself is never matched even if it
   * carries one of these ids. rootView must also be a ConstraintLayout for the final cast to
   * succeed.
   */
  @NonNull
  public static FragmentPortfolioNewsBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    // Before each lookup, id takes the next view's id, so when a lookup fails and the block is
    // left, id still identifies that view. For example, a layout lacking no_content breaks on the
    // third step with id equal to R.id.no_content.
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollable_view;
      HorizontalScrollView scrollableView = ViewBindings.findChildViewById(rootView, id);
      if (scrollableView == null) {
        break missingId;
      }

      // All six views were found. Only now is the root cast, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-view error.
      return new FragmentPortfolioNewsBinding((ConstraintLayout) rootView, filterChips,
          genericErrorViewSwitcher, noContent, order, recyclerView, scrollableView);
    }
    // Using the resource name of the failing id keeps the error readable, e.g. a name ending in
    // id/scrollable_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
