/*
 * Login response holding a token string and an int uid on top of the inherited BaseApi status,
 * message and errors.
 */
package com.brimelor.hua.bean;

public class LoginBackUserInfo extends BaseApi{
	private String atoken;
	private int uid;

    public String getAtoken() {
        return atoken;
    }

    public int getUid() {
        return uid;
    }

    public void setAtoken(String atoken) {
        this.atoken = atoken;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
