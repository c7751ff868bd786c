/*
 * Compares an identifier's type and value, given as strings, with either an Identifier or an
 * IdentifierModel.
 */
package de.pelreza.sqlite;

import de.pelreza.model.Identifier;
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel;

public class ModelUtils {

    public static boolean localIdentifierEqualsRemoteIdentifier(String localIdentifierType, String localIdentifierValue, Identifier remoteIdentifier)
    {
        // A null argument yields false instead of an exception. The type is matched against the
        // enum constant's name.
        return (remoteIdentifier != null && localIdentifierType != null && localIdentifierValue != null)
                && localIdentifierType.equals(remoteIdentifier.getType().name()) && localIdentifierValue.equals(remoteIdentifier.getValue());
    }

    public static boolean localIdentifierEqualsRemoteIdentifier(String localIdentifierType, String localIdentifierValue, IdentifierModel remoteModel)
    {
        // This overload has no null checks, so all three arguments must be non-null.
        return localIdentifierType.equals(remoteModel.getEntityType()) && localIdentifierValue.equals(remoteModel.getEntityValue());
    }
}
