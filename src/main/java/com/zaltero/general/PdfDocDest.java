/*
 * Holds a destination: a file path plus one PdfPageDest whose page index, zoom mode, zoom factor
 * and four position floats are written through two setters. The constructor creates that
 * PdfPageDest, and getPageDest returns the same instance rather than a copy, so the setters and
 * anyone holding it share one object. Each method first offers the call to the Titan hook; a
 * non-null answer from a set hook stands in for the Java body.
 */
package com.zaltero.general;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PdfDocDest {
    // Titan hotfix hook: when set, a patch may take over the method bodies below.
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PdfPageDest pageDest;
    public String filePath;

    public PdfDocDest() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag means the patch runs the whole constructor with this as thisArg;
            // the early return then skips creating pageDest, so it stays null unless the patch
            // sets it.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.pageDest = new PdfPageDest();
    }

    public void setPageDestPosition(float posLeft, float posTop, float posRight, float posBottom) {
        Interceptable interceptable = $ic;
        if (interceptable == null
                || interceptable.invokeCommon(1048579, this, new Object[]{posLeft, posTop, posRight, posBottom}) == null) {
            this.pageDest.posLeft = posLeft;
            this.pageDest.posTop = posTop;
            this.pageDest.posRight = posRight;
            this.pageDest.posBottom = posBottom;
        }
    }

    public void setPageDestZoom(int page_index, int zoom_mode, float zoom_factor) {
        Interceptable interceptable = $ic;
        if (interceptable == null
                || interceptable.invokeCommon(1048580, this, new Object[]{page_index, zoom_mode, zoom_factor}) == null) {
            // Values are stored without range checks, so a negative page_index or zoom_factor is
            // kept as given.
            this.pageDest.page_index = page_index;
            this.pageDest.zoom_mode = zoom_mode;
            this.pageDest.zoom_factor = zoom_factor;
        }
    }

    /**
     * The constructor never assigns filePath, so this returns null until setFilePath or a direct
     * field write sets it.
     */
    public String getFilePath() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return this.filePath;
    }

    public PdfPageDest getPageDest() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return (PdfPageDest) invokeV.objValue;
            }
        }
        return this.pageDest;
    }

    public void setFilePath(String path) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, path) == null) {
            this.filePath = path;
        }
    }
}
