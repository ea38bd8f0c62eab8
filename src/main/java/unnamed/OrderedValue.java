package unnamed;

/**
 * A value that can be compared to another ordered value.
 */
public interface OrderedValue extends Value
{
	public abstract boolean lessThan(OrderedValue orderedValue);
}
