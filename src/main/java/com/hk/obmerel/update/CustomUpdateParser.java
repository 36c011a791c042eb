/*
 * Turns the update-check JSON into an UpdateEntity for the XUpdate library. Both parseJson
 * overloads share one private conversion. Because isAsyncParser returns false, the result is
 * produced synchronously and is either returned directly or handed straight to the callback.
 */
package com.hk.obmerel.update;

import com.blankj.utilcode.util.GsonUtils;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;

/**
 * 自定义更新服务的解析
 */
public class CustomUpdateParser implements IUpdateParser {

    /**
     * 解析json
     */
    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        return getParseResult(json);
    }

    /**
     * 解析json并通过回调返回结果
     */
    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {
        callback.onParseResult(getParseResult(json));
    }

    /**
     * 是否是异步解析
     *
     * @return false 同步解析
     */
    @Override
    public boolean isAsyncParser() {
        return false;
    }

    /**
     * Reads the JSON into ApiResult and copies the update flags, version code and download link
     * from its data part. When data is missing it returns null, so no entity reaches the caller.
     */
    private UpdateEntity getParseResult(String json) {
        ApiResult apiResult = GsonUtils.fromJson(json, ApiResult.class);
        ApiResult.CustomResult customResult = apiResult.getData();
        if (customResult != null) {
            return new UpdateEntity()
                    .setHasUpdate(customResult.isHasUpdate())
                    .setForce(customResult.isForceUpdate())
                    .setVersionCode(customResult.getCurrentVersion())
                    .setVersionName("1.1.5")
                    .setDownloadUrl(customResult.getApkUrl());
        }
        return null;
    }

}
