/*
 * Runs the album list screen. onCreate first fills entries from MainModel's database, then
 * loadData asks the server for page 1. MainModel answers through onGetNetDataSuccess or
 * onGetNetDataFailure, and the page and loadingPage fields decide whether an answer replaces
 * entries or extends them. EntryAdapter draws entries, item clicks open PagerActivity, and loadAd
 * chains two MainModel calls to fill the banner. MyHandler, stored in UILApplication, lets
 * SetActivity trigger a page-1 reload from outside.
 */
package com.valnora.geography;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.valnora.geography.bean.Advert;
import com.valnora.geography.bean.Entry;
import com.valnora.geography.databinding.ActivityMainBinding;
import com.valnora.geography.databinding.MainListviewItemsBinding;
import com.valnora.geography.model.MainModel;
import com.valnora.geography.util.NetworkDetector;
import com.valnora.geography.view.SingleLayoutListView;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;

/**
 * 图集列表: page 1 is cached in the database and shown at once, then pages come from the server;
 * pull down reloads page 1, reaching the end loads the next page. An advert banner sits at the
 * bottom.
 */
public class MainActivity extends Activity implements MainModel.OnGetNetDataListener,
        AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Language messages from SetActivity: 1 traditional, 2 simplified.
     */
    private static final int LAUGUAGE_TRADITIONAL = 0x0001;
    private static final int LAUGUAGE_SIMPLIFIED = LAUGUAGE_TRADITIONAL + 1;
    private static final String MIPUSH_APP_ID = "YOUR_MIPUSH_APP_ID";
    private static final String MIPUSH_APP_KEY = "YOUR_MIPUSH_APP_KEY";

    private ActivityMainBinding binding;
    private MainModel mainModel;
    /**
     * Backs EntryAdapter: page 1 replaces its content and later pages are appended, so it holds
     * pages 1 to page in order.
     */
    private final List<Entry> entries = new ArrayList<Entry>();
    private EntryAdapter adapter;
    /**
     * Last page shown, and the page being fetched.
     */
    private int page = 1;
    /**
     * Written by loadData before each request and read by onGetNetDataSuccess, since the answer
     * itself carries no page number.
     */
    private int loadingPage = 1;
    /**
     * Null until an advert arrives; onClick checks it before opening the advert link.
     */
    private Advert advert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((UILApplication) getApplication()).setHandler(new MyHandler(this));

        mainModel = new MainModel();
        // Sets the database path; every MainModel query needs it.
        mainModel.copeDatabase();
        mainModel.isExitAd();

        adapter = new EntryAdapter();
        binding.mainList.setAdapter(adapter);
        binding.mainList.setOnItemClickListener(this);
        // Pull-down refresh and automatic load-more are both on; the listeners below turn them
        // into loadData(1) and loadData(page + 1).
        binding.mainList.setCanRefresh(true);
        binding.mainList.setCanLoadMore(true);
        binding.mainList.setAutoLoadMore(true);
        binding.mainList.setOnRefreshListener(new SingleLayoutListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(1);
            }
        });
        binding.mainList.setOnLoadListener(new SingleLayoutListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page only moves when rows arrive, so after page 3 a failed load of page 4 leaves
                // page at 3 and the next load-more asks for 4 again.
                loadData(page + 1);
            }
        });
        binding.mainSetBt.setOnClickListener(this);
        binding.mainAgain.setOnClickListener(this);
        binding.mainAdClose.setOnClickListener(this);
        binding.mainAdImg.setOnClickListener(this);

        // 先显示缓存的第一页
        entries.addAll(mainModel.getNews());
        adapter.notifyDataSetChanged();
        // With an empty cache the spinner stays until the first network answer or failure hides
        // it.
        if (!entries.isEmpty()) {
            binding.mainProgressbar.setVisibility(View.GONE);
        }
        // Page 1 is fetched even when cached rows are shown; its answer clears them and takes
        // their place.
        loadData(1);
        loadAd();
        // MainActivityPermissionsDispatcher requests the storage permissions declared on
        // initMiPushSDK and calls it only once they are granted.
        MainActivityPermissionsDispatcher.initMiPushSDKWithCheck(this);
    }

    private void loadData(int p) {
        // Stored first, so the callback that answers this request knows which page it belongs to.
        loadingPage = p;
        // Without a network the failure handler runs at once, so a refresh or load-more that the
        // list started is still closed.
        if (!NetworkDetector.detect()) {
            onGetNetDataFailure(getString(R.string.no_net));
            return;
        }
        mainModel.getNetData(p, this);
    }

    @Override
    public void onGetNetDataSuccess(List<Entry> list) {
        // An answer that arrives after the user has left the screen is dropped without touching
        // views.
        if (isFinishing()) return;
        // Page 1 replaces the list and turns load-more back on, because an earlier empty page may
        // have turned it off.
        if (loadingPage == 1) {
            entries.clear();
            binding.mainList.setCanLoadMore(true);
        } else if (list == null || list.isEmpty()) {
            // Past the last page: stop asking for more.
            binding.mainList.setCanLoadMore(false);
        }
        // An empty page 1 leaves the list cleared and page unchanged; a non-empty page, such as 4
        // after 3, is appended and sets page to 4.
        if (list != null && !list.isEmpty()) {
            entries.addAll(list);
            page = loadingPage;
        }
        adapter.notifyDataSetChanged();
        binding.mainProgressbar.setVisibility(View.GONE);
        binding.mainNoload.setVisibility(View.GONE);
        // Both completion calls run because the callback cannot tell whether a refresh or a
        // load-more started the request.
        binding.mainList.onRefreshComplete();
        binding.mainList.onLoadMoreComplete();
    }

    @Override
    public void onGetNetDataFailure(String msg) {
        if (isFinishing()) return;
        binding.mainProgressbar.setVisibility(View.GONE);
        // Shown on every failure, including a failed load-more over rows already listed; the
        // main_again click hides it and reloads page 1.
        binding.mainNoload.setVisibility(View.VISIBLE);
        binding.mainList.onRefreshComplete();
        binding.mainList.onLoadMoreComplete();
        // The toast always shows the no_net text; msg is not displayed.
        Toast.makeText(this, R.string.no_net, Toast.LENGTH_SHORT).show();
    }

    /**
     * 广告: the show rule first, then one advert of the pool.
     */
    private void loadAd() {
        // The number from the first call goes into getNetAdList; a failure at either step leaves
        // the banner hidden.
        mainModel.getAdShowNum(new MainModel.OnGetAdShowNumListener() {
            @Override
            public void onGetAdShowNumSuccess(int num) {
                mainModel.getNetAdList(num, new MainModel.OnGetNetAdListListener() {
                    @Override
                    public void onGetNetAdListSuccess(boolean hasAdver, Advert maybeAdvert) {
                        // maybeAdvert is read only when hasAdver is true, and not once the
                        // activity has started finishing.
                        if (!hasAdver || isFinishing()) return;
                        advert = maybeAdvert;
                        Glide.with(MainActivity.this).load(advert.getAdvert_imgurl()).into(binding.mainAdImg);
                        binding.mainAdLay.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onGetNetAdListFailure(String msg) {
                    }
                });
            }

            @Override
            public void onGetAdShowNumFailure(String msg) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_set_bt:
                startActivity(new Intent(this, SetActivity.class));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.main_again:
                binding.mainNoload.setVisibility(View.GONE);
                binding.mainProgressbar.setVisibility(View.VISIBLE);
                loadData(1);
                break;
            case R.id.main_ad_close:
                binding.mainAdLay.setVisibility(View.GONE);
                break;
            case R.id.main_ad_img:
                // A click before any advert has arrived, or on an advert without a link, does
                // nothing.
                if (advert != null && advert.getAdvert_url() != null && !"".equals(advert.getAdvert_url())) {
                    WebViewActivity.start(this, advert.getAdvert_url());
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The pull-to-refresh head is the first row and the load-more foot the last one.
        Object item = parent.getItemAtPosition(position);
        if (!(item instanceof Entry)) return;
        Entry entry = (Entry) item;
        Intent intent = new Intent(this, PagerActivity.class);
        Bundle bundle = new Bundle();
        // PagerActivity gets the album id and its adshow value under these two keys.
        bundle.putString("id", entry.getId());
        bundle.putString("adshow", entry.getAdshow());
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void initMiPushSDK() {
        MiPushClient.registerPush(this, MIPUSH_APP_ID, MIPUSH_APP_KEY);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the user's answer back to the dispatcher, which calls initMiPushSDK if the
        // permissions were granted.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This activity extends Activity, not NBaseActivity, so it reports its own statistics
        // sessions.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        UILApplication app = (UILApplication) getApplication();
        // Clears the shared handler only if it still points to this instance, so a handler
        // registered by a newer MainActivity is kept.
        if (app.getHandler() != null && app.getHandler().activity.get() == this) {
            app.setHandler(null);
        }
        super.onDestroy();
    }

    /**
     * Reloads the list in the script SetActivity has just stored.
     */
    public static class MyHandler extends Handler {
        /**
         * Weak, since the application keeps the handler longer than this activity lives.
         */
        final WeakReference<MainActivity> activity;

        MyHandler(MainActivity activity) {
            // Bound to the main looper, so handleMessage may change views whatever thread
            // SetActivity sends from.
            super(Looper.getMainLooper());
            this.activity = new WeakReference<MainActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MainActivity main = activity.get();
            // Messages that reach a finished or collected activity are dropped.
            if (main == null || main.isFinishing()) return;
            switch (msg.what) {
                // Both language codes trigger the same spinner and page-1 reload; other what
                // values are ignored.
                case LAUGUAGE_TRADITIONAL:
                case LAUGUAGE_SIMPLIFIED:
                    main.binding.mainProgressbar.setVisibility(View.VISIBLE);
                    main.loadData(1);
                    break;
            }
        }
    }

    private class EntryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public Object getItem(int position) {
            return entries.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MainListviewItemsBinding item;
            // Rows are recycled: the binding is kept as the root's tag and fetched back instead of
            // being inflated again.
            if (convertView == null) {
                item = MainListviewItemsBinding.inflate(getLayoutInflater(), parent, false);
                item.getRoot().setTag(item);
            } else {
                item = (MainListviewItemsBinding) convertView.getTag();
            }
            Entry entry = entries.get(position);
            item.entryListTxt.setText(entry.getTitle());
            // Glide replaces any earlier request on a recycled ImageView, so the row loads this
            // entry's picture.
            Glide.with(MainActivity.this).load(entry.getImgurl()).into(item.entryListIge);
            return item.getRoot();
        }
    }
}
