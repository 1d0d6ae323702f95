/*
 * Holds a user info view and a name in a Runnable; run passes both to
 * UserCenterUserInfoView.updateCoinCountText.
 */
package usercenter;

import com.baidu.chengpian.usercenter.main.view.widget.UserCenterUserInfoView;

public final class UserInfoUpdateTask implements Runnable {

    public final UserCenterUserInfoView userInfoView;
    public final String name;

    public UserInfoUpdateTask(UserCenterUserInfoView view, String name) {
        userInfoView = view;
        this.name = name;
    }

    @Override
    public final void run() {
        UserCenterUserInfoView.updateCoinCountText(userInfoView, name);
    }
}
