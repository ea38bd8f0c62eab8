package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Ends the program when the window is closed.
 */
public class ExitOnCloseListener extends WindowAdapter {
    public void windowClosing(WindowEvent e) {
        // Ends the whole JVM, whatever other windows are open.
        System.exit(0);
    }
}
