package com.pridarel.j2printerworks;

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
import java.net.URL;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

import unnamed.BlankPageable;
import unnamed.ExitOnCloseListener;
import unnamed.HeaderFooterContent;
import unnamed.HeaderFooterLayout;
import unnamed.MultiUpPageable;
import unnamed.SerializationException;

/**
 * This class is a wrapper for the PrinterJob class to make basic printing simple to
 * perform.
 */
public class J2Printer extends JComponent {
    // Constants used for specifying header and footer formats and styles.
    
    /**
     * Constant used to specify sets of format parameters for the first page of the
     * document.  The first page may be rendered with a different header and footer
     * from the following pages.
     */
    static public final int FIRST = 1;

    /**
     * Constant used to specify sets of format parameters for the second and all following pages of the
     * document.  The first page may be rendered with a different header and footer from
     * the following pages.
     */
    static public final int REST = 0;
    
    /** Use this constant to clear the header or footer style. */
    static public final int NONE = 0;
    /** Use for a simple rule. */
    static public final int LINE = 1;
    /** Use for a panel. */
    static public final int BOX = 2;

    // Constants for use with setOrientation

    /** Landscape orientation. */
    static public final int LANDSCAPE = 0;

    /** Portrait orientation. */
    static public final int PORTRAIT = 1;

    /** Reverse landscape orientation. */
    static public final int REVERSE_LANDSCAPE = 2;

    // Constants for use with setLeftHeader, setCenterHeader, setRightHeader,
    // setLeftFooter, setCenterFooter, setRightFooter

    /** Constant defining the center position on a header or footer line. */
    static public final int CENTER = 0;
    /** Constant defining the left position on a header or footer line. */
    static public final int LEFT = -1;
    /** Constant defining the right position on a header or footer line. */
    static public final int RIGHT = 1;

    /** Constant defining the top Vertical Alignment */
    static public final int TOP = LEFT;
    /** Constant defining the bottom Vertical Alignment */
    static public final int BOTTOM = RIGHT;

    /**
     * Constant used to specify the resolution when an absolute measure in pt (72ppi) is required
     */
    static public final int PPI72 = 72;

    /** Retrieve setting at GLOBAL scope */
    static public final int GLOBAL = -1;

    transient private Image designImage;

    private Vector  pageables    = new Vector();
    private Vector  auxPageables = new Vector();

    private String  printJobName;
    private int     numberOfCopies;
    private boolean printDialogUsed;
    private boolean separatePrintThread;
    private boolean printing               = false;
    private boolean printDialogResponse    = true;
    private boolean printPreviewClosed     = true;
    private int     pageBeingPrinted       = 0;
    private int     nup                    = 0;
    private double  printPreviewScale;
    private Dialog  printPreviewPageSetupDialog;
    private int     printPreviewPageNumber;
    private boolean printPreviewTwoPageDisplay;
    private boolean printPreviewPageSetupButton;

    private static PrinterJob printerJob = null;
    private Component         parentFrame  = null;

    private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    private static String version;
    private static String buildDate;
    private static String vendor;

    static { // version information
        version = decipher(unmaskString(toXorChars("")));
        buildDate = decipher(unmaskString(toXorChars("")));
        vendor = decipher(unmaskString(toXorChars("")));
    }
    static Class containerClass;
    public static int flag;

    /**
     * Constructs a default instance of J2Printer.
     */
    public J2Printer() {
        this("", (PrinterJob) null);
    }

    /**
     * Constructs a J2Printer instance that will print the pages specified in the
     * pageable parameter.
     *
     * @param pageable the pages to be printed.
     * @see java.awt.print.Pageable
     */
    public J2Printer(Pageable pageable) {
        this("", (PrinterJob) null);
        setPageable(pageable);
    }

    /**
     * A constructor used to supply a PrinterJob instance as a default for all
     * printing.
     *
     * @param job the PrinterJob
     * @see java.awt.print.PrinterJob
     */
    public J2Printer(PrinterJob job) {
        this("", job);
    }

    /**
     * A constructor used to supply a PrinterJob instance as a default for all
     * printing.
     *
     * @param job the PrinterJob
     * @param pageable the pages to be printed.
     * @see java.awt.print.PrinterJob
     * @see java.awt.print.Pageable
     */
    public J2Printer(PrinterJob job, Pageable pageable) {
        this("", job);
        setPageable(pageable);
    }

    /**
     * A constructor used to pass string parameters to the J2Printer instance.
     *
     * @param param parameters used to initialize the HeaderFooterLayout instance.
     */
    public J2Printer(String param) {
        this(param, (PrinterJob) null);
    }

    /**
     * Constructs a J2Printer instance that will print the pages specified in the
     * pageable parameter.  The J2Printer instance will be configured according to the
     * parameters supplied in the param parameter.
     *
     * @param param parameters used to initialize the HeaderFooterLayout instance.
     * @param pageable the pages to be printed.
     * @see java.awt.print.Pageable
     */
    public J2Printer(String param, Pageable pageable) {
        this(param, printerJob);
        setPageable(pageable);
    }

    /**
     * A constructor used to supply PrinterJob and parameters in a single call.
     *
     * @param param parameters used to initialize the HeaderFooterLayout instance.
     * @param job the PrinterJob
     */
    public J2Printer(String param, PrinterJob job) {
        setPrinterJob(job);
        PrinterJob pj = getPrinterJob();
        PageFormat pf = pj.defaultPage();
        HeaderFooterLayout.setPaperSize(pf.getWidth(), pf.getHeight());
        HeaderFooterLayout.configureFromJob(pj);
        initialize(param, new Book());
    }

    /**
     * A constructor used to supply PrinterJob, Pageable and parameters in a single call.
     *
     * @param param parameters
     * @param job the PrinterJob
     * @param pageable the pages to be printed.
     * @see java.awt.print.Pageable
     */
    public J2Printer(String param, PrinterJob job, Pageable pageable) {
        this("", job);
        setPageable(pageable);
    }

    J2Printer(String param, boolean quiet) {
        initialize(param, new Book());
        setPageable(new Book());
    }

    private void initialize(String params, Pageable pageable) {
        setParam(params);
        setPageable(pageable);
        setSize(32, 32);

        designImage = null;

        setNup(1);
        setStartingPageNumber(1);
        setPrintPreviewScale(0.5);
        setPrintPreviewPageSetupDialog(null);
        setPrintPreviewPageNumber(1);
        setPrintPreviewTwoPageDisplay(false);
        showPrintPreviewPageSetupButton(true);
        setPrintDialogUsed(true);
        setSeparatePrintThread(true);
        setLocale(null);
    }

    /**
     * Sets parameters to configure J2Printer.  The parameters are passed on to
     * HeaderFooterLayout.
     * @param params Parameters used to initialize the HeaderFooterLayout instance.
     * @see J2Printer
     */
    public void setParam(String params) {
        HeaderFooterLayout.fillDigitMap(params);
    }

    /**
     * This method allows you to set the PrinterJob that the component is using.
     * Normally, the J2Printer creates its own PrinterJob by calling
     * PrinterJob.getPrinterJob().  You may want to share a PrinterJob instance though.
     * To do this, you create a PrinterJob instance, set its attributes, and then use
     * this method to map it into a J2Printer instance.  Subsequently, any methods on
     * the J2Printer instance will use the PrinterJob instance you supplied for
     * printing.
     * @param job PrinterJob this component will use for printing.
     * @see java.awt.print.PrinterJob
     */
    public void setPrinterJob(PrinterJob job) {
        if (job == null) {
            printerJob = PrinterJob.getPrinterJob();
            setNumberOfCopies(1);
            setPrintJobName(decipher(strings[84]));
            if (flag != 0) {
                printerJob = job;
                setNumberOfCopies(job.getCopies());
                setPrintJobName(job.getJobName());
            }
        } else {
            printerJob = job;
            setNumberOfCopies(job.getCopies());
            setPrintJobName(job.getJobName());
        }
        fire(decipher(strings[83]));
    }

    /**
     * Returns the PrinterJob used for printing.
     * @see java.awt.print.PrinterJob
     */
    public synchronized PrinterJob getPrinterJob() {
        return printerJob;
    }

    /**
     * Use this method to empty the pageable.  Calling this method will discard any
     * previous settings.  Use addPagable to add a pageable instance to the current
     * contents of Pageable.
     * @see setPageable
     * @see addPageable
     */
    public void clearPageable() {
        pageables = new Vector();
    }

    /**
     * Use this method to add another pageable instance to the current contents of
     * Pageable.
     * @see java.awt.print.Pageable
     * @param pageable the pages to be printed.
     */
    public void addPageable(Pageable pageable) {
        pageables.addElement(pageable);
    }

    /**
     * Combine several pageables into a single pageable
     *
     * @param list a vector of pageable instances
     * @return the combined pageable
     * @see java.awt.print.Pageable
     */
    public Pageable mergePageables(Vector list) {
        final int count = list.size();
        if (count == 0) {
            return new Book();
        } else if (count==1) {
            return (Pageable)list.elementAt(0);
        }
        Book pageable = new Book();
        for (int i=0; i<list.size(); i++) {
            Pageable next = (Pageable)list.elementAt(i);
            int pageCount = next.getNumberOfPages();
            for (int j=0; j<pageCount; j++) {
                pageable.append(next.getPrintable(j), next.getPageFormat(j));
            }
        }
        return pageable;
    }

    /**
     * Joins two pageables.
     * @param p1 A Pageable
     * @param p2 A second Pageable
     * @see joinPageables
     */
    private Pageable join(java.awt.print.Pageable p1, java.awt.print.Pageable p2) {
        return joinPageables(p1, p2);
    }

    /**
     * If either pageable has no pages, the other pageable is returned.
     * @param p1 A Pageable
     * @param p2 A second Pageable
     * @return a Pageable that combines p1 and p2
     */
    public Pageable joinPageables(java.awt.print.Pageable p1,
            java.awt.print.Pageable p2) {
        if (p1.getNumberOfPages() == 0) {
            return p2;
        }
        if (p2.getNumberOfPages() == 0) {
            return p1;
        }
        Book combined = new Book();
        for (int page = 0; page<p1.getNumberOfPages(); page++) {
            combined.append(p1.getPrintable(page), p1.getPageFormat(page));
        }
        for (int page = 0; page<p2.getNumberOfPages(); page++) {
            combined.append(p2.getPrintable(page), p2.getPageFormat(page));
        }
        return combined;
    }

    /**
     * Show the page setup dialog to allow the user to set basic page parameters.
     * @see HeaderFooterContent
     */
    public PageFormat showPageSetupDialog() {
        return showPageSetupDialog(null);
    }

    /**
     * Show the page setup dialog to allow the user to set basic page parameters.
     * @param pageable parameter used to configure the page setup dialog.
     * @see HeaderFooterContent
     */
    public PageFormat showPageSetupDialog(HeaderFooterContent pageable) {
        setBusyCursor(getParentFrame(), true);
        PageFormat page = pageSetupDialog(pageable);
        setBusyCursor(getParentFrame(), false);
        return page;
    }

    PageFormat pageSetupDialog(HeaderFooterContent pageable) {
        PrinterJob job = getPrinterJob();
        HeaderFooterLayout.configureFromJob(job);
        PageFormat source;
        source = pageable == null
                 ? HeaderFooterLayout.defaults.createPageFormat()
                 : pageable.getPageFormat();
        PageFormat page = job.pageDialog(source);
        if (pageable == null) {
            HeaderFooterLayout.defaults.applyPageFormat(page);
            if (flag != 0) {
                pageable.setPageFormat(page);
            }
        } else {
            pageable.setPageFormat(page);
        }
        HeaderFooterLayout.configureFromJob(job);
        return page;
    }

    /**
     * Show the printer setup dialog and print a set of pages supplied as a
     * Pageable instance.
     *
     * @param pageable the pages to print
     */
    public void print(Pageable pageable) {
        setPageable(pageable);
        print();
    }

    /**
     * Show the printer setup dialog and print the pages supplied as a Pageable
     * instance or individual pages.
     */
    public void print() {
        setBusyCursor(getParentFrame(), true);
        setPrinting(true);
        HeaderFooterLayout.resetDate();
        try {
            if (isSeparatePrintThread()) {
                printInBackground();
                if (flag != 0) {
                    printNow();
                }
            } else {
                printNow();
            }
        } finally {
            setBusyCursor(getParentFrame(), false);
        }
    }

    /**
     * Use this method to interrupt printing.
     * @see java.awt.print.PrinterJob
     */
    public void cancelPrinting() {
        printerJob.cancel();
    }

    void printNow() {
        // Move the component off screen while printing.
        Point locationHold = getLocation();
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        this.setLocation(screen.width - 1, screen.height - 1);
        PrinterJob job = getPrinterJob();
        Pageable pageable = getPageable();
        JobPageable jobPageable = new JobPageable(this, pageable);
        job.setPageable(jobPageable);
        job.setJobName(getPrintJobName());
        job.setCopies(getNumberOfCopies());
        boolean result = true;
        try {
            if (getNumberOfCopies() > 0) {
                if (jobPageable.getNumberOfPages() > 0) {
                    if (isPrintDialogUsed()) {
                        synchronized(HeaderFooterLayout.lock) {
                            HeaderFooterLayout.configureFromJob(job);
                            result = job.printDialog();
                        }
                        setPrintDialogResponse(result);
                        Thread.currentThread().yield();
                    }
                    if (result) {
                        synchronized(HeaderFooterLayout.lock) {
                            HeaderFooterLayout.configureFromJob(job);
                            job.print();
                        }
                    }
                }
            }
        } catch (PrinterException ex) {
            throw new RuntimeException(decipher(strings[52]) 
                + ex.getMessage() + decipher(strings[53]));
        } finally {
            setLocation(locationHold);
            repaint();
            setPrinting(false);
            setPageBeingPrinted(0);
        }
    }

    void printInBackground() {
        // Move the component off screen while the print thread is started.
        Point locationHold = getLocation();
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        this.setLocation(screen.width - 1, screen.height - 1);

        PrinterJob job = getPrinterJob();
        Pageable pageable = getPageable();
        JobPageable jobPageable = new JobPageable(this, pageable);
        job.setPageable(jobPageable);
        job.setJobName(getPrintJobName());
        job.setCopies(getNumberOfCopies());

        try {
            new PrintThread(this, job, jobPageable).start();
        } catch (Exception ex) {
            System.err.println(decipher(strings[69]) + ex);
        }

        setLocation(locationHold);
        repaint();
    }

    /**
     * Show the print preview dialog. The Pageable parameter will be previewed.
     * @param parentFrame the window above this one.
     * @param pageable the pages to be printed.
     * @see java.awt.print.Pageable
     */
    public void showPrintPreviewDialog(Container parentFrame, Pageable pageable) {
        setPageable(pageable);
        showPrintPreviewDialog(parentFrame);
    }

    /**
     * Show the print preview dialog. The Pageable set by setPageable will be previewed.
     * @param parent the window above this one.
     */
    public void showPrintPreviewDialog(Component parent) {
        setBusyCursor(parent, true);
        showPreviewDialog(parent, getPageable());
        setBusyCursor(parent, false);
    }

    /**
     * Show the print preview dialog.  The Pageable set by setPageable will be previewed.
     */
    public void showPrintPreviewDialog() {
        showPrintPreviewDialog(getParentFrame());
    }

    /**
     * Show the print preview dialog.  The Pageable parameter will be previewed.
     * @param pageable the pages to be printed.
     * @see java.awt.print.Pageable
     */
    public void showPrintPreviewDialog(Pageable pageable) {
        setPageable(pageable);
        showPrintPreviewDialog();
    }

    private void showPreviewDialog(Component parent, Pageable pageable) {
        setPrintPreviewClosed(false);
        Frame frame;
        if (parent instanceof Frame) {
            frame = (Frame)parent;
        } else {
            frame = (Frame)SwingUtilities.getAncestorOfClass(
                    containerClass == null
                    ? (containerClass = loadClass(decipher(strings[32])))
                    : containerClass, parent);
        }
        Frame ownFrame = null;
        if (frame == null) {
            frame = ownFrame = new JFrame();
        }
        PrintPreviewDialog previewDialog = new PrintPreviewDialog(frame, true, this, pageable);
        previewDialog.setVisible(true);
        previewDialog.await();
        // Dialog closed, release it and the frame made for it.
        previewDialog.dispose();
        previewDialog = null;
        if (ownFrame != null) {
            ownFrame.dispose();
        }
        setPrintPreviewClosed(true);
    }

    /**
     * Show or suppress the Page Setup button
     */
    public void showPrintPreviewPageSetupButton(boolean state) {
        printPreviewPageSetupButton = state;
    }

    /**
     * Is the Page Setup button to be shown
     */
    boolean isPrintPreviewPageSetupButton() {
        return printPreviewPageSetupButton;
    }

    /**
     * Sets strings used by the print preview dialog.
     * @param string1 the first string
     * @param string2 the second string
     */
    public void setPrintPreviewString(String string1, String string2) {
        PrintPreviewDialog.setStrings(this, string1, string2);
    }

    public static void setBusyCursor(Component component, boolean busy) {
        if (component != null && component instanceof RootPaneContainer) {
            Component glassPane = ((RootPaneContainer)component).getGlassPane();
            Cursor cursor = busy ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)
                            : Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
            component.setCursor(cursor);
            glassPane.setCursor(cursor);
            glassPane.setVisible(busy);
        }
    }

    /**
     * Sets the parent frame that the various dialogs will use.
     * @param window the parent frame.
     */
    public void setParentFrame(Component window) {
        parentFrame = window;
    }

    /**
     * Returns the parent frame used for the various dialogs.
     * @return the parent frame for the various dialogs
     */
    public Component getParentFrame() {
        return parentFrame;
    }

    /**
     * Use this method to get the image of a page.
     * @param pageNumber the page to be rendered
     * @return the rendered page image
     */
    public BufferedImage getPageImage(int pageNumber) {
        double defaultScale = 1.0;
        boolean noMonochrome = true; // true=>multi-color
        boolean autoBufferSizing = false;
        return getPageImage(pageNumber, defaultScale, noMonochrome,
                            autoBufferSizing);
    }

    /**
     * Use this method to get the image of a page.
     * @param pageNumber the page to be rendered
     * @param scale the scale at which the page is to be rendered
     * @param multiColor true to render in color
     * @param autoBufferSizing true so the number of buffers is set by the rendering engine
     * @return the rendered page image
     * @see setNumberOfPageImageBuffers
     */
    public BufferedImage getPageImage(int pageNumber, double scale,
            boolean multiColor, boolean autoBufferSizing) {
        Pageable pageable = getPageable();
        return getPageImage(pageable, pageNumber, scale, multiColor,
                            autoBufferSizing);
    }

    /**
     * Use this method to get the image of a page.
     * @param pageable a Pageable instance specifying the pages to be printed
     * @param pageNumber the page to be rendered
     * @param scale the scale at which the page is to be rendered
     * @param multiColor true to render in color
     * @param autoBufferSizing true so the number of buffers is set by the rendering engine
     * @return the rendered page image
     * @see setNumberOfPageImageBuffers
     */
    public BufferedImage getPageImage(Pageable pageable, int pageNumber, double scale,
            boolean multiColor, boolean autoBufferSizing) {
        return PrintPreviewDialog.renderPage(this, pageable, pageNumber, scale,
                                             multiColor, autoBufferSizing);

    }

    /**
     * Sets the number of page image buffers (off screen bitmap buffers).
     * @param numberOfBuffers the number of buffers to be allocated
     * @see getPageImage
     */
    public void setNumberOfPageImageBuffers(int numberOfBuffers) {
        PrintPreviewDialog.setBufferCount(numberOfBuffers);
    }

    /**
     * Sets the page rendering to a single color.
     * @param on true to specify single color
     */
    public void setPageImagesMonochrome(boolean on) {
        PrintPreviewDialog.setMonochrome(on);
    }

    public void saveImageToJPEG(BufferedImage image, String jpegName) {
        try {
            FileOutputStream outputStream = new FileOutputStream(jpegName);
            try {
                JPEGImageEncoder jpegEncoder = JPEGCodec.createJPEGEncoder(outputStream);
                jpegEncoder.encode(image);
            } finally {
                outputStream.close();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public void printToHTML(String dirName, String name, double scale) {
        setBusyCursor(parentFrame, true);
        BufferedWriter writer = null;
        try {
            if (dirName == null || dirName.equals("")) {
                dirName = "";
            }
            if (name == null || name.equals("")) {
                name = decipher(strings[30]);
            } else if (!name.toLowerCase().endsWith(decipher(strings[20]))) {
                name += decipher(strings[20]);
            }
            Pageable pageable = getPageable();
            int pages = pageable.getNumberOfPages();
            if (pages == 0) {
                setBusyCursor(parentFrame, false);
                return;
            }
            String base = name.substring(0, name.length() - 5);
            if (dirName.length() > 0 && !dirName.endsWith(File.separator)) {
                dirName += File.separator;
            }
            writer = new BufferedWriter(
                new FileWriter(dirName + name, false));
            writeLine(writer, decipher(strings[10]));
            writeLine(writer, decipher(strings[25]));
            writeLine(writer, decipher(strings[6]) + base + decipher(strings[14]));
            writeLine(writer, decipher(strings[6]) + base + decipher(strings[13]));
            writeLine(writer, decipher(strings[11]));
            writer.flush();
            writer.close();

            writer = new BufferedWriter(
                new FileWriter(dirName + base + decipher(strings[26]), false));
            writeLine(writer, decipher(strings[16]));
            writeLine(writer, decipher(strings[7]));
            for (int page = 1; page<=pages; page++) {
                writeLine(writer, decipher(strings[15]));
                writeLine(writer, decipher(strings[27]) + base + decipher(strings[19]) + page + 
                          decipher(strings[31]));
                writeLine(writer, decipher(strings[8]) + page + decipher(strings[23]));
                writeLine(writer, decipher(strings[28]));
            }
            writeLine(writer, decipher(strings[24]));
            writer.flush();
            writer.close();

            for (int page = 1; page<=pages; page++) {
                writer = new BufferedWriter(
                    new FileWriter(dirName + base + decipher(strings[19]) + page + 
                                   decipher(strings[20]), false));
                writeLine(writer, decipher(strings[18]) + page);
                writeLine(writer, decipher(strings[17]));
                // following page, wrapping around to the first
                int nextPage = page + 1;
                if (nextPage > pages) {
                    nextPage = 1;
                }
                writeLine(writer, decipher(strings[27]) + base + decipher(strings[19]) + nextPage + 
                          decipher(strings[22]));
                writeLine(writer, decipher(strings[12]) + base + decipher(strings[19]) + page + 
                          decipher(strings[29]));
                writeLine(writer, decipher(strings[9]));
                writer.flush();
                writer.close();
                BufferedImage image = getPageImage(pageable, page, scale, true, true);
                saveImageToJPEG(image, dirName + base + decipher(strings[19]) + page + 
                                decipher(strings[21]));
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException ex) {
            }
        }
        setBusyCursor(parentFrame, false);
    }

    private void writeLine(BufferedWriter writer, String line) throws IOException {
        writer.write(line);
        writer.newLine();
    }

    private Image loadImage(String source) {
        try {
            URL url = this.getClass().getResource(source);
            ImageProducer bytes = (ImageProducer)url.getContent();
            return createImage(bytes);
        } catch (Exception npex) {
            return null;
        }
    }

    public synchronized void paint(Graphics screen) {
        Graphics2D screen2D = (Graphics2D)screen;
        if (designImage == null) {
            designImage = loadImage(decipher(strings[42]));
        }
        if (designImage!=null && Beans.isDesignTime()) {
            screen2D.drawImage(designImage, 0, 0, this);
        }
    }

    public Dimension getPreferredSize() {
        return new Dimension(32, 32);
    }

    public Dimension getMinimumSize() {
        return getPreferredSize();
    }

    public Dimension getMaximumSize() {
        return getPreferredSize();
    }

    private static void pause() {
        System.out.println(decipher(strings[71]));
        try {
            System.in.read();
        } catch (Exception ex) {
        }
    }

    /**
     * @param model A serializable instance
     * @return A serialized copy of the supplied instance
     */
    static public Object clone(Object model) {
        try {
            ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream 
                = new ObjectOutputStream(byteOutputStream);
            objectOutputStream.writeObject(model);
            objectOutputStream.flush();
            byte bytes[] = byteOutputStream.toByteArray();
            objectOutputStream.close();
            ObjectInputStream objectInputStream 
                = new ObjectInputStream(new ByteArrayInputStream(bytes));
            Object copy = objectInputStream.readObject();
            objectInputStream.close();
            return copy;
        } catch (Exception ex) {
            throw new SerializationException(ex.toString() + decipher(strings[35]) + 
                                     model.toString() + decipher(strings[37]) +
                                     decipher(strings[36])
                                    ); // Can't Clone based on model instance
        }
    }

    /*
    HeaderFooterLayout delegated methods
    */

    /**
     * Sets the pageFormat to be used when printing or previewing output
     *
     * @param pageFormat the format for the page
     * @see java.awt.print
     */
    public void setPageFormat(PageFormat pageFormat) {
        HeaderFooterLayout.defaults.applyPageFormat(pageFormat);
    }

    /**
     * Returns the pageFormat used when printing or previewing output
     *
     * @return the format for the page
     * @see java.awt.print
     */
    public PageFormat getPageFormat() {
        return HeaderFooterLayout.defaults.createPageFormat();
    }

    public JPanel makePagePanel(int firstPage) {
        JPanel panel = new JPanel();
        int width =(int)HeaderFooterLayout.defaults.getBodyWidth();
        int height =(int)HeaderFooterLayout.defaults.getBodyHeight(firstPage);
        Dimension sizer = new Dimension(width, height);
        panel.setSize(sizer);
        panel.setPreferredSize(sizer);
        return panel;
    }

    public double getBodyWidth() {
        return HeaderFooterLayout.defaults.getBodyWidth();
    }

    public double getBodyHeight(int firstPage) {
        return HeaderFooterLayout.defaults.getBodyHeight(firstPage);
    }

    /*
    Pageable delegated methods
    */

    /**
     * Sets the pages to be printed when the print() or showPrintPreviewDialog() methods
     * are called
     *
     * @param pageable the collection of pages to be printed
     * @see java.awt.print.Pageable
     */
    public void setPageable(Pageable pageable) {
        pageables = new Vector();
        pageables.addElement(pageable);
        fire(decipher(strings[81]));
    }

    /**
     * Gets the Pageable used when the print() or showPrintPreviewDialog() methods are
     * called
     *
     * @see java.awt.print.Pageable
     * @return pageable the collection of pages to be printed
     */
    public synchronized Pageable getPageable() {
        Pageable pageable = buildPageable();
        if (!HeaderFooterLayout.isValidKey()) {
            pageable = join(pageable, new BlankPageable());
        }
        return pageable;
    }

    // Merge the pageables, placing several pages per sheet when nup is above 1
    synchronized Pageable buildPageable() {
        Pageable pageable = mergePageables(pageables);
        if (nup > 1) {
            pageable = new MultiUpPageable(pageable, nup);
        }
        return pageable;
    }

    /*
    PrinterJob delegated methods
    */

    /**
     * Sets the print job name to be used as the title of the print job in the spooler.
     *
     * @param jobName the name to be used
     * @see java.awt.print.PrinterJob()
     */
    public void setPrintJobName(String jobName) {
        printJobName = jobName;
        fire(decipher(strings[45]));
    }

    /**
     * Retrieves the print job name to be used as the title of the print job in the
     * spooler.
     *
     * @return jobName the name to be used
     * @see java.awt.print.PrinterJob()
     */
    public synchronized String getPrintJobName() {
        return printJobName;
    }

    /**
     * Sets the number of copies to be printed in a print job.
     *
     * @param numberOfCopies the number of copies required
     */
    public void setNumberOfCopies(int numberOfCopies) {
        this.numberOfCopies = numberOfCopies;
        fire(decipher(strings[82]));
    }

    /**
     * Returns the number of copies to be printed before the Print Dialog is presented
     * to allow the user to alter it or to confirm the proffered number.
     *
     * @return numberOfCopies the number of copies to be used
     */
    public synchronized int getNumberOfCopies() {
        return numberOfCopies;
    }

    /**
     * Sets whether or not to present the print dialog before printing.
     *
     * @param state true to use the print dialog
     */
    public void setPrintDialogUsed(boolean state) {
        printDialogUsed = state;
        fire(decipher(strings[59]));
    }

    /**
     * Returns whether or not the print dialog will be presented
     *
     * @return the print dialog usage status
     */
    public synchronized boolean isPrintDialogUsed() {
        return printDialogUsed;
    }

    /**
     * Sets whether or not printing should be done in a separate thread
     *
     * @param state true to set print operation in a separate thread
     */
    public void setSeparatePrintThread(boolean state) {
        separatePrintThread = state;
        fire(decipher(strings[47]));
    }

    /**
     * Gets whether or not printing should be done in a separate thread
     *
     * @return true to set print operation in a separate thread
     */
    public synchronized boolean isSeparatePrintThread() {
        return separatePrintThread;
    }

    void setPrinting(boolean state) {
        printing = state;
        fire(decipher(strings[48]));
        Thread.currentThread().yield();
    }

    /**
     * Returns true when the print operation is being done.
     *
     * @return the printing status
     */
    public synchronized boolean isPrinting() {
        return printing;
    }

    void setPageBeingPrinted(int pageNumber) {
        pageBeingPrinted = pageNumber;
        fire(decipher(strings[2]));
        Thread.currentThread().yield();
    }

    /**
     * Gets the page number being being printed
     *
     * @return the page number being printed
     */
    public synchronized int getPageBeingPrinted() {
        return pageBeingPrinted;
    }

    void setPrintDialogResponse(boolean state) {
        printDialogResponse = state;
        fire(decipher(strings[54]));
        Thread.currentThread().yield();
    }

    /**
     * Gets the response to the most recent action of the print dialog
     *
     * @return the response to the dialog
     */
    public synchronized boolean isPrintDialogResponse() {
        return printDialogResponse;
    }

    void setPrintPreviewClosed(boolean printPreviewStatus) {
        printPreviewClosed = printPreviewStatus;
        fire(decipher(strings[64]));
        Thread.currentThread().yield();
    }

    /**
     * Gets the status of the print preview dialog; true if it has been dismissed
     *
     * @return the status of the preview
     */
    public synchronized boolean isPrintPreviewClosed() {
        return printPreviewClosed;
    }

    /**
     * Sets the scale to be used initially by the print preview dialog
     *
     * @param scale the initial scale
     */
    public void setPrintPreviewScale(double scale) {
        printPreviewScale = scale;
        fire(decipher(strings[85]));
    }

    /**
     * Gets the scale to be used when the print preview dialog is displayed
     *
     * @return the initial scale
     * @see setPrintPreviewScale
     */
    public synchronized double getPrintPreviewScale() {
        return printPreviewScale;
    }

    /**
     * Gets the current scale being used by the print preview dialog
     *
     * @return the current scale
     * @see setPrintPreviewScale
     */
    public synchronized double getCurrentPrintPreviewScale() {
        return PrintPreviewDialog.getScale();
    }

    /**
     * Set the initial page to appear in the print preview dialog
     *
     * @param pageNumber the first page selected when the print preview dialog appears
     */
    public void setPrintPreviewPageNumber(int pageNumber) {
        printPreviewPageNumber = pageNumber;
        fire(decipher(strings[44]));
    }

    /**
     * Gets the initial page to appear in the print preview dialog
     *
     * @return the initial page
     * @see setPrintPreviewPageNumber
     */
    public synchronized int getPrintPreviewPageNumber() {
        return printPreviewPageNumber;
    }

    /**
     * Gets the current page selected in the print preview dialog
     *
     * @return the current page
     * @see setPrintPreviewPageNumber
     */
    public synchronized int getCurrentPrintPreviewPageNumber() {
        return PrintPreviewDialog.getPageNumber();
    }

    /**
     * Sets whether the print preview dialog will initially display a single page or two
     * pages side by side.
     *
     * @param state true if two pages initially side by side
     */
    public void setPrintPreviewTwoPageDisplay(boolean state) {
        printPreviewTwoPageDisplay = state;
        fire(decipher(strings[51]));
    }

    /**
     * Indicates whether the print preview dialog initially displays a single page or
     * two pages side by side.
     *
     * @return true if two pages initially side by side
     */
    public synchronized boolean isPrintPreviewTwoPageDisplay() {
        return printPreviewTwoPageDisplay;
    }

    /**
     * Indicates whether the print preview dialog is displaying a single page or two
     * pages side by side.
     *
     * @return true when two pages are displayed side by side
     */
    public synchronized boolean isCurrentPrintPreviewTwoPageDisplay() {
        return PrintPreviewDialog.isTwoPageDisplay();
    }

    /**
     * Set a page setup dialog to be shown by the preview dialog
     *
     * @param dialog the page setup dialog
     */
    public void setPrintPreviewPageSetupDialog(Dialog dialog) {
        printPreviewPageSetupDialog = dialog;
        fire(decipher(strings[50]));
    }

    /**
     * Gets the page setup dialog to be shown by the preview dialog
     *
     * @return the page setup dialog
     */
    public synchronized Dialog getPrintPreviewPageSetupDialog() {
        return printPreviewPageSetupDialog;
    }

    /*
    HeaderFooterLayout delegated methods
    */

    /**
     * Set number for first page rendered.
     *
     * @param pageNumber the number of the first page rendered
     */
    public void setStartingPageNumber(int pageNumber) {
        HeaderFooterLayout.setPageCount(pageNumber);
        fire(decipher(strings[62]));
    }

    /**
     * Gets the number for the first page rendered.
     *
     * @see setStartingPageNumber
     */
    public synchronized int getStartingPageNumber() {
        return HeaderFooterLayout.getPageCount();
    }

    /**
     * Sets how many pages to print on a single piece of paper
     *
     * @param nup the number of pages per sheet.  The value 1 indicates to print one
     * page per sheet.
     */
    public void setNup(int nup) {
        this.nup = nup;
        fire(decipher(strings[41]));
    }

    /**
     * Gets the number of pages to print on a single piece of paper
     *
     * @see setNup
     */
    public synchronized int getNup() {
        return nup;
    }

    /**
     * Sets the font to be used for all headers and footers
     *
     * @param font the font description
     * @see setHeaderFont
     * @see setFooterFont
     */
    public void setHeaderFooterFont(Font font) {
        setHeaderFont(FIRST, font);
        setHeaderFont(REST, font);
        setFooterFont(FIRST, font);
        setFooterFont(REST, font);
        fire(decipher(strings[68]));
    }

    /**
     * Gets the font used for the headers of the first page
     *
     * @return the font description
     * @see setHeaderFont
     * @see setFooterFont
     */
    public synchronized Font getHeaderFooterFont() {
        return getHeaderFont(FIRST);
    }

    /**
     * Sets the font used for all headers
     *
     * @param font the font description
     * @see setHeaderFont
     */
    public void setHeaderFont(Font font) {
        setHeaderFont(FIRST, font);
        setHeaderFont(REST, font);
    }

    /**
     * Gets the font used for the header of the first page
     *
     * @return the font description
     * @see setHeaderFont
     */
    public synchronized Font getHeaderFont() {
        return getHeaderFont(FIRST);
    }

    /**
     * Sets the font used on the header of the first page when firstPage is FIRST or the
     * second and following pages when firstPage is REST
     *
     * @param firstPage FIRST for the first page, REST for all others
     * @param font the font description
     */
    public void setHeaderFont(int firstPage, Font font) {
        HeaderFooterLayout.defaults.setHeaderFontAt(firstPage, font);
        fire(decipher(strings[38]));
    }

    /**
     * Gets the font used on the header of either the first page when firstPage is FIRST
     * or the second and following pages when firstPage is REST
     *
     * @param firstPage FIRST for the first page, REST for all others
     * @return the font description
     */
    public synchronized Font getHeaderFont(int firstPage) {
        return HeaderFooterLayout.defaults.getHeaderFontAt(firstPage);
    }

    /**
     * Sets the font used for all footers
     *
     * @param font the font description
     * @see setFooterFont
     */
    public void setFooterFont(Font font) {
        setFooterFont(FIRST, font);
        setFooterFont(REST, font);
    }

    /**
     * Gets the font used for the footer of the first page
     *
     * @return the font description
     * @see setFooterFont
     */
    public synchronized Font getFooterFont() {
        return getFooterFont(FIRST);
    }

    /**
     * Sets the font used on the footer of either the first page when firstPage is FIRST
     * or the second and following pages when firstPage is REST
     *
     * @param firstPage FIRST for the first page, REST for all others
     * @param font the footer font description
     */
    public void setFooterFont(int firstPage, Font font) {
        HeaderFooterLayout.defaults.setFooterFontAt(firstPage, font);
        fire(decipher(strings[46]));
    }

    /**
     * Gets the font used on the footer of either the first page when firstPage is FIRST
     * or the second and following pages when firstPage is REST
     *
     * @param firstPage FIRST for the first page, REST for all others
     * @return the footer font description
     */
    public synchronized Font getFooterFont(int firstPage) {
        return HeaderFooterLayout.defaults.getFooterFontAt(firstPage);
    }

    /**
     * Sets the text to be used on the left side of the footer.
     *
     * @param footerText the text to be used on the left side
     */
    public void setLeftFooter(Object footerText) {
        setLeftFooter(FIRST, footerText);
        setLeftFooter(REST, footerText);
    }

    /**
     * Gets the text from the left side of the footer of the first page.
     *
     * @return footerText the text used on the left side
     */
    public synchronized Object getLeftFooter() {
        return getLeftFooter(FIRST);
    }

    /**
     * Sets the text to be used on the left side of the footer of the first page when
     * firstPage is FIRST or the second and following pages when firstPage is REST
     *
     * @param firstPage FIRST for the first page, REST for all others
     * @param footerText the text used on the left side
     */
    public void setLeftFooter(int firstPage, Object footerText) {
        footerText = footerText == null ? decipher(strings[1]) : footerText;
        HeaderFooterLayout.defaults.setFooterLeftAt(firstPage, footerText);
        fire(decipher(strings[0]));
    }

    /**
     * Gets the text used on the left side of the footer of either the first page when
     * firstPage is FIRST or the second and following pages when firstPage is REST
     *
     * @param firstPage FIRST for the first page, REST for all others
     * @return the footer text for the left side
     */
    public synchronized Object getLeftFooter(int firstPage) {
        return HeaderFooterLayout.defaults.getFooterLeftAt(firstPage);
    }

    /**
     * Sets the text to be used as the center footer.
     *
     * @param footerText the text used for the center
     */
    public void setCenterFooter(Object footerText) {
        setCenterFooter(FIRST, footerText);
        setCenterFooter(REST, footerText);
    }

    /**
     * Gets the text from the center footer of the first page.
     *
     * @return footerText the text used in the center
     */
    public synchronized Object getCenterFooter() {
        return getCenterFooter(FIRST);
    }

    /**
     * Sets the text to be used in the center footer of either the first page when
     * firstPage is FIRST or the second and following pages when firstPage is REST
     *
     * @param firstPage FIRST for the first page, REST for all others
     * @param footerText the text used in the center
     */
    public void setCenterFooter(int firstPage, Object footerText) {
        footerText = footerText == null ? decipher(strings[61]) : footerText;
        HeaderFooterLayout.defaults.setFooterCenterAt(firstPage, footerText);
        fire(decipher(strings[60]));
    }

    /**
     * Gets the text used in the center footer of either the first page when firstPage is
     * FIRST or the second and following pages when firstPage is REST
     *
     * @param firstPage FIRST for the first page, REST for all others
     * @return the footer text used in the center
     */
    public synchronized Object getCenterFooter(int firstPage) {
        return HeaderFooterLayout.defaults.getFooterCenterAt(firstPage);
    }

    /**
     * Sets the text to be used on the right side of the footer.
     *
     * @param footerText the text used on the right side
     */
    public void setRightFooter(Object footerText) {
        setRightFooter(FIRST, footerText);
        setRightFooter(REST, footerText);
    }

    /**
     * Gets the text used on the right side of the footer of the first page.
     *
     * @return the text used on the right side
     */
    public synchronized Object getRightFooter() {
        return getRightFooter(FIRST);
    }

    /**
     * Sets the text to be used on the right side of the footer of the first page when
     * firstPage is FIRST or the second and following pages when firstPage is REST
     *
     * @param firstPage FIRST for the first page, REST for all others
     * @param footerText the text used on the right side
     */
    public void setRightFooter(int firstPage, Object footerText) {
        footerText = footerText == null ? decipher(strings[39]) : footerText;
        HeaderFooterLayout.defaults.setFooterRightAt(firstPage, footerText);
        fire(decipher(strings[40]));
    }

    /**
     * Gets the text used on the right side of the footer of either the first page when
     * firstPage is FIRST or the second and following pages when firstPage is REST
     *
     * @param firstPage FIRST for the first page, REST for all others
     * @return the footer text for the right side
     */
    public synchronized Object getRightFooter(int firstPage) {
        return HeaderFooterLayout.defaults.getFooterRightAt(firstPage);
    }

    /**
     * Sets the text to be used on the left side of each page header.
     *
     * @param headerText the text used on the left side
     */
    public void setLeftHeader(Object headerText) {
        setLeftHeader(FIRST, headerText);
        setLeftHeader(REST, headerText);
    }

    /**
     * Gets the text from the left side of the header of the first page.
     *
     * @return headerText the text used on the left side
     */
    public synchronized Object getLeftHeader() {
        return getLeftHeader(FIRST);
    }

    /**
     * Sets the text to be used on the left side of the header of either the first page
     * when firstPage is FIRST or the second and following pages when firstPage is REST
     *
     * @param firstPage FIRST for the first page, REST for all others
     * @param headerText the header text used on the left side
     */
    public void setLeftHeader(int firstPage, Object headerText) {
        headerText = headerText == null ? decipher(strings[56]) : headerText;
        HeaderFooterLayout.defaults.setHeaderLeftAt(firstPage, headerText);
        fire(decipher(strings[55]));
    }

    /**
     * Gets the text used on the left side of the header of either the first page when
     * firstPage is FIRST or the second and following pages when firstPage is REST
     *
     * @param firstPage FIRST for the first page, REST for all others
     * @return the header text for the left side
     */
    public synchronized Object getLeftHeader(int firstPage) {
        return HeaderFooterLayout.defaults.getHeaderLeftAt(firstPage);
    }

    /**
     * Sets the text to be used as the center on each page header.
     *
     * @param headerText the text used in the center
     */
    public void setCenterHeader(Object headerText) {
        setCenterHeader(FIRST, headerText);
        setCenterHeader(REST, headerText);
    }

    /**
     * Gets the text from the center of the header of the first page.
     *
     * @return headerText the center text
     */
    public synchronized Object getCenterHeader() {
        return getCenterHeader(FIRST);
    }

    /**
     * Sets the text to be used in the center of the header of either the first page when
     * firstPage is FIRST or the second and following pages when firstPage is REST
     *
     * @param firstPage FIRST for the first page, REST for all others
     * @param headerText the header text used in the center
     */
    public void setCenterHeader(int firstPage, Object headerText) {
        headerText = headerText == null ? "" : headerText;
        HeaderFooterLayout.defaults.setHeaderCenterAt(firstPage, headerText);
        fire(decipher(strings[63]));
    }

    /**
     * Gets the text used in the center of the header of the either the first page when
     * firstPage is FIRST or the second and following pages when firstPage is REST
     *
     * @param firstPage FIRST for the first page, REST for all others
     * @return the header text for the center
     */
    public synchronized Object getCenterHeader(int firstPage) {
        return HeaderFooterLayout.defaults.getHeaderCenterAt(firstPage);
    }

    /**
     * Sets the text to appear on the right side of each page header.
     *
     * @param headerText the text used on the right side
     */
    public void setRightHeader(Object headerText) {
        setRightHeader(FIRST, headerText);
        setRightHeader(REST, headerText);
    }

    /**
     * Gets the text from the right side of the header of the first page.
     *
     * @return headerText the right side text
     */
    public synchronized Object getRightHeader() {
        return getRightHeader(FIRST);
    }

    /**
     * Sets the text to appear on the right side of the header of either the first page
     * when firstPage is FIRST or the second and following pages when firstPage is REST
     *
     * @param firstPage FIRST for the first page, REST for all others
     * @param headerText the header text used on the right side
     */
    public void setRightHeader(int firstPage, Object headerText) {
        headerText = headerText == null ? decipher(strings[57]) : headerText;
        HeaderFooterLayout.defaults.setHeaderRightAt(firstPage, headerText);
        fire(decipher(strings[58]));
    }

    /**
     * Gets the text from the right side of the header of either the first page when
     * firstPage is FIRST or the second and following pages when firstPage is REST
     *
     * @param firstPage FIRST for the first page, REST for all others
     * @return the header text used on the right side
     */
    public synchronized Object getRightHeader(int firstPage) {
        return HeaderFooterLayout.defaults.getHeaderRightAt(firstPage);
    }

    /**
     * Sets the style used for the header separator for all pages.  Use one of the
     * pre-defined constants BOX, LINE or NONE.
     *
     * @param style the definition for BOX, LINE or NONE
     */
    public void setHeaderStyle(int style) {
        setHeaderStyle(FIRST, style);
        setHeaderStyle(REST, style);
    }

    /**
     * Gets the style of header separator used for the first page.
     */
    public synchronized int getHeaderStyle() {
        return getHeaderStyle(FIRST);
    }

    /**
     * Sets the style used for the header separator for either the first page when
     * firstPage is FIRST or the second and following pages when firstPage is REST.  Use
     * one of the pre-defined constants BOX, LINE or NONE; GLOBAL is taken as BOX.
     *
     * @param firstPage FIRST for the first page, REST for all others
     * @param style the definition for BOX, LINE or NONE
     */
    public void setHeaderStyle(int firstPage, int style) {
        if (style == GLOBAL) {
            style = BOX;
        }
        HeaderFooterLayout.defaults.setHeaderRuleAt(firstPage, style);
        fire(decipher(strings[70]));
    }

    /**
     * Gets the style of header separator used for either the first page when
     * firstPage is FIRST or the second and following pages when firstPage is REST.
     *
     * @param firstPage FIRST for the first page, REST for all others
     */
    public synchronized int getHeaderStyle(int firstPage) {
        return HeaderFooterLayout.defaults.getHeaderRuleAt(firstPage);
    }

    /**
     * Sets the style used for the footer separator for all pages.  Use one of the
     * pre-defined constants BOX, LINE or NONE.
     *
     * @param style the definition for BOX, LINE or NONE
     */
    public void setFooterStyle(int style) {
        setFooterStyle(FIRST, style);
        setFooterStyle(REST, style);
    }

    /**
     * Gets the style of footer separator used for the first page.
     */
    public synchronized int getFooterStyle() {
        return getFooterStyle(FIRST);
    }

    /**
     * Sets the style used for the footer separator for either the first page when
     * firstPage is FIRST or the second and following pages when firstPage is REST.  Use
     * one of the pre-defined constants BOX, LINE or NONE; GLOBAL is taken as BOX.
     *
     * @param firstPage FIRST for the first page, REST for all others
     * @param style the definition for BOX, LINE or NONE
     */
    public void setFooterStyle(int firstPage, int style) {
        if (style == GLOBAL) {
            style = BOX;
        }
        HeaderFooterLayout.defaults.setFooterRuleAt(firstPage, style);
        fire(decipher(strings[67]));
    }

    /**
     * Gets the style of footer separator used for either the first page when firstPage
     * is FIRST or the second and following pages when firstPage is REST.
     *
     * @param firstPage FIRST for the first page, REST for all others
     */
    public synchronized int getFooterStyle(int firstPage) {
        return HeaderFooterLayout.defaults.getFooterRuleAt(firstPage);
    }

    /**
     * Discards all headers for all pages.
     */
    public void clearHeaders() {
        clearHeaders(FIRST);
        clearHeaders(REST);
    }

    /**
     * Discards all headers for either the first page when firstPage is FIRST or the
     * second and following pages when firstPage is REST
     *
     * @param firstPage FIRST for the first page, REST for all others
     */
    public void clearHeaders(int firstPage) {
        setLeftHeader(firstPage, "");
        setCenterHeader(firstPage, "");
        setRightHeader(firstPage, "");
    }

    /**
     * Discards all footers for all pages.
     */
    public void clearFooters() {
        clearFooters(FIRST);
        clearFooters(REST);
    }

    /**
     * Discards all footers for either the first page when firstPage is FIRST or the
     * second and following pages when firstPage is REST
     *
     * @param firstPage FIRST for the first page, REST for all others
     */
    public void clearFooters(int firstPage) {
        setLeftFooter(firstPage, "");
        setCenterFooter(firstPage, "");
        setRightFooter(firstPage, "");
    }

    /**
     * Sets the margin between the left edge of the paper and the body.
     *
     * @param margin the margin
     */
    public void setLeftMargin(double margin) {
        HeaderFooterLayout.defaults.setMarginLeft(margin);
        fire(decipher(strings[34]));
    }

    /**
     * Gets the margin between the left edge of the paper and the body.
     *
     * @return the margin
     */
    public synchronized double getLeftMargin() {
        return HeaderFooterLayout.defaults.getMarginLeft();
    }

    /**
     * Sets the margin between the right edge of the paper and the body.
     *
     * @param margin the margin
     */
    public void setRightMargin(double margin) {
        HeaderFooterLayout.defaults.setMarginRight(margin);
        fire(decipher(strings[65]));
    }

    /**
     * Gets the margin between the right edge of the paper and the body.
     *
     * @return the margin
     */
    public synchronized double getRightMargin() {
        return HeaderFooterLayout.defaults.getMarginRight();
    }

    /**
     * Sets the margin between the top edge of the paper and the margin start position.
     *
     * @param margin the margin
     */
    public void setTopMargin(double margin) {
        HeaderFooterLayout.defaults.setMarginTop(margin);
        fire(decipher(strings[3]));
    }

    /**
     * Gets the margin between the top edge of the paper and the margin start position.
     *
     * @return the margin
     */
    public synchronized double getTopMargin() {
        return HeaderFooterLayout.defaults.getMarginTop();
    }

    /**
     * Sets the margin between the bottom of the paper and the margin start position.
     *
     * @param margin the margin
     */
    public void setBottomMargin(double margin) {
        HeaderFooterLayout.defaults.setMarginBottom(margin);
        fire(decipher(strings[43]));
    }

    /**
     * Gets the margin between the bottom of the paper and the margin start position.
     *
     * @return the margin
     */
    public synchronized double getBottomMargin() {
        return HeaderFooterLayout.defaults.getMarginBottom();
    }

    /**
     * Sets the amount of white space to leave below the header.
     *
     * @param margin the amount of white space
     */
    public void setGapBelowHeader(double margin) {
        HeaderFooterLayout.defaults.setHeaderGap(margin);
        fire(decipher(strings[66]));
    }

    /**
     * Gets the amount of white space to leave below the header.
     *
     * @return the amount of white space
     */
    public synchronized double getGapBelowHeader() {
        return HeaderFooterLayout.defaults.getHeaderGap();
    }

    /**
     * Sets the amount of white space to leave above the footer.
     *
     * @param margin the amount of white space
     */
    public void setGapAboveFooter(double margin) {
        HeaderFooterLayout.defaults.setFooterGap(margin);
        fire(decipher(strings[49]));
    }

    /**
     * Gets the amount of white space to leave above the footer.
     *
     * @return the amount of white space
     */
    public synchronized double getGapAboveFooter() {
        return HeaderFooterLayout.defaults.getFooterGap();
    }

    /**
     * Sets the factor by which the entire page is scaled.
     *
     * @param factor the factor by which the entire page is scaled
     */
    public void setScale(double factor) {
        HeaderFooterLayout.defaults.setScale(factor);
        fire(decipher(strings[33]));
    }

    /**
     * Gets the factor by which the entire page is scaled.
     *
     * @return the scale factor
     */
    public synchronized double getScale() {
        return HeaderFooterLayout.defaults.getScale();
    }

    /**
     * Sets the page orientation to one of the following: LANDSCAPE, PORTRAIT, REVERSE
     * LANDSCAPE
     *
     * @param orientation the orientation for the pages
     */
    public void setOrientation(int orientation) {
        HeaderFooterLayout.defaults.setOrientation(orientation);
        fire(decipher(strings[5]));
    }

    /**
     * Gets the current orientation setting.
     *
     * @return the orientation
     */
    public synchronized int getOrientation() {
        return HeaderFooterLayout.defaults.getOrientation();
    }

    /**
     * Sets the paper size.
     * @param width The paper width.
     * @param height The paper height.
     */
    synchronized public void setPaperSize(double width, double height) {
        HeaderFooterLayout.setPaperSize(width, height);
        fire(decipher(strings[4]));
    }

    public double getPaperWidth() {
        return HeaderFooterLayout.getPaperWidth();
    }

    public double getPaperHeight() {
        return HeaderFooterLayout.getPaperHeight();
    }

    /**
     * Multicaster for property changes.
     *
     * @param listener the property change listener
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }

    /**
     * Releases multicaster for property changes.
     *
     * @param listener the property change listener
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }

    protected void fire(String propertyName) {
        changeSupport.firePropertyChange(propertyName, null, null);
    }

    /**
     * Gets the version of this product
     */
    static public String getVersion() {
        return version;
    }

    /**
     * Shows the version information in a window.
     */
    public static void main(String [] args) {
        JFrame main = new JFrame(decipher(strings[76]));
        JLabel label = new JLabel();
        label.setFont(new Font(decipher(strings[80]), Font.PLAIN, 11));
        label.setForeground(Color.black);
        label.setText(new StringBuffer()
                .append(decipher(strings[72]))
                .append(version)
                .append(decipher(strings[78]))
                .append(decipher(strings[75]))
                .append(buildDate)
                .append(decipher(strings[77]))
                .append(vendor)
                .append(decipher(strings[73]))
                .append(vendor)
                .append(decipher(strings[79]))
                .append(decipher(strings[74]))
                .toString());
        label.setBorder(new EmptyBorder(10, 10, 10, 10));
        main.getContentPane().add(label);
        main.pack();
        main.setSize(225, 210);
        Dimension size = main.getSize();
        Dimension screen = main.getToolkit().getScreenSize();
        main.setLocation((screen.width - size.width)/2,
                         (screen.height - size.height)/2);
        main.getContentPane().setBackground(Color.white);
        main.setResizable(false);
        main.setVisible(true);
        main.addWindowListener(new ExitOnCloseListener());
    }

    static Class loadClass(String className) {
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
     * String table.
     */
    private static String [] strings = {
        unmaskString(toXorChars("")),  // 0
        unmaskString(toXorChars("")),  // 1
        unmaskString(toXorChars("")),  // 2
        unmaskString(toXorChars("")),  // 3
        unmaskString(toXorChars("")),  // 4
        unmaskString(toXorChars("")),  // 5
        unmaskString(toXorChars("")),  // 6
        unmaskString(toXorChars("")),  // 7
        unmaskString(toXorChars("")),  // 8
        unmaskString(toXorChars("")),  // 9
        unmaskString(toXorChars("")),  // 10
        unmaskString(toXorChars("")),  // 11
        unmaskString(toXorChars("")),  // 12
        unmaskString(toXorChars("")),  // 13
        unmaskString(toXorChars("")),  // 14
        unmaskString(toXorChars("")),  // 15
        unmaskString(toXorChars("")),  // 16
        unmaskString(toXorChars("")),  // 17
        unmaskString(toXorChars("")),  // 18
        unmaskString(toXorChars("")),  // 19
        unmaskString(toXorChars("")),  // 20
        unmaskString(toXorChars("")),  // 21
        unmaskString(toXorChars("")),  // 22
        unmaskString(toXorChars("")),  // 23
        unmaskString(toXorChars("")),  // 24
        unmaskString(toXorChars("")),  // 25
        unmaskString(toXorChars("")),  // 26
        unmaskString(toXorChars("")),  // 27
        unmaskString(toXorChars("")),  // 28
        unmaskString(toXorChars("")),  // 29
        unmaskString(toXorChars("")),  // 30
        unmaskString(toXorChars("")),  // 31
        unmaskString(toXorChars("")),  // 32
        unmaskString(toXorChars("")),  // 33
        unmaskString(toXorChars("")),  // 34
        unmaskString(toXorChars("")),  // 35
        unmaskString(toXorChars("")),  // 36
        unmaskString(toXorChars("")),  // 37
        unmaskString(toXorChars("")),  // 38
        unmaskString(toXorChars("")),  // 39
        unmaskString(toXorChars("")),  // 40
        unmaskString(toXorChars("")),  // 41
        unmaskString(toXorChars("")),  // 42
        unmaskString(toXorChars("")),  // 43
        unmaskString(toXorChars("")),  // 44
        unmaskString(toXorChars("")),  // 45
        unmaskString(toXorChars("")),  // 46
        unmaskString(toXorChars("")),  // 47
        unmaskString(toXorChars("")),  // 48
        unmaskString(toXorChars("")),  // 49
        unmaskString(toXorChars("")),  // 50
        unmaskString(toXorChars("")),  // 51
        unmaskString(toXorChars("")),  // 52
        unmaskString(toXorChars("")),  // 53
        unmaskString(toXorChars("")),  // 54
        unmaskString(toXorChars("")),  // 55
        unmaskString(toXorChars("")),  // 56
        unmaskString(toXorChars("")),  // 57
        unmaskString(toXorChars("")),  // 58
        unmaskString(toXorChars("")),  // 59
        unmaskString(toXorChars("")),  // 60
        unmaskString(toXorChars("")),  // 61
        unmaskString(toXorChars("")),  // 62
        unmaskString(toXorChars("")),  // 63
        unmaskString(toXorChars("")),  // 64
        unmaskString(toXorChars("")),  // 65
        unmaskString(toXorChars("")),  // 66
        unmaskString(toXorChars("")),  // 67
        unmaskString(toXorChars("")),  // 68
        unmaskString(toXorChars("")),  // 69
        unmaskString(toXorChars("")),  // 70
        unmaskString(toXorChars("")),  // 71
        unmaskString(toXorChars("")),  // 72
        unmaskString(toXorChars("")),  // 73
        unmaskString(toXorChars("")),  // 74
        unmaskString(toXorChars("")),  // 75
        unmaskString(toXorChars("")),  // 76
        unmaskString(toXorChars("")),  // 77
        unmaskString(toXorChars("")),  // 78
        unmaskString(toXorChars("")),  // 79
        unmaskString(toXorChars("")),  // 80
        unmaskString(toXorChars("")),  // 81
        unmaskString(toXorChars("")),  // 82
        unmaskString(toXorChars("")),  // 83
        unmaskString(toXorChars("")),  // 84
        unmaskString(toXorChars(""))   // 85
    };

    /* 
    Decodes an entry of the string table
    */
    private static String decipher(String phrase) {
        final String KEY = "6Z\035$\006";
        char chars[] = phrase.toCharArray();
        for (int idx=0, count = chars.length; idx<count; idx++) {
            chars[idx] = (char)(chars[idx]
                                  ^ KEY.charAt(idx % 5));
        }
        return new String(chars);
    }
    /* 
    Converts a string to chars; a single char is masked
    */
    private static char[] toXorChars(String data) {
        char [] chars = data.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x30;
        }
        return chars;
    }

    /* 
    String table unmasking
    */
    private static String unmaskString(char[] code) {
        final String KEY = "\n\r\032w0";
        for (int i=0; i < code.length; i++) {
            code[i] ^= KEY.charAt(i % 5);
        }
        return new String(code).intern();
    }
}
