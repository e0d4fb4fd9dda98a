/*
 * Creates and upgrades the "maindb" SQLite database at schema version 2, holding the two history
 * tables and the cart table used by the DB classes.
 */
package com.selmerix.chuanmei.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MySQLiteHelper extends SQLiteOpenHelper {

	private final String tag = "MySQLiteHelper";
	
	public MySQLiteHelper(Context context) {
		// Schema version 2; a database stored at a lower version goes through onUpgrade the first
		// time it is opened.
		super(context, "maindb", null, 2);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE history2 ('key' TEXT DEFAULT NULL, content TEXT DEFAULT NULL," +
				"'updated_at' TIMESTAMP DEFAULT CURRENT_TIMESTAMP, " +
				"PRIMARY KEY ('key'))");	
		
		db.execSQL("CREATE TABLE history ('key' TEXT DEFAULT NULL, content TEXT DEFAULT NULL," +
				"'updated_at' TIMESTAMP DEFAULT CURRENT_TIMESTAMP, " +
				"PRIMARY KEY ('key'))");	
		
		db.execSQL("create table cartinfo( shop_id INTEGER, number INTEGER,standard_id INTEGER,purchase_num INTEGER,flag INTEGER DEFAULT 0,PRIMARY KEY (shop_id,standard_id))");
	}

	/**
	 * Runs the same steps whatever oldVersion is: rename each table aside, recreate the schema,
	 * copy the rows back, then drop the renamed copy. The renaming must come first, because CREATE
	 * TABLE fails on a name already in use.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		//旧的改名
		db.execSQL("alter table history2 rename to old_history2");
		db.execSQL("alter table history rename to old_history");
		db.execSQL("alter table cartinfo rename to old_cartinfo");
		
		onCreate(db);
		
		//复制过来
		db.execSQL("insert into history2 select * from old_history2");
		db.execSQL("DROP TABLE IF EXISTS old_history2");
		db.execSQL("insert into history select * from old_history");
		db.execSQL("DROP TABLE IF EXISTS old_history");
		
		// The extra '0' fills the flag column, so old_cartinfo must have exactly the other four
		// columns in the new table's order.
		db.execSQL("insert into cartinfo select *,'0' from old_cartinfo");
		db.execSQL("DROP TABLE IF EXISTS old_cartinfo");
	}

}
