/*
 * Stand-in for the video signal generator/analyzer device, which this machine lacks. It answers the
 * commands the project sends on 127.0.0.1:5025, one reply line a command, from the program's own
 * format library (formats.xml on the class path).
 *
 * Usage: java -cp target/sam.jar analyzer.AnalyzerStandIn [INPUT1 [INPUT2]]
 * where an input is "loop" (the generator's own output), "none" (no signal), or
 * NAME[,field=value...] (a library format with those fields replaced).
 */
package analyzer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AnalyzerStandIn {
    static final String[] FIELDS = {"dvic", "prat", "htot", "hres", "hspd", "hspw", "hspp", "hvpd",
        "vtot", "vres", "vspd", "vspw", "vspp", "scan", "hrat", "frat", "ncpp"};
    static final String[] DISTANCE_FIELDS = {"htot", "hspd", "hspw", "vtot", "vspd", "vspw", "hrat"};
    static final String NO_SIGNAL = "ERR 2803";
    static final String INVALID_FILE = "ERR 6";
    static final String UNKNOWN_COMMAND = "ERR 1";

    private final List<Map<String, String>> library = new ArrayList<>();
    private final String[] inputs = {"loop", "none"};
    private Map<String, String> loaded;
    private int selectedInput = 1;
    private ServerSocket server;

    public AnalyzerStandIn(String... inputSpecs) throws Exception {
        try (InputStream xml = AnalyzerStandIn.class.getClassLoader()
                .getResourceAsStream("com/ixvodex/sam/Formats/formats.xml")) {
            NodeList formats = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml)
                .getElementsByTagName("format");
            for (int i = 0; i < formats.getLength(); i++) {
                Map<String, String> format = new LinkedHashMap<>();
                for (Node n = formats.item(i).getFirstChild(); n != null; n = n.getNextSibling()) {
                    if (n instanceof Element) {
                        format.put(n.getNodeName(), n.getTextContent().trim());
                    }
                }
                library.add(format);
            }
        }
        loaded = library.get(0);
        for (int i = 0; i < inputSpecs.length && i < 2; i++) {
            setInput(i + 1, inputSpecs[i]);
        }
    }

    public static void main(String[] args) throws Exception {
        AnalyzerStandIn standIn = new AnalyzerStandIn(args);
        standIn.start();
        System.out.println("Analyzer stand-in listening on 127.0.0.1:" + standIn.server.getLocalPort()
            + ", input 1: " + standIn.inputs[0] + ", input 2: " + standIn.inputs[1]);
        Thread.currentThread().join();
    }

    /** Listens on 127.0.0.1:5025 and answers each connection on a thread of its own. */
    public void start() throws IOException {
        server = new ServerSocket(5025, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket client = server.accept();
                    Thread session = new Thread(() -> serve(client));
                    session.setDaemon(true);
                    session.start();
                } catch (IOException e) {
                    // closed
                }
            }
        });
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public void close() throws IOException {
        server.close();
    }

    /** Sets input 1 or 2 to "loop", "none" or NAME[,field=value...]. */
    public synchronized void setInput(int input, String spec) {
        if (!spec.equals("loop") && !spec.equals("none") && find(spec.split(",")[0]) == null) {
            throw new IllegalArgumentException("no format " + spec.split(",")[0]);
        }
        inputs[input - 1] = spec;
    }

    private void serve(Socket client) {
        System.out.println("connection from " + client.getRemoteSocketAddress());
        try (Socket s = client;
             BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
             PrintWriter out = new PrintWriter(s.getOutputStream(), true, StandardCharsets.UTF_8)) {
            String command;
            while ((command = in.readLine()) != null) {
                System.out.println(command);
                out.print(answer(command.trim()) + "\n");
                out.flush();
            }
        } catch (IOException e) {
            // connection broken
        }
        System.out.println("connection closed");
    }

    synchronized String answer(String command) {
        String lower = command.toLowerCase();
        if (lower.equals("fmtl?")) {
            return loaded.get("name");
        } else if (lower.startsWith("fmtl ")) {
            String name = command.substring(5).trim();
            if (name.startsWith("/tffs0/Library/Formats/") && name.endsWith(".xml")) {
                name = name.substring(23, name.length() - 4);
            }
            Map<String, String> format = find(name);
            if (format == null) {
                return INVALID_FILE;
            }
            loaded = format;
            return "";
        } else if (lower.equals("fmtu")) {
            return "";
        } else if (lower.equals("fmtu?")) {
            return "1";
        } else if (lower.equals("xvsi:in 1") || lower.equals("xvsi:in 2")) {
            selectedInput = lower.charAt(8) - '0';
            return "";
        } else if (lower.equals("*idn?")) {
            return "IXVODEX,Analyzer stand-in,0,1.0";
        } else if (lower.equals("verg?")) {
            return "1.0";
        } else if (lower.equals("tmau") || lower.startsWith("tmax:")) {
            Map<String, String> signal = signal();
            if (signal == null) {
                return NO_SIGNAL;
            } else if (lower.equals("tmau")) {
                return "";
            } else if (lower.equals("tmax:ffmt?")) {
                return nearest(signal);
            }
            String value = fieldQuery(signal, lower.substring(5));
            return value != null ? value : UNKNOWN_COMMAND;
        }
        String value = fieldQuery(loaded, lower);
        return value != null ? value : UNKNOWN_COMMAND;
    }

    private static String fieldQuery(Map<String, String> format, String query) {
        for (String field : FIELDS) {
            if (query.equals(field + "?")) {
                return format.get(field);
            }
        }
        return null;
    }

    private Map<String, String> find(String name) {
        for (Map<String, String> format : library) {
            if (format.get("name").equals(name)) {
                return format;
            }
        }
        return null;
    }

    /** The selected input's signal, or null when it has none. */
    private Map<String, String> signal() {
        String spec = inputs[selectedInput - 1];
        if (spec.equals("none")) {
            return null;
        } else if (spec.equals("loop")) {
            return loaded;
        }
        String[] parts = spec.split(",");
        Map<String, String> signal = new LinkedHashMap<>(find(parts[0]));
        for (int i = 1; i < parts.length; i++) {
            String[] fieldValue = parts[i].split("=", 2);
            signal.put(fieldValue[0].trim(), fieldValue[1].trim());
        }
        return signal;
    }

    /** The first library format with the signal's scan, hres and vres and the least distance. */
    private String nearest(Map<String, String> signal) {
        String best = "";
        double bestDistance = Double.MAX_VALUE;
        for (Map<String, String> format : library) {
            if (number(format, "scan") != number(signal, "scan") || number(format, "hres") != number(signal, "hres")
                    || number(format, "vres") != number(signal, "vres")) {
                continue;
            }
            double distance = 0;
            for (String field : DISTANCE_FIELDS) {
                distance += Math.abs(number(format, field) - number(signal, field));
            }
            if (distance < bestDistance) {
                bestDistance = distance;
                best = format.get("name");
            }
        }
        return best;
    }

    private static double number(Map<String, String> format, String field) {
        return Double.parseDouble(format.get(field));
    }
}
