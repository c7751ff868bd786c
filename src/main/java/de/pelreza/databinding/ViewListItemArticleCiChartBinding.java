/*
 * Holds typed references to this chart list item's progress bar, chart, container and headline,
 * and offers static factories that either inflate the layout or attach to a view already inflated
 * from it. The short overloads fetch the default binding component and forward to the longer ones,
 * which pass the layout id to the library. The object returned is a concrete subclass, which
 * supplies the views through the constructor.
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
import de.pelreza.view.chart.ChartViewNG;
import de.pelreza.view.text.LabelView;

/**
 * Data binding for the view_list_item_article_ci_chart layout; the views are found by mapBindings in ViewListItemArticleCiChartBindingImpl.
 */
public abstract class ViewListItemArticleCiChartBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar cardLoadingIndicator;

  @NonNull
  public final ChartViewNG ciChart;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LabelView headline;

  /**
   * The local field count is handed to the base class for its observable-field bookkeeping, and
   * the views are stored as passed, so the non-null annotations hold only if every view was found.
   */
  protected ViewListItemArticleCiChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar cardLoadingIndicator,
      ChartViewNG ciChart,
      LinearLayout container,
      LabelView headline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLoadingIndicator = cardLoadingIndicator;
    this.ciChart = ciChart;
    this.container = container;
    this.headline = headline;
  }

  @NonNull
  public static ViewListItemArticleCiChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemArticleCiChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the library adds the inflated layout to root before binding it.
    return ViewDataBinding.<ViewListItemArticleCiChartBinding>inflateInternal(inflater, R.layout.view_list_item_article_ci_chart, root, attachToRoot, component);
  }

  public static ViewListItemArticleCiChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemArticleCiChartBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewListItemArticleCiChartBinding) bind(component, view, R.layout.view_list_item_article_ci_chart);
  }
}
