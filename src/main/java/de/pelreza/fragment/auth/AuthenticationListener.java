/*
 * Declares a callback for starting login from the carousel.
 */
package de.pelreza.fragment.auth;

public interface AuthenticationListener {
	public void onStartLoginFromCarousel();
}
