package unnamed;

/**
 * Non-compound value class that wraps content according to various rules.
 */
public class GenericValue extends AbstractElement implements Value
{
	public Object value;

	public String label;

	public GenericValue(Object o, String s)
	{
		this.value = o;
		this.label = s;
	}

	/**
	 * @param o any object. Used by subclasses.
	 */
	public GenericValue(Object o)
	{
		super();
		this.value = o;
	}

	/**
	 * Constructs a GenericValue with a 'null' value.
	 */
	public GenericValue()
	{
		this.value = null;
	}

	/**
	 * @return a string representation, doesn't cache.
	 */
	public String asString()
	{
		return String.valueOf(getValue());
	}


	/**
	 * @return true if the wrapped values are equivalent according to their equals.
	 * @see unnamed.GenericValue#getValue
	 */
	public boolean equals(Object o)
	{
		try
		{
			if (o instanceof Interval)
				return ((Interval) o).contains(this);

			if (!(o instanceof Value))
				return false;
			if ((value instanceof String)
					&& (((Value) o).getValue() instanceof String))
			{
				String s = (String) ((Value) o).getValue();
				return ((String) value).trim().equalsIgnoreCase(s.trim());
			}
			if (value == null)
				return ((Value) o).getValue() == null;
			return value.equals(((Value) o).getValue());
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/**
	 * @return contained object
	 */
	public Object getValue()
	{
		return value;
	}

	public void setValue(Object o)
	{
		value = o;
	}

	/**
	 * @return true if the given element matches this value.
	 */
	public boolean matchesElement(Element element)
	{
		return element.matchesValue(this);
	}

	/**
	 * @return true if this matches the given Value. This is not symmetrical to equals.
	 */
	public boolean matchesValue(Value gv)
	{
		if (gv instanceof Interval)
		{
			return equals(gv) || ((Interval) gv).contains(this);
		}
		return equals(gv);
	}

	public boolean accept(ElementVisitor f)
	{
		return f.visit(this);
	}

	public String toString()
	{
		try
		{
			if (label != null)
				return label;
			else
				return super.toString();
		}
		catch (Exception e)
		{
			return messages + e;
		}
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
					key = 83;
					break;
				case 1:
					key = 85;
					break;
				case 2:
					key = 64;
					break;
				case 3:
					key = 111;
					break;
				default:
					key = 75;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
