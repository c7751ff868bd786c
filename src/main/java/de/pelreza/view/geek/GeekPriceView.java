/*
 * Shows one price in a row: an asset label coloured by identifier type, the name, price, unit and
 * time, the absolute and percentage performance coloured by the performance value, and the intent
 * URL built from the identifier. handlePrice fills all the views, makes the row open the price's
 * target on tap, and returns true on every path. A null price leaves the views untouched.
 */
package de.pelreza.view.geek;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import de.pelreza.R;
import de.pelreza.enums.DerivativeCategory;
import de.pelreza.enums.WarrantSubcategory;
import de.pelreza.model.Identifier;
import de.pelreza.model.Price;
import de.pelreza.net.Uri;
import de.pelreza.utils.ColorUtils;
import de.pelreza.utils.IntentUtils;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.ViewUtils;

public class GeekPriceView
        extends LinearLayout
{
    public GeekPriceView(Context context)
    {
        super(context);

        init(context);
    }

    private void init(Context context)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_geek_price, this);
    }

    public boolean handlePrice(final Price price)
    {
        if (price == null) return true;

        final Identifier identifier = price.getIdentifier();
        final Identifier.Type identifierType = (identifier != null) ? identifier.getType() : null;
        // The asset label needs a type, so a missing identifier and an identifier without a type
        // both take the else branch.
        if (identifierType != null)
        {
            // Derivatives are labelled by their category, and warrants one level finer by their
            // subcategory; every other type uses its own singular name. In both cases the
            // background colour comes from the identifier type.
            if (identifier.isDerivative())
            {
                final DerivativeCategory derivativeCategory = DerivativeCategory.getBy(identifierType);
                if (derivativeCategory == DerivativeCategory.WARRANTS)
                {
                    final WarrantSubcategory warrantSubcategory = WarrantSubcategory.getBy(identifierType);
                    TextViewUtils.setText(this, R.id.asset, warrantSubcategory.getSingularNameResId());
                }
                else
                {
                    TextViewUtils.setText(this, R.id.asset, derivativeCategory.getSingularNameResId());
                }
            }
            else
            {
                TextViewUtils.setText(this, R.id.asset, identifierType.getSingularNameResId());
            }

            ViewUtils.setBackgroundResource(this, R.id.asset, identifierType.getColorResId());
        }
        else
        {
            ViewUtils.setGone(this, R.id.asset, false);
        }

        TextViewUtils.setText(this, R.id.name, price.getName());

        TextViewUtils.setText(this, R.id.price, price.getPrice());

        TextViewUtils.setText(this, R.id.unit, price.getUnitShort());

        TextViewUtils.setText(this, R.id.datetime, price.getDateTime());

        TextViewUtils.setText(this, R.id.abs, price.getPerformanceAbs());

        TextViewUtils.setText(this, R.id.pct, price.getPerformancePct());

        // Both performance texts take their colour from the same getPerformance value, so their
        // colours match.
        ColorUtils.setTextColor(this, R.id.abs, price.getPerformance());

        ColorUtils.setTextColor(this, R.id.pct, price.getPerformance());

        // The listener captures this price, so a later call installs a new listener for the new
        // price.
        ViewUtils.makeClickable(this, new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                price.openIntent(v.getContext());
            }
        });

        Uri intent = IntentUtils.createIntentUrl(getContext(), price.getIdentifier());
        TextViewUtils.setText(this, R.id.intent, intent != null ? intent.toString() : "-");

        return true;
    }
}
