package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

/**
 * The pages a PrintableComponent hands the PrinterJob: each page scaled,
 * painted, and given the header and footer of the default layout.
 */
public class OwnerPageable implements Pageable {
    /** The component that prints */
    private PrintableComponent component;

    /** The pages to print */
    private Pageable pageable;

    public OwnerPageable(PrintableComponent component, Pageable pageable) {
        this.component = component;
        this.pageable = pageable;
    }

    public int getNumberOfPages() {
        return pageable.getNumberOfPages();
    }

    public PageFormat getPageFormat(int pageIndex) {
        return pageable.getPageFormat(pageIndex);
    }

    public Printable getPrintable(final int pageIndex) {
        return new Printable() {
            public int print(Graphics g, PageFormat format, int index)
                    throws PrinterException {
                // Progress is reported only while the component prints, and as a page number from
                // 1.
                if (isPrinting()) {
                    setCurrentPage(pageIndex + 1);
                }
                // The scale is applied to g itself, so the page and the header and footer painted
                // after it share it.
                double scale = HeaderFooterLayout.defaults.getEffectiveScale();
                ((Graphics2D) g).scale(scale, scale);
                // The page paints on a copy, so colour, font, clip or transform changes it makes
                // do not reach the header and footer.
                Graphics page = g.create();
                int result = pageable.getPrintable(pageIndex).print(page, format, pageIndex);
                page.dispose();
                // The first page uses the FIRST_SLOT layout and every later page START_SLOT. The
                // header and footer are painted even if the page reports NO_SUCH_PAGE.
                HeaderFooterLayout.defaults.paint(pageIndex == 0
                    ? PrintableComponent.FIRST_SLOT : PrintableComponent.START_SLOT,
                    g, pageIndex + 1);
                // The page's own result is passed on to the job.
                return result;
            }
        };
    }

    /**
     * Returns true while the component prints.
     */
    protected boolean isPrinting() {
        return component.isPrinting();
    }

    /**
     * Tells the component which page it prints.
     */
    protected void setCurrentPage(int page) {
        component.setCurrentPage(page);
    }
}
