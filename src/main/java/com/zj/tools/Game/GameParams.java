/*
 * Reads order, product, role, server and account values out of a JSONObject given at construction.
 * Every getter goes through returnValue, which gives the key's string, or an empty string when the
 * key is absent or cannot be read, so a missing key never yields null. Nothing is cached between
 * calls: each getter rereads the JSON and then overwrites its matching field, so the fields only
 * mirror the last value returned. Some getters accept several key spellings and take the first
 * non-empty one in a fixed order.
 */
package com.zj.tools.Game;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GameParams {

    private JSONObject mJson;
    private String ext1;
    private String ext2;
    private String rate;
    private String game_amt;
    private String money;
    private String notify_url;
    private String order;
    private String product_count;
    private String product_des;
    private String product_id;
    private String product_name;
    private String roleRoleId;
    private String saveValue;
    private String roleRoleName;
    private String role_balence;
    private String role_level;
    private String role_type;
    private String role_vip;
    private String server_id;
    private String server_name;
    private String sign;
    private String zone_id;
    private String zone_name;
    private String party;
    private String isCanChange;
    private String role_create_time;
    private String account_id;
    private String sign_type;
    private String product_unit;
    private String create_time;
    private String pay_type;

    /**
     * Keeps the caller's object itself rather than a copy, so later edits to it show up in later
     * getter calls; json must not be null, because every getter calls has on it.
     */
    public GameParams(JSONObject json) {
        this.mJson = json;
    }

    /**
     * Returns an empty string both for a missing key and for a failed read (after printing the
     * stack trace), so an empty result cannot tell those cases apart from a stored empty value.
     */
    private String returnValue(String key) {
        if (mJson.has(key)) {
            try {
                return mJson.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    public String getExt1() {
        ext1 = returnValue("ext1");
        return ext1;
    }

    public String getExt2() {
        ext2 = returnValue("ext2");
        return ext2;
    }

    public String getMoney() {
        money = returnValue("money");
        return money;
    }


    public String getNotify_url() {
        notify_url = returnValue("notify_url");
        return notify_url;
    }

    public String getOrder() {
        order = returnValue("order");
        return order;
    }


    public String getProduct_count() {
        product_count = returnValue("product_count");
        return product_count;
    }


    public String getProduct_des() {
        product_des = returnValue("product_des");
        return product_des;
    }


    public String getProduct_id() {
        product_id = returnValue("product_id");
        return product_id;
    }

    public String getProduct_name() {
        product_name = returnValue("product_name");
        return product_name;
    }

    public String getRate() {
        rate = returnValue("rate");
        return rate;
    }

    /**
     * The first key with a non-empty value wins, checked as randRoleId, then role_id, then roleid;
     * for example {"role_id":"77","roleid":"9"} gives "77". If all three are empty, the last
     * branch rereads randRoleId, which is already known to be empty, so the result is an empty
     * string.
     */
    public String getRoleRoleId() {
        // 依次尝试不同 SDK 使用的角色 ID 键名
        if (!returnValue("randRoleId").equals("")) {
            roleRoleId = returnValue("randRoleId");
        }else if (!returnValue("role_id").equals("")){
            roleRoleId = returnValue("role_id");
        }else if (!TextUtils.isEmpty(returnValue("roleid"))){
            roleRoleId = returnValue("roleid");
        }else {
            roleRoleId = returnValue("randRoleId");
        }

        return roleRoleId;
    }

    public String getSaveValue() {
        saveValue = returnValue("saveValue");
        return saveValue;
    }

    /**
     * Same rule as getRoleRoleId with the keys randRoleName, role_name and rolename; when none has
     * a value the result is empty.
     */
    public String getRoleRoleName() {
        if (!returnValue("randRoleName").equals("")){
            roleRoleName = returnValue("randRoleName");
        }else if (!(returnValue("role_name")).equals("")){
            roleRoleName = returnValue("role_name");
        }else if (!returnValue("rolename").equals("")){
            roleRoleName = returnValue("rolename");
        }else {
            roleRoleName = returnValue("randRoleName");
        }
        return roleRoleName;
    }

    public String getRole_balence() {
        role_balence = returnValue("role_balence");
        return role_balence;
    }



    /**
     * The key rolelevel takes precedence, and role_level is read only when rolelevel is missing or
     * empty; for example {"rolelevel":"","role_level":"30"} returns "30".
     */
    public String getRole_level() {
        if (!returnValue("rolelevel").equals("")){
            role_level = returnValue("rolelevel");
        }else {
            role_level = returnValue("role_level");
        }

        return role_level;
    }

    public String getRole_type() {
        role_type = returnValue("role_type");
        return role_type;
    }

    public String getRole_vip() {
        role_vip = returnValue("role_vip");
        return role_vip;
    }

    /**
     * serverid is preferred over server_id, with the same fallback as getRole_level.
     */
    public String getServer_id() {
        if (!returnValue("serverid").equals("")){
            server_id = returnValue("serverid");
        }else {
            server_id = returnValue("server_id");
        }

        return server_id;
    }

    /**
     * servername is preferred over server_name; when both are absent the result is an empty
     * string.
     */
    public String getServer_name() {
        if (!returnValue("servername").equals("")){
            server_name = returnValue("servername");
        }else {
            server_name = returnValue("server_name");
        }
        return server_name;
    }

    public String getSign() {
        sign = returnValue("sign");
        return sign;
    }

    public String getZone_id() {
        zone_id = returnValue("zone_id");
        return zone_id;
    }

    public String getZone_name() {
        zone_name = returnValue("zone_name");
        return zone_name;
    }

    public String getIsCanChange() {
        isCanChange = returnValue("isCanChange");
        return isCanChange;
    }

    public String getParty() {
        party = returnValue("party");
        return party;
    }

    public String getRole_create_time() {
        role_create_time = returnValue("role_create_time");
        return role_create_time;
    }


    /**
     * Reads the camel-case key accountId, not account_id.
     */
    public String getAccount_id() {
        account_id = returnValue("accountId");
        return account_id;
    }

    /**
     * Reads the camel-case key signType.
     */
    public String getSign_type() {
        sign_type = returnValue("signType");
        return sign_type;

    }


    public String getGame_amt() {
        game_amt = returnValue("game_amt");
        return game_amt;
    }


    public String getCreate_time() {
        create_time = returnValue("create_time");
        return create_time;
    }

    public String getPay_type() {
        pay_type = returnValue("pay_type");
        return pay_type;
    }

    public String getProduct_unit() {
        product_unit = returnValue("product_unit");
        return product_unit;
    }

}
