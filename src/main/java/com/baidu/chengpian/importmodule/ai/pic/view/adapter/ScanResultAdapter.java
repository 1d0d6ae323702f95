/*
 * Shows recognition results as a list of cropped images read from disk, with a translucent box
 * painted over every recognized word region. addItems replaces the whole list and refreshes the
 * view. onBindViewHolder decodes the image file on each bind, sets the shadows and top margin by
 * the row's place in the list, draws the boxes and hands the bitmap to the image view. One Paint
 * and one set of decode options are built in the constructor and shared by every row.
 */
package com.baidu.chengpian.importmodule.ai.pic.view.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.importmodule.ai.pic.model.MellaZoBean;
import com.baidu.chengpian.importmodule.ai.pic.model.RecognitionResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描结果列表adapter
 *
 */
public class ScanResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter: addItems copies the caller's elements in rather than keeping the
     * caller's list.
     */
    public List<RecognitionResultBean> recognitionResults = new ArrayList<>();
    /**
     * Color #331cb584 has alpha 0x33 out of 0xFF, about 20% opaque, so the text under each box
     * stays readable.
     */
    public Paint mPaint; // 用于添加行内容解析后的矩形框
    public BitmapFactory.Options mDecodeOptions;
    /**
     * Top margin in pixels for position 0; while it is 0 every setMargins call below is skipped
     * and the layout's own margins stay.
     */
    public int firstItemMargin = 0;

    public ScanResultAdapter() {
        this.recognitionResults.clear();
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#331cb584"));
        mDecodeOptions = new BitmapFactory.Options();
        // 若不设置该值，解析后的 bitmap 无法被修改
        mDecodeOptions.inMutable = true;
    }

    /**
     * Always empties the list first, so a null or empty argument clears the view; returns true
     * only when at least one result was added.
     */
    public boolean addItems(List<RecognitionResultBean> recognitionResults) {
        this.recognitionResults.clear();
        if (recognitionResults != null && recognitionResults.size() > 0) {
            this.recognitionResults.addAll(recognitionResults);
            notifyDataSetChanged();
            return true;
        }
        notifyDataSetChanged();
        return false;
    }

    @Override
    public int getItemCount() {
        return this.recognitionResults.size();
    }

    /**
     * 获取数据真正的位置
     *
     * @param currentPosition 当前的位置
     * @return int 真正的位置
     */
    public int getTrueDataPosition(int currentPosition) {
        // Maps an adapter index to the position stored in that result; an index below 0 or past
        // the end gives 0, e.g. with 3 results an index of 5 returns 0.
        if (recognitionResults != null && currentPosition >= 0 && recognitionResults.size() > currentPosition) {
            return recognitionResults.get(currentPosition).position;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            RecognitionResultBean recognitionResult = recognitionResults.get(position);
            if (recognitionResult != null) {
                holder.itemView.setVisibility(View.VISIBLE);
                DataViewHolder dataViewHolder = (DataViewHolder) holder;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dataViewHolder.imageView.getLayoutParams();
                // 对应的图片，添加识别关键词的边框
                Bitmap bitmap = BitmapFactory.decodeFile(recognitionResult.croppedImagePath, mDecodeOptions);
                // When the file cannot be decoded, nothing in the holder is changed on this bind.
                if (bitmap == null) {
                    return;
                }
                // A sole row shows neither shadow, the first of several only the lower one, the
                // last only the upper one, any middle row both; with 3 rows, 0 shows below, 1
                // both, 2 above.
                if (position == 0 && position == getItemCount() - 1) {
                    dataViewHolder.shadowAbove.setVisibility(View.GONE);
                    dataViewHolder.shadowBelow.setVisibility(View.GONE);
                    if (firstItemMargin != 0) {
                        params.setMargins(0, firstItemMargin, 0, 0);
                    }
                } else if (position == 0 && position != getItemCount() - 1) {
                    dataViewHolder.shadowAbove.setVisibility(View.GONE);
                    dataViewHolder.shadowBelow.setVisibility(View.VISIBLE);
                    if (firstItemMargin != 0) {
                        params.setMargins(0, firstItemMargin, 0, 0);
                    }
                } else if (position == getItemCount() - 1) {
                    dataViewHolder.shadowAbove.setVisibility(View.VISIBLE);
                    dataViewHolder.shadowBelow.setVisibility(View.GONE);
                    if (firstItemMargin != 0) {
                        params.setMargins(0, 0, 0, 0);
                    }
                } else {
                    dataViewHolder.shadowAbove.setVisibility(View.VISIBLE);
                    dataViewHolder.shadowBelow.setVisibility(View.VISIBLE);
                    if (firstItemMargin != 0) {
                        params.setMargins(0, 0, 0, 0);
                    }
                }
                // A Canvas can draw only on a mutable bitmap, which inMutable provides; each bind
                // decodes a fresh copy, so boxes never pile up.
                Canvas canvas = new Canvas(bitmap);
                // 为每个识别结果绘制矩形框
                for (MellaZoBean.WordsResultEntity wordsBean : recognitionResult.mellaZoBean.mWordsResult) {
                    MellaZoBean.WordsResultEntity.LocationEntity location = wordsBean.mLocation;
                    int mLeft = location.mLeft;
                    int mTop = location.mTop;
                    // Box corners are in bitmap pixels: left 10, top 20, width 100, height 30
                    // draws from (10,20) to (110,50).
                    canvas.drawRect(mLeft, mTop, mLeft + location.mWidth, mTop + location.mHeight, mPaint);
                }
                dataViewHolder.imageView.setImageBitmap(bitmap);
            } else {
                holder.itemView.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_result, parent, false);
        return new DataViewHolder(view);
    }

    public void setFirstItemMargin(int margin) {
        this.firstItemMargin = margin;
    }

    /**
     * Looks up the image and both shadow views once per inflated row.
     */
    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public WKImageView imageView;
        public View shadowAbove;
        public View shadowBelow;

        public DataViewHolder(View view) {
            super(view);
            shadowAbove = view.findViewById(R.id.image_shadow_above);
            imageView = view.findViewById(R.id.item_recognition_result_image);
            shadowBelow = view.findViewById(R.id.image_shadow_below);
        }
    }
}
