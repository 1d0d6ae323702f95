/*
 * Shows a document's header in the reader: a file-type icon, the title, a text-to-speech button,
 * and a row with view count, collect count and score, each in its own container. initViews
 * inflates the layout and caches every child view, so it must run before bindData or any setter
 * uses a field; the constructors do this. bindData fills the row from a WenkuBook and sets divider
 * visibility from the final state of the containers. Clicks on the speech button go through
 * SpeakClickListener, which reads ttsSpeakClickListener at click time, so the outside listener can
 * be set before or after binding.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;

public class ReaderHeaderDocInfoView extends FrameLayout {
    public ImageView docIcon;
    public WKTextView docTitle;
    public ImageView docTtsSpeak;

    public ConstraintLayout docInfoContainer;

    public ConstraintLayout viewCountContainer;
    public WKTextView viewCount;
    public View divider;

    public ConstraintLayout collectContainer;
    public WKTextView collectCount;
    public View collectDivider;

    public ConstraintLayout scoreContainer;
    public WKTextView scoreValue;
    public WKTextView scoreDescription;

    /**
     * Read on each speech-button click; while it is null, clicks do nothing.
     */
    public OnTTSSpeakClickListener ttsSpeakClickListener;

    public ReaderHeaderDocInfoView(@NonNull Context context) {
        this(context, null);
    }

    public ReaderHeaderDocInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReaderHeaderDocInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflates with this view as the parent and then looks up children by id; findViewById leaves
     * a field null if the layout has no view with that id.
     */
    public final void initViews(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.bdreader_header_doc_info_view, this);
        docIcon = findViewById(R.id.iv_doc_icon);
        docTitle = findViewById(R.id.wtv_doc_title);
        docTtsSpeak = findViewById(R.id.iv_doc_tts_speak);

        docInfoContainer = findViewById(R.id.doc_info_container);

        viewCountContainer = findViewById(R.id.cl_view_count_container);
        viewCount = findViewById(R.id.wtv_view_count);
        divider = findViewById(R.id.v_divider);

        collectContainer = findViewById(R.id.cl_collect_container);
        collectCount = findViewById(R.id.wtv_collect_count);
        collectDivider = findViewById(R.id.v_divider1);

        scoreContainer = findViewById(R.id.cl_score_container);
        scoreValue = findViewById(R.id.wtv_score);
        scoreDescription = findViewById(R.id.wtv_score_des);
    }

    /**
     * Every step is inside one try block, so an exception in any step is printed and the steps
     * before it stay applied. Each call installs a new SpeakClickListener on the speech button.
     */
    public void bindData(@NonNull WenkuBook wenkuBook) {
        try {
            docIcon.setImageDrawable(FileTypeUtils.getDefaultFileIcon(wenkuBook.mExtName, getContext()));
            docTitle.setText(wenkuBook.mTitle);

            docTtsSpeak.setOnClickListener(new SpeakClickListener(this));

            String formatViewCount = StringFormatUtils.formatNumericString(String.valueOf(wenkuBook.mViewCount), 1);
            // Both the raw count and the formatted text are checked: a count of zero or below, or
            // an empty formatted string, hides the container and the first divider together.
            if (wenkuBook.mViewCount > 0 && !TextUtils.isEmpty(formatViewCount)) {
                viewCountContainer.setVisibility(VISIBLE);
                divider.setVisibility(VISIBLE);

                viewCount.setText(formatViewCount);
            } else {
                viewCountContainer.setVisibility(GONE);
                divider.setVisibility(GONE);
            }


            //添加书架
            String formatFavoriteCount = StringFormatUtils.formatNumericString(
                    String.valueOf(wenkuBook.mCollectCount), 1);
            if (wenkuBook.mCollectCount > 0 && !TextUtils.isEmpty(formatFavoriteCount)) {
                collectContainer.setVisibility(VISIBLE);
                collectDivider.setVisibility(VISIBLE);

                collectCount.setText(formatFavoriteCount);
            } else {
                collectContainer.setVisibility(GONE);
                collectDivider.setVisibility(GONE);
            }

            //分数
            if (wenkuBook.mNewScore != 0.0F) {
                scoreContainer.setVisibility(VISIBLE);

                scoreValue.setText(String.format("%s分", wenkuBook.mNewScore));
                if (!TextUtils.isEmpty(wenkuBook.mRecommendRate)) {
                    scoreDescription.setText(wenkuBook.mRecommendRate);
                }

            } else {
                scoreContainer.setVisibility(GONE);
                // With no score, the divider after the collect block is hidden too, even when the
                // collect block is visible.
                collectDivider.setVisibility(GONE);
            }

            // 收藏和分数都隐藏时，同时隐藏第一条分隔线
            if (collectContainer.getVisibility() == GONE && scoreContainer.getVisibility() == GONE) {
                divider.setVisibility(GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides only the container holding the counts and score; the icon, title and speech button are
     * unchanged.
     */
    public void hidenDocInfoWhenFromMyUploadList() {
        docInfoContainer.setVisibility(GONE);
    }

    public void setDocTTSSpeakBtnVisibility(int visibility) {
        docTtsSpeak.setVisibility(visibility);
    }

    /**
     * Static nested class that holds the header explicitly, so the outside listener is looked up
     * when the button is clicked, not when it is bound.
     */
    static class SpeakClickListener implements View.OnClickListener {
        private final ReaderHeaderDocInfoView headerView;

        SpeakClickListener(ReaderHeaderDocInfoView view) {
            this.headerView = view;
        }

        @Override
        public void onClick(View v) {
            if (headerView.ttsSpeakClickListener != null) {
                headerView.ttsSpeakClickListener.onTTSSpeakClick();
            }
        }
    }

    public void setOnTTSSpeakClickListener(OnTTSSpeakClickListener videoSpeakClickListener) {
        this.ttsSpeakClickListener = videoSpeakClickListener;
    }

    public interface OnTTSSpeakClickListener {
        void onTTSSpeakClick();
    }

    /**
     * True selects the idle speech drawable and false selects the speaking one.
     */
    public void updateDocTTSSpeakBtn(boolean isNormal) {
        if (docTtsSpeak != null) {
            int drawableId = isNormal ? R.drawable.reader_tts_speak_normal : R.drawable.reader_tts_speak_speaking;
            docTtsSpeak.setImageResource(drawableId);
        }
    }
}
