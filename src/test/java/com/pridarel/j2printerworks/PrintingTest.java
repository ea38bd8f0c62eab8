/*
 * Prints through J2Printer into PostScript held in memory and counts the pages written, so no real
 * printer is needed. setUp supplies that job, turns off the print dialog and the separate print
 * thread so that print() has finished when it returns, and loads a three-page book; the counts of
 * four below come from that book. Other tests call the pieces behind print() directly:
 * JobPageable, which scales each page and draws the header, MultiUpPageable, which places several
 * pages on one sheet, and PrintThread, which prints and then resets the printer's state.
 */
package com.pridarel.j2printerworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

import javax.swing.JFrame;

import org.junit.Before;
import org.junit.Test;

import unnamed.HeaderFooterLayout;
import unnamed.MultiUpPageable;
import unnamed.SerializationException;
import unnamed.TestPages;

/**
 * Printing through J2Printer: the trial page, pages per sheet, the print thread.
 */
public class PrintingTest {
    private J2Printer printer;
    /**
     * Collects the PostScript; TestPages.pages counts its page markers.
     */
    private ByteArrayOutputStream out;
    /**
     * Kept in a field so printThreadPrintsAndResetsThePrinter can give this same job to
     * PrintThread.
     */
    private PrinterJob job;

    @Before
    public void setUp() throws Exception {
        printer = new J2Printer();
        out = new ByteArrayOutputStream();
        job = TestPages.postScriptJob(out);
        printer.setPrinterJob(job);
        printer.setPrintDialogUsed(false);
        // Printing in the foreground means the output is already in out when print() returns, so
        // assertions can read it at once.
        printer.setSeparatePrintThread(false);
        printer.setNup(1);
        printer.setScale(1.0);
        printer.setPageable(TestPages.book(3, printer.getPageFormat()));
    }

    @Test
    public void printsThePagesAndTheTrialPageAndReportsEachPage() throws Exception {
        final Vector pagesSeen = new Vector();
        final Vector printingSeen = new Vector();
        // Reads the printer's state on every property change, whatever the property, recording
        // each page number once and whether printing was under way.
        printer.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent e) {
                Integer page = new Integer(printer.getPageBeingPrinted());
                if (!pagesSeen.contains(page)) {
                    pagesSeen.addElement(page);
                }
                printingSeen.addElement(Boolean.valueOf(printer.isPrinting()));
            }
        });
        printer.print();
        // The page counts in this class are taken while isValidKey reports false.
        assertFalse(HeaderFooterLayout.isValidKey());
        assertEquals(4, TestPages.pages(out));
        for (int page = 1; page <= 4; page++) {
            assertTrue("page " + page, pagesSeen.contains(new Integer(page)));
        }
        assertTrue(printingSeen.contains(Boolean.TRUE));
        assertFalse(printer.isPrinting());
        // Once printing ends, isPrinting is false and the page being printed is reset to 0.
        assertEquals(0, printer.getPageBeingPrinted());
    }

    @Test
    public void printsInTheBackgroundWithTheSuppliedJob() throws Exception {
        printer.setSeparatePrintThread(true);
        printer.print();
        // Polls every 50 ms for at most 200 tries, about ten seconds; if the background print
        // never clears isPrinting, the count below fails instead of the test hanging.
        for (int tries = 0; printer.isPrinting() && tries < 200; tries++) {
            Thread.sleep(50);
        }
        assertEquals(4, TestPages.pages(out));
    }

    @Test
    public void aPrinterErrorInTheForegroundResetsThePrinter() throws Exception {
        JFrame frame = new JFrame();
        printer.setParentFrame(frame);
        // The only page of this book throws PrinterException.
        printer.setPageable(TestPages.failingBook(printer.getPageFormat()));
        Point location = printer.getLocation();
        try {
            printer.print();
            // print() is expected to pass the failure on as a RuntimeException; reaching fail()
            // means it was swallowed.
            fail();
        } catch (RuntimeException expected) {
        }
        assertFalse(printer.isPrinting());
        // After a failed job the printer must be idle, at the same location, and the parent frame
        // must have its default cursor back.
        assertEquals(location, printer.getLocation());
        assertEquals(Cursor.DEFAULT_CURSOR, frame.getCursor().getType());
        frame.dispose();
    }

    @Test
    public void twoPagesPerSheet() throws Exception {
        printer.setNup(2);
        printer.print();
        // Three pages of output at two per sheet: two sheets hold the three book pages, and one
        // more page follows, just as one extra page follows at one per sheet.
        assertEquals(3, TestPages.pages(out));
    }

    @Test
    public void noCopiesPrintsNothing() throws Exception {
        // With zero copies nothing is written, and the printing flag must still end up false.
        printer.setNumberOfCopies(0);
        printer.print();
        assertEquals(0, TestPages.pages(out));
        assertFalse(printer.isPrinting());
    }

    @Test
    public void printThreadPrintsAndResetsThePrinter() throws Exception {
        // Marks the printer busy first, as print() would, so the test can see run() clear the
        // flag.
        printer.setPrinting(true);
        // The job and PrintThread must share the same JobPageable.
        JobPageable pageable = new JobPageable(printer, printer.getPageable());
        job.setPageable(pageable);
        // Calling run() rather than start() prints on the test thread, so the output is complete
        // when the call returns.
        new PrintThread(printer, job, pageable).run();
        assertEquals(4, TestPages.pages(out));
        assertFalse(printer.isPrinting());
        assertEquals(0, printer.getPageBeingPrinted());
    }

    @Test
    public void printedPageIsScaledAndGetsTheHeader() throws Exception {
        final Rectangle clip[] = new Rectangle[1];
        Book book = new Book();
        book.append(new Printable() {
            public int print(Graphics g, PageFormat f, int index) {
                clip[0] = g.getClipBounds();
                return PAGE_EXISTS;
            }
        }, printer.getPageFormat());
        printer.setCenterHeader("Header");
        printer.setScale(2.0);
        // The 700 by 900 image leaves room for header rows above the page content.
        BufferedImage image = new BufferedImage(700, 900, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setClip(0, 0, 400, 400);
        // Calls the wrapped Printable directly to capture the clip the page receives under scale
        // 2.
        int result = new JobPageable(printer, book).getPrintable(0)
            .print(g, printer.getPageFormat(), 0);
        assertEquals(Printable.PAGE_EXISTS, result);
        // A 400-pixel clip at scale 2.0 is 400 / 2 = 200 units wide in the page's coordinates.
        assertEquals(200, clip[0].width);
        // Dark pixels in rows 0 to 119 show that the header was painted.
        assertTrue(TestPages.darkPixels(image, 0, 120) > 0);
    }

    @Test
    public void multiUpPutsEachPageInItsCell() throws Exception {
        final Vector origins = new Vector();
        Book book = new Book();
        PageFormat format = new PageFormat();
        for (int i = 0; i < 5; i++) {
            book.append(new Printable() {
                public int print(Graphics g, PageFormat f, int index) {
                    origins.addElement(index + ":"
                        + (int) ((Graphics2D) g).getTransform().getTranslateX() + ","
                        + (int) ((Graphics2D) g).getTransform().getTranslateY());
                    return PAGE_EXISTS;
                }
            }, format);
        }
        // Five pages at four per sheet make ceil(5 / 4) = 2 sheets.
        Pageable sheets = new MultiUpPageable(book, 4);
        assertEquals(2, sheets.getNumberOfPages());
        BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
        sheets.getPrintable(0).print(image.createGraphics(), sheets.getPageFormat(0), 0);
        int x0 = (int) format.getImageableX(), y0 = (int) format.getImageableY();
        // Each cell is half the imageable width and height, and the assertions below expect cells
        // filled left to right and then top to bottom.
        int w = (int) (format.getImageableWidth() / 2), h = (int) (format.getImageableHeight() / 2);
        assertEquals(4, origins.size());
        // Page 1 sits one cell to the right, at (x0 + w, y0); page 2 starts the second row, at
        // (x0, y0 + h).
        assertEquals("1:" + (x0 + w) + "," + y0, origins.elementAt(1));
        assertEquals("2:" + x0 + "," + (y0 + h), origins.elementAt(2));
        origins.removeAllElements();
        // The second sheet holds only page index 4, the fifth page, in the first cell at the
        // imageable origin.
        sheets.getPrintable(1).print(image.createGraphics(), sheets.getPageFormat(1), 1);
        assertEquals(1, origins.size());
        assertEquals("4:" + x0 + "," + y0, origins.elementAt(0));
    }

    @Test
    public void cloneOfANonSerializableObjectThrows() {
        // A String survives the serialization copy and comes back equal; a plain Object cannot be
        // serialized and is reported as SerializationException.
        assertEquals("copy", J2Printer.clone("copy"));
        try {
            J2Printer.clone(new Object());
            fail();
        } catch (SerializationException expected) {
        }
    }
}
