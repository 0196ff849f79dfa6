/*
 * Fetches the main picture list, an ad display limit and an ad list over HTTP with EasyHttp, and
 * reports each result through the nested listener interfaces. It keeps the first page of entries
 * and an ad pool in a local SQLite file. That file is copied from R.raw.dili by copeDatabase when
 * the open probe in checkDatabase fails. Every database method repeats that probe, opens the file,
 * works inside a transaction and closes it again, sharing the database field and the DATABASEFN
 * path while synchronized on the instance. getNetAdList relies on getAdList, deleteAd,
 * insertAdList and updateAd to age, filter and count ads before picking one at random.
 */
package com.valnora.geography.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.alibaba.fastjson.JSONObject;
import com.valnora.geography.R;
import com.valnora.geography.UILApplication;
import com.valnora.geography.bean.AdResult;
import com.valnora.geography.bean.Advert;
import com.valnora.geography.bean.Entry;
import com.valnora.geography.bean.MainResult;
import com.valnora.geography.util.CommentUtils;
import com.valnora.geography.util.NetworkDetector;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MainModel {
	/**
	 * Default name only; copeDatabase overwrites it with a name chosen by
	 * CommentUtils.IsMainlandChina() before building the path.
	 */
	private String databasefn="geography_2.db";//数据库文件名
	/**
	 * Concatenated straight into the ad SQL and into the sqlite_master lookup in isExitAd, so it
	 * has to stay a plain table name.
	 */
	public String adtable = "adtable";// 广告表名
	/**
	 * Assigned only in copeDatabase; until then it holds the field default null.
	 */
	public String DATABASEFN;//数据库路径
	/**
	 * Shared handle reassigned by each database method; because those methods are synchronized,
	 * two of them on the same instance cannot swap it mid-use.
	 */
	private SQLiteDatabase database;//数据库
	
	/**
	 * 获取网络数据
	 */
	public void getNetData(final int page,final OnGetNetDataListener listener) {
		//判断网络是否可用
		if(!NetworkDetector.detect()){return;}
		// When NetworkDetector.detect() is false the method has already returned without calling
		// the listener. The path embeds the language and page, so page 2 gives "/jiekou/main" +
		// getLanguage() + "/p2.html".
		EasyHttp.get("/jiekou/main"+CommentUtils.getLanguage()+"/p"+page+".html")
				.execute(new CallBack<String>() {
					@Override
					public void onSuccess(String response) {
						//如果不是JSON格式
						if(!CommentUtils.isJSONString(response)){
							// A non-JSON body is passed to the failure callback verbatim as the
							// message.
							listener.onGetNetDataFailure(response);
							return;
						}
						MainResult result = JSONObject.parseObject(response,
								MainResult.class);
						if (result != null) {
							// Only page 1 replaces the cached rows, and deleteNews has to run
							// before insertNews or the old rows would stay beside the new ones;
							// pages 2 and up are only forwarded, so the table holds the latest
							// first page.
							if (page == 1) {
								deleteNews();
								insertNews(result.getAlbum());
							}
							// The album list is forwarded as parsed, even if it is null;
							// insertNews above ignores a null or empty list.
							listener.onGetNetDataSuccess(result.getAlbum());
						} else {
							listener.onGetNetDataFailure(response);
						}
					}
					@Override
					public void onStart() {}
					@Override
					public void onError(ApiException e) {
						listener.onGetNetDataFailure(e.getMessage());
					}
					@Override
					public void onCompleted() {}
				});
	}
	
	/**
	 * 获取广告规则
	 * @param listener
	 */
	public void getAdShowNum(final OnGetAdShowNumListener listener) {
		//判断网络是否可用
		if(!NetworkDetector.detect()){return;}
		EasyHttp.get("/jiekou/albums/a755.html")
		.execute(new CallBack<String>() {
			@Override
			public void onSuccess(String response) {
				if(!CommentUtils.isJSONString(response)){
					listener.onGetAdShowNumFailure(response);
					return;
				}
				JSONObject jsonObject=JSONObject.parseObject(response, JSONObject.class);
				// A null parse result ends here with neither callback called.
				if(jsonObject!=null){
					// getIntValue turns a missing adeshonum key into 0.
					int num=jsonObject.getIntValue("adeshonum");
					listener.onGetAdShowNumSuccess(num);
				}
			}
			
			@Override
			public void onStart() {
			}
			
			@Override
			public void onError(ApiException e) {
				listener.onGetAdShowNumFailure(e.getMessage());
			}
			
			@Override
			public void onCompleted() {
			}
		});
	}
	
	/**
	 * 获取广告列表
	 * @param listener
	 */
	public void getNetAdList(final int adShowNum,final OnGetNetAdListListener listener){
		//判断网络是否可用
		if(!NetworkDetector.detect()){return;}
		EasyHttp.get("/jiekou/endpage/ad1.html")
		.execute(new CallBack<String>(){
			@Override
			public void onError(ApiException e) {
				listener.onGetNetAdListFailure(e.getMessage());
			}
			@Override
			public void onSuccess(String response) {
				if(!CommentUtils.isJSONString(response)){
					listener.onGetNetAdListFailure(response);
					return;
				}
				AdResult adResult=JSONObject.parseObject(response, AdResult.class);
				if(adResult!=null&&adResult.getAd()!=null){
					// An empty ad list passes this null check but skips the whole pool step below,
					// so no callback follows.
					List<Advert> adverts=adResult.getAd();
					// Stamping happens before any comparison: every fetched ad gets show count 0
					// and the current time in milliseconds, which is what later lands in ad_time.
					for(Advert advert:adverts){
						advert.setAdvert_shownum(0);
						advert.setAdvert_time(String.valueOf(System.currentTimeMillis()));
					}
					//如果有新广告
					if(adverts!=null&&adverts.size()>0){
						// Builds the pool from stored ads. Expired ones are deleted. Ones already
						// shown adShowNum times or more stay in the database but are left out of
						// the pool. Incoming ads whose id is already stored are dropped, so they are
						// not inserted twice.
						List<Advert> oldAdverts=getAdList();
						//先取出数据库中的旧广告，如果数据库中广告不为空
						if(oldAdverts.size()>0){
							// Each i-- after a removal keeps the loop on the element that slid
							// into slot i; without it the next stored ad would be skipped.
							for(int i=0;i<oldAdverts.size();i++){
								Advert advert=oldAdverts.get(i);
								//取出存入的时间
								String time=advert.getAdvert_time();
								// A stored ad with an empty time string bypasses expiry, the
								// duplicate check and the cap check, so it stays in the pool.
								if(!"".equals(time)){
									// The age limit is 1000*60*60*24 = 86,400,000 ms. An ad stored
									// 90,000,000 ms ago is deleted from the table and the pool,
									// while one stored 80,000,000 ms ago is kept.
									long t=Long.parseLong(time);
									//如果广告存在时间大于24小时
									if((System.currentTimeMillis()-t)>1000*60*60*24){
										deleteAd(oldAdverts.get(i).getAdvert_id());
										oldAdverts.remove(i);
										i--;
										continue;
									}else{
										// Duplicates are matched only against stored ads that
										// survived expiry, so a fetched ad whose id matched an
										// expired one is inserted again with a fresh count and
										// time.
										for(int j=0;j<adverts.size();j++){
											//如果已存在，则不再作为新广告
											if(adverts.get(j).getAdvert_id().equals(advert.getAdvert_id())){
												// j-- keeps the scan on the element that moved into
												// slot j, so every fetched ad with this id is
												// dropped, not just the first.
												adverts.remove(j);
												j--;
												
											}
										}
										
										//如果广告放出次数已经达到设定值,则移出展示池
										if(advert.getAdvert_shownum()>=adShowNum){
											// The cap check comes after the duplicate check, so a
											// stored ad that reached adShowNum still blocks a
											// fetched copy of itself. With adShowNum 3, an ad with
											// count 3 leaves the pool and one with count 2 stays.
											oldAdverts.remove(i);
											i--;
											continue;
										}
									}
								}
							}
							//如果有新广告
							if(adverts.size()>0){
								// insertAdList has to run before updateAd below, so that a picked
								// new ad already has a row for updateAd to find.
								oldAdverts.addAll(adverts);//将广告加入展示池
								insertAdList(adverts);//将广告存入数据库
							}
						}else{
							//将新广告加入展示池与数据库
							oldAdverts.addAll(adverts);//将广告加入展示池
							insertAdList(adverts);//将广告存入数据库
						}
						
						
						
						// Math.random()*sum lies in [0, sum) and the cast truncates it, so with 3
						// ads a draw of 0.7 gives 2.1 and index 2, each index being equally
						// likely.
						Advert maybeAdvert = null;
						boolean hasAdver = false;
						if(oldAdverts!=null&&oldAdverts.size()>0){
							int sum=oldAdverts.size();
							maybeAdvert = oldAdverts
									.get((int) (Math.random()
											* sum));
							String id=maybeAdvert.getAdvert_id();
							hasAdver=true;
							// The picked ad's stored count rises by one unless it has already
							// reached adShowNum.
							updateAd(adShowNum,id);
						}
						// The pool is empty only when every stored ad expired or reached the cap
						// and each fetched ad duplicated a stored one; the listener then gets
						// false and null.
						listener.onGetNetAdListSuccess(hasAdver,maybeAdvert);
					
						
					}
				}else{
					// A null parse or a missing ad list is reported with the raw response.
					listener.onGetNetAdListFailure(response);
				}
			}
			
			@Override
			public void onStart() {
			}
			@Override
			public void onCompleted() {
			}
		});
	}
	
	
	//-----------------------------回调接口---------------------------//
	/**
	 * 获取网络数据回调接口
	 *
	 */
	public static interface OnGetNetDataListener{
		/**
		 * Success passes the page's album list; failure passes either the raw body or the
		 * ApiException message.
		 */
		void onGetNetDataSuccess(List<Entry> list);
		void onGetNetDataFailure(String msg);
	}
	public static interface OnGetAdShowNumListener{
		void onGetAdShowNumSuccess(int num);
		void onGetAdShowNumFailure(String msg);
	}
	public static interface OnGetNetAdListListener{
		/**
		 * maybeAdvert is null exactly when hasAdver is false.
		 */
		void onGetNetAdListSuccess(boolean hasAdver,Advert maybeAdvert);
		void onGetNetAdListFailure(String msg);
	}
	//-----------------------------数据库操作相关---------------------------//
	/**
	 * 获取所有缩略图列表
	 */
	public synchronized List<Entry> getNews() {
		if (!checkDatabase()) {
			copeDatabase();// 将数据库文件拷贝到应用数据库目录中
		}
		database = SQLiteDatabase.openDatabase(DATABASEFN, null,
				SQLiteDatabase.OPEN_READWRITE);
		database.beginTransaction();
		List<Entry> entries=new ArrayList<Entry>();
		Cursor cursor=database.rawQuery("select * from geography", null);
		database.setTransactionSuccessful();
		database.endTransaction();
		if(cursor!=null&&cursor.getCount()>0){
			while(cursor.moveToNext()){
				Entry entry=new Entry();
				entry.setId(cursor.getString(cursor.getColumnIndex("id")));
				entry.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				// The url column feeds the entry's image url, not a page link.
				entry.setImgurl(cursor.getString(cursor.getColumnIndex("url")));
				entry.setAddtime(cursor.getString(cursor.getColumnIndex("addtime")));
				entry.setAdshow(cursor.getString(cursor.getColumnIndex("adshow")));
				entries.add(entry);
			}	
		}
		cursor.close();
		database.close();
		return entries;
	}
	/**
	 * 删除所有数据
	 */
	public synchronized void deleteNews(){
		if (!checkDatabase()) {
			copeDatabase();// 将数据库文件拷贝到应用数据库目录中
		}
		database = SQLiteDatabase.openDatabase(DATABASEFN, null,
				SQLiteDatabase.OPEN_READWRITE);
		database.beginTransaction();
		// Only the geography table is cleared; the ad table and isread rows are untouched.
		database.execSQL("delete from geography");
		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();
	}
	
	/**
	 * 插入数据
	 */
	public synchronized void insertNews(List<Entry> entries){
		// A null or empty list returns before the database is probed, so nothing is opened or
		// copied.
		if (entries == null || entries.isEmpty()) {
			return;
		}
		if (!checkDatabase()) {
			copeDatabase();// 将数据库文件拷贝到应用数据库目录中
		}
		database = SQLiteDatabase.openDatabase(DATABASEFN, null,
				SQLiteDatabase.OPEN_READWRITE);
		// All rows of a page are written inside one transaction.
		database.beginTransaction();
		Entry entry=null;
		for(int i=0;i<entries.size();i++){
			entry=entries.get(i);
			database.execSQL("insert into geography(id,title,url,addtime,adshow) values(?,?,?,?,?)",
				new Object[]{entry.getId(),entry.getTitle(),entry.getImgurl(),entry.getAddtime(),entry.getAdshow()});
		}
		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();
	}
	
	
	/**
	 * 插入数据,第一次进行图片logo判断的时候需要用到
	 */
	public synchronized void insertIsShowImageLogo(String id){
		if (!checkDatabase()) {
			copeDatabase();// 将数据库文件拷贝到应用数据库目录中
		}
		database = SQLiteDatabase.openDatabase(DATABASEFN, null,
				SQLiteDatabase.OPEN_READWRITE);
		database.beginTransaction();
		// Records the given id as a row of the isread table.
		database.execSQL("insert into isread(id) values(?)",
			new Object[]{id});
		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();
	}
	
	/**
	 * 取出所有广告
	 * @return
	 */
	public synchronized List<Advert> getAdList(){
		if (!checkDatabase()) {
			copeDatabase();// 将数据库文件拷贝到应用数据库目录中
		}
		database = SQLiteDatabase.openDatabase(DATABASEFN, null,
				SQLiteDatabase.OPEN_READWRITE);
		database.beginTransaction();
		
		
		List<Advert> adverts=new ArrayList<Advert>();
		String sql="select * from "+adtable;
		Cursor cursor=database.rawQuery(sql, null);
		database.setTransactionSuccessful();
		database.endTransaction();
		if(cursor!=null&&cursor.getCount()>0){
			while(cursor.moveToNext()){
				Advert advert=new Advert();;
				advert.setAdvert_id(cursor.getString(cursor.getColumnIndex("ad_id")));
				advert.setAdvert_imgurl(cursor.getString(cursor.getColumnIndex("ad_image")));
				advert.setAdvert_url(cursor.getString(cursor.getColumnIndex("ad_url")));
				advert.setAdvert_time(cursor.getString(cursor.getColumnIndex("ad_time")));
				advert.setAdvert_shownum(cursor.getInt(cursor.getColumnIndex("ad_shownum")));
				adverts.add(advert);
			}	
		}
		cursor.close();
		database.close();
		return adverts;
		
	}
	/**
	 * 根据广告的id，来更新数据库中广告的展示次数
	 * @param maxShowNum
	 * @param adId
	 */
	public synchronized void updateAd(int maxShowNum,String adId){
		if (!checkDatabase()) {
			copeDatabase();// 将数据库文件拷贝到应用数据库目录中
		}
		database = SQLiteDatabase.openDatabase(DATABASEFN, null,
				SQLiteDatabase.OPEN_READWRITE);
		database.beginTransaction();
		// Looks the ad up by ad_id; if several rows match, the last one read supplies the count.
		String sql="select * from "+adtable+" where ad_id =?";
		Cursor cursor=database.rawQuery(sql, new String[]{adId});
		Advert advert=null;
		if(cursor!=null&&cursor.getCount()>0){
			while(cursor.moveToNext()){
				advert=new Advert();;
				advert.setAdvert_id(cursor.getString(cursor.getColumnIndex("ad_id")));
				advert.setAdvert_imgurl(cursor.getString(cursor.getColumnIndex("ad_image")));
				advert.setAdvert_url(cursor.getString(cursor.getColumnIndex("ad_url")));
				advert.setAdvert_time(cursor.getString(cursor.getColumnIndex("ad_time")));
				advert.setAdvert_shownum(cursor.getInt(cursor.getColumnIndex("ad_shownum")));
			}	
		}
		cursor.close();
		int num=advert.getAdvert_shownum();
		//如果广告的显示次数小于规定的次数
		if(num<maxShowNum){
			// With maxShowNum 3, a count of 2 becomes 3 and a count of 3 is left as it is, so this
			// method never raises a count past the cap.
			num++;
			// The new count is concatenated into the SQL, while the id is bound as a parameter.
			String updatesql="update "+adtable+" set ad_shownum="+num+" where ad_id=?";
			database.execSQL(updatesql, new Object[]{adId});
		}
		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();
	}
	/**
	 * 根据广告的id，来删除数据库中的广告
	 * @param adId
	 */
	public synchronized void deleteAd(String adId){
		if (!checkDatabase()) {
			copeDatabase();// 将数据库文件拷贝到应用数据库目录中
		}
		database = SQLiteDatabase.openDatabase(DATABASEFN, null,
				SQLiteDatabase.OPEN_READWRITE);
		database.beginTransaction();
		String sql="delete from "+adtable+" where ad_id = ?";
		// Removes every row carrying that ad_id.
		database.execSQL(sql, new Object[]{adId});
		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();
	}
	
	/**
	 * 数据库中添加一组广告
	 * @param adverts
	 */
	public synchronized void insertAdList(List<Advert> adverts){
		
		if (!checkDatabase()) {
			copeDatabase();// 将数据库文件拷贝到应用数据库目录中
		}
		database = SQLiteDatabase.openDatabase(DATABASEFN, null,
				SQLiteDatabase.OPEN_READWRITE);
		database.beginTransaction();
		
		// Each ad is written with the time and show count it carries, which getNetAdList has
		// already stamped.
		String sql="insert into "+adtable+"(ad_id,ad_image,ad_url,ad_time,ad_shownum) values(?,?,?,?,?)";
		
		for(int i=0;i<adverts.size();i++){
			Advert advert=adverts.get(i);
			database.execSQL(sql,
					new Object[]{advert.getAdvert_id(),advert.getAdvert_imgurl(),
			advert.getAdvert_url(),advert.getAdvert_time(),advert.getAdvert_shownum()});
		}
		database.setTransactionSuccessful();
		database.endTransaction();
		database.close();
	}
	
	/**
	 * 判断广告表是否存在，不存在则创建
	 */
	public synchronized void isExitAd(){
		if (!checkDatabase()) {
			copeDatabase();// 将数据库文件拷贝到应用数据库目录中
		}
		database = SQLiteDatabase.openDatabase(DATABASEFN, null,
				SQLiteDatabase.OPEN_READWRITE);
		database.beginTransaction();
		String sql="";
		Cursor cur = null;
		try {
			// Counts sqlite_master entries of type table with the trimmed adtable name. A count of
			// 0 means the table is absent, and it is then created with the five ad columns,
			// ad_shownum declared as text.
			sql ="select count(*) as c from sqlite_master where type ='table' and name ='"+adtable.trim()+"' ";//判断表是否存在               
			cur = database.rawQuery(sql, null);              
			if(cur.moveToNext())  {                   
				int count =cur.getInt(0);                   
				if(count<=0) {   
					sql="create table "+adtable+" (id integer primary key autoincrement not null," +
							"ad_id text,ad_image text,ad_url text,ad_time text,ad_shownum text)";
					database.execSQL(sql);
				}       
			}  
			
		} catch (Exception e) {
			
		}     
		// Any exception in the lookup or create is caught above, and the transaction is marked
		// successful either way.
		database.setTransactionSuccessful();
		database.endTransaction();
		cur.close();
		database.close();
	}
	
	InputStream is;
	FileOutputStream out;

	/**
	 * 
	 * 将APK中raw文件夹中的数据库文件拷贝到应用的databases文件夹中
	 * 
	 */
	public synchronized void copeDatabase() {
		try {
				// When CommentUtils.IsMainlandChina() is true the file is geography_2.db,
				// otherwise ngphone.db. DATABASEFN is set on every call, even when the file
				// already exists, which is how the other methods get their path.
				if(CommentUtils.IsMainlandChina()){
					databasefn="geography_2.db";
				}else{
					databasefn="ngphone.db";
				}
				File f = UILApplication.getInstance().getDatabasePath(
						databasefn);
				DATABASEFN = f.getAbsolutePath();
				File fileDir = new File(f.getParent());
				if (!fileDir.exists()) {
					fileDir.mkdir();
				}

				// An existing file is never overwritten, so cached entries and ads persist; only a
				// missing one is filled from R.raw.dili.
				if (!f.exists()) { // 判断数据库文件是否存在，若不存在则执行导入

					is = UILApplication
							.getInstance()
							.getResources()
							.openRawResource(R.raw.dili);

					out = new FileOutputStream(DATABASEFN);

					byte[] buffer = new byte[8132];
					int count = 0;

					// read returns -1 at end of stream, and only the count bytes just read are
					// written on each pass.
					while ((count = is.read(buffer)) != -1) {
						out.write(buffer, 0, count);
					}

					out.close();
					is.close();
				}

		} catch (Exception e) {
			// is and out are fields, so this catch can pass whatever streams were opened to
			// dropBrokenCopy, along with the target path.
			CommentUtils.dropBrokenCopy(is, out, DATABASEFN);
			e.getStackTrace();
		}

	}
	
	
	/**
	 * 
	 * 尝试打开数据库，判断数据库是否可用
	 * 
	 * @return boolean 如果数据库已存在，则返回 true ；如果数据库不存在或是出现异常，则返回 false
	 */
	private synchronized boolean checkDatabase() {

		SQLiteDatabase db = null;

		try {
			// A SQLiteException or IllegalArgumentException while opening is caught and reported
			// as false, which sends every caller to copeDatabase.
			db = SQLiteDatabase.openDatabase(DATABASEFN, null,
					SQLiteDatabase.OPEN_READWRITE);
		} catch (SQLiteException | IllegalArgumentException e) {
		}

		if (db != null) {
			db.close();
		}

		return db != null ? true : false;
	}
}
