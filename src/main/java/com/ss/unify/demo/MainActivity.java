/*
 * Demo screen that wires one button to each unified game-SDK feature. Init runs in onCreate, and a
 * successful login unlocks the gated buttons: payment, role binding, role data reporting and the
 * real-name actions. Those actions, like exit, call the ZjSdkApi singleton with a callback that
 * logs and toasts the outcome, while event logging goes straight to AppLog. The only shared state
 * is isLoginSuccess, written by the login callback and read by the gated handlers, and
 * mLoadAdAction, which holds a deferred ad-screen launch while a permission request is pending. Ad
 * buttons go through go(), which may first initialise the ad SDK or request permissions before
 * starting the chosen ad activity. Every lifecycle, result, new-intent and permission callback is
 * forwarded to ZjSdkApi after super, and back-key input is routed to the exit flow.
 */
package com.ss.unify.demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.bytedance.applog.AppLog;
import com.ss.unify.demo.ad.BannerActivity;
import com.ss.unify.demo.ad.InterstitialActivity;
import com.ss.unify.demo.ad.RewardVideoActivity;
import com.ss.unify.demo.ad.SplashSelectActivity;
import com.ss.unifysdk.adbase.IAdSdkInitListener;
import com.ss.unifysdk.adbase.ZjAdApi;
import com.ss.unifysdk.common.cp.bean.LoginResult;
import com.ss.unifysdk.common.cp.bean.PayParam;
import com.ss.unifysdk.common.cp.bean.RoleParam;
import com.ss.unifysdk.common.cp.callback.ZjBindSdkAccountCallBack;
import com.ss.unifysdk.common.cp.callback.ZjCheckRealNameCallBack;
import com.ss.unifysdk.common.cp.callback.ZjDoRealNameCallBack;
import com.ss.unifysdk.common.cp.callback.ZjExitCallBack;
import com.ss.unifysdk.common.cp.callback.ZjInitCallBack;
import com.ss.unifysdk.common.cp.callback.ZjLoginCallBack;
import com.ss.unifysdk.common.cp.callback.ZjMissOrderCallBack;
import com.ss.unifysdk.common.cp.callback.ZjPayCallBack;
import com.ss.unifysdk.common.sdk.IHuaweiPlayerExtraInfoListener;
import com.ss.unifysdk.common.utils.LogUtil;
import com.ss.unifysdk.usdk.ZjSdkApi;
import com.unity3d.player.R;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity {
    /**
     * Starts false and is set to true only inside onLoginSuccess. Nothing here resets it, so after
     * one successful login the gated buttons stay unlocked for the activity's lifetime.
     */
    private boolean isLoginSuccess = false;
    /**
     * Pending ad-screen launch created by go() just before a permission request. It is run from
     * onRequestPermissionsResult when no settings jump is needed, and cleared in onDestroy so the
     * closure over this activity is dropped.
     */
    private Runnable mLoadAdAction = null;

    /**
     * Request code that lets onRequestPermissionsResult tell the ad permission request apart from
     * requests handled by the SDK.
     */
    private static final int CODE_REQ_AD_PERMISSION = 10001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById calls below; otherwise they would
        // return null and setOnClickListener would throw.
        setContentView(R.layout.demo_activity_main);

        // 初始化
        ZjSdkApi.getInstance().init(this, new ZjInitCallBack() {
            // The init result is only logged and toasted, and no button handler waits for it, so a
            // login tap before init completes still goes straight to login().
            @Override
            public void onInitSuccess() {
                LogUtil.i("--->MainActivity onInitSuccess");
                Toast.makeText(MainActivity.this, "回调给cp:初始化成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onInitFail(String error) {
                LogUtil.i("--->MainActivity onInitFail:" + error);
                Toast.makeText(MainActivity.this, "回调给cp:初始化失败", Toast.LENGTH_SHORT).show();
            }
        });

        // 登录
        this.findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginSample();
            }
        });

        // 绑定角色
        this.findViewById(R.id.btn_bind_role).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same login gate as the other account buttons: without a successful login the
                // handler toasts and returns before touching the SDK.
                if (!isLoginSuccess) {
                    Toast.makeText(MainActivity.this, "请登录成功后再调用", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Skips a second bind when the SDK already reports a bound role, so repeated taps
                // only toast.
                if (ZjSdkApi.getInstance().hasBindRole()) {
                    LogUtil.i("--->MainActivity 角色信息已经绑定");
                    Toast.makeText(MainActivity.this, "回调给cp:角色信息已经绑定", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The role id is made unique per tap from the current millisecond, e.g. a tap at
                // 1700000000123 ms sends roleId_1700000000123.
                ZjSdkApi.getInstance().bindRole(MainActivity.this, "roleId_" + System.currentTimeMillis(), new ZjBindSdkAccountCallBack() {
                    @Override
                    public void onBindSuccess() {
                        LogUtil.i("--->MainActivity 角色信息绑定成功");
                        Toast.makeText(MainActivity.this, "回调给cp:角色信息绑定成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onBindFail(String message) {
                        LogUtil.i("--->MainActivity 角色信息绑定失败");
                        Toast.makeText(MainActivity.this, "回调给cp:" + message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        // applog上报事件
        findViewById(R.id.btn_applog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the custom properties sent with the event; a JSONException from put is
                // caught and printed, and the event is still sent with whatever was added.
                JSONObject paramsObj = new JSONObject();
                try {
                    paramsObj.put("param1", "game_sdk");
                    paramsObj.put("param2", "sdk");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The event goes to AppLog whatever the login state, since this button has no
                // gate.
                AppLog.onEventV3("custom_event3", paramsObj);
            }
        });

        // 检测当前用户是否实名
        this.findViewById(R.id.btn_check_verified).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLoginSuccess) {
                    Toast.makeText(MainActivity.this, "请登录成功后再调用", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The result arrives as an integer state that is only logged and toasted; its
                // meaning is left to the SDK.
                ZjSdkApi.getInstance().checkRealNameVerified(MainActivity.this, new ZjCheckRealNameCallBack() {
                    @Override
                    public void onState(int state) {
                        LogUtil.i("--->MainActivity checkRealNameVerified:" + state);
                        Toast.makeText(MainActivity.this, "实名状态：" + state, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        // 调起实名认证
        this.findViewById(R.id.btn_do_verified).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLoginSuccess) {
                    Toast.makeText(MainActivity.this, "请登录成功后再调用", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Starts the SDK's verification flow. The failure callback also carries a code and
                // a stopGame flag, which this demo only displays.
                ZjSdkApi.getInstance().doRealNameVerified(MainActivity.this, new ZjDoRealNameCallBack() {
                    @Override
                    public void onVerifiedSuccess(int state) {
                        LogUtil.i("--->MainActivity doRealNameVerifiedSuccess:" + state);
                        Toast.makeText(MainActivity.this, "实名认证成功：" + state, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onVerifiedFail(int code, String message, boolean stopGame) {
                        LogUtil.i("--->MainActivity doRealNameVerifiedFail:" + message + "code:" + code + ",stopGame:" + stopGame);
                        Toast.makeText(MainActivity.this, "实名认证失败：" + message + "code:" + code + ",stopGame:" + stopGame, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        // 支付
        this.findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paySample();
            }
        });

        // userData
        this.findViewById(R.id.btn_user_data).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLoginSuccess) {
                    Toast.makeText(MainActivity.this, "请登录成功后再调用", Toast.LENGTH_SHORT).show();
                    return;
                }

                // 创建角色
                RoleParam roleParam = new RoleParam()
                        .setType("createRole") // 类型
                        .setBalanceId(1) // 用户余额ID
                        .setBalanceName("灵玉")// 用户余额名称
                        .setBalanceNum(1000) // 用户余额数量
                        .setChapter("大闹金銮殿")// 用户所在章节
                        .setPartyName("昆仑派")// 用户所属帮派名称
                        .setPartyId(1)// 用户所属帮派Id
                        .setPartyProfessionId(1)// 用户帮会职位ID
                        .setPartyProfessionName("白虎堂堂主") // 用户帮会职位名称
                        .setRoleId("1") // 角色ID
                        .setRoleName("小智")// 角色名称
                        .setRoleLevel(11) // 角色等级
                        .setRoleCTime(System.currentTimeMillis() / 1000) // 创建时间
                        .setRoleLevelUpTime(System.currentTimeMillis() / 1000) // 角色等级变化时间
                        .setServerId(1) // 服务器ID
                        .setServerName("世外桃源")// 服务器名称
                        .setVipLevel(1) // 角色Vip等级
                        .setGender("女") // 用户性别
                        .setProfession("法师") // 角色职业名称
                        .setProfessionId(1) // 角色职业ID
                        .setPower(1000); // 角色战力
                // Reports the role with type createRole first. Times are in seconds, e.g.
                // 1700000000123 ms / 1000 = 1700000000, with the remainder dropped by integer
                // division.
                ZjSdkApi.getInstance().setUserData(MainActivity.this, roleParam);

                // 选择/进入 服务器
                RoleParam roleParam2 = new RoleParam()
                        .setType("enterServer") // 类型
                        .setBalanceId(1) // 用户余额ID
                        .setBalanceName("灵玉")// 用户余额名称
                        .setBalanceNum(1000) // 用户余额数量
                        .setChapter("大闹金銮殿")// 用户所在章节
                        .setPartyName("昆仑派")// 用户所属帮派名称
                        .setPartyId(1)// 用户所属帮派Id
                        .setPartyProfessionId(1)// 用户帮会职位ID
                        .setPartyProfessionName("白虎堂堂主") // 用户帮会职位名称
                        .setRoleId("1") // 角色ID
                        .setRoleName("小智")// 角色名称
                        .setRoleLevel(11) // 角色等级
                        .setRoleCTime(System.currentTimeMillis() / 1000) // 创建时间
                        .setRoleLevelUpTime(System.currentTimeMillis() / 1000) // 角色等级变化时间
                        .setServerId(1) // 服务器ID
                        .setServerName("世外桃源")// 服务器名称
                        .setVipLevel(1) // 角色Vip等级
                        .setGender("女") // 用户性别
                        .setProfession("法师") // 角色职业名称
                        .setProfessionId(1) // 角色职业ID
                        .setPower(1000); // 角色战力
                // Second report with type enterServer and otherwise the same fields, sent right
                // after createRole so both reach the SDK in that order on one tap.
                ZjSdkApi.getInstance().setUserData(MainActivity.this, roleParam2);
            }
        });

        // 退出
        this.findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitSample();
            }
        });

        // 广告：开屏广告
        this.findViewById(R.id.ad_splash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadSplashAd();
            }
        });

        // 广告：激励视频广告
        this.findViewById(R.id.ad_reward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadRewardAd();
            }
        });

        // 广告：插屏广告
        this.findViewById(R.id.ad_interstitial).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadInterstitialAd();
            }
        });

        // 广告：Banner广告
        this.findViewById(R.id.ad_banner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadBannerAd();
            }
        });

        // OPPO超休闲跳转
        this.findViewById(R.id.btn_oppo_leisure_jump).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                oppoLeisureJumpSample();
            }
        });
    }

    /**
     * Starts SDK login. Only onLoginSuccess sets isLoginSuccess, so a failure or cancel leaves the
     * gated buttons locked.
     */
    private void loginSample() {
        ZjSdkApi.getInstance().login(this, new ZjLoginCallBack() {
            @Override
            public void onLoginSuccess(LoginResult loginResult) {
                // The flag is set before the listener registration and the miss-order query, so
                // any gated button tapped from here on passes its check.
                isLoginSuccess = true;
                LogUtil.i("--->MainActivity onLoginSuccess:" + loginResult.toString());
                Toast.makeText(MainActivity.this, "回调给cp:登录成功", Toast.LENGTH_SHORT).show();

                // 华为防沉迷监听
                ZjSdkApi.getInstance().registerHuaweiPlayerInfoListener(MainActivity.this, new IHuaweiPlayerExtraInfoListener() {
                    @Override
                    public void onGet(boolean isAdult, boolean isRealName, long duration) {
                        // Three cases from two flags: adult means nothing to do, while not adult
                        // with a real name and not adult without one each log the play duration
                        // for the game's own handling.
                        if (isAdult) {
                            LogUtil.i("--->MainActivity 用户已经成年，不做处理");
                        } else {
                            if (isRealName) {
                                LogUtil.i("--->MainActivity cp需要开始处理未成年逻辑，玩家时长是： " + duration);
                            } else {
                                LogUtil.i("--->MainActivity cp需要开始处理游客逻辑，玩家时长是： " + duration);
                            }
                        }
                    }
                });

                // 丢单查询
                queryMissOrdersSample();
            }

            @Override
            public void onLoginFail(int code, String error) {
                LogUtil.i("--->MainActivity onLoginFail:code=" + code + ",error=" + error);
                Toast.makeText(MainActivity.this, "回调给cp:登录失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoginCancel(String error) {
                LogUtil.i("--->MainActivity onLoginCancel:" + error);
                Toast.makeText(MainActivity.this, "回调给cp:登录取消", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Pay requires login and builds a fixed sample order before handing it to the SDK.
     */
    private void paySample() {
        if (!isLoginSuccess) {
            Toast.makeText(MainActivity.this, "请登录成功后再调用", Toast.LENGTH_SHORT).show();
            return;
        }

        // The order id is the current millisecond count as text, e.g. 1700000000123 becomes
        // "1700000000123".
        PayParam payParam = new PayParam()
                .setCpOrderId(System.currentTimeMillis() + "") // cp侧订单号
                .setCount(1) // 购买的数量,例如购买了1份
                .setPrice(100) // 总价格
                .setServerName("世外桃源") // 服务器名称
                .setServerID("1") // 服务器ID
                .setRoleName("小智") // 角色名称
                .setRoleID("1") // 客户端当前的角色id
                .setProductDesc("充值1毛，赠送10钻石") // 商品描述
                .setProductName("60晶石") // 商品名称
                .setProductId(String.valueOf(1)) // 商品id
                .setCpNotifyUrl("https://baidu.com") // 支付成功后，服务器回调地址
                .setExtend("cpOrderId");// 扩展字段


        // Success, failure with a code, and cancel each only log and toast; no order state is kept
        // in this activity.
        ZjSdkApi.getInstance().pay(MainActivity.this, payParam, new ZjPayCallBack() {
            @Override
            public void onPaySuccess() {
                LogUtil.i("--->MainActivity onPaySuccess");
                Toast.makeText(MainActivity.this, "回调给cp支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPayFail(int code, String error) {
                LogUtil.i("--->MainActivity onPayFail:code=" + code + ",error=" + error);
                Toast.makeText(MainActivity.this, "回调给cp:支付失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPayCancel(String error) {
                LogUtil.i("--->MainActivity onPayCancel:" + error);
                Toast.makeText(MainActivity.this, "回调给cp:支付取消", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The SDK decides how exit goes. onChannelExit shuts the app down at once, while onGameExit
     * leaves confirmation to this activity's own dialog.
     */
    private void exitSample() {
        ZjSdkApi.getInstance().exit(MainActivity.this, new ZjExitCallBack() {
            @Override
            public void onChannelExit() {
                LogUtil.i("--->MainActivity onChannelExit");
                Toast.makeText(MainActivity.this, "回调给cp:渠道退出", Toast.LENGTH_SHORT).show();
                // finish() runs first; 100 ms later the task posted on the main looper brings the
                // home screen forward and kills the process.
                finish();
                LogUtil.i("--->MainActivity finish");
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        // The home intent is started before killProcess, since nothing after
                        // killProcess runs in this process.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }, 100);
            }

            @Override
            public void onGameExit() {
                LogUtil.i("--->MainActivity onGameExit");
                Toast.makeText(MainActivity.this, "回调给cp:游戏自己处理退出", Toast.LENGTH_SHORT).show();
                // The negative button only dismisses. The positive button runs the same
                // home-intent-then-kill sequence as the channel exit, without the delay.
                new AlertDialog.Builder(MainActivity.this)
                        .setMessage("确认退出游戏吗？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Toast.makeText(MainActivity.this, "取消退出", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确认退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Intent.ACTION_MAIN);
                                intent.addCategory(Intent.CATEGORY_HOME);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                android.os.Process.killProcess(android.os.Process.myPid());
                            }
                        })
                        .show();


            }
        });
    }


    /**
     * OPPO超休闲页面跳转示例方法
     */
    private void oppoLeisureJumpSample() {
        //首先判断当前是否oppo超休闲渠道
        if (!ZjSdkApi.getInstance().isOppoLeisureChannel()) {
            // When the channel check fails, the method only shows guidance text and returns, so
            // jumpOppoLeisureSubject is reached only when isOppoLeisureChannel is true.
            ToastUtil.show(this, "cp需要判断当前是否oppo超休闲渠道\n假如是的话，在游戏界面添加一个更多精彩按钮，点击更多精彩按钮，调用jumpOppoLeisureSubject\n具体请联系商务");
            return;
        }

        ZjSdkApi.getInstance().jumpOppoLeisureSubject();
    }



    /**
     * Called from onLoginSuccess, so pending orders are looked up once per successful login; a
     * failed query is only logged.
     */
    private void queryMissOrdersSample() {
        ZjSdkApi.getInstance().queryMissOrder(this, new ZjMissOrderCallBack() {
            @Override
            public void onQuerySuccess(List<String> cpOrders) {
                // Each returned order id is passed on to checkOrders, which reports them as
                // complete.
                checkOrders(cpOrders);
            }

            @Override
            public void onQueryFail(int code, String msg) {
                LogUtil.d("查询失败： 错误码：" + code + "，msg=" + msg);
            }
        });
    }

    //漏单检查，把已发放奖励的订单上报到渠道侧
    private void checkOrders(List<String> cpOrders) {
        // Every id is copied into success and the whole list is reported back in the order the
        // query returned it; an empty input reports an empty list.
        List<String> success = new ArrayList<>();
        for (String cpOrder : cpOrders) {
            LogUtil.d("漏单检查发放---》" + cpOrder);
            success.add(cpOrder);
        }
        ZjSdkApi.getInstance().reportOrderComplete(success);
    }

    /**
     * Each ad button maps to one ad activity class, and all four go through go().
     */
    private void loadSplashAd() {
        go(SplashSelectActivity.class);
    }

    private void loadRewardAd() {
        go(RewardVideoActivity.class);
    }

    private void loadInterstitialAd() {
        go(InterstitialActivity.class);
    }

    private void loadBannerAd() {
        go(BannerActivity.class);
    }

    /**
     * Launches activityClass directly unless the channel check holds and the ad SDK is not yet
     * initialised. In that case it either initialises the ad SDK and retries, or stores a retry in
     * mLoadAdAction and requests the missing permissions.
     */
    private void go(Class<? extends Activity> activityClass) {
        if (AdPermissionHelper.isOppoChannel(this) && !ZjAdApi.getInstance().isInitSuccess()) {
            final List<String> needRequestPermissions = AdPermissionHelper.getAdNeedRequestPermissions(MainActivity.this);
            // An empty list means every needed ad permission is already granted, so init can start
            // without a prompt.
            if (needRequestPermissions.isEmpty()) {
                // 在oppo渠道下,不需要申请广告sdk需要的权限的情况下，初始化广告sdk
                ZjAdApi.getInstance().init(this.getApplication(), new IAdSdkInitListener() {
                    @Override
                    public void onSuccess() {
                        // Retries go() after init. The condition is evaluated again, so the
                        // activity starts only once the channel check fails or isInitSuccess
                        // reports true.
                        go(activityClass);
                        LogUtil.i("--->ZjChannelApplication 初始化广告sdk成功");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // On failure nothing is launched and the tap ends after logging.
                        LogUtil.e("--->ZjChannelApplication 初始化广告sdk失败，错误码code=" + code + ",msg=" + msg);
                    }
                });
            } else {
                // 在oppo渠道下,需要先申请广告sdk需要的权限，授权后再继续
                mLoadAdAction = new Runnable() {
                    @Override
                    public void run() {
                        go(activityClass);
                    }
                };
                // Copies the list element by element into an array for requestPermissions, keeping
                // the order; e.g. two entries give a length-2 array.
                String[] permissionArray = new String[needRequestPermissions.size()];
                for (int i = 0; i < needRequestPermissions.size(); i++) {
                    permissionArray[i] = needRequestPermissions.get(i);
                }
                // Runtime permission requests exist only from API 23. Below that no request is
                // made, and mLoadAdAction stays set without being run here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(permissionArray, CODE_REQ_AD_PERMISSION);
                }
            }
        } else {
            // Direct path, taken for any other channel or once the ad SDK reports init success.
            Intent intent = new Intent(this, activityClass);
            startActivity(intent);
        }
    }


    /**
     * Each lifecycle override calls super first and then forwards the same event to ZjSdkApi.
     */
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
        // Drops the pending ad launch before forwarding destroy, so no retry keeps a reference to
        // this activity after it is gone.
        mLoadAdAction = null;
        ZjSdkApi.getInstance().onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded for every request code; this activity handles none of them itself.
        ZjSdkApi.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ZjSdkApi.getInstance().onNewIntent(this, intent);
    }

    @Override
    public void onBackPressed() {
        // Back also starts the exit flow, after the default handling in super.
        super.onBackPressed();
        exitSample();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back ACTION_DOWN is consumed here, returning true without calling super. Every other
        // event, including the back key's ACTION_UP, goes to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exitSample();
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back handling for when an event reaches onKeyDown: starts the exit flow and returns true
        // to mark it handled.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            exitSample();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The SDK gets every permission result first, whatever the request code.
        ZjSdkApi.getInstance().onRequestPermissionsResult(this,requestCode,permissions,grantResults);
        if (requestCode == CODE_REQ_AD_PERMISSION) {
            // If shouldJumpSetting holds, the user is sent to this app's details page in system
            // settings instead of the ad launch being retried.
            if (AdPermissionHelper.shouldJumpSetting(this)) {
                ToastUtil.show(this, "请在设置打开READ_PHONE_STATE和WRITE_EXTERNAL_STORAGE权限，否则可能会导致广告功能异常");
                try {
                    // 跳转到应用详情设置页
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A package-scheme URI with this app's package name picks which app's details
                    // page opens; any failure to start it is caught and ignored.
                    Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                } catch (Throwable throwable) {
                }
            } else if (mLoadAdAction != null) {
                // Runs the retry stored by go(). Since go() reads the needed permissions again,
                // any that are still missing are requested again. The field is not cleared after
                // the run.
                mLoadAdAction.run();
            }
        }
    }
}
