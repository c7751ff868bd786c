/*
 * Holds a typed reference to the customer presentation label and provides inflate and bind
 * factories for its layout. The short overloads look up the default binding component and forward
 * to the long ones, which give the layout id to the library. The returned object is a concrete
 * subclass, which supplies the label through the constructor.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

/**
 * Data binding for the view_list_item_article_ci_customer_presentation layout; the views are found by mapBindings in ViewListItemArticleCiCustomerPresentationBindingImpl.
 */
public abstract class ViewListItemArticleCiCustomerPresentationBinding extends ViewDataBinding {
  @NonNull
  public final LabelView customerPresentation;

  /**
   * The local field count goes to the base class, and the label is stored as passed, so its
   * non-null marker depends on the label having been found.
   */
  protected ViewListItemArticleCiCustomerPresentationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelView customerPresentation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customerPresentation = customerPresentation;
  }

  @NonNull
  public static ViewListItemArticleCiCustomerPresentationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null when none was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemArticleCiCustomerPresentationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListItemArticleCiCustomerPresentationBinding>inflateInternal(inflater, R.layout.view_list_item_article_ci_customer_presentation, root, attachToRoot, component);
  }

  public static ViewListItemArticleCiCustomerPresentationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemArticleCiCustomerPresentationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewListItemArticleCiCustomerPresentationBinding) bind(component, view, R.layout.view_list_item_article_ci_customer_presentation);
  }
}
