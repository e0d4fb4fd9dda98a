/*
 * Keeps a history of GoodsType items as JSON text in the "history2" table, keyed by a unique
 * string. Each method opens and closes its own connection. getItems returns the most recently
 * written rows first.
 */
package com.selmerix.chuanmei.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.selmerix.chuanmei.type.GoodsType;
import com.zalritor.utils.JSONUtils;

import java.util.ArrayList;

public class DBHistory2 {

	private final String tag = "DBHistory";
	private final String tableName = "history2";
	
	private SQLiteDatabase database;
	private MySQLiteHelper helper;
	private Context context;
	
	public DBHistory2(Context context){
		this.context = context;
		
	}
	
	public DBHistory2 open(){
		helper = new MySQLiteHelper(context);
		database = helper.getWritableDatabase();
		return this;
	}
	
	public void close(){
		database.close();
		helper.close();
	}
	
	/**
	 * Runs count(*) over the whole table; the ordering argument does not change the one value
	 * returned.
	 */
	public int getCount(){
		
		open();
		Cursor cursor = database.query(tableName, new String[]{"count(*)"}, 
				null, null, null, null, "updated_at ASC",null);
		cursor.moveToFirst();
		
		int count = 0;
		if (cursor != null && !cursor.isClosed()) {
			count = cursor.getInt(0);
		}
		
		cursor.close();
		
		close();
		return count;
	}
	
	/**
	 * A positive limit produces "offset,limit", e.g. offset 0 and limit 15 give "0,15", which
	 * returns the first 15 newest rows. Zero or a negative limit applies no limit.
	 */
	public ArrayList<GoodsType> getItems(int offset,int limit){
		
		ArrayList<GoodsType> items = new ArrayList<GoodsType>();
		open();
		
		String limitStr = null;
		if(limit > 0)limitStr = offset+","+limit;
		
		Cursor cursor = database.query(tableName, new String[]{"content"}, 
				null, null, null, null, "updated_at DESC",limitStr);
		if (cursor != null && !cursor.isClosed()) {
			
			while (cursor.moveToNext()) {
				String content = cursor.getString(0);
				
				// A row whose content does not convert to a GoodsType (fromJson gives null) is
				// dropped rather than added.
				GoodsType bi = JSONUtils.fromJson(content, GoodsType.class);
				if(bi!=null)items.add(bi);
			}
			cursor.close();
		}
		
		close();
		return items;
	}
	
	public void clear(){
		open();
		database.delete(tableName, null, null);
		close();
	}

	public void delItem(String key){
		if(TextUtils.isEmpty(key))return;
		open();
		String where = "key = ?";
		database.delete(tableName, where, new String[]{key});
		close();
	}
	
	/**
	 * Does nothing when key or content is empty. Because replace deletes and re-inserts a row with
	 * the same key, updated_at takes the current time again and the item sorts first.
	 */
	public void newItem(String key,String content){
		
		if(TextUtils.isEmpty(key) || TextUtils.isEmpty(content))return;
		open();
		
		ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("content", content);
        
        database.replace(tableName, null, values);
        close();
	}
}
