/*
 * Runs a PrinterJob on its own thread for a PrintableComponent. It optionally shows the print
 * dialog first, prints if the user proceeds, and in every case ends by clearing the printing flag
 * and the current page. Each component call goes through a protected hook, so subclasses can
 * direct these calls elsewhere.
 */
package unnamed;

import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

/**
 * Prints the pages of a PrintableComponent in the background.
 */
public class PrintThread extends Thread {
    /** The component that prints */
    private PrintableComponent component;

    /** The job to print with */
    private PrinterJob job;

    /** The pages handed to the job */
    private OwnerPageable pageable;

    public PrintThread(PrintableComponent component, PrinterJob job,
                       OwnerPageable pageable) {
        this.component = component;
        this.job = job;
        this.pageable = pageable;
    }

    /**
     * Shows the print dialog if one is used, prints, and resets the component.
     */
    public void run() {
        boolean proceed = true;
        // With no copies or no pages, neither the dialog nor the job runs, and only the reset at
        // the end happens.
        if (getCopies() > 0 && pageable.getNumberOfPages() > 0) {
            try {
                if (isShowPrintDialog()) {
                    // Holding HeaderFooterLayout.lock keeps configureFromJob and the blocking
                    // dialog together, so no other thread locking on it runs in between.
                    synchronized (HeaderFooterLayout.lock) {
                        HeaderFooterLayout.configureFromJob(job);
                        proceed = job.printDialog();
                    }
                    // PrinterJob.printDialog returns false when the user cancels, and this answer
                    // is reported before printing decides on it.
                    setInteractive(proceed);
                }
                if (proceed) {
                    synchronized (HeaderFooterLayout.lock) {
                        HeaderFooterLayout.configureFromJob(job);
                        // The job is configured again and printed under the lock, so the layout
                        // cannot change between the two steps.
                        job.print();
                    }
                }
            } catch (PrinterException ex) {
                System.err.println(ex);
            }
        }
        // These resets run after a skip, a cancel or a caught PrinterException alike.
        setPrinting(false);
        setCurrentPage(0);
    }

    protected int getCopies() {
        return component.getCopies();
    }

    protected boolean isShowPrintDialog() {
        return component.isShowPrintDialog();
    }

    protected void setInteractive(boolean proceed) {
        component.setInteractive(proceed);
    }

    protected void setPrinting(boolean printing) {
        component.setPrinting(printing);
    }

    protected void setCurrentPage(int page) {
        component.setCurrentPage(page);
    }
}
