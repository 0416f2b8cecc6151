/*
 * Stand-in for the analyzer's remote-control library (com.ixvodex.std), which this machine lacks:
 * only the members the project calls.
 */
package com.ixvodex.std;

/** One reply of the analyzer: its text, or the text of its error. */
public class InstrumentResponse {
    private final boolean error;
    private final String response;

    InstrumentResponse(boolean error, String response) {
        this.error = error;
        this.response = response == null ? "" : response;
    }

    public boolean isError() {
        return error;
    }

    public String getResponse() {
        return response;
    }
}
