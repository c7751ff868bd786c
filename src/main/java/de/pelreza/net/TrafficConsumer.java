package de.pelreza.net;

/**
 *
 * Interfaace für Callbacks bei statischen Trafficobeserver.
 *
 */
public interface TrafficConsumer {

    /**
     *
     * Wird gestartet sobald Ladevorgang startet oder gestopt wird.
     *
     * @param waiting HTTP anfrage oder nicht
     */
    public void waitingForData(boolean waiting);

}
