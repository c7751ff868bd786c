/*
 * Callback the host activity implements to receive the portfolio, position and article teasers
 * once PortfolioItemDetailsLoaderFragment holds all three.
 */
package de.pelreza.fragment.portfolio.item;

import de.pelreza.model.article.ArticleTeaser;
import de.pelreza.model.portfolio.Portfolio;
import de.pelreza.model.portfolio.PortfolioPosition;

import java.util.ArrayList;

public interface PortfolioItemDetailsController {
	
	public void onPortfolioItemDetailsLoaded(Portfolio portfolio, PortfolioPosition position, ArrayList<ArticleTeaser> teasers); 

}
