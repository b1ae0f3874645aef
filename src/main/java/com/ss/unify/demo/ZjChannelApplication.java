/*
 * Sets up the unified SDK and the ad SDK each time the application process is created. onCreate
 * first passes this application and the aid string to initApplication, then starts ad SDK
 * initialisation. The result of that initialisation arrives later through the listener and is only
 * logged. attachBaseContext installs MultiDex before onCreate runs, so classes in secondary dex
 * files can be loaded by then.
 */
package com.ss.unify.demo;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.ss.unifysdk.adbase.IAdSdkInitListener;
import com.ss.unifysdk.adbase.ZjAdApi;
import com.ss.unifysdk.common.utils.LogUtil;
import com.ss.unifysdk.usdk.ZjSdkApi;

public class ZjChannelApplication extends Application {
    /**
     * Opaque identifier passed unchanged to initApplication; nothing here parses or checks it.
     */
    String aid="aRh6S2w/cQI4CXoHNxIuF2JZc1VFDXtGclB+B30PJUswSX5YbgVsRCAROUxhZRwBVX19Z1sGbg1+EBoOFV8wGioC";
    @Override
    public void onCreate() {
        super.onCreate();
        ZjSdkApi.getInstance().initApplication(this,aid);
        Log.i("[DNP]", "--->ZjChannelApplication 老子就是自定义的Application");

        ZjAdApi.getInstance().init(ZjChannelApplication.this,new IAdSdkInitListener() {
            @Override
            public void onSuccess() {
                LogUtil.i("[DNP]", "--->ZjChannelApplication 初始化广告sdk成功");
            }

            @Override
            public void onFailed(int code, String msg) {
                LogUtil.e("[DNP]--->ZjChannelApplication 初始化广告sdk失败，错误码code="+code+",msg="+msg);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }
}
