package contract;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;

import java.util.List;

/** A document list page of the document reader screen, as its presenter drives it. */
public interface DocumentReaderView {

    /** The list loaded so far, from the first page on; empty when there is nothing to show. */
    void onDocDataReturn(List<WenkuBookItem> items);

    /** The list needs a signed-in user; shows the sign-in panel instead. */
    void showLoginView();

    /** Whether a further page may be loaded. */
    void setLoadMoreEnabled(boolean enabled);

    /** A document transfer finished. */
    void aiDocTransferComplete(WenkuBook data);

    /** A document transfer by link finished. */
    void aiLinkDocTransferComplete(WenkuBook data);
}
