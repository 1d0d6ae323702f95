/*
 * Forwards role-chat push info from the main presenter to the main activity, which displays it.
 * The listener keeps the activity it was built with and adds no logic of its own.
 */
package app.chat;

import com.baidu.chengpian.main.presenter.MainPresenter;
import com.baidu.chengpian.main.view.activity.MainFragmentActivity;
import com.baidu.chengpian.uniformcomponent.model.RoleChatPushEntity;

public final class MainActivityRoleChatListener implements MainPresenter.OnGetRoleChatPushInfoListener {

    public final MainFragmentActivity activity;

    public MainActivityRoleChatListener(MainFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRoleChatPushInfo(RoleChatPushEntity roleChatPushEntity) {
        activity.showRoleChatPush(roleChatPushEntity);
    }

}
