/*
 * Binds one image-text post in a list: a pager of images, one overlay view per image that plays
 * comments over the picture, a page counter with indicator, and a skill banner. bindData stores
 * the images and posts an ImageSizeLoader, whose callback sizes the pager, fills the sub-image
 * adapter and loads page 0's comments; the adapter's page-creation callback fills overlayViews by
 * page index. Comment lists live in commentMap, keyed by the image URL after stripQuery, and are
 * shared with the load callbacks. drawOverlayForIndex draws them using the fitted image rectangle
 * kept in offsetX, offsetY, drawWidth and drawHeight, while overlayPlaying and overlayLoading
 * coordinate when playback starts.
 */
package com.baidu.cpcommunity.comment.holder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.comment.CircleCommentCache;

import com.baidu.chengpian.base.view.widget.CpBottomListDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityImageEntity;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.ui.widget.FixViewPager;
import com.baidu.chengpian.uniformcomponent.ui.widget.InfiniteCirclePageIndicator;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;
import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.comment.adapter.CommunitySubImageViewAdapter;
import com.baidu.cpcommunity.comment.emoji.EmojiSpanHelper;
import com.baidu.cpcommunity.comment.entity.CommunityCircleCommentListResponse.CircleCommentItem;
import com.baidu.cpcommunity.comment.entity.CommunityCommentEntity;
import com.baidu.cpcommunity.comment.entity.CommunityReplyEntity;
import com.baidu.cpcommunity.comment.entity.ReplyImageEntity;
import com.baidu.cpcommunity.comment.presenter.CommunityCommentPresenter;
import com.baidu.cpcommunity.comment.widget.CircleCommentOverlayView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import component.toolkit.utils.DensityUtils;
import component.toolkit.utils.toast.WenkuToast;

import app.config3.ApiConfig;

import contentreport.ContentTypes;

import app.util5.TaskExecutor2;

import stats2.ProtocolManager;

import app.image.ImageLoader2;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.permission.PermissionCallback;
import app.permission.PermissionRequest2;

import app.account.ServiceRegistry;

/**
 * 图文ViewHolder
 * 包含图片Banner、弹幕等组件
 */
public class CommunityImageViewHolder extends RecyclerView.ViewHolder implements ViewPager.OnPageChangeListener {

    public List<CommunityImageEntity> images = new ArrayList<>();
    /**
     * Pager size in pixels, set by ImageSizeCallback from calcDisplaySize; computeImageBounds fits
     * each image inside it.
     */
    public int containerWidth;
    public int containerHeight;
    /**
     * Fitted image rectangle inside the container, written by computeImageBounds or reset to the
     * full container; shared by drawOverlayForIndex and OverlayImageTarget, so it always describes
     * the image computed last.
     */
    public int offsetX;
    public int offsetY;
    public int drawWidth;
    public int drawHeight;
    public CommunityCommentEntity comment;
    /**
     * Selected pager page; updated only in onPageSelected.
     */
    public int currentIndex = 0;
    /**
     * Overlay view per pager page, filled by SubImageCreateListener when the adapter creates a
     * page and cleared when a post with a different nid is bound.
     */
    public SparseArray<CircleCommentOverlayView> overlayViews = new SparseArray<>();
    public CircleCommentCache circleCommentPresenter;
    /**
     * Comment lists keyed by the image URL passed through StringFormatUtils.stripQuery; every
     * reader and writer must build the key the same way.
     */
    public Map<String, List<CircleCommentItem>> commentMap = new HashMap<>();
    /**
     * Whether playback is wanted; set only by controlCircleCommentOverlay and checked whenever a
     * view is drawn or a page is selected.
     */
    public boolean overlayPlaying = false;
    /**
     * True while a first-page request started with playDirectly is pending;
     * controlCircleCommentOverlay then waits instead of requesting again.
     */
    public boolean overlayLoading = false;
    public String sourceFrom;

    public CommunityImageViewHolder(@NonNull View itemView, String from) {
        super(itemView);
        this.sourceFrom = from;
        imagePager = itemView.findViewById(R.id.image_viewpager);
        pageIndicator = itemView.findViewById(R.id.indicator_view);
        indexCountText = itemView.findViewById(R.id.index_count_tv);
        makeSameLayout = itemView.findViewById(R.id.make_same_layout);
        makeSameTitle = itemView.findViewById(R.id.make_same_title);
        makeSameDivider = itemView.findViewById(R.id.make_same_divider);
        makeSameName = itemView.findViewById(R.id.make_same_name);
        makeSameIcon = itemView.findViewById(R.id.make_same_icon);
        makeSameGo = itemView.findViewById(R.id.make_same_go);

        // The adapter reports each created page's overlay view back through
        // SubImageCreateListener, and the holder itself listens for page changes.
        subImageAdapter = new CommunitySubImageViewAdapter();
        subImageAdapter.setOnPageCreateListener(new SubImageCreateListener(this));
        imagePager.setAdapter(subImageAdapter);
        imagePager.addOnPageChangeListener(this);
    }

    public FixViewPager imagePager;
    public InfiniteCirclePageIndicator pageIndicator;
    public TextView indexCountText;
    public ConstraintLayout makeSameLayout;
    public TextView makeSameTitle;
    public View makeSameDivider;
    public TextView makeSameName;
    public ImageView makeSameIcon;
    public TextView makeSameGo;
    /**
     * Set once bindData has received a non-empty image list; never reset here.
     */
    public boolean mIsInitialized = false;
    public CommunitySubImageViewAdapter subImageAdapter;
    /**
     * Request code for the storage permission request made in requestSaveImage.
     */
    public static final int GALLERY_PERMISSION_REQUEST_CODE = 1100;
    /**
     * Folder for downloaded bitmaps before they are copied to the gallery; SaveBitmapRunnable
     * creates it when needed.
     */
    public static final String IMAGE_PREVIEW_DIR = ReaderSettings.appDir + File.separator + "ImagePreview";

    public CommunityCommentPresenter commentPresenter;

    public CpBottomListDialog bottomDialog;

    /**
     * 获取当前显示的图片索引
     * @return 当前图片索引
     */
    public int getCurrentImageIndex() {
        return currentIndex;
    }

    /**
     * 绑定评论presenter，用于打开评论输入框
     * @param presenter 评论presenter
     */
    public void setCommentPresenter(CommunityCommentPresenter presenter) {
        this.commentPresenter = presenter;
    }

    /**
     * 查询图片实际尺寸异步回调接口
     */
    public interface IImageSizeListener {
        void onSizeReady(Pair<Integer, Integer> size);
    }

    /**
     * 已有宽高时直接计算显示尺寸，否则异步加载图片获取实际宽高后回调给调用方
     */
    public final void loadImageSize(CommunityImageEntity entity, IImageSizeListener listener) {
        // A missing width or height parses as 0, which sends the image to Glide for measuring; a
        // non-numeric size throws NumberFormatException, which is caught, and then the listener is
        // not called.
        try {
            int w = Integer.parseInt(!TextUtils.isEmpty(entity.width) ? entity.width : "0");
            int h = Integer.parseInt(!TextUtils.isEmpty(entity.height) ? entity.height : "0");
            if (w != 0 && h != 0) {
                if (null != listener) {
                    listener.onSizeReady(calcDisplaySize(w, h));
                }
            } else {
                // ImageSizeTarget writes the measured size back into the entity, so the next call
                // for this image takes the synchronous branch.
                Glide.with(itemView.getContext()).asBitmap().load(entity.compressedUrl).into(new ImageSizeTarget(this, entity, listener));
            }
        } catch (Exception e) {
        }
    }

    /**
     * 根据容器和图片比例计算实际绘制区域（fitCenter 效果），并填充弹幕偏移量
     */
    public final void computeImageBounds(int imageWidth, int imageHeight) {
        // With any unknown dimension the overlay covers the whole container.
        if (containerWidth <= 0 || containerHeight <= 0 || imageWidth <= 0 || imageHeight <= 0) {
            offsetX = 0;
            offsetY = 0;
            drawWidth = containerWidth;
            drawHeight = containerHeight;
            return;
        }

        float imageRatio = (float) imageWidth / imageHeight;
        float containerRatio = (float) containerWidth / containerHeight;

        // Example: container 1080x810 (ratio 1.333) and image 2000x1000 (ratio 2.0); the image is
        // relatively wider, so drawWidth 1080, drawHeight 540, offsetX 0 and offsetY (810-540)/2 =
        // 135.
        if (imageRatio > containerRatio) {
            drawWidth = containerWidth;
            drawHeight = (int) (containerWidth / imageRatio);
            offsetX = 0;
            offsetY = (containerHeight - drawHeight) / 2;
        } else {
            // A relatively taller image fills the height and is centred horizontally: image
            // 1000x2000 (ratio 0.5) in 1080x810 gives drawWidth 405 and offsetX (1080-405)/2 =
            // 337.
            drawHeight = containerHeight;
            drawWidth = (int) (containerHeight * imageRatio);
            offsetX = (containerWidth - drawWidth) / 2;
            offsetY = 0;
        }

    }

    /**
     * 按屏幕宽度等比计算显示尺寸，高度限制在宽度的 9/16 到 4/3 之间
     */
    public final Pair<Integer, Integer> calcDisplaySize(int imageWidth, int imageHeight) {
        // Example on a 1080 px screen: the bounds are 607.5 and 1440; a 1000x500 image scales to
        // 540, below the minimum, giving 1080x607; a 1000x2000 image scales to 2160, giving
        // 1080x1440; a 1000x1000 image stays 1080x1080.
        int screenWidth = DensityUtils.getScreenWidth(itemView.getContext());
        float width = screenWidth;
        float minHeight = width / 16.0F * 9.0F;
        float maxHeight = width / 3.0F * 4.0F;
        // Integer arithmetic with the product taken before dividing; imageWidth must be non-zero,
        // and loadImageSize passes only non-zero values while ImageSizeTarget passes bitmap
        // dimensions.
        int height = imageHeight * screenWidth / imageWidth;
        float scaledHeight = height;
        if (scaledHeight >= minHeight && scaledHeight <= maxHeight) {
            return new Pair<>(screenWidth, height);
        }
        if (scaledHeight < minHeight) {
            return new Pair<>(screenWidth, (int) minHeight);
        }
        return new Pair<>(screenWidth, (int) maxHeight);
    }

    /**
     * 图文点击“卖同款”跳转 Skill 页面
     */
    public final void openSkillPage(CommunityCommentEntity entity) {
        if (entity == null) return;

        // updateSkillBanner attaches the click listener only in the two cases handled below, so a
        // banner click always builds a link.
        String url = "";
        if ("0".equals(entity.type)) {
            // A role id takes precedence over skill id 14, matching updateSkillBanner, which also
            // shows the role variant when both apply.
            if (entity.roleId != 0) {
                // 有 roleId，跳转技能详情页
                if (!TextUtils.isEmpty(entity.skillRouter)) {
                    // 有 skillRouter 优先使用
                    url = entity.skillRouter;
                } else {
                    // 默认使用 naflowerv3 技能详情页
                    String targetUrl = ApiConfig.ApiEndpoints.baseUrl +
                            "naflowerv3/browse/nekospaceroledetail?roleId=" + entity.roleId + "&source=3";
                    url = "bdchengpian://chengpian/operation?type=5&openType=1&naviHidden=true" +
                            "&isback=false&isNewHades=true&isShowAigcBall=2&url=" + targetUrl;
                }
            } else if (entity.skillId == 14) {
                // skillId=14 跳转 AR 页面
                String targetUrl = ApiConfig.ApiEndpoints.baseUrl + "naflowerv3/browse/arhome?from=community";
                url = "bdchengpian://chengpian/operation?type=5&openType=1&naviHidden=true" +
                        "&isback=false&isShowAigcBall=2&is_need_login=false" +
                        "&disableBounce=1&isUseImmersiveKeyboardAdjust=false&keyboard=1" +
                        "&loadingBgHex=%232E2B2B&url=" + targetUrl;
            }
        }

        // The item view's context is cast to Activity, so the holder must be hosted in an
        // Activity.
        ServiceRegistry.getInstance().getShelfManager().openUrl((Activity) itemView.getContext(), url);
    }

    /**
     * 绘制指定索引的弹幕
     * 从 commentMap 中取出该索引图片对应的弹幕数据进行绘制
     *
     * @param index ViewPager 当前页索引
     */
    public final void drawOverlayForIndex(int index) {
        // Returns without drawing when the index is out of range, the page's overlay view has not
        // been created yet, or nothing is cached for the image; a cached empty list is still
        // drawn.
        if (images == null || index < 0 || index >= images.size() || overlayViews == null) {
            return;
        }
        CircleCommentOverlayView view = overlayViews.get(index);
        if (view == null) {
            return;
        }
        CommunityImageEntity entity = images.get(index);
        if (entity == null) {
            return;
        }
        if (commentMap == null) {
            commentMap = new HashMap<>();
        }
        // Must match the key built by loadComments and the load callbacks.
        String key = StringFormatUtils.stripQuery(entity.url);

        List<CircleCommentItem> comments = commentMap.get(key);
        if (null == comments) {
            return;
        }

        try {
            int imageWidth = Integer.parseInt(TextUtils.isEmpty(entity.width) ? "0" : entity.width);
            int imageHeight = Integer.parseInt(TextUtils.isEmpty(entity.height) ? "0" : entity.height);
            // Known size: bounds are computed synchronously from the entity's stored dimensions.
            if (imageWidth > 0 && imageHeight > 0) {
                computeImageBounds(imageWidth, imageHeight);
            } else {
                if (!TextUtils.isEmpty(entity.compressedUrl)) {
                    // Unknown size: the bitmap is fetched and OverlayImageTarget finishes the draw
                    // later, so this call returns before giving the view any data.
                    Glide.with(itemView.getContext()).asBitmap().load(entity.compressedUrl).into(new OverlayImageTarget(this, view, entity, comments));
                    return;
                }
                // Without a size or a URL to measure, comments are laid over the whole container.
                offsetX = 0;
                offsetY = 0;
                drawWidth = containerWidth;
                drawHeight = containerHeight;
            }
        } catch (Exception e) {
            offsetX = 0;
            offsetY = 0;
            drawWidth = containerWidth;
            drawHeight = containerHeight;
        }

        // Same sequence as OverlayImageTarget: bounds, data, panel listener, then start only if
        // playback is wanted.
        view.setImageBounds(offsetX, offsetY, drawWidth, drawHeight);
        view.setData(comments);
        bindPanelListener(view);

        if (overlayPlaying) {
            view.start();
        }
    }

    /**
     * 绑定评论卡片点击监听，点击后弹出评论编辑框
     */
    public final void bindPanelListener(CircleCommentOverlayView view) {
        if (null == view) {
            return;
        }
        // Called after every draw, so each drawn view gets a CommentPanelListener bound to this
        // holder.
        view.setOnCircleCommentPanelListener(new CommentPanelListener(this));
    }

    /**
     * 加载指定索引图片对应的弹幕数据
     */
    public final void loadCommentsDefault(int index) {
        // playDirectly is false, so overlayLoading is cleared and nothing waits on this request.
        loadComments(index, true, false);
    }

    /**
     * 加载指定索引图片对应的弹幕数据
     * @param index 当前页索引
     * @param firstPage 是否首次加载（是否清空之前的缓存数据）
     * 如果CommentMap中有数据，直接使用缓存
     * 否则请求API并添加到缓存
     */
    public final void loadComments(int index, boolean firstPage, boolean playDirectly) {
        // Ignores calls before bindData has set a comment and any index outside the image list.
        if (null == this.comment || null == this.images || index < 0 || index >= this.images.size()) {
            return;
        }

        CommunityImageEntity entity = this.images.get(index);
        if (entity == null) {
            return;
        }

        String key = StringFormatUtils.stripQuery(entity.url);

        // 检查缓存是否命中，若命中直接绘制并返回（不重新请求 API）
        if (null == commentMap) {
            commentMap = new HashMap<>();
        }
        List<CircleCommentItem> cachedComments = commentMap.get(key);
        // Only a non-empty list counts as a hit; an empty cached list falls through to a new
        // request.
        if (cachedComments != null && !cachedComments.isEmpty()) {
            if (overlayViews != null) {
                CircleCommentOverlayView existingView = overlayViews.get(index);
                if (existingView != null) {
                    CircleCommentCache presenter = getCircleCommentPresenter();
                    // The has-more flag is read from CircleCommentCache using the full URL, not
                    // the stripped key.
                    boolean cacheHasMore = presenter.hasMore(entity.url);
                    existingView.setImageUrl(entity.url);
                    existingView.setHasMore(cacheHasMore);
                    bindLoadMoreListener(existingView, index);
                }
            }
            drawOverlayForIndex(index);
            return;
        }

        // 缓存未命中时重建（或firstPage时清空缓存）
        if (null == commentMap) {
            commentMap = new HashMap<>();
        }
        // firstPage discards both the local entry and the cache's state for this URL before the
        // first page is requested.
        if (firstPage) {
            commentMap.remove(key);
            getCircleCommentPresenter().remove(entity.url);
        }

        // 请求数据并缓存
        overlayLoading = playDirectly;
        getCircleCommentPresenter().requestPage(this.comment.nid, this.comment.threadId, entity.url, firstPage, new CommentLoadCallback(this, key, index, entity));
    }

    /**
     * 绑定底部加载更多触发监听
     */
    public final void bindLoadMoreListener(CircleCommentOverlayView view, int index) {
        if (view == null) {
            return;
        }
        // The listener remembers the page index so LoadMoreCallback appends to that page's view.
        view.setOnLoadMoreListener(new LoadMoreListener(this, index));
    }

    /**
     * 构建图片预览页的文件存储路径
     * 格式：{IMAGE_PREVIEW_DIR}/chengpian_{时间戳}.jpg
     */
    String createPreviewFilePath() {
        // Used by ImageSaveTarget as the intermediate file before the copy into the gallery.
        return IMAGE_PREVIEW_DIR + File.separator + "chengpian_" + System.currentTimeMillis() + ".jpg";
    }

    private PermissionCallback createSaveCallback(String url, WeakReference<Activity> wrContext) {
        return new SaveImagePermissionCallback(this, url);
    }

    public static void toastSaveSuccess() {
        WenkuToast.show("图片保存成功");
    }

    public static void toastSaveFailed() {
        WenkuToast.show("图片保存失败");
    }

    public static void toastSaveError() {
        WenkuToast.show("图片保存失败");
    }

    /**
     * 将指定URL的图片加载为Bitmap并保存到文件
     */
    public final void downloadImage(String url) {
        // Memory and disk caches are both skipped, so the image is fetched from the URL each time;
        // the host provider's context is used rather than the item view's.
        Glide.with(ProtocolManager.getInstance().getHostProvider().getContext()).asBitmap().load(Uri.parse(url)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(new ImageSaveTarget(this));
    }

    /** 保存图片到相册 */
    public final void saveImageToGallery(String filePath, Activity activity) {
        // Runs on the background thread started by SaveBitmapRunnable, so every toast is posted to
        // the main thread.
        try {
            if (!TextUtils.isEmpty(filePath)) {
                // The gallery copy gets its own timestamped name, separate from the preview file
                // name.
                String fileName = "chengpian_community_" + System.currentTimeMillis() + ".png";
                FileUtil.saveImageToGallery(new File(filePath), null, fileName);
                
                // Builds the expected path of the copy in the public Pictures folder and asks the
                // media scanner to index it; success is reported only if the media store lists
                // that path.
                String mFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + fileName;
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + mFilePath)));
                
                if (FileUtil.isImageInMediaStore(mFilePath)) {
                    TaskExecutor2.runOnMainThread(() -> toastSaveSuccess());
                    return;
                }
            }
            // An empty path and a file missing from the media store both end here.
            TaskExecutor2.runOnMainThread(() -> toastSaveFailed());
        } catch (Exception e) {
            TaskExecutor2.runOnMainThread(() -> toastSaveError());
        }
    }

    /**
     * 上报图文图片评论发送结果
     * 成功上报：互动Act_id : 10325
     * 否则上报：互动Act_id : 10326
     */
    public final void reportReplyStatistics(boolean success, CommunityReplyEntity reply, ReplyImageEntity replyImage) {
        // A successful post with a reply sends the success event with comment count and emoji
        // flag; a failure or a missing reply sends the failure event without them. Missing comment
        // or image fields fall back to -1, 0 or empty strings.
        if (success && reply != null) {
            BdStatisticsService.getInstance().sendEvent("10325",
                    "act_id", "10325",
                    "uiType", ContentTypes.getContentTypeName(comment != null ? comment.uiType : -1),
                    "picFrom", replyImage != null ? replyImage.fromType : 0,
                    "picPath", replyImage != null ? replyImage.picUrl : "",
                    "commentCount", reply.commentCount,
                    "comType", 5,
                    "from", sourceFrom,
                    "nid", comment != null ? comment.nid : "",
                    "includeEmoji", EmojiSpanHelper.containsEmoji(itemView.getContext(), reply.content) ? "1" : "0"
            );
        } else {
            BdStatisticsService.getInstance().sendEvent("10326",
                    "act_id", "10326",
                    "uiType", ContentTypes.getContentTypeName(comment != null ? comment.uiType : -1),
                    "picFrom", replyImage != null ? replyImage.fromType : 0,
                    "picPath", replyImage != null ? replyImage.picUrl : "",
                    "comType", 5,
                    "from", sourceFrom,
                    "nid", comment != null ? comment.nid : ""
            );
        }
    }

    /**
     * 图文弹幕：用户发送图片评论成功后，将弹幕插入缓存列表头部并立即播放
     */
    public void addCircleCommentToTopAndPlay(CircleCommentItem item) {
        // Acts only on the current page's list.
        if (item == null || images == null || currentIndex < 0 || currentIndex >= images.size())
            return;
        CommunityImageEntity entity = images.get(currentIndex);
        if (entity == null) return;

        String key = StringFormatUtils.stripQuery(entity.url);
        if (commentMap == null) commentMap = new HashMap<>();

        List<CircleCommentItem> existing = commentMap.get(key);
        // With no list yet a new one is stored, so drawOverlayForIndex now finds data for this
        // page and plays it only if overlayPlaying is set.
        if (existing == null) {
            existing = new ArrayList<>();
        }
        // Position 0 puts the new comment ahead of the fetched ones.
        existing.add(0, item);
        commentMap.put(key, existing);

        // 重新绘制当前弹幕
        drawOverlayForIndex(currentIndex);
    }

    /**
     * 绑定图文数据：初始化图片 banner、弹幕框架，并触发首张弹幕加载
     *
     * @param imageEntity 当前图文评论数据
     * @param listener 图片尺寸异步回调
     */
    public void bindData(CommunityCommentEntity imageEntity, IImageSizeListener listener) {
        if (imageEntity == null) return;
        // A first bind compares against an empty string.
        String oldNid = this.comment != null ? this.comment.nid : "";
        this.comment = imageEntity;

        // 只有 nid 变化时才清理弹幕数据，相同 nid 的 bindData 不破坏已有数据
        if (!TextUtils.equals(oldNid, imageEntity.nid)) {
            // Views and lists from a different post are cleared together; rebinding the same nid
            // keeps them, so cached comments survive.
            if (overlayViews != null && commentMap != null) {
                overlayViews.clear();
                commentMap.clear();
                overlayLoading = false;
            }
        }

        List<CommunityImageEntity> images = imageEntity.images;
        // An empty or missing image list leaves the previous images, indicator and pager
        // untouched; only the skill banner is updated.
        if (images != null && !images.isEmpty()) {
            this.images.clear();
            this.images.addAll(images);
            // 设置 offscreenPageLimit，确保所有子 CircleCommentOverlayView 都保留在内存中
            if (imagePager != null) {
                // Keeping every page alive keeps its overlay view registered in overlayViews.
                imagePager.setOffscreenPageLimit(images.size());
            }

            CommunityImageEntity entity = images.get(0);
            // Posted to the pager's message queue so sizing runs later; the first image alone
            // decides the container size used for every page.
            imagePager.post(new ImageSizeLoader(this, entity, listener, images));

            if (images.size() > 1) {
                pageIndicator.setVisibility(View.VISIBLE);
                indexCountText.setVisibility(View.VISIBLE);
                pageIndicator.setCount(images.size(), 5, 0);
                // The counter starts at 1 because page 0 is shown after binding.
                indexCountText.setText("1/" + images.size());
            } else {
                pageIndicator.setVisibility(View.GONE);
                indexCountText.setVisibility(View.GONE);
            }
            mIsInitialized = true;
        }
        updateSkillBanner(imageEntity);
    }

    /**
     * 更新卖同款标签显示
     * type=0,roleId!=0: 跳转到技能详情页
     * type=0,skillId=14: 跳转到 AR 流程
     */
    public final void updateSkillBanner(CommunityCommentEntity comment) {
        // Both flags require type "0"; a post can satisfy both, and then the role variant wins
        // below.
        boolean showSameSkill = "0".equals(comment.type) && comment.roleId != 0;
        boolean isArSkill = "0".equals(comment.type) && comment.skillId == 14;

        // The banner also needs an icon and a name; otherwise it is hidden and its click listener
        // removed.
        if ((showSameSkill || isArSkill) && !TextUtils.isEmpty(comment.skillIcon)
                && !TextUtils.isEmpty(comment.skillName)) {
            makeSameLayout.setVisibility(View.VISIBLE);
            makeSameName.setText(comment.skillName);

            // 加载技能 icon
            ImageLoader2.getInstance().loadWithDefaults((Activity) itemView.getContext(),
                    comment.skillIcon, makeSameIcon);

            makeSameLayout.setOnClickListener(new SkillBannerClickListener(this, comment));

            if (showSameSkill) {
                // 卖同款：隐藏标题和分割线
                makeSameTitle.setVisibility(View.GONE);
                makeSameDivider.setVisibility(View.GONE);
                makeSameGo.setText("去看看");
            } else {
                // AR：显示标题和分割线
                makeSameTitle.setVisibility(View.VISIBLE);
                makeSameDivider.setVisibility(View.VISIBLE);
                makeSameGo.setText("去制作");
            }

            // The exposure event is sent on every bind that shows the banner.
            BdStatisticsService.getInstance().sendEvent("10333",
                    "act_id", "10333",
                    "uiType", "图文",
                    "from", sourceFrom,
                    "type", comment.type);
        } else {
            makeSameLayout.setVisibility(View.GONE);
            makeSameLayout.setOnClickListener(null);
        }
    }

    /**
     * 控制弹幕播放
     * @param show true=播放当前页弹幕并暂停其他页, false=重置所有弹幕
     */
    public void controlCircleCommentOverlay(boolean show) {

        // Stored first, so pages drawn later honour it even if no views exist yet.
        overlayPlaying = show;
        if (overlayViews == null) return;

        for (int i = 0; i < overlayViews.size(); i++) {
            // Keys are page indices; a page whose view was never created is simply absent.
            int index = overlayViews.keyAt(i);
            CircleCommentOverlayView view = overlayViews.get(index);
            if (view == null) continue;

            if (show) {
                if (index == currentIndex) {
                    // The current page plays its cached comments, or triggers a load when none are
                    // cached.
                    List<CircleCommentItem> comments = getCommentsForIndex(index);
                    if (comments != null && !comments.isEmpty()) {
                        view.setData(comments);
                        view.start();
                    } else if (overlayLoading){
                        // return, not continue: the remaining views are neither paused nor started
                        // this round.
                        return; // 当前页弹幕还在加载中
                    } else {
                        // Loads without playDirectly; the draw in CommentLoadCallback still starts
                        // playback because overlayPlaying is already true.
                        loadCommentsDefault(index);
                    }
                } else {
                    view.pause();
                }
            } else {
                // Hiding resets every created view, not just the current one.
                view.reset();
            }
        }
    }

    /**
     * 暂停当前页的弹幕动画
     */
    public void pauseCurrentOverlay() {
        if (overlayViews == null) return;
        CircleCommentOverlayView view = overlayViews.get(currentIndex);
        // Only a view reporting isPlaying is paused.
        if (view != null && view.isPlaying()) {
            view.pause();
        }
    }

    /**
     * 恢复当前页的弹幕动画
     */
    public void resumeCurrentOverlay() {
        // Resumes only while playback is wanted.
        if (!overlayPlaying) return;
        if (overlayViews == null) return;
        CircleCommentOverlayView view = overlayViews.get(currentIndex);
        if (view != null) {
            view.resume();
        }
    }

    /**
     * 重新从API获取当前页弹幕数据，清除旧缓存
     */
    public void reloadCurrentCircleCommentList() {
        // Clears lists for every page, then requests only the current image; other pages request
        // their first page when selected.
        if (commentMap != null) {
            commentMap.clear();
        }
        loadCommentsDefault(currentIndex);
    }

    /**
     * CircleCommentPresenter 延迟初始化
     */
    public CircleCommentCache getCircleCommentPresenter() {
        // Created on first use and kept for the holder's lifetime; bindData does not replace it.
        if (circleCommentPresenter == null) {
            circleCommentPresenter = new CircleCommentCache();
        }
        return circleCommentPresenter;
    }

    public final List<CircleCommentItem> getCommentsForIndex(int index) {
        // Returns null for an invalid index, a missing entity or no cached list.
        if (null == this.images || index < 0 || index >= this.images.size() || null == this.commentMap) {
            return null;
        }
        CommunityImageEntity communityImageEntity = this.images.get(index);
        if (null == communityImageEntity) {
            return null;
        }

        String key = StringFormatUtils.stripQuery(communityImageEntity.url);
        return this.commentMap.get(key);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * ViewPager 页面切换回调
     * 切换到新页面时加载该页弹幕数据并更新分页指示器
     */
    @Override
    public void onPageSelected(int position) {
        // The outgoing page is paused first, while currentIndex still points at it.
        int old = this.currentIndex;
        if (overlayPlaying && old != position) {
            pauseCurrentOverlay();
        }
        this.currentIndex = position;
        pageIndicator.setCurrentSelected(position);
        if (images != null && images.size() > 1) {
            // Example: selecting position 2 of 4 images shows 3/4.
            indexCountText.setText(position + 1 + "/" + images.size());
        }
        BdStatisticsService.getInstance().sendEvent("10336",
                "act_id", "10336",
                "nid", comment.nid);

        if (overlayViews != null) {
            CircleCommentOverlayView view = overlayViews.get(position);
            List<CircleCommentItem> comments = getCommentsForIndex(position);
            // With cached comments, playback continues only if wanted and the page actually
            // changed: a paused view resumes, a never-played view is drawn in full, otherwise it
            // is started again.
            if (view != null && comments != null && !comments.isEmpty()) {
                if (overlayPlaying && old != position) {
                    if (view.isPaused()) {
                        resumeCurrentOverlay();
                    } else if (!view.isFirstPlayed()){
                        drawOverlayForIndex(position);
                    } else {
                        view.start();
                    }
                }

            } else {
                // No created view or no cached comments: loadComments either reuses a non-empty
                // cache or requests the first page.
                loadComments(position, true, false);
            }
        }
    }

    /**
     * ViewPager 滚动状态变化回调（SCROLL_STATE_DRAGGING / SETTLING / IDLE）
     * 暂不处理
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 长按图片时弹出底部弹窗，提供"保存到相册"选项
     *
     * @param position ViewPager 中当前页索引
     */
    public void showBottomMenu(int position) {
        // A quick repeated tap is ignored.
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }

        if (this.images == null || this.images.isEmpty()) {
            return;
        }
        
        // 如果bottomDialog存在，先消失
        if (bottomDialog != null && bottomDialog.isShowing()) {
            // Any menu still showing is dismissed so only one is open.
            bottomDialog.dismiss();
        }

        ArrayList<String> menuItems = new ArrayList<>();
        menuItems.add("保存到相册");

        bottomDialog = new CpBottomListDialog((Activity) itemView.getContext());
        // The listener carries the pressed page, since the menu's own position only identifies the
        // item.
        bottomDialog.setItems(menuItems, new BottomMenuItemListener(this, position));
        bottomDialog.show();
    }

    /** 用户点击"保存到相册"后触发，检查存储权限后下载图片 */
    public final void requestSaveImage(int position) {
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }
        
        if (this.images == null || this.images.isEmpty()) {
            return;
        }
        
        // A position past the list or an image without a URL shows a failure toast instead.
        if (this.images.size() > position) {
            String imageUrl = this.images.get(position).url;
            if (!TextUtils.isEmpty(imageUrl)) {
                // A grant leads to SaveImagePermissionCallback, which calls downloadImage with
                // this URL.
                PermissionRequest2.create()
                        .withRequestCode(GALLERY_PERMISSION_REQUEST_CODE)
                        .setRationaleEnabled(true)
                        .withPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
                        .withListener(createSaveCallback(imageUrl, new WeakReference<>((Activity) itemView.getContext())))
                        .startWithActivity((Activity) itemView.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
            } else {
                WenkuToast.showCenterToast("图片加载失败", false, true);
            }
        } else {
            WenkuToast.showCenterToast("图片加载失败", false, true);
        }
    }

    /**
     * 收集图片URL列表，跳转全屏预览页，支持左右滑动查看原始图片。
     */
    public void startImagePreviewActivity(int position) {
        // URL collection runs in the background; PreviewRunnable then moves back to the main
        // thread to open the preview.
        TaskExecutor2.runInBackground(new PreviewRunnable(this, position));
    }
}
