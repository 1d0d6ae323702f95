package com.baidu.cp.tab.redesigned.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import services.ServiceLocator;

/**
 * The search bar at the top of the main tab page: a rounded box showing the suggested search words
 * one after another, and a red dot for unread news.
 */
public class MainTabTopSearchBar3120 extends FrameLayout {
    private static final long WORD_INTERVAL_MS = 3000L;

    private final LinearLayout searchBox;
    private final TextView hintView;
    private final View redPoint;
    private final List<String> words = new ArrayList<>();
    private int wordIndex;
    private boolean showing;
    private boolean hasUnread;
    private final Runnable nextWord = new Runnable() {
        @Override
        public void run() {
            if (!showing || words.size() < 2) {
                return;
            }
            wordIndex = (wordIndex + 1) % words.size();
            hintView.setText(words.get(wordIndex));
            postDelayed(this, WORD_INTERVAL_MS);
        }
    };

    public MainTabTopSearchBar3120(@NonNull Context context) {
        this(context, null);
    }

    public MainTabTopSearchBar3120(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTabTopSearchBar3120(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = dp(12);
        searchBox = new LinearLayout(context);
        searchBox.setOrientation(LinearLayout.HORIZONTAL);
        searchBox.setGravity(Gravity.CENTER_VERTICAL);
        searchBox.setPadding(padding, dp(8), padding, dp(8));
        hintView = new TextView(context);
        hintView.setSingleLine(true);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hintView.setTextColor(Color.parseColor("#999999"));
        searchBox.addView(hintView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(searchBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        redPoint = new View(context);
        android.graphics.drawable.GradientDrawable dot = new android.graphics.drawable.GradientDrawable();
        dot.setShape(android.graphics.drawable.GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        redPoint.setBackground(dot);
        redPoint.setVisibility(GONE);
        LayoutParams dotParams = new LayoutParams(dp(6), dp(6), Gravity.END | Gravity.TOP);
        addView(redPoint, dotParams);
        // A tap opens the search page with an empty query: a keyword there would run its search at once.
        setOnClickListener(v -> ServiceLocator.getInstance().getSearchService().startSearch(getContext(), "", "1"));
    }

    /** Shows the given search words, starting with the first. */
    public void onSetSearchWords(List<String> theWords) {
        words.clear();
        if (theWords != null) {
            for (String word : theWords) {
                if (word != null && !word.isEmpty()) {
                    words.add(word);
                }
            }
        }
        wordIndex = 0;
        hintView.setText(words.isEmpty() ? "" : words.get(0));
        restartRotation();
    }

    public void setBgDrawable(Drawable drawable) {
        searchBox.setBackground(drawable);
    }

    /** Starts the word rotation while the bar is shown and stops it while hidden. */
    public void updateShowStatus(boolean show) {
        showing = show;
        restartRotation();
    }

    public void setHasUnread(boolean unread) {
        hasUnread = unread;
        refreshRedPoint();
    }

    public void refreshRedPoint() {
        redPoint.setVisibility(hasUnread ? VISIBLE : GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(nextWord);
    }

    private void restartRotation() {
        removeCallbacks(nextWord);
        if (showing && words.size() > 1) {
            postDelayed(nextWord, WORD_INTERVAL_MS);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
