/*
 * Exposes the four labels of the wikifolio comment card layout as final fields and offers static
 * factories that create a binding for that layout or attach one to an existing view. Both inflate
 * overloads end in ViewDataBinding.inflateInternal and both bind overloads end in
 * ViewDataBinding.bind, each given the same layout id. The object returned is a subclass that
 * passes the views it has looked up to the protected constructor.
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
 * Data binding for the view_card_cust_wikifolio_comment layout; the views are found by mapBindings in ViewCardCustWikifolioCommentBindingImpl.
 */
public abstract class ViewCardCustWikifolioCommentBinding extends ViewDataBinding {
  @NonNull
  public final LabelView abstrct;

  @NonNull
  public final LabelView description;

  @NonNull
  public final LabelView sectionTitle;

  @NonNull
  public final LabelView time;

  /**
   * Only subclasses call this, with the views already found; _localFieldCount is how many
   * observable fields the subclass watches.
   */
  protected ViewCardCustWikifolioCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelView abstrct,
      LabelView description,
      LabelView sectionTitle,
      LabelView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abstrct = abstrct;
    this.description = description;
    this.sectionTitle = sectionTitle;
    this.time = time;
  }

  @NonNull
  public static ViewCardCustWikifolioCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which stays null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardCustWikifolioCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCardCustWikifolioCommentBinding>inflateInternal(inflater, R.layout.view_card_cust_wikifolio_comment, root, attachToRoot, component);
  }

  public static ViewCardCustWikifolioCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardCustWikifolioCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding chosen for this layout id extends this class.
    return (ViewCardCustWikifolioCommentBinding) bind(component, view, R.layout.view_card_cust_wikifolio_comment);
  }
}
