/*
 * An Android screen where the user drags a comment bubble to a point on an image and posts the
 * comment with that point stored as fractions of the image size. `start` packs the extras,
 * `getExtraData` reads them back, and `initViews` binds the views, fills the bubble preview and
 * posts `ContainerSizeRunnable`. That runnable records the container size, loads the image through
 * `loadImage`/`calculateImageSize`/`layoutImage`, and resets the bubble. The container size,
 * displayed image size and centring offsets it fills are shared by `onDragTouch` to clamp the
 * bubble and by `sendComment` to turn the bubble position into `relX`/`relY`.
 * `SendCommentCallback` then either returns the result to the caller and finishes, or shows a
 * toast and reports failure.
 */
package com.baidu.cpcommunity.comment.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityImageEntity;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;
import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.comment.emoji.EmojiSpanHelper;
import com.baidu.cpcommunity.comment.entity.CommunityCommentResponse;
import com.baidu.cpcommunity.comment.entity.ReplyImageEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import component.toolkit.utils.ScreenUtils;
import component.toolkit.utils.toast.WenkuToast;

import contentreport.ContentTypes;
import app.forum.comment.ReplyDynamicRequest;
import app.httpclient.HttpClientManager2;
import app.image.ImageLoader2;
import app.download.StatusCallback;

/**
 * 圈子图片评论页：拖动评论气泡到图片上的位置后提交评论
 */
public class CircleCommentDragActivity extends BaseActivity implements View.OnClickListener {

    // Intent 参数 key
    public static final String PARAM_NID = "nid";
    public static final String PARAM_THREAD_ID = "threadId";
    public static final String PARAM_CONTENT = "content";
    public static final String PARAM_UI_TYPE = "uiType";
    public static final String PARAM_FROM = "from";
    public static final String PARAM_PIC_INFO = "pic_info";
    public static final String PARAM_IMAGE_ENTITY = "image_entity";

    // 返回 Intent Extra key
    public static final String RESULT_ENTITY = "result_entity";
    public static final String RESULT_PIC_INFO = "result_pic_info";
    /**
     * Carries the same JSON string sent to the server, holding `relX` and `relY` as fractions of
     * the displayed image size.
     */
    public static final String RESULT_COMMENT_INFO = "commentInfo";

    /**
     * 启动页面
     *
     * @param context    调用方 Activity
     * @param nid        动态 ID
     * @param threadId   圈子 ID
     * @param content    评论输入框文本
     * @param uiType     动态类型
     * @param picInfo    结构化图片信息
     * @param imageEntity 图片实体（url、宽高等，用于加载大图）
     * @param requestCode Activity request code
     * @param from       来源
     */
    public static void start(Activity context, String nid, String threadId, String content,
                             int uiType, ReplyImageEntity picInfo, CommunityImageEntity imageEntity,
                             int requestCode, String from) {
        Intent intent = new Intent(context, CircleCommentDragActivity.class);
        intent.putExtra(PARAM_NID, nid);
        intent.putExtra(PARAM_THREAD_ID, threadId);
        intent.putExtra(PARAM_CONTENT, content);
        intent.putExtra(PARAM_UI_TYPE, uiType);
        intent.putExtra(PARAM_FROM, from);
        intent.putExtra(PARAM_PIC_INFO, picInfo);
        // 仅拷贝 url 与宽高
        if (imageEntity != null) {
            // The copy keeps only url, width and height. When `imageEntity` is null the extra is
            // left out, and `loadImage` then returns without showing any image.
            CommunityImageEntity copy = new CommunityImageEntity();
            copy.url = imageEntity.url;
            copy.width = imageEntity.width;
            copy.height = imageEntity.height;
            intent.putExtra(PARAM_IMAGE_ENTITY, copy);
        }
        // The caller gets the outcome through `onActivityResult` with this `requestCode`. Only
        // `SendCommentCallback.onSuccess` sets `RESULT_OK` with data.
        if (context != null) {
            context.startActivityForResult(intent, requestCode);
        }
    }

    // 图片容器（用于计算比例与定位）
    public ConstraintLayout imageContainer;
    // 图片展示控件
    public ImageView imageView;
    // 可拖拽评论气泡
    public LinearLayout dragView;
    public WKTextView dragText;
    // 底部操作按钮
    public WKTextView cancelButton;
    public WKTextView confirmButton;

    // 透传参数
    public String nid;
    public String threadId;
    public String content;
    public int uiType;
    public String from;
    public ReplyImageEntity picInfo;   // 图片信息
    public CommunityImageEntity imageEntity;

    // 容器尺寸（首次布局后写入）
    public int containerWidth;
    public int containerHeight;
    // 当前图片展示宽高（按比例算得）
    public int imageWidth;
    public int imageHeight;
    // 图片在容器中左上角偏移（居中后的起点）
    public int offsetX;
    public int offsetY;

    // 拖拽状态
    public float touchDownX;
    public float touchDownY;
    public float startTranslationX;
    public float startTranslationY;
    /**
     * Set once a move passes 5 px on either axis. A tap with no real movement therefore reports
     * its up event as not consumed.
     */
    public boolean dragged;

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        if (intent == null) return;
        try {
            nid = intent.getStringExtra(PARAM_NID);
            threadId = intent.getStringExtra(PARAM_THREAD_ID);
            content = intent.getStringExtra(PARAM_CONTENT);
            // Defaults to -1 when absent. Here it only feeds the statistics content-type name.
            uiType = intent.getIntExtra(PARAM_UI_TYPE, -1);
            from = intent.getStringExtra(PARAM_FROM);
            // A failed cast is swallowed by the catch below, and every field after the failing one
            // stays null.
            picInfo = (ReplyImageEntity) intent.getSerializableExtra(PARAM_PIC_INFO);
            imageEntity = (CommunityImageEntity) intent.getSerializableExtra(PARAM_IMAGE_ENTITY);
        } catch (Exception e) {
            // 参数解析兜底，防止崩溃
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_circle_comment_drag;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initViews() {
        super.initViews();
        imageContainer = findViewById(R.id.cons_image_container);
        imageView = findViewById(R.id.iv_image);
        dragView = findViewById(R.id.view_drag_comment);
        dragText = findViewById(R.id.tv_drag_comment_text);
        cancelButton = findViewById(R.id.tv_cancel);
        confirmButton = findViewById(R.id.tv_confirm);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // 预览气泡内容（emoji 截断 + 还原）
        String originContent = content == null ? "" : content;
        String truncated =
                com.baidu.cpcommunity.comment.emoji.EmojiSpanHelper.truncateWithEmoji(originContent, 10);
        com.baidu.cpcommunity.comment.emoji.EmojiSpanHelper.setEmojiText(dragText, truncated);
        dragView.setVisibility(View.VISIBLE);

        dragView.setOnTouchListener(new CommentDragTouchListener(this));

        // 容器测量完成后计算图片显示尺寸并加载
        imageContainer.post(new ContainerSizeRunnable(this));
    }

    /**
     * 处理评论气泡的拖动，并将气泡限制在图片范围内。
     */
    public final boolean onDragTouch(View v, MotionEvent event) {
        // Returning true on `ACTION_DOWN` keeps the following `MOVE`/`UP` events coming to this
        // view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragged = false;
                touchDownX = event.getRawX();
                touchDownY = event.getRawY();
                startTranslationX = v.getTranslationX();
                startTranslationY = v.getTranslationY();
                return true;

            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - touchDownX;
                float dy = event.getRawY() - touchDownY;
                if (Math.abs(dx) > 5 || Math.abs(dy) > 5) dragged = true;
                float newTx = startTranslationX + dx;
                float newTy = startTranslationY + dy;

                // 限制气泡不越过图片范围
                int viewW = v.getWidth();
                int viewH = v.getHeight();
                float edge = DeviceUtils2.dpToPxGlobal(2.5f);
                // 气泡中心在父布局中的横坐标
                float centreX = v.getLeft() + viewW / 2.0f;
                // 还原到基础位置后的位移约束
                float minTx = offsetX + edge - centreX;
                float maxTx = offsetX + imageWidth - edge - centreX;
                float minTy = offsetY - v.getTop();
                // The vertical range keeps the bubble's top at or below the image top. Its bottom
                // stays above whichever is higher: the image bottom, or 78 dp above the container
                // bottom.
                float maxTy = Math.min(offsetY + imageHeight, containerHeight - DeviceUtils2.dpToPxGlobal(78f))
                        - v.getTop() - viewH;
                // With `max(min, min(value, max))`, the lower bound wins when the bounds cross,
                // for example on a very narrow image.
                newTx = Math.max(minTx, Math.min(newTx, maxTx));
                newTy = Math.max(minTy, Math.min(newTy, maxTy));

                v.setTranslationX(newTx);
                v.setTranslationY(newTy);
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reports the up event as consumed only when a drag happened.
                return dragged;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_cancel) {
            // Finishing without `setResult` leaves the caller with `RESULT_CANCELED` and no data.
            BdStatisticsService.getInstance().trackAction("10560");
            finish();
        } else if (viewId == R.id.tv_confirm) {
            // Rapid repeat taps are dropped so a second request is not sent. The confirm event is
            // tracked after `sendComment` has queued the request or shown its failure toast.
            if (ClickUtils3.isQuickDoubleTap()) return;
            sendComment();
            BdStatisticsService.getInstance().trackAction("10559");
        }
    }

    /**
     * 容器布局完成后记录容器尺寸、加载图片并复位评论气泡。
     */
    private static final class ContainerSizeRunnable implements Runnable {
        private final CircleCommentDragActivity activity;
        private ContainerSizeRunnable(CircleCommentDragActivity activity) {
            this.activity = activity;
        }
        @Override
        public void run() {
            // Order matters. The container size must be stored before `loadImage`, because
            // `calculateImageSize` and the offsets in `layoutImage` read it. The reset comes last
            // so the bubble starts at its layout position.
            activity.setContainerWidth(activity.getImageContainer().getWidth());
            activity.setContainerHeight(activity.getImageContainer().getHeight());
            activity.loadImage();
            activity.resetDragPosition();
        }
    }

    /** 图片加载完成后按位图尺寸调整图片布局。 */
    private static final class ImageLoadListener implements RequestListener<Bitmap> {
        private final CircleCommentDragActivity activity;
        private ImageLoadListener(CircleCommentDragActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            // Returning false lets Glide continue with its normal failure handling on the target.
            // The placeholder 16:9 layout stays in place.
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model,
                                       Target<Bitmap> target, DataSource dataSource,
                                       boolean isFirstResource) {
            // Returning false here lets Glide still set the bitmap into `imageView` after the
            // re-layout.
            if (ActivityUtil.isActivityGone(activity)) return false;
            if (resource != null) {
                // Replaces the 16:9 placeholder size with one derived from the real bitmap's
                // dimensions.
                Pair<Integer, Integer> size = activity.calculateImageSize(resource.getWidth(), resource.getHeight());
                activity.layoutImage(size);
            }
            return false;
        }
    }

    public final void resetDragPosition() {
        // Zero translation returns the bubble to its position from the layout file.
        if (dragView != null && dragView.getVisibility() == View.VISIBLE) {
            dragView.setTranslationX(0);
            dragView.setTranslationY(0);
        }
    }

    /* ================= 尺寸与加载 ================= */

    /**
     * 按图片宽高比计算图片在容器中的展示尺寸，尺寸未知时按 16:9 处理。
     */
    private Pair<Integer, Integer> calculateImageSize(int imgW, int imgH) {
        // Container size falls back to display metrics and then to `ScreenUtils`, so a size is
        // available even before the first layout.
        int cw = containerWidth > 0 ? containerWidth : DeviceUtils2.getScreenWidth(this);
        int ch = containerHeight > 0 ? containerHeight : DeviceUtils2.getDisplayMetrics2(this).heightPixels;
        if (cw <= 0 || ch <= 0) {
            cw = ScreenUtils.getScreenWidth();
            ch = ScreenUtils.getScreenHeight();
        }
        // Unknown image size gives a full-width 16:9 box. For example, `cw` 1080 gives a height of
        // (int) 607.5 = 607.
        if (imgW <= 0 || imgH <= 0 || ch <= 0) return new Pair<>(cw, (int) (cw / 16f * 9f));

        float imageRatio = (float) imgW / (float) imgH;
        float containerRatio = (float) cw / (float) ch;
        int w, h;
        if (imageRatio <= 0) return new Pair<>(cw, (int) (cw / 16f * 9f));
        // Fits the image inside the container. With `cw` 1080 and `ch` 1920 (ratio 0.5625), a
        // 2000x1000 image (ratio 2) gives 1080x540. A 1000x2000 image (ratio 0.5) gives 960x1920.
        if (imageRatio >= containerRatio) {
            w = cw;
            h = (int) (cw / imageRatio);
        } else {
            h = ch;
            w = (int) (ch * imageRatio);
        }
        // Keeps each side at least 1 px, because truncation can reach 0 for extreme aspect ratios.
        w = Math.max(1, w);
        h = Math.max(1, h);
        return new Pair<>(w, h);
    }

    /**
     * 加载 ImageView 中图片。
     */
    public final void loadImage() {
        if (imageEntity == null) {
            return;
        }

        // A non-numeric width or height string throws and leaves the missing value at 0. That
        // sends the load down the Glide path, which measures the bitmap instead.
        int width = 0, height = 0;
        try {
            String wStr = imageEntity.width;
            String hStr = imageEntity.height;
            width = Integer.parseInt(TextUtils.isEmpty(wStr) ? "0" : wStr);
            height = Integer.parseInt(TextUtils.isEmpty(hStr) ? "0" : hStr);
        } catch (Exception ignore) {
        }

        try {
            String url = imageEntity.url;
            // An empty url returns before any layout, so `imageWidth`/`imageHeight` stay 0.
            if (TextUtils.isEmpty(url)) return;
            // Without stored dimensions, a 16:9 placeholder is laid out first and
            // `ImageLoadListener` re-lays out from the decoded bitmap. With dimensions, one layout
            // is done up front and `ImageLoader2` loads without a listener.
            if (width == 0 || height == 0) {
                layoutImage(calculateImageSize(0, 0));
                Glide.with(this).asBitmap().load(url).listener(new ImageLoadListener(this)).into(imageView);
            } else {
                Pair<Integer, Integer> pair = calculateImageSize(width, height);
                layoutImage(pair);
                ImageLoader2.getInstance().loadWithDefaults(this, url, imageView);
            }
        } catch (Exception e) {
            // 忽略加载异常
        }
    }

    /** 按目标尺寸设置图片宽高，并计算图片在容器中居中后的偏移。 */
    public final void layoutImage(Pair<Integer, Integer> targetSize) {
        // Centres the image in the container, which needs the container size set beforehand. A
        // 1080x1920 container and a 1080x540 image give offsets (0, 690).
        imageWidth = targetSize.first;
        imageHeight = targetSize.second;
        offsetX = (containerWidth - imageWidth) / 2;
        offsetY = (containerHeight - imageHeight) / 2;

        // The cast requires `imageView`'s layout params to be `ConstraintLayout` params, that is,
        // its parent must be a `ConstraintLayout`.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        lp.width = imageWidth;
        lp.height = imageHeight;
        imageView.setLayoutParams(lp);
    }

    /* ================= 发送评论 ================= */

    /**
     * 按气泡相对图片的位置提交评论。
     */
    public final void sendComment() {
        try {
            // `getX`/`getY` include translation. The point is `dragView`'s position in its parent
            // plus `dragText`'s position inside `dragView`.
            float dragCentreX = dragView.getX() + dragText.getX();
            float dragCentreY = dragView.getY() + dragText.getY();
            // Subtracting the offsets measures from the image's top-left corner. Dividing by the
            // displayed size makes the value independent of screen size. For example, x 540 with
            // `offsetX` 0 and width 1080 gives 0.5, and y 960 with `offsetY` 690 and height 540
            // gives 0.5.
            float relXPixel = dragCentreX - offsetX;
            float relYPixel = dragCentreY - offsetY;

            float relX = imageWidth > 0 ? relXPixel / imageWidth : 0;
            float relY = imageHeight > 0 ? relYPixel / imageHeight : 0;

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("relX", relX);
            jsonObject.put("relY", relY);
            // Serialized once so the request body and the result intent carry the same string.
            String commentInfo = JSON.toJSONString(jsonObject);

            String picUrl = (imageEntity != null) ? imageEntity.url : "";

            // Sends the full comment text with the query-stripped image url and the position JSON.
            // The response arrives in `SendCommentCallback`.
            ReplyDynamicRequest request = new ReplyDynamicRequest();
            HttpClientManager2.getInstance().postRawBody(
                    request.getUrl(),
                    request.buildParams(
                            threadId,
                            nid,
                            content,
                            0,
                            picInfo,
                            true,
                            StringFormatUtils.stripQuery(picUrl),
                            commentInfo),
                    new SendCommentCallback(this, commentInfo)
            );
        } catch (Exception e) {
            // A failure while building or posting the request only shows the toast.
            // `reportCommentFailed` is not called on this path.
            WenkuToast.show(R.string.cp_community_req_comment_send_failed);
        }
    }

    /**
     * Missing `picInfo` reports `picFrom` 0 and an empty `picPath`. `includeEmoji` is sent as "1"
     * or "0" based on the full `content`.
     */
    public final void reportCommentSuccess(int commentCount) {
        BdStatisticsService.getInstance().sendEvent("10325",
                "act_id", "10325",
                "uiType", ContentTypes.getContentTypeName(uiType),
                "picFrom", picInfo != null ? picInfo.fromType : 0,
                "picPath", picInfo != null ? picInfo.picUrl : "",
                "commentCount", commentCount,
                "comType", 2,
                "from", from,
                "nid", nid,
                "includeEmoji", EmojiSpanHelper.containsEmoji(getApplicationContext(), content) ? "1" : "0");
    }

    /**
     * Carries the same fields as the success event except `commentCount` and `includeEmoji`.
     */
    public final void reportCommentFailed() {
        BdStatisticsService.getInstance().sendEvent("10326",
                "act_id", "10326",
                "uiType", ContentTypes.getContentTypeName(uiType),
                "picFrom", picInfo != null ? picInfo.fromType : 0,
                "picPath", picInfo != null ? picInfo.picUrl : "",
                "comType", 2,
                "from", from,
                "nid", nid);
    }

    /**
     * 发送评论回调。
     */
    private static final class SendCommentCallback extends StatusCallback {
        private final CircleCommentDragActivity activity;
        private final String commentInfo;

        public SendCommentCallback(CircleCommentDragActivity activity, String commentInfo) {
            this.activity = activity;
            this.commentInfo = commentInfo;
        }

        @Override
        public void onFailure(int code, String reason) {
            // The screen stays open on failure, so the user can retry.
            super.onFailure(code, reason);
            WenkuToast.show(R.string.cp_community_req_comment_send_failed);
            activity.reportCommentFailed();
        }

        @Override
        public void onSuccess(int code, String json) {
            try {
                CommunityCommentResponse commentResponse = JSON.parseObject(
                        json, CommunityCommentResponse.class);
                // A missing body, missing status, nonzero status code or missing data counts as
                // failure. The server's message is preferred for the toast, with the generic
                // string as fallback.
                if (commentResponse == null || commentResponse.status == null
                        || commentResponse.status.code != 0 || commentResponse.data == null) {
                    String message = (commentResponse != null && commentResponse.status != null)
                            ? commentResponse.status.msg : "";
                    if (!TextUtils.isEmpty(message)) {
                        WenkuToast.show(message);
                    } else {
                        WenkuToast.show(R.string.cp_community_req_comment_send_failed);
                    }
                    activity.reportCommentFailed();
                    return;
                }

                // `setResult` must come before `finish` for the caller to receive the server data,
                // `picInfo`, nid and position JSON.
                Intent intent = new Intent();
                intent.putExtra(RESULT_ENTITY, commentResponse.data);
                intent.putExtra(RESULT_PIC_INFO, activity.getPicInfo());
                intent.putExtra(PARAM_NID, activity.getNid());
                intent.putExtra(RESULT_COMMENT_INFO, commentInfo);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.reportCommentSuccess(commentResponse.data.commentCount);
                activity.finish();
            } catch (Exception e) {
                com.baidu.chengpian.uniformcomponent.utils.LogUtils2.error(e.getMessage());
                onFailure(code, "");
            }
        }
    }

    /* ================= 内部触摸监听 ================= */

    private static final class CommentDragTouchListener implements View.OnTouchListener {
        private final CircleCommentDragActivity activity;
        private CommentDragTouchListener(CircleCommentDragActivity activity) {
            this.activity = activity;
        }
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Delegates to the activity so the drag state fields stay on the activity.
            return activity.onDragTouch(v, event);
        }
    }

    /**
     * Used by `SendCommentCallback` to fill the result intent.
     */
    public String getNid() {
        return nid;
    }

    public ReplyImageEntity getPicInfo() {
        return picInfo;
    }

    public ConstraintLayout getImageContainer() {
        return imageContainer;
    }

    /**
     * Called from `ContainerSizeRunnable` once the container has been measured.
     */
    public void setContainerHeight(int ch) {
        this.containerHeight = ch;
    }

    public void setContainerWidth(int cw) {
        this.containerWidth = cw;
    }
}
