/*
 * Checks that TextLookup, Constants, MessageBundle, XorResourceBundle and HeaderFooterLayout load
 * and answer simple calls, and that a HeaderFooterLayout draws header text set on it rather than
 * only the shared defaults.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * Classes whose hidden strings are blank still load and answer.
 */
public class StringTablesTest {
    @Test
    public void textLookupAnswers() {
        // An unknown key gives null from both lookups rather than an exception.
        assertNull(TextLookup.lookupEntry("no such key"));
        assertNull(TextLookup.lookupAlias("no such key"));
        assertEquals("", TextLookup.lookupEntry(""));
    }

    @Test
    public void constantsAndBundlesLoad() {
        assertEquals("", Constants.constant1);
        assertEquals(4, Constants.intConstant4);
        assertEquals("", new MessageBundle().getString(""));
        assertEquals("", new XorResourceBundle().getString(""));
    }

    @Test
    public void layoutPaintsItsOwnHeaderText() {
        // Clearing the shared defaults first means any dark pixels in the header rows come only
        // from the text set on this layout; the defaults are static, so later tests in the same
        // JVM see them cleared.
        HeaderFooterLayout.defaults.setHeaderLeft("");
        HeaderFooterLayout.defaults.setHeaderCenter("");
        HeaderFooterLayout.defaults.setHeaderRight("");
        HeaderFooterLayout layout = new HeaderFooterLayout();
        layout.setHeaderLeft("Own header 12");
        BufferedImage image = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.fillRect(0, 0, 612, 792);
        layout.paint(1, g, 1);
        g.dispose();
        // Dark pixels in rows 0 to 59 show that the layout's own header text was painted.
        assertTrue(TestPages.darkPixels(image, 0, 60) > 0);
    }
}
