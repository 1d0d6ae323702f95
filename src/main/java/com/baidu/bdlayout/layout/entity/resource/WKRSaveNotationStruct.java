/*
 * Holds the data needed to save one notation: its tag, the tags to delete, offset data, two flags
 * and the selected text. The constructor fills these fields once, and each getter returns one of
 * them. Every method first checks the static Interceptable $ic. When $ic is set, the call is
 * offered to it, and a non-null result (or, in the constructor, a set low flag bit) replaces the
 * plain body. With $ic null, the class only stores values, and its arrays are shared with the
 * caller.
 */
package com.baidu.bdlayout.layout.entity.resource;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * 保存笔记的结构数据
 */
public class WKRSaveNotationStruct extends WKResourceMetaStruct {
    /**
     * Each class in this package declares its own static $ic, which hides the base class's field,
     * so each class is checked separately; the base constructor checks its own $ic before this
     * constructor runs.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public int notationTag;
    public int[] deleteTags;
    public int[] offsetInfo;
    public boolean validNotation;
    /** 保存的notation是否带有自定义文字（true为带有自定义文字） */
    public boolean haveCustomStr;
    /** 选中的文本 */
    public String selectString;

    /**
     * 构造<code>WKRSaveNotationStruct</code>对象
     * @param notationTag  notation标记
     * @param deleteTags 要删除的notation标记
     * @param offsetInfo   位置信息
     * @param haveCustomStr 是否带有自定义文字
     * @param validNotation notation是否有效
     * @param selectString 选中的文字
     */
    public WKRSaveNotationStruct(int notationTag, int[] deleteTags, int[] offsetInfo, boolean haveCustomStr, boolean validNotation, String selectString) {
        // Arguments are boxed into initArgs in parameter order, with index 0 for notationTag
        // through index 5 for selectString. When bit 1 of the returned flag is set, invokeInitBody
        // runs and the assignments below are skipped, so the fields keep their defaults unless
        // that call sets them.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[6];
            context.initArgs = os;
            os[0] = notationTag;
            os[1] = deleteTags;
            os[2] = offsetInfo;
            os[3] = haveCustomStr;
            os[4] = validNotation;
            os[5] = selectString;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.notationTag = notationTag;
        // Both arrays are stored by reference, not copied, so later changes made by the caller
        // show through getDeleteTags and getOffsetInfo, and a null array stays null.
        this.deleteTags = deleteTags;
        this.offsetInfo = offsetInfo;
        this.haveCustomStr = haveCustomStr;
        this.validNotation = validNotation;
        this.selectString = selectString;
    }

    public int[] getDeleteTags() {
        // A null InterceptResult means no override, so the stored field is returned; otherwise
        // objValue is cast to int[], which throws ClassCastException if it holds another type.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (int[]) result.objValue;
            }
        }
        return deleteTags;
    }

    public int getNotationTag() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return notationTag;
    }

    public int[] getOffsetInfo() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return (int[]) result.objValue;
            }
        }
        return offsetInfo;
    }

    public String getSelectString() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return selectString;
    }

    public boolean isHaveCustomStr() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return haveCustomStr;
    }

    public boolean isValidNotation() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return validNotation;
    }

}
