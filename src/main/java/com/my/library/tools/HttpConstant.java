/*
 * Holds shared HTTP constants: the token-invalid and success status codes, the news API base URL,
 * and the server timeout and root URL.
 */
package com.my.library.tools;

public class HttpConstant {
    public static final int TOKEN_INVALID_CODE = 401;// token 无效
    public static final int SUCCESS_CODE = 200; //成功返回

    public static String baseUrl = "http://v.juhe.cn/toutiao/";

    public static class Server {
        public final static long TIME_OUT = 60;//超时时间
        public final static String ROOT_URL = "http://203.0.113.1:8090/";

        public static String rootUrl() {
            // Returns the "obmerel.server" system property when it is set, otherwise ROOT_URL.
            return System.getProperty("obmerel.server", ROOT_URL);
        }
    }

}
