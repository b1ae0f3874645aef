package com.ss.unifysdk.usdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the channel SDK's account, billing and real-name service, which can't be had here.
 * It keeps, for the Application handed to initApplication, the player of this device, the bound
 * role, the real-name state and the paid orders; a new Application starts with none of them.
 * Billing answers unpaid: only a test's own call to setOrderPaid marks an order paid.
 * The channel is the manifest meta-data META_CHANNEL, null when the manifest names none.
 */
public class ZjSdkApi {
    public static final String META_CHANNEL = "ZJ_CHANNEL";
    /** Real-name states: the player has not verified a real name. */
    public static final int REAL_NAME_NONE = 0;
    /** Real-name states: the player has verified a real name. */
    public static final int REAL_NAME_VERIFIED = 1;

    private static final ZjSdkApi INSTANCE = new ZjSdkApi();

    private Application application;
    private String aid;
    private boolean initSuccess;
    private String userId;
    private long loginTime;
    private String roleId;
    private int realNameState;
    private final List<String> paidOrders = new ArrayList<>();

    public static ZjSdkApi getInstance() {
        return INSTANCE;
    }

    /** The key is kept as given. */
    public void initApplication(Application app, String aid) {
        if (app != application) {
            initSuccess = false;
            userId = null;
            roleId = null;
            realNameState = REAL_NAME_NONE;
            paidOrders.clear();
        }
        application = app;
        this.aid = aid;
        LogUtil.i("initApplication key length " + aid.length());
    }

    public void init(Activity activity, ZjInitCallBack callBack) {
        initSuccess = application != null && aid != null;
        if (initSuccess) {
            callBack.onInitSuccess();
        } else {
            callBack.onInitFail("initApplication has not run");
        }
    }

    public void login(Activity activity, ZjLoginCallBack callBack) {
        if (!initSuccess) {
            callBack.onLoginFail(-1, "init has not succeeded");
            return;
        }
        SharedPreferences preferences = application.getSharedPreferences("zj_sdk_stub", Context.MODE_PRIVATE);
        userId = preferences.getString("user_id", null);
        if (userId == null) {
            userId = "player_" + UUID.randomUUID();
            preferences.edit().putString("user_id", userId).apply();
        }
        loginTime = System.currentTimeMillis();
        callBack.onLoginSuccess(new LoginResult(userId, UUID.randomUUID().toString()));
    }

    public void registerHuaweiPlayerInfoListener(Activity activity, IHuaweiPlayerExtraInfoListener listener) {
        listener.onGet(false, realNameState == REAL_NAME_VERIFIED, System.currentTimeMillis() - loginTime);
    }

    public boolean hasBindRole() {
        return roleId != null;
    }

    public void bindRole(Activity activity, String roleId, ZjBindSdkAccountCallBack callBack) {
        if (userId == null) {
            callBack.onBindFail("nobody is logged in");
            return;
        }
        this.roleId = roleId;
        LogUtil.i("bindRole " + roleId + " to " + userId);
        callBack.onBindSuccess();
    }

    public void checkRealNameVerified(Activity activity, ZjCheckRealNameCallBack callBack) {
        callBack.onState(realNameState);
    }

    public void doRealNameVerified(Activity activity, ZjDoRealNameCallBack callBack) {
        if (userId == null) {
            callBack.onVerifiedFail(-1, "nobody is logged in", false);
            return;
        }
        realNameState = REAL_NAME_VERIFIED;
        callBack.onVerifiedSuccess(realNameState);
    }

    public void pay(Activity activity, PayParam payParam, ZjPayCallBack callBack) {
        LogUtil.i("pay " + payParam);
        callBack.onPayFail(-1, "order " + payParam.getCpOrderId() + " is unpaid");
    }

    /** Billing stand-in: only a test calls this, to mark an order paid. */
    public void setOrderPaid(String cpOrderId) {
        paidOrders.add(cpOrderId);
    }

    public void queryMissOrder(Activity activity, ZjMissOrderCallBack callBack) {
        callBack.onQuerySuccess(new ArrayList<>(paidOrders));
    }

    public void reportOrderComplete(List<String> cpOrders) {
        LogUtil.i("reportOrderComplete " + cpOrders);
        paidOrders.removeAll(cpOrders);
    }

    public void setUserData(Activity activity, RoleParam roleParam) {
        LogUtil.i("setUserData " + roleParam);
    }

    public String getChannelId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(META_CHANNEL);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public boolean isOppoLeisureChannel() {
        return application != null && "oppo".equals(getChannelId(application));
    }

    public void jumpOppoLeisureSubject() {
        LogUtil.i("jumpOppoLeisureSubject: opened the oppo channel's page");
    }

    /** Where a channel is set, that channel shows its own exit. */
    public void exit(Activity activity, ZjExitCallBack callBack) {
        if (getChannelId(activity) != null) {
            callBack.onChannelExit();
        } else {
            callBack.onGameExit();
        }
    }

    public void onStart(Activity activity) {
        LogUtil.i("onStart " + activity);
    }

    public void onRestart(Activity activity) {
        LogUtil.i("onRestart " + activity);
    }

    public void onResume(Activity activity) {
        LogUtil.i("onResume " + activity);
    }

    public void onPause(Activity activity) {
        LogUtil.i("onPause " + activity);
    }

    public void onStop(Activity activity) {
        LogUtil.i("onStop " + activity);
    }

    public void onDestroy(Activity activity) {
        LogUtil.i("onDestroy " + activity);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        LogUtil.i("onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        LogUtil.i("onNewIntent " + intent);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        LogUtil.i("onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions)
                + " " + Arrays.toString(grantResults));
    }
}
