/*
 * Fetches the launch-screen advert from a fixed URL on a background thread, fills one SplashAD
 * from the top-level JSON fields, and reports to the Handler. Unlike the list threads, the finally
 * block sends one outcome whenever a Handler is set. That is code 1 with the SplashAD in a Bundle
 * when a non-empty timeout was parsed, and code 2 otherwise. Because the catches also send code 2,
 * an exception path delivers code 2 twice. A non-200 status delivers it once, from finally.
 */
package com.valnora.geography.thread;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.valnora.geography.bean.SplashAD;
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
 * 开机广告页线程
 *
 */
public class SplashThread extends Thread {
	final private int SPLASHAD_YES = 1;
	final private int SPLASHAD_NO = SPLASHAD_YES + 1;
	public Handler handler;
	String status;

	String message;
	SplashAD splashAD;

	public SplashThread() {

	}

	public SplashThread(Handler mHandler) {
		this.handler = mHandler;
	}

	@Override
	public void run() {
		super.run();
		try {
			HttpUriRequest request = new HttpGet("http://host.example/jiekou/ad/ad.html");
			HttpResponse response = MyHttpClient.getHttpClient(15000, 16000)
					.execute(request);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				// No charset is passed here, so the text is decoded with the entity's declared
				// charset or the library default rather than forced to UTF-8 as in the other
				// threads.
				String jsonString = EntityUtils.toString(response.getEntity());
				if (!"".equals(jsonString) && jsonString != null) {
					JSONObject obj = new JSONObject(jsonString);
					// splashAD is created before the getString calls and the timeout is set last.
					// Any missing key therefore leaves a partly filled object with a null timeout,
					// which finally reports as code 2.
					splashAD = new SplashAD();
					splashAD.setAdimg(obj.getString("adimg"));
					splashAD.setAdimg2(obj.getString("adimg2"));
					splashAD.setAdimg3(obj.getString("adimg3"));
					splashAD.setAdimg4(obj.getString("adimg4"));
					splashAD.setAdurl(obj.getString("adurl"));
					splashAD.setTimeout(obj.getString("TimeOut"));
				}
			}
		} catch (UnknownHostException e) {
			e.printStackTrace();
			if (handler != null) {
				Message msg = handler.obtainMessage(SPLASHAD_NO);
				msg.sendToTarget();
			}
		} catch (InterruptedIOException e) {
			e.printStackTrace();
			if (handler != null) {
				Message msg = handler.obtainMessage(SPLASHAD_NO);
				msg.sendToTarget();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			if (handler != null) {
				Message msg = handler.obtainMessage(SPLASHAD_NO);
				msg.sendToTarget();
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (handler != null) {
				Message msg = handler.obtainMessage(SPLASHAD_NO);
				msg.sendToTarget();
			}
		} finally {
			if (handler != null) {
				// TextUtils.isEmpty treats null and "" alike, so a parse that yields an empty
				// TimeOut value still counts as failure.
				if(splashAD == null || TextUtils.isEmpty(splashAD.getTimeout())){
					Message msg = handler.obtainMessage(SPLASHAD_NO);
					msg.sendToTarget();
				}else{
					Message msg = handler.obtainMessage(SPLASHAD_YES);
					Bundle bundle = new Bundle();
					// SplashAD implements Serializable, since it is passed here without a cast.
					bundle.putSerializable("splashAD", splashAD);
					msg.setData(bundle);
					msg.sendToTarget();
				}
			}
		}
	}
}
