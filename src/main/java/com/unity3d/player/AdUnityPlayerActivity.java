/*
 * Runs a Unity game screen on top of the ZjSdkApi and ZjAdApi singletons. On create it first
 * settles ad permissions or starts the ad SDK, then initializes ZjSdkApi; a successful init
 * triggers login, and a successful login registers a player-info listener. Each lifecycle,
 * activity-result, new-intent and permission callback it overrides is passed to ZjSdkApi after the
 * superclass call. Back key presses go to exit(), where the SDK picks either a channel exit, which
 * finishes and kills the process, or a game exit, which asks the player to confirm first.
 */
package com.unity3d.player;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

import com.ss.unify.demo.AdPermissionHelper;
import com.ss.unify.demo.ToastUtil;
import com.ss.unifysdk.adbase.IAdSdkInitListener;
import com.ss.unifysdk.adbase.ZjAdApi;
import com.ss.unifysdk.common.cp.bean.LoginResult;
import com.ss.unifysdk.common.cp.callback.ZjExitCallBack;
import com.ss.unifysdk.common.cp.callback.ZjInitCallBack;
import com.ss.unifysdk.common.cp.callback.ZjLoginCallBack;
import com.ss.unifysdk.common.sdk.IHuaweiPlayerExtraInfoListener;
import com.ss.unifysdk.common.utils.LogUtil;
import com.ss.unifysdk.usdk.ZjSdkApi;

import java.util.List;

public class AdUnityPlayerActivity extends UnityPlayerActivity {

    /**
     * Request code that marks the ad permission request, so onRequestPermissionsResult can tell it
     * apart from requests made by other code.
     */
    private static final int CODE_REQ_AD_PERMISSION = 10001;
    /**
     * Action kept until the ad permission result arrives; it is set only when permissions still
     * have to be requested, and cleared in onDestroy.
     */
    private Runnable mLoadAdAction = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before ZjSdkApi.init, so the ad permission request or ad SDK init starts before
        // login.
        checkAd();


        ZjSdkApi.getInstance().init(AdUnityPlayerActivity.this, new ZjInitCallBack() {
            @Override
            public void onInitSuccess() {
                LogUtil.i("--->AdUnityPlayerActivity onInitSuccess");
                // Login is chained here so it never starts before the SDK has initialized; on
                // failure only a toast is shown and nothing retries.
                login();
            }

            @Override
            public void onInitFail(String message) {
                LogUtil.i("--->AdUnityPlayerActivity onInitFail:" + message);
                Toast.makeText(AdUnityPlayerActivity.this, "回调给cp:" + "初始化失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Either asks for the missing ad permissions or, when none are missing, initializes the ad SDK
     * right away with the application context.
     */
    private void checkAd() {
        // 仅在OPPO渠道且广告sdk尚未初始化时检查广告权限
        if (!AdPermissionHelper.isOppoChannel(this) || ZjAdApi.getInstance().isInitSuccess()) {
            return;
        }
        List<String> permissionsList = AdPermissionHelper.getAdNeedRequestPermissions(this);
        if (!permissionsList.isEmpty()) {
            mLoadAdAction = new Runnable() {
                @Override
                public void run() {
                }
            };
            // requestPermissions needs a String array, so the list is copied element by element in
            // the same order.
            String[] adPermissions = new String[permissionsList.size()];
            for (int i = 0; i < permissionsList.size(); i++) {
                adPermissions[i] = permissionsList.get(i);
            }
            // Runtime permission requests exist only from API 23; on older devices this branch
            // neither requests permissions nor initializes the ad SDK.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(adPermissions, CODE_REQ_AD_PERMISSION);
            }
        } else {

            // 初始化广告sdk
            ZjAdApi.getInstance().init(getApplication(), new IAdSdkInitListener() {
                @Override
                public void onSuccess() {
                    LogUtil.i("--->ZjChannelApplication 初始化广告sdk成功");
                }

                @Override
                public void onFailed(int code, String msg) {
                    LogUtil.e("--->ZjChannelApplication 初始化广告sdk失败，错误码code=" + code + ",msg=" + msg);
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        ZjSdkApi.getInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ZjSdkApi.getInstance().onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZjSdkApi.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ZjSdkApi.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ZjSdkApi.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropped so a permission result that arrives late finds null and runs nothing.
        this.mLoadAdAction = null;
        ZjSdkApi.getInstance().onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ZjSdkApi.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ZjSdkApi.getInstance().onNewIntent(this, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ZjSdkApi.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        // Only the ad request is handled here; results for other request codes have already been
        // handed to ZjSdkApi above.
        if (requestCode == CODE_REQ_AD_PERMISSION) {
            // When the helper says the user must go to settings, the app details screen for this
            // package is opened instead of running the pending action.
            if (AdPermissionHelper.shouldJumpSetting(this)) {
                ToastUtil.show(this, "请在设置打开READ_PHONE_STATE和WRITE_EXTERNAL_STORAGE权限，否则可能会导致广告功能异常");
                // Any Throwable from building or starting the settings intent is swallowed, so a
                // missing settings screen cannot crash the game.
                try {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                } catch (Throwable ignored) {
                }
            } else if (mLoadAdAction != null) {
                mLoadAdAction.run();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exit();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN triggers exit, so one press calls it once rather than again on key up;
        // returning true keeps the event from the superclass dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exit();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Gives a second route from the back key to exit(), for back events that reach onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void login() {
        ZjSdkApi.getInstance().login(AdUnityPlayerActivity.this, new ZjLoginCallBack() {
            @Override
            public void onLoginSuccess(LoginResult result) {
                LogUtil.i("--->MainActivity onLoginSuccess:" + result.toString());
                // Registered only after a successful login; the listener sorts the player into
                // adult, real-name minor, or guest and logs the play duration for the last two.
                ZjSdkApi.getInstance().registerHuaweiPlayerInfoListener(AdUnityPlayerActivity.this, new IHuaweiPlayerExtraInfoListener() {
                    @Override
                    public void onGet(boolean isAdult, boolean isRealName, long duration) {

                        if (isAdult) {
                            // 用户已经成年，不做处理
                            LogUtil.i("--->MainActivity 用户已经成年，不做处理");
                        } else {
                            if (isRealName) {
                                // 需要开始处理未成年逻辑
                                LogUtil.i("--->MainActivity cp需要开始处理未成年逻辑，玩家时长是： " + duration);
                            } else {
                                // 需要开始处理游客逻辑
                                LogUtil.i("--->MainActivity cp需要开始处理游客逻辑，玩家时长是： " + duration);
                            }
                        }
                    }
                });
            }

            @Override
            public void onLoginFail(int code, String message) {
                LogUtil.i("--->MainActivity onLoginFail:code=" + code + ",error=" + message);
            }

            @Override
            public void onLoginCancel(String message) {
                LogUtil.i("--->MainActivity onLoginCancel:" + message);
            }
        });
    }

    /**
     * The SDK decides which callback runs, so the game never exits on its own without going
     * through it.
     */
    private void exit() {
        ZjSdkApi.getInstance().exit(AdUnityPlayerActivity.this, new ZjExitCallBack() {
            @Override
            public void onChannelExit() {
                LogUtil.i("--->AdUnityPlayerActivity onChannelExit");

                //结束Activity
                finish();
                LogUtil.i("--->AdUnityPlayerActivity finish");
                // The delayed step is posted on the main looper with a 100 ms delay, giving
                // finish() time to take effect before the home screen is launched and the process
                // is killed.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 回到桌面并结束进程
                        Intent i = new Intent(Intent.ACTION_MAIN);
                        i.addCategory(Intent.CATEGORY_HOME);
                        // CLEAR_TOP is set on the home intent before launch so the launcher comes
                        // to the front as the process ends.
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        // Kills this process by its own pid; code after this call in the runnable
                        // is not reached.
                        android.os.Process.killProcess(android.os.Process.myPid());

                    }
                }, 100);

            }

            @Override
            public void onGameExit() {
                LogUtil.i("--->AdUnityPlayerActivity onGameExit");
                //使用默认的退出方式
                new AlertDialog.Builder(AdUnityPlayerActivity.this)
                        .setMessage("确认退出游戏吗？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancelling only shows a toast and dismisses the dialog; the game
                                // keeps running.
                                Toast.makeText(AdUnityPlayerActivity.this, "取消退出", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确认退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming goes straight to the home screen and kills the
                                // process, without finish() and without the 100 ms delay used on
                                // the channel exit path.
                                Intent i = new Intent(Intent.ACTION_MAIN);
                                i.addCategory(Intent.CATEGORY_HOME);
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                                android.os.Process.killProcess(android.os.Process.myPid());

                            }
                        })
                        .show();
            }
        });
    }
}
