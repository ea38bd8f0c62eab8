/*
 * Checks three small pieces on their own: how NullHandler treats a parse problem at each stage,
 * JarSignatureVerifier on a file that is not a jar, and Channel, which pairs a charset with the
 * highest code point it accepts and opens writers in that charset.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.Writer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * The null handler, the jar signature check and output channels.
 */
public class HandlersAndChecksTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void nullHandlerRethrowsOnlyAtTheEnd() throws Exception {
        Listener listener = new NullHandler();
        // One exception is passed to all three callbacks, so assertSame can prove that onEnd
        // rethrows that very object rather than a wrapper.
        SAXParseException problem = new SAXParseException(null, null);
        // onStart and onError are expected to return without throwing.
        listener.onStart(problem);
        listener.onError(problem);
        try {
            listener.onEnd(problem);
            fail();
        } catch (SAXException thrown) {
            assertSame(problem, thrown);
        }
    }

    @Test
    public void verifyingAFileThatIsNoJarThrows() throws Exception {
        // The name ends in .jar, but the content is plain text.
        File file = folder.newFile("plain.jar");
        FileWriter writer = new FileWriter(file);
        writer.write("not a jar");
        writer.close();
        try {
            JarSignatureVerifier.verifyFile(file);
            fail();
        } catch (JarSignatureException expected) {
        }
        // The two-argument form with false is expected to return quietly on the same file.
        JarSignatureVerifier.verifyFile(file, false);
    }

    @Test
    public void channelWritesInItsCharset() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // UTF-16BE writes U+00E9 as two bytes, high byte first, 0x00 then 0xE9, with no byte-order
        // mark.
        Writer writer = new Channel("UTF-16BE", 0xffff).openWriter(out);
        writer.write("\u00e9");
        writer.close();
        assertArrayEquals(new byte[] { 0, (byte) 0xe9 }, out.toByteArray());

        out.reset();
        // The three-argument constructor takes a leading label; in ISO-8859-1, U+00E9 is the
        // single byte 0xE9.
        writer = new Channel("latin", "ISO-8859-1", 0xff).openWriter(out);
        writer.write("\u00e9");
        writer.close();
        assertArrayEquals(new byte[] { (byte) 0xe9 }, out.toByteArray());
    }

    @Test
    public void channelAcceptsUpToItsLimit() {
        Channel channel = new Channel("US-ASCII", 0x7f);
        // The limit is inclusive: 0x7f is accepted and 0x80 is refused.
        assertTrue(channel.accepts(0x7f));
        assertFalse(channel.accepts(0x80));
    }
}
