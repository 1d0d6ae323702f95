/*
 * Holds the icon resource, title and text that the progress-bar classes copy into a notification.
 * The one-argument constructor leaves the title and content null. The three-argument constructor
 * sets all three. Each constructor packs its arguments into an array and offers construction to
 * the $ic hook first.
 */
package com.baidu.chengpian.base.view.widget.notifyprogressbar;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class NotifyEntity {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String mContent;
    public int mIconRes;
    public String mTitle;

    public NotifyEntity(int iconRes) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[1];
            context.initArgs = args;
            // The arguments are handed to the hook in declaration order, so the hook can rebuild
            // the object from them.
            args[0] = iconRes;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // With this constructor, mTitle and mContent stay null, and notifications built from it
        // show no text.
        this.mIconRes = iconRes;
    }

    public NotifyEntity(int iconRes, String title, String content) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[3];
            context.initArgs = args;
            args[0] = iconRes;
            args[1] = title;
            args[2] = content;
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        this.mIconRes = iconRes;
        this.mTitle = title;
        this.mContent = content;
    }
}
