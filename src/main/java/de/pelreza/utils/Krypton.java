/*
 * Turns a text into the lowercase hex string of its MD5 or SHA-1 digest, with both going through
 * one helper that hashes the UTF-8 bytes.
 */
package de.pelreza.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hex digests of texts: md5 for tracking ids, sha1 for comparing package names.
 */
public class Krypton {

  public static String md5(String text) {
    return digest("MD5", text);
  }

  public static String sha1(String text) {
    return digest("SHA-1", text);
  }

  private static String digest(String algorithm, String text) {
    try {
      final StringBuilder hex = new StringBuilder();
      for (byte b : MessageDigest.getInstance(algorithm).digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8))) {
        // "%02x" pads each byte to two digits, even negative ones, so MD5's 16 bytes give 32
        // characters.
        hex.append(String.format("%02x", b));
      }
      return hex.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
