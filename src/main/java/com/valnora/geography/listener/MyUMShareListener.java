/*
 * Reports the outcome of a social share to the user as long toasts built on the application
 * context: success and cancel show fixed string resources, while start shows nothing.
 */
package com.valnora.geography.listener;

import android.widget.Toast;

import com.valnora.geography.R;
import com.valnora.geography.UILApplication;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class MyUMShareListener implements UMShareListener {
	
	@Override
	public void onStart(SHARE_MEDIA platform) {
		
	}

	@Override
	public void onResult(SHARE_MEDIA platform) {
		Toast.makeText(UILApplication.getInstance(), R.string.share_success, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onError(SHARE_MEDIA platform, Throwable t) {
		// The failure text is the share_fail resource string joined directly to the throwable's
		// message, with no separator added between them.
		Toast.makeText(UILApplication.getInstance(),
				UILApplication.getInstance().getString(R.string.share_fail) + t.getMessage(),
                Toast.LENGTH_LONG).show();
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		Toast.makeText(UILApplication.getInstance(), R.string.share_cancel, Toast.LENGTH_LONG).show();

	}
}
