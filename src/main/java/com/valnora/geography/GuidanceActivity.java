/*
 * Shows the first-run guide as a ViewPager of four full-screen ImageViews. It closes itself with a
 * left-push transition either when the last page is selected or when the third image is tapped.
 * isSkip ensures that finish() and the transition run only once, even if both happen.
 */
package com.valnora.geography;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.valnora.geography.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描    述: 引导页
 */
public class GuidanceActivity extends Activity implements ViewPager.OnPageChangeListener,
        View.OnTouchListener {

    private ViewPager guid_vp;
    private ViewPagerAdapter vpAdapter;
    private List<View> views;
    private int currentIndex;
    private float lastX = 0;

    /**
     * The click listener and onPageSelected share this flag, so the two exit paths cannot both
     * call finish().
     */
    boolean isSkip = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guidance);

        init();

    }

    /**
     * 初始化view
     */
    private void init() {
        guid_vp = (ViewPager) findViewById(R.id.guid_vp);

        views = new ArrayList<View>();
        ImageView m1 = new ImageView(GuidanceActivity.this);
        m1.setBackgroundResource(R.drawable.guidance_1);
        views.add(m1);
        ImageView m2 = new ImageView(GuidanceActivity.this);
        m2.setBackgroundResource(R.drawable.guidance_2);
        views.add(m2);
        ImageView m3 = new ImageView(GuidanceActivity.this);
        m3.setBackgroundResource(R.drawable.guidance_3);
        views.add(m3);

        ImageView m4 = new ImageView(GuidanceActivity.this);
        m3.setBackgroundResource(R.drawable.guidance_3);
        views.add(m4);

        // The adapter gets the views in this order, so page indices 0 to 3 match views 0 to 3.
        vpAdapter = new ViewPagerAdapter(views);

        guid_vp.setAdapter(vpAdapter);

        currentIndex = 0;

        guid_vp.setOnTouchListener(this);
        guid_vp.addOnPageChangeListener(this);
        m3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!isSkip) {
                    isSkip = true;
                    finish();
                    overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);
                }

            }
        });

    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        // With four views, views.size() - 1 is 3, so selecting the fourth page ends the guide at
        // once.
        if (position == views.size() - 1) {
            if (!isSkip) {
                isSkip = true;
                finish();
                overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Records the x of each touch-down; the value is cast to a whole pixel before it
                // is stored in the float lastX.
                lastX = (int) event.getX();
                break;
        }
        // Returns the activity's own onTouchEvent result. When that result is false, the ViewPager
        // still handles the touch and keeps swiping.
        return super.onTouchEvent(event);
    }

}
