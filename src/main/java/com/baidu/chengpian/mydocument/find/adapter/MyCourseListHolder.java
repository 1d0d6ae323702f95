/*
 * Binds a course to the md_online_course_new_item row, taking either a purchased
 * BuyDataEntity.ListEntity or a CourseListEntity. getHolder inflates the row, the constructor
 * looks up its views, and config picks a branch by runtime type to fill the title, price line,
 * learner count and cover image. Whatever the type, config ends by hiding and unchecking the
 * checkbox.
 */
package com.baidu.chengpian.mydocument.find.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.view.adapter.BaseRecyclerViewHolder;
import com.baidu.chengpian.base.view.widget.WKCheckBox;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.find.model.bean.BuyDataEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.CourseListEntity;
import com.baidu.chengpian.uniformcomponent.utils.NumberFormatUtils;

import imageloader.ImageLoader;

public class MyCourseListHolder extends BaseRecyclerViewHolder {

    public WKTextView        titleView;
    public WKTextView        priceView;
    public WKTextView        popNumView;
    public WKCheckBox        checkBox;
    public WKImageView       docTypeIcon;

    public MyCourseListHolder(@NonNull View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.title_textview);
        priceView = itemView.findViewById(R.id.tv_price);
        popNumView = itemView.findViewById(R.id.tv_popnum);
        checkBox = itemView.findViewById(R.id.list_item_checkbox);
        docTypeIcon = itemView.findViewById(R.id.iv_doc_type);
    }

    public static MyCourseListHolder getHolder(ViewGroup parent) {
        View bookLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.md_online_course_new_item, parent, false);
        return new MyCourseListHolder(bookLayout);
    }

    /**
     * 配置数据
     */
    @Override
    public void config(Object data) {
        if (data instanceof BuyDataEntity.ListEntity) {
            BuyDataEntity.ListEntity info = (BuyDataEntity.ListEntity) data;
            titleView.setText(info.mTitle);
            // For purchases the price view shows the lesson count instead, so 8 gives "共8节课".
            priceView.setText("共" + info.mVideoCounts + "节课");
            String learnCount = NumberFormatUtils.formatCount(info.mAllPlayCount);
            // The formatted count fills the placeholder of the my_course_learn_num string
            // resource.
            popNumView.setText(itemView.getContext().getString(R.string.my_course_learn_num,learnCount));
            ImageLoader.getInstance().loadImage(itemView.getContext(), info.mCourseThumbImg, docTypeIcon);
        } else if (data instanceof CourseListEntity) {
            CourseListEntity info = (CourseListEntity) data;
            titleView.setText(info.mTitle);
            // Price is held in hundredths: 0 shows "免费", 1990 becomes 19.9f and shows as "¥19.9",
            // and 1900 shows as "¥19.0".
            if (info.mPrice == 0) {
                priceView.setText("免费");
            } else {
                priceView.setText("¥" + info.mPrice / 100f);
            }
            // mAllPlayCount is a string here; a null or non-numeric value makes Integer.parseInt
            // throw NumberFormatException.
            String learnCount = NumberFormatUtils.formatCount(Integer.parseInt(info.mAllPlayCount));
            popNumView.setText(itemView.getContext().getString(R.string.my_course_learn_num,learnCount));
            checkBox.setVisibility(View.GONE);
            ImageLoader.getInstance().loadImage(itemView.getContext(), info.mImgUrl, docTypeIcon);
        }
        // Runs after both branches and for any other type too, so a recycled row never keeps a
        // visible or checked box.
        checkBox.setVisibility(View.GONE);
        checkBox.setChecked(false);

    }
}
