/*
 * Shows a testimonial made of an image, a headline and body text. The nested cocoon keeps a
 * PremiumTestimonialModel. On bind it casts the holder's view to this class and calls bind. bind
 * clears the image view first, starts loading the testimonial's photo into it, and then sets both
 * texts.
 */
package de.pelreza.view.list.premium.landingpage;

import android.content.Context;
import android.view.LayoutInflater;

import de.pelreza.databinding.ViewListItemPremiumTestimonialBinding;
import de.pelreza.models.webapi.model.v1.premium.PremiumTestimonialModel;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.view.list.AbstractListItem;

/**
 * Abstract list item that represents a testimonial.
 */
public class PremiumTestamonialListItem extends AbstractListItem {

    /* Views and view helper variables */
    private ViewListItemPremiumTestimonialBinding binding;

    /**
     * Inflation happens once at construction; rebinding a recycled view changes only the image and
     * the two texts.
     */
    public PremiumTestamonialListItem(final Context context) {
        super(context);
        init();
    }

    /**
     * Initializes the view
     */
    private void init() {
        // attachToParent is false because addView on the next line attaches the root.
        binding = ViewListItemPremiumTestimonialBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(binding.getRoot());
    }

    /**
     * Binds the data to the view.
     *
     * @param premiumTestimonial received by the api
     */
    public void bind(final PremiumTestimonialModel premiumTestimonial) {

        // reset image view
        binding.image.setImageBitmap(null);

        // set photo
        ImageViewUtils.load(binding.image, premiumTestimonial.getPhoto());
        // set headline
        binding.headline.setText(premiumTestimonial.getHeadline());
        // set text
        binding.text.setText(premiumTestimonial.getText());
    }

    /**
     * The cast in bind requires the view created for PREMIUM_TESTIMONIAL to be a
     * PremiumTestamonialListItem; any other view class throws ClassCastException.
     */
    public static class PremiumTestamonialListItemCocoon extends AbstractListItem.RecyclerViewCocoon {

        private final PremiumTestimonialModel premiumTestimonial;

        public PremiumTestamonialListItemCocoon(final int position, final PremiumTestimonialModel premiumTestimonial) {
            super(position);
            this.premiumTestimonial = premiumTestimonial;
        }

        /**
         * Each bind pushes this position's testimonial into whichever view instance the recycler
         * handed over.
         */
        @Override
        public void bind(final AbstractListItem.ListViewHolder vh) {
            ((PremiumTestamonialListItem) vh.itemView).bind(premiumTestimonial);
        }

        @Override
        public AbstractListItem.ListItemCocoon.ListItemType getType() {
            return AbstractListItem.ListItemCocoon.ListItemType.PREMIUM_TESTIMONIAL;
        }
    }
}
