package book;

import android.app.Activity;

import com.baidu.bdlayout.scroll.entity.DocInfoEntity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The book that the reader has open, the list of documents that the reader pages through (the
 * previous and next document), and where the floating guide of the reader stands.
 */
public class BookManager {

    private static volatile BookManager instance;

    public int index;
    public boolean similarDocTipShown;

    private WenkuBook currentBook;
    private final List<DocInfoEntity> docList = new ArrayList<>();
    private int similarDocCount;
    private float guideX;
    private float guideY;
    private boolean guideCollapsed;
    private WeakReference<Activity> readerActivity;

    public static BookManager getInstance() {
        if (instance == null) {
            synchronized (BookManager.class) {
                if (instance == null) {
                    instance = new BookManager();
                }
            }
        }
        return instance;
    }

    public WenkuBook getCurrentBook() {
        return currentBook;
    }

    public void setCurrentBook(WenkuBook book) {
        this.currentBook = book;
    }

    /** Sets the documents the reader pages through and the index of the one that is open. */
    public void setDocList(List<DocInfoEntity> docs, int index) {
        docList.clear();
        if (docs != null) {
            docList.addAll(docs);
        }
        this.index = index;
        this.similarDocCount = docList.size();
    }

    /** The reader screen that shows the current book. */
    public void attach(Activity activity) {
        this.readerActivity = new WeakReference<>(activity);
    }

    public Activity getReaderActivity() {
        return readerActivity != null ? readerActivity.get() : null;
    }

    /** Forgets the reader screen when it closes; the book list stays for the next one. */
    public void onReaderClosed() {
        readerActivity = null;
        guideCollapsed = false;
    }

    public boolean hasNextDoc() {
        return index + 1 < docList.size();
    }

    public boolean hasPreviousDocument() {
        return index > 0 && index - 1 < docList.size();
    }

    public DocInfoEntity getNextDocInfo() {
        return hasNextDoc() ? docList.get(index + 1) : null;
    }

    public DocInfoEntity getPrevDocInfo() {
        return hasPreviousDocument() ? docList.get(index - 1) : null;
    }

    public DocInfoEntity getNextBookData() {
        return getNextDocInfo();
    }

    public int getSimilarDocCount() {
        return similarDocCount;
    }

    public float getGuideX() {
        return guideX;
    }

    public void setGuideX(float x) {
        this.guideX = x;
    }

    public float getGuideY() {
        return guideY;
    }

    public void setGuideY(float y) {
        this.guideY = y;
    }

    public boolean isGuideCollapsed() {
        return guideCollapsed;
    }

    public void setGuideCollapsed(boolean collapsed) {
        this.guideCollapsed = collapsed;
    }
}
