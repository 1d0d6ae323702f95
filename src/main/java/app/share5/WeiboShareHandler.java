/*
 * Shares a title and optional image to Weibo through the Weibo SDK, then turns the SDK's result
 * callbacks into an app event, a result report, listener notifications, toasts and analytics. The
 * constructor creates and registers the SDK API once. share casts the inherited content to
 * ShareContent and builds a WeiboMultiMessage from its file path and title. The result intent
 * later given to handleResult is routed back into onComplete, onError or onCancel on this same
 * object. Those callbacks reuse the statPage stored by share, so share must run first for
 * analytics to carry the right page.
 */
package app.share5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.AnalyticsReporter;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;

import component.toolkit.utils.toast.WenkuToast;

import stats2.ProtocolManager;

public class WeiboShareHandler  extends  ShareExecutor implements WbShareCallback{

    /**
     * Stays null if SDK creation throws; every method that uses it checks for null first, so the
     * handler then does nothing.
     */
    public IWBAPI wbApi;
    public String statPage;


    public WeiboShareHandler(Activity act){
        initWeiboApi();
    }
    /**
     * Passes the outcome code with channel 4; the callbacks below use 1 for complete, 2 for error
     * and 3 for cancel.
     */
    private void reportResult(int result) {
        ShareManager.getInstance().reportFromHandler(result, 4);
    }


    @Override
    public void handleResult(Intent intent, Object listener) {

        // Passing this as the callback makes the SDK call this object's onComplete, onError or
        // onCancel.
        if (wbApi != null && intent != null)
            wbApi.doResultIntent(intent, this);
    }

    @Override
    public boolean isInstalled(Context context) {
        return wbApi != null && wbApi.isWBAppInstalled();
    }

    @Override
    public void share(int id, Activity activity, String statPage) {
        this.statPage = statPage;

        if(activity == null)
            return;

        // A failed cast or any SDK exception only shows a failure toast and logs analytics;
        // ShareManager listeners are not notified on this path.
        try{
            ShareContent shareContent = (ShareContent) content;
            sendMessage(shareContent,activity);
        }catch (Exception e){
            WenkuToast.showShort(activity.getApplicationContext(), ProtocolManager.getInstance().getHostProvider().getAppContext().getString(R.string.share_fail));
            AnalyticsReporter.getInstance().reportAct(statPage,"分享失败", 0l, "-1", e.toString(), "shareType:微博");
        }
    }

    @Override
    public void shareText(int id, Activity activity) {

    }

    @Override
    public void shareFile(Activity activity) {

    }


    public final ImageObject createImageObject(ShareContent content){
        // The launcher icon is decoded on every call, even when the file path is used.
        Bitmap bitmap = BitmapFactory.decodeResource( ProtocolManager.getInstance().getHostProvider().getAppContext().getResources(), com.baidu.chengpian.shareservicecomponent.R.drawable.ic_launcher);

        ImageObject imageObject = new ImageObject();

        // sendMessage calls this only with a non-empty filePath, so the icon fallback is not
        // reached from there.
        if(!TextUtils.isEmpty(content.filePath)) {
            // BitmapFactory.decodeFile returns null for a missing or unreadable file, which leaves
            // the image data null.
            imageObject.setImageData(BitmapFactory.decodeFile(content.filePath));
        }else {
            imageObject.setImageData(bitmap);
        }

        return imageObject;
    }


    public final TextObject createTextObject(ShareContent content){
        TextObject textObject = new TextObject();

        textObject.text = content.title;

        return textObject;
    }

    public final void initWeiboApi() {
        try {
            // The null check makes repeated calls harmless. If creation throws, the exception is
            // only logged and wbApi stays null.
            if (wbApi == null) {
                AuthInfo authInfo = new AuthInfo( ProtocolManager.getInstance().getHostProvider().getAppContext(),
                        "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                        "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");

                wbApi = WBAPIFactory
                        .createWBAPI( ProtocolManager.getInstance().getHostProvider().getAppContext());
                wbApi.registerApp( ProtocolManager.getInstance().getHostProvider().getAppContext(), authInfo);
            }
        } catch (Exception e) {
            LogUtils2.e(e.toString());
        }
    }

    public final void sendMessage(ShareContent content,Activity activity) {
        if(wbApi == null)
            return;

        WeiboMultiMessage message = new WeiboMultiMessage();
        // The image is attached only when the Weibo app is installed and a file path is given.
        // With an empty title as well, the message carries neither an image nor text.
        if (isInstalled(activity)
                && !TextUtils.isEmpty(content.filePath)) {
            message.imageObject = createImageObject(content);
        }

        if (TextUtils.isEmpty(content.title) == false) {
            message.textObject = createTextObject(content);
        }
        wbApi.shareMessage(activity, message, false);
    }




    @Override
    public void onCancel() {
        // Each of the three callbacks sends this same event first, whatever the outcome.
        EventDispatcher.getInstance().sendEvent(new Event(185, null));

        reportResult(3);

        if (ShareManager.getInstance().getCallback() != null) {
            ShareManager.getInstance().notifyFail();
        }

        // Cancelling shows no toast, unlike an error.
        AnalyticsReporter.getInstance().reportAct(statPage,"分享失败",0L,null,null,"shareType:微博,failMsg:取消分享");

    }

    @Override
    public void onComplete() {
        EventDispatcher.getInstance().sendEvent(new Event(185, null));

        String tip = ProtocolManager.getInstance().getHostProvider().getAppContext().getString(R.string.share_success);
        reportResult(1);

        // When a listener is registered it is told of success instead, and clearing tip suppresses
        // the toast.
        if (ShareManager.getInstance().getCallback() != null) {
            ShareManager.getInstance().notifyState(4);
            tip = "";
        }


        if (!TextUtils.isEmpty(tip)) {
            WenkuToast.showShort( ProtocolManager.getInstance().getHostProvider().getAppContext(), tip);
        }

    }

    @Override
    public void onError(UiError error) {
        EventDispatcher.getInstance().sendEvent(new Event(185, null));

        String tip = ProtocolManager.getInstance().getHostProvider().getAppContext().getString(R.string.share_fail);
        reportResult(2);

        if (ShareManager.getInstance().getCallback() != null) {
            ShareManager.getInstance().notifyFail();
        }

        // tip is never cleared here, so the failure toast shows even when a listener was also
        // notified.
        if (!TextUtils.isEmpty(tip)) {
            WenkuToast.showShort( ProtocolManager.getInstance().getHostProvider().getAppContext(), tip);
        }

        AnalyticsReporter.getInstance().reportAct(statPage,"分享失败",0L,null,null,"shareType:微博,failMsg:分享失败");

    }
}
