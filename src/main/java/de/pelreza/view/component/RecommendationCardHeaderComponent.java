/*
 * Fills the header of a recommendation card: the instrument name, the WKN, a marker for recently
 * changed recommendations, an optional action icon, an optional alert bell and an overflow menu.
 * bind sets each element from the passed models and installs click handlers that capture those
 * arguments, so each new bind call replaces them. The bell forwards taps to the card listener. The
 * menu, built in openMenu, either adds the instrument through MenuUtils or opens the
 * recommendation's dossier screen.
 */
package de.pelreza.view.component;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import androidx.core.content.ContextCompat;

import com.google.android.material.color.MaterialColors;

import de.pelreza.R;
import de.pelreza.databinding.ComponentRecommendationCardHeaderBinding;
import de.pelreza.model.Identifier;
import de.pelreza.models.webapi.model.v1.premium.RecommendationModel;
import de.pelreza.sqlite.model.LocalPremiumConfiguration;
import de.pelreza.utils.IntentUtils;
import de.pelreza.utils.MenuUtils;
import de.pelreza.utils.models.ApiModelUtils;
import de.pelreza.view.cards.recommendations.RecommendationCardListener;

public class RecommendationCardHeaderComponent
        extends FrameLayout
{
    private ComponentRecommendationCardHeaderBinding binding;

    public RecommendationCardHeaderComponent(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        binding = ComponentRecommendationCardHeaderBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void bind(
            RecommendationModel recommendation,
            LocalPremiumConfiguration premiumProduct,
            boolean showRecommendationTypeIcon,
            RecommendationCardListener cardListener,
            boolean isDossierContext
    ) {
        binding.instrumentName.setText(recommendation.getInstrument().getName());

        final long dateTimeLastChangeR = recommendation.getDatetimeLastChangeR();
        final long seven_days_in_milis = 604800000L;
        // 604800000 ms is 7 × 24 × 60 × 60 × 1000, one week. A change three days ago gives
        // 259200000, which is below the limit, so the marker shows. A timestamp in the future
        // gives a negative difference and also shows it.
        if (System.currentTimeMillis() - dateTimeLastChangeR < seven_days_in_milis)
        {
            binding.newIndicator.setVisibility(VISIBLE);
        }
        else
        {
            binding.newIndicator.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(recommendation.getInstrument().getWkn()))
        {
            binding.instrumentWkn.setText(recommendation.getInstrument().getWkn());
            binding.instrumentWkn.setVisibility(VISIBLE);
        }
        else
        {
            // Only the visibility changes here; the previous WKN text stays in the hidden view.
            binding.instrumentWkn.setVisibility(GONE);
        }

        if (showRecommendationTypeIcon)
        {
            binding.recommendationTypeIcon.setVisibility(VISIBLE);
            binding.recommendationTypeIcon.setImageResource(ApiModelUtils.getImageResourceForRecommendationAction(recommendation.getRecommendationAction()));
        }
        else
        {
            binding.recommendationTypeIcon.setVisibility(GONE);
        }

        // Without a listener there is nothing to report the toggle to, so the bell is hidden.
        if (cardListener != null)
        {
            binding.alert.setVisibility(VISIBLE);
            if (recommendation.isWatched())
            {
                binding.alert.setImageResource(R.drawable.ic_baseline_notifications_24px);
                binding.alert.setColorFilter(ContextCompat.getColor(getContext(), ApiModelUtils.getIndicatorColorForRecommendation(recommendation)));
            }
            else
            {
                binding.alert.setImageResource(R.drawable.ic_baseline_notifications_none_24px);
                binding.alert.setColorFilter(MaterialColors.getColor(this, R.attr.textColorPrimary80));
            }

            // The tap only notifies the listener. The icon and its tint change only when bind runs
            // again with the updated watched state.
            binding.alert.setOnClickListener(v -> cardListener.onRecommendationAlertingToggle(recommendation));
        }
        else
        {
            binding.alert.setVisibility(GONE);
        }

        binding.menu.setOnClickListener(v -> openMenu(recommendation, premiumProduct, v, isDossierContext));
    }

    /**
     * Protected, so subclasses can replace the menu. The dossier entry is hidden when the card is
     * already shown inside a dossier. Returning true from the item listener marks every click as
     * handled, including items without a case.
     */
    protected void openMenu(
            RecommendationModel recommendation,
            LocalPremiumConfiguration premiumProduct,
            View v,
            boolean isDossierContext
    ) {
        final PopupMenu popupMenu = new PopupMenu(getContext(), v);
        popupMenu.getMenuInflater().inflate(R.menu.menu_recommendation, popupMenu.getMenu());
        popupMenu.getMenu().findItem(R.id.dossier).setVisible(!isDossierContext);
        popupMenu.setOnMenuItemClickListener(item ->
        {
            switch (item.getItemId())
            {
                case R.id.add:
                    // Identifies the instrument by its identifier on the market given by its price
                    // model.
                    MenuUtils.onMenuAdd2Clicked(getContext(), Identifier.create(
                            recommendation.getInstrument().getIdentifier(),
                            recommendation.getPriceModel().getCodeMarket()
                    ), recommendation);
                    break;
                case R.id.dossier:
                    // Builds an identifier of type RECOMMENDATION from the recommendation id and
                    // the premium product code, which IntentUtils turns into the intent for the
                    // dossier screen. premiumProduct must be non-null whenever this item can be
                    // picked.
                    final Identifier identifier = Identifier.create(
                            Identifier.Type.RECOMMENDATION.name(),
                            recommendation.getIdRecommendation().toString(),
                            null,
                            null,
                            0,
                            premiumProduct.getProductCode()
                    );
                    Intent intent = IntentUtils.create(getContext(), identifier);
                    getContext().startActivity(intent);
                    break;
            }

            return true;
        });
        popupMenu.show();
    }

}
