/*
 * Bundles one fragment's bounds and details: a start and end WKBookmark, an index, a page count, a
 * text string and a file offset, all set once by the single constructor and exposed as public
 * fields.
 */
package com.baidu.bdlayout.layout.entity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class WKFragmentSDFInfo {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;
    public int mFileOffset;
    public WKBookmark mEndBookmark;
    public int mPageCount;
    public int mSdfIndex;
    public String mSdfText;
    public WKBookmark mStartBookmark;

    /**
     * Stores the arguments as given with no checks, so the caller's bookmark objects are shared
     * and may be null; if $ic raises bit 1 of the init flag, the interceptor runs the body and
     * these fields keep their defaults of null and 0.
     */
    public WKFragmentSDFInfo(WKBookmark startBookmark, WKBookmark endBookmark, int sdfIndex, int pageCount, String sdfText, int fileOffset) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[]{startBookmark, endBookmark, Integer.valueOf(sdfIndex), Integer.valueOf(pageCount), sdfText, Integer.valueOf(fileOffset)};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                i &= 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.mStartBookmark = startBookmark;
        this.mEndBookmark = endBookmark;
        this.mSdfIndex = sdfIndex;
        this.mPageCount = pageCount;
        this.mSdfText = sdfText;
        this.mFileOffset = fileOffset;
    }
}
