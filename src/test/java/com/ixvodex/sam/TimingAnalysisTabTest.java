package com.ixvodex.sam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import analyzer.AnalyzerStandIn;

import com.ixvodex.sam.Formats.FormatTest;
import com.ixvodex.sam.Formats.LoadFormats;
import com.ixvodex.sam.reporting.TimingAnalysisReport.ReportSaveFilter;
import com.ixvodex.sam.tableUtils.ICellColor;
import com.ixvodex.sam.tableUtils.ICellSpan;
import com.ixvodex.sam.timingAnalyzer.TimingAnalyzerMeasuredDataTable;
import com.ixvodex.sam.timingAnalyzer.TimingAnalyzerMeasuredDataTableModel;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.xml.bind.JAXBException;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Timing Analysis tab, started as an applet whose code base host is 127.0.0.1, against the
 * analyzer stand-in, driven through its buttons, check box and combo box.
 */
public class TimingAnalysisTabTest {
    static AnalyzerStandIn analyzer;
    static SignalAnalysisModule applet;
    /**
     * Read inside the start-up task, before any test can change the status line.
     */
    static String statusAfterStart;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startAsApplet() throws Exception {
        analyzer = new AnalyzerStandIn();
        analyzer.start();
        SwingUtilities.invokeAndWait(() -> {
            applet = new SignalAnalysisModule();
            applet.setStub(new AppletStub() {
                public boolean isActive() { return true; }
                public URL getDocumentBase() { return getCodeBase(); }
                public URL getCodeBase() {
                    try { return new URL("http://127.0.0.1/sam/"); } catch (Exception e) { throw new IllegalStateException(e); }
                }
                public String getParameter(String name) { return null; }
                public AppletContext getAppletContext() { return null; }
                public void appletResize(int width, int height) { }
            });
            JFrame frame = new JFrame();
            frame.getContentPane().add(applet);
            frame.setSize(1020, 768);
            // init, show, then start, in the order a browser would call them.
            applet.init();
            frame.setVisible(true);
            applet.start();
            statusAfterStart = MainGui.getStatus().getText();
        });
    }

    @Before
    public void emptyTable() throws Exception {
        // Input 1 loops the generator's own signal and input 2 carries none; tests that change
        // input 1 rely on this reset.
        analyzer.setInput(1, "loop");
        analyzer.setInput(2, "none");
        SwingUtilities.invokeAndWait(() -> {
            SignalAnalysisModule.ri.sendCmd("fmtl DMT0685F");
            // Changes the port only when it differs from the first.
            if (MainGui.getHDMIPortComboBox().getSelectedIndex() != 0) {
                MainGui.getHDMIPortComboBox().setSelectedIndex(0);
            }
            if (checkBox().isSelected()) {
                // doClick rather than setSelected, so the box's listener also switches the table
                // back to its 17-column layout.
                checkBox().doClick();
            }
            while (model().getRowCount() > 0) {
                // Deleting row 0 until the count is 0 empties the table whatever its size.
                model().deleteRow(0);
            }
        });
    }

    static <T> T onEdt(Callable<T> task) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        // invokeAndWait blocks until the task has run; an Exception from the task is carried back
        // and rethrown on the calling thread, while an Error surfaces as the
        // InvocationTargetException thrown by invokeAndWait.
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(task.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }

    static <T extends Component> T find(Container root, Class<T> type, String text) {
        // Depth-first in component order, returning the first match; a non-null text is read
        // through AbstractButton and compared as a prefix, so it only suits button types.
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && (text == null || ((AbstractButton) c).getText().startsWith(text))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static JButton button(String text) {
        return find(applet, JButton.class, text);
    }

    static JCheckBox checkBox() {
        return find(applet, JCheckBox.class, null);
    }

    static TimingAnalyzerMeasuredDataTable table() {
        return MainGui.getTimingAnalyzerMeasuredDataTable();
    }

    static TimingAnalyzerMeasuredDataTableModel model() {
        return (TimingAnalyzerMeasuredDataTableModel) table().getModel();
    }

    static void click(String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> button(text).doClick());
    }

    static Object value(int row, int column) throws Exception {
        return onEdt(() -> table().getValueAt(row, column));
    }

    static void select(int row) throws Exception {
        SwingUtilities.invokeAndWait(() -> table().setRowSelectionInterval(row, row));
    }

    static List<Object> column(int column) throws Exception {
        List<Object> values = new ArrayList<>();
        // Steps by two because each measurement fills a pair of rows, and its values are read from
        // the pair's first row.
        for (int row = 0; row < table().getRowCount(); row += 2) {
            values.add(value(row, column));
        }
        return values;
    }

    @Test
    public void startConnectsToTheCodeBaseHostAndTicksTheClock() throws Exception {
        assertEquals("127.0.0.1", SignalAnalysisModule.generatorIP);
        assertEquals("Connected to 127.0.0.1", statusAfterStart);
        assertFalse(SignalAnalysisModule.ri.sendCmd("fmtl?").isError());
        JLabel logo = find(applet, JLabel.class, null);
        String before = onEdt(logo::getText);
        // Waits a little over two seconds so the clock text in the logo label has changed.
        Thread.sleep(2100);
        assertTrue(before.startsWith("<html><center>Signal Analysis Module+<br>Version 1.2<br><br>"));
        assertNotEquals(before, onEdt(logo::getText));
    }

    @Test
    public void appendGivesPassOnTheGeneratorsOwnSignalAndFailWhenTheRateDiffers() throws Exception {
        click("Append Measurement");
        assertEquals(2, table().getRowCount());
        assertEquals("DMT0685F", value(0, 2));
        assertEquals("PASS", value(0, 16));
        // Column 3 is merged over both rows of the pair, and the PASS cell in column 16 is green.
        assertEquals(2, ((ICellSpan) model().getCellAttribute()).getSpan(0, 3));
        assertEquals(Color.GREEN, ((ICellColor) model().getCellAttribute()).getBackground(0, 16));

        // Changing hrat moves the frame rate in column 15 to 67.416; that cell is left unmerged
        // and orange, and the result turns red FAIL while the row number becomes 2.
        analyzer.setInput(1, "DMT0685F,hrat=30000");
        click("Append Measurement");
        assertEquals(4, table().getRowCount());
        assertEquals("2", value(2, 0));
        assertEquals("FAIL", value(2, 16));
        assertEquals("67.416", value(2, 15));
        assertEquals(1, ((ICellSpan) model().getCellAttribute()).getSpan(2, 15));
        assertEquals(new Color(253, 184, 35), ((ICellColor) model().getCellAttribute()).getBackground(2, 15));
        assertEquals(Color.RED, ((ICellColor) model().getCellAttribute()).getBackground(2, 16));
    }

    @Test
    public void appendOrReplaceWithoutASignalAddsNoRow() throws Exception {
        click("Append Measurement");
        analyzer.setInput(1, "none");
        click("Append Measurement");
        // Append without a signal leaves the earlier pair and shows the red status message.
        assertEquals(2, table().getRowCount());
        assertEquals("No Input Signal!", MainGui.getStatus().getText());
        assertEquals(Color.RED, MainGui.getStatus().getForeground());
        select(0);
        // Replace with no signal removes the selected pair and adds nothing, so the count drops
        // from 2 to 0.
        click("Replace Measurement");
        assertEquals(0, table().getRowCount());
        assertEquals("No Input Signal!", MainGui.getStatus().getText());
    }

    @Test
    public void appendOfAResolutionInNoFormatGivesQuestionMarks() throws Exception {
        // A horizontal resolution found in no format gives UNKNOWN as the name, ?? as the result
        // and a status message.
        analyzer.setInput(1, "DMT0685F,hres=1234");
        click("Append Measurement");
        assertEquals(2, table().getRowCount());
        assertEquals("??", value(0, 16));
        assertEquals("UNKNOWN", value(0, 2));
        assertEquals("Closest Matching Format Not Found!", MainGui.getStatus().getText());
    }

    @Test
    public void selectingEitherRowSelectsThePairAndEnablesTheCommands() throws Exception {
        click("Append Measurement");
        click("Append Measurement");
        // Selecting row 3, the second row of the second pair, moves the selection to row 2 and
        // spans both rows; the three commands are enabled only while a pair is selected.
        select(3);
        assertEquals(2, table().getSelectedRow());
        assertEquals(2, table().getSelectedRowCount());
        assertTrue(MainGui.getReplaceMeasurementButton().isEnabled());
        assertTrue(MainGui.getInsertMeasurementButton().isEnabled());
        assertTrue(MainGui.getDeleteMeasurementButton().isEnabled());
        SwingUtilities.invokeAndWait(() -> table().clearSelection());
        assertFalse(MainGui.getReplaceMeasurementButton().isEnabled());
        assertFalse(MainGui.getInsertMeasurementButton().isEnabled());
        assertFalse(MainGui.getDeleteMeasurementButton().isEnabled());
    }

    @Test
    public void replaceInsertAndDeleteWorkOnTheSelectedPair() throws Exception {
        // Three pairs, then: replacing the pair at row 2 keeps the numbering and the selection,
        // and inserting at row 4 puts the new pair before the third and renumbers 1 to 4.
        for (int i = 0; i < 3; i++) {
            click("Append Measurement");
        }
        analyzer.setInput(1, "DMT0685F,hrat=30000");
        select(2);
        click("Replace Measurement");
        assertEquals(List.of("PASS", "FAIL", "PASS"), column(16));
        assertEquals(List.of("1", "2", "3"), column(0));
        assertEquals(2, table().getSelectedRow());

        analyzer.setInput(1, "DMT0685F,hres=1234");
        select(4);
        click("Insert Measurement");
        assertEquals(List.of("PASS", "FAIL", "??", "PASS"), column(16));
        assertEquals(List.of("1", "2", "3", "4"), column(0));

        // Deleting the last pair selects the pair above it, at row 4; deleting the pair at row 2
        // keeps row 2 selected and renumbers the rest.
        select(6);
        click("Delete Measurement");
        assertEquals(List.of("PASS", "FAIL", "??"), column(16));
        assertEquals(4, table().getSelectedRow());
        select(2);
        click("Delete Measurement");
        assertEquals(List.of("PASS", "??"), column(16));
        assertEquals(List.of("1", "2"), column(0));
        assertEquals(2, table().getSelectedRow());
    }

    @Test
    public void ctsCheckBoxSwitchesTheLayoutAndBack() throws Exception {
        click("Append Measurement");
        analyzer.setInput(1, "1080i60");
        click("Append Measurement");
        SwingUtilities.invokeAndWait(() -> checkBox().doClick());
        assertEquals(16, table().getColumnCount());
        assertEquals("<html>PIXEL CLOCK (MHz)</html>", table().getColumnModel().getColumn(3).getHeaderValue());
        assertEquals("<html>RESULT</html>", table().getColumnModel().getColumn(15).getHeaderValue());
        assertEquals("31.500", value(0, 3));
        assertEquals("+", value(0, 7));
        assertEquals("-", value(0, 13));
        assertEquals("445", value(0, 9));
        assertEquals("63", value(0, 11));
        assertEquals("562", value(2, 9));
        assertEquals("540", value(2, 10));
        assertEquals("PASS", value(0, 15));
        assertEquals(Color.GREEN, ((ICellColor) model().getCellAttribute()).getBackground(0, 15));
        assertEquals(2, ((ICellSpan) model().getCellAttribute()).getSpan(0, 3));

        // Unticking restores 17 columns; because every size change of the cell attribute clears
        // it, the green result and the merge over column 3 show that they were set again.
        SwingUtilities.invokeAndWait(() -> checkBox().doClick());
        assertEquals(17, table().getColumnCount());
        assertEquals("<html>RESULT</html>", table().getColumnModel().getColumn(16).getHeaderValue());
        assertEquals("1125", value(2, 9));
        assertEquals("PASS", value(0, 16));
        assertEquals(Color.GREEN, ((ICellColor) model().getCellAttribute()).getBackground(0, 16));
        assertEquals(2, ((ICellSpan) model().getCellAttribute()).getSpan(0, 3));
    }

    @Test
    public void portTwoMeasuresTheAnalyzersSecondInput() throws Exception {
        // The second port reads input 2, which carries no signal, so nothing is added until the
        // first port is chosen again.
        SwingUtilities.invokeAndWait(() -> MainGui.getHDMIPortComboBox().setSelectedIndex(1));
        click("Append Measurement");
        assertEquals(0, table().getRowCount());
        assertEquals("No Input Signal!", MainGui.getStatus().getText());
        SwingUtilities.invokeAndWait(() -> MainGui.getHDMIPortComboBox().setSelectedIndex(0));
        click("Append Measurement");
        assertEquals("PASS", value(0, 16));
    }

    @Test
    public void saveResultsWritesTheReportsBesideTheChosenFile() throws Exception {
        click("Append Measurement");
        analyzer.setInput(1, "DMT0685F,hres=1234");
        click("Append Measurement");
        SwingUtilities.invokeAndWait(() -> {
            MainGui.getSourceDeviceTypeTextField().setText("Player");
            MainGui.getSourceDeviceMakeTextField().setText("Acme");
            MainGui.getSourceDeviceModelTextField().setText("P-1");
            MainGui.getSourceDeviceSerialNumberTextField().setText("SN42");
        });
        // invokeLater, because the button opens a modal file chooser that would block
        // invokeAndWait; the loop polls up to 100 times, 100 ms apart, for a showing window
        // holding the chooser.
        SwingUtilities.invokeLater(() -> button("Save Results").doClick());
        JFileChooser chooser = null;
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && find(w, JFileChooser.class, null) != null) {
                    chooser = find(w, JFileChooser.class, null);
                }
            }
        }
        JFileChooser fc = chooser;
        File chosen = new File(folder.getRoot(), "run1.txt");
        SwingUtilities.invokeAndWait(() -> {
            // The Excel box in the chooser's accessory starts disabled; the test enables and ticks
            // it before approving run1.txt.
            JCheckBox excel = find((ReportSaveFilter) fc.getAccessory(), JCheckBox.class, "Generate Excel");
            assertFalse(excel.isEnabled());
            excel.setEnabled(true);
            excel.setSelected(true);
            fc.setSelectedFile(chosen);
            fc.approveSelection();
        });
        // Queues an empty task and waits for it, so the save started by the approved dialog has
        // run before the files are read.
        onEdt(() -> null);

        // The reports take the chosen file's name with its extension replaced and are written
        // beside it.
        String xml = Files.readString(new File(folder.getRoot(), "run1.xml").toPath());
        String html = Files.readString(new File(folder.getRoot(), "run1.html").toPath());
        for (String field : new String[] {"Player", "Acme", "P-1", "SN42", "Port 1"}) {
            assertTrue(field, xml.contains(">" + field + "<"));
            assertTrue(field, html.contains(field));
        }
        assertTrue(xml.contains("<generator_id>IXVODEX,Analyzer stand-in,0,1.0</generator_id>"));
        assertTrue(xml.contains("<generator_gateware_version>1.0</generator_gateware_version>"));
        assertTrue(xml.contains("<test_status>PASS</test_status>"));
        assertTrue(xml.contains("<test_status>??</test_status>"));
        assertTrue(xml.contains("<frat>85.080</frat>"));
        assertTrue(html.contains("FRAT"));
        assertTrue(html.trim().endsWith("</html>"));
        // With the Excel box ticked, run1.xls is created but holds no bytes.
        assertEquals(0, new File(folder.getRoot(), "run1.xls").length());
        assertTrue(new File(folder.getRoot(), "run1.xls").exists());
    }

    @Test
    public void hiddenEmailResultsButtonMeasuresEveryTolerableFormat() throws Exception {
        // The button is found by its text though hidden; it measures every tolerable format, two
        // rows each, and every result must be PASS.
        click("Email Results");
        assertEquals(2 * FormatTest.tolerableHDMIformats.length, table().getRowCount());
        for (Object status : column(16)) {
            assertEquals("PASS", status);
        }
    }

    @Test
    public void packetReportTabShowsTwoButtonsThatPrintTheirLine() throws Exception {
        JTabbedPane tabs = find(applet, JTabbedPane.class, null);
        Container panel = onEdt(() -> {
            // Switching tabs and reading the selected panel happen in one event-thread task.
            tabs.setSelectedIndex(tabs.indexOfTab("Packet Report"));
            return (Container) tabs.getSelectedComponent();
        });
        JButton tx = find(panel, JButton.class, "Generate TX Packet Report");
        JButton rx = find(panel, JButton.class, "Generate RX Packet Report");
        try {
            assertTrue(onEdt(() -> tx.isShowing() && rx.isShowing()));
            // Both clicks run on the event thread while standard output is captured; carriage
            // returns are stripped so the check holds on any line separator.
            String printed = onEdt(() -> CommandLineToolsTest.capture(() -> { tx.doClick(); rx.doClick(); }));
            assertEquals("tx report got clicked\nrx report got clicked\n", printed.replace("\r", ""));
        } finally {
            // Goes back to the first tab even when an assertion fails.
            SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(0));
        }
    }

    @Test
    public void loadingFormatsFromAnUnreachableCodeBaseReportsTheError() {
        boolean wasApplet = SignalAnalysisModule.runningAsApplet;
        SignalAnalysisModule.runningAsApplet = true;
        try {
            assertThrows(JAXBException.class, LoadFormats::loadFormats);
        } finally {
            SignalAnalysisModule.runningAsApplet = wasApplet;
        }
    }

    @Test
    public void stopDisconnectsFromTheAnalyzer() throws Exception {
        // stop disconnects, so a command then fails; start in finally reconnects for the tests
        // that follow.
        applet.stop();
        try {
            assertTrue(SignalAnalysisModule.ri.sendCmd("fmtl?").isError());
        } finally {
            SwingUtilities.invokeAndWait(applet::start);
        }
    }
}
