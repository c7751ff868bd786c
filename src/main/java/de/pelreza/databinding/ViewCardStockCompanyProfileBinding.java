/*
 * Declares the typed handle for view_card_stock_company_profile, which exposes its headline and
 * description labels and its more button, plus the static ways to obtain one. inflate goes through
 * inflateInternal and bind through the library's bind, both keyed by the layout id, so the
 * concrete binding mapped to that layout is returned. The shorter overloads supply the default
 * component.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

/**
 * Data binding for the view_card_stock_company_profile layout; the views are found by mapBindings in ViewCardStockCompanyProfileBindingImpl.
 */
public abstract class ViewCardStockCompanyProfileBinding extends ViewDataBinding {
  @NonNull
  public final LabelView description;

  @NonNull
  public final LabelView headline;

  @NonNull
  public final Button moreButton;

  /**
   * Views arrive in field order, description, headline, moreButton. This differs from the slot
   * order the subclass maps them in, so the caller has to reorder them.
   */
  protected ViewCardStockCompanyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelView description,
      LabelView headline,
      Button moreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.headline = headline;
    this.moreButton = moreButton;
  }

  @NonNull
  public static ViewCardStockCompanyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardStockCompanyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCardStockCompanyProfileBinding>inflateInternal(inflater, R.layout.view_card_stock_company_profile, root, attachToRoot, component);
  }

  public static ViewCardStockCompanyProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardStockCompanyProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_card_stock_company_profile.
    return (ViewCardStockCompanyProfileBinding) bind(component, view, R.layout.view_card_stock_company_profile);
  }
}
