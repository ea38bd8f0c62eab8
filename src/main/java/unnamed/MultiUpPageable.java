/*
 * Lays several pages of a Pageable onto one sheet in a near-square grid. Each sheet has the format
 * of its first page. Its Printable clips every page to its grid cell, shrinks it to fit and paints
 * it there. pagesPerSheet must be positive, because both the page count and the grid divide by it.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

/**
 * Places several pages of a Pageable on each sheet, in a grid.
 */
public class MultiUpPageable implements Pageable {
    /** The pages to place */
    private Pageable pageable;

    /** The number of pages on each sheet */
    private int pagesPerSheet;

    public MultiUpPageable(Pageable pageable, int pagesPerSheet) {
        this.pageable = pageable;
        this.pagesPerSheet = pagesPerSheet;
    }

    public int getNumberOfPages() {
        // Ceiling division: for example, 10 pages at 4 per sheet give (10 + 3) / 4 = 3 sheets.
        return (pageable.getNumberOfPages() + pagesPerSheet - 1) / pagesPerSheet;
    }

    /**
     * A sheet has the format of its first page.
     */
    public PageFormat getPageFormat(int sheetIndex) {
        // Sheet 2 at 4 per sheet takes the format of page 8.
        return pageable.getPageFormat(sheetIndex * pagesPerSheet);
    }

    /**
     * Paints each page of the sheet scaled into its cell of the grid.
     */
    public Printable getPrintable(final int sheetIndex) {
        return new Printable() {
            public int print(Graphics g, PageFormat format, int index)
                    throws PrinterException {
                // Columns are the ceiling of the square root, and rows are just enough to hold the
                // rest: 4 per sheet gives 2 by 2, 6 gives 3 by 2, and 2 gives 2 by 1.
                int columns = (int) Math.ceil(Math.sqrt(pagesPerSheet));
                int rows = (pagesPerSheet + columns - 1) / columns;
                double cellWidth = format.getImageableWidth() / columns;
                double cellHeight = format.getImageableHeight() / rows;
                int first = sheetIndex * pagesPerSheet;
                // The last sheet may be partly filled: for 10 pages at 4 per sheet, sheet 2 paints
                // only pages 8 and 9 and leaves two cells empty.
                int last = Math.min(first + pagesPerSheet, pageable.getNumberOfPages());
                for (int page = first; page < last; page++) {
                    int cell = page - first;
                    PageFormat pageFormat = pageable.getPageFormat(page);
                    // Taking the smaller ratio keeps the page's aspect ratio and makes the whole
                    // page fit its cell.
                    double scale = Math.min(cellWidth / pageFormat.getWidth(),
                        cellHeight / pageFormat.getHeight());
                    // Each cell works on its own copy of the graphics, so the translate, clip and
                    // scale do not carry over to the next cell.
                    Graphics2D cellGraphics = (Graphics2D) g.create();
                    cellGraphics.translate(
                        format.getImageableX() + (cell % columns) * cellWidth,
                        format.getImageableY() + (cell / columns) * cellHeight);
                    // The clip is set before scaling, so it is measured in sheet points rather
                    // than in scaled page units.
                    cellGraphics.clip(new Rectangle2D.Double(0, 0, cellWidth, cellHeight));
                    cellGraphics.scale(scale, scale);
                    // The sheet is chosen by sheetIndex, captured when the Printable was created,
                    // and not by the index the job passes.
                    pageable.getPrintable(page).print(cellGraphics, pageFormat, page);
                    cellGraphics.dispose();
                }
                return PAGE_EXISTS;
            }
        };
    }
}
