/*
 * Mirrors entries of R.animator as public static int fields with the same names, copying each
 * value when this class is initialized so callers can read it here. Its private constructor does
 * nothing unless a Titan Interceptable is installed in $ic, in which case construction is routed
 * to that runtime.
 */
package com.caltetia.glide;

import com.caltetia.glide.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$animator {

    public transient FieldHolder $fh;
    /**
     * Each field copies an int once during class initialization, so a later reassignment of the
     * matching R.animator field does not show up here. These fields are also non-final and can be
     * reassigned on their own.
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
    public static Interceptable $ic;

    // Lets the Titan runtime intercept construction when a patch is installed.
    private R$animator() {
        // $ic is read once into a local. The null test and both interceptor calls then use the
        // same object even if the static field is reassigned in the meantime.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
