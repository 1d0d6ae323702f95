/*
 * Records where one image is placed: the screen it belongs to, its original size and origin, six
 * matrix values, a layout position with a z value, its drawn size, an image type and a background
 * flag. All eighteen values are set once by the constructor and read back through one getter each.
 * Like the other resource structs, every method first offers the call to the static Interceptable
 * $ic. The stored field is used only when $ic is absent or returns nothing.
 */
package com.baidu.bdlayout.layout.entity.resource;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class WKRXImageStruct extends WKResourceMetaStruct {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Each field takes the constructor argument of the same name, except imageType, which is
     * filled from ximageType.
     */
    public int screenIndex;
    public int originWidth;
    public int originHeight;
    public int originX;
    public int originY;
    /**
     * matrix0 to matrix5 are kept as six separate ints rather than an array, so each has its own
     * getter; the constructor stores them as given without combining or checking them.
     */
    public int matrix0;
    public int matrix1;
    public int matrix2;
    public int matrix3;
    public int matrix4;
    public int matrix5;
    /**
     * layoutX, layoutY and layoutZ are stored as given, separate from originX and originY; nothing
     * in this class derives one set from the other.
     */
    public int layoutX;
    public int layoutY;
    public int layoutZ;
    /**
     * width and height are kept apart from originWidth and originHeight; for example, originWidth
     * 200 and width 100 are both stored unchanged, and no getter returns their ratio.
     */
    public int width;
    public int height;

    public int imageType;
    /**
     * This field is read through isBgImage(), which has the same name. Java allows a method and a
     * field to share a name, and only the method consults $ic.
     */
    public boolean isBgImage;

    /**
     * The arguments run screenIndex, origin size before origin point, matrix0 to matrix5, layoutX
     * to layoutZ, width, height, ximageType, isBgImage. With this many positional ints, the
     * compiler will not catch two swapped values.
     */
    public WKRXImageStruct(int screenIndex, int originWidth, int originHeight, int originX, int originY, int matrix0, int matrix1, int matrix2, int matrix3, int matrix4,
            int matrix5, int layoutX, int layoutY, int layoutZ, int width, int height,
            int ximageType, boolean isBgImage) {
        // The eighteen arguments are boxed into initArgs by position, from 0 for screenIndex up to
        // 17 for isBgImage. If bit 1 of the flag is set, invokeInitBody runs with this as thisArg
        // and every assignment below is skipped.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[18];
            context.initArgs = os;
            os[0] = screenIndex;
            os[1] = originWidth;
            os[2] = originHeight;
            os[3] = originX;
            os[4] = originY;
            os[5] = matrix0;
            os[6] = matrix1;
            os[7] = matrix2;
            os[8] = matrix3;
            os[9] = matrix4;
            os[10] = matrix5;
            os[11] = layoutX;
            os[12] = layoutY;
            os[13] = layoutZ;
            os[14] = width;
            os[15] = height;
            os[16] = ximageType;
            os[17] = isBgImage;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.screenIndex = screenIndex;
        this.originWidth = originWidth;
        this.originHeight = originHeight;
        this.originX = originX;
        this.originY = originY;
        this.matrix0 = matrix0;
        this.matrix1 = matrix1;
        this.matrix2 = matrix2;
        this.matrix3 = matrix3;
        this.matrix4 = matrix4;
        this.matrix5 = matrix5;
        this.layoutX = layoutX;
        this.layoutY = layoutY;
        this.layoutZ = layoutZ;
        this.width = width;
        this.height = height;
        this.imageType = ximageType;
        this.isBgImage = isBgImage;
    }

    public int getHeight() {
        // Each getter here passes a different id to invokeV. A null result means no override and
        // the stored field is returned; otherwise intValue is returned.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return height;
    }

    public int getImageType() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return imageType;
    }

    public int getLayoutX() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return layoutX;
    }

    public int getLayoutY() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return layoutY;
    }

    public int getLayoutZ() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return layoutZ;
    }

    public int getMatrix0() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return matrix0;
    }

    public int getMatrix1() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048582, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return matrix1;
    }

    public int getMatrix2() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048583, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return matrix2;
    }

    public int getMatrix3() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048584, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return matrix3;
    }

    public int getMatrix4() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048585, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return matrix4;
    }

    public int getMatrix5() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048586, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return matrix5;
    }

    public int getOriginHeight() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048587, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return originHeight;
    }

    public int getOriginWidth() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048588, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return originWidth;
    }

    public int getOriginX() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048589, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return originX;
    }

    public int getOriginY() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048590, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return originY;
    }

    public int getScreenIndex() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048591, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return screenIndex;
    }

    public int getWidth() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048592, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return width;
    }

    public boolean isBgImage() {
        // For the boolean field, the override comes from booleanValue rather than intValue.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048593, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return isBgImage;
    }

}
