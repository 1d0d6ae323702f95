/*
 * Snapshots one installed package's metadata when constructed. The constructor asks the
 * PackageManager for the package with its signatures, copies the version name and code and the
 * install and update times, and stores one MD5 hex digest per signing certificate, in the same
 * order as the signatures. toString renders all of these fields as one line. When the static $ic
 * hook is set and takes over, both the constructor body and the toString result come from the hook
 * instead.
 */
package app.appinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Arrays;

import app.util3.Md5Util;

public final class AppPackageInfo {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public String packageName;
    public String versionName;
    public int versionCode = 0;
    public long firstInstallTime = 0;
    public long lastUpdateTime = 0;
    public String[] signatureHashes;

    public AppPackageInfo(Context context, String pkgName) {
        // When $ic is set and its init pass sets bit 1 of the flag, the hook runs the constructor
        // body and this one returns early, so no field below is filled here and all of them keep
        // their defaults of 0 and null.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] os = new Object[2];
            initContext.initArgs = os;
            os[0] = context;
            os[1] = pkgName;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        // packageName is assigned before the lookup, so it is kept even if the query fails; the
        // other fields stay 0 or null if getPackageInfo throws.
        this.packageName = pkgName;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            this.versionName = packageInfo.versionName;
            this.versionCode = packageInfo.versionCode;
            this.firstInstallTime = packageInfo.firstInstallTime;
            this.lastUpdateTime = packageInfo.lastUpdateTime;
            // The four fields above are already set when this line runs, so a null signatures
            // array makes this line throw and leaves versionName, versionCode and both timestamps
            // filled but signatureHashes null.
            this.signatureHashes = new String[packageInfo.signatures.length];
            for (int i = 0; i < this.signatureHashes.length; i++) {
                this.signatureHashes[i] = Md5Util.md5Hex(packageInfo.signatures[i].toByteArray(), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result from the hook replaces the string built below; Arrays.toString
            // prints "null" when no hashes were stored.
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        return "SappInfo{pkg='" + this.packageName + "', sigs=" + Arrays.toString(this.signatureHashes) + ", vc=" + this.versionCode + ", va=" + this.versionName + ", installts=" + this.firstInstallTime + ", lstupdatets=" + this.lastUpdateTime + "}";
    }
}
