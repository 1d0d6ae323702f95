/*
 * Turns a click on a share list item into a screenshot feedback flow. After a rapid-tap check it
 * logs a statistics event and opens the feedback popup for the local picture in the given
 * activity. It leaves the guide window open.
 */
package app.share2;

import android.app.Activity;

import com.baidu.chengpian.base.view.widget.GuideWindow;
import com.baidu.chengpian.bdreader.ui.widget.ShareDocView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.main.screenshot.manager.ScreenShotPopupWindowUtils;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;

public class ScreenShotFeedbackListener implements ShareDocView.ShareDocListClickListener {
    private final SharePopupHelper owner;
    private final String localSharePicUrl;
    private final Activity activity;
    private final GuideWindow window;
    public ScreenShotFeedbackListener(SharePopupHelper owner, String localSharePicUrl, Activity activity, GuideWindow guideWindow) {
        this.owner = owner;
        this.localSharePicUrl = localSharePicUrl;
        this.activity = activity;
        this.window = guideWindow;
    }
    @Override
    public void onItemClick(ShareDocView.ShareDocItem shareDocItem) {
        // Taps flagged as rapid return here, so they neither log an event nor open another
        // feedback popup.
        if (ClickUtils3.isRapidTap()) {
            return;
        }
        BdStatisticsService.getInstance().logEvent(
                "screen_shot_feedback",
                "act_id", 6025
        );
        ScreenShotPopupWindowUtils.getInstance().showFeedback(localSharePicUrl, activity);
    }
}
