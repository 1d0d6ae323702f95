/*
 * Applies one title-bar update to a LangbridgeCell when run. State 4 hides the bubble. For any
 * other state, the update happens only when both imageUrl and jsFunction are non-empty: the image
 * view is enabled, the icon bitmap is requested through ImageLoader with an IconBitmapListener,
 * and click listeners are attached. RightImageClickListener goes on the right image zone, and
 * BubbleImageClickListener goes on the bubble image only if bubbles are enabled. Both listeners
 * keep a reference to this task and read its public fields when clicked.
 */
package com.baidu.wallet.lightapp.multipage;

import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.baidu.apollon.base.widget.NetImageView;
import com.baidu.apollon.imagemanager.ImageLoader;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BubbleImageTask implements Runnable {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;
    public LangbridgeCell cell;
    public String fallbackBubbleText;
    public String bubbleText;
    public String imageUrl;
    public NetImageView imageView;
    public RelativeLayout layout;
    public String isolateFlag;
    public String titleName;
    /**
     * Only the value 4 is checked; every other value takes the show-and-bind branch.
     */
    public int state;
    public String jsFunction;
    public int visibility;
    public int bubbleArrow;

    public BubbleImageTask(LangbridgeCell cell, int state, String imageUrl, String jsFunction, NetImageView imageView, String fallbackBubbleText, String titleName, RelativeLayout layout, String bubbleText, int visibility, int bubbleArrow, String isolateFlag) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{cell, state, imageUrl, jsFunction, imageView, fallbackBubbleText, titleName, layout, bubbleText, visibility, bubbleArrow, isolateFlag};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.cell = cell;
        this.state = state;
        this.imageUrl = imageUrl;
        this.jsFunction = jsFunction;
        this.imageView = imageView;
        this.fallbackBubbleText = fallbackBubbleText;
        this.titleName = titleName;
        this.layout = layout;
        this.bubbleText = bubbleText;
        this.visibility = visibility;
        this.bubbleArrow = bubbleArrow;
        this.isolateFlag = isolateFlag;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            if (interceptable.invokeV(1048576, this) != null) {
                return;
            }
        }
        // state 4 means the bubble is to be hidden
        if (this.state == 4) {
            // Passes false to hideBubble, whereas RightImageClickListener passes true.
            this.cell.titleBar.hideBubble(false);
        } else if (!TextUtils.isEmpty(this.imageUrl) && !TextUtils.isEmpty(this.jsFunction)) {
            this.imageView.setEnabled(true);
            // The bitmap result goes to an IconBitmapListener that is given this whole task; the
            // null and 320 arguments are passed straight to getBitmap.
            ImageLoader.getInstance(this.cell.context).getBitmap(this.imageUrl, new IconBitmapListener(this), null, 320);
            this.cell.titleBar.setRightImgZone1OnClickListener(new RightImageClickListener(this));
            // When bubbles are disabled, no bubble listener is set here, so any listener already
            // on the bubble image stays.
            if (LangbridgeCell.isBubbleEnabled(this.cell)) {
                this.cell.titleBar.setBubbleImageOnClickListener(new BubbleImageClickListener(this));
            }
        }
    }
}
