/*
 * Shows a full-width, bottom-anchored dialog where the user edits a document's name, checks the
 * name as it is typed, and posts the new name to a server. onCreate binds the views, fills the
 * field from hintText and attaches a text watcher that re-checks each edit and shows or hides the
 * clear button. After a short delay it taps the field and moves the cursor to the end. The confirm
 * button either dismisses the dialog or calls renameDoc, whose callback reads the response status
 * and notifies the RenameListener. isValidName writes rightLayout's selected state, so it needs
 * the views that onCreate binds.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.view.widget.WKEditText;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.utils.toast.WenkuToast;

import java.util.Arrays;
import java.util.List;

import stats2.ProtocolManager;

import app.util5.TaskExecutor2;

import app.request4.DocUpdateRequest;

import app.httpclient.HttpClientManager2;

import app.download.StatusCallback;

/**
 * 重命名dialog
 */
public class CpReNameDialog extends Dialog {
    public static final int LIMIT_WORD_NUM = 50;
    public Context context;
    public String hintText;
    public WKTextView leftText;
    public WKTextView rightText;
    public WKEditText editText;
    public String docName;
    public WKImageView clearButton;
    public View leftLayout;
    public View rightLayout;
    public RenameListener listener;
    public String originalName;

    /**
     * Each entry is one character, because containsIllegalChar looks up each character of the name
     * as a one-character string.
     */
    public List<String> illegalChars = Arrays.asList("\\", ":", "?", "*", "<", ">", "/", "\"", "|", "'");

    public CpReNameDialog(Context context, String docName, String hint) {
        super(context);
        this.context = context;
        hintText = hint;
        this.docName = docName;
    }

    /**
     * Returns false for an empty name or one containing a listed character; the second case also
     * shows a toast and logs a statistics event. For example "a/b" fails on '/'. In every case
     * rightLayout's selected flag is set true when the name is rejected or at the limit, and false
     * otherwise.
     */
    public final boolean isValidName(String name){
        if (!TextUtils.isEmpty(name)){
            if (containsIllegalChar(name)){
                WenkuToast.show("暂不支持特殊字符");
                ProtocolManager.getInstance().getStatistics().addAct("7139", "act_id", "7139");
                rightLayout.setSelected(true);
                return false;
            }
            String inputData = name;
            // Only a length of exactly LIMIT_WORD_NUM triggers the limit toast, and the method
            // still returns true. A 50-character name passes, while a 49-character one just clears
            // the selected flag.
            if (inputData.length() == LIMIT_WORD_NUM) {
                WenkuToast.show(String.format("不能超过%s个字", Integer.valueOf(LIMIT_WORD_NUM)));
                ProtocolManager.getInstance().getStatistics().addAct("7139", "act_id", "7139");
                rightLayout.setSelected(true);
            }else {
                rightLayout.setSelected(false);
            }
            return true;
        }
        rightLayout.setSelected(true);
        return false;
    }

    /**
     * 检查是否含有非法字符
     */
    public final boolean containsIllegalChar(String name){
        if (TextUtils.isEmpty(name)){
            return false;
        }
        // Scans characters in order and stops at the first listed one, so "ab*c" returns true at
        // index 2.
        for (int i = 0; i < name.length(); i++) {
            String key = String.valueOf(name.charAt(i));
            if (illegalChars.contains(key)){
                return true;
            }
        }
        return false;
    }

    public final void simulateTap(WKEditText editText) {
        int offsetX = 20;
        int offsetY = 20;
        // Simulate a tap on the EditText
        MotionEvent downEvent = MotionEvent.obtain(
                SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN,
                editText.getLeft() + offsetX,
                editText.getTop() + offsetY,
                0
        );
        editText.dispatchTouchEvent(downEvent);

        MotionEvent upEvent = MotionEvent.obtain(
                SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP,
                editText.getLeft() + offsetX,
                editText.getTop() + offsetY,
                0
        );
        editText.dispatchTouchEvent(upEvent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_cp_rename_layout);

        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        if (lp != null) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            win.setAttributes(lp);
        }
        // The window animation style comes from another module's resources, hence the fully
        // qualified R.
        win.setWindowAnimations(com.baidu.chengpian.uniformcomponent.R.style.simple_dialog_anim_style);

        // Touches outside do not cancel the dialog; the left button is the only shown way to close
        // it without saving.
        setCanceledOnTouchOutside(false);
        leftText = findViewById(R.id.left_text);
        rightText = findViewById(R.id.right_text);
        editText = findViewById(R.id.et_input_title);
        clearButton = findViewById(R.id.wkiv_clear);
        leftLayout = findViewById(R.id.layout_left_text);
        rightLayout = findViewById(R.id.layout_right_text);
        leftLayout.setOnClickListener(clickListener);
        rightLayout.setOnClickListener(clickListener);
        clearButton.setOnClickListener(clickListener);

        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // setEditText writes only when editText is non-null, so this call must follow the
        // findViewById calls above. It runs before the watcher is added, so filling the field does
        // not trigger validation.
        setEditText(hintText);
        editText.addTextChangedListener(new NameTextWatcher());
        // The 300 ms delay runs SelectAllRunnable after the dialog has been laid out, so the
        // simulated tap lands on a placed field.
        TaskExecutor2.postDelayed(new SelectAllRunnable(), 300L);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public View.OnClickListener clickListener = new ButtonClickListener();

    private class ButtonClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.layout_left_text) {
                dismiss();
                BdStatisticsService.getInstance().onEvent("cancel_order_cancel", "act_id", 5391);
            } else if (id == R.id.layout_right_text) {

                // Rapid repeated taps on confirm are dropped, so a second rename request is not
                // sent while the first is in flight.
                if (ClickUtils3.isQuickDoubleTap()){
                    return;
                }

                // The name is trimmed here, while the watcher validates the untrimmed text, so
                // leading or trailing spaces are removed only at submit time.
                String inputData = editText.getText().toString().trim();
                if (TextUtils.isEmpty(inputData)) {
                    WenkuToast.show("请输入文档名称");
                } else {
                    if (!isValidName(inputData)) {
                        return;
                    }
                    // If originalName was never set, it is null, equals is false, and any valid
                    // name goes to renameDoc.
                    if (inputData.equals(originalName)) {
                        dismiss();
                    } else {
                        // docName is sent as the file id; the dialog never changes it.
                        renameDoc(docName, inputData);
                    }
                }
            } else if (id == R.id.wkiv_clear) {
                editText.setText("");
                editText.setHint("请输入新名称");
            }
        }
    }

    private class NameTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            LogUtils2.log("beforeTextChanged:.....");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LogUtils2.log("onTextChanged:.....");
            // A field holding only whitespace also resets the hint.
            if (s.toString().trim().length() <= 0) {
                editText.setHint("请输入新名称");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            String inputData = editText.getText().toString();
            if (TextUtils.isEmpty(inputData)) {
                clearButton.setVisibility(View.GONE);
            } else {
                clearButton.setVisibility(View.VISIBLE);
            }

            // The result is ignored here; the call only updates the toast and the confirm button's
            // selected state while typing.
            isValidName(inputData);
        }
    }

    class SelectAllRunnable  implements Runnable {

        @Override
        public void run() {
            //自动打开键盘
            simulateTap(editText);
            // Puts the cursor after the last character of the prefilled name.
            if(!TextUtils.isEmpty(editText.getText().toString())){
                editText.setSelection(editText.getText().toString().length());
            }
        }
    }

    public void renameDoc(@NonNull final String fileid, @NonNull final String name) {
        DocUpdateRequest docUpdateRequest = new DocUpdateRequest();
        String url = docUpdateRequest.getUrl();
        // The request is a form POST to the URL and parameters built by DocUpdateRequest, and the
        // result arrives in RenameCallback.
        HttpClientManager2.getInstance().postForm(url, docUpdateRequest.buildParams(fileid,name), new RenameCallback());
    }

    class RenameCallback extends StatusCallback {

        @Override
        public void onFailure(int code, String error) {
            // Every failure path, including the ones routed from onSuccess, closes the dialog
            // before showing the generic error toast.
            dismiss();
            WenkuToast.show("重命名失败，请稍候再试");
        }

        @Override
        public void onSuccess(int code, String json) {
            try {
                JSONObject JSONObject = com.alibaba.fastjson.JSON.parseObject(json);
                JSONObject statusJSONObject = JSONObject.getJSONObject("status");
                int status = statusJSONObject.getIntValue("code");
                String msg = statusJSONObject.getString("msg");
                // Status 0 only notifies the listener; this callback does not dismiss the dialog
                // in that case.
                if (status == 0) {
                    if (listener!=null){
                        listener.onRenamed();
                    }
                } else {
                    if (!TextUtils.isEmpty(msg)){
                        WenkuToast.show(msg);
                    }else {
                        // A non-zero status without a message is handled as a failure, with the
                        // HTTP code passed through.
                        onFailure(code, "");
                    }
                }
            } catch (Exception e) {
                // A missing "status" object or unparseable JSON throws inside the try block and is
                // also handled as a failure.
                onFailure(code, "");
            }
        }
    }

    /**
     * 设置输入框内容
     */
    public void setEditText(String text) {
        // Empty text is ignored, so the field and hintText keep their previous values.
        if (editText != null && !TextUtils.isEmpty(text)) {
            hintText = text;
            editText.setText(text);
        }
    }

    /**
     * 设置提示文字
     */
    public void setHint(String text) {
        // Only the field is updated; onCreate reads hintText once, so calling this after the
        // dialog is created does not change the view.
        hintText = text;
    }
    
    public void setListener(RenameListener listener) {
        this.listener = listener;
    }

    public interface RenameListener{
        void onRenamed();
    }
}
