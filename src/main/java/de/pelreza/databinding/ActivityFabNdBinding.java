/*
 * Holds typed references to the two views of a coordinator layout with a single floating action
 * button, so callers can reach them without looking up ids.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityFabNdBinding
  extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FloatingActionButton singleFab;

  /**
   * Subclasses pass in views that are already cast, and the observed-field count goes to
   * ViewDataBinding unchanged.
   */
  protected ActivityFabNdBinding(@NonNull final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount,
      @NonNull final CoordinatorLayout coordinator,
      @NonNull final FloatingActionButton singleFab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.singleFab = singleFab;
  }
}
