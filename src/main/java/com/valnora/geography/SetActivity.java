/*
 * Shows the settings screen. initView looks up every control and seeds the two toggles and the
 * cache and version labels from CommentUtils and ImageLoaderUtils. It then attaches one click
 * listener shared by the buttons and one checked-change listener shared by the toggles. Clicks
 * open another activity with a slide animation, clear the image cache, or open a share panel
 * through UMShareAPI, whose results and cleanup pass through onActivityResult and onDestroy.
 * Toggle changes write the setting back through CommentUtils, and the language toggle also posts a
 * message to the handler held by the application.
 */
package com.valnora.geography;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.valnora.geography.base.NBaseActivity;
import com.valnora.geography.listener.MyUMShareListener;
import com.valnora.geography.util.CommentUtils;
import com.valnora.geography.util.ImageLoaderUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 设置
 */
public class SetActivity extends NBaseActivity {

	private ImageButton return_bt;

	private TextView title_tv;
	private ImageButton collect_bt;
	private ImageButton clearcache_bt;
	private ImageButton aboutus_bt;
	private ImageButton app_recommend_bt;
	private ImageButton check_update_bt;
	private ToggleButton show_text_bt;
	private TextView cache_tv;
	private ToggleButton show_simplified_bt;
	private ImageButton share_app_bt;
	private ImageButton shop_bt;
	private TextView tv_version;
	
	private UILApplication mAPP = null;
	/**
	 * Taken from UILApplication in initView; when it is null the language toggle handler returns
	 * early, so that toggle's change is neither stored nor posted.
	 */
	private MainActivity.MyHandler mHandler = null;
	/**
	 * Message codes posted to mHandler: traditional is 1 and simplified is 2, so the receiver can
	 * tell them apart by the message's what value.
	 */
	private static final int LAUGUAGE_TRADITIONAL = 0x0001;
	private static final int LAUGUAGE_SIMPLIFIED = LAUGUAGE_TRADITIONAL + 1;
	/**
	 * Copies of the two toggle states read once in initView; the listeners never write to them
	 * afterwards.
	 */
	boolean Isimagetext = true;
	boolean IsSimplified = false;

	private MyUMShareListener shareListener = new MyUMShareListener();


	@Override
	protected void setContentView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_set);
	}

	@Override
	protected void initView() {
		return_bt = (ImageButton) findViewById(R.id.return_bt);
		title_tv = (TextView) findViewById(R.id.title_tv);
		cache_tv = (TextView) findViewById(R.id.cache_tv);
		collect_bt = (ImageButton) findViewById(R.id.collect_bt);
		clearcache_bt = (ImageButton) findViewById(R.id.clearcache_bt);
		aboutus_bt = (ImageButton) findViewById(R.id.aboutus_bt);
		app_recommend_bt = (ImageButton) findViewById(R.id.app_recommend_bt);
		check_update_bt = (ImageButton) findViewById(R.id.check_update_bt);
		show_text_bt = (ToggleButton) findViewById(R.id.show_text_bt);
		show_simplified_bt = (ToggleButton) findViewById(R.id.show_simplified_bt);
		share_app_bt = (ImageButton) findViewById(R.id.share_app_bt);
		shop_bt = (ImageButton) findViewById(R.id.shop_bt);
		tv_version = (TextView) findViewById(R.id.tv_version);
		title_tv.setText(getString(R.string.more_title));

		// The toggles are set here before their listener is attached further down, so restoring
		// the saved state does not fire onCheckedChanged and write the same value back.
		Isimagetext = CommentUtils.isShowText();
		show_text_bt.setChecked(Isimagetext);

		// The toggle is checked only when the stored language code is exactly "s"; any other value
		// leaves it off.
		IsSimplified = CommentUtils.getLanguage().equals("s");
		show_simplified_bt.setChecked(IsSimplified);

        mAPP = (UILApplication) getApplication();
		mHandler = mAPP.getHandler();

		// After a clear, the click handler replaces this text with the fixed string "0.00M"
		// instead of asking ImageLoaderUtils again.
		cache_tv.setText(ImageLoaderUtils.getInstance().getCacheSize());
		tv_version.setText(getString(R.string.au_version_tv,CommentUtils.getAppVersionCode(this)));
		ButtonOnclickListener listener = new ButtonOnclickListener();
		return_bt.setOnClickListener(listener);
		collect_bt.setOnClickListener(listener);
		clearcache_bt.setOnClickListener(listener);
		aboutus_bt.setOnClickListener(listener);
		app_recommend_bt.setOnClickListener(listener);
		check_update_bt.setOnClickListener(listener);
		share_app_bt.setOnClickListener(listener);
		shop_bt.setOnClickListener(listener);
		tv_version.setOnClickListener(listener);
		
		CheckButtonOnclickListener checkListener = new CheckButtonOnclickListener();
		show_text_bt.setOnCheckedChangeListener(checkListener);
		show_simplified_bt.setOnCheckedChangeListener(checkListener);

	}

	/**
	 * IsMainlandChina picks both the shared link and the platform list. Mainland users get WeChat,
	 * WeChat Moments, Sina, QQ and email. Everyone else gets Facebook and email. Outcomes go to
	 * shareListener.
	 */
	private void showShare() {
		String shareUrl;
		if (CommentUtils.IsMainlandChina()){
			shareUrl = "http://share-cn.example/down/";
		}else {
			shareUrl = "http://share-intl.example/down/";
		}
		
		UMWeb web = new UMWeb(shareUrl);
		web.setTitle(getString(R.string.main_title));
		web.setThumb(new UMImage(this, R.drawable.ic_launcher));
		web.setDescription(getString(R.string.share_app_text));
		if (CommentUtils.IsMainlandChina()){
			new ShareAction(this)
					.withMedia(web)
					.setDisplayList(
							SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.SINA,
							SHARE_MEDIA.QQ, SHARE_MEDIA.EMAIL).setCallback(shareListener).open();
		}else {
			new ShareAction(this)
					.withMedia(web)
					.setDisplayList(SHARE_MEDIA.FACEBOOK, SHARE_MEDIA.EMAIL)
					.setCallback(shareListener).open();
		}
	
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes every result on to UMShareAPI as well, which the share panel opened in showShare
		// relies on to report back after the chosen app returns.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the UMShareAPI state for this activity once the base class has finished its own
		// teardown.
		UMShareAPI.get(this).release();
	}

	class ButtonOnclickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.return_bt:
				// The exit slides to the right, the reverse of the left slide used when the
				// sub-screens below are opened.
				SetActivity.this.finish();
				overridePendingTransition(R.anim.push_right_in,
						R.anim.push_right_out);
				break;
			case R.id.shop_bt:
				   String mUrlStore;
				if (CommentUtils.IsMainlandChina()){
					mUrlStore = "https://shop-cn.example/?userid=1000000000";
				}else {
					mUrlStore = "https://shop-tw.example/store";
				}
				WebViewActivity.start(SetActivity.this,mUrlStore);
				break;
			case R.id.clearcache_bt:

				// Empties both the memory cache and the disk cache before resetting the size label
				// and confirming with a short toast.
				ImageLoaderUtils.getInstance().clearCacheMemory();
				ImageLoaderUtils.getInstance().clearCacheDiskSelf();
				cache_tv.setText("0.00M");
				Toast.makeText(SetActivity.this, "清除成功", Toast.LENGTH_SHORT).show();
				break;
			case R.id.aboutus_bt:

				Intent aboutus_intent = new Intent(SetActivity.this,
						AboutUsActivity.class);
				startActivity(aboutus_intent);
				overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);

				break;
			case R.id.collect_bt:
				
				Intent collect_intent = new Intent(SetActivity.this, CollectListActivity.class);
				startActivity(collect_intent);
				overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
				
				break;
			case R.id.app_recommend_bt:

				Intent app_recommend_intent = new Intent(SetActivity.this,
						AppListActivity.class);
				startActivity(app_recommend_intent);
				overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);

				break;
			case R.id.share_app_bt:

				showShare();

				break;
			default:
				break;
			}

		}

	}

	/**
	 * A single instance serves both toggles, told apart by view id. Each state is stored through
	 * CommentUtils as the string "YES" or "NO".
	 */
	class CheckButtonOnclickListener implements CompoundButton.OnCheckedChangeListener {
		
		//使用SharedPreferences
		SharedPreferences sharedPreferences = getSharedPreferences("imagetext",
				Activity.MODE_PRIVATE);
		// 实例化SharedPreferences.Editor对象
		SharedPreferences.Editor editor = sharedPreferences.edit();



		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			
			switch (buttonView.getId()) {
			case R.id.show_text_bt:

				if (isChecked) {

					CommentUtils.setIsText("YES");
				} else {

					CommentUtils.setIsText("NO");
				}

				break;
			case R.id.show_simplified_bt:
				if (null == mHandler) {
					return;
				} else {

					if (isChecked) {

						// The preference is written before the message is posted, in both
						// branches.
						CommentUtils.setIsSimplified("YES");
						mHandler.sendEmptyMessage(LAUGUAGE_SIMPLIFIED);	
					} else {
						CommentUtils.setIsSimplified("NO");
						mHandler.sendEmptyMessage(LAUGUAGE_TRADITIONAL);
					}

				}

				break;

			default:
				break;
			}

		}

	}



}
