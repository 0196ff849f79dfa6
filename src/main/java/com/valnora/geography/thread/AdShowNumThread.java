/*
 * Requests a single show count from a fixed path on a background thread and posts it to the
 * supplied Handler under what code 7, or code 8 on failure. The local parsed flag decides success
 * rather than the field value, so a returned count of 0 is still delivered. A non-200 status and
 * every caught exception send code 8. The finally block sends code 7 with the count under the key
 * "adeshonum" only after getInt has succeeded.
 */
package com.valnora.geography.thread;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.valnora.geography.util.MyHttpClient;

import java.io.InterruptedIOException;
import java.net.UnknownHostException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取广告展示数线程
 * 
 */
@Deprecated
public class AdShowNumThread extends Thread {
	final private int ADSHOWNUM_YES = 7;
	final private int ADSHOWNUM_NO = ADSHOWNUM_YES + 1;
	public Handler handler;
	String status;

	String message;
	/**
	 * Stays 0 unless the response parses; only a parsed count is sent.
	 */
	int adeshonum;

	public AdShowNumThread() {

	}

	public AdShowNumThread(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		super.run();
		// The flag is local to each run, so the success check in finally reflects this call only.
		boolean parsed = false;
		try {
			HttpUriRequest request = new HttpGet("/jiekou/albums/a755.html");
			HttpResponse response = MyHttpClient.getHttpClient(15000, 16000)
					.execute(request);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String jsonString = EntityUtils.toString(response.getEntity(),
						"utf-8");
				// An empty or null body sets neither branch, so the handler receives no message.
				if (!"".equals(jsonString) && jsonString != null) {
					JSONObject obj = new JSONObject(jsonString);
					// getInt accepts a number or a numeric string and throws JSONException
					// otherwise, which sends code 8 and leaves parsed false.
					adeshonum = obj.getInt("adeshonum");
					parsed = true;
				}
			} else if (handler != null) {
				handler.obtainMessage(ADSHOWNUM_NO).sendToTarget();
			}
		} catch (UnknownHostException e) {
			e.printStackTrace();
			if (handler != null) {
				Message msg = handler.obtainMessage(ADSHOWNUM_NO);
				msg.sendToTarget();
			}
		} catch (InterruptedIOException e) {
			e.printStackTrace();
			if (handler != null) {
				Message msg = handler.obtainMessage(ADSHOWNUM_NO);
				msg.sendToTarget();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			if (handler != null) {
				Message msg = handler.obtainMessage(ADSHOWNUM_NO);
				msg.sendToTarget();
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (handler != null) {
				Message msg = handler.obtainMessage(ADSHOWNUM_NO);
				msg.sendToTarget();
			}
		} finally {
			// finally runs after every catch too, so success is sent only when the count was parsed.
			if (handler != null && parsed) {
				Message msg = handler.obtainMessage(ADSHOWNUM_YES);
				Bundle bundle = new Bundle();
				bundle.putInt("adeshonum", adeshonum);
				msg.setData(bundle);
				msg.sendToTarget();
			}
		}
	}
}
