/*
 * Keeps integer ids for dimension resources named for titles, a file list item and a pay dialog,
 * as public static fields, with the shared Titan hook in its private constructor.
 */
package com.baidu.chengpian.h5module;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$dimen {
    public static Interceptable $ic;
    public static int common_h5_title_height = 2131165349;
    public static int find_doc_file_item_height = 2131165611;
    public static int pay_dialog_padding_left_right = 2131165728;
    public static int pay_dialog_padding_top_bottom = 2131165729;
    public static int pay_dialog_tag_text_size = 2131165730;
    public static int pull_webview_title_max_height = 2131165737;
    public transient FieldHolder $fh;

    private R$dimen() {
        // Titan hotfix hook: a patch may replace the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If bit 1 is clear, control falls out of both if blocks and the constructor finishes
            // with no patched body; otherwise invokeInitBody runs and the early return ends it.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
