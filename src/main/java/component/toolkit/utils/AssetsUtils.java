/*
 * Loads a whole text asset into a String through the asset manager of the given context. Like
 * every method in these utility classes, it first offers the call to the Titan interceptor in $ic
 * and returns that result when it is non-null; otherwise it runs its own body.
 */
package component.toolkit.utils;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;

/**
 * Assets相关工具类
 */
public class AssetsUtils {
    // Titan 热修复拦截入口
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Constructing does nothing unless an installed interceptor sets the low flag bit, in which
     * case the interceptor runs the init body and the constructor returns early.
     */
    public AssetsUtils() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }

    /**
     * 根据文件路径返回此文件指向的文本内容
     * 建议在子线程中使用
     *
     * @param context  context
     * @param filePath 文件路径
     * @return 文本内容
     */
    public static String getFromAssets(Context context, String filePath) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLL(65537, null, context, filePath);
            if (interceptResult != null) {
                return (String) interceptResult.objValue;
            }
        }
        String result = null;
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().getAssets().open(filePath);
            // The buffer is sized from available(), and the string is built from all lenght bytes
            // of that buffer after one read() call.
            int lenght = inputStream.available();
            byte[] buffer = new byte[lenght];
            inputStream.read(buffer);
            try {
                // Decodes as UTF-8; the catch falls back to the platform default charset.
                result = new String(buffer, 0, lenght, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                result = new String(buffer, 0, lenght);
            }
        } catch (Exception e) {
            // Any failure to open or read, such as a path that does not exist, is printed here and
            // leaves result null, so callers must handle a null return.
            e.printStackTrace();
        } finally {
            // closeIO skips null elements, so this also works when open() threw before inputStream
            // was assigned.
            CloseUtils.closeIO(inputStream);
        }

        return result;
    }
}
