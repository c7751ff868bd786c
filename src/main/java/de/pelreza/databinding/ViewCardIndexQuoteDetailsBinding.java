/*
 * Exposes the container and section title views of the index quote details layout as final fields,
 * filled once by the generated subclass. Callers obtain it through inflate; the three-argument
 * form passes DataBindingUtil's default component to the deprecated overload, which does the
 * inflating.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

public abstract class ViewCardIndexQuoteDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView sectionTitle;

  protected ViewCardIndexQuoteDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, TextView sectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.sectionTitle = sectionTitle;
  }

  @NonNull
  public static ViewCardIndexQuoteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCardIndexQuoteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_card_index_quote_details and returns the concrete binding the data
    // binding library creates for it.
    return ViewDataBinding.<ViewCardIndexQuoteDetailsBinding>inflateInternal(inflater, R.layout.view_card_index_quote_details, root, attachToRoot, component);
  }
}
