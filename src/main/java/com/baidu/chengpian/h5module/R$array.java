/*
 * Mirrors twelve file-ending array ids from R.array into public static fields of this class,
 * reading each once when this class is initialized. It carries the same Titan constructor hook as
 * the other resource holders.
 */
package com.baidu.chengpian.h5module;

import com.baidu.chengpian.h5module.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$array {
    public static Interceptable $ic;
    /**
     * Copied from R.array at class initialization; these fields are not final, so they can be
     * reassigned at run time without touching R.array.
     */
    public static int fileEndingAudio = R.array.fileEndingAudio;
    public static int fileEndingExcel = R.array.fileEndingExcel;
    public static int fileEndingImage = R.array.fileEndingImage;
    public static int fileEndingMindMap = R.array.fileEndingMindMap;
    public static int fileEndingPPT = R.array.fileEndingPPT;
    public static int fileEndingPackage = R.array.fileEndingPackage;
    public static int fileEndingPdf = R.array.fileEndingPdf;
    public static int fileEndingText = R.array.fileEndingText;
    public static int fileEndingVideo = R.array.fileEndingVideo;
    public static int fileEndingWPS = R.array.fileEndingWPS;
    public static int fileEndingWebText = R.array.fileEndingWebText;
    public static int fileEndingWord = R.array.fileEndingWord;
    /**
     * Transient and per instance, while the private constructor keeps other classes from creating
     * instances that would carry it.
     */
    public transient FieldHolder $fh;

    private R$array() {
        // Titan hotfix hook: a patch may replace the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If bit 1 is clear, control falls through and the constructor ends with an empty
            // body; otherwise invokeInitBody runs with this as its receiver.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
