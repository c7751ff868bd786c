/*
 * Shows one price row: instrument name, price, currency, percent and absolute performance, ISIN or
 * WKN, time and the extributor, each falling back to a hyphen string. The cocoon carries the price
 * and a clickable flag into handle, and it also exposes a lowercase name and a performance value
 * for alphabetical and value comparisons. When clickable, tapping the row calls the price's
 * openIntent.
 */
package de.pelreza.view.list.broking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.model.Price;
import de.pelreza.utils.ColorUtils;
import de.pelreza.utils.Performance;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.comparables.AbcComparable;
import de.pelreza.utils.comparables.ValComparable;
import de.pelreza.view.list.AbstractListItem;

import java.util.Locale;

public class BrokingPriceListItem extends AbstractListItem {
  public BrokingPriceListItem(Context context) {
    super(context);
    init(context);
  }

  private void init(Context context) {
    final LayoutInflater inflater = LayoutInflater.from(context);
    final View listItemView = inflater.inflate(R.layout.view_list_item_broking_price, this, false);
    addView(listItemView);
  }

  /**
   * A null price leaves every field and the click listener as they were, which on a recycled row
   * means the previous price stays visible. Always returns false.
   */
  public boolean handle(final Price price, boolean clickable) {
    if (null != price) {
      TextViewUtils.setText(this, R.id.instrument_name, price.getName(), R.string.string_hyphen);
      TextViewUtils.setText(this, R.id.price_value, price.getPrice(), R.string.string_hyphen);
      TextViewUtils.setText(this, R.id.currency, price.getUnitShort(), R.string.string_hyphen);
      TextViewUtils.setText(this, R.id.percent, price.getPerformancePct(), R.string.string_hyphen);
      TextViewUtils.setText(this, R.id.amount, price.getPerformanceAbs(), R.string.string_hyphen);
      // The ISIN is preferred; only when it is null does the same field show the WKN, and the
      // hyphen resource covers both being missing.
      if (null != price.getIsin()) {
        TextViewUtils.setText(this, R.id.isin_value, price.getIsin(), R.string.string_hyphen);
      } else {
        TextViewUtils.setText(this, R.id.isin_value, price.getWkn(), R.string.string_hyphen);
      }
      TextViewUtils.setText(this, R.id.time, price.getDateTime(), R.string.string_hyphen);
      TextViewUtils.setText(this, R.id.extricator_value, price.getExtributor(), R.string.string_hyphen);

      final Performance performance = price.getPerformance();
      // Percent and amount are tinted with the nine-star value's background colour; without a
      // performance the text colour from an earlier bind or the layout is kept.
      if (null != performance) {
        final Performance.NineStarValue nineStarValue = performance.getNineStarValue();
        ColorUtils.setTextColor(this, R.id.percent, nineStarValue.getBackgroundColorResId());
        ColorUtils.setTextColor(this, R.id.amount, nineStarValue.getBackgroundColorResId());
      }
      if (clickable) {
        super.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            price.openIntent(v.getContext());
          }
        });
      } else {
        // The listener is cleared explicitly so a recycled row that was clickable before does not
        // keep opening the old price.
        super.setOnClickListener(null);
      }
    }
    return false;
  }

  public static class BrokingPriceListItemCocoon extends ListItemCocoon implements AbcComparable, ValComparable {
    private Price price;
    private boolean clickable;

    public BrokingPriceListItemCocoon(int position, Price price, boolean clickable) {
      super(position);
      this.price = price;
      this.clickable = clickable;
    }

    @Override
    public ListItemType getType() {
      return ListItemType.PRICE_ITEM;
    }

    @Override
    public View createListItem(Context context, View view, int position) {
      final BrokingPriceListItem brokingPriceListItem;
      if (null != view) {
        brokingPriceListItem = (BrokingPriceListItem) view;
      } else {
        brokingPriceListItem = new BrokingPriceListItem(context);
      }

      brokingPriceListItem.handle(price, clickable);
      return brokingPriceListItem;
    }

    @Override
    public String getCompAbc() {
      // Names are lowercased with the German locale for the alphabetical key; a null price gives a
      // null key.
      return price != null ? price.getName().toLowerCase(Locale.GERMAN) : null;
    }

    @Override
    public Double getCompVal() {
      // Returns the performance value boxed as a Double, or null when either the price or its
      // performance is missing.
      Performance performance = price != null ? price.getPerformance() : null;
      if (performance != null) {
        return Double.valueOf(performance.getValue());
      }
      return null;
    }
  }
}
