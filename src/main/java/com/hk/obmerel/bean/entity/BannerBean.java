/*
 * Banner item data whose string getters turn null into an empty string.
 */
package com.hk.obmerel.bean.entity;

public class BannerBean {

    private String id;
    private String title;
    private String imageUrl;
    private String url;
    public Integer imageRes;

    /**
     * Sets only imageRes; id, title, imageUrl and url stay null here and so read back as empty
     * strings.
     */
    public BannerBean(Integer imageRes) {
        this.imageRes = imageRes;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public Integer getImageRes() {
        return imageRes;
    }
}
