/*
 * Holds the WeChat app id in a mutable static field, empty by default.
 */
package wechat;

/**
 * The WeChat app id used for WeChat login/pay; the server's config (wechatId) replaces it.
 */
public class WxConfig {
    public static String appId = "";
}
