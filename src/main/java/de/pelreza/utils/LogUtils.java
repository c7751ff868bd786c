/*
 * Debug and error logging entry points, each taking a tag and a message.
 */
package de.pelreza.utils;

import de.pelreza.resources.Constants;

public class LogUtils implements Constants {
  public static void logD(String tag, String msg) {}

  public static void logE(String tag, String msg) {}
}
