/*
 * Relays the share SDK's outcome callbacks to a Handler: each of complete, error and cancel posts
 * an empty message whose what code tells the outcome, so the reaction runs on the handler's
 * thread.
 */
package com.valnora.geography;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class OneKeyShareCallback implements PlatformActionListener{

	/**
	 * The receiving handler must compare msg.what against these three distinct codes to tell the
	 * outcomes apart.
	 */
	private static final int SUCCESS = 0x65;
	private static final int FAIL = 0x66;
	private static final int CANCEL = 0x67;
	
	private Handler handler;
	
	public OneKeyShareCallback(Handler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onComplete(Platform plat, int action,
			HashMap<String, Object> res) {
		System.out.println(res.toString());
		Message msg = handler.obtainMessage(SUCCESS);
		msg.sendToTarget();
	}
	
	@Override
	public void onError(Platform plat, int action, Throwable t) {
		t.printStackTrace();
		Message msg = handler.obtainMessage(FAIL);
		msg.sendToTarget();
	}
	
	@Override
	public void onCancel(Platform plat, int action) {
		Message msg = handler.obtainMessage(CANCEL);
		msg.sendToTarget();
	}
	
	

}
