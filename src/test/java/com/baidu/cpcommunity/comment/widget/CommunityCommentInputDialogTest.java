package com.baidu.cpcommunity.comment.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.baidu.chengpian.R;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.cpcommunity.comment.activity.CommunityPlainTextDetailActivity;
import com.baidu.cpcommunity.comment.emoji.CommunityEmojiAdapter;
import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import app.community.cache.CommunityCache;

/** The comment box of a community post, whose emoji button opens the panel of the app's emoji. */
@RunWith(RobolectricTestRunner.class)
public class CommunityCommentInputDialogTest {
    @After
    public void signOut() {
        SapiAccountManager.getInstance().logout();
        CommunityCache.getInstance().setCachedEntity(null);
    }

    @Test
    public void theEmojiButtonOpensThePanelWithTheEmojiOfTheAsset() {
        SapiAccount account = new SapiAccount();
        account.uid = "20001";
        account.bduss = "bduss-20001";
        assertTrue(SapiAccountManager.getInstance().validate(account));
        CommunityMixItemEntity post = new CommunityMixItemEntity();
        post.nid = "n1";
        post.threadId = "t1";
        post.title = "今天的学习笔记";
        CommunityCache.getInstance().setCachedEntity(post);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CommunityPlainTextDetailActivity.start(caller, "n1", "t1", "feed");
        Intent next = shadowOf(caller).getNextStartedActivity();
        CommunityPlainTextDetailActivity page = Robolectric.buildActivity(CommunityPlainTextDetailActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The post's comment bar opens the comment box; its emoji button opens the panel.
        page.findViewById(R.id.tv_comment_input_bar_new).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommunityCommentInputDialog);
        dialog.findViewById(R.id.iv_emoji_select).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, dialog.findViewById(R.id.fl_emoji_panel).getVisibility());
        RecyclerView panel = dialog.findViewById(R.id.rv_emoji_panel);
        // The asset's six emoji, under their group's header, each a cell with its picture.
        List<String> texts = new ArrayList<>();
        for (CommunityEmojiAdapter.EmojiItem item : ((CommunityEmojiAdapter) panel.getAdapter()).items) {
            texts.add(item.emoji == null ? item.text : item.emoji.text);
        }
        assertEquals(List.of("Emoji表情", "[微笑]", "[大笑]", "[爱心]", "[点赞]", "[流泪]", "[加油]"), texts);
        int cells = 0;
        for (int i = 0; i < panel.getChildCount(); i++) {
            ImageView icon = panel.getChildAt(i).findViewById(R.id.iv_emoji);
            if (icon != null && icon.getHeight() > 0 && icon.getDrawable() != null) {
                cells++;
            }
        }
        assertEquals(6, cells);
    }

    @Test
    public void aPostWithoutADraftOpensWithAnEmptyBoxNotTheTextTypedForAnother() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommunityCommentInputDialog dialog = new CommunityCommentInputDialog(activity);
        dialog.showDialog(CommunityCommentInputDialog.INPUT_TYPE_COMMENT, "", "post-a", "", 0, false, null);
        EditText box = dialog.findViewById(R.id.et_input);
        box.setText("给A的评论");
        dialog.dismiss();

        dialog.showDialog(CommunityCommentInputDialog.INPUT_TYPE_COMMENT, "", "post-b", "", 0, false, null);
        assertEquals("", box.getText().toString());
    }
}
