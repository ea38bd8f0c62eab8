/*
 * Supplies a ListResourceBundle whose key and value pairs are built once, when the class
 * initialises, by passing each literal through decodeChars and then decodeString. decodeChars
 * alters only one-character inputs, and decodeString then XORs every character with a value chosen
 * by its position. getContents hands the finished table to the ResourceBundle lookup machinery.
 * The static table is the only state, and it is complete before any instance can call getContents.
 */
package unnamed;

import java.util.ListResourceBundle;

public class MessageBundle extends ListResourceBundle {
    /**
     * Each inner array holds one key followed by its value, as ListResourceBundle requires. The
     * decode calls run in the static initialiser, so an exception thrown in them would make class
     * loading fail rather than a single lookup.
     */
    public static final Object[][] contents = {{decodeString(decodeChars("")), decodeString(decodeChars(""))}, {decodeString(decodeChars("")), decodeString(decodeChars(""))}, {decodeString(decodeChars("")), decodeString(decodeChars(""))},
            {decodeString(decodeChars("")), decodeString(decodeChars(""))}, {decodeString(decodeChars("")), decodeString(decodeChars(""))}, {decodeString(decodeChars("")), decodeString(decodeChars(""))},
            {decodeString(decodeChars("")), decodeString(decodeChars(""))}, {decodeString(decodeChars("")), decodeString(decodeChars(""))}, {decodeString(decodeChars("")), decodeString(decodeChars(""))},
            {decodeString(decodeChars("")), decodeString(decodeChars(""))}, {decodeString(decodeChars("")), decodeString(decodeChars(""))}, {decodeString(decodeChars("")), decodeString(decodeChars(""))},
            {decodeString(decodeChars("")), decodeString(decodeChars(""))}, {decodeString(decodeChars("")), decodeString(decodeChars(""))}, {decodeString(decodeChars("")), decodeString(decodeChars(""))},
            {decodeString(decodeChars("")), decodeString(decodeChars(""))}, {decodeString(decodeChars("")), decodeString(decodeChars(""))}, {decodeString(decodeChars("")), decodeString(decodeChars(""))},
            {decodeString(decodeChars("")), decodeString(decodeChars(""))}, {decodeString(decodeChars("")), decodeString(decodeChars(""))}, {decodeString(decodeChars("")), decodeString(decodeChars(""))},
            {decodeString(decodeChars("")), decodeString(decodeChars(""))}, {decodeString(decodeChars("")), decodeString(decodeChars(""))}, {decodeString(decodeChars("")), decodeString(decodeChars(""))},
            {decodeString(decodeChars("")), decodeString(decodeChars(""))}, {decodeString(decodeChars("")), decodeString(decodeChars(""))}, {decodeString(decodeChars("")), decodeString(decodeChars(""))},
            {decodeString(decodeChars("")), decodeString(decodeChars(""))}, {decodeString(decodeChars("")), decodeString(decodeChars(""))}, {decodeString(decodeChars("")), decodeString(decodeChars(""))},
            {decodeString(decodeChars("")), decodeString(decodeChars(""))}, {decodeString(decodeChars("")), decodeString(decodeChars(""))}, {decodeString(decodeChars("")), decodeString(decodeChars(""))},
            {decodeString(decodeChars("")), decodeString(decodeChars(""))}, {decodeString(decodeChars("")), decodeString(decodeChars(""))}, {decodeString(decodeChars("")), decodeString(decodeChars(""))},
            {decodeString(decodeChars("")), decodeString(decodeChars(""))}, {decodeString(decodeChars("")), decodeString(decodeChars(""))}, {decodeString(decodeChars("")), decodeString(decodeChars(""))},
            {decodeString(decodeChars("")), decodeString(decodeChars(""))}, {decodeString(decodeChars("")), decodeString(decodeChars(""))}, {decodeString(decodeChars("")), decodeString(decodeChars(""))},
            {decodeString(decodeChars("")), decodeString(decodeChars(""))}, {decodeString(decodeChars("")), decodeString(decodeChars(""))}, {decodeString(decodeChars("")), decodeString(decodeChars(""))},
            {decodeString(decodeChars("")), decodeString(decodeChars(""))}, {decodeString(decodeChars("")), decodeString(decodeChars(""))}, {decodeString(decodeChars("")), decodeString(decodeChars(""))},
            {decodeString(decodeChars("")), decodeString(decodeChars(""))}, {decodeString(decodeChars("")), decodeString(decodeChars(""))}, {decodeString(decodeChars("")), decodeString(decodeChars(""))}};

    /**
     * Returns the same static array on every call rather than a copy.
     */
    public Object[][] getContents() {
        return contents;
    }

    // Single-character strings get their only character XORed with 77.
    private static char[] decodeChars(String str) {
        // toCharArray yields a fresh array, so the in-place XOR below never touches the literal
        // passed in.
        char[] chars = str.toCharArray();
        // Empty and multi-character strings pass through unchanged.
        if (chars.length != 1) return chars;
        // Combined with decodeString's value for index 0, a one-character input ends up XORed with
        // 77 ^ 108 = 33 in total.
        chars[0] ^= 77;
        return chars;
    }

    // XORs every character with a repeating five-value key.
    private static String decodeString(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            // The value depends only on the index mod 5. For example, index 7 gives 7 % 5 = 2 and
            // is XORed with 119. The cast back to char loses nothing, because a char XORed with a
            // value below 128 stays within 16 bits.
            chars[i] = (char) (chars[i] ^ switch (i % 5) {
                case 0:
                    yield 108;
                case 1:
                    yield 4;
                case 2:
                    yield 119;
                case 3:
                    yield 63;
                default:
                    yield 77;
            });
        }

        // Interning makes equal results share one String instance, so repeated keys or values in
        // the table refer to the same object.
        return new String(chars).intern();
    }
}
