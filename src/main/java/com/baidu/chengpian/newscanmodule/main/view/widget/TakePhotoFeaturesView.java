/*
 * Bottom-anchored dialog that lists the camera features in a four-column grid and reports the one
 * chosen. showTakePhotoFeatures builds and shows it only for a live activity and a non-empty menu
 * list; onCreate then sets the layout, styles the window and wires the views. The grid adapter
 * gets the menu list and the currently selected item. The close button and each item tap dismiss
 * the dialog, and an item tap first reaches the feature listener through the static accessors,
 * which the package's listener classes use to reach this dialog's adapter and listener.
 */
package com.baidu.chengpian.newscanmodule.main.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.bean.CameraMenuListBean;
import com.baidu.chengpian.newscanmodule.main.view.adapter.TakePhotoFeaturesAdapter;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;

import java.util.List;

/**
 * 拍照页面工具视图
 */
public class TakePhotoFeaturesView extends Dialog {

    public interface OnFeatureItemClickListener {
        void onFeatureItemClick(@NonNull CameraMenuListBean.Data.CameraMenuBean groupBean,
            @NonNull CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean data);
    }

    private Context context;
    private RecyclerView recyclerView;
    private List<CameraMenuListBean.Data.CameraMenuBean> menuList;
    private CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean selectedItem;
    private WKImageView closeButton;
    private TakePhotoFeaturesAdapter adapter;
    /**
     * Set after construction; when it is null, item taps only dismiss the dialog.
     */
    private OnFeatureItemClickListener featureClickListener;

    public TakePhotoFeaturesView(@NonNull Context context,
                                 @NonNull List<CameraMenuListBean.Data.CameraMenuBean> menuList,
                                 CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean selectedItem) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        this.context = context;
        this.menuList = menuList;
        this.selectedItem = selectedItem;
    }

    public static OnFeatureItemClickListener getFeatureClickListener(TakePhotoFeaturesView view) {
        return view.featureClickListener;
    }

    public static TakePhotoFeaturesAdapter getAdapter(TakePhotoFeaturesView view) {
        return view.adapter;
    }

    /**
     * 展示拍照下的所有功能视图
     */
    public static void showTakePhotoFeatures(@NonNull Context context,
                                             List<CameraMenuListBean.Data.CameraMenuBean> menuList,
                                             CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean selectedItem,
                                             OnFeatureItemClickListener featureClickListener) {
        // Returns without showing anything when ActivityUtil reports the context's activity as
        // gone.
        if (ActivityUtil.isActivityGone(context)) {
            return;
        }
        // A null or empty menu list shows nothing.
        if (menuList != null && menuList.size() > 0) {
            TakePhotoFeaturesView featuresView = new TakePhotoFeaturesView(context, menuList, selectedItem);
            // The listener is set before show(), so it is already in place when onCreate builds
            // the grid.
            featuresView.setOnFeatureItemClickListener(featureClickListener);
            featuresView.show();
        }
    }

    /**
     * 设置弹窗的布局样式
     */
    public final void setupWindow() {
        // Any failure while styling the window, such as a null window, is swallowed, leaving the
        // window partly or wholly at its defaults.
        try {
            setCancelable(true);
            setCanceledOnTouchOutside(true);

            final Window window = getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            // Full screen width, height of its content, anchored to the bottom edge.
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wlp.gravity = Gravity.BOTTOM;
            window.setAttributes(wlp);
            window.setWindowAnimations(com.baidu.chengpian.uniformcomponent.R.style.dialog_anim_style);
        } catch (Exception ignored) {
        }
    }

    /**
     * 初始化视图
     */
    public final void initViews() {
        closeButton = (WKImageView) findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new CloseClickListener(this));

        recyclerView = (RecyclerView) findViewById(R.id.rv_recycler_view);

        adapter = new TakePhotoFeaturesAdapter(menuList, selectedItem);
        adapter.setOnItemClickListener(new MenuItemClickListener(this));
        recyclerView.setAdapter(adapter);

        // Four columns; MenuSpanSizeLookup lets some items fill a whole row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        gridLayoutManager.setSpanSizeLookup(new MenuSpanSizeLookup(this));
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content view must be set before initViews, whose findViewById calls would otherwise
        // return null.
        setContentView(R.layout.view_take_photo_all_feature);
        setupWindow();
        initViews();
    }

    /**
     * 设置功能点击监听
     */
    public void setOnFeatureItemClickListener(OnFeatureItemClickListener featureClickListener) {
        this.featureClickListener = featureClickListener;
    }

}
