package adapter;

/**
 * The page adapter of the reader screen, paged (BookViewAdapter) or scrolling
 * (RecyclerViewPageAdapter). Folding applies to the scrolling layout only.
 */
public interface ReaderPageAdapter {

    /** The first fold state of the pages; only the first call counts. */
    void setFoldedStatus(boolean status);

    /** Sets how many pages the core has laid out and rebuilds the pages. */
    void autoSetPageCount(int count);

    /** Footer and recommendation items shown after the pages. */
    void setExtraCounts(int footer, int recommend);

    /** Rebinds every page. */
    void notifyDataChanged();

    /** Unfolds the folded pages; from names what asked for it. */
    void onClickExpand(String from);
}
