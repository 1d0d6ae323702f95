/*
 * Provides one process-wide Platform that forwards every request-builder, cancel, cookie and proxy
 * call to a swappable inner Platform, which defaults to an OkHttpPlatform. Each method first
 * offers the call to the static $ic hook. A non-null result from the hook replaces or suppresses
 * the normal path, while a missing hook or a null result falls through to realPlatform.
 * getInstance creates the single instance lazily, and setRealPlatform replaces the delegate so
 * that later calls reach the new Platform.
 */
package component.net;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import component.net.platform.OkHttpPlatform;
import component.net.platform.Platform;
import component.net.request.IRequestBuild;

import java.util.Map;

public class NetHelper implements Platform {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Delegate for all forwarded calls; it is never null-checked before use, so a null value makes
     * those calls throw NullPointerException.
     */
    public Platform realPlatform;

    private NetHelper() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            // When the hook takes over the init body (lowest flag bit set), the constructor
            // returns early and never creates the default OkHttpPlatform, so realPlatform is not
            // assigned here in that case.
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.realPlatform = new OkHttpPlatform();
    }

    /**
     * Volatile so that a thread reading a non-null value outside the lock sees a fully constructed
     * instance, which the unlocked first check in getInstance relies on.
     */
    public static volatile NetHelper sNetWorkManager;
    public static NetHelper getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV;
            // A non-null hook result supplies the instance directly and bypasses the lazy
            // singleton altogether.
            if ((invokeV = interceptable.invokeV(65537, null)) != null) {
                return (NetHelper) invokeV.objValue;
            }
        }

        // Double-checked creation: the outer check avoids locking once the instance exists, and
        // the inner check under the class lock stops two threads that both saw null from each
        // building one.
        if (null == sNetWorkManager) {
            synchronized (NetHelper.class) {
                if (null == sNetWorkManager) {
                    sNetWorkManager = new NetHelper();
                }
            }
        }
        return sNetWorkManager;
    }

    @Override
    public void cancel(Object tag) {
        Interceptable interceptable = $ic;
        // Short-circuit || consults the hook only when it exists; a non-null hook result means the
        // call was handled, so the delegate is skipped.
        if (interceptable == null || interceptable.invokeL(1048576, this, tag) == null) {
            realPlatform.cancel(tag);
        }
    }

    @Override
    public IRequestBuild doBytePost() {
        // The builder getters all share this shape: with no hook, or a null hook result, the
        // delegate's builder is returned; otherwise the hook's object is cast to IRequestBuild.
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return this.realPlatform.doBytePost();
        }

        InterceptResult invokeV;
        if ((invokeV = interceptable.invokeV(1048577, this)) != null) {
            return (IRequestBuild) invokeV.objValue;
        }

        return this.realPlatform.doBytePost();
    }

    @Override
    public IRequestBuild doGet() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return this.realPlatform.doGet();
        }

        InterceptResult invokeV;
        if ((invokeV = interceptable.invokeV(1048578, this)) != null) {
            return (IRequestBuild) invokeV.objValue;
        }

        return this.realPlatform.doGet();
    }

    @Override
    public IRequestBuild doJsonPost() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return this.realPlatform.doJsonPost();
        }

        InterceptResult invokeV;
        if ((invokeV = interceptable.invokeV(1048579, this)) != null) {
            return (IRequestBuild) invokeV.objValue;
        }
        return this.realPlatform.doJsonPost();
    }

    @Override
    public IRequestBuild doPost() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return this.realPlatform.doPost();
        }

        InterceptResult invokeV;
        if ((invokeV = interceptable.invokeV(1048580, this)) != null) {
            return (IRequestBuild) invokeV.objValue;
        }
        return this.realPlatform.doPost();
    }

    @Override
    public IRequestBuild doSulaPost() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return this.realPlatform.doSulaPost();
        }

        InterceptResult invokeV;
        if ((invokeV = interceptable.invokeV(1048581, this)) != null) {
            return (IRequestBuild) invokeV.objValue;
        }

        return this.realPlatform.doSulaPost();
    }

    @Override
    public IRequestBuild doUploadFile() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return this.realPlatform.doUploadFile();
        }

        InterceptResult invokeV;
        if ((invokeV = interceptable.invokeV(1048582, this)) != null) {
            return (IRequestBuild) invokeV.objValue;
        }

        return this.realPlatform.doUploadFile();
    }

    @Override
    public IRequestBuild downLoadFile() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return this.realPlatform.downLoadFile();
        }

        InterceptResult invokeV;
        if ((invokeV = interceptable.invokeV(1048583, this)) != null) {
            return (IRequestBuild) invokeV.objValue;
        }

        return this.realPlatform.downLoadFile();
    }

    @Override
    public void setCookie(String url, String cookie) {
        Interceptable interceptable = $ic;
        // Both url and cookie are handed to the hook unchanged, and the delegate sees them only
        // when the hook is absent or returns null.
        if (interceptable == null || interceptable.invokeLL(1048584, this, url, cookie) == null) {
            this.realPlatform.setCookie(url, cookie);
        }
    }

    @Override
    public void setProxy(Map<String, String> header) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048585, this, header) == null) {
            this.realPlatform.setProxy(header);
        }
    }

    public void setRealPlatform(Platform realPlatform) {
        Interceptable interceptable = $ic;
        // Swapping the delegate is itself interceptable: a non-null hook result leaves the current
        // realPlatform in place.
        if (interceptable == null || interceptable.invokeL(1048586, this, realPlatform) == null) {
            this.realPlatform = realPlatform;
        }
    }
}
