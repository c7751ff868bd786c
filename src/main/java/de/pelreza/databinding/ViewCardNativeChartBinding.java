/*
 * Wraps the views of a native chart card so callers reach them through typed fields instead of
 * their own id lookups. inflate builds R.layout.view_card_native_chart, attaches it to the parent
 * when asked, and passes the new root to bind. bind resolves every required child against that
 * root and only then calls the private constructor, which stores each view in a final field. A
 * binding therefore describes exactly one inflated view tree, and binding another tree means
 * calling bind again to get a new instance.
 */
package de.pelreza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

import de.pelreza.R;
import de.pelreza.view.chart.DossierNativeLineChart;

public final class ViewCardNativeChartBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, narrowed to MaterialCardView; it stays private and is
   * reached through getRoot, while the children are public fields.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final DossierNativeLineChart chartContainer;

  @NonNull
  public final Chip chipDateMaturity;

  @NonNull
  public final Chip chipLever;

  @NonNull
  public final Chip chipType;

  @NonNull
  public final HorizontalScrollView chips;

  @NonNull
  public final TextView currencyLabel;

  @NonNull
  public final TextView exchangeName;

  /**
   * A ConstraintLayout Group holds no content of its own; it refers to other views by id, and
   * setting its visibility applies to all of them.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView moonIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView realtimeLabel;

  @NonNull
  public final SwitchCompat realtimeSwitch;

  @NonNull
  public final TextView relativeValue;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final TextView wknName;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ViewCardNativeChartBinding(@NonNull MaterialCardView rootView,
      @NonNull DossierNativeLineChart chartContainer, @NonNull Chip chipDateMaturity,
      @NonNull Chip chipLever, @NonNull Chip chipType, @NonNull HorizontalScrollView chips,
      @NonNull TextView currencyLabel, @NonNull TextView exchangeName, @NonNull Group group,
      @NonNull ImageView moonIcon, @NonNull TextView name, @NonNull TextView realtimeLabel,
      @NonNull SwitchCompat realtimeSwitch, @NonNull TextView relativeValue,
      @NonNull TextView timestamp, @NonNull TextView valueLabel, @NonNull TextView wknName) {
    this.rootView = rootView;
    this.chartContainer = chartContainer;
    this.chipDateMaturity = chipDateMaturity;
    this.chipLever = chipLever;
    this.chipType = chipType;
    this.chips = chips;
    this.currencyLabel = currencyLabel;
    this.exchangeName = exchangeName;
    this.group = group;
    this.moonIcon = moonIcon;
    this.name = name;
    this.realtimeLabel = realtimeLabel;
    this.realtimeSwitch = realtimeSwitch;
    this.relativeValue = relativeValue;
    this.timestamp = timestamp;
    this.valueLabel = valueLabel;
    this.wknName = wknName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attachToRoot false so the returned view is the card itself, which
   * bind needs as its root; the parent, if any, still supplies the layout parameters. Attaching
   * happens afterwards with addView, so passing attachToParent true with a null parent fails with
   * a NullPointerException.
   */
  @NonNull
  public static ViewCardNativeChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_card_native_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children in declaration order and stops at the first missing one, so the
   * error names only that id even when later ones are absent too. A root that is not a
   * MaterialCardView passes every lookup and then fails on the cast in the return statement with a
   * ClassCastException.
   */
  @NonNull
  public static ViewCardNativeChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed, and
    // the code after the block reads it to build the message.
    missingId: {
      id = R.id.chartContainer;
      // The target type is inferred from the variable, so a view of another class under this id
      // fails here with a ClassCastException rather than coming back as null.
      DossierNativeLineChart chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.chip_date_maturity;
      Chip chipDateMaturity = ViewBindings.findChildViewById(rootView, id);
      if (chipDateMaturity == null) {
        break missingId;
      }

      id = R.id.chip_lever;
      Chip chipLever = ViewBindings.findChildViewById(rootView, id);
      if (chipLever == null) {
        break missingId;
      }

      id = R.id.chip_type;
      Chip chipType = ViewBindings.findChildViewById(rootView, id);
      if (chipType == null) {
        break missingId;
      }

      id = R.id.chips;
      HorizontalScrollView chips = ViewBindings.findChildViewById(rootView, id);
      if (chips == null) {
        break missingId;
      }

      id = R.id.currency_label;
      TextView currencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (currencyLabel == null) {
        break missingId;
      }

      id = R.id.exchange_name;
      TextView exchangeName = ViewBindings.findChildViewById(rootView, id);
      if (exchangeName == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.moon_icon;
      ImageView moonIcon = ViewBindings.findChildViewById(rootView, id);
      if (moonIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.realtime_label;
      TextView realtimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (realtimeLabel == null) {
        break missingId;
      }

      id = R.id.realtimeSwitch;
      SwitchCompat realtimeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (realtimeSwitch == null) {
        break missingId;
      }

      id = R.id.relative_value;
      TextView relativeValue = ViewBindings.findChildViewById(rootView, id);
      if (relativeValue == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.value_label;
      TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      id = R.id.wkn_name;
      TextView wknName = ViewBindings.findChildViewById(rootView, id);
      if (wknName == null) {
        break missingId;
      }

      // Reached only when all sixteen children were found. Argument order must match the
      // constructor's parameter order, because several parameters share the type TextView or Chip
      // and a swap would still compile.
      return new ViewCardNativeChartBinding((MaterialCardView) rootView, chartContainer,
          chipDateMaturity, chipLever, chipType, chips, currencyLabel, exchangeName, group,
          moonIcon, name, realtimeLabel, realtimeSwitch, relativeValue, timestamp, valueLabel,
          wknName);
    }
    // Resource names take the form package:type/entry, for example "de.pelreza:id/chip_lever"
    // when the lever chip is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException instead if the id has no name in the
    // app's resources, so a message is only built when a readable name exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
