/*
 * Loads album thumbnails by handing each picture path, or each folder's cover path, to
 * ImageLoader2. Content-scheme paths are turned into a Uri first, and both bind calls do nothing
 * once the owning activity is finishing.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.net.Uri;
import android.widget.ImageView;

import com.baidu.chengpian.uniformcomponent.media.LocalMedia;
import com.baidu.chengpian.uniformcomponent.media.LocalMediaFolder;
import com.baidu.chengpian.uniformcomponent.ui.widget.SelectPictureView;

import app.image.ImageLoader2;
import app.media.select.MimeTypes;

class AlbumImageLoader implements SelectPictureView.OnBindPictureViewListener {

    private final TakePhotoActivity owner;

    public AlbumImageLoader(TakePhotoActivity activity) {
        owner = activity;
    }

    @Override
    public void onBindPicture(ImageView imageView, LocalMedia media) {
        // Returns early once finish has been called, so no image load is started for a closing
        // activity.
        if (owner.isFinishing())
            return;

        String path = media.getPath();
        Object target = path;
        // A content path stays a plain string when the media has been cut or compressed, so only
        // untouched content-scheme media is loaded as a Uri. Folder covers below have no such
        // exception.
        if (MimeTypes.isContentUri(path) && !media.isCut() && !media.isCompressed()) {
            target = Uri.parse(path);
        }

        ImageLoader2.getInstance().loadAny(owner, target, imageView);
    }

    @Override
    public void onBindFolder(ImageView imageView, LocalMediaFolder folder) {
        if (owner.isFinishing())
            return;

        String path = folder.getCoverPath();

        Object target = path;
        if (MimeTypes.isContentUri(path)) {
            target = Uri.parse(path);
        }

        ImageLoader2.getInstance().loadAny(owner, target, imageView);
    }
}
