/*
 * Renders the home page header banner in one of two modes, chosen by the banner type in
 * setBannerData. A "folder" banner shows a folder card with a flipping list of document titles and
 * a countdown; when the countdown ends the whole view is hidden. An "activity" banner shows either
 * a carousel built from bannerList or one background image, both sized to a quarter of the usable
 * screen width. The constructor inflates and binds all child views, which setBannerData relies on.
 * Detaching from the window stops the flipper and cancels the timer.
 */
package com.baidu.wkcircle.index.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.CarouselModel;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.WkCountDownTimer;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.index.bean.IndexHomeEntity;

import component.toolkit.utils.toast.WenkuToast;

import java.util.ArrayList;
import java.util.List;

import account.AccountManager;

import services.ServiceLocator;

import imageloader.ImageLoader;

/**
 * 首页的头部文件图标
 */
public class IndexBannerView extends ConstraintLayout {
    public ViewFlipper docFlipper;
    public WKTextView dayText;
    public WKTextView hourText;
    public WKTextView minuteText;
    public WKTextView secondText;
    public WKTextView folderNameText;
    public ConstraintLayout folderLayout;
    public ImageFilterView folderBgImage;
    public WKImageView folderImage;
    public WKTextView dayDivider;
    public WKTextView secondDivider;
    public ImageFilterView activityImage;
    public WKTextView titleText;
    public LinearLayout carouselContainer;
    public IndexCarouselView carousel;
    public WkCountDownTimer countDownTimer;

    /**
     * This context is shared with BannerClickListener and CarouselConfigListener, which cast it to
     * Activity for routing, and it is also used for image loading.
     */
    public Context context;

    public IndexBannerView(@NonNull Context context) {
        this(context, null);
    }

    public IndexBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Views are bound here so that every field is set before any setBannerData call.
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_index_banner, this);

        docFlipper = findViewById(R.id.vf_doc_name);
        dayText = findViewById(R.id.tv_time_day);
        dayDivider = findViewById(R.id.tv_divider_day);
        secondDivider = findViewById(R.id.tv_divider_second);
        hourText = findViewById(R.id.tv_time_hour);
        minuteText = findViewById(R.id.tv_time_minute);
        secondText = findViewById(R.id.tv_time_second);
        folderNameText = findViewById(R.id.tv_folder_name);
        folderLayout = findViewById(R.id.constraint_folder);
        folderBgImage = findViewById(R.id.iv_folder_bg);
        folderImage = findViewById(R.id.iv_folder);
        activityImage = findViewById(R.id.iv_activity);
        titleText = findViewById(R.id.tv_title);
        carouselContainer =  findViewById(R.id.ll_carousel_container);
        carousel = findViewById(R.id.v_carousel);
    }

    /**
     * dataBean.bannerInfo must be non-null. Any banner type other than the two handled leaves the
     * child visibilities as they were, but still installs the click listener.
     */
    public void setBannerData(IndexHomeEntity.DataBean dataBean) {
        IndexHomeEntity.DataBean.BannerInfoBean bannerInfoBean = dataBean.bannerInfo;
        List<IndexHomeEntity.DataBean.BannerInfoBean> bannerList = dataBean.bannerList;
        //显示文件夹类型
        if ("folder".equals(bannerInfoBean.bannerType)) {
            // The show event is reported once per setBannerData call in this branch; the carousel
            // branch leaves that to CarouselConfigListener.
            reportBannerShow(bannerInfoBean.bannerType);

            folderLayout.setVisibility(View.VISIBLE);
            activityImage.setVisibility(View.GONE);
            String folderTitle = bannerInfoBean.folderTitle;
            // folderTitle must be non-null; a 20-character title keeps only its first 16
            // characters, and one of 16 or fewer is used as is.
            if (folderTitle.length() > 16) {
                folderTitle = bannerInfoBean.folderTitle.substring(0, 16);
            }
            if (!TextUtils.isEmpty(bannerInfoBean.title)) {
                titleText.setText(bannerInfoBean.title);
            } else {
                titleText.setText("VIP限时免费送");
            }
            // The trimmed title and the document count fill the template, so a count of 12 ends
            // the label with "（含12篇）".
            folderNameText.setText(String.format("%s（含%s篇）", folderTitle, bannerInfoBean.folderDocNumber));
            ImageLoader.getInstance().loadImage(context, bannerInfoBean.bgPictureUrl, folderBgImage);
            ImageLoader.getInstance().loadImage(context, bannerInfoBean.folderIconUrl, folderImage);
            showDocList(bannerInfoBean.docList);
            startCountDown(bannerInfoBean.daojishiSecond);
        } else if ("activity".equals(bannerInfoBean.bannerType)) {
            //有跑马灯样式需要先展示跑马灯样式
            if (bannerList != null && bannerList.size() > 0) {
                folderLayout.setVisibility(View.GONE);
                activityImage.setVisibility(View.GONE);
                carouselContainer.setVisibility(View.VISIBLE);
                // Example: a 1080 px wide screen at density 3 gives 18 dp = 54 px, so (1080 - 54)
                // * 0.25 = 256.5, and the int cast makes it 256 px.
                carouselContainer.getLayoutParams().height = (int)((DensityUtils2.getScreenWidth(getContext()) - DensityUtils2.dp2px(18f))*0.25);
                carousel.setDelayTime(4000);
                carousel.setBannerVisible(true);
                carousel.setOnViewConfigListener(new CarouselConfigListener(this,bannerInfoBean));
                // The key "0" and false are passed through unchanged; each item carries its own
                // router, which CarouselConfigListener.onItemClick uses.
                carousel.setBannerItems(buildCarouselItems(bannerList), "0", false);
            } else {
                reportBannerShow(bannerInfoBean.bannerType);
                folderLayout.setVisibility(View.GONE);
                carouselContainer.setVisibility(View.GONE);
                activityImage.setVisibility(View.VISIBLE);
                // This is the same quarter-width height as the carousel, applied to the single
                // image.
                activityImage.getLayoutParams().height = (int)((DensityUtils2.getScreenWidth(getContext()) - DensityUtils2.dp2px(18f))*0.25);
                ImageLoader.getInstance().loadImage(context, bannerInfoBean.bgPictureUrl, activityImage);
            }
        }

        // A new listener replaces any earlier one on each call and routes to the outer banner's
        // jumpUrl, whichever mode was shown.
        setOnClickListener(new BannerClickListener(this,bannerInfoBean));
    }

    /**
     * A null or empty list yields an empty list; otherwise each item's key is its index as a
     * string, which becomes the "position" field in carousel reports.
     */
    private List<CarouselModel.BannerItem> buildCarouselItems(List<IndexHomeEntity.DataBean.BannerInfoBean> bannerList){
        List<CarouselModel.BannerItem> itemList = new ArrayList<>();
        if (bannerList != null && bannerList.size() > 0){
            for (int i = 0; i < bannerList.size(); i++){
                IndexHomeEntity.DataBean.BannerInfoBean infoBean = bannerList.get(i);
                CarouselModel.BannerItem item = new CarouselModel.BannerItem();

                item.mItemKey = String.valueOf(i);

                item.mImgUrl = infoBean.bgPictureUrl;
                item.mRouter = infoBean.jumpUrl;
                itemList.add(item);
            }
        }
        return itemList;
    }

    private void reportBannerShow(String bannerType) {
        BdStatisticsService.getInstance().report("7321"
                , "act_id", "7321"
                , "type", WKConfig.getInstance().statisticsType
                , "bannerType", bannerType
                , "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
    }

    /**
     * Seconds become milliseconds, so 3600 gives 3,600,000 ms. Any running timer is cancelled
     * first, so an older timer can no longer write the labels or hide the view.
     */
    private void startCountDown(long second) {
        long allTime = second * 1000;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new WkCountDownTimer(allTime, true,
                (dayStr, hourStr, minuteStr, secondStr) -> setCountDownText(dayStr, hourStr, minuteStr, secondStr));
        // When the countdown ends the whole banner is hidden, not just the timer labels.
        countDownTimer.setOnFinishListener(() -> hideBanner());
        countDownTimer.start();
    }

    /**
     * The hourText check returns early when the views were never bound.
     */
    private void setCountDownText(String day, String hour, String minute, String second) {
        if (hourText == null) {
            return;
        }
        // A day value of "00" means under a day is left: the day field is hidden and seconds are
        // shown. Otherwise days are shown and seconds hidden, so at most three fields are visible.
        if ("00".equals(day)) {
            secondText.setText(second);
            dayText.setVisibility(View.GONE);
            dayDivider.setVisibility(View.GONE);
            secondText.setVisibility(VISIBLE);
            secondDivider.setVisibility(VISIBLE);
        } else {
            dayText.setText(day);
            dayText.setVisibility(View.VISIBLE);
            dayDivider.setVisibility(VISIBLE);
            secondText.setVisibility(View.GONE);
            secondDivider.setVisibility(View.GONE);
        }
        hourText.setText(hour);
        minuteText.setText(minute);
        // The seconds text is set even when it is hidden, so it is already current if the day
        // field later reaches "00".
        secondText.setText(second);
    }

    private void hideBanner() {
        // A null flipper means the views were not bound, so neither hiding nor stopping is
        // attempted.
        if (docFlipper == null) {
            return;
        }
        setVisibility(GONE);
        docFlipper.stopFlipping();
    }

    private void showDocList(List<IndexHomeEntity.DataBean.BannerInfoBean.DocListBean> mDocList) {
        // Old rows are removed first so repeated calls do not stack up rows; an empty or null list
        // leaves the flipper empty and not flipping.
        docFlipper.removeAllViews();
        if (mDocList == null || mDocList.size() == 0) {
            return;
        }

        for (int i = 0; i < mDocList.size(); i++) {
            IndexHomeEntity.DataBean.BannerInfoBean.DocListBean docListBean = mDocList.get(i);
            View view = View.inflate(getContext(), R.layout.view_index_banner_vf, null);
            WKTextView titleTv = view.findViewById(R.id.tv_file_name);
            WKImageView docTypeImv = view.findViewById(R.id.iv_doc_type);
            titleTv.setText(docListBean.docTitle);
            docTypeImv.setImageDrawable(FileIconUtils.getDocTypeIcon(docListBean.docType));
            // Each row's lambda captures the bean from its own loop pass, so a click opens that
            // row's document.
            view.setOnClickListener(v -> openDocument(docListBean, v));
            docFlipper.addView(view);
        }
        docFlipper.startFlipping();
    }

    private void openDocument(IndexHomeEntity.DataBean.BannerInfoBean.DocListBean docListBean, View view) {
        // The click event 7323 is reported before opening, so it is sent even when the document
        // cannot be opened.
        BdStatisticsService.getInstance().report("7323", "act_id", "7323",
                "type", WKConfig.getInstance().statisticsType,
                "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
        WenkuBook bookItem = new WenkuBook();
        bookItem.mWkId = docListBean.docId;
        bookItem.mPriorityType = "1";
        // The extras are set on the book service before openBook, which runs after them.
        ServiceLocator.getInstance().getBookService().putExtra("from_type", "index_other");
        ServiceLocator.getInstance().getBookService().putExtra("bd_book_pay_doc_id", bookItem.mWkId);
        ServiceLocator.getInstance().getBookService().putExtra("vipPageSource", "shouyeggw");
        bookItem.mFromType = 17;
        boolean ret = ServiceLocator.getInstance().getBookService().openBook(context, bookItem, true);
        // A false return from openBook shows a "book not found" toast through the host's
        // application context.
        if (!ret) {
            WenkuToast.showShort(AccountManager.getInstance().getHost().getAppContext(), R.string.current_book_not_exist);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Stopping the flipper and cancelling the timer keeps their callbacks from updating a
        // detached view. Nulling the timer means the next startCountDown has nothing to cancel.
        super.onDetachedFromWindow();
        if (docFlipper != null) {
            docFlipper.stopFlipping();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
