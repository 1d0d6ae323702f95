/*
 * Handles taps in the white-style share dialog. A positive type is written into the shared bean,
 * reported to the listener, and used to start the share flow and the community share. Every tap,
 * positive or not, then dismisses the dialog and logs an event.
 */
package app.share4;

import android.app.Activity;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.shareservicecomponent.h5.share.ShareListener;
import com.baidu.chengpian.shareservicecomponent.h5.widget.H5WhiteShareListDialog;

import share4.CommunityShare;
import stats2.EventLogger;
import stats2.ProtocolManager;

/**
 * 白色样式对话框的分享项目点击监听器
 *
 */
public class WhiteShareItemClickListener implements H5WhiteShareListDialog.OnShareItemClickListener {
    private final H5ShareBean bean;
    private final ShareListener listener;
    private final Activity activity;
    private final H5WhiteShareListDialog dialog;

    public WhiteShareItemClickListener(H5ShareBean bean, ShareListener listener, Activity activity, H5WhiteShareListDialog dialog) {
        this.bean = bean;
        this.listener = listener;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int type) {
        // 用户选择了某个分享方式
        if (type > 0) {
            // directType is written into the bean first, so startShareFlow and shareToCommunity
            // both receive the chosen type through the same bean.
            bean.directType = type;
            listener.onPlatformSwitch(type);

            H5ShareController.getInstance().startShareFlow(activity, bean, listener);

            CommunityShare.shareToCommunity(bean);
        }

        // 关闭对话框
        dialog.dismiss();
        // When type is not positive, the logged directType is whatever value the bean already
        // held. The boolean extraShareToCommunity is logged as 1 or 0.
        EventLogger logger = ProtocolManager.getInstance().getLogger();
        logger.addAct("10290", "act_id", "10290", "source", bean.source,
                "directType", bean.directType, "contentType", bean.contentType, "type", WKConfig.getInstance().jumpLevel, "extraShareToCommunity", bean.selectExtraShareToCommunity ? 1 : 0);
    }
}
