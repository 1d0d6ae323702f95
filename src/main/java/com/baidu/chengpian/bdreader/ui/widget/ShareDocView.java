/*
 * Shows a share panel: a horizontal RecyclerView of share items, whose items and share actions
 * come from a ShareProvider chosen by share type. Construction runs initView, which picks the
 * presenter, inflates the layout, fills the list and registers for login callbacks. Attaching and
 * detaching add and remove the handler for event 302 and, when hidden is set, dim and restore the
 * host window. Item clicks go through shareItemClickHandler, which logs the click and branches on
 * the item type, and the presenter calls back through the ShareCallback methods.
 * btnListener.onShareDone tells the host when a share step is done.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.onlinewenku.model.bean.SourceDocInfoEntity;
import com.baidu.chengpian.onlinewenku.view.widget.SourceDocView;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;

import component.toolkit.utils.toast.WenkuToast;

import app.account.ServiceRegistry;
import app.download.StatusCallback;
import app.docinfo.api.ShareCallback;
import app.httpclient.HttpClientManager2;
import stats2.ProtocolManager;
import app.request.naapi.DocParams;
import share3.ArticleLinkShareHandler;
import share3.BaseSharePresenter;
import share3.BookShareHandler;
import share3.ContentShareHandler;
import share3.FileShareHandler;
import share3.LocalFileShareHandler;
import share3.LocalPicShareHandler;
import share3.MiniProgramShareHandler;
import share3.ShareHandler;
import share3.ShareHelper;
import share3.ShareProvider;
import share3.SocialShareHandler;
import share3.SocialShareProvider;
import app.share5.ShareContent;
import app.share5.ShareManager;
import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * 分享文档，含推广链接分享
 */

public class ShareDocView extends RelativeLayout implements ShareCallback, ILoginListener, EventHandler {
    /**
     * Document being shared. It is passed to every presenter call, and the four-argument
     * constructor writes the share type into its shareSource, so it must be non-null there.
     */
    public WenkuBook book;
    public ShareDocBtnListener btnListener;
    public ShareDocListClickListener docListClickListener;
    public RecyclerView operateList;
    public ShareItemAdapter adapter;
    /**
     * When true, the host window is dimmed while the panel is attached; set it with setIsHide
     * before the view is attached.
     */
    public boolean hidden;
    /**
     * Read only in onAttachedToWindow, so hasAnim must be called before attach to have an effect.
     */
    public boolean animated;
    /**
     * Built by createPresenter from the share type; setupList and the click branches use it, so it
     * must exist before setupList runs.
     */
    public ShareProvider presenter;
    /**
     * Copied from book.mFromViewPosition; it picks the event sent for type 7 items and is passed
     * to presenter.shareTo for type 2 items.
     */
    public String fromViewPosition;
    /**
     * Filled by requestDisInfo from the server response and read by openDistribution; it stays
     * null until a response carries distributionUrl.
     */
    public String distributionUrl;
    /**
     * When false, item taps show a "please wait" toast instead of reaching the click listener.
     */
    public boolean itemClickable = true;
    /**
     * Set only in initView; reportShareClick and the type 6 stat branch read it.
     */
    public int shareType;
    /**
     * Every tap passes through here. Any early return (fast click, login, permission, paid
     * document) skips the final forward to docListClickListener.
     */
    public ShareDocListClickListener shareItemClickHandler = new ShareDocListClickListener() {
        @Override
        public void onItemClick(ShareDocItem item) {
            // Taps within 2000 ms of the last one under this class-name key are dropped before
            // anything is logged.
            if (ClickUtils2.isFastClickForKey(2000, ShareDocView.class.getName())) {
                LogUtils2.log("onShareDocItemClick:....");
                return;
            }

            // Logged before the type branches, so blocked shares (not logged in, no permission)
            // are still counted.
            reportShareClick(item);

            // Type 1 is a channel share: the item label is passed to the presenter as the channel
            // name.
            if (item.type == 1) {
                if (btnListener != null) {
                    btnListener.onShareDone(true);
                }

                if (presenter != null) {
                    presenter.shareToChannel((Activity) getContext(), book, item.label);
                }
            } else if (item.type == 2) {
                if (presenter != null) {
                    if (btnListener != null) {
                        btnListener.onShareDone(true);
                    }
                    presenter.shareTo(getContext(), book, item.label, fromViewPosition);
                }
            } else if (item.type == 3) {
                if (docListClickListener != null) {
                    docListClickListener.onItemClick(item);
                }
            } else if (item.type == 4) {
                if (btnListener != null) {
                    btnListener.onShareDone(true);
                }
                String copyUrl = "http://wenku.baidu.com/view/" + book.mWkId;
                copyToClipboard(copyUrl);
            } else if (item.type == 5) {
                ProtocolManager.getInstance().getLogger().addAct("6442", "act_id", 6442);
                if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                    ServiceRegistry.getInstance().getShelfManager().loginWithSource((Activity) getContext(), 56);
                    return;
                } else {
                    openDistribution();
                }
            } else if (item.type == 6) {
                if (shareType == 5) {
                    BdStatisticsService.getInstance().trackAction("6994");
                } else {
                    sendStat("6958");
                }
                if (btnListener != null) {
                    btnListener.onShareDone(true);
                }
                if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                    ServiceRegistry.getInstance().getShelfManager().login((Activity) getContext());
                    return;
                }

                if (book != null && book.isSaleDoc()) {
                    WenkuToast.show("付费文档下载后可分享");
                    return;
                }
            } else if (item.type == 7) {
                if (ClickUtils2.isFastClick(1000)) {
                    return;
                }
                if (btnListener != null) {
                    btnListener.onShareDone(true);
                }
                if ("FolderDetailForDownloadOrBackUp".equals(fromViewPosition)) {
                    EventDispatcher.getInstance().sendEvent(new Event(184, null));
                } else if ("AigcReaderShare".equals(fromViewPosition)) {
                    EventDispatcher.getInstance().sendEvent(new Event(222, book));
                } else if ("DataLibForEditDoc".equals(fromViewPosition)) {
                    EventDispatcher.getInstance().sendEvent(new Event(227, book));
                } else if ("PictureScanShare".equals(fromViewPosition)) {
                    EventDispatcher.getInstance().sendEvent(new Event(281, null));
                } else {
                    BdStatisticsService.getInstance().trackAction("6999");
                }
            } else if (item.type == 8) {
                if (ClickUtils2.isFastClick(1000)) {
                    return;
                }
                if (PermissionsChecker.getInstance().lacksPermissionOrAppOp(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        AppOpsManager.OPSTR_WRITE_EXTERNAL_STORAGE)) {
                    String[] rationale = new String[]{"捣谷APP将使用存储权限",
                            "为了正常使用图片的导出功能，请允许捣谷APP使用存储权限，您可以通过系统“设置”进行权限管理"};
                    PermissionsChecker.getInstance().requestPermissionsDefault((Activity) getContext(), rationale, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    return;
                } else {
                    if (presenter != null) {
                        presenter.shareToChannel((Activity) getContext(), book, item.label);
                    }
                }
            }

            // When shareSource is 12, the item is not forwarded to docListClickListener.
            if (book != null && book.shareSource == 12) {
                return;
            }

            if (docListClickListener != null) {
                docListClickListener.onItemClick(item);
            }
        }
    };

    /**
     * Turns on the entry animation by default.
     */
    public ShareDocView(Context context, int shareType, final WenkuBook book) {
        this(context, shareType, book, true);
    }

    public ShareDocView(Context context, int shareType, final WenkuBook book, boolean animated) {
        super(context);
        this.book = book;
        // The book records its share type here before initView, so the shareSource checks in
        // initView, isDarkTheme and the adapter already see it.
        book.shareSource = shareType;
        this.animated = animated;
        fromViewPosition = book.mFromViewPosition;
        initView(context, shareType);
    }

    /**
     * Inflation constructors leave book null and use type 4. With no book, requestDisInfo returns
     * early and isScrollEnabled gives false, so the list does not scroll.
     */
    public ShareDocView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, 4);
    }

    public ShareDocView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, 4);
    }

    @Override
    public void getInfoFail() {//由presenter回调view，表明文档信息获取失败
        if (btnListener != null) {
            btnListener.onShareDone(true);
        }
        WenkuToast.showShort(getContext(), R.string.source_doc_get_info_fail);
    }

    public void hasAnim(boolean anim) {
        this.animated = anim;
    }

    /**
     * Example: a link ending in the document id gets from_appshare=readpage appended by
     * StringFormatUtils before it is put on the clipboard as plain text; a toast and the copy act
     * 6290 follow.
     */
    public final void copyToClipboard(String data) {
        data = StringFormatUtils.appendQueryParam(data, "from_appshare", "readpage");
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", data);
        clipboard.setPrimaryClip(clip);
        WenkuToast.showShort(getContext(), "复制成功");
        ProtocolManager.getInstance().getLogger().addAct("reader_copy_url_click", "act_id", 6290);
    }

    /**
     * Type 4 also fetches distribution info without opening the page and sends stat 6957. The
     * presenter supplies the item list for the type, theme and scroll flag, and the adapter
     * receives shareItemClickHandler as its listener.
     */
    public final void setupList(int type) {
        if (type == 4) {
            requestDisInfo(false);//get distribution information
            sendStat("6957");
        }
        // Example: type 4 with a non-empty mWkId gives true, which turns on the horizontal
        // scrollbar and is also passed to getShareItems; every other type gives false.
        boolean scrollEnabled = isScrollEnabled(type);
        LinearLayoutManager lm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        adapter = new ShareItemAdapter(presenter.getShareItems(getContext(), type, isDarkTheme(), scrollEnabled), shareItemClickHandler);
        operateList.setHorizontalScrollBarEnabled(scrollEnabled);
        operateList.setLayoutManager(lm);
        operateList.setAdapter(adapter);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Event 302 carries a channel name; the handler is removed again in onDetachedFromWindow.
        EventDispatcher.getInstance().addEventHandler(302, this);
        if (animated) {
            startAnimation(AnimationUtils.loadAnimation(getContext(), com.baidu.chengpian.R.anim.slide_in_bottom_delay));
        }

        if (!hidden) {
            return;
        }
        // Dimming waits 300 ms after attach; setWindowAlpha does nothing when the context is not
        // an Activity.
        TaskExecutor2.postDelayed(new Runnable() {
            @Override
            public void run() {
                setWindowAlpha(getContext(), true);
            }
        }, 300);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Undoes the login listener registration made in initView.
        ServiceRegistry.getInstance().getShelfManager().removeLoginListener(this);

        EventDispatcher.getInstance().removeEventHandler(302, this);
        if (!hidden) {
            return;
        }
        // Restores full window alpha only when the panel dimmed it on attach.
        setWindowAlpha(getContext(), false);
    }

    @Override
    public void onEvent(Event event) {
        // The event data is turned into a string with String.valueOf and used as the channel
        // label, as a type 1 item click does.
        if (event.getType() == 302) {
            if (presenter != null && book != null) {
                presenter.shareToChannel((Activity) getContext(), book, String.valueOf(event.getData()));
            }
        }
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onLoginSuccess(int source) {
        // 56 is the source passed by the type 5 click branch, so only that login goes on to fetch
        // the distribution URL and open it.
        if (source == 56) {
            requestDisInfo(true);// on logged go to distribution center
        }
    }

    @Override
    public void onLogoutSuccess() {

    }

    /**
     * Share types with no case, including 4, which the inflation constructors use, fall to
     * ShareHelper; 12 gets the same ShareHandler class as 6, 14, 19 and the others.
     */
    public final void createPresenter(int shareType) {
        switch (shareType) {
            case 1:
            case 3:
                presenter = new ArticleLinkShareHandler(this);
                break;
            case 2:
                presenter = new LocalPicShareHandler(this);
                break;
            case 6:
            case 14:
            case 19:
            case 22:
            case 23:
            case 24:
            case 30:
                presenter = new ShareHandler(this);
                break;
            case 7:
                presenter = new SocialShareHandler(this);
                break;
            case 8:
            case 9:
                presenter = new BookShareHandler(this, shareType);
                break;
            case 10:
            case 13:
                presenter = new LocalFileShareHandler(this);
                break;
            case 12:
                presenter = new ShareHandler(this);
                break;
            case 15:
            case 29:
                presenter = new BaseSharePresenter(this);
                break;
            case 25:
                presenter = new FileShareHandler(this);
                break;
            case 26:
                presenter = new SocialShareProvider(this);
                break;
            case 27:
                presenter = new MiniProgramShareHandler(this);
                break;
            case 28:
                presenter = new ContentShareHandler(this);
                break;
            default:
                presenter = new ShareHelper(this);
                break;
        }
    }

    /**
     * The order matters: the presenter must exist before setupList, and the layout must be
     * inflated before operateList is looked up.
     */
    public final void initView(Context context, int shareType) {
        this.shareType = shareType;
        createPresenter(shareType);
        LayoutInflater.from(context).inflate(com.baidu.chengpian.shareservicecomponent.R.layout.layout_share_list_view, this);
        operateList = (RecyclerView) findViewById(com.baidu.chengpian.shareservicecomponent.R.id.share_doc_operate_list);
        updateBackground();
        setupList(shareType);

        ServiceRegistry.getInstance().getShelfManager().addLoginListener(this);// login callback register

        // For share source 30 the list loses its start margin, and the adapter gives each item its
        // own margins instead; other sources log act 7090.
        if (book != null && book.shareSource == 30) {
            RelativeLayout.LayoutParams lp = (LayoutParams) operateList.getLayoutParams();
            lp.setMarginStart(0);
            operateList.setLayoutParams(lp);
        } else {
            ProtocolManager.getInstance().getLogger().addAct("7090", "act_id", "7090");
        }
    }

    public final boolean isDarkTheme() {
        boolean darkTheme = false;
        if (book != null) {
            int shareSource = book.shareSource;
        }
        return darkTheme;
    }

    /**
     * The response is read as JSON with a data object. distributionUrl, when present, is stored on
     * the view and opened if openPage is true. An empty body, missing keys or a parse error leave
     * distributionUrl unchanged.
     */
    public void requestDisInfo(final boolean openPage) {
        if (book == null || TextUtils.isEmpty(book.mWkId)) {
            return;
        }
        DocParams params = new DocParams();
        params.setDocId(book.mWkId);
        // The URL and query come from DocParams for this document id.
        HttpClientManager2.getInstance().getWithParams(params.getUrl(), params.getParams(), new StatusCallback() {
            @Override
            public void onSuccess(int statusCode, final String responseData) {
                boolean isEmpty = true;
                try {
                    isEmpty = TextUtils.isEmpty(responseData);
                    if (isEmpty) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    JSONObject jsonObject = JSON.parseObject(responseData);
                    if (jsonObject == null || !jsonObject.containsKey("data")) {
                        return;
                    }
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data == null) {
                        return;
                    }
                    boolean containsFlag = data.containsKey("distributionFlag");
                    int disFlag = 0;
                    if (containsFlag) {
                        disFlag = data.getIntValue("distributionFlag");
                    }
                    String disInfo = "";
                    if (data.containsKey("distributionUrl")) {
                        distributionUrl = data.getString("distributionUrl");
                        // Opening waits for the URL, because openDistribution does nothing but
                        // notify the host when distributionUrl is empty.
                        if (openPage) {
                            openDistribution();
                        }
                    }
                    if (data.containsKey("errstr")) {
                        disInfo = data.getString("errstr");
                    }
                } catch (Throwable e) {
                    // ignore malformed response
                }

            }
        });
    }

    /**
     * Scrolling is tied to type 4 and to having a document id; without a book, every type returns
     * false.
     */
    public final boolean isScrollEnabled(int type) {
        if (book == null || TextUtils.isEmpty(book.mWkId)) {
            return false;
        }
        return type == 4;
    }

    /**
     * Only swaps the reference; the list, presenter and shareSource set at construction are left
     * as they were.
     */
    public void setBook(WenkuBook book) {
        this.book = book;
    }

    public void setBtnListener(ShareDocBtnListener btnListener) {
        this.btnListener = btnListener;
    }

    @Override
    public boolean setDocInfo(SourceDocInfoEntity docInfo, String field) {
        if (btnListener != null) {
            btnListener.onShareDone(false);
        }
        return SourceDocView.analyzeSourceDocData((Activity) getContext(), book, docInfo, field);
    }

    public void setIsHide(boolean hide) {
        this.hidden = hide;
    }

    public void setItemClickable(boolean itemClickable) {
        this.itemClickable = itemClickable;
    }

    /**
     * Rebuilds the presenter and the list for the new type but leaves the shareType field as it
     * was, so click logging keeps the type from construction.
     */
    public void setType(int shareType) {
        createPresenter(shareType);
        setupList(shareType);
    }

    public interface ShareDocBtnListener {
        /**
         * Called with true before most shares and closes, and with false from setDocInfo.
         */
        void onShareDone(boolean resetStr);
    }

    public void setmDocListClickListener(ShareDocListClickListener docListClickListener) {
        this.docListClickListener = docListClickListener;
    }

    @Override
    public void socialShare(int channel, ShareContent data) {
        ShareManager.getInstance().share(channel, data, (Activity) getContext());
    }

    @Override
    public void socialShareContent(int channel, ShareContent data) {
        ShareManager.getInstance().shareSilently(channel, data, (Activity) getContext());
    }

    @Override
    public void startShare(int channel, ShareContent data) {
        if (btnListener != null) {// 分享完成关闭
            btnListener.onShareDone(true);
        }
        ShareManager.getInstance().shareDirect(channel, data, (Activity) getContext());
    }

    /**
     * Sets the Activity window alpha to 0.7 to dim or back to 1 to restore. Other context types
     * are ignored.
     */
    public final void setWindowAlpha(Context context, boolean showDim) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            WindowManager.LayoutParams windowLP = activity.getWindow().getAttributes();
            if (showDim) {
                windowLP.alpha = 0.7f; // transparency
            } else {
                windowLP.alpha = 1f;
            }
            activity.getWindow().setAttributes(windowLP);
        }
    }

    /*********************************Doc List******************************************/
    public interface ShareDocListClickListener {
        void onItemClick(ShareDocItem item);
    }

    /**
     * Holds the icon, label and "new" tag views from item_social_share; the tag is hidden on every
     * bind.
     */
    public static class ShareItemViewHolder extends RecyclerView.ViewHolder {
        public WKImageView iconView;
        public WKTextView textView;
        public WKImageView newTagView;
        public View itemView;

        public ShareItemViewHolder(View view) {
            super(view);
            this.itemView = view;
            iconView = (WKImageView) view.findViewById(com.baidu.chengpian.R.id.social_share_item_img);
            textView = (WKTextView) view.findViewById(com.baidu.chengpian.R.id.social_share_item_text);
            newTagView = (WKImageView) view.findViewById(com.baidu.chengpian.R.id.iv_tag_new);
        }
    }

    public static class ShareDocItem {

        /**
         * Marks the int item type; it is source-only, so it has no effect at runtime.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface ItemType {
        }

        public Drawable icon;
        public String label;
        /**
         * Item type 1 to 8, which picks the branch in shareItemClickHandler and the code in
         * reportShareClick.
         */
        public int type;

        public ShareDocItem(String label, Drawable icon, @ItemType int type) {
            this.icon = icon;
            this.label = label;
            this.type = type;
        }
    }

    /**
     * Inner class, so it reads the panel's book and itemClickable at bind and click time.
     */
    public class ShareItemAdapter extends RecyclerView.Adapter<ShareItemViewHolder> {
        public ArrayList<ShareDocItem> items;
        public ShareDocListClickListener clickListener;

        public ShareItemAdapter(ArrayList<ShareDocItem> items, ShareDocListClickListener clickListener) {
            this.items = items;
            this.clickListener = clickListener;
        }

        @Override
        public void onBindViewHolder(final ShareItemViewHolder holder, int position) {
            if (holder == null) {
                return;
            }
            // Views are reused, so the tag is reset to gone on every bind.
            holder.newTagView.setVisibility(View.GONE);
            holder.iconView.setImageDrawable(items.get(position).icon);
            holder.textView.setText(items.get(position).label);
            ClickUtils3.setTouchAlphaFeedback(holder.itemView);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickable) {
                        if (clickListener != null) {
                            // The position is read when the tap happens, so the item passed
                            // matches the current layout, not the position at bind time.
                            clickListener.onItemClick(items.get(holder.getLayoutPosition()));
                        }
                    } else {
                        WenkuToast.showShort(getContext(), "数据准备中，请稍后");
                    }
                }
            });
        }

        @Override
        public ShareItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(com.baidu.chengpian.R.layout.item_social_share, parent, false);
            ShareItemViewHolder shareItemViewHolder = new ShareItemViewHolder(view);
            // Share source 30 uses its own item styling: 18 dp start, end and bottom margins, 13
            // dp top margin, and 14 sp text in a set color.
            if (book != null && book.shareSource == 30) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) shareItemViewHolder.itemView.getLayoutParams();
                lp.setMarginStart(DeviceUtils2.dpToPxGlobal(18.0F));
                lp.setMarginEnd(lp.getMarginStart());
                lp.bottomMargin = lp.getMarginStart();
                lp.topMargin = DeviceUtils2.dpToPxGlobal(13.0F);
                shareItemViewHolder.itemView.setLayoutParams(lp);
                shareItemViewHolder.textView.setTextSize(14.0F);
                shareItemViewHolder.textView.setTextColor(getResources().getColor(R.color.color_1f1f1f));
            }
            return shareItemViewHolder;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Returns the item type as the view type, so recycled holders are pooled per type;
            // onCreateViewHolder builds the same view for every type.
            return items.get(position).type;
        }
    }

    /**
     * Only notifies the host with true; the host decides what dismissal means.
     */
    public View.OnClickListener dismissClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (btnListener != null) {
                btnListener.onShareDone(true);
            }
        }
    };

    /**
     * 打开分销员页面
     */
    public final void openDistribution() {
        if (btnListener != null) {
            btnListener.onShareDone(true);
        }
        if (!TextUtils.isEmpty(distributionUrl)) {
            ServiceRegistry.getInstance().getShelfManager().openUrl((Activity) getContext(), distributionUrl);
        }
    }

    public final void sendStat(String actId) {
        // The VIP flag comes from the "is_vip" preference, default false, and is sent as "1" or
        // "0" with the act id.
        boolean vip = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getBoolean("is_vip",
                false);
        BdStatisticsService.getInstance().sendEvent(actId, "act_id", actId, "isVip", vip ? "1" : "0");
    }

    /**
     * Picks the dark top-rounded background when isDarkTheme is true, otherwise the white
     * rounded-top shape.
     */
    public final void updateBackground() {
        if (isDarkTheme()) {
            setBackgroundResource(R.drawable.shape_top_round_bg_0a1116);
        } else {
            setBackgroundResource(R.drawable.rect_shape_20_ffffff_top);
        }
    }

    /**
     * Turns a clicked item into a numeric report type. Channel items (type 1) are matched by label
     * against string resources; other items map by item type. Example: type 5 gives 7, type 7
     * gives 11, and unknown labels or types give 0.
     */
    public final void reportShareClick(ShareDocItem item) {
        if (item == null) {
            return;
        }
        int type = 0;
        if (item.type == 1) {
            if (getResources().getString(R.string.pengyouquan).equals(item.label)) {
                type = 1;
            } else if (getResources().getString(R.string.weixin).equals(item.label)
                    || getResources().getString(R.string.weixin_friends).equals(item.label)) {
                type = 2;
            } else if (getResources().getString(R.string.qq_kongjian).equals(item.label)) {
                type = 3;
            } else if (getResources().getString(R.string.qq).equals(item.label)
                    || getResources().getString(R.string.qq_friends).equals(item.label)) {
                type = 4;
            } else if (getResources().getString(R.string.sina_weibo).equals(item.label)) {
                type = 5;
            } else if (getResources().getString(R.string.save_pic).equals(item.label)) {
                type = 0;
            } else if (getResources().getString(R.string.ruliu).equals(item.label)) {
                type = 5;
            } else if (getResources().getString(R.string.more).equals(item.label)) {
                type = 9;
            } else {
                type = 0;
            }
        } else {
            if (item.type == 4) {
                type = 6;
            } else if (item.type == 5) {
                type = 7;
            } else if (item.type == 6) {
                type = 8;
            } else if (item.type == 3) {
                type = 9;
            } else if (item.type == 2) {
                type = 10;
            } else if (item.type == 7) {
                type = 11;
            } else {
                type = 0;
            }
        }

        // Share type 30 logs only act 8436. Every other share type logs 7091, and types 25, 26, 4
        // and 28 also log their own act with the same report type.
        if (shareType == 30) {
            ProtocolManager.getInstance().getLogger().addAct("8436", "act_id", "8436", "type", type);
        } else {
            ProtocolManager.getInstance().getLogger().addAct("7091", "act_id", "7091", "type", type);

            if (shareType == 25) {
                ProtocolManager.getInstance().getLogger().addAct("7564", "act_id", "7564", "type", type);
            } else if (shareType == 26) {
                ProtocolManager.getInstance().getLogger().addAct("7567", "act_id", "7567", "type", type);
            } else if (shareType == 4) {
                ProtocolManager.getInstance().getLogger().addAct("7568", "act_id", "7568", "type", type);
            } else if (shareType == 28) {
                ProtocolManager.getInstance().getLogger().addAct("7797", "act_id", "7797", "type", type);
            } else if (shareType == 30) {
                ProtocolManager.getInstance().getLogger().addAct("8436", "act_id", "8436", "type", type);
            }
        }

    }
}
