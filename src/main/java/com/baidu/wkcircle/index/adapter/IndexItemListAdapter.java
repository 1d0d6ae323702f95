/*
 * Binds a mixed index feed to a RecyclerView, using each entry's itemType to choose one of six
 * holder layouts: section titles, ranked documents, document folders with a flipping list of their
 * documents, one-image and three-image recommendations, and a refresh row. The entity list is
 * shared state. refreshEntities replaces it and appendEntities adds to it; both then call
 * notifyDataSetChanged. removeRefreshItem deletes the type-5 row from it after a document click.
 * onBindViewHolder fills each holder and installs click listeners that lead to openRankDoc,
 * openRecommendDoc, openFolderDoc or the page router. These set doc-service parameters before
 * opening a document and send statistics unless isStatsDisabled is set. The backgrounds of
 * document and recommend rows depend on their neighbours, so a row's look changes when a type-5
 * row is next to it.
 */
package com.baidu.wkcircle.index.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.imageloadservicecomponent.GlideRoundedCornersTransformation;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.DocShopRecommendEntity;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtils;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.index.bean.IndexHomeEntity;
import com.baidu.wkcircle.index.bean.IndexTabEntity;
import com.baidu.wkcircle.index.bean.IndexTabMergeEntity;
import com.baidu.wkcircle.index.manager.IndexDataUploadManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import component.toolkit.utils.toast.WenkuToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import account.AccountManager;

import imageloader.ImageLoader;

import services.ServiceLocator;

/**
 * Each entity's itemType serves as its RecyclerView view type and also selects its holder class
 * and its bind branch; itemType 5 marks the refresh row, whose position also decides the rounded
 * backgrounds of the rows around it.
 */
public class IndexItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static String[] tabLabels = new String[]{
            "本周下载TOP",
            "近期下载量飙升",
            "热度TOP",
            "宝藏文档"
    };

    /**
     * 数据列表
     */
    public List<IndexTabMergeEntity> entities;

    /**
     * 上下文
     */
    public Context context;

    /**
     * 是否是首页
     */
    public boolean isHomeTab;

    /**
     * 是否上传时长和文档id
     */
    public boolean isUploadEnabled;

    /**
     * 是否来自push
     */
    public boolean isFromPush;

    /**
     * tab信息
     */
    public IndexHomeEntity.DataBean.TabCidListBean tabCid;

    /**
     * 点击事件
     */
    public View.OnClickListener itemClickListener;

    /**
     * 最近一次点击的合集跳转地址
     */
    public String jumpUrl;

    /**
     * 是否已经移除了换一换item
     */
    public boolean isFooterRemoved;

    /**
     * 是否禁用统计事件
     */
    public boolean isStatsDisabled;

    /**
     * The list is kept by reference, so appendEntities and removeRefreshItem change the caller's
     * own list; isHomeTab and isUploadEnabled stay false until refreshEntities sets them.
     */
    public IndexItemListAdapter( Context context, List<IndexTabMergeEntity> entities, IndexHomeEntity.DataBean.TabCidListBean tabCid, View.OnClickListener itemClickListener) {
        this.context = context;
        this.entities = entities;
        this.tabCid = tabCid;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Resetting isFooterRemoved lets a refresh row in the new list be removed again by a later
     * document click; notifyDataSetChanged then rebinds every visible row against the new list and
     * flags.
     */
    public void refreshEntities(List<IndexTabMergeEntity> entities, boolean isHomeTab, boolean isUploadEnabled) {
        this.entities = entities;
        this.isHomeTab = isHomeTab;
        this.isUploadEnabled = isUploadEnabled;
        this.isFooterRemoved = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The value is passed unchanged to onCreateViewHolder, so each itemType must match one of
        // the branches there or it falls through to the refresh layout.
        return entities.get(position).itemType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Declared final so the click listeners created below can capture this exact entity.
        final IndexTabMergeEntity entity = entities.get(position);
        // The statistics source is "home" on the home tab and "home_others" elsewhere; isFromPush
        // overrides both with "push", for example a push-opened home tab reports "push".
        String fromType = isHomeTab ? "home" : "home_others";
        if (isFromPush) {
            fromType = "push";
        }
        boolean visible = false;
        // Rows at positions 0 through 20 are reported as visible and later rows as not, so
        // position 20 gives true and position 21 gives false.
        if (position <= 20) {
            visible = true;
        }
        // A show event is sent for every bound row, titles and folders included; rows without a
        // docItem report an empty doc id and empty ext, and rebinding a row sends the event again.
        statistics.DocStatistics.onDocShow(visible ,position, entity.docItem != null ? entity.docItem.docId : "", fromType, entity.docItem != null ? entity.docItem.ext : "");
        // The holder's runtime class decides the branch, which follows the itemType mapping made
        // in onCreateViewHolder.
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).getTitleView().setText(entity.title);
            // Both cases set the visibility, because a recycled title holder may still show the
            // subtitle of an earlier row.
            if (!TextUtils.isEmpty(entity.subtitle)) {
                ((TitleViewHolder) holder).getSubTitle().setText(entity.subtitle);
                ((TitleViewHolder) holder).getSubTitle().setVisibility(View.VISIBLE);
            } else {
                ((TitleViewHolder) holder).getSubTitle().setVisibility(View.GONE);
            }

            // The cast requires the inner title layout to sit inside a ConstraintLayout; with any
            // other parent its layout params would not be ConstraintLayout.LayoutParams and the
            // cast would throw.
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((TitleViewHolder) holder).getConsTitleInner().getLayoutParams();
            // Only the first row of the list gets no top gap; titles further down are pushed 9dp
            // below the row above them.
            if (position == 0) {
                layoutParams.topMargin = DensityUtils2.dp2px(0.0f);
            } else {
                layoutParams.topMargin = DensityUtils2.dp2px(9.0f);
            }

            ((TitleViewHolder) holder).getConsTitleInner().setLayoutParams(layoutParams);
        } else if (holder instanceof DocViewHolder) {
            ((DocViewHolder) holder).getDocName().setText(entity.docItem.docTitle != null ? entity.docItem.docTitle : "");

            // The description is hidden when it is empty and always for PPT document types,
            // whatever their text; otherwise it is shown with contentDesc.
            if(TextUtils.isEmpty(entity.docItem.contentDesc) || FileIconUtils.isPptType(entity.docItem.docType)){
                ((DocViewHolder) holder).getDocDes().setVisibility(View.GONE);
            }else{
                ((DocViewHolder) holder).getDocDes().setVisibility(View.VISIBLE);
                ((DocViewHolder) holder).getDocDes().setText(entity.docItem.contentDesc);
            }

            // This has to run before bindTag, because it sets the tag's left margin from whether
            // the page-view text is shown.
            bindPvCount(((DocViewHolder) holder).getPageView(), entity.docItem.pvCount, ((DocViewHolder) holder).getDocTag());
            bindTag(((DocViewHolder) holder).getDocTag(), entity.docItem.flag);
            ((DocViewHolder) holder).getDocTypeIcon().setImageResource(FileIconUtils.getFileIcon(entity.docItem.docType));
            // Chooses among the single image, the two-part PPT strip, or no image, based on the
            // picture count and the document type.
            bindDocImages(entity.docItem, (DocViewHolder) holder);
            // Only itemType 1 shows a rank badge; itemType 6 rows share this holder but hide both
            // the icon and the numeric badge.
            if (entity.itemType == 1) {
                // Ranks 1 to 3 use their own icon images; any other rank, for example 4, is
                // written as the text "4" in the other badge and the icon is hidden.
                if (entity.rank == 1) {
                    ((DocViewHolder) holder).getTopTagIcon().setImageResource(R.mipmap.ic_index_top1);
                    ((DocViewHolder) holder).getTopTagIcon().setVisibility(View.VISIBLE);
                    ((DocViewHolder) holder).getTopTagOther().setVisibility(View.GONE);
                } else if (entity.rank == 2) {
                    ((DocViewHolder) holder).getTopTagIcon().setImageResource(R.mipmap.ic_index_top2);
                    ((DocViewHolder) holder).getTopTagIcon().setVisibility(View.VISIBLE);
                    ((DocViewHolder) holder).getTopTagOther().setVisibility(View.GONE);
                } else if (entity.rank == 3) {
                    ((DocViewHolder) holder).getTopTagIcon().setImageResource(R.mipmap.ic_index_top3);
                    ((DocViewHolder) holder).getTopTagIcon().setVisibility(View.VISIBLE);
                    ((DocViewHolder) holder).getTopTagOther().setVisibility(View.GONE);
                } else {
                    ((DocViewHolder) holder).getTopTagText().setText(String.valueOf(entity.rank));
                    ((DocViewHolder) holder).getTopTagIcon().setVisibility(View.GONE);
                    ((DocViewHolder) holder).getTopTagOther().setVisibility(View.VISIBLE);
                }
            } else {
                ((DocViewHolder) holder).getTopTagIcon().setVisibility(View.GONE);
                ((DocViewHolder) holder).getTopTagOther().setVisibility(View.GONE);
            }
            // Backgrounds follow the neighbours: position 0 and a row right after a type-5 row get
            // rounded top corners, a row right before a type-5 row gets rounded bottom corners,
            // and all others are plain white. For the types [1, 1, 5, 1], position 0 gets top, 1
            // gets bottom and 3 gets top.
            if (position == 0) {
                ((DocViewHolder) holder).getConsRoot().setBackgroundResource(R.drawable.rect_shape_10_ffffff_top);
            } else if (position >= 1 && position - 1 < entities.size() && entities.get(position - 1) != null && entities.get(position - 1).itemType == 5) { // 换一批
                ((DocViewHolder) holder).getConsRoot().setBackgroundResource(R.drawable.rect_shape_10_ffffff_top);
            } else if (position + 1 < entities.size() && entities.get(position + 1) != null && entities.get(position + 1).itemType == 5) { // 换一批
                ((DocViewHolder) holder).getConsRoot().setBackgroundResource(R.drawable.rect_shape_10_ffffff_bottom);
            } else {
                ((DocViewHolder) holder).getConsRoot().setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }
            // The listener is replaced on every bind, so a recycled holder never keeps the
            // previous row's entity; the position passed is the one from this bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openRankDoc(entity, position, v);
                }
            });
        } else if (holder instanceof FolderViewHolder) {
            ((FolderViewHolder) holder).getFolderName().setText(entity.folderItem.title);
            ((FolderViewHolder) holder).getDesc().setText(String.format("%s次浏览  %s人收藏", entity.folderItem.pvCount, entity.folderItem.collectCount));
            ((FolderViewHolder) holder).getDocNum().setText(String.format("%s篇", entity.folderItem.docCount));
            // Folder rows only use the top-three icons; from rank 4 on there is no badge at all,
            // unlike document rows, which show the number.
            if (entity.rank == 1) {
                ((FolderViewHolder) holder).getTagIcon().setImageResource(R.mipmap.ic_index_top1);
                ((FolderViewHolder) holder).getTagIcon().setVisibility(View.VISIBLE);
            } else if (entity.rank == 2) {
                ((FolderViewHolder) holder).getTagIcon().setImageResource(R.mipmap.ic_index_top2);
                ((FolderViewHolder) holder).getTagIcon().setVisibility(View.VISIBLE);
            } else if (entity.rank == 3) {
                ((FolderViewHolder) holder).getTagIcon().setImageResource(R.mipmap.ic_index_top3);
                ((FolderViewHolder) holder).getTagIcon().setVisibility(View.VISIBLE);
            } else {
                ((FolderViewHolder) holder).getTagIcon().setVisibility(View.GONE);
            }
            // The flipper is rebuilt only when this holder does not already show this same list
            // object.
            bindFolderDocs(((FolderViewHolder) holder), entity.folderItem.docList);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is saved before the login check, so getJumpUrl returns this folder's
                    // address even when the user is sent to the login page instead.
                    jumpUrl = entity.folderItem.jumpUrl;
                    // Both the folder event 7335 and the common home event 7320 are skipped when
                    // statistics are disabled; navigation below still goes ahead.
                    if (!isStatsDisabled) {
                        // 宝藏合集统计
                        BdStatisticsService.getInstance().onEvent("7335",
                                "act_id", "7335",
                                "type", WKConfig.getInstance().statisticsType,
                                "name", entity.folderItem.title,
                                "position", entity.rank,
                                "tab", tabCid == null ? "" : tabCid.name,
                                "isVip", WKConfig.getInstance().isVip() ? 1 : 0
                        );

                        // 首页公共统计
                        BdStatisticsService.getInstance().onEvent("7320",
                                "act_id", "7320",
                                "type", WKConfig.getInstance().statisticsType,
                                "title", "宝藏合集",
                                "isVip", WKConfig.getInstance().isVip() ? 1 : 0
                        );
                    }
                    // A user who is not logged in gets the login page, opened with request code 2,
                    // and the folder is not opened; both router calls need context to be an
                    // Activity, or the cast throws.
                    if (!AccountManager.getInstance().getLoginProvider().isLogin()) {
                        ServiceLocator.getInstance().getPageRouter().startLogin((Activity) context, 2);
                        return;
                    }
                    ServiceLocator.getInstance().getPageRouter().openUrl((Activity) context, entity.folderItem.jumpUrl);
                }
            });
        } else if (holder instanceof RecommendViewHolder) {
            ((RecommendViewHolder) holder).title.setText(entity.docItem.docTitle);
            // The description is hidden only when it is empty; unlike document rows, PPT types are
            // not hidden here.
            if(TextUtils.isEmpty(entity.docItem.contentDesc)){
                ((RecommendViewHolder) holder).getDesc().setVisibility(View.GONE);
            }else{
                ((RecommendViewHolder) holder).getDesc().setVisibility(View.VISIBLE);
                ((RecommendViewHolder) holder).getDesc().setText(entity.docItem.contentDesc);
            }
            bindTag(((RecommendViewHolder) holder).tag, entity.docItem.flag);
            // Page views are shown only when pvCount is not empty; this row does not adjust the
            // tag's margin the way bindPvCount does.
            bindOptionalText(((RecommendViewHolder) holder).pageView, entity.docItem.pvCount);
            ((RecommendViewHolder) holder).docIcon.setImageResource(FileIconUtils.getRecommendFileIcon(entity.docItem.docType));
            // Only the first picture URL is loaded; with none, the whole image container is hidden
            // instead of showing a placeholder.
            if (entity.docItem.pictureUrl != null && entity.docItem.pictureUrl.size() > 0) {
                ((RecommendViewHolder) holder).getConsImg().setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(context, entity.docItem.pictureUrl.get(0), R.drawable.course_default_bg, ((RecommendViewHolder) holder).getImage());
            } else {
                ((RecommendViewHolder) holder).getConsImg().setVisibility(View.GONE);
            }
            bindItemLayout(position, entity, (RecommendViewHolder) holder);
        } else if (holder instanceof RecommendPptViewHolder) {
            ((RecommendPptViewHolder) holder).title.setText(entity.docItem.docTitle);
            bindTag(((RecommendPptViewHolder) holder).tag, entity.docItem.flag);
            bindOptionalText(((RecommendPptViewHolder) holder).pageView, entity.docItem.pvCount);
            ((RecommendPptViewHolder) holder).docIcon.setImageResource(FileIconUtils.getRecommendFileIcon(entity.docItem.docType));

            // All three slots need at least three URLs; with fewer, even two, all three slots show
            // the placeholder and none are loaded.
            if (entity.docItem.pictureUrl != null && entity.docItem.pictureUrl.size() > 2) {
                ImageLoader.getInstance().displayImage(context, entity.docItem.pictureUrl.get(0), R.drawable.course_default_bg, ((RecommendPptViewHolder) holder).getImg1());
                ImageLoader.getInstance().displayImage(context, entity.docItem.pictureUrl.get(1), R.drawable.course_default_bg, ((RecommendPptViewHolder) holder).getImg2());
                ImageLoader.getInstance().displayImage(context, entity.docItem.pictureUrl.get(2), R.drawable.course_default_bg, ((RecommendPptViewHolder) holder).getImg3());
            } else {
                ((RecommendPptViewHolder) holder).getImg1().setImageResource(R.drawable.course_default_bg);
                ((RecommendPptViewHolder) holder).getImg2().setImageResource(R.drawable.course_default_bg);
                ((RecommendPptViewHolder) holder).getImg3().setImageResource(R.drawable.course_default_bg);
            }

            // Sets the click listener, padding and background shared by both recommend layouts.
            bindItemLayout(position, entity, (RecommendPptViewHolder) holder);

        } else if (holder instanceof RefreshViewHolder) {
            // A refresh row click always sends event 7462, whatever isStatsDisabled says, and then
            // dispatches event 188 with the "feed_center_tip" payload for other listeners to
            // handle.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BdStatisticsService.getInstance().onEvent("7462",
                            "act_id", "7462",
                            "type", WKConfig.getInstance().statisticsType,
                            "isVip", WKConfig.getInstance().isVip() ? 1 : 0
                    );
                    EventDispatcher.getInstance().sendEvent(new Event(188, "feed_center_tip"));
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder view;
        // Type 0 becomes a title, types 1 and 6 share the document layout, 2 is a folder, 3 a
        // one-image recommendation and 4 the three-image one; every other value, 5 included, gets
        // the refresh layout.
        if (viewType == 0) {
            view = new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_index_label_title, parent, false));
        } else if (viewType == 1 || viewType == 6) {
            view = new DocViewHolder(LayoutInflater.from(context).inflate(R.layout.item_index_label_doc, parent, false));
        } else if (viewType == 2) {
            view = new FolderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_index_label_folder, parent, false));
        } else if (viewType == 3) {
            view = new RecommendViewHolder(LayoutInflater.from(context).inflate(R.layout.item_index_label_recommend, parent, false));
        } else if (viewType == 4) {
            view = new RecommendPptViewHolder(LayoutInflater.from(context).inflate(R.layout.item_index_label_recommend_ppt, parent, false));
        } else {
            view = new RefreshViewHolder(LayoutInflater.from(context).inflate(R.layout.item_index_label_refresh, parent, false));
        }
        return view;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never calls the other methods that read
        // entities directly.
        return entities == null ? 0 : entities.size();
    }

    /**
     * Holds the title, the subtitle and the inner container whose top margin onBindViewHolder
     * sets.
     */
    private static class TitleViewHolder extends RecyclerView.ViewHolder {

        public WKTextView title;
        public WKTextView subTitle;
        public ConstraintLayout consTitleInner;

        public TitleViewHolder( @NonNull View itemView) {
            super(itemView);
            consTitleInner = itemView.findViewById(R.id.cons_title_inner);
            title = itemView.findViewById(R.id.tv_title);
            subTitle = itemView.findViewById(R.id.tv_sub_title);

            // If loading the custom font throws, the exception is caught and the title keeps its
            // default typeface, so building the holder goes on.
            try {
                Typeface typeface = Typeface.create(ResourcesCompat.getFont(itemView.getContext(), R.font.fzjunhjw_cu_0), Typeface.NORMAL);
                title.setTypeface(typeface);
            } catch (Exception e) {
                // 字体加载失败时保留默认字体
            }
        }

        public WKTextView getTitleView() {
            return title;
        }

        public ConstraintLayout getConsTitleInner() {
            return consTitleInner;
        }

        public WKTextView getSubTitle() {
            return subTitle;
        }

    }

    /**
     * Shared by itemTypes 1 and 6; docImg shows a single image and pptImgs holds the top and
     * bottom PPT images, and bindDocImages shows at most one of the two.
     */
    private static class DocViewHolder extends RecyclerView.ViewHolder {

        public ImageFilterView docImg;
        public LinearLayout pptImgs;
        public WKImageView pptTop;
        public WKImageView pptBottom;
        public WKTextView docName;
        public WKTextView docDes;
        public WKTextView pageView;
        public WKImageView docTypeIcon;
        public WKTextView docTag;
        public ConstraintLayout consRoot;
        public WKImageView topTagIcon;
        public RelativeLayout topTagOther;
        public WKTextView topTagOtherText;

        public DocViewHolder(@NonNull View itemView) {
            super(itemView);
            docImg = itemView.findViewById(R.id.ifv_doc_img);
            pptImgs = itemView.findViewById(R.id.ll_ppt_img);
            pptTop = itemView.findViewById(R.id.iv_ppt_top);
            pptBottom = itemView.findViewById(R.id.iv_ppt_bottom);
            docTypeIcon = itemView.findViewById(R.id.iv_doc_type);
            topTagIcon = itemView.findViewById(R.id.iv_top_tag);
            docName = itemView.findViewById(R.id.tv_doc_name);
            docDes = itemView.findViewById(R.id.tv_doc_des);
            pageView = itemView.findViewById(R.id.tv_page_view);
            docTag = itemView.findViewById(R.id.tv_doc_tag);
            topTagOther = itemView.findViewById(R.id.rl_top_tag_other);
            topTagOtherText = itemView.findViewById(R.id.tv_top_tag_other);
            consRoot = itemView.findViewById(R.id.cons_root);
        }

        public WKImageView getTopTagIcon() {
            return topTagIcon;
        }

        public WKTextView getTopTagText() {
            return topTagOtherText;
        }

        public RelativeLayout getTopTagOther() {
            return topTagOther;
        }

        public ConstraintLayout getConsRoot() {
            return consRoot;
        }

        public ImageFilterView getDocImg() {
            return docImg;
        }

        public LinearLayout getPptImgs() {
            return pptImgs;
        }

        public WKImageView getPptTop() {
            return pptTop;
        }

        public WKTextView getDocName() {
            return docName;
        }

        public WKImageView getPptBottom() {
            return pptBottom;
        }

        public WKTextView getDocDes() {
            return docDes;
        }

        public WKTextView getPageView() {
            return pageView;
        }

        public WKTextView getDocTag() {
            return docTag;
        }

        public WKImageView getDocTypeIcon() {
            return docTypeIcon;
        }
    }

    /**
     * docNameFlipper cycles through the folder's document rows; its tag stores the list last bound
     * into it, which bindFolderDocs checks.
     */
    private static class FolderViewHolder extends RecyclerView.ViewHolder {

        public WKImageView tagIcon;
        public ViewFlipper docNameFlipper;
        public WKTextView folderName;
        public WKTextView desc;
        public WKTextView docNum;

        public FolderViewHolder(@NonNull View itemView) {
            super(itemView);
            tagIcon = itemView.findViewById(R.id.iv_tag);
            docNameFlipper = itemView.findViewById(R.id.vf_doc_name);
            folderName = itemView.findViewById(R.id.tv_folder_name);
            desc = itemView.findViewById(R.id.tv_des);
            docNum = itemView.findViewById(R.id.tv_doc_num);
        }

        public WKTextView getFolderName() {
            return folderName;
        }

        public WKTextView getDesc() {
            return desc;
        }

        public WKTextView getDocNum() {
            return docNum;
        }

        public WKImageView getTagIcon() {
            return tagIcon;
        }

        public ViewFlipper getDocNameFlipper() {
            return docNameFlipper;
        }

    }

    /**
     * Has no child views; its click behaviour is set in onBindViewHolder.
     */
    private static class RefreshViewHolder extends RecyclerView.ViewHolder {

        public RefreshViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Fields that the recommend holders fill themselves; bindItemLayout reads consItemView and
     * consRoot, so each subclass must look them up or binding throws.
     */
    private static class BaseViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout consItemView;
        public ConstraintLayout consRoot;
        public WKTextView title; // 标题
        public WKTextView tag; // 标签
        public WKTextView pageView; // 浏览量
        public WKImageView docIcon; // 文档类型图标

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Adds the description and the single-image container to the shared fields.
     */
    private static class RecommendViewHolder extends BaseViewHolder {
        public WKTextView desc;
        public ImageFilterView image;
        public ConstraintLayout constraintImg;

        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            constraintImg = itemView.findViewById(R.id.constraint_img);
            consItemView = itemView.findViewById(R.id.cons_item_view);
            consRoot = itemView.findViewById(R.id.cons_root);
            image = itemView.findViewById(R.id.ifv_img);
            title = itemView.findViewById(R.id.tv_title);
            desc = itemView.findViewById(R.id.tv_des);
            tag = itemView.findViewById(R.id.tv_tag);
            pageView = itemView.findViewById(R.id.tv_page_view);
            docIcon = itemView.findViewById(R.id.iv_doc_type);
        }

        public WKTextView getDesc() {
            return desc;
        }

        public ConstraintLayout getConsImg() {
            return constraintImg;
        }

        public ImageFilterView getImage() {
            return image;
        }
    }

    /**
     * Adds three image slots that take the first three picture URLs in order.
     */
    private static class RecommendPptViewHolder extends BaseViewHolder {
        public ImageFilterView ivImg1;
        public ImageFilterView ivImg2;
        public ImageFilterView ivImg3;

        public RecommendPptViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImg1 = itemView.findViewById(R.id.ifv_img_1);
            ivImg2 = itemView.findViewById(R.id.ifv_img_2);
            ivImg3 = itemView.findViewById(R.id.ifv_img_3);

            consItemView = itemView.findViewById(R.id.cons_item_view);
            consRoot = itemView.findViewById(R.id.cons_root);
            title = itemView.findViewById(R.id.tv_title);
            tag = itemView.findViewById(R.id.tv_tag);
            pageView = itemView.findViewById(R.id.tv_page_view);
            docIcon = itemView.findViewById(R.id.iv_doc_type);
        }

        public ImageFilterView getImg1() {
            return ivImg1;
        }

        public ImageFilterView getImg2() {
            return ivImg2;
        }

        public ImageFilterView getImg3() {
            return ivImg3;
        }
    }

    /**
     * 推荐文档点击：打开文档并上报
     */
    private void openRecommendDoc(final IndexTabMergeEntity entity, final int position, final View v) {
        // The click is reported first, before the doc service is set up, unless statistics are
        // disabled.
        reportItemExposure(entity);
        WenkuBook book = new WenkuBook();
        book.mWkId = entity.docItem.docId;
        book.mPriorityType = "1"; // 文档优先级
        // The picture URLs go along with the book so the opened document has its preview images.
        book.pptUrls = entity.docItem.pictureUrl;

        // These doc-service parameters are set just before openDoc so that the open call sees
        // them; from_type marks this as a recommendation.
        ServiceLocator.getInstance().getDocService().setParam("from_type", "index_recommend");
        ServiceLocator.getInstance().getDocService().setParam("bd_book_pay_doc_id", book.mWkId);
        ServiceLocator.getInstance().getDocService().setParam("vipPageSource", "shouyewd");
        ServiceLocator.getInstance().getDocService().setParam("grExt", entity.docItem.ext);
        // Source code 18 is shared with itemType 6 document rows in openRankDoc.
        book.mFromType = 18;
        // When openDoc returns false, a short toast tells the user that the document does not
        // exist; the statistics below are still sent.
        if (!ServiceLocator.getInstance().getDocService().openDoc(context, book, true)) {
            WenkuToast.showShort(AccountManager.getInstance().getAppProvider().getAppContext(), R.string.current_book_not_exist);
        }
        if (entity.docItem != null) {
            String fromType = isHomeTab ? "home" : "home_others";
            if (isFromPush) {
                fromType = "push";
            }
            statistics.DocStatistics.onDocClick(position, book.mWkId, entity.docItem.docType, "home_clk", fromType);

            if (isUploadEnabled) {
                // The upload manager receives the rank minus one along with the current time in
                // seconds, so rank 1 is recorded as position 0.
                int postion = entity.rank - 1;
                IndexDataUploadManager.getInstance().recordClick(postion, System.currentTimeMillis() / 1000L);
            }

            // The refresh row is removed after a click only when the config switch is non-zero and
            // uploading is enabled, and only while isFooterRemoved is false.
            if (WKConfig.getInstance().removeRefreshSwitch != 0 && isUploadEnabled) {
                if (!isFooterRemoved) {
                    removeRefreshItem();
                }
            }
        }
    }

    /**
     * 合集内文档点击：打开文档
     */
    private void openFolderDoc(final IndexTabEntity.DataBean.FolderListBean.DocListBean item, final View v) {
        // The outer listener hears the click before the document opens.
        if (itemClickListener != null) {
            itemClickListener.onClick(v);
        }
        WenkuBook book = new WenkuBook();
        book.mWkId = item.docId;
        book.mPriorityType = "1"; // 文档优先级

        // from_type and vipPageSource here differ from the ranked path, and no grExt is set
        // because folder items carry no ext.
        ServiceLocator.getInstance().getDocService().setParam("from_type", "index_other");
        ServiceLocator.getInstance().getDocService().setParam("bd_book_pay_doc_id", book.mWkId);
        ServiceLocator.getInstance().getDocService().setParam("vipPageSource", "shouyewjj");
        // Source code 17 marks documents opened from inside a folder.
        book.mFromType = 17;
        // As in openRecommendDoc, a failed open only shows a toast.
        if (!ServiceLocator.getInstance().getDocService().openDoc(context, book, true)) {
            WenkuToast.showShort(AccountManager.getInstance().getAppProvider().getAppContext(), R.string.current_book_not_exist);
        }
    }

    /**
     * 榜单/推荐文档点击：打开文档并上报
     */
    private void openRankDoc(final IndexTabMergeEntity entity, final int position, final View v){
        // This follows openRecommendDoc except for the from_type and source choice, and openDoc's
        // result is not checked, so no toast is shown.
        reportItemExposure(entity);
        WenkuBook book = new WenkuBook();
        book.mWkId = entity.docItem.docId;
        book.mPriorityType = "1"; // 文档优先级
        book.pptUrls = entity.docItem.pictureUrl;

        // itemType 6 rows are opened as recommendations with source 18; itemType 1 rows are opened
        // as ranked documents with source 16.
        if (entity.itemType == 6) {
            ServiceLocator.getInstance().getDocService().setParam("from_type", "index_recommend");
            book.mFromType = 18;
        } else {
            ServiceLocator.getInstance().getDocService().setParam("from_type", "index_doc_rank");
            book.mFromType = 16;
        }

        ServiceLocator.getInstance().getDocService().setParam("bd_book_pay_doc_id", book.mWkId);
        ServiceLocator.getInstance().getDocService().setParam("vipPageSource", "shouyewd");
        ServiceLocator.getInstance().getDocService().setParam("grExt", entity.docItem.ext);

        ServiceLocator.getInstance().getDocService().openDoc(context, book, true);

        if (entity.docItem != null) {
            String fromType = isHomeTab ? "home" : "home_others";
            if (isFromPush) {
                fromType = "push";
            }

            statistics.DocStatistics.onDocClick(position, book.mWkId, entity.docItem.docType, "home_clk", fromType);

            // Records a zero-based position from the rank, the same way openRecommendDoc does.
            if (isUploadEnabled) {
                int postion = entity.rank - 1;
                IndexDataUploadManager.getInstance().recordClick(postion, System.currentTimeMillis() / 1000L);
            }

            // The same switch and upload checks as openRecommendDoc decide whether the refresh row
            // is removed.
            if (WKConfig.getInstance().removeRefreshSwitch != 0 && isUploadEnabled) {
                if (!isFooterRemoved) {
                    removeRefreshItem();
                }
            }
        }
    }

    /**
     * Returns the live list, so changes made through it bypass notifyDataSetChanged.
     */
    public List<IndexTabMergeEntity> getEntities(){
        return entities;
    }

    /**
     * 追加数据
     */
    public void appendEntities (List<IndexTabMergeEntity> appendList) {
        // A null list is replaced by a new empty ArrayList so that appending works before any data
        // was set.
        if (entities == null) {
            entities = new ArrayList<>();
        }
        // The new entries go to the end of the list and then every visible row is rebound.
        entities.addAll(appendList);
        notifyDataSetChanged();
    }

    public boolean isFooterRemoved() {
        return isFooterRemoved;
    }

    /**
     * 移除换一换item
     */
    private void removeRefreshItem() {
        // Only the first type-5 row is removed, and the method returns right after notifying; a
        // later click scans again.
        for (int i = 0; i < getItemCount(); i++) {
            if (getEntities().get(i).itemType == 5) {
                getEntities().remove(i);
                notifyDataSetChanged();
                return;
            }
        }
        // Reached only when a full scan finds no type-5 row, so the flag is set on the click after
        // the one that removed the row, or on the first click when there is none.
        isFooterRemoved = true;
    }

    // 绑定文档图片
    private void bindDocImages( final IndexTabEntity.DataBean.DocListBean docItem, final DocViewHolder holder) {
        // With no picture URLs, both image areas are hidden.
        if (docItem.pictureUrl == null || docItem.pictureUrl.size() == 0) {
            // Hiding both areas keeps a recycled holder from showing an earlier row's images.
            holder.getDocImg().setVisibility(View.GONE);
            holder.getPptImgs().setVisibility(View.GONE);
            return;
        }

        // PPT types with one picture use the single rounded image; with two or more they split the
        // first two pictures into top and bottom images.
        boolean flag = FileIconUtils.isPptType(docItem.docType);
        if (flag) {
            if (docItem.pictureUrl.size() == 1) {
                holder.getDocImg().setVisibility(View.VISIBLE);
                holder.getPptImgs().setVisibility(View.GONE);
                // The single PPT image is drawn with corner value 8 and uses the default course
                // background as its placeholder.
                ImageLoader.getInstance().displayRoundImage(holder.getDocImg().getContext(),
                        docItem.pictureUrl.get(0),
                        ContextCompat.getDrawable(holder.getDocImg().getContext(), R.drawable.course_default_bg),
                        holder.getDocImg(), 8);
            } else {
                holder.getDocImg().setVisibility(View.GONE);
                holder.getPptImgs().setVisibility(View.VISIBLE);

                // The first picture is center-cropped and rounds only its top corners at 8dp, so
                // together with the bottom image it looks like one card.
                RequestBuilder<Drawable> topRequest = Glide
                        .with(context)
                        .load(docItem.pictureUrl.get(0))
                        .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                                new GlideRoundedCornersTransformation(context,
                                        DensityUtils2.dp2px(8),
                                        0,
                                        GlideRoundedCornersTransformation.CornerType.TOP));

                topRequest.into(holder.getPptTop());

                // The second picture rounds only its bottom corners; this branch runs only when
                // the list has at least two URLs, so get(1) exists.
                RequestBuilder<Drawable> bottomRequest = Glide
                        .with(context)
                        .load(docItem.pictureUrl.get(1))
                        .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                                new GlideRoundedCornersTransformation(context,
                                        DensityUtils2.dp2px(8),
                                        0,
                                        GlideRoundedCornersTransformation.CornerType.BOTTOM));

                bottomRequest.into(holder.getPptBottom());
            }
        } else {
            // Other document types show only the first picture, even when more URLs are present.
            holder.getDocImg().setVisibility(View.VISIBLE);
            holder.getPptImgs().setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(holder.getDocImg().getContext(),
                    docItem.pictureUrl.get(0),
                    R.drawable.course_default_bg,
                    holder.getDocImg());
        }
    }

    /**
     * 绑定文档标签
     */
    private void bindTag(WKTextView docTag, String flag) {
        //判断标签是否存在
        if(!TextUtils.isEmpty(flag)){
            int textColor;
            int bgColor;
            // This is a substring test on the array's printed form, such as "[x, y]", so the red
            // style applies when the flag text appears anywhere in that string; all other flags
            // get the green style.
            if(Arrays.toString(DocShopRecommendEntity.mRedTagArr).contains(flag)){
                textColor = Color.parseColor("#E55F32");
                bgColor = Color.parseColor("#FFF0EB");
            }else{
                textColor = Color.parseColor("#16765C");
                bgColor = Color.parseColor("#E9f6f3");
            }
            //获取函数设置圆角值 传入px
            docTag.setBackground(ActivityUtils.createRoundRectDrawable(bgColor, DensityUtils2.dp2pxByContext(context, 3)));
            docTag.setTextColor(textColor);
            docTag.setText(flag);
            docTag.setVisibility(View.VISIBLE);
        }else{
            // An empty or null flag hides the tag, so a recycled view does not show an earlier
            // label.
            docTag.setVisibility(View.GONE);
        }

    }

    // 绑定浏览量，并按其是否显示调整标签的左边距
    private void bindPvCount(WKTextView pvCountView, String pvCount, WKTextView docTagView) {
        // The tag's params are read first and written back after the page-view visibility is
        // decided, so that the margin matches what is shown.
        ConstraintLayout.LayoutParams docTagLayoutParams = (ConstraintLayout.LayoutParams) docTagView.getLayoutParams();
        bindOptionalText(pvCountView, pvCount);
        // A hidden page-view count lets the tag start at the left edge, and a shown one pushes it
        // 7dp to the right.
        if(pvCountView.getVisibility() == View.GONE){
            docTagLayoutParams.leftMargin = 0;
        } else {
            docTagLayoutParams.leftMargin = DensityUtils2.dp2px(7.0f);
        }
        docTagView.setLayoutParams(docTagLayoutParams);
    }

    /**
     * 绑定文本，文本为空时隐藏
     */
    private void bindOptionalText(WKTextView textView, String text) {
        // The text is set even when it is empty, so a hidden view never keeps stale text;
        // visibility then follows whether it is empty.
        textView.setText(text);
        if(TextUtils.isEmpty(text)){
            textView.setVisibility(View.GONE);
        }else{
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 拼接推荐文档id
     * @return 以"_"连接的文档id
     */
    public String joinDocIds() {
        // Collects the docIds of recommend-style rows (itemTypes 3, 4 and 6) that have a docItem,
        // in list order.
        StringBuilder sb = new StringBuilder();

        if (entities != null && entities.size() > 0) {
            for (int i = 0; i < entities.size(); i++) {
                IndexTabMergeEntity entity = entities.get(i);
                if (entity != null
                        && (entity.itemType == 3
                        || entity.itemType == 4
                        || entity.itemType == 6)) {
                    if (entity.docItem != null) {
                        sb.append(entity.docItem.docId);
                        // The separator depends on the list index, not on whether more ids follow;
                        // for types [0, 3, 4] with ids "a" and "b" the result is "a_b", and an
                        // empty or null list gives "".
                        if (i != entities.size() - 1) {
                            sb.append("_");
                        }
                    }
                }
            }
        }

        return sb.toString();
    }

    /**
     * 上报点击
     */
    private void reportItemExposure(IndexTabMergeEntity entity){
        // With statistics disabled, neither click event is sent.
        if (isStatsDisabled) { // 是否禁用统计事件
            return;
        }

        // 首页点击事件
        BdStatisticsService.getInstance().onEvent("7339",
                "act_id", "7339",
                "type", WKConfig.getInstance().statisticsType,
                "name", entity.docItem.docTitle,
                "position", entity.rank,
                "doc_id", entity.docItem.docId,
                "tab", tabCid == null ? "" : tabCid.name,
                "isVip", WKConfig.getInstance().isVip() ? 1 : 0
        );

        // 首页公共统计
        BdStatisticsService.getInstance().onEvent("7320",
                "act_id", "7320",
                "type", WKConfig.getInstance().statisticsType,
                "title", "甄选好文",
                "isVip", WKConfig.getInstance().isVip() ? 1 : 0
        );
    }

    /**
     * Affects folder clicks and document click reports from then on; the refresh row event is not
     * controlled by this flag.
     */
    public void setStatsDisabled(boolean statsDisabled) {
        isStatsDisabled = statsDisabled;
    }

    /**
     * Counts only the recommend-style types 3, 4 and 6, the same set joinDocIds uses, and skips
     * null entries; a null list gives 0 through getItemCount.
     */
    public int countDocItems() {
        int count = 0;
        for (int i = 0; i < getItemCount(); i++) {
            IndexTabMergeEntity itemEntity = getEntities().get(i);
            if (itemEntity != null
                    && (itemEntity.itemType == 3 ||
                    itemEntity.itemType == 4 ||
                    itemEntity.itemType == 6)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Holds the URL of the folder clicked most recently, or null before any folder click.
     */
    public String getJumpUrl() {
        return jumpUrl;
    }

    // 绑定推荐item的点击、内边距和背景
    private void bindItemLayout(final int position, final IndexTabMergeEntity entity, BaseViewHolder holderView) {
        // The listener is replaced on every bind and always opens the row through
        // openRecommendDoc, with the position captured at bind time.
        holderView.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRecommendDoc(entity, position, v);
            }
        });
        int px15 = DensityUtils2.dp2px(15.0f);
        // Despite its name, this holds 25dp; it is used only as the bottom padding of the last
        // row.
        int px20 = DensityUtils2.dp2px(25.0f);
        int px10 = DensityUtils2.dp2px(10.0f);
        // The last row of the list gets 25dp of bottom padding and all others 10dp, with 15dp on
        // both sides and 10dp on top.
        if (position == getItemCount() - 1) {
            holderView.consItemView.setPadding(px15, px10, px15, px20);
        } else {
            holderView.consItemView.setPadding(px15, px10, px15, px10);
        }
        // Background choice follows the same neighbour rules as document rows; only position 0
        // also gets 10dp of top padding, and every other case resets the padding to zero so
        // recycled views lose it.
        if (position == 0) {
            holderView.consRoot.setBackgroundResource(R.drawable.rect_shape_10_ffffff_top);
            holderView.consRoot.setPadding(0, px10, 0, 0);
        } else if (position >= 1 && position - 1 < entities.size() && entities.get(position - 1) != null && entities.get(position - 1).itemType == 5) { // 换一批
            holderView.consRoot.setBackgroundResource(R.drawable.rect_shape_10_ffffff_top);
            holderView.consRoot.setPadding(0, 0, 0, 0);
        } else if (position + 1 < entities.size() && entities.get(position + 1) != null && entities.get(position + 1).itemType == 5) { // 换一批
            holderView.consRoot.setBackgroundResource(R.drawable.rect_shape_10_ffffff_bottom);
            holderView.consRoot.setPadding(0, 0, 0, 0);
        } else {
            holderView.consRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holderView.consRoot.setPadding(0, 0, 0, 0);
        }
    }

    // 填充合集内文档轮播，已填充过则不再重复添加
    private void bindFolderDocs(FolderViewHolder holder, List<IndexTabEntity.DataBean.FolderListBean.DocListBean> docList) {
        // A holder already showing this list returns here. A recycled folder row bound to another
        // list has its old children cleared first, so it never gets a second set added on top.
        if (holder.getDocNameFlipper().getChildCount() != 0 && holder.getDocNameFlipper().getTag() == docList) {
            return;
        }
        // Flipping stops before the children are cleared, and the tag then records the list so the
        // same list object skips this rebuild next time.
        holder.getDocNameFlipper().stopFlipping();
        holder.getDocNameFlipper().removeAllViews();
        holder.getDocNameFlipper().setTag(docList);
        // A null or empty list leaves the flipper empty and stopped; because its child count stays
        // 0, the next bind goes through this rebuild again.
        if (docList != null && docList.size() > 0) {
            holder.getDocNameFlipper().removeAllViews();
            for (int i = 0; i < docList.size(); i++) {
                final IndexTabEntity.DataBean.FolderListBean.DocListBean item = docList.get(i);
                // Each document becomes one inflated row with its title, with "" used for a null
                // title, and its type icon, and clicking it opens that document through
                // openFolderDoc.
                View view = View.inflate(context, R.layout.view_index_banner_vf, null);
                WKTextView fileNameTextView = (WKTextView) view.findViewById(R.id.tv_file_name);
                WKImageView docTypeImageView = (WKImageView) view.findViewById(R.id.iv_doc_type);

                fileNameTextView.setText(item.docTitle != null ? item.docTitle : "");
                docTypeImageView.setImageResource(FileIconUtils.getFileIcon(item.docType));

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openFolderDoc(item, v);
                    }
                });

                holder.getDocNameFlipper().addView(view);
            }

            // Flipping starts only after every document row has been added, so the rotation covers
            // the whole list.
            holder.getDocNameFlipper().startFlipping();
        }
    }
}
