package weltato.framework;

/**
 * 全局配置
 */
public class GlobalConfig {
    /**
     * 测试模式: MyApplication passes it to DataConfig, and the login page then sends the dev key and
     * fills in the code the server returns. Tests set it.
     */
    public static boolean isTest = false;
}
