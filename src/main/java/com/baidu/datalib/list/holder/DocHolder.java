/*
 * Binds one document row of a RecyclerView list: thumbnail, title, time, source text, type icon, a
 * mark flag and, in "edit_doc" mode, up to three tag chips. setData is the entry point. It stores
 * the mode, item, edit state and listener on the holder, then installs click listeners that call
 * back into toggleSelection, handleItemClick/openDocument, and the flag path requestMark →
 * MarkCallback → updateFlag. Static fields on WkDataLibListFragment (isNewUserBrowse,
 * mItemClickId) are read and cleared here to show one-time guide popups. A pending sendCarryEntity
 * makes the matching row select itself automatically, and posted Runnables show and dismiss popups
 * after fixed delays.
 */
package com.baidu.datalib.list.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKCheckBox;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.hades.view.activity.PPTPreviewActivity;
import com.baidu.chengpian.h5module.hades.view.activity.PicBookPreviewActivity;
import com.baidu.chengpian.imageloadservicecomponent.GlideRoundedCornersTransformation;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageFilterView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.BasicErrorModel;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;
import com.baidu.datalib.R;
import com.baidu.datalib.detail.WkDataLibFolderDetailActivity;
import com.baidu.datalib.docedit.entity.DocEditSendCarryEntity;
import com.baidu.datalib.list.entity.DocItemEntity;
import com.baidu.datalib.list.entity.SelectedItemEntity;
import com.baidu.datalib.list.protocol.IEditListener;
import com.baidu.datalib.list.view.WkDataLibListFragment;
import com.bumptech.glide.Glide;

import app.util5.ActivityStackManager;
import app.util5.PrefsStore;
import component.toolkit.utils.toast.WenkuToast;
import api.docs.MarkDocRequest;
import app.httpclient.HttpClientManager2;
import app.image.ImageLoader2;
import app.download.StatusCallback;
import datalib.widget.FileMarkTipPopup;
import datalib.widget.NewUserTipPopup;
import stats2.ProtocolManager;
import app.account.ServiceRegistry;

/**
 * Also serves as the click listener for the three tag chips, which the constructor wires to this
 * holder in edit_doc mode.
 */
public class DocHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    public WKTextView titleView;
    public WKTextView timeView;
    public WKTextView sourceView;
    public WKImageFilterView thumbView;
    public WKCheckBox checkBox;
    public WKImageView typeIcon;
    public LinearLayout coverPptLayout;
    public WKImageView coverPptTop; // 上
    public WKImageView coverPptBottom; // 下
    public WKImageView fileFlagView;
    public WKTextView editTagOne; // 【1个】
    public WKTextView editTagTwo; // 【2个】
    public WKTextView editTagThree; // 【3个】
    public WKTextView industryReportTag;

    /**
     * setData overwrites this on every bind, but the value passed to the constructor alone decides
     * whether the tag chip views are looked up at all.
     */
    public String mode;
    /**
     * When true, taps on the row and on the flag are ignored so the row only acts as a selectable
     * entry.
     */
    public boolean editMode;
    /**
     * The item currently bound; MarkCallback compares its captured item against this to detect
     * that the holder was rebound while a request was in flight.
     */
    public DocItemEntity docItem;
    public IEditListener editListener;
    /**
     * Set only in edit_doc mode and cleared by AutoSendRunnable, so the automatic selection it
     * triggers happens at most once per holder.
     */
    public DocEditSendCarryEntity sendCarryEntity;

    /**
     * mode must be non-null because equals is called on it. Outside edit_doc the tag views,
     * industryReportTag and sendCarryEntity stay null.
     */
    public DocHolder(@NonNull View itemView, String mode, DocEditSendCarryEntity sendCarryEntity) {
        super(itemView);
        this.mode = mode;
        titleView = itemView.findViewById(R.id.tv_title);
        timeView = itemView.findViewById(R.id.tv_time);
        sourceView = itemView.findViewById(R.id.tv_source);
        thumbView = itemView.findViewById(R.id.img_thumb);
        checkBox = itemView.findViewById(R.id.cb_edit);
        typeIcon = itemView.findViewById(R.id.type_icon);
        coverPptLayout = itemView.findViewById(R.id.cover_ppt_layout);
        coverPptTop = itemView.findViewById(R.id.cover_ppt_top);
        coverPptBottom = itemView.findViewById(R.id.cover_ppt_bottom);

        fileFlagView = itemView.findViewById(R.id.file_doc_flag);

        // Only this layout variant is expected to contain the tag chips and the industry report
        // label.
        if (this.mode.equals("edit_doc")) {
            editTagOne = itemView.findViewById(R.id.edit_tag_one);
            editTagTwo = itemView.findViewById(R.id.edit_tag_two);
            editTagThree = itemView.findViewById(R.id.edit_tag_three);
            industryReportTag = itemView.findViewById(R.id.tv_industry_report_tag);

            editTagOne.setOnClickListener(this);
            editTagTwo.setOnClickListener(this);
            editTagThree.setOnClickListener(this);

            this.sendCarryEntity = sendCarryEntity;
        }
    }

    /**
     * Does nothing when no item is bound. The statistic is sent before the request, so it is
     * reported even when the request later fails.
     */
    private void requestMark(boolean status) {
        if (docItem == null) {
            return;
        }
        reportFlagStat(status);

        MarkDocRequest request = new MarkDocRequest(docItem.docId, status);
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new MarkCallback(status));
    }

    /**
     * Captures docItem when the request is created, so the response updates that item even if the
     * holder has since been recycled for another row.
     */
    class MarkCallback extends StatusCallback {
        boolean marked ;
        DocItemEntity item = docItem;

        MarkCallback(boolean flag) {
            marked = flag;
        }

        /**
         * When the holder still shows the same item, the flag icon is updated and the toast shown;
         * otherwise only the toast is shown, so another row's flag is never changed by a stale
         * response.
         */
        private void applyFlag(boolean mark, String toastTxt) {
            if (item == docItem) {
                updateFlag(mark, toastTxt);
            } else if (!TextUtils.isEmpty(toastTxt)) {
                WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), toastTxt);
            }
        }

        @Override
        public void onSuccess(int statusCode, String content) {
            try {
                BasicErrorModel model = JSON.parseObject(content, BasicErrorModel.class);

                // A status code of 0 counts as success: the item's mIsMarked takes the requested
                // value and the flag shows it. For any other code the flag shows the opposite
                // state. Example: tapping an unmarked flag sends marked=true, and a non-zero code
                // puts the flag back to unmarked.
                if (model.mStatus.mCode == 0) {
                    item.mIsMarked = marked;
                    applyFlag(marked, model.mStatus.mMsg);
                } else {
                    applyFlag(!marked, model.mStatus.mMsg);
                }

            } catch (Exception e) {
                // A response that fails to parse also reverts the flag, shown with a fixed
                // parse-error message.
                e.printStackTrace();
                applyFlag(!marked, "解析错误");
            }
        }

        @Override
        public void onFailure(int errorStatus, String errorDesc) {
            super.onFailure(errorStatus, errorDesc);
            // A network failure reverts the flag the same way, with the failure description as the
            // toast text.
            applyFlag(!marked, errorDesc);
        }
    }

    /**
     * The toast is skipped for an empty message. The selected state mirrors the mark, and
     * FlagClickListener reads it to choose between marking and unmarking.
     */
    private void updateFlag(boolean mark, String toastTxt) {
        if (!TextUtils.isEmpty(toastTxt)) {
          WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), toastTxt);
        }
        if (mark) {
            fileFlagView.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_doc_flag_selected);
            fileFlagView.setSelected(true);
        } else {
            fileFlagView.setSelected(false);
            fileFlagView.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.ic_doc_flag_normal);
        }
    }

    /**
     * browse and edit_doc show date plus time; other modes show the date only. An empty time
     * clears the view so a recycled row does not keep the previous item's text.
     */
    private void setTime(String mode, String time) {
        if (!TextUtils.isEmpty(time)) {
            if (mode.equals("browse")
                || mode.equals("edit_doc")) {
                timeView.setText(TimeUtils.formatDotDateTime(time));
            } else {
                timeView.setText(TimeUtils.formatDotDate(time));
            }
        } else {
            timeView.setText("");
        }
    }

    /**
     * The statistic type comes from the current mode, and the mark and unmark actions send
     * different event ids.
     */
    private void reportFlagStat(boolean mark) {
        String type = WkDataLibListFragment.getStatisticType("doc", mode);

        if (mark) {
            BdStatisticsService.getInstance().sendEvent("7499", "act_id",
              "7499", "type", type);
        } else {
            BdStatisticsService.getInstance().sendEvent("7500", "act_id",
              "7500", "type", type);
        }
    }

    private void reportTipShown() {
        BdStatisticsService.getInstance().sendEvent("7501", "act_id",
          "7501");
    }

    /**
     * Word-type items with two or more page URLs get a stacked two-page cover; everything else
     * gets a single thumbnail. Example: pageUrls of size 1 takes the single-thumbnail path, while
     * size 3 shows only pages 0 and 1.
     */
    private void loadThumbnail(DocItemEntity docItem) {
        if (FileTypeUtils.isWord(docItem.type) || FileTypeUtils.isWord(docItem.docType)) {
            // The size check guarantees that get(1) below has an element.
            if (docItem.pageUrls == null || docItem.pageUrls.size() <= 1) {
                thumbView.setVisibility(View.VISIBLE);
                coverPptLayout.setVisibility(View.GONE);
                ImageLoader2.getInstance().loadRoundedWithTransform(thumbView.getContext(), docItem.thumbUrl,
                  ContextCompat.getDrawable(thumbView.getContext(), FileTypeUtils.getDatalibBgIconRes(docItem.type)), thumbView,
                  8);
                return;
            }

            thumbView.setVisibility(View.GONE);
            coverPptLayout.setVisibility(View.VISIBLE);
            // CenterCrop runs before the rounding transform so the 8dp corners apply to the
            // cropped image; page 0 is rounded on top and page 1 on the bottom, forming one card.
            Glide.with(itemView.getContext()).load(docItem.pageUrls.get(0))
                    .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                            new GlideRoundedCornersTransformation(itemView.getContext(), DeviceUtils2.dpToPxGlobal
                              (8.0F), 0, GlideRoundedCornersTransformation.CornerType.TOP))
                    .into(coverPptTop);

            Glide.with(itemView.getContext()).load(docItem.pageUrls.get(1))
                    .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                            new GlideRoundedCornersTransformation(itemView.getContext(), DeviceUtils2.dpToPxGlobal
                              (8.0F), 0, GlideRoundedCornersTransformation.CornerType.BOTTOM))
                    .into(coverPptBottom);
            return;
        }

        thumbView.setVisibility(View.VISIBLE);
        coverPptLayout.setVisibility(View.GONE);
        // type wins when present; docType is the fallback for both the scale type and the
        // placeholder icon.
        String tp = docItem.type;
        if (TextUtils.isEmpty(tp)) {
            tp = docItem.docType;
        }

        // Type code 23 is scaled to fit inside the view instead of being cropped to fill it.
        if (String.valueOf(23).equals(tp)) {
            thumbView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        ImageLoader2.getInstance().loadUrlWithPlaceholder(thumbView.getContext(), docItem.thumbUrl,
          FileTypeUtils.getDatalibBgIconRes(tp), thumbView);
    }

    /**
     * A new listener is installed on every bind; the listener reads the selected state at tap
     * time, not the value passed here.
     */
    public final void bindFlag(Boolean mark) {
        fileFlagView.setImageResource(mark ? com.baidu.chengpian.uniformcomponent.R.drawable.ic_doc_flag_selected
                : com.baidu.chengpian.uniformcomponent.R.drawable.ic_doc_flag_normal);
        fileFlagView.setSelected(mark);

        fileFlagView.setOnClickListener(new FlagClickListener());
    }

    class FlagClickListener implements View.OnClickListener {
        @Override
        public void onClick(View arg) {
            // Ignored in edit mode and on a quick double tap, so rapid taps cannot send
            // overlapping mark requests.
            if (editMode || ClickUtils3.isQuickDoubleTap()) {
                return;
            }

            // A logged-out user is sent to login and no request is made; the cast assumes the
            // row's context is an Activity.
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                ServiceRegistry.getInstance().getShelfManager().startLogin((Activity) itemView.getContext());
                return;
            }

            // An unselected flag first plays the animation drawable and sends the mark request
            // only once it has loaded; a selected flag is unmarked immediately. In both cases the
            // final icon is set only after the server replies.
            if (!fileFlagView.isSelected()) {
                ImageLoader2.getInstance().loadResourceWithCallback(itemView.getContext(),
                        com.baidu.chengpian.uniformcomponent.R.drawable.ic_doc_flag_animation, fileFlagView, new FlagCallback());
            } else {
                requestMark(false);
            }
        }

        class FlagCallback implements ImageLoader2.LoadCallback {
            @Override
            public void onLoaded() {
                requestMark(true);
            }
        }
    }

    /**
     * Maps the tapped chip to tag index 0, 1 or 2 and opens the detail page for that tag. Nothing
     * happens when the item has no tags or the chosen tag is empty.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        String mTag = null;
        if (docItem != null && docItem.mTags != null && docItem.mTags.size() > 0) {
            if (viewId == R.id.edit_tag_one) {
                mTag = docItem.mTags.get(0);
            } else if (viewId == R.id.edit_tag_two) {
                mTag = docItem.mTags.get(1);
            } else if (viewId == R.id.edit_tag_three) {
                mTag = docItem.mTags.get(2);
            }
            if (mTag == null || TextUtils.isEmpty(mTag) || itemView == null || itemView.getContext() == null) {
                return;
            }

            BdStatisticsService.getInstance().sendEvent("7949", "act_id",
                    "7949");
            WkDataLibFolderDetailActivity.startRecentEditSomeTagDetailActivity(itemView.getContext(), mTag);
        }

    }

    /**
     * Holder fields are assigned first because the thumbnail loader, the flag path and the inner
     * listeners all read them during or after this call.
     */
    public void setData(String mode, DocItemEntity docItem, boolean edit, IEditListener listener) {
        this.mode = mode;
        this.editListener = listener;
        this.docItem = docItem;
        this.editMode = edit;

        loadThumbnail(docItem);

        // The row whose docId matches the carried entity selects itself. On a quick double tap
        // only the stored checked state is shown; otherwise AutoSendRunnable is posted 1 ms later
        // so it runs after this bind has finished. The carried docId must be non-null here.
        if (sendCarryEntity != null && sendCarryEntity.docId.equals(docItem.docId)) {
            if (ClickUtils3.isQuickDoubleTap()) {
                checkBox.setChecked(docItem.isChecked);
            } else {
                itemView.postDelayed(new AutoSendRunnable(docItem), 1L);
            }
        } else {
            checkBox.setChecked(docItem.isChecked);
        }

        // An empty title leaves whatever text the view already holds.
        if (!TextUtils.isEmpty(docItem.title)) {
            titleView.setText(docItem.title);
        }

        setTime(mode, docItem.time);

        // In browse and edit_doc, statusStr takes precedence over sourceStr, and type over docType
        // for the icon; other modes use docType only and never touch the source text.
        if (mode.equals("browse")
            || mode.equals("edit_doc")) {
            if (!TextUtils.isEmpty(docItem.statusStr)) {
                sourceView.setText(docItem.statusStr);
            } else if (!TextUtils.isEmpty(docItem.sourceStr)) {
                sourceView.setText(docItem.sourceStr);
            }

            if (!TextUtils.isEmpty(docItem.type)) {
                typeIcon.setVisibility(View.VISIBLE);
                typeIcon.setImageResource(FileTypeUtils.getDatalibTypeIconRes(docItem.type));
            } else if (!TextUtils.isEmpty(docItem.docType)) {
                typeIcon.setVisibility(View.VISIBLE);
                typeIcon.setImageResource(FileTypeUtils.getDatalibTypeIconRes(docItem.docType));
            } else {
                typeIcon.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(docItem.docType)) {
                typeIcon.setVisibility(View.VISIBLE);
                typeIcon.setImageResource(FileTypeUtils.getDatalibTypeIconRes(docItem.docType));
            } else {
                typeIcon.setVisibility(View.GONE);
            }
        }

        // A null mIsMarked is treated as unmarked.
        bindFlag(docItem.mIsMarked != null ? docItem.mIsMarked : false);

        // Both listeners capture mode, item and edit state as they are at bind time, so a later
        // change takes effect only after the row is bound again.
        checkBox.setOnClickListener(new DocClickListener(this, mode, docItem));
        itemView.setOnClickListener(new DocItemClickListener(editMode, mode, docItem));

        reportPageView(mode);

        // The static flag is cleared immediately, so only the first row bound afterwards shows the
        // new-user popup. It appears after 500 ms and is dismissed at 3500 ms, so it is visible
        // for about 3 seconds.
        if (WkDataLibListFragment.isNewUserBrowse) {
            WkDataLibListFragment.isNewUserBrowse = false;

            NewUserTipPopup dialog = new NewUserTipPopup(itemView.getContext());
            BdStatisticsService.getInstance().trackAction("7044");
            thumbView.postDelayed(new DocShowDialogTask(dialog, mode, docItem), 500);
            thumbView.postDelayed(new DocLoadTask(dialog), 3500);
        }
        // 旗帜引导Tip：点击进入过的文档回到列表时展示，只展示一次
        FileMarkTipPopup tip = new FileMarkTipPopup(itemView.getContext());
        // The preference records that the flag tip has been shown and is never reset here.
        // mItemClickId is set by openDocument in browse mode and cleared once the matching row is
        // bound, whether or not the tip appears.
        boolean isTipShow = PrefsStore.getInstance().getBoolean("key_file_mark_tip_guide_show", false);
        if (!TextUtils.isEmpty(WkDataLibListFragment.mItemClickId) && WkDataLibListFragment.mItemClickId == docItem.docId) {
            WkDataLibListFragment.mItemClickId = "";
            if (!isTipShow) {
                reportTipShown();
                PrefsStore.getInstance().saveBoolean("key_file_mark_tip_guide_show", true);
                // The negative offsets shift the popup left of and up from the flag; DocUpdateTask
                // dismisses it 3000 ms later.
                tip.showAsDropDown(fileFlagView, -DeviceUtils2.dpToPxGlobal(147.0F), -DeviceUtils2.dpToPxGlobal(17.0F));
                fileFlagView.postDelayed(new DocUpdateTask(tip), 3000);
            }
        }

        // Runs last so the tag layout can rely on docItem already being set.
        renderTags();
    }

    /**
     * Runs only in edit_doc with an item bound. Each of the first three tags fills one chip and
     * sends a display statistic; any further tags are ignored. Example: two tags show chips one
     * and two and hide chip three, and no tags hides all three.
     */
    private void renderTags() {
        if (docItem == null || !mode.equals("edit_doc")) {
            return;
        }
        if (docItem.mTags != null && docItem.mTags.size() > 0) {
            for (int i = 0; i < docItem.mTags.size(); i++){
                if (i == 0 && editTagOne != null) {
                    String tagName = docItem.mTags.get(0);
                    editTagOne.setVisibility(View.VISIBLE);
                    editTagOne.setText(tagName);
                    BdStatisticsService.getInstance().sendEvent("7948", "act_id",
                            "7948");
                } else if (i == 1 && editTagTwo != null) {
                    String tagName = docItem.mTags.get(1);
                    editTagTwo.setVisibility(View.VISIBLE);
                    editTagTwo.setText(tagName);
                    BdStatisticsService.getInstance().sendEvent("7948", "act_id",
                            "7948");
                } else if (i == 2 && editTagThree != null) {
                    String tagName = docItem.mTags.get(2);
                    editTagThree.setVisibility(View.VISIBLE);
                    editTagThree.setText(tagName);
                    BdStatisticsService.getInstance().sendEvent("7948", "act_id",
                            "7948");
                }
            }
            // Hides the chips left over from a previously bound row that had more tags.
            if (docItem.mTags.size() == 1) {
                editTagTwo.setVisibility(View.GONE);
                editTagThree.setVisibility(View.GONE);
            } else if (docItem.mTags.size() == 2) {
                editTagThree.setVisibility(View.GONE);
            }
        } else {
            editTagOne.setVisibility(View.GONE);
            editTagTwo.setVisibility(View.GONE);
            editTagThree.setVisibility(View.GONE);
        }
        adjustTagMargins();
    }

    /**
     * @description: 调整tag的布局
     */
    private void adjustTagMargins() {
        // An industry report item shows its label and gives the first chip a 7dp left margin;
        // otherwise the left margin is 0. Top and bottom margins are 8dp and 5dp in both cases.
        // Any exception, such as a missing view or layout params that are not margin params, is
        // silently ignored.
        try {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) editTagOne.getLayoutParams();
            if (docItem.aiResearchReport) {
                industryReportTag.setVisibility(View.VISIBLE);
                lp.setMargins(DeviceUtils2.dpToPxGlobal(7.0F), DeviceUtils2.dpToPxGlobal(8.0F), 0, DeviceUtils2.dpToPxGlobal(5.0F));
            } else {
                industryReportTag.setVisibility(View.GONE);
                lp.setMargins(0, DeviceUtils2.dpToPxGlobal(8.0F), 0, DeviceUtils2.dpToPxGlobal(5.0F));
            }
            editTagOne.setLayoutParams(lp);
            // With no tags but a report label, chip one becomes INVISIBLE instead of GONE, so it
            // still takes up layout space next to the label.
            if (editTagOne.getVisibility() == View.GONE) {
                if (docItem.aiResearchReport) {
                    editTagOne.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception ignore) {

        }
    }

    /**
     * Sent on every bind. browse includes login state as "1" or "0", edit_doc tracks a plain
     * action, and any other mode sends nothing.
     */
    public final void reportPageView(String mode) {
        switch (mode) {
            case "browse":
                boolean isLogin = ProtocolManager.getInstance().getLoginProvider().isLogin();
                BdStatisticsService.getInstance().sendEvent("7023", "act_id",
                        "7023" , "type", isLogin ? "1" : "0");
                break;
            case "edit_doc":
                BdStatisticsService.getInstance().trackAction("7787");
                break;
        }
    }

    /**
     * Used as the tap action of the new-user popup; it opens the same document as a row tap and
     * records its own action.
     */
    class PreviewClickListener implements View.OnClickListener {
        String mode;
        DocItemEntity docItem;

        PreviewClickListener(String mode, DocItemEntity docItem) {
            this.mode = mode;
            this.docItem = docItem;
        }

        @Override
        public void onClick(View view) {
            openDocument(mode, docItem);

            BdStatisticsService.getInstance().trackAction("7045");
        }
    }

    /**
     * Installed on the checkbox; routes a checkbox tap through toggleSelection with the mode and
     * item captured at bind time.
     */
    class DocClickListener implements View.OnClickListener {

        DocClickListener(DocHolder holder, String mode, DocItemEntity docItem) {
            this.mode = mode;
            this.docItem = docItem;
        }

        String mode;
        DocItemEntity docItem;

        @Override
        public void onClick(View view) {
            toggleSelection(mode, docItem, view);
        }
    }

    /**
     * editMode is copied at bind time, so this listener keeps the value from the last setData
     * call.
     */
    class DocItemClickListener implements View.OnClickListener {

        DocItemClickListener(boolean editMode, String mode, DocItemEntity docItem) {
            this.editMode = editMode;
            this.mode = mode;
            this.docItem = docItem;
        }

        boolean editMode;
        String mode;
        DocItemEntity docItem;

        @Override
        public void onClick(View view) {
            handleItemClick(editMode, mode, docItem, view);
        }
    }

    /**
     * The statistic is sent first, even when offline. With no network a toast is shown and nothing
     * changes. Otherwise isChecked is flipped and the listener gets a SelectedItemEntity whose
     * selectedItemType is 2 in browse and 6 in any other mode.
     */
    public final void toggleSelection(String mode, DocItemEntity docItem, View view) {
        BdStatisticsService.getInstance().sendEvent("7022", "act_id", "7022",
          "type", WkDataLibListFragment.getStatisticType("doc", mode));

        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
          WenkuToast.showLong(ProtocolManager.getInstance().getHostProvider().getAppContext(), R.string.network_not_available);
            return;
        }

        docItem.isChecked = !docItem.isChecked;
        checkBox.setChecked(docItem.isChecked);

        if (editListener != null) {
            try {
                SelectedItemEntity item = new SelectedItemEntity();
                item.id = docItem.docId;
                item.title = docItem.title;
                item.checked = docItem.isChecked;
                item.srcType = docItem.mSrcType;
                item.pageNum = docItem.pageNum;
                item.isMindMap = FileTypeUtils.isMindMap(docItem.docType) || FileTypeUtils.isMindMap(docItem.type);
                item.singleDocType = docItem.docType;
                // An empty size becomes 0. A non-numeric size throws NumberFormatException, which
                // the catch swallows, so the listener is not notified although the item stays
                // toggled.
                item.size = !TextUtils.isEmpty(docItem.mSize) ? Integer.parseInt(docItem.mSize) : 0;
                item.isSupportConvPpt = docItem.isSupportPptConv;
                if ("browse".equals(mode)) {
                    item.selectedItemType = 2;
                } else {
                    item.selectedItemType = 6;
                }

                editListener.onSelected(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A quick double tap or edit mode does nothing; yTag is cleared before the document opens.
     */
    public final void handleItemClick(boolean editMode, String mode, DocItemEntity docItem, View view) {
        if (ClickUtils3.isQuickDoubleTap() || editMode) {
            return;
        }

        WKConfig.getInstance().yTag = null;
        openDocument(mode, docItem);
        if (docItem.isNewUserBrowse) {
            BdStatisticsService.getInstance().trackAction("7046");
        }
    }

    /**
     * The popup is anchored 20dp left of and above the thumbnail, and tapping it opens the
     * document through PreviewClickListener.
     */
    public final void showPreviewDialog(NewUserTipPopup dialog, String mode, DocItemEntity docItem) {
        dialog.showAt(thumbView, -DeviceUtils2.dpToPxGlobal(20.0F), -DeviceUtils2.dpToPxGlobal(20.0F) ,new PreviewClickListener(mode, docItem));
    }

    /**
     * Posted from setData with a 500 ms delay to show the new-user popup once the row has been
     * laid out.
     */
    class DocShowDialogTask implements Runnable {
        NewUserTipPopup tip;
        String mode;
        DocItemEntity docItem;

        DocShowDialogTask(NewUserTipPopup dialog, String mode, DocItemEntity docItem) {
            tip = dialog;
            this.mode = mode;
            this.docItem = docItem;
        }

        @Override
        public void run() {
            showPreviewDialog(tip, mode, docItem);
        }
    }

    /**
     * Posted with a 3500 ms delay to close the new-user popup through dismissDialog.
     */
    class DocLoadTask implements Runnable {
        NewUserTipPopup dialog;
        DocLoadTask(NewUserTipPopup dialog) {
            this.dialog = dialog;
        }
        @Override
        public void run() {
            dismissDialog(dialog);
        }
    }

    /**
     * Posted with a 3000 ms delay to close the flag tip through dismissTipPopup.
     */
    class DocUpdateTask implements Runnable {
        FileMarkTipPopup dialog;
        DocUpdateTask(FileMarkTipPopup dialog) {
            this.dialog = dialog;
        }
        @Override
        public void run() {
            dismissTipPopup(dialog);
        }
    }

    /**
     * Runs once for the row matching the carried entity. It copies the carried docType into the
     * item, sets the source type to 2 and clears sendCarryEntity so it cannot fire again.
     */
    class AutoSendRunnable implements Runnable {

        DocItemEntity docItem;

        AutoSendRunnable(DocItemEntity docItem) {
            this.docItem = docItem;
        }

        @Override
        public void run() {
            //自动赋值自动发送的docType
            if (sendCarryEntity != null) {
                docItem.type = sendCarryEntity.docType;
            }
            docItem.mSrcType = 2;
            sendCarryEntity = null;
            checkBox.setChecked(true);
            // performClick fires the listener installed in setData, so the selection goes through
            // toggleSelection and the edit listener exactly like a user tap.
            checkBox.performClick();

            if (editListener != null) {
                // Tells the listener that this item was selected automatically, after the regular
                // selection callback above.
                editListener.onDocEditAutoSendClick(docItem);
            }
        }
    }

    /**
     * Skips the dismiss when the hosting Activity is finishing or destroyed and logs any
     * exception, so a delayed task that runs after the screen closes does not crash.
     */
    public final void dismissDialog(NewUserTipPopup dialog) {
        try {
            if (itemView.getContext() instanceof Activity) {
                Activity mActivity = (Activity) itemView.getContext();
                if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            } else {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same guard as dismissDialog, applied to the flag tip popup.
     */
    public final void dismissTipPopup(FileMarkTipPopup dialog) {
        try {
            if (itemView.getContext() instanceof Activity) {
                Activity mActivity = (Activity) itemView.getContext();
                if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            } else {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Items flagged as not viewable only show a toast. Type code 23 opens the picture-book preview
     * in every mode. In edit_doc, word types open the slide preview, mind maps open router type
     * 201, and everything else opens the editor router.
     */
    public final void openDocument(String mode, DocItemEntity docItem) {
        if (FileTypeUtils.showUnsupportedToast(docItem.isNotView)) {
            return;
        }

        if (String.valueOf(23).equals(docItem.docType)) {
            PicBookPreviewActivity.start(itemView.getContext(), docItem.docId, docItem.title, "filetab");
        } else if (mode.equals("edit_doc")) {
            if (FileTypeUtils.isWord(docItem.type) || FileTypeUtils.isWord(docItem.docType)) {
                PPTPreviewActivity.start(itemView.getContext(), docItem.docId, docItem.title);
            } else if (FileTypeUtils.isMindMap(docItem.type) || FileTypeUtils.isMindMap(docItem.docType)) {
                String url = "bdchengpian://chengpian/operation?type=201&docId=" + docItem.docId + "&docType="
                        + docItem.docType + "&docTitle=" + docItem.title + "&from=data_lib_edit_list_content";
                ProtocolManager.getInstance().getHostProvider().openRouter((Activity) itemView.getContext(), url);
            } else {
                // 跳转编辑页
                String toolRouter = "bdchengpian://chengpian/operation?type=194&isFocus=0" +
                        "&doc_id=" + docItem.docId + "&docType=" + docItem.docType + "&title=" + docItem.title +
                        "&isFileTab=1" + "&from=" + "data_lib_edit_list_content" +
                        "&aiIndustryReports=" + (docItem.aiResearchReport ? "1" : "0");
                // The editor route sets isFocus=0 and passes the industry report flag as "1" or
                // "0".
                LogUtils2.log("-----------1-----跳转编辑页是否调起软键盘：isFocus=0 -- router：" + toolRouter);
                ProtocolManager.getInstance().getHostProvider().openRouter((Activity) itemView.getContext(), toolRouter);
            }
            BdStatisticsService.getInstance().trackAction("7788");
        } else {
            WenkuBook book = new WenkuBook();
            book.mWkId = docItem.docId;

            // browse records the clicked docId so setData can show the flag tip when the user
            // returns to this row.
            switch (mode) {
                case "browse":
                    WkDataLibListFragment.mItemClickId = docItem.docId;
                    WkDataLibListFragment.isLaunchedFromDocItemClickId = WkDataLibListFragment.mItemClickId;
                    book.mFromType = 4;
                    boolean isLogin = ProtocolManager.getInstance().getLoginProvider().isLogin();
                    BdStatisticsService.getInstance().sendEvent("7024", "act_id",
                            "7024","type", isLogin ? "1" : "0");
                    // In browse a mind map opens its router and returns early, skipping the browse
                    // record and the activity cleanup below.
                    if (FileTypeUtils.isMindMap(docItem.type) || FileTypeUtils.isMindMap(docItem.docType)) {
                        String url = "bdchengpian://chengpian/operation?type=201&docId=" + docItem.docId + "&docType="
                                + docItem.docType + "&docTitle=" + docItem.title + "&from=data_lib_edit_list_content";
                        ProtocolManager.getInstance().getHostProvider().openRouter((Activity) itemView.getContext(), url);
                        return;
                    }
                    break;
            }

            if (mode.equals("browse")) {
                String fileId = "";
                String pictureId = "";
                // Only word types with page URLs pass their first two pages. Example: a single
                // page URL gives fileId set and pictureId "".
                if (FileTypeUtils.isWord(docItem.docType) && docItem.pageUrls != null) {
                    fileId = docItem.pageUrls.size() > 0 ? docItem.pageUrls.get(0) : "";
                    pictureId = docItem.pageUrls.size() > 1 ? docItem.pageUrls.get(1) : "";
                }

                ServiceRegistry.getInstance().getActionHandler().addBrowseRecord(docItem.docId, docItem.title,
                  docItem.thumbUrl, docItem.type, docItem.mydoc, docItem.sourceStr, fileId, pictureId);
            }

            // Runs for every mode except edit_doc; in browse it is reached only when the item is
            // not a mind map, and it closes the activity classes listed by the host provider.
            ActivityStackManager.getInstance().finishActivitiesOfClasses(ProtocolManager.getInstance().getHostProvider().getActivityClasses());
        }
    }
}
