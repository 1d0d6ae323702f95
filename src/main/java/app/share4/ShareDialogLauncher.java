/*
 * Picks and opens one of four share interfaces from the bean's uiType, and each interface's item
 * clicks go to a small listener class from this package. The white dialog receives the bean and
 * share listener through its click listener. The black and preview dialogs receive them directly
 * and only get a forwarding listener. The web preview path either opens a share panel in place or
 * jumps to a preview page, and reports network or URL problems through the listener's onFail.
 */
package app.share4;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.shareservicecomponent.h5.share.ShareListener;
import com.baidu.chengpian.shareservicecomponent.h5.widget.H5BlackShareListDialog;
import com.baidu.chengpian.shareservicecomponent.h5.widget.H5PreviewShareListDialog;
import com.baidu.chengpian.shareservicecomponent.h5.widget.H5WhiteShareListDialog;
import com.baidu.chengpian.shareservicecomponent.h5.widget.ShareChannelPanel;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import java.lang.ref.WeakReference;

import stats2.ProtocolManager;

/**
 * 分享弹窗启动器
 *
 */
public class ShareDialogLauncher {
    /**
     * 根据 UI 类型展示相应的分享弹窗
     *
     * @param activity 活动对象
     * @param bean 分享数据
     * @param listener 分享监听器
     */
    public static void showShareByUiType(@NonNull Activity activity, @NonNull H5ShareBean bean, @NonNull ShareListener listener) {
        // Only uiType values 0 to 3 are handled; any other value shows nothing and calls no
        // listener method.
        switch (bean.uiType) {
            case 0:
                // 白色背景样式
                showWhiteShareDialog(activity, bean, listener);
                break;
            case 1:
                // 黑色背景样式
                showBlackShareDialog(activity, bean, listener);
                break;
            case 2:
                // 预览样式
                showPreviewShareDialog(activity, bean, listener);
                break;
            case 3:
                // Web 预览样式
                showWebPreviewShare(activity, bean, listener);
                break;
        }
    }

    /**
     * 展示白色背景样式的分享弹窗
     *
     * @param activity 活动对象
     * @param bean 分享数据
     * @param listener 分享监听器
     */
    public static void showWhiteShareDialog(@NonNull Activity activity, @NonNull H5ShareBean bean, @NonNull ShareListener listener) {
        // Unlike the other dialogs, this one does not get the share listener; the click listener
        // carries it instead.
        H5WhiteShareListDialog dialog = new H5WhiteShareListDialog(activity, bean);
        // The click listener is set before show so the first tap is already routed.
        dialog.setOnItemClickListener(new WhiteShareItemClickListener(bean, listener, activity, dialog));
        dialog.show();

        // 通用分享埋点
        ProtocolManager.getInstance().getLogger().addAct("10289", "act_id", "10289", "type", WKConfig.getInstance().jumpLevel, "source", bean.source);
    }

    /**
     * 展示预览样式的分享弹窗
     *
     * @param activity 活动对象
     * @param bean 分享数据
     * @param listener 分享监听器
     */
    public static void showPreviewShareDialog(@NonNull Activity activity, @NonNull H5ShareBean bean, @NonNull ShareListener listener) {
        // 检查Activity是否有效
        if (ActivityUtil.isActivityGone(activity)) {
            // A gone activity ends the call silently, with no onFail sent to the listener.
            return;
        }

        // The share listener goes into the dialog here, and the click listener only forwards taps
        // back to it.
        H5PreviewShareListDialog dialog = new H5PreviewShareListDialog(activity, bean, listener);
        dialog.setOnItemClickListener(new PreviewShareItemClickListener(dialog));
        dialog.show();
    }

    /**
     * 展示黑色背景样式的分享弹窗
     *
     * @param activity 活动对象
     * @param bean 分享数据
     * @param listener 分享监听器
     */
    public static void showBlackShareDialog(@NonNull Activity activity, @NonNull H5ShareBean bean, @NonNull ShareListener listener) {
        // 检查Activity是否有效
        if (ActivityUtil.isActivityGone(activity)) {
            return;
        }

        H5BlackShareListDialog dialog = new H5BlackShareListDialog(activity, bean, listener);
        dialog.setOnItemClickListener(new BlackShareItemClickListener(dialog));
        dialog.show();
    }

    /**
     * 使用统一预览功能展示 Web 分享预览
     *
     * @param activity 活动对象
     * @param bean 分享数据
     * @param listener 分享监听器
     */
    public static void showWebPreviewShare(@NonNull Activity activity, @NonNull H5ShareBean bean, @NonNull ShareListener listener) {
        // Connectivity is checked before anything else, so with no network neither the panel nor
        // the preview page opens.
        if (NetworkUtils2.isNetworkAvailable(activity) == false) {
            listener.onFail("分享失败，网络异常，请稍后重试。");
            return;
        }
        // 已在 Web 预览界面中，直接展示分享面板
        if (activity.getClass().getSimpleName().equals("CpWebSharePreviewActivity")) {

            // Held weakly so the controller's reference does not keep this activity from being
            // collected.
            H5ShareController.getInstance().finishActivity = new WeakReference<>(activity);

            ShareChannelPanel panel = new ShareChannelPanel(activity, bean, listener);

            // The click listener is attached before onShareDismiss is called on the panel.
            panel.setItemClickListener(new WebPreviewShareItemClickListener(panel));
            panel.onShareDismiss();
            return;
        }

        // TextUtils.isEmpty treats both null and "" as empty, and either one leads to the failure
        // branch.
        if (!TextUtils.isEmpty(bean.previewUrl)) {
            // 传递预览相关数据
            Bundle bundle = new Bundle();
            // The preview page reads these two keys, the URL and its float width, from the bundle.
            bundle.putString("previewUrl", bean.previewUrl);
            bundle.putFloat("previewWidth", bean.previewWidth);
            // 执行页面跳转
            ProtocolManager.getInstance().getHostProvider().openPreview(activity, bundle);
        } else {
            // This failure, like the network one, is the only feedback the caller gets on this
            // path.
            listener.onFail("分享失败，Web预览链接为空。");
        }
    }
}
