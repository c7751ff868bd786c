/*
 * Gives typed access to an expandable section row: an embedded RecyclerView, an arrow image, a
 * clickable LinearLayout and its label. The caller uses these fields to toggle the section. Both
 * inflate overloads end in ViewDataBinding.inflateInternal with the expandable section layout, and
 * the shorter one supplies the default component.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.pelreza.R;

public abstract class ViewListItemPremiumExpandableSectionBinding extends ViewDataBinding {

  /**
   * No adapter or layout manager is set here; both must be attached before the embedded list shows
   * items.
   */
  @NonNull
  public final RecyclerView embeddedList;

  @NonNull
  public final ImageView expandArrow;

  /**
   * A LinearLayout exposed as the expand control; click handling is not set by this class.
   */
  @NonNull
  public final LinearLayout expandButton;

  @NonNull
  public final TextView expandLabel;

  /**
   * Views arrive in the order embeddedList, expandArrow, expandButton, expandLabel and are only
   * stored.
   */
  protected ViewListItemPremiumExpandableSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView embeddedList, ImageView expandArrow,
      LinearLayout expandButton, TextView expandLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.embeddedList = embeddedList;
    this.expandArrow = expandArrow;
    this.expandButton = expandButton;
    this.expandLabel = expandLabel;
  }

  @NonNull
  public static ViewListItemPremiumExpandableSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Component may be null; attachToRoot true adds the view to root, which must then be non-null.
   */
  @Deprecated
  @NonNull
  public static ViewListItemPremiumExpandableSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewListItemPremiumExpandableSectionBinding>inflateInternal(inflater, R.layout.view_list_item_premium_expandable_section, root, attachToRoot, component);
  }
}
