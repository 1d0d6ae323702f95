/*
 * Runnable that captures a UserInfoParseTask, a listener, a UserInfo and a key when constructed.
 * When run, it passes all four unchanged to the static UserInfoParseTask.deliverUserInfo. This
 * lets that delivery be scheduled on whichever thread or executor runs the task.
 */
package app.usercenter.session;

import com.baidu.chengpian.uniformcomponent.model.bean.UserInfo;
import com.baidu.chengpian.usercenter.main.model.implementation.UserInfoModel;
import com.baidu.chengpian.usercenter.main.model.implementation.UserInfoParseTask;

/**
 * 用户信息转发任务
 * 将用户信息交给 UserInfoParseTask 处理
 */
public final class UserInfoUpdateTask implements Runnable {

    private final UserInfoParseTask owner;
    private final UserInfoModel.UserInfoListener listener;
    private final UserInfo info;
    private final String key;

    public UserInfoUpdateTask(UserInfoParseTask owner, UserInfoModel.UserInfoListener listener,
                              UserInfo info, String key) {
        this.owner = owner;
        this.listener = listener;
        this.info = info;
        this.key = key;
    }

    @Override
    public final void run() {
        UserInfoParseTask.deliverUserInfo(owner, listener, info, key);
    }
}
