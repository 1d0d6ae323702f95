/*
 * Builds a folder recommendation card for a RecyclerView list: the constructors inflate a layout
 * into the FrameLayout and cache its child views in public fields. setTitle, setFolderInfo and
 * setDocItemInfo fill text, each skipping empty input so earlier text stays. updateBottomActionBtn
 * picks the bottom button's text, color and icons from the VIP state in WKConfig,
 * isAddFolderToDataLib and mDocCount. setFolderInfo stores mDocCount without redrawing the button,
 * so the button shows a new count only after updateBottomActionBtn or setAddFolderToDataLib runs
 * again.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;

public class WKVipFolderCardView extends FrameLayout {
    public Context mContext;
    public View mRootView;
    public View mFolderCardContent;
    public ImageView mVipIcon;
    public WKTextView mTitleRate;
    public WKTextView mTitleQuery;
    public WKTextView mTitleFolder;
    public WKTextView mFolderName;
    public WKTextView mFolderChoicenessDocCount;
    public WKTextView mFolderViewCount;
    public WKTextView mFolderCollectCount;
    /**
     * The four document rows, index 0 to 3, match tv_title_1 to tv_title_4 and the same-numbered
     * view and collect count views.
     */
    public WKTextView[] mDocTitles = new WKTextView[4];
    public WKTextView[] mDocViewCounts = new WKTextView[4];
    public WKTextView[] mDocCollectCounts = new WKTextView[4];
    public WKTextView mRestChoicenessDocCount;
    public View mActionBtnWrapper;
    public WKTextView mActionBtn;
    public View mViewBotSpe;
    /**
     * Five slots filled from iv_bran_1 to iv_bran_5.
     */
    public ImageView[] mIvBrans = new ImageView[5];

    /**
     * Read by updateBottomActionBtn; setting it through setAddFolderToDataLib redraws the button,
     * while writing the field directly does not.
     */
    public boolean isAddFolderToDataLib;
    /**
     * The last non-empty choiceness count given to setFolderInfo; null until then, and while null
     * or empty the non-VIP button uses the text without a count.
     */
    public String mDocCount;

    public WKVipFolderCardView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public WKVipFolderCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public WKVipFolderCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public WKVipFolderCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                               int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Called from initViews during construction; any layout returned here must contain iv_vip and
     * tv_action, since updateBottomActionBtn uses them without null checks, and vip_folder_content
     * when WKConfig is read-only.
     */
    public int getReaderFolderCardLayoutId() {
        return R.layout.layout_vip_folder_card;
    }

    public void initViews(Context context) {
        mContext = context;
        // Inflated against this view but not attached, so the card is added once by addView below,
        // with layout params generated by this FrameLayout.
        mRootView = LayoutInflater.from(mContext).inflate(getReaderFolderCardLayoutId(), this, false);
        mFolderCardContent = mRootView.findViewById(R.id.vip_folder_content);
        mVipIcon = mRootView.findViewById(R.id.iv_vip);
        mTitleRate = mRootView.findViewById(R.id.tv_title_rate);
        mTitleQuery = mRootView.findViewById(R.id.tv_title_query);
        mTitleFolder = mRootView.findViewById(R.id.tv_title_folder);
        mFolderName = mRootView.findViewById(R.id.tv_folder_name);
        mFolderChoicenessDocCount = mRootView.findViewById(R.id.tv_folder_doc_total);
        mFolderViewCount = mRootView.findViewById(R.id.tv_folder_doc_view);
        mFolderCollectCount = mRootView.findViewById(R.id.tv_folder_doc_collect);
        mDocTitles[0] = mRootView.findViewById(R.id.tv_title_1);
        mDocViewCounts[0] = mRootView.findViewById(R.id.tv_view_count_1);
        mDocCollectCounts[0] = mRootView.findViewById(R.id.tv_collect_count_1);
        mDocTitles[1] = mRootView.findViewById(R.id.tv_title_2);
        mDocViewCounts[1] = mRootView.findViewById(R.id.tv_view_count_2);
        mDocCollectCounts[1] = mRootView.findViewById(R.id.tv_collect_count_2);
        mDocTitles[2] = mRootView.findViewById(R.id.tv_title_3);
        mDocViewCounts[2] = mRootView.findViewById(R.id.tv_view_count_3);
        mDocCollectCounts[2] = mRootView.findViewById(R.id.tv_collect_count_3);
        mDocTitles[3] = mRootView.findViewById(R.id.tv_title_4);
        mDocViewCounts[3] = mRootView.findViewById(R.id.tv_view_count_4);
        mDocCollectCounts[3] = mRootView.findViewById(R.id.tv_collect_count_4);
        mRestChoicenessDocCount = mRootView.findViewById(R.id.tv_rest);
        mActionBtnWrapper = mRootView.findViewById(R.id.ll_action);
        mActionBtn = mRootView.findViewById(R.id.tv_action);
        mViewBotSpe = mRootView.findViewById(R.id.view_bot_spe);
        mIvBrans[0] = mRootView.findViewById(R.id.iv_bran_1);
        mIvBrans[1] = mRootView.findViewById(R.id.iv_bran_2);
        mIvBrans[2] = mRootView.findViewById(R.id.iv_bran_3);
        mIvBrans[3] = mRootView.findViewById(R.id.iv_bran_4);
        mIvBrans[4] = mRootView.findViewById(R.id.iv_bran_5);

        // RecyclerView params let the card be used directly as a list item, spanning the full
        // width and as tall as its content.
        setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT)
        );
        addView(mRootView);

        // At this point isAddFolderToDataLib is false and mDocCount is null, so a VIP user first
        // sees the add-to-library text and a non-VIP user sees the open-VIP text without a count.
        updateBottomActionBtn();

        // In read-only mode the whole content block is hidden; setters still write text into the
        // hidden views.
        if (WKConfig.getInstance().readOnly) {
            mFolderCardContent.setVisibility(View.GONE);
        }
    }

    public void setAddFolderToDataLib(boolean addFolderToDataLib) {
        isAddFolderToDataLib = addFolderToDataLib;
        updateBottomActionBtn();
    }

    /**
     * The index must be 0 to 3; any other index throws on the first array access, the catch
     * swallows it and nothing changes. Any exception, such as a null icon drawable, skips all
     * later updates in that call.
     */
    public void setDocItemInfo(int index, int ext, String name, int viewCount, int collectCount, int restChoicenessDocCount) {
        if (mContext == null) {
            return;
        }
        try {
            if (mDocTitles[index] != null) {
                if (!TextUtils.isEmpty(name)) {
                    // The ext number is turned into its decimal string for the icon lookup, so ext
                    // 5 looks up "5".
                    String docIcon = ext + "";
                    Drawable drawable = FileTypeUtils.getDocIconDrawable(docIcon);
                    // setCompoundDrawables uses the drawable's own bounds, so a 12 dp square is
                    // set here first; without bounds the icon would not be drawn at a usable size.
                    drawable.setBounds(0, 0, DeviceUtils2.dpToPxGlobal(12.0F), DeviceUtils2.dpToPxGlobal(12.0F));
                    mDocTitles[index].setCompoundDrawables(drawable, null, null, null);
                    mDocTitles[index].setText(name);
                }
            }
            if (mDocViewCounts[index] != null) {
                // Count text is always set for a valid row, even for zero, and uses formatIntCount
                // on the raw number.
                mDocViewCounts[index].setText(
                        String.format(mContext.getString(R.string.vip_folder_card_doc_item_view_count),
                                StringFormatUtils.formatIntCount(viewCount))
                );
            }
            if (mDocCollectCounts[index] != null) {
                mDocCollectCounts[index].setText(
                        String.format(mContext.getString(R.string.vip_folder_card_doc_item_collect_count),
                                StringFormatUtils.formatIntCount(collectCount))
                );
            }

            if (mRestChoicenessDocCount != null) {
                // Only the third row (index 2) also fills the remaining-documents line, reusing
                // this row's ext for its icon; for example index 2 with restChoicenessDocCount 7
                // passes "7" to the rest-count format string.
                if (index == 2) {
                    String docIcon = ext + "";
                    Drawable drawable = FileTypeUtils.getDocIconDrawable(docIcon);
                    drawable.setBounds(0, 0, DeviceUtils2.dpToPxGlobal(12.0F), DeviceUtils2.dpToPxGlobal(12.0F));
                    mRestChoicenessDocCount.setCompoundDrawables(drawable, null, null, null);

                    mRestChoicenessDocCount.setText(
                            String.format(mContext.getString(R.string.vip_folder_card_rest_doc_count), restChoicenessDocCount + "")
                    );
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Every argument is optional: each label is updated only for non-empty text, so passing null
     * or "" leaves that label's previous text.
     */
    public void setFolderInfo(String name, String choicenessDocCount, String viewCount, String collectCount) {
        if (mContext == null) {
            return;
        }

        if (mFolderName != null) {
            if (!TextUtils.isEmpty(name)) {
                mFolderName.setText(name);
            }
        }
        if (mFolderChoicenessDocCount != null) {
            if (!TextUtils.isEmpty(choicenessDocCount)) {
                mFolderChoicenessDocCount.setText(
                        String.format(mContext.getString(R.string.vip_folder_card_choiceness_doc_count), choicenessDocCount)
                );
                // Stored for the non-VIP button text, but the button is not redrawn here.
                mDocCount = choicenessDocCount;
            }
        }
        if (mFolderViewCount != null) {
            if (!TextUtils.isEmpty(viewCount)) {
                mFolderViewCount.setText(
                        String.format(mContext.getString(R.string.vip_folder_card_doc_view_count), viewCount));
            }
        }
        if (mFolderCollectCount != null) {
            if (!TextUtils.isEmpty(collectCount)) {
                mFolderCollectCount.setText(
                        String.format(mContext.getString(R.string.vip_folder_card_doc_collect_count), collectCount));
            }
        }
    }

    /**
     * The three title views are shown only when both rate and query are non-empty; if either one
     * is missing, all three are hidden.
     */
    public void setTitle(String rate, String query) {
        if (mContext == null) {
            return;
        }

        if (mTitleRate == null || mTitleQuery == null || mTitleFolder == null) {
            return;
        }

        boolean rateNull = TextUtils.isEmpty(rate);
        boolean queryNull = TextUtils.isEmpty(query);

        if (rateNull || queryNull) {
            mTitleRate.setVisibility(GONE);
            mTitleQuery.setVisibility(GONE);
            mTitleFolder.setVisibility(GONE);
        } else {
            mTitleRate.setVisibility(VISIBLE);
            // Only the rate goes through a format string; the query is shown as given.
            mTitleRate.setText(String.format(mContext.getString(R.string.vip_folder_card_title_rate), rate));
            mTitleQuery.setVisibility(VISIBLE);
            mTitleFolder.setVisibility(VISIBLE);
            mTitleQuery.setText(query);
        }

    }

    /**
     * VIP users get the dark text color and either the go-to-library text with a right arrow
     * (already added) or the add text with no icons. Other users get the brown text color, a lock
     * on the left and an arrow on the right. Recomputed from current state each call, so it can be
     * called repeatedly.
     */
    public void updateBottomActionBtn() {
        if (mContext == null) {
            return;
        }

        boolean isVip = WKConfig.getInstance().isVip();
        // The VIP badge follows the same WKConfig check, so a change in VIP state shows only after
        // this method runs again.
        mVipIcon.setVisibility(isVip ? VISIBLE : GONE);
        if (isVip) {
            if (isAddFolderToDataLib) {
                mActionBtn.setText(mContext.getString(R.string.vip_folder_card_go_data_lib));
                Drawable openDrawable = mContext.getResources().getDrawable(R.drawable.ic_folder_arrow_black);
                mActionBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, openDrawable, null);
            } else {
                mActionBtn.setText(mContext.getString(R.string.vip_folder_card_add_to_data_lib));
                // Clears icons set by an earlier call, such as the arrow from the added state.
                mActionBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            mActionBtn.setTextColor(mContext.getResources().getColor(R.color.color_1f1f1f));
        } else {
            // The count text is used only when the mini program is on and setFolderInfo has stored
            // a non-empty count; for example a stored "12" is passed as the format argument,
            // otherwise the plain open-VIP text is shown.
            if (WKConfig.getInstance().isMiniProgramOn() && !TextUtils.isEmpty(mDocCount)) {
                mActionBtn.setText(mContext.getString(R.string.vip_folder_card_open_vip_tf, mDocCount));
            } else {
                mActionBtn.setText(mContext.getString(R.string.vip_folder_card_open_vip));
            }
            mActionBtn.setTextColor(mContext.getResources().getColor(R.color.color_7f5711));
            Drawable lockDrawable = mContext.getResources().getDrawable(R.drawable.ic_folder_lock);
            Drawable openDrawable = mContext.getResources().getDrawable(R.drawable.ic_folder_arrow_inter);
            mActionBtn.setCompoundDrawablesWithIntrinsicBounds(lockDrawable, null, openDrawable, null);
        }
    }
}
