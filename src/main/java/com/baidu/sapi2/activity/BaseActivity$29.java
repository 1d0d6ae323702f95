/*
 * Switches the close button tint and the status bar icon style when the web page asks for a new
 * style. Style "1" tints the button white and leaves out the light status bar flag. Null or any
 * other string tints it black and sets that flag. Both branches replace the decor view's whole set
 * of system UI flags and keep the full-screen layout flag.
 */
package com.baidu.sapi2.activity;

import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.baidu.sapi2.SapiJsCallBacks;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BaseActivity$29 implements SapiJsCallBacks.SwitchStyleForCloseBtnAndStatusBarCallBack {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public BaseActivity activity;

    /**
     * Close button to tint; when it is null, only the status bar changes.
     */
    public ImageView closeButton;

    public BaseActivity$29(BaseActivity $this, ImageView imageView) {
        Interceptable $ic = BaseActivity$29.$ic;
        if ($ic != null) {
            InitContext $ctx = TitanRuntime.newInitContext();
            $ctx.initArgs = new Object[] {$this, imageView};
            $ic.invokeUnInit(65536, $ctx);
            int flag = $ctx.flag;
            if ((flag & 1) != 0) {
                $ctx.thisArg = this;
                $ic.invokeInitBody(65536, $ctx);
                return;
            }
        }
        this.activity = $this;
        this.closeButton = imageView;
    }

    @Override
    public void switchStyle(String style) {
        Interceptable $ic = BaseActivity$29.$ic;
        if ($ic != null) {
            if ($ic.invokeL(1048576, this, style) != null) {
                return;
            }
        }
        Window window;
        // The null test comes first, so a missing style falls back to the dark button and dark
        // status bar icons instead of throwing.
        if (style == null || !style.equals("1")) {
            if (this.closeButton != null) {
                // -16777216 is 0xFF000000, opaque black, the same value as Color.BLACK.
                this.closeButton.setColorFilter(-16777216);
            }
            window = this.activity.getWindow();
            if (window == null) {
                return;
            }
            // setSystemUiVisibility replaces every flag, so this branch also drops the
            // LAYOUT_STABLE flag that style "1" sets.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            return;
        }
        if (this.closeButton != null) {
            // -1 is 0xFFFFFFFF, opaque white, the same value as Color.WHITE.
            this.closeButton.setColorFilter(-1);
        }
        window = this.activity.getWindow();
        if (window != null) {
            // Leaving out the light flag gives light status bar icons.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
