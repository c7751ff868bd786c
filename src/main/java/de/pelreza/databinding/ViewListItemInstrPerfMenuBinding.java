/*
 * Holds typed handles to the seven views of the view_list_item_instr_perf_menu layout and offers
 * static ways to get them, either by inflating the layout or by binding a root that is already
 * inflated. Both routes go through ViewDataBinding, which builds the concrete subclass; that
 * subclass finds the views and passes them up through the protected constructor, where each final
 * field is set once.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

/**
 * Data binding for the view_list_item_instr_perf_menu layout; the views are found by mapBindings in ViewListItemInstrPerfMenuBindingImpl.
 */
public abstract class ViewListItemInstrPerfMenuBinding extends ViewDataBinding {
  @NonNull
  public final LabelView abs;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final LinearLayout containerItem;

  @NonNull
  public final LabelView name;

  @NonNull
  public final LabelView pct;

  @NonNull
  public final LabelView price;

  @NonNull
  public final LabelView unit;

  /**
   * The argument order must match the casts the subclass makes, or a view lands in the wrong field
   * or fails its cast.
   */
  protected ViewListItemInstrPerfMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelView abs,
      ImageView btnMenu,
      LinearLayout containerItem,
      LabelView name,
      LabelView pct,
      LabelView price,
      LabelView unit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abs = abs;
    this.btnMenu = btnMenu;
    this.containerItem = containerItem;
    this.name = name;
    this.pct = pct;
    this.price = price;
    this.unit = unit;
  }

  @NonNull
  public static ViewListItemInstrPerfMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default binding component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemInstrPerfMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout parameters and may be null.
    return ViewDataBinding.<ViewListItemInstrPerfMenuBinding>inflateInternal(inflater, R.layout.view_list_item_instr_perf_menu, root, attachToRoot, component);
  }

  public static ViewListItemInstrPerfMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemInstrPerfMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewListItemInstrPerfMenuBinding) bind(component, view, R.layout.view_list_item_instr_perf_menu);
  }
}
