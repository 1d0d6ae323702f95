/*
 * Reader page header that shows the document title with a file-type icon, the read count, the page
 * count, type tags, a VIP renewal card and an activity banner. It also starts copy and edit
 * actions from a selection popup on the title. Every constructor inflates the layout and registers
 * a login listener and a handler for event 332, which unregisterListeners removes. bindData must
 * run with a non-null book before the card, banner, copy or edit logic can act; setTopVipViewData
 * may arrive earlier and is replayed by bindData. The package-private fields are shared with the
 * callback classes, which finish the copy, edit and banner flows after network or login replies.
 */
package com.baidu.chengpian.uniformbusinesscomponent.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.bdlayout.ui.base.BDReaderNormalViewBase;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.bdreader.ui.ReaderThemeConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformbusinesscomponent.R;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.RederRenewInfo;
import com.baidu.chengpian.uniformcomponent.ui.widget.ReaderHeaderActivityBanner;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import component.toolkit.utils.DateUtils;
import component.toolkit.utils.toast.WenkuToast;

import ReaderServices.PreferenceHelper;

import popup.TipPopup;

import account.AccountManager;

import services.ServiceLocator;

import requests.CopyPermissionRequest;
import requests.EditAvailabilityRequest;

import network.NetworkClient;

import ue.UrlConstants;

import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import reader.ReaderState;

public class ReaderHeaderViewSf extends BDReaderNormalViewBase implements
        ILoginListener, EventHandler
{
    private TextView titleView;
    private TextView readCountView;
    private TextView pageNumView;
    private View titleHelpLine;
    private View titleDescLayout;
    private View closeCardButton;
    private View diamondView;
    private View topVipLayout;
    private TextView tlDocTipsView;
    /**
     * Set by BannerVisibilityCallback once the banner is shown; after that, loadActivityBanner
     * skips further requests for this view.
     */
    boolean isBannerShown;
    /**
     * True when the card shows the VIP-exclusive document texts; this sends a renew tap to the
     * document pay page and adds an extra stat.
     */
    public  boolean isVipPayDoc;
    /**
     * Text chosen in the title popup, written by FuncClickHandler and read by both copy paths;
     * empty or null text still shows the success toast but copies nothing.
     */
    String copyText;

    private TextView vipDiscountView;
    private TextView bookTypeView;
    private TextView bookTypeTagView;
    private TextView producerView;
    private TextView publishTimeView;
    private View holderFlagView;

    private TextView buyVipButton;
    private View vipPriceFrame;
    private TextView vipTitleView;
    private TextView vipPriceView;

    private View headerLayout;
    private WenkuBook book;
    ReaderHeaderActivityBanner activityBanner;
    /**
     * Last card data and position passed to setTopVipViewData, kept so bindData can re-apply them
     * and jumpToVipPage can route by them; position 0 routes a tap to the title page, any other
     * value to the banner page.
     */
    private RederRenewInfo.RenewInfo renewInfo;
    private TipPopup tipPopup;
    private int position;
    /**
     * Trial edits left, reset to 0 before each availability request and set from the reply by
     * EditAvailabilityCallback.
     */
    int availableTimes;

    /**
     * Each constructor runs initViews, so every instance inflates its layout and registers its
     * listeners at once.
     */
    public ReaderHeaderViewSf(Context context) {
        super(context);
        initViews();
    }

    public ReaderHeaderViewSf(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        initViews();
    }

    public ReaderHeaderViewSf(Context context, AttributeSet attributeSet, int i)
    {
        super(context, attributeSet, i);
        initViews();
    }

    /**
     * Opens the document edit page through an in-app deep link built from the book's id, file
     * type, doc state and title and the caller's source tag; a null book opens nothing.
     */
    void openDocOperation(Activity activity, WenkuBook book, String str)
    {
        if (null == book) 
        {
            return;
        } 
        int i = ServiceLocator.get().getBookService().getDocState(book);
        int fileType = FileIconUtils.getFileType(book.mExtName);
        
        StringBuilder urlSb = new StringBuilder();
        urlSb.append("bdchengpian://chengpian/operation?type=194");
        urlSb.append("&isFocus=0");
        urlSb.append("&doc_id=");
        urlSb.append(book.mWkId);
        urlSb.append("&docType=");
        urlSb.append(fileType);
        urlSb.append("&docState=");
        urlSb.append(i);
        urlSb.append("&title=");
        urlSb.append(book.mTitle);
        urlSb.append("&from=");
        urlSb.append(str);
        
        String url = urlSb.toString();
        // The trial count is added only when all four hold: a positive count, a non-VIP user, a
        // book that needs VIP to edit, and trials enabled. For example, 2 left for a non-VIP on
        // such a book appends &availableTimes=2 after the from tag.
        if ((availableTimes > 0) && !WKConfig.getInstance().isVipUser() && WKConfig.getInstance().needVipToEdit(book)
                && WKConfig.getInstance().isEditTrialEnabled()) {
            url = url + "&availableTimes=" + availableTimes;
        }
        ServiceLocator.get().getNavService().openUrl(activity, url);
    }


    /**
     * Hides the card and records the close time, which setTopVipViewData reads to keep a closable
     * card hidden for 7 days.
     */
    private void closeTopVipCard(View v) {
        PreferenceHelper pen = PreferenceHelper.getInstance(AccountManager.get().getAppInfo().getContext());
        pen.putLong("READ_CLOSE_TOP_VIP_CARD", System.currentTimeMillis());
        topVipLayout.setVisibility(View.GONE);
    }


    /**
     * Handles a tap on the VIP card; ClickUtils.isFastClick drops rapid repeats before any stats
     * are sent.
     */
    private void onRenewClick(RederRenewInfo.RenewInfo renew, View v) {
        if(ClickUtils.isFastClick()){
            return;
        }

        // isLogin is reported as 1 or 0 in the extra stat, which only VIP-exclusive documents
        // send.
        int isLogin = 1;
        if (isVipPayDoc) {
            if (!AccountManager.get().getLoginState().isLogin()) {
                isLogin = 0;
            }
            BdStatisticsService.getInstance().addAct("6939", "act_id", "6939", "type","1", "isLogin", isLogin);
        }

        // Logged for every accepted tap, with the type, login and VIP fields built by sendVipStat.
        sendVipStat("6746", renew.renewType);

        // Login is opened with event 84; onLoginSuccess acts only on 305 and 306, so no action
        // resumes after this login.
        if (!AccountManager.get().getLoginState().isLogin()) {
            //未登录
            ServiceLocator.get().getNavService().openLogin((Activity) getContext(), 84);
        } else {
            //已登录
            jumpToVipPage();
        }

    }


    /**
     * Asks the server how many trial edits remain; EditAvailabilityCallback then opens the edit
     * page through openDocOperation or opens the title page. availableTimes is cleared first so
     * that only this reply's count is used.
     */
    private void checkEditAvailability(final Activity activity, final WenkuBook book, final String from)
    {
        availableTimes = 0;
        EditAvailabilityRequest request = new EditAvailabilityRequest();

        NetworkClient.getInstance().request(request.getUrl(), request.getParams(), new ReaderHeaderViewSf$EditAvailabilityCallback(this, activity, book, from));
    }

    /**
     * Chooses the card background from the global night-mode flag; bindData calls this on each
     * bind, so a theme change is picked up on rebind.
     */
    private void updateTopVipBackground() {
        if (ReaderThemeConfig.isNightMode) {
            topVipLayout.setBackgroundResource(R.drawable.reader_top_vip_tips_bg_night_sf);
        } else {
            topVipLayout.setBackgroundResource(R.drawable.reader_top_vip_tips_bg);
        }
    }

    /**
     * Requests the activity banner only for a logged-in user who does not own the bound book, with
     * banners enabled; otherwise it hides the banner. Once a banner is shown, later calls under
     * the same conditions neither reload it nor change it.
     */
    private void loadActivityBanner() {
        if (book != null && !book.isOwner && !WKConfig.getInstance().activityBannerDisabled && AccountManager.get().getLoginState().isLogin()) {
            if (!isBannerShown) {
                ServiceLocator.get().getAdService().loadBanner(2, new ReaderHeaderViewSf$BannerVisibilityCallback(this));
            }
        } else {
            activityBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the four card texts and hides each view whose text is empty; the whole card shows when
     * at least one text is non-empty. For example, with only text2 set, the price line and the
     * card show; with all four empty, the card is hidden.
     */
    private void bindVipTexts(RederRenewInfo.RenewInfo.TxtInfo info) {
        //按钮文案
        boolean showVipInfo = false;
        if (!TextUtils.isEmpty(info.btnText)) {
            showVipInfo = true;
            buyVipButton.setText(info.btnText);
        } else {
            buyVipButton.setVisibility(View.GONE);
        }

        //折扣文案
        if (!TextUtils.isEmpty(info.text0)) {
            showVipInfo = true;
            vipPriceFrame.setVisibility(View.VISIBLE);
            vipDiscountView.setText(info.text0);
        } else {
            vipPriceFrame.setVisibility(View.GONE);
        }

        //福利文案
        if (!TextUtils.isEmpty(info.text1)) {
            showVipInfo = true;
            // text1 is parsed as HTML, so any markup in it is rendered.
            vipTitleView.setText(Html.fromHtml(info.text1));
        } else {
            vipTitleView.setVisibility(View.GONE);
        }

        //加价Vip文案
        if (!TextUtils.isEmpty(info.text2)) {
            showVipInfo = true;
            vipPriceView.setText(info.text2);
            vipPriceView.setVisibility(View.VISIBLE);
        } else {
            vipPriceView.setVisibility(View.GONE);
        }

        //是否展示Vip信息
        if (showVipInfo) {
            topVipLayout.setVisibility(View.VISIBLE);
        } else {
            topVipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a VIP card stat only when a book is bound. type is 2 for RMB documents, 1 for pay type
     * "1" or "2" or pro documents, and 0 otherwise; the checks run in that order, so an RMB
     * document with pay type "1" reports 2.
     */
    private void sendVipStat(String flag, int renewType) {
        if (book != null) {
            boolean isLogin = false;
            int isVip = 0;
            int type;
            if (book.isRMBDoc()) {
                type = 2;
            } else if("1".equals(book.mDocPayType) || "2".equals(book.mDocPayType) || book.isProDoc()) {
                type = 1;
            } else {
                type = 0;
            }

            if (AccountManager.get().getLoginState().isLogin()) {
                isLogin = true;
            }
            if (WKConfig.getInstance().isVipUser()) {
                isVip = 1;
            }
            BdStatisticsService.getInstance().addAct(flag, "act_id", flag, "type", type, "islogin", isLogin, "renewType", renewType, "isVip", isVip);
        }
    }

    /**
     * Opens the title page with the copy source keys; copy paths that are refused end here.
     */
    void trackCopyTitle() {
        ServiceLocator.get().getBookService().openTitlePage(getContext(), "copy_reader_title", "copy_reader_title");
    }

    /**
     * Uses the application context for both the toast and the clipboard; the toast shows even when
     * copyText is empty.
     */
    void copyToClipboard() {
        Context context = AccountManager.get().getAppInfo().getContext();
        WenkuToast.showShort(context, "复制成功");
        if (!TextUtils.isEmpty(copyText)) {
            DeviceUtils2.copyToClipboard(context, copyText);
        }
    }

    /**
     * Asks the server whether the user may copy, sending the global refer value (null becomes
     * empty) and the bound book's id; CopyPermissionCallback handles the reply. A bound book is
     * required.
     */
    private void requestCopyPermission() {
        String referer = WKConfig.getInstance().refer;
        if (TextUtils.isEmpty(referer)) {
            referer = "";
        }

        CopyPermissionRequest request = new CopyPermissionRequest(referer, book.mWkId);
        NetworkClient.getInstance().request(request.getUrl(), request.getParams(), new ReaderHeaderViewSf$CopyPermissionCallback(this));
    }

    /**
     * Decides how the selected title text is copied, checking in this order. Read-only books show
     * their own toast and stop. Books that are paid, have mPriStatus 3 or have a non-zero
     * mImportType copy directly. A cached is_vip preference also copies directly. Everything else
     * goes to the server.
     */
    void handleCopy() {
        //只读文档
        if (book != null && book.isReadOnly()) {
            WenkuToast.show(book.mReadOnlyToast);
            return;
        }

        //已付费
        if (book != null && (book.mHasPaid || book.mPriStatus == 3 || book.mImportType != 0)) {
            copyToClipboard();
            //是否是会员
        } else if (PreferenceHelper.getInstance(AccountManager.get().getAppInfo().getContext()).getBoolean("is_vip", false)) {
            copyToClipboard();
            //后台获取
        } else {
            requestCopyPermission();
        }
    }

    /**
     * Decides how the edit page opens, in this order: drop fast double clicks; send a logged-out
     * user to login with event 305, which EditLoginCallback resumes; stop without a book; open
     * directly for auto-jump books; open the sale page for sale documents; then apply the VIP
     * rule.
     */
    void handleEdit() {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (!AccountManager.get().getLoginState().isLogin()) {
            //未登录
            ServiceLocator.get().getNavService().openLogin((Activity) getContext(), 305);
            return;
        }

        if (book == null) {
            return;
        }

        if (book.mIsAutoJumpToEdit) {
            openDocOperation((Activity) getContext(), book, "reader_copy_floating_bar_doc_edit");
            return;
        }
        if (book.isSaleDoc()) {
            ServiceLocator.get().getBookService().openSaleDoc(getContext(), book);
            return;
        }

        // A non-VIP user on a document that needs VIP can edit only after a trial count check, or
        // sees the edit title page when trials are off; everyone else opens the edit page
        // directly.
        if (WKConfig.getInstance().needVipToEdit(book) && !WKConfig.getInstance().isVipUser()) {
            if (WKConfig.getInstance().isEditTrialEnabled()) {
                checkEditAvailability((Activity) getContext(), book, "reader_copy_floating_bar_doc_edit");
            } else {
                ServiceLocator.get().getBookService().openTitlePage(getContext(), "edit_reader_title", "edit_reader_title");
            }
        } else {
            openDocOperation((Activity) getContext(), book, "reader_copy_floating_bar_doc_edit");
        }
    }


    /**
     * Any value other than 1 to 3 hides the type label.
     */
    private void setTextValueTypa(int valueType){
        if (valueType == 1){
            bookTypeView.setText("免费文档");
            bookTypeView.setTextColor(Color.parseColor("#2970FF"));
            bookTypeView.setBackgroundResource(R.drawable.shape_book_type_free_bg);
        }else if (valueType == 2){
            bookTypeView.setText("会员免费");
            bookTypeView.setTextColor(Color.parseColor("#6B3C19"));
            bookTypeView.setBackgroundResource(R.drawable.shape_book_type_bg);
        }else if (valueType ==3){
            bookTypeView.setText("付费精选");
            bookTypeView.setTextColor(Color.parseColor("#FBEAD6"));
            bookTypeView.setBackgroundResource(R.drawable.shape_book_type_buy_bg);
        }else {
            bookTypeView.setVisibility(View.GONE);
        }

    }

    /**
     * Formats the read count for the header. Values from 1 to 9999 show as the plain number. From
     * 10000 up to below 100000000 they show in units of 10000 with one decimal and 万, and larger
     * values show with one decimal and 亿. For example, 12345 gives "1.2万" and 150000000 gives
     * "1.5亿". Zero or a negative count gives null, which bindData uses to hide the count. The
     * default locale's decimal separator is used, and a formatting error falls back to the plain
     * number.
     */
    @SuppressLint("DefaultLocale")
    private String formatCount(int count)
    {
        try
        {
            if (count < 10000)
            {
                if (count > 0)
                {
                    return "" + count;
                }
                return null;
            }

            String result;
            if (count >= 10000 && count < 100000000)
            {
                result = String.format("%.1f", count / 10000.0f) + "万";
            }
            else
            {
                result = String.format("%.1f", count / 100000000.0f) + "亿";
            }

            return result;
        }
        catch (Exception e)
        {
            return "" + count;
        }
    }

    /**
     * Routes an accepted card tap for a logged-in user. VIP-exclusive documents open the document
     * pay page with the bound book's id. Other cards open the title page for position 0, or else
     * the banner page tagged with the renew type (-1 when no card data is stored).
     */
    private void jumpToVipPage() {

        if (isVipPayDoc) {
            //专属文档收银台
            String url = UrlConstants.BASE_URL + "/h5-business/browse/vipdocpay?vipPaySource=govipdocpay1&docID=" + this.book.mWkId;
            Logger.log("---------------------------fromType=115---阅读页-顶部-跳转专属文档收银台");
            ServiceLocator.get().getPayService().openPay(getContext(), "橙篇VIP", url, 115, 2);
        } else {
            if (position == 0) {
                ServiceLocator.get().getBookService().openTitlePage(getContext(), "ydy_position_top", "ydy_position_top_click");
            } else {
                int renewType = renewInfo != null ? renewInfo.renewType : -1;
                ServiceLocator.get().getBookService().openBannerPage(getContext(), "顶部banner" + renewType);
            }
        }

    }

    /**
     * Inflates the header layout into this view, looks up the child views and wires the close
     * button, then registers listeners and builds the title popup; this runs once per constructor
     * call, before any data is bound.
     */
    private void initViews() {

        LayoutInflater.from(getContext()).inflate(R.layout.widget_bdreader_header_sf, this);


        headerLayout = findViewById(R.id.bdreader_header_layout);

        // Keeps the measured height at least 1 pixel even when every child is hidden.
        setMinimumHeight(1);
        titleView = (TextView) findViewById(R.id.header_title);
        readCountView = (TextView) findViewById(R.id.read_count);
        pageNumView = (TextView) findViewById(R.id.page_num);
        titleHelpLine = findViewById(R.id.title_help_line);
        titleDescLayout = findViewById(R.id.ll_title_desc);

        closeCardButton = findViewById(R.id.reader_top_card_close);
        vipPriceFrame = findViewById(R.id.fl_ff);
        vipDiscountView = (TextView) findViewById(R.id.tv_vip_yh);
        diamondView = findViewById(R.id.iv_diamond);
        vipTitleView = (TextView) findViewById(R.id.tv_vip_title);
        vipPriceView = (TextView) findViewById(R.id.tv_vip_price);
        buyVipButton = (TextView) findViewById(R.id.tv_buy_vip);
        topVipLayout = findViewById(R.id.rl_top_vip);

        tlDocTipsView = (TextView) findViewById(R.id.tv_tldoc_tips);

        //最后一个view的位置偏移
        holderFlagView = findViewById(R.id.holder_flag);
        activityBanner = (ReaderHeaderActivityBanner) findViewById(R.id.v_activity_banner);
        bookTypeView = (TextView) findViewById(R.id.book_type);
        //文件类型，文件制作方，发布时间
        bookTypeTagView = (TextView) findViewById(R.id.book_type_tag);
        producerView = (TextView) findViewById(R.id.page_title_from_tv);
        publishTimeView = (TextView) findViewById(R.id.page_title_createtime_tv);

        closeCardButton.setOnClickListener(this::closeTopVipCard);

        RelativeLayout.LayoutParams holderFlagLP = (RelativeLayout.LayoutParams) holderFlagView.getLayoutParams();
        // The bottom spacer margin is 0 dp in the simple layout and 16 dp otherwise, with 15 dp on
        // both sides in either case.
        if (ReaderState.isSimpleLayout) {
            holderFlagLP.bottomMargin = DensityUtils2.dp2px(0);
        } else {
            holderFlagLP.bottomMargin = DensityUtils2.dp2px(16);
        }
        holderFlagLP.leftMargin = holderFlagLP.rightMargin = DensityUtils2.dp2px(15);
        holderFlagView.setLayoutParams(holderFlagLP);


        registerListeners();
        initTipPopup();
    }

    /**
     * Registers for login results, which resume copy and edit, and for event 332, which rebuilds
     * the title popup; unregisterListeners removes both.
     */
    private void registerListeners() {
        ServiceLocator.get().getNavService().registerLoginListener(this);

        EventDispatcher dispatcher = EventDispatcher.getInstance();
        dispatcher.addEventHandler(332, this);
    }


    /**划词工具条**/
    private void initTipPopup() {
        // Attaches the selection popup to the title text, so selected title text can be copied or
        // edited through FuncClickHandler.
        tipPopup = new TipPopup.TipPopupBuilder(titleView)
                .textColor(getResources().getColor(R.color.select_color_white)).textSize(20)
                .backgroundColor(getResources().getColor(R.color.color_03B668)).build();
        tipPopup.setFuncClickListener(new ReaderHeaderViewSf$FuncClickHandler(this));
    }

    /**
     * Reads the book service's current book, not the bound book; only a disableDownload value of
     * "1" in its ext info counts as disabled.
     */
    private boolean isDownloadDisabled() {
        WenkuBook book = ServiceLocator.get().getBookService().getCurrentBook();
        if (book != null && book.mExtInfo != null &&
                "1".equals(book.mExtInfo.disableDownload)) {
            return true;
        }

        return false;
    }

    /**
     * Resumes the action that asked for login: 306 comes from the copy permission reply and 305
     * from handleEdit. Instead of acting at once, it registers a callback with the ad service, and
     * that callback's reply decides the copy outcome or reruns handleEdit. Other events are
     * ignored.
     */
    @Override
    public void onLoginSuccess(int event) {
        if (event == 306) {
            // 登录完成后，拷贝
            ServiceLocator.get().getAdService().registerCallback(new ReaderHeaderViewSf$CopyLoginCallback(this));
        } else if (event == 305) {
            // 登录完成后，编辑文档
            ServiceLocator.get().getAdService().registerCallback(new ReaderHeaderViewSf$EditLoginCallback(this));
        }
    }

    /**
     * Removes both registrations made by registerListeners; the view stays registered until this
     * is called.
     */
    public void unregisterListeners() {
        ServiceLocator.get().getNavService().unregisterLoginListener(this);
        EventDispatcher.getInstance().removeEventHandler(332, this);
    }

    /**
     * Fills the header from a non-null book and keeps that book for the later copy, edit, card and
     * banner logic.
     */
    public void bindData(boolean isPayed, boolean post, WenkuBook book) {
        Logger.log("-----------绑定数据-------展示9030新版样式");
        this.book = book;

        // Two leading spaces: the file icon span covers the first (index 0 to 1), and the second
        // separates the icon from the title.
        SpannableString titleSpan = new SpannableString("  " + book.mTitle);
        Drawable drawable = FileIconUtils.getFileIcon(book.mExtName, getContext());
        if (ReaderThemeConfig.isNightMode) {
            // Alpha 0xB2 dims the icon to about 70 percent in night mode; day mode sets it back to
            // full opacity.
            drawable.setAlpha(0xB2);
        } else {
            drawable.setAlpha(0xFF);
        }

        // The icon is drawn as a 20 dp square, centered on the text line.
        drawable.setBounds(0, 0, DensityUtils2.dp2px(20), DensityUtils2.dp2px(20));
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_CENTER);
        titleSpan.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        titleView.setText(titleSpan);

        // Books with mTitleDocInfo show the tips line instead of the description row.
        if (book.mTitleDocInfo != null) {
            titleDescLayout.setVisibility(GONE);
            tlDocTipsView.setVisibility(VISIBLE);
        } else {
            titleDescLayout.setVisibility(VISIBLE);
            tlDocTipsView.setVisibility(GONE);
        }

        // A null from formatCount, meaning a count of zero or less, hides the read count.
        String read = formatCount(book.mViewCount);
        if (!TextUtils.isEmpty(read)) {
            String subExt = String.format(getContext().getString(R.string.bdreader_title_read_count_sf), read);
            readCountView.setText(subExt);
            readCountView.setVisibility(VISIBLE);
        } else {
            readCountView.setVisibility(GONE);
        }

        pageNumView.setVisibility(VISIBLE);
        pageNumView.setText(String.format(getContext().getString(R.string.bdreader_title_page_num_sf), book.mBdefXreaderPageCount));
        titleHelpLine.setVisibility(View.VISIBLE);

        //valueType 1是免费文档  2是会员免费  3是付费精选
        setTextValueTypa(book.valueType);

        if (!TextUtils.isEmpty(book.spcType)) {
            bookTypeTagView.setVisibility(VISIBLE);
            bookTypeTagView.setText(book.spcType);
        } else {
            bookTypeTagView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(book.producerName)) {
            producerView.setVisibility(VISIBLE);
            producerView.setText(book.producerName);
        } else {
            producerView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(book.publishTime)) {
            publishTimeView.setVisibility(View.VISIBLE);
            publishTimeView.setText(book.publishTime);
        } else {
            publishTimeView.setVisibility(View.GONE);
        }



        if (ReaderThemeConfig.isNightMode) {
            titleView.setTextColor(getContext().getResources().getColor(R.color.color_83868a));
        } else {
            titleView.setTextColor(getContext().getResources().getColor(R.color.color_222222));
        }

        // Owners never see the description row; this overrides the choice made above.
        if (book.isOwner) {
            titleDescLayout.setVisibility(GONE);
        }

        //顶部VIP提示信息
        updateTopVipBackground();
        // The card is hidden first and shows again only if stored card data passes
        // setTopVipViewData's checks for the new book.
        topVipLayout.setVisibility(View.GONE);

        if (renewInfo != null) {
            setTopVipViewData(renewInfo, position);
        }
        
        // PPT books skip the banner logic entirely, so the banner keeps whatever visibility it
        // had.
        if(!book.isPPT()){
            loadActivityBanner();
        }
        // Popup auto show is turned off for formats other than doc, xls, pdf and txt.
        if (!book.isDoc() && !book.isXls() && !book.isPdf() && !book.isTxt()) {
            if (tipPopup != null) {
                tipPopup.setAutoShow(false);
            }
        }

    }

    @Override
    public void onLogoutSuccess() {
    }

    @Override
    public void onLoginFailed() {
    }

  
    /**
     * 处理划词工具条
     */
    @Override
    public void onEvent(Event evt) {
        // Only event 332 is handled, matching the single event registration.
        if (evt.getType() == 332) {
            refreshTipPopup();
        }
    }

    /**
     * Stores the card data and position before any check, so data that arrives before bindData is
     * replayed once a book is bound. It then hides the card for books that are not pure online or
     * are original type, for RMB documents in position 0, and for paid, download-disabled or free
     * books; otherwise it fills the card and shows it.
     */
    public void setTopVipViewData(RederRenewInfo.RenewInfo renewInfo, int position) {
        this.renewInfo = renewInfo;
        this.position = position;

        // 无数据直接返回
        if (renewInfo == null || renewInfo.texts == null || topVipLayout == null) {
            return;
        }
        if (book == null) {
            return;
        }

        if (!book.isPureOnlineBook() || FileUtil.checkFileType(book, "type_original")) {
            topVipLayout.setVisibility(View.GONE);
            return;
        }

        if (book.isRMBDoc() && position == 0) {
            topVipLayout.setVisibility(View.GONE);
            return;
        }

        // 已购图书/禁止下载/免费图书   不展示续费相关
        if (book.mHasPaid || isDownloadDisabled()
                || (book.isFreeDoc())) {
            topVipLayout.setVisibility(View.GONE);
            return;
        }

        // Non-VIP users on a VIP-pay document pattern with specific info see that info instead of
        // the general texts; isVipPayDoc records the choice for the tap handler.
        if (book.isVipPayDocPattern() && !WKConfig.getInstance().isVipUser() && renewInfo.mVipPayDocInfo != null) {
            isVipPayDoc = true;
            BdStatisticsService.getInstance().addAct("6938", "act_id", "6938", "type","1");
            bindVipTexts(renewInfo.mVipPayDocInfo);
        } else {
            isVipPayDoc = false;
            bindVipTexts(renewInfo.texts);
        }

        if (book != null) {
            // Sale documents show the discount view when the general text0 is present and hide the
            // diamond; other documents hide the discount view and show the diamond.
            if (book.isSaleDoc()) {
                if (!TextUtils.isEmpty(renewInfo.texts.text0)) {
                    vipDiscountView.setVisibility(View.VISIBLE);
                }
                diamondView.setVisibility(View.GONE);
            } else {
                vipDiscountView.setVisibility(View.GONE);
                diamondView.setVisibility(View.VISIBLE);
            }
        }

        // Renew type 1 makes the card closable: it stays hidden while fewer than 7 days, counted
        // by DateUtils, separate now from the time closeTopVipCard stored. For example, a card
        // closed 3 days ago gives 3 and stays hidden; at 7 or more it shows.
        if (renewInfo.renewType == 1) {
            closeCardButton.setVisibility(View.VISIBLE);
            PreferenceHelper pen = PreferenceHelper.getInstance(AccountManager.get().getAppInfo().getContext());
            long last = pen.getLong("READ_CLOSE_TOP_VIP_CARD", 0);
            int day = component.toolkit.utils.DateUtils.getDayWithTimeBetween(System.currentTimeMillis(), last);

            if (day < 7) {
                topVipLayout.setVisibility(View.GONE);
            } else {
                topVipLayout.setVisibility(View.VISIBLE);
            }
        } else {
            closeCardButton.setVisibility(View.GONE);
        }

        // The listener is rebound on every call so a tap uses the latest card data; the
        // visible-card stat is sent only when the card ends up visible.
        topVipLayout.setOnClickListener(v -> onRenewClick(renewInfo, v));
        if (topVipLayout.getVisibility() == View.VISIBLE) {
            sendVipStat("6745", renewInfo.renewType);
        }
    }

    /**
     * Dismisses and re-shows the popup so it is rebuilt for the current state; this runs on event
     * 332.
     */
    public void refreshTipPopup() {
        if (tipPopup != null) {
            tipPopup.dismiss();
            //生成划词工具条
            tipPopup.show();
        }
    }

}
