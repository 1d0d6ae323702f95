/*
 * Callback for the share-models query from checkShareModels. When the host activity is set and at
 * least one model arrives, it stores one more showing and today's date, reports, and shows the
 * dialog for the first model. A null or empty list stores nothing, so a later tab change may query
 * again.
 */
package com.baidu.chengpian.usercenter.main.view.activity;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.sapi2.callback.ShareModelCallback;
import com.baidu.sapi2.share.ShareStorage;

import java.util.List;

import app.util5.PrefsStore;

public class ShareModelsCallback implements ShareModelCallback {

    public final NewAdministrateFragment owner;
    /**
     * The count read before the query started; today is the date string checked at that time.
     */
    public final int shownCount;
    public final String today;

    public ShareModelsCallback(NewAdministrateFragment owner, int shownCount, String today) {
        this.owner = owner;
        this.shownCount = shownCount;
        this.today = today;
    }

    @Override
    public void onReceiveShareModels(final List<ShareStorage.StorageModel> storageModels) {
        if (NewAdministrateFragment.getHostActivity(owner) == null) {
            return;
        }
        if (storageModels != null && !storageModels.isEmpty()) {
            // Stores that count plus one, so 1 becomes 2, which stops further dialogs under the
            // limit of 2 in checkShareModels.
            PrefsStore.getInstance().commitInt("key_share_models_dialog_count_tag",
                    shownCount + 1);
            PrefsStore.getInstance().commitString("key_share_models_dialog_tag", today);
            BdStatisticsService.getInstance().trackAction("7050");
            owner.showShareModelsDialog(storageModels.get(0));
        }
    }
}
