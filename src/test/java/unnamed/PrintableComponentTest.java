package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.print.PrinterJob;
import java.io.ByteArrayOutputStream;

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
        component.setPagesPerSheet(2);
        component.setPageable(TestPages.book(3, component.getPageFormat()));
        component.print();
        assertEquals(3, TestPages.pages(out));

        out = new ByteArrayOutputStream();
        job = TestPages.postScriptJob(out);
        component.setPagesPerSheet(1);
        component.setPrinting(true);
        OwnerPageable pageable =
            new OwnerPageable(component, component.getPrintablePageable());
        job.setPageable(pageable);
        new PrintThread(component, job, pageable).run();
        assertEquals(4, TestPages.pages(out));
        assertFalse(component.isPrinting());
        assertEquals(0, component.getCurrentPage());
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
        Thread driver = TestPages.pressNextThenClose(shown);
        component.printInContainer(panel, component.getPageable());
        driver.join();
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
            assertTrue(expected.getMessage().length() > 0);
        }
    }
}
