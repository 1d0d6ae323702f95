/*
 * Listener for the share sheet opened by CommunityActions.showShareDialog. When an entry is
 * tapped, onProgress records a statistics event. It then routes the delete, report, block and
 * make-same entries back to CommunityActions, or, for any other entry, fetches share info.
 * shareWithInfo builds the final bean; for directType 12 with a mini-program path and an icon, it
 * first runs the icon through processImage, and shareWithImage then shares. The success, fail and
 * cancel handlers do nothing.
 */
package app.callback;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.shareservicecomponent.h5.H5ExtraShareBean;
import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.shareservicecomponent.h5.share.ShareListener;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.cpcommunity.common.entity.CommunityPostShareInfoEntity;

import component.toolkit.utils.toast.WenkuToast;

import contentreport.ContentTypes;

import java.util.HashMap;
import java.util.Map;

import share4.ShareIcons;

import stats2.ProtocolManager;

class ShareHandler extends ShareListener {
    /**
     * actions, nid and activity are public because ShareDeleteCallback reads them to finish the
     * activity and report the deleted post.
     */
    public final CommunityActions actions;
    public final String nid;
    /**
     * The uiType from showShareDialog, used only to name the content type in statistics.
     */
    private final int contentType;
    private final String from;
    public final Activity activity;
    private final CommunityMixItemEntity entity;

    public ShareHandler(CommunityActions actions, String nid, int contentType, String communityHomeFrom, Activity activity, CommunityMixItemEntity entity) {
        this.actions = actions;
        this.nid = nid;
        this.contentType = contentType;
        this.from = communityHomeFrom;
        this.activity = activity;
        this.entity = entity;
    }


    @Override
    public void onSuccess() {}

    @Override
    public void onFail(String failReason) {}

    @Override
    public void onCancel() {}

    @Override
    public void onProgress(int directType) {
        super.onProgress(directType);
        // Sent for every tapped entry before it is handled, with the entry's title taken from
        // ShareIcons.
        BdStatisticsService.getInstance().sendEvent("10346", "act_id",
                "10346",
                "nid", nid, "uiType", ContentTypes.getContentTypeName(contentType),
                "from", from,
                "title", ShareIcons.titleOf(directType)
        );

        // 64 删除、65 举报、66 屏蔽、67/68 打开/关闭同款权限，其余按分享渠道处理
        if (directType == 65) {
            actions.showReportDialog(activity);
        } else if (directType == 64) {
            actions.showDeleteConfirm(activity, nid, new ShareDeleteCallback(this));
        } else if (directType == 66) {
            actions.showBlockConfirm(activity, nid, new ShareBlockCallback(this));
        } else if(directType == 67) {
            actions.updateMakeSame(activity, nid, true);
            // The recorded state ("0" here, "1" for 68) matches the canMakeSame value the sheet
            // was built with; source is "1" for type 5 and "2" otherwise.
            BdStatisticsService.getInstance().sendEvent("10424", "act_id",
                    "10424", "state", "0",
                    "source", entity.type == 5 ? "1" : "2");
        } else if (directType == 68) {
            actions.updateMakeSame(activity, nid, false);
            BdStatisticsService.getInstance().sendEvent("10424", "act_id",
                    "10424", "state", "1",
                    "source", entity.type == 5 ? "1" : "2");
        } else {
            // Sharing through a channel needs the network to fetch share info; offline, the tap
            // ends with a toast.
            if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getContext())) {
                WenkuToast.show("网络异常，请稍后尝试");
                return;
            }
            // Share info is fetched again on each tap, and the lambda passes the tapped directType
            // on, so the bean targets the chosen channel.
            actions.getShareInfo(nid, (success, result) -> shareWithInfo(directType, activity, success, result));
        }
    }

    /**
     * The icon is replaced only when a non-empty URL comes back. ImageProcessCallback already
     * falls back to the original, so the share always goes ahead.
     */
    public final void shareWithImage(H5ShareBean shareBean, Activity activity, String picUrl) {
        if (!TextUtils.isEmpty(picUrl)) {
            shareBean.imageUrl = picUrl;
        }
        actions.share(activity, shareBean);
    }

    public final void shareWithInfo(int directType, Activity activity, boolean success, CommunityPostShareInfoEntity result) {
        // A failed info request ends here with a toast. ShareInfoCallback may already have shown
        // the server message before this one.
        if (!success || result == null) {
            WenkuToast.show("获取分享信息失败，请稍后重试");
            return;
        }
        final H5ShareBean shareBean = new H5ShareBean();
        shareBean.contentType = 0;
        shareBean.directType = directType;
        shareBean.title = result.title;
        shareBean.desc = result.content;
        shareBean.webUrl = result.shareUrl;
        shareBean.imageUrl = result.icon;
        shareBean.showSuccessToast = true;
        // directType 12 switches to content type 2 with the mini-program path only when the server
        // supplied one; otherwise it stays content type 0.
        boolean b = directType == 12 && !TextUtils.isEmpty(result.miniProgramPath);
        if (b) {
            shareBean.contentType = 2;
            shareBean.miniProgramPath = result.miniProgramPath;
        }
        // Per-channel overrides: 31 sends shareText as its description with content type 6, and 50
        // uses shareText as its web URL in place of shareUrl.
        Map<Integer, H5ExtraShareBean> extras = new HashMap<>();

        H5ExtraShareBean messageExtraShareBean = new H5ExtraShareBean();
        messageExtraShareBean.contentType = 6;
        messageExtraShareBean.desc = result.shareText;
        extras.put(31, messageExtraShareBean);

        H5ExtraShareBean copyLinkExtraShareBean = new H5ExtraShareBean();
        copyLinkExtraShareBean.webUrl = result.shareText;
        extras.put(50, copyLinkExtraShareBean);
        shareBean.platformExtras = extras;
        // The image round trip happens only in the mini-program case with an icon; every other
        // share goes straight to actions.share.
        if (b && !TextUtils.isEmpty(result.icon)) {
            actions.processImage(result.icon, picUrl -> shareWithImage(shareBean, activity, picUrl));
        } else {
            actions.share(activity, shareBean);
        }
    }
}
