package com.baidu.chengpian.h5module.hades.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import app.account.ServiceRegistry;
import app.commondialog.UrlRouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Creating a PPT: CreatePPTActivity.start, reached from a route (type 1013) or from the theme page through the
 * settings manager, opens the preview in generate mode.
 */
@RunWith(RobolectricTestRunner.class)
public class CreatePPTActivityTest {
    @Test
    public void theCreateRouteOpensThePreviewGeneratingFromTheOutline() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JSONObject page = new JSONObject();
        page.put("queryId", "q9");
        page.put("chatId", "c9");
        page.put("mdoutline", "# Plan");
        page.put("title", "Quarterly plan");
        page.put("tplId", "tpl-3");
        page.put("apiVersion", 3);
        page.put("from", "aigc");
        UrlRouter.getInstance().routeUrl(host, "bdchengpian://chengpian/operation?type=1013"
                + "&key_router_page_params_only_for_android=" + Uri.encode(page.toJSONString()));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(PPTPreviewV2Activity.class.getName(), intent.getComponent().getClassName());

        PPTPreviewV2Activity preview = Robolectric.buildActivity(PPTPreviewV2Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(H5Pages.loadedUrl(preview), H5Pages.loadedUrl(preview).endsWith("&isVip=0&mode=generate"));
        assertEquals("Quarterly plan", preview.docTitle);
        assertEquals("tpl-3", preview.templateId);
        assertEquals(3, preview.apiVersion);
        assertEquals("generate", preview.mode);
        assertEquals("aigc", preview.previewFrom);
        assertTrue(preview.fromPptTemplate);
        JSONObject json = JSON.parseObject(preview.docJson);
        assertEquals("q9", json.getString("queryId"));
        assertEquals("# Plan", json.getString("mdoutline"));

        // A route without parameters carries no extras, and nothing opens.
        app.clipboard.PageNavigator.gotoCreatePpt(host, new java.util.HashMap<>());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void theThemePagesCreateOpensThePreviewWithTheChosenThemeAndTemplate() {
        // The theme page hands its choice to the settings manager, which starts CreatePPTActivity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceRegistry.getInstance().getSettingsManager().openCreatePptPage(host, "q5", "c5", "# Outline", "Trip",
                true, "theme", "m5", "2", 3, "{\"k\":\"v\"}", "mm5", "0", "theme-8", "Blue", "tpl-8",
                "cover.png", "theme.json", "1", "themeSelected", 1);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(PPTPreviewV2Activity.class.getName(), intent.getComponent().getClassName());

        PPTPreviewV2Activity preview = Robolectric.buildActivity(PPTPreviewV2Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(H5Pages.loadedUrl(preview),
                H5Pages.loadedUrl(preview).endsWith("&mode=generate&isVip=0&extraJson=" + Uri.encode("{\"k\":\"v\"}")));
        assertEquals("Trip", preview.docTitle);
        assertEquals("tpl-8", preview.templateId);
        assertEquals("themeSelected", preview.previewFrom);
        assertFalse(preview.fromPptTemplate);
        JSONObject json = JSON.parseObject(preview.docJson);
        assertEquals("theme-8", json.getString("themeId"));
        assertEquals("tpl-8", json.getString("tplId"));
        assertEquals("# Outline", json.getString("mdoutline"));
        assertTrue(json.getBooleanValue("isPrueTitleOutline"));
        assertEquals("2", json.getString("rebuildNum"));
    }
}
