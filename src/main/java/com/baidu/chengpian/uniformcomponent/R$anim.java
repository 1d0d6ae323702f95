/*
 * Holds a table of int values under fixed names, each a public static field that is not final,
 * plus a private constructor whose body only runs the Titan interception check. Callers read the
 * fields directly with no instance; since the fields lack final, each read returns the value last
 * stored rather than one inlined at compile time, and none can be a switch case label.
 */
package com.baidu.chengpian.uniformcomponent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$anim
{
    /**
     * Null unless some code assigns it; while it is null the constructor skips the interception
     * branch and does nothing.
     */
    public static Interceptable $ic;
    /**
     * Values rise from top to bottom but are not contiguous (anim_ai_scan is 2130771988,
     * anim_dialog_bottom_in 2130771993), so no entry can be derived from a neighbour by adding an
     * offset.
     */
    public static int anim_activity_bottom_in = 2130771986;
    public static int anim_activity_bottom_out = 2130771987;
    public static int anim_ai_scan = 2130771988;
    public static int anim_dialog_bottom_in = 2130771993;
    public static int anim_top_in = 2130771997;
    public static int anim_top_out = 2130771998;
    public static int catalogue_dialog_in = 2130772016;
    public static int catalogue_dialog_out = 2130772017;
    public static int fade_in = 2130772044;
    public static int fade_in_cp = 2130772045;
    public static int fade_in_short = 2130772046;
    public static int fade_out = 2130772047;
    public static int fade_out_cp = 2130772048;
    public static int fade_out_long = 2130772049;
    public static int fade_out_short = 2130772050;
    public static int none = 2130772062;
    public static int none_500 = 2130772063;
    public static int none_short = 2130772064;
    public static int pull_to_refresh_slide_in_from_bottom = 2130772071;
    public static int pull_to_refresh_slide_out_to_bottom = 2130772072;
    public static int push_down_out = 2130772073;
    public static int push_up_in = 2130772074;
    public static int scale_in = 2130772093;
    public static int scale_out = 2130772094;
    public static int simple_dialog_in = 2130772096;
    public static int simple_dialog_out = 2130772097;
    public static int slide_in_bottom = 2130772098;
    public static int slide_in_bottom_500 = 2130772099;
    public static int slide_in_bottom_short = 2130772101;
    public static int slide_in_right = 2130772102;
    public static int slide_out_bottom = 2130772103;
    public static int slide_out_bottom_500 = 2130772104;
    public static int slide_out_right = 2130772106;
    public static int slide_out_top = 2130772107;
    public static int slide_out_top_short = 2130772108;
    public static int transparent_out = 2130772111;
    public transient FieldHolder $fh;

    /**
     * Private, so instances can only be made from inside this class; reading the fields never
     * needs one.
     */
    private R$anim()
    {
        // Titan hotfix hook: an installed patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 0x1) != 0) {
                int extraFlag = flag & 0x2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
