/*
 * Holds the city database helper in a static field shared by every manager. Each construction
 * replaces it with the helper for the given database name.
 */
package com.pelnenia.app.bus.db.manager.city;

import android.content.Context;

import com.pelnenia.app.bus.db.helpers.BaseCitySqliteHelper;

public class BaseCityManager {
	
	//数据库管理
	protected static BaseCitySqliteHelper dbInstance;
	
	public BaseCityManager(Context c, String dbName){
		dbInstance = BaseCitySqliteHelper.getInstance(dbName, c);
	}
}
