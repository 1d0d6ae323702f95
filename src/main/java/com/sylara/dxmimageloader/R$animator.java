/*
 * Exposes animator resource identifiers by copying each value from the matching field of
 * R.animator when this class is statically initialized, alongside a Titan interception hook. The
 * copies are taken once, so reassigning an R.animator field afterward does not change the value
 * read here, and reassigning a field here leaves R.animator untouched. The private constructor
 * only defers to the installed $ic interceptor, if any.
 */
package com.sylara.dxmimageloader;

import com.sylara.dxmimageloader.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$animator {
    public static Interceptable $ic;
    /**
     * Every initializer here reads R.animator, so the first access to any field of this class also
     * initializes R.animator.
     */
    public static int design_appbar_state_list_animator = R.animator.design_appbar_state_list_animator;
    public static int design_fab_hide_motion_spec = R.animator.design_fab_hide_motion_spec;
    public static int design_fab_show_motion_spec = R.animator.design_fab_show_motion_spec;
    public static int fragment_close_enter = R.animator.fragment_close_enter;
    public static int fragment_close_exit = R.animator.fragment_close_exit;
    public static int fragment_fade_enter = R.animator.fragment_fade_enter;
    public static int fragment_fade_exit = R.animator.fragment_fade_exit;
    public static int fragment_open_enter = R.animator.fragment_open_enter;
    public static int fragment_open_exit = R.animator.fragment_open_exit;
    public static int mtrl_btn_state_list_anim = R.animator.mtrl_btn_state_list_anim;
    public static int mtrl_btn_unelevated_state_list_anim = R.animator.mtrl_btn_unelevated_state_list_anim;
    public static int mtrl_chip_state_list_anim = R.animator.mtrl_chip_state_list_anim;
    public static int mtrl_fab_hide_motion_spec = R.animator.mtrl_fab_hide_motion_spec;
    public static int mtrl_fab_show_motion_spec = R.animator.mtrl_fab_show_motion_spec;
    public static int mtrl_fab_transformation_sheet_collapse_spec = R.animator.mtrl_fab_transformation_sheet_collapse_spec;
    public static int mtrl_fab_transformation_sheet_expand_spec = R.animator.mtrl_fab_transformation_sheet_expand_spec;
    public transient FieldHolder $fh;

    private R$animator() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // If bit 1 is clear, the object ends up built with no interception; if it is set, the
            // new instance goes to invokeInitBody as thisArg and the constructor returns.
            if ((flag & 1) != 0) {
                int secondBit = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
