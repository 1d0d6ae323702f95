package com.baidu.chengpian.h5module.hades.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the app's bridge dispatches the commands the web pages send, with no page behind them. */
@RunWith(RobolectricTestRunner.class)
public class WenkuBridgeTest {
    @Test
    public void commandsGoToTheirOwnHandlerOrToTheSubBridgeThatKnowsThem() throws Exception {
        // Registered under the page's name, run by a handler of another name.
        assertTrue(WenkuBridge.action2Method.containsKey("getSmallflow"));
        assertEquals("{}", WenkuBridge.handle("getSmallflow", true, "1", "cb", new JSONObject(), null));
        // Not in the app's map: handed to the chat bridge, which answers an empty object.
        assertFalse(WenkuBridge.action2Method.containsKey("getShareData"));
        assertEquals("{}", WenkuBridge.handle("getShareData", true, "1", "cb", null, null));
        // A void command answers nothing.
        assertNull(WenkuBridge.handle("clearGptFile", false, "1", "cb", null, null));
    }

    @Test
    public void unknownCommandsAnswerNothing() throws Exception {
        assertNull(WenkuBridge.handle("noSuchCommand", true, "1", "cb", new JSONObject(), null));
        assertNull(new CpChatBridge().handle("noSuchCommand", true, "1", "cb", null, null));
        assertFalse(new CpChatBridge().isHm("getLoginStatus"));
    }
}
