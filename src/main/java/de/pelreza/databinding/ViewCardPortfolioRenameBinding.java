/*
 * Declares typed fields for the rename card's views, among them the name EditText, a clear icon
 * and the cancel and rename controls. It also declares static bind methods that wrap an already
 * inflated view in its binding.
 */
package de.pelreza.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

public abstract class ViewCardPortfolioRenameBinding extends ViewDataBinding {
  @NonNull
  public final LabelView buttonCancel;

  @NonNull
  public final Button buttonRename;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final EditText name;

  @NonNull
  public final LabelView nameLabel;

  @NonNull
  public final ConstraintLayout totalPayoutLayout;

  /**
   * Keeps the views handed over by the concrete binding; each is annotated as never null.
   */
  protected ViewCardPortfolioRenameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LabelView buttonCancel, Button buttonRename, MaterialCardView card,
      ImageView imgClear, EditText name, LabelView nameLabel, ConstraintLayout totalPayoutLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonRename = buttonRename;
    this.card = card;
    this.imgClear = imgClear;
    this.name = name;
    this.nameLabel = nameLabel;
    this.totalPayoutLayout = totalPayoutLayout;
  }

  /**
   * Binds with the library's default component.
   */
  @NonNull
  public static ViewCardPortfolioRenameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view is the root of an inflated view_card_portfolio_rename layout.
   */
  @Deprecated
  @NonNull
  public static ViewCardPortfolioRenameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCardPortfolioRenameBinding)bind(component, view, R.layout.view_card_portfolio_rename);
  }
}
