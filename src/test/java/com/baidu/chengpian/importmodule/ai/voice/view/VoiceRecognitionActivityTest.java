package com.baidu.chengpian.importmodule.ai.voice.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import app.aiimport.AiImportManager;
import app.util5.PrefsStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The voice-to-text page, opened by the import manager. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRecognitionActivityTest {

    private VoiceRecognitionActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AiImportManager.getInstance().openVoiceRecognition(host);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(VoiceRecognitionActivity.class.getName(), next.getComponent().getClassName());
        VoiceRecognitionActivity activity = Robolectric.buildActivity(VoiceRecognitionActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void firstVisitShowsThePrivacyNoticeAndSaveStartsDisabled() {
        PrefsStore.getInstance().putBoolean("key_voice_rec_privacy_dialog_shown", false);
        VoiceRecognitionActivity activity = open();
        assertNotNull(activity.privacyDialog);
        assertTrue(activity.privacyDialog.isShowing());
        assertEquals(0.3f, activity.rightButton.getAlpha(), 0.001f);
    }

    @Test
    public void noticeIsNotShownOnceAgreed() {
        PrefsStore.getInstance().putBoolean("key_voice_rec_privacy_dialog_shown", true);
        VoiceRecognitionActivity activity = open();
        assertNull(activity.privacyDialog);
    }

    @Test
    public void theBackIconAsksBeforeDroppingADraft() {
        PrefsStore.getInstance().putBoolean("key_voice_rec_privacy_dialog_shown", true);
        VoiceRecognitionActivity activity = open();
        activity.editText.setText("今天的会议记录");
        activity.backButton.performClick();
        assertFalse(activity.isFinishing());
        assertTrue(activity.exitDialog.isShowing());
    }
}
