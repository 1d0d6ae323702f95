package presenters;

import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;

import account.AccountManager;
import contract.DocumentReaderView;
import services.ServiceLocator;

import java.util.List;

/** The documents read lately; the history comes whole and is shown page by page. */
public class HistoryDocPresenter extends DocumentListPresenter {

    public HistoryDocPresenter(DocumentReaderView view) {
        super(view);
    }

    @Override
    protected void requestPage(int page) {
        if (ServiceLocator.getInstance().getServices() == null) {
            onPageFailed(false);
            return;
        }
        ServiceLocator.getInstance().getDocManager().loadViewHistory(listener(page, true));
    }

    private IBasicDataLoadListener<Object, Object> listener(int page, boolean wholeList) {
        return new IBasicDataLoadListener<Object, Object>() {
            @Override
            public void onSuccess(Object result) {
                List<WenkuBookItem> all = ServiceLocator.getInstance().getDocService()
                        .convertToBookItems(entriesOf(result));
                onPageLoaded(page, wholeList ? pageOf(all, page) : all);
            }

            @Override
            public void onFailed(int errorCode, Object failMsg) {
                onPageFailed(!AccountManager.getInstance().getAccountInfo().isLogin());
            }
        };
    }
}
