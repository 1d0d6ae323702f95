package com.baidu.chengpian.debugtool.demo.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import com.baidu.chengpian.wkappwidgetbusiness.provider.ImageCarouselWidgetProvider;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The image-carousel widget settings page, opened from the quick-access panel. */
@RunWith(RobolectricTestRunner.class)
public class DebugOpenWidgetActivityTest {
    private DebugOpenWidgetActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DebugOpenWidgetActivity.class);
        DebugOpenWidgetActivity activity =
                Robolectric.buildActivity(DebugOpenWidgetActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(all(group.getChildAt(i), type));
            }
        }
        return out;
    }

    private static <T extends TextView> T withText(Activity activity, Class<T> type, String text) {
        for (T view : all(activity.getWindow().getDecorView(), type)) {
            if (text.contentEquals(view.getText()) || (view.getHint() != null && text.contentEquals(view.getHint()))) {
                return view;
            }
        }
        throw new AssertionError("no view " + text);
    }

    private static void click(Activity activity, String text) {
        withText(activity, Button.class, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensOnTheNetworkSourceWithTheCurrentInterval() {
        DebugOpenWidgetActivity activity = open();
        assertEquals("30", withText(activity, EditText.class, "切换间隔（秒）").getText().toString());
        View addUrl = withText(activity, Button.class, "添加地址");
        View pick = withText(activity, Button.class, "选择图片");
        assertTrue(addUrl.isShown());
        assertTrue(withText(activity, RadioButton.class, "网络图片").isChecked());
        assertEquals(View.GONE, ((View) pick.getParent()).getVisibility());

        withText(activity, RadioButton.class, "相册图片").performClick();
        assertTrue(pick.isShown());
        assertEquals(View.GONE, ((View) addUrl.getParent()).getVisibility());
    }

    @Test
    public void addedUrlsBecomeTheCarouselAndRemovingThemFallsBackToTheDefaults() {
        DebugOpenWidgetActivity activity = open();
        EditText url = withText(activity, EditText.class, "图片地址");

        url.setText("  ");
        click(activity, "添加地址");
        assertEquals("请输入图片地址", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.customUrls.isEmpty());

        url.setText(" https://img.example/a.png ");
        click(activity, "添加地址");
        url.setText("https://img.example/a.png");
        click(activity, "添加地址");
        assertEquals(1, activity.customUrls.size());
        assertEquals(1, activity.customUrlContainer.getChildCount());
        assertEquals("", url.getText().toString());
        assertArrayEquals(new String[] {"https://img.example/a.png"}, ImageCarouselWidgetProvider.getImageUrls(activity));

        click(activity, "移除");
        assertEquals(0, activity.customUrlContainer.getChildCount());
        assertArrayEquals(ImageCarouselWidgetProvider.defaultUrls, ImageCarouselWidgetProvider.getImageUrls(activity));
    }

    @Test
    public void theDefaultImagesButtonListsEveryDefaultUrl() {
        DebugOpenWidgetActivity activity = open();
        click(activity, "使用默认图片");
        assertEquals(ImageCarouselWidgetProvider.defaultUrls.length, activity.customUrlContainer.getChildCount());
        assertEquals("已应用 " + ImageCarouselWidgetProvider.defaultUrls.length + " 张图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theIntervalIsSavedInSecondsAndTextIsRefused() {
        DebugOpenWidgetActivity activity = open();
        EditText interval = withText(activity, EditText.class, "切换间隔（秒）");

        interval.setText("abc");
        click(activity, "应用间隔");
        assertEquals("不是数字：abc", ShadowToast.getTextOfLatestToast());
        assertEquals(30000, ImageCarouselWidgetProvider.getIntervalMs(activity));

        interval.setText("5");
        click(activity, "应用间隔");
        assertEquals(5000, ImageCarouselWidgetProvider.getIntervalMs(activity));
        assertEquals("切换间隔 5000 毫秒", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPickedPictureIsAddedOnce() {
        DebugOpenWidgetActivity activity = open();
        withText(activity, RadioButton.class, "相册图片").performClick();
        click(activity, "选择图片");
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(pick);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        Intent result = new Intent().setData(Uri.parse("content://media/external/images/1"));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, result);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, result);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, new Intent().setData(Uri.parse("content://x/2")));

        assertEquals(1, activity.galleryPaths.size());
        assertArrayEquals(new String[] {"content://media/external/images/1"}, ImageCarouselWidgetProvider.getImageUrls(activity));
    }
}
