/*
 * Abstract data-binding type that exposes the announcement card's single LabelView, which the
 * subclass constructor sets once.
 */
package de.pelreza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.pelreza.view.text.LabelView;

public abstract class ViewCardAnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final LabelView text;

  protected ViewCardAnnouncementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
