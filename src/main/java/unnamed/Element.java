package unnamed;

import java.io.Serializable;

/**
 * Base type of the element matching strategy.
 * <p/>
 * <p>Implementing classes override equals().
 */
public interface Element extends Serializable
{
	/**
	 * @param v
	 * @return true if v matches the value or range of values represented by this Element.
	 */
	public boolean matchesValue(Value v);

	/**
	 * @param visitor this object may be passed to the accept methods on any contained objects
	 * @return the visitor's result
	 */
	public abstract boolean accept(ElementVisitor visitor);

	/**
	 * @return True if this has no value or reflects an empty value.
	 */
	public boolean isEmpty();

	/**
	 * @return true if this is undefined.
	 */
	public boolean isOpen();

	/**
	 * @param o comparison object
	 * @return true if o has all the properties of this Element
	 */
	public boolean equals(Object o);

	/**
	 * @param element comparison object
	 * @return true iff the given element matches this one
	 */
	public boolean matchesElement(Element element);

	/**
	 * @return the Object contained in this element, it's value.
	 */
	public abstract Object getValue();

}
