/*
 * Runs a three-second splash screen that may show a downloaded advert image before handing off to
 * MainActivity, and also to GuidanceActivity on a first start. onStart makes sure the local SQLite
 * database exists and then starts an animation whose end posts TIME_LIMIT to the handler. While
 * that animation runs, either a cached image is loaded offline, or a background thread fetches the
 * advert list, stores the current advert in the advert table and loads or downloads its image. The
 * worker thread and the main-thread handler share bitmap, loadimgok and splashurl, and every
 * network failure posts TIME_OUT so the screen leaves early. The handler navigates at most once,
 * guarded by flag, and holds messages back while the activity is paused.
 */
package com.valnora.geography;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.Toast;

import com.valnora.geography.bean.Advert;
import com.valnora.geography.util.CommentUtils;
import com.valnora.geography.util.Config;
import com.valnora.geography.util.MyHttpClient;
import com.valnora.geography.util.NetworkDetector;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.UnknownHostException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

@Deprecated
public class ShanPingActivity extends Activity {

	AlphaAnimation alphaAnimation = null;
	ImageView splash_ad_img, splash_logo_img;
	/**
	 * Set once a bitmap is decoded from the local cache file or a 200 response arrives in
	 * getBitMap; the handler also requires bitmap to be non-null before it shows the advert.
	 */
	private boolean loadimgok = false;
	private String databasepath = "/data/data/com.valnora.geography/databases/";
	private String databasefn = "geography_2.db";
	/**
	 * Full path of the database file, set by copeDatabase; getUrl, deleteUrl and insertUrl open
	 * this path, so copeDatabase must run first, which onStart does before starting the animation.
	 */
	public String DATABASEFN;
	InputStream is;
	FileOutputStream out;
	private SQLiteDatabase database;
	Bitmap bitmap;
	HttpClient httpclient, imagehttpclient;
	private long exitTime = 0;
	/**
	 * Cleared on the first navigation, so a later TIME_LIMIT or TIME_OUT (for example a failure
	 * message followed by the animation end) starts MainActivity only once.
	 */
	private boolean flag = true;
	String splashurl;
	SharedPreferences sharedPreferences;
	SharedPreferences.Editor editor;
	/**
	 * True when the stored IsOneStart preference is YES; while it is false, navigation also opens
	 * GuidanceActivity and then records YES.
	 */
	boolean Isonestarttext = false;
	private static final int TIME_LIMIT = 1;
	private static final int TIME_OUT = 2;
	/** Set from onPause to onResume: a timer firing then waits until the user is back. */
	private boolean paused;
	/**
	 * Holds the what of the last message delivered while paused, and zero means none, which works
	 * because both message codes are nonzero. Only one message is kept, so a later one overwrites
	 * an earlier one.
	 */
	private int missed;
	/**
	 * Runs on the main thread. TIME_LIMIT arrives when the animation ends: with an image ready it
	 * shows the advert and schedules TIME_OUT two seconds later, otherwise it leaves at once.
	 * TIME_OUT always leaves, first shutting down the connection managers of both HTTP clients.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (paused) {
				missed = msg.what;
				return;
			}
			if (msg.what == TIME_LIMIT) {
				if (loadimgok && bitmap != null) {
					BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
					splash_ad_img.setBackground(bitmapDrawable);
					splash_ad_img.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							// An empty or missing link leaves the advert inert; splashurl comes
							// from the last element of the advert list.
							if (splashurl != null && !splashurl.equals("")) {
								Uri uri = Uri.parse(splashurl);
								Intent it = new Intent(Intent.ACTION_VIEW, uri);
								startActivity(it);
							}
						}

					});
					// Keeps the advert on screen for another 2000 ms; the TIME_OUT sent by timer
					// then performs the navigation in the TIME_OUT branch.
					timer(2000);
				} else {
					if (httpclient != null) {
						httpclient.getConnectionManager().shutdown();
					}
					if (imagehttpclient != null) {
						imagehttpclient.getConnectionManager().shutdown();
					}
					if (flag) {
						flag = false;
						Intent intent = new Intent(ShanPingActivity.this, MainActivity.class);
						startActivity(intent);
						if (!Isonestarttext) {
							Intent intent2 = new Intent();
							intent2.setClass(ShanPingActivity.this, GuidanceActivity.class);
							startActivity(intent2);
							// Put only here and committed together with the navigation, so later
							// starts read YES and skip the guidance.
							editor.putString("IsOneStart", "YES");
							editor.commit();
						}
						finish();
					}
				}
			}
			if (msg.what == TIME_OUT) {
				if (httpclient != null) {
					httpclient.getConnectionManager().shutdown();
				}
				if (imagehttpclient != null) {
					imagehttpclient.getConnectionManager().shutdown();
				}
				if (flag) {
					flag = false;
					Intent intent = new Intent(ShanPingActivity.this, MainActivity.class);
					startActivity(intent);
					if (!Isonestarttext) {
						Intent intent2 = new Intent();
						intent2.setClass(ShanPingActivity.this, GuidanceActivity.class);
						startActivity(intent2);
						editor.putString("IsOneStart", "YES");
						editor.commit();
					}
					finish();
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both window calls have to come before setContentView, because a window feature can only
		// be requested before content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash);
	}

	@Override
	protected void onStart() {
		super.onStart();

		sharedPreferences = getSharedPreferences("guidancetext", Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();

		// A missing value is staged as NO but not committed here; Isonestarttext keeps its default
		// of false, so a first start shows the guidance.
		if (sharedPreferences.getString("IsOneStart", null) == null) {
			editor.putString("IsOneStart", "NO");
		} else {
			if (sharedPreferences.getString("IsOneStart", null).equals("YES")) {
				Isonestarttext = true;
			} else {
				Isonestarttext = false;
			}
		}
		// Must come before the animation, because its start listener reads the advert table
		// through DATABASEFN.
		copeDatabase();
		splash_ad_img = (ImageView) findViewById(R.id.splash_ad_img);
		splash_logo_img = (ImageView) findViewById(R.id.splash_logo_img);
		// Alpha stays at 1.0, so the animation changes nothing visible and serves as a 3000 ms
		// timer whose end posts TIME_LIMIT.
		alphaAnimation = new AlphaAnimation(1.0f, 1.0f);
		alphaAnimation.setDuration(3000);// 设置动画显示时间
		splash_ad_img.startAnimation(alphaAnimation);
		alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// Offline, only a cached file can be used, and passing isOk as false stops
				// getLocalBitMap from trying a download. Online, the request runs on a background
				// thread instead.
				if (!testNetWork()) {
					Advert adurl = getUrl();
					if ((adurl.getAdvert_imgurl() != null) && (!adurl.getAdvert_imgurl().equals(""))) {
						bitmap = getLocalBitMap(adurl.getAdvert_imgurl(), false);
					}
				} else {
					loadImg();
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				if (handler != null) {
					handler.obtainMessage(TIME_LIMIT).sendToTarget();
				}

			}

		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Sleeps on its own thread and then posts TIME_OUT; an interrupt only ends the wait early.
	 */
	private void timer(final int time) {
		Thread timerThread = new Thread() {
			public void run() {
				try {
					sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (handler != null) {
					handler.obtainMessage(TIME_OUT).sendToTarget();
				}
			}
		};
		timerThread.start();
	}

	private Bitmap getBitMap(String url) {
		Bitmap bmp = null;
		HttpGet img = new HttpGet(url);
		// Kept in a field so the handler can shut it down when it navigates away.
		imagehttpclient = MyHttpClient.getHttpClient(2000, 3000);
		try {
			HttpResponse response = imagehttpclient.execute(img);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				InputStream newis = response.getEntity().getContent();
				bmp = BitmapFactory.decodeStream(newis);
				if (bmp != null) {
					File dir = new File(Config.SDApp);
					if (!dir.exists()) {
						dir.mkdirs();
					}

					String sdUrl = url.substring(url.lastIndexOf("/") + 1);
					File file = new File(Config.SDApp + sdUrl);

					if (!file.exists()) {
						try {
							file.createNewFile();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					try (FileOutputStream fos = new FileOutputStream(file)) {
						bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
					}
				}
				// Set on every 200 response, even when decoding returned null, which is why the
				// handler also checks bitmap itself.
				loadimgok = true;
				newis.close();
			} else if (handler != null) {
				handler.obtainMessage(TIME_OUT).sendToTarget();
			}
		} catch (UnknownHostException e) {
			if (handler != null) {
				handler.obtainMessage(TIME_OUT).sendToTarget();
			}
		} catch (ConnectTimeoutException e) {
			if (handler != null) {
				handler.obtainMessage(TIME_OUT).sendToTarget();
			}
		} catch (ClientProtocolException e) {
			e.getStackTrace();
			if (handler != null) {
				handler.obtainMessage(TIME_OUT).sendToTarget();
			}
		} catch (InterruptedIOException e) {
			e.printStackTrace();
			if (handler != null) {
				handler.obtainMessage(TIME_OUT).sendToTarget();
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (handler != null) {
				handler.obtainMessage(TIME_OUT).sendToTarget();
			}
		}
		return bmp;
	}

	/**
	 * Fetches a JSON array of objects holding imgurl, a path appended to the host, and splashurl.
	 * Each element is compared with the stored advert: a match reuses the cached image, otherwise
	 * the table is cleared and the new advert inserted, so the table keeps a single row. Later
	 * elements overwrite bitmap, splashurl and that row, so the last element wins. A literal null
	 * body returns without posting anything, which leaves the animation end to do the navigation.
	 */
	private void loadImg() {
		new Thread(new Runnable() {
			Advert newadv = new Advert();

			@Override
			public void run() {
				String JsonUrl = "http://splash.example/gg/index.php";
				HttpGet httpGet = new HttpGet(JsonUrl);
				httpclient = MyHttpClient.getHttpClient(2000, 3000);
				try {
					HttpResponse response = httpclient.execute(httpGet);
					if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						HttpEntity entity = response.getEntity();
						String result = EntityUtils.toString(entity, "UTF-8");
						if ("null".equals(result)) {
							return;
						}
						// strip a leading byte order mark
						if (result.length() > 1) {
							if (result.charAt(0) == '\uFEFF') {
								result = result.substring(1);
							}
						}
						if (result != null) {

							JSONArray array = new JSONArray(result);

							for (int i = 0; i < array.length(); i++) {
								JSONObject obj = (JSONObject) array.opt(i);
								Advert advert = new Advert();

								String url = "http://splash.example" + obj.getString("imgurl");
								advert.setAdvert_imgurl(url);

								String advert_url = obj.getString("splashurl");
								advert.setAdvert_url(advert_url);

								// Opens and closes the database on this worker thread once for
								// every array element.
								Advert tempadurl = getUrl();
								if (url.equals(tempadurl.getAdvert_imgurl())) {
									bitmap = getLocalBitMap(tempadurl.getAdvert_imgurl(), true);
								} else {
									deleteUrl();
									insertUrl(advert);
									bitmap = getLocalBitMap(url, true);
								}
								splashurl = advert_url;
							}
						}
						httpclient.getConnectionManager().shutdown();
					} else {
						if (handler != null) {
							handler.obtainMessage(TIME_OUT).sendToTarget();
						}
					}
				} catch (ConnectTimeoutException e) {
					if (handler != null) {
						handler.obtainMessage(TIME_OUT).sendToTarget();
					}
				} catch (UnknownHostException e) {
					if (handler != null) {
						handler.obtainMessage(TIME_OUT).sendToTarget();
					}
				} catch (ClientProtocolException e) {
					e.getStackTrace();
					if (handler != null) {
						handler.obtainMessage(TIME_OUT).sendToTarget();
					}
				} catch (InterruptedIOException e) {
					e.printStackTrace();
					if (handler != null) {
						handler.obtainMessage(TIME_OUT).sendToTarget();
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (handler != null) {
						handler.obtainMessage(TIME_OUT).sendToTarget();
					}
				}
			}

		}).start();
	}

	/**
	 * Looks in Config.SDApp for a file whose name equals the last path segment of url; a match is
	 * decoded and sets loadimgok. If nothing was decoded, a download through getBitMap is tried
	 * only when isOk is true and the network is up. A missing directory makes listFiles return
	 * null, which skips the search.
	 */
	public Bitmap getLocalBitMap(String url, boolean isOk) {
		Bitmap bitmap = null;
		String sdurl = url.substring(url.lastIndexOf("/") + 1);
		File dirfile = new File(Config.SDApp);
		File files[] = dirfile.listFiles();
		int i = 0;
		if (files != null) {
			for (; i < files.length; i++) {
				if (sdurl.equals(files[i].getName())) {
					break;
				}
			}
			if (i < files.length) {
				bitmap = BitmapFactory.decodeFile(Config.SDApp + sdurl);
				loadimgok = true;
			}
		}
		if ((bitmap == null) && testNetWork() && isOk)
			bitmap = getBitMap(url);
		return bitmap;

	}

	/**
	 * Reads every row of the advert table and keeps the values of the last one; on an empty table
	 * the returned Advert stays as newly constructed. Each call opens and closes its own
	 * connection.
	 */
	public Advert getUrl() {
		database = SQLiteDatabase.openOrCreateDatabase(DATABASEFN, null);
		database.beginTransaction();
		Advert mAdvert = new Advert();
		Cursor c = database.rawQuery("select * from advert", null);
		database.setTransactionSuccessful();
		database.endTransaction();
		if ((c != null) && (c.getCount() > 0)) {
			while (c.moveToNext()) {
				mAdvert.setAdvert_imgurl(c.getString(c.getColumnIndex("advert_imgurl")));
				mAdvert.setAdvert_url(c.getString(c.getColumnIndex("advert_url")));
			}
		}
		c.close();
		database.close();
		return mAdvert;
	}

	public void deleteUrl() {
		database = SQLiteDatabase.openOrCreateDatabase(DATABASEFN, null);
		database.beginTransaction();
		database.execSQL("delete from advert");
		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();
	}

	public void insertUrl(Advert mAdvert) {
		database = SQLiteDatabase.openOrCreateDatabase(DATABASEFN, null);
		database.beginTransaction();
		database.execSQL("insert into advert(advert_imgurl,advert_url) values(?,?)",
				new Object[] { mAdvert.getAdvert_imgurl(), mAdvert.getAdvert_url() });
		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();
	}

	/**
	 * Chooses the database file name by region, stores its full path in DATABASEFN and copies the
	 * bundled raw resource into it in 8132-byte chunks only when that file is absent. An existing
	 * file is never overwritten. Any exception hands the open streams and the path to
	 * CommentUtils.dropBrokenCopy.
	 */
	public void copeDatabase() {
		try {
			databasefn = CommentUtils.IsMainlandChina() ? "geography_2.db" : "ngphone.db";
			File dbfile = UILApplication.getInstance().getDatabasePath(databasefn);
			DATABASEFN = dbfile.getPath();
			if (!dbfile.exists()) {
				dbfile.getParentFile().mkdirs();
			}
			File oldfile = new File(DATABASEFN);
			if (!oldfile.exists()) {
				// 通过raw获取资源ID，打开输入流，
				is = this.getResources().openRawResource(R.raw.dili);
				// 要write到哪个输出流
				out = new FileOutputStream(DATABASEFN);
				// 输入流读数据，并同时write
				byte[] buffer = new byte[8132];
				int count = 0;
				while ((count = is.read(buffer)) != -1) {
					out.write(buffer, 0, count);
				}
				out.close();
				is.close();
			}
		} catch (Exception e) {
			CommentUtils.dropBrokenCopy(is, out, DATABASEFN);
			e.getStackTrace();
		}
	}

	private boolean testNetWork() {
		return NetworkDetector.detect();
	}

	/**
	 * Consumes every back event, and only the first key-down of a press, not its repeats, counts
	 * toward exitApp.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getRepeatCount() == 0) {
				exitApp();
			}
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	private void exitApp() {
		// Two presses within 2000 ms exit: a press at 0 ms shows the toast, a press at 1500 ms
		// finishes and ends the process, and a press at 2500 ms would only show the toast again.
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			Toast.makeText(this, R.string.click_exit_again, Toast.LENGTH_SHORT).show();
			exitTime = System.currentTimeMillis();
		} else {
			finish();
			System.exit(0);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		paused = false;
		// Replays the message recorded while paused, so a splash interrupted by another screen
		// still navigates on return.
		if (missed != 0) {
			handler.sendEmptyMessage(missed);
			missed = 0;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		paused = true;
		// Messages already queued are dropped rather than recorded; only messages posted after
		// this point, by the animation end, the timer or the worker thread, are saved in missed.
		if (handler != null) {
			handler.removeMessages(TIME_LIMIT);
			handler.removeMessages(TIME_OUT);
		}
	}
}
