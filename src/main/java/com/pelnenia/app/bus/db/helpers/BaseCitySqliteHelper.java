/*
 * Opens a per-city SQLite database file named after the given name plus ".db", and creates the
 * favorite, history and hot-keyword tables whenever it is opened. One static helper and one static
 * name are shared by all callers. getInstance builds a new helper only when the requested name
 * differs from the last one, and the constructor itself always replaces the shared helper.
 * onCreate and onUpgrade have no body, so these tables are only ensured in onOpen.
 */
package com.pelnenia.app.bus.db.helpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelnenia.app.bus.util.Utils;

import java.io.IOException;

public class BaseCitySqliteHelper extends SQLiteOpenHelper {
	/**
	 * Passed to the superclass on every construction as the schema version.
	 */
	private static int VERSION = 9;
	/**
	 * Name of the most recently constructed helper, without ".db"; getInstance compares against it
	 * to decide whether to reuse instance.
	 */
	private static String dbName = null;
	private static BaseCitySqliteHelper instance;
	Context myContext;

	/**
	 * Besides opening the helper, this overwrites the static dbName and instance, so any direct
	 * construction also changes what getInstance returns.
	 */
	public BaseCitySqliteHelper(Context context, String dbname) {
		super(context, dbname+".db", null, VERSION);
		this.myContext = context;
		dbName = dbname;
		Utils.printDebugInfo("[Context context]:DATABASE_VERSION=" + VERSION);
		instance = this;
	}

	private void checkDBExists() throws IOException {
		Utils.printDebugInfo("CheckDBExists");
	}
	
	/**
	 * When no helper exists yet or the name differs, the constructor runs only for its side effect
	 * of setting instance and dbName, and the recursive call then matches and returns it. For
	 * example, with a helper for "a" and a request for "b", a "b" helper is built and returned,
	 * and "a" is no longer reachable here.
	 */
	public static BaseCitySqliteHelper getInstance(String dbName, Context c){
		if(null == BaseCitySqliteHelper.dbName || !BaseCitySqliteHelper.dbName.equals(dbName)){
			//init BaseCityHelper
			new BaseCitySqliteHelper(c, dbName);
			return BaseCitySqliteHelper.getInstance(dbName, c);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		Utils.printDebugInfo("!!!!!!!!!!!!!CityBusSqliteHelper onopen!!!!!!!!!!!!!!!!");
		try {
			checkDBExists();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		db.execSQL("CREATE TABLE if not exists comm_collection(_id integer primary key autoincrement, " +
				"line_id integer, line_name varchar(40), station_id integer, station_name varchar(40), save_time varchar(25));");
		db.execSQL("CREATE TABLE if not exists line_collection(_id integer primary key autoincrement, " +
				"line_id integer, line_name varchar(40), station_id integer, station_name varchar(40), save_time varchar(25),type integer);");
		db.execSQL("CREATE TABLE if not exists station_collection(_id integer primary key autoincrement, " +
				"station_id integer, station_name varchar(40), save_time varchar(25),type integer);");
		db.execSQL("CREATE TABLE if not exists change_history (_id integer primary key autoincrement, " +
				"keyword varchar(40), from_id integer, to_id integer, search_time varchar(25)" +");");
		db.execSQL("CREATE TABLE if not exists line_history(_id integer primary key autoincrement, " +
				"line_id integer, keyword varchar(40), search_time varchar(25),type integer);");
		db.execSQL("CREATE TABLE if not exists station_history(_id integer primary key autoincrement, " +
				"keyword varchar(40), station_id integer, search_time varchar(25),type integer);");
		
		db.execSQL("CREATE TABLE if not exists linehot(_id integer primary key autoincrement, line_id" +
				" integer, keyword varchar(40),type integer);");
		db.execSQL("CREATE TABLE if not exists stationhot(_id integer primary key autoincrement, station_id" +
				" integer, keyword varchar(40),type integer);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldversion, int newversion) {

	}

}
