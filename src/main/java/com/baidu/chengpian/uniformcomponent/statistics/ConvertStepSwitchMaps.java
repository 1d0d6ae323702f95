/*
 * Builds two lookup tables when the class loads, meant for switches over the PPT format conversion
 * steps. Each table maps an ordinal of WKPPTFormatConvertSM.StepReqType or
 * WKPPTFormatConvertSM.StepType to a small case number. Before building them, the static
 * initializer offers class initialization to a registered interceptor. That interceptor may record
 * a replacement Interceptable in $ic and may ask for the default tables to be skipped. Otherwise
 * each table is sized to its enum's current constant count and filled entry by entry: StepReqType
 * gets numbers 1 to 8, then StepType gets 1 to 26. Slots that are never assigned hold 0, which
 * matches none of the listed cases.
 */
package com.baidu.chengpian.uniformcomponent.statistics;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Ordinal-to-case lookup tables for switches over the PPT format conversion step enums.
 */
public class ConvertStepSwitchMaps {
    /**
     * Indexed by StepReqType ordinal and holds 1 to 8 for the listed constants, 0 for any other.
     * It is assigned only on the default path below, so this initializer leaves it null when the
     * interceptor asks to skip.
     */
    public static int[] $SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepReqType;
    /**
     * Indexed by StepType ordinal and holds 1 to 26 for the listed constants, 0 for any other.
     * Like the StepReqType table, it is assigned only on the default path.
     */
    public static int[] $SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepType;
    /**
     * Set only when the interceptor result carries a non-null interceptor; otherwise it keeps its
     * default null.
     */
    public static Interceptable $ic;
    /**
     * Transient, so Java serialization leaves this field out.
     */
    public transient FieldHolder $fh;

    static {
        // Read once into a local so the null check and both invoke calls below use the same
        // interceptor, even if the shared storage field changes meanwhile.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // The label lets the skip path jump past all table building with a single break while
        // still leaving the static initializer normally.
        l1: {
            // With no interceptor registered, control goes straight to building the default
            // tables.
            if (interceptable != null) {
                // The same id and descriptor are passed again to invokePostClinit, so both calls
                // refer to the same initialization.
                InterceptResult result = interceptable.invokeClinit(562278884,
                        "Lcom/baidu/chengpian/uniformcomponent/statistics/WKPPTFormatConvertSM$a;");
                // A null result means the interceptor declined, and execution falls through to the
                // default tables.
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    // A null interceptor leaves $ic untouched, so a result carrying only flags can
                    // still skip the tables without installing one.
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // The hotfix runtime took over initialization; skip the default tables.
                    if ((result.flags & 1) != 0) {
                        // The post-init call is made only on the skip path; the default path
                        // finishes without it.
                        interceptable.invokePostClinit(562278884,
                                "Lcom/baidu/chengpian/uniformcomponent/statistics/WKPPTFormatConvertSM$a;");
                        // Exits the labeled block, so neither switch-map field is assigned by this
                        // initializer.
                        break l1;
                    }
                }
            }
            // Missing enum constants are ignored so the table stays usable across versions.
            $SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepReqType = new int[WKPPTFormatConvertSM.StepReqType.values().length];
            // Each entry gets its own try, so a constant missing from the loaded enum throws
            // NoSuchFieldError for that entry alone and the later entries still run. For example,
            // if REQ_NAPPTUPLOAD has ordinal 0, slot 0 becomes 1.
            try {
                ConvertStepSwitchMaps.$SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepReqType[WKPPTFormatConvertSM.StepReqType.REQ_NAPPTUPLOAD.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            // Case numbers follow the order of these statements, not the ordinals. Reordering the
            // enum constants changes which slot is written but not the number a constant maps to.
            try {
                ConvertStepSwitchMaps.$SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepReqType[WKPPTFormatConvertSM.StepReqType.REQ_GETDOCDOWNLOADCOPYWRITER.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                ConvertStepSwitchMaps.$SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepReqType[WKPPTFormatConvertSM.StepReqType.REQ_CONVERTERDOCINFO_CHECK.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                ConvertStepSwitchMaps.$SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepReqType[WKPPTFormatConvertSM.StepReqType.REQ_NAGETSTSBOSTOKEN.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                ConvertStepSwitchMaps.$SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepReqType[WKPPTFormatConvertSM.StepReqType.REQ_UPLOADFILE.ordinal()] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                ConvertStepSwitchMaps.$SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepReqType[WKPPTFormatConvertSM.StepReqType.REQ_CONVERTERJOB.ordinal()] = 6;
            } catch (NoSuchFieldError e) {}
            try {
                ConvertStepSwitchMaps.$SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepReqType[WKPPTFormatConvertSM.StepReqType.REQ_CONVERTERJOBDOWN.ordinal()] = 7;
            } catch (NoSuchFieldError e) {}
            // Last StepReqType entry. If the enum has more than these 8 constants, the extra slots
            // keep 0.
            try {
                ConvertStepSwitchMaps.$SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepReqType[WKPPTFormatConvertSM.StepReqType.REQ_CONVERTERDOCINFO_NOTIFY.ordinal()] = 8;
            } catch (NoSuchFieldError e) {}
            // Sized from values().length at load time, so every ordinal of the loaded StepType
            // enum is a valid index. An unlisted constant reads 0 instead of throwing
            // ArrayIndexOutOfBoundsException.
            $SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepType = new int[WKPPTFormatConvertSM.StepType.values().length];
            // Filled the same way as the first table, with numbering restarting at 1. A
            // StepReqType number and a StepType number with the same value are unrelated.
            try {
                ConvertStepSwitchMaps.$SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepType[WKPPTFormatConvertSM.StepType.STEP_EXPORT_PDF_BTN_CLICK.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                ConvertStepSwitchMaps.$SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepType[WKPPTFormatConvertSM.StepType.STEP_GET_SOURCE_DOC_DOWN_URL.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                ConvertStepSwitchMaps.$SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepType[WKPPTFormatConvertSM.StepType.STEP_GET_SOURCE_DOC_DOWN_URL_END.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                ConvertStepSwitchMaps.$SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepType[WKPPTFormatConvertSM.StepType.STEP_DOWNLOAD_SOURCE_FILE.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                ConvertStepSwitchMaps.$SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepType[WKPPTFormatConvertSM.StepType.STEP_DOWNLOAD_SOURCE_FILE_END.ordinal()] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                ConvertStepSwitchMaps.$SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepType[WKPPTFormatConvertSM.StepType.STEP_GET_DOC_COPY_WRITER.ordinal()] = 6;
            } catch (NoSuchFieldError e) {}
            try {
                ConvertStepSwitchMaps.$SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepType[WKPPTFormatConvertSM.StepType.STEP_GET_DOC_COPY_WRITER_END.ordinal()] = 7;
            } catch (NoSuchFieldError e) {}
            try {
                ConvertStepSwitchMaps.$SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepType[WKPPTFormatConvertSM.StepType.STEP_SHOW_CONVERT_VIEW.ordinal()] = 8;
            } catch (NoSuchFieldError e) {}
            try {
                ConvertStepSwitchMaps.$SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepType[WKPPTFormatConvertSM.StepType.STEP_TRANS_TO_PDF_BTN_CLICK.ordinal()] = 9;
            } catch (NoSuchFieldError e) {}
            // Several steps come as a start constant and an _END constant on consecutive numbers;
            // for example, STEP_TRANS_NUM_CHECK is 10 and STEP_TRANS_NUM_CHECK_END is 11.
            try {
                ConvertStepSwitchMaps.$SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepType[WKPPTFormatConvertSM.StepType.STEP_TRANS_NUM_CHECK.ordinal()] = 10;
            } catch (NoSuchFieldError e) {}
            try {
                ConvertStepSwitchMaps.$SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepType[WKPPTFormatConvertSM.StepType.STEP_TRANS_NUM_CHECK_END.ordinal()] = 11;
            } catch (NoSuchFieldError e) {}
            try {
                ConvertStepSwitchMaps.$SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepType[WKPPTFormatConvertSM.StepType.STEP_GET_BOS_TOKEN.ordinal()] = 12;
            } catch (NoSuchFieldError e) {}
            try {
                ConvertStepSwitchMaps.$SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepType[WKPPTFormatConvertSM.StepType.STEP_GET_BOS_TOKEN_END.ordinal()] = 13;
            } catch (NoSuchFieldError e) {}
            try {
                ConvertStepSwitchMaps.$SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepType[WKPPTFormatConvertSM.StepType.STEP_UPLOAD_FILE_TO_BOS.ordinal()] = 14;
            } catch (NoSuchFieldError e) {}
            try {
                ConvertStepSwitchMaps.$SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepType[WKPPTFormatConvertSM.StepType.STEP_UPLOAD_FILE_TO_BOS_END.ordinal()] = 15;
            } catch (NoSuchFieldError e) {}
            try {
                ConvertStepSwitchMaps.$SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepType[WKPPTFormatConvertSM.StepType.STEP_CONVERT_INTERFACE_UPLOAD_FILE.ordinal()] = 16;
            } catch (NoSuchFieldError e) {}
            try {
                ConvertStepSwitchMaps.$SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepType[WKPPTFormatConvertSM.StepType.STEP_CONVERT_INTERFACE_UPLOAD_FILE_END.ordinal()] = 17;
            } catch (NoSuchFieldError e) {}
            try {
                ConvertStepSwitchMaps.$SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepType[WKPPTFormatConvertSM.StepType.STEP_CONVERT_INTERFACE_EXECUTE_CONVERT.ordinal()] = 18;
            } catch (NoSuchFieldError e) {}
            try {
                ConvertStepSwitchMaps.$SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepType[WKPPTFormatConvertSM.StepType.STEP_CONVERT_INTERFACE_EXECUTE_CONVERT_END.ordinal()] = 19;
            } catch (NoSuchFieldError e) {}
            try {
                ConvertStepSwitchMaps.$SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepType[WKPPTFormatConvertSM.StepType.STEP_CONVERT_INTERFACE_CONVERT_RESULT.ordinal()] = 20;
            } catch (NoSuchFieldError e) {}
            try {
                ConvertStepSwitchMaps.$SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepType[WKPPTFormatConvertSM.StepType.STEP_CONVERT_INTERFACE_CONVERT_RESULT_END.ordinal()] = 21;
            } catch (NoSuchFieldError e) {}
            try {
                ConvertStepSwitchMaps.$SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepType[WKPPTFormatConvertSM.StepType.STEP_DOWN_FILE_FOR_CONVERTED.ordinal()] = 22;
            } catch (NoSuchFieldError e) {}
            try {
                ConvertStepSwitchMaps.$SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepType[WKPPTFormatConvertSM.StepType.STEP_DOWN_FILE_FOR_CONVERTED_END.ordinal()] = 23;
            } catch (NoSuchFieldError e) {}
            // STEP_DOWN_FILE_FOR_CONVERTED_SUCCESS gets its own number, 24, distinct from the _END
            // entry at 23, so the two can be told apart.
            try {
                ConvertStepSwitchMaps.$SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepType[WKPPTFormatConvertSM.StepType.STEP_DOWN_FILE_FOR_CONVERTED_SUCCESS.ordinal()] = 24;
            } catch (NoSuchFieldError e) {}
            try {
                ConvertStepSwitchMaps.$SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepType[WKPPTFormatConvertSM.StepType.STEP_NOTIFY_SERVER_CONVERT_NUM.ordinal()] = 25;
            } catch (NoSuchFieldError e) {}
            // Final entry and highest number, 26. If STEP_ERROR_DEFAULT is absent from the loaded
            // enum, no slot holds 26.
            try {
                ConvertStepSwitchMaps.$SwitchMap$com$baidu$chengpian$uniformcomponent$statistics$WKPPTFormatConvertSM$StepType[WKPPTFormatConvertSM.StepType.STEP_ERROR_DEFAULT.ordinal()] = 26;
            } catch (NoSuchFieldError e) {}
        }
    }
}
