/*
 * Declares typed fields for the performance quote card, a horizontal bar chart from MPAndroidChart
 * plus a section title, and the factories that inflate R.layout.view_card_performance_quote
 * through the data binding library.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.HorizontalBarChart;

import de.pelreza.R;

public abstract class ViewCardPerformanceQuoteBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalBarChart performanceChart;

  @NonNull
  public final TextView sectionTitle;

  /**
   * Subclasses pass their views and the count of observable fields they track; the fields are
   * final, so a binding stays tied to one view tree.
   */
  protected ViewCardPerformanceQuoteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HorizontalBarChart performanceChart, TextView sectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.performanceChart = performanceChart;
    this.sectionTitle = sectionTitle;
  }

  @NonNull
  public static ViewCardPerformanceQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes the binding component explicitly; the three-argument form calls
   * it with DataBindingUtil's default.
   */
  @NonNull
  @Deprecated
  public static ViewCardPerformanceQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCardPerformanceQuoteBinding>inflateInternal(inflater, R.layout.view_card_performance_quote, root, attachToRoot, component);
  }
}
