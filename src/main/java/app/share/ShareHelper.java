package app.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.chengpian.audio.detail.model.entity.AudioEntity;

import app.account.ServiceRegistry;
import app.config3.ApiConfig;

/**
 * Share and shop actions of the audio course pages.
 */
public final class ShareHelper {

    private ShareHelper() {
    }

    /** Shares the course title and description through the system share sheet. */
    public static void shareCourse(Activity activity, AudioEntity entity) {
        if (activity == null || entity == null || entity.mData == null || entity.mData.courseInfo == null) {
            return;
        }
        AudioEntity.CourseInfo course = entity.mData.courseInfo;
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(course.courseTitle)) {
            text.append(course.courseTitle);
        }
        if (!TextUtils.isEmpty(course.courseDesc)) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(course.courseDesc);
        }
        if (text.length() == 0) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, course.courseTitle);
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(Intent.createChooser(send, course.courseTitle));
    }

    /** Opens the page of the shop that sells the course; query is appended to the address. */
    public static void openShop(Activity activity, AudioEntity entity, String query) {
        if (activity == null || entity == null || entity.mData == null || entity.mData.shopInfo == null
                || TextUtils.isEmpty(entity.mData.shopInfo.shopId)) {
            return;
        }
        String url = ApiConfig.ApiEndpoints.appcpHost + "shop/" + entity.mData.shopInfo.shopId
                + (query == null ? "" : query);
        ServiceRegistry.getInstance().getShelfManager().openUrl(activity, url);
    }
}
