/*
 * Describes an output encoding by a name, a charset for the writers it opens and an upper bound on
 * accepted levels; accepts compares a level against that bound.
 */
package unnamed;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

/**
 * A named output encoding with the charset used for its writers and
 * the highest character code it accepts.
 */
public class Channel {
    String name;
    String charset;
    int limit;

    /**
     * Uses the name as the charset as well.
     */
    public Channel(String name, int limit) {
        this(name, name, limit);
    }

    public Channel(String name, String charset, int limit) {
        this.name = name;
        // A null charset falls back to the name, so charset is null only when the name is null
        // too.
        this.charset = charset == null ? name : charset;
        this.limit = limit;
    }

    public String getName() {
        return name;
    }

    /**
     * Throws UnsupportedEncodingException when the JVM does not support the charset.
     */
    public Writer openWriter(OutputStream out) throws UnsupportedEncodingException {
        // Reached only when both name and charset were null; the writer then uses the platform
        // default charset.
        if (charset == null) {
            return new OutputStreamWriter(out);
        } else {
            return new OutputStreamWriter(out, charset);
        }
    }

    /**
     * The bound is inclusive, so a level equal to limit is accepted.
     */
    public boolean accepts(int level) {
        return level <= limit;
    }
}
