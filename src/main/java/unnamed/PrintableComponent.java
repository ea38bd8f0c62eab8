package unnamed;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.ImageProducer;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.beans.Beans;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

/**
 * This component prints anything that is given it.
 */
public class PrintableComponent extends JComponent {
    public static final int FIRST_SLOT = 1;

    public static final int ORIGIN_SLOT = 0;

    public static final int START_SLOT = 0;

    public static final int MIDDLE_SLOT = 1;

    public static final int LAST_SLOT = 2;
    
    public static final int NONE_MODE = 0;

    public static final int SINGLE_MODE = 1;

    public static final int DOUBLE_MODE = 2;

    public static final int DEFAULT_MODE = 0;

    public static final int UNSET = -1;

    public static final int ENABLED = 1;

    public static final int DISABLED = -1;

    public static final int ON = 1;

    /** Points per inch. */
    public static final int POINTS_PER_INCH = 72;

    public static final int NOT_SET = -1;

    /** The icon shown at design time */
    private transient Image previewImage;

    /** The existing Pageables */
    private Vector pageables = new Vector();

    /** The backup Pageables Vector */
    private Vector backupPageables = new Vector();

    /** The job name */
    private String jobName;

    /** The number of copies */
    private int copies;

    /** True to show the print dialog before printing */
    private boolean showPrintDialog;

    /** True to print in a background thread */
    private boolean printInBackground;

    /** True when busy printing */
    private boolean printing = false;

    /** False when the user has cancelled the print dialog */
    private boolean interactive = true;

    /** The fit-to-page flag */
    private boolean fitToPage = true;

    /** The currently printing page number */
    private int currentPage = 0;

    /** The number of pages per sheet */
    private int pagesPerSheet = 0;

    /** The scale factor. */
    private double scale;

    /** The dialog owner. */
    private Dialog dialogOwner;

    /** The print orientation */
    private int orientation;

    /** The repaint flag */
    private boolean repaintOnChange;

    /** True to enable printing */
    private boolean printEnabled;

    /** The shared printer job */
    private static PrinterJob sharedPrinterJob = null;

    /** The parent component */
    private Component parentComponent = null;
    
    /** The change support. */
    private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    /** The product name. */
    private static String productName = decryptString(fromXorChars(toXorChars("")));

    /** The version string. */
    private static String versionString = decryptString(fromXorChars(toXorChars("")));

    /** The author name string. */
    private static String authorName = decryptString(fromXorChars(toXorChars("")));

    public static Class frameClass;
    public static int legacyMode;

    /** The string table. */
    private static String[] stringTable = {
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars("")),
        fromXorChars(toXorChars(""))
    };

    /**
     * Creates a new PrintableComponent
     */
    public PrintableComponent() {
        this("", (PrinterJob) null);
    }

    /**
     * Creates a new PrintableComponent with the given Pageable
     */
    public PrintableComponent(Pageable pageable) {
        this("", (PrinterJob) null);
        setPageable(pageable);
    }

    /**
     * Creates a new PrintableComponent with the given PrinterJob
     */
    public PrintableComponent(PrinterJob printerJob) {
        this("", printerJob);
    }

    /**
     * Creates a new PrintableComponent with the given PrinterJob and Pageable
     */
    public PrintableComponent(PrinterJob printerJob, Pageable pageable) {
        this("", printerJob);
        setPageable(pageable);
    }

    /**
     * Creates a new PrintableComponent with the given title
     */
    public PrintableComponent(String title) {
        this(title, (PrinterJob) null);
    }

    /**
     * Creates a new PrintableComponent with the given Pageable and title
     */
    public PrintableComponent(String title, Pageable pageable) {
        this(title, sharedPrinterJob);
        setPageable(pageable);
    }
        
    /**
     * Creates a new PrintableComponent with the given PrinterJob and title
     */
    public PrintableComponent(String title, PrinterJob printerJob) {
        initPrinterJob(printerJob);
        PrinterJob job = getPrinterJob();
        PageFormat pageFormat = job.defaultPage();

        HeaderFooterLayout.setPaperSize(
            pageFormat.getWidth(), pageFormat.getHeight());
        HeaderFooterLayout.configureFromJob(job);
        initialize(title, new Book());
    }        

    /**
     * Creates a new PrintableComponent with the given PrinterJob and Pageable
     */
    public PrintableComponent(String title, PrinterJob printerJob,
                              Pageable pageable) {

        this("", printerJob);
        setPageable(pageable);
    }

    /**
     * Creates a new PrintableComponent without setting up a printer job.
     */        
    public PrintableComponent(String title, boolean isJava11Mode) {
        initialize(title, new Book());
        setPageable(new Book());
    }

    /**
     * Initializes this component.
     */
    private void initialize(String title, Pageable pageable) {
        setTitle(title);
        setPageable(pageable);
        setSize(32, 32);
        previewImage = null;
        setPagesPerSheet(1);
        setPaperType(1);
        setScale(.5);
        setDialogOwner(null);
        setOrientation(1);
        setRepaintOnChange(false);
        setPrintEnabled(true);
        setShowPrintDialog(true);
        setBackgroundPrint(true);
        setLocale(null);
    }
    
    /**
     * Sets the title.
     */
    public void setTitle(String title) {
        HeaderFooterLayout.fillDigitMap(title);
    }

    /**
     * Initializes the PrinterJob.
     */
    public void initPrinterJob(PrinterJob printerJob) {
        if (printerJob == null) {
            sharedPrinterJob = PrinterJob.getPrinterJob();
            setCopies(1);
            setJobName(decryptString(stringTable[14]));
            if (legacyMode != 0) {
                sharedPrinterJob = printerJob;
                setCopies(printerJob.getCopies());
                setJobName(printerJob.getJobName());
            }
        } else {
            sharedPrinterJob = printerJob;
            setCopies(printerJob.getCopies());
            setJobName(printerJob.getJobName());
        }
        firePropertyChanged(decryptString(stringTable[15]));
    }

    /**
     * Gets the PrinterJob.
     */
    public synchronized PrinterJob getPrinterJob() {
        return sharedPrinterJob;
    }

    /**
     * Removes all Pageable objects for this PrintableComponent.
     */
    public void resetPageables() {
        pageables = new Vector();
    }

    /**
     * Adds a Pageable to this PrintableComponent.
     */
    public void addPageable(Pageable pageable) {
        pageables.addElement(pageable);
    }

    /**
     * Joins the Pageable objects together in this PrintableComponent.
     */
    public Pageable mergePageables(Vector pageableVector) {
        int k;

        if ((k = pageableVector.size()) == 0) {
            return new Book();
        } else if (k == 1) {
            return (Pageable) pageableVector.elementAt(0);
        }

        // Copy the pages of all Pageables to one, and return it
        Book destinationPageable = new Book();
        for (int i = 0; i < pageableVector.size(); i++) {
            Pageable pageable = (Pageable) pageableVector.elementAt(i);

            int pages = pageable.getNumberOfPages();
            for (int j = 0; j < pages; j++) {
                destinationPageable.append(pageable.getPrintable(j),
                    pageable.getPageFormat(j));
            }
        }
            
        return destinationPageable;
    }
    
    /**
     * Joins two Pageables.
     */
    private Pageable wrapJoinedPageables(Pageable first, Pageable second) {
        return joinPageables(first, second);
    }

    /**
     * Joins two Pageables.
     */
    public Pageable joinPageables(Pageable first, Pageable second) {
        int j, k;

        // Noop?
        if (first.getNumberOfPages() == 0) {
            return second;
        } else if (second.getNumberOfPages() == 0) {
            return first;
        }

        Book destinationPageable;
        destinationPageable = new Book();           
        k = first.getNumberOfPages();
        for (j = 0; j < k; j++) {
            destinationPageable.append(
                first.getPrintable(j),
                first.getPageFormat(j));
        }

        k = second.getNumberOfPages();
        for (j = 0; j < k; j++) {
            destinationPageable.append(
                second.getPrintable(j),
                second.getPageFormat(j));
        }

        return destinationPageable;
    }


    /**
     * Shows the page setup dialog for the default settings.
     */
    public PageFormat showPageSetup() {
        return showPageSetupFor(null);
    }

    /**
     * Shows the page setup dialog for the given content, or for the
     * default settings when it is null.
     */
    public PageFormat showPageSetupFor(HeaderFooterContent content) {
        PageFormat pageFormat;
        setBusyCursor(getParentComponent(), true);
        pageFormat = runPageDialog(content);
        setBusyCursor(getParentComponent(), false);
        return pageFormat;
    }

    /**
     * Implements the showPageSetup methods.
     */
    public PageFormat runPageDialog(HeaderFooterContent content) {
        PageFormat returnedPageFormat;
        HeaderFooterLayout.configureFromJob(getPrinterJob());
            
        PageFormat pageFormat =
            (content == null) ?
                HeaderFooterLayout.defaults.createPageFormat() :
                content.getPageFormat();
                    
        returnedPageFormat = getPrinterJob().pageDialog(pageFormat);
                
        if (content == null) {
            HeaderFooterLayout.defaults.applyPageFormat(returnedPageFormat);
            if (legacyMode != 0) {
                content.setPageFormat(returnedPageFormat);
            }
        } else {
            content.setPageFormat(returnedPageFormat);
        }
                
        HeaderFooterLayout.configureFromJob(getPrinterJob());

        return returnedPageFormat;
    }

    /**
     * Sets the given Pageable and prints it.
     */
    public void printPageable(Pageable pageable) {
        setPageable(pageable);
        print();
    }

    /**
     * Prints the current Pageables, in the background if so configured.
     */
    public void print() {
        setBusyCursor(getParentComponent(), true);
        setPrinting(true);
        HeaderFooterLayout.resetDate();
        
        try {
            if (isBackgroundPrint()) {
                printAsync();
                if (legacyMode != 0) {
                    printSynchronously();
                }
            } else {
                printSynchronously();
            }
        } finally {
            setBusyCursor(getParentComponent(), false);
        }
    }

    /**
     * Cancels a running print job
     */
    public void cancelPrint() {
        sharedPrinterJob.cancel();
    }

    /**
     * Synchronously prints this Printable
     */
    public void printSynchronously() {
        Point oldLocation = getLocation();
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();

        setLocation(d.width - 1, d.height - 1);

        PrinterJob job = getPrinterJob();
        Pageable pageable = getPrintablePageable();

        OwnerPageable ownerPageable =
            new OwnerPageable(this, pageable);

        job.setPageable(ownerPageable);
        job.setJobName(getJobName());
        job.setCopies(getCopies());

        boolean proceed = true;
        try {
            if (getCopies() > 0 && ownerPageable.getNumberOfPages() > 0) {
                if (isShowPrintDialog()) {
                    synchronized (HeaderFooterLayout.lock) {
                        HeaderFooterLayout.configureFromJob(job);
                        proceed = job.printDialog();          
                    }
                    setInteractive(proceed);
                    Thread.currentThread().yield();
                }

                if (proceed) {
                    synchronized (HeaderFooterLayout.lock) {
                        HeaderFooterLayout.configureFromJob(job);
                        job.print();
                    }
                }
            }
        } catch (PrinterException ex) {
            throw new RuntimeException(new StringBuffer().append(
                decryptString(stringTable[1])).append(
                    ex.getMessage()).append(
                        decryptString(stringTable[0])).toString());
        } finally {
            setLocation(oldLocation);
            repaint();
            setPrinting(false);
            setCurrentPage(0);
        }
    }

    /**
     * Asynchronously prints the Printable.
     */
    public void printAsync() {
        Point oldLocation = getLocation();
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation(d.width - 1, d.height - 1);

        PrinterJob job = getPrinterJob();
        Pageable pageable = getPrintablePageable();
        OwnerPageable ownerPageable =
            new OwnerPageable(this, pageable);

        job.setPageable(ownerPageable);
        job.setJobName(getJobName());
        job.setCopies(getCopies());
            
        try {
            new PrintThread(this, job, ownerPageable).start();
        } catch (Exception ex) {
            System.err.println(new StringBuffer().append(
                decryptString(stringTable[8])).append(ex).toString());
        }

        setLocation(oldLocation);
        repaint();
    }      

    /**
     * Sets the given Pageable and shows the preview dialog for the given container.
     */
    public void printInContainer(Container component, Pageable pageable) {
        setPageable(pageable);
        printComponent(component);
    }

    /**
     * Shows the preview dialog for the given component.
     */
    public void printComponent(Component component) {
        setBusyCursor(component, true);
        showPreviewDialog(component, getPrintablePageable());
        setBusyCursor(component, false);
    }

    /**
     * Shows the preview dialog for the parent component.
     */
    public void printToOwner() {
        printComponent(getParentComponent());
    }

    /**
     * Sets the given Pageable and shows the preview dialog for the parent component.
     */
    public void printWithPageable(Pageable pageable) {
        setPageable(pageable);
        printToOwner();
    }

    /**
     * Shows the preview dialog.
     */
    private void showPreviewDialog(Component component, Pageable p) {
        setFitToPage(false);

        Frame modalParentFrame;
        if (component instanceof Frame) {
            modalParentFrame = (Frame)component;
        } else {
            modalParentFrame = (Frame)SwingUtilities.getAncestorOfClass(
                (frameClass == null) ?
                    (frameClass = loadClass(decryptString(stringTable[9]))) :
                    frameClass, (
                        component));
        }
        
        Frame ownFrame = null;
        if (modalParentFrame == null) {
            modalParentFrame = ownFrame = new JFrame();
        }
        
        PrintPreviewDialog previewDialog =
            new PrintPreviewDialog(
                modalParentFrame, true, this, p);

        previewDialog.setVisible(true);
        previewDialog.cleanUp();
        previewDialog.dispose();
        previewDialog = null;
        if (ownFrame != null) {
            ownFrame.dispose();
        }
        setFitToPage(true);
    }
    
    /**
     * Enables or disables printing.
     */
    public void setPrintEnabled(boolean printEnabled) {
        this.printEnabled = printEnabled;
    }

    /**
     * Returns true if printing is enabled.
     */
    public boolean isPrintEnabled() {
        return printEnabled;
    }

    /**
     * Exports the document to the specified directory.
     */
    public void exportTo(String directoryName, String frameName) {
        PrintPreviewDialog.export(this, directoryName, frameName);
    }

    /**
     * Sets the busy or default cursor for the specified component.
     */
    public static void setBusyCursor(Component component, boolean busy) {
        if (component != null && (component instanceof RootPaneContainer)) {
            Component glassPane = 
                ((RootPaneContainer)component).getGlassPane();

            Cursor newCursor = busy ?
                Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) :
                Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
            
            component.setCursor(newCursor);
            glassPane.setCursor(newCursor);
            glassPane.setVisible(busy);
        }
    }

    /**
     * Sets the parent component.
     */            
    public void setParentComponent(Component component) {
        parentComponent = component;
    }

    /**
     * Returns the parent component.
     */
    public Component getParentComponent() {
        return parentComponent;
    }

    /**
     * Renders a particular page on an image.
     */
    public BufferedImage renderPage(int pageIndex) {
        return renderPageScaled(pageIndex, 1.0d, true, false);
    }

    /**
     * Also renders a particular page on an image.
     */        
    public BufferedImage renderPageScaled(
        int pageIndex, double aScale, boolean fontAntialiasing, boolean gif) {

        return renderPageable(getPrintablePageable(), pageIndex,
            aScale, fontAntialiasing, gif);
    }

    /**
     * Also renders a particular page on an image.
     */      
    public BufferedImage renderPageable(
        Pageable p, int pageIndex, double aScale, boolean fontAntialiasing,
            boolean gif) {

        return PrintPreviewDialog.renderPage(this, p, pageIndex,
            aScale, fontAntialiasing, gif);
    }

    /**
     * Sets a preview index.
     */
    public void setPreviewIndex(int index) {
        PrintPreviewDialog.setPreviewIndex(index);
    }

    /**
     * Changes the print preview visibility.
     */
    public void setPreviewVisible(boolean visible) {
        PrintPreviewDialog.setPreviewVisible(visible);
    }

    /**
     * Saves the given image as a JPEG image.
     */
    public void saveAsJpeg(BufferedImage image, String filename) {
        try {
            FileOutputStream out = new FileOutputStream(filename);
            try {
                JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
                encoder.encode(image);
            } finally {
                out.close();
            }
        } catch(IOException ex) {
            ex.printStackTrace();
        }
    }          

    /**
     * Exports the pages of this component to text files and JPEG images.
     */
    public void exportHtml(String dir, String html, double zoom) {
        setBusyCursor(parentComponent, true);
        BufferedWriter writer = null;
        
        try {
            // Check for valid filenames
            if (dir == null || dir.equals("")) {
                dir = "";
            }

            if (html == null || html.equals("")) {
                html = decryptString(stringTable[23]);

                if (legacyMode != 0) {
                    if (!html.toLowerCase().endsWith(
                        decryptString(stringTable[32]))) {

                        html = new StringBuffer().append(
                            html).append(
                                decryptString(stringTable[32]))
                                    .toString();
                    }
                }
            } else {
                if (!html.toLowerCase().endsWith(
                    decryptString(stringTable[32]))) {

                    html = new StringBuffer().append(
                        html).append(
                            decryptString(stringTable[32]))
                                .toString();
                }
                
            }

            Pageable pageable = getPrintablePageable();
            int maxPage = pageable.getNumberOfPages();
            if (maxPage == 0) {
                setBusyCursor(parentComponent, false);
                return;
            }

            String base =
                html.substring(0, html.length() - 5);

            if (dir.length() > 0 && !dir.endsWith(File.separator)) {
                dir =
                    new StringBuffer().append(
                        dir).append(
                            File.separator)
                                .toString();
            }

            // Start with the main file
            writer =
                new BufferedWriter(
                    new FileWriter(
                        new StringBuffer().append(
                            dir).append(
                                html)
                                    .toString(), false));

            writeLine(writer, decryptString(stringTable[44]));
            writeLine(writer, decryptString(stringTable[30]));

            writeLine(writer, new StringBuffer().append(
                decryptString(stringTable[45])).append(
                    base).append(
                        decryptString(stringTable[35]))
                            .toString());

            writeLine(writer, new StringBuffer().append(
                decryptString(stringTable[45])).append(
                    base).append(
                        decryptString(stringTable[36]))
                            .toString());

            writeLine(writer, decryptString(stringTable[40]));

            writer.flush();
            writer.close();

            // Next write the file listing all pages
            writer =
                new BufferedWriter(
                    new FileWriter(
                        new StringBuffer().append(
                            dir).append(
                                base).append(
                                    decryptString(stringTable[43]))
                                        .toString(), false));

            writeLine(writer, decryptString(stringTable[41]));
            writeLine(writer, decryptString(stringTable[46]));

            for (int j = 1; j <= maxPage; j++) {
                writeLine(writer, decryptString(stringTable[37]));
                
                writeLine(writer, new StringBuffer().append(
                            decryptString(stringTable[47])).append(
                                base).append(
                                    decryptString(stringTable[24]))
                                        .append(j).append(
                                            decryptString(stringTable[25]))
                                                .toString());
                        
                writeLine(writer, new StringBuffer().append(
                             decryptString(stringTable[27]))
                                .append(j).append(
                                    decryptString(stringTable[33]))
                                        .toString());
                        
                writeLine(writer, decryptString(stringTable[31]));
            }

            writeLine(writer,
                decryptString(stringTable[38]));

            writer.flush();
            writer.close();

            // And finally write one file and one image per page
            for (int j = 1; j <= maxPage; j++) {
                writer =
                    new BufferedWriter(
                        new FileWriter(
                            new StringBuffer().append(
                                dir).append(
                                    base).append(
                                        decryptString(stringTable[24]))
                                            .append(j).append(
                                                decryptString(stringTable[32]))
                                                    .toString(), false));

                writeLine(writer, new StringBuffer().append(
                                decryptString(stringTable[39]))
                                    .append(j).toString());
                
                writeLine(writer, decryptString(stringTable[29]));

                // The last page links back to the first one
                int nextPage = j + 1;
                if (nextPage > maxPage) {
                    nextPage = 1;
                }

                writeLine(writer, new StringBuffer().append(
                                decryptString(stringTable[47])).append(
                                    base).append(
                                        decryptString(stringTable[24]))
                                            .append(nextPage).append(
                                                decryptString(stringTable[42]))
                                                    .toString());

                writeLine(writer, new StringBuffer().append(
                                decryptString(stringTable[34])).append(
                                    base).append(
                                        decryptString(stringTable[24]))
                                            .append(j).append(
                                                decryptString(stringTable[26]))
                                                    .toString());

                writeLine(writer, decryptString(stringTable[22]));
                writer.flush();
                writer.close();

                // Render the page image
                BufferedImage img =
                    renderPageable(pageable, j, zoom, true, true);                    

                // Save as JPEG
                saveAsJpeg(img,
                    new StringBuffer().append(
                        dir).append(
                            base).append(
                                decryptString(stringTable[24]))
                                    .append(j).append(
                                        decryptString(stringTable[28]))
                                            .toString());
            }
        } catch(IOException ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch(IOException ex) {
            }
        }

        setBusyCursor(parentComponent, false);
    }      

    /**
     * Writes line to writer
     */
    private void writeLine(BufferedWriter writer, String line)
                    throws IOException {

        writer.write(line);
        writer.newLine();
    }
    
    /**
     * Loads the given image from this component.
     */
    private Image loadImage(String imageName) {
        try {
            return createImage(
                (ImageProducer) getClass()
                    .getResource(imageName).getContent());
        } catch (Exception ex) {
            return null;        
        }
    }    
    
    /**
     * Paints the component.
     */
    public synchronized void paint(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        
        // Load the design-time icon
        if (previewImage == null) {
            previewImage = loadImage(decryptString(stringTable[13]));
        }
        
        if (previewImage != null && Beans.isDesignTime()) {       
            g2d.drawImage(previewImage, 0, 0, this);
        }
    }

    /**
     * Returns the preferred size of this component.
     */
    public Dimension getPreferredSize() {
        return new Dimension(32, 32);    
    }
    
    /**
     * Returns the minimum size of this component.
     */
    public Dimension getMinimumSize() {
        return getPreferredSize();
    }

    /**
     * Returns the maximum size of this component.
     */
    public Dimension getMaximumSize() {
        return getPreferredSize();
    }

    /**
     * Displays message and pauses for user input
     */
    private static void pauseForInput() {
        System.out.println(decryptString(stringTable[55]));
        try {
            System.in.read();
        } catch (Exception ex) {}
    }

    /**
     * Deep copies an object by serializing/deserializing it.
     */
    public static Object deepCopy(Object obj) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(obj);
            out.flush();
            byte[] data = bytes.toByteArray();
            out.close();

            ObjectInputStream in =
                new ObjectInputStream(new ByteArrayInputStream(data));
                
            Object copy = in.readObject();
            in.close();
            return copy;
        } catch (Exception ex) {
            throw new SerializationException(
                new StringBuffer().append(
                    ex.toString()).append(
                        decryptString(stringTable[54])).append(
                            obj.toString()).append(
                                decryptString(stringTable[53])).append(
                                    decryptString(stringTable[52])).toString());
        }
    }
    
    /**
     * Sets the default page format.
     */        
    public void setPageFormat(PageFormat pageFormat) {
        HeaderFooterLayout.defaults.applyPageFormat(pageFormat);
    }

    /**
     * Gets the default page format for this component.
     */
    public PageFormat getPageFormat() {
        return HeaderFooterLayout.defaults.createPageFormat();
    }

    /**
     * Creates a page panel with the specified size.
     */
    public JPanel createPagePanel(int slotIndex) {
        JPanel panel = new JPanel();
        int width = 
            (int) HeaderFooterLayout.defaults.getBodyWidth();
            
        int height =
            (int) HeaderFooterLayout.defaults.getBodyHeight(slotIndex);
        
        Dimension d =
            new Dimension(width, height);

        panel.setSize(d);
        panel.setPreferredSize(d);
        return panel;        
    }    
    
    /**
     * Gets the page width for this component.
     */            
    public double getPageWidth() {
        return HeaderFooterLayout.defaults.getBodyWidth();
    }
    
    /**
     * Gets the page height for the first page (FIRST_SLOT) or the
     * following ones (START_SLOT).
     */
    public double getPageSize(int slotIndex) {
        return HeaderFooterLayout.defaults.getBodyHeight(slotIndex);
    }

    /**
     * Sets the Pageable property value.
     */
    public void setPageable(Pageable pageable) {
        pageables = new Vector();
        pageables.addElement(pageable);
        firePropertyChanged(decryptString(stringTable[85]));
    }

    /**
     * Gets the Printable.
     */
    public synchronized Pageable getPrintablePageable() {
        Pageable returnedPageable = getPageable();
        
        if (!HeaderFooterLayout.isValidKey()) {
            BlankPageable blankPageable = new BlankPageable();
            returnedPageable =
                wrapJoinedPageables(returnedPageable, blankPageable);
        }

        return returnedPageable;
    }
    
    /**
     * Gets the Pageable.
     */
    public synchronized Pageable getPageable() {
        Pageable returnedPageable = 
            mergePageables(pageables);
        
        if (pagesPerSheet > 1) {
            returnedPageable =
                new MultiUpPageable(returnedPageable, pagesPerSheet);
        }

        return returnedPageable;
    }

    /**
     * Sets the job name.
     */
    public void setJobName(String jobName) {
        this.jobName = jobName;
        firePropertyChanged(decryptString(stringTable[75]));
    }
    
    /**
     * Gets the job name.
     */
    public synchronized String getJobName() {
        return jobName;
    }

    /**
     * Sets the number of copies.
     */
    public void setCopies(int copies) {
        this.copies = copies;
        firePropertyChanged(decryptString(stringTable[4]));
    }
    
    /**
     * Gets the number of copies.
     */
    public synchronized int getCopies() {
        return copies;
    }

    /**
     * Sets the show print dialog flag.
     */
    public void setShowPrintDialog(boolean printDialog) {
        this.showPrintDialog = printDialog;
        firePropertyChanged(decryptString(stringTable[17]));
    }
    
    /**
     * Gets the show print dialog flag.
     */
    public synchronized boolean isShowPrintDialog() {
        return showPrintDialog;
    }

    /**
     * Sets the background print flag.
     */
    public void setBackgroundPrint(boolean backgroundPrint) {
        this.printInBackground = backgroundPrint;
        firePropertyChanged(decryptString(stringTable[81]));
    }
    
    /**
     * Gets the background print flag.
     */
    public synchronized boolean isBackgroundPrint() {
        return printInBackground;
    }

    /**
     * Sets the printing flag.
     */
    public void setPrinting(boolean printing) {
        this.printing = printing;
        firePropertyChanged(decryptString(stringTable[19]));
        Thread.currentThread().yield();
    }        
            
    /**
     * Gets the printing flag.
     */
    public synchronized boolean isPrinting() {
        return printing;
    }
    
    /**
     * Sets the current page for the progress bar.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        firePropertyChanged(decryptString(stringTable[12]));
        Thread.currentThread().yield();
    } 
    
    /**
     * Gets the current page, for the progress bar.
     */
    public synchronized int getCurrentPage() {
        return currentPage;
    }
    
    /**
     * Sets interactive flag.
     */
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
        firePropertyChanged(decryptString(stringTable[20]));
        Thread.currentThread().yield();
    }
    
    /**
     * Gets interactive flag.
     */
    public synchronized boolean isInteractive() {
        return interactive;
    }

    /**
     * Sets the fit-to-page flag.
     */
    public void setFitToPage(boolean fitToPage) {
        this.fitToPage = fitToPage;
        firePropertyChanged(decryptString(stringTable[56]));
        Thread.currentThread().yield();
    }
    
    /**
     * Gets the fit to page flag.
     */
    public synchronized boolean isFitToPage() {
        return fitToPage;
    }

    /**
     * Sets the scale factor.
     */
    public void setScale(double scale) {
        this.scale = scale;
        firePropertyChanged(decryptString(stringTable[6]));
    }
    
    /**
     * Gets the scale factor.
     */
    public synchronized double getScale() {
        return scale;
    }

    /**
     * Returns the preview width.
     */
    public synchronized double getPreviewWidth() {
        return PrintPreviewDialog.getPreviewWidth();
    }

    /**
     * Sets the orientation value.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        firePropertyChanged(decryptString(stringTable[51]));
    }
    
    /**
     * Gets the orientation value.
     */
    public synchronized int getOrientation() {
        return orientation;
    }

    /**
     * Gets the preview index.
     */
    public synchronized int getPreviewIndex() {
        return PrintPreviewDialog.getPreviewIndex();
    }

    /**
     * Sets the repaint flag.
     */    
    public void setRepaintOnChange(boolean repaintOnChange) {
        this.repaintOnChange = repaintOnChange;
        firePropertyChanged(decryptString(stringTable[5]));        
    }    
    
    /**
     * Gets the repaint flag.
     */
    public synchronized boolean isRepaintOnChange() {
        return repaintOnChange;
    }

    /**
     * Gets the print preview flag.
     */
    public synchronized boolean isPreviewVisible() {
        return PrintPreviewDialog.isPreviewVisible();
    }

    /**
     * Sets the dialog owner.
     */        
    public void setDialogOwner(Dialog d) {
        this.dialogOwner = d;
        firePropertyChanged(decryptString(stringTable[48]));
    }

    /**
     * Gets the dialog owner.
     */
    public synchronized Dialog getDialogOwner() {
        return dialogOwner;
    }

    /**
     * Sets the paper type.
     */
    public void setPaperType(int paperType) {
        HeaderFooterLayout.setPageCount(paperType);
        firePropertyChanged(decryptString(stringTable[49]));
    }
    
    /**
     * Gets the paper type.
     */
    public synchronized int getPaperType() {
        return HeaderFooterLayout.getPageCount();
    }

    /**
     * Sets the pages per sheet.
     */
    public void setPagesPerSheet(int pagesPerSheet) {
        this.pagesPerSheet = pagesPerSheet;
        firePropertyChanged(decryptString(stringTable[16]));
    }
    
    /**
     * Gets the pages per sheet.
     */
    public synchronized int getPagesPerSheet() {
        return pagesPerSheet;
    }

    /**
     * Sets all fonts.
     */
    public void setAllFonts(Font font) {
        setPrimaryFontAt(FIRST_SLOT, font);
        setPrimaryFontAt(START_SLOT, font);
        setSecondaryFontAt(FIRST_SLOT, font);
        setSecondaryFontAt(START_SLOT, font);
        
        firePropertyChanged(decryptString(stringTable[50]));
    }

    /**
     * The getPrimaryFont method.
     * @return Font
     */
    public synchronized Font getPrimaryFont() {
        return getPrimaryFontAt(FIRST_SLOT);
    }

    /**
     * The setPrimaryFonts method.
     * @param font Font
     */
    public void setPrimaryFonts(Font font) {
        setPrimaryFontAt(FIRST_SLOT, font);
        setPrimaryFontAt(START_SLOT, font);
    }

    /**
     * The getDefaultFont method.
     * @return Font
     */
    public synchronized Font getDefaultFont() {
        return getPrimaryFontAt(FIRST_SLOT);
    }

    /**
     * The setFallbackFonts method.
     * @param font Font
     */
    public void setFallbackFonts(Font font) {
        setSecondaryFontAt(FIRST_SLOT, font);
        setSecondaryFontAt(START_SLOT, font);
    }

    /**
     * The getSecondaryFont method.
     * @return Font
     */
    public synchronized Font getSecondaryFont() {
        return getSecondaryFontAt(FIRST_SLOT);
    }

    /**
     * The setPrimaryFontAt method.
     * @param slotIndex int
     * @param font Font
     */
    public void setPrimaryFontAt(int slotIndex, Font font) {
        HeaderFooterLayout.defaults.setHeaderFontAt(slotIndex, font);
        firePropertyChanged(decryptString(stringTable[61]));
    }

    /**
     * The getPrimaryFontAt method.
     * @param slotIndex int
     * @return Font
     */
    public synchronized Font getPrimaryFontAt(int slotIndex) {
        return HeaderFooterLayout.defaults.getHeaderFontAt(slotIndex);
    }

    /**
     * The setSecondaryFontAt method.
     * @param slotIndex int
     * @param font Font
     */
    public void setSecondaryFontAt(int slotIndex, Font font) {
        HeaderFooterLayout.defaults.setFooterFontAt(slotIndex, font);
        firePropertyChanged(decryptString(stringTable[60]));
    }

    /**
     * The getSecondaryFontAt method.
     * @param slotIndex int
     * @return Font
     */
    public synchronized Font getSecondaryFontAt(int slotIndex) {
        return HeaderFooterLayout.defaults.getFooterFontAt(slotIndex);
    }

    /**
     * The setHeaderText method.
     * @param value Object
     */
    public void setHeaderText(Object value) {
        setHeaderTextAt(FIRST_SLOT, value);
        setHeaderTextAt(START_SLOT, value);
    }

    /**
     * The getHeaderText method.
     * @return Object
     */
    public synchronized Object getHeaderTextValue() {
        return getHeaderTextAt(FIRST_SLOT);
    }

    /**
     * The setHeaderTextAt method.
     * @param slotIndex int
     * @param objectValue Object
     */
    public void setHeaderTextAt(int slotIndex, Object objectValue) {
        objectValue =
            (objectValue == null) ?
                decryptString(stringTable[73]) :
                    objectValue;

        HeaderFooterLayout.defaults.setFooterLeftAt(
            slotIndex, objectValue);
            
        firePropertyChanged(decryptString(stringTable[72]));
    }
    
    /**
     * The getHeaderTextAt method.
     * @param slotIndex int
     * @return Object
     */
    public synchronized Object getHeaderTextAt(int slotIndex) {
        return HeaderFooterLayout.defaults.getFooterLeftAt(slotIndex);
    }

    /**
     * The setFooterText method.
     * @param objectValue Object
     */
    public void setFooterText(Object objectValue) {
        setFooterTextAt(FIRST_SLOT, objectValue);
        setFooterTextAt(START_SLOT, objectValue);
    }

    /**
     * The getFooterText method.
     * @return Object
     */
    public synchronized Object getFooterTextValue() {
        return getFooterTextAt(FIRST_SLOT); 
    }

    /**
     * The setFooterTextAt method.
     * @param slotIndex int
     * @param objectValue Object
     */
    public void setFooterTextAt(int slotIndex, Object objectValue) {
        objectValue =
            (objectValue == null) ?
                decryptString(stringTable[79]) :
                    objectValue;

        HeaderFooterLayout.defaults.setFooterCenterAt(
            slotIndex, objectValue);
            
        firePropertyChanged(decryptString(stringTable[80]));
    }

    /**
     * The getFooterTextAt method.
     * @param slotIndex int
     * @return Object
     */
    public synchronized Object getFooterTextAt(int slotIndex) {
        return HeaderFooterLayout.defaults.getFooterCenterAt(slotIndex);
    }

    /**
     * The setLeftText method.
     * @param value Object
     */
    public void setLeftText(Object value) {
        setLeftTextAt(FIRST_SLOT, value);
        setLeftTextAt(START_SLOT, value);
    }

    /**
     * The getLeftText method.
     * @return Object
     */
    public synchronized Object getLeftTextValue() {
        return getLeftTextAt(FIRST_SLOT);
    }

    /**
     * The setLeftTextAt method.
     * @param slotIndex int
     * @param objectValue Object
     */
    public void setLeftTextAt(int slotIndex, Object objectValue) {
        objectValue =
            (objectValue == null) ?
                decryptString(stringTable[84]) :
                    objectValue;
                        
        HeaderFooterLayout.defaults.setFooterRightAt(
            slotIndex, objectValue);
            
        firePropertyChanged(decryptString(stringTable[83]));
    }

    /**
     * The getLeftTextAt method.
     * @param slotIndex int
     * @return Object
     */
    public synchronized Object getLeftTextAt(int slotIndex) {
        return HeaderFooterLayout.defaults.getFooterRightAt(slotIndex);
    }

    /**
     * The setRightText method.
     * @param value Object
     */
    public void setRightText(Object value) {
        setRightTextAt(FIRST_SLOT, value);
        setRightTextAt(START_SLOT, value);
    }

    /**
     * The getRightText method.
     * @return Object
     */
    public synchronized Object getRightTextValue() {
        return getRightTextAt(FIRST_SLOT);
    }

    /**
     * The setRightTextAt method.
     * @param slotIndex int
     * @param objectValue Object
     */
    public void setRightTextAt(int slotIndex, Object objectValue) {
        objectValue =
            (objectValue == null) ?
                decryptString(stringTable[10]) :
                    objectValue;

        HeaderFooterLayout.defaults.setHeaderLeftAt(
            slotIndex, objectValue);
        
        firePropertyChanged(decryptString(stringTable[11]));
    }

    /**
     * The getRightTextAt method.
     * @param slotIndex int
     * @return Object
     */
    public synchronized Object getRightTextAt(int slotIndex) {
        return HeaderFooterLayout.defaults.getHeaderLeftAt(slotIndex);
    }

    /**
     * The setCenterText method.
     * @param stringValue Object
     */
    public void setCenterText(Object stringValue) {
        setCenterTextAt(FIRST_SLOT, stringValue);
        setCenterTextAt(START_SLOT, stringValue);
    }

    /**
     * The getCenterText method.
     * @return Object
     */
    public synchronized Object getCenterTextValue() {
        return getCenterTextAt(FIRST_SLOT);
    }

    /**
     * The setCenterTextAt method.
     * @param slotIndex int
     * @param objectValue Object The CenterText to set
     */
    public void setCenterTextAt(int slotIndex, Object objectValue) {
        objectValue =
            (objectValue == null) ?
                "" :
                    objectValue;
                        
        HeaderFooterLayout.defaults.setHeaderCenterAt(
            slotIndex, objectValue);
            
        firePropertyChanged(decryptString(stringTable[21]));
    }

    /**
     * The getCenterTextAt method.
     * @param slotIndex int
     * @return Object
     */
    public synchronized Object getCenterTextAt(int slotIndex) {
        return HeaderFooterLayout.defaults.getHeaderCenterAt(slotIndex);
    }

    /**
     * The setText method.
     * @param value Object
     */
    public void setText(Object value) {
        setTextAt(FIRST_SLOT, value);
        setTextAt(START_SLOT, value);
    }

    /**
     * The getText method.
     * @return Object
     */
    public synchronized Object getTextValue() {
        return getTextAt(FIRST_SLOT);
    }

    /**
     * The setTextAt method.
     * @param slotIndex int
     * @param objectValue Object
     */
    public void setTextAt(int slotIndex, Object objectValue) {
        objectValue = 
            ((objectValue == null)) ?
                decryptString(stringTable[77]) : 
                    objectValue;
                        
        HeaderFooterLayout.defaults.setHeaderRightAt(
            slotIndex,
            objectValue);

        firePropertyChanged(decryptString(stringTable[78]));
    }

    /**
     * The getTextAt method.
     * @param slotIndex int
     * @return Object
     */
    public synchronized Object getTextAt(int slotIndex) {
        return (HeaderFooterLayout.defaults.getHeaderRightAt(slotIndex));
    }

    /**
     * The setIntValue method.
     * @param value int
     */
    public void setIntValue(int value) {
        setIntValueAt(FIRST_SLOT, value);
        setIntValueAt(START_SLOT, value);
    }

    /**
     * The getIntValue method.
     * @return int
     */
    public synchronized int getIntValue() {
        return getIntValueAt(FIRST_SLOT);
    }

    /**
     * The setIntValueAt method.
     * @param slotIndex int
     * @param intValue int
     */
    public void setIntValueAt(int slotIndex, int intValue) {
        intValue =
            (intValue == NOT_SET) ?
                HeaderFooterLayout.RULE_BOX :
                        intValue;
                        
        HeaderFooterLayout.defaults.setHeaderRuleAt(
            slotIndex, intValue);

        firePropertyChanged(decryptString(stringTable[7]));
    }

    /**
     * The getIntValueAt method.
     * @param slotIndex int
     * @return int
     */
    public synchronized int getIntValueAt(int slotIndex) {
        return HeaderFooterLayout.defaults.getHeaderRuleAt(slotIndex);
    }

    /**
     * The setSecondIntAt method.
     * @param slotIndex int
     * @param intValue int
     */
    public void setSecondIntAt(int slotIndex, int intValue) {
        intValue =
            (intValue == NOT_SET) ?
                HeaderFooterLayout.RULE_BOX :
                    intValue;
        
        HeaderFooterLayout.defaults.setFooterRuleAt(
            slotIndex, intValue);
        
        firePropertyChanged(decryptString(stringTable[3]));
    }

    /**
     * The getSecondIntValue method.
     * @return int
     */
    public synchronized int getSecondIntValue() {
        return getSecondIntAt(FIRST_SLOT);
    }

    /**
     * The setIntValueBoth method.
     * @param intValue int
     */
    public void setIntValueBoth(int intValue) {
        setSecondIntAt(FIRST_SLOT, intValue);
        setSecondIntAt(START_SLOT, intValue);
    }

    /**
     * The getSecondIntAt method.
     * @param slotIndex int
     * @return int
     */
    public synchronized int getSecondIntAt(int slotIndex) {
        return HeaderFooterLayout.defaults.getFooterRuleAt(slotIndex);
    }

    /**
     * The clearText method.
     */
    public void clearText() {
        clearTextAt(FIRST_SLOT);
        clearTextAt(START_SLOT);
    }

    /**
     * The clearTextAt method.
     * @param slotIndex int
     */
    public void clearTextAt(int slotIndex) {
        setRightTextAt(slotIndex,"");
        setCenterTextAt(slotIndex,"");
        setTextAt(slotIndex,"");
    }

    /**
     * The clearNamedText method.
     */
    public void clearNamedText() {
        clearNamedTextAt(FIRST_SLOT);
        clearNamedTextAt(START_SLOT);
    }

    /**
     * The clearNamedTextAt method.
     * @param slotIndex int
     */
    public void clearNamedTextAt(int slotIndex) {
        setHeaderTextAt(slotIndex,"");
        setFooterTextAt(slotIndex,"");
        setLeftTextAt(slotIndex,"");
    }

    /**
     * The setDoubleValueOne method.
     * @param doubleValue double
     */
    public void setDoubleValueOne(double doubleValue) {
        HeaderFooterLayout.defaults.setMarginLeft(
            doubleValue);
        
        firePropertyChanged(decryptString(stringTable[74]));
    }

    /**
     * The getDoubleValueOne method.
     * @return double
     */
    public synchronized double getDoubleValueOne() {
        return HeaderFooterLayout.defaults.getMarginLeft();
    }

    /**
     * The setDoubleValueTwo method.
     * @param doubleValue double
     */
    public void setDoubleValueTwo(double doubleValue) {
        HeaderFooterLayout.defaults.setMarginRight(
            doubleValue);
        
        firePropertyChanged(decryptString(stringTable[76]));
    }

    /**
     * The getDoubleValueTwo method.
     * @return double
     */
    public synchronized double getDoubleValueTwo() {
        return HeaderFooterLayout.defaults.getMarginRight();
    }

    /**
     * The setDoubleValueThree method.
     * @param doubleValue double
     */
    public void setDoubleValueThree(double doubleValue) {
        HeaderFooterLayout.defaults.setMarginTop(
            doubleValue);
        
        firePropertyChanged(decryptString(stringTable[71]));
    }

    /**
     * The getDoubleValueThree method.
     * @return double
     */
    public synchronized double getDoubleValueThree() {
        return HeaderFooterLayout.defaults.getMarginTop();
    }

    /**
     * The setDoubleValueFour method.
     * @param doubleValue double
     */
    public void setDoubleValueFour(double doubleValue) {
        HeaderFooterLayout.defaults.setMarginBottom(
            doubleValue);
        
        firePropertyChanged(decryptString(stringTable[18]));
    }

    /**
     * The getDoubleValueFour method.
     * @return double
     */
    public synchronized double getDoubleValueFour() {
        return HeaderFooterLayout.defaults.getMarginBottom();
    }

    /**
     * The setDoubleValueFive method.
     * @param doubleValue double
     */
    public void setDoubleValueFive(double doubleValue) {
        HeaderFooterLayout.defaults.setHeaderGap(
            doubleValue);
        
        firePropertyChanged(decryptString(stringTable[2]));
    }

    /**
     * The getDoubleValueFive method.
     * @return double
     */
    public synchronized double getDoubleValueFive() {
        return HeaderFooterLayout.defaults.getHeaderGap();
    }

    /**
     * The setDoubleValueSix method.
     * @param doubleValue double
     */
    public void setDoubleValueSix(double doubleValue) {
        HeaderFooterLayout.defaults.setFooterGap(
            doubleValue);
        
        firePropertyChanged(decryptString(stringTable[58]));
    }

    /**
     * The getDoubleValueSix method.
     * @return double
     */
    public synchronized double getDoubleValueSix() {
        return HeaderFooterLayout.defaults.getFooterGap();
    }

    /**
     * The setDoubleValueSeven method.
     * @param doubleValue double
     */
    public void setDoubleValueSeven(double doubleValue) {
        HeaderFooterLayout.defaults.setScale(
            doubleValue);
        
        firePropertyChanged(decryptString(stringTable[59]));
    }

    /**
     * The getDoubleValueSeven method.
     * @return double
     */
    public synchronized double getDoubleValueSeven() {
        return HeaderFooterLayout.defaults.getScale();
    }
    
    /**
     * The setQualityIndex method.
     * @param qualityIndex int
     */
    public void setQualityIndex(int qualityIndex) {
        HeaderFooterLayout.defaults.setOrientation(
            qualityIndex);
        
        firePropertyChanged(decryptString(stringTable[82]));
    }

    /**
     * The getQualityIndex method.
     * @return int
     */
    public synchronized int getQualityIndex() {
        return HeaderFooterLayout.defaults.getOrientation();
    }

    /**
     * Sets the page size of the Printable.
     */
    public synchronized void setPaperSize(double width, double height) {
        HeaderFooterLayout.setPaperSize(width, height);
        firePropertyChanged(decryptString(stringTable[57]));
    }

    /**
     * Gets the paper width of the Printable.
     */
    public double getPaperWidth() {
        return HeaderFooterLayout.getPaperWidth();
    }

    /**
     * Gets the paper height of the Printable.
     */
    public double getPaperHeight() {
        return HeaderFooterLayout.getPaperHeight();
    }

    /**
     * Adds a PropertyChangeListener.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }

    /**
     * Removes a PropertyChangeListener from this component.
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }

    /**
     * Notifies all PropertyChangeListeners.
     */
    public void firePropertyChanged(String propertyName) {
        changeSupport.firePropertyChange(propertyName, null, null);
    }
    
    /**
     * Gets the product name.
     */
    public static String getProductName() {
        return productName;
    }
    
    /**
     * Shows a frame with the product information.
     */
    public static void main(String args[]) {
        JFrame demo =
            new JFrame(decryptString(stringTable[67]));
        
        JLabel about = new JLabel();
        
        about.setFont(new Font(
            decryptString(stringTable[68]), Font.PLAIN, 11));
        
        about.setForeground(Color.black);        
        
        about.setText(new StringBuffer().append(
            decryptString(stringTable[66])
                ).append(productName)
                    .append(decryptString(stringTable[70]))
                    .append(decryptString(stringTable[63]))
                    .append(versionString)
                    .append(decryptString(stringTable[65]))
                    .append(authorName)
                    .append(decryptString(stringTable[69]))
                    .append(authorName)
                    .append(decryptString(stringTable[64]))
                    .append(decryptString(stringTable[62])).toString());
                    
        about.setBorder(new EmptyBorder(10, 10, 10, 10));
        demo.getContentPane().add(about);
        demo.pack();
        demo.setSize(225, 210);
        Dimension size = demo.getSize();
        Dimension screenSize = demo.getToolkit().getScreenSize();
        demo.setLocation(
            (screenSize.width - size.width) / 2,
                (screenSize.height - size.height) / 2);        
        
        demo.getContentPane().setBackground(Color.white);
        demo.setResizable(false);
        demo.setVisible(true);
        
        demo.addWindowListener(new ExitOnCloseListener());
    }       
    
    /**
     * Loads the given class by name.
     */
    public static Class loadClass(String className) {
        if (className.length() == 0) {
            return null;
        }
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }       

    /**
     * Returns the readable string by decrypting the supplied argument.
     */
    private static String decryptString(String transformValue) {
        char[] c = transformValue.toCharArray();
        int e, e2;

        for (e2 = c.length, e = 0; e < e2; e++) {
            int xorValue;
            switch ((e) % 5) {
                case 0: {
                    xorValue = 0x36;
                    break;
                }
                case 1: {
                    xorValue = 0x5a;
                    break;
                }
                case 2: {
                    xorValue = 0x1d;
                    break;
                }
                case 3: {
                    xorValue = 0x24;
                    break;
                }
                default: {
                    xorValue = 0x6;
                    break;
                }
            }

            c[e] ^= xorValue;
        }

        return new String(c);
    }

    /**
     * Converts a string to an array of characters, XOR-transforming
     * the single character of a one-character string.
     */
    private static char[] toXorChars(String transformValue) {
        char[] c = transformValue.toCharArray();

        if (c.length < 2) {
            if (c.length != 0) {
                c[0] ^= 0x4e;
            }
        }

        return c;
    }

    /**
     * Converts transformed character array to string.
     */
    private static String fromXorChars(char[] c) {
        for (int i = 0; i < c.length; i++) {
            c[i] ^= (i % 5) == 0 ? 0x54 :
                    ((i) % 5) == 1 ? 0x44 :
                    ((i) % 5) == 2 ? 0x46 : ((i) % 5) == 3 ? 0x49 : 0x4e;
        }

        return new String(c).intern();
    }
}
