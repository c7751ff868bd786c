/*
 * Declares the data-binding type for the tracking event journal card. Its fields hold the card and
 * five child views, and the inflate methods build the concrete binding for
 * view_card_journal_tracking_event through ViewDataBinding.inflateInternal. The shorter inflate
 * adds the default binding component and delegates to the deprecated overload.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import de.pelreza.R;

public abstract class ViewCardJournalTrackingEventBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView pageName;

  @NonNull
  public final TextView parameters;

  @NonNull
  public final View ribbon;

  @NonNull
  public final TextView type;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observed-field slots; the subclass passes
   * 0.
   */
  protected ViewCardJournalTrackingEventBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView card, View divider, TextView pageName,
      TextView parameters, View ribbon, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.divider = divider;
    this.pageName = pageName;
    this.parameters = parameters;
    this.ribbon = ribbon;
    this.type = type;
  }

  @NonNull
  public static ViewCardJournalTrackingEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardJournalTrackingEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding inflateInternal creates, and the type argument
    // fixes the return type.
    return ViewDataBinding.<ViewCardJournalTrackingEventBinding>inflateInternal(inflater, R.layout.view_card_journal_tracking_event, root, attachToRoot, component);
  }
}
