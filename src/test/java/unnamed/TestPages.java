package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.ByteArrayOutputStream;

import javax.print.StreamPrintServiceFactory;
import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * What the printing and preview tests share: documents, a job that prints
 * PostScript to memory, and pixel counts.
 */
public class TestPages {
    /**
     * A Book of the given number of pages, each with a line of text.
     */
    public static Book book(int pages, PageFormat format) {
        Book book = new Book();
        for (int i = 0; i < pages; i++) {
            book.append(new Printable() {
                public int print(Graphics g, PageFormat f, int index) {
                    // The text is drawn 200 points below the imageable top, so it stays out of the
                    // top rows the header checks count.
                    g.drawString("Page text " + (index + 1),
                        (int) f.getImageableX() + 10, (int) f.getImageableY() + 200);
                    return PAGE_EXISTS;
                }
            }, format);
        }
        return book;
    }

    /**
     * A Book of one page whose printing fails with a PrinterException.
     */
    public static Book failingBook(PageFormat format) {
        Book book = new Book();
        book.append(new Printable() {
            public int print(Graphics g, PageFormat f, int index) throws PrinterException {
                throw new PrinterException("out of paper");
            }
        }, format);
        return book;
    }

    /**
     * A PrinterJob that writes PostScript into the given stream.
     */
    public static PrinterJob postScriptJob(ByteArrayOutputStream out) throws Exception {
        StreamPrintServiceFactory factories[] =
            PrinterJob.lookupStreamPrintServices("application/postscript");
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintService(factories[0].getPrintService(out));
        return job;
    }

    /**
     * The number of pages in the PostScript written to the stream.
     */
    public static int pages(ByteArrayOutputStream out) throws Exception {
        // Each page starts with a "%%Page:" line, so n markers split the text into n + 1 pieces.
        // For example, 4 markers give 5 pieces, which counts as 4 pages.
        return out.toString("ISO-8859-1").split("%%Page:").length - 1;
    }

    /**
     * The number of dark pixels in the rows from y0 up to y1.
     */
    public static int darkPixels(BufferedImage image, int y0, int y1) {
        int count = 0;
        for (int y = y0; y < y1; y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                // Only the lowest byte, blue, is tested; below 128 counts as dark. y1 is exclusive
                // and must not exceed the image height.
                if ((image.getRGB(x, y) & 0xff) < 128) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Waits for a visible window of the given type and returns it.
     */
    public static Window waitForWindow(Class type) throws InterruptedException {
        // Waits at most 200 × 50 ms = 10 s, then fails.
        for (int tries = 0; tries < 200; tries++) {
            Window windows[] = Window.getWindows();
            for (int i = 0; i < windows.length; i++) {
                // A window that exists but is not yet showing is skipped, so the buttons found are
                // on screen.
                if (type.isInstance(windows[i]) && windows[i].isShowing()) {
                    return windows[i];
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no window of " + type);
    }

    /**
     * Depth-first search for a button whose text is exactly the given string. It returns the first
     * match, or null if there is none.
     */
    public static AbstractButton button(Container container, String text) {
        Component children[] = container.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof AbstractButton
                    && text.equals(((AbstractButton) children[i]).getText())) {
                return (AbstractButton) children[i];
            }
            if (children[i] instanceof Container) {
                AbstractButton found = button((Container) children[i], text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Presses Next, then Close, in the preview once it shows; records the
     * page shown after Next.
     */
    public static Thread pressNextThenClose(final int shownAfterNext[]) {
        Thread driver = new Thread() {
            public void run() {
                try {
                    final Container dialog = (Container)
                        waitForWindow(PrintPreviewDialog.class);
                    // invokeAndWait runs the click on the event thread and returns only after it
                    // has finished, so the index read next already reflects Next.
                    SwingUtilities.invokeAndWait(new Runnable() {
                        public void run() {
                            button(dialog, "Next").doClick();
                        }
                    });
                    shownAfterNext[0] = PrintPreviewDialog.getPreviewIndex();
                    SwingUtilities.invokeAndWait(new Runnable() {
                        public void run() {
                            button(dialog, "Close").doClick();
                        }
                    });
                } catch (Exception ex) {
                    // Failures are only printed, so they show up in the test as a page count left
                    // at 0.
                    ex.printStackTrace();
                }
            }
        };
        driver.start();
        return driver;
    }
}
