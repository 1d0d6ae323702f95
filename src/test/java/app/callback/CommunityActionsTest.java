package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.TextView;
import app.tab2.StateListener;
import com.baidu.chengpian.R;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** What a post's like and its author's follow answers tell the asking view and the other views of the post. */
@RunWith(RobolectricTestRunner.class)
public class CommunityActionsTest {
    private static final String OK = "{\"status\":{\"code\":0,\"msg\":\"\"},\"data\":{\"followStatus\":1}}";
    private final List<String> events = new ArrayList<>();
    private final EventHandler recorder = new EventHandler() {
        @Override
        public void onEvent(Event evt) {
            CommunityMixItemEntity entity = (CommunityMixItemEntity) evt.getData();
            events.add(evt.getType() + ":" + entity.nid + ":" + (evt.getType() == 343 ? entity.isLike : entity.followStatus));
        }
    };
    private final List<Boolean> states = new ArrayList<>();
    private final StateListener listener = new StateListener() {
        @Override
        public void onStateChanged(boolean success) {
            states.add(success);
        }
    };

    @Before
    public void listen() {
        EventDispatcher.getInstance().addEventHandler(343, recorder);
        EventDispatcher.getInstance().addEventHandler(346, recorder);
    }

    @After
    public void stopListening() {
        EventDispatcher.getInstance().removeEventHandler(343, recorder);
        EventDispatcher.getInstance().removeEventHandler(346, recorder);
    }

    private static String lastToast() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message_toast)).getText().toString();
    }

    @Test
    public void aLikeAnswerTellsTheOtherViewsOfThePostItsNewState() {
        CommunityActions actions = new CommunityActions();
        new LikeCallback(actions, listener, "n1", "1").onSuccess(200, OK);
        new LikeCallback(actions, listener, "n1", "2").onSuccess(200, OK);
        assertEquals(Arrays.asList("343:n1:true", "343:n1:false"), events);
        assertEquals(Arrays.asList(true, true), states);
    }

    @Test
    public void aRefusedLikeShowsTheServersReasonAndAFailedOneTheGenericText() {
        CommunityActions actions = new CommunityActions();
        new LikeCallback(actions, listener, "n1", "1").onSuccess(200, "{\"status\":{\"code\":7,\"msg\":\"已删除\"}}");
        assertEquals("已删除", lastToast());
        new LikeCallback(actions, listener, "n1", "1").onFailure(500, "");
        assertEquals("点赞失败，请稍后重试", lastToast());
        assertEquals(Arrays.asList(false, false), states);
        assertTrue(events.isEmpty());
    }

    @Test
    public void aFollowFromAPostTellsTheOtherViewsOfThatPost() {
        CommunityActions actions = new CommunityActions();
        List<String> results = new ArrayList<>();
        CommunityActions.FollowResultCallback callback = (ok, data) -> results.add(ok + ":" + (data == null ? "-" : data.followStatus));
        new FollowCallback(actions, callback, "post-9").onSuccess(200, OK);
        new FollowCallback(actions, callback, "").onSuccess(200, OK);
        new FollowCallback(actions, callback, "post-9").onSuccess(200, "{\"status\":{\"code\":910002,\"msg\":\"x\"}}");
        assertEquals("TA的账号异常，暂时无法关注", lastToast());
        assertEquals(Arrays.asList("true:1", "true:1", "false:-"), results);
        assertEquals(Arrays.asList("346:post-9:1"), events);
    }
}
