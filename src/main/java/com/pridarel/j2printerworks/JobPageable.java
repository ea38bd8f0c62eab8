/*
 * Adapts OwnerPageable to a J2Printer: the base gets no component, and both hooks are overridden
 * so printing state is read from the printer and the page number is reported back to it.
 */
package com.pridarel.j2printerworks;

import java.awt.print.Pageable;

import unnamed.OwnerPageable;

/**
 * The pages a J2Printer hands the PrinterJob.
 */
class JobPageable extends OwnerPageable {
    private J2Printer printer;

    JobPageable(J2Printer printer, Pageable pageable) {
        super(null, pageable);
        this.printer = printer;
    }

    protected boolean isPrinting() {
        return printer.isPrinting();
    }

    protected void setCurrentPage(int page) {
        printer.setPageBeingPrinted(page);
    }
}
