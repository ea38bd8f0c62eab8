package unnamed;

/**
 * Visits the values of an element.
 */
public interface ElementVisitor
{
	/**
	 * @return the visitor's result for the given value
	 */
	public boolean visit(GenericValue value);
}
