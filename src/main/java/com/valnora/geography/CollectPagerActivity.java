/*
 * Shows saved items one per page in a swipeable pager, each page a zoomable image loaded with
 * Glide above a title and text panel, and lets the user add or remove the current item from the
 * saved list, share it, or download its image. The list arrives in the launching intent.
 * ImagePagerAdapter builds the pages, MyPageChangeListener refreshes the text, page counter and
 * save toggles through getCollect, and the toggle listener writes changes through PagerModel.
 * Every touch on the pager passes through one listener that feeds custom gesture and pinch
 * detectors, and it forwards the touch to the pager only when the zoomed image has no room left to
 * pan sideways. Orientation changes are posted to a Handler that lays out the panel again and
 * rebuilds every page, while the adapter's position-keyed view maps are shared with onDestroy and
 * clearWebView, which recycle bitmaps.
 */
package com.valnora.geography;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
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
import com.valnora.geography.bean.Collect;
import com.valnora.geography.listener.MyUMShareListener;
import com.valnora.geography.model.PagerModel;
import com.valnora.geography.util.AutoLinKTextViewUtil;
import com.valnora.geography.util.CommentUtils;
import com.valnora.geography.util.ImageLoaderUtils;
import com.valnora.geography.view.CustomImageViewTarget;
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

import permissions.dispatcher.PermissionRequest;


/**
 * 描    述：收藏详情页
 */

public class CollectPagerActivity extends Activity {
    /**
     * Message codes for the handler. Only HORIZONTAL and VERTICAL trigger a relayout, the other
     * codes fall to the default branch, and onPause drops all four from the queue.
     */
    private static final int NO_DATA = 4;
    private static final int LOAD_HTML = 5;
    private static final int HORIZONTAL = 2;
    private static final int VERTICAL = 3;

    /**
     * Bundle key for the page index stored in onSaveInstanceState and read back in onCreate, where
     * it takes precedence over the index from the intent.
     */
    private static final String STATE_POSITION = "STATE_POSITION";

    private Button back_bt;
    private RelativeLayout title, loaddata;
    private TextView tv_content, tv_title, tv_page;
    private ViewPager viewpager;
    ImagePagerAdapter pageradapter;
    private List<Collect> pagerlist = new ArrayList<>();
    /**
     * Index of the page to open first. Both setOnePage and setCurrentItem use it, so it must fall
     * inside the collect list.
     */
    int pagerPosition;
    /**
     * One-based number of the selected page, set in onPageSelected for the counter text.
     */
    int itemid = 1;
    String id;

    /**
     * Inflated page roots keyed by page position. The map is created by the ImagePagerAdapter
     * constructor, so it stays null until the adapter exists.
     */
    public Map<Integer, View> layviews;
    /**
     * Screen size read once in onCreate. In landscape the text panel is width/3 tall, and in
     * portrait it is high * 270 / 1000.
     */
    int width, high;
    /**
     * Denominator of the "n/total" page counter, fixed at the list size seen in onCreate.
     */
    int counttotal;
    private FrameLayout introduce_ly;
    AlphaAnimation alphaAnimation1 = null;
    AlphaAnimation alphaAnimation2 = null;
    /**
     * Whether the title and text panel are currently shown. Single taps flip it, and the
     * orientation layouts reset it.
     */
    boolean Isimagetext = true;
    /**
     * Show-text preference captured once in onCreate and not reassigned anywhere here. Every
     * landscape layout restores it, while portrait layouts always show the panel.
     */
    boolean record;

    private ImageButton share, save;
    private ToggleButton collect_bt;
    private ToggleButton share_save_state_bt, horizontal_collect_bt;
    private ImageView title_logo;
    private RelativeLayout share_save_layout;
    private RelativeLayout share_save_state_lay;
    ButtonOnclickListener buttonListener;

    private ScaleGestureDetector mScaleGestureDetector;
    private GestureDetector mGestureDetector;
    /**
     * True from the start of a pinch until 100 ms after it ends. The touch listener and onScroll
     * check it so that the fingers lifting from a pinch are not taken as a pan or a page swipe.
     */
    private boolean mOnScale = false;
    private boolean mOnPagerScoll = false;

    /**
     * True between onStop and onStart. While it is set, dispatchTouchEvent swallows every touch,
     * and onScroll and onDoubleTap return early.
     */
    private boolean mPaused;
    private ScrollView text_scroll;


    private Button horizontal_share_bt, horizontal_save_bt;
    private LinearLayout horizontal_share_save_lay;
    /**
     * True while the landscape share/save strip is open. A single tap then only closes the strip.
     */
    private boolean horizontal_share_save_state = false;
    PagerModel pagerModel;
    private long timeout = 10 * 1000;
    ProgressBar webload;

    MediaScannerConnection msc;
    private Timer timer;
    /**
     * Whether the current item is in the saved list, as last read or written. The toggle listener
     * compares against it so that setChecked calls made in code do not repeat a database write.
     */
    boolean isCollect = false;

    /**
     * Receives the results of each share panel opened by showShare.
     */
    private MyUMShareListener shareListener = new MyUMShareListener();

    /**
     * Reads the list and start index, binds the views, fills in the first page's text, installs
     * the adapter and touch handling, then sizes and shows the title and text panel for the
     * current orientation. The pager shows nothing unless the intent carries a non-empty
     * "collect_list" whose range contains the "id" index. If no extras arrive, the list stays the
     * empty ArrayList and the text fields stay blank.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_collectpager);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pagerPosition = bundle.getInt("com.nostra13.example.universalimageloader.IMAGE_POSITION", 0);
            // The "id" extra replaces the value read just before it, so the start page comes from
            // this extra. A saved instance state then takes precedence over both.
            pagerPosition = bundle.getInt("id");
            pagerlist = bundle.getParcelableArrayList("collect_list");
        }
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        pagerModel = new PagerModel();
        pagerModel.copeDatabase();
        Isimagetext = CommentUtils.isShowText();
        width = CommentUtils.getScreenWidth();
        high = CommentUtils.getScreenHeight();
        // counttotal must be set before setOnePage runs below, because setOnePage writes it into
        // the counter.
        counttotal = pagerlist.size();
        record = Isimagetext;
        back_bt = (Button) findViewById(R.id.back_bt);
        viewpager = (ViewPager) findViewById(R.id.pager);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_page = (TextView) findViewById(R.id.tv_page);
        introduce_ly = (FrameLayout) findViewById(R.id.introduce_ly);
        title = (RelativeLayout) findViewById(R.id.title);
        title_logo = (ImageView) findViewById(R.id.title_logo);
        loaddata = (RelativeLayout) findViewById(R.id.loaddata);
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

        // setOnePage needs tv_title, tv_page, tv_content and both save toggles already bound, so
        // it runs after every findViewById.
        pagerlist = setOnePage(pagerlist);
        pageradapter = new ImagePagerAdapter(pagerlist);
        viewpager.setAdapter(pageradapter);
        viewpager.setCurrentItem(pagerPosition);
        viewpager.setOffscreenPageLimit(1);
        viewpager.setOnPageChangeListener(new MyPageChangeListener());
        int dimensionPixelOffset = getResources().getDimensionPixelOffset(
                R.dimen.dp_6);
        viewpager.setPageMargin(dimensionPixelOffset);
        setupOnTouchListeners(viewpager);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title bar is 12.4 percent of the screen height. With high = 1920 that is 1920 * 124
        // / 1000 = 238 px.
        int height = high * 124 / 1000;
        layoutParams.height = height;
        title.setLayoutParams(layoutParams);
        // One listener serves both save toggles and the landscape strip toggle, telling them apart
        // by view id.
        CheckButtonOnclickListener buttonCheckListener = new CheckButtonOnclickListener();
        share_save_state_bt.setOnCheckedChangeListener(buttonCheckListener);
        collect_bt.setOnCheckedChangeListener(buttonCheckListener);
        horizontal_collect_bt.setOnCheckedChangeListener(buttonCheckListener);
        // Sets the initial visibility from the preference. The orientation branch below then
        // overrides part of it.
        if (Isimagetext) {
            share_save_state_lay.setVisibility(View.VISIBLE);
            introduce_ly.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
        } else {
            share_save_state_lay.setVisibility(View.GONE);
            introduce_ly.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
        }
        // In landscape, the portrait share/save bar and the logo are hidden. The panel is a third
        // of the screen width, for example 1080 / 3 = 360 px, and it is shown only if the
        // preference says so.
        if (getApplicationContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            share_save_layout.setVisibility(View.GONE);
            LinearLayout.LayoutParams tex_layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tex_layoutParams.height = width / 3;
            introduce_ly.setLayoutParams(tex_layoutParams);
            title_logo.setVisibility(View.GONE);
            if (record) {
                introduce_ly.setVisibility(View.VISIBLE);
                title.setVisibility(View.VISIBLE);
            } else {
                introduce_ly.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
            }
            Isimagetext = record;
        } else {
            // In portrait, the panel is always shown at 27 percent of the screen height, for
            // example 1920 * 270 / 1000 = 518 px, and the landscape strip toggle layout is hidden.
            share_save_state_lay.setVisibility(View.GONE);
            share_save_layout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams tex_layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tex_layoutParams.height = high * 270 / 1000;
            introduce_ly.setLayoutParams(tex_layoutParams);
            introduce_ly.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
            Isimagetext = true;
        }
        // Only the back button gets the click listener here. The share and save buttons receive it
        // in instantiateItem, so they do nothing until a first page has been built.
        buttonListener = new ButtonOnclickListener();
        back_bt.setOnClickListener(buttonListener);
    }

    /**
     * Writes the title, the "position+1/total" counter and the content for pagerPosition, and
     * syncs the save toggles through getCollect. It returns the same list unchanged. With
     * pagerPosition 2 and five items the counter reads "3/5". An empty list skips everything, and
     * a position at or past the list size throws.
     */
    private List<Collect> setOnePage(List<Collect> pagerlist) {
        if (pagerlist.size() > 0) {
            tv_title.setText(pagerlist.get(pagerPosition).getTitle());
            tv_page.setText((pagerPosition + 1) + "/" + counttotal);
            String content = pagerlist.get(pagerPosition).getContent();
            getCollect(pagerlist.get(pagerPosition).getImageid());
            tv_content.setText(content);
            AutoLinKTextViewUtil.getInstance().interceptHyperLink(tv_content);
        }
        return pagerlist;
    }

    /**
     * Runs the orientation relayout that onConfigurationChanged posts. Both branches refresh the
     * save toggles for the current page and end with notifyDataSetChanged. Because getItemPosition
     * returns POSITION_NONE, that call rebuilds each live page, so its bitmap is rescaled for the
     * new screen shape.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case VERTICAL:
                    if (pagerlist.size() > 0) {
                        getCollect(pagerlist.get(viewpager.getCurrentItem()).getImageid());
                    }
                    // Unchecking the strip toggle fires the check listener, which collapses the
                    // landscape strip if the toggle itself is VISIBLE. A toggle that is already
                    // unchecked fires nothing.
                    share_save_state_bt.setChecked(false);
                    share_save_state_lay.setVisibility(View.GONE);
                    share_save_layout.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams tex_layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Uses the same 27 percent portrait panel height as onCreate and forces the
                    // panel visible, so a panel hidden by a tap reappears on rotating to portrait.
                    tex_layoutParams.height = high * 270 / 1000;
                    introduce_ly.setLayoutParams(tex_layoutParams);
                    introduce_ly.setVisibility(View.VISIBLE);
                    title.setVisibility(View.VISIBLE);
                    title_logo.setVisibility(View.VISIBLE);
                    Isimagetext = true;
                    pageradapter.notifyDataSetChanged();
                    break;
                case HORIZONTAL:
                    if (pagerlist.size() > 0) {
                        getCollect(pagerlist.get(viewpager.getCurrentItem()).getImageid());
                    }
                    share_save_layout.setVisibility(View.GONE);
                    title_logo.setVisibility(View.GONE);
                    LinearLayout.LayoutParams tex_har_layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Uses the width captured in onCreate rather than a fresh reading taken after
                    // the rotation.
                    tex_har_layoutParams.height = width / 3;
                    introduce_ly.setLayoutParams(tex_har_layoutParams);
                    title_logo.setVisibility(View.GONE);
                    // The panel, title and strip toggle layout return to the creation-time
                    // preference, whatever the user tapped before.
                    if (record) {
                        share_save_state_lay.setVisibility(View.VISIBLE);
                        introduce_ly.setVisibility(View.VISIBLE);
                        title.setVisibility(View.VISIBLE);
                    } else {
                        introduce_ly.setVisibility(View.GONE);
                        title.setVisibility(View.GONE);
                    }
                    Isimagetext = record;
                    pageradapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Stores only the current page index, which onCreate restores ahead of the intent value.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_POSITION, viewpager.getCurrentItem());
    }

    /**
     * Reads the orientation now in effect and posts the matching message. The relayout then runs
     * from the handler after this callback returns, not inline.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (getApplicationContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            handler.obtainMessage(HORIZONTAL).sendToTarget();
        } else {
            handler.obtainMessage(VERTICAL).sendToTarget();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Builds a web share card for the item at position and opens the share panel. The title falls
     * back to the pager_title string when it is null or empty, and gets a trailing space. In both
     * the title and the description, every "%" is replaced with a full-width "％". The link and the
     * thumbnail come from the item's image id and thumb URL.
     */
    private void showShare(boolean disableSilent, String platformToShare,
                           final int position) throws UnsupportedEncodingException {
        String title = "";
        title = pagerlist.get(position).getTitle();
        if (title == null || title.equals("")) {
            title = getString(R.string.pager_title);
        }
        title = title + " ";
        title = title.replaceAll("%", "％");
        String description = "";
        description = description
                + pagerlist.get(position).getContent().replaceAll("%", "％");
        // A description longer than 100 characters is cut to its first 100 and gets "......"
        // appended. A 250-character text therefore becomes 106 characters before the app line and
        // the download link are added.
        if (description.length() > 100) {
            description = description.substring(0, 100);
            if (description != null) {
                description = description + "......";
            }
        }
        String imagethumb = pagerlist.get(position).getThumb();
        UMWeb web = new UMWeb("http://share.example/index.php/Share/index/id/"
                + pagerlist.get(position).getImageid());
        web.setTitle(title);//标题
        UMImage thumb = new UMImage(this, imagethumb);
        web.setThumb(thumb);  //缩略图
        web.setDescription(description + getString(R.string.mylove_app)
                + "http://share.example/Down/index.php");//描述

        // The share targets offered depend on CommentUtils.IsMainlandChina(): four targets when it
        // returns true, two otherwise. Both panels report back to shareListener.
        if (CommentUtils.IsMainlandChina()) {
            new ShareAction(this).withMedia(web)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.EMAIL)
                    .setCallback(shareListener)
                    .open();
        } else {
            new ShareAction(this).withMedia(web)
                    .setDisplayList(SHARE_MEDIA.FACEBOOK, SHARE_MEDIA.EMAIL)
                    .setCallback(shareListener)
                    .open();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics session calls come in a pair, onResume here and onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

        // Removing queued messages stops a relayout posted just before pausing from running
        // afterwards. The null check is needed because onDestroy clears the handler.
        if (handler != null) {
            handler.removeMessages(HORIZONTAL);
            handler.removeMessages(VERTICAL);
            handler.removeMessages(NO_DATA);
            handler.removeMessages(LOAD_HTML);
        }
    }

    /**
     * Reacts to the three toggle buttons, whether the user flips them or getCollect and the
     * handler set them in code.
     */
    class CheckButtonOnclickListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.collect_bt:

                // Both save toggles share this case. The isCollect guard means only a real change
                // of state inserts or deletes the current item, so getCollect setting the toggles
                // to the stored state writes nothing.
                case R.id.horizontal_collect_bt:
                    if (isChecked) {
                        if (!isCollect) {
                            isCollect = true;
                            pagerModel.insertCollect(pagerlist.get(viewpager.getCurrentItem()));
                            Toast.makeText(CollectPagerActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (isCollect) {
                            isCollect = false;
                            pagerModel.deleteCollect(pagerlist.get(viewpager.getCurrentItem()).getImageid());
                            Toast.makeText(CollectPagerActivity.this, "取消收藏", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                // The landscape strip toggle opens or closes the share/save strip, but only while
                // the toggle itself is visible.
                case R.id.share_save_state_bt:
                    if (isChecked) {
                        if (share_save_state_bt.getVisibility() == View.VISIBLE) {
                            horizontal_share_save_notois();
                        }
                    } else {
                        if (share_save_state_bt.getVisibility() == View.VISIBLE) {
                            horizontal_share_save_istono();
                        }
                    }
                default:
                    break;
            }
        }
    }

    /**
     * Handles back, share and save clicks from both the portrait bar and the landscape strip, and
     * always acts on the pager's current item.
     */
    class ButtonOnclickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.back_bt:
                    // Result code 10 matches the one onBackPressed sets, so the caller sees the
                    // same result whichever way the user leaves.
                    setResult(10);
                    // 结束back页
                    finish();
                    overridePendingTransition(R.anim.push_right_in,
                            R.anim.push_right_out);
                    break;

                case R.id.share_bt:
                case R.id.horizontal_share_bt:
                    try {
                        showShare(false, null, viewpager.getCurrentItem());
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    break;
                // Save downloads the item's full url, not the thumb shown on the page, and a null
                // or empty url does nothing. The download goes through
                // CollectPagerActivityPermissionsDispatcher, which calls loadImg once the
                // permission check passes.
                case R.id.save_bt:
                case R.id.horizontal_save_bt:
                    String url = pagerlist.get(viewpager.getCurrentItem())
                            .getUrl();
                    if (url != null && !url.equals("")) {
                        Toast.makeText(CollectPagerActivity.this,
                                R.string.save_image, Toast.LENGTH_LONG).show();

                        CollectPagerActivityPermissionsDispatcher.loadImgWithCheck(CollectPagerActivity.this, url);
                    }
                    break;
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        mPaused = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        mPaused = true;
    }

    /**
     * Sends every touch on the pager to the gesture detector, the pinch detector and, when the
     * image cannot pan further sideways, the pager itself. The listener always returns true, so
     * the pager's own touch handling only sees the events passed to it explicitly at the end.
     */
    private void setupOnTouchListeners(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            // 添加有关屏幕缩放
            mScaleGestureDetector = new ScaleGestureDetector(this,
                    new MyOnScaleGestureListener());
        }

        // 拖动参数
        mGestureDetector = new GestureDetector(this, new MyGestureListener());

        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    // The pan, tap and double-tap detector is skipped during a pinch, so
                    // two-finger moves are not also read as scrolls.
                    if (!CollectPagerActivity.this.mOnScale
                            && !CollectPagerActivity.this.mOnPagerScoll) {
                        CollectPagerActivity.this.mGestureDetector
                                .onTouchEvent(event);
                    }

                    // The pinch detector is created only on API level 5 and up, and the same
                    // version check guards its use here, so its null value on older levels is
                    // never touched.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR
                            && !CollectPagerActivity.this.mOnPagerScoll) {
                        // 双指缩放
                        CollectPagerActivity.this.mScaleGestureDetector
                                .onTouchEvent(event);
                    }

                    // If no page has been built yet, or its bitmap has not loaded, the event is
                    // consumed without reaching the pager.
                    ImageViewTouch imageView = CollectPagerActivity.this
                            .getCurrentImageView();
                    if (imageView == null) {
                        return true;
                    }
                    // During a pinch, events never reach the pager, so a pinch cannot flip pages.
                    if (CollectPagerActivity.this.mOnScale) {
                        return true;
                    }
                    Matrix m = imageView.getImageViewMatrix();
                    Bitmap bitmap = imageView.mBitmapDisplayed.getBitmap();
                    if (bitmap == null) {
                        return true;
                    }
                    RectF drawableRect = new RectF(0, 0, bitmap.getWidth(),
                            bitmap.getHeight());
                    // Mapping the bitmap bounds through the image matrix gives where the picture
                    // sits on screen, in view pixels.
                    m.mapRect(drawableRect);
                    /*
                     * 图片的右边在屏幕内，说明是最右边 直接调用viewpage的，
                     */
                    double diffneg = 0.1;

                    double viewRight = imageView.getWidth();

                    // If the picture overhangs both the left and right edges by more than 0.1 px,
                    // it can still pan either way, so the event stays with the image; otherwise
                    // the pager gets it. In a 1080 px wide view, bounds of -200 to 1500 keep the
                    // event, while 0 to 1080 or -300 to 1080 pass it on so the pager can swipe.
                    if (drawableRect.right > viewRight + diffneg
                            && drawableRect.left < -diffneg) {
                        return true;
                    } else {
                        try {
                            CollectPagerActivity.this.viewpager.onTouchEvent(event);
                        } catch (ArrayIndexOutOfBoundsException ioi) {
                            // 这种情况可以忽略
                        }
                    }
                } catch (IllegalArgumentException iae) {
                    iae.printStackTrace();
                }
                return true;
            }
        });
    }

    /**
     * While the activity is stopped, every touch is consumed before it reaches any view.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mPaused) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Releases the page bitmaps and view maps, pauses Glide, clears the image memory cache and
     * releases the share API. Order matters here: clearWebView reads the adapter maps directly, so
     * it must run before they are set to null. Once they are null, getCurrentImageView returns
     * null, so any late gesture exits early.
     */
    @Override
    protected void onDestroy() {
        back_bt.getBackground().setCallback(null);
        share.getBackground().setCallback(null);
        save.getBackground().setCallback(null);//清除背景，释放内存
        // Clears the current page and the two before it. A position below zero, or one without a
        // page, finds nothing in the maps and is skipped.
        clearWebView(viewpager.getCurrentItem());
        clearWebView(viewpager.getCurrentItem() - 1);
        clearWebView(viewpager.getCurrentItem() - 2);

        layviews.clear();
        pageradapter.views = null;
        pageradapter.lay_map = null;
        layviews = null;

        // The adapter holds this same list instance, so clearing it also empties the adapter's
        // data.
        pagerlist.clear();

        // onPause checks for this null before removing messages.
        handler = null;

        // isDestroyed exists only from API 17, so older levels check isFinishing alone. In both
        // cases pauseRequests runs only on the main thread and only for an activity that is not
        // already finishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (Util.isOnMainThread() && !isFinishing() && !isDestroyed()) {
                Glide.with(this).pauseRequests();
            }
        } else {
            if (Util.isOnMainThread() && !isFinishing()) {
                Glide.with(this).pauseRequests();
            }
        }
        ImageLoaderUtils.getInstance().clearCacheMemory();//清除内存
        System.gc();

        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share API, which needs them to complete share flows
        // started by showShare.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Finishes with result code 10, the same as the back button, but without the slide transition
     * that the back button uses.
     */
    @Override
    public void onBackPressed() {
        setResult(10);
        finish();
    }

    /**
     * Builds one page per saved item: an image view that loads the item's thumb through Glide and
     * is scaled to the screen when it arrives. It records each page's container, image view and
     * root in maps keyed by position. getCurrentImageView, destroyItem, clearWebView and onDestroy
     * all read these maps.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        private List<Collect> pagerlist;
        private LayoutInflater inflater;
        public Map<Integer, RelativeLayout> lay_map;
        public Map<Integer, ImageViewTouch> views;

        ImagePagerAdapter(List<Collect> pagerlist) {
            this.pagerlist = pagerlist;
            inflater = getLayoutInflater();
            lay_map = new HashMap<>();
            views = new HashMap<>();
            layviews = new HashMap<>();
        }

        @Override
        public int getCount() {
            return pagerlist == null ? 0 : pagerlist.size();
        }

        /**
         * Inflates a page, starts the thumb load with progress reporting, adds the page to the
         * pager and registers it in the three maps. It also attaches the share and save click
         * listeners each time a page is built, and that is how those buttons get their listeners.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            final Collect lwe = pagerlist.get(position);
            share.setOnClickListener(buttonListener);
            save.setOnClickListener(buttonListener);
            horizontal_share_bt.setOnClickListener(buttonListener);
            horizontal_save_bt.setOnClickListener(buttonListener);
            View imageLayout = inflater.inflate(R.layout.item_pager_image,
                    (ViewGroup) container, false);

            final RelativeLayout lay = (RelativeLayout) imageLayout
                    .findViewById(R.id.viewpager_item_lay);
            final ImageViewTouch imageView = (ImageViewTouch) imageLayout.findViewById(R.id.image);
            final ImageViewTouch defaultimage = (ImageViewTouch) imageLayout.findViewById(R.id.default_image);
            final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);

            if (imageView != null) {
                imageView.mBitmapDisplayed.recycle();
                imageView.clear();
                System.gc();
            }
            imageView.setVisibility(View.VISIBLE);
            // The progress listener is keyed by the same thumb URL that Glide loads below, so the
            // spinner follows that download's percentage.
            ProgressManager.getInstance().addResponseListener(lwe.getThumb(), new ProgressListener() {
                @Override
                public void onProgress(ProgressInfo progressInfo) {
                    //这里便能获取到详细的进度了
                    int percentage = progressInfo.getPercent();
                    spinner.setProgress(percentage);
                }

                @Override
                public void onError(long id, Exception e) {
                }
            });

            Glide.with(CollectPagerActivity.this).asBitmap().load(lwe.getThumb()).
                    into(new CustomImageViewTarget(imageView, new CustomImageViewTarget.OnImageLoadListener() {
                        @Override
                        public void onImageLoadStart(ImageView view) {
                            // While the image loads, the spinner and the placeholder image are
                            // shown.
                            spinner.setVisibility(View.VISIBLE);
                            defaultimage.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onImageLoadFailed(ImageView view) {

                            // On failure, the image view is hidden, given the fallback drawable,
                            // and a no-network toast appears. The placeholder set visible at load
                            // start stays visible.
                            String reason = getString(R.string.no_net);
                            view.setVisibility(View.GONE);
                            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                                    R.drawable.imageloader_fail);
                            view.setDrawingCacheEnabled(true);
                            ((ImageViewTouch) view).setImageBitmapResetBase(bitmap, true);
                            Toast.makeText(getApplicationContext(), reason, Toast.LENGTH_SHORT).show();
                            spinner.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onImageLoadComplete(ImageView view, Bitmap bitmap) {

                            // The full-screen loading overlay hides 200 ms after the first
                            // successful load. Later loads find it already gone.
                            if (loaddata != null && loaddata.getVisibility() == View.VISIBLE) {
                                loaddata.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddata.setVisibility(View.GONE);
                                    }
                                }, 200);
                            }

                            view.setVisibility(View.VISIBLE);
                            spinner.setVisibility(View.GONE);
                            defaultimage.setVisibility(View.GONE);
                            /*******************图片自适应大小**********************************/
                            float screenwidth = CommentUtils.getScreenWidth();
                            float screenhigh = CommentUtils.getScreenHeight();
                            float x = bitmap.getWidth();
                            float y = bitmap.getHeight();
                            float screenrate = screenwidth / screenhigh;
                            float imgrate = x / y;
                            float scaleWidth;
                            float scaleHeight;
                            float scale;
                            // 按宽、按高的缩放比例
                            scaleWidth = screenwidth / x;
                            scaleHeight = screenhigh / y;
                            if (getApplicationContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                if (imgrate > screenrate) {
                                    scale = scaleHeight;
                                } else {
                                    scale = scaleWidth;
                                }
                            } else {
                                if (imgrate > screenrate) {
                                    scale = scaleWidth;
                                } else {
                                    scale = scaleHeight;
                                }
                            }

                            // 创建操作图片用的matrix对象
                            Matrix mx = new Matrix();
                            // 缩放图片照片的动作
                            mx.postScale(scale, scale);
                            // 创建经过缩放操作后的图片
                            Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0,
                                    0, (int) x, (int) y, mx, true);
                            // The scaled copy replaces the view's content through clear followed
                            // by setImageBitmapResetBase.
                            view.setDrawingCacheEnabled(true);
                            ((ImageViewTouch) view).clear();
                            ((ImageViewTouch) view).setImageBitmapResetBase(
                                    resizeBmp, true);
                        }
                    }));

            ((ViewPager) container).addView(imageLayout, 0);
            // The keys are page positions. getCurrentImageView looks up the current item in these
            // maps, so gestures act on whichever page sits at that position.
            lay_map.put(position, lay);
            views.put(position, imageView);

            layviews.put(position, imageLayout);
            return imageLayout;
        }

        /**
         * Pager state is not saved. The current index survives recreation through STATE_POSITION
         * instead.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        /**
         * instantiateItem returns the page root itself, so the key object and the view are the
         * same object.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        /**
         * Recycles the page's bitmap, removes the page from all three maps and removes its root
         * from the pager, then clears the image memory cache on every page removal.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            final RelativeLayout lay = lay_map.get(position);
            // Reads the map through pageradapter, which is this adapter, so it is the same map as
            // views.
            final ImageViewTouch view = pageradapter.views.get(position);
            if (lay != null) {
                lay.removeView(view);
                if (view != null) {
                    view.mBitmapDisplayed.recycle();
                    view.clear();
                }
            }
            views.remove(position);
            layviews.remove(position);
            lay_map.remove(position);
            ((ViewPager) container).removeView((View) object);
            // 清除内存
            ImageLoaderUtils.getInstance().clearCacheMemory();
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public void startUpdate(View container) {
        }

        /**
         * Together with notifyDataSetChanged in the handler, this makes each rotation rebuild
         * every live page and rescale its bitmap for the new screen.
         */
        @Override
        public int getItemPosition(Object object) {
            // 每次刷新都重新创建页面
            return POSITION_NONE;
        }
    }

    /**
     * When a page is selected, brings the text, the counter, the save toggles and the bar
     * visibility in line with it.
     */
    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * position indexes the collect list, and imagePosition indexes the image view map. The
         * image at imagePosition gets its own bitmap reapplied through setImageBitmapResetBase,
         * the same call used after a load completes.
         */
        @Override
        public void onPageSelected(int position, int imagePosition) {
            // The text scroll returns to the top, so the new item's text starts at its beginning.
            text_scroll.smoothScrollTo(0, 0);
            ImageViewTouch imagev = pageradapter.views.get(imagePosition);

            if (imagev != null) {
                imagev.setImageBitmapResetBase(imagev.mBitmapDisplayed.getBitmap(), true);
            }
            int oritation = getApplicationContext().getResources().getConfiguration().orientation;
            getCollect(pagerlist.get(position).getImageid());
            // In landscape the strip toggle is unchecked, which closes an open strip through the
            // check listener.
            if (oritation == Configuration.ORIENTATION_LANDSCAPE) {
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

            Collect lwe = pagerlist.get(position);

            // The counter is one-based for display: position 0 of 5 shows "1/5".
            itemid = position + 1;
            tv_title.setText(lwe.getTitle());
            String content = lwe.getContent();
            tv_page.setText(itemid + "/" + counttotal);
            tv_content.setText(content);
            AutoLinKTextViewUtil.getInstance().interceptHyperLink(tv_content);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Returns the image view of the pager's current item. It returns null when the adapter or its
     * map is gone after onDestroy, or when that page has not been built, and every gesture handler
     * checks for that null.
     */
    private ImageViewTouch getCurrentImageView() {
        ImageViewTouch imgview = null;
        if (pageradapter != null && pageradapter.views != null) {
            imgview = pageradapter.views.get(viewpager.getCurrentItem());
        }
        return imgview;
    }

    /**
     * Zooms the current image around the pinch focus while the fingers move, then snaps the zoom
     * back inside its limits when they lift. currentScale and the middle point hold the last
     * values from onScale for use in onScaleEnd.
     */
    private class MyOnScaleGestureListener
            extends
            ScaleGestureDetector.SimpleOnScaleGestureListener {
        float currentScale;
        float currentMiddleX;
        float currentMiddleY;

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            final ImageViewTouch imagev = CollectPagerActivity.this.getCurrentImageView();
            if (imagev == null) {
                return;
            }
            // Past the maximum, the overshoot ratio and 1 are passed to the animated zoom, then
            // the maximum itself is applied. With mMaxZoom 4 and a pinch ending at 5, that ratio
            // is 1.25. Below the minimum, the raw scale and the minimum are passed instead.
            if (currentScale > imagev.mMaxZoom) {
                // 超过最大缩放，回弹到最大值
                imagev.zoomToNoCenterWithAni(currentScale / imagev.mMaxZoom, 1f,
                        currentMiddleX, currentMiddleY);
                currentScale = imagev.mMaxZoom;
                imagev.zoomToNoCenterValue(currentScale, currentMiddleX, currentMiddleY);
            } else if (currentScale < imagev.mMinZoom) {
                // 小于最小缩放，回弹到最小值
                imagev.zoomToNoCenterWithAni(currentScale, imagev.mMinZoom,
                        currentMiddleX, currentMiddleY);
                currentScale = imagev.mMinZoom;
                imagev.zoomToNoCenterValue(currentScale, currentMiddleX, currentMiddleY);
            } else {
                imagev.zoomToNoCenter(currentScale, currentMiddleX, currentMiddleY);
            }
            imagev.center(true, true);
            // mOnScale stays true for 100 ms after the pinch ends, so pointer events from the
            // lifting fingers are still ignored by the pan detector and the pager.
            imagev.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mOnScale = false;
                }
            }, 100);
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Setting mOnScale here is what stops the touch listener from forwarding the pinch to
            // the pager.
            mOnScale = true;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector, float mx, float my) {
            ImageViewTouch imagev = CollectPagerActivity.this.getCurrentImageView();
            if (imagev == null) {
                return true;
            }
            // The new scale compounds the current one: at 2.0 with a step factor of 1.1 it becomes
            // 2.2. The value is recorded for onScaleEnd even when it is not applied because the
            // detector is not in progress.
            float ns = imagev.getScale() * detector.getScaleFactor();
            currentScale = ns;
            currentMiddleX = mx;
            currentMiddleY = my;
            if (detector.isInProgress()) {
                imagev.zoomToNoCenter(ns, mx, my);
            }
            return true;
        }
    }

    /**
     * Handles pan, single tap and double tap on the current image. The touch listener feeds it
     * only while no pinch is in progress.
     */
    private class MyGestureListener
            extends
            GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            try {
                // A pinch owns the gesture, so scrolling returns without panning. While the
                // activity is stopped, the event is reported as unhandled.
                if (CollectPagerActivity.this.mOnScale) {
                    return true;
                }
                if (mPaused) {
                    return false;
                }
                ImageViewTouch imagev = CollectPagerActivity.this.getCurrentImageView();
                if (imagev == null) {
                    return true;
                }
                imagev.panBy(-distanceX, -distanceY);
                imagev.center(true, true);
                imagev.center(true, true);
            } catch (IllegalArgumentException iae) {
                iae.printStackTrace();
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
                if (horizontal_share_save_state) {
                    share_save_state_bt.setChecked(false);
                    return true;
                }
                String adurl = pagerlist.get(viewpager.getCurrentItem()).getCopyright();
                if (adurl != null) {
                    if (!"".equals(adurl)) {
                        Intent intent = new Intent(CollectPagerActivity.this, WebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("adurl", adurl);
                        bundle.putInt("type", 2);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        if (Isimagetext) {
                            istono();
                            Isimagetext = false;
                        } else {
                            // When the panel is shown again, the logo appears only in portrait.
                            if (getApplicationContext()
                                    .getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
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
                        if (getApplicationContext()
                                .getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            title_logo.setVisibility(View.GONE);
                        } else {
                            title_logo.setVisibility(View.VISIBLE);
                        }
                        notois();
                        Isimagetext = true;
                    }
                }
            } catch (IllegalArgumentException iae) {
                iae.printStackTrace();
            }
            return true;
        }

        /**
         * Switches between a zoomed-in scale and a resting scale. If the base zoom is below 1, a
         * scale above 2 goes back to 1, and any other scale zooms to 3 at the tap. Otherwise the
         * midpoint of the limits decides: with limits 1 and 4 the midpoint is 2.5, so a scale of 3
         * returns to 1 and a scale of 1 zooms to 4 at the tap.
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            try {
                if (mPaused) {
                    return false;
                }
                ImageViewTouch imagev = CollectPagerActivity.this
                        .getCurrentImageView();
                if (imagev == null) {
                    return true;
                }
                if (imagev.mBaseZoom < 1f) {
                    if (imagev.getScale() > 2f) {
                        imagev.zoomTo(1f);
                    } else {
                        imagev.zoomToPoint(3f, e.getX(), e.getY());
                    }
                } else {
                    if (imagev.getScale() > (imagev.mMinZoom + imagev.mMaxZoom)
                            / 2f) {
                        imagev.zoomTo(imagev.mMinZoom);
                    } else {
                        imagev.zoomToPoint(imagev.mMaxZoom, e.getX(), e.getY());
                    }
                }
            } catch (IllegalArgumentException iae) {
                iae.printStackTrace();
            }
            return true;
        }

    }

    /**
     * Fades the panel, the title and the strip toggle layout out over 500 ms, using one shared
     * animation. They are set GONE only when the animation ends, so they keep their layout while
     * fading.
     */
    public void istono() {
        alphaAnimation1 = new AlphaAnimation(1, 0);
        alphaAnimation1.setDuration(500);// 设置动画显示时间
        introduce_ly.startAnimation(alphaAnimation1);
        title.startAnimation(alphaAnimation1);
        share_save_state_lay.startAnimation(alphaAnimation1);
        alphaAnimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                introduce_ly.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
                share_save_state_lay.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Makes the panel and the title visible at once, then fades them in over 270 ms. The strip
     * toggle layout is shown and faded in only in landscape.
     */
    public void notois() {
        alphaAnimation2 = new AlphaAnimation(0, 1);
        alphaAnimation2.setDuration(270);// 设置动画显示时间
        introduce_ly.startAnimation(alphaAnimation2);
        title.startAnimation(alphaAnimation2);
        introduce_ly.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        if (getApplicationContext().getResources()
                .getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            share_save_state_lay.startAnimation(alphaAnimation2);
            share_save_state_lay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Collapses the landscape share/save strip horizontally toward its right edge over 300 ms
     * (pivot at full width, half height) and sets it GONE at the end. The state flag clears at
     * once, so taps are no longer intercepted while the animation runs.
     */
    private void horizontal_share_save_istono() {
        horizontal_share_save_state = false;
        ScaleAnimation animation = new ScaleAnimation(1f, 0f, 1f, 1f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF,
                0.5f);
        animation.setDuration(300);
        horizontal_share_save_lay.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                horizontal_share_save_lay.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Opens the strip by growing it from its right edge over 300 ms. Setting it INVISIBLE first
     * gives it a laid-out size for the animation to draw, while the flag already routes the next
     * tap to closing it. The strip becomes VISIBLE when the animation ends.
     */
    private void horizontal_share_save_notois() {
        horizontal_share_save_state = true;
        horizontal_share_save_lay.setVisibility(View.INVISIBLE);
        ScaleAnimation animation = new ScaleAnimation(0f, 1f, 1f, 1f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF,
                0.5f);
        animation.setDuration(300);
        horizontal_share_save_lay.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                horizontal_share_save_lay.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Recycles the bitmap of the page at position and removes that page from the adapter's maps
     * and the activity's map. Both adapter maps must still be non-null. A position with no page,
     * such as a negative one, finds nulls, and the removals do nothing.
     */
    private void clearWebView(int position) {
        final RelativeLayout lay = pageradapter.lay_map.get(position);
        final ImageViewTouch imageView = pageradapter.views.get(position);
        if (lay != null) {
            lay.removeView(imageView);
            if (imageView != null) {
                imageView.mBitmapDisplayed.recycle();
                imageView.clear();
            }
        }
        pageradapter.views.remove(position);
        pageradapter.lay_map.remove(position);
        layviews.remove(position);
    }


    /******************* 保存图片 *********************/

    void loadImg(String url) {

        // Downloads the item's full image through PagerModel. On success it passes the file path
        // to CommentUtils.scanPhotos and shows a toast; on failure it only shows a toast. The save
        // buttons reach this method through the permissions dispatcher.
        pagerModel.downloadImage(url, new PagerModel.OnDownloadFileListener() {

            @Override
            public void onDownloadFileError(String message) {
                Toast.makeText(getApplicationContext(), R.string.save_image_fail,
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDownloadFileComplete(String filePath) {

                CommentUtils.scanPhotos(filePath);
                Toast.makeText(getApplicationContext(), R.string.save_image_sucess,
                        Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the permission result lets the dispatcher run loadImg after the user grants
        // the request.
        CollectPagerActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    void showRationaleForExternal(final PermissionRequest request) {
    }

    void showDeniedForExternal() {
    }

    void showNeverAskForExternal() {
    }

    /**
     * Reads from PagerModel whether the item with this image id is saved, and shows the result on
     * both save toggles. isCollect is set before the toggles, so the check listener they fire sees
     * matching state and writes nothing.
     */
    public void getCollect(String id) {
        isCollect = pagerModel.getCollect(id);
        collect_bt.setChecked(isCollect);
        horizontal_collect_bt.setChecked(isCollect);
    }

}
