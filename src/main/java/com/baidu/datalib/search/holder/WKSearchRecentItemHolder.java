/*
 * Binds a recent document row, which can be a recently edited, recently viewed or favourite
 * document. It fills an icon, a title and a relative time from whichever of three data classes the
 * entity holds. It then sends one exposure statistics event per entity, with a type code derived
 * from the row type.
 */
package com.baidu.datalib.search.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformbusinesscomponent.model.CollectDataEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.EditDocEntity;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;
import com.baidu.datalib.R;
import com.baidu.datalib.list.entity.DocItemEntity;
import com.baidu.datalib.search.entity.WKSearchItemEntity;

/**
 * 最近编辑、浏览、收藏
 */

public class WKSearchRecentItemHolder extends WKSearchItemHolder {

    public WKImageView iconView;
    public WKTextView titleView;
    public WKTextView timeView;

    public WKSearchRecentItemHolder(@NonNull View itemView) {
        super(itemView);

        iconView = itemView.findViewById(R.id.wiv_doc_type_icon);
        titleView = itemView.findViewById(R.id.wtv_doc_title);
        timeView = itemView.findViewById(R.id.wtv_time);
    }

    @Override
    public void bindData(@NonNull WKSearchItemEntity entity) {
        // Any exception during binding is printed and swallowed, which can leave the row partly
        // filled.
        try {
            // Each data class names its fields differently (type/title/createTime,
            // docType/title/time, mType/mTitle/mCreateTime). Data of any other class leaves all
            // three views unchanged.
            if (entity.getData() instanceof EditDocEntity.EditDoc) {
                EditDocEntity.EditDoc docObj = (EditDocEntity.EditDoc) entity.getData();
                iconView.setImageDrawable(FileTypeUtils.getDocIconDrawable(docObj.type));
                titleView.setText(docObj.title);
                timeView.setText(TimeUtils.formatRelativeTime(docObj.createTime));
            } else if (entity.getData() instanceof DocItemEntity) {
                DocItemEntity docObj = (DocItemEntity) entity.getData();
                iconView.setImageDrawable(FileTypeUtils.getDocIconDrawable(docObj.docType));
                titleView.setText(docObj.title);
                timeView.setText(TimeUtils.formatRelativeTime(docObj.time));
            } else if (entity.getData() instanceof CollectDataEntity.DataEntity.ListEntity) {
                CollectDataEntity.DataEntity.ListEntity docObj = (CollectDataEntity.DataEntity.ListEntity) entity.getData();
                iconView.setImageDrawable(FileTypeUtils.getDocIconDrawable(docObj.mType));
                titleView.setText(docObj.mTitle);
                timeView.setText(TimeUtils.formatRelativeTime(docObj.mCreateTime));
            }

            // The flag lives on the entity, which outlives recycled holders, so scrolling a row
            // back into view does not resend the event.
            if (!entity.statsReported) {
                entity.statsReported = true;

                // 按条目类型映射上报的 type
                String type = "";
                // Row type 0 reports "1", type 1 reports "2" and type 8 reports "3". For example,
                // an item of type 8 sends type "3". Any other row type still sends the event, with
                // an empty type.
                if (entity.getItemType() == 0) {
                    type = "1";
                } else if (entity.getItemType() == 1) {
                    type = "2";
                } else if (entity.getItemType() == 8) {
                    type = "3";
                }
                BdStatisticsService.getInstance().sendEvent("7954", "act_id", "7954", "type", type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
