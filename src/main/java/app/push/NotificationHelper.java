/*
 * Builds and posts system notifications for push messages, and removes them by id. A PushModel
 * either goes straight to a text notification or, when it is big-style, first has its picture
 * loaded asynchronously; PushImageLoadCallback then takes the picture path or the text path. Both
 * paths build the notification, attach broadcast intents for tap and dismiss, hand the model to
 * the data callback, and post through postNotification, which also records show statistics. The
 * NotificationManager is cached in a static field on first use and shared by posting and
 * cancelling, and each notification uses the model's id.
 */
package app.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.clipboard.NotificationChannels;

import com.baidu.chengpian.pushservicecomponent.manager.OffStatisticsManager;
import com.baidu.chengpian.pushservicecomponent.model.PushModel;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;

import stats2.ProtocolManager;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationHelper {

    /**
     * Filled lazily from the first Context passed to postNotification or cancelNotification, then
     * reused for every later call.
     */
    public static NotificationManager notificationManager;

    public static void show(Context context, PushModel model) {
        notifyPlain(context, model);
    }

    public static void showAdaptive(Context context, PushModel pushModel) {
        // If either the model or the context is null, nothing is shown.
        if (pushModel != null && context != null) {
            if (!pushModel.isBigStyle()) {
                notifyPlain(context, pushModel);
            } else {
                // The image loads asynchronously. The callback falls back to the plain text
                // notification on error, or when no Bitmap arrives, so the push is still shown.
                PushImageLoadCallback callback = new PushImageLoadCallback(pushModel, context);
                ProtocolManager.getInstance().getImageLoader().loadImage(pushModel.action.picUrl, callback);
            }
        }
    }

    public static void showWithBitmap(Context context, PushModel pushModel, Bitmap bitmap) {
        notifyWithBitmap(context, pushModel, bitmap);
    }

    public static void notifyWithBitmap(Context context, PushModel pushModel, Bitmap bitmap) {
        if (pushModel == null) {
            return;
        }
        String title = pushModel.title;
        String text = pushModel.content;
        Notification.Builder builder = createBigStyleBuilder(context, title, text, bitmap, pushModel.isCanUseSound, pushModel.sound);
        Intent contentIntent = new Intent();
        contentIntent.putExtra("push_extra_id", pushModel.id);
        contentIntent.putExtra("push_check_id", pushModel.msg_id);
        // The tap and dismiss broadcasts carry the same two ids and differ only in their action,
        // so a receiver can tell which event happened for which message.
        contentIntent.setAction("wk_push_content_action");
        // setPackage limits the broadcast to this app's own receivers.
        contentIntent.setPackage(context.getPackageName());
        // Each PendingIntent gets a fresh request code, which keeps it distinct from other
        // notifications' intents with the same action. Without it, FLAG_UPDATE_CURRENT would
        // overwrite the extras of an earlier notification's intent, since extras are ignored when
        // PendingIntents are matched.
        builder.setContentIntent(PendingIntent.getBroadcast(context,
                PushManager3.getInstance().nextRequestCode(), contentIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        Intent deleteIntent = new Intent();
        deleteIntent.putExtra("push_extra_id", pushModel.id);
        deleteIntent.putExtra("push_check_id", pushModel.msg_id);
        deleteIntent.setAction("wk_push_delete_action");
        deleteIntent.setPackage(context.getPackageName());
        builder.setDeleteIntent(PendingIntent.getBroadcast(context,
                PushManager3.getInstance().nextRequestCode(), deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        // The model is delivered before posting, so the data callback sees it even if posting
        // fails later.
        ProtocolManager.getInstance().getDataCallback().deliver(pushModel);
        postNotification(context, builder.getNotification(), pushModel);
    }

    public static void notifyPlain(Context context, PushModel pushModel) {
        if (pushModel == null) {
            return;
        }
        String title = pushModel.title;
        String text = pushModel.content;
        // Follows the same flow as notifyWithBitmap, except that the builder is text-only.
        Notification.Builder builder = createTextBuilder(context, title, text, pushModel.isCanUseSound, pushModel.sound);
        Intent contentIntent = new Intent();
        contentIntent.putExtra("push_extra_id", pushModel.id);
        contentIntent.putExtra("push_check_id", pushModel.msg_id);
        contentIntent.setAction("wk_push_content_action");
        contentIntent.setPackage(context.getPackageName());
        builder.setContentIntent(PendingIntent.getBroadcast(context,
                PushManager3.getInstance().nextRequestCode(), contentIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        Intent deleteIntent = new Intent();
        deleteIntent.putExtra("push_extra_id", pushModel.id);
        deleteIntent.putExtra("push_check_id", pushModel.msg_id);
        deleteIntent.setAction("wk_push_delete_action");
        deleteIntent.setPackage(context.getPackageName());
        builder.setDeleteIntent(PendingIntent.getBroadcast(context,
                PushManager3.getInstance().nextRequestCode(), deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        ProtocolManager.getInstance().getDataCallback().deliver(pushModel);
        postNotification(context, builder.getNotification(), pushModel);
    }

    public static void cancelNotificationFor(Context context, PushModel pushModel) {
        // A null model is ignored. Otherwise the model's id is used, because postNotification
        // notifies under that same id.
        if (pushModel == null) return;
        cancelNotification(context, pushModel.id);
    }

    public static void cancelNotification(Context context, int id) {
        if (null == notificationManager)
            notificationManager = getNotificationManager(context);
        notificationManager.cancel(id);
    }

    public static Notification.Builder createBigStyleBuilder(Context context, String title, String text, Bitmap bitmap,
                                                             boolean canUseSound, String soundPath) {
        Notification.Builder builder = new Notification.Builder(context);
        // When sound is allowed, DEFAULT_ALL turns on the default sound, vibration and lights;
        // otherwise no defaults are set.
        if (canUseSound) {
            builder.setDefaults(Notification.DEFAULT_ALL);
        }
        builder.setAutoCancel(true)
                .setSmallIcon(R.drawable.notification_small)
                .setColor(ProtocolManager.getInstance().getHostProvider().getContext().getResources().getColor(R.color.newgreen))
                .setContentTitle(title);
        builder.setPriority(Notification.PRIORITY_HIGH);
        NotificationChannels.setChannelIdIfSupported(builder, "id_push");
        // With neither text nor a picture, the notification shows only its title.
        if (text == null && bitmap == null) {
            return builder;
        }
        // With a picture, the expanded view shows the bitmap, the title, the text as summary and
        // the app icon as large icon; the collapsed view still shows the text as content text.
        if (bitmap != null) {
            Notification.BigPictureStyle pictureStyle = new Notification.BigPictureStyle();
            pictureStyle.setBigContentTitle(title)
                    .setSummaryText(text)
                    .bigLargeIcon(BitmapFactory.decodeResource(ProtocolManager.getInstance().getHostProvider().getContext().getResources(),
                            R.drawable.icon))
                    .bigPicture(bitmap);
            builder.setStyle(pictureStyle);
            builder.setContentText(text);
        } else {
            builder.setContentText(text);
        }
        return builder;
    }

    public static Notification.Builder createTextBuilder(Context context, String title, String text,
                                                         boolean canUseSound, String soundPath) {
        Notification.Builder builder = new Notification.Builder(context);
        // The supported branch gets the small notification icon and the accent colour; the other
        // branch uses the app icon and sets no colour.
        if (IntentUtils2.isSupported()) {
            if (canUseSound) {
                builder.setDefaults(Notification.DEFAULT_ALL);
            }
            builder.setAutoCancel(true)
                    .setSmallIcon(R.drawable.notification_small)
                    .setColor(ProtocolManager.getInstance().getHostProvider().getContext().getResources().getColor(R.color.newgreen))
                    .setContentTitle(title);
        } else {
            if (canUseSound) {
                builder.setDefaults(Notification.DEFAULT_ALL);
            }
            builder.setAutoCancel(true)
                    .setSmallIcon(R.drawable.icon)
                    .setContentTitle(title);
        }

        builder.setPriority(Notification.PRIORITY_HIGH);
        NotificationChannels.setChannelIdIfSupported(builder, "id_push");
        if (text == null) {
            return builder;
        }
        // Example: "Line A\nLine B" splits into two entries, so an InboxStyle with two lines is
        // used and no content text is set. "Line A\n" splits into one entry, because String.split
        // drops trailing empty strings, so the whole text, newline included, becomes the content
        // text.
        String[] splitText = text.split("\n");
        if (splitText != null && splitText.length > 0) {
            if (splitText.length > 1) {
                Notification.InboxStyle inboxStyle = new Notification.InboxStyle();
                for (String line : splitText) {
                    inboxStyle.addLine(line);
                }
                builder.setStyle(inboxStyle);
            } else {
                builder.setContentText(text);
            }
        }
        return builder;
    }

    public static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
    }

    public static void postNotification(Context context, Notification notification, PushModel pushModel) {
        // The cached manager is initialized here if cancelNotification has not already done so.
        if (null == notificationManager) {
            notificationManager = getNotificationManager(context);
        }
        try {
            // The stats payload copies the message id, title, content, media flag and action
            // fields. is_media was set to 1 by PushImageLoadCallback when a picture was attached.
            JSONObject push_show = new JSONObject();
            try {
                push_show.put("msgid", pushModel.msg_id);
                push_show.put("title", pushModel.title);
                push_show.put("content", pushModel.content);
                push_show.put("is_media", pushModel.isMedia);
                push_show.put("imgurl", pushModel.action.picUrl);
                push_show.put("action_type", pushModel.action.type);
                push_show.put("route_message", pushModel.action.routerMsg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OffStatisticsManager.getInstance().addMtjRecord("push_show",
                    com.baidu.chengpian.pushservicecomponent.R.string.stat_push_show);
            OffStatisticsManager.getInstance().addCtjRecord("push_show", 5117, push_show.toString());
            // Notifying under pushModel.id replaces any earlier notification with the same id, and
            // lets cancelNotification remove it.
            notificationManager.notify(pushModel.id, notification);
        } catch (Exception e) {
            // Any exception in the block is printed and swallowed. If a step before notify throws,
            // the push is not shown and the caller is not told.
            e.printStackTrace();
        }
    }
}
