/*
 * A bottom search bar for the reader that inflates its layout, copies any existing retrieval words
 * at construction, and opens and closes through showSearch and submitSearch. Callers must invoke
 * setupListeners after construction before typing, the search key, the clear button or keyboard
 * movement have any effect. While the bar is open, the helper listeners write the typed word into
 * ReaderState and the reader view. Closing restores the words captured at construction, slides the
 * bar down and then hides it. The static getters give those listeners access to the input, the
 * clear button and the stored words.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.view.widget.WKEditText;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtils;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.SoftKeyBoardListener;

import component.toolkit.utils.KeyBoardUtils;

import controller.ReaderController;
import state.ReaderState;
import session.ReaderSession;

import java.util.ArrayList;
import java.util.List;

public class WordRetrievalView extends LinearLayout {

    /**
     * Snapshot of ReaderState.retrievalWords taken in initViews, used as the highlight set
     * whenever the input is empty or the bar closes.
     */
    public List<String> words = new ArrayList<>();
    public Context context;
    public WKEditText searchInput;
    public View closeButton;
    public View clearWordView;

    public WordRetrievalView(@NonNull Context context) {
        this(context, null);
    }

    public WordRetrievalView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordRetrievalView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public void hideAnimated() {
        // 向下走动画
        Animation animation = new TranslateAnimation(
                0f,
                0f,
                0f,
                DensityUtils2.dpToPx(60f)
        );

        animation.setDuration(300);
        animation.setRepeatCount(0);
        // The bar is set GONE only after the slide ends, through this listener.
        animation.setAnimationListener(new WordRetrievalAnimationListener(this));
        startAnimation(animation);

    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.bdreader_word_retrieval_view, this);

        this.searchInput = findViewById(R.id.bd_book_search_et);
        this.closeButton = findViewById(R.id.bd_book_search_close_btn);

        this.clearWordView = findViewById(R.id.bd_book_search_clear_word);

        // Words are copied only when the shared list is non-empty; otherwise words stays empty and
        // closing clears all highlights.
        List<String> retrievalWords = ReaderState.retrievalWords;
        if (retrievalWords != null && retrievalWords.size() > 0) {
            words.clear();
            words.addAll(ReaderState.retrievalWords);
        }
    }

    /**
     * Emptying the text fires the text watcher's empty branch, which restores the stored words and
     * hides the clear button.
     */
    private void clearInput(View v) {
        searchInput.setText(null);
        searchInput.setCursorVisible(true);
    }

    private void onCloseClicked(View v) {
        submitSearch();
        // 查词「X」统计
        BdStatisticsService.getInstance().logEvent("7826", "act_id", "7826", "isXreader", ReaderState.isXreader);
    }

    /**
     * Builds a new list and leaves the input untouched, skipping null or empty entries; for
     * example, ["a", "", "b"] with the prefix "p" gives ["pa", "pb"].
     */
    public List<String> prefixWords(List<String> words, String prefix) {
        List<String> _words = new ArrayList<>();
        for (String word : words) {
            if (!TextUtils.isEmpty(word)) {
                _words.add(prefix + word);
            }
        }
        return _words;
    }

    public void submitSearch() {
        try {
            // Flags are cleared and the keyboard is hidden before the reader is reset to the
            // stored words and the bar animates out.
            ReaderState.isRetrievalShowing = false;

            // 优先隐藏键盘
            KeyBoardUtils.hide(getContext(), searchInput);

            ReaderState.isRetrieving = false;

            String[] retrievalWordStrings = words.toArray(new String[words.size()]);
            ReaderController.getInstance().getBookReader().readerView.setRetrievalWords(retrievalWordStrings);
            ReaderController.getInstance().getBookReader().readerView.refresh();

            hideAnimated();
            if (searchInput != null) {
                // Clearing the text runs the watcher's empty branch, which again sets the stored
                // words on the reader and hides the clear button.
                searchInput.setText(null);
            }
        } catch (Exception e) {
        }
    }

    public void dismissKeyboard() {
        try {
            // A hidden bar, or a zero translation meaning the keyboard listener saw the keyboard
            // close, needs no dismissal, so no event is logged.
            if(getVisibility() != View.VISIBLE){
                return;
            }

            if(getTranslationY() == 0){
                return;
            }
            BdStatisticsService.getInstance().logEvent("7828", "act_id", "7828", "isXreader", ReaderState.isXreader);
            KeyBoardUtils.hide(getContext(), searchInput);
        } catch (Exception e){
        }
    }



    /*
     * 设置监听器
     * */
    public void setupListeners() {
        // The cast below requires the context to be an Activity.
        if (getContext() == null) {
            return;
        }

        // 键盘弹起/收起通知
        new SoftKeyBoardListener((Activity) getContext()).setChangeListener(new WordRetrievalKeyboardListener(this));

        // addTextChangedListener adds a watcher alongside any existing ones, whereas the
        // editor-action setter replaces the previous listener.
        searchInput.addTextChangedListener(new WordRetrievalTextWatcher(this));
        searchInput.setOnEditorActionListener(new WordRetrievalEditorActionListener(this));

        // 清除按钮
        clearWordView.setOnClickListener(v -> clearInput(v));
        closeButton.setOnClickListener(v -> onCloseClicked(v));
    }


    public void showSearch() {
        // The menu and popups are closed only when a reader listener is registered.
        if (ReaderSession.getInstance().getReaderListener() != null) {
            ReaderSession.getInstance().getReaderListener().hideMenu();
            ReaderSession.getInstance().getReaderListener().dismissPopups();
        }
        ReaderState.isRetrievalShowing = true;

        setVisibility(View.VISIBLE);

        // 键盘出现
        searchInput.setFocusable(true);
        searchInput.setCursorVisible(true);
        searchInput.setFocusableInTouchMode(true);
        searchInput.requestFocus();

        KeyBoardUtils.show(context, searchInput);
    }

    /**
     * Static accessors used by the listener classes in this package to reach the view's fields.
     */
    public static View getClearWordView(WordRetrievalView view) {
        return view.clearWordView;
    }

    public static List<String> getWords(WordRetrievalView view) {
        return view.words;
    }

    public static WKEditText getSearchInput(WordRetrievalView view) {
        return view.searchInput;
    }

}
