/*
 * Connects the game's JSON requests to the QuickSDK channel SDK and reports results back through
 * the shared GameListener. init stores the context and listener and reads the product code and key
 * from app meta-data. It then goes through a phone-state permission prompt that ends either in
 * initSDK or, through onRequestPermissionsResult, in registering the notifiers and calling
 * Sdk.init. The static flags isInit, isLogin, isLoginFinish and isOppoLogin coordinate login. A
 * login asked for before init is remembered and replayed in the prompt branches that run initSDK,
 * and only one User.login call is left pending at a time. Most SDK calls cast the stored mContext
 * to Activity, so init must be given an Activity.
 */
package com.zj.quick;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.zj.tools.Game.GameListener;
import com.zj.tools.Game.GameSDKBase;
import com.zj.tools.Game.GameUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GameSDKUtils extends GameSDKBase {

    protected static String TAG = "GameSDKUtils";

    //是否登陆成功
    private static boolean isLoginFinish = false;
    //是否登录 请求
    private static boolean isLogin = false;
    //是否已调用User.login()且尚未返回结果
    private static boolean isOppoLogin = false;
    //是否请求过初始化
    private static boolean isInit = false;

    /**
     * Read from the application's meta-data in init and passed unchanged to Sdk.init; both stay
     * null until init has run.
     */
    private static String productCode;
    private static String productKey;

    // 1. 首先调用这个方法
    public static void init(Context context, GameListener gameListener) {
        // mContext and mGameListener are used by every later call and callback here, so init has
        // to run before any other method of this class.
        mContext = context;
        mGameListener = gameListener;
        productCode = GameUtils.getMetaDataFromApp(mContext, "product_code");
        productKey = GameUtils.getMetaDataFromApp(mContext, "product_key");
        // SDK initialization continues inside the permission prompt, not here, so the SDK is not
        // yet initialized when init returns.
        showDialogTipUserRequestPermission(getActivity());
    }

    /**
     * Registers the notifiers and initializes the SDK only when both phone-state and storage
     * permissions are already granted. Otherwise it asks for both with request code 1 and leaves
     * initialization to onRequestPermissionsResult. Sdk.onCreate runs on every path, including
     * after an exception.
     */
    private static void initSDK() {
        Log.e(TAG, "productCode:" + productCode);
        Log.e(TAG, "productKey:" + productKey);

        try {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(((Activity) mContext), new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                initQkNotifiers();
                Sdk.getInstance().init(((Activity) mContext), productCode, productKey);
            }

        } catch (Exception e) {
            // An exception from the permission check or from init falls back to the same request,
            // so the permission result handler gets another chance to initialize.
            ActivityCompat.requestPermissions(((Activity) mContext), new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

        Sdk.getInstance().onCreate(((Activity) mContext));
    }

    /**
     * Sets all six notifiers in one chained call. In both places it is used, it is called
     * immediately before Sdk.init.
     */
    private static void initQkNotifiers() {
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                Log.e(TAG, "初始化成功");
                // A successful init reaches the game as an empty JSON object. A failed init is
                // only logged, so the listener hears nothing.
                mGameListener.onReceiverInit(true, new JSONObject());
            }
            @Override
            public void onFailed(String message, String trace) {
                Log.e(TAG, "初始化失败:" + message);
            }
        }).setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // A null UserInfo is ignored completely: no flag changes, and isOppoLogin stays
                // true, which makes later login calls do nothing.
                if (userInfo != null) {
                    isLoginFinish = true;

                    Log.e(TAG, "登陆成功" + "\n\r" + "UserID:  " + userInfo.getUID() + "\n\r" + "UserName:  " + userInfo.getUserName());

                    // The payload carries UID, username and token. A failed put is only printed,
                    // so the listener can receive a partly filled object.
                    JSONObject json = new JSONObject();
                    try {
                        json.put("UID", userInfo.getUID());
                        json.put("username", userInfo.getUserName());
                        json.put("token", userInfo.getToken());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The real-name check is started before the listener hears of the login; it is
                    // posted to the UI thread and does not hold up the callback.
                    verifyRealName();
                    mGameListener.onReceiveLogin(true, json);
                    isOppoLogin = false;
                }
            }

            @Override
            public void onCancel() {
                // The pending flag is cleared before the retry; if it were not, login would skip
                // User.login. The user is therefore asked to log in again after every cancel.
                isOppoLogin = false;
                login(new JSONObject());
                Log.e(TAG, "取消登陆");
            }

            @Override
            public void onFailed(String message, String trace) {
                // A failed login only clears the pending flag; the game is not notified, and a
                // later login call can try again.
                isOppoLogin = false;
                Log.e(TAG, "登陆失败:" + message);
            }
        }).setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                // Logout resets every login flag so the next login call starts a fresh User.login.
                // It also marks init as done.
                isOppoLogin = false;
                isLogin = false;
                isInit = true;
                isLoginFinish = false;
                mGameListener.onReceiveLogout(true, new JSONObject());
                Log.e(TAG, "注销成功");
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.e(TAG, "注销失败:" + message);
            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // A successful account switch is only logged; isLoginFinish and the listener are
                // left as they were.
                if (userInfo != null) {
                    Log.e(TAG, "切换账号成功" + "\n\r" + "UserID:  " + userInfo.getUID() + "\n\r" + "UserName:  " + userInfo.getUserName());
                }
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.e(TAG, "切换账号失败:" + message);
            }

            @Override
            public void onCancel() {
                Log.e(TAG, "取消切换账号");
            }
        }).setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderId, String cpOrderId, String extrasParams) {
                // Payment results are only logged; none of the three reaches mGameListener.
                Log.e(TAG, "支付成功，sdkOrderID:" + sdkOrderId + ",cpOrderID:" + cpOrderId);

            }

            @Override
            public void onCancel(String cpOrderId) {
                Log.e(TAG, "支付取消，cpOrderID:" + cpOrderId);

            }

            @Override
            public void onFailed(String cpOrderId, String error, String extrasParams) {
                Log.e(TAG, "支付失败:pay failed,cpOrderID:" + cpOrderId + ",message:" + error);

            }
        }).setExitNotifier(new ExitNotifier() {
            // A successful exit finishes the activity stored in mContext.
            @Override
            public void onSuccess() {
                ((Activity) mContext).finish();
            }

            @Override
            public void onFailed(String error, String extrasParams) {
                Log.e(TAG, "退出失败：" + error);

            }
        });
    }


    //2. 一般是点击登录，再出这个东西
    public static void login(JSONObject json) {
        // Set before any check so that a login asked for before init can be replayed by
        // showDialogTipUserRequestPermission once isInit is set.
        isLogin = true;
        // Once logged in, further requests are ignored until a logout clears isLoginFinish.
        if (isLoginFinish) {
            return;
        }
        // Before init this does nothing beyond setting isLogin. isOppoLogin stops a second call
        // from opening another login while one is still pending.
        if (isInit) {
            if (!isOppoLogin) {
                isOppoLogin = true;
                User.getInstance().login(((Activity) mContext));
            }
        }
    }


    //3. 支付的时候
    public static void toPay(JSONObject json) {
        // Maps camelCase game keys onto role and order info. The first missing key throws
        // JSONException, which is printed, and the setters after it are skipped, but pay is still
        // called with the partly filled objects.
        GameRoleInfo roleInfo = new GameRoleInfo();
        OrderInfo orderinfo = new OrderInfo();
        try {
            roleInfo.setServerID(json.getString("serverId"));
            roleInfo.setServerName(json.getString("serverName"));
            roleInfo.setGameRoleName(json.getString("roleName"));
            roleInfo.setGameRoleID(json.getString("roleId"));
            roleInfo.setGameUserLevel(json.getString("userLevel"));
            // An empty vipLevel or partyName is sent as "0"; for example, vipLevel "" becomes "0",
            // while "3" is kept as "3".
            roleInfo.setVipLevel(json.getString("vipLevel").equals("") ? "0" : json.getString("vipLevel"));
            roleInfo.setGameBalance(json.getString("balance"));
            roleInfo.setPartyName(json.getString("partyName").equals("") ? "0" : json.getString("partyName"));
            orderinfo.setCpOrderID(json.getString("cpOrderId"));
            orderinfo.setGoodsName(json.getString("goodsName"));
            orderinfo.setGoodsDesc(json.getString("desc"));
            // count and amount are parsed from strings. A value that is not numeric throws
            // NumberFormatException, which this catch does not handle, so it propagates out of
            // toPay.
            orderinfo.setCount(Integer.parseInt(json.getString("count")));
            orderinfo.setAmount(Double.parseDouble(json.getString("amount")));
            orderinfo.setGoodsID(json.getString("goodsId"));
            orderinfo.setExtrasParams(json.getString("extrasParams"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "数据：" + json);
        Payment.getInstance().pay(((Activity) mContext), orderinfo, roleInfo);
    }

    //4.进入游戏的时候
    public static void enterGame(JSONObject json) {
        // enterGame and roleUpdate send the same report. Only roleCreate sets isCreate, which also
        // adds a creation time.
        sendSDKInfo(0, json, false);
    }

    public static void roleCreate(JSONObject json) {
        sendSDKInfo(0, json, true);
    }

    public static void roleUpdate(JSONObject json) {
        sendSDKInfo(0, json, false);
    }


    //5.退出
    public static void exit(JSONObject json) {
        // When the SDK shows its own exit dialog, that dialog is used directly. Otherwise a local
        // confirm dialog appears, and confirming also kills the process after Sdk.exit.
        if (QuickSDK.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(((Activity) mContext));
        } else {
            new AlertDialog.Builder(mContext).setTitle("退出").setMessage("是否退出游戏?").setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Sdk.getInstance().exit(((Activity) mContext));
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }).setNegativeButton("取消", null).show();
        }
    }


    /**
     * Uses lowercase keys (serverid, rolename and so on), unlike the camelCase keys in toPay. VIP
     * level and party name are fixed at "0". A missing key stops the filling at that point, but
     * setGameRoleInfo is still called.
     */
    private static void sendSDKInfo(int type, JSONObject json, boolean isCreate) {
        GameRoleInfo gameRole = new GameRoleInfo();
        try {
            gameRole.setServerID(json.getString("serverid")); //服务器id
            gameRole.setServerName(json.getString("servername")); //服务器名称
            gameRole.setGameRoleName(json.getString("rolename")); //角色名字
            gameRole.setGameRoleID(json.getString("roleid")); //角色id
            gameRole.setGameUserLevel(json.getString("rolelevel"));// 玩家等级
            gameRole.setVipLevel("0"); //vip等级
            gameRole.setPartyName("0");
            if (isCreate) {
                // The creation time is in whole seconds, for example 12345678 ms becomes "12345".
                gameRole.setRoleCreateTime(String.valueOf(System.currentTimeMillis() / 1000)); // 创建角色的时间
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        User.getInstance().setGameRoleInfo(((Activity) mContext), gameRole, isCreate);
    }


    /**
     * Posted to the UI thread. Only the first callback argument is used, and it is cast to
     * JSONObject; any other type would throw ClassCastException.
     */
    private static void verifyRealName() {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 105: 实名认证扩展功能
                if (Extend.getInstance().isFunctionSupported(105)) {
                    Extend.getInstance().callFunctionWithParamsCallBack(getActivity(), 105, new BaseCallBack() {
                        @Override
                        public void onSuccess(Object... args) {
                            if (args != null && args.length > 0) {
                                JSONObject json = (JSONObject) args[0];
                                Log.d("json", "==========" + json.toString());
                                try {
                                    json.getString("uid");
                                    json.getInt("age");
                                    json.getBoolean("realName");
                                    json.getBoolean("resumeGame");
                                    json.getString("other");
                                } catch (JSONException e) {
                                }
                            }
                        }

                        @Override
                        public void onFailed(Object... args) {

                        }
                    });
                }
            }
        });
    }


    /**
     * Lifecycle hooks called by MainActivity from the matching Activity callbacks. onBackPressed
     * and onConfigurationChanged do nothing here.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Sdk.getInstance().onActivityResult(((Activity) mContext), requestCode, resultCode, data);
    }

    public static void onBackPressed() {
    }

    public static void onConfigurationChanged(Configuration newConfig) {
    }

    public static void onDestroy() {
        Sdk.getInstance().onDestroy(((Activity) mContext));
    }

    public static void onStart() {
        Sdk.getInstance().onStart(((Activity) mContext));
    }

    public static void onResume() {
        Sdk.getInstance().onResume(((Activity) mContext));
    }

    public static void onRestart() {
        Sdk.getInstance().onRestart(((Activity) mContext));
    }

    public static void onStop() {
        Sdk.getInstance().onStop(((Activity) mContext));
    }

    public static void onNewIntent(Intent data) {
        Sdk.getInstance().onNewIntent(data);
    }

    public static void onPause() {
        Sdk.getInstance().onPause(((Activity) mContext));
    }

    /**
     * requestCode is not checked, so the code-1 request from initSDK and the code-8888 request
     * from the prompt both end up here.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first permission's result is checked, and any denial or cancelled request ends
        // the app.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initQkNotifiers();
            Sdk.getInstance().init(((Activity) mContext), productCode, productKey);
        } else {
            System.exit(0);
            ((Activity) mContext).finish();
        }
    }

    //开始会执行一个这个权限的方法
    private static void showDialogTipUserRequestPermission(final Context context) {

        // The prompt is shown only on Android 6.0 and later when phone-state permission is
        // missing; in every other case initSDK runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            new MaterialDialog.Builder(getActivity())
                    .title("提示")
                    .content("游戏需要获取您的设备码权限")
                    .positiveText("确定")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Confirm asks for the permission with code 8888 and marks init done
                            // without calling initSDK. Notifiers and Sdk.init wait for
                            // onRequestPermissionsResult, and a pending login is not replayed on
                            // this path.
                            ActivityCompat.requestPermissions(((Activity) context), new String[]{Manifest.permission.READ_PHONE_STATE}, 8888);
                            Sdk.getInstance().onCreate(((Activity) context));
                            isInit = true;
                        }
                    })
                    .negativeText("取消")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Cancel still runs initSDK, which requests both permissions itself if
                            // they are still missing.
                            initSDK();
                            isInit = true;
                            if (isLogin) {
                                login(null);
                            }
                        }
                    }).show();

        } else {
            initSDK(); //初始化操作
            // isInit is set as soon as initSDK returns, even when Sdk.init is still waiting for a
            // permission result.
            isInit = true; //初始化状态
            if (isLogin) {
                login(null);//登录操作
            }
        }
    }


}
