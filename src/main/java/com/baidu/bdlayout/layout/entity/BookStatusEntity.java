/*
 * Holds the reading state of an open book: file type, layout state and type, page transition
 * effect, read mode, night mode and a list of dictionary file strings, plus two static JSON
 * strings that all instances share. The padding getters in ReaderConsts read mPageTransState and
 * mFileType from ReaderState.bookStatus to pick page margins.
 */
package com.baidu.bdlayout.layout.entity;

import com.baidu.bdlayout.ui.widget.bookviewpage.transformer.TransformerEffect;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;

public class BookStatusEntity {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ArrayList<String> mDictFileInfos;
    public int mFileType;
    public int mLayoutState;
    public int mLayoutType;
    public TransformerEffect mPageTransState;
    public int readMode;
    public boolean isNightMode;
    public static String mParaOfPageJson;
    public static String mCatalogJson;

    public BookStatusEntity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A Titan patch may take over the constructor body
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // With bit 1 of the flag set, the defaults below are skipped, so readMode,
            // mPageTransState and isNightMode keep whatever the interceptor assigned.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.readMode = 1;
        this.mDictFileInfos = null;
        this.mPageTransState = TransformerEffect.STACK;
        this.isNightMode = false;
    }
}
