package de.pelreza.view.cards;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import de.pelreza.adapter.container.ContainerView;

/**
 * Base for NewsSummaryCarouselCard that injects its fields on construction, from the
 * application's component.
 */
public abstract class Hilt_NewsSummaryCarouselCard extends ContainerView {
  Hilt_NewsSummaryCarouselCard(Context context) {
    super(context);
    ((NewsSummaryCarouselCard_GeneratedInjector) ((GeneratedComponentManager<?>) context.getApplicationContext()).generatedComponent())
        .injectNewsSummaryCarouselCard(UnsafeCasts.<NewsSummaryCarouselCard>unsafeCast(this));
  }
}
