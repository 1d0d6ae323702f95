/*
 * A clickable frame that stacks a PAG animation under a tip icon, both sized to fill the whole
 * view. Construction builds both children and loads the animation from an asset. bind copies a
 * feature's jump URL, name and icon. A click reports a statistics event, opens the URL through the
 * host provider when it can, then runs an optional callback. play and stop drive the animation and
 * are left for the caller to invoke.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.model.bean.RoleChatUpdateInfoEntity;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import stats2.ProtocolManager;

import org.libpag.PAGFile;
import org.libpag.PAGView;

public class RoleChatUnlockFuncView extends FrameLayout {

    private PAGView pagView;
    private WKImageView tipIconView;
    /**
     * Set only by bind, so both stay null until then; a click before bind skips navigation and
     * reports an empty feature name.
     */
    private String jumpUrl;
    private String featureName;

    private Runnable clickCallback;

    public RoleChatUnlockFuncView(Context context) {
        this(context , null);
    }

    public RoleChatUnlockFuncView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RoleChatUnlockFuncView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context){
        pagView = new PAGView(context);
        LayoutParams pagParams = new LayoutParams(LayoutParams.MATCH_PARENT , LayoutParams.MATCH_PARENT);
        // Added before the tip icon, so the animation draws beneath it.
        addView(pagView,pagParams);
        loadPagFile(context);

        tipIconView = new WKImageView(context);
        tipIconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LayoutParams tipParams = new LayoutParams(LayoutParams.MATCH_PARENT , LayoutParams.MATCH_PARENT);
        addView(tipIconView,tipParams);

        setOnClickListener(this::onUnlockClicked);
    }

    public void bind(RoleChatUpdateInfoEntity.FeaturesBean bean){
        if (bean == null){
            return;
        }
        jumpUrl = bean.jumpUrl;
        featureName = bean.name;
        // An empty icon leaves whatever image an earlier bind showed, so rebinding does not clear
        // the icon.
        if (!TextUtils.isEmpty(bean.levelTipIcon)){
            tipIconView.show(bean.levelTipIcon);
        }
    }

    private void onUnlockClicked(View view) {
        reportClickStat();
        Context context = getContext();
        // Navigation needs a non-empty URL and an Activity context that is not destroyed; if
        // either fails it is skipped silently, but the stat is already reported and the callback
        // still runs.
        if (!TextUtils.isEmpty(jumpUrl) && context instanceof Activity){
            Activity activity = (Activity) context;
            if (!activity.isDestroyed()){
                ProtocolManager.getInstance().getHostProvider().openUrl(activity,jumpUrl);
            }
        }
        // Read once into a local so the null check and the call see the same reference.
        Runnable clickCallback = this.clickCallback;
        if (clickCallback != null) {
            clickCallback.run();
        }
    }

    private void loadPagFile(Context context){
        try {
            PAGFile file = PAGFile.Load(context.getAssets(), "pag_role_chat_unlock.pag");
            // A missing or unreadable asset leaves the view with no composition, and exceptions
            // are only logged, so construction never fails on a bad asset.
            if (file == null){
                return;
            }
            pagView.setComposition(file);
            // Playback does not start here; it waits for play.
            pagView.setRepeatCount(-1);
        }catch (Exception e){
            LogUtils2.log(e.getMessage());
        }
    }

    private void reportClickStat(){
        // A null feature name is sent as an empty string so the event always carries the field.
        BdStatisticsService.getInstance().addEvent("10614", "act_id", "10614",
                "feature", featureName == null ? "" : featureName);
    }

    /**
     * 播放蒙版
     */
    public void play(){
        if (pagView != null){
            pagView.play();
        }
    }

    /**
     * 停止播放
     */
    public void stop(){
        if (pagView != null){
            pagView.stop();
        }
    }

    /**
     * Only one callback is held; a later call replaces it and null removes it.
     */
    public void setOnClickCallback(Runnable clickCallback) {
        this.clickCallback = clickCallback;
    }
}
