/*
 * Holds the four id-bearing views of view_card_buzz_alarms, a wrapper layout and three text views,
 * and provides static inflate and bind entry points. The constructor sets each field once from
 * views the subclass finds, so the fields are final and non-null afterwards. Both inflate and bind
 * return a binding whose fields are already filled.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

/**
 * Data binding for the view_card_buzz_alarms layout; the views are found by mapBindings in ViewCardBuzzAlarmsBindingImpl.
 */
public abstract class ViewCardBuzzAlarmsBinding extends ViewDataBinding {
  /**
   * Filled from bindings[1], the slot for R.id.buzz_alarm_wrapper.
   */
  @NonNull
  public final LinearLayout buzzAlarmWrapper;

  /**
   * Filled from bindings[4], the slot the Impl gives R.id.buzz_expires.
   */
  @NonNull
  public final TextView buzzExpires;

  @NonNull
  public final TextView buzzLable;

  /**
   * Filled from bindings[2], the slot for R.id.title.
   */
  @NonNull
  public final TextView title;

  /**
   * The parameter order here fixes the order in which the Impl must pass its slots.
   */
  protected ViewCardBuzzAlarmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buzzAlarmWrapper,
      TextView buzzExpires,
      TextView buzzLable,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buzzAlarmWrapper = buzzAlarmWrapper;
    this.buzzExpires = buzzExpires;
    this.buzzLable = buzzLable;
    this.title = title;
  }

  @NonNull
  public static ViewCardBuzzAlarmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardBuzzAlarmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Builds the tree from view_card_buzz_alarms and returns its binding in one call.
    return ViewDataBinding.<ViewCardBuzzAlarmsBinding>inflateInternal(inflater, R.layout.view_card_buzz_alarms, root, attachToRoot, component);
  }

  public static ViewCardBuzzAlarmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardBuzzAlarmsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_card_buzz_alarms tree, or the cast target will not
    // match.
    return (ViewCardBuzzAlarmsBinding) bind(component, view, R.layout.view_card_buzz_alarms);
  }
}
