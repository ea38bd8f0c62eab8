/*
 * Builds a three-page Book in which every page draws the same sentence with its own number and
 * hands it to a J2Printer with a centre header and a right footer. The first argument chooses what
 * happens: preview by default, print, images or html. The images and html commands also need a
 * directory in args[1]. Whatever the command, the process ends with System.exit.
 */
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;

import javax.swing.JFrame;

import com.pridarel.j2printerworks.J2Printer;

/**
 * Prints, previews or exports a three-page document with J2Printer.
 * Usage: PrintExample preview | print | images DIR | html DIR
 */
public class PrintExample {
    public static void main(String args[]) {
        J2Printer printer = new J2Printer();
        Book book = new Book();
        for (int i = 0; i < 3; i++) {
            book.append(new Printable() {
                public int print(Graphics g, PageFormat format, int pageIndex) {
                    g.setFont(new Font("Serif", Font.PLAIN, 18));
                    // The text sits 36 points (half an inch) right of and 144 points (two inches)
                    // below the imageable origin, so it moves when the margins change.
                    g.drawString("This is page " + (pageIndex + 1) + " of the example.",
                        (int) format.getImageableX() + 36,
                        (int) format.getImageableY() + 144);
                    // The Book only calls each Printable with indices it holds, so returning
                    // PAGE_EXISTS for any index is enough.
                    return PAGE_EXISTS;
                }
            }, printer.getPageFormat());
        }
        printer.setPageable(book);
        printer.setCenterHeader("Print Example");
        printer.setRightFooter("J2Printer");

        // With no arguments the program previews; unknown commands do nothing and fall through to
        // the exit.
        String command = args.length > 0 ? args[0] : "preview";
        if (command.equals("preview")) {
            JFrame frame = new JFrame("Print Example");
            frame.setSize(300, 200);
            frame.setVisible(true);
            printer.showPrintPreviewDialog(frame);
            // The frame only served as the owner of the preview and is disposed once
            // showPrintPreviewDialog returns.
            frame.dispose();
        } else if (command.equals("print")) {
            printer.setPrintDialogUsed(false);
            printer.setSeparatePrintThread(false);
            printer.print();
        } else if (command.equals("images")) {
            // Pages are counted from the Pageable set above and numbered from 1 for getPageImage,
            // giving files page1.jpg through page3.jpg.
            int pages = printer.getPageable().getNumberOfPages();
            for (int page = 1; page <= pages; page++) {
                BufferedImage image = printer.getPageImage(page);
                printer.saveImageToJPEG(image,
                    new File(args[1], "page" + page + ".jpg").getPath());
            }
        } else if (command.equals("html")) {
            printer.printToHTML(args[1], "example.html", 0.5);
        }
        // An explicit exit is needed because the JFrame in the preview branch started the Swing
        // event thread, which would otherwise keep the process alive.
        System.exit(0);
    }
}
