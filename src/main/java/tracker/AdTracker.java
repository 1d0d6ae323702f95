package tracker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.chengpian.adscomponent.model.bean.AdEntity;
import com.baidu.chengpian.adscomponent.model.bean.WelcomeData;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports ad exposure and click URLs and opens the deeplinks of ads.
 */
public final class AdTracker {

    private static final AdTracker INSTANCE = new AdTracker();

    private final OkHttpClient client = new OkHttpClient();

    private AdTracker() {
    }

    public static AdTracker getInstance() {
        return INSTANCE;
    }

    /** Whether the ad carries the Android template that the views show. */
    public boolean checkAd(WelcomeData data) {
        return data != null && data.isValid() && data.mData.mTplData.mAndroid != null;
    }

    /** Whether the ad asks to be opened through its deeplink. */
    public boolean canOpenDeeplink(WelcomeData data) {
        return checkAd(data) && data.mData.mTplData.mAndroid.supportDeeplink
                && !TextUtils.isEmpty(data.mData.mTplData.mAndroid.deeplink);
    }

    public boolean isDeeplinkAd(WelcomeData data) {
        return canOpenDeeplink(data);
    }

    /** Opens the deeplink in the app that handles it; answers false when none does. */
    public boolean openDeeplink(Context context, String deeplink) {
        if (context == null || TextUtils.isEmpty(deeplink)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Sends a GET request to each URL; answers are not read. */
    public void reportUrls(List<String> urls) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            reportUrl(url);
        }
    }

    public void sendTrackingUrls(List<String> urls) {
        reportUrls(urls);
    }

    public void trackUrls(List<String> urls) {
        reportUrls(urls);
    }

    public void reportUrl(String url) {
        if (TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return;
        }
        Request request = new Request.Builder().url(url).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }

    public void sendReportUrl(String url) {
        reportUrl(url);
    }

    public void sendReport(String url) {
        reportUrl(url);
    }

    public void reportUrls(String[] urls) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            reportUrl(url);
        }
    }

    /**
     * Opens an ad: through its deeplink when it has one that an app handles, otherwise its link
     * page in the browser.
     */
    public void openAd(Context context, AdEntity entity) {
        if (context == null || entity == null || entity.tpl_data == null || entity.tpl_data.android == null) {
            return;
        }
        if (entity.tpl_data.android.mSupportDeepLink && openDeeplink(context, entity.tpl_data.android.mDeepLinkUrl)) {
            return;
        }
        openDeeplink(context, entity.tpl_data.android.linkUrl);
    }
}
