/*
 * Turns image tags in Html-parsed text into drawables by reading each source string as a numeric
 * resource id and loading it through the held context.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class DrawableImageGetter implements Html.ImageGetter {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Context context;
    public final SourceDocView docView;

    public DrawableImageGetter(SourceDocView sourceDocView, Context context2) {
        this.docView = sourceDocView;
        this.context = context2;
    }

    @Override // android.text.Html.ImageGetter
    public Drawable getDrawable(String source) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (!(interceptable == null || (invokeL = interceptable.invokeL(1048576, this, source)) == null)) {
            return (Drawable) invokeL.objValue;
        }
        // The source string is a drawable resource id.
        int parseInt = Integer.parseInt(source);
        Drawable drawable = this.context.getResources().getDrawable(parseInt);
        // A Drawable starts with empty bounds and would draw at zero size, so the bounds are set
        // to its intrinsic width and height to show it at its natural size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
