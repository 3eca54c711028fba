/*
 * Checks how GameParams picks each value from the page's JSON among alternative key names. Also
 * checks how GameSendParams writes into the one JSON object it holds.
 */
package com.zj.tools.Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.json.JSONObject;
import org.junit.Test;

public class GameParamsTest {

    @Test
    public void gameParamsFallsBackPrefersAndRenamesKeys() throws Exception {
        // randRoleId and role_id are empty, so the role id falls through to roleid "r3". role_name
        // wins over rolename. The empty rolelevel gives way to role_level "7". serverid wins over
        // server_id. Keys that are absent give "".
        JSONObject json = new JSONObject("{\"randRoleId\":\"\",\"role_id\":\"\",\"roleid\":\"r3\",\"role_name\":\"Hero\",\"rolename\":\"other\","
                + "\"rolelevel\":\"\",\"role_level\":\"7\",\"serverid\":\"s1\",\"server_id\":\"s2\",\"accountId\":\"a1\",\"signType\":\"md5\"}");
        GameParams params = new GameParams(json);
        assertEquals("r3", params.getRoleRoleId());
        assertEquals("Hero", params.getRoleRoleName());
        assertEquals("7", params.getRole_level());
        assertEquals("s1", params.getServer_id());
        assertEquals("a1", params.getAccount_id());
        assertEquals("md5", params.getSign_type());
        assertEquals("", params.getServer_name());
        assertEquals("", params.getMoney());

        // GameParams keeps reading the same JSONObject, so a later put changes what the getter
        // returns.
        json.put("randRoleId", "r1");
        assertEquals("r1", params.getRoleRoleId());
    }

    @Test
    public void gameSendParamsFillsOneSharedJson() throws Exception {
        GameSendParams params = new GameSendParams();
        JSONObject json = params.getJson();
        params.setUid("u1");
        params.setUser_nick_name("Nick");
        assertSame(json, params.getJson());
        // Both setters wrote into the object first returned by getJson. setUser_nick_name writes
        // the key user_nickname.
        assertEquals("{\"uid\":\"u1\",\"user_nickname\":\"Nick\"}", json.toString());
    }
}
