/*
 * Presenter that links a preview fragment to an AgentWebView. Mode switches are sent to the page's
 * window.editableToggle function, and applyMode or toggleMode2 read the editStatus that comes back
 * and tell a listener. Titles are fetched from window.getTitleOrContentOrFileName; TitleCallback
 * receives the result and returns it through updateDocInfo to the fragment. previewMode is a local
 * flag that only setPreviewMode changes, and dataBean supplies the document id and collected state
 * once setDataBean is called. The input and keyboard methods forward to the fragment's
 * getTorteTroFragment child and do nothing when either one is null.
 */
package com.baidu.datalib.docedit.preview.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ToastUtils2;
import com.baidu.datalib.docedit.preview.entity.DocEditPreviewEntity;
import com.baidu.datalib.docedit.preview.fragment.DocEditPreviewFragment;

import javax.annotation.Nullable;

import docedit.preview.PreviewModeCallback;
import service.web.system.AgentWebView;

public class WkDocEditPreviewPresenter {
    /**
     * fragment
     */
    public DocEditPreviewFragment fragment;
    /**
     * webView
     */
    public AgentWebView webView;
    /**
     * 是否处于预览模式
     */
    public boolean previewMode = false;
    /**
     * Stays null until setDataBean is called, so isCollected, getRealDocId and updateDocInfo must
     * cope with its absence.
     */
    public DocEditPreviewEntity.DataBean dataBean;

    public WkDocEditPreviewPresenter(DocEditPreviewFragment fragment, AgentWebView webView) {
        this.fragment = fragment;
        this.webView = webView;
    }

    /**
     * Forwards all three arguments unchanged to toggleMode2.
     */
    public static void applyMode(boolean toPreviewMode, OnPreviewModeChangedListener l, String value) {
        toggleMode2(toPreviewMode, l, value);
    }

    /**
     * Parses the JS toggle result and reports the resulting mode to the listener.
     */
    public static void toggleMode2(boolean toPreviewMode, OnPreviewModeChangedListener l, String value) {
        LogUtils2.i("WkDocEditPreviewPresent", "toggleMode() called with: toPreviewMode = ["
                + toPreviewMode + "], value = [" + value + "]");

        JSONObject jsonObject = null;
        // A parse exception leaves jsonObject null, so malformed input takes the same failure path
        // as a null result.
        try {
            jsonObject = JSON.parseObject(value);
        } catch (Exception e) {

        }
        if (jsonObject == null) {
            // On failure a centered toast is shown and the listener is not called.
            ToastUtils2.showCenterToast("切换失败");
            return;
        }
        String editStatus = jsonObject.getString("editStatus");
        // Only "preview" reports true and only "editing" reports false; a missing or different
        // editStatus, or a null listener, reports nothing.
        if (l != null) {
            if ("preview".equals(editStatus)) {
                l.onModeChanged(true);
            } else if ("editing".equals(editStatus)) {
                l.onModeChanged(false);
            }
        }
    }


    public void clearAiText() {
        if (fragment != null && fragment.getTorteTroFragment() != null) {
            fragment.getTorteTroFragment().clearText();
        }
    }

    public void exitVoiceMode() {
        if (fragment != null && fragment.getTorteTroFragment() != null) {
            fragment.getTorteTroFragment().exitVoiceView();
        }
    }

    public boolean isCollected() {
        if (dataBean != null) {
            return dataBean.collected;
        }
        return false;
    }

    public String getEditMode() {
        // Follows the local previewMode flag, not whatever state the page last reported.
        return previewMode ? "reader" : "editor";
    }

    public String getInputText2() {
        if (fragment != null && fragment.getTorteTroFragment() != null) {
            return fragment.getTorteTroFragment().getInputText();
        }
        return "";
    }

    public int getFragmentHeight() {
        // fragment must be non-null here.
        return fragment.getHeight();
    }

    @Nullable
    public String getRealDocId() {
        if (dataBean != null) {
            return dataBean.realDocId;
        }
        return null;
    }

    public void fetchTitle() {
        if (webView != null) {
            JSONObject object = new JSONObject();
            // The page function gets the JSON {"minLength":15}. Its result arrives asynchronously
            // in TitleCallback, which calls updateDocInfo.
            object.put("minLength", 15);
            webView.evaluateJavascriptByFunctionNameAndParam("window.getTitleOrContentOrFileName",
                    object.toJSONString(), new TitleCallback(this));
        }
    }

    public void hideKeyboard() {
        if (fragment != null && fragment.getTorteTroFragment() != null) {
            fragment.getTorteTroFragment().hidePreviewKeyboard();
        }
    }

    public boolean isPreviewMode() {
        return previewMode;
    }


    public boolean isVoiceMode2() {
        if (fragment != null && fragment.getTorteTroFragment() != null) {
            return fragment.getTorteTroFragment().isVoiceMode();
        }
        return false;
    }


    public void resetVoiceInput() {
        if (fragment != null && fragment.getTorteTroFragment() != null) {
            fragment.getTorteTroFragment().resetHasVoiceInput();
        }
    }

    public void setPreviewMode(boolean previewMode) {
        // The flag is stored even without a fragment. The fragment update and the title refetch
        // happen only when a fragment is present.
        this.previewMode = previewMode;
        if (fragment != null) {
            fragment.setPreviewMode(previewMode);

            fetchTitle();
        }
    }

    public void setDataBean(DocEditPreviewEntity.DataBean dataBean) {
        this.dataBean = dataBean;
    }


    public void setInputText(CharSequence charSequence) {
        if (fragment != null && fragment.getTorteTroFragment() != null) {
            fragment.getTorteTroFragment().setText(charSequence);
        }
    }


    public void showKeyboard(int height) {
        if (fragment != null && fragment.getTorteTroFragment() != null) {
            fragment.getTorteTroFragment().showPreviewKeyboard(height);
        }
    }

    public void showRandomInputHint2() {
        if (fragment != null && fragment.getTorteTroFragment() != null) {
            fragment.getTorteTroFragment().showRandomInputHint();
        }
    }

    public void togglePreviewMode(boolean previewMode, OnPreviewModeChangedListener l) {
        // Always sends noChangeConsTool as false.
        postEditableToggle(previewMode, false, l);
    }

    public void postEditableToggle(boolean editable, boolean noChangeConsTool, OnPreviewModeChangedListener l) {
        JSONObject object = new JSONObject();
        // A true argument maps to "preview". For example, postEditableToggle(true, false, l) sends
        // {"editStatus":"preview","noChangeConsTool":false}.
        object.put("editStatus", editable ? "preview" : "editing");
        object.put("noChangeConsTool", noChangeConsTool);
        // webView must be non-null here. The requested mode and the listener are handed to
        // PreviewModeCallback for the script's reply.
        webView.evaluateJavascriptByFunctionNameAndParam("window.editableToggle", object.toString(),
                new PreviewModeCallback(editable, l));
    }

    public void updateDocInfo(@Nullable String title, @Nullable String subTitle) {
        if (fragment != null) {
            // Without a dataBean the document id passed is an empty string, whereas getRealDocId
            // returns null in that case.
            fragment.updateDocInfo(dataBean != null ? dataBean.realDocId : "", title, subTitle);
        }
    }


    /**
     * Receives true once the page reports preview and false once it reports editing.
     */
    public interface OnPreviewModeChangedListener {
        //切换done
        void onModeChanged(boolean isPreviewMode);
    }
}
