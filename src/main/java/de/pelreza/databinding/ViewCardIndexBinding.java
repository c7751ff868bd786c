/*
 * Exposes the views of the index card layout as final fields, set once by the generated subclass.
 * One of these fields is the binding of the header card layout included inside it. Callers create
 * an instance through inflate, which uses the default binding component unless one is passed.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import de.pelreza.R;

public abstract class ViewCardIndexBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout headerLayout;

  /**
   * Binding of the included header layout; the header's own views are reached through it rather
   * than directly from this class.
   */
  @NonNull
  public final ViewTopNewsHeaderCardBinding inclHeaderLayout;

  protected ViewCardIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardLayout, LinearLayout container, FrameLayout headerLayout,
      ViewTopNewsHeaderCardBinding inclHeaderLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.container = container;
    this.headerLayout = headerLayout;
    this.inclHeaderLayout = inclHeaderLayout;
  }

  @NonNull
  public static ViewCardIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCardIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_card_index and returns the concrete binding the data binding library
    // builds for it.
    return ViewDataBinding.<ViewCardIndexBinding>inflateInternal(inflater, R.layout.view_card_index, root, attachToRoot, component);
  }
}
