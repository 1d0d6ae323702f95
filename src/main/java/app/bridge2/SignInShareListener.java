/*
 * Reports a click on a share-channel item and closes the panel around it. When built with action
 * type 19, it turns the item's type into a statistics code and sends it as event 7442 with source
 * signinDocShare; for type 1 it also compares the item's label against localized channel names. It
 * then dismisses the guide window. When a StatusCallback was given, it reports a state change and
 * then forwards the action type and the clicked label.
 */
package app.bridge2;

import android.content.Context;

import com.baidu.chengpian.base.view.widget.GuideWindow;
import com.baidu.chengpian.bdreader.ui.widget.ShareDocView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.R;

import app.callback2.StatusCallback;

public class SignInShareListener implements ShareDocView.ShareDocListClickListener {
    private final WenkuServiceImpl service;

    private final int actionType;
    private final Context context;
    private final GuideWindow guideWindow;
    private final StatusCallback statusCallback;

    public SignInShareListener(WenkuServiceImpl service, int actionType, Context context, GuideWindow guideWindow, StatusCallback statusCallback) {
        this.service = service;
        this.actionType = actionType;
        this.context = context;
        this.guideWindow = guideWindow;
        this.statusCallback = statusCallback;
    }

    @Override
    public void onItemClick(ShareDocView.ShareDocItem item) {
        // Only action type 19 sends statistics, and in that path a null item returns at once, so
        // the window is not dismissed and the callback hears nothing.
        if (this.actionType == 19) {
            if (item == null) {
                return;
            }
            // Map the clicked share channel to the statistics type code
            int type = item.type;
            // Raw type 1 covers several channels told apart by label. For example, a label equal
            // to the weixin string becomes 2, and a label matching none of them becomes 0.
            if (type == 1) {
                if (this.context.getString(R.string.pengyouquan).equals(item.label)) {
                    type = 1;
                } else if (this.context.getString(R.string.weixin).equals(item.label)) {
                    type = 2;
                } else if (this.context.getString(R.string.qq_kongjian).equals(item.label)) {
                    type = 3;
                } else if (this.context.getString(R.string.qq).equals(item.label)) {
                    type = 4;
                } else if (this.context.getString(R.string.sina_weibo).equals(item.label)) {
                    type = 5;
                } else {
                    type = 0;
                }
            } else if (type == 4) {
                type = 6;
            } else if (type == 5) {
                type = 7;
            } else if (type == 6) {
                type = 8;
            } else if (type == 3) {
                type = 9;
            } else if (type == 2) {
                type = 10;
            } else if (type == 7) {
                type = 11;
            } else {
                type = 0;
            }
            BdStatisticsService.getInstance().sendEvent("7442", "act_id", "7442", "type", Integer.valueOf(type), "source", "signinDocShare");
        }
        this.guideWindow.dismiss();
        if (this.statusCallback != null) {
            this.statusCallback.onStateChanged(true, true);
            this.statusCallback.onEvent(this.actionType, item.label);
        }
        return;
    }
}
