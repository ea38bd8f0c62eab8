package unnamed;

import java.util.Comparator;
import java.util.StringTokenizer;

/**
 * Value whose content is treated as dot-separated chunks of digits.
 * <p/>
 * Examples are Java-style versions such as '1.0.0' or '1.2.3'.
 */
public class VersionValue extends GenericValue implements OrderedValue, Comparator {
    public String text;

    public VersionValue(String s) {
        text = s;
    }

    public int compare(Object o, Object o1) {
        VersionValue first = (VersionValue) o;
        VersionValue second = (VersionValue) o1;
        if (first.equals(second))
            return 0;
        if (first.lessThan(second))
            return -1;

        return 1;
    }

    public VersionValue(DecimalValue decimal) {
        text = decimal.getNumber().toString();
    }

    /**
     * Creates a versionvalue, throwing an Exception if it fails
     */
    public static VersionValue parse(String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c == '.'
                    || c == '0'
                    || c == '1'
                    || c == '2'
                    || c == '3'
                    || c == '4'
                    || c == '5'
                    || c == '6'
                    || c == '7'
                    || c == '8'
                    || c == '9'
            )
                    )
                continue;
            else
                throw new IllegalArgumentException(messages[1] + s);
        }
        return new VersionValue(s);
    }

    public String getText() {
        return (String) getValue();
    }

    public Object getValue() {
        return text;
    }

    public String toString() {
        return getText();
    }

    public VersionValue firstSegment() {
        StringTokenizer st = new StringTokenizer(getText(), "");
        return new VersionValue(st.nextToken());
    }

    /**
     * @param o usual parameter to equals
     * @return true iff o != null and o is version equivalent to me.
     */
    public boolean equals(Object o) {
        try {
            if (!(o instanceof Element))
                return false;

            if (o instanceof DecimalValue) {
                DecimalValue decimal = (DecimalValue) o;
                return compareToDecimal(decimal) == 0;
            }
            if (o instanceof VersionValue) {
                VersionValue version = (VersionValue) o;
                return compareToVersion(version) == 0;
            }

            // not me
            return (((Element) o).equals(this));

        }
        catch (Exception e) {
            return false;
        }
    }

    /**
     * Partial ordering test: true iff this is less than other, where other
     * is either another VersionValue or a Decimal or an integer.
     *
     * @param other another ordered value.
     */
    public boolean lessThan(OrderedValue other) {
        if ((other instanceof VersionValue) || (other instanceof DecimalValue) || (other instanceof IntegerValue)) {
            if (other instanceof VersionValue) {
                return (compareToVersion((VersionValue) other) < 0);
            }
            if (other instanceof DecimalValue) {
                return (compareToDecimal((DecimalValue) other) < 0);
            }
            if (other instanceof IntegerValue) {
                return (compareToInteger((IntegerValue) other) < 0);
            }
        }
        throw new IllegalArgumentException(messages[0] + other.toString());
    }

    /**
     * First convert this version to an integer. Then do comparisons
     *
     * @param other other integer
     * @return 0 if equal, -1, or 1, as in lessThan.
     */
    public int compareToInteger(IntegerValue other) {
        IntegerValue own = new IntegerValue(Long.valueOf(text));
        return own.compareToInteger(other);
    }

    /**
     * First convert the decimal number to a version. Then do comparisons
     *
     * @param other other decimal
     * @return 0 if equal, -1, or 1, as in lessThan.
     */
    public int compareToDecimal(DecimalValue other) {
        VersionValue converted = new VersionValue(other);
        return compareToVersion(converted);
    }


    /**
     * compare the two, in order, with like-number segments treated as numbers, and returning
     * the result of a comparison, just like string compare.
     *
     * @param other other version
     * @return 0 if equal, -1, or 1, as in compareTokens
     */
    public int compareToVersion(VersionValue other) {
        StringTokenizer st1 = new StringTokenizer(getText(), "");
        StringTokenizer st2 = new StringTokenizer(other.getText(), "");
        if (st1.countTokens() >= st2.countTokens())
            return compareTokens(st1, st2);
        else
            return compareTokens(st2, st1) * -1;
    }

    /**
     * compare the two token streams, in order, with like-number segments treated as numbers
     * (a missing segment as zero),
     * and returning the result of a comparison, just like string compare.
     *
     * @param st1 one list of numbers
     * @param st2 another list of numbers
     * @return One of {-1, 0, 1 }
     */
    public int compareTokens(StringTokenizer st1, StringTokenizer st2) {
        while (st1.hasMoreTokens()) {
            String s1 = st1.nextToken();
            String s2;
            if (st2.hasMoreTokens())
                s2 = st2.nextToken();
            else
                s2 = "";

            if (!s1.equalsIgnoreCase(s2)) {
                Long ll1 = new Long(s1);
                Long ll2 = (s2.length() == 0) ? new Long(0) : new Long(s2);
                return ll1.compareTo(ll2);
            }
        }
        return 0;
    }

    private static String[] messages = {
            decode(""),
            decode("")
    };

    /**
     * Restores an encoded message by XOR-ing each character with a rotating key.
     */
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 110;
                    break;
                case 1:
                    key = 112;
                    break;
                case 2:
                    key = 35;
                    break;
                case 3:
                    key = 46;
                    break;
                default:
                    key = 124;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
