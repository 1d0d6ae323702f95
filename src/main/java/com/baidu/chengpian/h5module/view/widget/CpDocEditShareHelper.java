/*
 * Drives sharing of an edited document. show() opens the dialog once, and loadShareInfo either
 * asks the page through the WebView for doc id, title, url and share time (answered in
 * DocInfoCallback) or uses the values given to the constructor. Either path shows the dialog,
 * attaches a listener that routes item taps to shareTo, and posts a share status of 1 to the
 * server. ShareStatusCallback then passes that status back to the page through setShareStatus. The
 * static accessors let the package-private callback and listener classes read and write the
 * fields.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.vedio.share.ShareItemEntity;
import com.baidu.chengpian.uniformcomponent.utils.WebViewUtils;

import component.toolkit.utils.toast.WenkuToast;

import app.share5.ShareContent;
import app.share5.ShareManager;

import app.request4.ShareRequest;

import app.httpclient.HttpClientManager2;

public class CpDocEditShareHelper {
    /**
     * Stored from the page's reply; nothing here reads it.
     */
    public String mShareTime;
    public Context mContext;
    /**
     * A null WebView selects the constructor-values path in loadShareInfo.
     */
    public WebView mWebView;
    public CpDocEditShareDialog mDialog;
    public String mDocTitle;
    public String mShareUrl;
    public String mDocId;

    /**
     * Leaves title, url and doc id null until DocInfoCallback fills them from the page.
     */
    public CpDocEditShareHelper(@NonNull Context context, WebView wv) {
        mContext = context;
        mWebView = wv;
        // Created here but shown only when loadShareInfo runs.
        mDialog = new CpDocEditShareDialog(context);
    }

    public CpDocEditShareHelper(@NonNull Context context, String docTitle, String shareUrl, String docId) {
        mContext = context;
        mDocTitle = docTitle;
        mShareUrl = shareUrl;
        mDocId = docId;
        mDialog = new CpDocEditShareDialog(context);
    }

    public static CpDocEditShareDialog getDialog(CpDocEditShareHelper helper) {
        return helper.mDialog;
    }

    public static String getDocTitle(CpDocEditShareHelper helper) {
        return helper.mDocTitle;
    }

    public static String getShareUrl(CpDocEditShareHelper helper) {
        return helper.mShareUrl;
    }

    public static void setDocId(CpDocEditShareHelper helper, String docId) {
        helper.mDocId = docId;
    }

    public static void setShareTime(CpDocEditShareHelper helper, String shareTime) {
        helper.mShareTime = shareTime;
    }

    public static void setDocTitle(CpDocEditShareHelper helper, String docTitle) {
        helper.mDocTitle = docTitle;
    }

    public static void setShareUrl(CpDocEditShareHelper helper, String shareUrl) {
        helper.mShareUrl = shareUrl;
    }

    /**
     * Static wrappers used by the callback and listener classes to reach these instance methods.
     */
    public static void callRequestShareStatus(CpDocEditShareHelper helper, int status) {
        helper.requestShareStatus(status);
    }

    public static void callShareTo(CpDocEditShareHelper helper, ShareItemEntity itemEntity) {
        helper.shareTo(itemEntity);
    }

    public final void loadShareInfo() {
        if (mWebView != null) {
            WebViewUtils.callFeMethod(mWebView, "getShareInfo", null, new DocInfoCallback(this));
        } else {
            // showDialog comes first because its show() runs onCreate, which creates the adapters
            // that setListener needs.
            mDialog.showDialog(0);
            mDialog.setListener(new HelperShareListener(this));
            // Status 1 is posted right after showing, without waiting for the toggle; both
            // listeners ignore toggle changes.
            requestShareStatus(1);
        }
    }

    /**
     * The status is sent as text, for example 1 becomes "1", and is handed to the callback so the
     * same value can be sent on to the page after a successful reply.
     */
    public final void requestShareStatus(int status) {
        ShareRequest request = new ShareRequest(mDocId, String.valueOf(status));
        HttpClientManager2.getInstance().postForm(request.getUrl(), request.buildParams(), new ShareStatusCallback(this, status));
    }

    /**
     * Does nothing without a WebView, so on the constructor path a successful reply updates only
     * the server. With status 1 the page receives {"shareStatus":1}.
     */
    public void setShareStatus(int status) {
        if (mWebView != null) {
            JSONObject param = new JSONObject();
            param.put("shareStatus", status);
            WebViewUtils.callFeMethod(mWebView, "setShareInfo", param, null);
        }
    }

    /**
     * Ids come from the dialog's items. 0 sets shareType 0, while 1 and 3 set shareType 1. Any
     * other id keeps the default shareType; an id with no branch keeps an empty event title.
     */
    public final void shareTo(ShareItemEntity itemEntity) {
        // A null item returns before the dismissal at the end, so the dialog stays open.
        if (itemEntity == null) {
            return;
        }
        try {
            ShareContent sc = new ShareContent();
            // Defaults for every channel; only id 4 below replaces the title.
            sc.title = mDocTitle;
            sc.linkUrl = mShareUrl;
            String tjTitle = "";
            if (itemEntity.id == 0) {           // 微信好友
                tjTitle = mContext.getString(R.string.story_media_share_wx);
                sc.shareType = 0;
            } else if (itemEntity.id == 1) {    // 微信朋友圈
                tjTitle = mContext.getString(R.string.story_media_share_pyq);
                sc.shareType = 1;
            } else if (itemEntity.id == 2) {    // QQ空间
                tjTitle = mContext.getString(R.string.story_media_share_qzone);
            } else if (itemEntity.id == 3) {    // QQ
                tjTitle = mContext.getString(R.string.story_media_share_qq);
                sc.shareType = 1;
            } else if (itemEntity.id == 4) {    // 微博
                tjTitle = mContext.getString(R.string.story_media_share_weibo);
                // Puts the url into the text itself, as the title, then a newline, then the url.
                sc.title = mDocTitle + "\n" + mShareUrl;
            } else if (itemEntity.id == 5) {    // 如流
                tjTitle = mContext.getString(R.string.story_media_share_ruliu);
            } else if (itemEntity.id == 11) { // 复制链接
                tjTitle = mContext.getString(R.string.story_media_share_copy_link);
                BdStatisticsService.getInstance().sendEvent("10108", "act_id", "10108", "title", tjTitle);
                try {
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("text", mShareUrl);
                    cm.setPrimaryClip(mClipData);
                    WenkuToast.show("复制成功");
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The item id itself is passed as the channel, and the context must be an Activity for
            // this cast.
            ShareManager.getInstance().shareWithSource(itemEntity.id, sc, (Activity) mContext, "8691");
            BdStatisticsService.getInstance().sendEvent("10108", "act_id", "10108", "title", tjTitle);
        } catch (Exception e) {
            // do nothing
        }
        // Reached after a share attempt whether or not it threw, so the dialog closes either way.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * onStatusChanged receives 1 for on and 0 for off, as sent by ShareSwitchListener.
     */
    public interface IDocEditShareListener {
        void onStatusChanged(int isOn);
        void onShareItemSelected(ShareItemEntity itemEntity);
    }

    public void show() {
        // Guard against reloading while the dialog is open; each call made while it is closed
        // fetches the info again and posts the status again.
        if (mDialog.isShowing()) {
            return;
        }
        loadShareInfo();
    }
}
