/*
 * Runs the full-screen launch screen that shows an ad and then opens MainActivity. A SplashThread
 * is given the main-thread handler, which handles three message codes: ad data (image, countdown,
 * click URL), no ad, and the time limit that opens MainActivity. In mainland China a third-party
 * ad SDK instead fills flAdLay and moves on through jump() or jumpWhenCanClick(). Each route to
 * MainActivity checks isOpenAD and the saved privacy-policy agreement. Agreeing in the policy
 * dialog saves the choice, starts analytics in the background and sends the time-limit message
 * again.
 */
package com.valnora.geography;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valnora.geography.bean.SplashAD;
import com.valnora.geography.thread.SplashThread;
import com.valnora.geography.util.CommentUtils;
import com.valnora.geography.util.ImageLoaderUtils;
import com.valnora.geography.util.ums.UmsHelper;
import com.beizi.fusion.AdListener;
import com.beizi.fusion.SplashAd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.nan.privacypolicy.PrivacyPolicyDialog;
import com.nan.privacypolicy.listener.DefaultPrivacyPolicyListener;
import com.umeng.analytics.MobclickAgent;

/**
 * 显示闪屏动画和广告
 */
public class SplashActivity extends Activity implements View.OnClickListener {

    /**
     * Filled in init() before the thread starts, so the handler can use the screen's aspect ratio
     * to pick an image size.
     */
    private DisplayMetrics dm;
    private ImageView splash_ad_img;
    private ImageView splash_logo_img;
    private Button btn_skip;

    AlphaAnimation alphaAnimation;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    boolean Isonestarttext = true;

    private FrameLayout flAdLay;
    private SplashAd splashAd;

    private long exitTime = 0;
    // 开屏广告的显示时长
    private int mTotalTime = 5 * 1000;

    /**
     * Becomes true once the app leaves for MainActivity or the ad page. TIME_LIMIT and jump()
     * check it so the next screen opens at most once, and SPLASHAD_YES skips the countdown once it
     * is set.
     */
    boolean isOpenAD;

    SplashAD splashAD;
    int time;
    String adurl;
    /**
     * Message codes for the handler: TIME_LIMIT moves to MainActivity, SPLASHAD_YES carries a
     * SplashAD under the key "splashAD", and SPLASHAD_NO means there is no ad of our own.
     */
    private static final int TIME_LIMIT = 3;
    private static final int SPLASHAD_YES = 1;
    private static final int SPLASHAD_NO = 2;

    /* 线程类 */
    SplashThread thread;
    /* 主线程的handler */
    private Handler handler = new Handler() {
        //这个应该是在ui线程中，因为创建的时候是在ui线程中
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SPLASHAD_YES:
                    // The activity may already be closing when the message arrives, so its views
                    // are left untouched.
                    if (isFinishing()) return;
                    //当加载完数据后,刷新显示
                    Bundle bundle = msg.getData();
                    SplashAD splashAD = (SplashAD) bundle.getSerializable("splashAD");
                    if (splashAD != null) {
                        // Taller screens get the adimg3 variant and others get adimg2: for example
                        // 1920/1080 = 1.78 > 1.6 picks adimg3, while 1280/800 = 1.6 is not above
                        // 1.6 and picks adimg2.
                        String smallPicUrl = (double) dm.heightPixels / dm.widthPixels > 1.6 ? splashAD.getAdimg3() : splashAD.getAdimg2();
                        if (smallPicUrl != null) {
                            ImageLoaderUtils.getInstance().with(SplashActivity.this)
                                    .load(smallPicUrl).into(splash_ad_img);
                        }
                        String timeout = splashAD.getTimeout();
                        if (!TextUtils.isEmpty(timeout)) {
                            btn_skip.setVisibility(View.VISIBLE);
                            // Timeout is in seconds, so "3" becomes a 3000 ms countdown before
                            // TIME_LIMIT is posted.
                            time = Integer.parseInt(timeout);
                            int delayMillis = time * 1000;
                            if (!isOpenAD) {
                                timer(delayMillis);
                            }
                        }
                        // Kept for onClick: tapping the ad image opens this URL only when it is
                        // non-empty.
                        adurl = splashAD.getAdurl();
                    }
                    break;
                case SPLASHAD_NO:
                    if (isFinishing()) return;
                    // Outside mainland China nothing changes here; the splash image's animation
                    // end posts TIME_LIMIT instead.
                    if (CommentUtils.IsMainlandChina()) {
                        splash_ad_img.setVisibility(View.GONE);
                        btn_skip.setVisibility(View.GONE);
                        flAdLay.setVisibility(View.VISIBLE);
                    }
                    break;
                case TIME_LIMIT:
                    // Ignored until the policy is agreed; agreeing calls showSplashAd(), which
                    // posts this message again.
                    if (!CommentUtils.getAgreePrivacyPolicyStatus()) return;
                    if (!isOpenAD) {
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                        isOpenAD = true;
                        finish();
                    }
                    break;
            }
        }

        ;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or requesting a window feature fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        init();
    }

    private void init() {
        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // On first launch the key is written as "NO"; WebViewActivity reads that value to decide
        // whether to show GuidanceActivity.
        sharedPreferences = getSharedPreferences("guidancetext", MODE_PRIVATE);//判断是否是首次进入应用程序
        editor = sharedPreferences.edit();
        if (sharedPreferences.getString("IsOneStart", null) == null) {
            editor.putString("IsOneStart", "NO");
            editor.commit();
        } else {
            if (sharedPreferences.getString("IsOneStart", null).equals("YES")) {
                Isonestarttext = true;
            } else {
                Isonestarttext = true;
            }
        }

        splash_ad_img = (ImageView) findViewById(R.id.splash_ad_img);
        btn_skip = (Button) findViewById(R.id.btn_skip);

        flAdLay = findViewById(R.id.fl_ad_lay);

        isOpenAD = false;

        //创建线程
        thread = new SplashThread(handler);
        //开启线程
        thread.start();
        // Loads the SDK splash ad into flAdLay only in mainland China.
        if (CommentUtils.IsMainlandChina()) {
            //中国大陆网络环境下加载倍智广告
            initBeiZiAd();
        }

        // The returned status is not used here; the dialog appears only when the policy has not
        // yet been agreed.
        showPrivatePolicy();

        //定义动画
        alphaAnimation = new AlphaAnimation(1.0f, 1.0f);
        //设置动画执行的时间
        alphaAnimation.setDuration(2000);
        //将alphaAnimation对象添加到图片对象上
        splash_ad_img.startAnimation(alphaAnimation);

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                // In mainland China the SDK callbacks decide when to leave, so this path only
                // covers other regions.
                if (!CommentUtils.IsMainlandChina()) {
                    if (handler != null) {
                        handler.obtainMessage(TIME_LIMIT).sendToTarget();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });
        splash_ad_img.setOnClickListener(this);
        btn_skip.setOnClickListener(this);
    }

    //初始化倍智广告服务
    public void initBeiZiAd() {
        String placementID = "YOUR_PLACEMENT_ID";
        //初始化 SplashAd
        splashAd = new SplashAd(this, flAdLay, null, placementID, new AdListener() {
            @Override
            public void onAdLoaded() {
                //加载成功
                Log.i("BeiZisDemo", "onAdLoaded");
            }

            @Override
            public void onAdShown() {
                //广告显示时候调用
                Log.i("BeiZisDemo", "onAdShown");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.i("BeiZisDemo", "onAdFailedToLoad:" + errorCode);
                // A failed ad load goes straight to MainActivity, still subject to jump()'s policy
                // and isOpenAD checks.
                jump();
            }

            @Override
            public void onAdClosed() {
                //广告关闭
                Log.i("BeiZisDemo", "onAdClosed");
                // Closing may happen while the activity is paused (for example after an ad click
                // opened another app), so the jump is deferred through canJumpImmediately.
                jumpWhenCanClick();
            }

            @Override
            public void onAdClicked() {
                //广告点击事件，可不处理
                Log.i("BeiZisDemo", "onAdClick");
            }

            @Override
            public void onAdTick(long millisUntilFinished) {
                //显示时间回调
            }
        }, mTotalTime);
    }

    /**
     * Sleeps off the thread and then posts TIME_LIMIT. An interrupt still posts it, and onPause
     * only removes messages already queued, so a post made after the pause still arrives.
     */
    private void timer(final int time) {
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(time);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (handler != null) {
                    handler.obtainMessage(TIME_LIMIT).sendToTarget();
                }
            }
        }.start();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.splash_ad_img:
                // Sets isOpenAD before leaving so a pending countdown cannot also open
                // MainActivity. Type 1 tells WebViewActivity to go on to MainActivity when the
                // user leaves the page.
                if (adurl != null && !"".equals(adurl)) {
                    isOpenAD = true;
                    Intent intent = new Intent(this, WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("adurl", adurl);
                    bundle.putInt("type", 1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }

                break;
            case R.id.btn_skip:
                // Skip uses the same TIME_LIMIT path, so the agreement and isOpenAD checks still
                // apply.
                if (handler != null) {
                    handler.obtainMessage(TIME_LIMIT).sendToTarget();
                }
                break;
        }
    }

    //是否可以立即跳转到主页面
    public boolean canJumpImmediately = false;

    /**
     * Example: the ad closes while paused, so false becomes true with no jump; onResume then sees
     * true and calls this again, which jumps. When the ad closes while resumed, the flag is
     * already true and the jump happens at once.
     */
    private void jumpWhenCanClick() {
        Log.d("BeiZisDemo", "jumpWhenCanClick canJumpImmediately== " + canJumpImmediately);
        if (canJumpImmediately) {
            jump();
        } else {
            canJumpImmediately = true;
        }
    }

    //跳转函数
    private void jump() {
        // isOpenAD also keeps a later countdown or a second ad callback from opening it again.
        if (!CommentUtils.getAgreePrivacyPolicyStatus() || isOpenAD) {
            return;
        }
        // Set before startActivity so any later callback or countdown in the same run sees it and
        // returns.
        isOpenAD = true;
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();

    }

    /**
     * 不允许用户退出广告
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back and Home here, so the splash cannot be dismissed with these
        // keys.
        if (keyCode == KeyEvent.KEYCODE_BACK || (keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        //当再次回来，跳转到主页面
        if (canJumpImmediately) {
            jumpWhenCanClick();
        }
        canJumpImmediately = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (handler != null) {
            // Drops any TIME_LIMIT still queued so it is not handled while paused.
            handler.removeMessages(TIME_LIMIT);
        }
        canJumpImmediately = false;
    }

    @Override
    protected void onDestroy() {
        if (thread != null) {
            thread.interrupt();
        }
        // isDestroyed() exists only from API 17, hence the version split; Glide requests pause
        // only when called on the main thread.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (Util.isOnMainThread() && !isFinishing() && !isDestroyed()) {
                Glide.with(this).pauseRequests();
            }
        } else {
            if (Util.isOnMainThread() && !isFinishing()) {
                Glide.with(this).pauseRequests();
            }
        }
        if (splashAd != null) {
            // Releases the SDK splash ad along with the activity.
            splashAd.cancel(this);
        }
        super.onDestroy();
    }

    public boolean showPrivatePolicy() {
        boolean status = CommentUtils.getAgreePrivacyPolicyStatus();
        if (!status) {
            String url = CommentUtils.getPrivacyPolicyUrl();
            new PrivacyPolicyDialog.Builder(this)
                    .setAskAgainEnable(true)
                    .setPolicyUrl(url)
                    .setListener(new DefaultPrivacyPolicyListener(this) {
                        @Override
                        public void onPolicyAgree() {
                            // Saving comes first because the TIME_LIMIT handler that
                            // showSplashAd() triggers rejects the message until the status is
                            // stored.
                            agreePrivatePolicy();
                            showSplashAd();
                        }
                    }).show();
        }
        return status;
    }

    public void agreePrivatePolicy() {
        CommentUtils.saveAgreePrivacyPolicyStatus(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Analytics start off the main thread and only after agreement.
                UmsHelper.init(UILApplication.getInstance());
            }
        }).start();
    }

    public void showSplashAd() {
        if (handler != null) {
            handler.obtainMessage(TIME_LIMIT).sendToTarget();
        }
    }

}
