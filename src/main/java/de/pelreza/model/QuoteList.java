/*
 * Contract for a model that exposes its quotes as an ArrayList.
 */
package de.pelreza.model;

import de.pelreza.model.Quote;

import java.util.ArrayList;

public interface QuoteList extends Model
{
    ArrayList<Quote> getQuoteList();
}
