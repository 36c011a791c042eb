// Stand-in for XBanner's LocalImageInfo: a banner item holding a drawable resource id.
package com.stx.xhb.androidx.entity;

public class LocalImageInfo {

    private final int bannerRes;

    public LocalImageInfo(int bannerRes) {
        this.bannerRes = bannerRes;
    }

    public Integer getXBannerUrl() {
        return bannerRes;
    }
}
