package unnamed;

import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;

/**
 * One blank page in the default page format.
 */
public class BlankPageable implements Pageable, Printable {
    /** The format of the page */
    private PageFormat format = HeaderFooterLayout.defaults.createPageFormat();

    /**
     * Only the page count limits this document: getPageFormat, getPrintable and print accept any
     * index.
     */
    public int getNumberOfPages() {
        return 1;
    }

    public PageFormat getPageFormat(int pageIndex) {
        return format;
    }

    public Printable getPrintable(int pageIndex) {
        // The Pageable is its own Printable.
        return this;
    }

    /**
     * Paints nothing.
     */
    public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
        return PAGE_EXISTS;
    }
}
