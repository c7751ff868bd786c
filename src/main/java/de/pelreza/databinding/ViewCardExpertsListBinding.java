/*
 * Declares the typed binding for view_card_experts_list and exposes three views:
 * expertsListButton, expertsListMessage and expertsListWrapper. inflate creates the layout by id
 * and has the base class build its concrete binding. bind attaches a binding to a view that is
 * already inflated. The short overloads add the default component and delegate to the deprecated
 * ones.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.pelreza.R;

/**
 * Data binding for the view_card_experts_list layout; the views are found by mapBindings in ViewCardExpertsListBindingImpl.
 */
public abstract class ViewCardExpertsListBinding extends ViewDataBinding {
  @NonNull
  public final Button expertsListButton;

  @NonNull
  public final TextView expertsListMessage;

  @NonNull
  public final LinearLayout expertsListWrapper;

  protected ViewCardExpertsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button expertsListButton,
      TextView expertsListMessage,
      LinearLayout expertsListWrapper) {
    // The count is forwarded as given; the experts-list implementation uses 0 because no field is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    // The parameter order button, message, wrapper fixes the order in which a subclass must pass
    // the mapped views.
    this.expertsListButton = expertsListButton;
    this.expertsListMessage = expertsListMessage;
    this.expertsListWrapper = expertsListWrapper;
  }

  @NonNull
  public static ViewCardExpertsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Both inflate forms meet in inflateInternal; here the component is the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardExpertsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A null root leaves the inflated view unattached, whatever attachToRoot says.
    return ViewDataBinding.<ViewCardExpertsListBinding>inflateInternal(inflater, R.layout.view_card_experts_list, root, attachToRoot, component);
  }

  public static ViewCardExpertsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardExpertsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from view_card_experts_list.
    return (ViewCardExpertsListBinding) bind(component, view, R.layout.view_card_experts_list);
  }
}
