/*
 * Carries a numeric code, an optional message text and an optional throwable. Each constructor
 * sets only the fields it takes and leaves the others null; the throwable-only constructor leaves
 * code at zero.
 */
package de.pelreza.utils.viewmodel;

public class ViewModelMessage {
    public String message;
    public int code;
    public Throwable throwable;

    public ViewModelMessage(int code) {
        this.code = code;
    }

    public ViewModelMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ViewModelMessage(int code, Throwable throwable) {
        this.code = code;
        this.throwable = throwable;
    }

    public ViewModelMessage(Throwable throwable) {
        this.throwable = throwable;
    }
}
