/*
 * Declares one method for injecting dependencies into a NewsSummaryCarouselCard.
 */
package de.pelreza.view.cards;

public interface NewsSummaryCarouselCard_GeneratedInjector {
  void injectNewsSummaryCarouselCard(NewsSummaryCarouselCard newsSummaryCarouselCard);
}
