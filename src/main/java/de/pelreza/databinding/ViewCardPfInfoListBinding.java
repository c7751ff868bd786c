/*
 * Declares typed fields for the info list card in R.layout.view_card_pf_info_list: two
 * SizeAwareLabelViews, three LabelViews and a chip. It also provides the factories that inflate
 * the card through the data binding library. ViewCardPfInfoListBindingImpl maps the layout's views
 * into these fields through the protected constructor, so callers read them after inflate returns.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;
import de.pelreza.view.text.SizeAwareLabelView;

public abstract class ViewCardPfInfoListBinding extends ViewDataBinding {
  @NonNull
  public final SizeAwareLabelView abs;

  @NonNull
  public final Chip chipTotalPositions;

  @NonNull
  public final LabelView instruments;

  @NonNull
  public final LabelView name;

  @NonNull
  public final SizeAwareLabelView pct;

  @NonNull
  public final LabelView totalLabel;

  /**
   * Parameter order is fixed by the subclass's super call, which passes slot 5 as abs and slot 4
   * as pct. Because abs and pct share a type, swapping them would compile and mix up the two
   * views.
   */
  protected ViewCardPfInfoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SizeAwareLabelView abs, Chip chipTotalPositions, LabelView instruments, LabelView name,
      SizeAwareLabelView pct, LabelView totalLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abs = abs;
    this.chipTotalPositions = chipTotalPositions;
    this.instruments = instruments;
    this.name = name;
    this.pct = pct;
    this.totalLabel = totalLabel;
  }

  @NonNull
  public static ViewCardPfInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardPfInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCardPfInfoListBinding>inflateInternal(inflater, R.layout.view_card_pf_info_list, root, attachToRoot, component);
  }
}
