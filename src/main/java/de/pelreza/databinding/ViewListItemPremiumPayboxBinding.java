/*
 * Exposes the views of the view_list_item_premium_paybox layout as typed fields. These are a
 * LinearLayout container plus LabelViews for the trial text and price, the main text and price,
 * mwst, a button and a footer. A subclass resolves the views, and the constructor stores each one
 * once. The static inflate methods create that subclass from the layout resource through the data
 * binding runtime.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

public abstract class ViewListItemPremiumPayboxBinding extends ViewDataBinding {
  @NonNull
  public final LabelView button;

  @NonNull
  public final LinearLayout containerItem;

  @NonNull
  public final LabelView footerHtml;

  @NonNull
  public final LabelView mwst;

  @NonNull
  public final LabelView price;

  @NonNull
  public final LabelView text;

  @NonNull
  public final LabelView trialPrice;

  @NonNull
  public final LabelView trialText;

  /**
   * Views are passed in alphabetical field order, which a subclass must match. Most parameters
   * share the LabelView type, so a swap would still compile and put text in the wrong view.
   */
  protected ViewListItemPremiumPayboxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LabelView button, LinearLayout containerItem, LabelView footerHtml,
      LabelView mwst, LabelView price, LabelView text, LabelView trialPrice, LabelView trialText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.containerItem = containerItem;
    this.footerHtml = footerHtml;
    this.mwst = mwst;
    this.price = price;
    this.text = text;
    this.trialPrice = trialPrice;
    this.trialText = trialText;
  }

  @NonNull
  public static ViewListItemPremiumPayboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemPremiumPayboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListItemPremiumPayboxBinding>inflateInternal(inflater, R.layout.view_list_item_premium_paybox, root, attachToRoot, component);
  }
}
