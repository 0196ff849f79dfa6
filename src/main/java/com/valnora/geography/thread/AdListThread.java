/*
 * Fetches the advert list from a fixed path on a background thread, parses the JSON reply into
 * Advert objects plus paging strings, and reports to the supplied Handler. A non-200 status or any
 * caught exception posts ADLIST_NO, while the finally block posts ADLIST_YES whenever the list
 * field was set. That success message carries a Bundle with the list and the total, page and
 * pagecount strings. The Handler receives messages on its own looper thread, so the receiver must
 * switch on the what codes 5 and 6. Without a Handler the request still runs but nothing is
 * reported.
 */
package com.valnora.geography.thread;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.valnora.geography.bean.Advert;
import com.valnora.geography.util.MyHttpClient;

import java.io.InterruptedIOException;
import java.io.Serializable;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取广告列表线程
 * 
 */
@Deprecated
public class AdListThread extends Thread {
	/**
	 * These are the Message what codes, with ADLIST_NO derived as 5 + 1 = 6, so the receiving
	 * Handler must test for these same two values.
	 */
	final private int ADLIST_YES = 5;
	final private int ADLIST_NO = ADLIST_YES + 1;
	public Handler handler;
	String status;

	String message;
	List<Advert> list;
	String total;// 总记录数
	String page;// 当前页数
	String pagecount;// 总页数

	public AdListThread() {

	}

	public AdListThread(Handler mHandler) {
		this.handler = mHandler;
	}

	@Override
	public void run() {
		super.run();
		try {
			HttpUriRequest request = new HttpGet("/jiekou/endpage/ad1.html");
			HttpResponse response = MyHttpClient.getHttpClient(15000, 16000)
					.execute(request);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String jsonString = EntityUtils.toString(response.getEntity(),
						"utf-8");
				// "".equals(null) is false, so a null body passes the first test and is then
				// stopped by the null check. An empty or null body sends no message at all,
				// because neither the else branch nor the finally condition fires.
				if (!"".equals(jsonString) && jsonString != null) {
					JSONObject obj = new JSONObject(jsonString);
					// getString throws JSONException when a key is missing, which routes to the
					// ADLIST_NO catch before list is created.
					total = obj.getString("total");
					page = obj.getString("page");
					pagecount = obj.getString("pagecount");
					JSONArray array = obj.getJSONArray("ad");
					if (array != null) {
						list = new ArrayList<Advert>();
						for (int i = 0; i < array.length(); i++) {
							// optJSONObject yields null for an element that is not an object, and
							// the getString call below then throws into the generic catch.
							JSONObject jsonObject = array.optJSONObject(i);
							Advert bean = new Advert();
							bean.setAdvert_id(jsonObject.getString("id"));
							bean.setAdvert_imgurl(jsonObject
									.getString("adimg1"));
							bean.setAdvert_url(jsonObject.getString("adurl"));
							bean.setAdvert_shownum(0);
							// Each advert starts with a show count of zero and the fetch time in
							// epoch milliseconds as decimal text.
							bean.setAdvert_time(System.currentTimeMillis() + "");
							list.add(bean);
						}
					}
				}
			} else if (handler != null) {
				handler.obtainMessage(ADLIST_NO).sendToTarget();
			}
		} catch (UnknownHostException e) {
			e.printStackTrace();
			if (handler != null) {
				Message msg = handler.obtainMessage(ADLIST_NO);
				msg.sendToTarget();
			}
		} catch (InterruptedIOException e) {
			e.printStackTrace();
			if (handler != null) {
				Message msg = handler.obtainMessage(ADLIST_NO);
				msg.sendToTarget();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			if (handler != null) {
				Message msg = handler.obtainMessage(ADLIST_NO);
				msg.sendToTarget();
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (handler != null) {
				Message msg = handler.obtainMessage(ADLIST_NO);
				msg.sendToTarget();
			}
		} finally {
			// finally runs after every catch too, so success is sent only when a list was parsed.
			if (handler != null && list != null) {
				Message msg = handler.obtainMessage(ADLIST_YES);
				Bundle bundle = new Bundle();
				// ArrayList implements Serializable, which is what makes this cast succeed.
				bundle.putSerializable("list", (Serializable) list);
				bundle.putString("total", total);
				bundle.putString("page", page);
				bundle.putString("pagecount", pagecount);
				msg.setData(bundle);
				msg.sendToTarget();
			}
		}
	}
}
