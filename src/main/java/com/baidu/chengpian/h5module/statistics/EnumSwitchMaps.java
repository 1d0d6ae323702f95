/*
 * Builds four lookup tables that turn the ordinal of a constant from one of the nested enums of
 * WKPPTGCSM (BusinessType, StepSceneType, StepReqType, StepType) into a small positive case
 * number, so code can branch on these enums through an int index. All the work happens once, in
 * the static initializer. Before filling the tables it consults the interceptor registered in
 * ClassClinitInterceptorStorage. That interceptor may install an Interceptable in $ic and may tell
 * the initializer to skip the table setup entirely. Each table is sized by its enum's values() and
 * filled entry by entry, and any slot not assigned stays zero.
 */
package com.baidu.chengpian.h5module.statistics;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class EnumSwitchMaps {
    /**
     * Indexed by BusinessType ordinal, it holds 1 to 3 for the three listed constants and 0 in
     * every other slot. It stays null if the interceptor flag skips initialization, so readers
     * must not assume it is set.
     */
    public static int[] $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$BusinessType;
    public static int[] $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepSceneType;
    public static int[] $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepReqType;
    public static int[] $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepType;
    /**
     * Receives the interceptor returned by invokeClinit when one is supplied, and stays null
     * otherwise, since nothing else in this class assigns it.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Read once into a local so the null check and both later calls use the same storage
        // instance.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // The label lets the flag check jump past every table assignment with a single break
        // instead of wrapping them all in an else block.
        init: {
            if (interceptable != null) {
                // The integer and the type descriptor identify this class to the interceptor. The
                // same pair is passed again to invokePostClinit below, so they must be changed
                // together.
                InterceptResult result = interceptable.invokeClinit(-1136601380, "Lcom/baidu/chengpian/h5module/statistics/WKPPTGCSM$a;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        // Only a non-null interceptor overwrites $ic; a result without one leaves
                        // the field untouched.
                        $ic = interceptor;
                    }
                    // Flag bit 1: the hotfix runtime has taken over class initialisation
                    if ((result.flags & 1) != 0) {
                        // invokePostClinit runs only on the skip path. When flag bit 1 is clear it
                        // is not called, and the tables are built normally.
                        interceptable.invokePostClinit(-1136601380, "Lcom/baidu/chengpian/h5module/statistics/WKPPTGCSM$a;");
                        break init;
                    }
                }
            }
            // Sizing by values().length gives one slot per constant, so three constants give slots
            // 0 to 2. Any ordinal that is not given a number below reads as 0, which no case
            // number uses.
            $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$BusinessType = new int[WKPPTGCSM.BusinessType.values().length];
            // Each assignment has its own try, so a constant that cannot be resolved at run time
            // raises NoSuchFieldError for that entry alone. The catch leaves that slot at 0, and
            // the remaining entries are still filled.
            try {
                $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$BusinessType[WKPPTGCSM.BusinessType.BUS_TEMPLATE_LOAD.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$BusinessType[WKPPTGCSM.BusinessType.BUS_PPT_GC.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$BusinessType[WKPPTGCSM.BusinessType.BUS_PREVIEW_LOAD.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            // The numbers follow the listing order here, 1 to 5, not the enum's own ordinals. For
            // example, SCENE_NETWORK_SWITCH maps to 3 whatever its ordinal is.
            $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepSceneType = new int[WKPPTGCSM.StepSceneType.values().length];
            try {
                $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepSceneType[WKPPTGCSM.StepSceneType.SCENE_USER_CLICK_BACK_TEMPLATE_SELECT.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepSceneType[WKPPTGCSM.StepSceneType.SCENE_USER_CLICK_BACK_PPT_PREVIEW.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepSceneType[WKPPTGCSM.StepSceneType.SCENE_NETWORK_SWITCH.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepSceneType[WKPPTGCSM.StepSceneType.SCENE_APP_SWITCH_BACKGROUND.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepSceneType[WKPPTGCSM.StepSceneType.SCENE_APP_SWITCH_FOREGROUND.ordinal()] = 5;
            } catch (NoSuchFieldError e) {
            }
            // REQ_TOPIC_LIST and REQ_TOPIC_LIST_V2 get distinct numbers, 1 and 2, so a lookup
            // tells the two versions apart.
            $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepReqType = new int[WKPPTGCSM.StepReqType.values().length];
            try {
                $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepReqType[WKPPTGCSM.StepReqType.REQ_TOPIC_LIST.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepReqType[WKPPTGCSM.StepReqType.REQ_TOPIC_LIST_V2.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepReqType[WKPPTGCSM.StepReqType.REQ_PPT_JSON.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepReqType[WKPPTGCSM.StepReqType.REQ_PPT_JSON_V2.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepReqType[WKPPTGCSM.StepReqType.REQ_GC.ordinal()] = 5;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepReqType[WKPPTGCSM.StepReqType.REQ_NA_PPT_UPLOAD.ordinal()] = 6;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepReqType[WKPPTGCSM.StepReqType.REQ_SAVE_BD_JSON.ordinal()] = 7;
            } catch (NoSuchFieldError e) {
            }
            // This is the largest table, numbered 1 to 18. Its length comes from
            // StepType.values(), so constants added to StepType but not listed here read as 0.
            $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepType = new int[WKPPTGCSM.StepType.values().length];
            try {
                $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepType[WKPPTGCSM.StepType.STEP_ENTER_TEMPLATE_SELECT_PAGE.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepType[WKPPTGCSM.StepType.STEP_LOAD_TEMPLATE_INFO.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepType[WKPPTGCSM.StepType.STEP_LOAD_PPT_JSON_INFO.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepType[WKPPTGCSM.StepType.STEP_LOAD_PPT_JSON_INFO_END.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepType[WKPPTGCSM.StepType.STEP_LOAD_PPT_JSON_INFO_V2.ordinal()] = 5;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepType[WKPPTGCSM.StepType.STEP_CONTINUE_BTN_SHOW.ordinal()] = 6;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepType[WKPPTGCSM.StepType.STEP_CONTINUE_BTN_CLICK.ordinal()] = 7;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepType[WKPPTGCSM.StepType.STEP_PPT_GC.ordinal()] = 8;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepType[WKPPTGCSM.StepType.STEP_PPT_GC_END.ordinal()] = 9;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepType[WKPPTGCSM.StepType.STEP_PPT_UPLOAD.ordinal()] = 10;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepType[WKPPTGCSM.StepType.STEP_PPT_UPLOAD_END.ordinal()] = 11;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepType[WKPPTGCSM.StepType.STEP_PPT_SAVE_BD_JSON.ordinal()] = 12;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepType[WKPPTGCSM.StepType.STEP_PPT_SAVE_BD_JSON_END.ordinal()] = 13;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepType[WKPPTGCSM.StepType.STEP_ENTER_PPT_PREVIEW_PAGE.ordinal()] = 14;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepType[WKPPTGCSM.StepType.STEP_ENTER_PPT_PREVIEW_PAGE_END.ordinal()] = 15;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepType[WKPPTGCSM.StepType.STEP_SUCCESS.ordinal()] = 16;
            } catch (NoSuchFieldError e) {
            }
            try {
                $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepType[WKPPTGCSM.StepType.STEP_PPT_PREVIEW_LOAD_FAIL.ordinal()] = 17;
            } catch (NoSuchFieldError e) {
            }
            try {
                // STEP_ERROR_DEFAULT gets 18 like any other listed constant. 0 stays reserved for
                // constants that are unlisted or fail to resolve.
                $SwitchMap$com$baidu$chengpian$h5module$statistics$WKPPTGCSM$StepType[WKPPTGCSM.StepType.STEP_ERROR_DEFAULT.ordinal()] = 18;
            } catch (NoSuchFieldError e) {
            }
        }
    }
}
