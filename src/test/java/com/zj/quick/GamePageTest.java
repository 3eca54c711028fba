package com.zj.quick;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Every job the game page asks of the app, from the app's start, through the QuickSDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GamePageTest {

    /**
     * The app's own init answer: type INIT, true, and the JSON text {} quoted as a JavaScript
     * string.
     */
    private static final String INIT_SUCCESS = "appToJs('INIT', true, \"{}\")";
    /**
     * Role fields in the page's lowercase key names. There are no vip, party or balance keys, and
     * the role tests expect those fields to arrive as "0".
     */
    private static final String ROLE = "{\"serverid\":\"s1\",\"servername\":\"Server 1\",\"rolename\":\"Hero\",\"roleid\":\"r9\",\"rolelevel\":\"12\"}";

    /**
     * Both permissions are granted before launch, so the app inits with no tip and the first
     * script is the init answer.
     */
    private static LaunchedApp startedAndInited() throws Exception {
        LaunchedApp app = new LaunchedApp(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE);
        assertEquals(INIT_SUCCESS, app.lastJs());
        return app;
    }

    private static JSONObject loginPayload(String js) throws Exception {
        String prefix = "appToJs('LOGIN', true, ";
        assertTrue(js, js.startsWith(prefix));
        // The third argument of appToJs is a quoted string holding JSON text. Wrapping it as the
        // value of key p lets org.json unquote it, and the inner text is then parsed as the
        // account. For the script appToJs('LOGIN', true, "…"), the substring drops the prefix and
        // the closing parenthesis.
        return new JSONObject(new JSONObject("{\"p\":" + js.substring(prefix.length(), js.length() - 1) + "}").getString("p"));
    }

    private static void answerPermissions(LaunchedApp app, int expectedCode, String... expected) {
        // Only the last request is checked, so each test must expect exactly one pending request.
        ShadowActivity.PermissionsRequest request = shadowOf(app.activity).getLastRequestedPermission();
        assertEquals(expectedCode, request.requestCode);
        assertArrayEquals(expected, request.requestedPermissions);
        // Answers with a single granted result.
        app.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Runs whatever the app posted to the main looper in response, such as the init.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tipConfirmAsksForPhoneStateThenInits() throws Exception {
        LaunchedApp app = new LaunchedApp();
        // Before the tip is answered nothing has been sent to the page, so init waits on the
        // permission answer.
        assertNull(app.lastJs());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming asks only for READ_PHONE_STATE, under request code 8888.
        answerPermissions(app, 8888, READ_PHONE_STATE);
        assertEquals(INIT_SUCCESS, app.lastJs());
    }

    @Test
    public void tipCancelAsksForBothPermissionsThenInits() throws Exception {
        LaunchedApp app = new LaunchedApp();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        // Cancelling asks for both permissions under request code 1. Both paths still end in the
        // same init answer.
        answerPermissions(app, 1, READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE);
        assertEquals(INIT_SUCCESS, app.lastJs());
    }

    @Test
    public void grantedPermissionsInitAtOnceWithoutTip() throws Exception {
        startedAndInited();
        // With both permissions granted no dialog is ever created, so the latest dialog is null.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void initFromPageIsAnsweredAtOnceWithEmptyPayload() throws Exception {
        LaunchedApp app = new LaunchedApp();
        app.send("INIT", "{}");
        // Without permissions the app has not inited yet, but an INIT from the page is still
        // answered at once. Its payload is the empty string "" rather than the {} of the app's own
        // init.
        assertEquals("appToJs('INIT', true, \"\")", app.lastJs());
    }

    @Test
    public void loginSendsTheAccountOnce() throws Exception {
        LaunchedApp app = startedAndInited();
        app.send("LOGIN", "{}");
        String answer = app.lastJs();
        JSONObject account = loginPayload(answer);
        assertTrue(account.getString("UID").startsWith("guest-"));
        assertFalse(account.getString("username").isEmpty());
        assertFalse(account.getString("token").isEmpty());

        app.send("LOGIN", "{}");
        assertEquals(answer, app.lastJs());
    }

    @Test
    public void roleReportsReachTheSdk() throws Exception {
        LaunchedApp app = startedAndInited();
        // ENTERGAME and ROLEUPGRADE both report the role as not created, with no create time. The
        // missing vip and party fields arrive as "0".
        for (String type : new String[]{"ENTERGAME", "ROLEUPGRADE"}) {
            app.send(type, ROLE);
            GameRoleInfo role = User.getInstance().getLastRoleInfo();
            assertEquals("s1|Server 1|Hero|r9|12|0|0", role.getServerID() + "|" + role.getServerName() + "|" + role.getGameRoleName()
                    + "|" + role.getGameRoleID() + "|" + role.getGameUserLevel() + "|" + role.getVipLevel() + "|" + role.getPartyName());
            assertNull(role.getRoleCreateTime());
            assertFalse(User.getInstance().isLastCreate());
        }
        // The create time is in whole seconds since the epoch. It must fall between the seconds
        // read before and after the send.
        long before = System.currentTimeMillis() / 1000;
        app.send("CREATEROLE", ROLE);
        GameRoleInfo created = User.getInstance().getLastRoleInfo();
        assertEquals("Hero", created.getGameRoleName());
        long createTime = Long.parseLong(created.getRoleCreateTime());
        assertTrue(createTime >= before && createTime <= System.currentTimeMillis() / 1000);
        assertTrue(User.getInstance().isLastCreate());
    }

    @Test
    public void payReachesBillingAndIsLoggedUnpaid() throws Exception {
        LaunchedApp app = startedAndInited();
        // The pay request uses camelCase keys. The count "60" reaches the order as the int 60 and
        // the amount "6.5" as the double 6.5. The empty vipLevel and partyName become "0" in the
        // role, and the balance is "30".
        app.send("PAY", "{\"serverId\":\"s1\",\"serverName\":\"Server 1\",\"roleName\":\"Hero\",\"roleId\":\"r9\",\"userLevel\":\"12\","
                + "\"vipLevel\":\"\",\"balance\":\"30\",\"partyName\":\"\",\"cpOrderId\":\"cp-1\",\"goodsName\":\"Gems\",\"desc\":\"60 gems\","
                + "\"count\":\"60\",\"amount\":\"6.5\",\"goodsId\":\"g1\",\"extrasParams\":\"x\"}");
        OrderInfo order = Payment.getInstance().getLastOrder();
        assertEquals("cp-1|Gems|60 gems|60|6.5|g1|x", order.getCpOrderID() + "|" + order.getGoodsName() + "|" + order.getGoodsDesc()
                + "|" + order.getCount() + "|" + order.getAmount() + "|" + order.getGoodsID() + "|" + order.getExtrasParams());
        GameRoleInfo role = Payment.getInstance().getLastRole();
        assertEquals("s1|Server 1|Hero|r9|12|0|30|0", role.getServerID() + "|" + role.getServerName() + "|" + role.getGameRoleName()
                + "|" + role.getGameRoleID() + "|" + role.getGameUserLevel() + "|" + role.getVipLevel() + "|" + role.getGameBalance()
                + "|" + role.getPartyName());
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameSDKUtils")) {
            logged |= item.msg.startsWith("支付失败") && item.msg.contains("cp-1");
        }
        assertTrue(logged);
    }

    @Test
    public void exitAsksThenExitsThroughTheSdk() throws Exception {
        LaunchedApp app = startedAndInited();
        app.send("EXIT", "{}");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出", shadowOf(dialog).getTitle().toString());
        assertEquals("是否退出游戏?", shadowOf(dialog).getMessage().toString());
        assertFalse(app.activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.activity.isFinishing());
    }

    @Test
    public void sdkLogoutReloadsThePageAndLoginSignsInAgain() throws Exception {
        LaunchedApp app = startedAndInited();
        app.send("LOGIN", "{}");
        String firstLogin = app.lastJs();
        // Another URL is loaded first, so that the reload below is visible as a change of the last
        // loaded URL.
        app.webView.loadUrl("https://sdk.gamehost.example/game/play");
        // This is a logout reported by the SDK itself rather than by the page. It reloads the init
        // URL.
        QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://sdk.gamehost.example/quicksdk/init/game/mjsg", shadowOf(app.webView).getLastLoadedUrl());

        app.send("LOGIN", "{}");
        assertNotEquals(firstLogin, app.lastJs());
        assertEquals(loginPayload(firstLogin).getString("UID"), loginPayload(app.lastJs()).getString("UID"));
    }

    @Test
    public void logoutIndulgeBadJsonAndBackChangeNothing() throws Exception {
        LaunchedApp app = startedAndInited();
        app.send("LOGOUT", "{}");
        app.send("INDULGE", "{}");
        // Text that is not JSON is dropped in the bridge's catch block and only logged, so nothing
        // reaches the page.
        app.send("LOGIN", "not json");
        // LOGOUT and INDULGE from the page also send nothing back, so the init answer is still the
        // last script.
        assertEquals(INIT_SUCCESS, app.lastJs());

        // Key down reaches WebViewActivity.onKeyDown, which hands Back to exit() and consumes the
        // key.
        app.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        app.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        app.activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // None of the three Back paths finishes the activity by itself.
        assertFalse(app.activity.isFinishing());
    }
}
