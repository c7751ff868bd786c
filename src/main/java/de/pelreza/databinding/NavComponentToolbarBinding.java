/*
 * Binds an already inflated toolbar layout, whose root is a CoordinatorLayout, to typed fields:
 * the progress bar, the Toolbar and the shadow FrameLayout. It offers no inflate method, so
 * callers must inflate or include the layout themselves and pass its root to bind. bind resolves
 * the three ids in order and throws for the first one it cannot find, or else returns an immutable
 * holder.
 */
package de.pelreza.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.pelreza.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public final class NavComponentToolbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SmoothProgressBar activityProgress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout toolbarShadow;

  private NavComponentToolbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SmoothProgressBar activityProgress, @NonNull Toolbar toolbar,
      @NonNull FrameLayout toolbarShadow) {
    this.rootView = rootView;
    this.activityProgress = activityProgress;
    this.toolbar = toolbar;
    this.toolbarShadow = toolbarShadow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavComponentToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // id is reassigned before each lookup, so when the block is left early it still holds the id
    // that failed. Example: if activity_progress is present but toolbar is not, id equals
    // R.id.toolbar when the exception is built.
    missingId: {
      id = R.id.activity_progress;
      SmoothProgressBar activityProgress = ViewBindings.findChildViewById(rootView, id);
      if (activityProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      FrameLayout toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only after all three children are found, so a root
      // of another type throws ClassCastException instead of the missing-view exception.
      return new NavComponentToolbarBinding((CoordinatorLayout) rootView, activityProgress, toolbar,
          toolbarShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
