package storytips;

import android.app.Activity;

import com.baidu.chengpian.h5module.hades.view.dialog.picbook.PicBookCreationTipDialog;
import com.baidu.chengpian.h5module.model.bean.StoryTipsEntity;

/**
 * Shows the picture-book creation tip on the main screen, one dialog at a time.
 */
public class StoryTipsManager {
    public static final StoryTipsManager INSTANCE = new StoryTipsManager();

    public PicBookCreationTipDialog dialog;

    public static StoryTipsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Skipped for a finishing activity and while a tip is still showing.
     */
    public void showTips(Activity activity, StoryTipsEntity.DataBean bean) {
        if (activity == null || activity.isFinishing() || bean == null) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new PicBookCreationTipDialog(activity);
        dialog.setData(bean);
        dialog.show();
    }
}
