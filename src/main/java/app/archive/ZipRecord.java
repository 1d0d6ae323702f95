/*
 * Holds one central directory object, an 8-byte header buffer and a 4-byte digest buffer, all
 * allocated by the constructor unless an installed interceptor takes over initialisation.
 */
package app.archive;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.zipcore.CentralDirectory;

public class ZipRecord {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public CentralDirectory dictionary;
    public byte[] digest;
    public byte[] header;

    public ZipRecord() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // When the interceptor sets bit 1 of the flag it runs the constructor body itself and
            // returns early, so the three fields below are not allocated here and stay null unless
            // the interceptor sets them.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.dictionary = new CentralDirectory();
        this.header = new byte[8];
        this.digest = new byte[4];
    }
}
