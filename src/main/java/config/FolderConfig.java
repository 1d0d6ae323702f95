package config;

/**
 * 文件夹的配置
 */
public class FolderConfig {
    /**
     * 根文件夹的名称
     */
    public static final String ROOT_NAME = "根目录";
}
