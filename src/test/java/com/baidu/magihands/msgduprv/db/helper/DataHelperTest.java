package com.baidu.magihands.msgduprv.db.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.baidu.magihands.MagiHandsManager;
import com.baidu.magihands.msgduprv.manager.MsgManager;
import com.baidu.magihands.msgduprv.model.MsgModel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push message store that keeps a message from being shown twice. */
@RunWith(RobolectricTestRunner.class)
public class DataHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static String message(String msgId, String title, String content, long expireSeconds) {
        return "{\"msg_id\":\"" + msgId + "\",\"expire_time\":" + expireSeconds + ",\"title\":\"" + title
                + "\",\"content\":\"" + content + "\"}";
    }

    @After
    public void clearWhiteList() {
        MagiHandsManager.getInstance().theWriteList.clear();
    }

    @Test
    public void storedMessagesComeBackNewestFirstWithTheirExpiryTime() {
        long expireSeconds = System.currentTimeMillis() / 1000 + 7200;
        MsgModel first = MsgManager.getInstance().getMsgModel(message("m1", "One", "First", expireSeconds));
        MsgModel second = MsgManager.getInstance().getMsgModel(message("m2", "Two", "Second", expireSeconds + 60));
        DataHelper helper = new DataHelper(app);
        try {
            helper.saveMsgInfo(first);
            helper.saveMsgInfo(second);
            List<MsgModel> list = helper.getMsgList();
            assertEquals(2, list.size());
            assertEquals("m2", list.get(0).getMsgid());
            assertEquals("Second", list.get(0).getContent());
            assertEquals((expireSeconds + 60) * 1000, list.get(0).getExpireTime().getTime());
            assertEquals("m1", list.get(1).getMsgid());
            assertEquals(expireSeconds * 1000, list.get(1).getExpireTime().getTime());
            assertTrue(helper.haveMsgInfo("m1"));
            assertEquals(1, helper.delMsgInfo("m1"));
            assertFalse(helper.haveMsgInfo("m1"));
        } finally {
            helper.close();
        }
    }

    @Test
    public void duplicatesMatchOnTextExpiredOnesAreDroppedAndWhiteListedIdsAlwaysPass() {
        long later = System.currentTimeMillis() / 1000 + 3600;
        MsgManager manager = MsgManager.getInstance();
        assertTrue(manager.updateMsg(app, manager.getMsgModel(message("a1", "T", "C", later))));
        assertFalse(manager.updateMsg(app, manager.getMsgModel(message("a2", "T", "C", later))));
        assertTrue(manager.updateMsg(app, manager.getMsgModel(message("a3", "T", "Other", later))));
        assertFalse(manager.updateMsg(app, manager.getMsgModel(message("a4", "New", "Gone", 1))));
        assertFalse(manager.updateMsg(app, manager.getMsgModel("not json")));

        MagiHandsManager.getInstance().setWriteList(new ArrayList<>(Collections.singletonList("a5")));
        assertTrue(manager.updateMsg(app, manager.getMsgModel(message("a5", "T", "C", later))));
        assertTrue(manager.updateMsg(app, manager.getMsgModel(message("a5", "T", "C", later))));
    }
}
