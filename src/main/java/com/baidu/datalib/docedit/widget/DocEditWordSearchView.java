/*
 * Find-in-document bar with a text input, a match counter and previous, next and close buttons.
 * Typing is watched by SearchTextWatcher, which writes the trimmed text from before and after each
 * edit into this view through the static accessors. It then reports both values to the word-search
 * listener held by DocEditCallbacks. Button clicks send the current text to that same listener,
 * and the host calls updateViewData to show the match position.
 */
package com.baidu.datalib.docedit.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.datalib.R;

import app.docedit2.DocEditCallbacks;

public class DocEditWordSearchView extends FrameLayout implements View.OnClickListener {

    private EditText searchInput;
    private WKTextView wordNumText;
    private WKImageView nextButton;
    private WKImageView prevButton;
    /**
     * Trimmed input text after the latest edit; null until the first edit.
     */
    private String currentText;
    /**
     * Trimmed input text as it was just before the latest edit.
     */
    private String previousText;

    public DocEditWordSearchView(@NonNull Context context) {
        this(context, null);
    }

    public DocEditWordSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DocEditWordSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    // Accessors used by the search text and editor listeners
    public static EditText getSearchInput(DocEditWordSearchView view) {
        return view.searchInput;
    }

    public static String getCurrentText(DocEditWordSearchView view) {
        return view.currentText;
    }

    public static String getPreviousText(DocEditWordSearchView view) {
        return view.previousText;
    }

    public static void setCurrentText(DocEditWordSearchView view, String currentText) {
        view.currentText = currentText;
    }

    public static void setPreviousText(DocEditWordSearchView view, String previousText) {
        view.previousText = previousText;
    }

    /**
     * The input's IME action is set to search, and an editor-action listener is attached alongside
     * the text watcher.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_doc_edit_word_search, this);
        searchInput = this.findViewById(R.id.et_word_search);
        wordNumText = this.findViewById(R.id.tv_word_num);
        nextButton = this.findViewById(R.id.iv_word_next);
        prevButton = this.findViewById(R.id.iv_word_pre);
        nextButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        this.findViewById(R.id.tv_close).setOnClickListener(this);
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    public void clearText() {
        // Clearing is skipped when nothing is stored. setText("") fires the watcher, which reports
        // an empty current text with the old text as previous. For example, "abc" is reported as
        // current "" and previous "abc".
        if (!TextUtils.isEmpty(currentText)) {
            searchInput.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // With no listener registered in DocEditCallbacks, all three buttons do nothing.
        if (DocEditCallbacks.getInstance().getWordSearchBarClickListener() == null) {
            return;
        }
        if (id == R.id.tv_close) {
            DocEditCallbacks.getInstance().getWordSearchBarClickListener().onCloseClick(currentText);
        } else if (id == R.id.iv_word_next) {
            DocEditCallbacks.getInstance().getWordSearchBarClickListener().onNextClick(currentText);
        } else if (id == R.id.iv_word_pre) {
            DocEditCallbacks.getInstance().getWordSearchBarClickListener().onPreClick(currentText);
        }
    }

    public void updateViewData(int current, int total) {
        // A total of 0 shows "0" instead of "0/0". Otherwise current 2 and total 5 show "2/5";
        // current is not checked against total.
        if (total == 0) {
            wordNumText.setText("0");
        } else {
            wordNumText.setText(String.format("%s/%s", current, total));
        }
    }
}
