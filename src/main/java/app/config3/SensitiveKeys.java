package app.config3;

import com.baidu.chengpian.uniformcomponent.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import stats2.ProtocolManager;

/**
 * 敏感信息键定义
 */
public class SensitiveKeys {

    /**
     * 敏感的key
     */
    public static final Set<String> sensitiveKeys = new HashSet<>(Arrays.asList(
            "token",
            "authorization",
            "responseContentType",
            "responseCacheControl",
            "responseExpires",
            "auth_key"
    ));


    /**
     * 根文件夹名称
     */
    public static final String folderRootName = ProtocolManager.getInstance().getHostProvider().getAppContext().getString(R.string.folder_root_name);
}
