/*
 * Provides the data layer for paged image albums: it fetches album JSON over HTTP, downloads
 * images into the public DCIM folder, and keeps favourites in a local SQLite file. Network results
 * reach callers only through the two listener interfaces, and a missing network produces no
 * callback at all. Every favourites method first runs checkDatabase and, if that fails,
 * copeDatabase. That order sets COLLECT_DATABASEFN and copies the bundled database when needed.
 * Each method then opens its own handle in the shared database field, runs one statement in a
 * transaction, and closes the handle before returning.
 */
package com.valnora.geography.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Environment;

import com.alibaba.fastjson.JSONObject;
import com.valnora.geography.R;
import com.valnora.geography.UILApplication;
import com.valnora.geography.bean.Collect;
import com.valnora.geography.bean.Pager;
import com.valnora.geography.bean.PagerResult;
import com.valnora.geography.util.CommentUtils;
import com.valnora.geography.util.NetworkDetector;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class PagerModel {

    /**
     * Default file name. copeDatabase replaces it with a region-specific name before the path is
     * built from it.
     */
    private String collect_databasefn = "geography_collect.db";
    /**
     * Absolute database path. It stays null until copeDatabase runs, so checkDatabase fails on the
     * first call and each favourites method reaches copeDatabase before opening the file.
     */
    public String COLLECT_DATABASEFN;
    /**
     * Holds only the handle of the call in progress. Each method reopens it and closes it before
     * returning.
     */
    private SQLiteDatabase database;
    /**
     * Kept as fields rather than locals so that copeDatabase's catch block can hand both streams
     * to dropBrokenCopy.
     */
    InputStream inputStream;
    FileOutputStream outputStream;

    public void getPagerData(final String width, final OnGetPagerDataListener listener){
        // Without a network the method returns silently, and neither listener method is called.
        if(!NetworkDetector.detect()) return;

        // The path is built from the language part and the width. For a width of 1080 it ends in
        // /a1080.html.
        String url = "/jiekou/album"+ CommentUtils.getLanguage()+"/a"+width+".html";

        EasyHttp.get(url)
                .execute(new CallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ApiException e) {
                        listener.onGetPagerDataFailure(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String t) {
                        // Non-JSON text is forwarded unchanged as the failure message. JSON that
                        // parses to null calls neither listener method.
                        if (CommentUtils.isJSONString(t)){
                            PagerResult data = JSONObject.parseObject(t,PagerResult.class);
                            if(data!=null){
                                listener.onGetPagerDataSuccess(data);
                            }
                        }else {
                            listener.onGetPagerDataFailure(t);
                        }
                    }

                });
    }

    public void downloadImage(String url,final OnDownloadFileListener listener){
        // The saved file takes its name from the URL. The progress and start callbacks do nothing,
        // so the listener hears only the final path or the error message.
        final String filename = CommentUtils.getFileName(url);

        //保存到公共 DCIM 目录
        EasyHttp.downLoad(url)
                .savePath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath())
                .saveName(filename)
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(String path) {
                        listener.onDownloadFileComplete(path);
                    }

                    @Override
                    public void onError(ApiException e) {
                        listener.onDownloadFileError(e.getMessage());
                    }
                });

    }

    public boolean getCollect(String id) {
        boolean result = false;

        if (!checkDatabase()) {
            copeDatabase();
        }
        database = SQLiteDatabase.openDatabase(COLLECT_DATABASEFN, null, SQLiteDatabase.OPEN_READWRITE);
        // The read runs inside a transaction that is committed straight away. The cursor count is
        // read after the transaction ends.
        database.beginTransaction();

        String sql = "select * from collect where collect_imageid = ?";
        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(id)});
        database.setTransactionSuccessful();
        database.endTransaction();

        // True as soon as one or more rows carry this image id, for example when the same id was
        // inserted twice.
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                result = true;
            } else {
                result = false;
            }
        }
        cursor.close();
        database.close();

        return result;
    }

    public void deleteCollect(String id) {
        if (!checkDatabase()) {
            copeDatabase();
        }
        database = SQLiteDatabase.openDatabase(COLLECT_DATABASEFN, null, SQLiteDatabase.OPEN_READWRITE);
        database.beginTransaction();

        String sql = "delete from collect where collect_imageid = ?";
        // Removes every row with this id. An id with no rows leaves the table unchanged.
        database.execSQL(sql, new Object[]{String.valueOf(id)});
        database.setTransactionSuccessful();
        database.endTransaction();

        database.close();
    }

    public void insertCollect(Pager pager) {
        if (!checkDatabase()) {
            copeDatabase();
        }

        database = SQLiteDatabase.openDatabase(COLLECT_DATABASEFN, null, SQLiteDatabase.OPEN_READWRITE);

        database.beginTransaction();
        // Maps Pager fields to columns: the download URL goes to collect_url and the image URL to
        // collect_thumb. No check for an existing row is made here; getCollect is how presence is
        // tested.
        database.execSQL("insert into collect" +
                "(collect_imageid,collect_title,collect_content,collect_url,collect_author,collect_thumb,collect_yourshortlink,collect_copyright)" +
                " values(?,?,?,?,?,?,?,?)", new Object[]{pager.getId(), pager.getTitle(), pager.getContent(), pager.getImage_downurl(), pager.getAuthor(), pager.getImageurl(), pager.getYourshortlink(), pager.getCopyright()});

        database.setTransactionSuccessful();
        database.endTransaction();

        database.close();
    }

    public void insertCollect(Collect collect) {
        if (!checkDatabase()) {
            copeDatabase();
        }

        database = SQLiteDatabase.openDatabase(COLLECT_DATABASEFN, null, SQLiteDatabase.OPEN_READWRITE);

        database.beginTransaction();
        // Each Collect getter fills the column of the same name. As in the Pager overload, nothing
        // here checks for an existing row.
        database.execSQL("insert into collect" +
                "(collect_imageid,collect_title,collect_content,collect_url,collect_author,collect_thumb,collect_yourshortlink,collect_copyright)" +
                " values(?,?,?,?,?,?,?,?)", new Object[]{collect.getImageid(), collect.getTitle(), collect.getContent(), collect.getUrl(), collect.getAuthor(), collect.getThumb(), collect.getYourshortlink(), collect.getCopyright()});

        database.setTransactionSuccessful();
        database.endTransaction();

        database.close();
    }

    /**
     * Any SQLiteException on open, or no path yet, counts as "no database". The probe handle is
     * closed straight away.
     */
    private boolean checkDatabase() {
        SQLiteDatabase checkDB = null;
        try {
            checkDB = SQLiteDatabase.openDatabase(COLLECT_DATABASEFN, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (SQLiteException | IllegalArgumentException e) {
        }
        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB != null ? true : false;
    }

    /**
     * The file name depends on region, so each region keeps its own favourites file. The bundled
     * copy is written only when the file is absent, so an existing file is never overwritten. Any
     * exception is swallowed after the path is set; a partial copy is removed, which can leave the
     * file missing until the next call.
     */
    public void copeDatabase() {
        try {
            if(CommentUtils.IsMainlandChina()){
                collect_databasefn = "geography_collect.db";
            }else{
                collect_databasefn = "ngphone_collect.db";
            }
            File file = UILApplication.getInstance().getDatabasePath(collect_databasefn);
            // The path is recomputed on every call, so a change of region switches which file
            // later calls open.
            COLLECT_DATABASEFN = file.getAbsolutePath();
            File fileDir = new File(file.getParent());
            // mkdir creates only the last directory level.
            if (!fileDir.exists())
                fileDir.mkdir();
            // The raw resource is copied only when no file exists.
            if (!file.exists()) {
                inputStream = UILApplication.getInstance().getResources().openRawResource(
                        R.raw.dili_collect);
                outputStream = new FileOutputStream(COLLECT_DATABASEFN);
                byte[] buffer = new byte[8132];
                int count = -1;
                // Copies in chunks until read returns -1 at the end of the resource.
                while ((count = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, count);
                }
                outputStream.close();
                inputStream.close();
            }

        } catch (Exception e) {
            CommentUtils.dropBrokenCopy(inputStream, outputStream, COLLECT_DATABASEFN);
            e.getStackTrace();
        }
    }

    /**
     * Receives the saved file path, or the download error message.
     */
    public interface  OnDownloadFileListener{
        void onDownloadFileComplete(String result);
        void onDownloadFileError(String error);
    }

    /**
     * Receives the parsed album result, or an error message or non-JSON body.
     */
    public interface OnGetPagerDataListener{
        void onGetPagerDataSuccess(PagerResult result);
        void onGetPagerDataFailure(String error);
    }

}
