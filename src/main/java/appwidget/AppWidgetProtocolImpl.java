/*
 * Routes each ShareBridge call to a home-screen widget action: asking the launcher to pin a widget
 * provider, clearing or refreshing widget and carousel data, storing carousel URLs and interval,
 * or opening the widget settings screen. Two pieces of state are shared. A preference flag is
 * written by setVisible and read by isReady, and pendingGuide holds the delayed GuideTask that
 * showShare posts and setVisible cancels. Calling setVisible within 800 ms of showShare therefore
 * stops the add-widget guide. If the task runs first, it checks the flag itself and shows the
 * guide only while the flag is false.
 */
package appwidget;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.wkappwidgetbusiness.activity.WidgetSettingActivity;
import com.baidu.chengpian.wkappwidgetbusiness.manager.WidgetFeaturedManager;
import com.baidu.chengpian.wkappwidgetbusiness.provider.FeaturedWidgetProvider;
import com.baidu.chengpian.wkappwidgetbusiness.provider.ImageCarouselWidgetLargeProvider;
import com.baidu.chengpian.wkappwidgetbusiness.provider.ImageCarouselWidgetProvider;
import com.baidu.chengpian.wkappwidgetbusiness.provider.MainAppWidgetProvider;
import com.baidu.chengpian.wkappwidgetbusiness.provider.OpenHtmlWidgetProvider;
import com.baidu.chengpian.wkappwidgetbusiness.provider.OpenImageWidgetProvider;
import com.baidu.chengpian.wkappwidgetbusiness.provider.RandomWidgetProvider;
import com.baidu.chengpian.wkappwidgetbusiness.widget.AddAppWidgetGuideView;
import com.baidu.chengpian.wkappwidgetbusiness.worker.FeaturedCarouselWorker;
import com.baidu.chengpian.wkappwidgetbusiness.worker.RandomCarouselWorker;

import component.toolkit.utils.toast.WenkuToast;

import app.account.ShareBridge;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

import device.ManufacturerInfo;

import java.util.HashMap;

import stats2.ProtocolManager;

public class AppWidgetProtocolImpl implements ShareBridge {

    public String source = "";

    @Override
    public void showShare(final @NonNull Context context, final String from) {
        // Kept in the public field for outside reads; GuideTask carries its own copy of the same
        // value.
        source = from;
        // Runs on every call, on any device, before the isEnabled check.
        refreshMainWidget();
        if (!isEnabled()) {
            // The guide is scheduled only when isEnabled is false, that is, on devices that are
            // neither Oppo nor Huawei. The reference is kept so that setVisible can cancel the
            // task before it runs.
            TaskExecutor2.postDelayed(pendingGuide = new GuideTask(context, from), 800L);
        }
    }

    @Override
    public boolean isEnabled() {
        return ManufacturerInfo.isOppo() || ManufacturerInfo.isHuawei();
    }

    @Override
    public boolean isReady() {
        // Returns false until setVisible has saved a value, so a delayed GuideTask shows the guide
        // by default.
        return PrefsStore.getInstance().getBoolean("key_main_app_widget_enabled", false);
    }

    @Override
    public void cancelAlarm(final @NonNull Context context, final String from) {
        // Shows the add-widget guide view; GuideTask calls this after its delay.
        AddAppWidgetGuideView.showAddAppWidgetGuide(context, from);
    }

    @Override
    public void setAlarm(final @NonNull Context context, final String from) {
        OpenImageWidgetProvider.saveImageWidgetUrl(context, from);
    }

    @Override
    public void startReminder(final @NonNull Context context) {
        // 添加 OpenImageWidgetProvider
        addWidget(context, OpenImageWidgetProvider.class);
    }

    @Override
    public void stopReminder(final @NonNull Context context) {
        // 清空所有 appWidget 的相关数据
        if (null == context) {
            return;
        }
        // An exception from any step is logged and skips the remaining steps, including the two
        // refresh requests below.
        try {
            WidgetFeaturedManager.clear(context);

            // 清除 轮播相关数据
            FeaturedCarouselWorker.clearCarouselData(context);
            RandomCarouselWorker.clearCarouselData(context);

            // Queued only after the stored data is cleared, so the widgets redraw from the emptied
            // state.
            FeaturedWidgetProvider.enqueueRestoreWork(context);
            RandomWidgetProvider.enqueueImmediateRefresh(context);
        } catch (Exception e) {
            LogUtils2.warn("AppWidgetProtocolImpl", "clearAllWidgetData 失败: " + e.getMessage());
        }
    }

    @Override
    public void openReminder(final @NonNull Context context) {
        ImageCarouselWidgetProvider.refreshCarousel(context);
    }

    @Override
    public void closeReminder(final @NonNull Context context) {
        // 添加 OpenHtmlWidgetProvider
        addWidget(context, OpenHtmlWidgetProvider.class);
    }

    @Override
    public String[] getTags() {
        return ImageCarouselWidgetProvider.defaultUrls;
    }

    @Override
    public void addTag(final @NonNull Context context, final String animTag) {
        OpenHtmlWidgetProvider.saveHtmlWidgetUrl(context, animTag);
    }

    @Override
    public void setVisible(boolean visible) {
        // Besides saving the flag, cancels a guide that is still pending. Setting the field to
        // null makes a second call skip the cancel.
        PrefsStore.getInstance().saveBoolean("key_main_app_widget_enabled", visible);
        if (pendingGuide != null) {
            TaskExecutor2.cancel(pendingGuide);
            pendingGuide = null;
        }
    }

    @Override
    public void trackEvent(final @NonNull Context context, HashMap<String, String> params) {
        if (null == context) {
            return;
        }
        Intent intent = new Intent(context, WidgetSettingActivity.class);
        if (params != null) {
            intent.putExtra("from", params.get("from"));
        }
        // Android refuses startActivity from a non-Activity context unless FLAG_ACTIVITY_NEW_TASK
        // is set.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public String getChannel() {
        // Brands are checked in this order and the first match wins; a device that matches none
        // gets "other".
        return ManufacturerInfo.isHuawei() ? "huawei" :
                ManufacturerInfo.isXiaomi() ? "xiaomi" :
                        ManufacturerInfo.isVivo() ? "vivo" :
                                ManufacturerInfo.isOppo() ? "oppo" :
                                        ManufacturerInfo.isMeizu() ? "meizu" : "other";
    }

    @Override
    public void requestPermissions(@NonNull Context context, String[] animUrls) {
        ImageCarouselWidgetProvider.setCustomUrls(context, animUrls);
    }

    @Override
    public void setDelay(@NonNull Context context, long delay) {
        ImageCarouselWidgetProvider.setIntervalMs(context, delay);
    }

    @Override
    public long getLastTime(@NonNull Context context) {
        return ImageCarouselWidgetProvider.getIntervalMs(context);
    }

    @Override
    public void clearHistory(@NonNull Context context) {
        addWidget(context, ImageCarouselWidgetProvider.class);
    }

    @Override
    public boolean scheduleIntent(@NonNull Context context, @NonNull Class<?> clazz, @Nullable PendingIntent pendingIntent) {
        // Vivo and iQOO devices return false before AppWidgetManager is touched, so addWidget
        // always shows its toast there.
        if (DeviceUtils2.isVivoOrIqooDevice()) {
            return false;
        }
        try {
            AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(context);
            if (mAppWidgetManager != null && mAppWidgetManager.isRequestPinAppWidgetSupported()) {
                ComponentName componentName = new ComponentName(context, clazz);
                // True means the launcher accepted the pin request. The system sends pendingIntent
                // after the widget is pinned; addWidget passes null.
                return mAppWidgetManager.requestPinAppWidget(componentName, null, pendingIntent);
            }
        } catch (Exception e) {
            LogUtils2.warn("AppWidgetProtocolImpl", e.getMessage());
        }
        // Reached when pinning is unsupported, the manager is null, or the request threw.
        return false;
    }

    @Override
    public boolean isPackageReady(@NonNull Context context) {
        try {
            if (ManufacturerInfo.isVivo()) {
                return false; // vivo手机 关闭该功能入口
            }
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // Apart from vivo, this is the only check that returns false. If getInstance or this
            // call throws, the catch logs it and the method still returns true.
            if (!appWidgetManager.isRequestPinAppWidgetSupported()) {
                return false;
            }
        } catch (Exception e) {
            LogUtils2.warn("AppWidgetProtocolImpl", e.getMessage());
        }
        return true;
    }

    @Override
    public void refreshState(@NonNull Context context) {
        addWidget(context, ImageCarouselWidgetLargeProvider.class);
    }

    /**
     * Shared by the methods that add a specific provider. A false result from scheduleIntent,
     * whether from device exclusion, no pin support or an exception, becomes a toast.
     */
    public final void addWidget(@NonNull Context context, final Class<?> clazz) {
        if (!scheduleIntent(context, clazz, null)) {
            WenkuToast.show("当前设备不支持自动添加小组件");
        }
    }

    // 延时检查，主小组件仍未开启时展示添加引导
    private class GuideTask implements Runnable {

        /**
         * Held until the task runs, up to 800 ms after showShare.
         */
        private final Context context;

        private final String source;

        GuideTask(Context context, String source) {
            this.context = context;
            this.source = source;
        }

        @Override
        public void run() {
            // Reads the flag when the task runs, not when it was posted, so a flag saved during
            // the delay suppresses the guide.
            if (!isReady()) {
                cancelAlarm(context, source);
            }
        }
    }

    /**
     * Set only by showShare and cleared only by setVisible.
     */
    public Runnable pendingGuide;

    public void refreshMainWidget() {
        // Uses the host provider's context, not the context passed to showShare.
        MainAppWidgetProvider.requestPinnedWidget(ProtocolManager.getInstance().getHostProvider().getContext());
    }

}
