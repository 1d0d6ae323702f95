package business;

import android.content.Context;
import android.view.View;

import com.baidu.bdlayout.api.ui.listener.OperationInterceptListener;
import com.baidu.chengpian.bdreader.ui.widget.BDReaderSelectFlowBar;

import book.BookManager;

import controller.ReaderController;

/**
 * The business side of text selection in the reader: who builds the bar shown over a selection,
 * who is told when a selection operation ends, and the reader listener of the open screen.
 */
public class ReaderBusinessManager {

    /** Builds the bar shown over a text selection. */
    public interface SelectFlowBarFactory {
        View create(Context context, int[] bounds, String text, boolean isCopy);
    }

    private static final ReaderBusinessManager INSTANCE = new ReaderBusinessManager();

    /**
     * The reader's own bar unless another factory is set: it starts in copy mode when the
     * selection came from a copy, and works on the book open now.
     */
    private SelectFlowBarFactory selectFlowBarFactory = (context, bounds, text, isCopy) -> {
        BDReaderSelectFlowBar bar = new BDReaderSelectFlowBar(context, bounds, text);
        bar.setIsClick(isCopy);
        bar.setBook(BookManager.getInstance().getCurrentBook());
        bar.onSelectBarShow();
        return bar;
    };
    private OperationInterceptListener operationInterceptListener;

    public static ReaderBusinessManager getInstance() {
        return INSTANCE;
    }

    public void setSelectFlowBarFactory(SelectFlowBarFactory factory) {
        this.selectFlowBarFactory = factory;
    }

    /**
     * The bar for a selection; bounds holds its centre x, the top of the selection and its bottom.
     * Null when the factory is set to null, and the selection is then committed without a bar.
     */
    public View createSelectFlowBar(Context context, int[] bounds, String text, boolean isCopy) {
        SelectFlowBarFactory factory = selectFlowBarFactory;
        return factory == null || context == null ? null : factory.create(context, bounds, text, isCopy);
    }

    public void setOperationInterceptListener(OperationInterceptListener listener) {
        this.operationInterceptListener = listener;
    }

    public OperationInterceptListener getOperationInterceptListener() {
        return operationInterceptListener;
    }

    public ReaderController.ReaderListener getReaderListener() {
        ReaderController.Listeners listeners = ReaderController.getInstance().getUiListeners();
        return listeners == null ? null : listeners.readerListener;
    }
}
