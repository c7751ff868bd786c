/*
 * Declares the binding for view_dialog_ar_plus_second: yes and no TextViews and a ConstraintLayout
 * Group for each. Static inflate methods create it with or without a parent and with or without an
 * explicit component, and inflateInternal returns the binding the data binding library creates for
 * the layout.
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
 * Data binding for view_dialog_ar_plus_second.xml: the views its callers use, found by id when the layout is bound.
 */
public abstract class ViewDialogArPlusSecondBinding extends ViewDataBinding {
  /**
   * A Group switches the visibility of its referenced views together; the layout decides which
   * views belong to group_no.
   */
  @NonNull
  public final Group groupNo;

  /**
   * Same as groupNo, for the views referenced by group_yes.
   */
  @NonNull
  public final Group groupYes;

  @NonNull
  public final TextView noText;

  @NonNull
  public final TextView yesText;

  /**
   * Parameters are in alphabetical order of field name: groupNo, groupYes, noText, yesText.
   */
  protected ViewDialogArPlusSecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupNo,
      Group groupYes,
      TextView noText,
      TextView yesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupNo = groupNo;
    this.groupYes = groupYes;
    this.noText = noText;
    this.yesText = yesText;
  }

  @NonNull
  public static ViewDialogArPlusSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogArPlusSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; a non-null root also supplies layout params.
    return ViewDataBinding.<ViewDialogArPlusSecondBinding>inflateInternal(inflater, R.layout.view_dialog_ar_plus_second, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDialogArPlusSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogArPlusSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the view has no parent layout params
    // and is not attached.
    return ViewDataBinding.<ViewDialogArPlusSecondBinding>inflateInternal(inflater, R.layout.view_dialog_ar_plus_second, null, false, component);
  }
}
