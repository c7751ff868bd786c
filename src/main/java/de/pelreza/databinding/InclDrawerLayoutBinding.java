/*
 * Wraps the DrawerLayout root of incl_drawer_layout with plain view binding: inflate builds the
 * view tree, and bind checks the root and casts it to DrawerLayout.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import de.pelreza.R;

/**
 * View binding for incl_drawer_layout.xml.
 */
public final class InclDrawerLayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  private InclDrawerLayoutBinding(@NonNull DrawerLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InclDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InclDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attach set to false and added by hand, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.incl_drawer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InclDrawerLayoutBinding bind(@NonNull View rootView) {
    // The explicit check gives a named NullPointerException; a root that is not a DrawerLayout
    // fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new InclDrawerLayoutBinding((DrawerLayout) rootView);
  }
}
