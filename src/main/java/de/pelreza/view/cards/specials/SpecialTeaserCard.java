/*
 * Shows a special teaser with image, title and description. Tapping the card's root or its button
 * logs a tracking event and then opens the special. The cocoon keeps the teaser model and, on
 * bind, runs the base bind before passing the model to the card.
 */
package de.pelreza.view.cards.specials;

import android.content.Context;
import android.view.LayoutInflater;

import de.pelreza.R;
import de.pelreza.adapter.RecyclerViewCardAdapter;
import de.pelreza.databinding.ViewCardSpecialTeaserBinding;
import de.pelreza.models.webapi.model.v1.special.SpecialTeaserModel;
import de.pelreza.tracking.ga.Tracking;
import de.pelreza.tracking.ga.event.EventAction;
import de.pelreza.tracking.ga.event.EventCategory;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.models.ApiModelUtils;
import de.pelreza.view.cards.AbstractCard;

public class SpecialTeaserCard extends AbstractCard {
    /**
     * Created once in init and reused for every model the card is bound to.
     */
    private ViewCardSpecialTeaserBinding binding;

    public SpecialTeaserCard(Context context) {
        super(context);
        init();
    }

    private void init() {
        setShadow(false);
        setDivider(false);
        setCardBackgroundResource(R.color.card_background);
        setBackgroundResource(R.color.card_background);

        binding = ViewCardSpecialTeaserBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
    }

    private void bind(SpecialTeaserModel specialTeaserModel) {

        // The old bitmap is cleared before the new load, so a rebound card does not show the last
        // teaser's image while the new one loads.
        binding.image.setImageBitmap(null);
        ImageViewUtils.load(binding.image, specialTeaserModel.getTeaserPhoto());
        binding.title.setText(specialTeaserModel.getTitle());
        binding.description.setText(specialTeaserModel.getDescription());

        // set click listeners
        binding.getRoot().setOnClickListener(v -> openSpecial(specialTeaserModel));
        // Both listeners are replaced on each bind, so a click always refers to the most recently
        // bound model.
        binding.button.setOnClickListener(v -> openSpecial(specialTeaserModel));
    }

    private void openSpecial(SpecialTeaserModel specialTeaserModel) {
        // The event uses the teaser identifier as both label and target, plus the card's position,
        // and it is sent before the intent opens.
        Tracking tracking = Tracking.Companion.buildEvent(Tracking.InteractionMode.INTERACTIVE);
        tracking.action(EventCategory.SPECIAL, EventAction.CLICK_TEASER_SPECIAL);
        tracking.eventLabel(specialTeaserModel.getIdentifier());
        tracking.targetIdentifier(specialTeaserModel.getIdentifier());
        tracking.position(getPosition());
        tracking.track();

        ApiModelUtils.openIntent(getContext(), specialTeaserModel);
    }

    public static class SpecialTeaserCardCocoon extends RecyclerViewCocoon {
        private SpecialTeaserModel specialTeaser;

        public SpecialTeaserCardCocoon(int position, SpecialTeaserModel specialTeaser) {
            super(position);
            this.specialTeaser = specialTeaser;
        }

        @Override
        public void bind(CardViewHolder holder) {
            // The base bind runs before the card's own bind, and the cast needs a
            // SpecialTeaserCard for SPECIAL_TEASER.
            super.bind(holder);
            ((SpecialTeaserCard) holder.itemView).bind(specialTeaser);
        }

        @Override
        public RecyclerViewCardAdapter.Type getType() {
            return RecyclerViewCardAdapter.Type.SPECIAL_TEASER;
        }
    }

}
