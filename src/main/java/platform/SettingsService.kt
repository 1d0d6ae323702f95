package platform

/**
 * 设置服务接口
 */
interface SettingsService
