/*
 * Binds one row of a listing whose items carry a type code from "1" to "4", and passes taps to an
 * IAdapter click listener. The setData overloads turn int counts and long timestamps into strings
 * and end in the all-string version, which fills the title, time, icon and a type-specific
 * subtitle. The icon and the private flag read docExt and isPrivate, so setDocExt and
 * setIsPrivateDoc must be called before setData for the row to reflect them.
 */
package com.baidu.chengpian.mydocument.find.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.offline.view.adapter.IAdapter;
import com.baidu.chengpian.uniformcomponent.utils.DateUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;

import component.toolkit.utils.App;

public class CmViewHolder extends RecyclerView.ViewHolder {
    private WKTextView titleView;
    private WKTextView createTimeView;
    private WKTextView subDescView;
    private WKImageView docTypeIcon;
    private View topHelpView;
    /**
     * docExt and isPrivate stay on the holder across recycling, so a rebound row keeps the
     * previous item's values unless the setters are called again.
     */
    private String docExt;
    private boolean isPrivate;
    private View privateFlagView;
    private IAdapter.OnItemClickListener itemClickListener;

    public CmViewHolder(View itemView, IAdapter.OnItemClickListener clickListener) {
        super(itemView);
        itemClickListener = clickListener;
        titleView = itemView.findViewById(R.id.title_tv);
        createTimeView = itemView.findViewById(R.id.tv_create_time);
        subDescView = itemView.findViewById(R.id.tv_sub_desc);
        docTypeIcon = itemView.findViewById(R.id.iv_doc_type);
        topHelpView = itemView.findViewById(R.id.top_help);
        privateFlagView = itemView.findViewById(R.id.iv_private_flag);
    }

    public void setData(int position, String title, long createTime, int counts,
                        String type) {
        setData(position, title, createTime, String.valueOf(counts), type);
    }

    public void setData(int position, String title, long createTime, String counts,
                        String type) {

        // DateUtils2.formatDate turns the timestamp into text before the all-string overload runs,
        // and counts goes through String.valueOf, so a null arrives as the text "null".
        setData(position, title, DateUtils2.formatDate(String.valueOf(createTime)), String.valueOf(counts), type);
    }

    public void setData(int position, String title, String createTime, String counts,
                        String type) {
        titleView.setText(title);
        docTypeIcon.setImageDrawable(getDocDrawable(type));
        createTimeView.setText(createTime);
        // The private flag is hidden on every bind and shown again only for type "1" when
        // isPrivate is set, so a recycled view does not keep a stale flag.
        privateFlagView.setVisibility(View.GONE);
        String subDesc = "";
        switch (type) {
            case "1":
                // A zero page count leaves the subtitle empty: counts "12" shows "12页" and counts
                // "0" shows nothing. Unknown type codes also leave the subtitle empty.
                if (!"0".equals(counts)) {
                    subDesc = counts + "页";
                }
                if (isPrivate) {
                    privateFlagView.setVisibility(View.VISIBLE);
                }
                break;
            case "2":
                subDesc = "共" + counts + "节课";
                break;
            case "3":
                subDesc = counts + "个音频";
                break;
            case "4":
                subDesc = counts + "篇文档";
                break;
            default:
                break;
        }
        subDescView.setText(subDesc);
        // Only the first row shows the top spacer view.
        if (position == 0) {
            topHelpView.setVisibility(View.VISIBLE);
        } else {
            topHelpView.setVisibility(View.GONE);
        }

        // The position is stored as the view tag, and ItemClickHandler reads it back at click time
        // to report which row was tapped.
        itemView.setTag(position);
        itemView.setOnClickListener(new ItemClickHandler(this));
    }

    /**
     * 获取文档类型的drawable
     */
    private Drawable getDocDrawable(String docType) {
        // Type "1" picks an icon from docExt through FileIconUtils. The other codes use fixed
        // drawables from the application resources, with the unknown-type icon as the fallback.
        switch (docType) {
            case "3":
                return App.getInstance().app.getResources().getDrawable(R.drawable.my_audio_icon);
            case "2":
                return App.getInstance().app.getResources().getDrawable(R.drawable.my_course_list_icon);
            case "1":
                return FileIconUtils.getFileIcon(docExt, App.getInstance().app);
            case "4":
                return App.getInstance().app.getResources().getDrawable(R.drawable.my_convert_folder_icon);
            default:
                return App.getInstance().app.getResources().getDrawable(R.drawable.ic_type_unknow_new);
        }
    }

    private static IAdapter.OnItemClickListener getClickListener(CmViewHolder holder) {
        return holder.itemClickListener;
    }

    public void setDocExt(String docExt) {
        this.docExt = docExt;
    }

    public void setIsPrivateDoc(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    /**
     * Static nested handler that holds its holder explicitly. A new one is attached on each bind
     * and replaces the previous click listener on itemView.
     */
    static class ItemClickHandler implements View.OnClickListener {

        private final CmViewHolder cmViewHolder;

        ItemClickHandler(CmViewHolder cmViewHolder) {
            this.cmViewHolder = cmViewHolder;
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored when the holder was built with a null listener.
            if (getClickListener(cmViewHolder) != null) {
                getClickListener(cmViewHolder)
                        .onItemSelected(v, (Integer) cmViewHolder.itemView.getTag());
            }
        }
    }
}
