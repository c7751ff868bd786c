/*
 * Detects which of six known apps have a launcher activity on the device and caches the result as
 * a fixed-format string. getAppInstallKey hashes each launcher package name with Krypton.sha1,
 * sets one bit per matching constant, then turns each bit into a two-letter code or "__". The
 * first call with a non-null context builds the key into the static field, and later calls return
 * it unchanged. The method is synchronized so concurrent first calls cannot build it twice.
 */
package de.pelreza.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Builds a key describing which of a set of known apps are installed on the device
 */
public class AppChecker {
  /**
   * Cached result, null until a call with a non-null context computes it; nothing resets it
   * afterwards.
   */
  private static String key;

  private static final String HASH_APP_1 = "1a49e3675cf786a3f7379ce9eaab95b7effcad5d";
  private static final String HASH_APP_2 = "8ebdad14967d237866c4d1bd33296cf2053fef39";
  private static final String HASH_APP_3 = "220db4e5e8025c813bad85598a07c9011e27f83b";
  private static final String HASH_APP_4 = "73ea1ea9ee0bec89f44bbfea7b58464da21be0f5";
  private static final String HASH_APP_5 = "c9580c82016376f66273b1aea9c7f8adcf675673";
  private static final String HASH_APP_6 = "767d5a73592ea382e5fd525a7de52d50832739fa";

  /**
   * Each flag is a distinct power of two, so every app owns one bit of the combined result.
   */
  private static final int FLAG_APP_1 = 1;
  private static final int FLAG_APP_2 = 2;
  private static final int FLAG_APP_3 = 4;
  private static final int FLAG_APP_4 = 8;
  private static final int FLAG_APP_5 = 16;
  private static final int FLAG_APP_6 = 32;

  public synchronized static String getAppInstallKey(Context context) {
    // With a null context the cached key is returned as is, which is null if it was never built.
    if (key == null && context != null) {
      int result = 0;

      //iterate over all launcher activities and map their packages to flags
      PackageManager pm = context.getPackageManager();
      // Only activities matching MAIN with LAUNCHER are listed, so apps without a launcher entry
      // are not detected.
      Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
      mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

      List<ResolveInfo> pkgAppsList = pm.queryIntentActivities(mainIntent, 0);
      for (int i = 0; i < pkgAppsList.size(); i++) {
        // The value Krypton.sha1 returns for each package name is compared against the
        // constants below; package names are never compared directly.
        String hash = Krypton.sha1(pkgAppsList.get(i).activityInfo.packageName);

        // A package with several launcher activities hashes to the same value repeatedly; OR-ing
        // the same bit again is harmless.
        if (HASH_APP_1.equals(hash)) {
          result |= FLAG_APP_1;
        } else if (HASH_APP_2.equals(hash)) {
          result |= FLAG_APP_2;
        } else if (HASH_APP_3.equals(hash)) {
          result |= FLAG_APP_3;
        } else if (HASH_APP_4.equals(hash)) {
          result |= FLAG_APP_4;
        } else if (HASH_APP_5.equals(hash)) {
          result |= FLAG_APP_5;
        } else if (HASH_APP_6.equals(hash)) {
          result |= FLAG_APP_6;
        }
      }

      // Always 12 characters, one two-character slot per flag in fixed order; e.g. result 5 (flags
      // 1 and 4) gives "f1__fn______".
      StringBuilder sb = new StringBuilder();
      sb.append((result & FLAG_APP_1) != 0 ? "f1" : "__");
      sb.append((result & FLAG_APP_2) != 0 ? "bn" : "__");
      sb.append((result & FLAG_APP_3) != 0 ? "fn" : "__");
      sb.append((result & FLAG_APP_4) != 0 ? "ga" : "__");
      sb.append((result & FLAG_APP_5) != 0 ? "gu" : "__");
      sb.append((result & FLAG_APP_6) != 0 ? "ov" : "__");
      key = sb.toString();
    }
    return key;
  }
}
