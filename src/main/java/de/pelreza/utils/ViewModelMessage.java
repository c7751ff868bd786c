/*
 * Carries either a message or a code; the other field keeps its default of null or 0.
 */
package de.pelreza.utils;

public class ViewModelMessage {
  public String message;
  public int code;

  public ViewModelMessage(String message) {
    this.message = message;
  }

  public ViewModelMessage(int code) {
    this.code = code;
  }
}
