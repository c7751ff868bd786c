/*
 * Abstract data-binding type that exposes the broker header card's TextView, which the subclass
 * constructor sets once.
 */
package de.pelreza.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewBrokerHeaderCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  protected ViewBrokerHeaderCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
  }
}
