/*
 * Provides static factories that inflate the user feature request layout through the data binding
 * library; it declares no view fields, so callers reach views only through the root.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

/**
 * Data binding for fragment_user_feature_request.xml: the views its callers use, found by id when the layout is bound.
 */
public abstract class FragmentUserFeatureRequestBinding extends ViewDataBinding {
  protected FragmentUserFeatureRequestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count is passed straight through; the subclass below passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentUserFeatureRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the library's default component; with attachToRoot true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserFeatureRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserFeatureRequestBinding>inflateInternal(inflater, R.layout.fragment_user_feature_request, root, attachToRoot, component);
  }
}
