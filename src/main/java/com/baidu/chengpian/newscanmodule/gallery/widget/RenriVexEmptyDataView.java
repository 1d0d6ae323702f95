/*
 * Shows an empty-state panel for a gallery screen, picking between a common layout (tips text,
 * optional retry button, up to three example thumbnails) and a goods layout based on moduleType.
 * Callers configure it through the setters and then call show, which reads moduleType and
 * exampleList, so setModuleType should run before setExampleData and show. Thumbnail taps are
 * passed to the example listener with the matching list entry. The retry button forwards to a
 * caller-supplied listener, while the tv_retry_btn1 button logs a statistics event and opens a
 * scheme through the shelf manager.
 */
package com.baidu.chengpian.newscanmodule.gallery.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.bean.RenriVexExampleData;
import com.baidu.chengpian.newscanmodule.gallery.config.UiModeConfig;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.chengpian.uniformservicecomponent.ImageLoaderProtocol;

import app.account.ServiceRegistry;

import java.util.List;

import stats2.ProtocolManager;

public class RenriVexEmptyDataView extends FrameLayout implements View.OnClickListener {

    /**
     * Called from onClick with the URL and type of the list entry whose index matches the tapped
     * thumbnail.
     */
    public interface OnExampleImageClickListener {

        /**
         * 示例图片点击回调
         *
         * @param imageUrl 示例图片地址
         * @param type     示例图片类型
         */
        void onExampleImageClick(String imageUrl, int type);
    }

    public ConstraintLayout rootLayout;
    public ConstraintLayout emptyCommonLayout;
    public LinearLayout emptyGoodsLayout;

    public ImageView permissionIcon;

    public TextView emptyTipsText;
    public TextView exampleTipsText;
    public TextView retryButton;
    public LinearLayout exampleContainer;
    public ImageView exampleImage1;
    public ImageView exampleImage2;
    public ImageView exampleImage3;

    /**
     * Assigned only by setExampleData once its checks pass; show and onClick read it.
     */
    public List<RenriVexExampleData.ExampleBean> exampleList;
    public OnExampleImageClickListener exampleImageClickListener;
    /**
     * Chooses the layout; the helpers below compare it with 10, 11, 12 and 16, and the default 0
     * selects the common layout.
     */
    public int moduleType;

    /**
     * Read only on the tv_retry_btn1 path when moduleType is 16 and this is non-empty, where it
     * replaces the default jump target.
     */
    public String gujiJumpUrl;

    /**
     * Null until setRetryBtnClickListener is called; RetryClickListener reads it at click time.
     */
    public View.OnClickListener retryClickListener;

    public RenriVexEmptyDataView(@NonNull Context context) {
        this(context, null);
    }

    public RenriVexEmptyDataView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RenriVexEmptyDataView(@NonNull Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every constructor ends here, so the layout is inflated exactly once whichever one a caller
     * uses.
     */
    public RenriVexEmptyDataView(@NonNull Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initViews(context);
    }

    /**
     * Looks up hostView.retryClickListener on each click instead of capturing it, so setter calls
     * made after construction still apply, and a null listener turns the tap into a no-op.
     */
    public static class RetryClickListener implements android.view.View.OnClickListener {
        public final RenriVexEmptyDataView hostView;

        public RetryClickListener(RenriVexEmptyDataView hostView) {
            this.hostView = hostView;
        }

        @Override
        public void onClick(View v) {
            if (this.hostView.retryClickListener != null) {
                this.hostView.retryClickListener.onClick(v);
            }
        }
    }

    /**
     * Inflates with this FrameLayout as parent so the findViewById calls resolve; it must run
     * before any setter touches a view. The three thumbnails and tv_retry_btn1 share this view's
     * onClick, while tv_retry_btn goes through RetryClickListener.
     */
    public final void initViews(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_photo_atlas_empty_data, this);

        rootLayout = findViewById(R.id.cl_root);
        emptyCommonLayout = findViewById(R.id.cons_empty_common);
        emptyGoodsLayout = findViewById(R.id.ll_empty_goods);

        permissionIcon = findViewById(R.id.iv_permission);

        emptyTipsText = findViewById(R.id.tv_empty_tips);
        exampleTipsText = findViewById(R.id.tv_example_tips);
        retryButton = findViewById(R.id.tv_retry_btn);

        retryButton.setOnClickListener(new RetryClickListener(this));

        exampleContainer = findViewById(R.id.ll_image_example_root);
        exampleImage1 = findViewById(R.id.iv_example_1);
        exampleImage1.setOnClickListener(this);
        exampleImage2 = findViewById(R.id.iv_example_2);
        exampleImage2.setOnClickListener(this);
        exampleImage3 = findViewById(R.id.iv_example_3);
        exampleImage3.setOnClickListener(this);

        findViewById(R.id.tv_retry_btn1).setOnClickListener(this);
    }

    /**
     * 模块类型为16时使用古籍跳转地址
     */
    public final boolean isModuleType16() {
        return moduleType == 16;
    }

    /**
     * 图集模块空视图是否包含示例图片
     */
    public boolean hasExampleData() {
        return exampleList != null && !exampleList.isEmpty();
    }

    /**
     * 模块类型为10、11、12或16时，展示商品类的空视图
     */
    public boolean isGoodsReleaseOrPainWallModule() {
        // Module 16 counts here through isModuleType16, so it gets the goods layout and no
        // examples.
        return moduleType == 10 || moduleType == 11 || moduleType == 12 || isModuleType16();
    }

    /**
     * 模块类型为11或12
     */
    public boolean isPainWallModule() {
        return moduleType == 11 || moduleType == 12;
    }

    /**
     * 隐藏空视图
     */
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // A null view has no id to dispatch on, so the click is ignored.
        if (v == null) {
            return;
        }

        int vid = v.getId();

        // Each thumbnail branch first checks that the list is long enough for its index, so
        // tapping the third image with a two-item list does nothing.
        if (vid == R.id.iv_example_1) {
            if (exampleImageClickListener != null && exampleList != null
                    && exampleList.size() >= 1) {
                exampleImageClickListener.onExampleImageClick(
                        exampleList.get(0).getImageUrl(), exampleList.get(0).getType());
            }
        } else if (vid == R.id.iv_example_2) {
            if (exampleImageClickListener != null && exampleList != null
                    && exampleList.size() >= 2) {
                exampleImageClickListener.onExampleImageClick(
                        exampleList.get(1).getImageUrl(), exampleList.get(1).getType());
            }
        } else if (vid == R.id.iv_example_3) {
            if (exampleImageClickListener != null && exampleList != null
                    && exampleList.size() >= 3) {
                exampleImageClickListener.onExampleImageClick(
                        exampleList.get(2).getImageUrl(), exampleList.get(2).getType());
            }
        } else if (vid == R.id.tv_retry_btn1){
            // The click does something only when the context is an Activity, because both
            // handleScheme and finish need one.
            if (getContext() instanceof Activity) {
                BdStatisticsService.getInstance().sendEvent("10469", "act_id", "10469", "moduleType",
                        moduleType);
                String jumpUrl = "exampleapp://app/operation?type=5&openType=1&naviHidden=true&isback=false&isShowAigcBall=2&is_need_login=false&disableBounce=1&loadingBgHex=%232E2B2B&url=https://app.example/naflowerv3/browse/millethome?from=jgw";
                // With moduleType 16 and a non-empty gujiJumpUrl, the stored URL replaces the
                // default. With 16 and an empty URL, or with any other type, the default is kept.
                if (isModuleType16() && !TextUtils.isEmpty(gujiJumpUrl)) {
                    jumpUrl = gujiJumpUrl;
                }
                ServiceRegistry.getInstance().getShelfManager().handleScheme((Activity) getContext(), jumpUrl);
                // For modules 11 and 12 the host Activity is finished after the scheme is handled,
                // unless CommonUtils2 reports it as already gone.
                if (isPainWallModule() && !CommonUtils2.isActivityGone((Activity) getContext())) {
                    ((Activity) getContext()).finish();
                }
            }
        }
    }

    /**
     * 设置示例数据的数据源
     */
    public void setExampleData(List<RenriVexExampleData.ExampleBean> exampleData) {
        // Goods-style modules (10, 11, 12, 16) never show examples. This check uses the current
        // moduleType, so that must be set first.
        if (exampleData == null || exampleData.isEmpty()
                || isGoodsReleaseOrPainWallModule()) {
            exampleContainer.setVisibility(GONE);
            return;
        }

        // While the retry button is visible (an error state from show), the container is left as
        // it is, so examples stay hidden behind the error.
        if (retryButton.getVisibility() != VISIBLE) {
            exampleContainer.setVisibility(VISIBLE);
        }

        exampleList = exampleData;

        // Slot i is shown and loaded only when the list has more than i entries. For example, a
        // two-item list fills images 1 and 2 and leaves image 3 untouched.
        if (!exampleData.isEmpty()) {
            exampleImage1.setVisibility(VISIBLE);
            ProtocolManager.getInstance().getImageLoader().displayImage(exampleImage1,
                    exampleData.get(0).getImageUrl(), 6,
                    ImageLoaderProtocol.CornerType.ALL, null);
        }

        if (exampleData.size() >= 2) {
            exampleImage2.setVisibility(VISIBLE);
            ProtocolManager.getInstance().getImageLoader().displayImage(exampleImage2,
                    exampleData.get(1).getImageUrl(), 6,
                    ImageLoaderProtocol.CornerType.ALL, null);
        }

        if (exampleData.size() >= 3) {
            exampleImage3.setVisibility(VISIBLE);
            ProtocolManager.getInstance().getImageLoader().displayImage(exampleImage3,
                    exampleData.get(2).getImageUrl(), 6,
                    ImageLoaderProtocol.CornerType.ALL, null);
        }
    }

    /**
     * 古籍跳转的URL
     */
    public void setGujiJumpUrl(String url) {
        this.gujiJumpUrl = url;
    }

    /**
     * 设置模块类型
     */
    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    /**
     * 设置示例图片点击回调
     */
    public void setOnExampleImageClickListener(OnExampleImageClickListener listener) {
        exampleImageClickListener = listener;
    }

    /**
     * 设置重试按钮点击监听
     */
    public void setRetryBtnClickListener(View.OnClickListener clickListener) {
        retryClickListener = clickListener;
    }

    /**
     * 设置UI主题模式，给不同的控件配置对应的UI属性
     */
    public void setUiModeConfig(@NonNull UiModeConfig config) {
        // Background, hint and disabled colors from the config go to the root, the tips text and
        // the example tips text.
        rootLayout.setBackgroundColor(config.getBackgroundColor());
        emptyTipsText.setTextColor(config.getHintTextColor());
        exampleTipsText.setTextColor(config.getDisabledTextColor());
    }

    /**
     * 展示空视图
     *
     * @param requestError 是否请求出错
     * @param errorMsg     错误提示信息
     */
    public void show(boolean requestError, String errorMsg) {
        // The whole panel becomes visible first; the branches below only switch its inner
        // sections.
        setVisibility(VISIBLE);

        // The goods layout ignores requestError and errorMsg and shows no tips, retry button or
        // examples.
        if (isGoodsReleaseOrPainWallModule()) {
            emptyCommonLayout.setVisibility(GONE);
            emptyGoodsLayout.setVisibility(VISIBLE);
        } else {
            emptyCommonLayout.setVisibility(VISIBLE);
            emptyGoodsLayout.setVisibility(GONE);

            // In the error state the retry button is shown, errorMsg is used if non-empty and the
            // default error string otherwise, and examples are hidden even when data exists.
            if (requestError) {
                retryButton.setVisibility(VISIBLE);
                if (!TextUtils.isEmpty(errorMsg)) {
                    emptyTipsText.setText(errorMsg);
                } else {
                    emptyTipsText.setText(R.string.pic_atlas_empty_error_tips);
                }
                exampleContainer.setVisibility(GONE);
            } else {
                retryButton.setVisibility(GONE);
                emptyTipsText.setText(R.string.pic_atlas_empty_tips);

                // Without an error, examples appear only if setExampleData stored a non-empty
                // list.
                if (hasExampleData()) {
                    exampleContainer.setVisibility(VISIBLE);
                } else {
                    exampleContainer.setVisibility(GONE);
                }
            }
        }
    }

}
