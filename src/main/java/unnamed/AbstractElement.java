package unnamed;

/**
 * The root of the class hierarchy that can contain values and matches for them.
 */
public abstract class AbstractElement implements Element
{

	public AbstractElement()
	{
		super();
	}

	/**
	 * @return true only if o is an Element and identical to this one.
	 */
	public boolean equals(Object o)
	{
		try
		{
			if (!(o instanceof Element))
				return false;

			return super.equals(o);
		}
		catch (Exception e)
		{
			return false;
		}
	}

	public abstract boolean matchesElement(Element element);

	/**
	 * @return true if this matches the given Value.
	 */
	public abstract boolean matchesValue(Value gv);

	/**
	 * All direct descendants must implement this.
	 *
	 * @param visitor this object may be passed to the accept methods on any contained objects
	 * @return the visitor's result
	 */
	public abstract boolean accept(ElementVisitor visitor);

	public boolean isEmpty()
	{
		return false;
	}

	public boolean isOpen()
	{
		return false;
	}

	public String toString()
	{
		try
		{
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
					key = 56;
					break;
				case 2:
					key = 53;
					break;
				case 3:
					key = 11;
					break;
				default:
					key = 33;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
