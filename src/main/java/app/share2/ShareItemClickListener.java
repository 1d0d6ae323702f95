/*
 * Handles clicks in the picture share menu. It maps the clicked item to a numeric statistics type
 * and saves the picture when the item type is 8 and storage access is present. It then logs an
 * event for certain activity codes and dismisses the window. The activity resolves the label
 * strings and is the context for the save.
 */
package app.share2;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.view.View;

import com.baidu.chengpian.base.view.widget.GuideWindow;
import com.baidu.chengpian.bdreader.ui.widget.ShareDocView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;

public class ShareItemClickListener implements ShareDocView.ShareDocListClickListener{
    private final SharePopupHelper owner;
    private final Activity activity;
    private final View view;
    private final String localSharePicUrl;
    /**
     * Holds the docShowType passed by the helper; only 22, 23 and 24 lead to an event being
     * logged.
     */
    private final int actId;
    private final GuideWindow window;
    private final String savePicPath;

    public ShareItemClickListener(SharePopupHelper owner, Activity activity, View view, String localSharePicUrl, String savePicPath, int docShowType, GuideWindow guideWindow) {
        this.owner = owner;
        this.activity = activity;
        this.view = view;
        this.localSharePicUrl = localSharePicUrl;
        this.savePicPath = savePicPath;
        this.actId = docShowType;
        this.window = guideWindow;
    }

    @Override
    public void onItemClick(ShareDocView.ShareDocItem shareDocItem) {
        // A null item returns before the dismissal, so the window stays open.
        if (shareDocItem == null) {
            return;
        }
        // Stays 0 for any type not listed below, and for type 1 items whose label matches none of
        // the five string resources; e.g. type 4 gives 6 and type 8 gives 12.
        int statisticType = 0;
        // Type 1 items are told apart only by comparing the label with localized strings from the
        // activity, so a label that differs from the resource text falls through as 0.
        if (shareDocItem.type == 1) {
            if (activity.getString(R.string.pengyouquan).equals(shareDocItem.label)) {
                statisticType = 1;
            } else if (activity.getString(R.string.weixin).equals(shareDocItem.label)) {
                statisticType = 2;
            } else if (activity.getString(R.string.qq_kongjian).equals(shareDocItem.label)) {
                statisticType = 3;
            } else if (activity.getString(R.string.qq).equals(shareDocItem.label)) {
                statisticType = 4;
            } else if (activity.getString(R.string.sina_weibo).equals(shareDocItem.label)) {
                statisticType = 5;
            }
        } else if (shareDocItem.type == 4) {
            statisticType = 6;
        } else if (shareDocItem.type == 5) {
            statisticType = 7;
        } else if (shareDocItem.type == 6) {
            statisticType = 8;
        } else if (shareDocItem.type == 3) {
            statisticType = 9;
        } else if (shareDocItem.type == 2) {
            statisticType = 10;
        } else if (shareDocItem.type == 7) {
            statisticType = 11;
        } else if (shareDocItem.type == 8) {
            // The save runs only when neither the write-storage permission nor its app-op is
            // missing. Without access nothing is saved, yet the type is still recorded as 12 and
            // the window still closes.
            if (!PermissionsChecker.getInstance()
                    .lacksPermissionOrAppOp(Manifest.permission.WRITE_EXTERNAL_STORAGE, AppOpsManager.OPSTR_WRITE_EXTERNAL_STORAGE)) {
                SharePopupHelper.saveImage(owner, activity, view, localSharePicUrl, savePicPath);
            }
            statisticType = 12;
        }

        // Codes 22 and 23 log event 7442 with a source tag, 24 logs 7485 without one, and any
        // other code logs nothing.
        if (actId == 22 || actId == 23) {
            String currentActIdS = "";
            if (actId == 22) {
                currentActIdS = "publicWelfare2022";
            } else if (actId == 23) {
                currentActIdS = "signShare2022";
            }
            BdStatisticsService.getInstance().logEvent(
                    "7442",
                    "act_id", "7442",
                    "type", statisticType,
                    "source", currentActIdS
            );
        }
        if (actId == 24) {
            BdStatisticsService.getInstance().logEvent(
                    "7485",
                    "act_id", "7485",
                    "type", statisticType
            );
        }
        window.dismiss();

    }
}
