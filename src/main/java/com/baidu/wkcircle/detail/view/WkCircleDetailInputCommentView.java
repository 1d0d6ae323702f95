/*
 * Bottom comment bar for the detail screen: a tappable placeholder that, after a login check,
 * gives way to an edit field with the soft keyboard, plus a send button that posts the typed text.
 * setReplyInfo supplies commentBean, whose dynamic id and reply target go into the request, or
 * nulls if it was never set. The parent reply id reaches the bean only through refreshHint, which
 * runs when the keyboard hides. CommentCallback handles the response, reports success to the
 * MultiPlayer callback and hides the host's loading indicator.
 */
package com.baidu.wkcircle.detail.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.utils.SoftKeyBoardListener;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.detail.WkCircleDetailActivity;
import com.baidu.wkcircle.detail.model.bean.EkCircleDynamicCommentBean;
import com.baidu.wkcircle.detail.model.bean.WkCircleInputCommentBean;

import component.toolkit.utils.toast.WenkuToast;

import request.AudioListPresenterContract;

import listener.MultiPlayer;

import network.NetworkClient;

import account.AccountManager;

import services.ServiceLocator;

import callback.JsonCallback;

public class WkCircleDetailInputCommentView extends FrameLayout implements View.OnClickListener {
    private TextView commentText;
    private EditText commentEditText;
    private View closeLayout;
    /**
     * setReplyInfo replaces this only with a non-null name, and refreshHint copies it into
     * commentBean.name.
     */
    private String userName;
    /**
     * Also replaced only by a non-null value, and read by sendComment through commentBean after
     * refreshHint copies it there.
     */
    private String parentReplyId;
    private WkCircleInputCommentBean commentBean;
    private MultiPlayer callback;
    /**
     * Captured when send is tapped; CommentCallback reports this value rather than rereading the
     * edit field.
     */
    private String commentContent;

    public WkCircleDetailInputCommentView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public WkCircleDetailInputCommentView(@NonNull Context context,
                                          @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflates the layout into this FrameLayout. Keyboard show/hide tracking is wired only when
     * the context is a FragmentActivity; otherwise the close button and refreshHint never follow
     * keyboard state.
     */
    private void initView(Context context){
        View inputView = LayoutInflater.from(context).inflate(R.layout.wk_circle_detail_input_comment_view, this);
        commentText = inputView.findViewById(R.id.circle_detail_input_comment_text);
        closeLayout = inputView.findViewById(R.id.circle_detail_input_comment_close_layout);
        inputView.findViewById(R.id.circle_detail_send_comment_text).setOnClickListener(this);
        commentEditText = inputView.findViewById(R.id.circle_detail_input_comment_edit);
        commentText.setOnClickListener(this);
        if(getContext() instanceof FragmentActivity){
            SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener((FragmentActivity) getContext());
            softKeyBoardListener.setChangeListener(new SoftKeyBoardHandler());
        }
        closeLayout.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view){
        hideKeyboard();
    }

    /**
     * Returns the bar to idle after the keyboard hides: clears typed text, shows the placeholder
     * again, and picks the reply hint naming userName for a second-level comment, or else the
     * generic hint. It also copies the stored name and parentReplyId into commentBean, which is
     * where sendComment reads the reply target. Does nothing until setReplyInfo has supplied a
     * bean.
     */
    private void refreshHint(){
        if(commentBean == null){
            return;
        }
        commentEditText.setText("");
        commentBean.name = userName;
        if(commentBean.secondComment && userName != null){
            commentText.setText(getResources().getString(R.string.circle_input_comment_hint, commentBean.name));
            commentEditText.setHint(getResources().getString(R.string.circle_input_comment_hint, commentBean.name));
        }else {
            commentText.setText(getResources().getString(R.string.circle_hint_input_comment));
            commentEditText.setHint(getResources().getString(R.string.circle_hint_input_comment));
        }
        commentText.setVisibility(VISIBLE);
        commentBean.parentReplyId = parentReplyId;
    }

    /**
     * Shows loading only when hosted by WkCircleDetailActivity. A null bean sends null ids instead
     * of failing.
     */
    private void sendComment(){
        if(getContext() instanceof WkCircleDetailActivity){
            ((WkCircleDetailActivity) getContext()).showLoading();
        }
        AudioListPresenterContract requestBean = new AudioListPresenterContract(commentBean == null? null : commentBean.dynamicId,
                commentContent, commentBean == null? null : commentBean.parentReplyId);
        NetworkClient.getInstance().post(requestBean.getUrl(), requestBean.getParams(), new CommentCallback());
    }

    /**
     * Only hides the host activity's loading indicator; nothing is finished here.
     */
    private void closeActivity(){
        if(getContext() instanceof WkCircleDetailActivity){
            ((WkCircleDetailActivity) getContext()).hideLoading();
        }
    }

    /**
     * commentBean must be non-null because secondComment is read. A null parentReplyId or name
     * keeps the earlier value, so after setReplyInfo(bean, "p1", "A"), a later setReplyInfo(bean,
     * null, null) still keeps "p1" and "A".
     */
    public void setReplyInfo(WkCircleInputCommentBean commentBean,
                             String parentReplyId, String name){
        this.commentBean = commentBean;
        if(parentReplyId != null){
            this.parentReplyId = parentReplyId;
        }
        if(name != null){
            this.userName = name;
        }
        if(commentBean.secondComment){
            if(commentBean.name != null){
                commentText.setText(getResources().getString(R.string.circle_input_comment_hint, this.commentBean.name));
            }
        }
    }

    public void hideKeyboard(){
        InputMethodManager inputMethodManager = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
            inputMethodManager.hideSoftInputFromWindow(commentEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showKeyboard(){
        // Not logged in: open the login flow instead
        if(!AccountManager.getInstance().getUserService().isLogin()){
            // The context is cast to Activity, so this path needs an Activity host.
            ServiceLocator.getInstance().getLoginService().login((Activity) getContext(), 82);
            return;
        }
        if(commentBean != null && commentBean.name != null){
            commentEditText.setHint(getResources().getString(R.string.circle_input_comment_hint, this.commentBean.name));
        }
        // Focus is taken before showSoftInput, which acts only on the focused view.
        commentEditText.setFocusable(true);
        commentEditText.requestFocus();
        commentText.setVisibility(GONE);
        InputMethodManager inputMethodManager = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(commentEditText, 0);
        }
    }

    public void setCallback(MultiPlayer callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the placeholder opens the editor. Tapping send reads the current text and
        // rejects an empty string with a toast before posting.
        if(id == R.id.circle_detail_input_comment_text){
            commentText.setVisibility(GONE);
            showKeyboard();
        }else if(id == R.id.circle_detail_send_comment_text){
            commentContent = commentEditText.getText().toString();
            if(commentContent == null || commentContent.isEmpty()){
                WenkuToast.showShort(getContext(), "评论不能为空");
            }else {
                sendComment();
            }
        }
    }

    /**
     * Every path except a null parse result ends in closeActivity, so the loading indicator is
     * dismissed.
     */
    private class CommentCallback extends JsonCallback {

        @Override
        public void onFailure(int state, String errorMsg) {
            super.onFailure(state, errorMsg);
            WenkuToast.showShort(getContext(), "评论失败，请稍后再试");
            closeActivity();
        }

        @Override
        public void onSuccess(int state, String jsonObject) {
            try {
                EkCircleDynamicCommentBean commentBean = JSON.parseObject(jsonObject, EkCircleDynamicCommentBean.class);
                if(commentBean == null){
                    return;
                }
                // Status code 0 means success: mData is converted to DataBean for the new replyId,
                // and the listener receives the sent text plus the input bean's parentReplyId,
                // position and model. Any other code shows the server's message.
                if(commentBean.status.code == 0){
                    EkCircleDynamicCommentBean.DataBean dataBean = JSON.toJavaObject((JSONObject)commentBean.mData,EkCircleDynamicCommentBean.DataBean.class);
                    WkCircleInputCommentBean inputBean = WkCircleDetailInputCommentView.this.commentBean;
                    if(dataBean!= null && inputBean != null){
                        callback.onCommentSent(commentContent, dataBean.replyId, inputBean.parentReplyId, inputBean.position, inputBean.model);
                    }
                    hideKeyboard();
                }else if(commentBean.status.code != 0){
                    WenkuToast.showShort(getContext(), commentBean.status.msg);
                }
                closeActivity();
            }catch (Exception e){
                e.printStackTrace();
                WenkuToast.showShort(getContext(), "评论失败，请稍后再试");
                closeActivity();
            }
        }
    }

    /**
     * The close button's visibility follows the keyboard, and hiding the keyboard also resets the
     * bar through refreshHint.
     */
    private class SoftKeyBoardHandler implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener{

        @Override
        public void keyBoardShow(int height) {
            closeLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void keyBoardHide(int height) {
            closeLayout.setVisibility(View.GONE);
            refreshHint();
        }
    }
}
