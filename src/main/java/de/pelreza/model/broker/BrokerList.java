/*
 * Contract for a model that exposes a list of brokers.
 */
package de.pelreza.model.broker;

import java.util.List;

public interface BrokerList {
    List<Broker> getBrokerList();
}
