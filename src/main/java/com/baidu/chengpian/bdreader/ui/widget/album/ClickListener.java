/*
 * Handles clicks in the album screen: a click on the download button saves the current image, and
 * a click on the pager closes the activity. Views are matched by object identity against the
 * owner's fields, so clicks from any other view do nothing.
 */
package com.baidu.chengpian.bdreader.ui.widget.album;

import android.view.View;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class ClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AlbumActivity owner;

    public ClickListener(AlbumActivity owner) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{owner};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // The owner is used both to fetch the views to compare against and to act on the click.
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        // A non-null result from the Interceptable hook, or a true answer from
        // MagiRain.interceptMethod, skips the handling below.
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{v}, "com/baidu/chengpian/bdreader/ui/widget/album/AlbumActivity$1", "onClick", "V", "Landroid/view/View;")) {
                MagiRain.doElseIfBody();
                return;
            }
            if (v == AlbumActivity.downloadButtonOf(this.owner)) {
                AlbumActivity.startDownload(this.owner);
            } else if (v == AlbumActivity.pagerOf(this.owner)) {
                this.owner.finish();
            }
        }
    }
}
