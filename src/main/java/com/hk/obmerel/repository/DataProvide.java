/*
 * Hands out two shared IDataProvide instances. One is a default instance created lazily through
 * the holder class; the other is a file instance built on first request with the caller's view.
 */
package com.hk.obmerel.repository;

import com.my.library.mvp.IBaseView;

/**
 * <pre>
 *     desc   : 服务提供类
 * </pre>
 */
public class DataProvide {

    private static volatile IDataProvide fileDataServer;

    private DataProvide() {
    }

    public static IDataProvide getDataServer() {
        return DataServerHolder.dataServer;
    }

    /**
     * Only the first caller's view is used. Later calls return that same instance, whatever view
     * they pass.
     */
    public static IDataProvide getFileDataServer(IBaseView iBaseView) {
        if (fileDataServer == null) {
            synchronized (DataProvide.class) {
                if (fileDataServer == null) {
                    fileDataServer = new DataProvideImpl(iBaseView);
                }
            }
        }
        return fileDataServer;
    }

    private static class DataServerHolder {
        private static final IDataProvide dataServer = new DataProvideImpl();
    }
}
