/*
 * Binds one document or shared-folder row in a RecyclerView list and handles its taps. setData is
 * the entry point: it stores the row type, entity and editor listener that later handlers read,
 * then fills the title, cover, time, source, type icon, checkbox, mark flag and tags. A row tap
 * either toggles selection in editing mode or routes to a preview, an editor or a folder,
 * depending on list type and file type. The mark flag goes to the server through markDoc and shows
 * the result through updateMarkState. The one-time tip next to the flag relies on the static click
 * id that openDocument records.
 */
package com.baidu.datalib.detail.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.BasicErrorModel;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;
import com.baidu.datalib.detail.WkDataLibFolderDetailActivity;
import com.baidu.datalib.detail.protocol.IFolderDetailItemEditorListener;
import com.baidu.datalib.list.entity.DocItemEntity;
import com.baidu.datalib.list.view.WkDataLibListFragment;
import com.bumptech.glide.Glide;

import component.toolkit.utils.NetworkUtils;
import component.toolkit.utils.toast.WenkuToast;

import api.docs.MarkDocRequest;

import app.image.ImageLoader2;

import app.account.ServiceRegistry;

import datalib.widget.FileMarkTipPopup;

import java.util.List;

import stats2.ProtocolManager;

import app.httpclient.HttpClientManager2;

import app.download.StatusCallback;

import app.util5.ActivityStackManager;
import app.util5.PrefsStore;

public class DocViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * List type of the row. Types 7 and 8 use the layout with tag views. The type also picks the
     * statistics events, the source text and the page type in reportMarkStat.
     */
    public int viewType;
    /**
     * Entity last bound by setData. markDoc, onClick, bindTags and bindFlag read it, and markDoc
     * writes the confirmed mark state back into it.
     */
    public DocItemEntity docItem;
    /**
     * Set by setData. onItemClick and FlagClickListener call it without a null check, so a row
     * must be bound with a listener before it can be tapped.
     */
    public IFolderDetailItemEditorListener editorListener;

    public WKTextView titleView;
    public WKTextView timeView;
    public WKTextView sourceView;
    public WKImageFilterView thumbView;
    public WKCheckBox checkBox;
    public WKImageView typeIconView;
    public WKImageView folderIconView;
    /**
     * The three tag slots and the industry-report badge are looked up only for view types 7 and 8;
     * for other types they stay null.
     */
    public WKTextView tagOneView;
    public WKTextView tagTwoView;
    public WKTextView tagThreeView;
    public WKTextView industryReportTagView;
    /**
     * 封面，可能是一页ppt
     */
    public ConstraintLayout coverLayout;
    /**
     * Two-page cover shown instead of thumbView when a PPT has at least two page images.
     */
    public LinearLayout coverPptLayout;
    public WKImageView coverPptTopView;
    public WKImageView coverPptBottomView;
    /**
     * 文档标记按钮，点击标记/取消标记
     */
    public WKImageView docFlagView;

    /**
     * Looks up every view once. findViewById returns null when the layout lacks an id, which is
     * why folderIconView is null-checked in bindCover.
     */
    public DocViewHolder(@NonNull View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
        this.titleView = (WKTextView) itemView.findViewById(com.baidu.datalib.R.id.tv_title);
        this.timeView = (WKTextView) itemView.findViewById(com.baidu.datalib.R.id.tv_time);
        this.sourceView = (WKTextView) itemView.findViewById(com.baidu.datalib.R.id.tv_source);
        this.thumbView = (WKImageFilterView) itemView.findViewById(com.baidu.datalib.R.id.img_thumb);
        this.checkBox = (WKCheckBox) itemView.findViewById(com.baidu.datalib.R.id.cb_edit);
        this.typeIconView = (WKImageView) itemView.findViewById(com.baidu.datalib.R.id.type_icon);
        this.folderIconView = (WKImageView) itemView.findViewById(com.baidu.datalib.R.id.ic_folder);
        this.coverLayout = (ConstraintLayout) itemView.findViewById(com.baidu.datalib.R.id.cover_layout);
        this.coverPptLayout = (LinearLayout) itemView.findViewById(com.baidu.datalib.R.id.cover_ppt_layout);
        this.coverPptTopView = (WKImageView) itemView.findViewById(com.baidu.datalib.R.id.cover_ppt_top);
        this.coverPptBottomView = (WKImageView) itemView.findViewById(com.baidu.datalib.R.id.cover_ppt_bottom);
        this.docFlagView = (WKImageView) itemView.findViewById(com.baidu.datalib.R.id.file_doc_flag);

        //处理标签的初始化
        if (7 == this.viewType || 8 == this.viewType) {
            // The holder itself handles tag clicks in onClick, which maps each view id to a tag
            // index.
            this.tagOneView = (WKTextView) itemView.findViewById(com.baidu.datalib.R.id.edit_tag_one);
            this.tagTwoView = (WKTextView) itemView.findViewById(com.baidu.datalib.R.id.edit_tag_two);
            this.tagThreeView = (WKTextView) itemView.findViewById(com.baidu.datalib.R.id.edit_tag_three);
            this.industryReportTagView = (WKTextView) itemView.findViewById(com.baidu.datalib.R.id.tv_industry_report_tag);

            this.tagOneView.setOnClickListener(this);
            this.tagTwoView.setOnClickListener(this);
            this.tagThreeView.setOnClickListener(this);
        }
    }

    /**
     * Shows the time formatted by TimeUtils. An empty time clears the text, so a recycled row does
     * not keep the previous item's time.
     */
    private void setTime(String time) {
        if (!TextUtils.isEmpty(time)) {
            timeView.setText(TimeUtils.formatDotDateTime(time));
        } else {
            timeView.setText("");
        }
    }

    /**
     * Clears the source text first so recycled rows start blank, then fills it only for type 1 and
     * type 6 rows.
     */
    public final void bindSource(int type, DocItemEntity entity) {
        this.sourceView.setText("");
        if (type == 1) {
            try {
                // entity.time is read as seconds. A non-numeric value throws, is caught and leaves
                // the label empty.
                long time = Long.parseLong(entity.time);
                // The cutoff is five minutes ago, in seconds. With the clock at 1,000,000,000 ms
                // it is (1,000,000,000 - 300,000) / 1000 = 999,700, so a time of 999,800 shows the
                // just-downloaded label.
                long nowTime = (System.currentTimeMillis() - (60000 * 5)) / 1000;
                if (time >= nowTime) {
                    this.sourceView.setText("刚刚下载");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type == 6) {
            // Type 6 rows prefer the status text and fall back to the source text. If both are
            // empty, the label stays blank.
            if (!TextUtils.isEmpty(entity.statusStr)) {
                this.sourceView.setText(entity.statusStr);
            } else if (!TextUtils.isEmpty(entity.sourceStr)) {
                this.sourceView.setText(entity.sourceStr);
            }
        }
    }

    /**
     * Sends the mark or unmark request for the bound item. When marking, the flag view may already
     * show the animation from FlagClickListener, so every non-success path calls updateMarkState
     * with the opposite value to restore the previous look.
     */
    public final void markDoc(final boolean isMark) {
        if (this.docItem == null) {
            return;
        }
        // The statistic is sent before the request, so it counts attempts, not confirmed changes.
        reportMarkStat(isMark);

        MarkDocRequest docRequest = new MarkDocRequest(this.docItem.docId, isMark);
        HttpClientManager2.getInstance()
                .getWithParams(docRequest.getUrl(), docRequest.getParams(), new StatusCallback() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        try {
                            BasicErrorModel basicErrorModel = JSON.parseObject(response, BasicErrorModel.class);
                            // Only status code 0 updates the entity. After a failed request, a
                            // rebind still shows the old state.
                            if (basicErrorModel.mStatus.mCode == 0) {
                                docItem.mIsMarked = isMark;
                                updateMarkState(isMark, basicErrorModel.mStatus.mMsg);
                            } else {
                                updateMarkState(!isMark, basicErrorModel.mStatus.mMsg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A response that cannot be parsed, or that has no status object, ends
                            // here with a fixed parse-error message and a reverted flag.
                            updateMarkState(!isMark, "解析错误");
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error) {
                        super.onFailure(statusCode, error);
                        // Network or HTTP failures show the client's error text as a toast and
                        // revert the flag.
                        updateMarkState(!isMark, error);
                    }
                });
    }

    /**
     * Handles a tap on the row body. The tap is dropped on a quick double tap, or when
     * FileTypeUtils.showUnsupportedToast reports the entity as not viewable.
     */
    public final void onItemClick(final DocItemEntity entity, int type, View clickView) {
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }
        if (FileTypeUtils.showUnsupportedToast(entity.isNotView)) {
            return;
        }

        WKConfig.getInstance().yTag = null;

        // In editing mode a tap selects the row instead of opening it, the same as tapping the
        // checkbox.
        if (this.editorListener.isEditing()) {
            toggleChecked(entity);
        } else {
            if (type == 7 || type == 8) {
                // 近期编辑、最近打开列表
                openEditPage(type, entity);
            } else {
                // Type 6 rows may be shared folders, so they go through openShareFolder, which
                // falls back to openDocument for ordinary items.
                if (6 == type) {
                    openShareFolder(type, entity);
                } else {
                    openDocument(type, entity);
                }
            }
        }

        // The click statistic is sent for both editing and opening taps, but not after the early
        // returns above.
        reportClickStat(type);
    }

    /**
     * Skips the dismiss when the hosting activity is finishing or destroyed; a context that is not
     * an activity is dismissed directly. Exceptions are swallowed because this runs from a delayed
     * post after the tip was shown.
     */
    public final void dismissTip(FileMarkTipPopup tipPopup) {
        try {
            if (itemView.getContext() instanceof Activity) {
                Activity activity = (Activity) itemView.getContext();
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    if (null != tipPopup && tipPopup.isShowing()) {
                        tipPopup.dismiss();
                    }
                }
            } else {
                if (null != tipPopup && tipPopup.isShowing()) {
                    tipPopup.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a document from a normal folder list. The activity classes named by the host provider
     * are finished before any branch runs, so those screens close even for mind maps and picture
     * books.
     */
    public final void openDocument(int type, DocItemEntity entity) {
        if (entity == null) {
            return;
        }

        ActivityStackManager.getInstance().finishActivitiesOfClasses(ProtocolManager.getInstance().getHostProvider().getActivityClasses());

        // Either field may carry the file type, so both are tested. Mind maps go through the
        // router with from=datalib_folder.
        if (FileTypeUtils.isMindMap(entity.type) || FileTypeUtils.isMindMap(entity.docType)) {
            String mindMapUrl = "bdchengpian://chengpian/operation?type=201&docId=" + entity.docId + "&docType="
                    + entity.docType + "&" + "from=" + "datalib_folder";
            ServiceRegistry.getInstance().getShelfManager().dispatchRouter((Activity) itemView.getContext(), mindMapUrl);
            return;
        }

        if (String.valueOf(23).equals(entity.type)
                || String.valueOf(23).equals(entity.docType)) {
            //绘本
            PicBookPreviewActivity.start(itemView.getContext(), entity.docId, entity.title, "filetab");
        } else {

            // For other documents only the clicked id is recorded. bindFlag compares it with each
            // row's docId to decide which row may show the mark tip when the list is bound again.
            WenkuBook data = new WenkuBook();
            data.mWkId = entity.docId;
            WkDataLibFolderDetailActivity.mItemClickId = data.mWkId;
        }
    }

    /**
     * Shared folders open through their jump URL, after the click id and folder info are saved.
     * The statistic is sent even when jumpUrl is empty, with type 1 for logged-in users and 0
     * otherwise.
     */
    public final void openShareFolder(int type, DocItemEntity entity) {
        if ("shareFolder".equals(entity.contentType)) {
            if (!TextUtils.isEmpty(entity.jumpUrl)) {
                WkDataLibListFragment.mItemClickId = entity.docId;
                ServiceRegistry.getInstance().getActionHandler().saveShareFolderInfo(entity.docId, entity.title, entity.contentType, entity.jumpUrl);
                ServiceRegistry.getInstance().getShelfManager().dispatchRouter((Activity) itemView.getContext(), entity.jumpUrl);
            }
            BdStatisticsService.getInstance().sendEvent("7024", "act_id", "7024",
                    "type", ProtocolManager.getInstance().getLoginProvider().isLogin()? "1" : "0");
        } else {
            openDocument(type, entity);
        }
    }

    /**
     * Opens items from the recent-edit and recently-opened lists. The checks run in order: PPT
     * preview, mind map router, picture book preview (type 23), and the editor route for
     * everything else. A PPT match wins over the later tests.
     */
    public final void openEditPage(int type, DocItemEntity entity) {
        if (FileTypeUtils.isPpt(entity.type) || FileTypeUtils.isPpt(entity.docType)) {
            PPTPreviewActivity.start(itemView.getContext(), entity.docId, entity.title);
        } else if (FileTypeUtils.isMindMap(entity.type) || FileTypeUtils.isMindMap(entity.docType)) {
            String mindMapUrl = "bdchengpian://chengpian/operation?type=201&docId=" + entity.docId + "&docType="
                    + entity.docType + "&docTitle=" + entity.title + "&from=" + "data_lib_edit_list_content";
            ProtocolManager.getInstance().getHostProvider().openRouter((Activity) itemView.getContext(), mindMapUrl);
        } else if (String.valueOf(23).equals(entity.type)
                || String.valueOf(23).equals(entity.docType)) {
            //绘本
            PicBookPreviewActivity.start(itemView.getContext(), entity.docId, entity.title, "filetab");
        } else {
            //跳转编辑页，isFocus=0 不调起软键盘
            String selectedClickRouter = "bdchengpian://chengpian/operation?type=194&isFocus=0&doc_id=" + entity.docId
                    + "&docType=" + entity.docType + "&title=" + entity.title + "&isFileTab=1&from=" +
                    "data_lib_edit_list_content" + "&aiIndustryReports=" + (entity.aiResearchReport ? "1" : "0");

            // The editor route passes isFocus=0 and isFileTab=1, and sends aiResearchReport as 1
            // or 0 in aiIndustryReports.
            LogUtils2.log("-----------4-----跳转编辑页是否调起软键盘：isFocus=0 -- router：" + selectedClickRouter);

            ProtocolManager.getInstance().getHostProvider().openRouter((Activity) itemView.getContext(), selectedClickRouter);
        }
    }

    /**
     * Handles taps on the three tag views registered in the constructor. The view id selects index
     * 0, 1 or 2 of mTags, and a non-empty tag opens the recent list filtered by that tag.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (docItem == null) {
            return;
        }
        List<String> tags = docItem.mTags;
        // Rows with a null or empty tag list ignore tag taps entirely.
        if (tags == null || tags.size() <= 0) {
            return;
        }
        String someTag = null;
        if (id == com.baidu.datalib.R.id.edit_tag_one) {
            someTag = docItem.mTags.get(0);
        } else if (id == com.baidu.datalib.R.id.edit_tag_two) {
            someTag = docItem.mTags.get(1);
        } else if (id == com.baidu.datalib.R.id.edit_tag_three) {
            someTag = docItem.mTags.get(2);
        }

        // 跳转带有某个标签的最近编辑/打开文件列表
        if (!TextUtils.isEmpty(someTag) && !(itemView == null || itemView.getContext() == null)) {
            // The tag statistic is sent only when a tag was found and a context is available.
            BdStatisticsService.getInstance().sendEvent("7951", "act_id", "7951");

            WkDataLibFolderDetailActivity.startRecentEditSomeTagDetailActivity(itemView.getContext(), someTag);
        }
    }

    /**
     * Sends one click event for each list type from 0 to 3. Any other type, including 6, 7 and 8,
     * sends nothing.
     */
    public final void reportClickStat(int type) {
        if (type == 0) {
            BdStatisticsService.getInstance().sendEvent("7026", "act_id", "7026");
        } else if (type == 1) {
            BdStatisticsService.getInstance().sendEvent("7028", "act_id", "7028");
        } else if (type == 2) {
            BdStatisticsService.getInstance().sendEvent("7122", "act_id", "7122");
        } else if (type == 3) {
            BdStatisticsService.getInstance().sendEvent("7183", "act_id", "7183");
        }
    }

    /**
     * Same type mapping as reportClickStat, but for showing a row. setData calls it on every bind,
     * so rebinding a row while scrolling sends it again.
     */
    public final void reportOpenStat(int type) {
        if (type == 0) {
            BdStatisticsService.getInstance().sendEvent("7025", "act_id", "7025");
        } else if (type == 1) {
            BdStatisticsService.getInstance().sendEvent("7027", "act_id", "7027");
        } else if (type == 2) {
            BdStatisticsService.getInstance().sendEvent("7121", "act_id", "7121");
        } else if (type == 3) {
            BdStatisticsService.getInstance().sendEvent("7182", "act_id", "7182");
        }
    }

    /**
     * Maps the list type to a page-type string through the detail activity and sends it with the
     * checkbox event.
     */
    public final void reportPageTypeStat(int type) {
        String pageTypeStr = WkDataLibFolderDetailActivity.getPageTypeStr(type);
        BdStatisticsService.getInstance().sendEvent("7022", "act_id", "7022", "type", pageTypeStr);
    }

    public final void reportTipShown() {
        BdStatisticsService.getInstance().sendEvent("7501",
                "act_id", "7501");
    }

    /**
     * Sends separate events for mark and unmark, tagged with the page type derived from viewType.
     */
    public final void reportMarkStat(boolean mark) {
        String pageTypeStr = WkDataLibFolderDetailActivity.getPageTypeStr(viewType);
        if (mark) {
            BdStatisticsService.getInstance().sendEvent("7499",
                    "act_id", "7499", "type", pageTypeStr);
        } else {
            BdStatisticsService.getInstance().sendEvent("7500",
                    "act_id", "7500", "type", pageTypeStr);
        }
    }

    /**
     * Picks the cover style. Shared folders hide the cover and show the folder icon. PPT files
     * with two or more page images show the first two pages stacked. Everything else shows a
     * single thumbnail.
     */
    public final void bindCover(DocItemEntity entity) {
        if ("shareFolder".equals(entity.contentType)) {
            coverLayout.setVisibility(View.GONE);
            if (folderIconView != null) {
                folderIconView.setVisibility(View.VISIBLE);
            }
        } else {
            coverLayout.setVisibility(View.VISIBLE);
            if (folderIconView != null) {
                folderIconView.setVisibility(View.GONE);
            }
            if (FileTypeUtils.isPpt(entity.type) || FileTypeUtils.isPpt(entity.docType)) {
                if (entity.pageUrls != null && entity.pageUrls.size() > 1) {
                    // Visibility of thumbView and coverPptLayout is set in every branch, because a
                    // recycled holder may last have shown the other style.
                    thumbView.setVisibility(View.GONE);
                    coverPptLayout.setVisibility(View.VISIBLE);
                    // The first page is center-cropped with only its top corners rounded by 8dp,
                    // and the second with only its bottom corners, so the pair reads as one
                    // rounded card.
                    Glide.with(itemView.getContext())
                            .load(entity.pageUrls.get(0))
                            .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                                    new GlideRoundedCornersTransformation(itemView.getContext(),
                                            DeviceUtils2.dpToPxGlobal(8.0F), 0,
                                            GlideRoundedCornersTransformation.CornerType.TOP))
                            .into(coverPptTopView);
                    Glide.with(itemView.getContext())
                            .load(entity.pageUrls.get(1))
                            .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                                    new GlideRoundedCornersTransformation(itemView.getContext(),
                                            DeviceUtils2.dpToPxGlobal(8.0F), 0,
                                            GlideRoundedCornersTransformation.CornerType.BOTTOM))
                            .into(coverPptBottomView);
                } else {
                    // A PPT with fewer than two page URLs falls back to the single rounded
                    // thumbnail.
                    thumbView.setVisibility(View.VISIBLE);
                    coverPptLayout.setVisibility(View.GONE);
                    ImageLoader2.getInstance().loadRoundedWithTransform(thumbView.getContext(), entity.thumbUrl,
                            ContextCompat.getDrawable(thumbView.getContext(), R.drawable.course_default_bg),
                            thumbView, 8);
                }
            } else {
                thumbView.setVisibility(View.VISIBLE);
                coverPptLayout.setVisibility(View.GONE);
                // Here type wins and docType is used only when type is empty, unlike the
                // either-field checks used for PPT and mind maps.
                String type = entity.type;
                if (TextUtils.isEmpty(type)) {
                    type = entity.docType;
                }
                //绘本，使用CENTER_INSIDE
                if (String.valueOf(23).equals(type)) {
                    thumbView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                } else {
                    // The scale type is set in both cases because a recycled view may still carry
                    // CENTER_INSIDE from a picture book.
                    thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                ImageLoader2.getInstance().loadUrlWithPlaceholder(thumbView.getContext(),
                        entity.thumbUrl, R.drawable.course_default_bg, thumbView);
            }
        }
    }

    /**
     * Shows msg as a short toast when it is non-empty, then sets both the icon and the selected
     * state. FlagClickListener reads the selected state to choose between marking and unmarking.
     */
    public final void updateMarkState(boolean marked, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), msg);
        }

        if (marked) {
            docFlagView.setImageResource(R.drawable.ic_doc_flag_selected);
            docFlagView.setSelected(true);
        } else {
            docFlagView.setSelected(false);
            docFlagView.setImageResource(R.drawable.ic_doc_flag_normal);
        }
    }

    /**
     * Fills up to three tag slots for view types 7 and 8, sending one statistic per shown tag;
     * tags past the third are ignored. For example, with two tags slots one and two show and slot
     * three is hidden; with none, all three are hidden.
     */
    public final void bindTags() {
        // 处理标签
        if (this.docItem != null &&
                (7 == this.viewType
                        || 8 == this.viewType)) {
            List<String> tags = docItem.mTags;
            if (tags != null && tags.size() > 0) {
                for (int i = 0; i < docItem.mTags.size(); i++) {
                    if (i == 0 && tagOneView != null) {
                        BdStatisticsService.getInstance().sendEvent("7950", "act_id", "7950");

                        String tag = docItem.mTags.get(0);

                        tagOneView.setVisibility(View.VISIBLE);
                        tagOneView.setText(tag);
                    } else if (i == 1 && tagTwoView != null) {
                        BdStatisticsService.getInstance().sendEvent("7950", "act_id", "7950");

                        String tag = docItem.mTags.get(1);

                        tagTwoView.setVisibility(View.VISIBLE);
                        tagTwoView.setText(tag);
                    } else if (i == 2 && tagThreeView != null) {
                        BdStatisticsService.getInstance().sendEvent("7950", "act_id", "7950");

                        String tag = docItem.mTags.get(2);

                        tagThreeView.setVisibility(View.VISIBLE);
                        tagThreeView.setText(tag);
                    }
                }

                // Slots left over from a recycled row are hidden after the loop, because the loop
                // only ever shows views.
                if (docItem.mTags.size() == 1) {
                    tagTwoView.setVisibility(View.GONE);
                    tagThreeView.setVisibility(View.GONE);
                } else if (docItem.mTags.size() == 2) {
                    tagThreeView.setVisibility(View.GONE);
                }
            } else {
                tagOneView.setVisibility(View.GONE);
                tagTwoView.setVisibility(View.GONE);
                tagThreeView.setVisibility(View.GONE);
            }

            // Runs whether or not there are tags, because the badge and the first slot's margin
            // depend only on aiResearchReport.
            layoutIndustryReportTag();
        }
    }

    /**
     * Local collection rows hide the flag and get no click listener. Other rows show the given
     * state, get a new FlagClickListener, and may show the tip.
     */
    public final void bindFlag(boolean marked) {
        if (this.docItem.mIsLocalCollectionData) {
            docFlagView.setVisibility(View.GONE);
        } else {
            docFlagView.setVisibility(View.VISIBLE);

            int id = marked ?
                    R.drawable.ic_doc_flag_selected : R.drawable.ic_doc_flag_normal;
            docFlagView.setImageResource(id);
            docFlagView.setSelected(marked);
            docFlagView.setOnClickListener(new FlagClickListener(this));

            // 显示提示气泡
            FileMarkTipPopup tipPopup = new FileMarkTipPopup(itemView.getContext());
            // The tip guide appears at most once while this preference is kept: the flag is saved
            // as soon as the tip is shown.
            boolean showTip = PrefsStore.getInstance().getBoolean(
                    "key_file_mark_tip_guide_show", false);
            // Only the row whose docId matches the id recorded by openDocument qualifies. The id
            // is cleared at once, so later binds do not show the tip again.
            if (!TextUtils.isEmpty(WkDataLibFolderDetailActivity.mItemClickId)
                    && WkDataLibFolderDetailActivity.mItemClickId == docItem.docId) {

                WkDataLibFolderDetailActivity.mItemClickId = "";

                if (!showTip) {
                    reportTipShown();
                    PrefsStore.getInstance().saveBoolean("key_file_mark_tip_guide_show", true);
                    // The offsets move the popup 147dp left and 17dp up from its default drop-down
                    // position under the flag.
                    tipPopup.showAsDropDown(
                            docFlagView,
                            -DeviceUtils2.dpToPxGlobal(147.0F),
                            -DeviceUtils2.dpToPxGlobal(17.0F));
                    // The tip closes itself after 3000 ms through dismissTip, which first checks
                    // that the activity is still alive.
                    docFlagView.postDelayed(() -> dismissTip(tipPopup), 3000L);
                }
            }
        }
    }

    /**
     * For AI research reports, shows the industry-report badge and places the first tag 7dp to its
     * right; otherwise it hides the badge and drops the left margin. Both cases keep an 8dp top
     * and 5dp bottom margin, and any exception leaves the views unchanged.
     */
    public final void layoutIndustryReportTag() {
        try {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tagOneView.getLayoutParams();
            if (this.docItem.aiResearchReport) {
                industryReportTagView.setVisibility(View.VISIBLE);
                layoutParams.setMargins(DeviceUtils2.dpToPxGlobal(7.0F), DeviceUtils2.dpToPxGlobal(8.0F), 0, DeviceUtils2.dpToPxGlobal(5.0F));
            } else {
                industryReportTagView.setVisibility(View.GONE);
                layoutParams.setMargins(0, DeviceUtils2.dpToPxGlobal(8.0F), 0, DeviceUtils2.dpToPxGlobal(5.0F));
            }
            tagOneView.setLayoutParams(layoutParams);

            // With the badge shown but no first tag, the first tag becomes INVISIBLE instead of
            // GONE, so it still takes layout space.
            if (tagOneView.getVisibility() == View.GONE && this.docItem.aiResearchReport) {
                tagOneView.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Flips the entity's selection, but while offline it shows a toast and changes nothing.
     * Otherwise the checkbox mirrors the new value and the editor listener is notified of the
     * selection change.
     */
    public final void toggleChecked(DocItemEntity entity) {
        if (!NetworkUtils.isNetworkAvailable()) {
            WenkuToast.showLong(ProtocolManager.getInstance().getHostProvider().getAppContext(), "当前无网络，请联网后尝试");
            return;
        }
        if (entity != null) {
            entity.isChecked = !entity.isChecked;

            checkBox.setChecked(entity.isChecked);

            if (editorListener != null) {
                editorListener.notifySelectedDocEntitiesChange();
            }
        }
    }

    /**
     * 设置数据
     */
    public void setData(int type, final DocItemEntity entity, boolean isEditing, IFolderDetailItemEditorListener listener) {
        // These fields must be set before the binds below, because bindFlag and bindTags read
        // docItem and viewType and the click handlers read editorListener.
        this.viewType = type;
        this.docItem = entity;
        this.editorListener = listener;

        // 标题
        titleView.setText(entity.title);

        // 封面图
        bindCover(entity);

        // 时间
        setTime(entity.time);

        // 来源
        bindSource(type, entity);

        // 文档类型图标
        if (!TextUtils.isEmpty(entity.docType)) {
            // The type icon comes from docType only; rows without a docType hide it.
            typeIconView.setVisibility(View.VISIBLE);
            typeIconView.setImageResource(FileTypeUtils.getDatalibTypeIconRes(entity.docType));
        } else {
            typeIconView.setVisibility(View.GONE);
        }

        // 勾选状态
        checkBox.setChecked(entity.isChecked);

        // A new listener on each bind captures this entity and type, so a recycled row never
        // toggles its previous item.
        checkBox.setOnClickListener(new CheckBoxClickListener(this, entity, type));

        // 标记按钮
        bindFlag(entity.mIsMarked);

        // The row click lambda captures the same entity and type as the checkbox listener.
        itemView.setOnClickListener(v -> onItemClick(entity, type, v));

        reportOpenStat(type);

        bindTags();
    }
}
