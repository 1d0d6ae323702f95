/*
 * FrameLayout row showing an icon beside a label. Each of the three constructors mirrors a
 * standard View constructor and passes its arguments to super, then runs initView. initView
 * inflates the row layout into this view and caches the icon ImageView and the text TextView,
 * which setIconAndText later writes to. When a Titan patch runs a constructor body, initView is
 * not called here, and the cached fields stay null unless something else sets them.
 */
package com.baidu.sapi2.views.newlogin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.passport.sapi2.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SelectItemView extends FrameLayout {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ImageView iconView;
    public TextView textView;

    public SelectItemView(@NonNull Context context) {
        super(context);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context};
            interceptable.invokeUnInit(65536, newInitContext);
            // a Titan patch may take over the constructor body
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        initView();
    }

    /**
     * Used when the view is inflated from XML, where attrs carries the attributes declared in the
     * layout.
     */
    public SelectItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context, attrs};
            interceptable.invokeUnInit(65537, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
        initView();
    }

    public SelectItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{context, attrs, defStyleAttr};
            interceptable.invokeUnInit(65538, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65538, newInitContext);
                return;
            }
        }
        initView();
    }

    /**
     * Must run after super() has set the context. inflate attaches the layout as children of this
     * FrameLayout, and findViewById then searches those children, so an id that is absent from the
     * layout leaves the matching field null.
     */
    private void initView() {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeV(65539, this) == null)) {
            return;
        }
        inflate(getContext(), R.layout.layout_sapi_view_new_login_select_item, this);
        this.iconView = (ImageView) findViewById(R.id.sapi_view_new_login_select_item_icon);
        this.textView = (TextView) findViewById(R.id.sapi_sdk_view_text);
    }

    /**
     * icon is a drawable resource id and text replaces the label. Each view is skipped when its
     * field is null, so a call before initView has run, or with a layout that lacks an id, updates
     * only the views that exist.
     */
    public void setIconAndText(int icon, String text) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, icon, text) == null) {
            ImageView imageView = this.iconView;
            if (imageView != null) {
                imageView.setImageResource(icon);
            }
            TextView textView = this.textView;
            if (textView != null) {
                textView.setText(text);
            }
        }
    }
}
