/*
 * Exposes public static int fields whose values are copied from the matching fields of R.animator
 * when this class is initialized. It uses the same Titan-hooked private constructor as the other
 * tables. Because each copy happens once, during this class's initialization, a later change to an
 * R.animator field is not seen here. Likewise, reassigning a field here does not change
 * R.animator.
 */
package com.baidu.passport.sapi2.thirdparty;

import com.baidu.passport.sapi2.thirdparty.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$animator {
    /**
     * Static Titan hook checked by the constructor; null leaves construction to the empty default
     * body.
     */
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    private R$animator() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // Asks the hook whether it wants this constructor, using the same id 65536 that the
            // later invokeInitBody call passes.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 0 of the returned flag decides the path: with it set, the hook's body replaces
            // the default one; without it, the constructor simply ends.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
    /**
     * Each initializer reads R.animator once, in text order, during initialization of this class;
     * since the field is not final, the copied value can later be overwritten.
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
}
