/*
 * Stand-in for the QuickSDK channel SDK, which no registry serves. Not the real SDK: it lets the
 * app run without the channel's sign-in and billing services.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/**
 * Billing. No payment service stands behind this stand-in, so every order is answered unpaid;
 * only a test, calling the PayNotifier itself, reports a payment.
 */
public class Payment {
    private static final Payment instance = new Payment();

    private OrderInfo lastOrder;
    private GameRoleInfo lastRole;

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        lastOrder = orderInfo;
        lastRole = roleInfo;
        // Fails every order at once; the real SDK opens the channel's payment.
        QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), "unpaid: no billing service", orderInfo.getExtrasParams());
    }

    public OrderInfo getLastOrder() {
        return lastOrder;
    }

    public GameRoleInfo getLastRole() {
        return lastRole;
    }
}
