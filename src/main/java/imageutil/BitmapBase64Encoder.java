/*
 * Turns a Bitmap into Base64 text bytes: the bitmap is compressed to JPEG at quality 100 into an
 * in-memory stream, and those bytes are then Base64-encoded without line breaks. The class holds
 * no state, so any instance gives the same result for the same bitmap.
 */
package imageutil;

import android.graphics.Bitmap;
import android.util.Base64;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.ByteArrayOutputStream;

public class BitmapBase64Encoder {

    // Titan hotfix hook; when it handles a call, the original body is skipped
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public BitmapBase64Encoder() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * Returns null for a null or recycled bitmap, and also when compressing or encoding throws,
     * since the catch leaves data at null; a non-null hook result replaces the whole method.
     */
    public byte[] encodeToBase64(Bitmap bitmap) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, bitmap);
            if (result != null) {
                return (byte[]) result.objValue;
            }
        }
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        byte[] data = null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            byte[] bArray = bos.toByteArray();
            // NO_WRAP keeps the output on a single line with no newline characters.
            data = Base64.encode(bArray, 0, bArray.length, Base64.NO_WRAP);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return data;
    }

}
