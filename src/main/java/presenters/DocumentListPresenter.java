package presenters;

import android.os.Handler;
import android.os.Looper;

import com.baidu.chengpian.uniformbusinesscomponent.model.CollectDataEntity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;

import contract.DocumentReaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one document list page by page for a DocumentReaderView. Pages add to the list loaded so
 * far, and the view always gets the whole list; a short page ends load-more.
 */
public abstract class DocumentListPresenter {

    public static final int PAGE_SIZE = 20;

    public DocumentReaderView view;
    public final List<WenkuBookItem> items = new ArrayList<>();
    /** The last page asked for; 0 is the first. */
    public int page;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DocumentListPresenter(DocumentReaderView view) {
        this.view = view;
    }

    /** Loads page number page (0 starts the list over). */
    public void loadData(int page) {
        this.page = page;
        if (page == 0) {
            items.clear();
        }
        requestPage(page);
    }

    public void loadMore() {
        loadData(page + 1);
    }

    public void refresh() {
        loadData(0);
    }

    /** The view is gone; later answers are dropped. */
    public void release() {
        view = null;
    }

    /** Asks the source for one page; the answer comes back through onPageLoaded or onPageFailed. */
    protected abstract void requestPage(int page);

    protected void onPageLoaded(int page, List<WenkuBookItem> pageItems) {
        mainHandler.post(() -> {
            if (view == null || page != this.page) {
                return;
            }
            if (pageItems != null) {
                items.addAll(pageItems);
            }
            view.onDocDataReturn(new ArrayList<>(items));
            view.setLoadMoreEnabled(pageItems != null && pageItems.size() >= PAGE_SIZE);
        });
    }

    /** A failed page shows what was loaded so far, or the sign-in panel when needsLogin. */
    protected void onPageFailed(boolean needsLogin) {
        mainHandler.post(() -> {
            if (view == null) {
                return;
            }
            if (needsLogin) {
                view.showLoginView();
            } else {
                view.onDocDataReturn(new ArrayList<>(items));
                view.setLoadMoreEnabled(false);
            }
        });
    }

    /** The entries of an answer: a list, or the server's document list page. */
    protected static List<?> entriesOf(Object result) {
        if (result instanceof CollectDataEntity) {
            CollectDataEntity entity = (CollectDataEntity) result;
            return entity.mData != null ? entity.mData.mList : null;
        }
        return result instanceof List ? (List<?>) result : null;
    }

    /** Slices page number page out of a list held whole. */
    protected static <T> List<T> pageOf(List<T> all, int page) {
        int from = Math.min(all.size(), page * PAGE_SIZE);
        int to = Math.min(all.size(), from + PAGE_SIZE);
        return new ArrayList<>(all.subList(from, to));
    }
}
