/*
 * Builds the share dialog's channel list and community toggle from an H5ShareBean and the hosting
 * activity's views. The constructor runs initShareList right away, which filters the configured
 * platforms by handler availability, passes them to the list view and wires click adapters back to
 * this panel. Item clicks go through ShareListClickAdapter to an ItemClickForwarder, which calls
 * the outer listener and logs. onShareTypeSelected records a destination in shareBean.directType,
 * and onShareDismiss later checks that value to decide whether to show the list container again.
 */
package com.baidu.chengpian.shareservicecomponent.h5.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.shareservicecomponent.R;
import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.shareservicecomponent.h5.share.ShareListener;
import com.baidu.chengpian.shareservicecomponent.listener.ShareStateCallback;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import java.util.ArrayList;
import java.util.List;

import share4.CommunityShare;
import app.util5.PrefsStore;
import app.share4.H5ShareController;
import app.share3.BaseShareHandler;
import stats2.ProtocolManager;

/**
 * 分享渠道面板
 * 初始化分享列表、同步到社区的开关，并处理分享类型的选择与打点
 */
public class ShareChannelPanel {

    public Activity activity;
    public H5ShareBean shareBean;
    /**
     * Parent of the share list view, captured in initShareList. It stays null if the list is
     * missing or its parent is not a View, and then onShareDismiss cannot show it again.
     */
    public View shareListContainer;
    public ShareListener shareListener;
    /**
     * ShareListClickAdapter reads this at click time, so it can be set after construction.
     * setItemClickListener wraps it so that every click is logged.
     */
    public H5BaseShareDialog.OnShareItemClickListener itemClickListener;

    public ShareChannelPanel(@NonNull Activity activity, @NonNull H5ShareBean shareBean, @NonNull ShareListener shareListener) {
        this.activity = activity;
        this.shareBean = shareBean;
        this.shareListener = shareListener;

        // Runs from the constructor, so the activity's content view must already hold the share
        // list and community views.
        initShareList();
    }

    /**
     * Static accessor used by CommunityCheckListener. The panel must be non-null.
     */
    public static H5ShareBean getShareBean(ShareChannelPanel panel) {
        return panel.shareBean;
    }

    /**
     * A primary platform is shown only if a handler exists for its type and that handler reports
     * its app as installed. A null handler hides the platform.
     */
    public final boolean isPlatformAvailable(int type){
        BaseShareHandler handler = H5ShareController.createShareExecutor(type, activity);
        return handler != null && handler.isAppInstalled(activity);
    }

    /**
     * Unlike primary platforms, a second-row type with no handler is kept. If a handler exists,
     * the type is kept only when that handler supports it.
     */
    public final boolean isSecondPlatformAvailable(int type){
        BaseShareHandler handler = H5ShareController.createShareExecutor(type, activity);
        return handler == null || handler.isSupportedType(type);
    }
    /**
     * Returns an empty list when platformSecond is null or empty, and initShareList then fixes the
     * list height.
     */
    @NonNull
    public final List<Integer> getVisibleSecondPlatforms() {
        List<Integer> result = new ArrayList<>();
        List<Integer> config = shareBean.platformSecond;
        if(config!=null&&!config.isEmpty()){
            for (Integer i : shareBean.platformSecond) {
                if (isSecondPlatformAvailable(i)){
                    result.add(i);
                }
            }
        }
        return result;
    }

    /**
     * Keeps the configured order. A null config gives an empty list, never null.
     */
    @NonNull
    public final List<Integer> getVisiblePlatforms() {
        List<Integer> result = new ArrayList<>();
        List<Integer> config = shareBean.platform;
        if (config!=null){
            for (Integer i : config) {
                if(isPlatformAvailable(i)){
                    result.add(i);
                }
            }
        }
        return result;
    }
    /**
     * 分享类型被选择后，分享的逻辑流程
     *
     * @param destination 分享的平台，会写入分享信息的directType
     */
    public void onShareTypeSelected(@ShareStateCallback.ShareDestination int destination) {
        // A destination of zero or less does nothing, so directType stays 0, which onShareDismiss
        // treats as no type chosen.
        if (destination > 0) {
            // 记录选中的分享类型
            shareBean.directType = destination;
            // directType is already set here, so both the listener and the share flow see the
            // chosen destination.
            if (shareListener != null) {
                shareListener.onPlatformSwitch(destination);
            }
            H5ShareController.getInstance().startShareFlow(activity, shareBean, shareListener);
            CommunityShare.shareToCommunity(shareBean);
        }
    }

    /**
     * 初始化分享列表
     */
    public final void initShareList() {
        // 初始化数据
        CommonShareBlackListView shareList = activity.findViewById(R.id.shareListView);
        if (shareList != null) {
            if (shareList.getParent() instanceof View) {

                shareListContainer = (View) shareList.getParent();
            }
            final List<Integer> platforms = getVisiblePlatforms();
            final List<Integer> secondPlatforms = getVisibleSecondPlatforms();
            // With no second-row platforms, the list height is fixed at 58 dp, converted to pixels
            // by DeviceUtils2.
            if(secondPlatforms.isEmpty()){
                // 二级面板不可见
                ViewGroup.LayoutParams params = shareList.getLayoutParams();
                params.height = DeviceUtils2.dpToPxGlobal(58.0F);
            }
            // The ShareListClickAdapter routes each item click to whatever itemClickListener holds
            // at that moment.
            shareList.setData(platforms, secondPlatforms, new ShareListClickAdapter(this));
        }
        LinearLayout llContainer = activity.findViewById(R.id.ll_publish_community_container);
        // The toggle is shown only when the container exists and the bean asks for it. Otherwise
        // the container's visibility is left unchanged.
        if (llContainer != null && shareBean.showExtraShareToCommunity) {
            llContainer.setVisibility(View.VISIBLE);
            CheckBox cbCommunity = activity.findViewById(R.id.cb_community_publish_btn);
            // The initial state is set before the listeners are attached, so it is neither logged
            // nor saved.
            cbCommunity.setChecked(shareBean.selectExtraShareToCommunity);
            cbCommunity.setOnClickListener(new CommunityButtonClickListener(this));
            cbCommunity.setOnCheckedChangeListener(new CommunityCheckListener(this));
        }
    }

    public void saveCommunitySwitch(){
        // Saves under a fixed preferences key whatever value the bean flag holds at call time.
        PrefsStore.getInstance().commitBoolean("key_common_share_community_switch",shareBean.selectExtraShareToCommunity);
    }

    public void setItemClickListener(H5BaseShareDialog.OnShareItemClickListener itemClickListener) {
        // The argument may be null, and the forwarder then only logs.
        this.itemClickListener = new ItemClickForwarder(itemClickListener);
    }

    public class ItemClickForwarder implements H5BaseShareDialog.OnShareItemClickListener {

        public H5BaseShareDialog.OnShareItemClickListener listener;
        public ItemClickForwarder(H5BaseShareDialog.OnShareItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onItemClick(int shareType) {
            if (listener != null) {
                listener.onItemClick(shareType);
            }
            // Logging runs after the delegate, so the event includes any directType the delegate
            // sets.
            ProtocolManager.getInstance().getLogger()
                    .addAct("10290",
                            "act_id", "10290",
                            "source", shareBean.source,
                            "directType", shareBean.directType,
                            "contentType", shareBean.contentType,
                            "type", WKConfig.getInstance().jumpLevel,
                            "extraShareToCommunity", shareBean.selectExtraShareToCommunity ? 1 : 0);
        }
    }

    public void onShareDismiss() {
        // 未选择分享类型且分享列表被隐藏时，重新显示列表容器
        if (shareBean != null && shareBean.directType == 0){
            if (shareBean.isHideShareView == 1 && shareListContainer != null) {
                // 显示面板
                shareListContainer.setVisibility(View.VISIBLE);
            }
        }
        // The dismiss is logged whether or not the container was shown again.
        ProtocolManager.getInstance().getLogger()
                .addAct("10289",
                        "act_id", "10289",
                        "type", WKConfig.getInstance().jumpLevel,
                        "source", shareBean.source);
    }
}
