/*
 * Lists the user's saved collect entries, read through CollectModel, and opens
 * CollectPagerActivity on a tapped entry. initView() calls copeDatabase, reads the entries with
 * readDatabase, and only then binds the adapter to collectList. When CollectPagerActivity returns
 * result code 10, the list is reread and the adapter is pointed at it. An empty list shows a
 * no-data layout with a frame animation, which onDestroy stops if it is running.
 */
package com.valnora.geography;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnora.geography.adapter.CollectAdapter;
import com.valnora.geography.base.NBaseActivity;
import com.valnora.geography.bean.Collect;
import com.valnora.geography.model.CollectModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

public class CollectListActivity extends NBaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Request code for CollectPagerActivity; onActivityResult reloads only when it sees this code
     * together with result 10.
     */
    private static final int GET_CODE = 1;
    private ImageButton return_bt;
    private TextView title_tv;
    private ListView collect_list;
    private CollectAdapter collectadapter;
    CollectModel collectModel;
    private ArrayList<Collect> collectList = new ArrayList<Collect>();
    private RelativeLayout collect_nodata_lay;
    private RelativeLayout collect_progressbar;
    private ImageView collect_nodata_animation;
    AnimationDrawable animationDrawable;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_collect_list);

    }

    @Override
    protected void initView() {
        return_bt = (ImageButton) this.findViewById(R.id.return_bt);
        title_tv = (TextView) this.findViewById(R.id.title_tv);
        collect_nodata_lay = (RelativeLayout) this
                .findViewById(R.id.collect_nodata_lay);
        collect_progressbar = (RelativeLayout) this
                .findViewById(R.id.collect_progressbar);
        collect_list = (ListView) findViewById(R.id.collect_list);
        title_tv.setText(getString(R.string.my_collect_title));
        return_bt.setOnClickListener(this);
        collect_nodata_animation = (ImageView) this
                .findViewById(R.id.collect_nodata_animation);

        // readDatabase must follow copeDatabase, and getAdapter must follow readDatabase.
        // readDatabase replaces collectList with a new object, so an adapter built earlier would
        // keep the empty initial list.
        collectModel = new CollectModel();
        collectModel.copeDatabase();

        readDatabase();

        getAdapter();
    }

    public synchronized void getAdapter() {
        collectadapter = new CollectAdapter(CollectListActivity.this, collectList);
        collect_list.setAdapter(collectadapter);
        collect_list.setOnItemClickListener(this);

    }

    @Override
    protected void onDestroy() {
        // The animation is only fetched when the list was empty, so it may be null here.
        if (null != animationDrawable && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        // isDestroyed() exists only from API 17 (JELLY_BEAN_MR1), so older devices check just
        // isFinishing(). In both branches Glide requests are paused only on the main thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (Util.isOnMainThread() && !this.isFinishing() && !this.isDestroyed()) {
                Glide.with(this).pauseRequests();
            }
        } else {
            if (Util.isOnMainThread() && !this.isFinishing()) {
                Glide.with(this).pauseRequests();
            }
        }
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_bt:
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(CollectListActivity.this, CollectPagerActivity.class);
        Bundle bundle = new Bundle();
        // The tapped position travels under "id" together with the whole list as parcelables, so
        // the pager can start at that entry; tapping the third row sends id 2.
        bundle.putInt("id", position);
        bundle.putParcelableArrayList("collect_list", collectList);
        intent.putExtras(bundle);
        startActivityForResult(intent, GET_CODE);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public void readDatabase() {
        collectList = collectModel.getCollects();
        // The progress layout is hidden in both branches. Only an empty result also shows the
        // no-data layout and starts its animation 200 ms later through the view's message queue.
        if (collectList.size() > 0) {
            findViewById(R.id.collect_progressbar).setVisibility(View.GONE);
        } else {
            findViewById(R.id.collect_progressbar).setVisibility(View.GONE);
            collect_nodata_lay.setVisibility(View.VISIBLE);
            // The layout must give collect_nodata_animation an AnimationDrawable background, or
            // this cast fails.
            animationDrawable = (AnimationDrawable) collect_nodata_animation
                    .getBackground();
            collect_nodata_animation.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animationDrawable.start();
                }
            }, 200);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == GET_CODE && resultCode == 10) {
            // Clearing first empties the old list object, which the adapter still holds.
            // collectList is then pointed at a fresh result from the model.
            collectList.clear();
            collectList = collectModel
                    .getCollects();
            collectadapter.collectList = collectList;
            collectadapter.notifyDataSetChanged();
            collect_list.invalidate();

            // Only the empty case is handled here; the no-data layout is shown and animated the
            // same way as in readDatabase.
            if (collectList.size() == 0) {
                collect_nodata_lay.setVisibility(View.VISIBLE);
                animationDrawable = (AnimationDrawable) collect_nodata_animation
                        .getBackground();
                collect_nodata_animation.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animationDrawable.start();
                    }
                }, 200);

            }

        }
    }

}
