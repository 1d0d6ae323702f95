/*
 * Shows a document card with cover, title, score and view count, plus conversion buttons chosen
 * from the document's extension. setData fills the card: a PDF gets three weighted buttons (to
 * Word, Excel and PPT), and any other type gets one full-width to-PDF button. Each button carries
 * its target type and a fixed operation URL, and the click path ends in startConvert. That method
 * debounces clicks, requires login, and then starts the conversion, asks for payment or opens the
 * VIP center. When login or payment interrupts it, the URL and target are kept in pendingFrom and
 * pendingConvertTo, and the refresh callback created after login replays them.
 */
package com.baidu.wkcircle.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageFilterView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;
import com.baidu.wkcircle.R;

import account.AccountManager;

import services.ServiceLocator;

import imageloader.ImageLoader;

import listener.AudioListPresenterContract;
import listener.AudioListView;
import listener.ItemClickListener;

import helper.GiftDialogHelper;

public class MyToolsDocTransView extends FrameLayout implements ILoginListener, EventHandler {

    /**
     * Static, so every instance shares it: any attach sets it to true and any detach sets it to
     * false, whatever the other instances are doing.
     */
    public static boolean attached = false;

    public WKImageFilterView thumbView;
    public WKImageView typeIcon;
    public TextView titleView, subtitleView;

    public ConstraintLayout itemLayout1, itemLayout2, itemLayout3;
    public ImageView itemIcon1, itemIcon2, itemIcon3;
    public TextView itemRightTitle1, itemRightTitle2, itemRightTitle3;
    public TextView itemBottomTitle1, itemBottomTitle2, itemBottomTitle3;
    /**
     * Document from the last non-null setData call. It stays null until then, and startConvert
     * does nothing while it is null. onEvent can flip its paid flag.
     */
    public WenkuBook book;
    /**
     * Keeps statistic 8238 to one report per instance, whether the report comes from setData or
     * from the refresh callback.
     */
    public boolean statsReported = false;
    /**
     * Time in milliseconds of the last click that passed the one-second debounce in startConvert.
     */
    public long lastClickTime = 0;
    /** 登录或支付回调后继续转换所需的参数 */
    public String pendingFrom;
    /**
     * Always written together with pendingFrom. Nothing clears either field, so a later replay
     * uses the most recent interrupted request.
     */
    public String pendingConvertTo;

    /**
     * Kept from construction. startConvert and ensureLoggedIn cast it to Activity, so clicks throw
     * ClassCastException unless the view was created with an Activity context.
     */
    public Context context;

    public MyToolsDocTransView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public MyToolsDocTransView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Inflates the layout into this FrameLayout and caches the card views and the four views of
     * each of the three item slots. Both constructors call it before any data is set.
     */
    private void initViews(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_mytools_doc_transformation, this);
        thumbView = findViewById(R.id.img_thumb);
        typeIcon = findViewById(R.id.type_icon);
        titleView = findViewById(R.id.title);
        subtitleView = findViewById(R.id.subtitle);

        itemLayout1 = findViewById(R.id.func_item_layout_1);
        itemLayout2 = findViewById(R.id.func_item_layout_2);
        itemLayout3 = findViewById(R.id.func_item_layout_3);
        itemIcon1 = findViewById(R.id.func_item_layout_icon_1);
        itemRightTitle1 = findViewById(R.id.func_item_layout_title_right_1);
        itemBottomTitle1 = findViewById(R.id.func_item_layout_title_bottom_1);
        itemIcon2 = findViewById(R.id.func_item_layout_icon_2);
        itemRightTitle2 = findViewById(R.id.func_item_layout_title_right_2);
        itemBottomTitle2 = findViewById(R.id.func_item_layout_title_bottom_2);
        itemIcon3 = findViewById(R.id.func_item_layout_icon_3);
        itemRightTitle3 = findViewById(R.id.func_item_layout_title_right_3);
        itemBottomTitle3 = findViewById(R.id.func_item_layout_title_bottom_3);
    }

    public void setData(WenkuBook book) {
        // A null book leaves the previous book and the views unchanged.
        if (book == null) {
            return;
        }
        this.book = book;
        final String coverUrl = book.mCoverUrl;
        final String title = book.mTitle;
        // Numbers become text through String.valueOf. For example, score 4.5 and 1200 views give
        // the subtitle "4.5分 | 1200阅读".
        final String score = String.valueOf(book.mScore);
        final String read = String.valueOf(book.mViewCount);
        final String extName = book.mExtName;
        titleView.setText(title);
        // String.valueOf turns a null extension into the text "null" before the icon lookup.
        typeIcon.setImageResource(FileIconUtils.getFileTypeIcon(String.valueOf(extName)));
        StringBuilder builder = new StringBuilder();
        builder.append(score + "分");
        // At this point the builder already holds the score text, so the separator goes in before
        // the view count.
        if (!TextUtils.isEmpty(builder.toString())) {
            builder.append(" | ");
        }
        builder.append(read + "阅读");
        subtitleView.setText(builder.toString());
        // Passes course_default_bg to the shared ImageLoader as the default image for the cover.
        ImageLoader.getInstance().displayImage(context, coverUrl, R.drawable.course_default_bg, thumbView);
        // A PDF source gets three target slots. The item type 3 passed to each setter selects the
        // weighted, tall layout.
        if (FileIconUtils.isPdf(extName)) {
            itemLayout1.setVisibility(VISIBLE);
            itemLayout2.setVisibility(VISIBLE);
            itemLayout3.setVisibility(VISIBLE);
            setItemData1(3, extName, "doc");
            setItemData2(3, extName, "xls");
            setItemData3(3, extName, "ppt");
        } else {
            // Slots 2 and 3 are hidden with GONE so that they take no space, and slot 1 uses the
            // full-width item type 1.
            itemLayout1.setVisibility(VISIBLE);
            itemLayout2.setVisibility(GONE);
            itemLayout3.setVisibility(GONE);
            setItemData1(1, extName, "pdf");
        }
        // Happens only on the first setData of this instance. A second setData does not report
        // again.
        if (!statsReported) {
            BdStatisticsService.getInstance().report("8238");
            statsReported = true;
        }
    }

    /**
     * itemType 1: single full-width item, 3: one of three weighted items
     */
    public void setItemData1(int itemType, String extName, String targetType) {
        // Item type 1 makes a full-width 49dp row with the label on the right. Item type 3 makes a
        // 75dp cell with the label underneath. Any other value keeps the current layout params and
        // label visibility.
        if (itemType == 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils2.dp2px(49));
            itemLayout1.setLayoutParams(params);
            itemRightTitle1.setVisibility(VISIBLE);
            itemBottomTitle1.setVisibility(GONE);
        } else if (itemType == 3) {
            // Width 0 with weight 1 makes each of the three visible slots take an equal share of
            // the row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, DensityUtils2.dp2px(75));
            params.weight = 1;
            itemLayout1.setLayoutParams(params);
            itemRightTitle1.setVisibility(GONE);
            itemBottomTitle1.setVisibility(VISIBLE);
        }
        // Both labels get the same text, so the correct label shows whichever one is visible. For
        // a PDF target the icon follows the source type: Excel, then PPT, and Word for anything
        // else.
        if ("pdf".equals(targetType)) {
            itemRightTitle1.setText("转成PDF");
            itemBottomTitle1.setText("转成PDF");
            if (FileIconUtils.isExcel(extName)) {
                itemIcon1.setImageResource(R.drawable.ic_excel_to_pdf_900);
            } else if (FileIconUtils.isPpt(extName)) {
                itemIcon1.setImageResource(R.drawable.ic_ppt_to_pdf_900);
            } else {
                itemIcon1.setImageResource(R.drawable.ic_word_to_pdf_900);
            }
        } else if ("doc".equals(targetType)) {
            // Word, Excel and PPT targets each use one fixed icon, because setData only offers
            // them for PDF sources.
            itemRightTitle1.setText("转成Word");
            itemBottomTitle1.setText("转成Word");
            itemIcon1.setImageResource(R.drawable.ic_pdf_to_word_900);
        } else if ("xls".equals(targetType)) {
            itemRightTitle1.setText("转成Excel");
            itemBottomTitle1.setText("转成Excel");
            itemIcon1.setImageResource(R.drawable.ic_pdf_to_excel_900);
        } else if ("ppt".equals(targetType)) {
            itemRightTitle1.setText("转成PPT");
            itemBottomTitle1.setText("转成PPT");
            itemIcon1.setImageResource(R.drawable.ic_pdf_to_ppt_900);
        }
        // An unknown targetType leaves the text and icon unchanged but still installs the
        // listener. A later setData replaces the listener with a new instance.
        itemLayout1.setOnClickListener(new AudioListPresenterContract(this,
                "bdchengpian://chengpian/operation?type=173&is_need_login=true", targetType));
    }

    /**
     * itemType 1: single full-width item, 3: one of three weighted items
     */
    public void setItemData2(int itemType, String extName, String targetType) {
        if (itemType == 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils2.dp2px(49));
            itemLayout2.setLayoutParams(params);
            itemRightTitle2.setVisibility(VISIBLE);
            itemBottomTitle2.setVisibility(GONE);
        } else if (itemType == 3) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, DensityUtils2.dp2px(75));
            params.weight = 1;
            // Only the middle slot gets 10dp side margins, which put the space between the three
            // equal cells.
            params.leftMargin = DensityUtils2.dp2px(10);
            params.rightMargin = DensityUtils2.dp2px(10);
            itemLayout2.setLayoutParams(params);
            itemRightTitle2.setVisibility(GONE);
            itemBottomTitle2.setVisibility(VISIBLE);
        }
        if ("pdf".equals(targetType)) {
            itemRightTitle2.setText("转成PDF");
            itemBottomTitle2.setText("转成PDF");
            if (FileIconUtils.isExcel(extName)) {
                itemIcon2.setImageResource(R.drawable.ic_excel_to_pdf_900);
            } else if (FileIconUtils.isPpt(extName)) {
                itemIcon2.setImageResource(R.drawable.ic_ppt_to_pdf_900);
            } else {
                itemIcon2.setImageResource(R.drawable.ic_word_to_pdf_900);
            }
        } else if ("doc".equals(targetType)) {
            itemRightTitle2.setText("转成Word");
            itemBottomTitle2.setText("转成Word");
            itemIcon2.setImageResource(R.drawable.ic_pdf_to_word_900);
        } else if ("xls".equals(targetType)) {
            itemRightTitle2.setText("转成Excel");
            itemBottomTitle2.setText("转成Excel");
            itemIcon2.setImageResource(R.drawable.ic_pdf_to_excel_900);
        } else if ("ppt".equals(targetType)) {
            itemRightTitle2.setText("转成PPT");
            itemBottomTitle2.setText("转成PPT");
            itemIcon2.setImageResource(R.drawable.ic_pdf_to_ppt_900);
        }
        // Slot 2 gets its own listener type, but it is built from the same URL and target
        // arguments as slots 1 and 3.
        itemLayout2.setOnClickListener(new ItemClickListener(this,
                "bdchengpian://chengpian/operation?type=173&is_need_login=true", targetType));
    }

    /**
     * itemType 1: single full-width item, 3: one of three weighted items
     */
    public void setItemData3(int itemType, String extName, String targetType) {
        // Same layout rules as setItemData1. In the three-item layout, the margins come only from
        // slot 2.
        if (itemType == 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils2.dp2px(49));
            itemLayout3.setLayoutParams(params);
            itemRightTitle3.setVisibility(VISIBLE);
            itemBottomTitle3.setVisibility(GONE);
        } else if (itemType == 3) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, DensityUtils2.dp2px(75));
            params.weight = 1;
            itemLayout3.setLayoutParams(params);
            itemRightTitle3.setVisibility(GONE);
            itemBottomTitle3.setVisibility(VISIBLE);
        }
        if ("pdf".equals(targetType)) {
            itemRightTitle3.setText("转成PDF");
            itemBottomTitle3.setText("转成PDF");
            if (FileIconUtils.isExcel(extName)) {
                itemIcon3.setImageResource(R.drawable.ic_excel_to_pdf_900);
            } else if (FileIconUtils.isPpt(extName)) {
                itemIcon3.setImageResource(R.drawable.ic_ppt_to_pdf_900);
            } else {
                itemIcon3.setImageResource(R.drawable.ic_word_to_pdf_900);
            }
        } else if ("doc".equals(targetType)) {
            itemRightTitle3.setText("转成Word");
            itemBottomTitle3.setText("转成Word");
            itemIcon3.setImageResource(R.drawable.ic_pdf_to_word_900);
        } else if ("xls".equals(targetType)) {
            itemRightTitle3.setText("转成Excel");
            itemBottomTitle3.setText("转成Excel");
            itemIcon3.setImageResource(R.drawable.ic_pdf_to_excel_900);
        } else if ("ppt".equals(targetType)) {
            itemRightTitle3.setText("转成PPT");
            itemBottomTitle3.setText("转成PPT");
            itemIcon3.setImageResource(R.drawable.ic_pdf_to_ppt_900);
        }
        // The listener keeps a reference to this view, so a click always acts on the book held at
        // click time, not the one from when the listener was set.
        itemLayout3.setOnClickListener(new AudioListView(this,
                "bdchengpian://chengpian/operation?type=173&is_need_login=true", targetType));
    }

    // Accessors used by the item click listeners and the login refresh callback.
    public static void dispatchItemClick3(MyToolsDocTransView view, String url, String targetType, View clickedView) {
        view.onItemClick3(url, targetType, clickedView);
    }

    public static void dispatchItemClick1(MyToolsDocTransView view, String url, String targetType, View clickedView) {
        view.onItemClick1(url, targetType, clickedView);
    }

    public static void dispatchItemClick2(MyToolsDocTransView view, String url, String targetType, View clickedView) {
        view.onItemClick2(url, targetType, clickedView);
    }

    public static String getPendingFrom(MyToolsDocTransView view) {
        return view.pendingFrom;
    }

    public static String getPendingConvertTo(MyToolsDocTransView view) {
        return view.pendingConvertTo;
    }

    public static void startConvertFrom(MyToolsDocTransView view, String url, String targetType) {
        view.startConvert(url, targetType);
    }

    public static boolean getStatsReported(MyToolsDocTransView view) {
        return view.statsReported;
    }

    /**
     * Returns the value it wrote, so a caller can use the assignment as an expression.
     */
    public static boolean setStatsReported(MyToolsDocTransView view, boolean reported) {
        view.statsReported = reported;
        return reported;
    }

    /**
     * All three click handlers ignore the clicked View and behave the same way. They differ only
     * by slot.
     */
    private void onItemClick1(String url, String targetType, View view) {
        startConvert(url, targetType);
    }

    private void onItemClick2(String url, String targetType, View view) {
        startConvert(url, targetType);
    }

    private void onItemClick3(String url, String targetType, View view) {
        startConvert(url, targetType);
    }

    /**
     * Runs the checks in a fixed order: book present, debounce, login, then price. For a
     * paid-money document it converts if already paid, and otherwise stores the pending request
     * and opens payment. For other documents it converts unless VIP is required and the user is
     * not VIP.
     */
    private void startConvert(String url, String targetType) {
        if (book == null) {
            return;
        }
        // The timestamp is updated before the login check, so an attempt interrupted by login also
        // starts the one-second window. Example: clicks at 5000 and 5600 ms are accepted and
        // rejected (a gap of 600 < 1000), and a click at 6000 ms is accepted.
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // ensureLoggedIn returns true when the user is not logged in. The request is stored so
        // that onLoginSuccess with request code 294 can replay it through the refresh callback.
        if (ensureLoggedIn()) {
            pendingFrom = url;
            pendingConvertTo = targetType;
            return;
        }
        if (book.isRMBDoc()) {
            if (book.mHasPaid) {
                // The target has to be written onto the book before the handoff, because only the
                // book is passed to startDocConvert.
                book.convertTo = targetType;
                ServiceLocator.getInstance().getCommonService().startDocConvert((Activity) context, book);

                BdStatisticsService.getInstance().report("8239");
            } else {
                // The request is stored before payment opens. If event 277 later marks the book
                // paid, the next click takes the paid branch above.
                pendingFrom = url;
                pendingConvertTo = targetType;
                ServiceLocator.getInstance().getPayService().payForDoc(getContext(), book);
            }
        } else if (WKConfig.getInstance().isConvertNeedVip(book) && !WKConfig.getInstance().isVip()) {
            // Nothing is stored as pending here, so leaving the VIP center never replays the
            // conversion.
            ServiceLocator.getInstance().getPayService().openVipCenter(context, "my_tool_reader_gszh", "my_tool_reader_gszh");
        } else {
            book.convertTo = targetType;
            ServiceLocator.getInstance().getCommonService().startDocConvert((Activity) context, book);
            BdStatisticsService.getInstance().report("8239");
        }
    }


    /**
     * Returns true when the account is not logged in, after starting login with request code 294.
     * startConvert treats true as a reason to stop and wait.
     */
    private boolean ensureLoggedIn() {
        boolean notLogin = !AccountManager.getInstance().getAccount().isLogin();
        if (notLogin) {
            ServiceLocator.getInstance().getCommonService().login((Activity) context, 294);
        }
        return notLogin;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration here and removal in onDetachedFromWindow come in pairs, so login results
        // and event 277 reach this view only while it is attached.
        ServiceLocator.getInstance().getCommonService().addLoginListener(this);
        EventDispatcher.getInstance().addEventHandler(277, this);
        attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ServiceLocator.getInstance().getCommonService().removeLoginListener(this);
        EventDispatcher.getInstance().removeEventHandler(277, this);
        attached = false;
    }

    @Override
    public void onLoginSuccess(int requestCode) {
        // Only the request code that ensureLoggedIn uses triggers the refresh. Logins started with
        // other codes are ignored by this view.
        if (requestCode == 294) {
            ServiceLocator.getInstance().getAccountService().refreshUserInfo(new MyToolsDocTransView$RefreshCallback(this));
        }
    }

    @Override
    public void onLoginCancel() {
        // Handled only by GiftDialogHelper. The pending fields stay set, so a later successful
        // login with code 294 still replays them.
        GiftDialogHelper.onLoginCancel(this);
    }

    @Override
    public void onLogoutSuccess() {

    }

    @Override
    public void onEvent(Event event) {
        if (event.getType() == 277) {
            if (book != null) {
                book.mHasPaid = true;
            }
        }
    }

    @Override
    public void onLoginFailed() {
        
    }
}
