/*
 * Opens the app for a push payload. A foreground app launches MainFragmentActivity directly, and a
 * background app uses the package's launch intent. Both carry the model and its title as extras
 * under the same action string. deliver passes only the message id on to the cache manager.
 */
package app.event;

import android.content.Context;
import android.content.Intent;

import com.baidu.chengpian.main.view.activity.MainFragmentActivity;
import com.baidu.chengpian.pushservicecomponent.model.PushModel;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ProcessUtils;

import app.account.ServiceRegistry;
import app.actions.UpdateManager;
import stats2.DataCallback;

public class PushMessageHandler implements DataCallback<PushModel> {
    public PushMessageHandler(){}

    @Override
    public void attach(Context context, PushModel data) {
        if(data==null){
            return;
        }

        UpdateManager.retryCount = 1;
        boolean isBackground = ProcessUtils.isAppInBackground(context);
        LogUtils2.d("PushProtocolImpl", "isBackground:" + isBackground);

        //打开指定了组件的Activity
        if(!isBackground) {
            Intent intentPush = new Intent(context, MainFragmentActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed because the given context need not be an Activity.
            intentPush.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentPush.putExtra("push_action_extra", data);
            intentPush.putExtra("push_action_title", data.title);
            intentPush.setAction("com.baidu.action_push");
            context.startActivity(intentPush);
        }else {
            Intent packageIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // RESET_TASK_IF_NEEDED together with NEW_TASK brings the app's existing task forward
            // instead of stacking a fresh one, when coming from the background.
            packageIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
            packageIntent.putExtra("push_action_extra", data);
            packageIntent.putExtra("push_action_title", data.title);
            packageIntent.setAction("com.baidu.action_push");
            context.startActivity(packageIntent);
        }
    }

    @Override
    public void deliver(PushModel data) {
        // Only msg_id is used here; the rest of the model is not read.
        ServiceRegistry.getInstance().getCacheManager().handlePushMessage(data.msg_id);
    }
}
