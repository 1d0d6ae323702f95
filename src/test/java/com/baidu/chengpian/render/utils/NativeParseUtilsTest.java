package com.baidu.chengpian.render.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Typeface;
import com.baidu.chengpian.render.model.ClickActionInfo;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the native renderer reads its JSON: arrays, colours, numbers, type faces and click actions. */
@RunWith(RobolectricTestRunner.class)
public class NativeParseUtilsTest {

    @Test
    public void arraysAndObjectsAreReadFromValuesOrFromTextHoldingThem() throws Exception {
        JSONObject json = new JSONObject("{\"a\":[1,2,3],\"s\":\"[4,5]\",\"o\":\"{\\\"k\\\":1}\",\"bad\":\"[4,\"}");
        assertEquals(3, NativeParseUtils.getJsonArray(json, "a").length());
        assertEquals(5, NativeParseUtils.getJsonArray(json, "s").optInt(1));
        assertEquals(1, NativeParseUtils.getJsonObject(json, "o").optInt("k"));
        assertNull(NativeParseUtils.getJsonArray(json, "bad"));
        assertNull(NativeParseUtils.getJsonArray(json, "missing"));

        int[] ints = {9, 9};
        assertSame(ints, NativeParseUtils.fillArrayFromJson(json, "a", ints));
        assertArrayEquals(new int[] {1, 2}, ints);
        // A JSON array shorter than the target leaves it as it was.
        float[] floats = {7f, 7f, 7f};
        NativeParseUtils.fillArrayFromJson(json, "s", floats);
        assertArrayEquals(new float[] {7f, 7f, 7f}, floats, 0f);
        String[] strings = new String[2];
        NativeParseUtils.fillArrayFromJson(json, "s", strings);
        assertArrayEquals(new String[] {"4", "5"}, strings);
    }

    @Test
    public void coloursNumbersAndTextFallBackToTheirDefaults() throws Exception {
        JSONObject json = new JSONObject("{\"co\":\"#FF0000\",\"bad\":\"#XYZ\",\"empty\":\"\",\"f\":2.5,\"t\":\"x\",\"n\":\"abc\"}");
        assertEquals(Color.RED, NativeParseUtils.parseColorValue("cache", "#FF0000"));
        assertEquals(0, NativeParseUtils.parseColorValue("cache", "#XYZ"));
        assertEquals(Color.RED, NativeParseUtils.getColorFromJson("cache", json, "co", Color.BLUE));
        assertEquals(Color.BLUE, NativeParseUtils.getColorFromJson("cache", json, "bad", Color.BLUE));
        assertEquals(Color.BLUE, NativeParseUtils.getColorFromJson("cache", json, "empty", Color.BLUE));
        assertEquals(Color.BLUE, NativeParseUtils.getColorFromJson("cache", null, "co", Color.BLUE));

        assertEquals(2.5f, NativeParseUtils.getFloatFromJson(json, "f", 1f), 0f);
        assertEquals(1f, NativeParseUtils.getFloatFromJson(json, "missing", 1f), 0f);
        assertEquals(1f, NativeParseUtils.getFloatFromJson(json, "n", 1f), 0f);
        assertEquals("x", NativeParseUtils.getStringFromJson(json, "t", "d"));
        assertEquals("d", NativeParseUtils.getStringFromJson(json, "missing", "d"));

        assertTrue(NativeParseUtils.isFlagBitSet(3));
        assertFalse(NativeParseUtils.isFlagBitSet(2));
        assertEquals(Typeface.defaultFromStyle(Typeface.ITALIC),
                NativeParseUtils.getTypefaceForStyle("cache", null, Typeface.ITALIC));
    }

    @Test
    public void clickActionsAnswerFromTheirCommonActionsOnly() throws Exception {
        ClickActionInfo info = new ClickActionInfo(new JSONObject("{\"actions\":["
                + "{\"common\":\"1\",\"method\":\"open\"},"
                + "\"skipped\","
                + "{\"common\":\"0\",\"method\":\"share\"},"
                + "{\"common\":\"0\",\"method\":\"close\",\"extra\":{\"id\":7}}]}"), "biz", false);
        assertEquals(3, info.getActions().size());
        // The last common action wins; the others are not read.
        assertEquals("close", info.getMethod());
        assertTrue(info.isCommonZero());
        assertTrue(info.hasCommonOneAction());

        ClickActionInfo none = new ClickActionInfo(new JSONObject("{\"actions\":[{\"common\":\"1\",\"method\":\"open\"}]}"),
                "biz", false);
        assertEquals("", none.getMethod());
        assertFalse(none.isCommonZero());

        JSONObject result = info.buildResult(null);
        assertEquals(3, result.getJSONArray("actions").length());
        assertEquals(7, result.getJSONArray("actions").getJSONObject(2).getJSONObject("extra").getInt("id"));
        // The result is a copy: the stored actions stay as parsed.
        result.getJSONArray("actions").getJSONObject(2).put("method", "changed");
        assertEquals("close", info.getMethod());
    }

    @Test
    public void settingsReadTheirModelAndFallBackToTheNcModel() throws Exception {
        com.baidu.chengpian.render.model.SettingsReader reader = new com.baidu.chengpian.render.model.SettingsReader(
                new JSONObject("{\"nc\":{\"size\":1},\"dark\":\"{\\\"size\\\":2}\"}"));
        assertEquals(2, reader.getJson("dark").optInt("size"));
        assertEquals(1, reader.getJson("missing").optInt("size"));
        assertEquals(1, reader.resolveJson(null, null).optInt("size"));

        com.baidu.chengpian.render.model.SettingsReader noDefault = new com.baidu.chengpian.render.model.SettingsReader(
                new JSONObject("{\"dark\":{\"size\":2}}"));
        assertNull(noDefault.getJson("missing"));
        assertNull(new com.baidu.chengpian.render.model.SettingsReader(null).getDefaultJson());
    }
}
