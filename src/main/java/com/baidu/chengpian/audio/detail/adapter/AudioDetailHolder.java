/*
 * Renders a course's detail HTML in a list row and loads each embedded image asynchronously.
 * Html.fromHtml asks HtmlImageGetter for each image, which returns a placeholder-filled
 * DrawableWrapper at once and starts a Glide load into a BitmapTarget. When the bitmap arrives, it
 * is either wrapped directly or, for very tall images on devices with 4 GB RAM or less, scaled by
 * ScaleBitmapRunnable on a background executor. The scaled result is handed back through
 * SetDrawableRunnable on the UI thread. Both paths swap the wrapper's content and set the text
 * again so layout picks up the new size.
 */
package com.baidu.chengpian.audio.detail.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.audio.R;
import com.baidu.chengpian.audio.detail.model.entity.AudioEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;

import component.toolkit.utils.ImageUtils;
import component.toolkit.utils.ScreenUtils;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

import app.drawable2.DrawableWrapper;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import stats2.ProtocolManager;

import com.bumptech.glide.request.transition.Transition;

public class AudioDetailHolder extends AudioBaseHolder {
    public TextView detailText;
    public View topLine;

    public AudioDetailHolder(View view) {
        super(view);
    }

    public static RecyclerView.ViewHolder create(Context context, ViewGroup parent) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_audio_detail, parent, false);
        return new AudioDetailHolder(contentView);
    }

    @Override
    public void initView() {
        detailText = (TextView) itemView.findViewById(R.id.tv_detail_content);
        topLine = itemView.findViewById(R.id.audio_detail_top_line);
        // Lets the detail text scroll within its own bounds when its content is taller than the
        // view.
        detailText.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public void bindData(Object itemData, int position) {
        super.bindData(itemData, position);
        if (itemData != null && itemData instanceof AudioEntity.CourseInfo) {
            AudioEntity.CourseInfo detailEntity = (AudioEntity.CourseInfo) itemData;
            // A parsing or image-getter failure is only logged, so setText is skipped and the
            // previous text stays in place.
            try {
                if (!TextUtils.isEmpty(detailEntity.courseDetail)) {
                    HtmlImageGetter htmlImageGetter = new HtmlImageGetter();
                    this.detailText.setText(Html.fromHtml(detailEntity.courseDetail, htmlImageGetter, null));
                } else {
                    this.detailText.setText("暂无");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any other origin, including a null mViewFrom, shows the divider; equals is called on
            // the literal, so a null field is allowed.
            if ("player".equals(detailEntity.mViewFrom)) {
                //从播放页进入时隐藏分割线
                topLine.setVisibility(View.GONE);
            } else {
                topLine.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 获取系统运行内存（RAM）大小，并缓存
     *
     * @return 系统运行内存大小，单位 GB
     */
    public final int readTotalMemoryGb() {
        //系统内存信息文件
        String file_meminfo = "/proc/meminfo";
        String memory_store_key = "total_memory";
        String memoryLine;
        String str_num = "";
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        int memory = 0;
        try {
            fileReader = new FileReader(file_meminfo);
            bufferedReader = new BufferedReader(fileReader, 8192);
            // Only the first line is read, and its second whitespace-separated token is taken as
            // the total RAM in kB.
            memoryLine = bufferedReader.readLine();
            //字符截取
            str_num = memoryLine.split("\\s+")[1];
            //RAM内存，单位 KB
            int memory_int = Integer.valueOf(str_num);
            // Example: 3,900,000 kB becomes 3,993,600,000 bytes, which divided by 1024³ is about
            // 3.72 and rounds to 4.
            long memory_long = new Long(memory_int * 1024L);
            //关闭流
            bufferedReader.close();
            //四舍五入,精确到整数位
            float sum = memory_long / (1024f * 1024f * 1024f);
            memory = Math.round(sum);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The result is stored even when reading failed, so a cached 0 makes onResourceReady call
        // this method again on the next image.
        PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).commitInt(memory_store_key, memory);
        return memory;
    }

    public class HtmlImageGetter implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(String url) {
            // Called by Html.fromHtml for each image tag; the wrapper must be returned
            // synchronously, so it starts with the placeholder at its intrinsic size and receives
            // the real image later.
            DrawableWrapper drawable = new DrawableWrapper();
            Drawable placeholderDrawable = itemView.getContext().getResources().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.default_bg);
            placeholderDrawable.setBounds(0, 0, placeholderDrawable.getIntrinsicWidth(), placeholderDrawable.getIntrinsicHeight());
            drawable.setDrawable(placeholderDrawable);
            // The load finishes after fromHtml has returned, and BitmapTarget then replaces the
            // wrapper's content.
            Glide.with(itemView.getContext()).asBitmap().load(url).into(new BitmapTarget(drawable));
            return drawable;
        }
    }

    public class BitmapTarget extends SimpleTarget<Bitmap> {
        public DrawableWrapper drawable;

        public BitmapTarget(DrawableWrapper drawable) {
            super();
            this.drawable = drawable;
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            int bitmapHeight = resource.getHeight();
            int screenHeight = ScreenUtils.getScreenHeight();
            int screenWidth = ScreenUtils.getScreenWidth();
            //设备内存大小，未缓存时重新读取
            int deviceTotalMem = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getInt("total_memory", 0);
            if (deviceTotalMem == 0) {
                deviceTotalMem = readTotalMemoryGb();
            }
            //图片高度超过屏幕3倍且内存不大于4G时，在后台缩放图片
            if (bitmapHeight > screenHeight * 3 && deviceTotalMem <= 4) {
                TaskExecutor2.execute(new ScaleBitmapRunnable(this, resource, screenWidth, screenHeight));
            } else {
                Drawable drawable = new BitmapDrawable(itemView.getContext().getResources(), resource);
                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();
                int screenWidth1 = ScreenUtils.getScreenWidth();
                if (width > screenWidth1) {
                    //宽度超出屏幕时收窄
                    width = screenWidth1 - 30;
                }
                drawable.setBounds(0, 0, width, height);
                // The wrapper gets the same bounds because the text layout measures the wrapper,
                // not the inner drawable.
                this.drawable.setBounds(0, 0, width, height);
                this.drawable.setDrawable(drawable);
                // Setting the same text again makes the TextView lay out its image spans once more
                // with the wrapper's new bounds.
                detailText.setText(detailText.getText());
                detailText.invalidate();
            }
        }
    }

    /**
     * Runs on the executor, so it computes the bounds there but leaves the drawable swap and text
     * refresh to the view's thread.
     */
    class ScaleBitmapRunnable implements Runnable {
        final BitmapTarget bitmapTarget;
        private final Bitmap bitmap;
        private final int targetWidth;
        private final int targetHeight;

        public ScaleBitmapRunnable(BitmapTarget bitmapTarget, Bitmap bitmap, int targetWidth, int targetHeight) {
            this.bitmapTarget = bitmapTarget;
            this.bitmap = bitmap;
            this.targetWidth = targetWidth;
            this.targetHeight = targetHeight;
        }

        @Override
        public void run() {
            // If the bitmap was recycled before the executor ran this, the placeholder stays.
            if (bitmap.isRecycled()) {
                return;
            }
            try {
                //等比例缩放图片，以高为准设置为屏幕的3倍，宽等比例
                Bitmap scaleResource = ImageUtils.ratio(bitmap, targetWidth, targetHeight * 3);
                Drawable drawable = new BitmapDrawable(itemView.getContext().getResources(), scaleResource);
                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();
                int screenWidth1 = ScreenUtils.getScreenWidth();
                if (width > screenWidth1) {
                    //宽度超出屏幕时收窄
                    width = screenWidth1 - 30;
                }
                drawable.setBounds(0, 0, width, height);
                bitmapTarget.drawable.setBounds(0, 0, width, height);
                // Posting to the text view runs the swap on its UI thread, since TextView changes
                // must not come from a background thread.
                detailText.post(new SetDrawableRunnable(this, drawable));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Finishes the background path on the UI thread by installing the scaled drawable and
     * refreshing the text, as the direct path does.
     */
    class SetDrawableRunnable implements Runnable {
        private final ScaleBitmapRunnable scaleRunnable;
        private final Drawable drawable;

        public SetDrawableRunnable(ScaleBitmapRunnable scaleRunnable, Drawable drawable) {
            this.scaleRunnable = scaleRunnable;
            this.drawable = drawable;
        }

        @Override
        public void run() {
            scaleRunnable.bitmapTarget.drawable.setDrawable(drawable);
            detailText.setText(detailText.getText());
            detailText.invalidate();
        }
    }

}
