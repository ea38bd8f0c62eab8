package unnamed;

/**
 * Value holding an integer, kept both as text and as a Long.
 */
public class IntegerValue extends GenericValue implements OrderedValue
{

	public String text;
	public Long number;
	public DecimalValue decimal;
	public VersionValue version;

	/**
	 * @param s any integer as a String value.
	 */
	public IntegerValue(String s)
	{
		this.text = s;
		this.number = Long.decode(s); //warning what if s isn't an integer? Might throw NumberFormatException
	}

	/**
	 * @param l any integer
	 */
	public IntegerValue(Long l)
	{
		this.text = l.toString();
		this.number = l;
	}

	public String getText()
	{
		return text;
	}

	public Long getNumber()
	{
		return number;
	}

	public Object getValue()
	{
		return text;
	}

	/**
	 * @param o usual parameter to equals
	 * @return true iff o != null and o is integer equivalent to me.
	 */
	public boolean equals(Object o)
	{
		try
		{
			if (!(o instanceof Element))
				return false;

			if (o instanceof DecimalValue)
			{
				DecimalValue otherDecimal = (DecimalValue) o;
				return compareToDecimal(otherDecimal) == 0;
			}
			if (o instanceof VersionValue)
			{
				VersionValue otherVersion = (VersionValue) o;
				return compareToVersion(otherVersion) == 0;
			}
			if (!(o instanceof IntegerValue))
				return ((Element) o).equals(this);

			IntegerValue otherInteger = (IntegerValue) o;
			return compareToInteger(otherInteger) == 0;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/**
	 * Compare the integer to another, returns 0 if it's the same.
	 *
	 * @param other other integer
	 * @return One of {-1, 0, 1 }
	 */
	public int compareToInteger(IntegerValue other)
	{
		String otherText = other.getText();
		Long otherNumber = other.getNumber();
		if (text.equalsIgnoreCase(otherText) || number.equals(otherNumber))
			return 0;
		return number.compareTo(otherNumber);
	}

	/**
	 * First convert the integer to a decimal. Then do comparisons
	 *
	 * @param other other decimal
	 * @return One of {-1, 0, 1 }
	 */
	public int compareToDecimal(DecimalValue other)
	{
		if (decimal == null)
			decimal = new DecimalValue(number.longValue());
		if (decimal.lessThan(other))
			return -1;
		if (decimal.equals(other))
			return 0;
		return 1;
	}

	/**
	 * First convert the integer to a version. Then do comparisons
	 *
	 * @param other other version
	 * @return One of {-1, 0, 1 }
	 */
	public int compareToVersion(VersionValue other)
	{
		if (version == null)
			version = new VersionValue(new DecimalValue(number.longValue()));
		if (version.lessThan(other))
			return -1;
		if (version.equals(other))
			return 0;
		return 1;
	}

	/**
	 * @param other another ordered value.
	 * @return true iff this is less than other, where other
	 * is either a version, a Decimal or an integer.
	 */
	public boolean lessThan(OrderedValue other)
	{
		if (!(
				(other instanceof VersionValue)
						|| (other instanceof DecimalValue)
						|| (other instanceof IntegerValue)
		))
			throw new IllegalArgumentException((messages));

		if (other instanceof VersionValue)
			return (compareToVersion((VersionValue) other) < 0);
		if (other instanceof DecimalValue)
			return (compareToDecimal((DecimalValue) other) < 0);
		if (other instanceof IntegerValue)
			return (compareToInteger((IntegerValue) other) < 0);

		return false;
	}

	private static String messages = decode("");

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
					key = 25;
					break;
				case 1:
					key = 118;
					break;
				case 2:
					key = 12;
					break;
				case 3:
					key = 32;
					break;
				default:
					key = 59;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
