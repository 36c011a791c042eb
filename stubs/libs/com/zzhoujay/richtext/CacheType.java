// Stand-in for zzhoujay RichText's CacheType (the stand-in caches nothing).
package com.zzhoujay.richtext;

public enum CacheType {
    none
}
