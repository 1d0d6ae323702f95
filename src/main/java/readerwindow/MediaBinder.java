package readerwindow;

/**
 * A reader screen that counts the pages read and knows how many pages the free trial allows.
 */
public interface MediaBinder {

    /** Pages read so far in this document. */
    int getReadPageCount();

    /** Pages the trial allows; 0 means no limit. */
    int getTrialPageLimit();
}
