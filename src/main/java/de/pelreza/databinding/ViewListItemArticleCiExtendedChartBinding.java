/*
 * Holds typed references to the extended chart item's progress bar, chart, container and headline,
 * and offers factories that inflate the layout or attach to a view already inflated from it. The
 * short overloads fetch the default binding component and forward to the longer ones, which give
 * the layout id to the library. The library returns a concrete subclass, which supplies these
 * views through the constructor.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;
import de.pelreza.view.chart.ExtendedChartView;
import de.pelreza.view.text.LabelView;

/**
 * Data binding for the view_list_item_article_ci_extended_chart layout; the views are found by mapBindings in ViewListItemArticleCiExtendedChartBindingImpl.
 */
public abstract class ViewListItemArticleCiExtendedChartBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar cardLoadingIndicator;

  @NonNull
  public final ExtendedChartView ciChart;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LabelView headline;

  /**
   * The base class takes the local field count for its observable-field listeners, and each view
   * is stored as passed, so the non-null markers are true only if all four were found.
   */
  protected ViewListItemArticleCiExtendedChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar cardLoadingIndicator,
      ExtendedChartView ciChart,
      LinearLayout container,
      LabelView headline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLoadingIndicator = cardLoadingIndicator;
    this.ciChart = ciChart;
    this.container = container;
    this.headline = headline;
  }

  @NonNull
  public static ViewListItemArticleCiExtendedChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemArticleCiExtendedChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListItemArticleCiExtendedChartBinding>inflateInternal(inflater, R.layout.view_list_item_article_ci_extended_chart, root, attachToRoot, component);
  }

  public static ViewListItemArticleCiExtendedChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemArticleCiExtendedChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of this layout, since the layout id passed here decides which
    // binding is built.
    return (ViewListItemArticleCiExtendedChartBinding) bind(component, view, R.layout.view_list_item_article_ci_extended_chart);
  }
}
