/*
 * Binds a one-argument builder to a single FeaturePanelListItem so the pair can be used as a
 * no-argument action. invoke passes both to RoleChatInputPartsKt.clickItem after checking the
 * static $ic hook.
 */
package com.baidu.chengpiankmp.role.widget;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import app.role.model.FeaturePanelListItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NestedContentLambda implements Function0 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Function1 contentBuilder;
    /**
     * The item is fixed per instance, so a list of items needs one instance for each item.
     */
    public final FeaturePanelListItem chatEvent;

    public NestedContentLambda(
        Function1 contentBuilder,
        FeaturePanelListItem chatEvent
    ) {
        this.contentBuilder = contentBuilder;
        this.chatEvent = chatEvent;
    }

    @Override
    public final Object invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // This class does not call contentBuilder itself; it only hands it, together with the
        // item, to clickItem.
        return RoleChatInputPartsKt.clickItem(this.contentBuilder, this.chatEvent);
    }
}
