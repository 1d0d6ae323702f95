package model;

/**
 * The data of the open reading session that the layout views ask about positions. The holder of
 * the open book keeps it when the reader core supports position queries.
 */
public interface ReaderSessionData {

    /**
     * The vertical offset in pixels, within the laid-out content, of the point (x, y) of the
     * article index; extent is the height of the visible area.
     */
    int computeOffset(int x, int y, int index, int endX, int endY, int extent, boolean exact);

    /** The data of the book this session reads. */
    Object getBookData();
}
