/*
 * Defines the static entry points a game calls for a channel SDK: login, payment, role events,
 * exit and forwarding of Activity lifecycle callbacks, whose hooks all have empty bodies here.
 * init must run first, because it fills the static context and listener that getActivity and any
 * subclass code depend on. Because the methods are static, a subclass that declares the same
 * signature hides these methods rather than overriding them. Which body runs therefore depends on
 * the class named at the call.
 */
package com.zj.tools.Game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

import org.json.JSONObject;

public class GameSDKBase {
	protected static String TAG = "GameSDKBase";
	/**
	 * Shared by this class and all subclasses; a second init call replaces both this field and
	 * mGameListener.
	 */
	protected static Context mContext;
	protected static GameListener mGameListener;
	public GameSDKBase() {}
	
	/**
	 * 返回 init 时传入的上下文（须为 Activity）
	 */
	protected static Activity getActivity(){
		// Throws ClassCastException if init received a context that is not an Activity, and
		// returns null before init has run.
		return (Activity)mContext;
	}
	/************************************   以下几个参数必有    *********************************************/
	/**
	 * 这个函数必有
	 * @param context
	 * @param listener
	 */
	public static void init(Context context,GameListener listener){
		mContext = context;
		mGameListener = listener;
	}

	/**
	 * 登陆，没有则直接跳过
	 */
	public static void login(JSONObject json){	}

	/**
	 * 切换账号，没有可以不加
	 */
	public static void logout(JSONObject json){ }

	/**
	 * 没有可以不加
	 * @param json
	 */
	public static void enterGame(JSONObject json){	}

	/**
	 * 没有可以不加
	 * @param json
	 */
	public static void roleCreate(JSONObject json){ }

	/**
	 * 支付
	 * @param json
	 */
	public static void toPay(JSONObject json){	}

	/********************************************    以下几个游戏内容可有可无         ****************************************************/
	/**
	 * 没有可以不加
	 * @param json
	 */
	public static void roleUpdate(JSONObject json){ }

	/**
	 * 如果有退出框框的弄这个
	 * @param json
	 */
	public static void exit(JSONObject json){ }

	/**
	 * 有实名认证的加这个
	 */
	public static void nameVerify(){	}

	public static void exitGame(){		
			// Kills the current process at once, so nothing queued after this call runs.
			android.os.Process.killProcess(android.os.Process.myPid());
	}
	protected static enum ROLE_TYPE{ CREATE,ENTER_GAME,EXIT_GAME,UPDATE}
	//生命周期对应Activity
	/**
	 * 以下几个一般不加
	 * @param newConfig
	 */
	public static void onConfigurationChanged(Configuration newConfig) {}
    public static void onStart() {}
    public static void onStop(){}
    public static void onRestart() {}
	public static void onResume() {}
	public static void onPause() {}
	public static void onDestroy() {}
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {}
	public static void onNewIntent(Intent intent) {}
	/**
	 * Hands back the exit flag unchanged, leaving the caller's choice in place.
	 */
	public static boolean onKeyDown(int keyCode, KeyEvent event,boolean exit) { return exit;}
	public static void onBackPressed() {}
	public  static void onTerminate() {}
	/**
	 * 需要Application的，的加这个函数，不需要做防沉迷的，可忽略
	 * @param base
	 */
	public static void attachBaseContext(Context base) {}
	public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}
}
