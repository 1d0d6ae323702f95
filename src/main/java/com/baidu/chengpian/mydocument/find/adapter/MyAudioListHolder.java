/*
 * Binds one audio collection row from buy data, showing the title, the audio count, a formatted
 * total play count and a thumbnail. getHolder inflates the row layout, and config fills it from a
 * BuyDataEntity.ListEntity, hiding the parts of the layout that audio rows do not use.
 */
package com.baidu.chengpian.mydocument.find.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.chengpian.base.view.adapter.BaseRecyclerViewHolder;
import com.baidu.chengpian.base.view.widget.WKCheckBox;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.find.model.bean.BuyDataEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.RoundImageView;
import com.baidu.chengpian.uniformcomponent.utils.NumberFormatUtils;

import imageloader.ImageLoader;

public class MyAudioListHolder extends BaseRecyclerViewHolder {

    private WKTextView titleView;
    private RoundImageView thumbImage;
    private WKTextView priceView;
    private WKTextView oriPriceView;
    private WKTextView popNumView;
    private WKCheckBox checkBox;
    private WKTextView rtCountView;

    public MyAudioListHolder(View itemView) {
        super(itemView);

        titleView = itemView.findViewById(R.id.title_textview);
        priceView = itemView.findViewById(R.id.tv_price);
        oriPriceView = itemView.findViewById(R.id.tv_oriprice);
        popNumView = itemView.findViewById(R.id.tv_popnum);
        checkBox = itemView.findViewById(R.id.list_item_checkbox);
        thumbImage = itemView.findViewById(R.id.iv_doc_type);
        rtCountView = itemView.findViewById(R.id.tv_rt_count);
    }

    public static MyAudioListHolder getHolder(ViewGroup parent) {
        // Inflating against parent without attaching lets the view take the parent's layout params
        // while the RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.md_recent_audio_item, parent, false);
        return new MyAudioListHolder(view);
    }

    @Override
    public void config(Object uiData) {
        // Any other object is ignored, so the row keeps its previous content.
        if (uiData instanceof BuyDataEntity.ListEntity) {
            BuyDataEntity.ListEntity data = (BuyDataEntity.ListEntity) uiData;
            titleView.setText(data.mTitle);
            // The price view is reused to show the audio count; for example, 5 audios shows
            // "5个音频". The rank count, checkbox and original price are hidden.
            priceView.setText(data.mAudioCounts + "个音频");
            rtCountView.setVisibility(View.GONE);
            // NumberFormatUtils first shortens the total play count, and the result is then placed
            // into the my_audio_listen_num string resource.
            String popNum = NumberFormatUtils.formatCount(data.mAudioAllPlayCount);
            popNumView.setText(itemView.getContext().getString(R.string.my_audio_listen_num, popNum));
            checkBox.setVisibility(View.GONE);
            oriPriceView.setVisibility(View.GONE);
            ImageLoader.getInstance().loadImage(itemView.getContext(), data.mAudioThumbImg, thumbImage);
        }
    }
}
