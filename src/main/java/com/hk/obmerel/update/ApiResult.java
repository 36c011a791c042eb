package com.hk.obmerel.update;

/**
 * The reply of app/user/fanrenjk as CustomUpdateParser reads it: isUpdate 0 latest, 1 new, 2 new and forced.
 */
public class ApiResult {
    private CustomResult data;

    public CustomResult getData() {
        return data;
    }

    public static class CustomResult {
        private int currentVersion;
        private String apkUrl;
        private int isUpdate;

        public boolean isHasUpdate() {
            return isUpdate != 0;
        }

        public boolean isForceUpdate() {
            return isUpdate == 2;
        }

        public int getCurrentVersion() {
            return currentVersion;
        }

        public String getApkUrl() {
            return apkUrl;
        }
    }
}
