/*
 * Top bar of the notes screen, with a back button, a new-note button and an editor strip holding
 * select-all and cancel. Every constructor inflates the same layout into this view and routes all
 * four buttons to one onClick, which dispatches by view id. Select-all and cancel are passed on to
 * an OnNavBarClickListener set from outside, while back and new-note act directly on the hosting
 * context. The host controls what shows through showEditButton and showEditorContainer.
 */
package com.baidu.datalib.notes.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.datalib.R;
import com.baidu.datalib.detail.WkDataLibFolderDetailActivity;
import com.baidu.datalib.notes.WKDataLibNotesActivity;
import com.baidu.datalib.notes.WKDataLibNotesEditActivity;

import app.account.ServiceRegistry;

import stats2.ProtocolManager;

public class WKNotesNavBar extends FrameLayout implements View.OnClickListener {
    public WKTextView newNoteButton;
    public WKImageView backButton;
    public WKTextView selectAllButton;
    public WKTextView cancelButton;
    public ConstraintLayout editorContainer;
    /**
     * Optional: while it is unset, select-all only logs and cancel does nothing.
     */
    public OnNavBarClickListener listener;

    public WKNotesNavBar(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public WKNotesNavBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WKNotesNavBar(@NonNull Context context, @Nullable AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public WKNotesNavBar(@NonNull Context context, @Nullable AttributeSet attrs,
                         int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(@NonNull Context context) {
        // Inflates with this view as root, so the layout's children join the frame and can be
        // found by id right away.
        LayoutInflater.from(context).inflate(R.layout.view_data_lib_note_nav_bar, this);
        backButton = findViewById(R.id.iv_back);
        newNoteButton = findViewById(R.id.tv_new_note);
        editorContainer = findViewById(R.id.constraint_editor_wrapper);
        selectAllButton = findViewById(R.id.tv_all);
        cancelButton = findViewById(R.id.tv_cancel);
        backButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        newNoteButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            // Back finishes only when the host is a WKDataLibNotesActivity; in any other context
            // the tap does nothing.
            if (getContext() instanceof WKDataLibNotesActivity) {
                ((WKDataLibNotesActivity) getContext()).finish();
            }
        } else if (viewId == R.id.tv_all) {
            if (listener != null) {
                listener.onSelectAll();
            }
            // Logged whether or not a listener is set.
            BdStatisticsService.getInstance().logEventWithParams("7034", "act_id", "7034",
                    "type", WkDataLibFolderDetailActivity.getPageTypeStr(4));
        } else if (viewId == R.id.tv_cancel) {
            if (listener != null) {
                // Order matters: onCancel runs first, then the editor is reported hidden.
                listener.onCancel();
                listener.onEditorVisibilityChanged(false);
            }
        } else if (viewId == R.id.tv_new_note) {
            // Repeat taps that ClickUtils3 flags are dropped before the event is logged.
            if (ClickUtils3.isQuickDoubleTap()) return;
            BdStatisticsService.getInstance().logEvent("7509");
            if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                // Starts the editor with an empty note id, whereas list rows pass an existing
                // noteId.
                WKDataLibNotesEditActivity.start(getContext(), "");
            } else {
                // Logged-out users start login for a result with request code 260, unlike list
                // rows, which call startLogin with no code.
                ServiceRegistry.getInstance().getShelfManager().startLoginForResult((Activity) getContext(), 260);
            }
        }
    }

    public void setOnNavBarClickListener(OnNavBarClickListener listener) {
        this.listener = listener;
    }

    public void showEditButton(boolean visible) {
        if (newNoteButton != null) {
            // GONE rather than INVISIBLE, so the button gives up its space in the bar.
            newNoteButton.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * selectAll picks the button label (true shows the deselect-all text, false the select-all
     * text), and the label changes even while the editor is hidden.
     */
    public void showEditorContainer(boolean visible, boolean selectAll) {
        if (editorContainer != null) {
            editorContainer.setVisibility(visible ? VISIBLE : GONE);
        }
        if (selectAllButton != null) {
            selectAllButton.setText(selectAll ? "取消全选" : "全选");
        }
    }

    /**
     * Implemented by the host to act on the editor strip; the bar calls these only from its tap
     * handling.
     */
    public interface OnNavBarClickListener {
        void onSelectAll();

        void onEditorVisibilityChanged(boolean visible);

        void onCancel();
    }
}
