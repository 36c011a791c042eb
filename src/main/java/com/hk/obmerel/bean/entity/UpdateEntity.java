/*
 * Holds update details, namely a version number, a package address, two int flags and a
 * description, with null strings read back as empty strings.
 */
package com.hk.obmerel.bean.entity;

public class UpdateEntity {
    /**
     * The int fields read as 0 when never assigned.
     */
    private int currentVersion;
    private String apkUrl;
    private int isUpdate;
    private int forceUpdate;
    private String updateDescription;

    public int getCurrentVersion() {
        return currentVersion;
    }

    public String getApkUrl() {
        return apkUrl == null ? "" : apkUrl;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getUpdateDescription() {
        return updateDescription == null ? "" : updateDescription;
    }
}
