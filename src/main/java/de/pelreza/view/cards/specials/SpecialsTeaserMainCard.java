/*
 * Shows the main special teaser: a customer presentation label, headline and description. The
 * whole card is clickable, and a click logs a tracking event and then opens the special. The
 * cocoon keeps the teaser model and binds it after the base bind.
 */
package de.pelreza.view.cards.specials;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.databinding.ViewCardTeaserSpecialBinding;
import de.pelreza.models.webapi.model.v1.special.SpecialTeaserModel;
import de.pelreza.tracking.ga.Tracking;
import de.pelreza.tracking.ga.event.EventAction;
import de.pelreza.tracking.ga.event.EventCategory;
import de.pelreza.utils.TextViewUtils;
import de.pelreza.utils.models.ApiModelUtils;
import de.pelreza.view.cards.AbstractCard;

public class SpecialsTeaserMainCard extends AbstractCard {
    private ViewCardTeaserSpecialBinding binding;

    public SpecialsTeaserMainCard(Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = ViewCardTeaserSpecialBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
    }

    private void bind(SpecialTeaserModel teaser) {
        // The teaser's own label is used only when the customer presentation exists and its label
        // is non-empty; otherwise the default string resource is shown.
        boolean hasCustomerPresentation = teaser.getCustomerPresentation() != null && !TextUtils.isEmpty(teaser.getCustomerPresentation().getLabel());
        binding.customerPresentation.setText(hasCustomerPresentation ? teaser.getCustomerPresentation().getLabel() : getContext().getText(R.string.specials_teaser_main_customer_presentation_default));
        TextViewUtils.setText(binding.headline, teaser.getTitle(),
                R.style.h3_body_1);
        TextViewUtils.setText(binding.description, teaser.getDescription(), R.style.h3_body_1);

        // The listener is set on the card itself and replaced on each bind, so it captures the
        // teaser that was bound last.
        super.setOnClickListener(v -> {
            Tracking tracking = Tracking.Companion.buildEvent(Tracking.InteractionMode.INTERACTIVE);
            tracking.action(EventCategory.SPECIAL, EventAction.CLICK_TEASER_SPECIAL);
            tracking.eventLabel(teaser.getIdentifier());
            tracking.targetIdentifier(teaser.getIdentifier());
            tracking.position(getPosition());
            tracking.track();

            ApiModelUtils.openIntent(getContext(), teaser);
        });
    }

    public static class SpecialsTeaserCardCocoon extends RecyclerViewCocoon {
        private SpecialTeaserModel teaser;

        public SpecialsTeaserCardCocoon(int position, SpecialTeaserModel teaser) {
            super(position);
            this.teaser = teaser;
        }

        @Override
        public void bind(CardViewHolder holder) {
            // The base bind runs first, and the cast needs a SpecialsTeaserMainCard for
            // SPECIALS_TEASER.
            super.bind(holder);
            ((SpecialsTeaserMainCard) holder.itemView).bind(teaser);
        }

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.SPECIALS_TEASER;
        }
    }
}
