/*
 * Holds a user's profile, role and token, read through getters that return an empty string in
 * place of any null string field, so screens can show or compare them without null checks.
 */
package com.hk.obmerel.bean.entity;

import com.google.gson.annotations.SerializedName;

public class UserEntity {

    private String id;
    private String userName;
    private String nickName;
    /**
     * sex and roleId are plain ints, so they read as 0 when never set.
     */
    private int sex;
    private String avatar;
    /**
     * Gson fills this field from the JSON key phonenumber, not from the field name.
     */
    @SerializedName("phonenumber")
    private String cellPhoneNumber;
    private String idCard;
    private String email;
    private String profession;
    private boolean admin;
    private int roleId;
    /**
     * Read back as an empty string when absent, so a check for a missing token must test for
     * emptiness, not null.
     */
    private String token;
    private String userId;

    public String getId() {
        return id == null ? "" : id;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public String getCellPhoneNumber() {
        return cellPhoneNumber == null ? "" : cellPhoneNumber;
    }

    public String getIdCard() {
        return idCard == null ? "" : idCard;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public String getProfession() {
        return profession == null ? "" : profession;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public int getSex() {
        return sex;
    }

    public int getRoleId() {
        return roleId;
    }
}
