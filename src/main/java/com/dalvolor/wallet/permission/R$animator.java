/*
 * Exposes animator resource identifiers as public static int fields, each copied from the field of
 * the same name in R.animator when this class is initialized, so either class gives the same id
 * for a name. Construction follows the same optional interceptor pattern as the other resource
 * classes and is keyed on the static $ic.
 */
package com.dalvolor.wallet.permission;

import com.dalvolor.wallet.permission.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$animator {
    public static Interceptable $ic = null;
    /**
     * The copy is taken once, during static initialization. Because these fields are not final,
     * reassigning one here leaves R.animator unchanged, and the two then disagree for that name.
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

    /**
     * With $ic null this private constructor leaves the instance untouched. Otherwise invokeUnInit
     * runs first, and invokeInitBody runs only when bit 0 of the returned flag is set.
     */
    private R$animator() {
        // Titan hotfix hook: an installed interceptor may take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int secondBit = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
