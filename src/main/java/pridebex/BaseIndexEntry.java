package pridebex;

/**
 * An entry of a binary table's index, holding one numeric value.
 */
public abstract class BaseIndexEntry {
	public long value;
}
