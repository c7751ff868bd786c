/*
 * View-binding holder for the teaser-list screen, whose root is a ConstraintLayout. bind looks up
 * each required child by ID in a fixed order and wraps the included error screen in its own
 * binding. It then either returns a fully populated instance or throws, naming the first ID it
 * could not find. The private constructor only stores references, so bind is the only way to
 * create one.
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
import de.pelreza.view.text.LabelView;

public final class FragmentArticleTeaserListContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentGenericErrorBinding errorScreen;

  @NonNull
  public final ConstraintLayout errorScreenWrapper;

  @NonNull
  public final ChipGroup filterChips;

  @NonNull
  public final LabelView noContent;

  @NonNull
  public final AppCompatSpinner order;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HorizontalScrollView scrollableView;

  private FragmentArticleTeaserListContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentGenericErrorBinding errorScreen,
      @NonNull ConstraintLayout errorScreenWrapper, @NonNull ChipGroup filterChips,
      @NonNull LabelView noContent, @NonNull AppCompatSpinner order,
      @NonNull RecyclerView recyclerView, @NonNull HorizontalScrollView scrollableView) {
    this.rootView = rootView;
    this.errorScreen = errorScreen;
    this.errorScreenWrapper = errorScreenWrapper;
    this.filterChips = filterChips;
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

  @NonNull
  public static FragmentArticleTeaserListContainerBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break out of the labeled block the
    // error message can name the missing view.
    int id;
    // Every failed lookup breaks out of this block. Reaching the code after it happens only
    // through a break, because the success path returns inside.
    missingId: {
      id = R.id.error_screen;
      View errorScreen = ViewBindings.findChildViewById(rootView, id);
      if (errorScreen == null) {
        break missingId;
      }
      // The included error-screen view is wrapped in its own binding class before the remaining
      // lookups run.
      FragmentGenericErrorBinding binding_errorScreen = FragmentGenericErrorBinding.bind(errorScreen);

      id = R.id.error_screen_wrapper;
      ConstraintLayout errorScreenWrapper = ViewBindings.findChildViewById(rootView, id);
      if (errorScreenWrapper == null) {
        break missingId;
      }

      id = R.id.filter_chips;
      ChipGroup filterChips = ViewBindings.findChildViewById(rootView, id);
      if (filterChips == null) {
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

      // The cast assumes the passed view is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException, after all the children were found.
      return new FragmentArticleTeaserListContainerBinding((ConstraintLayout) rootView, binding_errorScreen,
          errorScreenWrapper, filterChips, noContent, order, recyclerView, scrollableView);
    }
    // Turns the numeric ID into its resource name, such as one ending in :id/order when the
    // spinner is absent, so the exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
