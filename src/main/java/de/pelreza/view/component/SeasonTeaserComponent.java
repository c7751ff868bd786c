/*
 * Inflates the season teaser layout into itself and sets its width to match the parent and its
 * height to wrap content. The class has no binding method, so all of its content comes from the
 * layout.
 */
package de.pelreza.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.pelreza.databinding.ComponentSeasonTeaserBinding;

public class SeasonTeaserComponent
        extends ConstraintLayout
{
    private ComponentSeasonTeaserBinding binding;

    public SeasonTeaserComponent(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        init();
    }

    private void init()
    {
        binding = ComponentSeasonTeaserBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
    }
}
