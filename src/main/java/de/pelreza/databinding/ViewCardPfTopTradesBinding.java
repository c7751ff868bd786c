/*
 * Declares the data-binding holder for the top-trades card, exposing its chart, chips, icons and
 * labels as final fields that a subclass constructor fills. The static inflate methods build the
 * layout through ViewDataBinding.inflateInternal and return the result typed as this class.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import de.pelreza.R;
import de.pelreza.view.chart.TwoValuesHorizontalBarChart;
import de.pelreza.view.text.LabelView;

public abstract class ViewCardPfTopTradesBinding extends ViewDataBinding {
  @NonNull
  public final TwoValuesHorizontalBarChart chart;

  @NonNull
  public final Chip chipWkn;

  @NonNull
  public final ChipGroup chips;

  @NonNull
  public final ConstraintLayout containerItem;

  @NonNull
  public final ImageView imageViewFire;

  @NonNull
  public final ImageView imageViewIce;

  @NonNull
  public final LabelView labelView;

  @NonNull
  public final LabelView labelView2;

  @NonNull
  public final LabelView name;

  /**
   * Protected, so only a subclass can create it. It passes _bindingComponent, _root and
   * _localFieldCount straight to ViewDataBinding and stores the nine views in the order given.
   */
  protected ViewCardPfTopTradesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TwoValuesHorizontalBarChart chart, Chip chipWkn, ChipGroup chips,
      ConstraintLayout containerItem, ImageView imageViewFire, ImageView imageViewIce,
      LabelView labelView, LabelView labelView2, LabelView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.chipWkn = chipWkn;
    this.chips = chips;
    this.containerItem = containerItem;
    this.imageViewFire = imageViewFire;
    this.imageViewIce = imageViewIce;
    this.labelView = labelView;
    this.labelView2 = labelView2;
    this.name = name;
  }

  @NonNull
  public static ViewCardPfTopTradesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, supplying the component registered as
    // DataBindingUtil's default, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardPfTopTradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attach false. The root gets no layout params from a parent
    // and stays detached until the caller adds it.
    return ViewDataBinding.<ViewCardPfTopTradesBinding>inflateInternal(inflater, R.layout.view_card_pf_top_trades, null, false, component);
  }
}
