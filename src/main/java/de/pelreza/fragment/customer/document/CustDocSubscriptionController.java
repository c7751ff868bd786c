/*
 * Callbacks a host activity implements so the subscription input and loader fragments can report a
 * request, its success, its failure or a cancellation.
 */
package de.pelreza.fragment.customer.document;

import de.pelreza.model.customer.CustomerDocument;

public interface CustDocSubscriptionController {

    public void onSubscriptionIO(CustomerDocument document, String email);

    public void onSubscriptionSucceeded(CustomerDocument document);

    public void onSubscriptionFailed(int code, String email);

    public void onSubscriptionCanceled();
}
