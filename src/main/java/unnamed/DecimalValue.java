package unnamed;

import java.math.BigDecimal;

/**
 * Value holding a decimal number.
 */
public class DecimalValue extends GenericValue implements OrderedValue
{
	public BigDecimal number;
	public String label;

	public VersionValue version;
	public IntegerValue integer;

	private static String messages = decode("");

	/**
	 * @param i any integer
	 */
	public DecimalValue(int i)
	{
		number = new BigDecimal(i);
	}

	/**
	 * @param i any integer
	 */
	public DecimalValue(long i)
	{
		number = BigDecimal.valueOf(i);
	}

	/**
	 * @param d  any decimal
	 * @param ds label to use
	 */
	public DecimalValue(double d, String ds)
	{
		this(d);
		this.label = ds;
	}

	/**
	 * @param d any decimal
	 */
	public DecimalValue(double d)
	{
		// a whole number stays exact; a fraction keeps its shortest decimal form
		number = (d == Math.rint(d)) ? new BigDecimal(d) : BigDecimal.valueOf(d);
	}

	/**
	 * @param s any decimal format String, e.g. 3.1415
	 */
	public DecimalValue(String s)
	{
		this.number = new BigDecimal(s);
	}

	public String toString()
	{
		if (label != null)
			return label;
		return number.toString();
	}

	public BigDecimal getNumber()
	{
		return number;
	}

	public Object getValue()
	{
		return number;
	}

	/**
	 * @param other another ordered value.
	 * @return true iff this is less than other, where other
	 * is either a Decimal or a version (or an integer).
	 */
	public boolean lessThan(OrderedValue other)
	{
		if (!((other instanceof DecimalValue) ||
				(other instanceof VersionValue)
				|| (other instanceof IntegerValue)
		))
		{
			throw new IllegalArgumentException((messages));
		}
		if (other instanceof VersionValue)
			return (compareToVersion((VersionValue) other) < 0);
		if (other instanceof IntegerValue)
			return (compareToInteger((IntegerValue) other) < 0);
		if (other instanceof DecimalValue)
			return (compareToDecimal((DecimalValue) other) < 0);

		return false;
	}

	/**
	 * return 1 if this decimal is greater than the given
	 *
	 * @param other other decimal
	 * @return One of {-1, 0, 1 }
	 */
	public int compareToDecimal(DecimalValue other)
	{
		BigDecimal bd1 = other.getNumber();
		return number.compareTo(bd1);
	}

	/**
	 * First convert this to an integer. Then do comparisons
	 *
	 * @param other other integer
	 * @return One of {-1, 0, 1 }
	 */
	public int compareToInteger(IntegerValue other)
	{
		if (integer == null)
			integer = new IntegerValue(number.toString());
		return (integer.compareToInteger(other));
	}

	/**
	 * First cast this to a version. Then do comparisons
	 *
	 * @param other other version
	 * @return One of {-1, 0, 1 }
	 */
	public int compareToVersion(VersionValue other)
	{
		if (version == null)
			version = new VersionValue(this);
		return (version.compareToVersion(other));
	}

	public boolean equals(Object o)
	{
		try
		{
			if (!(o instanceof Element))
				return false;
			if (!(o instanceof DecimalValue))
				return ((Element) o).equals(this);

			DecimalValue decimal = (DecimalValue) o;
			return (decimal.getNumber().compareTo(getNumber()) == 0);
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/**
	 * Restores an encoded message by XOR-ing each character with a rotating key.
	 */
	private static String decode(String s)
	{
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 114;
					break;
				case 1:
					key = 70;
					break;
				case 2:
					key = 47;
					break;
				case 3:
					key = 125;
					break;
				default:
					key = 45;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
