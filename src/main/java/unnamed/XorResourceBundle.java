/*
 * Supplies a ListResourceBundle whose 69 key/value string pairs are produced while the class
 * initializes. Each literal first goes through prepareChars, which changes only one-character
 * input, and then through decodeString, which XORs each character with a key chosen by its
 * position. The resulting interned strings fill the static contents table. getContents hands that
 * same table to the ListResourceBundle machinery, which uses it for key lookups. No lookup can
 * happen before every pair has been decoded, because the table is built during class
 * initialization.
 */
package unnamed;

import java.util.ListResourceBundle;

public class XorResourceBundle extends ListResourceBundle {
    /**
     * Each row holds a key followed by its value, which is the layout ListResourceBundle expects
     * from getContents. Rows are built in source order, and each cell gets its own prepareChars
     * and decodeString call. A key is therefore decoded exactly like a value. Because decodeString
     * interns its result, a key and a value that decode to equal text end up as the same String
     * instance.
     */
    public static final Object[][] contents = new Object[][]{
            {decodeString(prepareChars("")), // 0
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 1
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 2
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 3
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 4
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 5
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 6
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 7
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 8
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 9
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 10
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 11
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 12
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 13
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 14
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 15
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 16
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 17
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 18
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 19
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 20
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 21
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 22
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 23
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 24
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 25
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 26
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 27
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 28
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 29
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 30
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 31
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 32
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 33
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 34
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 35
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 36
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 37
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 38
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 39
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 40
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 41
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 42
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 43
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 44
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 45
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 46
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 47
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 48
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 49
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 50
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 51
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 52
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 53
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 54
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 55
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 56
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 57
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 58
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 59
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 60
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 61
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 62
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 63
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 64
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 65
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 66
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 67
                    decodeString(prepareChars(""))},
            {decodeString(prepareChars("")), // 68
                    decodeString(prepareChars(""))}
    };

    // A single character is flipped in its lowest bit; longer strings pass unchanged.
    private static char[] prepareChars(String s) {
        // toCharArray returns a new array. The in-place edits here and in decodeString therefore
        // change only this array and never the literal passed in.
        char[] ch = s.toCharArray();
        // Only length exactly one is altered. Two or more characters, and also zero, return the
        // array untouched. As a result, a one-character literal reaches decodeString with a
        // different low bit than a longer literal starting with the same character would have.
        if (ch.length == 1) {
            // The compound XOR converts back to char implicitly. For example, 'A' (65) becomes '@'
            // (64), and decodeString then turns that into 64 ^ 99 = 35, which is '#'.
            ch[0] ^= 1;
        }
        return ch;
    }

    // XORs every character with a repeating five-value key.
    private static String decodeString(char[] ch) {
        // The array is changed in place, one position at a time, and every index is independent of
        // the others. Applying the same pass twice restores the original characters, because XOR
        // with a fixed key undoes itself.
        for (int i = 0; i < ch.length; i++) {
            int key;
            // Keys repeat with period five, so index 7 gives 7 % 5 = 2 and uses key 123. Index 5
            // starts the cycle over at key 99.
            switch (i % 5) {
                case 0:
                    key = 99;
                    break;
                case 1:
                    key = 70;
                    break;
                case 2:
                    key = 123;
                    break;
                case 3:
                    key = 106;
                    break;
                // The default branch covers remainder 4, the only value left after 0 to 3. It also
                // guarantees that key is definitely assigned before it is used below.
                default:
                    key = 1;
                    break;
            }
            // char ^ int produces an int, so the cast is required. Every key is below 128, so only
            // the lowest seven bits of a character can change, and any higher bits pass through
            // unchanged.
            ch[i] = (char) (ch[i] ^ key);
        }
        // Interning returns the canonical pooled instance. Equal decoded strings across all rows
        // therefore share one object rather than keeping separate copies.
        return new String(ch).intern();
    }

    @Override
    public Object[][] getContents() {
        // The same static array is returned on every call, without a copy, so any change made to
        // it is visible through every later call.
        return contents;
    }
}
