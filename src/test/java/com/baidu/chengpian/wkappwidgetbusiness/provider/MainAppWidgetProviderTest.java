package com.baidu.chengpian.wkappwidgetbusiness.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.TextView;
import app.util5.PrefsStore;
import com.baidu.chengpian.wkappwidgetbusiness.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The search-bar widget: placed on the home screen, it shows the next hint and opens searches through the app. */
@RunWith(RobolectricTestRunner.class)
public class MainAppWidgetProviderTest {
    @Test
    public void placedWidgetShowsTheNextHintAndItsButtonSearchesForIt() {
        Application app = RuntimeEnvironment.getApplication();
        PrefsStore.getInstance().saveString("key_app_widget_data_source", "first_second_third");
        PrefsStore.getInstance().saveInt("key_app_widget_data_index", 4);

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(MainAppWidgetProvider.class, R.layout.main_appwidget_provider_layout);

        TextView hint = widgets.getViewFor(id).findViewById(R.id.search_hint);
        assertEquals("second", hint.getText().toString());
        assertEquals(2, PrefsStore.getInstance().getInt("key_app_widget_data_index", 0));

        widgets.getViewFor(id).findViewById(R.id.search_btn).performClick();
        Intent search = shadowOf(app).getNextStartedActivity();
        assertNotNull(search);
        assertEquals("com.baidu.chengpian.splash.view.activity.WelcomeActivity", search.getComponent().getClassName());
        assertEquals("app_widget_search_result", search.getStringExtra("fromType"));
        assertEquals("1", search.getData().getQueryParameter("onlysearch"));
        assertEquals("second", search.getData().getQueryParameter("word"));
        assertEquals("appwidget", search.getData().getQueryParameter("refer"));
    }

    @Test
    public void hintWithoutSeparatorKeepsTheDefaultAndTheIndex() {
        PrefsStore.getInstance().saveString("key_app_widget_data_source", "onlyone");
        PrefsStore.getInstance().saveInt("key_app_widget_data_index", 1);
        MainAppWidgetProvider provider = new MainAppWidgetProvider();
        assertEquals("师德师风心得体会", provider.nextHintText());
        assertEquals(1, PrefsStore.getInstance().getInt("key_app_widget_data_index", 0));
    }

    @Test
    public void referParamsAreAddedOnlyToANonEmptyUrl() {
        MainAppWidgetProvider provider = new MainAppWidgetProvider();
        assertEquals("", provider.appendReferParams(""));
        String url = provider.appendReferParams("bdchengpian://chengpian/operation?type=8");
        assertTrue(url, url.matches("bdchengpian://chengpian/operation\\?type=8&refer=appwidget&source=appwidget&uniqueId=\\d{1,4}"));
    }
}
