/*
 * Downloads the recommended-app list from a fixed URL on a background thread and maps each JSON
 * entry into an AppInfo. It then delivers the list with the total, page and pagecount strings to
 * the Handler. The codes are 1 for success and 2 for failure: a non-200 status or any caught
 * exception sends 2, while the finally block sends 1 whenever the list field was set. The appInfo
 * field doubles as the loop variable, so after run it refers to the last entry added.
 */
package com.valnora.geography.thread;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.valnora.geography.bean.AppInfo;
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

public class AppListThread extends Thread{
	/**
	 * The same values 1 and 2 are used by SplashThread, so a Handler serving both threads receives
	 * identical what codes from them.
	 */
	private final int APPLIST_YES = 1;
	private final int APPLIST_NO = 2;
	public Handler handler;
	String status;
	String message;
	List<AppInfo> list;
	AppInfo appInfo;
	String total;// 总记录数
	String page;// 当前页数
	String pagecount;// 总页数
	public AppListThread(){
		
	}
	public AppListThread(Handler handler){
		this.handler = handler;
	}
	@Override
	public void run() {
		super.run();
		try {
			HttpUriRequest request = new HttpGet("http://host.example/jiekou/recommend/ad1.html");
			HttpResponse response = MyHttpClient.getHttpClient(15000,16000).execute(request);
			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
				String jsonString = EntityUtils.toString(response.getEntity(),"utf-8");
				// A null or empty body skips parsing and leaves list null, so no message is sent.
				if(!"".equals(jsonString) && jsonString != null){
					JSONObject obj = new JSONObject(jsonString);
					total = obj.getString("total");
					page = obj.getString("page");
					pagecount = obj.getString("pagecount");
					// A missing "ad" key throws JSONException before list is created, so only code
					// 2 goes out.
					JSONArray array = obj.getJSONArray("ad");
					if(array != null){
						list = new ArrayList<AppInfo>();
						for (int i = 0; i < array.length(); i++) {
							JSONObject jsonObject = array.optJSONObject(i);
							appInfo = new AppInfo();
							// All four keys are required for each entry, and a missing one throws
							// out of the loop into the JSONException catch.
							appInfo.setAppicon(jsonObject.getString("adimg"));
							appInfo.setAppname(jsonObject.getString("adtitle"));
							appInfo.setAppinfo(jsonObject.getString("adintroduce"));
							appInfo.setAppdownload(jsonObject.getString("adurl3"));
							
							list.add(appInfo);
						}
					}
				}
			} else if (handler != null) {
				handler.obtainMessage(APPLIST_NO).sendToTarget();
			}
		}catch (UnknownHostException e) {
			e.printStackTrace();
			if (handler != null) {
				Message msg = handler.obtainMessage(APPLIST_NO);
				msg.sendToTarget();
			}
		} catch (InterruptedIOException e) {
			e.printStackTrace();
			if (handler != null) {
				Message msg = handler.obtainMessage(APPLIST_NO);
				msg.sendToTarget();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			if (handler != null) {
				Message msg = handler.obtainMessage(APPLIST_NO);
				msg.sendToTarget();
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (handler != null) {
				Message msg = handler.obtainMessage(APPLIST_NO);
				msg.sendToTarget();
			}
		} finally{
			// finally runs after every catch too, so success is sent only when a list was parsed.
			if (handler != null && list != null) {
				Message msg = handler.obtainMessage(APPLIST_YES);
				Bundle bundle = new Bundle();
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
