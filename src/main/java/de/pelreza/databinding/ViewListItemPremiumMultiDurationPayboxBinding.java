/*
 * Exposes the views of the view_list_item_premium_multi_duration_paybox layout as typed fields. A
 * RadioGroup holds one RadioButton per duration (one month, three months, six months, one year).
 * Each duration also has a ConstraintLayout holding text, price and price-label LabelViews, and
 * there are LabelViews for a button, tax info and a footer. The concrete subclass resolves each
 * view and passes it to the constructor, which stores it once. The static inflate methods build
 * that subclass from the layout resource through the data binding runtime. This class declares no
 * variable setters, so callers work with the views directly.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

public abstract class ViewListItemPremiumMultiDurationPayboxBinding extends ViewDataBinding {
  /**
   * Every field is final and set once by the constructor, from the view the subclass mapped for
   * it.
   */
  @NonNull
  public final LabelView button;

  @NonNull
  public final ConstraintLayout container1month;

  @NonNull
  public final ConstraintLayout container1year;

  @NonNull
  public final ConstraintLayout container3months;

  @NonNull
  public final ConstraintLayout container6months;

  @NonNull
  public final LabelView footerHtml;

  @NonNull
  public final LabelView price1month;

  @NonNull
  public final LabelView price1year;

  @NonNull
  public final LabelView price3months;

  @NonNull
  public final LabelView price6months;

  @NonNull
  public final LabelView priceLabel1month;

  @NonNull
  public final LabelView priceLabel1year;

  @NonNull
  public final LabelView priceLabel3months;

  @NonNull
  public final LabelView priceLabel6months;

  @NonNull
  public final RadioButton radioButton1month;

  @NonNull
  public final RadioButton radioButton1year;

  @NonNull
  public final RadioButton radioButton3months;

  @NonNull
  public final RadioButton radioButton6months;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LabelView taxInfo;

  @NonNull
  public final LabelView text1month;

  @NonNull
  public final LabelView text1year;

  @NonNull
  public final LabelView text3months;

  @NonNull
  public final LabelView text6months;

  /**
   * Parameters follow the alphabetical order of the fields, not the order of the views in the
   * layout, so a subclass must pass its views in this order. Swapping two arguments of the same
   * type would still compile and would show data in the wrong view.
   */
  protected ViewListItemPremiumMultiDurationPayboxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LabelView button, ConstraintLayout container1month,
      ConstraintLayout container1year, ConstraintLayout container3months,
      ConstraintLayout container6months, LabelView footerHtml, LabelView price1month,
      LabelView price1year, LabelView price3months, LabelView price6months,
      LabelView priceLabel1month, LabelView priceLabel1year, LabelView priceLabel3months,
      LabelView priceLabel6months, RadioButton radioButton1month, RadioButton radioButton1year,
      RadioButton radioButton3months, RadioButton radioButton6months, RadioGroup radioGroup,
      LabelView taxInfo, LabelView text1month, LabelView text1year, LabelView text3months,
      LabelView text6months) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container1month = container1month;
    this.container1year = container1year;
    this.container3months = container3months;
    this.container6months = container6months;
    this.footerHtml = footerHtml;
    this.price1month = price1month;
    this.price1year = price1year;
    this.price3months = price3months;
    this.price6months = price6months;
    this.priceLabel1month = priceLabel1month;
    this.priceLabel1year = priceLabel1year;
    this.priceLabel3months = priceLabel3months;
    this.priceLabel6months = priceLabel6months;
    this.radioButton1month = radioButton1month;
    this.radioButton1year = radioButton1year;
    this.radioButton3months = radioButton3months;
    this.radioButton6months = radioButton6months;
    this.radioGroup = radioGroup;
    this.taxInfo = taxInfo;
    this.text1month = text1month;
    this.text1year = text1year;
    this.text3months = text3months;
    this.text6months = text6months;
  }

  @NonNull
  public static ViewListItemPremiumMultiDurationPayboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemPremiumMultiDurationPayboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and returns the binding the runtime creates for it; when
    // attachToRoot is true, the inflated tree is also added to root.
    return ViewDataBinding.<ViewListItemPremiumMultiDurationPayboxBinding>inflateInternal(inflater, R.layout.view_list_item_premium_multi_duration_paybox, root, attachToRoot, component);
  }
}
