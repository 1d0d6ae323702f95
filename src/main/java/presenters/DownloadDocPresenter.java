package presenters;

import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;

import contract.DocumentReaderView;
import services.ServiceLocator;

import java.util.List;

/** The documents downloaded to this device, read from the local book store page by page. */
public class DownloadDocPresenter extends DocumentListPresenter {

    public DownloadDocPresenter(DocumentReaderView view) {
        super(view);
    }

    @Override
    protected void requestPage(int page) {
        if (ServiceLocator.getInstance().getServices() == null) {
            onPageFailed(false);
            return;
        }
        List<WenkuBookItem> all = ServiceLocator.getInstance().getDocService()
                .convertToBookItems(ServiceLocator.getInstance().getDocService().getLocalBooks());
        onPageLoaded(page, pageOf(all, page));
    }
}
