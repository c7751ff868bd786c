/*
 * Holds typed references to the header item's kicker, headline and source-date labels, and
 * provides inflate and bind factories for its layout. Short overloads look up the default binding
 * component and delegate to the long forms, which give the layout id to the library. The library
 * returns a concrete subclass that supplies these labels through the constructor.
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
 * Data binding for the view_list_item_article_ci_header layout; the views are found by mapBindings in ViewListItemArticleCiHeaderBindingImpl.
 */
public abstract class ViewListItemArticleCiHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LabelView headline;

  @NonNull
  public final LabelView kicker;

  @NonNull
  public final LabelView sourceDate;

  /**
   * The three labels share one type, so nothing here catches them being passed in the wrong order.
   * They are stored as given after the base class takes the field count.
   */
  protected ViewListItemArticleCiHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelView headline,
      LabelView kicker,
      LabelView sourceDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headline = headline;
    this.kicker = kicker;
    this.sourceDate = sourceDate;
  }

  @NonNull
  public static ViewListItemArticleCiHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListItemArticleCiHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewListItemArticleCiHeaderBinding>inflateInternal(inflater, R.layout.view_list_item_article_ci_header, root, attachToRoot, component);
  }

  public static ViewListItemArticleCiHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListItemArticleCiHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewListItemArticleCiHeaderBinding) bind(component, view, R.layout.view_list_item_article_ci_header);
  }
}
