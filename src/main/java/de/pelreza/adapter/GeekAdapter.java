/*
 * Feeds a mixed list of price rows and article teaser rows to GenericAdapter, where each item
 * creates and fills its own view. Each item reports a GeekAdapterType and builds a new
 * GeekPriceView or GeekArticleTeaserView. In map it casts the given view back to that class before
 * handing over its data. So map must only receive a view that an item of the same type created, or
 * the cast fails.
 */
package de.pelreza.adapter;

import android.content.Context;
import android.view.View;

import de.pelreza.model.Price;
import de.pelreza.model.article.ArticleTeaser;
import de.pelreza.view.geek.GeekArticleTeaserView;
import de.pelreza.view.geek.GeekPriceView;

import java.util.List;

public class GeekAdapter extends GenericAdapter<AdapterItem<GeekAdapter.GeekAdapterType>> {

    public GeekAdapter(Context context, List<? extends AdapterItem<GeekAdapterType>> listItems) {
        super(context, listItems);
    }

    @Override
    public int getViewTypeCount() {
        // There are two view types, one per enum constant. Adding a constant raises the count with
        // no change here.
        return GeekAdapterType.values().length;
    }

    @Override
    public boolean isEnabled(int position) {
        // Both types, and any type that falls to default, return true, so every row is enabled.
        switch (getItem(position).getType()) {
            case PRICE:
            case ARTICLE_TEASER:
                return true;
            default:
                return true;
        }
    }

    public static class PriceItem implements AdapterItem<GeekAdapterType> {

        private final Price price;

        public PriceItem(Price price) {
            this.price = price;
        }

        @Override
        public GeekAdapterType getType() {
            return GeekAdapterType.PRICE;
        }

        @Override
        public View create(Context context) {
            return new GeekPriceView(context);
        }

        @Override
        public void map(View view) {
            ((GeekPriceView) view).handlePrice(price);
        }
    }

    public static class ArticleTeaserItem implements AdapterItem<GeekAdapterType> {

        private final ArticleTeaser articleTeaser;

        public ArticleTeaserItem(ArticleTeaser articleTeaser) {
            this.articleTeaser = articleTeaser;
        }

        @Override
        public GeekAdapterType getType() {
            return GeekAdapterType.ARTICLE_TEASER;
        }

        @Override
        public View create(Context context) {
            return new GeekArticleTeaserView(context);
        }

        @Override
        public void map(View view) {
            ((GeekArticleTeaserView) view).handleArticleTeaser(articleTeaser);
        }
    }

    public enum GeekAdapterType {
        ARTICLE_TEASER,
        PRICE
    }
}
