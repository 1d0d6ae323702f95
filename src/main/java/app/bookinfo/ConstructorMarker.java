package app.bookinfo;

/** Parameter type that marks the constructor used by the instance holder. */
public final class ConstructorMarker {
}
