package unnamed;

/**
 * A range of values.
 */
public interface Interval
{
	/**
	 * @return true if the given value lies in this range
	 */
	public boolean contains(Value value);
}
