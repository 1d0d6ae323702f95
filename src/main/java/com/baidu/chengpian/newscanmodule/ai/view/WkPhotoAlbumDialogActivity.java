/*
 * Shows a photo album picker as a dialog-style screen with a three-column image grid and a popup
 * for switching albums. initViews binds the views, attaches the adapter and wires the close and
 * album-name clicks. It then creates the presenter and starts the album load; the load callback
 * stores the albums, shows the first one and builds the popup. The listener classes reach back
 * into this activity through the package-private accessors, sharing albumList, photoAdapter and
 * albumPopup. The adapter must be created before the load starts, because the data callback writes
 * into it.
 */
package com.baidu.chengpian.newscanmodule.ai.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.ai.adapter.PhotoAlbumAdapter;
import com.baidu.chengpian.newscanmodule.ai.entity.PhotoAlbumEntity;
import com.baidu.chengpian.newscanmodule.ai.presenter.PhotoAlbumPresenter;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.ui.widget.CornersRelativeLayout;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

import photoalbum.PhotoAlbumPopup;

import java.util.List;

/**
 * @Title: WkPhotoAlbumDialogActivity
 * @Package com.baidu.chengpian.newscanmodule.ai.view
 * @Description: 相册弹窗
 */
public class WkPhotoAlbumDialogActivity extends BaseFragmentActivity implements View.OnClickListener {

    public ConstraintLayout titleLayout;
    public WKTextView albumNameView;
    public RecyclerView albumRecycler;

    public CornersRelativeLayout rootContainer;

    public PhotoAlbumAdapter photoAdapter;

    public PhotoAlbumPresenter presenter;
    public List<PhotoAlbumEntity> albumList;

    public boolean dropDownShown;

    public PhotoAlbumPopup albumPopup;

    /**
     * Opens the picker with no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, WkPhotoAlbumDialogActivity.class));
    }

    List<PhotoAlbumEntity> getAlbumList() {
        return albumList;
    }

    /**
     * The data callback stores whatever list it receives here, empty or not.
     */
    void setAlbumList(List<PhotoAlbumEntity> albumList) {
        this.albumList = albumList;
    }

    PhotoAlbumAdapter getPhotoAdapter() {
        return photoAdapter;
    }

    PhotoAlbumPopup getAlbumPopup() {
        return albumPopup;
    }

    /**
     * Creates the album selection popup once the album list is available.
     */
    public final void refreshAlbumData() {
        // Only the first call builds the popup with the current albumList and wires album
        // selection; later calls keep that popup.
        if (albumPopup == null) {
            albumPopup = new PhotoAlbumPopup(this, albumList);
            albumPopup.setOnItemClickListener(new AlbumSelectListener(this));
        }
    }

    @Override
    public void getExtraData(Intent extra) {
        super.getExtraData(extra);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_photo_album_dialog;
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    @Override
    public void initViews() {
        super.initViews();
        rootContainer = findViewById(R.id.rl_container);

        titleLayout = findViewById(R.id.cons_title);
        albumRecycler = findViewById(R.id.recycler_album);
        albumNameView = findViewById(R.id.tv_album_name);

        // Three images per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        albumRecycler.setLayoutManager(layoutManager);
        photoAdapter = new PhotoAlbumAdapter(this);
        albumRecycler.setAdapter(photoAdapter);

        albumNameView.setOnClickListener(this);
        findViewById(R.id.fl_blank).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        // 20dp is converted to pixels for the first two radius arguments; the last two are zero.
        rootContainer.setRadius(DensityUtils2.dpToPxGlobal(20.0F), DensityUtils2.dpToPxGlobal(20.0F), 0, 0);
        // initData runs after photoAdapter is set, so a load result can fill the grid;
        // initListener then attaches image taps.
        initData();
        initListener();
    }

    private void initData() {
        presenter = new PhotoAlbumPresenter(this);
        // The listener is set before loadAlbums so the result is not missed if it arrives during
        // that call.
        presenter.setListener(new DataPreparedListener(this));
        presenter.loadAlbums();
    }

    private void initListener() {
        photoAdapter.setOnItemClickListener(new ImageClickListener(this));
    }

    @Override
    public void onClick(View view) {
        int resId = view.getId();
        // Tapping the blank area or the close icon ends the screen the same way.
        if (resId == R.id.fl_blank) {
            finish();
        } else if (resId == R.id.iv_close) {
            finish();
        } else if (resId == R.id.tv_album_name) {
            // albumPopup exists only once refreshAlbumData has built it after a non-empty album
            // load; taps before that do nothing. The flag flips on every tap, and the popup is
            // shown only on taps where it was false.
            if (albumPopup == null) {
                return;
            }
            if (!dropDownShown) {
                albumPopup.showAsDropDown(titleLayout);
            }
            dropDownShown = !dropDownShown;
        }
    }
}
