/*
 * Shows one instrument as a list row with its name and WKN, and opens the instrument's own intent
 * when tapped. The nested cocoon holds the instrument for one list position, builds or reuses the
 * row in createListItem, and gives a lower-cased name for alphabetical comparison.
 */
package de.pelreza.view.list.instrument;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import de.pelreza.R;
import de.pelreza.model.Instrument;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.comparables.AbcComparable;
import de.pelreza.view.list.AbstractListItem;

import java.util.Locale;

public class InstrumentListItem extends AbstractListItem {

    public InstrumentListItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_list_item_instrument, this, false);

        addView(view);
    }

    /**
     * A null instrument changes nothing, so the texts and listener stay as last set. Both texts
     * pass R.string.string_nbsp alongside the value. Always returns false.
     */
    public boolean handleInstrument(final Instrument instrument) {
        if (instrument != null) {
            TextViewUtils.setText(this, R.id.name, instrument.getName(), R.string.string_nbsp);
            TextViewUtils.setText(this, R.id.wkn, instrument.getWkn(), R.string.string_nbsp);
            // The listener captures this instrument and replaces any listener from an earlier bind
            // of a recycled row. It opens the intent with the tapped view's context.
            super.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    instrument.openIntent(v.getContext());
                }
            });
        }

        return false;
    }

    public static class InstrumentListItemCocoon extends AbstractListItem.ListItemCocoon implements AbcComparable {

        private final Instrument instrument;

        public InstrumentListItemCocoon(int position, Instrument instrument) {
            super(position);
            this.instrument = instrument;
        }

        @Override
        public ListItemType getType() {
            return ListItemType.INSTRUMENT;
        }

        @Override
        public View createListItem(Context context, View uncastedView, int position) {
            // A null view means nothing to recycle, so a fresh row is made. Otherwise the passed
            // view is reused, and it must already be an InstrumentListItem or the cast below
            // throws ClassCastException.
            if (uncastedView == null) {
                uncastedView = new InstrumentListItem(context);
            }

            InstrumentListItem castedConvertView = (InstrumentListItem) uncastedView;

            castedConvertView.handleInstrument(instrument);

            return castedConvertView;
        }

        @Override
        public String getCompAbc() {
            // Lower-casing with the German locale keeps the key independent of the device locale.
            // A null instrument gives null, and a null name would throw NullPointerException.
            if (instrument != null) {
                return instrument.getName().toLowerCase(Locale.GERMAN);
            }
            return null;
        }
    }
}
