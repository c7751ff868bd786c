/*
 * Declares the data-binding holder for the cash-reserve edit card. It keeps final references to
 * sixteen views: the type spinner, the amount field with its clear icon, the date row with its
 * picker icon, two dividers, and the cancel and save controls. The protected constructor sets each
 * field once, from views a subclass has already mapped, and passes its first three arguments
 * unchanged to ViewDataBinding.
 */
package de.pelreza.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import de.pelreza.view.text.LabelView;

public abstract class ViewCardPortfolioCashReserveEditBinding extends ViewDataBinding {
  @NonNull
  public final LabelView amountLabel;

  /**
   * The cancel control is a LabelView, not a Button, so callers get LabelView's API here, unlike
   * buttonSave.
   */
  @NonNull
  public final LabelView buttonCancel;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final EditText cash;

  @NonNull
  public final LabelView cashReserveDatetimeHeadline;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView imgChooseDate;

  @NonNull
  public final ImageView imgClearAmount;

  @NonNull
  public final ConstraintLayout totalPayoutLayout;

  @NonNull
  public final LabelView transactionDatetime;

  @NonNull
  public final AppCompatSpinner transactionType;

  @NonNull
  public final LabelView typeLabel;

  @NonNull
  public final ConstraintLayout typeLayout;

  /**
   * Parameters follow the alphabetical order of the fields, not the layout order. Several share a
   * type (LabelView, ConstraintLayout, View), so a subclass that swaps two of them still compiles
   * but binds the wrong view.
   */
  protected ViewCardPortfolioCashReserveEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LabelView amountLabel, LabelView buttonCancel, Button buttonSave,
      MaterialCardView card, EditText cash, LabelView cashReserveDatetimeHeadline,
      ConstraintLayout dateLayout, View divider1, View divider2, ImageView imgChooseDate,
      ImageView imgClearAmount, ConstraintLayout totalPayoutLayout, LabelView transactionDatetime,
      AppCompatSpinner transactionType, LabelView typeLabel, ConstraintLayout typeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountLabel = amountLabel;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.card = card;
    this.cash = cash;
    this.cashReserveDatetimeHeadline = cashReserveDatetimeHeadline;
    this.dateLayout = dateLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.imgChooseDate = imgChooseDate;
    this.imgClearAmount = imgClearAmount;
    this.totalPayoutLayout = totalPayoutLayout;
    this.transactionDatetime = transactionDatetime;
    this.transactionType = transactionType;
    this.typeLabel = typeLabel;
    this.typeLayout = typeLayout;
  }
}
