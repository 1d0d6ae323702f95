/*
 * Shows a rename panel for a document title with an edit field, a clear button, and cancel and
 * finish actions. show stores the listener and original name, fills the field, makes the panel
 * visible and posts a ShowInputRunnable to raise the keyboard. RenameTextWatcher,
 * SoftKeyBoardCallback and ShowInputRunnable reach the panel's state through the static accessors.
 * Finish validates the text and passes it to onResult. Cancel or a hidden keyboard ends with
 * onDismiss. The first edit away from the original name fires onNameChangeStatistic, guarded by
 * nameEdited.
 */
package com.baidu.chengpian.importmodule.ai.pic.view.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.SoftKeyBoardListener;

import component.toolkit.utils.toast.WenkuToast;

import app.util5.TaskExecutor2;

/**
 * 重命名的编辑视图
 *
 */
public class AiMsgRenameInputMenu extends FrameLayout implements View.OnClickListener {
    public EditText nameEdit;
    public ImageView clearButton;
    public TextView titleView;
    public TextView finishView;
    /**
     * Set to false when the keyboard is hidden here; this class never sets it to true.
     */
    public boolean inputMethodVisible;
    public FolderRenameListener renameListener;
    /**
     * Once true, later edits skip onNameChangeStatistic; this class sets it but never clears it.
     */
    public boolean nameEdited = false; //是否已进行过编辑上报
    /**
     * Name from the last show call; RenameTextWatcher compares new text against it to decide
     * whether an edit counts as a change.
     */
    public String originalName;

    public AiMsgRenameInputMenu(@NonNull Context context) {
        this(context, null);
    }

    public AiMsgRenameInputMenu(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The static accessors let the helper classes in this package read the panel's fields and
     * trigger its change report.
     */
    public static String getOriginalName(AiMsgRenameInputMenu menu) {
        return menu.originalName;
    }

    public static EditText getNameEdit(AiMsgRenameInputMenu menu) {
        return menu.nameEdit;
    }

    public static ImageView getClearButton(AiMsgRenameInputMenu menu) {
        return menu.clearButton;
    }

    public static FolderRenameListener getRenameListener(AiMsgRenameInputMenu menu) {
        return menu.renameListener;
    }

    public static void notifyNameChanged(AiMsgRenameInputMenu menu) {
        menu.reportNameChange();
    }

    public final void initListeners() {
        // 键盘显示监听
        if (getContext() instanceof Activity) {
            SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener((Activity) getContext());
            softKeyBoardListener.setChangeListener(new SoftKeyBoardCallback(this));
        }
        nameEdit.addTextChangedListener(new RenameTextWatcher(this));

    }

    public final void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_msg_view_rename_folder, this);
        nameEdit = root.findViewById(R.id.et_folder_name);
        clearButton = root.findViewById(R.id.iv_clear);
        titleView = root.findViewById(R.id.tv_title);
        finishView = root.findViewById(R.id.tv_finish);
        clearButton.setOnClickListener(this);
        finishView.setOnClickListener(this);
        root.findViewById(R.id.tv_cancel).setOnClickListener(this);
        // Must run after the views are looked up, since it attaches the watcher to nameEdit.
        initListeners();


        // Moves the caret to the end of any text the layout already put in the field.
        if (!TextUtils.isEmpty(nameEdit.getText().toString())) {
            nameEdit.setSelection(nameEdit.getText().toString().length());
        }
    }

    public final void reportNameChange() {
        if (nameEdited) {
            LogUtils2.log("nameEditedStatis:本次已进行过编辑打点，直接跳过");
            return;
        }
        // Set before the callback, so a text change made during onNameChangeStatistic is skipped
        // as well.
        nameEdited = true;
        if (renameListener != null) {
            renameListener.onNameChangeStatistic();
        }
    }

    public void hide() {
        this.setVisibility(GONE);
        this.hideInputMethod();
    }

    public void hideInputMethod() {
        this.inputMethodVisible = false;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), 2);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_finish) {
            if (ClickThrottle.isQuickDoubleTap()) {
                return;
            }
            // trim drops outer whitespace and replace removes every inner space, so "  my doc "
            // becomes "mydoc"; tabs inside the text remain.
            String editName = nameEdit.getText().toString().trim().replace(" ", "");
            if (TextUtils.isEmpty(editName)) {
                WenkuToast.show("标题不能为空，请重新输入");
                return;
            }
            // Each failed check shows a toast and leaves the panel open for another try.
            if (!FileUtil.isValidTitleName(editName)) {
                WenkuToast.showShort(this.getContext(), "标题不能包含特殊字符，请重新输入");
                return;
            }
            if (this.renameListener != null) {
                renameListener.onResult(editName);
            }
            // hide runs after onResult, so the panel is still visible while the listener handles
            // the name.
            this.hide();
        } else if (viewId == R.id.tv_cancel) {
            this.setVisibility(GONE);
            this.hideInputMethod();

            if (this.renameListener != null) {
                renameListener.onDismiss();
            }
        } else if (viewId == R.id.iv_clear) {
            // Emptying the field fires RenameTextWatcher, which hides the clear button.
            nameEdit.setText("");
        }
    }

    public void show(String originalName, FolderRenameListener listener) {
        this.renameListener = listener;
        this.originalName = originalName;
        if (!TextUtils.isEmpty(originalName)) {
            this.nameEdit.setText(originalName);
            this.nameEdit.setSelection(nameEdit.getText().toString().trim().length());
        } else {
            this.nameEdit.setText("");
        }
        this.titleView.setText("文档命名");
        this.setVisibility(VISIBLE);
        nameEdit.setFocusable(true);
        this.showInputMethod();
    }


    public void showInputMethod() {
        // The 100 ms delay makes focus and the keyboard request run only after show has made the
        // panel visible and returned.
        TaskExecutor2.postDelayed(new ShowInputRunnable(this), 100L);
    }

    /**
     * onResult receives the validated name; onDismiss comes from cancel or a hidden keyboard;
     * onNameChangeStatistic comes from the first real edit.
     */
    public interface FolderRenameListener {
        void onResult(String name);

        void onDismiss();

        void onNameChangeStatistic();
    }
}
