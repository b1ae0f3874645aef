/*
 * Connects a Unity game to an Android ad SDK. Unity calls the public methods to load or show
 * interstitial and rewarded video ads, and results go back to Unity through reflective
 * UnitySendMessage calls on the "Main Camera" object. A load stores the ad delivered by the SDK
 * listener in a field. A show needs that field to be non-null, registers interaction callbacks,
 * and most end-of-playback events clear the field, so another load is needed before the next show.
 * The Unity Activity is looked up lazily and cached, and destroy releases both ads.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.ss.unify.demo.ToastUtil;
import com.ss.unify.demo.ad.AdSlotConstant;
import com.ss.unifysdk.adbase.ZjAdApi;
import com.ss.unifysdk.adbase.bean.ZjInterstitialAdParams;
import com.ss.unifysdk.adbase.bean.ZjRewardAdParams;
import com.ss.unifysdk.adbase.listener.IInterstitialListener;
import com.ss.unifysdk.adbase.listener.IRewardVideoAdListener;
import com.ss.unifysdk.adbase.mediation.ZjInterstitialAd;
import com.ss.unifysdk.adbase.mediation.ZjRewardVideoAd;
import com.ss.unifysdk.common.utils.LogUtil;
import com.ss.unifysdk.usdk.ZjSdkApi;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Unity2Android {
    /**
     * Stays null while the reflective lookup fails, so getActivity retries on each call until it
     * succeeds.
     */
    private Activity _unityActivity;
    /**
     * Set by the load listener and cleared by destroy or the show callbacks; non-null means an
     * interstitial is ready to show.
     */
    private ZjInterstitialAd zjInterstitialAd;
    /**
     * Rewarded counterpart of zjInterstitialAd, with the same set and clear rules.
     */
    private ZjRewardVideoAd zjRewardVideoAd;

    // Reads UnityPlayer.currentActivity via reflection and caches it
    Activity getActivity() {
        // All three reflection failures are swallowed, which leaves the field null; callers then
        // pass null wherever they use the activity.
        if(_unityActivity == null) {
            Class<?> classtype;
            try {
                classtype = Class.forName("com.unity3d.player.UnityPlayer");
                // The field is static, so the object passed to get is ignored.
                _unityActivity = (Activity) classtype.getDeclaredField("currentActivity").get(classtype);
            } catch (ClassNotFoundException e) {
            } catch (IllegalAccessException e) {
            }catch (NoSuchFieldException e){
            }
        }

        return _unityActivity;
    }


    /**
     * Nulling the fields after destroy makes later show calls report that nothing is loaded. A
     * repeat call does nothing because of the null checks.
     */
    public void destroy(){
        if (zjInterstitialAd!=null){
            zjInterstitialAd.destroy();
            zjInterstitialAd = null;
        }

        if (zjRewardVideoAd!=null){
            zjRewardVideoAd.destroy();
            zjRewardVideoAd = null;
        }

    }


    /**
     * hor chooses both the slot code and the play orientation, so true gives the horizontal slot
     * with orientation 0. The public LoadInterstitialAd always passes false, which gives the
     * vertical slot and orientation 1.
     */
    private void loadInterstitialAd(boolean hor){

        String code;
        if (hor){
            code = AdSlotConstant.INTERSTITIAL_CODE_H;
        }else {
            code = AdSlotConstant.INTERSTITIAL_CODE_V;
        }

        ZjInterstitialAdParams zjInterstitialAdParams = new ZjInterstitialAdParams(code);
        zjInterstitialAdParams.context = getActivity();
        zjInterstitialAdParams.supDeekLink = true;
        zjInterstitialAdParams.userId="user123";
        // 0 = landscape, 1 = portrait
        if (hor){
            zjInterstitialAdParams.videoPlayOrientation = 0;
        }else {
            zjInterstitialAdParams.videoPlayOrientation = 1;
        }

        // Loading is asynchronous. This call returns at once, and the listener later reports
        // "true" or "false" to Unity as CallbackInterstitialAd.
        ZjAdApi.getInstance().loadInterstitial(zjInterstitialAdParams, new IInterstitialListener() {
            @Override
            public void onError(int code, String msg) {
                CallbackUnity("CallbackInterstitialAd", "false");
                ToastUtil.show(getActivity(),"加载插屏广告失败：code=" + code + "，msg=" + msg);
                LogUtil.d("加载插屏广告失败：code=" + code + "，msg=" + msg);
            }

            @Override
            public void onInterstitialAdLoad(ZjInterstitialAd unifyInterstitialAd) {
                // Storing the delivered ad here is what lets showInterstitialAd proceed.
                zjInterstitialAd= unifyInterstitialAd;
                CallbackUnity("CallbackInterstitialAd", "true");
                ToastUtil.show(getActivity(),"加载插屏广告成功");
                LogUtil.d("加载插屏广告成功");
            }
        });

        LogUtil.d("[DNP]","loadInterstitialAd");

    }

    private void showInterstitialAd(){
        // Without a loaded ad this only shows a toast and returns, so Unity gets no close
        // callback.
        if (zjInterstitialAd==null){
            Toast.makeText(getActivity(),"请先加载插屏广告再展示",Toast.LENGTH_SHORT).show();
            return;
        }
        // The callback is registered on every show, before show is called.
        zjInterstitialAd.setInteractionCallback(new ZjInterstitialAd.InteractionCallback() {
            @Override
            public void onAdShow() {
                LogUtil.d("插屏广告展示");
            }

            @Override
            public void onAdClick() {
                LogUtil.d("插屏广告点击");
            }

            @Override
            public void onVideoPlayComplete() {
                LogUtil.d("插屏广告播放完成");
                // Completion, skip, error and close all null the field, so a fresh load is needed.
                // Of these events, only onAdClose is reported to Unity, as
                // CallbackInterstitialAdClose.
                zjInterstitialAd = null;
            }

            @Override
            public void onVideoPlayError(int code, String msg) {
                ToastUtil.show(getActivity(),"插屏广告播放错误,code=" + code + ",msg=" + msg);
                LogUtil.d("插屏广告播放错误,code=" + code + ",msg=" + msg);
                zjInterstitialAd = null;
            }

            @Override
            public void onVideoPlaySkip() {
                LogUtil.d("插屏广告播放跳过");
                zjInterstitialAd = null;
            }

            @Override
            public void onAdClose() {
                CallbackUnity("CallbackInterstitialAdClose", "true");
                LogUtil.d("插屏广告关闭");
                zjInterstitialAd = null;
            }
        });

        zjInterstitialAd.show(getActivity());
        LogUtil.d("[DNP]","showInterstitialAd");
    }

    /**
     * Works like loadInterstitialAd with the reward slots. The request also carries a reward
     * amount of 3 and a reward name, and the public LoadRewardVideo always passes false.
     */
    private void loadRewardVideo(boolean hor){

        String codeId;
        if (hor){
            codeId = AdSlotConstant.REWARD_CODE_H;
        }else {
            codeId = AdSlotConstant.REWARD_CODE_V;
        }
        ZjRewardAdParams zjRewardAdParams = new ZjRewardAdParams(codeId);
        zjRewardAdParams.context = getActivity();
        zjRewardAdParams.supDeekLink = true;
        // 0 = landscape, 1 = portrait
        if (hor){
            zjRewardAdParams.videoPlayOrientation = 0;
        }else {
            zjRewardAdParams.videoPlayOrientation = 1;
        }

        zjRewardAdParams.rewardAmount = 3;
        zjRewardAdParams.rewardName="屠龙刀";

        // The listener reports "true" or "false" to Unity as CallbackRewardVideo.
        ZjAdApi.getInstance().loadRewardVideo(zjRewardAdParams, new IRewardVideoAdListener() {

            @Override
            public void onError(int code, String msg) {
                CallbackUnity("CallbackRewardVideo", "false");
                ToastUtil.show(getActivity(),"加载激励视频失败 code=" + code + ",msg=" + msg);
                LogUtil.d("加载激励视频失败 code=" + code + ",msg=" + msg);
            }

            @Override
            public void onRewardVideoAdLoad(ZjRewardVideoAd unifyRewardVideoAd) {
                CallbackUnity("CallbackRewardVideo", "true");
                zjRewardVideoAd = unifyRewardVideoAd;
                ToastUtil.show(getActivity(), "加载激励视频成功");
                LogUtil.d("加载激励视频成功");
            }
        });

        LogUtil.d("[DNP]","loadRewardVideo");

    }

    private void showRewardVideo(){
        if (zjRewardVideoAd==null){
            Toast.makeText(getActivity(),"请先加载视频再展示",Toast.LENGTH_SHORT).show();
            return;
        }
        // The scene tip is shown before the callback is set and the ad is displayed.
        oppoTips(zjRewardVideoAd);
        // Captured once, so the error toast uses the activity found at show time.
        Context context = getActivity();
        zjRewardVideoAd.setInteractionCallback(new ZjRewardVideoAd.InteractionCallback() {

            @Override
            public void onReward() {
                // CallbackRewardVideoClose "true" is sent both here and in onVideoPlayClose. A
                // rewarded play that is then closed therefore sends it twice, and the Unity
                // handler receives both.
                CallbackUnity("CallbackRewardVideoClose", "true");
                LogUtil.d("通知cp发放激励视频激励");
            }

            @Override
            public void onAdShow() {
                LogUtil.d("通知cp激励视频展示了");
            }

            @Override
            public void onAdClick(long eventTime) {
                LogUtil.d("通知cp激励视频点击了");
            }

            @Override
            public void onVideoPlayStart() {
                LogUtil.d("通知cp激励视频播放开始");
            }

            @Override
            public void onVideoPlayComplete() {
                // Playback completion is reported separately, as CallbackRewardVideoShow.
                CallbackUnity("CallbackRewardVideoShow", "true");
                LogUtil.d("通知cp激励视频播放结束");
                zjRewardVideoAd = null;
            }

            @Override
            public void onVideoPlayError(int code, String msg) {
                ToastUtil.show(context,"通知cp激励视频播放错误：code=" + code + ",msg=" + msg);
                LogUtil.d("通知cp激励视频播放错误");
            }

            @Override
            public void onVideoPlaySkip() {
                LogUtil.d("通知cp激励视频播放跳过");
                zjRewardVideoAd = null;
            }

            @Override
            public void onVideoPlayClose(long closeEventTime) {
                CallbackUnity("CallbackRewardVideoClose", "true");
                LogUtil.d("通知cp激励视频播放关闭");
                zjRewardVideoAd = null;
            }

            @Override
            public void onLandingPageOpen() {
                LogUtil.d("通知cp落地页打开");
            }

            @Override
            public void onLandingPageClose() {
                LogUtil.d("通知cp落地页关闭");
            }


        });

        zjRewardVideoAd.show(getActivity());
        LogUtil.d("[DNP]","showRewardVideo");
    }

    // Scene 2: after install, 3: after app start, 1: after watching
    private void oppoTips(ZjRewardVideoAd zjRewardVideoAd){

        // Any scene value other than 1, 2 or 3 shows no tip.
        int oppoRewardScene = zjRewardVideoAd.getOppoRewardScene();
        if(oppoRewardScene == 2){
            ToastUtil.show(getActivity(),"安装成功就可以获得奖励了");
        }else if(oppoRewardScene == 3){
            ToastUtil.show(getActivity(),"启动app就可以获得奖励了");
        }else if(oppoRewardScene == 1){
            ToastUtil.show(getActivity(),"播放完成就可以获得奖励了");
        }

    }




    /**
     * UnitySendMessage is a static method found at runtime, so invoke ignores its first argument.
     * The method returns false if the class or method is missing, access is denied, or the target
     * throws (wrapped as InvocationTargetException), and true otherwise. The callers shown here
     * ignore the result.
     */
    boolean callUnity(String gameObjectName, String functionName, String args) {
        try {
            Class<?> classtype = Class.forName("com.unity3d.player.UnityPlayer");
            Method method = classtype.getMethod("UnitySendMessage", String.class, String.class, String.class);
            method.invoke(classtype, gameObjectName, functionName, args);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        } catch (NoSuchMethodException e) {
            return false;
        } catch (IllegalAccessException e) {
            return false;
        } catch (InvocationTargetException e) {
            return false;
        }
    }

    /**
     * Shows the toast, then sends a fixed message to DemoCallback. It returns true whether or not
     * that send succeeded.
     */
    public boolean showToast(String content) {
        Toast.makeText(getActivity(), content, Toast.LENGTH_SHORT).show();
        callUnity("Main Camera", "DemoCallback", "hello unity i'm android");
        return true;
    }

    /**
     * Every ad event targets the "Main Camera" GameObject, using the event name as the method name
     * and the result string as its argument.
     */
    private void CallbackUnity(String eventName, String result) {
        callUnity("Main Camera", eventName, result);
    }

    /**
     * Returns the manufacturer string the device reports.
     */
    public String WitchAndroidPlatform(){
        return Build.MANUFACTURER;
    }

    public boolean IsOppoLeisureChannel(){
        // Passes the SDK's channel flag straight through.
        if (ZjSdkApi.getInstance().isOppoLeisureChannel()){
            return true;
        }else {
            return false;
        }
    }


    public void JumpOppoLeisureSubject(){
         ZjSdkApi.getInstance().jumpOppoLeisureSubject();
    }


    /**
     * These public wrappers always return true, because the real load or show outcome arrives
     * later through the Unity callbacks.
     */
    public boolean  LoadInterstitialAd(){
        this.loadInterstitialAd(false);
        return true;
    }

    public boolean LoadRewardVideo(){
        this.loadRewardVideo(false);
        return true;
    }

    public boolean ShowInterstitialAd(){
        this.showInterstitialAd();
        return true;
    }

    /**
     * Calling this before the "true" CallbackRewardVideo result arrives hits the null check in
     * showRewardVideo and only shows a toast.
     */
    public boolean ShowRewardVideo(){
        this.showRewardVideo();
        return true;
    }



}
