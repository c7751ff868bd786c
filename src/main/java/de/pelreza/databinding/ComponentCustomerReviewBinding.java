/*
 * Exposes the five views of the customer review layout (author, avatar, date, rating and text) as
 * final public fields, so callers reach them without looking them up by id. Callers get an
 * instance through inflate, which inflates the layout and binds it. The constructor that the
 * subclass calls fills the fields once.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

/**
 * Data binding for component_customer_review.xml: the views its callers use, found by id when the layout is bound.
 */
public abstract class ComponentCustomerReviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView author;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView date;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView text;

  /**
   * Stores each view the subclass already located in its final field. _localFieldCount goes to the
   * base class unchanged.
   */
  protected ComponentCustomerReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView author,
      ImageView avatar,
      TextView date,
      RatingBar rating,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.avatar = avatar;
    this.date = date;
    this.rating = rating;
    this.text = text;
  }

  @NonNull
  public static ComponentCustomerReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so this overload takes the same path as the
    // four-argument one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentCustomerReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the review layout under root, attaching it only when attachToRoot is true, and
    // returns the binding typed as this class.
    return ViewDataBinding.<ComponentCustomerReviewBinding>inflateInternal(inflater, R.layout.component_customer_review, root, attachToRoot, component);
  }
}
