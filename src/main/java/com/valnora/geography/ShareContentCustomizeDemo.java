/*
 * Edits share parameters per platform before sending: QZone gets the stored text, cut if long,
 * plus a tagline; Email gets a prefixed title.
 */
package com.valnora.geography;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
	public Context context;
	public String sharetext;
	public ShareContentCustomizeDemo(Context context,String sharetext) {
		this.context=context;
		this.sharetext=sharetext;
	}


	@Override
	public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
		if ("QZone".equals(platform.getName())) {
				// long texts are cut short before the app's tagline is appended
				if (sharetext.length()>40) {
					// Example: a 50-character text becomes its first 30 characters plus "...", 33
					// in all; texts of 40 or fewer characters stay whole.
					sharetext=sharetext.substring(0, 30);
					if (sharetext!=null&&!sharetext.equals("")) {
						sharetext=sharetext+"...";
					}
				}
				paramsToShare.setText(sharetext+context.getString(R.string.mylove_app));
		}
		
		if ("Email".equals(platform.getName())) {
			String text = paramsToShare.getTitle();
			paramsToShare.setTitle(context.getResources().getString(R.string.pager_title)+text);
			
		}
	}

}
