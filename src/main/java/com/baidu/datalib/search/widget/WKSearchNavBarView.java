/*
 * Builds the top search bar of a suggestion screen from an inflated layout that holds a back
 * button, a clear button and an edit field. Typing shows or hides the clear button and reports the
 * trimmed text to the registered OnSearchActionListener as a suggestion action. Pressing the
 * keyboard's search key ends editing and reports a search action with the text, or with the hint
 * when the text is blank. Touching the field starts editing (cursor, focus, keyboard, dispatched
 * event), and touching the list or empty view ends it. The listener fields are initialized before
 * the constructor body calls initViews, so they are already set when initViews attaches them.
 */
package com.baidu.datalib.search.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.view.widget.WKEditText;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.datalib.R;

/**
 * 搜索联想-顶部搜索框
 */
public class WKSearchNavBarView extends FrameLayout {

    /**
     * Action types passed to OnSearchActionListener: suggestion after every text change, search on
     * the keyboard's search key.
     */
    public static final int NAV_ACTION_SUGGESTION = 0;
    public static final int NAV_ACTION_SEARCH = 1;

    /**
     * Set in initViews; the back button and the keyboard helpers act only when it is an Activity.
     */
    public Context context;
    public OnSearchActionListener searchActionListener;

    public View statusBar;
    public WKImageView backButton;
    public WKImageView clearButton;
    public WKEditText searchEdit;

    public WKSearchNavBarView(@NonNull Context context) {
        this(context, null);
    }

    public WKSearchNavBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so initViews runs once whichever constructor is used.
     */
    public WKSearchNavBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initViews(@NonNull Context context) {
        // Inflating with this view as the root adds the layout's views as children, so the
        // findViewById calls below find ids inside this bar.
        LayoutInflater.from(context).inflate(R.layout.view_data_lib_search_nav, this);
        this.context = context;
        statusBar = findViewById(R.id.v_status_bar);
        backButton = findViewById(R.id.wiv_back);
        clearButton = findViewById(R.id.wiv_clear);
        backButton.setOnClickListener(clickListener);       //返回按钮点击
        clearButton.setOnClickListener(clickListener);      //清空按钮点击
        searchEdit = findViewById(R.id.wet_search_edit);
        searchEdit.addTextChangedListener(textWatcher);         //监听input变化
        searchEdit.setOnEditorActionListener(editorListener);   //监听搜索事件
        // touchListener returns false, so the field still gets its normal touch handling.
        searchEdit.setOnTouchListener(touchListener);
    }

    /**
     * 搜索输入框状态变化
     * 焦点、是否展示清空按钮
     */
    public void startSearchEditing() {
        searchEdit.setCursorVisible(true);
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        // Cursor and focusability are set first because requestFocus has no effect on a view that
        // cannot take focus.
        searchEdit.requestFocus();

        String query = searchEdit.getText().toString();
        // Matches the clear button to the current text, so it reappears on re-entry after
        // endSearchEditing hid it.
        clearButton.setVisibility(TextUtils.isEmpty(query) ? GONE : VISIBLE);

        showSoftInput();
        // onTouch runs for every motion event on the field, so this event can be sent several
        // times during one tap.
        EventDispatcher.getInstance().sendEvent(new Event(256, ""));
    }

    /**
     * 搜索输入框状态变化
     * 焦点、清空按钮
     */
    public void endSearchEditing() {
        // Focus is not cleared here; hideSoftInput finds the window through whichever view the
        // Activity reports as focused.
        hideSoftInput();

        searchEdit.setCursorVisible(false);
        clearButton.setVisibility(GONE);
    }

    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.wiv_back) {
                // With a non-Activity context, tapping back does nothing.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            } else if (v.getId() == R.id.wiv_clear) {
                // Emptying the field fires textWatcher, which hides the clear button and reports
                // an empty suggestion.
                searchEdit.setText(null);
            }
        }
    };

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Typing "a" into an empty field makes the button VISIBLE; deleting it sets GONE
            // again.
            int visibility = TextUtils.isEmpty(s) ? GONE : VISIBLE;
            clearButton.setVisibility(visibility);
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (searchActionListener != null) {
                // Also runs on programmatic setText. Surrounding spaces are trimmed, so "  ab " is
                // reported as "ab" and a cleared field as "".
                searchActionListener.onSearchAction(NAV_ACTION_SUGGESTION, s.toString().trim());
            }
        }
    };

    public TextView.OnEditorActionListener editorListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Any other editor action returns false so default handling proceeds.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                endSearchEditing();
                if (searchActionListener != null) {
                    // Falls back to the hint when the field is blank: with an empty field and hint
                    // "x", the query is "x".
                    String trimmedText = getSearchQueryIfHint();
                    // Writes the query back into the field when it differs, for example the hint
                    // or a trimmed value. That setText fires textWatcher, so a suggestion action
                    // is sent before the search action below.
                    checkSearchTextEditContent(trimmedText);
                    searchActionListener.onSearchAction(NAV_ACTION_SEARCH, trimmedText);
                }
                return true;
            }
            return false;
        }
    };

    public OnTouchListener touchListener = new OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The same listener can be attached to other views through getOnTouchListener, so the
            // branch is chosen by view id.
            if (v.getId() == R.id.wet_search_edit) {
                startSearchEditing();
            } else if (v.getId() == R.id.rv_recycler_view || v.getId() == R.id.v_empty_view) {
                endSearchEditing();
            }
            return false;
        }
    };

    /**
     * Lets a host attach this listener to its list or empty view, so touching them ends editing.
     */
    public OnTouchListener getOnTouchListener(){
        return touchListener;
    }

    public String getSearchQueryIfHint() {
        return getTrimmedText(searchEdit, true);
    }

    /**
     * Returns the trimmed text, or with allowHint the trimmed hint when the text is blank. Any
     * exception, such as a hint that was never set, yields "".
     */
    public final String getTrimmedText(@NonNull TextView textView, boolean allowHint) {
        try {
            String ret = textView.getText().toString().trim();
            if (TextUtils.isEmpty(ret) && allowHint) {
                ret = textView.getHint().toString().trim();
            }
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public void checkSearchTextEditContent(@NonNull String content) {
        // Compares against the untrimmed field text. When equal, no setText is done and no extra
        // watcher callback runs.
        if (!content.equals(searchEdit.getText().toString())) {
            searchEdit.setText(content);
        }
    }

    public void showSoftInput() {
        if (!(context instanceof Activity)) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags of 0 request the keyboard with no extra options.
        if (null != searchEdit && null != imm) {
            imm.showSoftInput(this.searchEdit, 0);
        }
    }

    public void hideSoftInput() {
        if (!(context instanceof Activity)) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // When no view has focus, the keyboard is left as it is.
        View view = ((Activity) context).getCurrentFocus();
        if (null != view) {
            IBinder iBinder = view.getWindowToken();
            if (null != imm && null != iBinder) {
                imm.hideSoftInputFromWindow(iBinder, 0);
            }
        }
    }

    public void setSearchHint(@NonNull String hint) {
        // An empty hint is ignored and the previous hint stays.
        if (!TextUtils.isEmpty(hint)) {
            searchEdit.setHint(hint);
        }
    }

    public View getStatusBar() {
        return statusBar;
    }

    /** 搜索点击事件 回调监听 */
    public interface OnSearchActionListener {
        /**
         * @param actionType, 事件类型
         * @param query, 搜索词
         */
        void onSearchAction(int actionType, String query);
    }

    /** 设置 搜索点击事件 回调监听 */
    public void setOnSearchActionListener(@NonNull OnSearchActionListener listener) {
        // Replaces any earlier listener, so only one receives actions.
        this.searchActionListener = listener;
    }

    /**
     * Unlike getSearchQueryIfHint, this never falls back to the hint, so a blank field gives "".
     */
    public String getSearchQuery() {
        return getTrimmedText(searchEdit, false);
    }
}
