/*
 * Shares one HTTP fetch per Url among many JsonConsumer callbacks. Static maps index providers by
 * Url and each consumer's Urls. subscribe creates a provider on first use, and registering starts
 * the first fetch. The receiver callbacks store the parsed JSON or the error and push it to the
 * registered consumers. A consumer whose handleJson returns false is unsubscribed, and a provider
 * left with no consumers is destroyed and removed from the map. Locks are taken in the order
 * class, then MONITOR.
 */
package de.pelreza.net;

import de.pelreza.consumer.JsonConsumer;
import de.pelreza.resources.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class DataProvider implements Constants {
	
	/**
	 * Holds one provider per Url, so this relies on Url's equals and hashCode.
	 */
	private static final Map<Url, DataProvider> allProviders = new HashMap<Url, DataProvider>();
	/**
	 * Reverse index, so unsubscribe(consumer) can reach each Url the consumer holds without
	 * scanning all providers.
	 */
	private static final Map<JsonConsumer, Set<Url>> allConsumers = new HashMap<JsonConsumer, Set<Url>>();
	
	private JSONObject json;
	private HttpJsonReceiver receiver;
	
	// 1 = pending, 2 = loading, 3 = loaded, 4 = error
	protected int status = 1;
	protected final Object MONITOR = new Object();
	
	private Set<JsonConsumer> consumers = new HashSet<JsonConsumer>();
	private Url url;
	
	private DataProvider(final Url url) {
		this.url = url;
		// Both callbacks take the class lock before MONITOR, the same order as the static methods,
		// and set json and status before notifying consumers.
		this.receiver = new HttpJsonReceiver() {
			public void onSuccess(JSONObject json) {
				synchronized (DataProvider.class) {
					synchronized (MONITOR) {
						DataProvider.this.json = json;
						status = 3;
						updateAllConsumers();
					}
				}
			}
			
			@Override
			public void onError(int code, byte[] response) {
				synchronized (DataProvider.class) {
					synchronized (MONITOR) {
						DataProvider.this.json = null;
						status = 4;
						updateAllConsumers();
					}
				}
			}				
		};
	}
	
	/**
	 * Keeps the consumer only if update accepts it. While pending, update starts the fetch and
	 * returns true. Once loaded or failed, the consumer gets the current result at once and is
	 * kept only if handleJson returns true.
	 */
	private boolean register(final JsonConsumer consumer) {
		if (update(consumer)) {
			return consumers.add(consumer);
		}
		return false;
	}
	
	private boolean unregister(final JsonConsumer consumer) {
		return consumers.remove(consumer);			
	}
	
	private boolean isEmpty() {
		return consumers.size() == 0;
	}
	
	/**
	 * Moving from 1 to 2 means only the first update starts a fetch. Later calls while loading
	 * (status 2) just return true and wait for the callback.
	 */
	private boolean update(final JsonConsumer consumer) {
		synchronized (MONITOR) {
			switch(status) {
				case 1: {
					status = 2;
					refresh();
					break;
				}
				case 3:
				case 4: return consumer.handleJson(json, url, status);
				default:
					break;
			}
			return true;
		}
	}
	
	private void refresh() {
		Http.get(url, receiver);
	}
	
	/**
	 * Runs after the last consumer leaves. A response that arrives later finds consumers null, so
	 * updateAllConsumers skips it.
	 */
	private void destroy() {
		consumers = null;
		json = null;
		receiver = null; 
		url = null;
	}
	
	private synchronized void updateAllConsumers() {
		if (consumers != null) {
			List<JsonConsumer> remove = null;
			// Rejected consumers are collected and unsubscribed after the loop, because
			// unsubscribe removes them from this same set and would break the iterator.
			for (Iterator<JsonConsumer> iterator = consumers.iterator() ; iterator.hasNext() ; ) {
				final JsonConsumer consumer = iterator.next();
				if (consumer == null) {
					iterator.remove();
				} else {
					if (!update(consumer)) {
						if (remove == null) {
							remove = new ArrayList<JsonConsumer>();
						}
						remove.add(consumer);
					}
				}
			}
			if (remove != null) {
				for (final JsonConsumer consumer: remove) {
					unsubscribe(url, consumer);
				}
			}
		}
	}
	
	/**
	 * Starts a new fetch for each provider without resetting status, so new subscribers get the
	 * last result until the new one arrives.
	 */
	public static synchronized void refreshAll() {
		for (DataProvider provider: allProviders.values()) {
			provider.refresh();
		}
	}
	
	public static synchronized void subscribe(final Url url, final JsonConsumer consumer) {
		if (url != null && consumer != null) {
			DataProvider provider = allProviders.get(url);
			if (provider == null) {
				provider = new DataProvider(url);
				allProviders.put(url, provider);
			}
			 
			// If the first delivery is rejected, unsubscribe drops the provider again when it has
			// no other consumers.
			if (provider.register(consumer)) {
				Set<Url> urls = allConsumers.get(consumer);
				if (urls == null) {
					urls = new HashSet<Url>();
					allConsumers.put(consumer, urls);
				}
				urls.add(url);
			} else {
				unsubscribe(url, consumer);
			}
		}
	}
	
	public static synchronized void unsubscribe(final Url url, final JsonConsumer consumer) {
		if (url != null && consumer != null) {
			DataProvider provider = allProviders.get(url);
			if (provider != null) {
				provider.unregister(consumer);
				if (provider.isEmpty()) {
					provider.destroy();
					allProviders.remove(url);
				}
			}
			Set<Url> urls = allConsumers.get(consumer);
			if (urls != null) {
				urls.remove(url);
				if (urls.isEmpty()) {
					allConsumers.remove(consumer);
				}
			}
		}
	}
	
	public static synchronized void unsubscribe(final JsonConsumer consumer) {
		if (consumer != null) {
			Set<Url> urls = allConsumers.get(consumer);
			if (urls != null) {
				for (final Url url: urls) {
					DataProvider provider = allProviders.get(url);
					if (provider != null) {
						provider.unregister(consumer);
						if (provider.isEmpty()) {
							provider.destroy();
							allProviders.remove(url);
						}
					}
				}
			}
			allConsumers.remove(consumer);
		}
	}
}
