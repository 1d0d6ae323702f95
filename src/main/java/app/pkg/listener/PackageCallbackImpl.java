/*
 * Implements PackageCallback with methods that do nothing on their own. Each method reads the
 * static interceptor $ic and, when it is set, hands its arguments to it under an id of its own,
 * then returns either way. With $ic null, the constructor and every callback are plain no-ops.
 */
package app.pkg.listener;

import com.baidu.searchbox.pms.bean.PackageInfo;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import model.ErrorInfo;

import java.util.List;

public class PackageCallbackImpl implements PackageCallback {
    /**
     * Shared by all instances and read afresh on every call, so assigning it later redirects every
     * later callback on existing objects too.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public PackageCallbackImpl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // The constructor body runs through the interceptor only when bit 1 of the flag filled
            // in by invokeUnInit is set, with this instance bound as thisArg. Otherwise
            // construction ends with no further calls.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    @Override
    public void onDownloadProgress(PackageInfo packageInfo, long progress, long total) {
        Interceptable interceptable = $ic;
        // The long arguments are boxed into an Object array for invokeCommon. No code follows the
        // check, so the method returns whether the result is null or not.
        if (interceptable == null || interceptable.invokeCommon(1048576, this, new Object[]{packageInfo, progress, total}) == null) {
            return;
        }
    }

    @Override
    public void onDownloadStart(PackageInfo packageInfo) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, packageInfo) == null) {
            return;
        }
    }

    @Override
    public void onDownloadFailed(PackageInfo packageInfo, ErrorInfo errorInfo) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048578, this, packageInfo, errorInfo) == null) {
            return;
        }
    }

    @Override
    public void onDownloadSuccess(PackageInfo packageInfo) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, packageInfo) == null) {
            return;
        }
    }

    @Override
    public void onInstallFailed(PackageInfo packageInfo, ErrorInfo errorInfo) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048580, this, packageInfo, errorInfo) == null) {
            return;
        }
    }

    @Override
    public void onInstallSuccess(PackageInfo packageInfo) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, packageInfo) == null) {
            return;
        }
    }

    @Override
    public void onPackageListChanged(List<PackageInfo> installedList, List<PackageInfo> updateList, List<PackageInfo> userList) {
        Interceptable interceptable = $ic;
        // The three lists are handed over as the same objects and are not null-checked here, so
        // the interceptor sees the caller's own lists.
        if (interceptable == null || interceptable.invokeLLL(1048582, this, installedList, updateList, userList) == null) {
            return;
        }
    }

    @Override
    public void onInstallProgress(PackageInfo packageInfo, long progress, long total) {
        Interceptable interceptable = $ic;
        // Mirrors onDownloadProgress apart from the id, so progress and total reach the
        // interceptor as boxed values in the same order.
        if (interceptable == null || interceptable.invokeCommon(1048583, this, new Object[]{packageInfo, progress, total}) == null) {
            return;
        }
    }
}
