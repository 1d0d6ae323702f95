package pridebex;

/**
 * A fixed-size record of a binary table, holding up to four numeric fields.
 */
public abstract class BaseRecord {
	public long first;
	public long second;
	public long third;
	public long fourth;
}
