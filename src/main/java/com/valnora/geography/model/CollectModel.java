/*
 * Loads the saved collection entries from a local SQLite file that is first copied out of a raw
 * resource bundled with the app. getCollects checks that the file opens and calls copeDatabase
 * when it does not. It then reads every row of the collect table, highest id first, into Collect
 * beans. copeDatabase is the only place the file path is assigned, so a path exists only after it
 * has run on this instance.
 */
package com.valnora.geography.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.valnora.geography.R;
import com.valnora.geography.UILApplication;
import com.valnora.geography.bean.Collect;
import com.valnora.geography.util.CommentUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class CollectModel {

	private String collect_databasefn = "geography_collect.db";// 数据库文件名
	/**
	 * Absolute path of the copied file; it holds the field default null until copeDatabase assigns
	 * it.
	 */
	public String COLLECT_DATABASEFN;//数据库路径
	private SQLiteDatabase database;//数据库

	/**
	 * 取所有收藏
	 * @return
	 */
	public ArrayList<Collect> getCollects() {
		// The open check runs before each read, and any failure to open leads to copeDatabase,
		// which also sets the path used just below.
		if (!checkDatabase()) {
			copeDatabase();// 将数据库文件拷贝到应用数据库目录中
		}
		database = SQLiteDatabase.openDatabase(COLLECT_DATABASEFN, null,
				SQLiteDatabase.OPEN_READWRITE);
		database.beginTransaction();
		ArrayList<Collect> collect_list=new ArrayList<Collect>();
		// Rows come back by collect_id descending, so an entry with id 12 is listed before one
		// with id 7.
		Cursor cursor=database.rawQuery("select * from collect order by collect_id desc", null);
		database.setTransactionSuccessful();
		database.endTransaction();
		if(cursor!=null&&cursor.getCount()>0){
			while(cursor.moveToNext()){
				Collect bean=new Collect();
				bean.setId(cursor.getInt(cursor.getColumnIndex("collect_id")));
				bean.setImageid(cursor.getString(cursor.getColumnIndex("collect_imageid")));
				bean.setTitle(cursor.getString(cursor.getColumnIndex("collect_title")));
				bean.setContent(cursor.getString(cursor.getColumnIndex("collect_content")));
				bean.setUrl(cursor.getString(cursor.getColumnIndex("collect_url")));
				bean.setAuthor(cursor.getString(cursor.getColumnIndex("collect_author")));
				bean.setThumb(cursor.getString(cursor.getColumnIndex("collect_thumb")));
				bean.setYourshortlink(cursor.getString(cursor.getColumnIndex("collect_yourshortlink")));
				bean.setCopyright(cursor.getString(cursor.getColumnIndex("collect_copyright")));
				collect_list.add(bean);
			}	
		}
		cursor.close();
		database.close();
		return collect_list;
	}
	
	/**
	 * 
	 * 尝试打开数据库，判断数据库是否可用
	 * 
	 * @return boolean 如果数据库已存在，则返回 true ；如果数据库不存在或是出现异常，则返回 false
	 */
	private boolean checkDatabase() {

		SQLiteDatabase db = null;

		try {
			db = SQLiteDatabase.openDatabase(COLLECT_DATABASEFN, null,
					SQLiteDatabase.OPEN_READWRITE);
		} catch (SQLiteException | IllegalArgumentException e) {
		}

		if (db != null) {
			db.close();
		}

		return db != null ? true : false;
	}
	
	InputStream is;
	FileOutputStream out;

	/**
	 * 
	 * 将APK中raw文件夹中的数据库文件拷贝到应用的databases文件夹中
	 * 
	 */
	public void copeDatabase() {
		try {
				// When CommentUtils.IsMainlandChina() is true the file is geography_collect.db,
				// otherwise ngphone_collect.db, so the two cases keep separate files.
				if(CommentUtils.IsMainlandChina()){
					collect_databasefn="geography_collect.db";
				}else{
					collect_databasefn="ngphone_collect.db";
				}
				File f = UILApplication.getInstance().getDatabasePath(
						collect_databasefn);
				COLLECT_DATABASEFN = f.getAbsolutePath();
				File fileDir = new File(f.getParent());
				if (!fileDir.exists()) {
					fileDir.mkdir();
				}

				// Saved entries survive repeated calls because an existing file is never
				// overwritten; only the path is refreshed.
				if (!f.exists()) { // 判断数据库文件是否存在，若不存在则执行导入

					is = UILApplication
							.getInstance()
							.getResources()
							.openRawResource(R.raw.dili_collect);

					out = new FileOutputStream(COLLECT_DATABASEFN);

					byte[] buffer = new byte[8132];
					int count = 0;

					// read returns -1 at end of stream, and each pass writes exactly the count
					// bytes just read, so a short final chunk is not padded.
					while ((count = is.read(buffer)) != -1) {
						out.write(buffer, 0, count);
					}

					out.close();
					is.close();
				}
			
		} catch (Exception e) {
			// Because is and out are fields, the catch can hand whichever streams were opened so
			// far to dropBrokenCopy, along with the target path.
			CommentUtils.dropBrokenCopy(is, out, COLLECT_DATABASEFN);
			e.getStackTrace();
		}

	}
}
