/*
 * Builds the reader's top toolbar by inflating a layout that holds two sets of controls: a normal
 * set and a twin set whose ids end in _scroll. All twelve buttons share one HeaderClickListener.
 * The constructor inflates and wires the views. It then either hides the header, as WKConfig
 * directs, or posts ShowHeaderTask to show it 10 ms later. Callers configure the header
 * afterwards: setFrom picks the play, more, search and catalog buttons; setNightModel swaps icons
 * and re-checks the TTS button; onListScrollDistance and scroll switch and fade the notch views as
 * the list scrolls. The public fields from, speechEnabled, dataCorrupted and searchEditText are
 * read directly by the click listener.
 */
package com.baidu.chengpian.bdreader.menu;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;

import book.BookManager;
import notch.StatusBarStyle;
import services.ServiceLocator;
import state.ReaderState;

/**
 * 阅读器内顶部工具栏
 */
public class BDReaderHeaderMenuSf extends RelativeLayout {

    public WKImageView backBtn;
    public WKImageView catalogBtn;
    public WKImageView playInfoBtn;
    public WKImageView moreBtn;
    public WKImageView ttsBtn;
    public TextView searchEditText;
    public TextView docTitleView;
    /**
     * Scroll twins of the controls above; whenever this class changes a button's visibility, it
     * sets the button and its twin together.
     */
    public WKImageView catalogScrollBtn;
    public WKImageView backScrollBtn;
    public WKImageView playInfoScrollBtn;
    public WKImageView moreScrollBtn;
    public WKImageView ttsScrollBtn;
    public WKImageView searchEditScroll;
    /**
     * notchView is shown until the list has scrolled maxScrollDistance, notchScrollView after
     * that, and notchHelpView is cross-faded against both by scroll().
     */
    public View notchView;
    public View notchScrollView;
    public View notchHelpView;
    /**
     * The distance in pixels, 78 dp converted by DensityUtils2, at which the header counts as
     * fully scrolled; onListScrollDistance divides by it.
     */
    public int maxScrollDistance;

    /**
     * Source code stored by setFrom; HeaderClickListener switches on it to choose the more-menu
     * arguments.
     */
    public int from;
    /**
     * Current read-aloud state, changed only through setSpeecable; the listener reads it to decide
     * whether to stop or start TTS.
     */
    public boolean speechEnabled;
    public boolean dataCorrupted = false;

    /**
     * A single listener instance serves all twelve controls and tells them apart by view id; as a
     * field initializer it exists before the constructor body calls init().
     */
    public View.OnClickListener clickListener = new HeaderClickListener(this);

    public BDReaderHeaderMenuSf(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Computed before init() and before any scroll callback can divide by it.
        maxScrollDistance = DensityUtils2.dp2px(78F);
        init(context);
        // When the config hides the header it stays GONE; otherwise ShowHeaderTask sets it VISIBLE
        // on this view's message queue about 10 ms later.
        if (WKConfig.getInstance().shouldHideHeader()) {
            setVisibility(GONE);
        } else {
            postDelayed(new ShowHeaderTask(this), 10L);
        }
    }

    private void init(Context context) {
        // Inflates with this view as the attached root, so the children become children of this
        // RelativeLayout; every findViewById below depends on this.
        LayoutInflater.from(context).inflate(R.layout.bdreader_menu_header_sf, this);

        notchView = findViewById(R.id.reader_header_notch);
        notchScrollView = findViewById(R.id.reader_header_notch_scroll);
        notchHelpView = findViewById(R.id.reader_header_notch_help);

        docTitleView = findViewById(R.id.header_doc_title);
        backBtn = findViewById(R.id.tv_back);
        backScrollBtn = findViewById(R.id.tv_back_scroll);
        playInfoBtn = findViewById(R.id.tv_play_info);
        playInfoScrollBtn = findViewById(R.id.tv_play_info_scroll);
        catalogBtn = findViewById(R.id.bdreader_catalog_iv);
        catalogScrollBtn = findViewById(R.id.bdreader_catalog_iv_scroll);
        moreBtn = findViewById(R.id.bdreader_menu_header_more);
        moreScrollBtn = findViewById(R.id.bdreader_menu_header_more_scroll);
        ttsBtn = findViewById(R.id.bdreader_menu_header_tts);
        ttsScrollBtn = findViewById(R.id.bdreader_menu_header_tts_scroll);
        searchEditText = (TextView) findViewById(R.id.search_edit_text);
        searchEditScroll = findViewById(R.id.search_edit_text_scroll);

        initLanscapeView();

        catalogBtn.setOnClickListener(clickListener);
        catalogScrollBtn.setOnClickListener(clickListener);
        playInfoBtn.setOnClickListener(clickListener);
        playInfoScrollBtn.setOnClickListener(clickListener);
        backBtn.setOnClickListener(clickListener);
        backScrollBtn.setOnClickListener(clickListener);
        moreBtn.setOnClickListener(clickListener);
        moreScrollBtn.setOnClickListener(clickListener);
        ttsBtn.setOnClickListener(clickListener);
        ttsScrollBtn.setOnClickListener(clickListener);
        searchEditText.setOnClickListener(clickListener);
        searchEditScroll.setOnClickListener(clickListener);
        // A clickable view consumes its touch events, so taps on empty header space do not fall
        // through to the reader underneath.
        setClickable(true);

        // Both notch views start visible; the first onListScrollDistance call hides one of them.
        notchView.setVisibility(VISIBLE);
        notchScrollView.setVisibility(VISIBLE);

        // Text priority: a non-empty "query" parameter wins and returns early; otherwise the
        // current book's title is used; otherwise the layout's own text stays. For example, query
        // "abc" shows abc even when the book has a title.
        String searchWord = ReaderState.getParam("query");
        if (!TextUtils.isEmpty(searchWord)) {
            searchEditText.setText(searchWord);
            return;
        }
        WenkuBook wenkuBook = BookManager.getInstance().getCurrentBook();
        if (wenkuBook != null && !TextUtils.isEmpty(wenkuBook.mTitle)) {
            searchEditText.setText(wenkuBook.mTitle);
        }
    }

    private void initLanscapeView() {
        // 横屏视图无需额外初始化
    }

    /**
     * Called by the listener before TTS is started or stopped, so audio playback and speech do not
     * overlap.
     */
    void pauseMusic() {
        ServiceLocator.getInstance().getAudioPlayer().pause();
    }

    /**
     * Shows the TTS pair only when there is a current book with a non-empty extension, that
     * extension is a text or document format, the TTS switch is on and ttsDisabled is false; every
     * other case hides the pair.
     */
    private void showTTSSpeakBtn() {
        WenkuBook book = BookManager.getInstance().getCurrentBook();
        if (book != null && !TextUtils.isEmpty(book.mExtName)) {
            boolean enableTTS = WKConfig.getInstance().isTtsSwitchOn() && !WKConfig.getInstance().ttsDisabled;
            if ((FileIconUtils.isTextFormat(book.mExtName) || FileIconUtils.isDocumentFormat(book.mExtName)) && enableTTS) {
                // The exposure event is logged only when at least one button was GONE, so repeated
                // calls while the pair is already shown do not log again.
                if (ttsBtn.getVisibility() == GONE || ttsScrollBtn.getVisibility() == GONE) {
                    ttsBtn.setVisibility(VISIBLE);
                    ttsScrollBtn.setVisibility(VISIBLE);
                    BdStatisticsService.getInstance().logEvent("7616", "act_id", "7616", "isVip", WKConfig.getInstance().isVip() ? "1" : "0");
                }
            } else {
                ttsBtn.setVisibility(GONE);
                ttsScrollBtn.setVisibility(GONE);
            }
        } else {
            ttsBtn.setVisibility(GONE);
            ttsScrollBtn.setVisibility(GONE);
        }
    }

    public void onListScrollDistance(int distance) {
        // The ratio is clamped to 0..1 and only a value of 1 switches views. Example with
        // maxScrollDistance 234: distance 117 gives 0.5, so notchView stays visible and white;
        // distance 300 gives 1.28, clamped to 1, so notchScrollView shows and notchView turns
        // transparent; a negative distance clamps to 0.
        float ratio = distance * 1.0f / maxScrollDistance;
        if (ratio > 1.0f) {
            ratio = 1.0f;
        } else if (ratio < 0.0f) {
            ratio = 0.0f;
        }
        if (ratio < 1.0f) {
            // The visibility checks skip setVisibility calls when the state is already correct,
            // since this runs on every scroll update.
            if (notchView.getVisibility() != VISIBLE) {
                notchView.setVisibility(VISIBLE);
            }
            if (notchScrollView.getVisibility() != GONE) {
                notchScrollView.setVisibility(GONE);
            }
            notchView.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            if (notchView.getVisibility() != GONE) {
                notchView.setVisibility(GONE);
            }
            if (notchScrollView.getVisibility() != VISIBLE) {
                notchScrollView.setVisibility(VISIBLE);
            }
            notchView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }


    /**
     * 滑动时重绘header
     */
    public void scroll(int yRate, float fAlpha) {
        // Acts only while notchHelpView is visible. Alphas above 1 are capped, and the help view's
        // alpha is paired with its complement. Example: fAlpha 0.3 gives the help view 0.3 and
        // notchView and notchScrollView 0.7 each.
        if (notchHelpView != null && notchHelpView.getVisibility() == VISIBLE) {
            if (notchView != null) {
                if (fAlpha > 1.0f) {
                    fAlpha = 1.0f;
                }
                notchHelpView.setAlpha(fAlpha);
                notchView.setAlpha(1.0f - fAlpha);
            }
            if (notchScrollView != null) {
                if (fAlpha > 1.0f) {
                    fAlpha = 1.0f;
                }
                notchHelpView.setAlpha(fAlpha);
                notchScrollView.setAlpha(1.0f - fAlpha);
            }
        }
    }

    /**
     * 显示刘海区视图
     */
    public void showNotchView() {
        // All three notch views get the same status-bar setup; notchView is then reset to white.
        StatusBarStyle.setupNotchView(getContext(), notchView);
        StatusBarStyle.setupNotchView(getContext(), notchScrollView);
        StatusBarStyle.setupNotchView(getContext(), notchHelpView);
        notchView.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * 标记文档是否损坏, 损坏时播放、更多和搜索按钮不响应点击
     */
    public void setDataCorrupted(boolean dataCorrupted) {
        this.dataCorrupted = dataCorrupted;
    }

    /**
     * 设置文档来源
     */
    public void setFrom(int from) {
        // Both play buttons are hidden first, so a later call with another source does not leave
        // them showing from an earlier call.
        this.from = from;
        playInfoBtn.setVisibility(GONE);
        playInfoScrollBtn.setVisibility(GONE);

        WenkuBook book = BookManager.getInstance().getCurrentBook();
        // Source 2 shows the play pair unless the config disables PPT play for this book; source 4
        // hides the more and search controls.
        if (from == 2) {
            if (!WKConfig.getInstance().isPptPlayDisabled(book)) {
                playInfoBtn.setVisibility(VISIBLE);
                playInfoScrollBtn.setVisibility(VISIBLE);
            } else {
                playInfoBtn.setVisibility(GONE);
                playInfoScrollBtn.setVisibility(GONE);
            }
        } else if (from == 4) {
            // INVISIBLE keeps the more buttons' layout space, while the search controls use GONE
            // and give up theirs.
            moreBtn.setVisibility(INVISIBLE);
            moreScrollBtn.setVisibility(INVISIBLE);
            searchEditText.setVisibility(GONE);
            searchEditScroll.setVisibility(GONE);
        }

        // The catalog pair depends only on the config flag and on whether the current book is a
        // PPT, not on the source.
        if (WKConfig.getInstance().isPptCatalogEnabled() && book.isPPT()) {
            catalogBtn.setVisibility(VISIBLE);
            catalogScrollBtn.setVisibility(VISIBLE);
        } else {
            catalogBtn.setVisibility(GONE);
            catalogScrollBtn.setVisibility(GONE);
        }
    }

    /**
     * 设置日夜间模式
     */
    public void setNightModel(boolean isNightModel) {
        WenkuBook wenkuBook = BookManager.getInstance().getCurrentBook();
        if (wenkuBook != null && !TextUtils.isEmpty(wenkuBook.mTitle)) {
            // Refreshes the title view from the current book on every theme change; with no book
            // or an empty title, the previous text stays.
            docTitleView.setText(wenkuBook.mTitle);
        }
        if (isNightModel) {
            backBtn.setImageResource(R.drawable.reader_header_back_night);
            playInfoBtn.setImageResource(R.drawable.bdreader_header_ppt_play_night);
            moreBtn.setImageResource(R.drawable.reader_header_more_night);
            // Both themes use the same TTS icon; only the back, play and more icons, the search
            // box background and the hint color change.
            ttsBtn.setImageResource(R.drawable.bdreader_menu_header_tts_sf);
            searchEditText.setBackgroundResource(R.drawable.bg_reader_top_search_night);
            searchEditText.setHintTextColor(getContext().getResources().getColor(R.color.bdreader_menu_footer_night_default));
            notchView.setBackgroundColor(getResources().getColor(R.color.black));
        } else {
            playInfoBtn.setImageResource(R.drawable.bg_day_ppt_play_sf);
            backBtn.setImageResource(R.drawable.reader_header_back_fs);
            moreBtn.setImageResource(R.drawable.bdreader_header_more_sf);
            ttsBtn.setImageResource(R.drawable.bdreader_menu_header_tts_sf);
            searchEditText.setBackgroundResource(R.drawable.bg_reader_top_search);
            searchEditText.setHintTextColor(getContext().getResources().getColor(R.color.bdreader_menu_footer_day_default));
            notchView.setBackgroundColor(getResources().getColor(R.color.white));
        }
        // Runs last, so every theme switch also re-checks whether the TTS buttons should be
        // visible.
        showTTSSpeakBtn();
    }

    /**
     * 设置朗读状态并上报统计
     */
    public void setSpeecable(boolean isSpeecable) {
        // Does nothing when the value is unchanged or ttsBtn is null, so a repeated value logs
        // nothing. Example: false to true logs type "0", and true to false logs "1".
        if (ttsBtn != null && speechEnabled != isSpeecable) {
            speechEnabled = isSpeecable;
            BdStatisticsService.getInstance().logEvent("speech_show", "act_id", 5374, "type", isSpeecable ? "0" : "1");
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Both branches end in super.setVisibility; VISIBLE, including the call from
        // ShowHeaderTask, passes through viewSuperVisibility.
        if (visibility == VISIBLE) {
            viewSuperVisibility(visibility);
        } else {
            super.setVisibility(visibility);
        }
    }

    private void viewSuperVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}
