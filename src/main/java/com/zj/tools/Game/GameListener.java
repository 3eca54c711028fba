package com.zj.tools.Game;

import org.json.JSONObject;

/**
 * Results of the channel SDK, handed back to the web host. Each callback carries whether the call
 * succeeded and its data as JSON.
 */
public interface GameListener {

    /**
     * Every callback has the same shape, so one handler can forward any result to the page as a
     * type, a flag and JSON.
     */
    void onReceiverInit(boolean isSuccess, JSONObject json);

    void onReceiveLogin(boolean isSuccess, JSONObject json);

    void onReceiveLogout(boolean isSuccess, JSONObject json);

    void onEnterGame(boolean isSuccess, JSONObject json);

    void onReceiveRoleCreate(boolean isSuccess, JSONObject json);

    void onReceiveRoleUpdate(boolean isSuccess, JSONObject json);

    void onReceivePay(boolean isSuccess, JSONObject json);

    void onReceiveExit(boolean isSuccess, JSONObject json);

    void onNameVerify(boolean isSuccess, JSONObject json);
}
