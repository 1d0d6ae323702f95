/*
 * Builds the reader's top bar from an inflated layout and keeps its buttons, colors and visibility
 * in step with the current book and reader state. The constructor inflates and wires the views,
 * then either hides the bar or posts a ShowMenuTask that reveals it 10 ms later. setFrom picks
 * which controls show for an entry point, setNightModel repaints the bar for a night, tinted-day
 * or plain-day theme, and switchReaderType flips between format and flow reading, optionally
 * fetching highlights first. Every click goes to one shared OnClickHandler, which reads this
 * view's state through the static accessors.
 */
package com.baidu.chengpian.bdreader.menu;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtils;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils2;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import component.toolkit.utils.toast.WenkuToast;

import java.util.ArrayList;

import action.ReaderActionManager;
import controller.ReaderController;
import engine.LayoutEngine;
import services.ServiceLocator;
import book.BookManager;
import network.NetworkClient;
import ReaderServices.PreferenceHelper;
import request.HightLineRequest;
import account.AccountManager;
import state.ReaderState;
import notch.StatusBarStyle;

/**
 * 阅读器顶部菜单栏
 */

public class BDReaderHeaderMenu extends RelativeLayout {
    public WKImageView backButton;
    public WKImageView draftRefreshButton;

    public WKImageView moreButton;
    public WKImageView giftButton;

    public WKImageView landscapeButton;//横竖屏切换
    public WKTextView playInfoText;

    public TextView docTitleText;
    public WKTextView flowText;
    public WKTextView formatText;

    public View strokeView;
    public View notchView;
    public View notchHelpView;

    public TextView searchEditText;

    /**
     * Entry-point code set by setFrom; OnClickHandler reads it to choose which more-menu variant
     * to open.
     */
    public int from;
    public RelativeLayout typesettingLayout;

    /**
     * Gift icon sources read from preferences in init; an empty value makes setNightModel fall
     * back to the bundled day or night drawable.
     */
    public String giftDayUrl;
    public String giftNightUrl;
    /**
     * Route the gift button opens; when it is empty the click handler uses a built-in default
     * route instead.
     */
    public String giftRouter;
    /**
     * Set to true only by setFrom for entry point 4; while it is true, setNightModel keeps the
     * gift button GONE.
     */
    public boolean giftHidden;

    /**
     * true表明数据已经错误
     */
    public boolean dataCorrupted = false;

    /**
     * Once this is true, switchReaderType and the play, search, more and landscape clicks all
     * return without acting.
     */
    public void setDataCorrupted(boolean dataCorrupted) {
        this.dataCorrupted = dataCorrupted;
    }

    public BDReaderHeaderMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // When config disables the header, the bar is hidden at once; otherwise ShowMenuTask shows
        // it after a 10 ms delay rather than immediately.
        if (WKConfig.getInstance().isHeaderMenuEnabled()) {
            postDelayed(new ShowMenuTask(this), 10L);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Static accessors used by OnClickHandler to read this view's state.
     */
    public static boolean isDataCorrupted(BDReaderHeaderMenu menu) {
        return menu.dataCorrupted;
    }

    public static WKImageView getDraftRefreshButton(BDReaderHeaderMenu menu) {
        return menu.draftRefreshButton;
    }

    public static String getGiftRouter(BDReaderHeaderMenu menu) {
        return menu.giftRouter;
    }

    public static TextView getSearchEditText(BDReaderHeaderMenu menu) {
        return menu.searchEditText;
    }

    public static int getFrom(BDReaderHeaderMenu menu) {
        return menu.from;
    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * init attaches it to the buttons.
     */
    public View.OnClickListener clickListener = new OnClickHandler(this);

    /**
     * Stays true until setNightModel first shows the gift button, so the show event is logged at
     * most once per header instance.
     */
    public boolean giftShowPending = true;

    /**
     * Each call first resets the typesetting toggle, the play info and the gift flag, so every
     * call starts from the same state. Entry points 1 and 3 handle the draft upload state, 2 shows
     * or hides play info by config, and 4 hides the more, search and gift controls. Any other
     * value shows the typesetting toggle unless the book is flow-only.
     */
    public void setFrom(int from) {
        this.from = from;
        typesettingLayout.setVisibility(GONE);
        playInfoText.setVisibility(GONE);
        giftHidden = false;
        WenkuBook data = BookManager.getInstance().getCurrentBook();
        // With no current book for entry points 1 or 3, the method returns here, before the
        // landscape button is touched.
        if (from == 1 || from == 3) {
            if (data == null) {
                return;
            }

            // Applies only to imports of type 7 or 8 whose upload is not done: while uploading,
            // the retry button is hidden; after a failed upload, it is shown and a toast appears.
            if (data.getBookUploadType() != WenkuBook.WenkuBookUploadType.UPLOAD_DONE && (data.mImportType == 7 || data.mImportType == 8)) {
                if (data.getBookUploadType() == WenkuBook.WenkuBookUploadType.UPLOADING) {
                    draftRefreshButton.setVisibility(View.GONE);
                } else if (data.getBookUploadType() == WenkuBook.WenkuBookUploadType.UPLOAD_FAILED) {
                    draftRefreshButton.setVisibility(View.VISIBLE);
                    WenkuToast.showShort(getContext(), R.string.save_failed);
                }
            }
        } else if (from == 2) {
            if (WKConfig.getInstance().isPlayInfoHidden(data)) {
                playInfoText.setVisibility(GONE);
            } else {
                playInfoText.setVisibility(VISIBLE);
            }
        } else if (from == 4) {
            //隐藏顶部图标
            moreButton.setVisibility(INVISIBLE);
            searchEditText.setVisibility(GONE);
            giftButton.setVisibility(GONE);
            giftHidden = true;
        } else {
            // The extension is compared with its dots removed, so ".txt" and "txt" both match.
            // PPT, plain-text, e-book, HTML and flow-only books get no typesetting toggle;
            // spreadsheets and every other type get it.
            if (data != null && !TextUtils.isEmpty(data.mExtName)) {
                String ext = data.mExtName.replace(".", "");
                if (data.isPPT() || "txt".equals(ext) || "epub".equals(ext)
                        || "html".equals(ext) || "htm".equals(ext) || "umd".equals(ext) || data.mOnlyFlow) {
                    typesettingLayout.setVisibility(GONE);
                } else if ("xls".equals(ext) || "xlsx".equals(ext)) {
                    typesettingLayout.setVisibility(VISIBLE);
                } else {
                    typesettingLayout.setVisibility(VISIBLE);
                }
            } else {
                // With no book or no extension, the toggle is shown and the method returns early,
                // leaving the landscape button as it was.
                typesettingLayout.setVisibility(VISIBLE);
                return;
            }
        }
        //横竖屏，如果是PPT文档则隐藏
        if (data != null && data.isPPT()) {
            landscapeButton.setVisibility(GONE);
        } else {
            boolean show = WKConfig.getInstance().showLandscapeButton;
            landscapeButton.setVisibility(show ? VISIBLE : GONE);
            if (show) {
                BdStatisticsService.getInstance().logEvent("7393",
                        "act_id", "7393", "type", "顶部bar");
            }
        }
    }

    /**
     * Inflates the layout into this view, binds every child, routes all their clicks through the
     * one shared listener, and loads the gift icon and route settings from preferences.
     */
    private void init(Context context) {
        giftHidden = false;
        LayoutInflater.from(context).inflate(R.layout.bdreader_menu_header, this);
        strokeView = findViewById(R.id.header_menu_stroke);
        notchView = findViewById(R.id.reader_header_notch);
        notchHelpView = findViewById(R.id.reader_header_notch_help);

        docTitleText = (TextView) findViewById(R.id.header_doc_title);
        backButton = (WKImageView) findViewById(R.id.tv_back);
        typesettingLayout = (RelativeLayout) findViewById(R.id.typesetting);
        playInfoText = (WKTextView) findViewById(R.id.tv_play_info);

        formatText = (WKTextView) findViewById(R.id.reader_format_tv);
        flowText = (WKTextView) findViewById(R.id.reader_flow_tv);

        draftRefreshButton = (WKImageView) findViewById(R.id.draft_refresh_btn);

        moreButton = (WKImageView) findViewById(R.id.bdreader_menu_header_more);
        giftButton = (WKImageView) findViewById(R.id.bdreader_menu_header_gift);
        searchEditText = (TextView) findViewById(R.id.search_edit_text);

        initLanscapeView();

        draftRefreshButton.setOnClickListener(clickListener);
        playInfoText.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        typesettingLayout.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
        giftButton.setOnClickListener(clickListener);
        searchEditText.setOnClickListener(clickListener);
        setClickable(true);

        giftDayUrl = PreferenceHelper.getInstance(AccountManager.getInstance().getRouter().getAppContext()).getString("header_gift_day_url", "");
        giftNightUrl = PreferenceHelper.getInstance(AccountManager.getInstance().getRouter().getAppContext()).getString("header_gift_night_url", "");
        giftRouter = PreferenceHelper.getInstance(AccountManager.getInstance().getRouter().getAppContext()).getString("header_gift_router", "");

        // The search box shows the reader's query parameter when one is present, else the current
        // book's title, else it keeps the layout's own text.
        String queryStr = ReaderState.getParam("query");
        if (!TextUtils.isEmpty(queryStr)) {
            searchEditText.setText(queryStr);
        } else {
            WenkuBook book = BookManager.getInstance().getCurrentBook();
            if (book != null) {
                if (!TextUtils.isEmpty(book.mTitle)) {
                    searchEditText.setText(book.mTitle);
                }
            }
        }
    }

    private void initLanscapeView() {
        landscapeButton = (WKImageView) findViewById(R.id.bdreader_menu_header_lanscape);
        landscapeButton.setOnClickListener(clickListener);
    }

    /**
     * Toggles between format reading (ReaderState.isXReader true) and flow reading. The click
     * handler passes true, and only then are the fast-click guard and the stored read type
     * applied. The target type is 0 for flow and 1 for format, and the highlight list is reset
     * before any request so that HightLineCallback can append to it.
     */
    public void switchReaderType(boolean hightLine) {
        WKConfig.getInstance().fromType = ServiceLocator.getInstance().getReaderParams().getString("from_type");

        // Because && binds tighter than ||, this returns whenever data is corrupted, or when
        // switching is disallowed while the flow reader's page view is busy.
        if (!ReaderActionManager.getInstance().isSwitchAllowed() && ReaderController.getInstance().getFlowReader() != null
                && ReaderController.getInstance().getFlowReader().pageView != null
                && ReaderController.getInstance().getFlowReader().pageView.isBusy()
                || dataCorrupted) {
            return;
        }
        //限制短时间内连续点击
        if (hightLine && ClickUtils2.isFastClick(500)) {
            return;
        }
        int type;
        if (ReaderState.isXReader) {
            changeReadingStyleStatistics(1);
            WenkuToast.showShort(getContext(), R.string.reader_flow_enable_tip);
            if (hightLine) {
                PreferenceHelper.getDefault().putBoolean("key_read_type", false);
            }
            type = 0;
        } else {
            changeReadingStyleStatistics(2);
            WenkuToast.showShort(getContext(), R.string.reader_format_enable_tip);
            if (hightLine) {
                PreferenceHelper.getDefault().putBoolean("key_read_type", true);
            }
            type = 1;
        }
        LayoutEngine.getInstance().onReaderTypeSwitch();
        // The list is created or emptied here and never left null, because the highlight callback
        // adds to it without a null check.
        if (ReaderState.highlightList == null) {
            ReaderState.highlightList = new ArrayList<String>();
        } else {
            ReaderState.highlightList.clear();
        }
        // autoSwitch becomes true only when this method is called with false.
        ReaderState.autoSwitch = !hightLine;
        // Highlights are fetched only if they are enabled for the target type. For example,
        // switching from format to flow gives type 0 and checks flowHighlightEnabled. In that case
        // the refresh happens in HightLineCallback; otherwise it happens here directly.
        if (type == 0 && WKConfig.getInstance().flowHighlightEnabled || type == 1 && WKConfig.getInstance().formatHighlightEnabled) {
            requestHightLine(BookManager.getInstance().getCurrentBook());
            Logger.log("---------关键：发起高亮请求2");
        } else {//直接走切换逻辑
            ReaderActionManager.getInstance().refreshReader(0, getContext());
        }
    }

    //统计切换式样
    private void changeReadingStyleStatistics(int type) {
        // Logs nothing when no book is loaded; type is 1 when leaving format mode and 2 when
        // leaving flow mode.
        if (ReaderState.currentBook != null) {
            BdStatisticsService.getInstance().logEvent(
                    "chang_browser_xreader",
                    "act_id", 5219,
                    "type", type,
                    "title", ReaderState.currentBook.mTitle,
                    "doc_id", ReaderState.currentBook.mDocID
            );
        }
    }

    //请求流版本的关键句
    private void requestHightLine(WenkuBook book) {
        // Marks the start of the request on the engine, then sends a request built from the book's
        // mWkId. The callback gets this menu for its context and the book for its event fields.
        LayoutEngine.getInstance().onHighlightRequestStart();
        HightLineRequest r = new HightLineRequest(book.mWkId);
        NetworkClient.getInstance().request(r.getUrl(), r.getParams(), new HightLineCallback(BDReaderHeaderMenu.this, book));
    }

    /**
     * Cross-fades the two notch views while the bar scrolls, but only when the helper notch is
     * visible, which setNightModel arranges for a tinted day bar. scale is capped at 1, so 0.3
     * gives the helper alpha 0.3 and the notch 0.7, while 1.5 becomes 1.0 and 0.0. The width
     * argument is not read.
     */
    public void scroll(int width, float scale) {
        if (!WKConfig.getInstance().isHeaderMenuEnabled()) return;
        if (null != notchHelpView && null != notchView
                && View.VISIBLE == notchHelpView.getVisibility()) {
            if (scale > 1.0f) {
                scale = 1.0f;
            }
            notchHelpView.setAlpha(scale);
            notchView.setAlpha(1.0f - scale);
        }
    }

    /**
     * Shows or hides the play info text of the listen mode.
     */
    public void setListenButtonVisible(boolean visible) {
        if (playInfoText != null) {
            playInfoText.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * Sizes both notch views through StatusBarStyle, then paints the main one white; setNightModel
     * later repaints it to match the theme.
     */
    public void showNotchView() {
        StatusBarStyle.setupNotchView(getContext(), notchView);
        StatusBarStyle.setupNotchView(getContext(), notchHelpView);
        notchView.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void setVisibility(int visibility) {
        // VISIBLE goes through viewSuperVisibility and other values go straight to the superclass;
        // both paths end in RelativeLayout.setVisibility.
        if (visibility == VISIBLE) {
            viewSuperVisibility(visibility);
        } else {
            super.setVisibility(visibility);
        }
    }

    private void viewSuperVisibility(final int visibility) {
        super.setVisibility(visibility);
    }

    /**
     * Repaints the bar for one of three themes: night, a tinted day bar when the book supplies a
     * non-white top-bar color, or the plain day bar. It also refreshes the title, the selected and
     * bold typesetting label for the current mode, and the gift button's visibility.
     */
    public void setNightModel(boolean nightModel) {
        //修改标题
        WenkuBook data = BookManager.getInstance().getCurrentBook();
        if (data != null && !TextUtils.isEmpty(data.mTitle)) {
            docTitleText.setText(data.mTitle);
        }
        //处理顶部图标背景
        int cornerRadius = DensityUtils2.dp2px(getContext(), 14.0f);
        // If the book's color is missing or cannot be parsed, the exception is swallowed and white
        // is kept, which selects the plain day theme.
        int topBarColor = Color.WHITE;//顶部背景颜色
        try {
            topBarColor = Color.parseColor(data.mTopBarColor);
        } catch (Exception e) {
        }

        if (nightModel) {
            strokeView.setVisibility(GONE);
            setBackgroundResource(R.color.bdreader_menu_header_bg_night);
            backButton.setImageResource(R.drawable.reader_header_back_night);
            playInfoText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bdreader_header_ppt_play_night, 0, 0, 0);
            playInfoText.setTextColor(getContext().getResources().getColor(R.color.header_menu_text_color_night));
            moreButton.setImageResource(R.drawable.reader_header_more_night);
            typesettingLayout.setBackgroundResource(R.drawable.bdreader_typesetting_bg_night);
            formatText.setBackgroundResource(R.drawable.bdreader_typesetting_bg_night_selector);
            flowText.setBackgroundResource(R.drawable.bdreader_typesetting_bg_night_selector);
            // In all three themes, the format label is selected while in format mode and the flow
            // label otherwise.
            formatText.setSelected(ReaderState.isXReader);
            flowText.setSelected(!ReaderState.isXReader);
            if (ReaderState.isXReader) {
                formatText.setTextColor(getContext().getResources().getColor(R.color.bdreader_menu_header_typesetting_text_color_enable_night));
                flowText.setTextColor(getContext().getResources().getColor(R.color.bdreader_menu_header_typesetting_unable_night));
            } else {
                formatText.setTextColor(getContext().getResources().getColor(R.color.bdreader_menu_header_typesetting_unable_night));
                flowText.setTextColor(getContext().getResources().getColor(R.color.bdreader_menu_header_typesetting_text_color_enable_night));
            }
            // A configured night URL is loaded through the image loader; an empty one falls back
            // to the bundled icon.
            if (!TextUtils.isEmpty(giftNightUrl)) {
                AccountManager.getInstance().getImageLoader().load(giftButton,  giftNightUrl);

            } else {
                giftButton.setImageResource(R.drawable.header_gift_night);
            }

            searchEditText.setBackgroundResource(R.drawable.bg_reader_top_search_night);
            searchEditText.setHintTextColor(getContext().getResources().getColor(R.color.bdreader_menu_footer_night_default));
            notchView.setBackgroundColor(getResources().getColor(R.color.black));
        } else {
            // The bar is tinted only when the parsed color is not white and the raw string is not
            // "#ffffff" in any letter case. For example, "#1E88E5" gives a tinted bar, while
            // "#FFFFFF" or an unparsable value gives the plain day bar.
            if (topBarColor != Color.WHITE && !"#ffffff".equalsIgnoreCase(data.mTopBarColor)) {
                // Only this theme makes the helper notch visible, which is what lets scroll
                // cross-fade the notches.
                notchHelpView.setVisibility(VISIBLE);
                setBackgroundColor(topBarColor);
                playInfoText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bdreader_header_ppt_play_day, 0, 0, 0);
                strokeView.setVisibility(VISIBLE);
                playInfoText.setTextColor(getContext().getResources().getColor(R.color.white));
                backButton.setImageResource(R.drawable.reader_header_back);
                moreButton.setImageResource(R.drawable.reader_header_more);
                landscapeButton.setImageResource(R.drawable.bdbook_bar_screen_lanscape);
                // The toggle gets a translucent dark rounded background, and each label gets a
                // stroke in the bar's own color with a transparent fill, all using the 14 dp
                // radius.
                typesettingLayout.setBackground(ActivityUtils.createRoundRectDrawable(Color.parseColor("#33000000"), cornerRadius));
                formatText.setBackground(ActivityUtils.createStrokeDrawable(getContext(),topBarColor,Color.parseColor("#00000000"), cornerRadius));
                flowText.setBackground(ActivityUtils.createStrokeDrawable(getContext(),topBarColor,Color.parseColor("#00000000"), cornerRadius));
                formatText.setSelected(ReaderState.isXReader);
                flowText.setSelected(!ReaderState.isXReader);
                if (ReaderState.isXReader) {
                    formatText.setTextColor(getContext().getResources().getColor(R.color.bdreader_menu_header_typesetting_text_color_enable_day));
                    flowText.setTextColor(getContext().getResources().getColor(R.color.bdreader_menu_header_typesetting_unable_day));
                } else {
                    formatText.setTextColor(getContext().getResources().getColor(R.color.bdreader_menu_header_typesetting_unable_day));
                    flowText.setTextColor(getContext().getResources().getColor(R.color.bdreader_menu_header_typesetting_text_color_enable_day));
                }
                if (!TextUtils.isEmpty(giftDayUrl)) {
                    AccountManager.getInstance().getImageLoader().load(giftButton,  giftDayUrl);
                } else {
                    giftButton.setImageResource(R.drawable.header_gift_day);
                }

                searchEditText.setBackgroundResource(R.drawable.bg_reader_top_search_green);
                searchEditText.setHintTextColor(getContext().getResources().getColor(R.color.bdreader_menu_footer_day_default));
                notchView.setBackgroundColor(topBarColor);
            } else {
                playInfoText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bg_day_ppt_play, 0, 0, 0);
                strokeView.setVisibility(VISIBLE);
                setBackgroundResource(R.color.bdreader_menu_header_bg_day);
                playInfoText.setTextColor(getContext().getResources().getColor(R.color.header_menu_text_color_day));
                backButton.setImageResource(R.drawable.bdreader_header_back);
                moreButton.setImageResource(R.drawable.bdreader_header_more);
                landscapeButton.setImageResource(R.drawable.bdbook_bar_screen_lanscape_black);
                typesettingLayout.setBackgroundResource(R.drawable.bdreader_typesetting_bg_day);
                formatText.setBackgroundResource(R.drawable.bdreader_typesetting_bg_day_selector);
                flowText.setBackgroundResource(R.drawable.bdreader_typesetting_bg_day_selector);
                formatText.setSelected(ReaderState.isXReader);
                flowText.setSelected(!ReaderState.isXReader);
                if (ReaderState.isXReader) {
                    formatText.setTextColor(getContext().getResources().getColor(R.color.bdreader_menu_header_typesetting_enable));
                    flowText.setTextColor(getContext().getResources().getColor(R.color.bdreader_menu_header_typesetting_unable_day2));
                } else {
                    formatText.setTextColor(getContext().getResources().getColor(R.color.bdreader_menu_header_typesetting_unable_day2));
                    flowText.setTextColor(getContext().getResources().getColor(R.color.bdreader_menu_header_typesetting_enable));
                }
                if (!TextUtils.isEmpty(giftDayUrl)) {
                    AccountManager.getInstance().getImageLoader().load(giftButton,  giftDayUrl);
                } else {
                    giftButton.setImageResource(R.drawable.header_gift_day);
                }

                searchEditText.setBackgroundResource(R.drawable.bg_reader_top_search);
                searchEditText.setHintTextColor(getContext().getResources().getColor(R.color.bdreader_menu_footer_day_default));
                notchView.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
        //处理顶部礼物按钮的显隐
        if (!giftHidden) {
            giftButton.setVisibility(View.VISIBLE);
            if (giftShowPending) {
                BdStatisticsService.getInstance().logEvent("reader_header_gift_show", "act_id", 5970);
                giftShowPending = false;
            }
        } else {
            giftButton.setVisibility(View.GONE);
        }

        // Bold text marks the label of the active mode.
        if (ReaderState.isXReader) {
            formatText.setBoldText();
            flowText.setNormalText();
        } else {
            formatText.setNormalText();
            flowText.setBoldText();
        }
    }
}
