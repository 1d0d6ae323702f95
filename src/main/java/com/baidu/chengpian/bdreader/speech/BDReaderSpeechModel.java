/*
 * Drives read-aloud for the reader: it maps the on-screen position to a sentence on the page,
 * hands sentences one at a time to the TTS engine singleton, highlights each spoken sentence, and
 * scrolls or turns pages as speech moves on. ContentLoader parses page text on the main thread
 * into currentSpeech (the page being read) and pendingSpeech (the next page, fetched ahead). A
 * Handler with numbered messages moves playback along: 1 starts at an offset, 2 scrolls, 3 speaks
 * the current sentence, 4 goes to the next page or finishes, and 5 forgets a page that failed to
 * parse. The engine's finish callback advances the sentence index and posts message 3 again.
 * ininitialTTs must succeed before anything is spoken, and time spent speaking is summed and
 * reported from destory.
 */
package com.baidu.chengpian.bdreader.speech;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;

import ReaderServices.MainThreadHandler;
import ReaderServices.PreferenceHelper;

import session.ReaderSession;

import java.util.List;

import tts.TtsResourceDownloader;
import action.ReaderActionManager;
import controller.ReaderController;
import account.AccountManager;
import state.ReaderState;

/**
 * 阅读器朗读模块对外接口类
 */
public class BDReaderSpeechModel {
    /**
     * Built with a callback in the constructor, so it runs on the looper of the constructing
     * thread; every playback step below goes through its messages.
     */
    private Handler handler;
    /**
     * Pixels of the current page already scrolled above the view; startTTS subtracts it from a
     * sentence's position to judge whether the sentence is visible. It is zeroed whenever a new
     * page or start offset begins.
     */
    private int offset;
    private boolean speechMode;
    private boolean paused;
    /**
     * Height of the reader content view, read once from the parent of the first child passed to
     * scrollIdle and then cached.
     */
    private int parentHeight;
    /**
     * Set from outside; when true, resume treats the position as changed and restarts from the
     * visible spot instead of continuing.
     */
    private boolean scrollable;
    /**
     * Index of the page being read, relative to ReaderState.startPage, or -1 when no page is
     * loaded.
     */
    private int currentIndex;
    /**
     * Parsed text plus sentence cursor of the page being read; when null, startTTS asks for the
     * next page.
     */
    private SpeechPosition currentSpeech;
    /**
     * Next page parsed in advance, so that moving to it can start speaking without waiting for a
     * parse.
     */
    private SpeechPosition pendingSpeech;
    private boolean ttsReady;
    private boolean speaking;
    private AudioManager audioManager;
    /**
     * Copied from the argument of ininitialTTs; while true, onSpeechFinish ignores every engine
     * callback.
     */
    private boolean ttsInitFlag;
    /**
     * Set once the last page is done, so that the finish of the closing phrase posts the end event
     * instead of advancing.
     */
    private boolean endReached;
    private FirstUseGuideSpeakFinishListener finishListener;
    /**
     * When true, startTTS speaks without checking whether the sentence is on screen and never asks
     * for a scroll.
     */
    private boolean skipOffsetCheck;
    /**
     * One-shot flag: the next speech finish or error goes to finishListener instead of the normal
     * flow, and the flag is then cleared.
     */
    public boolean pendingFinish;
    /**
     * elapsedRealtime in milliseconds when speaking last (re)started; 0 means the timer is
     * stopped.
     */
    private long lastResumeTime;
    /**
     * Whole seconds accumulated; the fraction of each interval is dropped.
     */
    private int elapsedSeconds;

    public BDReaderSpeechModel(boolean force) {
        currentIndex = -1;
        speechMode = false;
        speaking = false;
        currentSpeech = null;
        pendingSpeech = null;
        ttsInitFlag = false;
        endReached = false;
        pendingFinish = false;
        // Creating a Handler without an explicit Looper requires the constructor to run on a
        // thread that has one.
        handler = new Handler(new HandlerCallback());
        listener = new SpeechListener();
        skipOffsetCheck = force;
    }

    public boolean checkEnv(Context context) {
        return TtsResourceDownloader.getInstance().checkEnv(context);
    }

    /**
     * 暂停TTS引擎朗读
     */
    public void pause() {
        paused = true;
        TtsResourceDownloader.getInstance().pause();
        // Folds the running interval into the total and stops the timer. Clearing speaking means a
        // later resume posts message 3, which speaks the current sentence again from its
        // beginning.
        addRunningSeconds();
        lastResumeTime = 0L;
        this.speaking = false;
    }

    /**
     * Example: resumed at 10000 ms and called at 73500 ms adds 63 seconds. Callers zero
     * lastResumeTime afterwards so the same interval is not counted twice.
     */
    private void addRunningSeconds() {
        if (lastResumeTime != 0L) {
            elapsedSeconds += (int) ((SystemClock.elapsedRealtime() - lastResumeTime) / 1000L);
        }
    }

    /**
     * 重置TTS引擎队列
     */
    public void reset() {
        TtsResourceDownloader.getInstance().stop();
        addRunningSeconds();
        lastResumeTime = 0L;
        // Speech mode stays on, but both loaded pages and the index are dropped, so the next
        // onPageSpeech loads everything again.
        speechMode = true;
        offset = 0;
        currentIndex = -1;
        speaking = false;
        currentSpeech = null;
        pendingSpeech = null;
    }

    /**
     * 恢复TTS引擎朗读
     */
    public void resume(boolean hasNextPage) {
        // true is the paged layout, where the position is ReaderState.currentPage; false reads the
        // position from the first visible item of the scrolling reader view.
        if (hasNextPage) {
            int page = ReaderState.currentPage - ReaderState.startPage;
            // Continues in place only when the user has neither scrolled nor changed page.
            // speaking true means the engine holds a paused utterance it can resume; otherwise
            // message 3 speaks the current sentence again.
            if (!scrollable && page == currentIndex) {
                paused = false;
                if (speaking) {
                    TtsResourceDownloader.getInstance().resume();
                } else {
                    handler.sendEmptyMessage(3);
                }
                speaking = true;
                lastResumeTime = SystemClock.elapsedRealtime();
            } else {
                // The position changed, so the engine queue is dropped and reading restarts at the
                // top of the current page.
                TtsResourceDownloader.getInstance().stop();

                paused = false;
                scrollable = false;
                lastResumeTime = SystemClock.elapsedRealtime();
                onPageSpeech(ReaderState.currentPage, 0);
            }
        } else {
            View itemView = null;
            if (ReaderController.getInstance().getViewManager().isAttached()) {
                if (ReaderController.getInstance().getViewManager().host.getReaderView() != null) {
                    itemView = ReaderController.getInstance().getViewManager().host.getReaderView().getFirstVisibleItem();
                }
            } else {
                // Without an attached view there is no position to resume from; paused stays true.
                return;
            }

            if (null == itemView) {
                return;
            }

            // Height minus bottom is how far the item's top sits above the parent: height 2400 and
            // bottom 1900 give 500 px scrolled off. The first item gets the same extra 50 as in
            // scrollIdle and startTTS.
            int offset = itemView.getHeight() - itemView.getBottom();
            int index = (int) itemView.getTag();
            if (0 == index) {
                offset = offset + 50;
            }

            // Same test as the paged branch, plus the scroll offset being unchanged since speech
            // last set it.
            if (!scrollable && index == currentIndex && offset == this.offset) {
                paused = false;
                if (speaking) {
                    TtsResourceDownloader.getInstance().resume();
                } else {
                    handler.sendEmptyMessage(3);
                }
                speaking = true;
                lastResumeTime = SystemClock.elapsedRealtime();
            } else { // 滚动了位置
                TtsResourceDownloader.getInstance().stop();

                lastResumeTime = SystemClock.elapsedRealtime();
                int height = itemView.getHeight();
                paused = false;
                scrollable = false;
                // Once the offset reaches the item height, the whole page has scrolled past, so
                // message 4 moves to the next page. Removing queued 4s first keeps only one page
                // turn pending.
                if (offset >= height) {
                    handler.removeMessages(4);
                    handler.sendEmptyMessage(4);
                } else {
                    // The pixel offset is converted to dp, the unit that onPageSpeech and the
                    // paragraph offsets compare in.
                    onPageSpeech(index, DensityUtils2.px2dp(AccountManager.getInstance().getAppProvider().getAppContext(), offset));
                }
            }
        }
    }

    public void scrollIdle(View child, boolean isMovePre) {
        // Runs when scrolling settles; it does nothing outside speech mode, while paused, or for
        // children without an index tag.
        if (!speechMode) {
            return;
        }

        if (null == child || null == child.getTag()) {
            return;
        }

        if (paused) {
            return;
        }

        if (parentHeight == 0) {
            ViewParent readerContent = child.getParent();
            if (readerContent != null) {
                parentHeight = ((View) readerContent).getHeight();
            }
        }

        if (!isMovePre) {

            int offset = child.getHeight() - child.getBottom();
            int index = (int) child.getTag();

            // With auto-buy on, reaching a floor at or past the minimum blocks auto-buy and
            // scrolls back to that floor; nothing is spoken.
            if (ReaderSession.getInstance().isAutoBuy() && index >= ReaderSession.getInstance().getMinFloorToAutoBuy()) {
                ReaderSession.getInstance().setAutoBuyBlocked(true);
                int minFloorToAutoBuy = ReaderSession.getInstance().getMinFloorToAutoBuy();
                ReaderSession.getInstance().scrollToFloor(minFloorToAutoBuy);
                return;
            }
            if (0 == index) {
                offset = offset + 50;
            }
            // As in resume: a page fully scrolled past is skipped through message 4, otherwise
            // speech starts at the visible offset.
            if (offset >= child.getHeight()) {
                handler.removeMessages(4);
                handler.sendEmptyMessage(4);
                return;
            }
            onPageSpeech(index, DensityUtils2.px2dp(AccountManager.getInstance().getAppProvider().getAppContext(), offset));
        } else {
            // A backward move does not look up a new position; message 3 just speaks the current
            // sentence again.
            handler.sendEmptyMessage(3);
        }
    }

    private void onPageSpeech(int index, int offset) {
        // Takes an absolute page and makes it relative: with startPage 10, page 13 becomes index
        // 3. If currentIndex is 2 and pendingSpeech is set, the prefetched text is promoted with
        // no new parse.
        index = index - ReaderState.startPage;

        // Same page: reuse the parsed text (or load it if absent) and return early, without
        // fetching the next page again.
        if (index == currentIndex) {
            if (null == currentSpeech) {
                loadEntity(ReaderController.getInstance().getBookManager().getPageData(index), 1, index, offset);
            } else {
                Message msg = handler.obtainMessage();
                msg.what = 1;
                msg.arg1 = offset;
                handler.sendMessage(msg);
            }
            return;
        } else if (null != pendingSpeech && index == currentIndex + 1) {
            currentIndex = index;
            currentSpeech = pendingSpeech;
            pendingSpeech = null;
            Message msg = handler.obtainMessage();
            msg.what = 1;
            msg.arg1 = offset;
            handler.sendMessage(msg);
        } else {
            currentIndex = index;
            currentSpeech = null;
            pendingSpeech = null;
            loadEntity(ReaderController.getInstance().getBookManager().getPageData(index), 1, index, offset);
        }
        // Fetches the following page into pendingSpeech (enqueue 2) with offset 0.
        loadEntity(ReaderController.getInstance().getBookManager().getPageData(index + 1), 2, index + 1, 0);
    }

    public void setFirstUseGuideSpeakFinishListener(FirstUseGuideSpeakFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /**
     * 设置TTS引擎朗读速度
     */
    public void setSpeed(int speed) {
        // The engine is stopped so the new speed takes effect at once, and message 3 speaks the
        // current sentence again. While paused the handler ignores that message, so the new speed
        // is heard on resume.
        if (speaking || paused) {
            TtsResourceDownloader.getInstance().stop();
        }

        TtsResourceDownloader.getInstance().setSpeed(speed);

        if (speaking || paused) {
            handler.sendEmptyMessage(3);
        }
    }

    public void setVolume(Context context, int volume) {
        // The AudioManager is looked up once and cached; flag 0 sets the music stream volume
        // without showing the system volume UI.
        if (null == audioManager) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        if (null != audioManager) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        }
    }

    /**
     * 初始化TTS引擎
     *
     * @return boolean 引擎初始化成功true，初始化失败false
     */
    public boolean ininitialTTs(boolean autoimatelCacheSwicth) {
        // The engine is initialised only once. Later calls just update ttsInitFlag, enter speech
        // mode and restart the timer.
        ttsInitFlag = autoimatelCacheSwicth;
        if (!ttsReady) {
            // Saved speed, defaulting to 5 when none is stored.
            int speed = PreferenceHelper.getInstance(AccountManager.getInstance().getAppProvider().getAppContext()).getInt("speech_speed", 5);
            ttsReady = TtsResourceDownloader.getInstance().init(AccountManager.getInstance().getAppProvider().getAppContext(), speed, listener, autoimatelCacheSwicth);

            if (!ttsReady) {
                int state = TtsResourceDownloader.getInstance().getInstallState();
                // Statistics record type 2 with the engine's install state on failure, and type 1
                // on success.
                AccountManager.getInstance().getStatistics().addAct("tts_install_state", "act_id", 5768, "type", 2, "type1", state);
            } else {
                AccountManager.getInstance().getStatistics().addAct("tts_install_state", "act_id", 5768, "type", 1, "type1", 0);
            }
        }

        speechMode = true;
        // Any running interval is added before the timer restarts, so it is not lost.
        addRunningSeconds();
        lastResumeTime = SystemClock.elapsedRealtime();
        return ttsReady;
    }

    /**
     * 更新阅读器停止朗读，TTS引擎无需反初始化
     */
    public void stop() {
        // Leaves the engine initialised and keeps currentSpeech and currentIndex; only the flags,
        // the offset and the timer change.
        offset = 0;
        speechMode = false;
        paused = false;
        scrollable = false;
        speaking = false;
        TtsResourceDownloader.getInstance().stop();

        if (lastResumeTime != 0) {
            elapsedSeconds += (int) ((SystemClock.elapsedRealtime() - lastResumeTime) / 1000);
        }
        lastResumeTime = 0L;
    }

    /**
     * 结束模组，TTS引擎反初始化
     */
    public void destory() {
        offset = 0;
        speechMode = false;
        paused = false;
        scrollable = false;
        speaking = false;
        TtsResourceDownloader.getInstance().release();

        // The total includes a still-running interval: elapsedSeconds 120 plus 45.9 s running
        // gives 165.
        int totalSeconds = lastResumeTime != 0L
                ? (int) ((SystemClock.elapsedRealtime() - lastResumeTime) / 1000L) + elapsedSeconds
                : elapsedSeconds;

        BdStatisticsService.getInstance().addAct("7626",
                "act_id", "7626",
                "type", totalSeconds);
    }

    public boolean isPause() {
        return paused;
    }

    public boolean isSpeechMode() {
        return speechMode;
    }

    private void transData(String text, int enqueue, int index, int offset) {
        // Each call creates its own ContentLoader, so two loads never share fields.
        MainThreadHandler.execute(new ContentLoader().setContent(text, enqueue, index, offset));
    }

    private void loadEntity(String text, int enqueue, int index, int offset) {
        // Empty text loads nothing and leaves currentSpeech untouched.
        if (!TextUtils.isEmpty(text)) {
            transData(text, enqueue, index, offset);
        }
    }

    public void onPageChange() {
        // While paused, the new page is picked up by resume instead.
        if (!paused) {
            onPageSpeech(ReaderState.currentPage, 0);
        }
    }

    private void speechFirstVisibleSentence(int offset) {
        // offset is in dp from the page top. A positive value finds the first paragraph starting
        // at or below it, then gathers words from that paragraph's first word up to the first
        // sentence end, continuing into later paragraphs of the same section. Gathering stops at a
        // section change or at the last paragraph. Every path through the inner loops ends the
        // outer loop, so only the first matching paragraph is used.
        if (offset > 0 && currentSpeech != null) {
            List<ChapterText.Sentence> sentences = currentSpeech.chapter.sentences;
            if (sentences != null && sentences.size() > 0) {
                ChapterText chapter = currentSpeech.chapter;
                List<ChapterText.Sentence> ss = chapter.sentences;
                List<ChapterText.Paragraph> ps = chapter.paragraphs;
                StringBuilder sb = new StringBuilder();
                ChapterText.Word firstUnreadWord = null;
                loop:
                for (int i = 0; i < ps.size(); i++) {
                    ChapterText.Paragraph p = ps.get(i);
                    if (p.offset >= offset) {
                        for (int j = 0; j < p.words.size(); j++) {
                            ChapterText.Word w = p.words.get(j);
                            if (j == 0)
                                firstUnreadWord = w;
                            sb.append(w.text);
                            if (ChapterText.isSentenceEnd(w.text))
                                break loop;
                        }

                        for (int k = i + 1; k < ps.size(); k++) {
                            ChapterText.Paragraph p2 = ps.get(k);
                            if (p2.sectionId != p.sectionId)
                                break loop;
                            for (int j = 0; j < p2.words.size(); j++) {
                                ChapterText.Word w = p2.words.get(j);
                                sb.append(w.text);
                                if (ChapterText.isSentenceEnd(w.text))
                                    break loop;
                            }
                            if (k == ps.size() - 1)
                                break loop;
                        }
                    }
                }

                if (firstUnreadWord != null && currentSpeech != null) {
                    for (int i = 0; i < ss.size(); i++) {
                        ChapterText.Sentence s = ss.get(i);
                        // The sentence holding the first gathered word is replaced by a partial
                        // copy. startX moves right by the length difference: a 12-character
                        // sentence, a 5-character tail and startX 40 give 47.
                        if (s.wordIds.contains(firstUnreadWord.id)) {
                            String subS = sb.toString();
                            ChapterText.Sentence s2 = new ChapterText.Sentence();
                            s2.indent = s.indent;
                            s2.startX = s.startX + s.text.length() - subS.length();
                            s2.page = s.page;
                            s2.top = s.top;
                            s2.pad = s.pad;
                            s2.text = sb.toString();
                            s2.endY = s.endY;
                            s2.endX = s.endX;
                            s2.flag = s.flag;
                            s2.start = firstUnreadWord.start;
                            s2.end = firstUnreadWord.end;
                            s2.sectionId = s.sectionId;
                            s2.offset = s.offset;
                            currentSpeech.sentence = s2;
                            currentSpeech.index = i;
                            // Records the requested offset in pixels, so startTTS judges
                            // visibility from the point the user is looking at.
                            this.offset = DensityUtils2.dp2px(AccountManager.getInstance().getAppProvider().getAppContext(), offset);
                            break;
                        }
                    }

                } else {
                    // No paragraph lies at or below the offset, so nothing is left on this page
                    // and message 4 moves on.
                    handler.removeMessages(4);
                    handler.sendEmptyMessage(4);
                    return;
                }

            }
        } else if (0 == offset) {
            // Offset 0 restarts the page from its first sentence; a negative offset leaves the
            // index as it was.
            if (currentSpeech != null) {
                currentSpeech.index = 0;
            }
        }

        startTTS();

        // Event 214 is sent after every startTTS call, whether or not it spoke.
        Event event = new Event(214, null);
        EventDispatcher.getInstance().sendEvent(event);
    }

    private void startTTS() {
        if (ReaderController.getInstance().getBookManager() != null && ReaderController.getInstance().getBookManager().document != null) {
            // Clears the document's speechLocked flag before speaking.
            ReaderController.getInstance().getBookManager().document.speechLocked = false;
        }

        // Stopping first means the engine never holds more than one queued utterance.
        TtsResourceDownloader.getInstance().stop();

        try {
            if (null != currentSpeech) {
                List<ChapterText.Sentence> sentences = currentSpeech.chapter.sentences;
                int size = sentences.size();
                if (size > 0 && currentSpeech.index < size) {
                    ChapterText.Sentence s = null;
                    // A partial sentence from speechFirstVisibleSentence is used once and cleared,
                    // so the next call goes back to the sentence list by index.
                    if (null == currentSpeech.sentence) {
                        s = sentences.get(currentSpeech.index);
                    } else {
                        s = currentSpeech.sentence;
                        currentSpeech.sentence = null;
                    }
                    // Unspeakable sentences are skipped by bumping the index and posting message
                    // 3; blank text below is handled the same way.
                    if (!s.speakable) {
                        currentSpeech.index += 1;
                        handler.sendEmptyMessage(3);
                        return;
                    }
                    String text = s.text;
                    int[] paddings = ReaderActionManager.getInstance().getPaddings();
                    if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty((text.trim()))) {
                        if (!skipOffsetCheck) {
                            int offset = DensityUtils2.dp2px(AccountManager.getInstance().getAppProvider().getAppContext(), s.offset);
                            if (currentIndex == 0) {
                                offset = offset + 50;
                            }
                            // Example: parentHeight 1800, top padding 60 and bottom height 140
                            // leave 1600 visible. A sentence at 2000 px with 200 already scrolled
                            // gives left 1800, so message 2 scrolls by 200 and nothing is spoken.
                            int left = offset - this.offset;
                            int canShowHeight = parentHeight - paddings[1] - ReaderSession.getInstance().getBottomHeight();
                            if (left > canShowHeight) {
                                Message msg = handler.obtainMessage();
                                msg.what = 2;
                                msg.arg1 = offset - this.offset - parentHeight + paddings[1] + ReaderSession.getInstance().getBottomHeight();
                                msg.sendToTarget();
                                return;
                            }
                        }

                        // Outside speech mode, nothing is spoken or highlighted.
                        if (speechMode) {
                            speaking = true;
                            try {
                                endReached = false;
                                TtsResourceDownloader.getInstance().speak(text);
                            } catch (Exception e) {
                                // If the engine throws, nothing is highlighted and speaking stays
                                // true.
                                return;
                            }
                            int pageId = s.page;
                            int top = s.top;
                            int pad = s.pad;
                            int indent = s.indent;
                            int endY = s.endY;
                            int startX = s.startX;
                            int endX = s.endX;
                            // pad is added to the x coordinates only when indent is 0.
                            if (indent == 0) {
                                ReaderController.getInstance().getBookManager().setSpeechSelection(
                                        pageId, top + indent, startX + pad,
                                        pageId, top + endY, endX + pad, false);
                            } else {
                                ReaderController.getInstance().getBookManager().setSpeechSelection(
                                        pageId, top + indent, startX,
                                        pageId, top + endY, endX, false);
                            }
                        }
                    } else {
                        currentSpeech.index += 1;
                        handler.sendEmptyMessage(3);
                    }
                } else { // 本节朗读结束
                    // The index has passed the last sentence, so the page is done and message 4
                    // moves on.
                    handler.removeMessages(4);
                    handler.sendEmptyMessage(4);
                }
            } else { // 本页朗读结束
                handler.removeMessages(4);
                handler.sendEmptyMessage(4);
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed; speech then waits until another message
            // arrives.
            e.printStackTrace();
        }
    }

    private class HandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1: {
                    // Starting at an offset resets the scroll offset, so visibility is measured
                    // again from the new start.
                    if (speechMode && !paused) {
                        offset = 0;
                        speechFirstVisibleSentence(msg.arg1);
                    }
                }
                break;
                case 2: {
                    if (speechMode && !paused) {
                        // The scroll is recorded in offset before the view scrolls, so the next
                        // visibility check allows for it.
                        offset += msg.arg1;
                        if (ReaderController.getInstance().getViewManager().isAttached()) {
                            if (ReaderController.getInstance().getViewManager().host.getReaderView() != null) {
                                ReaderController.getInstance().getViewManager().host.getReaderView().scrollByOffset(msg.arg1);
                            }
                        }
                    }
                }
                break;
                case 3: {
                    if (speechMode && !paused) {
                        startTTS();
                    }
                }
                break;
                case 4: {
                    if (speechMode && !paused) {
                        // Example: startPage 0 and endPage 5 give indices 0 to 4, so index 4 ends
                        // reading.
                        if (currentIndex >= (ReaderState.endPage - ReaderState.startPage - 1)) {
                            endReached = true;
                            finishSpeakConclusion();
                        } else {
                            endReached = false;

                            if (ReaderSession.getInstance().isAutoBuy()) {
                                // With auto-buy, reaching the first page or a floor at or past the
                                // minimum lifts the block.
                                if ((0 == currentIndex || currentIndex >= ReaderSession.getInstance().getMinFloorToAutoBuy())) {
                                    ReaderSession.getInstance().setAutoBuyBlocked(false);
                                }
                            } else {
                                if (!WKConfig.getInstance().isFreeReadEnabled()) {
                                    // Without auto-buy or free reading, the page just before the
                                    // minimum floor (index 5 when the minimum is 6) sends event
                                    // 212 and does not turn the page.
                                    if (ReaderSession.getInstance().getMinFloorToAutoBuy() - 1 > 0 && currentIndex == (ReaderSession.getInstance().getMinFloorToAutoBuy() - 1)) {
                                        Event event = new Event(212, "");
                                        EventDispatcher.getInstance().sendEvent(event);
                                        return false;
                                    }
                                }
                            }
                            // Cleared before the scroll, so the next page starts from its top.
                            offset = 0;
                            speaking = false;
                            if (ReaderController.getInstance().getViewManager().isAttached()) {
                                if (ReaderController.getInstance().getViewManager().host.getReaderView() != null) {
                                    ReaderController.getInstance().getViewManager().host.getReaderView().scrollToNextPage();
                                }
                            } else {
                                return false;
                            }
                        }
                    }
                }
                break;
                case 5: {
                    // A page that failed to parse clears currentIndex, so the next onPageSpeech
                    // for it loads it again instead of treating it as loaded.
                    if (currentIndex == msg.arg1) {
                        currentIndex = -1;
                    }
                }
                break;
            }
            return false;
        }
    }

    private class SpeechListener implements SpeechSynthesizerListener {
        @Override
        public void onSynthesizeStart(String s) {

        }

        @Override
        public void onSynthesizeFinish(String s) {

        }

        @Override
        public void onSpeechStart(String s) {

        }

        @Override
        public void onSpeechProgressChanged(String s, int i) {

        }

        @Override
        public void onSpeechFinish(String s) {
            // Checks run in order: the init flag, the one-shot listener, the end of the closing
            // phrase, then normal advancing.
            if (ttsInitFlag) {
                return;
            }
            if (pendingFinish && finishListener != null) {
                pendingFinish = false;
                finishListener.onSpeakFinished();
                return;
            }
            // The finished utterance was the closing phrase from finishSpeakConclusion.
            if (endReached) {
                endReached = false;
                MainThreadHandler.post(new SpeakEventRunnable());
            } else if (null != currentSpeech) {
                // Normal flow: move to the next sentence and speak it.
                currentSpeech.index += 1;
                if (null != handler) {
                    handler.sendEmptyMessage(3);
                }
            } else {
                if (null != handler) {
                    handler.sendEmptyMessage(3);
                }
            }
        }

        @Override
        public void onError(String s, SpeechError speechError) {
            // Any engine error ends speech through FinishEventRunnable on the main thread.
            MainThreadHandler.post(new FinishEventRunnable());
        }

        @Override
        public void onSynthesizeDataArrived(String s, byte[] bytes, int i, int i1) {

        }

        @Override
        public void onLipDataArrived(String s, byte[] bytes) {

        }

        private class FinishEventRunnable implements Runnable {
            @Override
            public void run() {
                if (pendingFinish && finishListener != null) {
                    pendingFinish = false;
                    finishListener.onSpeakFinished();
                    return;
                }

                Event event = new Event(204, "");
                EventDispatcher.getInstance().sendEvent(event);
            }
        }

        private class SpeakEventRunnable implements Runnable {
            @Override
            public void run() {
                Event event = new Event(206, null);
                EventDispatcher.getInstance().sendEvent(event);
            }
        }
    }

    private SpeechListener listener;

    private class ContentLoader implements Runnable {
        private String content;
        private int enqueue;//1 朗读队列 2 下一页朗读队列
        private int index;
        private int offset;

        @Override
        public void run() {
            // Parsing may return null; the current page and the prefetched page handle that
            // differently below.
            ChapterText text = ChapterText.parse(content);
            Message msg;
            if (null != text) {
                if (1 == enqueue) {
                    SpeechPosition position = new SpeechPosition();
                    position.chapter = text;
                    // Replaces the page being read, and message 1 starts speech at the requested
                    // offset.
                    currentSpeech = position;

                    msg = handler.obtainMessage();
                    msg.what = 1;
                    msg.arg1 = offset;
                    handler.sendMessage(msg);
                } else {
                    SpeechPosition position = new SpeechPosition();
                    position.chapter = text;
                    // Only stores the prefetched text; speech is unaffected.
                    pendingSpeech = position;
                }
            } else {
                // A failed prefetch of the next page is ignored.
                if (1 == enqueue) {
                    msg = handler.obtainMessage();
                    msg.what = 5;
                    msg.arg1 = index;
                    handler.sendMessage(msg);
                }
            }
        }

        /**
         * Returns itself so the filled-in loader can be passed straight to
         * MainThreadHandler.execute.
         */
        public Runnable setContent(String text, int enqueue, int index, int offset) {
            this.content = text;
            this.enqueue = enqueue;
            this.index = index;
            this.offset = offset;
            return this;
        }
    }

    private void finishSpeakConclusion() {
        // Sends event 45, then calls ininitialTTs(false). That clears ttsInitFlag, so the finish
        // of the closing phrase reaches the endReached branch of onSpeechFinish, and it also
        // restarts the timer. On success the closing phrase is spoken and act 7625 is logged; on
        // failure only a log line is written.
        Event event2 = new Event(45, 0);
        EventDispatcher.getInstance().sendEvent(event2);

        if (ininitialTTs(false)) {
            EventDispatcher.getInstance().sendEvent(new Event(209, null));
            final String finishContent = "朗读已结束，我们下次再见咯~";
            TtsResourceDownloader.getInstance().stop();
            TtsResourceDownloader.getInstance().speak(finishContent);
            BdStatisticsService.getInstance().addAct("7625",
                    "act_id", "7625");
        } else {
            Logger.log("语音引擎初始化失败，请稍后重试");
        }
    }

    /**
     * Called once when pendingFinish is set and the next utterance finishes or fails.
     */
    public interface FirstUseGuideSpeakFinishListener {
        void onSpeakFinished();
    }

}
