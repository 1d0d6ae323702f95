/*
 * Posts and cancels app notifications. At construction it gets the NotificationManager from the
 * host's application context. It records the id of the last notification it posted, so that
 * cancelNotify can remove it and subclasses can tell whether a download notification is already
 * showing. Subclasses supply the builder type T through createBuilder and implement the plain and
 * progress senders on top of notify. When the static $ic hook is set, each method and constructor
 * first offers the call to it and skips its own body if the hook handles it.
 */
package com.baidu.chengpian.base.view.widget.notifyprogressbar;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import stats2.ProtocolManager;

public abstract class BaseNotifyProgressBar<T> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Context mContext;
    public NotificationManager mNotificationManager;
    /**
     * Id of the last notification passed to notify. It is 0 until the first post, so an early
     * cancelNotify cancels id 0.
     */
    public int mNotifyId;
    /**
     * Progress scale. The subclasses pass the literal 100 where this value is meant.
     */
    public static final int MAX_PROGRESS = 100;
    public static final int NOTIFY_CANCELED_ID = 1000;
    public static final int NOTIFY_FINISHED_ID = 1001;
    public static final int NOTIFY_FAILED_ID = 1002;
    /**
     * Subclasses post every progress notification under this id (1003) and compare mNotifyId
     * against it to decide whether to cancel first.
     */
    public static final int NOTIFY_DOWNLOAD_ID = 1003;

    public BaseNotifyProgressBar() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If the hook's flag has bit 1 set, the hook runs the constructor body itself, so the
            // context and manager fields below stay unset.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.mContext = ProtocolManager.getInstance().getHostProvider().getAppContext();
        // "notification" is the value of Context.NOTIFICATION_SERVICE.
        this.mNotificationManager = (NotificationManager) this.mContext.getSystemService("notification");
    }

    public abstract T createBuilder(NotifyEntity notifyEntity);

    public abstract void sendNotify(int i, NotifyEntity notifyEntity, PendingIntent pendingIntent);

    public abstract void sendProgressNotify(int i, NotifyEntity notifyEntity, PendingIntent pendingIntent);

    public void cancelNotify() {
        Interceptable interceptable = $ic;
        // A non-null result from the hook means it handled the call, and the local cancel is
        // skipped.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (this.mNotificationManager == null) {
                return;
            }
            try {
                // Cancels only the most recently posted id. Earlier notifications with other ids
                // stay visible.
                this.mNotificationManager.cancel(this.mNotifyId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void notify(int i, Notification notification) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048578, this, i, notification) == null) {
            // The id is recorded before the null checks, so a later cancelNotify targets it even
            // if this post was skipped or failed.
            this.mNotifyId = i;
            if (this.mNotificationManager != null && notification != null) {
                try {
                    this.mNotificationManager.notify(i, notification);
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }
}
