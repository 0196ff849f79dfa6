/*
 * Shows one album as a swipeable pager of full-screen images, each with a title, text, a page
 * counter and buttons to favourite, share and save it. The album is looked up by the "id" extra
 * through PagerModel, which reports back through onGetPagerDataSuccess or onGetPagerDataFailure.
 * The inner ImagePagerAdapter builds each page and records its views by position in maps that the
 * gesture listeners, the page-change listener and onDestroy read back. A touch listener on the
 * pager passes events to the pinch and gesture detectors and hands them on to the pager only when
 * the image is not zoomed wider than its view. Rotation is handled by posting a message to the
 * handler, which lays the overlay out again and rebuilds every page. The fields pagerlist,
 * Isimagetext, record, isCollect and mOnScale are shared across all of these callbacks.
 */
package com.valnora.geography;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.valnora.geography.adapter.PagerAdapter;
import com.valnora.geography.bean.Pager;
import com.valnora.geography.bean.PagerResult;
import com.valnora.geography.listener.MyUMShareListener;
import com.valnora.geography.model.PagerModel;
import com.valnora.geography.util.AutoLinKTextViewUtil;
import com.valnora.geography.util.CommentUtils;
import com.valnora.geography.util.ImageLoaderUtils;
import com.valnora.geography.util.NetworkDetector;
import com.valnora.geography.view.CustomDrawableImageViewTarget;
import com.valnora.geography.view.GestureDetector;
import com.valnora.geography.view.ImageViewTouch;
import com.valnora.geography.view.ScaleGestureDetector;
import com.valnora.geography.view.ViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.progressmanager.body.ProgressInfo;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;

/**
 * Receives album data through PagerModel.OnGetPagerDataListener. onCreate gives the adapter an
 * empty list, so the pager stays empty until onGetPagerDataSuccess swaps in the real list and
 * moves to pagerPosition.
 */
public class PagerActivity extends Activity implements PagerModel.OnGetPagerDataListener {
    /**
     * Bundle key under which onSaveInstanceState stores the current page, read back in onCreate.
     */
    private static final String STATE_POSITION = "STATE_POSITION";
    PagerModel pagerModel;
    private Button back_bt;
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_page;
    private FrameLayout introduce_ly;
    private RelativeLayout pager_noload;
    private RelativeLayout title;
    private ImageView title_logo;
    private RelativeLayout share_save_layout;
    private LinearLayout horizontal_share_save_lay;
    private RelativeLayout share_save_state_lay;
    private ToggleButton share_save_state_bt;
    private Button horizontal_share_bt;
    private Button horizontal_save_bt;
    private ToggleButton horizontal_collect_bt;
    private ImageButton share;
    private ImageButton save;
    private ToggleButton collect_bt;
    private ScrollView text_scroll;
    private RelativeLayout loaddata;
    private Button btn_again;
    ButtonOnclickListener buttonListener;
    private Timer timer;
    private ViewPager viewpager;
    private boolean mPaused;
    /**
     * Pages of the loaded album. After a successful load it is the same object the adapter holds,
     * and it always ends with one blank page. When ads are on, an ad page sits just before that
     * blank page.
     */
    private List<Pager> pagerlist = new ArrayList<Pager>();
    ImagePagerAdapter pageradapter;
    ProgressBar webload;
    /**
     * Layout of each page that is currently instantiated, keyed by position. It is created in the
     * ImagePagerAdapter constructor, so it exists only once onCreate has built the adapter.
     */
    public Map<Integer, View> layviews;
    /**
     * One-based number of the selected page, kept in step with the pager by onPageSelected
     * (position + 1). The handler compares itemid - 1 with the ad position.
     */
    int itemid = 1;
    /** Page to open once the album has loaded: the extra's, or the saved one on recreation. */
    int pagerPosition;
    /**
     * Page count shown after the slash in the page label. It counts the ad page when ads are on,
     * but never the trailing blank page.
     */
    int counttotal;
    String id;
    MediaScannerConnection msc;
    private String lauguage;
    int width;
    int high;

    AlphaAnimation alphaAnimation1 = null;
    AlphaAnimation alphaAnimation2 = null;
    /**
     * Whether the title and text overlay is showing right now. Single taps flip it, and portrait
     * layout forces it back to true.
     */
    boolean Isimagetext = true;
    /**
     * "YES" only when the "adshow" extra says so. Every ad check compares against "YES", so any
     * other value means no ad page.
     */
    String isShow = "NO";//是否显示广告

    /**
     * Set while a pinch is in progress and for 100 ms after it ends. While it is set, the gesture
     * detector and the pager receive no touches.
     */
    private boolean mOnScale = false;
    private boolean mOnPagerScoll = false;
    private ScaleGestureDetector mScaleGestureDetector;
    private GestureDetector mGestureDetector;
    private boolean horizontal_share_save_state = false;
    private long timeout = 10 * 1000;
    /**
     * Message codes for the handler: HORIZONTAL and VERTICAL lay the screen out again after a
     * rotation. onPause removes all three codes from the queue.
     */
    private static final int HORIZONTAL = 2;
    private static final int VERTICAL = 3;
    private static final int LOAD_HTML = 5;
    boolean isCollect = false;
    private MyUMShareListener shareListener = new MyUMShareListener();
    /**
     * Overlay state as it stood when the activity was created. Landscape layouts restore
     * Isimagetext from it, because portrait always forces the overlay on.
     */
    boolean record;

    /**
     * Reads the album id and starting page, binds the views, installs the adapter and listeners,
     * sizes the overlay for the current orientation, and finally asks PagerModel for the album.
     * The adapter must exist before getPagerData, because the success callback writes into it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pager);
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        // The starting page comes from an extra and defaults to 0. A saved state overrides it just
        // below, so a recreated activity reopens on the page it was showing.
        pagerPosition = bundle.getInt("com.nostra13.example.universalimageloader.IMAGE_POSITION", 0);
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        pagerModel = new PagerModel();
        // Runs before any favourite lookup: getCollect and the collect toggles all go through this
        // model.
        pagerModel.copeDatabase();
        isShow = bundle.getString("adshow", "NO");
        Isimagetext = CommentUtils.isShowText();
        lauguage = CommentUtils.getLanguage();
        width = CommentUtils.getScreenWidth();
        high = CommentUtils.getScreenHeight();
        record = Isimagetext;

        back_bt = (Button) findViewById(R.id.back_bt);
        viewpager = (ViewPager) findViewById(R.id.pager);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_page = (TextView) findViewById(R.id.tv_page);
        loaddata = (RelativeLayout) findViewById(R.id.loaddata);
        introduce_ly = (FrameLayout) findViewById(R.id.introduce_ly);
        pager_noload = (RelativeLayout) findViewById(R.id.pager_noload);
        title = (RelativeLayout) findViewById(R.id.title);
        title_logo = (ImageView) findViewById(R.id.title_logo);
        share_save_layout = (RelativeLayout) findViewById(R.id.share_save_layout);
        horizontal_share_save_lay = (LinearLayout) findViewById(R.id.horizontal_share_save_lay);
        share_save_state_lay = (RelativeLayout) findViewById(R.id.share_save_state_lay);
        share_save_state_bt = (ToggleButton) findViewById(R.id.share_save_state_bt);
        horizontal_share_bt = (Button) findViewById(R.id.horizontal_share_bt);
        horizontal_save_bt = (Button) findViewById(R.id.horizontal_save_bt);

        horizontal_collect_bt = (ToggleButton) findViewById(R.id.horizontal_collect_bt);
        share = (ImageButton) findViewById(R.id.share_bt);
        save = (ImageButton) findViewById(R.id.save_bt);
        collect_bt = (ToggleButton) findViewById(R.id.collect_bt);
        text_scroll = (ScrollView) findViewById(R.id.text_scroll);
        btn_again = (Button) findViewById(R.id.btn_again);

        pageradapter = new ImagePagerAdapter(pagerlist);
        viewpager.setAdapter(pageradapter);
        viewpager.setCurrentItem(pagerPosition);
        viewpager.setOffscreenPageLimit(1);
        viewpager.setOnPageChangeListener(new MyPageChangeListener());
        viewpager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dp_6));
        setupOnTouchListeners(viewpager);

        RelativeLayout.LayoutParams ttitle = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title bar is 124/1000 of the screen height. For a height of 1920 that is 1920 * 124
        // / 1000 = 238 px after integer division.
        ttitle.height = (high * 124) / 1000;
        title.setLayoutParams(ttitle);

        CheckButtonOnclickListener checkLis = new CheckButtonOnclickListener();
        share_save_state_bt.setOnCheckedChangeListener(checkLis);
        collect_bt.setOnCheckedChangeListener(checkLis);
        horizontal_collect_bt.setOnCheckedChangeListener(checkLis);
        // First visibility pass, driven by the text preference. The orientation branch below
        // overrides it for the current orientation.
        if (Isimagetext) {
            share_save_state_lay.setVisibility(View.VISIBLE);
            introduce_ly.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
        } else {
            share_save_state_lay.setVisibility(View.GONE);
            introduce_ly.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
        }
        // Orientation is read from the application context's configuration. onConfigurationChanged
        // and the page listeners read it the same way.
        Configuration mConfiguration = getApplicationContext().getResources().getConfiguration();
        int ori = mConfiguration.orientation;
        if (ori == mConfiguration.ORIENTATION_LANDSCAPE) {//横屏
            share_save_layout.setVisibility(View.GONE);
            LinearLayout.LayoutParams places = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // In landscape the text panel is a third of the screen width, for example 1080 / 3 =
            // 360 px. The overlay follows the stored preference, and the floating share/save
            // toggle stays available.
            places.height = width / 3;
            introduce_ly.setLayoutParams(places);
            title_logo.setVisibility(View.GONE);
            if (record) {
                introduce_ly.setVisibility(View.VISIBLE);
                title.setVisibility(View.VISIBLE);
            } else {
                introduce_ly.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
            }
            Isimagetext = record;
        } else {//竖屏
            // In portrait the fixed share/save bar replaces the floating toggle. The text panel is
            // 270/1000 of the height (1920 gives 518 px), and the overlay is always shown.
            share_save_state_lay.setVisibility(View.GONE);
            share_save_layout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams places = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            places.height = (high * 270) / 1000;
            introduce_ly.setLayoutParams(places);
            introduce_ly.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
            Isimagetext = true;
        }
        pagerModel.getPagerData(id, this);

        buttonListener = new ButtonOnclickListener();
        back_bt.setOnClickListener(buttonListener);
        btn_again.setOnClickListener(buttonListener);
    }

    /**
     * Hides the loading and failure views, then builds the final page list. The album pages come
     * first, then the ad page if ads are on, then one blank page that closes the viewer when
     * swiped to. Example: 5 pictures with ads on give counttotal 6 and 7 pages, at positions 0-4
     * (pictures), 5 (ad) and 6 (blank). The labels run from 1/6 to 6/6.
     */
    @Override
    public void onGetPagerDataSuccess(PagerResult pagerResult) {
        // 隐藏正在加载图标
        if (loaddata != null) {
            loaddata.setVisibility(View.GONE);
            pager_noload.setVisibility(View.GONE);
        }

        // This empties whichever list the adapter currently references, since both fields point at
        // it after the first load.
        pagerlist.clear();
        counttotal = pagerResult.getCounttotal();
        // An empty album returns here, before any ad or blank page is added, so the pager is left
        // with no pages.
        if (counttotal == 0) {
            return;
        } else {
            if (isShow.equals("YES")) {
                counttotal += 1;
            }
        }

        pagerlist = pagerResult.getPicture();
        if (pagerlist != null && pagerlist.size() > 0) {
            // The first page's title, text, label and favourite state are filled in here directly.
            // onPageSelected only fills them on later page changes.
            tv_title.setText(pagerlist.get(0).getTitle());
            tv_page.setText("1/" + counttotal + " ");
            String Pagercontent = pagerlist.get(0).getContent();
            getCollect(pagerlist.get(0).getId());
            tv_content.setText(Pagercontent);
            AutoLinKTextViewUtil.getInstance().interceptHyperLink(tv_content);
        }

        if (isShow.equals("YES")) {
            // Ad page, placed just before the trailing blank page. instantiateItem and
            // onPageSelected find it at pagerlist.size() - 2.
            Pager pager = new Pager();
            pager.setTitle("");
            pager.setContent("");
            pager.setAuthor("");
            pager.setImageurl("http://app.example/mbpreview/index.php");
            pagerlist.add(pager);
        }


        // Trailing blank page, always last. Selecting it in onPageSelected finishes the activity.
        Pager pager = new Pager();
        pager.setTitle("");
        pager.setContent("");
        pager.setAuthor("");
        pager.setImageurl("http://app.example/mbpreview/index.php");
        pagerlist.add(pager);

        // The adapter gets the new list. notifyDataSetChanged then rebuilds every page, because
        // getItemPosition returns POSITION_NONE, and setCurrentItem jumps to the page requested at
        // start.
        pageradapter.pagerlist = pagerlist;
        pageradapter.notifyDataSetChanged();
        viewpager.setCurrentItem(pagerPosition);
    }

    /**
     * Shows the retry view (pager_noload, whose btn_again calls getPagerData again) and a
     * no-network toast.
     */
    @Override
    public void onGetPagerDataFailure(String errorMessage) {
        // 隐藏正在加载图标
        if (loaddata != null) {
            loaddata.setVisibility(View.GONE);
            pager_noload.setVisibility(View.VISIBLE);
        }
        Toast.makeText(getApplicationContext(), R.string.no_net, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back into pagerPosition by onCreate when the activity is recreated.
        outState.putInt(STATE_POSITION, viewpager.getCurrentItem());
    }

    /**
     * Does not change the layout itself. It posts HORIZONTAL or VERTICAL, and the handler does the
     * work on a later pass of the main looper, after this method and super have returned.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Message msg;
        Configuration mConfiguration = getApplicationContext().getResources().getConfiguration();
        int ori = mConfiguration.orientation;
        if (ori == mConfiguration.ORIENTATION_LANDSCAPE) {
            msg = handler.obtainMessage(HORIZONTAL);

        } else {
            msg = handler.obtainMessage(VERTICAL);
        }
        msg.sendToTarget();
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Runs the layout change for a rotation. Both cases refresh the favourite toggles for the
     * current page, resize the text panel, and call notifyDataSetChanged so every page is rebuilt
     * and its image is scaled again for the new orientation.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HORIZONTAL:
                    if (pagerlist.size() > 0) {
                        getCollect(pagerlist.get(viewpager.getCurrentItem()).getId());
                    }
                    // In landscape the fixed share/save bar is hidden, and the text panel is a
                    // third of the screen width.
                    share_save_layout.setVisibility(View.GONE);
                    title_logo.setVisibility(View.GONE);
                    LinearLayout.LayoutParams places = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    places.height = width / 3;
                    introduce_ly.setLayoutParams(places);
                    title_logo.setVisibility(View.GONE);
                    // itemid - 1 is the current position, so this matches when the ad page is
                    // showing. The ad page keeps the title bar but never shows the text panel.
                    if (isShow.equals("YES") && itemid - 1 == pagerlist.size() - 2) {//因为加入了2个空
                        introduce_ly.setVisibility(View.GONE);
                        title.setVisibility(View.VISIBLE);
                    } else {
                        // On other pages the overlay returns to the preference stored at creation,
                        // and Isimagetext is reset to match it.
                        if (record) {
                            //设置分享显示
                            share_save_state_lay.setVisibility(View.VISIBLE);

                            introduce_ly.setVisibility(View.VISIBLE);
                            title.setVisibility(View.VISIBLE);
                        } else {
                            introduce_ly.setVisibility(View.GONE);
                            title.setVisibility(View.GONE);
                        }
                        Isimagetext = record;
                    }

                    pageradapter.notifyDataSetChanged();

                    break;
                case VERTICAL:
                    if (pagerlist.size() > 0) {
                        getCollect(pagerlist.get(viewpager.getCurrentItem()).getId());
                        // Only picture pages bring back the text panel here. Web pages keep it
                        // hidden, as onPageSelected set it.
                        if (pagerlist.get(viewpager.getCurrentItem()).getType().equals("pic")) {
                            introduce_ly.setVisibility(View.VISIBLE);
                        }
                    }

                    // Unchecking the floating toggle fires CheckButtonOnclickListener. Because
                    // share_save_state_bt is checked for visibility there, the strip animates shut
                    // only if the toggle is still visible at that moment.
                    share_save_state_bt.setChecked(false);
                    share_save_state_lay.setVisibility(View.GONE);
                    share_save_layout.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams place = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    place.height = (high * 270) / 1000;
                    introduce_ly.setLayoutParams(place);
                    title.setVisibility(View.VISIBLE);
                    if (isShow.equals("YES") && itemid - 1 == pagerlist.size() - 2) {//因为加入了2个空
                        introduce_ly.setVisibility(View.GONE);
                        title.setVisibility(View.VISIBLE);
                        title_logo.setVisibility(View.GONE);
                    } else {
                        title_logo.setVisibility(View.VISIBLE);
                    }

                    // Portrait always shows the overlay, but record is left unchanged, so a later
                    // landscape layout still uses the preference from creation.
                    Isimagetext = true;

                    pageradapter.notifyDataSetChanged();

                    break;
            }
        }
    };

    private boolean testNetWork() {
        return NetworkDetector.detect();
    }


    /**
     * Shares the page at position as a web link built from its id, with the app icon as thumbnail.
     * The description is the page text plus a fixed promotion line. The list of share targets
     * depends on CommentUtils.IsMainlandChina().
     */
    private void showShare(boolean silent, String platform, int position) throws UnsupportedEncodingException {
        String title = pagerlist.get(position).getTitle();
        // A null or empty title falls back to the pager_title string. Every title gets a trailing
        // space.
        if (title == null || title.equals("")) {
            title = getString(R.string.pager_title);
        }
        title = title + " ";
        // Each "%" in the title and text becomes a full-width percent sign before being handed to
        // the share library.
        title = title.replaceAll("%", "％");
        String content = pagerlist.get(position).getContent();
        content = content.replaceAll("%", "％");
        // Long text is cut to its first 100 characters plus "......". A 250-character text
        // therefore becomes 106 characters.
        if (content.length() > 100) {
            content = content.substring(0, 100);
            if (content != null)
                content = content + "......";
        }
        UMImage image = new UMImage(this, R.drawable.ic_launcher);
        //分享为网页类型
        UMWeb web = new UMWeb("http://app.example/index.php/Share/index/id/" + pagerlist.get(position).getId());
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        String message = content + getString(R.string.mylove_app) + "http://app.example/Down/index.php";
        web.setDescription(message);//描述
        if (CommentUtils.IsMainlandChina()) {
            new ShareAction(PagerActivity.this)
                    .withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.EMAIL)
                    .setCallback(shareListener).open();
        } else {
            new ShareAction(PagerActivity.this)
                    .withMedia(web).setDisplayList(SHARE_MEDIA.FACEBOOK, SHARE_MEDIA.EMAIL)
                    .setCallback(shareListener).open();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // 只能用于Activity页面，禁止用于Fragment页面
        MobclickAgent.onResume(this);
    }

    /**
     * Drops any queued rotation, or LOAD_HTML, message, so none runs while the activity is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        // 只能用于Activity页面，禁止用于Fragment页面
        MobclickAgent.onPause(this);
        if (handler != null) {
            handler.removeMessages(HORIZONTAL);
            handler.removeMessages(VERTICAL);
            handler.removeMessages(LOAD_HTML);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // mPaused is cleared in onStart and set in onStop. dispatchTouchEvent and the gesture
        // listeners ignore input while it is set.
        mPaused = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the share library so it can finish a share that returned through
        // another activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onStop() {
        super.onStop();
        mPaused = true;

    }

    /**
     * Takes over all touch handling for the pager. The listener always returns true, so the pager
     * scrolls only through the explicit viewpager.onTouchEvent call below. That call is reached
     * only when no pinch is running and the image is not wider than its view on both sides.
     */
    private void setupOnTouchListeners(View touchView) {
        if (Build.VERSION.SDK_INT >= 7) {
            mScaleGestureDetector = new ScaleGestureDetector(this, new MyOnScaleGestureListener());
        }
        mGestureDetector = new GestureDetector(this, new MyGestureListener());
        touchView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                try {
                    // The gesture detector (pan, tap, double tap) is skipped during a pinch, so
                    // pinching does not also pan or toggle the overlay.
                    if (!mOnScale && !mOnPagerScoll) {
                        mGestureDetector.onTouchEvent(event);
                    }
                    if (Build.VERSION.SDK_INT >= 7 && !mOnPagerScoll) {
                        mScaleGestureDetector.onTouchEvent(event);

                    }

                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    return true;
                }
                // The page's image view comes from the adapter's views map. No image view, for
                // example on a page not yet built, means the touch is consumed.
                ImageViewTouch imageView = getCurrentImageView();
                try {
                    if (imageView == null) {
                        return true;
                    }
                    if (mOnScale) {
                        return true;
                    }
                    try {
                        //捕捉的图片范围
                        Matrix m = imageView.getImageViewMatrix();
                        Bitmap bitmap = imageView.mBitmapDisplayed.getBitmap();
                        if (bitmap == null) {
                            return true;
                        }
                        // Maps the bitmap bounds through the view matrix to get the image's
                        // on-screen rectangle. If the rectangle sticks out past both edges, the
                        // image is zoomed wider than the view, so the drag is left to panning and
                        // not passed to the pager. Example: view width 1080 and rectangle
                        // -200..1500 are consumed, while 0..1080 is forwarded. The 0.1 margin
                        // absorbs float rounding at exact fit.
                        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
                        m.mapRect(rect);
                        if (rect.right > imageView.getWidth() + 0.1 && rect.left < -0.1) {
                            return true;
                        }

                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        return true;
                    }
                    try {
                        // Hands the event to the pager for page swipes. An
                        // ArrayIndexOutOfBoundsException thrown from the pager is caught and
                        // dropped without a log.
                        viewpager.onTouchEvent(event);
                    } catch (ArrayIndexOutOfBoundsException e) {
                    }

                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    /**
     * While mPaused is set, every touch is consumed before any view sees it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mPaused) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Tears down the page views and caches before super.onDestroy. Offscreen limit 1 means only
     * the current page and its two neighbours can still hold image views, so only those three
     * positions are cleared. Glide requests are paused only when this runs on the main thread and
     * the activity is neither finishing nor destroyed. isDestroyed exists only from API 17, which
     * is why the SDK check picks the condition.
     */
    @Override
    protected void onDestroy() {
        // Detaches each button background's drawable callback, so the drawables no longer refer
        // back to their views.
        Drawable backgroundb = back_bt.getBackground();
        backgroundb.setCallback(null);
        Drawable share_backgroundb = share.getBackground();
        share_backgroundb.setCallback(null);
        Drawable save_backgroundb = save.getBackground();
        save_backgroundb.setCallback(null);

        clearWebView(viewpager.getCurrentItem());
        clearWebView(viewpager.getCurrentItem() - 1);
        clearWebView(viewpager.getCurrentItem() + 1);

        layviews.clear();
        pageradapter.views = null;
        pageradapter.lay_map = null;
        layviews = null;
        pagerlist.clear();
        // After this the handler field is null. onPause checks for null before removing messages.
        handler = null;
        if (Build.VERSION.SDK_INT >= 17) {
            if (Util.isOnMainThread() && !isFinishing()
                    && !isDestroyed()) {
                Glide.with(PagerActivity.this).pauseRequests();
            }
        } else {
            if (Util.isOnMainThread() && !isFinishing()) {
                Glide.with(PagerActivity.this).pauseRequests();
            }
        }

        ImageLoaderUtils.getInstance().clearCacheMemory();
        System.gc();
        super.onDestroy();
        // Releases the share library's hold on this activity, after super.onDestroy.
        UMShareAPI.get(this).release();
    }

    /**
     * Removes the page at a position from its layout, releases its bitmap and drops the position
     * from all three maps. A position with no entry, such as -1 on the first page, gets nulls from
     * every map, and the removals do nothing.
     */
    private void clearWebView(final int currentItem) {
        RelativeLayout viewLay = pageradapter.lay_map.get(currentItem);
        ImageViewTouch view = pageradapter.views.get(currentItem);
        if (viewLay != null) {
            viewLay.removeView(view);
            if (view != null) {
                view.mBitmapDisplayed.recycle();
                view.clear();
            }
        }
        pageradapter.views.remove(currentItem);
        pageradapter.lay_map.remove(currentItem);
        layviews.remove(currentItem);
    }

    /**
     * Looks up the image view of the selected page in the adapter's map. It returns null when that
     * page has not been instantiated, or after onDestroy has set the maps to null.
     */
    private ImageViewTouch getCurrentImageView() {
        ImageViewTouch imageView = null;
        if ((pageradapter != null) && (pageradapter.views != null))
            imageView = pageradapter.views.get(viewpager.getCurrentItem());
        return imageView;
    }

    /**
     * Builds one page per entry of its own pagerlist field. Each page's root layout, image view
     * and container are recorded by position, so the activity can reach the current page's image
     * for gestures and cleanup. The maps are public because the activity reads and clears them
     * directly.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        public Map<Integer, RelativeLayout> lay_map;
        public Map<Integer, ImageViewTouch> views;
        private LayoutInflater inflater;
        private List<Pager> pagerlist;

        ImagePagerAdapter(List<Pager> pagerlist) {
            this.pagerlist = pagerlist;
            inflater = getLayoutInflater();
            lay_map = new HashMap<Integer, RelativeLayout>();
            views = new HashMap<Integer, ImageViewTouch>();
            layviews = new HashMap<Integer, View>();
        }

        @Override
        public int getCount() {
            return pagerlist.size();
        }

        @Override
        public Object instantiateItem(View view, final int position) {
            // Every call also rebinds the activity's share and save buttons to buttonListener. The
            // page kind is then chosen in order: the ad page by position, the trailing blank page
            // by position, then "web" or "pic" by type. The pages appended in
            // onGetPagerDataSuccess set no type, so they are matched by position before any
            // getType call.
            final Pager pager = pagerlist.get(position);
            share.setOnClickListener(buttonListener);
            save.setOnClickListener(buttonListener);
            horizontal_share_bt.setOnClickListener(buttonListener);
            horizontal_save_bt.setOnClickListener(buttonListener);
            View imageLayout = inflater.inflate(R.layout.item_pager_image, (ViewGroup) view, false);
            RelativeLayout viewLay = (RelativeLayout) imageLayout.findViewById(R.id.viewpager_item_lay);
            ImageViewTouch imageView = (ImageViewTouch) imageLayout.findViewById(R.id.image);
            final ImageViewTouch default_image = (ImageViewTouch) imageLayout.findViewById(R.id.default_image);
            final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);
            if (imageView != null) {
                imageView.mBitmapDisplayed.recycle();
                imageView.clear();
                System.gc();
            }
            //注册监听
            ProgressManager.getInstance().addResponseListener(pager.getImageurl(), new ProgressListener() {
                @Override
                public void onProgress(ProgressInfo progressInfo) {
                    // Progress for this page's image URL goes to its spinner. The listener is
                    // added through ProgressManager under that URL.
                    int progress = progressInfo.getPercent();
                    spinner.setProgress(progress);
                }

                @Override
                public void onError(long id, Exception e) {
                }
            });

            //控制隐藏显示
            if (isShow.equals("YES") && position == pagerlist.size() - 2) {//广告
                // The ad page shows only the imageloader_fail placeholder bitmap, with no spinner
                // or default image.
                spinner.setVisibility(View.GONE);
                default_image.setVisibility(View.GONE);
                Bitmap er = BitmapFactory.decodeResource(getResources(), R.drawable.imageloader_fail);
                view.setDrawingCacheEnabled(true);
                imageView.setImageBitmapResetBase(er, true);

            } else if (position == pagerlist.size() - 1) {
                // The trailing blank page hides all its views. Reaching it finishes the activity
                // in onPageSelected.
                spinner.setVisibility(View.GONE);
                default_image.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
            } else if (pagerlist.get(position).getType().equals("web")) {
                // A web page with a non-empty weburl shows the placeholder bitmap. With no weburl,
                // the page keeps its inflated default state.
                String weburl = pagerlist.get(position).getWeburl();
                if (weburl != null && !weburl.equals("")) {
                    spinner.setVisibility(View.GONE);
                    default_image.setVisibility(View.GONE);
                    Bitmap er = BitmapFactory.decodeResource(getResources(), R.drawable.imageloader_fail);
                    view.setDrawingCacheEnabled(true);
                    imageView.setImageBitmapResetBase(er, true);
                }
            } else if (pagerlist.get(position).getType().equals("pic")) {
                // Picture pages load through Glide. The custom target reports start, failure and
                // completion, and those callbacks switch the spinner, the default image and the
                // image view.
                imageView.setVisibility(View.VISIBLE);


                //使用glide
                Glide.with(PagerActivity.this).load(pager.getImageurl()).into(new CustomDrawableImageViewTarget(imageView, new CustomDrawableImageViewTarget.OnImageLoadListener() {
                    @Override
                    public void onImageLoadStart(final ImageView imageView) {
                        spinner.setVisibility(View.VISIBLE);
                        default_image.setVisibility(View.VISIBLE);
                    }

                    // On failure the image view is hidden but still gets the placeholder bitmap,
                    // and a no-network toast is shown.
                    @Override
                    public void onImageLoadFailed(final ImageView imageView) {
                        final String tip = getString(R.string.no_net);
                        imageView.setVisibility(View.GONE);
                        Bitmap er = BitmapFactory.decodeResource(getResources(), R.drawable.imageloader_fail);
                        imageView.setDrawingCacheEnabled(true);
                        ((ImageViewTouch) imageView).setImageBitmapResetBase(er, true);
                        Toast.makeText(getApplicationContext(), tip, Toast.LENGTH_SHORT).show();
                        spinner.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onImageLoadComplete(final ImageView imageView, final Bitmap bitmap) {
                        imageView.setVisibility(View.VISIBLE);
                        spinner.setVisibility(View.GONE);
                        default_image.setVisibility(View.GONE);
                        float width = CommentUtils.getScreenWidth();
                        float high = CommentUtils.getScreenHeight();
                        float bit_width = bitmap.getWidth();
                        float bit_high = bitmap.getHeight();
                        float p1 = width / high;
                        float p2 = bit_width / bit_high;
                        float heightscale = high / bit_high;
                        float widthscale = width / bit_width;
                        Matrix matrix = new Matrix();
                        float scale = 1;
                        if (getApplicationContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            // Landscape swaps the choice: a relatively wider bitmap is scaled to
                            // the height. If the screen reports 1920x1080, a 2000x1000 bitmap
                            // scales by 1.08 to 2160x1080, which is wider than the screen.
                            if (p2 > p1) {
                                scale = heightscale;
                            } else {
                                scale = widthscale;
                            }
                        } else {
                            if (p2 > p1) {
                                scale = widthscale;
                            } else {
                                scale = heightscale;
                            }
                        }
                        matrix.postScale(scale, scale); // 长和宽放大缩小的比例
                        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, (int) bit_width, (int) bit_high, matrix, true);
                        imageView.setDrawingCacheEnabled(true);
                        ((ImageViewTouch) imageView).clear();
                        ((ImageViewTouch) imageView).setImageBitmapResetBase(resizeBmp, true);
                    }
                }));
            }

            ((ViewPager) view).addView(imageLayout, 0);
            // These maps feed getCurrentImageView, clearWebView and the previous-page reset in
            // onPageSelected. The returned layout is also the key object that isViewFromObject
            // compares.
            lay_map.put(position, viewLay);
            views.put(position, imageView);
            layviews.put(position, imageLayout);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        /**
         * Returning POSITION_NONE is what lets notifyDataSetChanged, after a rotation or a new
         * load, rebuild each page with fresh scaling.
         */
        @Override
        public int getItemPosition(Object object) {
            // Pages are always recreated on notifyDataSetChanged.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            // Removes the position from all three maps before detaching the view, so lookups by
            // position never return a page that has left the pager.
            views.remove(position);
            layviews.remove(position);
            lay_map.remove(position);
            ((ViewPager) container).removeView((View) object);
            //清除缓存
            ImageLoaderUtils.getInstance().clearCacheMemory();
        }
    }

    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * Receives both the new and the previous position from this ViewPager. The previous page's
         * bitmap is set again with a base reset, so a zoomed image is back to its fitted size if
         * the user returns to it. The overlay is then chosen for the new page's kind. Last, the
         * title, text and label are filled in, for example "4/6 " at position 3 with counttotal 6.
         */
        @Override
        public void onPageSelected(int position, int prevPosition) {
            text_scroll.smoothScrollTo(0, 0);
            ImageViewTouch prev = pageradapter.views.get(prevPosition);
            if (prev != null) {
                Bitmap bitmap = prev.mBitmapDisplayed.getBitmap();
                prev.setImageBitmapResetBase(bitmap, true);
            }


            if (isShow.equals("YES") && position == pagerlist.size() - 2) {
                introduce_ly.setVisibility(View.GONE);
                title.setVisibility(View.VISIBLE);
                title_logo.setVisibility(View.GONE);
            } else if (position == pagerlist.size() - 1) {
                introduce_ly.setVisibility(View.GONE);
                title.setVisibility(View.VISIBLE);
                title_logo.setVisibility(View.VISIBLE);
                ImageViewTouch imageView = getCurrentImageView();
                if (imageView != null) {
                    imageView.mBitmapDisplayed.recycle();
                    imageView.clear();
                    System.gc();
                }
                setResult(10);
                finish();
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            } else if (pagerlist.get(position).getType().equals("web")) {
                introduce_ly.setVisibility(View.GONE);
                title.setVisibility(View.VISIBLE);
                title_logo.setVisibility(View.VISIBLE);
            } else {
                // Picture pages refresh the favourite toggles. In landscape they also collapse the
                // floating share strip, and the overlay follows Isimagetext, so a hidden overlay
                // stays hidden while paging.
                int ori = getApplicationContext().getResources().getConfiguration().orientation;
                getCollect(pagerlist.get(position).getId());
                if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                    share_save_state_bt.setChecked(false);
                    share_save_layout.setVisibility(View.GONE);
                    title_logo.setVisibility(View.GONE);
                } else {
                    share_save_layout.setVisibility(View.VISIBLE);
                    title_logo.setVisibility(View.VISIBLE);
                }
                if (Isimagetext) {
                    introduce_ly.setVisibility(View.VISIBLE);
                    title.setVisibility(View.VISIBLE);
                } else {
                    introduce_ly.setVisibility(View.GONE);
                    title.setVisibility(View.GONE);
                }
            }
            final Pager pager = pagerlist.get(position);
            itemid = position + 1;
            tv_title.setText(pager.getTitle());
            String Pagercontent = pager.getContent();
            tv_page.setText(itemid + "/" + counttotal + " ");
            tv_content.setText(Pagercontent);
            AutoLinKTextViewUtil.getInstance().interceptHyperLink(tv_content);
        }
    }

    /**
     * Handles the floating share toggle and both favourite toggles. The favourite branch compares
     * isChecked with isCollect, so the setChecked calls in getCollect do nothing here: isCollect
     * is already set to the new value before they fire.
     */
    class CheckButtonOnclickListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.share_save_state_bt:
                    if (isChecked) {
                        // Opens or closes the floating share/save strip only while the toggle is
                        // visible, so unchecking it from code while it is hidden needs no
                        // animation.
                        if (share_save_state_bt.getVisibility() == View.VISIBLE) {
                            horizontal_share_save_notois();
                        }
                    } else {
                        if (share_save_state_bt.getVisibility() == View.VISIBLE) {
                            horizontal_share_save_istono();
                        }
                    }
                    break;
                case R.id.collect_bt:
                case R.id.horizontal_collect_bt:
                    // Saving a favourite stores the whole current Pager through the model, while
                    // removing one needs only its id. With no pages loaded, the portrait toggle is
                    // put back to its previous state.
                    if (isChecked) {
                        if (!isCollect) {
                            if (pagerlist.size() > 0) {
                                isCollect = true;
                                pagerModel.insertCollect(pagerlist.get(viewpager.getCurrentItem()));
                                Toast.makeText(PagerActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                            } else {
                                collect_bt.setChecked(false);
                            }
                        }
                    } else {
                        if (isCollect) {
                            if (pagerlist.size() > 0) {
                                isCollect = false;
                                pagerModel.deleteCollect(pagerlist.get(viewpager.getCurrentItem()).getId());
                                Toast.makeText(PagerActivity.this, "取消收藏", Toast.LENGTH_SHORT).show();
                            } else {
                                collect_bt.setChecked(true);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Routes the back, share, save and retry buttons. Back returns result 10, the same code used
     * for the blank last page and onBackPressed.
     */
    class ButtonOnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back_bt:
                    setResult(10);
                    finish();
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    break;

                case R.id.share_bt:
                case R.id.horizontal_share_bt:
                    try {
                        showShare(false, null, viewpager.getCurrentItem());
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.save_bt:
                case R.id.horizontal_save_bt:
                    // Saving needs a non-empty download URL for the current page. The permissions
                    // dispatcher runs loadImg only once WRITE_EXTERNAL_STORAGE is granted.
                    String imageurl = pagerlist.get(viewpager.getCurrentItem()).getImage_downurl();
                    if (imageurl != null && !imageurl.equals("")) {
                        Toast.makeText(PagerActivity.this, R.string.save_image, Toast.LENGTH_LONG).show();
                        PagerActivityPermissionsDispatcher.loadImgWithCheck(PagerActivity.this, imageurl);
                    }
                    break;
                case R.id.btn_again:
                    // Retry repeats the first request with the same album id and listener.
                    pagerModel.getPagerData(id, PagerActivity.this);
                    break;
            }
        }
    }


    /**
     * Fades the overlay out over 500 ms. An AlphaAnimation does not keep its end state, so the
     * views would return at full opacity without the GONE calls in onAnimationEnd.
     */
    public void istono() {
        alphaAnimation1 = new AlphaAnimation(1, 0);
        alphaAnimation1.setDuration(500);
        introduce_ly.startAnimation(alphaAnimation1);
        title.startAnimation(alphaAnimation1);
        share_save_state_lay.startAnimation(alphaAnimation1);
        alphaAnimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                introduce_ly.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
                share_save_state_lay.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Fades the overlay in over 270 ms and makes it visible at once. The floating share toggle
     * comes back only in landscape, because portrait uses the fixed share bar.
     */
    public void notois() {
        alphaAnimation2 = new AlphaAnimation(0, 1);
        alphaAnimation2.setDuration(270);
        introduce_ly.startAnimation(alphaAnimation2);
        title.startAnimation(alphaAnimation2);
        introduce_ly.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        int ori = getApplicationContext().getResources().getConfiguration().orientation;
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            share_save_state_lay.startAnimation(alphaAnimation2);
            share_save_state_lay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shrinks the share/save strip horizontally toward its right edge (pivot at 1.0 of its width
     * and half its height) over 300 ms, then hides it. The flag is cleared first, so a single tap
     * no longer treats the strip as open.
     */
    private void horizontal_share_save_istono() {
        horizontal_share_save_state = false;
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 1, TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        horizontal_share_save_lay.startAnimation(scaleAnimation);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                horizontal_share_save_lay.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * Grows the strip out from its right edge over 300 ms. It is set INVISIBLE before the
     * animation and VISIBLE when the animation ends. Setting the flag lets the next single tap
     * close the strip instead of toggling the overlay.
     */
    private void horizontal_share_save_notois() {
        horizontal_share_save_state = true;
        horizontal_share_save_lay.setVisibility(View.INVISIBLE);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 1, 1, Animation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        horizontal_share_save_lay.startAnimation(scaleAnimation);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                horizontal_share_save_lay.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void loadImg(String url) {
        // Downloads the image through the model. On success the file is handed to
        // CommentUtils.scanPhotos, and each outcome shows a toast.
        pagerModel.downloadImage(url, new PagerModel.OnDownloadFileListener() {
            @Override
            public void onDownloadFileComplete(String filePath) {
                CommentUtils.scanPhotos(filePath);
                Toast.makeText(getApplicationContext(), R.string.save_image_sucess, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDownloadFileError(String error) {
                Toast.makeText(getApplicationContext(), R.string.save_image_fail, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant result to the permissions dispatcher, which then calls loadImg or one
        // of the permission callbacks below.
        PagerActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Handles pinch zoom on the current page's image. The scale and focal point from the last
     * onScale are kept in fields, so onScaleEnd can clamp the final zoom to the image's range
     * around the same point.
     */
    private class MyOnScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        float scale;
        float scale_x;
        float scale_y;

        @Override
        public boolean onScale(ScaleGestureDetector detector, float x, float y) {
            ImageViewTouch imageView = getCurrentImageView();
            if (imageView == null) {
                return true;
            }
            // The target scale is the image's current scale times the factor for this step.
            // Example: a scale of 2 with a factor of 1.1 zooms to 2.2 around (x, y).
            scale = imageView.getScale() * detector.getScaleFactor();
            scale_x = x;
            scale_y = y;
            if (detector.isInProgress()) {
                imageView.zoomToNoCenter(scale, scale_x, scale_y);
            }
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Blocks the gesture detector and pager forwarding for the rest of the pinch.
            mOnScale = true;
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            ImageViewTouch imageView = getCurrentImageView();
            if (imageView == null) {
                return;
            }
            //将zoom放大至极限
            if (scale > imageView.mMaxZoom) {
                //属性动画放大：
                imageView.zoomToNoCenterWithAni(scale / imageView.mMaxZoom, 1, scale_x, scale_y);
                //直接放大：
                scale = imageView.mMaxZoom;
                // Sets the zoom to the maximum directly after starting the animation.
                imageView.zoomToNoCenterValue(scale, scale_x, scale_y);
            } else if (scale < imageView.mMinZoom) {
                imageView.zoomToNoCenterWithAni(scale, imageView.mMinZoom, scale_x, scale_y);
                scale = imageView.mMinZoom;
                imageView.zoomToNoCenterValue(scale, scale_x, scale_y);
            } else {
                imageView.zoomToNoCenter(scale, scale_x, scale_y);
            }
            imageView.center(true, true);
            imageView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mOnScale = false;
                }
            }, 100);
        }
    }

    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            try {
                if (mOnScale) {
                    return true;
                }

                if (mPaused) {
                    return false;
                }
                ImageViewTouch imageView = getCurrentImageView();
                if (imageView == null) {
                    return true;
                }
                // Moves the image by the negated scroll distance, then centres it again, so
                // panning stops at the image edges.
                imageView.panBy(-distanceX, -distanceY);
                imageView.center(true, true);
                imageView.center(true, true);
            } catch (IllegalArgumentException e) {

                e.printStackTrace();
            }
            return true;
        }

        @Override
        public boolean onUp(MotionEvent e) {
            return super.onUp(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            try {
                if (pagerlist.size() > 0 && pagerlist.get(viewpager.getCurrentItem()).getType().equals("pic")) {
                    if (horizontal_share_save_state) {
                        share_save_state_bt.setChecked(false);
                    } else {
                        String copyURL = pagerlist.get(viewpager.getCurrentItem()).getCopyright();
                        if (copyURL != null) {
                            if (!"".equals(copyURL)) {//广告链接
                                Intent aboutAbdatu = new Intent(PagerActivity.this, WebViewActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("adurl", copyURL);
                                bundle.putInt("type", 2);
                                aboutAbdatu.putExtras(bundle);
                                startActivity(aboutAbdatu);
                            } else {
                                if (Isimagetext) {
                                    istono();
                                    Isimagetext = false;
                                } else {
                                    int ori = getApplicationContext().getResources().getConfiguration().orientation;
                                    if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                                        title_logo.setVisibility(View.GONE);
                                    } else {
                                        title_logo.setVisibility(View.VISIBLE);
                                    }
                                    notois();
                                    Isimagetext = true;
                                }
                            }
                        } else {
                            if (Isimagetext) {
                                istono();
                                Isimagetext = false;
                            } else {
                                int ori = getApplicationContext().getResources().getConfiguration().orientation;
                                if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                                    title_logo.setVisibility(View.GONE);
                                } else {
                                    title_logo.setVisibility(View.VISIBLE);
                                }
                                notois();
                                Isimagetext = true;
                            }
                        }
                    }
                }
            } catch (IllegalArgumentException e1) {
                e1.printStackTrace();
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            try {
                if (mPaused) {
                    return false;
                }
                ImageViewTouch imageView = getCurrentImageView();
                if (imageView == null) {
                    return true;
                }
                // A base zoom below 1 means the image was shrunk to fit. In that case a double tap
                // above scale 2 returns to 1, and otherwise zooms to 3 at the tap point. Otherwise
                // the threshold is the midpoint of the range: with mMinZoom 1 and mMaxZoom 3, a
                // scale above 2 goes to the minimum, and anything else goes to the maximum at the
                // tap point.
                if (imageView.mBaseZoom < 1) {
                    if (imageView.getScale() > 2) {
                        imageView.zoomTo(1);
                    } else {
                        imageView.zoomToPoint(3, e.getX(), e.getY());
                    }
                } else {
                    if (imageView.getScale() > (imageView.mMinZoom + imageView.mMaxZoom) / 2f) {
                        imageView.zoomTo(imageView.mMinZoom);
                    } else {
                        imageView.zoomToPoint(imageView.mMaxZoom, e.getX(), e.getY());
                    }
                }

            } catch (IllegalArgumentException e1) {
                e1.printStackTrace();
            }

            return true;
        }
    }

    /**
     * Reads the stored favourite state for a page and shows it on both toggles. isCollect must be
     * set before setChecked, because each setChecked fires CheckButtonOnclickListener, which acts
     * only when the two differ.
     */
    public void getCollect(String pagerID) {
        isCollect = pagerModel.getCollect(pagerID);
        collect_bt.setChecked(isCollect);
        horizontal_collect_bt.setChecked(isCollect);
    }

    /**
     * Called by the permissions dispatcher for the rationale, denial and never-ask-again cases.
     * None of them takes any action, so a refused permission just leaves the image unsaved.
     */
    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showRationaleForExternal(final PermissionRequest request) {
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showDeniedForExternal() {
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showNeverAskForExternal() {
    }

    @Override
    public void onBackPressed() {
        // Returns result 10 and closes with no transition override. super.onBackPressed is not
        // called.
        setResult(10);
        finish();
    }
}
