/*
 * Tests that settings made on a J2Printer show up in body heights, painted pixels, page formats
 * and the shared HeaderFooterLayout.defaults. setUp gives each test a printer with no headers or
 * footers, a 10 point Dialog font, zero left and top margins and a 0.125 gap below the header.
 * paintLayout renders the first-page layout of the shared default layout, so those tests pass only
 * if the printer's settings reach that shared object. The last test drives a real page setup
 * dialog from a second thread.
 */
package com.pridarel.j2printerworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.io.ByteArrayOutputStream;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

import unnamed.HeaderFooterContent;
import unnamed.HeaderFooterLayout;
import unnamed.PrintableComponent;
import unnamed.TestPages;

/**
 * The bean's header, footer, margin and font settings reach the layout.
 */
public class LayoutTest {
    private J2Printer printer;

    @Before
    public void setUp() {
        printer = new J2Printer();
        printer.clearHeaders();
        printer.clearFooters();
        printer.setHeaderFooterFont(new Font("Dialog", Font.PLAIN, 10));
        printer.setLeftMargin(0);
        printer.setTopMargin(0);
        printer.setGapBelowHeader(0.125);
    }

    private BufferedImage paintLayout() {
        // The image is one pixel per point of paper, so pixel rows line up with positions on the
        // page.
        BufferedImage image = new BufferedImage((int) printer.getPaperWidth(),
            (int) printer.getPaperHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        // Filling the whole image first gives a uniform background, so darkPixels counts only what
        // the layout paints.
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        HeaderFooterLayout.defaults.paint(J2Printer.FIRST, g, 1);
        g.dispose();
        return image;
    }

    @Test
    public void headerTextTakesRoomFromTheBodyAndIsPainted() {
        double bodyWithout = printer.getBodyHeight(J2Printer.FIRST);
        // With no header set, the top band of rows 0 to 60 must hold no dark pixels at all.
        assertEquals(0, TestPages.darkPixels(paintLayout(), 0, 60));

        printer.setCenterHeader("Report title");
        assertTrue(printer.getBodyHeight(J2Printer.FIRST) < bodyWithout);
        assertTrue(TestPages.darkPixels(paintLayout(), 0, 60) > 0);
    }

    @Test
    public void firstPageAndRestKeepTheirOwnHeader() {
        double firstBefore = printer.getBodyHeight(J2Printer.FIRST);
        printer.setLeftHeader(J2Printer.REST, "only on later pages");
        // A header set only for later pages must leave the first page's body height exactly
        // unchanged.
        assertEquals(firstBefore, printer.getBodyHeight(J2Printer.FIRST), 0);
        assertTrue(printer.getBodyHeight(J2Printer.REST) < printer.getBodyHeight(J2Printer.FIRST));
    }

    @Test
    public void largerHeaderFontTakesMoreRoom() {
        printer.setCenterHeader("Report title");
        double small = printer.getBodyHeight(J2Printer.FIRST);
        printer.setHeaderFont(new Font("Dialog", Font.PLAIN, 30));
        // Going from 10 to 30 points must cost the body more than 15 points of height.
        assertTrue(printer.getBodyHeight(J2Printer.FIRST) < small - 15);
    }

    @Test
    public void footerStyleDrawsOrOmitsTheRule() {
        printer.setRightFooter("Footer");
        int bottom = (int) printer.getPaperHeight();
        printer.setFooterStyle(J2Printer.NONE);
        // The same bottom band of 60 rows is measured under each style, so the counts can be
        // compared.
        int textOnly = TestPages.darkPixels(paintLayout(), bottom - 60, bottom);
        printer.setFooterStyle(J2Printer.LINE);
        int withLine = TestPages.darkPixels(paintLayout(), bottom - 60, bottom);
        printer.setFooterStyle(J2Printer.GLOBAL);
        // Setting GLOBAL reads back as BOX.
        assertEquals(J2Printer.BOX, printer.getFooterStyle());
        int withBox = TestPages.darkPixels(paintLayout(), bottom - 60, bottom);
        assertTrue(textOnly > 0);
        // A rule must add more than 100 dark pixels over the text alone, and a box more than the
        // rule.
        assertTrue(withLine > textOnly + 100);
        assertTrue(withBox > withLine);
    }

    @Test
    public void marginsMoveTheImageableArea() {
        printer.setLeftMargin(1.0);
        printer.setTopMargin(1.5);
        PageFormat format = printer.getPageFormat();
        // Margins are in inches at 72 points each, so 1.0 becomes 72 and 1.5 becomes 108.
        assertEquals(72, format.getImageableX(), 0.01);
        assertEquals(108, format.getImageableY(), 0.01);
        assertEquals(1.0, printer.getLeftMargin(), 0.0001);
    }

    @Test
    public void landscapeRotatesTheMarginsOntoThePaper() {
        printer.setLeftMargin(1.0);
        printer.setTopMargin(2.0);
        printer.setOrientation(J2Printer.LANDSCAPE);
        try {
            PageFormat format = printer.getPageFormat();
            assertEquals(PageFormat.LANDSCAPE, format.getOrientation());
            // In landscape the 2 inch top margin ends up as the paper's imageable X (144 points),
            // and the page height equals the paper width.
            assertEquals(144, format.getPaper().getImageableX(), 0.01);
            assertEquals(printer.getPaperWidth(), format.getHeight(), 0.01);
        } finally {
            // setUp does not reset orientation, so it is restored here whether the assertions pass
            // or fail.
            printer.setOrientation(J2Printer.PORTRAIT);
        }
    }

    @Test
    public void layoutLandscapeIsThePageFormatsLandscape() {
        // A new layout is used here rather than the shared defaults.
        HeaderFooterLayout layout = new HeaderFooterLayout();
        double portraitWidth = layout.getBodyWidth();
        layout.setOrientation(HeaderFooterLayout.LANDSCAPE);
        assertEquals(PageFormat.LANDSCAPE, layout.createPageFormat().getOrientation());
        // Landscape must widen the body compared with the same layout in portrait.
        assertTrue(layout.getBodyWidth() > portraitWidth);
    }

    @Test
    public void enabledHeadersTakeTheInsetOffEachRotatedEdge() {
        HeaderFooterLayout layout = new HeaderFooterLayout();
        double bottom = layout.getMinBottomInset(), right = layout.getMinRightInset();
        layout.setHeadersEnabled(true);
        layout.setMinBottomInset(0.5);
        layout.setMinRightInset(0.5);
        try {
            layout.setOrientation(PageFormat.LANDSCAPE);
            // The expected origin and header bottom hold only with headers enabled and both
            // minimum insets at 0.5.
            assertEquals(1, layout.getOriginX(), 0.001);
            layout.setOrientation(PageFormat.REVERSE_LANDSCAPE);
            assertEquals(2, layout.getHeaderBottom(J2Printer.FIRST), 0.001);
        } finally {
            // The previous inset values and the disabled headers are put back even if an assertion
            // fails.
            layout.setHeadersEnabled(false);
            layout.setMinBottomInset(bottom);
            layout.setMinRightInset(right);
        }
    }

    @Test
    public void printableComponentNamesLandInTheLayoutSlots() {
        PrintableComponent component = new PrintableComponent();
        component.setHeaderText("a");
        component.setRightText("b");
        component.setDoubleValueOne(0.5);
        HeaderFooterLayout layout = HeaderFooterLayout.defaults;
        // setHeaderText lands in the left footer of FIRST_SLOT, and setRightText lands in the left
        // header of START_SLOT.
        assertEquals("a", layout.getFooterLeftAt(PrintableComponent.FIRST_SLOT));
        assertEquals("b", layout.getHeaderLeftAt(PrintableComponent.START_SLOT));
        assertEquals(0.5, layout.getMarginLeft(), 0.0001);
        component.clearText();
        // clearText leaves an empty string, not null, in the left header of FIRST_SLOT.
        assertEquals("", layout.getHeaderLeftAt(PrintableComponent.FIRST_SLOT));
    }

    @Test
    public void pageSetupDialogHandsItsAnswerToTheDocument() throws Exception {
        // A PostScript job writing into a byte stream lets the dialog run without a real printer.
        printer.setPrinterJob(TestPages.postScriptJob(new ByteArrayOutputStream()));
        final PageFormat original = new PageFormat();
        // A one-element array holds the answer, because the anonymous class can only capture final
        // locals.
        final PageFormat answer[] = new PageFormat[1];
        HeaderFooterContent document = new HeaderFooterContent() {
            public PageFormat getPageFormat() {
                return original;
            }
            public void setPageFormat(PageFormat format) {
                answer[0] = format;
            }
        };
        Thread pressOk = new Thread() {
            public void run() {
                try {
                    // showPageSetupDialog blocks the test thread, so a second thread waits for the
                    // dialog to appear.
                    final JDialog dialog = (JDialog) TestPages.waitForWindow(JDialog.class);
                    // The default button is clicked on the event thread, and invokeAndWait returns
                    // only after the click has been handled.
                    SwingUtilities.invokeAndWait(new Runnable() {
                        public void run() {
                            dialog.getRootPane().getDefaultButton().doClick();
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        pressOk.start();
        PageFormat returned = printer.showPageSetupDialog(document);
        // Joining makes sure the helper thread has finished before the result is checked.
        pressOk.join();
        // The format returned must be the same object handed to setPageFormat, and a different
        // object from the original passed in.
        assertSame(returned, answer[0]);
        assertNotSame(original, returned);
    }
}
