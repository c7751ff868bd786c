/*
 * Abstract data-binding type for the two_values_horizontal_bar_chart layout. It exposes a left
 * label, a right label and a LinearProgressIndicator between them. The subclass constructor
 * supplies these through the protected constructor, and they never change after that. Both inflate
 * overloads create the layout with no parent and never attach it, so the caller must add getRoot
 * to a container and set its layout params.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

public abstract class TwoValuesHorizontalBarChartBinding extends ViewDataBinding {
  @NonNull
  public final LabelView leftValueLabelView;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final LabelView rightValueLabelView;

  protected TwoValuesHorizontalBarChartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LabelView leftValueLabelView,
      LinearProgressIndicator progressIndicator, LabelView rightValueLabelView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The three views are assigned once here and never replaced, so callers can cache them.
    this.leftValueLabelView = leftValueLabelView;
    this.progressIndicator = progressIndicator;
    this.rightValueLabelView = rightValueLabelView;
  }

  @NonNull
  public static TwoValuesHorizontalBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    // The shorter overload fills in DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static TwoValuesHorizontalBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null for the parent and false for attach means the root gets no layout params from a
    // parent. The caller must add the view to a container before it is shown.
    return ViewDataBinding.<TwoValuesHorizontalBarChartBinding>inflateInternal(inflater, de.pelreza.R.layout.two_values_horizontal_bar_chart, null, false, component);
  }
}
