/*
 * Sends notifications through the platform Notification.Builder, which needs a notification
 * channel on Android 8.0 and later. The constructor creates the channel with id CHANNEL_ID right
 * after the base class obtains the NotificationManager, and every builder is bound to that id.
 * sendNotify cancels the last tracked notification and posts a new one. sendProgressNotify reuses
 * one builder and, on each call, attaches a newly filled downloading_notification layout before
 * building and posting under id 1003.
 */
package com.baidu.chengpian.base.view.widget.notifyprogressbar;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class OreoNotifyProgressBar extends BaseNotifyProgressBar<Notification.Builder> {
    public static Interceptable $ic;
    /**
     * Must equal the channel id used in initChannel and createBuilder, or notifications would post
     * to a channel that does not exist.
     */
    public static final String CHANNEL_ID = "10001";
    public transient FieldHolder $fh;
    /**
     * Created on the first progress call and reused. A new Notification is built from it on every
     * update.
     */
    public Notification.Builder mProgressBuilder;

    @RequiresApi(api = Build.VERSION_CODES.O)
    public OreoNotifyProgressBar() {
        super();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Runs after the base constructor has set mNotificationManager, which initChannel needs.
        initChannel();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder createBuilder(NotifyEntity notifyEntity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, notifyEntity);
            if (result != null) {
                return (Notification.Builder) result.objValue;
            }
        }
        if (notifyEntity == null || this.mContext == null) {
            return null;
        }
        Notification.Builder builder = new Notification.Builder(this.mContext, "10001");
        // On Android 8.0 and later the channel's importance takes precedence over this priority.
        builder.setContentTitle(notifyEntity.mTitle).setContentText(notifyEntity.mContent).setPriority(Notification.PRIORITY_MAX).setSmallIcon(notifyEntity.mIconRes).setWhen(System.currentTimeMillis()).setAutoCancel(true);
        return builder;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void initChannel() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            // Creating a channel whose id already exists keeps its existing importance and light
            // settings, so changes here only reach devices where the channel does not exist yet.
            NotificationChannel notificationChannel = new NotificationChannel("10001", "\u6363\u8c37\u4e0b\u8f7d", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setShowBadge(true);
            // VISIBILITY_PRIVATE hides the content on a secure lock screen.
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            this.mNotificationManager.createNotificationChannel(notificationChannel);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void sendNotify(int notifyId, NotifyEntity notifyEntity, PendingIntent pendingIntent) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeILL(1048579, this, notifyId, notifyEntity, pendingIntent) == null) {
            // Cancels the last tracked id even if the builder below is null and nothing replaces
            // it.
            cancelNotify();
            Notification.Builder builder = createBuilder(notifyEntity);
            if (pendingIntent != null && builder != null) {
                builder.setContentIntent(pendingIntent);
            }
            if (builder != null) {
                notify(notifyId, builder.build());
            }
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void sendProgressNotify(int progress, NotifyEntity notifyEntity, PendingIntent pendingIntent) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeILL(1048580, this, progress, notifyEntity, pendingIntent) == null) {
            // Whenever ClickUtils2.isFastClick(500) returns true this update is dropped, so rapid
            // progress reports can skip values.
            if (ClickUtils2.isFastClick(500)) {
                return;
            }
            // Only a non-download notification is cancelled. Repeated progress updates under 1003
            // replace each other in place.
            if (this.mNotifyId != 1003) {
                cancelNotify();
            }
            if (this.mProgressBuilder == null) {
                this.mProgressBuilder = createBuilder(notifyEntity);
            }
            // A fresh RemoteViews on every call, unlike the compat version. Each posted
            // notification therefore carries only the current progress and text.
            RemoteViews remoteViews = new RemoteViews(this.mContext.getPackageName(), R.layout.downloading_notification);
            remoteViews.setProgressBar(R.id.progress_bar, 100, progress, false);
            // For progress 42, the text view shows "42%".
            remoteViews.setTextViewText(R.id.progress_text, progress + "%");
            remoteViews.setTextViewText(R.id.download_title, notifyEntity.mTitle);
            remoteViews.setTextViewText(R.id.download_body, notifyEntity.mContent);
            this.mProgressBuilder.setCustomContentView(remoteViews);
            if (pendingIntent != null) {
                this.mProgressBuilder.setContentIntent(pendingIntent);
            }
            Notification notification = this.mProgressBuilder.build();
            // keep the progress notification ongoing
            notification.flags |= 2;
            // NOTIFY_DOWNLOAD_ID is 1003, the id checked above, so the next update skips the
            // cancel.
            notify(NOTIFY_DOWNLOAD_ID, notification);
        }
    }
}
