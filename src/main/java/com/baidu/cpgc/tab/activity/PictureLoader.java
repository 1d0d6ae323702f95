package com.baidu.cpgc.tab.activity;

import android.net.Uri;
import android.widget.ImageView;

import com.baidu.chengpian.uniformcomponent.media.CpLocalMedia;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.image.ImageLoader2;

import app.media.select.MimeTypes;

/**
 * Loads the picture for one grid cell on the publish screen. The adapter calls onBindPicture with
 * a cell's ImageView and media item, and the item's path goes to ImageLoader2 with the owning
 * activity as the load context. A path that MimeTypes reports as a content URI is parsed into a
 * Uri first; any other path is passed on as a plain string.
 */
public class PictureLoader implements PublishActivity.PictureBindListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Serves both as the loader context and as the gate: every load first checks whether this
     * activity is finishing.
     */
    public PublishActivity activity;

    public PictureLoader(PublishActivity publishActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {publishActivity};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i2 = newInitContext.flag;
            if ((i2 & 1) != 0) {
                int i3 = i2 & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.activity = publishActivity;
    }

    @Override // com.baidu.cpgc.tab.activity.PublishActivity.PictureBindListener
    public void onBindPicture(ImageView imageView, CpLocalMedia cpLocalMedia) {
        Interceptable interceptable = $ic;
        // A non-null result from an installed interceptor replaces the whole bind, and no image is
        // loaded here.
        if (interceptable == null || interceptable.invokeLL(1048576, this, imageView, cpLocalMedia) == null) {
            // Declared as Object because the loader is given either a Uri or a String, depending
            // on the path.
            Object str = null;
            // A null item, which the adapter passes for positions past its list, or a finishing
            // activity starts no load, so the ImageView keeps whatever it showed before.
            if (!this.activity.isFinishing() && cpLocalMedia != null) {
                String path = cpLocalMedia.getPath();
                if (MimeTypes.isContentUri(path)) {
                    str = Uri.parse(path);
                } else {
                    str = path;
                }
                ImageLoader2.getInstance().loadAny(this.activity, str, imageView);
            }
        }
    }
}
