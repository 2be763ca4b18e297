/*
 * Reads and writes bus lines, stations and station map offsets in the city database through the
 * shared helper that the base constructor sets. Each method gets a database from that helper, runs
 * a single query or statement, closes its cursor and then closes the database. Query results
 * become AutoItem objects built from column 1 (number), column 2 (name) and column 3
 * (abbreviation).
 */
package com.pelnenia.app.bus.db.manager.city;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelnenia.app.bus.model.autocomplete.AutoItem;
import com.pelnenia.app.bus.model.bus.Line;
import com.pelnenia.app.bus.model.bus.Station;
import com.pelnenia.app.bus.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class CityBusManager extends BaseCityManager {

	public CityBusManager(Context c, String dbName) {
		// open db helper
		super(c, dbName);
	}

	/**
	 * Builds full AutoItems but returns only their names. When the lines table has no rows, relist
	 * is never allocated and the method returns null rather than an empty array.
	 */
	public String[] getAllBusLines() {

		List<AutoItem> list = new ArrayList<AutoItem>();
		SQLiteDatabase db = dbInstance.getReadableDatabase();
		Cursor c = null;
		if (null != db) {
			c = db.rawQuery(
					"select _id,line_no,line_name,line_abbr from lines",
					new String[] {});
			Utils.printDebugInfo("cityBus---------getAllBusLines---open cursor");
		}
		
		if (null != c) {
			if (c.moveToFirst()) {
				do {
					AutoItem ai = new AutoItem(c.getInt(1), c.getString(2),
							c.getString(3));
					list.add(ai);
				} while (c.moveToNext());
			}
			c.close();
			Utils.printDebugInfo("cityBus---------getAllBusLines---close cursor");
		}
		db.close();
		String[] relist = null;
		if (list.size() > 0) {
			relist = new String[list.size()];
		}
		int i = 0;
		while (i < list.size()) {
			relist[i] = list.get(i).getItemName();
			i++;
		}
		return relist;
	}

	public List<AutoItem> getAllBusStations() {

		List<AutoItem> list = new ArrayList<AutoItem>();
		SQLiteDatabase db = dbInstance.getReadableDatabase();
		Cursor c = db.rawQuery(
				"select _id,station_no,station_name,station_abbr from stations",
				new String[] {});
		Utils.printDebugInfo("cityBus---------getAllBusStation---open cursor");
		if (null != c) {
			if (c.moveToFirst()) {
				do {
					AutoItem ai = new AutoItem(c.getInt(1), c.getString(2),
							c.getString(3));
					list.add(ai);
				} while (c.moveToNext());
			}
			c.close();
			Utils.printDebugInfo("cityBus---------getAllBusStation---close cursor");
		}
		db.close();
		return list;
	}

	/**
	 * Unlike getAllBusLines, an empty list yields an empty array rather than null.
	 */
	public String[] listToStrArray(List<AutoItem> list) {
		String[] relist = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			relist[i] = list.get(i).getItemName();
		}
		return relist;
	}

	/**
	 * Only the first matching row is read. If nothing matches, the caller gets the default
	 * AutoItem untouched. Reading by column index assumes the stations columns are ordered _id,
	 * station_no, station_name, station_abbr, the order saveStation inserts.
	 */
	public AutoItem getStation(String stationname) {
		AutoItem item = new AutoItem();
		SQLiteDatabase db = dbInstance.getReadableDatabase();
		Cursor c = db.rawQuery("select * from stations where station_name = ?",
				new String[] { String.valueOf(stationname) });
		Utils.printDebugInfo("cityBus---------getStation---open cursor");
		if (null != c) {
			if (c.moveToFirst()) {
				item.setId(c.getInt(1));
				item.setItemName(c.getString(2));
				item.setItemAbbr(c.getString(3));
			}
			c.close();
			Utils.printDebugInfo("cityBus---------getStation---close cursor");
		}
		db.close();
		return item;
	}

	public AutoItem getStationById(int stationid) {
		AutoItem item = new AutoItem();
		SQLiteDatabase db = dbInstance.getReadableDatabase();
		// stationid is an int, so the text joined into the SQL is always a plain number.
		Cursor c = db.rawQuery("select * from stations where station_no ="
				+ stationid, new String[] {});
		Utils.printDebugInfo("cityBus---------getStationById---open cursor");
		if (null != c) {
			if (c.moveToFirst()) {
				item.setId(c.getInt(1));
				item.setItemName(c.getString(2));
				item.setItemAbbr(c.getString(3));
			}
			c.close();
			Utils.printDebugInfo("cityBus---------getStationById---close cursor");
		}
		db.close();
		return item;
	}

	public boolean checkLineNameExsist(String lineName) {
		Utils.printDebugInfo("checkLineNameExsist----linename = " + lineName);
		boolean relust = false;
		SQLiteDatabase db = dbInstance.getReadableDatabase();

		Cursor c = db.rawQuery(
				"select line_name from lines where line_name = ?",
				new String[] { lineName });
		Utils.printDebugInfo("cityBus---------checkLineNameExsist---open cursor");
		if (null != c) {
			if (c.moveToFirst()) {
				relust = true;
			}
			c.close();
			Utils.printDebugInfo("cityBus---------checkLineNameExsist---close cursor");
		}

		db.close();

		return relust;
	}

	/**
	 * Mutates and returns the same Station. With no map_offset row, the position is only shifted,
	 * for example lat 30.0000, lon 120.0000 becomes 29.9975, 120.0045. With a row whose stored lat
	 * and lng are both non-zero, those values replace the position before the same shift is
	 * applied. If either stored value is zero, the original position is kept and shifted.
	 */
	public Station adjustGoogleMapOffset(Station obj) {

		SQLiteDatabase db = dbInstance.getReadableDatabase();
		String station = obj.getName();

		String[] args = { station };
		Cursor c = db
				.rawQuery(
						"select adjustlat,adjustlng from map_offset where station = ? ",
						args);
		Utils.printDebugInfo("cityBus---------adjustmap---open cursor");
		if (c != null) {
			if (c.moveToFirst() == false) {
				obj.setLat(obj.getLat() - 0.0025);
				obj.setLon(obj.getLon() + 0.0045);
				
			} else {
				if (c.getDouble(0) != 0 && c.getDouble(1) != 0) {
					obj.setLat(c.getDouble(0));
					obj.setLon(c.getDouble(1));
				}
				obj.setLat(obj.getLat() - 0.0025);
				obj.setLon(obj.getLon() + 0.0045);
			}
			
		}
		c.close();
		Utils.printDebugInfo("cityBus---------adjustmap---close cursor");

		db.close();

		return obj;
	}

	/**
	 * Sets station_no on every row that has this station name, not just one.
	 */
	public void updateStationId(int stationid, String stationName) {
		SQLiteDatabase db = dbInstance.getReadableDatabase();
		Object[] args = { stationid, stationName };
		db.execSQL("update stations set station_no = ? where station_name = ?",
				args);
		db.close();
	}

	/**
	 * The line id fills both _id and line_no. Only the name text before the first "(" is stored,
	 * so "12(Downtown)" becomes "12", and the abbreviation is left null.
	 */
	public void saveLines(Line line) {
		SQLiteDatabase db = dbInstance.getReadableDatabase();
		Object[] args = { line.getId(), line.getId(),
				line.getName().split("\\(")[0], null };
		db.execSQL(
				"insert into lines (_id, line_no,line_name,line_abbr) values ( ?, ?, ?, ?);",
				args);
		db.close();
	}

	public void saveStation(AutoItem item) {
		Utils.printDebugInfo("check ai ?=" + item.getItemName() + item.getId());
		SQLiteDatabase db = dbInstance.getReadableDatabase();
		// The row _id is offset by 20000 from the station number, for example id 15 is stored as
		// _id 20015 with station_no 15.
		Object[] args = { item.getId() + 20000, item.getId(),
				item.getItemName(), item.getItemAbbr() };
		db.execSQL(
				"insert into stations(_id,station_no,station_name,station_abbr) values(?,?,?,?)",
				args);
		db.close();
	}
}
