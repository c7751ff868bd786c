/*
 * Holds typed references to every view of the view_card_watchlist_item_details layout. These
 * include four nested bindings for included separator layouts, and the class offers static inflate
 * factories. A subclass resolves the views and passes them in parameter order into the protected
 * constructor, after which each public final field is fixed. No data variables are declared here,
 * so callers write values into the exposed views themselves.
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

public abstract class ViewCardWatchlistItemDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LabelView ask;

  @NonNull
  public final LabelView bid;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final LabelView extributor;

  /**
   * Each of these four fields refers to a separate instance of the same separator binding type,
   * one for each include site in the layout.
   */
  @NonNull
  public final SepHorizontalLightBinding include11;

  @NonNull
  public final SepHorizontalLightBinding include13;

  @NonNull
  public final SepHorizontalLightBinding include14;

  @NonNull
  public final SepHorizontalLightBinding include19;

  @NonNull
  public final LabelView labelView;

  @NonNull
  public final LabelView labelView10;

  @NonNull
  public final LabelView labelView3;

  @NonNull
  public final LabelView labelView4;

  @NonNull
  public final LabelView labelView9;

  /**
   * A ConstraintLayout that the subclass resolves from slot 1, the container of the four separator
   * includes.
   */
  @NonNull
  public final ConstraintLayout linearLayout7;

  @NonNull
  public final LabelView lowerLimit;

  /**
   * The only plain TextView among the fields; the others are LabelView, ConstraintLayout or nested
   * bindings.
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
  public final LabelView unitUpperLimit;

  @NonNull
  public final LabelView upperLimit;

  /**
   * Parameters arrive in character-sorted field order, not layout order. For example,
   * constraintLayout10 precedes constraintLayout3, and labelView10 precedes labelView3. A subclass
   * must match this sequence exactly when passing its resolved views.
   */
  protected ViewCardWatchlistItemDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LabelView ask, LabelView bid, ConstraintLayout constraintLayout10,
      ConstraintLayout constraintLayout11, ConstraintLayout constraintLayout3,
      ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, LabelView extributor,
      SepHorizontalLightBinding include11, SepHorizontalLightBinding include13,
      SepHorizontalLightBinding include14, SepHorizontalLightBinding include19, LabelView labelView,
      LabelView labelView10, LabelView labelView3, LabelView labelView4, LabelView labelView9,
      ConstraintLayout linearLayout7, LabelView lowerLimit, TextView sectionTitle,
      LabelView unitAsk, LabelView unitBid, LabelView unitLowerLimit, LabelView unitUpperLimit,
      LabelView upperLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ask = ask;
    this.bid = bid;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.extributor = extributor;
    this.include11 = include11;
    this.include13 = include13;
    this.include14 = include14;
    this.include19 = include19;
    this.labelView = labelView;
    this.labelView10 = labelView10;
    this.labelView3 = labelView3;
    this.labelView4 = labelView4;
    this.labelView9 = labelView9;
    this.linearLayout7 = linearLayout7;
    this.lowerLimit = lowerLimit;
    this.sectionTitle = sectionTitle;
    this.unitAsk = unitAsk;
    this.unitBid = unitBid;
    this.unitLowerLimit = unitLowerLimit;
    this.unitUpperLimit = unitUpperLimit;
    this.upperLimit = upperLimit;
  }

  /**
   * Delegates with DataBindingUtil's default component, which may be null.
   */
  @NonNull
  public static ViewCardWatchlistItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardWatchlistItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the details layout, attaches it to root only when attachToRoot is
    // true, and returns the binding cast to this type.
    return ViewDataBinding.<ViewCardWatchlistItemDetailsBinding>inflateInternal(inflater, R.layout.view_card_watchlist_item_details, root, attachToRoot, component);
  }
}
