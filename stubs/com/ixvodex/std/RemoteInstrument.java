/*
 * Stand-in for the analyzer's remote-control library (com.ixvodex.std), which this machine lacks:
 * only the members the project calls.
 */
package com.ixvodex.std;

import java.io.IOException;

/**
 * Sends commands to the analyzer over a SocketConnection. A reply "ERR code" is an error whose text
 * the console's getErrorString gives.
 */
public class RemoteInstrument {
    private final SocketConnection connection;
    private final IQDConsole console;

    public RemoteInstrument(SocketConnection connection, IQDConsole console) {
        this.connection = connection;
        this.console = console;
    }

    public synchronized void connect() throws InstrumentException {
        try {
            connection.open();
        } catch (IOException e) {
            throw new InstrumentException("Cannot connect to " + connection.getHost(), e);
        }
        console.println("Connected to " + connection.getHost());
    }

    public synchronized InstrumentResponse sendCmd(String command) {
        if (!connection.isOpen()) {
            return new InstrumentResponse(true, "Not connected");
        }
        String reply;
        try {
            reply = connection.exchange(command);
        } catch (IOException e) {
            connection.close();
            return new InstrumentResponse(true, e.getMessage());
        }
        if (reply.equals("ERR") || reply.startsWith("ERR ")) {
            return new InstrumentResponse(true, console.getErrorString(reply.substring(3).trim()));
        }
        return new InstrumentResponse(false, reply);
    }

    public synchronized void disconnect() {
        connection.close();
    }
}
