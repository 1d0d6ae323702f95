/*
 * A document-set menu bar that shows one batch-download button normally and, while editing, a
 * cancel button, a select-all toggle and a batch-download button with a selected/total count.
 * Every button routes through one shared click handler, which requires login and VIP status before
 * changing the editor state or the selection held by the DocumentSetManager singleton. The manager
 * reports selection and editor-state changes back through two registered listeners, which refresh
 * the labels and button visibility. The title text and colors come from WKConfig and are reapplied
 * after each editor-state change.
 */
package com.baidu.chengpian.bdreader.documentset.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.bdreader.documentset.manager.DocumentSetManager;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtils;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

import component.toolkit.utils.toast.WenkuToast;

import account.AccountManager;
import account.LoginResult;

import services.ServiceLocator;

import java.util.List;

public class ReaderDocumentSetEditMenu extends FrameLayout {


    /**
     * The entry button shown outside edit mode; its title and colors can be overridden from
     * WKConfig.
     */
    public WKTextView batchDownloadText;
    public WKTextView cancelAllText;
    /**
     * The batch-download button shown in edit mode; its label carries the selected/total count.
     */
    public WKTextView editBatchDownloadText;
    public WKTextView selectAllText;
    /**
     * Receives the final batch-download request; stays null until setOnBatchDownloadClickListener
     * is called, and the request is then dropped.
     */
    public OnBatchDownloadClickListener batchDownloadListener;

    /**
     * Field initializers run after super() returns and before the constructor body, so this is
     * non-null when initViews attaches it.
     */
    public OnClickListener clickListener = new MenuClickListener(this);

    public ReaderDocumentSetEditMenu(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public ReaderDocumentSetEditMenu(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ReaderDocumentSetEditMenu(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Holds a strong reference to the menu and refreshes both the count label and the select-all
     * label on every selection change.
     */
    private static class SelectedBookChangeListener implements DocumentSetManager.OnSelectedBookChangeListener {
        private final ReaderDocumentSetEditMenu menu;

        SelectedBookChangeListener(ReaderDocumentSetEditMenu menu) {
            this.menu = menu;
        }

        @Override
        public void onSelectedBookChange(int size, List<WenkuBook> selectedBooks) {
            menu.updateSelectedBookCount();
            menu.updateSelectAllBtn();
        }
    }

    /**
     * Forwards the manager's editor flag to updateEditorMenu, which toggles which buttons are
     * visible.
     */
    private static class EditorStateChangeListener implements DocumentSetManager.OnEditorStateChangeListener {
        private final ReaderDocumentSetEditMenu menu;

        EditorStateChangeListener(ReaderDocumentSetEditMenu menu) {
            this.menu = menu;
        }

        @Override
        public void onEditorStateChange(boolean edit) {
            menu.updateEditorMenu(edit);
        }
    }

    private static class MenuClickListener implements OnClickListener {
        private final ReaderDocumentSetEditMenu menu;

        MenuClickListener(ReaderDocumentSetEditMenu menu) {
            this.menu = menu;
        }

        /**
         * The statistics event for the entry button fires before the login and VIP checks, so it
         * is recorded even when those checks stop the click.
         */
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_batch_download) {
                BdStatisticsService.getInstance().onEvent("7299");
            }
            // A logged-out user on any of the four buttons is sent to login and nothing else
            // happens; the activity passed may be null if none is found.
            boolean hasLogin = AccountManager.getInstance()
                    .getAccount()
                    .isLogin();
            if (!hasLogin) {
                ServiceLocator.getInstance()
                        .getLoginService()
                        .startLogin(menu.getActivity(), 134);
                return;
            }
            // A logged-in non-VIP user on any button is sent to the VIP page instead, so editing
            // and downloading only run for VIP users.
            if (!WKConfig.getInstance().isVipUser()) {
                ServiceLocator.getInstance()
                        .getVipService()
                        .openVipPage(menu.getActivity(), "reader_document_set_batch_download", "reader_document_set_batch_download" + "_click");
                return;
            }
            if (id == R.id.tv_batch_download) {
                menu.changeState(1);
            } else if (id == R.id.tv_edit_cancel_all) {
                menu.changeState(0);
                DocumentSetManager.getInstance()
                        .cancelAllSelectedBooks();
                BdStatisticsService.getInstance().onEvent("7303");
            } else if (id == R.id.tv_edit_select_all) {
                // Acts as a toggle. With 5 books and 5 selected it clears the selection. With 5
                // books and 2 selected, or with 0 books and 0 selected, it selects all.
                int size = DocumentSetManager.getInstance()
                        .getDocumentSetSize();
                int selectedSize = DocumentSetManager.getInstance()
                        .getSelectedBookSize();
                if (size > 0 && size == selectedSize) {
                    DocumentSetManager.getInstance()
                            .cancelAllSelectedBooks();
                    BdStatisticsService.getInstance().onEvent("7302");
                } else {
                    DocumentSetManager.getInstance()
                            .selectAllBooks();
                    BdStatisticsService.getInstance().onEvent("7301");
                }
            } else if (id == R.id.tv_edit_batch_download) {
                // Repeated taps in quick succession are ignored before any statistics event or
                // manager call.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                BdStatisticsService.getInstance().onEvent("7300");
                int selectedSize = DocumentSetManager.getInstance()
                        .getSelectedBookSize();
                // With nothing selected, the user gets a long toast instead of a download.
                if (selectedSize > 0) {
                    DocumentSetManager.getInstance()
                            .updateBatchDownloadInfo(new BatchDownloadCallback(this));
                } else {
                    WenkuToast.showLong("请选择文件");
                }
            }
        }

        /**
         * Passed to updateBatchDownloadInfo; when the manager invokes call(), the request is
         * forwarded to the menu's batch-download listener if one is set.
         */
        private static class BatchDownloadCallback implements LoginResult {
            private final MenuClickListener listener;

            BatchDownloadCallback(MenuClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void call() {
                if (listener.menu.batchDownloadListener != null) {
                    listener.menu.batchDownloadListener.onBatchDownloadClick();
                }
            }
        }
    }

    // Walks the wrapped context chain to find the hosting activity.
    private Activity getActivity() {
        // Returns null when the context chain ends without an Activity, for example an application
        // context.
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The click handler passes 1 from the entry button and 0 from cancel; the manager then reports
     * the result through onEditorStateChange.
     */
    private void changeState(int state) {
        DocumentSetManager.getInstance()
                .changeEditorState(state);
    }

    /**
     * Applies WKConfig overrides; empty values leave the current layout text and colors in place.
     */
    private void configBatchDownload() {

        if (!TextUtils.isEmpty(WKConfig.getInstance().batchDownloadTitle)) {
            batchDownloadText.setText(WKConfig.getInstance().batchDownloadTitle);
        }
        // In edit mode the count label replaces the plain title set just above, so it must be
        // rebuilt after it.
        if (DocumentSetManager.getInstance()
                .isEditing()) {
            updateSelectedBookCount();
        }
        if (!TextUtils.isEmpty(WKConfig.getInstance().batchDownloadTextColor)) {
            // Color.parseColor throws on an unparseable string; the exception is caught and
            // logged, and the previous color is kept.
            try {
                int color = Color.parseColor(WKConfig.getInstance().batchDownloadTextColor);
                batchDownloadText.setTextColor(color);
                editBatchDownloadText.setTextColor(color);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(WKConfig.getInstance().batchDownloadBgColor)) {
            try {
                // One 8dp rounded drawable instance is set as the background of both download
                // buttons.
                GradientDrawable shapeDrawable =
                        ActivityUtils.createRoundRectDrawable(Color.parseColor(WKConfig.getInstance().batchDownloadBgColor), DensityUtils2.dp2px(8.0F));

                batchDownloadText.setBackgroundDrawable(shapeDrawable);
                editBatchDownloadText.setBackgroundDrawable(shapeDrawable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void initViews(Context context) {
        // The four fields below are looked up only after inflation, and configBatchDownload and
        // the manager listeners run after them, because those paths read the fields.
        LayoutInflater.from(context)
                .inflate(R.layout.dialog_document_set_edit_menu, this);
        batchDownloadText = findViewById(R.id.tv_batch_download);
        cancelAllText = findViewById(R.id.tv_edit_cancel_all);
        editBatchDownloadText = findViewById(R.id.tv_edit_batch_download);
        selectAllText = findViewById(R.id.tv_edit_select_all);
        batchDownloadText.setOnClickListener(clickListener);
        cancelAllText.setOnClickListener(clickListener);
        editBatchDownloadText.setOnClickListener(clickListener);
        selectAllText.setOnClickListener(clickListener);

        configBatchDownload();
        registerListeners();
    }

    private void registerListeners() {
        // A new pair of listeners is registered on each construction; this class never unregisters
        // them.
        DocumentSetManager.getInstance()
                .registerSelectedBookChangeListener(new SelectedBookChangeListener(this));
        DocumentSetManager.getInstance()
                .registerEditorStateChangeListener(new EditorStateChangeListener(this));
    }

    /**
     * Edit mode hides the entry button and shows the three edit buttons; leaving edit mode does
     * the opposite. configBatchDownload then refreshes the title or count for the new state.
     */
    private void updateEditorMenu(boolean isEdit) {
        if (isEdit) {
            this.batchDownloadText.setVisibility(View.GONE);
            this.cancelAllText.setVisibility(View.VISIBLE);
            this.editBatchDownloadText.setVisibility(View.VISIBLE);
            this.selectAllText.setVisibility(View.VISIBLE);
        } else {
            this.batchDownloadText.setVisibility(View.VISIBLE);
            this.cancelAllText.setVisibility(View.GONE);
            this.editBatchDownloadText.setVisibility(View.GONE);
            this.selectAllText.setVisibility(View.GONE);
        }

        configBatchDownload();
    }

    /**
     * Uses the same all-selected test as the select-all click, so the label names the action the
     * next tap will perform.
     */
    private void updateSelectAllBtn() {
        int size = DocumentSetManager.getInstance()
                .getDocumentSetSize();
        int selectSize = DocumentSetManager.getInstance()
                .getSelectedBookSize();

        if (size > 0 && size == selectSize) {
            selectAllText.setText(getContext().getResources()
                                          .getString(R.string.document_set_edit_menu_cancel_all_selected));
        } else {
            selectAllText.setText(getContext().getResources()
                                          .getString(R.string.document_set_edit_menu_all_selected));
        }
    }

    /**
     * Builds the label from the configured title or the string resource. For example, title
     * "Download" with 3 of 10 selected becomes "Download(3/10)".
     */
    private void updateSelectedBookCount() {
        if (editBatchDownloadText != null) {
            String text = !TextUtils.isEmpty(WKConfig.getInstance().batchDownloadTitle) ? WKConfig.getInstance().batchDownloadTitle :

                    getContext().getResources()
                            .getString(R.string.document_set_edit_menu_batch_download);
            String selectedBook = String.valueOf(DocumentSetManager.getInstance()
                                                         .getSelectedBookSize());
            String totalBook = String.valueOf(DocumentSetManager.getInstance()
                                                      .getDocumentSetSize());
            text = text + "(%s/%s)";

            editBatchDownloadText.setText(String.format(text, selectedBook, totalBook));
        }

    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and passing null disables
     * forwarding.
     */
    public void setOnBatchDownloadClickListener(OnBatchDownloadClickListener listener) {
        this.batchDownloadListener = listener;
    }

    public interface OnBatchDownloadClickListener {
        void onBatchDownloadClick();
    }

}
