package findstate;

/**
 * State of the find-doc page shared across its instances.
 */
public class FindDocState {
    /** Set once the page has looked up its current tab fragment. */
    public static boolean fragmentRequested;
}
