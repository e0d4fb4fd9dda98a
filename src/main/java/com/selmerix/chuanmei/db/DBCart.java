/*
 * Stores shopping-cart lines in the "cartinfo" SQLite table, with one row per shop_id and
 * standard_id pair. Every data method opens its own connection through a fresh MySQLiteHelper and
 * closes it before returning. Callers therefore never call open or close themselves, and no
 * connection is held between calls.
 */
package com.selmerix.chuanmei.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.selmerix.chuanmei.type.CartType;

import java.util.ArrayList;

public class DBCart {

	private final String tag = "DBCart";
	private final String tableName = "cartinfo";
	
	private SQLiteDatabase database;
	private MySQLiteHelper helper;
	private Context context;
	
	public DBCart(Context context){
		this.context = context;
		
	}
	
	/**
	 * Returns this so the call can be chained; each data method calls it, replacing any earlier
	 * helper and database.
	 */
	public DBCart open(){
		helper = new MySQLiteHelper(context);
		database = helper.getWritableDatabase();
		return this;
	}
	
	public void close(){
		database.close();
		helper.close();
	}
	
	/**
	 * Copies shop_id, standard_id, number and flag from every row into a CartType; purchase_num is
	 * not read. Returns an empty list when the table has no rows.
	 */
	public ArrayList<CartType> getItems(){
		
		ArrayList<CartType> items = new ArrayList<CartType>();
		open();
		
		Cursor cursor = database.rawQuery("select * from "+tableName, null);
		if (cursor != null && !cursor.isClosed()) {
			
			while (cursor.moveToNext()) {
				CartType ci = new CartType();
				ci.shop_id = cursor.getInt(cursor.getColumnIndex("shop_id"));
				ci.standard_id = cursor.getInt(cursor.getColumnIndex("standard_id"));
				ci.number = cursor.getInt(cursor.getColumnIndex("number"));
				ci.flag = cursor.getInt(cursor.getColumnIndex("flag"));
				items.add(ci);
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
	 * Removes the single line matching the composite key; the ints are passed as string bind
	 * arguments.
	 */
	public void delete(int shop_id,int standard_id){
		open();
		database.delete(tableName, "shop_id = ? and standard_id = ?", new String[]{shop_id+"",standard_id+""});
		close();
	}
	
	/**
	 * The ints are concatenated into the SQL text. It matches on the same composite key as delete
	 * and changes nothing when no row matches.
	 */
	public void update(int shop_id,int number,int standard_id,int flag){
		open();
		String sql = "update "+tableName+" set number = "+number+", flag = " + flag +" where shop_id = "+shop_id+" and standard_id = " + standard_id+";";
		database.execSQL(sql);
		close();
	}
	
	/**
	 * replace first deletes any row with the same shop_id and standard_id, then inserts. Re-adding
	 * an existing line therefore overwrites number and purchase_num and resets flag to its column
	 * default of 0.
	 */
	public void newItem(int shop_id,int number,int standard_id,int purchase_num){
		open();
		
		ContentValues values = new ContentValues();
        values.put("shop_id", shop_id);
        values.put("number", number);
        values.put("standard_id", standard_id);
        values.put("purchase_num", purchase_num);
        
        database.replace(tableName, null, values);
        close();
	}
}
