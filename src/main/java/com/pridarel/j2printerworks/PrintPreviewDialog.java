/*
 * Adapts the generic preview dialog to a J2Printer. The printer serves as the base's bean, which
 * keys its title strings, and build takes its starting scale, page, page display and page setup
 * options from the printer. The three hooks send rendering, page setup and printing back to the
 * printer. The static methods forward to the base class's shared static preview state.
 */
package com.pridarel.j2printerworks;

import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.awt.print.Pageable;

/**
 * Shows the pages of a J2Printer as images, one page or two side by side.
 */
class PrintPreviewDialog extends unnamed.PrintPreviewDialog {
    private J2Printer printer;

    PrintPreviewDialog(Frame owner, boolean modal, J2Printer printer, Pageable pageable) {
        super(owner, modal, printer, pageable);
        this.printer = printer;
        // build must run after this.printer is set, because it renders the first pages through
        // render, which reads that field.
        build(printer.getPrintPreviewScale(), printer.getPrintPreviewPageNumber(),
              printer.isPrintPreviewTwoPageDisplay(),
              printer.isPrintPreviewPageSetupButton(),
              printer.getPrintPreviewPageSetupDialog());
    }

    protected BufferedImage render(int pageNumber, double scale) {
        return renderPage(printer, pageable, pageNumber, scale, true, true);
    }

    protected void showPageSetup() {
        printer.showPageSetupDialog();
    }

    protected void printPages() {
        printer.print();
    }

    /**
     * Returns once the dialog has been closed.
     */
    void await() {
        cleanUp();
    }

    /**
     * Renders a page, numbered from 1, as the printer prints it.
     */
    static BufferedImage renderPage(J2Printer printer, Pageable pageable,
            int pageNumber, double scale, boolean multiColor,
            boolean autoBufferSizing) {
        // Wrapping the pages in JobPageable adds the default layout's scale, header and footer
        // before the base renderImage paints them on a white image.
        return renderImage(new JobPageable(printer, pageable), pageNumber,
                           scale, multiColor, autoBufferSizing);
    }

    static void setStrings(J2Printer printer, String string1, String string2) {
        putStrings(printer, string1, string2);
    }

    static void setBufferCount(int count) {
        setPreviewIndex(count);
    }

    static void setMonochrome(boolean on) {
        setPreviewVisible(on);
    }

    static double getScale() {
        return getPreviewWidth();
    }

    static int getPageNumber() {
        return getPreviewIndex();
    }

    static boolean isTwoPageDisplay() {
        return isPreviewVisible();
    }
}
