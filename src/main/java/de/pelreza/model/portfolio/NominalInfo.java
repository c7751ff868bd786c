/*
 * Declares a Model holding a nominal value and its unit, both as strings.
 */
package de.pelreza.model.portfolio;

import de.pelreza.model.Model;

public interface NominalInfo extends Model {

    String getUnit();

    String getValue();

}
