/*
 * Adapts the generic print thread to a J2Printer: the base gets no component, and all five hooks
 * that run calls are overridden. Copies and the dialog setting are read from the printer, and the
 * dialog answer, printing state and current page are written back to it, so the null component is
 * never touched.
 */
package com.pridarel.j2printerworks;

import java.awt.print.PrinterJob;

/**
 * Prints the pages of a J2Printer in the background.
 */
class PrintThread extends unnamed.PrintThread {
    private J2Printer printer;

    PrintThread(J2Printer printer, PrinterJob job, JobPageable pageable) {
        super(null, job, pageable);
        this.printer = printer;
    }

    protected int getCopies() {
        return printer.getNumberOfCopies();
    }

    protected boolean isShowPrintDialog() {
        return printer.isPrintDialogUsed();
    }

    protected void setInteractive(boolean proceed) {
        printer.setPrintDialogResponse(proceed);
    }

    protected void setPrinting(boolean printing) {
        printer.setPrinting(printing);
    }

    protected void setCurrentPage(int page) {
        printer.setPageBeingPrinted(page);
    }
}
