/*
 * Stand-in for the analyzer's remote-control library (com.ixvodex.std), which this machine lacks:
 * only the members the project calls.
 */
package com.ixvodex.std;

/** Thrown when the connection to the analyzer cannot be made. */
public class InstrumentException extends Exception {
    private static final long serialVersionUID = 1L;

    public InstrumentException(String message, Throwable cause) {
        super(message, cause);
    }
}
