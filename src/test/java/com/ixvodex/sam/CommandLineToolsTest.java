package com.ixvodex.sam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import analyzer.AnalyzerStandIn;

import com.ixvodex.sam.Formats.CreateFormatReport;
import com.ixvodex.sam.Formats.FindClosestFormat;
import com.ixvodex.sam.Formats.FormatHdmiComparator;
import com.ixvodex.sam.Formats.FormatTable;
import com.ixvodex.sam.Formats.FormatTest;
import com.ixvodex.sam.Formats.FormatTranscoder;
import com.ixvodex.sam.Formats.FormatType;
import com.ixvodex.sam.Formats.Formats;
import com.ixvodex.sam.Formats.LoadFormats;
import com.ixvodex.sam.emailUtils.DNSMXRecordLookup;
import com.ixvodex.sam.emailUtils.EmailUtils;
import com.ixvodex.sam.reporting.TimingAnalysisReport.Result;
import com.ixvodex.sam.reporting.TimingAnalysisReport.TestResults;
import com.ixvodex.sam.reporting.TimingAnalysisReport.TimingAnalysisTestResultsExcelTransformer;
import com.ixvodex.sam.reporting.TimingAnalysisReport.TimingAnalysisTestResultsHTMLTransformer;
import com.ixvodex.std.InstrumentResponse;
import com.ixvodex.std.RemoteInstrument;
import com.ixvodex.std.SocketConnection;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.net.DatagramSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

import javax.xml.bind.JAXBContext;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The command-line tools and public calls, run as their users run them; code that writes into
 * its working directory runs in a child JVM in a temporary folder.
 */
public class CommandLineToolsTest {
    /**
     * Two results, one PASS and one FAIL, whose values (85.080, 1080i60, SN42) are the ones the
     * transformer tests search for in the rendered output.
     */
    static final String RESULTS = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><test_results>"
        + "<date>Dec 17, 2026</date><time>7:30:00 PM</time><generator_id>GEN-ID</generator_id>"
        + "<generator_gateware_version>GW-1</generator_gateware_version><source_device_type>Player</source_device_type>"
        + "<source_device_make>Acme</source_device_make><source_device_model>P-1</source_device_model>"
        + "<source_device_serial_number>SN42</source_device_serial_number><source_device_hdmi_port>Port 1</source_device_hdmi_port>"
        + "<present_using_hdmi>0</present_using_hdmi>"
        + "<result><testnumber>1</testnumber><test_status>PASS</test_status><closest_format>DMT0685F</closest_format>"
        + "<dvic>0</dvic><htot>832</htot><frat>85.080</frat></result>"
        + "<result><testnumber>2</testnumber><test_status>FAIL</test_status><closest_format>1080i60</closest_format>"
        + "<dvic>5</dvic><htot>2200</htot><frat>59.000</frat></result></test_results>";
    /**
     * On a system whose separator is '/', the backslashes are plain characters, so this names a
     * single file directly inside the temporary folder, where a child JVM started in that folder
     * finds it.
     */
    static final String FIXED = "C:\\Documents and Settings\\user\\My Documents\\f";

    static AnalyzerStandIn analyzer;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startAnalyzer() throws Exception {
        // Set before any formats are loaded; the other test class shows that with the flag true
        // loadFormats goes through the applet's code base and fails here.
        SignalAnalysisModule.runningAsApplet = false;
        analyzer = new AnalyzerStandIn();
        analyzer.start();
    }

    /** Runs a main class in a child JVM in the given folder and returns what it printed. */
    static String run(File dir, String... args) throws Exception {
        // The child uses the same java binary and class path, so it sees the test classes and the
        // formats resource; leading -D options in args are placed before the class name.
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
            "-cp", System.getProperty("java.class.path")));
        command.addAll(List.of(args));
        // Error output is merged into the returned text, and all of it is read before waitFor so a
        // full pipe cannot stall the child; the output doubles as the failure message when the
        // exit code is not 0.
        Process p = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(out, 0, p.waitFor());
        return out;
    }

    static String capture(Runnable r) {
        PrintStream old = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Autoflush makes each println reach the buffer at once; finally restores the old stream
        // even when the task throws.
        System.setOut(new PrintStream(bytes, true));
        try {
            r.run();
        } finally {
            System.setOut(old);
        }
        return bytes.toString();
    }

    static Formats fileFormats() throws Exception {
        return (Formats) JAXBContext.newInstance(Formats.class).createUnmarshaller()
            .unmarshal(LoadFormats.class.getClassLoader().getResource("com/ixvodex/sam/Formats/formats.xml"));
    }

    static FormatType copy(FormatType f) {
        // Copies the twelve timing fields only, so name, dvic and clocks per pixel stay unset; the
        // matching test therefore finds a format from timing alone.
        FormatType m = new FormatType();
        m.setScan(f.getScan()); m.setHres(f.getHres()); m.setVres(f.getVres()); m.setVtot(f.getVtot());
        m.setHtot(f.getHtot()); m.setHrat(f.getHrat()); m.setHspw(f.getHspw()); m.setVspw(f.getVspw());
        m.setHspd(f.getHspd()); m.setVspd(f.getVspd()); m.setHspp(f.getHspp()); m.setVspp(f.getVspp());
        return m;
    }

    @Test
    public void formatTestReadsEveryTolerableFormatFromTheAnalyzer() throws Exception {
        // The child reads the analyzer address from the generatorIP property and writes
        // formats.xml into its working directory, the temporary folder.
        run(folder.getRoot(), "-DgeneratorIP=127.0.0.1", "com.ixvodex.sam.Formats.FormatTest");
        Formats read = (Formats) JAXBContext.newInstance(Formats.class).createUnmarshaller()
            .unmarshal(new File(folder.getRoot(), "formats.xml"));
        // One entry per tolerable format, and the last entry's name and scan show that the written
        // list keeps that array's order.
        assertEquals(FormatTest.tolerableHDMIformats.length, read.getFormat().size());
        FormatType last = read.getFormat().get(read.getFormat().size() - 1);
        assertEquals("576i4xSH", last.getName());
        assertEquals(2, last.getScan());
    }

    @Test
    public void formatTestNamesTheAnalyzersErrors() throws Exception {
        RemoteInstrument ri = new RemoteInstrument(new SocketConnection("127.0.0.1"), new FormatTest());
        ri.connect();
        // An unknown format name makes the analyzer reply with an error, which FormatTest turns
        // into text; a code it does not know comes back as "Uncoded Error Code" followed by the
        // code.
        InstrumentResponse response = ri.sendCmd("fmtl NOSUCH");
        ri.disconnect();
        assertTrue(response.isError());
        assertEquals("Invalid File", response.getResponse());
        assertEquals("Uncoded Error Code 123", new FormatTest().getErrorString("123"));
    }

    @Test
    public void loadFormatsPrintsTheTableInTheChosenOrderAndWritesFormatTable() throws Exception {
        // LoadFormats writes FormatTable.java under this package path relative to its working
        // directory, so the folders must exist first.
        File tableDir = new File(folder.getRoot(), "com/ixvodex/sam/Formats");
        assertTrue(tableDir.mkdirs());
        List<String> fileNames = new ArrayList<>();
        for (FormatType f : fileFormats().getFormat()) {
            fileNames.add(f.getName());
        }
        List<String> hdmiNames = new ArrayList<>();
        for (FormatType f : LoadFormats.loadFormats().getFormat()) {
            hdmiNames.add(f.getName());
        }
        for (String key : new String[] {"name", "dvic", "hdmi"}) {
            List<String> names = new ArrayList<>();
            for (String line : run(folder.getRoot(), "com.ixvodex.sam.Formats.LoadFormats", "-s", key).split("\n")) {
                // Each printed line holds the description in characters 0 to 31 and the name in 32
                // to 46; the first line is a header, removed below.
                names.add(line.substring(32, 47).trim());
                if (names.get(names.size() - 1).equals("480p239")) {
                    assertEquals("720x480p @ 239.76/240Hz", line.substring(0, 32).trim());
                }
            }
            names.remove(0);
            assertEquals(fileNames.size(), names.size());
            List<String> expected = new ArrayList<>(fileNames);
            if (key.equals("name")) {
                // By name the file order is sorted as plain strings; by dvic, List.sort is stable,
                // so formats sharing a dvic keep their file order; for hdmi the order is that of
                // loadFormats.
                expected.sort(null);
            } else if (key.equals("dvic")) {
                List<FormatType> byDvic = new ArrayList<>(fileFormats().getFormat());
                byDvic.sort((a, b) -> a.getDvic() - b.getDvic());
                expected.clear();
                for (FormatType f : byDvic) {
                    expected.add(f.getName());
                }
            } else {
                expected = hdmiNames;
            }
            assertEquals(key, expected, names);
        }
        File table = new File(tableDir, "FormatTable.java");
        // The file must already exist after the -s runs, since delete returns false otherwise; the
        // run without arguments prints its usage and still writes the table again.
        assertTrue(table.delete());
        assertTrue(run(folder.getRoot(), "com.ixvodex.sam.Formats.LoadFormats").startsWith("usage: java LoadFormats"));
        assertTrue(Files.readString(table.toPath()).contains("ft.setName(\"DMT0685F\");"));
        // The generated source sets each format's name and then, on the very next line, its dvic.
        for (FormatType f : FormatTable.getFormats().getFormat()) {
            assertTrue(f.getName(), Files.readString(table.toPath()).contains(
                "ft.setName(\"" + f.getName() + "\");\nft.setDvic(" + f.getDvic() + ");"));
        }
    }

    @Test
    public void loadFormatsScalesByClocksPerPixelAndSortsInTheHdmiOrder() throws Exception {
        FormatType inFile = null;
        // Keeps the last file entry with two clocks per pixel and checks that loading doubled its
        // horizontal values while leaving its vertical total alone.
        for (FormatType f : fileFormats().getFormat()) {
            if (f.getNcpp() == 2) {
                inFile = f;
            }
        }
        List<FormatType> loaded = LoadFormats.loadFormats().getFormat();
        for (FormatType f : loaded) {
            if (f.getName().equals(inFile.getName())) {
                assertEquals(2 * inFile.getHres(), f.getHres());
                assertEquals(2 * inFile.getHtot(), f.getHtot());
                assertEquals(2 * inFile.getHspd(), f.getHspd());
                assertEquals(2 * inFile.getHspw(), f.getHspw());
                assertEquals(inFile.getVtot(), f.getVtot());
            }
        }
        FormatHdmiComparator hdmi = new FormatHdmiComparator();
        // The loaded list never decreases in scan, and each neighbouring pair is ordered by the
        // HDMI comparator.
        for (int i = 1; i < loaded.size(); i++) {
            assertTrue(loaded.get(i - 1).getScan() <= loaded.get(i).getScan());
            assertTrue(loaded.get(i).getName(), hdmi.compare(loaded.get(i - 1), loaded.get(i)) <= 0);
        }
        FormatType first = copy(loaded.get(0));
        FormatType second = copy(loaded.get(0));
        assertEquals(0, hdmi.compare(first, second));
        // Two copies differing only in sync polarity: hspp 1 with vspp 0 sorts after hspp 0 with
        // vspp 1, and swapping the arguments flips the sign.
        first.setHspp(1);
        first.setVspp(0);
        second.setHspp(0);
        second.setVspp(1);
        assertEquals(1, hdmi.compare(first, second));
        assertEquals(-1, hdmi.compare(second, first));
    }

    @Test
    public void findClosestFormatMatchesExactlyOrNearestOrNotAtAll() throws Exception {
        assertTrue(run(folder.getRoot(), "com.ixvodex.sam.Formats.FindClosestFormat").contains("closest format is "));
        Formats formats = LoadFormats.loadFormats();
        FormatType target = null;
        for (FormatType f : formats.getFormat()) {
            if (f.getName().equals("1080i60")) {
                target = f;
            }
        }
        // An exact copy of the timing returns the loaded entry itself; small offsets to htot (+2)
        // and hrat (+3) still pick 1080i60, while scan 3 matches nothing and gives null.
        assertEquals(target, FindClosestFormat.findClosestFormat(formats, copy(target)));
        FormatType near = copy(target);
        near.setHtot(near.getHtot() + 2);
        near.setHrat(near.getHrat() + 3);
        assertEquals("1080i60", FindClosestFormat.findClosestFormat(formats, near).getName());
        near.setScan(3);
        assertNull(FindClosestFormat.findClosestFormat(formats, near));
    }

    @Test
    public void formatTranscoderAppliesTheStylesheet() throws Exception {
        File xml = folder.newFile("formats.xml");
        Files.writeString(xml.toPath(), "<formats><format><name>A</name></format><format><name>B</name></format></formats>");
        File xslt = folder.newFile("count.xslt");
        // The stylesheet prints only the count of format elements, so two entries give "formats:
        // 2"; the transcoder takes input, stylesheet and output paths in that order.
        Files.writeString(xslt.toPath(), "<xsl:stylesheet version=\"1.0\" xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\">"
            + "<xsl:output method=\"text\"/><xsl:template match=\"/\">formats: <xsl:value-of select=\"count(//format)\"/>"
            + "</xsl:template></xsl:stylesheet>");
        File out = new File(folder.getRoot(), "out.txt");
        FormatTranscoder.main(new String[] {xml.getPath(), xslt.getPath(), out.getPath()});
        assertEquals("formats: 2", Files.readString(out.toPath()).trim());
    }

    /** Entry point for the child JVM: generateReport on two results. */
    public static class GenerateFormatReport {
        /**
         * Runs in a child JVM because generateReport writes its files into the working directory;
         * the two results are numbered 1 and 2 with PASS and FAIL.
         */
        public static void main(String[] args) throws Exception {
            TestResults results = new TestResults();
            for (String status : new String[] {"PASS", "FAIL"}) {
                Result r = new Result();
                r.setTestnumber(status.equals("PASS") ? "1" : "2");
                r.setTestStatus(status);
                r.setClosestFormat("1080i60");
                r.setHdmiSpecFormatName("1920x1080i");
                r.setDvic("5");
                results.getResult().add(r);
            }
            CreateFormatReport.generateReport(results);
        }
    }

    @Test
    public void createFormatReportWritesXmlAndHtmlAndRerendersIt() throws Exception {
        run(folder.getRoot(), "com.ixvodex.sam.CommandLineToolsTest$GenerateFormatReport");
        // generateReport writes to a fixed Windows-style path; with '/' as separator each of these
        // is a single file name inside the temporary folder.
        File xml = new File(folder.getRoot(), "C:\\Documents and Settings\\jdoe\\Desktop\\formats.xml");
        File html = new File(folder.getRoot(), "C:\\Documents and Settings\\jdoe\\Desktop\\formats.html");
        TestResults read = (TestResults) JAXBContext.newInstance(TestResults.class).createUnmarshaller().unmarshal(xml);
        assertEquals("FAIL", read.getResult().get(1).getTestStatus());
        String page = Files.readString(html.toPath());
        assertTrue(page.contains("<td>1</td>") && page.contains("<td>PASS</td>") && page.contains("<td>FAIL</td>"));
        assertTrue(page.contains("<td>1920x1080i</td>") && page.contains("<td>1080i60</td>"));
        // With the page deleted, the CreateFormatReport main rebuilds it from the saved XML, and
        // the new page must equal the first one exactly.
        assertTrue(html.delete());
        run(folder.getRoot(), "com.ixvodex.sam.Formats.CreateFormatReport");
        assertEquals(page, Files.readString(html.toPath()));
    }

    @Test
    public void htmlAndExcelTransformersHoldEveryResult() throws Exception {
        File xml = folder.newFile("results.xml");
        Files.writeString(xml.toPath(), RESULTS);
        File html = folder.newFile("results.html");
        // Closing the output stream through try-with-resources flushes the page before it is read
        // back.
        try (FileOutputStream out = new FileOutputStream(html)) {
            TimingAnalysisTestResultsHTMLTransformer.transform(new FileInputStream(xml), out);
        }
        String page = Files.readString(html.toPath());
        assertTrue(page.contains("<td>PASS</td>") && page.contains("<td>FAIL</td>") && page.contains("SN42"));
        assertTrue(page.contains("<td>85.080</td>") && page.contains("<td>1080i60</td>"));
        File excel = folder.newFile("results.xls");
        try (FileOutputStream out = new FileOutputStream(excel)) {
            TimingAnalysisTestResultsExcelTransformer.transform(new FileInputStream(xml), out);
        }
        String book = Files.readString(excel.toPath());
        assertTrue(book.contains("urn:schemas-microsoft-com:office:spreadsheet"));
        // Three Row elements for two results, and test_status appears as cell data, so the field
        // names are written as cells of one more row.
        assertEquals(3, book.split("<Row>").length - 1);
        assertTrue(book.contains(">PASS</Data>") && book.contains(">FAIL</Data>") && book.contains(">test_status</Data>"));
    }

    @Test
    public void pdfAndHtmlTransformerMainsRenderTheirFixedFiles() throws Exception {
        Files.writeString(new File(folder.getRoot(), FIXED + ".xml").toPath(), RESULTS);
        // Both mains take no arguments: they read the fixed .xml name in their working directory
        // and write the .html or .pdf next to it.
        run(folder.getRoot(), "com.ixvodex.sam.reporting.TimingAnalysisReport.TimingAnalysisTestResultsHTMLTransformer");
        assertTrue(Files.readString(new File(folder.getRoot(), FIXED + ".html").toPath()).contains("<td>FAIL</td>"));
        run(folder.getRoot(), "com.ixvodex.sam.reporting.TimingAnalysisReport.TimingAnalysisTestResultsPDFTransformer");
        byte[] pdf = Files.readAllBytes(new File(folder.getRoot(), FIXED + ".pdf").toPath());
        String raw = new String(pdf, StandardCharsets.ISO_8859_1);
        assertTrue(raw.startsWith("%PDF"));
        StringBuilder text = new StringBuilder();
        // Finds the start of each Flate-compressed stream and inflates from there; Inflater stops
        // at the end of the compressed data, so the bytes after it are ignored. Each stream yields
        // at most 64 KiB of text.
        Matcher m = Pattern.compile("/FlateDecode\\s*>>\\s*stream\r?\n").matcher(raw);
        while (m.find()) {
            Inflater inflater = new Inflater();
            inflater.setInput(pdf, m.end(), pdf.length - m.end());
            byte[] buffer = new byte[1 << 16];
            text.append(new String(buffer, 0, inflater.inflate(buffer), StandardCharsets.ISO_8859_1));
        }
        // Text drawn in a PDF content stream is written as literal strings in parentheses, hence
        // the searched forms such as (PASS).
        for (String word : new String[] {"(1)", "(2)", "(PASS)", "(FAIL)", "(SN42)"}) {
            assertTrue(word, text.toString().contains(word));
        }
    }

    @Test
    public void emailDomainIsTheTextAfterTheLastAt() {
        // The domain is the text after the last '@': "a@b@c" gives "c", a string without '@' comes
        // back whole, and an empty string or a lone '@' gives null.
        assertEquals("sample.example", capture(() -> EmailUtils.main(new String[0])).trim());
        assertEquals("c", EmailUtils.getDomainNameFromEmailAddress("a@b@c"));
        assertEquals("nodomain", EmailUtils.getDomainNameFromEmailAddress("nodomain"));
        assertNull(EmailUtils.getDomainNameFromEmailAddress(""));
        assertNull(EmailUtils.getDomainNameFromEmailAddress("@"));
    }

    @Test
    public void mxLookupReturnsTheHostWithTheLowestPreference() throws Exception {
        int port;
        // Binding port 0 lets the system pick a free UDP port, which is closed again so the DNS
        // server can take it.
        try (DatagramSocket free = new DatagramSocket(0)) {
            port = free.getLocalPort();
        }
        // Serves two MX records for sample.test with preferences 20 and 10; the lookup must return
        // the one with preference 10.
        Process dns = new ProcessBuilder("/usr/sbin/dnsmasq", "--no-daemon", "--port=" + port,
            "--listen-address=127.0.0.1", "--bind-interfaces", "--no-resolv", "--no-hosts",
            "--mx-host=sample.test,backup.sample.test,20", "--mx-host=sample.test,mail.sample.test,10")
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        try {
            String host = null;
            // Tries up to 50 times, 100 ms apart, about five seconds in all; a NamingException
            // means the server is not answering yet, and a null host also repeats the loop.
            for (int i = 0; i < 50 && host == null; i++) {
                Thread.sleep(100);
                try {
                    host = DNSMXRecordLookup.LookupDNSMXRecord("//127.0.0.1:" + port + "/sample.test");
                } catch (javax.naming.NamingException notYetListening) {
                    // dnsmasq is still starting
                }
            }
            // The host comes back with the trailing dot of a fully qualified DNS name.
            assertEquals("mail.sample.test.", host);
        } finally {
            // The server process is stopped in finally so it never outlives a failed assertion.
            dns.destroy();
        }
    }
}
