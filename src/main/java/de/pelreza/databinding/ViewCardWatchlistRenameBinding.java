/*
 * Abstract data-binding base that exposes the seven views of the watchlist rename card as public
 * final fields. A subclass passes the views into the constructor, so the fields are fixed once the
 * object is built. No inflate method is declared here, so instances come only from subclasses.
 */
package de.pelreza.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.pelreza.view.text.LabelView;

public abstract class ViewCardWatchlistRenameBinding extends ViewDataBinding {
  @NonNull
  public final LabelView buttonCancel;

  @NonNull
  public final Button buttonRename;

  @NonNull
  public final androidx.cardview.widget.CardView card;

  @NonNull
  public final ImageView clearNameImageView;

  @NonNull
  public final EditText name;

  @NonNull
  public final LabelView nameLabel;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout totalPayoutLayout;

  /**
   * _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding. The remaining
   * arguments are stored in the field of the same name.
   */
  protected ViewCardWatchlistRenameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LabelView buttonCancel, Button buttonRename,
      androidx.cardview.widget.CardView card, ImageView clearNameImageView, EditText name,
      LabelView nameLabel, androidx.constraintlayout.widget.ConstraintLayout totalPayoutLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonRename = buttonRename;
    this.card = card;
    this.clearNameImageView = clearNameImageView;
    this.name = name;
    this.nameLabel = nameLabel;
    this.totalPayoutLayout = totalPayoutLayout;
  }
}
