/*
 * Declares typed handles for a card that shows a portfolio item's figures: labels such as bid,
 * ask, buy price, limits, percentages and profit or loss, their unit labels, heading labels, the
 * constraint layouts that group them, and nine included separator bindings. The constructor stores
 * each reference a concrete subclass passes in as a final public field, and callers read those
 * fields directly. The two static inflate methods are the entry point: they inflate the card's
 * layout resource and return the binding. The shorter form fills in the default binding component.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

/**
 * Abstract: instances come from inflate, which lets the data binding library supply the concrete
 * class for this layout.
 */
public abstract class ViewCardPortfolioItemDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LabelView ask;

  @NonNull
  public final LabelView bid;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final LabelView extributor;

  /**
   * Each include field is itself a binding for an included separator layout, so that layout's
   * views are reached through it rather than cast from the card's root.
   */
  @NonNull
  public final SepHorizontalLightBinding include11;

  @NonNull
  public final SepHorizontalLightBinding include12;

  @NonNull
  public final SepHorizontalLightBinding include13;

  @NonNull
  public final SepHorizontalLightBinding include14;

  @NonNull
  public final SepHorizontalLightBinding include15;

  @NonNull
  public final SepHorizontalLightBinding include16;

  @NonNull
  public final SepHorizontalLightBinding include17;

  @NonNull
  public final SepHorizontalLightBinding include18;

  @NonNull
  public final SepHorizontalLightBinding include19;

  @NonNull
  public final LabelView labelView;

  @NonNull
  public final LabelView labelView10;

  @NonNull
  public final LabelView labelView2;

  @NonNull
  public final LabelView labelView3;

  @NonNull
  public final LabelView labelView4;

  @NonNull
  public final LabelView labelView5;

  @NonNull
  public final LabelView labelView6;

  @NonNull
  public final LabelView labelView7;

  @NonNull
  public final LabelView labelView8;

  @NonNull
  public final LabelView labelView9;

  /**
   * Typed as ConstraintLayout, so code using it gets ConstraintLayout behaviour and must not cast
   * it to a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout linearLayout7;

  @NonNull
  public final LabelView lowerLimit;

  @NonNull
  public final LabelView numberShares;

  @NonNull
  public final LabelView pctToday;

  @NonNull
  public final LabelView pctTotal;

  @NonNull
  public final LabelView priceBuy;

  @NonNull
  public final LabelView priceValue;

  @NonNull
  public final LabelView profitLoss;

  @NonNull
  public final LabelView profitLossPotential;

  /**
   * The only plain TextView among the fields; the other text fields are LabelView, so
   * LabelView-specific calls will not compile on this one.
   */
  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final LabelView unitAsk;

  @NonNull
  public final LabelView unitBid;

  @NonNull
  public final LabelView unitLowerLimit;

  @NonNull
  public final LabelView unitNumberShares;

  @NonNull
  public final LabelView unitPriceBuy;

  @NonNull
  public final LabelView unitPriceValue;

  @NonNull
  public final LabelView unitProfitLoss;

  @NonNull
  public final LabelView unitProfitLossPotential;

  @NonNull
  public final LabelView unitUpperLimit;

  @NonNull
  public final LabelView upperLimit;

  /**
   * value and valueBuy close the list because fields and parameters are ordered by name character
   * by character.
   */
  @NonNull
  public final LabelView value;

  @NonNull
  public final LabelView valueBuy;

  /**
   * The parameter order is the same character order as the fields. For example, constraintLayout10
   * and constraintLayout11 come before constraintLayout2 because '1' sorts before '2', and
   * labelView10 comes before labelView2 for the same reason. More than forty parameters are
   * LabelView, so a subclass that swaps two of them compiles but shows each figure in the other's
   * label.
   */
  protected ViewCardPortfolioItemDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LabelView ask, LabelView bid, ConstraintLayout constraintLayout10,
      ConstraintLayout constraintLayout11, ConstraintLayout constraintLayout2,
      ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4,
      ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6,
      ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8,
      ConstraintLayout constraintLayout9, LabelView extributor,
      SepHorizontalLightBinding include11, SepHorizontalLightBinding include12,
      SepHorizontalLightBinding include13, SepHorizontalLightBinding include14,
      SepHorizontalLightBinding include15, SepHorizontalLightBinding include16,
      SepHorizontalLightBinding include17, SepHorizontalLightBinding include18,
      SepHorizontalLightBinding include19, LabelView labelView, LabelView labelView10,
      LabelView labelView2, LabelView labelView3, LabelView labelView4, LabelView labelView5,
      LabelView labelView6, LabelView labelView7, LabelView labelView8, LabelView labelView9,
      ConstraintLayout linearLayout7, LabelView lowerLimit, LabelView numberShares,
      LabelView pctToday, LabelView pctTotal, LabelView priceBuy, LabelView priceValue,
      LabelView profitLoss, LabelView profitLossPotential, TextView sectionTitle,
      LabelView unitAsk, LabelView unitBid, LabelView unitLowerLimit, LabelView unitNumberShares,
      LabelView unitPriceBuy, LabelView unitPriceValue, LabelView unitProfitLoss,
      LabelView unitProfitLossPotential, LabelView unitUpperLimit, LabelView upperLimit,
      LabelView value, LabelView valueBuy) {
    // Passes the component, the root and the count of observable local fields to ViewDataBinding
    // before any field is set, as Java requires for a super call.
    super(_bindingComponent, _root, _localFieldCount);
    this.ask = ask;
    this.bid = bid;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.extributor = extributor;
    this.include11 = include11;
    this.include12 = include12;
    this.include13 = include13;
    this.include14 = include14;
    this.include15 = include15;
    this.include16 = include16;
    this.include17 = include17;
    this.include18 = include18;
    this.include19 = include19;
    this.labelView = labelView;
    this.labelView10 = labelView10;
    this.labelView2 = labelView2;
    this.labelView3 = labelView3;
    this.labelView4 = labelView4;
    this.labelView5 = labelView5;
    this.labelView6 = labelView6;
    this.labelView7 = labelView7;
    this.labelView8 = labelView8;
    this.labelView9 = labelView9;
    this.linearLayout7 = linearLayout7;
    this.lowerLimit = lowerLimit;
    this.numberShares = numberShares;
    this.pctToday = pctToday;
    this.pctTotal = pctTotal;
    this.priceBuy = priceBuy;
    this.priceValue = priceValue;
    this.profitLoss = profitLoss;
    this.profitLossPotential = profitLossPotential;
    this.sectionTitle = sectionTitle;
    this.unitAsk = unitAsk;
    this.unitBid = unitBid;
    this.unitLowerLimit = unitLowerLimit;
    this.unitNumberShares = unitNumberShares;
    this.unitPriceBuy = unitPriceBuy;
    this.unitPriceValue = unitPriceValue;
    this.unitProfitLoss = unitProfitLoss;
    this.unitProfitLossPotential = unitProfitLossPotential;
    this.unitUpperLimit = unitUpperLimit;
    this.upperLimit = upperLimit;
    this.value = value;
    this.valueBuy = valueBuy;
  }

  /**
   * Uses the process-wide default component from DataBindingUtil, which is null unless one has
   * been set, and delegates to the four-argument form.
   */
  @NonNull
  public static ViewCardPortfolioItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is forwarded to inflation, so any binding adapters it supplies apply to the
   * inflated views.
   */
  @NonNull
  @Deprecated
  public static ViewCardPortfolioItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_card_portfolio_item_details. When attachToRoot is true the card is
    // added to root; when it is false, root only supplies layout parameters; a null root gives the
    // card no parent. The result is returned as this type, so the layout must map to a subclass of
    // it.
    return ViewDataBinding.<ViewCardPortfolioItemDetailsBinding>inflateInternal(inflater, R.layout.view_card_portfolio_item_details, root, attachToRoot, component);
  }
}
