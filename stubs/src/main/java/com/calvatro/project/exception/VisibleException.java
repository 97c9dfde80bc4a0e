// Replacement for the platform's exception: an error whose message may be shown to the user.
package com.calvatro.project.exception;

public class VisibleException extends RuntimeException {
    public VisibleException(String message) {
        super(message);
    }

    public VisibleException(String message, Throwable cause) {
        super(message, cause);
    }
}
