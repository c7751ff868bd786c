/*
 * Model that wraps the list of available search configurations.
 */
package de.pelreza.model.search;

import de.pelreza.model.Model;

import java.util.List;

public interface SearchConfigurationList extends Model {
	List<SearchConfiguration> getSearchConfigurations();
}
