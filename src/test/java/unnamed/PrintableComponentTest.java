/*
 * Exercises PrintableComponent along the same paths as the J2Printer tests: foreground and
 * background printing to a PostScript job held in memory, pages per sheet, recovery from a failing
 * page, HTML export, preview and deep copy. Each test builds its own component. Tests that print
 * pass a job to the constructor, while the export and preview tests use the no-argument
 * constructor. The checks cover page counts, the state left after printing or after a failure, and
 * the files written.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.print.PrinterJob;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.junit.Test;

/**
 * Printing through PrintableComponent, the second copy of the bean.
 */
public class PrintableComponentTest {
    @Test
    public void printsInTheForegroundAndInTheBackground() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrinterJob job = TestPages.postScriptJob(out);
        PrintableComponent component = new PrintableComponent(job);
        component.setShowPrintDialog(false);
        component.setBackgroundPrint(false);
        // Two pages per sheet over the three-page book give three pages of PostScript, the same as
        // J2Printer's twoPagesPerSheet.
        component.setPagesPerSheet(2);
        component.setPageable(TestPages.book(3, component.getPageFormat()));
        component.print();
        assertEquals(3, TestPages.pages(out));

        // A fresh stream and job, so the first run's pages are not counted again.
        out = new ByteArrayOutputStream();
        job = TestPages.postScriptJob(out);
        component.setPagesPerSheet(1);
        // Marks the component busy first, as print() would, so the test can see run() clear it.
        component.setPrinting(true);
        // The job must receive the same OwnerPageable that PrintThread gets.
        OwnerPageable pageable =
            new OwnerPageable(component, component.getPrintablePageable());
        job.setPageable(pageable);
        // run() on the test thread at one page per sheet yields four pages before it returns.
        new PrintThread(component, job, pageable).run();
        assertEquals(4, TestPages.pages(out));
        assertFalse(component.isPrinting());
        // After printing, the current page is reset to 0.
        assertEquals(0, component.getCurrentPage());
    }

    @Test
    public void printsInTheBackgroundWithTheSuppliedJob() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintableComponent component = new PrintableComponent(TestPages.postScriptJob(out));
        component.setShowPrintDialog(false);
        component.setBackgroundPrint(true);
        component.setPagesPerSheet(1);
        component.setPageable(TestPages.book(3, component.getPageFormat()));
        component.print();
        // Polls every 50 ms for up to about ten seconds until the background print clears
        // isPrinting.
        for (int tries = 0; component.isPrinting() && tries < 200; tries++) {
            Thread.sleep(50);
        }
        assertEquals(4, TestPages.pages(out));
    }

    @Test
    public void aPrinterErrorInTheForegroundResetsTheComponent() throws Exception {
        PrintableComponent component =
            new PrintableComponent(TestPages.postScriptJob(new ByteArrayOutputStream()));
        component.setShowPrintDialog(false);
        component.setBackgroundPrint(false);
        component.setPagesPerSheet(1);
        component.setPageable(TestPages.failingBook(component.getPageFormat()));
        JFrame frame = new JFrame();
        // A frame is set as parent so the cursor can be checked after the failure.
        component.setParentComponent(frame);
        Point location = component.getLocation();
        try {
            component.print();
            fail();
        } catch (RuntimeException expected) {
        }
        assertFalse(component.isPrinting());
        assertEquals(location, component.getLocation());
        // The failure must leave the component idle and in place, and the frame's cursor back at
        // default.
        assertEquals(Cursor.DEFAULT_CURSOR, frame.getCursor().getType());
        frame.dispose();
    }

    @Test
    public void htmlExportWithNoDirectoryWritesToTheCurrentOne() throws Exception {
        PrintableComponent component = new PrintableComponent();
        component.setPagesPerSheet(1);
        component.setPageable(TestPages.book(1, component.getPageFormat()));
        // The names cover the HTML file, the bare base name and images 1 and 2, so cleanup catches
        // whatever the one-page export writes; the test reads image 1.
        String names[] = { "pc-html.html", "pc-html", "pc-html1", "pc-html2" };
        try {
            // A null directory sends the output to the current working directory, which is why the
            // files are deleted by hand.
            component.exportHtml(null, names[0], 0.25);
            assertTrue(new File(names[0]).exists());
            assertNotNull(ImageIO.read(new File(names[2])));
        } finally {
            for (int i = 0; i < names.length; i++) {
                new File(names[i]).delete();
            }
        }
    }

    @Test
    public void previewForAComponentInAFrame() throws Exception {
        PrintableComponent component = new PrintableComponent();
        component.setPageable(TestPages.book(2, component.getPageFormat()));
        component.setOrientation(1);
        JFrame frame = new JFrame();
        JPanel panel = new JPanel();
        frame.getContentPane().add(panel);
        int shown[] = new int[1];
        // The driver starts before printInContainer, which the test treats as returning only after
        // the preview closes.
        Thread driver = TestPages.pressNextThenClose(shown);
        component.printInContainer(panel, component.getPageable());
        driver.join();
        // From page 1, Next reaches page 2, and the component's getPreviewIndex is expected to
        // agree with the index the driver read.
        assertEquals(2, shown[0]);
        assertEquals(2, component.getPreviewIndex());
        frame.dispose();
    }

    @Test
    public void deepCopyOfANonSerializableObjectThrows() {
        try {
            PrintableComponent.deepCopy(new Object());
            fail();
        } catch (SerializationException expected) {
            // The exception must carry a message that is not empty.
            assertTrue(expected.getMessage().length() > 0);
        }
    }
}
