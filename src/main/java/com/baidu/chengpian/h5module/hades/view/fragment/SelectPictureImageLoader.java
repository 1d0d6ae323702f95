/*
 * Binds thumbnails in the picture-selection view by choosing what to hand the image loader for a
 * picture or a folder cover: a parsed Uri for content URIs, otherwise the raw path string. Nothing
 * is loaded once the fragment's activity is gone.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.media.LocalMedia;
import com.baidu.chengpian.uniformcomponent.media.LocalMediaFolder;
import com.baidu.chengpian.uniformcomponent.ui.widget.SelectPictureView;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;

import app.image.ImageLoader2;
import app.media.select.MimeTypes;

/**
 * 图片加载器
 */
public class SelectPictureImageLoader implements SelectPictureView.OnBindPictureViewListener {
    @NonNull private final AigcCreationFragment fragment;
    public SelectPictureImageLoader(@NonNull AigcCreationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindPicture(ImageView imageView, LocalMedia media) {
        if (!ActivityUtil.isActivityGone(fragment.getActivity())) {
            String key = media.getPath();
            Object image;
            if (MimeTypes.isContentUri(key)) {
                // A cropped or compressed content-URI item keeps its path as a plain string, while
                // an untouched one is parsed to a Uri; non-content paths are always passed as
                // strings.
                if (media.isCut() || media.isCompressed()){
                    image = key;
                }else {
                    image = Uri.parse(key);
                }
            } else {
                image = key;
            }
            ImageLoader2.getInstance().loadAny(fragment.getActivity(), image, imageView);
        }
    }

    @Override
    public void onBindFolder(ImageView imageView, LocalMediaFolder folder) {
        if (!ActivityUtil.isActivityGone(fragment.getActivity())) {
            String key = folder.getCoverPath();
            Object image;
            // Folder covers have no crop or compress check, so a content-URI cover is always
            // parsed to a Uri.
            if (MimeTypes.isContentUri(key)) {
                image = Uri.parse(key);
            } else {
                image = key;
            }
            ImageLoader2.getInstance().loadAny(fragment.getActivity(), image, imageView);
        }
    }

}
