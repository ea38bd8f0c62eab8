/*
 * Checks how the value types compare. IntegerValue, DecimalValue and VersionValue are equal by
 * number and ordered by number across types. GenericValue matches text regardless of case and
 * surrounding blanks, and hands matching against an Interval to the interval. Two nested helpers
 * supply an interval that records what it was asked and an ordered value of a kind the others do
 * not know.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * Values compare, order and match across their types.
 */
public class ValuesTest {
    @Test
    public void numbersAreEqualAcrossTypes() {
        assertTrue(new IntegerValue("10").equals(new DecimalValue(10)));
        // The 0x prefix is read as hexadecimal: 0x10 is 16.
        assertTrue(new IntegerValue("0x10").equals(new IntegerValue("16")));
        assertTrue(new DecimalValue(3).equals(new IntegerValue("3")));
        assertTrue(new IntegerValue("7").equals(new VersionValue("7")));
        // 7 and 7.5 differ, and a plain String is never equal to a value.
        assertFalse(new IntegerValue("7").equals(new DecimalValue(7.5)));
        assertFalse(new IntegerValue("7").equals("7"));
        // A decimal built from the double 0.1 equals one parsed from "0.1" and prints as "0.1",
        // not as the binary expansion of the double.
        assertTrue(new DecimalValue(0.1).equals(new DecimalValue("0.1")));
        assertEquals("0.1", new DecimalValue(0.1).toString());
    }

    @Test
    public void numbersAreOrderedAcrossTypes() {
        // Order is numeric, not textual: 3 comes before 10, although "3" sorts after "10" as text.
        assertTrue(new IntegerValue("3").lessThan(new IntegerValue("10")));
        assertFalse(new IntegerValue("10").lessThan(new IntegerValue("3")));
        assertTrue(new IntegerValue("3").lessThan(new DecimalValue(3.5)));
        assertTrue(new DecimalValue(2.5).lessThan(new DecimalValue(3)));
        assertTrue(new DecimalValue(2).lessThan(new IntegerValue("3")));
        // Versions also compare by number, so 9 comes before 10.
        assertTrue(new VersionValue("9").lessThan(new VersionValue("10")));
        assertTrue(new VersionValue("4").lessThan(new IntegerValue("5")));
        assertTrue(new DecimalValue(2.0).lessThan(new IntegerValue("3")));
        assertTrue(new VersionValue("").lessThan(new VersionValue("3")));
    }

    @Test
    public void versionCompareOrdersNumerically() {
        VersionValue nine = new VersionValue("9");
        VersionValue ten = new VersionValue("10");
        // compare answers -1, 1 or 0, and parse("10") compares equal to a VersionValue built from
        // "10".
        assertEquals(-1, nine.compare(nine, ten));
        assertEquals(1, nine.compare(ten, nine));
        assertEquals(0, nine.compare(ten, VersionValue.parse("10")));
    }

    @Test
    public void orderingAgainstAnotherKindOfValueIsRefused() {
        OrderedValue other = new OrderedValueStub();
        try {
            // lessThan refuses an ordered value of unknown kind with IllegalArgumentException
            // instead of guessing an order.
            new IntegerValue("1").lessThan(other);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            // "1a" is not a numeric version, so parse rejects it.
            VersionValue.parse("1a");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void textMatchesIgnoringCaseAndSurroundingBlanks() {
        // Surrounding blanks are trimmed and case is ignored, but "Hello" and "Help" still differ.
        assertTrue(new GenericValue("  Hello ").equals(new GenericValue("hello")));
        assertFalse(new GenericValue("Hello").equals(new GenericValue("Help")));
        assertTrue(new GenericValue(new Integer(4)).matchesElement(new GenericValue(new Integer(4))));
        // A GenericValue made with no argument prints as "null".
        assertEquals("null", new GenericValue().asString());
    }

    @Test
    public void matchingAnIntervalAsksTheInterval() {
        Range range = new Range(1, 5);
        GenericValue three = new GenericValue(new Integer(3));
        // Matching is decided by the interval's contains, which receives this very value, as
        // assertSame checks below.
        assertTrue(three.matchesValue(range));
        assertSame(three, range.asked);
        assertFalse(new GenericValue(new Integer(9)).matchesValue(range));
        // equals against an interval also goes by containment: 2 lies within 1 to 5.
        assertTrue(new GenericValue(new Integer(2)).equals(range));
    }

    @Test
    public void acceptHandsTheValueToTheVisitor() {
        final GenericValue seen[] = new GenericValue[1];
        GenericValue value = new GenericValue("x");
        boolean result = value.accept(new ElementVisitor() {
            public boolean visit(GenericValue v) {
                seen[0] = v;
                return true;
            }
        });
        assertTrue(result);
        assertSame(value, seen[0]);
    }

    /** An interval of integers that is also a value. */
    static class Range extends GenericValue implements Interval {
        /**
         * Both bounds are inclusive.
         */
        int low, high;
        /**
         * The last value passed to contains, kept so the test can check which object was asked.
         */
        Value asked;

        Range(int low, int high) {
            this.low = low;
            this.high = high;
        }

        public boolean contains(Value value) {
            asked = value;
            // Assumes the value holds an Integer; any other content fails with ClassCastException.
            int n = ((Integer) value.getValue()).intValue();
            return low <= n && n <= high;
        }
    }

    /** An ordered value of no known kind. */
    static class OrderedValueStub extends GenericValue implements OrderedValue {
        public boolean lessThan(OrderedValue other) {
            // Always false; the test needs only that its kind is unknown to IntegerValue.
            return false;
        }
    }
}
