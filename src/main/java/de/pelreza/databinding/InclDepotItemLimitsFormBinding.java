/*
 * Holds the six views of the depot item limits form as public final fields and inflates that
 * layout through the androidx data binding library. The fields are two edit fields, their labels
 * and two clear icons. A concrete subclass finds the views and passes them to the protected
 * constructor, and callers read them from the fields once inflate returns.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

/**
 * Data binding for incl_depot_item_limits_form.xml: the views its callers use, found by id when the layout is bound.
 */
public abstract class InclDepotItemLimitsFormBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClearLower;

  @NonNull
  public final ImageView imgClearUpper;

  @NonNull
  public final EditText lower;

  @NonNull
  public final TextView lowerLabel;

  @NonNull
  public final EditText upper;

  @NonNull
  public final TextView upperLabel;

  /**
   * Views arrive in field order, not layout order, so a subclass must pass each one in the
   * matching slot. _localFieldCount goes to the base class unchanged.
   */
  protected InclDepotItemLimitsFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClearLower,
      ImageView imgClearUpper,
      EditText lower,
      TextView lowerLabel,
      EditText upper,
      TextView upperLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClearLower = imgClearLower;
    this.imgClearUpper = imgClearUpper;
    this.lower = lower;
    this.lowerLabel = lowerLabel;
    this.upper = upper;
    this.upperLabel = upperLabel;
  }

  @NonNull
  public static InclDepotItemLimitsFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the app-wide default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InclDepotItemLimitsFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InclDepotItemLimitsFormBinding>inflateInternal(inflater, R.layout.incl_depot_item_limits_form, root, attachToRoot, component);
  }
}
