package com.baidu.chengpian.render.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A view's animations as the native renderer reads them from its compact JSON. */
@RunWith(RobolectricTestRunner.class)
public class AnimationGroupTest {

    @Test
    public void animationsAreReadInOrderWithTimesInMillisecondsAndTheirDefaults() throws Exception {
        AnimationGroup group = new AnimationGroup(new JSONObject("{\"an\":["
                + "{\"ty\":\"move\",\"sx\":1,\"sy\":2,\"ex\":3.5,\"ey\":4,\"dur\":1.5,\"st\":0.25,\"rec\":3,\"rm\":2,\"fm\":\"forwards\"},"
                + "{\"ty\":\"fade\"},"
                + "7,"
                + "{\"ty\":\"never\"}]}"), "1001", false);

        // Reading stops at the first entry that is no object.
        assertEquals(2, group.getAnimations().size());
        AnimationInfo move = group.getAnimations().get(0);
        assertEquals("move", move.getType());
        assertEquals(1f, move.getStartX(), 0f);
        assertEquals(2f, move.getStartY(), 0f);
        assertEquals(3.5f, move.getEndX(), 0f);
        assertEquals(4f, move.getEndY(), 0f);
        assertEquals(1500L, move.getDuration());
        assertEquals(250L, move.getStartTime());
        assertEquals(3, move.getRepeatCount());
        assertEquals(2, move.getRepeatMode());
        assertEquals("forwards", move.getFillMode());

        AnimationInfo fade = group.getAnimations().get(1);
        assertEquals("fade", fade.getType());
        assertEquals(-1f, fade.getStartX(), 0f);
        assertEquals(-1f, fade.getEndY(), 0f);
        assertEquals(0L, fade.getDuration());
        assertEquals(1, fade.getRepeatCount());
        assertEquals(AnimationInfo.RM_NONE, fade.getRepeatMode());
        assertEquals("", fade.getFillMode());

        assertNull(new AnimationGroup(new JSONObject("{\"other\":[]}"), "1001", false).getAnimations());
        assertNull(new AnimationGroup(null, "1001", false).getAnimations());
        // The array may also come as text.
        assertEquals(1, new AnimationGroup(new JSONObject("{\"an\":\"[{\\\"ty\\\":\\\"x\\\"}]\"}"), "1001", false)
                .getAnimations().size());
    }
}
