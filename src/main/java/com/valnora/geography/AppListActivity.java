/*
 * Shows a list of recommended apps that AppListThread fills in the background. init() builds an
 * empty list bound to AppListAdapter and starts the thread with this activity's handler. The
 * handler appends each page of AppInfo items it receives and refreshes the list, or shows a toast
 * when the thread reports no data. Tapping a row opens that row's download URL in whatever app
 * handles ACTION_VIEW.
 */
package com.valnora.geography;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valnora.geography.adapter.AppListAdapter;
import com.valnora.geography.bean.AppInfo;
import com.valnora.geography.thread.AppListThread;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AppListActivity extends Activity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * The thread must send one of these codes in msg.what; the handler ignores any other value.
     */
    private final static int APPLIST_YES = 1;// 列表不为null
    private final static int APPLIST_NO = 2;// 列表为null
    private ListView applist_listview;
    private TextView title_tv;
    private ImageButton return_bt;
    List<AppInfo> list;
    AppListAdapter adapter;
    AppListThread thread;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case APPLIST_YES:
                    Bundle bundle = msg.getData();
                    // The bundle must carry the page under the key "list". addAll appends rather
                    // than replaces, so successive messages grow the same list: two pages of 10
                    // give 20 rows.
                    List<AppInfo> newlist = (List<AppInfo>) bundle.getSerializable("list");
                    String total = bundle.getString("total");
                    String page = bundle.getString("page");
                    String pagecount = bundle.getString("pagecount");
                    if (null != newlist) {
                        list.addAll(newlist);
                        // The adapter already holds this same list object from init(), so after
                        // this assignment both still point at one list when the redraw happens.
                        adapter.list = list;
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case APPLIST_NO:
                    Toast.makeText(AppListActivity.this, R.string.no_appdata, Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applist);
        init();

    }

    private void init() {
        return_bt = (ImageButton) this.findViewById(R.id.return_bt);
        title_tv = (TextView) this.findViewById(R.id.title_tv);
        applist_listview = (ListView) this.findViewById(R.id.applist_listview);
        title_tv.setText(getString(R.string.app_recommend));
        list = new ArrayList<AppInfo>();
        adapter = new AppListAdapter(AppListActivity.this, list);
        applist_listview.setAdapter(adapter);
        applist_listview.setOnItemClickListener(this);

        // The list and adapter must exist before the thread starts, because an early reply goes
        // straight into list.addAll.
        thread = new AppListThread(handler);
        thread.start();
        return_bt.setOnClickListener(this);
    }


    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The list is loaded only from init(), so a result that comes while the screen is paused
        // still fills it; only one still queued when the screen goes away is dropped.
        handler.removeMessages(APPLIST_YES);
        handler.removeMessages(APPLIST_NO);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_bt:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The URL comes from the ViewHolder tag that the adapter sets on the row view, not from
        // list.get(position).
        String downloads = ((AppListAdapter.ViewHolder) view.getTag()).downloadurl;
        // 打开下载地址
        if (!"".equals(downloads) ) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(downloads);
            intent.setData(content_url);
            startActivity(intent);
        }
    }
}
