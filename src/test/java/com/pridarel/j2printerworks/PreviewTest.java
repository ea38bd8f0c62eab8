/*
 * Drives J2Printer's print preview, page images and HTML export against a three-page book from
 * TestPages. setUp gives each test a fresh printer at scale 1, one page per sheet, colour images
 * and a single image buffer. Preview tests start a driver thread that waits for the dialog,
 * presses Next and then Close, and records the page shown after Next. The test then joins that
 * thread so its assertions run only after the dialog is gone. Image tests count dark pixels in the
 * top rows to see whether a header was drawn, and the HTML tests read back the JPEG written for
 * each page.
 */
package com.pridarel.j2printerworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import unnamed.TestPages;

/**
 * The print preview dialog, page images and the HTML export.
 */
public class PreviewTest {
    /**
     * Gives each test its own empty directory and deletes it afterwards, so the export in
     * printToHtmlWritesOneJpegPerPage leaves nothing behind.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private J2Printer printer;

    @Before
    public void setUp() {
        printer = new J2Printer();
        printer.setScale(1.0);
        printer.setNup(1);
        printer.setPageImagesMonochrome(false);
        // With one buffer, successive getPageImage calls are expected to return the same image
        // object, which pageImageBuffersAreReusedInTurn starts from.
        printer.setNumberOfPageImageBuffers(1);
        // The book uses the printer's own page format, so image widths can be checked against
        // getPageFormat().getWidth().
        printer.setPageable(TestPages.book(3, printer.getPageFormat()));
    }

    @Test
    public void previewWithNoParentShowsPagesAndCloses() throws Exception {
        printer.setPrintPreviewPageNumber(1);
        int shown[] = new int[1];
        // The driver is started before showPrintPreviewDialog, because the test treats that call
        // as returning only once the dialog has closed.
        Thread driver = TestPages.pressNextThenClose(shown);
        printer.showPrintPreviewDialog();
        driver.join();
        // Starting from page 1, one press of Next shows page 2.
        assertEquals(2, shown[0]);
        assertEquals(2, printer.getCurrentPrintPreviewPageNumber());
        // The preview is expected to keep its own scale of 0.5, apart from the printer scale of
        // 1.0 set in setUp.
        assertEquals(0.5, printer.getCurrentPrintPreviewScale(), 0.0001);
        assertTrue(printer.isPrintPreviewClosed());
    }

    @Test
    public void previewForAFrameStartsAtTheBeansPageAndStopsAtTheLast() throws Exception {
        JFrame frame = new JFrame();
        // The book has three pages, yet the printing tests count four pages out of it, so page 4
        // is the last; pressing Next here is expected to leave the preview on page 4.
        printer.setPrintPreviewPageNumber(4);
        printer.setPrintPreviewString("Preview title", "Sheet");
        int shown[] = new int[1];
        Thread driver = TestPages.pressNextThenClose(shown);
        printer.showPrintPreviewDialog(frame, TestPages.book(3, printer.getPageFormat()));
        driver.join();
        assertEquals(4, shown[0]);
        frame.dispose();
    }

    @Test
    public void pageImageShowsTheHeader() {
        printer.setCenterHeader("Header text");
        printer.setHeaderStyle(J2Printer.NONE);
        BufferedImage image = printer.getPageImage(1);
        // At scale 1 the image is as wide as the page in points, rounded up with Math.ceil.
        assertEquals((int) Math.ceil(printer.getPageFormat().getWidth()), image.getWidth());
        assertEquals(BufferedImage.TYPE_INT_RGB, image.getType());
        // Rows 0 to 59 cover the header; any pixel whose blue component is below 128 shows that
        // header text was drawn there.
        assertTrue(TestPages.darkPixels(image, 0, 60) > 0);
        printer.clearHeaders();
        // After clearHeaders the same rows of page 2 must contain no dark pixel at all; this uses
        // the four-argument overload, which the buffer test shows handing back its own image.
        assertEquals(0, TestPages.darkPixels(printer.getPageImage(2, 1.0, true, true), 0, 60));
    }

    @Test
    public void pageImagesAreGrayWhenMonochrome() {
        printer.setPageImagesMonochrome(true);
        assertEquals(BufferedImage.TYPE_BYTE_GRAY, printer.getPageImage(1).getType());
        printer.setPageImagesMonochrome(false);
        // The four-argument call is expected to give a gray image even though monochrome has just
        // been switched off, so it does not follow that printer setting.
        assertEquals(BufferedImage.TYPE_BYTE_GRAY,
            printer.getPageImage(1, 1.0, false, true).getType());
    }

    @Test
    public void pageImageBuffersAreReusedInTurn() {
        BufferedImage first = printer.getPageImage(1);
        // With one buffer, page 2 is drawn into the very image that held page 1, so a caller that
        // keeps an image must copy it before asking for the next one.
        assertSame(first, printer.getPageImage(2));
        printer.setNumberOfPageImageBuffers(2);
        BufferedImage one = printer.getPageImage(1);
        BufferedImage two = printer.getPageImage(2);
        assertNotSame(one, two);
        // With two buffers the images take turns: pages 1, 2 and 3 go to buffers A, B and A.
        assertSame(one, printer.getPageImage(3));
        // The four-argument overload does not hand out a shared buffer.
        assertNotSame(one, printer.getPageImage(1, 1.0, true, true));
    }

    @Test
    public void printToHtmlWritesOneJpegPerPage() throws Exception {
        File dir = folder.getRoot();
        // Scale 0.5 halves each image's width, and the images land next to example.html, named
        // with the HTML base name plus the page number and no extension.
        printer.printToHTML(dir.getPath(), "example.html", 0.5);
        assertTrue(new File(dir, "example.html").exists());
        // Four images are expected from the three-page book, the same count as the printed
        // PostScript.
        for (int page = 1; page <= 4; page++) {
            BufferedImage image = ImageIO.read(new File(dir, "example" + page));
            assertNotNull(image);
            assertEquals((int) Math.ceil(printer.getPageFormat().getWidth() * 0.5),
                image.getWidth());
        }
    }

    @Test
    public void printToHtmlWithNoDirectoryWritesToTheCurrentOne() throws Exception {
        // The list covers the HTML file, the bare base name and four numbered images, so the
        // finally block removes whatever the export may leave in the working directory.
        String names[] = { "j2p-html.html", "j2p-html", "j2p-html1", "j2p-html2", "j2p-html3",
            "j2p-html4" };
        try {
            // An empty directory string sends the output to the current working directory, which
            // is why the files are deleted by hand rather than left to a TemporaryFolder.
            printer.printToHTML("", names[0], 0.25);
            assertTrue(new File(names[0]).exists());
            assertNotNull(ImageIO.read(new File(names[2])));
        } finally {
            for (int i = 0; i < names.length; i++) {
                new File(names[i]).delete();
            }
        }
    }
}
