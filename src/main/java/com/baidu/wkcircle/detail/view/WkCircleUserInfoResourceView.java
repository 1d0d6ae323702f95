/*
 * Renders one resource from a user's post as a card. The card uses video, video-collection,
 * PPT-style document, plain document or document-collection styling, all held in one inflated
 * layout and switched by visibility. bindData picks one bind helper by contentType (plus docType
 * or isFailarmy), stores a matching tag in resourceType, and makes the whole view clickable. On a
 * tap, onItemClick checks contentType again to call the video, book or collection service, then
 * logs an event carrying the tag that bindData left. The video-style helpers share
 * setImageAndText, which fills the shared section before each helper adjusts it.
 */
package com.baidu.wkcircle.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.detail.model.bean.WkCircleDetailUserInfoBean;

import imageloader.ImageLoader;

import services.ServiceLocator;

import timeformat.MediaBinder;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;

/**
 * @Description: 用户信息内容视图
 */
public class WkCircleUserInfoResourceView extends FrameLayout {
    public View contentView;
    /**
     * Holds the tag from the last bindData call; a contentType other than 1, 2, 60 or 64 leaves it
     * empty, or at the value from an earlier bind, and onItemClick reports that value.
     */
    public String resourceType = "";
    public WkCircleUserInfoResourceView(Context context) {
        super(context);
        initView(context);
    }
    public WkCircleUserInfoResourceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    public WkCircleUserInfoResourceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    private void initView(Context mContext) {
        // Inflating with this as root makes contentView this view itself, and every section below
        // is found beneath it by id.
        contentView = LayoutInflater.from(mContext)
            .inflate(R.layout.wk_circle_detail_resource_view, this);
    }
    /**
     * 按内容类型绑定资源，并设置点击事件
     */
    public void bindData(WkCircleDetailUserInfoBean.DataBean beanData) {
        // Routing example: contentType 1 with docType 14 goes to the PPT helper and with docType 1
        // to the plain document helper. 60 with isFailarmy true goes to the collection helper,
        // otherwise to the video helper like 2. 64 goes to the document-list helper. Any other
        // value binds nothing but still gets a click listener.
        if (beanData.contentType == 1) {
            resourceType = "wendang";
            if (isPptDocType(beanData.docType)) {
                bindPptResource(beanData);
            } else {
                bindDocResource(beanData);
            }
        } else if (beanData.contentType == 2) {
            resourceType = "video";
            bindVideoResource(beanData);
        } else if (beanData.contentType == 60) {
            if (beanData.isFailarmy) {
                resourceType = "videoCol";
                bindVideoCollection(beanData);
            } else {
                resourceType = "video";
                bindVideoResource(beanData);
            }
        } else if (beanData.contentType == 64) {
            resourceType = "wendangCol";
            bindDocListResource(beanData);
        }
        // The listener is set on this whole view and captures beanData, so a tap acts on the item
        // from the latest bind.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(beanData, v);
            }
        });
    }
    
    /**
     * 设置视频合集资源
     */
    private void bindVideoCollection(WkCircleDetailUserInfoBean.DataBean beanData) {
        // This helper does not overwrite the count text, so the childCount text from
        // setImageAndText stays; the collection badge is then shown.
        setImageAndText(beanData);
        contentView.findViewById(R.id.circle_detail_video_collection).setVisibility(VISIBLE);
    }
    
    /**
     * 文档类型为 3、6、14、15 时按 PPT 样式展示
     */
    private boolean isPptDocType(int docType) {
        return docType == 3 || docType == 6 || docType == 14 || docType == 15;
    }
    private void onItemClick(WkCircleDetailUserInfoBean.DataBean beanData, View v) {
        //视频
        if (beanData.contentType == 2 || beanData.contentType == 60) {
            ServiceLocator.getInstance().getVideoService()
                .playVideo(getContext(), beanData.contentId);
            //文档
        } else if (beanData.contentType == 1) {
            WenkuBook wenkuBook = new WenkuBook(beanData.contentId, "", null);
            // Both reporting parameters are put into the book service before openBook runs, so
            // they are in place when the book opens.
            ServiceLocator.getInstance().getBookService().putUbcParam("from_type",
                "circle_detail");
            ServiceLocator.getInstance().getBookService().putUbcParam("bd_book_pay_doc_id", beanData.contentId);
            ServiceLocator.getInstance().getBookService().openBook(getContext(), wenkuBook, true);
            //文集
        } else if (beanData.contentType == 64) {
            ServiceLocator.getInstance().getCollectionService().openCollection(getContext(), beanData.contentId);
        }
        // Logged on every tap, even when no branch above matched, with resourceType as bindData
        // left it.
        BdStatisticsService.getInstance()
            .addAct("6807", "act_id", "6807"
                , "quanziID", beanData.circleId, "dongtaiID", beanData.dynamicId, "ziyuanType", resourceType);
    }
    
    private void bindPptResource(WkCircleDetailUserInfoBean.DataBean beanData) {
        setImageAndText(beanData);
        // Reuses the video section from setImageAndText but hides the play icon, shows the PPT
        // badge and the extra image, and replaces the child-count text with the page count.
        contentView.findViewById(R.id.circle_detail_video_play).setVisibility(GONE);
        contentView.findViewById(R.id.circle_detail_ppt_type_image).setVisibility(VISIBLE);
        ImageView imageView = contentView.findViewById(R.id.circle_detail_video_image_list);
        imageView.setVisibility(VISIBLE);
        ImageLoader.getInstance().displayImage(getContext(), beanData.contentCover, ResourcesCompat.getDrawable
            (getContext().getResources(), R.color.white, null), imageView, 5);
        ((TextView) contentView.findViewById(R.id.circle_detail_video_content_count))
            .setText(contentView.getContext().getString(R.string.circle_content_page_count, beanData.docPage));
    }
    
    private void bindDocResource(WkCircleDetailUserInfoBean.DataBean beanData) {
        // Uses its own document section rather than the video section, so setImageAndText is not
        // called here.
        contentView.findViewById(R.id.circle_resource_doc_layout).setVisibility(VISIBLE);
        ((ImageView) contentView.findViewById(R.id.circle_detail_doc_type_image))
            .setImageResource(FileIconUtils.getIconRes(beanData.docType));
        ((TextView) contentView.findViewById(R.id.circle_detail_doc_content_title)).setText(beanData.contentTitle);
        ((TextView) contentView.findViewById(R.id.circle_detail_doc_content_count))
            .setText(contentView.getContext().getString(R.string.circle_content_page_count, beanData.docPage));
        ImageLoader.getInstance().displayImage(getContext(), beanData.contentCover, ResourcesCompat.getDrawable(
            getContext().getResources(), R.color.white, null)
            , (ImageView) contentView.findViewById(R.id.circle_detail_doc_image), 5);
        // The second image is filled only when docList has entries, and it shows the same cover as
        // the main image.
        if (beanData.docList.size() > 0) {
            ImageView imageView = contentView.findViewById(R.id.circle_detail_doc_image_list);
            ImageLoader.getInstance().displayImage(getContext(), beanData.contentCover, ResourcesCompat.getDrawable
                (getContext().getResources(), R.color.white, null), imageView, 5);
        }
    }
    
    private void bindDocListResource(WkCircleDetailUserInfoBean.DataBean beanData) {
        contentView.findViewById(R.id.circle_resource_doc_list_layout).setVisibility(VISIBLE);
        LinearLayout linearLayout = contentView.findViewById(R.id.circle_detail_info_content_article);
        ((TextView) contentView.findViewById(R.id.circle_detail_info_content_title)).setText(beanData.contentTitle);
        ((TextView) contentView.findViewById(R.id.circle_detail_more_comment)).setText(
            contentView.getContext().getString(R.string.circle_more_content, beanData.childCount));
        ((TextView) contentView.findViewById(R.id.circle_detail_info_content_count)).setText(
            contentView.getContext().getString(R.string.circle_content_count, beanData.childCount));
        ImageLoader.getInstance().displayImage(getContext(), beanData.contentCover, ResourcesCompat.getDrawable(
            getContext().getResources(), R.color.white, null)
            , (ImageView) contentView.findViewById(R.id.circle_detail_info_content_image), 5);
        // Three docList entries, for example, give three rows; the list image and the rows are
        // touched only when at least one entry exists.
        int articleSize = beanData.docList.size();
        if (articleSize > 0) {
            ImageView imageView = contentView.findViewById(R.id.circle_detail_info_content_image_list);
            ImageLoader.getInstance().displayImage(getContext(), beanData.contentCover, ResourcesCompat.getDrawable
                (getContext().getResources(), R.color.white, null), imageView, 5);
            // Clears rows from an earlier bind before adding new ones, so rebinding a non-empty
            // list does not stack duplicate rows.
            linearLayout.removeAllViews();
            for (int i = 0; i < articleSize; i++) {
                WkCircleDetailWordView wordView = new WkCircleDetailWordView(getContext());
                // Each row shows the entry's title and an icon that FileIconUtils picks from the
                // entry's type.
                wordView.setWordAndIcon(beanData.docList.get(i).title, FileIconUtils.getIconRes(beanData.docList.get(i).type));
                linearLayout.addView(wordView);
            }
        }
    }
    
    private void bindVideoResource(WkCircleDetailUserInfoBean.DataBean beanData) {
        setImageAndText(beanData);
        // Hides the collection badge, PPT badge, image list and document section so only the
        // play-style video card remains; the count text set by setImageAndText is then replaced by
        // the formatted duration.
        contentView.findViewById(R.id.circle_detail_video_collection).setVisibility(GONE);
        contentView.findViewById(R.id.circle_detail_video_play).setVisibility(VISIBLE);
        contentView.findViewById(R.id.circle_detail_ppt_type_image).setVisibility(GONE);
        contentView.findViewById(R.id.circle_detail_video_image_list).setVisibility(GONE);
        contentView.findViewById(R.id.circle_resource_doc_layout).setVisibility(GONE);
        ((TextView) contentView.findViewById(R.id.circle_detail_video_content_count))
            .setText(MediaBinder.formatDuration(beanData.videoDuration));
    }
    
    private void setImageAndText(WkCircleDetailUserInfoBean.DataBean beanData) {
        // Shows the shared video section and sets its title, childCount-based count and cover.
        // Callers that need another count overwrite that text afterwards, so they must call this
        // first.
        contentView.findViewById(R.id.circle_resource_video_layout).setVisibility(VISIBLE);
        ((TextView) contentView.findViewById(R.id.circle_detail_video_content_title)).setText(beanData.contentTitle);
        ((TextView) contentView.findViewById(R.id.circle_detail_video_content_count))
            .setText(contentView.getContext().getString(R.string.circle_content_count, beanData.childCount));
        ImageLoader.getInstance().displayImage(getContext(), beanData.contentCover, ResourcesCompat.getDrawable(
            getContext().getResources(), R.color.white, null)
            , (ImageView) contentView.findViewById(R.id.circle_detail_video_image), 5);
    }
}
