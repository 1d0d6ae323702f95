/*
 * A rename dialog with one title field, a clear icon, a cancel area and a save area, all served by
 * one shared click listener. Save strips space characters from the input and rejects an empty or
 * invalid result with a toast while keeping the dialog open. Otherwise it passes the title to the
 * callback and dismisses. A text watcher reports the first edit that differs from the preset name
 * through the callback, at most once per dialog instance. The views exist only after onCreate,
 * which runs on the first show(), so setMessageText must be called before that and setTitle after
 * it.
 */
package com.baidu.chengpian.base.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils;

import app.util5.TaskExecutor2;
import component.toolkit.utils.toast.WenkuToast;

public class MsgRenameDialog extends Dialog {

    private WKTextView leftText;
    private WKTextView rightText;

    private String mLeftText;
    private String mRightText;
    private View layoutRightText;
    private View layoutLeftText;
    private WKEditText etInputTitle;
    private ImageView wkivClear;
    private String defaultName;

    public MsgRenameDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Receives cancel, save and the edit statistic; every call site checks it for null, so the
     * dialog also works without a listener.
     */
    protected MessageDialogCallBack mListener;
    //是否已经进行过编辑 确保编辑统计只会进行一次
    private boolean isStaticEditAction= false;

    /**
     * Dispatches on the clicked view's id, since the clear icon, the save area and the cancel area
     * share this one listener.
     */
    protected View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            int i = view.getId();
            if (i == R.id.layout_left_text) {
                if (mListener != null) {
                    mListener.onNegativeClick();
                }
                // Cancel always dismisses, whether or not a listener is set.
                MsgRenameDialog.this.dismiss();
            }  else if (i == R.id.layout_right_text) {//保存
                // Only the plain space character is removed, so " my doc " becomes "mydoc"; that
                // cleaned string is both the one validated and the one handed to the callback.
                String title=etInputTitle.getText().toString().replace(" ","");
                if(TextUtils.isEmpty(title)){
                    WenkuToast.showShort(getContext(),"标题不能为空，请重新输入");
                    // Returning here keeps the dialog open so the user can correct the title.
                    return;
                }
                if(!FileUtil.isValidTitleName(title)){
                    WenkuToast.showShort(getContext(),"标题不能包含特殊字符，请重新输入");
                    return;
                }
                if (mListener != null) {
                    mListener.onPositiveClick(title);
                }
                MsgRenameDialog.this.dismiss();
            } else if (i==R.id.wkiv_clear) {
                // Clearing writes an empty string, which afterTextChanged ignores, so it never
                // counts as an edit.
                etInputTitle.setText("");
            }

        }
    };

    //接口编辑
    private void nameEditedStatis(){
        // The flag is never reset, so onNameChangeStatistic fires at most once per dialog
        // instance, even across repeated show() calls.
        if(isStaticEditAction){
            LogUtils.debug("nameEditedStatis:"+"本次已进行过编辑打点，直接跳过");
            return;
        }
        isStaticEditAction=true;
        if (mListener != null) {
            mListener.onNameChangeStatistic();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All view fields are assigned only here, and they stay null until the first show()
        // triggers onCreate.
        setContentView(R.layout.dialog_save_name_message);

        leftText = (WKTextView) findViewById(R.id.left_text);
        rightText = (WKTextView) findViewById(R.id.right_text);
        etInputTitle = findViewById(R.id.et_input_title);
        wkivClear = findViewById(R.id.wkiv_clear);
        layoutRightText = findViewById(R.id.layout_right_text);
        layoutLeftText = findViewById(R.id.layout_left_text);

        wkivClear.setOnClickListener(mOnClickListener);
        layoutRightText.setOnClickListener(mOnClickListener);
        layoutLeftText.setOnClickListener(mOnClickListener);

        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The labels are read only once, here, so setMessageText after the first show() does not
        // change the shown text.
        if (!TextUtils.isEmpty(mLeftText)) {
            leftText.setText(mLeftText);
        }

        if (!TextUtils.isEmpty(mRightText)) {
            rightText.setText(mRightText);
        }

        etInputTitle.addTextChangedListener(new TextWatcher() {
            /**
             * 文本改变前的回调
             * s改变前文本内容
             * start 文本的起始位置
             * count 将被替换的字符个数
             * after 替换后的新字符个数
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtils.debug("beforeTextChanged:.....");
            }

            /**
             * 文本改变后的回调
             * s改变后文本内容
             * start 文本的起始位置
             * before 被替换的原字符个数
             * count 新增的字符个数
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.debug("onTextChanged:.....");
            }

            /**
             * 文本改变之后的回调
             * s改变后文本内容
             */
            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.debug("afterTextChanged:....."+":"+s.toString()+":defaultName:"+defaultName);
                // Empty text (from show() or the clear icon) and text equal to defaultName (from
                // setTitle) do not count; with a preset "Report", typing "Report1" triggers the
                // statistic.
                if(!TextUtils.isEmpty(s.toString())&&!s.toString().equals(defaultName)){
                    nameEditedStatis();
                }
            }

        });
    }

    public void setListener(MessageDialogCallBack listener) {
        this.mListener = listener;
    }

    public void setMessageText(String leftText, String rightText) {
        this.mLeftText = leftText;
        this.mRightText = rightText;
    }

    /**
     * Dereferences etInputTitle, so the dialog must already have been shown; calling it after
     * show() also keeps show()'s clearing from erasing the title. An empty title leaves both the
     * field and defaultName untouched.
     */
    public void setTitle(String title,boolean sustainClear) {//sustainClear 是否将光标移至末尾并弹出键盘
        if (!TextUtils.isEmpty(title)) {
            this.defaultName=title;
            etInputTitle.setText(title);
            if (sustainClear) {
                // Puts the cursor after the last character, so typing appends to the preset name.
                etInputTitle.setSelection(title.length());
                //延时弹起键盘
                TaskExecutor2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Gets the input method service through the edit text's own context; flag
                        // 0 asks for the keyboard without extra show flags.
                        InputMethodManager inputManager = (InputMethodManager) etInputTitle.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(etInputTitle, 0);
                    }
                },300);
            }

        }
    }

    @Override
    public void show() {
        super.show();

        // Every show() starts with an empty field and drops any text from an earlier showing,
        // while defaultName keeps its last value.
        if (etInputTitle != null) {
            etInputTitle.setText("");
        }
    }

    /**
     * The dialog calls onNegativeClick on cancel, onPositiveClick with the cleaned title on a
     * valid save, and onNameChangeStatistic on the first qualifying edit.
     */
    public interface MessageDialogCallBack {
        void onNegativeClick();
        void onPositiveClick(String newname);
        void onNameChangeStatistic();
    }

}
