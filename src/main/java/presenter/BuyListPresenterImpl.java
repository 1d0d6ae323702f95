package presenter;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.chengpian.mydocument.online.presenter.CoursePresenter;
import com.baidu.chengpian.mydocument.online.presenter.CourseView;
import com.baidu.chengpian.uniformcomponent.model.bean.CorpusHistoryEntity;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.model.bean.CourseListEntity;

import java.util.ArrayList;
import java.util.List;

import services.ServiceLocator;

/**
 * The list of what the user bought of one kind, the kind being the page title ("文档", "文集",
 * "课程" or "音频"). Pages of 20 are appended; a tap opens the item. Bought items can't be deleted,
 * so the batch delete does nothing.
 */
public class BuyListPresenterImpl implements CoursePresenter {

    private static final int PAGE_SIZE = 20;

    private final CourseView view;
    private final String kind;
    private final ArrayList<Object> items = new ArrayList<>();
    private int offset;
    private boolean hasMore = true;
    private boolean loading;

    public BuyListPresenterImpl(CourseView view, String kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void start() {
        onRefresh();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onRefresh() {
        offset = 0;
        hasMore = true;
        load(true);
    }

    @Override
    public void loadMoreData() {
        if (hasMore) {
            load(false);
        }
    }

    @Override
    public boolean hasLoadMoreData() {
        return hasMore;
    }

    private void load(final boolean refresh) {
        if (loading) {
            return;
        }
        loading = true;
        if (view != null) {
            view.isLoadData();
        }
        ServiceLocator.getInstance().getMyDocService().loadBoughtList(kind, offset, PAGE_SIZE,
                new IBasicDataLoadListener<List<?>, String>() {
                    @Override
                    public void onSuccess(List<?> page) {
                        loading = false;
                        if (refresh) {
                            items.clear();
                        }
                        if (page != null) {
                            items.addAll(page);
                            offset += page.size();
                        }
                        hasMore = page != null && page.size() >= PAGE_SIZE;
                        if (view != null) {
                            view.refreshAdapterData(items);
                            view.showEmptyView(items.isEmpty());
                            view.setHasMoreDate(hasMore);
                            view.stopRefresh(0, true);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String failMsg) {
                        loading = false;
                        hasMore = false;
                        if (view != null) {
                            view.showEmptyView(items.isEmpty());
                            view.setHasMoreDate(false);
                            view.stopRefresh(errorCode, false);
                        }
                    }
                });
    }

    @Override
    public void onItemClicked(AdapterView<?> parent, View v, int position, long id) {
        if (view == null || position < 0 || position >= items.size()) {
            return;
        }
        Object item = items.get(position);
        if (item instanceof CourseListEntity) {
            ServiceLocator.getInstance().getCourseApi().openCourse(view.getContext(), ((CourseListEntity) item).mCourseId, "my_buy");
        } else if (item instanceof CorpusHistoryEntity) {
            ServiceLocator.getInstance().getCorpusRouter().openCorpus(view.getContext(), ((CorpusHistoryEntity) item).mPckId);
        } else if (item instanceof WenkuBookItem && ((WenkuBookItem) item).mBook != null) {
            ServiceLocator.getInstance().getReaderManager().openBook(view.getContext(), ((WenkuBookItem) item).mBook, false);
        }
    }

    @Override
    public void onItemLongClicked(AdapterView<?> parent, View v, int position, long id) {
    }

    @Override
    public void onClickRight() {
    }

    @Override
    public void onClickBatDel() {
    }
}
