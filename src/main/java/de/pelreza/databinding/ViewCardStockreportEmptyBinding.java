/*
 * Wraps the root LinearLayout of view_card_stockreport_empty, which has no children looked up by
 * id. inflate builds it detached, adds it to parent on request and passes it to bind.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.pelreza.R;

/**
 * View binding for the view_card_stockreport_empty layout.
 */
public final class ViewCardStockreportEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewCardStockreportEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardStockreportEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_card_stockreport_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardStockreportEmptyBinding bind(@NonNull View rootView) {
    // A null root raises an exception naming rootView. A root that is not a LinearLayout fails the
    // cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewCardStockreportEmptyBinding((LinearLayout) rootView);
  }
}
