package unnamed;

/**
 * An element that wraps a single value object.
 */
public interface Value extends Element
{
	/**
	 * @return the value of this element.
	 */
	public Object getValue();

	public boolean matchesElement(Element element);

	public boolean matchesValue(Value gv);

	/**
	 * @see unnamed.GenericValue#accept
	 */
	public boolean accept(ElementVisitor visitor);
}
