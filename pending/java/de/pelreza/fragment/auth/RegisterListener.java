/*
 * Callbacks a host activity implements to learn the registration outcome.
 */
package de.pelreza.fragment.auth;

import de.pelreza.models.webapi.model.v1.auth.UserCreateModel;

public interface RegisterListener {
    void onRegistrationSuccessful(UserCreateModel createModel, String password);
    void onRegistrationCanceled();
}
