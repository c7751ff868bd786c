package de.pelreza.net;

import de.pelreza.resources.Constants;

import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 *
 * Observer für die Registrierung für Datenempfang/-versand.
 *
 */
@SuppressWarnings("WeakerAccess")
public class TrafficObserver implements Constants {

    /**
     * Number of open requests. It never goes below 0 and is reset to 0 whenever consumers are told
     * waiting stopped, including on timeout.
     */
    private static int requests = 0;

    private static final Set<TrafficConsumer> consumers = new HashSet<>();
    /**
     * The timeout runs on this timer's own thread, so a timeout notice reaches consumers off the
     * caller's thread.
     */
    private static final Timer timer = new Timer("TrafficObserver", true);

    /**
     * Non-null only while a timeout is pending, which also marks that consumers were told waiting
     * started.
     */
    private static TimerTask task = null;

    /**
     *
     * @return Anzahl der {@link #requests Anfragen}.
     */
    public static int getRequests() {
        return requests;
    }

    /**
     *
     * Startet Anfrage.
     * Und falls Timer nicht gesetzt ist, wird dieser bei 20000ms gestartet.
     */
    public static synchronized void startRequest() {
        requests++;
        // Only the first of overlapping requests notifies and arms the 20000 ms timeout; later
        // starts just count.
        if (task == null) {
            task = createTask();
            timer.schedule(task, 20000);
            callConsumers(true);
        }
    }

    /**
     *
     * Beendet die Anfrage.
     * Stoppt auch den {@link #task Timer} und benachrichtigt die Consumer.
     */
    public static synchronized void finishedRequest() {
        requests--;
        // After a timeout has reset the counter, late finishes would otherwise drive it negative.
        if (requests < 0) {
            requests = 0;
        }
        if (requests == 0) {
            if (task != null) {
                task.cancel();
                task = null;
            }
            callConsumers(false);
        }
    }

    /**
     * Registriert einen Consumer in {@link #consumers}.
     *
     * @param consumer {@link TrafficConsumer}
     * @return Aktueller Anfragen {@code >}0
     */
    public static synchronized boolean registerConsumer(TrafficConsumer consumer) {
        if (consumer != null) {
            consumers.add(consumer);
        }
        // Tells a new consumer whether a request is already open, since it missed the earlier
        // notice.
        return requests > 0;
    }

    /**
     * Löscht {@link #consumers}.
     *
     * @param consumer {@link TrafficConsumer}
     */
    public static synchronized void unregisterConsumer(TrafficConsumer consumer) {
        if (consumer != null) {
            consumers.remove(consumer);
        }
    }

    /**
     * Ruft Consumer call bei den registrierten Observern auf.
     * Informiert den Observer über Anfrage/Nicht-Anfrage.
     * Und setzt die {@link #requests Anfrage Anzahl} auf 0 bei {@code false}.
     *
     * @param waiting Anfrage oder nicht
     */
    private static synchronized void callConsumers(boolean waiting) {
        for (TrafficConsumer consumer : consumers) {
            consumer.waitingForData(waiting);
        }
        // Requests still open when waiting is reported as stopped are forgotten; their later
        // finishes are absorbed by the clamp.
        if (!waiting) {
            requests = 0; // JIC
        }
    }

    /**
     * @return neue {@link TimerTask}
     */
    private static TimerTask createTask() {
        return new TimerTask() {
            @Override
            public void run() {
                synchronized (TrafficObserver.class) {
                    if (task != this) {
                        return;
                    }
                    task = null;
                    callConsumers(false);
                }
            }
        };
    }
}
