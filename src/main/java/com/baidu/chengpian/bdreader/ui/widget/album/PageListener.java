/*
 * Reacts to page changes in the album pager. Swiping onto an edge page closes the activity, and
 * any other page updates the caption and position indicator for its image. Page position p
 * corresponds to item p - 1.
 */
package com.baidu.chengpian.bdreader.ui.widget.album;

import androidx.viewpager.widget.ViewPager;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PageListener extends ViewPager.SimpleOnPageChangeListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AlbumActivity owner;

    public PageListener(AlbumActivity owner) {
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
        // The owner supplies the item count and receives the finish call or the caption update.
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        Interceptable interceptable = $ic;
        // The size check reads the owner's items on every selection.
        if (interceptable == null || interceptable.invokeI(1048576, this, position) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(position)}, "com/baidu/chengpian/bdreader/ui/widget/album/AlbumActivity$2", "onPageSelected", "V", "I")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The first and last pages lie outside the image list and close the album
            if (position == 0 || position == AlbumActivity.itemsOf(this.owner).size() + 1) {
                this.owner.finish();
            } else {
                // Example with 3 items: positions 0 and 4 finish the activity, and position 2
                // shows item 1 with the indicator "2/3".
                AlbumActivity.showInfo(this.owner, position - 1);
            }
        }
    }
}
