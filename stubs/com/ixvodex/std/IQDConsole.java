/*
 * Stand-in for the analyzer's remote-control library (com.ixvodex.std), which this machine lacks:
 * only the members the project calls.
 */
package com.ixvodex.std;

/**
 * The console a RemoteInstrument reports through: its messages go to println, and an analyzer
 * error code is turned into text by getErrorString.
 */
public interface IQDConsole {
    void println(String message);

    default String getErrorString(String code) {
        return "Error " + code;
    }
}
