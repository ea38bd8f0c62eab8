package unnamed;

import java.awt.print.PageFormat;

/**
 * A document whose page format the page setup dialog shows and changes.
 */
public interface HeaderFooterContent {
    /**
     * Returns the page format of the document.
     */
    public PageFormat getPageFormat();

    /**
     * Sets the page format of the document.
     */
    public void setPageFormat(PageFormat format);
}
