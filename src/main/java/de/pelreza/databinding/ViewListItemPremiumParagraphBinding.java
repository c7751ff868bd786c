/*
 * Wraps the view_list_item_premium_paragraph layout with a typed reference to its single TextView,
 * paragraph, which the constructor sets once. The static inflate methods create the binding from
 * that layout resource through the data binding runtime.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public abstract class ViewListItemPremiumParagraphBinding extends ViewDataBinding {
  @NonNull
  public final TextView paragraph;

  protected ViewListItemPremiumParagraphBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView paragraph) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paragraph = paragraph;
  }

  @NonNull
  public static ViewListItemPremiumParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so the caller gives only the inflater, the parent
    // and whether to attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemPremiumParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListItemPremiumParagraphBinding>inflateInternal(inflater, R.layout.view_list_item_premium_paragraph, root, attachToRoot, component);
  }
}
