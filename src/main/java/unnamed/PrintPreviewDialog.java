package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.PrinterException;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Shows the pages of a PrintableComponent as images, one page or two side by side.
 */
public class PrintPreviewDialog extends JDialog implements ActionListener {
    private static final String PRINT = "Print";
    private static final String PAGE_SETUP = "Page Setup";
    private static final String PREVIOUS = "Previous";
    private static final String NEXT = "Next";
    private static final String ZOOM_IN = "Zoom In";
    private static final String ZOOM_OUT = "Zoom Out";
    private static final String PAGES = "One/Two Pages";
    private static final String CLOSE = "Close";
    /**
     * The labels are also the action commands, and build compares them by reference, so both must
     * use these constants.
     */
    private static final String BUTTONS[] = {
        PRINT, PAGE_SETUP, PREVIOUS, NEXT, ZOOM_IN, ZOOM_OUT, PAGES, CLOSE
    };

    /** The factor of one zoom step */
    private static final double ZOOM = 1.25;

    /** The scale, page and page display the open (or last) preview shows */
    private static double shownScale = 1.0;
    /**
     * Static and shared by every preview. Each build overwrites them, and the getters read them
     * after the dialog closes.
     */
    private static int shownPage = 1;
    private static boolean shownTwoPages = false;

    /** True to render pages in a single colour */
    private static boolean monochrome = false;

    /** The reused off-screen page images, and the next one to use */
    private static BufferedImage buffers[] = new BufferedImage[1];
    /**
     * Both are changed only inside the class-locked methods renderImage and setPreviewIndex.
     */
    private static int nextBuffer = 0;

    /** The title and the word before the page number, by bean */
    private static Hashtable strings = new Hashtable();

    /** The bean whose pages are shown */
    private Object bean;
    private PrintableComponent component;

    /** The pages shown */
    protected Pageable pageable;

    private Dialog pageSetupDialog;
    private JPanel pages = new JPanel();
    private JLabel pageLabel = new JLabel();
    /**
     * closed is read and written only under closeLock. close sets it and cleanUp waits for it.
     */
    private Object closeLock = new Object();
    private boolean closed = false;

    /**
     * Creates a preview of the given pages for a PrintableComponent.
     */
    public PrintPreviewDialog(Frame owner, boolean modal,
                              PrintableComponent component, Pageable pageable) {
        // component is set only here. A subclass using the other constructor must override render,
        // showPageSetup and printPages.
        this(owner, modal, (Object) component, pageable);
        this.component = component;
        build(component.getScale(), component.getOrientation(),
              component.isRepaintOnChange(), component.isPrintEnabled(),
              component.getDialogOwner());
    }

    /**
     * Creates a preview that a subclass builds for its bean.
     */
    protected PrintPreviewDialog(Frame owner, boolean modal, Object bean,
                                 Pageable pageable) {
        // build is left to the caller. build renders pages through render, so a subclass must set
        // its own fields before calling it.
        super(owner, modal);
        this.bean = bean;
        this.pageable = pageable;
    }

    /**
     * Lays out the buttons and the first pages.
     */
    protected void build(double scale, int pageNumber, boolean twoPages,
                         boolean pageSetupButton, Dialog pageSetupDialog) {
        this.pageSetupDialog = pageSetupDialog;
        // Overwrites whatever an earlier preview left.
        shownScale = scale;
        shownPage = pageNumber;
        shownTwoPages = twoPages;
        // Falls back to "Print Preview" when no title was registered for the bean.
        setTitle(getStrings(bean)[0]);
        JPanel bar = new JPanel(new FlowLayout(FlowLayout.LEFT));
        for (int i = 0; i < BUTTONS.length; i++) {
            JButton button = new JButton(BUTTONS[i]);
            button.addActionListener(this);
            // A hidden Page Setup button stays in the bar, so the other buttons keep their order.
            button.setVisible(BUTTONS[i] != PAGE_SETUP || pageSetupButton);
            bar.add(button);
        }
        bar.add(pageLabel);
        getContentPane().add(bar, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(pages), BorderLayout.CENTER);
        // The close box also goes through close(), so a thread in cleanUp wakes however the dialog
        // ends.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                close();
            }
        });
        showPages();
        // Packed after the first pages are rendered, so the window fits them.
        pack();
        setLocationRelativeTo(getOwner());
    }

    public void actionPerformed(ActionEvent e) {
        String command = e.getActionCommand();
        // In two-page mode, Previous and Next move by a pair.
        int step = shownTwoPages ? 2 : 1;
        if (command.equals(PRINT)) {
            // Closed first, so a waiting cleanUp returns before printing starts. The return skips
            // rendering again.
            close();
            printPages();
            return;
        } else if (command.equals(CLOSE)) {
            close();
            return;
        } else if (command.equals(PAGE_SETUP)) {
            if (pageSetupDialog != null) {
                pageSetupDialog.setVisible(true);
            } else {
                showPageSetup();
            }
        } else if (command.equals(PREVIOUS)) {
            // Stops at page 1: from page 2 in two-page mode, Previous goes to 1.
            shownPage = Math.max(1, shownPage - step);
        } else if (command.equals(NEXT)) {
            // Moves only if the new first page exists. With 5 pages in two-page mode, page 4 stays
            // put because 6 > 5; page 5 is already shown beside 4.
            if (shownPage + step <= pageable.getNumberOfPages()) {
                shownPage += step;
            }
        } else if (command.equals(ZOOM_IN)) {
            // No limit on zoom; two steps in give 1.25 × 1.25 = 1.5625.
            shownScale *= ZOOM;
        } else if (command.equals(ZOOM_OUT)) {
            shownScale /= ZOOM;
        } else if (command.equals(PAGES)) {
            shownTwoPages = !shownTwoPages;
        }
        // Every other action renders again, Page Setup included, so a changed format shows.
        showPages();
    }

    /**
     * Renders the shown pages again.
     */
    private void showPages() {
        int count = pageable.getNumberOfPages();
        // Two-page mode adds the next page unless shownPage is the last. With no pages nothing
        // renders and the label reads "1 / 0".
        int last = Math.min(count, shownPage + (shownTwoPages ? 1 : 0));
        // Old labels go before new ones are added. revalidate is needed because the children
        // changed.
        pages.removeAll();
        for (int page = shownPage; page <= last; page++) {
            pages.add(new JLabel(new ImageIcon(render(page, shownScale))));
        }
        pageLabel.setText(getStrings(bean)[1] + " " + shownPage + " / " + count);
        pages.revalidate();
        pages.repaint();
    }

    private void close() {
        synchronized (closeLock) {
            closed = true;
            closeLock.notifyAll();
        }
        // The flag is set before hiding, so waiters wake even if hiding blocks.
        setVisible(false);
    }

    /**
     * Returns once the dialog has been closed.
     */
    public void cleanUp() {
        synchronized (closeLock) {
            // The loop guards against spurious wakeups, and a dialog already closed returns at
            // once. An interrupt returns without waiting for the close.
            while (!closed) {
                try {
                    closeLock.wait();
                } catch (InterruptedException ex) {
                    return;
                }
            }
        }
    }

    /**
     * Renders one page of the shown pages.
     */
    protected BufferedImage render(int pageNumber, double scale) {
        // The preview always gets a fresh colour image and never takes the reused buffers.
        return renderPage(component, pageable, pageNumber, scale, true, true);
    }

    /**
     * Shows the bean's page setup dialog.
     */
    protected void showPageSetup() {
        component.showPageSetup();
    }

    /**
     * Prints the bean's pages.
     */
    protected void printPages() {
        component.print();
    }

    /**
     * Renders a page, numbered from 1, as the component prints it.
     */
    public static BufferedImage renderPage(PrintableComponent component,
            Pageable pageable, int pageNumber, double scale,
            boolean multiColor, boolean autoBufferSizing) {
        return renderImage(new OwnerPageable(component, pageable), pageNumber,
                           scale, multiColor, autoBufferSizing);
    }

    /**
     * Renders a page, numbered from 1, onto a white image of its size times scale.
     */
    protected static synchronized BufferedImage renderImage(Pageable pageable,
            int pageNumber, double scale, boolean multiColor,
            boolean autoBufferSizing) {
        // pageNumber counts from 1, and the Pageable's index from 0.
        PageFormat format = pageable.getPageFormat(pageNumber - 1);
        // Points times scale, rounded up: a 612 × 792 point page at 1.25 gives 765 × 990 pixels.
        int width = (int) Math.ceil(format.getWidth() * scale);
        int height = (int) Math.ceil(format.getHeight() * scale);
        // Grey when the caller asks or when monochrome is set for all renders.
        int type = (multiColor && !monochrome)
            ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_BYTE_GRAY;
        BufferedImage image;
        // A fresh image per call. Otherwise the buffers are used in turn and remade only when size
        // or type changes, so a returned image is overwritten once the turn comes back to it.
        if (autoBufferSizing) {
            image = new BufferedImage(width, height, type);
        } else {
            image = buffers[nextBuffer];
            if (image == null || image.getWidth() != width
                    || image.getHeight() != height || image.getType() != type) {
                image = buffers[nextBuffer] = new BufferedImage(width, height, type);
            }
            nextBuffer = (nextBuffer + 1) % buffers.length;
        }
        Graphics2D g = image.createGraphics();
        // The white fill also clears what a reused buffer held.
        g.setColor(Color.white);
        g.fillRect(0, 0, width, height);
        g.setColor(Color.black);
        // Scaled after the fill, so the fill covers the image in pixels.
        g.scale(scale, scale);
        try {
            // A PrinterException is printed, and the partly painted image is still returned.
            pageable.getPrintable(pageNumber - 1).print(g, format, pageNumber - 1);
        } catch (PrinterException ex) {
            ex.printStackTrace();
        }
        g.dispose();
        return image;
    }

    /**
     * Sets the title and the word before the page number for a component.
     */
    public static void export(PrintableComponent component, String title,
                              String pageWord) {
        putStrings(component, title, pageWord);
    }

    protected static void putStrings(Object bean, String title, String pageWord) {
        // Hashtable takes no null key, so a null bean throws NullPointerException here and in
        // getStrings.
        strings.put(bean, new String[] { title, pageWord });
    }

    private static String[] getStrings(Object bean) {
        String texts[] = (String[]) strings.get(bean);
        // The defaults apply until strings are put for this bean.
        return texts != null ? texts : new String[] { "Print Preview", "Page" };
    }

    /**
     * Sets the number of reused off-screen page images.
     */
    public static synchronized void setPreviewIndex(int count) {
        // Discards the previous images and restarts at the first slot.
        buffers = new BufferedImage[count];
        nextBuffer = 0;
    }

    /**
     * Renders every later page in a single colour when on.
     */
    public static void setPreviewVisible(boolean on) {
        // Read by renderImage on its next call; images already rendered are unchanged.
        monochrome = on;
    }

    /**
     * Returns the scale the open (or last) preview shows.
     */
    public static double getPreviewWidth() {
        return shownScale;
    }

    /**
     * Returns the page the open (or last) preview shows.
     */
    public static int getPreviewIndex() {
        return shownPage;
    }

    /**
     * Returns true if the open (or last) preview shows two pages side by side.
     */
    public static boolean isPreviewVisible() {
        return shownTwoPages;
    }
}
