/*
 * Stand-in for the QuickSDK channel SDK, which no registry serves. Not the real SDK: it lets the
 * app run without the channel's sign-in and billing services.
 */
package com.quicksdk.entity;

/** The signed-in account. */
public class UserInfo {
    private final String uid;
    private final String userName;
    private final String token;

    public UserInfo(String uid, String userName, String token) {
        this.uid = uid;
        this.userName = userName;
        this.token = token;
    }

    public String getUID() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }
}
