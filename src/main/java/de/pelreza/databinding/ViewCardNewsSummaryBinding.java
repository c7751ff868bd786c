/*
 * Declares the typed view fields of the news summary card and the static factories that inflate it
 * through the data binding library. Both inflate overloads end in inflateInternal with
 * R.layout.view_card_news_summary, and DataBindingUtil then creates a concrete subclass such as
 * ViewCardNewsSummaryBindingImpl, which fills these fields through the protected constructor.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import de.pelreza.R;
import de.pelreza.view.text.LabelView;

public abstract class ViewCardNewsSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardContent;

  @NonNull
  public final MaterialCardView cardNewsSummary;

  /**
   * A nested binding for an included layout rather than a view; the header's own views are reached
   * through its fields.
   */
  @NonNull
  public final ViewTopNewsSummaryHeaderCardBinding inclViewTopNewsSummaryHeaderCard;

  @NonNull
  public final LabelView newsSummaryAbstract;

  @NonNull
  public final Button newsSummaryBtn;

  @NonNull
  public final FrameLayout updateSummaryTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ViewCardNewsSummaryBindingImpl passes 1.
   */
  protected ViewCardNewsSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardContent, MaterialCardView cardNewsSummary,
      ViewTopNewsSummaryHeaderCardBinding inclViewTopNewsSummaryHeaderCard,
      LabelView newsSummaryAbstract, Button newsSummaryBtn, FrameLayout updateSummaryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContent = cardContent;
    this.cardNewsSummary = cardNewsSummary;
    this.inclViewTopNewsSummaryHeaderCard = inclViewTopNewsSummaryHeaderCard;
    this.newsSummaryAbstract = newsSummaryAbstract;
    this.newsSummaryBtn = newsSummaryBtn;
    this.updateSummaryTitle = updateSummaryTitle;
  }

  /**
   * Uses the process-wide default component from DataBindingUtil, which is null unless one was
   * set.
   */
  @NonNull
  public static ViewCardNewsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardNewsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCardNewsSummaryBinding>inflateInternal(inflater, R.layout.view_card_news_summary, root, attachToRoot, component);
  }
}
