/*
 * Darkens the reader by laying a black view over the content and setting its opacity from a
 * brightness level. Each constructor runs the Titan hook, then calls init, which paints the
 * background black and applies a BrightnessModel built from the context. Later levels arrive
 * through update, the Observer callback, which passes BrightnessModel payloads to refresh, the one
 * place the alpha is computed. Each of init, refresh and update first lets the Titan interceptor
 * and then MagiRain take over its body, and returns early if either does.
 */
package com.baidu.chengpian.bdreader.brightness;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Observable;
import java.util.Observer;

import com.baidu.chengpian.bdreader.base.model.BrightnessModel;

public class BDReaderBrightnessView extends RelativeLayout implements Observer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public BDReaderBrightnessView(Context context) {
        super(context);
        // Titan hotfix hook; an installed patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{context};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        // Runs only when no patch replaced the constructor body; the early return above skips it.
        init(context);
    }

    /**
     * Same flow as the one-argument constructor, with its own hook id and both arguments packed
     * for the hook.
     */
    public BDReaderBrightnessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[2];
            initContext.initArgs = initArgs;
            initArgs[0] = context;
            initArgs[1] = attrs;
            interceptable.invokeUnInit(65537, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65537, initContext);
                return;
            }
        }
        init(context);
    }

    public BDReaderBrightnessView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[3];
            initContext.initArgs = initArgs;
            initArgs[0] = context;
            initArgs[1] = attrs;
            initArgs[2] = defStyle;
            interceptable.invokeUnInit(65538, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65538, initContext);
                return;
            }
        }
        init(context);
    }

    private void init(Context context) {
        Interceptable interceptable = $ic;
        // A non-null result from invokeL means the hook handled the call, and the original body is
        // skipped.
        if (interceptable == null || interceptable.invokeL(65539, this, context) == null) {
            // MagiRain gets a second chance to intercept; when it does, doElseIfBody runs and the
            // body is skipped.
            if (MagiRain.interceptMethod(this, new Object[]{context},
                    "com/baidu/chengpian/bdreader/brightness/BDReaderBrightnessView", "init", "V",
                    "Landroid/content/Context;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Opaque black; setAlpha alone controls how much it darkens.
            setBackgroundColor(Color.BLACK);
            // The first refresh uses a model built from the context, so the overlay has a level
            // before any update arrives.
            refresh(new BrightnessModel(context));
        }
    }

    private void refresh(BrightnessModel data) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65540, this, data) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{data},
                    "com/baidu/chengpian/bdreader/brightness/BDReaderBrightnessView", "refresh", "V",
                    "Lcom/baidu/chengpian/bdreader/base/model/BrightnessModel;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // A null model leaves the current alpha as it is.
            if (data == null) {
                return;
            }
            // Logs the night flag and progress under the touch tag before applying them.
            Logger.d("touch", String.format("n:%s p:%s", Boolean.valueOf(data.night), Integer.valueOf(data.progress)));
            boolean isNight = data.night;
            // For progress from 0 to 100, alpha runs from 0.6 down to fully transparent; for
            // example, progress 50 gives (50 * 0.6) / 100 = 0.3. Because the background is solid
            // black, this alpha is the only darkening, and the night flag does not change it.
            setAlpha(((100 - data.progress) * 0.6f) / 100.0f);
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, observable, data) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{observable, data},
                    "com/baidu/chengpian/bdreader/brightness/BDReaderBrightnessView", "update", "V",
                    "Ljava/util/Observable;Ljava/lang/Object;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Any payload that is not a BrightnessModel, including null, leaves the overlay
            // unchanged.
            if (data != null && (data instanceof BrightnessModel)) {
                refresh((BrightnessModel) data);
            }
        }
    }
}
