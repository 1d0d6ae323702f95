/*
 * Shows a two-part toolbar for reading a document set: tapping the left half opens the set list,
 * and tapping the right half moves to the next document. update() fills the labels from WKConfig
 * flags and titles and from DocumentSetManager's position, and show() runs it before making the
 * view visible. While attached, the view listens for logins; a login reported with status 134
 * triggers a VIP status query that opens either the download page or the VIP pay page.
 */
package com.baidu.chengpian.bdreader.documentset.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.bdreader.documentset.manager.DocumentSetManager;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;

import services.ServiceLocator;

import common.ResponseCallback;
import xe.GiftDialogHelper;

public class ReaderDocumentSetToolView extends FrameLayout implements View.OnClickListener, ILoginListener {
    /**
     * These fields are assigned once in initViews from the inflated layout and stay public so
     * callers can reach the child views directly.
     */
    public WKTextView leftTitle;
    public WKTextView leftIndexes;
    public WKTextView rightTitle;
    public WKTextView rightNextBookTitle;
    public ConstraintLayout leftLayout;
    public ConstraintLayout rightLayout;

    /**
     * Every constructor ends in initViews, so the child views are ready whichever way the view is
     * created.
     */
    public ReaderDocumentSetToolView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public ReaderDocumentSetToolView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ReaderDocumentSetToolView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Passing this as root attaches the layout's children directly under this FrameLayout,
        // which the findViewById calls below rely on.
        LayoutInflater.from(context).inflate(getLayoutRes(), this);
        leftLayout = findViewById(R.id.document_set_tool_left);
        // Both halves share one listener; onClick tells them apart by view id.
        leftLayout.setOnClickListener(this);
        leftTitle = findViewById(R.id.tool_left_title);
        leftIndexes = findViewById(R.id.tool_left_indexes);
        rightLayout = findViewById(R.id.document_set_tool_right);
        rightLayout.setOnClickListener(this);
        rightTitle = findViewById(R.id.tool_right_title);
        rightNextBookTitle = findViewById(R.id.tool_right_next_book_title);
    }

    @LayoutRes
    private int getLayoutRes() {
        return R.layout.bdreader_document_set_tool_view;
    }

    @Override
    public void onLoginSuccess(int status) {
        // Any other status is ignored, so nothing opens after an ordinary login.
        if (status == 134) {
            ServiceLocator.getInstance().getUserService().queryVipStatus(new ResponseCallback() {
                @Override
                public void onError(int requestId, Object object) {

                }

                @Override
                public void onSuccess(int requestId, Object object) {
                    // The payload is unboxed as a Boolean. True leads to the download page; false
                    // leads to the VIP pay page, tagged with the source string plus a "_click"
                    // suffix.
                    if ((boolean) object) {
                        // The flag is set in DocumentSetManager before the download page opens.
                        DocumentSetManager.getInstance().setNeedShowDocumentSetView();
                        ServiceLocator.getInstance().getReaderService().openDownloadPage(getContext(), false, false, "");
                    } else {
                        ServiceLocator.getInstance().getPayService().openVipPayPage(getContext(), "reader_document_set_batch_download", "reader_document_set_batch_download" + "_click");
                    }
                }
            });
        }
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onLoginStart() {
        GiftDialogHelper.dispatchLoginStart(this);
    }

    @Override
    public void onLogoutSuccess() {

    }

    public void update() {
        // A non-empty configured title wins; otherwise the bundled string resource is used.
        if (!TextUtils.isEmpty(WKConfig.getInstance().documentSetToolLeftTitle)) {
            leftTitle.setText(WKConfig.getInstance().documentSetToolLeftTitle);
        } else {
            leftTitle.setText(getContext().getResources().getString(R.string.document_set_tool_left_title));
        }
        BdStatisticsService.getInstance().logEvent("7275");
        boolean showIndexes = WKConfig.getInstance().documentSetToolShowIndexes;
        leftIndexes.setVisibility(showIndexes ? VISIBLE : GONE);
        if (showIndexes) {
            leftIndexes.setVisibility(VISIBLE);
            // The manager's position is zero-based, so position 0 in a set of 5 is formatted with
            // current 1 and total 5.
            int current = DocumentSetManager.getInstance().getCurrentPosition() + 1;
            int total = DocumentSetManager.getInstance().getDocumentSetSize();
            String indexes = getContext().getResources().getString(R.string.document_set_tool_left_indexes, current, total);
            leftIndexes.setText(indexes);
        }
        boolean showNextBookTitle = WKConfig.getInstance().documentSetToolShowNextBookTitle;
        WenkuBook nextBook;
        // Because of short-circuiting, getNextDocument runs only when the flag is on and hasNext
        // is true. Assigning inside the condition means nextBook is always set when the else
        // branch runs. If any check fails, the line is hidden.
        if (!showNextBookTitle || !DocumentSetManager.getInstance().hasNext() || (nextBook = DocumentSetManager.getInstance().getNextDocument()) == null || TextUtils.isEmpty(nextBook.mTitle)) {
            rightNextBookTitle.setVisibility(GONE);
        } else {
            rightNextBookTitle.setVisibility(VISIBLE);
            String nextTitle = getContext().getResources().getString(R.string.document_set_tool_right_book_title, nextBook.mTitle);
            rightNextBookTitle.setText(nextTitle);
        }
        // The right title switches to the no-more text at the end of the set, and the event is
        // logged only while a next document exists.
        if (DocumentSetManager.getInstance().hasNext()) {
            rightTitle.setText(getContext().getResources().getString(R.string.document_set_tool_right_title));
            BdStatisticsService.getInstance().logEvent("7277");
        } else {
            rightTitle.setText(getContext().getResources().getString(R.string.document_set_tool_right_no_more_title));
        }
    }

    public void show() {
        // Labels are refreshed before the view becomes visible, so stale text is never shown.
        update();
        setVisibility(VISIBLE);
    }

    public void playShowAnimation() {
        // This only fades alpha from 0 to 1 over 150 ms and does not change visibility, so the
        // view must already be shown.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
        animator.setDuration(150);
        animator.start();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and removing on detach means login callbacks reach only a view
        // that is on screen.
        ServiceLocator.getInstance().getReaderService().addLoginListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ServiceLocator.getInstance().getReaderService().removeLoginListener(this);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any navigation or logging.
        if (ClickUtils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.document_set_tool_left) {
            DocumentSetManager.getInstance().showDocumentSetView(getContext());
            BdStatisticsService.getInstance().logEvent("7276");
        } else if (id == R.id.document_set_tool_right) {
            // The event below is logged even when there is no next document; only opening the next
            // document is skipped.
            if (DocumentSetManager.getInstance().hasNext()) {
                DocumentSetManager.getInstance().openNextDocument(getContext());
            }
            BdStatisticsService.getInstance().logEvent("7278");
        }
    }
}
