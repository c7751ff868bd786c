package de.pelreza.fragment.share;

/**
 * Receives the outcome of loading and sharing. The loaded callback supplies the ticker symbol and
 * URL to share.
 */
public interface ShareController {
	
	/**
	 * Will be called, if the data has been loaded.
	 */
	public void onShareDataLoaded(String tickerSymbol, String url);
	
	/**
	 * Will be called, if the loading of the data has failed.
	 */
	public void onShareFailed();
	
	/**
	 * Will be called, if the data has been shared.
	 */
	public void onShareFinished();
}
