/*
 * Declares the binding for view_dialog_ar_plus_first: good, not-good and cancel TextViews, plus a
 * ConstraintLayout Group for each. Four static inflate methods create it, two with a parent and
 * attach flag and two without, and each pair comes with and without an explicit component.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

/**
 * Data binding for view_dialog_ar_plus_first.xml: the views its callers use, found by id when the layout is bound.
 */
public abstract class ViewDialogArPlusFirstBinding extends ViewDataBinding {
  /**
   * Found by id cancel_text, slot 3 in the subclass.
   */
  @NonNull
  public final TextView cancelText;

  /**
   * Found by id good_text, slot 1 in the subclass.
   */
  @NonNull
  public final TextView goodText;

  /**
   * A Group switches the visibility of the views it references together; which views those are is
   * set in the layout.
   */
  @NonNull
  public final Group groupCancel;

  /**
   * Group with id group_good, slot 4 in the subclass.
   */
  @NonNull
  public final Group groupGood;

  /**
   * Group with id group_not_good, slot 5 in the subclass.
   */
  @NonNull
  public final Group groupNotGood;

  /**
   * Found by id not_good_text, slot 2 in the subclass.
   */
  @NonNull
  public final TextView notGoodText;

  /**
   * Parameters are in alphabetical order of field name, not slot order, so the subclass passes
   * slot 3 (cancel_text) first.
   */
  protected ViewDialogArPlusFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelText,
      TextView goodText,
      Group groupCancel,
      Group groupGood,
      Group groupNotGood,
      TextView notGoodText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.goodText = goodText;
    this.groupCancel = groupCancel;
    this.groupGood = groupGood;
    this.groupNotGood = groupNotGood;
    this.notGoodText = notGoodText;
  }

  @NonNull
  public static ViewDialogArPlusFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default DataBindingComponent from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogArPlusFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; a non-null root also provides layout params.
    return ViewDataBinding.<ViewDialogArPlusFirstBinding>inflateInternal(inflater, R.layout.view_dialog_ar_plus_first, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDialogArPlusFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent, such as a dialog body; uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogArPlusFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the view gets no parent layout params
    // and stays detached.
    return ViewDataBinding.<ViewDialogArPlusFirstBinding>inflateInternal(inflater, R.layout.view_dialog_ar_plus_first, null, false, component);
  }
}
