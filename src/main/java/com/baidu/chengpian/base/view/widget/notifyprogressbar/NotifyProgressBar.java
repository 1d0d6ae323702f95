/*
 * Sends notifications through the AndroidX NotificationCompat builder. sendNotify cancels the last
 * tracked notification and posts a new one from a fresh builder. sendProgressNotify keeps one
 * builder and one built Notification for the whole download. It builds the Notification once,
 * swaps in the downloading_notification layout, and then on each call only rewrites that layout's
 * progress bar and text before posting again under id 1003.
 */
package com.baidu.chengpian.base.view.widget.notifyprogressbar;

import android.app.Notification;
import android.app.PendingIntent;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class NotifyProgressBar extends BaseNotifyProgressBar<NotificationCompat.Builder> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Created on the first progress call and reused for every later update.
     */
    public NotificationCompat.Builder mProgressBuilder;
    /**
     * Built once. Later updates change only its contentView, so builder changes made after the
     * first build do not reach it.
     */
    public Notification mProgressNotification;

    public NotifyProgressBar() {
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
    }

    @Override
    public NotificationCompat.Builder createBuilder(NotifyEntity notifyEntity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, notifyEntity);
            if (result != null) {
                return (NotificationCompat.Builder) result.objValue;
            }
        }
        // No builder without an entity or a context. Callers check for null before using the
        // result.
        if (notifyEntity == null || this.mContext == null) {
            return null;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.mContext, "");
        // Auto-cancel removes the notification when it is tapped.
        builder.setContentTitle(notifyEntity.mTitle).setContentText(notifyEntity.mContent).setSmallIcon(notifyEntity.mIconRes).setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_MAX).setWhen(System.currentTimeMillis());
        return builder;
    }

    @Override
    public void sendNotify(int notifyId, NotifyEntity notifyEntity, PendingIntent pendingIntent) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeILL(1048578, this, notifyId, notifyEntity, pendingIntent) == null) {
            // The previous notification is removed even when the builder below turns out null and
            // nothing new is posted.
            cancelNotify();
            NotificationCompat.Builder builder = createBuilder(notifyEntity);
            if (builder == null) {
                return;
            }
            if (pendingIntent != null) {
                builder.setContentIntent(pendingIntent);
            }
            notify(notifyId, builder.build());
        }
    }

    @Override
    public void sendProgressNotify(int progress, NotifyEntity notifyEntity, PendingIntent pendingIntent) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeILL(1048579, this, progress, notifyEntity, pendingIntent) == null) {
            // Whenever ClickUtils2.isFastClick(500) returns true this update is dropped, so rapid
            // progress reports can skip values.
            if (ClickUtils2.isFastClick(500)) {
                return;
            }
            // For example, if a finished notification (1001) was last posted, it is cancelled
            // first. Once an update is posted under 1003, later updates leave it in place and
            // replace it.
            if (this.mNotifyId != 1003) {
                cancelNotify();
            }
            if (this.mProgressBuilder == null) {
                this.mProgressBuilder = createBuilder(notifyEntity);
            }
            this.mProgressBuilder.setProgress(100, progress, false);
            if (pendingIntent != null) {
                this.mProgressBuilder.setContentIntent(pendingIntent);
            }
            if (this.mProgressNotification == null) {
                Notification notification = this.mProgressBuilder.build();
                this.mProgressNotification = notification;
                // The custom layout replaces the standard content view, and the progress shown
                // comes from the RemoteViews calls below.
                notification.contentView = new RemoteViews(this.mContext.getPackageName(), R.layout.downloading_notification);
            }
            this.mProgressNotification.contentView.setProgressBar(R.id.progress_bar, 100, progress, false);
            // For progress 42, the text view shows "42%".
            this.mProgressNotification.contentView.setTextViewText(R.id.progress_text, progress + "%");
            this.mProgressNotification.contentView.setTextViewText(R.id.download_title, notifyEntity.mTitle);
            this.mProgressNotification.contentView.setTextViewText(R.id.download_body, notifyEntity.mContent);
            Notification notification = this.mProgressNotification;
            // keep the progress notification ongoing
            notification.flags |= 2;
            // Posting again under the same id 1003 updates the existing notification instead of
            // adding another.
            notify(1003, notification);
        }
    }
}
