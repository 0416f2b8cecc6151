/*
 * Stand-in for the analyzer's remote-control library (com.ixvodex.std), which this machine lacks:
 * only the members the project calls.
 */
package com.ixvodex.std;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/** The analyzer's command port, 5025 on the given host: one line a command, one line a reply. */
public class SocketConnection {
    static final int PORT = 5025;
    private final String host;
    private Socket socket;
    private BufferedReader in;
    private PrintWriter out;

    public SocketConnection(String host) {
        this.host = host;
    }

    String getHost() {
        return host;
    }

    void open() throws IOException {
        socket = new Socket(host, PORT);
        in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        out = new PrintWriter(socket.getOutputStream(), true, StandardCharsets.UTF_8);
    }

    boolean isOpen() {
        return socket != null;
    }

    /** Sends one line and returns the reply line; IOException when the connection is broken. */
    String exchange(String line) throws IOException {
        out.print(line + "\n");
        out.flush();
        if (out.checkError()) {
            throw new IOException("write to " + host + " failed");
        }
        String reply = in.readLine();
        if (reply == null) {
            throw new IOException("connection to " + host + " closed");
        }
        return reply;
    }

    void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
            socket = null;
        }
    }
}
