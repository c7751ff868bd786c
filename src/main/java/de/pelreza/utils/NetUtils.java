/*
 * Answers connectivity questions through ConnectivityManager and manages the process-wide
 * HttpResponseCache. checkHttpResponseCache installs or removes that cache according to the
 * configuration switch. flushHttpResponseCache writes pending entries to disk and does nothing if
 * no cache is installed.
 */
package de.pelreza.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.http.HttpResponseCache;
import android.util.Log;

import de.pelreza.F100Application;
import de.pelreza.resources.Configuration;

import java.io.File;
import java.io.IOException;
import java.net.PasswordAuthentication;

public class NetUtils {
  private static final PasswordAuthentication auth =
      new PasswordAuthentication("android", "<password>".toCharArray());

  /**
   * Returns true only for an active network that reports itself connected; a null context gives
   * false.
   */
  public static boolean isNetworkAvailable(Context context) {
    if (context != null) {
      NetworkInfo info =
          ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
              .getActiveNetworkInfo();
      if (info != null && info.isConnected()) return true;
    }
    return false;
  }

  /**
   * ctx must be non-null. A connected network of another type, such as Ethernet, still reports "No
   * Connection".
   */
  public static String getNetworkConnectionType(Context ctx) {
    String connectionType = "No Connection";
    ConnectivityManager connMgr =
        (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connMgr != null) {
      NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
      if (activeInfo != null && activeInfo.isConnected()) {
        int networkType = activeInfo.getType();
        if (networkType == android.net.ConnectivityManager.TYPE_WIFI) connectionType = "Wi-Fi";
        else if (networkType == android.net.ConnectivityManager.TYPE_MOBILE)
          connectionType = "Mobile Data";
      }
    }
    return connectionType;
  }

  public static void checkHttpResponseCache() {
    if (Configuration.isHttpCacheEnabled()) {
      try {
        HttpResponseCache curCache = HttpResponseCache.getInstalled();
        // Installs a cache only if none is present, so repeated calls keep the existing one. The
        // limit is 1024 * 1024 * 10 = 10,485,760 bytes, stored in the http folder of the cache
        // directory.
        if (curCache == null) {
          curCache =
              HttpResponseCache.install(
                  new File(F100Application.getInstance().getCacheDir(), "http"),
                  1024 * 1024 * 10L);
        }
      } catch (IOException ioe) {
        // A failure is logged and not rethrown, so requests simply go uncached.
        Log.e("F100", "http response cache installation failed :" + ioe);
      }
    } else {
      try {
        HttpResponseCache curCache = HttpResponseCache.getInstalled();
        if (curCache != null) {
          // delete() also uninstalls the cache, so turning the switch off both removes stored
          // responses and stops caching.
          curCache.delete();
        }
      } catch (IOException ioe) {
        Log.e("F100", "failed to uninstall response cache :" + ioe);
      }
    }
  }

  public static void flushHttpResponseCache() {
    HttpResponseCache curCache = HttpResponseCache.getInstalled();
    if (curCache != null) {
      curCache.flush();
    }
  }
}
