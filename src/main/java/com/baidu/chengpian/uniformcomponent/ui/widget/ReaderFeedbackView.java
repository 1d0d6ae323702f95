/*
 * Shows a "useful / not useful" feedback strip for one document and records the choice. show()
 * hides the view when any WKConfig feature check fails. Otherwise it keeps the book and reads the
 * stored answer on a worker thread, then sets visibility on the UI thread. A first click locks the
 * buttons, highlights the chosen icon, logs an action and hands the doc id, a type and a callback
 * to the registered listener. The answer is written to the feedback repository only when that
 * listener invokes the callback. A book must have been passed to show() for the listener and the
 * log to fire.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.database.BookFeedbackDBModel;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import component.toolkit.utils.toast.WenkuToast;
import stats2.ProtocolManager;
import stats2.Task2;
import app.history.store2.BookFeedbackRepository;
import app.util5.TaskExecutor2;

public class ReaderFeedbackView extends FrameLayout implements View.OnClickListener {
    /**
     * Receives type 1 for useful and 2 for useless; calling the given callback's call() is what
     * stores the choice locally.
     */
    public interface OnClickListener {
        void onFeedback(@NonNull final String docId, int type, final Task2 callback);
    }

    private WenkuBook book;
    private LinearLayout usefulBtn;
    private LinearLayout uselessBtn;
    private ImageView usefulIcon;
    private ImageView uselessIcon;
    private OnClickListener listener;
    /**
     * Set by the first click on either button and never cleared in this class, so later taps only
     * toast; it is per instance, not read from storage.
     */
    private boolean feedbackSubmitted;

    public ReaderFeedbackView(@NonNull Context context){
        super(context);
        initViews();
    }

    public ReaderFeedbackView(@NonNull Context context, @Nullable AttributeSet attrs){
        super(context, attrs);
        initViews();
    }

    public ReaderFeedbackView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public ReaderFeedbackView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes){
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Inflates the layout into this frame and routes both buttons to onClick below; the ids must
     * exist in that layout, or setOnClickListener is called on null.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_reader_feedback, this);
        usefulBtn = findViewById(R.id.useful_btn);
        uselessBtn = findViewById(R.id.useless_btn);
        usefulIcon = findViewById(R.id.useful_icon);
        uselessIcon = findViewById(R.id.useless_icon);
        usefulBtn.setOnClickListener(this);
        uselessBtn.setOnClickListener(this);
    }

    /**
     * Does nothing without a book. "useful" maps to "1", "2" stays "2", and anything else becomes
     * "0"; for example, UselessCallback passes "2", so "2" is stored.
     */
    private void sendFeedback(final String feedback) {
        if (book == null) {
            return;
        }
        
        BookFeedbackDBModel feedbackModel = new BookFeedbackDBModel();
        feedbackModel.docId = book.mWkId;
        feedbackModel.title = book.mTitle;
        feedbackModel.extName = book.mExtName;
        feedbackModel.size = String.valueOf(book.mSize);
        feedbackModel.pagenum = String.valueOf(book.mPageNum);
        
        if ("useful".equals(feedback)) {
            feedbackModel.useful = "1";
        } else if ("2".equals(feedback)) {
            feedbackModel.useful = "2";
        } else {
            feedbackModel.useful = "0";
        }
        
        // The database write runs on a worker thread, with the model captured by the lambda.
        TaskExecutor2.runOnWorker(() -> insertFeedback(feedbackModel));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.useful_btn) {
            if (feedbackSubmitted) {
                WenkuToast.show("您已经反馈过啦~");
                return;
            }
            // The flag is set before the book check, so clicks lock even when no book was shown.
            feedbackSubmitted = true;
            usefulIcon.setImageResource(R.drawable.ic_reader_useful_selected);
            uselessIcon.setImageResource(R.drawable.ic_reader_useless_normal);
            WenkuToast.show("感谢反馈");
            if (book != null) {
                if (listener != null) {
                    listener.onFeedback(book.mWkId, 1, new UsefulCallback(this));
                }
                // The useful choice is logged as useful=1.
                ProtocolManager.getInstance().getLogger().addAct("7489", "act_id", "7489", "useful", "1", "doc_id", book.mWkId);
            }
        } else if (v.getId() == R.id.useless_btn) {
            if (feedbackSubmitted) {
                WenkuToast.show("您已经反馈过啦~");
                return;
            }
            feedbackSubmitted = true;
            uselessIcon.setImageResource(R.drawable.ic_reader_useless_selected);
            usefulIcon.setImageResource(R.drawable.ic_reader_useful_normal);
            WenkuToast.show("感谢反馈");
            if (book != null) {
                if (listener != null) {
                    listener.onFeedback(book.mWkId, 2, new UselessCallback(this));
                }
                // The useless choice is logged as useful=0, while its callback stores "2".
                ProtocolManager.getInstance().getLogger().addAct("7489", "act_id", "7489", "useful", "0", "doc_id", book.mWkId);
            }
        }
    }

    private static void insertFeedback(BookFeedbackDBModel model) {
        BookFeedbackRepository.getInstance().upsert(model);
    }

    /**
     * An overload taking the nested interface: it sets the feedback listener and leaves the
     * buttons' View listeners untouched.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void show(WenkuBook book) {
        if (!WKConfig.getInstance().isFeedbackEnabled() || !WKConfig.getInstance().canEdit || !WKConfig.getInstance().isNoReadingOpt()) {
            setVisibility(GONE);
            return;
        }
        
        // Stored before the loader is queued, because FeedbackLoader reads view.book on the
        // worker.
        this.book = book;
        TaskExecutor2.runOnWorker(new FeedbackLoader(this));
    }

    // Reads the stored feedback off the main thread; the view is shown only if none was given yet.
    private static class FeedbackLoader implements Runnable {
        private final ReaderFeedbackView view;

        FeedbackLoader(final ReaderFeedbackView view) {
            this.view = view;
        }

        @Override
        public void run() {
            final String feedback = BookFeedbackRepository.getInstance()
                .getUseful(view.book.mWkId);
            // The visibility change is posted back to the UI thread, since views are changed
            // there.
            TaskExecutor2.runOnUi(new VisibilityUpdater(this, feedback));
        }
    }
    
    /**
     * "1" or "2" means the document was already rated, so the view is hidden; any other value logs
     * an exposure event and shows it.
     */
    private static class VisibilityUpdater implements Runnable {
        private final FeedbackLoader loader;
        private final String feedback;

        VisibilityUpdater(final FeedbackLoader loader, final String feedback) {
            this.loader = loader;
            this.feedback = feedback;
        }

        @Override
        public void run() {
            if (feedback.equals("1") || feedback.equals("2")) {
                loader.view.setVisibility(GONE);
            } else {
                ProtocolManager.getInstance().getLogger().addAct("7488", "act_id", "7488");
                loader.view.setVisibility(VISIBLE);
            }
        }
    }
    
    /**
     * Passed to the listener for type 1; call() stores "1" through sendFeedback.
     */
    private static class UsefulCallback implements Task2 {
        private final ReaderFeedbackView view;

        UsefulCallback(ReaderFeedbackView view) {
            this.view = view;
        }

        @Override
        public void call() {
            view.sendFeedback("useful");
        }
    }
    
    /**
     * Passed to the listener for type 2; call() stores "2" through sendFeedback.
     */
    private static class UselessCallback implements Task2 {
        private final ReaderFeedbackView view;

        UselessCallback(ReaderFeedbackView view) {
            this.view = view;
        }

        @Override
        public void call() {
            view.sendFeedback("2");
        }
    }
}
