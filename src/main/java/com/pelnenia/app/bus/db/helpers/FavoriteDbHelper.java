/*
 * Keeps favorite bus lines in one table of its own database, creating the table on first use and
 * dropping and recreating it when the version rises. Each query or change method fetches a
 * readable or writable database from the helper. select returns an open Cursor that the caller
 * must close. insert and update only set the line id and line name, so on insert the direction and
 * station columns stay null.
 */
package com.pelnenia.app.bus.db.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FavoriteDbHelper extends SQLiteOpenHelper
{
    // 定义数据库名
    private static final String DATABASE_NAME = "pelnenia_app_db";
    // 定义数据库版本
    private static final int DATABASE_VERSION = 1;

    // 定义数据表的表名
    private static final String TABLE_NAME = "pelnenia_favorite";
    // 定义数据表主键的列名
    public static final String FIELD_ID = "_id";
    // 定义数据表中其他列的列名
    public static final String FIELD_LINEID = "line_id";
    public static final String FIELD_LINENAME = "line_Name";
    public static final String FIELD_DIRECTION = "line_Direction";
    public static final String FIELD_FROMSTATION = "line_FromStation";
    public static final String FIELD_TOSTATION = "line_ToStation";

    public FavoriteDbHelper(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // 执行建表SQL语句
        String sql = "Create table " + TABLE_NAME + "(_id integer primary key autoincrement," + FIELD_LINEID
                + " int ," + FIELD_LINENAME + " text ," + FIELD_DIRECTION + " int," + FIELD_FROMSTATION
                + " text," + FIELD_TOSTATION + " text" + ");";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Dropping the table discards every saved favorite before onCreate rebuilds it empty.
        String sql = " DROP TABLE IF EXISTS " + TABLE_NAME;
        db.execSQL(sql);
        // 调用onCreate方法完成
        onCreate(db);
    }

    /**
     * All matching rows share the same line_id, so the ascending order does not rank them against
     * each other.
     */
    public Cursor select(int lineid)
    {
        SQLiteDatabase sqlDatabase = this.getReadableDatabase();
        return sqlDatabase.query(TABLE_NAME, null, FIELD_LINEID + "=?",
                new String[] { String.valueOf(lineid) }, null, null, FIELD_LINEID + " asc");

    }

    public Cursor select()
    {
        SQLiteDatabase sqlDatabase = this.getReadableDatabase();
        return sqlDatabase.query(TABLE_NAME, null, null, null, null, null, FIELD_LINEID + " asc");// 这里的id是线路Id

    }

    /**
     * Returns the new row's _id, or -1 if SQLiteDatabase.insert fails.
     */
    public long insert(int lineid, String linename)
    {
        SQLiteDatabase sqlDatabase = this.getWritableDatabase();
        // 执行插入语句
        ContentValues cv = new ContentValues();
        cv.put(FIELD_LINEID, lineid);
        cv.put(FIELD_LINENAME, linename);
        return sqlDatabase.insert(TABLE_NAME, null, cv);
    }

    /**
     * Matches on the row's _id, not on line_id, so a caller holding only a line id must first read
     * the _id through select.
     */
    public void delete(int id)
    {
        SQLiteDatabase sqlDatabase = this.getWritableDatabase();
        // 执行删除语句
        String where = FIELD_ID + "=?";
        String[] whereValue = { Integer.toString(id) };
        sqlDatabase.delete(TABLE_NAME, where, whereValue);
    }

    /**
     * Also matches on _id; the classname argument is what gets stored in the line name column.
     */
    public void update(int id, int lineid, String classname)
    {
        SQLiteDatabase sqlDatabase = this.getWritableDatabase();
        // 执行更新语句
        String where = FIELD_ID + "=?";
        String[] whereValue = { Integer.toString(id) };
        ContentValues cv = new ContentValues();
        cv.put(FIELD_LINEID, lineid);
        cv.put(FIELD_LINENAME, classname);
        sqlDatabase.update(TABLE_NAME, cv, where, whereValue);
    }
}
