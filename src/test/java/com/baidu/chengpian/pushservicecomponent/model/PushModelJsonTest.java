package com.baidu.chengpian.pushservicecomponent.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The push message text the push receivers hand to the push centre. */
@RunWith(RobolectricTestRunner.class)
public class PushModelJsonTest {
    @Test
    public void fullMessageIsReadWithItsActionImageAndButton() {
        long inOneHour = System.currentTimeMillis() / 1000 + 3600;
        PushModel model = PushModelJson.parseModel("{\"msg_id\":\"120000\",\"receive_time\":1700000000000,"
                + "\"time\":1700000000,\"expire_time\":" + inOneHour + ",\"title\":\"New\",\"content\":\"Doc ready\","
                + "\"is_media\":1,\"visible\":1,\"sound\":\"ding\","
                + "\"action\":{\"type\":2,\"message\":\"m\",\"route_message\":\"bdchengpian://chengpian/x\","
                + "\"pic_url\":\"https://img.example/a.png\",\"route_back\":\"home\"},"
                + "\"image\":{\"url\":\"https://img.example/b.png\"},"
                + "\"button\":{\"name\":\"Open\",\"action\":{\"type\":3,\"m2\":\"two\"}}}");
        assertEquals("120000", model.msg_id);
        assertEquals(1700000000000L, model.receive_time);
        assertEquals(1700000000L, model.time);
        assertEquals(inOneHour * 1000, model.expire_time);
        assertFalse(model.isExpireTime());
        assertEquals("New", model.title);
        assertEquals("Doc ready", model.content);
        assertEquals(1, model.isMedia);
        assertEquals(1, model.visible);
        assertEquals("ding", model.sound);
        assertEquals(2, model.action.type);
        assertEquals("bdchengpian://chengpian/x", model.action.routerMsg);
        assertEquals("home", model.action.routerBack);
        assertTrue(model.isBigStyle());
        assertEquals("https://img.example/b.png", model.image.url);
        assertEquals("Open", model.button.name);
        assertEquals(3, model.button.action.type);
        assertEquals("two", model.button.action.m2);
    }

    @Test
    public void aStoredMessageReadBackKeepsItsRoutePictureIdAndExpiry() {
        long inOneHour = System.currentTimeMillis() / 1000 + 3600;
        PushModel model = PushModelJson.parseModel("{\"msg_id\":\"120000\",\"expire_time\":" + inOneHour
                + ",\"title\":\"New\",\"action\":{\"type\":2,\"route_message\":\"bdchengpian://chengpian/x\","
                + "\"pic_url\":\"https://img.example/a.png\"}}");
        PushModel stored = PushModelJson.parseModelObject(PushModelJson.toJson(model));
        assertEquals("120000", stored.msg_id);
        assertEquals("bdchengpian://chengpian/x", stored.action.routerMsg);
        assertTrue(stored.isBigStyle());
        assertFalse(stored.isExpireTime());
    }

    @Test
    public void brokenTextGivesNothingAndAWrongTypeKeepsOnlyWhatCameBefore() {
        assertNull(PushModelJson.parseModel("{\"title\":"));

        PushModel model = PushModelJson.parseModel("{\"msg_id\":\"M\",\"title\":\"T\",\"id\":\"seven\",\"content\":\"C\",\"expire_time\":60}");
        assertEquals("M", model.msg_id);
        assertEquals("", model.title);
        assertEquals(60000L, model.expire_time);
        assertEquals(-1, model.id);
        assertEquals("", model.content);

        PushModel noPicture = PushModelJson.parseModel("{\"action\":{\"pic_url\":\"null\"}}");
        assertFalse(noPicture.isBigStyle());
        assertTrue(noPicture.isExpireTime());
    }
}
