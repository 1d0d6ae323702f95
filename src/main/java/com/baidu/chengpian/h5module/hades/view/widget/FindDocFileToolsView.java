/*
 * Shows a vertical panel of five file rows (recent, collection, purchased, upload, download), each
 * with a subtitle and a red dot. Callers push server data through the rf methods, which cache the
 * bean, keep its count, write the subtitle and show the dot only when the count is above the last
 * count saved in PrefsStore under that row's key. A click saves the current count under the key,
 * logs a statistics event with the row title, then either starts login for a logged-out user or
 * opens the file page with a bundle built from the cached bean. onClick casts the context to
 * Activity, so the view must be built with an Activity context.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.find.bean.BroColBuyBean;
import com.baidu.chengpian.h5module.find.bean.UpDownImportBean;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;

import component.toolkit.utils.App;

import app.util5.PrefsStore;

import account.AccountManager;

import services.ServiceLocator;

public class FindDocFileToolsView extends LinearLayout implements View.OnClickListener {
    private View recentRel;
    private View collectionRel;
    private View buyRel;
    private View uploadRel;
    private View downloadRel;

    private TextView recentSubTv;
    private TextView collectionSubTv;
    private TextView buySubTv;
    private TextView uploadSubTv;
    private TextView downloadSubTv;

    private View downloadRedIcon;
    private View uploadRedIcon;
    private View buyRedIcon;
    private View collectionRedIcon;
    private View recentRedIcon;

    /**
     * Kept for inflation and later cast to Activity in onClick; a non-Activity context would throw
     * ClassCastException on the first click.
     */
    private Context context;
    private BroColBuyBean recentBrowseBean;
    private BroColBuyBean buyBean;
    private UpDownImportBean upDownImportBean;
    private BroColBuyBean collectionBean;
    /**
     * These counts stay 0 until the matching rf call arrives, so a click before data loads writes
     * nothing to PrefsStore, because hideRedIcon skips counts of zero or less.
     */
    private int recentCount;
    private int buyCount;
    private int collectionCount;
    private int uploadCount;
    private int downloadCount;

    public FindDocFileToolsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView();
    }

    public FindDocFileToolsView(Context context) {
        super(context);
        this.context = context;
        initView();

    }

    /**
     * Both constructors call this before any rf method can run, which matters because the rf
     * methods dereference the subtitle and dot views found here; a layout lacking one of these ids
     * leaves a null field and a NullPointerException later.
     */
    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.find_doc_file_tools_view, this);

        recentRel = findViewById(R.id.find_doc_recent_rel);
        collectionRel = findViewById(R.id.find_doc_collection_rel);
        buyRel = findViewById(R.id.find_doc_buy_rel);
        uploadRel = findViewById(R.id.find_doc_upload_rel);
        downloadRel = findViewById(R.id.find_doc_download_rel);

        recentSubTv = findViewById(R.id.find_doc_recent_sub_tv);
        collectionSubTv = findViewById(R.id.find_doc_collection_sub_tv);
        buySubTv = findViewById(R.id.find_doc_buy_sub_tv);
        uploadSubTv = findViewById(R.id.find_doc_upload_sub_tv);
        downloadSubTv = findViewById(R.id.find_doc_download_sub_tv);

        recentRedIcon = findViewById(R.id.recent_red_icon);
        collectionRedIcon = findViewById(R.id.colle_red_icon);
        buyRedIcon = findViewById(R.id.buy_red_icon);
        uploadRedIcon = findViewById(R.id.upload_red_icon);
        downloadRedIcon = findViewById(R.id.download_red_icon);

        recentRel.setOnClickListener(this);
        collectionRel.setOnClickListener(this);
        buyRel.setOnClickListener(this);
        uploadRel.setOnClickListener(this);
        downloadRel.setOnClickListener(this);

        ClickUtils.applyClickEffect(recentRel);
        ClickUtils.applyClickEffect(collectionRel);
        ClickUtils.applyClickEffect(buyRel);
        ClickUtils.applyClickEffect(uploadRel);
        ClickUtils.applyClickEffect(downloadRel);
    }

    /**
     * Unlike rfUpDownImNum, this and the other two list methods do not check for null, so the bean
     * and its mData must be present; mDetail is not read here and may be null.
     */
    public void rfBrowerNum(BroColBuyBean broColBuyBean) {
        this.recentBrowseBean = broColBuyBean;
        StringBuilder stringBuilder = new StringBuilder();

        int num = broColBuyBean.mData.mTotal;
        recentCount = num;

        // A count of zero or less shows only the description; for example, mTotal 12 prefixes
        // "12个文件 " before it.
        if (num <= 0) {
            stringBuilder.append("最近浏览的文档、文集、音频");
        } else {
            stringBuilder.append(num).append("个文件 ").append("最近浏览的文档、文集、音频");
        }
        // For zero or negative counts configRedPoint hides the dot without reading PrefsStore.
        configRedPoint(recentRedIcon, "red_point_recent", recentCount);
        recentSubTv.setText(stringBuilder.toString());
    }

    public void rfBuyNum(BroColBuyBean broColBuyBean) {
        this.buyBean = broColBuyBean;
        StringBuilder stringBuilder = new StringBuilder();

        int num = broColBuyBean.mData.mTotal;
        buyCount = num;
        if (num <= 0) {
            stringBuilder.append("购买的文档、文集、课程、音频");
        } else {
            stringBuilder.append(num).append("个文件 ").append("购买的文档、文集、课程、音频");
        }
        // Uses its own key, so each row's seen count is tracked separately.
        configRedPoint(buyRedIcon, "red_point_buy", buyCount);

        buySubTv.setText(stringBuilder.toString());
    }

    public void rfCollNum(BroColBuyBean broColBuyBean) {
        this.collectionBean = broColBuyBean;
        StringBuilder stringBuilder = new StringBuilder();

        int num = broColBuyBean.mData.mTotal;
        collectionCount = num;
        if (num <= 0) {
            stringBuilder.append("收藏的文档、课程");
        } else {
            stringBuilder.append(num).append("个文件 ").append("收藏的文档、课程");
        }
        configRedPoint(collectionRedIcon, "red_point_collection", collectionCount);
        collectionSubTv.setText(stringBuilder.toString());
    }

    /**
     * The bean is cached before the null check, so a null bean or null mData makes getBundle put
     * only the title for the upload and download rows.
     */
    public void rfUpDownImNum(UpDownImportBean upDownImportBean) {
        this.upDownImportBean = upDownImportBean;
        if (upDownImportBean == null || upDownImportBean.mData == null) {
            // Resetting both rows to 0 also hides both dots.
            setUplaodText(0);
            setDownLoadText(0);
            return;
        }

        // The upload row is driven by mImportNum and the download row by mDownloadNum.
        setUplaodText(upDownImportBean.mData.mImportNum);
        setDownLoadText(upDownImportBean.mData.mDownloadNum);

    }

    private void setUplaodText(int count) {
        uploadCount = count;
        StringBuilder stringBuilder = new StringBuilder();
        if (uploadCount <= 0) {
            stringBuilder.append("通过APP上传的文档");
        } else {
            stringBuilder.append(uploadCount).append("个文件 ").append("通过APP上传的文档");
        }
        configRedPoint(uploadRedIcon, "red_point_upload", uploadCount);
        uploadSubTv.setText(stringBuilder.toString());
    }

    private void setDownLoadText(int count) {
        downloadCount = count;
        StringBuilder stringBuilder = new StringBuilder();
        if (downloadCount <= 0) {
            stringBuilder.append("有过下载记录的文档");
        } else {
            stringBuilder.append(downloadCount).append("个文件 ").append("有过下载记录的文档");
        }
        configRedPoint(downloadRedIcon, "red_point_download", downloadCount);
        downloadSubTv.setText(stringBuilder.toString());

    }

    // Shows the red point only when the count exceeds the last count the user has seen
    private void configRedPoint(View icon, String key, int count) {
        if (count <= 0) {
            icon.setVisibility(GONE);
            return;
        }

        // The default of 0 means a row that has never been clicked shows its dot for any positive
        // count. For example, with 5 stored, a count of 7 shows the dot and a count of 5 or 3
        // hides it.
        int keyCount = PrefsStore.getInstance(App.getInstance().app).getInt(key, 0);
        if (count > keyCount) {
            icon.setVisibility(VISIBLE);
        } else {
            icon.setVisibility(GONE);
        }
    }

    /**
     * Stores the current count as seen, even when it is lower than the stored one. For example, if
     * 10 is stored and the count drops to 8, a click writes 8, so a later count of 9 shows the dot
     * again.
     */
    private void hideRedIcon(View view, String key, int count) {
        if (count <= 0) {
            return;
        }

        PrefsStore.getInstance(App.getInstance().app).putInt(key, count);
        view.setVisibility(GONE);
    }

    @Override
    public void onClick(View view) {
        // An unknown view id leaves the title empty, so no bundle is built and no event is logged,
        // but the login check below still runs.
        String title = "";
        if (view.getId() == R.id.find_doc_recent_rel) {
            hideRedIcon(recentRedIcon, "red_point_recent", recentCount);
            title = "我的浏览";
        } else if (view.getId() == R.id.find_doc_collection_rel) {
            hideRedIcon(collectionRedIcon, "red_point_collection", collectionCount);
            title = "我的收藏";
        } else if (view.getId() == R.id.find_doc_buy_rel) {
            hideRedIcon(buyRedIcon, "red_point_buy", buyCount);
            title = "已购内容";
        } else if (view.getId() == R.id.find_doc_upload_rel) {
            hideRedIcon(uploadRedIcon, "red_point_upload", uploadCount);
            title = "我的上传";
        } else if (view.getId() == R.id.find_doc_download_rel) {
            hideRedIcon(downloadRedIcon, "red_point_download", downloadCount);
            title = "我的下载";
        }

        Bundle bundle = null;
        if (!TextUtils.isEmpty(title)) {
            bundle = getBundle(title);
            // The event is logged and the dot hidden before the login check, so a tap from a
            // logged-out user is still counted and still marks the count as seen.
            BdStatisticsService.getInstance().logEvent("6571", "act_id", "6571",
                    "type", title);

        }
        //进入登录页
        if (!AccountManager.getInstance().getUserState().isLoggedIn()) {
            // The method returns after starting login, so this click never opens the file page.
            ServiceLocator.getInstance().getLoginRouter().startLogin((Activity) context,
                    67);
            return;
        }

        // The bundle is null only when no row matched.
        if (bundle != null) {
            ServiceLocator.getInstance().getFileRouter().openFilePage((Activity) context, bundle);
        }
    }

    /**
     * The title must match the strings set in onClick exactly, or only "page_title" is put. The
     * "doc", "course", "fenvodor" and "audio" counts are added only when the cached bean, its mData
     * and (for the three list rows) mDetail are all present. Otherwise the bundle holds just the
     * title.
     */
    private Bundle getBundle(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("page_title", title);

        // Each branch stops at the first missing link, so a row whose rf call has not happened yet
        // opens with the title alone.
        if ("我的浏览".equals(title)) {
            if (recentBrowseBean == null) {
                return bundle;
            }

            if (recentBrowseBean.mData == null) {
                return bundle;
            }

            if (recentBrowseBean.mData.mDetail == null) {
                return bundle;
            }

            bundle.putInt("doc", recentBrowseBean.mData.mDetail.mDocCount);
            bundle.putInt("course", recentBrowseBean.mData.mDetail.mCourseCount);
            bundle.putInt("fenvodor",
                    recentBrowseBean.mData.mDetail.mFenvoDorCount);
            bundle.putInt("audio", recentBrowseBean.mData.mDetail.mAudioCount);
        } else if ("我的收藏".equals(title)) {
            if (collectionBean == null) {
                return bundle;
            }

            if (collectionBean.mData == null) {
                return bundle;
            }

            if (collectionBean.mData.mDetail == null) {
                return bundle;
            }

            bundle.putInt("doc", collectionBean.mData.mDetail.mDocCount);
            bundle.putInt("course", collectionBean.mData.mDetail.mCourseCount);
            bundle.putInt("fenvodor", collectionBean.mData.mDetail.mFenvoDorCount);
            bundle.putInt("audio", collectionBean.mData.mDetail.mAudioCount);
        } else if ("已购内容".equals(title)) {
            if (buyBean == null) {
                return bundle;
            }

            if (buyBean.mData == null) {
                return bundle;
            }

            if (buyBean.mData.mDetail == null) {
                return bundle;
            }

            bundle.putInt("doc", buyBean.mData.mDetail.mDocCount);
            bundle.putInt("course", buyBean.mData.mDetail.mCourseCount);
            bundle.putInt("fenvodor", buyBean.mData.mDetail.mFenvoDorCount);
            bundle.putInt("audio", buyBean.mData.mDetail.mAudioCount);
        } else if ("我的上传".equals(title)) {
            if (upDownImportBean == null) {
                return bundle;
            }

            if (upDownImportBean.mData == null) {
                return bundle;
            }
            bundle.putInt("doc", upDownImportBean.mData.mImportNum);
        } else if ("我的下载".equals(title)) {
            if (upDownImportBean == null) {
                return bundle;
            }

            if (upDownImportBean.mData == null) {
                return bundle;
            }
            bundle.putInt("doc", upDownImportBean.mData.mDownloadNum);
        }
        return bundle;
    }


}
