/*
 * Holds shared public int constants and public String constants, each string built once during
 * static initialisation by running its literal through decodeChars and then decodeString.
 * decodeChars copies the literal into a fresh char array and applies an extra XOR only to
 * one-character input. decodeString then XORs the array in place with a key chosen by position and
 * interns the result. Both helpers are static and read no fields, so the field initialisers may
 * run in their textual order without depending on each other. Changing a string constant means
 * storing its encoded form as the literal, since the literal itself is never used directly.
 */
package unnamed;

/**
 * Shared constants. The strings are kept XOR-encoded and decoded when the class is loaded.
 */
public final class Constants {

    // XORs every character with a key that repeats every five positions
    private static String decodeString(char[] chars) {
        // Each index is handled independently, so the output has the same length as the input and
        // an empty array produces an empty string.
        for(int i = 0; i < chars.length; ++i) {
            char u;
            // The key character depends only on i % 5: index 7 gives remainder 2, so it uses the
            // case 2 key, and index 10 wraps back to the case 0 key.
            switch(i % 5) {
                case 0:
                    u = '\u0014';
                    break;
                // Only remainder 4 reaches this branch, because cases 0 to 3 are all listed.
                default:
                    u = '!';
                    break;
                case 2:
                    u = 'x';
                    break;
                case 3:
                    u = 'j';
                    break;
                case 1:
                    u = '%';
            }

            // XOR is its own inverse, so running the same routine over its own output with the
            // same positions gives back the input; that is how an encoded literal for a new
            // constant can be produced.
            chars[i] ^= u;
        }

        // Interning makes constants with equal decoded text share one String instance, so
        // reference comparison between them gives the same answer as equals.
        return new String(chars).intern();
    }

    // a single character is additionally XORed with 33 before decoding
    private static char[] decodeChars(String text) {
        // toCharArray returns a new array, so the in-place XOR in decodeString never touches the
        // literal.
        char[] ch = text.toCharArray();
        // Arrays of length 0 or 1 are handled here; longer ones skip the extra step.
        if(ch.length < 2) {
            // An empty array is returned untouched, since there is no character to adjust.
            if(ch.length == 0) return ch;
            // The single character gets XORed with 33 here and then again with the position 0 key
            // in decodeString, so a one-character literal must be encoded with both steps.
            ch[0] ^= 33;
            return ch;
        } else {
            // Multi-character input goes to decodeString unchanged and is decoded by the position
            // key alone.
            return ch;
        }
    }

    /**
     * These values are compile-time constants, so code in other classes that reads them gets them
     * inlined and must be recompiled if one changes.
     */
    public static final int intConstant1 = 0;
    public static final int intConstant2 = 1;
    /**
     * Values 1 through 32 here each have exactly one distinct bit set, so OR-ing any of them
     * together keeps each bit recoverable with AND.
     */
    public static final int intConstant3 = 2;
    public static final int intConstant4 = 4;
    public static final int intConstant5 = 8;
    public static final int intConstant6 = 16;
    public static final int intConstant7 = 32;
    public static final int intConstant8 = 0;
    public static final int intConstant9 = 1;
    public static final int intConstant10 = 2;
    /**
     * Several values repeat among these fields, so code that compares against them cannot tell
     * equal-valued fields apart.
     */
    public static final int intConstant11 = -1;
    public static final int intConstant12 = 1;
    public static final int intConstant13 = 2;
    public static final int intConstant14 = 4;
    public static final int intConstant15 = -2;
    /**
     * Unlike the int fields, these are not compile-time constants because they come from method
     * calls, so other classes read the current field value at run time rather than an inlined
     * copy.
     */
    public static final String constant1 = decodeString(decodeChars(""));
    public static final String constant2 = decodeString(decodeChars(""));
    public static final String constant3 = decodeString(decodeChars(""));
    public static final String constant4 = decodeString(decodeChars(""));
    public static final String constant5 = decodeString(decodeChars(""));
    public static final String constant6 = decodeString(decodeChars(""));
    public static final String constant7 = decodeString(decodeChars(""));
    public static final String constant8 = decodeString(decodeChars(""));
    public static final String constant9 = decodeString(decodeChars(""));
    public static final String constant10 = decodeString(decodeChars(""));
    public static final String constant11 = decodeString(decodeChars(""));
    public static final String constant12 = decodeString(decodeChars(""));
    public static final String constant13 = decodeString(decodeChars(""));
    public static final String constant14 = decodeString(decodeChars(""));
    public static final String constant15 = decodeString(decodeChars(""));
    public static final String constant16 = decodeString(decodeChars(""));
    public static final String constant17 = decodeString(decodeChars(""));
    public static final String constant18 = decodeString(decodeChars(""));
    public static final String constant19 = decodeString(decodeChars(""));
    public static final String constant20 = decodeString(decodeChars(""));
    public static final String constant21 = decodeString(decodeChars(""));
    public static final String constant22 = decodeString(decodeChars(""));
    public static final String constant23 = decodeString(decodeChars(""));
    public static final String constant24 = decodeString(decodeChars(""));
    public static final String constant25 = decodeString(decodeChars(""));
    public static final String constant26 = decodeString(decodeChars(""));
    public static final String constant27 = decodeString(decodeChars(""));
    public static final String constant28 = decodeString(decodeChars(""));
    public static final String constant29 = decodeString(decodeChars(""));
    public static final String constant30 = decodeString(decodeChars(""));
    public static final String constant31 = decodeString(decodeChars(""));
    public static final String constant32 = decodeString(decodeChars(""));
    public static final String constant33 = decodeString(decodeChars(""));
    public static final String constant34 = decodeString(decodeChars(""));
    public static final String constant35 = decodeString(decodeChars(""));
    public static final String constant36 = decodeString(decodeChars(""));
    public static final String constant37 = decodeString(decodeChars(""));
    public static final String constant38 = decodeString(decodeChars(""));
    public static final String constant39 = decodeString(decodeChars(""));
    public static final String constant40 = decodeString(decodeChars(""));
    public static final String constant41 = decodeString(decodeChars(""));
    public static final String constant42 = decodeString(decodeChars(""));
    public static final String constant43 = decodeString(decodeChars(""));
    public static final String constant44 = decodeString(decodeChars(""));
    public static final String constant45 = decodeString(decodeChars(""));
    public static final String constant46 = decodeString(decodeChars(""));
    public static final String constant47 = decodeString(decodeChars(""));
    public static final String constant48 = decodeString(decodeChars(""));
    public static final String constant49 = decodeString(decodeChars(""));
    public static final String constant50 = decodeString(decodeChars(""));
    public static final String constant51 = decodeString(decodeChars(""));
    public static final String constant52 = decodeString(decodeChars(""));
    public static final String constant53 = decodeString(decodeChars(""));
    public static final String constant54 = decodeString(decodeChars(""));
    public static final String constant55 = decodeString(decodeChars(""));
    public static final String constant56 = decodeString(decodeChars(""));
    public static final String constant57 = decodeString(decodeChars(""));
    public static final String constant58 = decodeString(decodeChars(""));
    public static final String constant59 = decodeString(decodeChars(""));
    public static final String constant60 = decodeString(decodeChars(""));
    public static final String constant61 = decodeString(decodeChars(""));
    public static final String constant62 = decodeString(decodeChars(""));
    public static final String constant63 = decodeString(decodeChars(""));
    public static final String constant64 = decodeString(decodeChars(""));
    public static final String constant65 = decodeString(decodeChars(""));
    public static final String constant66 = decodeString(decodeChars(""));
    public static final String constant67 = decodeString(decodeChars(""));
    public static final String constant68 = decodeString(decodeChars(""));
    public static final String constant69 = decodeString(decodeChars(""));
    public static final String constant70 = decodeString(decodeChars(""));
    public static final String constant71 = decodeString(decodeChars(""));
    public static final String constant72 = decodeString(decodeChars(""));
    public static final String constant73 = decodeString(decodeChars(""));
    public static final String constant74 = decodeString(decodeChars(""));
    public static final String constant75 = decodeString(decodeChars(""));
    public static final String constant76 = decodeString(decodeChars(""));
    public static final String constant77 = decodeString(decodeChars(""));
    public static final String constant78 = decodeString(decodeChars(""));
    public static final String constant79 = decodeString(decodeChars(""));
    public static final String constant80 = decodeString(decodeChars(""));
    public static final String constant81 = decodeString(decodeChars(""));
    public static final String constant82 = decodeString(decodeChars(""));
    public static final String constant83 = decodeString(decodeChars(""));
    public static final String constant84 = decodeString(decodeChars(""));
    public static final String constant85 = decodeString(decodeChars(""));
    public static final String constant86 = decodeString(decodeChars(""));
    public static final String constant87 = decodeString(decodeChars(""));
    public static final String constant88 = decodeString(decodeChars(""));
    public static final String constant89 = decodeString(decodeChars(""));
    public static final String constant90 = decodeString(decodeChars(""));
    public static final String constant91 = decodeString(decodeChars(""));
    public static final String constant92 = decodeString(decodeChars(""));
    public static final String constant93 = decodeString(decodeChars(""));
    public static final String constant94 = decodeString(decodeChars(""));
    public static final String constant95 = decodeString(decodeChars(""));
    public static final String constant96 = decodeString(decodeChars(""));
    public static final String constant97 = decodeString(decodeChars(""));
    public static final String constant98 = decodeString(decodeChars(""));
    public static final String constant99 = decodeString(decodeChars(""));
    public static final String constant100 = decodeString(decodeChars(""));
    public static final String constant101 = decodeString(decodeChars(""));
    public static final String constant102 = decodeString(decodeChars(""));
    public static final String constant103 = decodeString(decodeChars(""));
    public static final String constant104 = decodeString(decodeChars(""));
    public static final String constant105 = decodeString(decodeChars(""));
    public static final String constant106 = decodeString(decodeChars(""));
    public static final String constant107 = decodeString(decodeChars(""));
    public static final String constant108 = decodeString(decodeChars(""));
    public static final String constant109 = decodeString(decodeChars(""));
    public static final String constant110 = decodeString(decodeChars(""));
    public static final String constant111 = decodeString(decodeChars(""));
    public static final String constant112 = decodeString(decodeChars(""));
    public static final String constant113 = decodeString(decodeChars(""));
    public static final String constant114 = decodeString(decodeChars(""));
    public static final String constant115 = decodeString(decodeChars(""));
    public static final String constant116 = decodeString(decodeChars(""));
    public static final String constant117 = decodeString(decodeChars(""));
    public static final String constant118 = decodeString(decodeChars(""));
    public static final String constant119 = decodeString(decodeChars(""));
    public static final String constant120 = decodeString(decodeChars(""));
    public static final String constant121 = decodeString(decodeChars(""));
    public static final String constant122 = decodeString(decodeChars(""));
    public static final String constant123 = decodeString(decodeChars(""));
    public static final String constant124 = decodeString(decodeChars(""));
    public static final String constant125 = decodeString(decodeChars(""));
    public static final String constant126 = decodeString(decodeChars(""));
    public static final String constant127 = decodeString(decodeChars(""));
}
