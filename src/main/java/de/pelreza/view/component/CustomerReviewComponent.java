/*
 * Shows one customer review: an avatar photo, an author line, a date, a star rating and the review
 * text. The constructor inflates the layout and tints the rating bar once. bind can then be called
 * repeatedly, and it overwrites every field on each call, with blank text or zero stars when the
 * model lacks a value, so a reused view never keeps an earlier review's content.
 */
package de.pelreza.view.component;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import de.pelreza.R;
import de.pelreza.databinding.ComponentCustomerReviewBinding;
import de.pelreza.models.webapi.model.v1.premium.landingpage.PremiumReviewModel;
import de.pelreza.utils.ImageViewUtils;
import de.pelreza.utils.models.ApiModelUtils;

public class CustomerReviewComponent
        extends ConstraintLayout
{
    private ComponentCustomerReviewBinding binding;

    public CustomerReviewComponent(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init()
    {
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        // Attaches the inflated layout to this view, so the binding's views become children of
        // this ConstraintLayout.
        binding = ComponentCustomerReviewBinding.inflate(LayoutInflater.from(getContext()), this, true);

        Drawable progressDrawable = binding.rating.getProgressDrawable();
        // SRC_IN keeps the shape of the rating bar's drawn pixels and replaces their colour with
        // red_light.
        progressDrawable.setColorFilter(
                ContextCompat.getColor(getContext(), R.color.red_light),
                PorterDuff.Mode.SRC_IN
        );
    }

    public void bind(PremiumReviewModel review)
    {
        // Clears the old avatar first, so a review without a photo shows no image rather than the
        // previous one.
        binding.avatar.setImageBitmap(null);
        if (review.getPhoto() != null)
        {
            ImageViewUtils.load(binding.avatar, ApiModelUtils.resolvePhotoUrl(binding.avatar, review.getPhoto()));
        }

        if (!TextUtils.isEmpty(review.getName()))
        {
            // The template is used only when the age class and the investor type are both present.
            // With either missing, the plain name is shown. Without a name, the author line is
            // blank even if the other two are set.
            if (!TextUtils.isEmpty(review.getInvestorType()) && !TextUtils.isEmpty(review.getAgeClass()))
            {
                final String authorFormatted = getContext().getString(
                        R.string.customer_review_author_template,
                        review.getName(),
                        review.getAgeClass(),
                        review.getInvestorType()
                );
                binding.author.setText(authorFormatted);
            }
            else
            {
                binding.author.setText(review.getName());
            }
        }
        else
        {
            binding.author.setText("");
        }

        if (!TextUtils.isEmpty(review.getDate()))
        {
            binding.date.setText(review.getDate());
        }
        else
        {
            binding.date.setText("");
        }

        if (review.getRating() != null)
        {
            // intValue drops any fraction, so a rating of 4.7 shows 4 stars.
            binding.rating.setRating(review.getRating().intValue());
        }
        else
        {
            binding.rating.setRating(0);
        }

        if (!TextUtils.isEmpty(review.getText()))
        {
            binding.text.setText(review.getText());
        }
        else
        {
            binding.text.setText("");
        }
    }
}
