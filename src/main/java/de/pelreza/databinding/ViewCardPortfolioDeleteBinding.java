/*
 * Declares the typed view fields of the portfolio delete card as a data binding. The binding
 * itself is built from the layout resource through ViewDataBinding. Its bind methods delegate to
 * that lookup and cast the result to this type.
 */
package de.pelreza.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

public abstract class ViewCardPortfolioDeleteBinding extends ViewDataBinding {
  @NonNull
  public final LabelView buttonCancel;

  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final LabelView name;

  @NonNull
  public final ConstraintLayout totalPayoutLayout;

  @NonNull
  public final LabelView watchlistLabel;

  /**
   * Subclasses pass the views already resolved from the layout; the count of observed local fields
   * goes straight to ViewDataBinding.
   */
  protected ViewCardPortfolioDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelView buttonCancel, Button buttonDelete, MaterialCardView card, LabelView name,
      ConstraintLayout totalPayoutLayout, LabelView watchlistLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonDelete = buttonDelete;
    this.card = card;
    this.name = name;
    this.totalPayoutLayout = totalPayoutLayout;
    this.watchlistLabel = watchlistLabel;
  }

  /**
   * Uses the app-wide default binding component, so callers need not supply one.
   */
  public static ViewCardPortfolioDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardPortfolioDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast; a view not inflated from this layout makes the lookup yield a binding of
    // another type or fail.
    return (ViewCardPortfolioDeleteBinding)bind(component, view, R.layout.view_card_portfolio_delete);
  }
}
