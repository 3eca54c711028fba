/*
 * Collects values to send back, such as uid, token, account and amounts, into one JSONObject built
 * when the object is created. Each setter writes its value under a fixed key through putParams,
 * and some also keep a copy in a field. Calling a setter again overwrites the earlier value for
 * that key.
 */
package com.zj.tools.Game;

import org.json.JSONException;
import org.json.JSONObject;

public class GameSendParams {

    public void setUser_name(String user_name) {
        putParams("user_name",user_name);
    }

    public void setUser_nick_name(String user_nick_name) {
        // The JSON key is user_nickname, without the underscore that the method name has before
        // "name".
        putParams("user_nickname",user_nick_name);
    }

    private String uid;
    private String token;
    private String user_name;
    private String nick_name;
    private String user_no;
    private String birthday;
    private String mobile;
    private String version;
    private String channel;
    private String amt;
    private String game_amt;
    private String sid;
    private String account;

    public void setUid(String uid) {
        putParams("uid",uid);
    }

    public void setToken(String token) {
        putParams("token",token);
    }

    public void setUser_no(String user_no) {
        putParams("user_no",user_no);
        this.user_no = user_no;
    }

    public void setBirthday(String birthday) {
        putParams("birthday",birthday);
        this.birthday = birthday;
    }

    public void setMobile(String mobile) {
        putParams("mobile",mobile);
        this.mobile = mobile;
    }

    public void setVersion(String version) {
        putParams("version",version);
        this.version = version;
    }

    public void setChannel(String channel) {
        putParams("channel",channel);
        this.channel = channel;
    }

    public void setAmt(String amt) {
        putParams("amt",amt);
        this.amt = amt;
    }

    public void setGame_amt(String game_amt) {
       putParams("game_amt",game_amt);
        this.game_amt = game_amt;
    }

    public void setSid(String sid) {
        putParams("sid",sid);
        this.sid = sid;
    }

    public void setAccount(String account) {
        putParams("account",account);
        this.account = account;
    }

    private JSONObject mSendJson;

    {
        // Runs as an instance initializer before any constructor body, so setters can be called
        // right after construction.
        mSendJson = new JSONObject();
    }

    /**
     * A JSONException is only logged with the key, leaving mSendJson as it was.
     */
    private void putParams(String key, String value){
        try{
            mSendJson.put(key, value);
        }catch (JSONException e){
            LogUtils.e("参数有误Key:"+key);
            e.printStackTrace();
        }
    }

    /**
     * Returns the live object rather than a copy, so setters called later change what the caller
     * holds.
     */
    public JSONObject getJson(){
        return mSendJson;
    }
}
