/*
 * Reads and fills address tables in SQLite. getPro reads provinces from a database file under
 * DBManager.DB_PATH, opened read-only. The other methods go through SqlHelper on a database named
 * address. insertAddress seeds the address table only when it is empty, and the query methods look
 * up children by parent_id or a single row by area_id or by name. Each method opens its database
 * per call and closes its cursor before returning.
 */
package com.melvirel.cartownegou.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melvirel.cartownegou.bean.Address;
import com.melvirel.cartownegou.db.DBManager;
import com.melvirel.cartownegou.db.SqlHelper;

import java.util.ArrayList;
import java.util.List;

public class SqlUtils {
    private static SQLiteDatabase readableDatabase;

    //获取所有的省
    public static List<Address> getPro(Context context) {
        List<Address> list = new ArrayList<>();
       // Opens the file DB_PATH/address directly in read-only mode, without going through
       // SqlHelper.
       SQLiteDatabase readableDatabase = SQLiteDatabase.openDatabase(DBManager.DB_PATH + "/" + "address",
                null, SQLiteDatabase.OPEN_READONLY);
        // Provinces are the rows of t_province whose parent_id is 1, sorted by id.
        Cursor t_province = readableDatabase.query("t_province", null,"parent_id=?",new String[]{"1"},null,null,"id");
        while (t_province.moveToNext()) {
            int id = t_province.getInt(t_province.getColumnIndex("id"));
            String area_name = t_province.getString(t_province.getColumnIndex("area_name"));
            int area_id = t_province.getInt(t_province.getColumnIndex("area_id"));
            int parent_id = t_province.getInt(t_province.getColumnIndex("parent_id"));
            Address address = new Address();
            address.setId(id);
            address.setArea_name(area_name);
            address.setArea_id(area_id);
            address.setParent_id(parent_id);
            list.add(address);
        }
        t_province.close();
        return list;
    }

    /**
     * 插入地址
     * @param list
     * @param context
     * @return
     */
    public static boolean insertAddress(List<Address> list,Context context) {
        SqlHelper sqlHelper = new SqlHelper(context,"address",null,1);
        SQLiteDatabase writableDatabase = sqlHelper.getWritableDatabase();
        // Counting first means seeding happens only once: if the table already has rows, the list
        // is ignored and true is returned.
        Cursor cursor = writableDatabase.rawQuery("select count(*) from address", null);
        cursor.moveToFirst();
        int asInt = cursor.getInt(0);
       if (asInt>0){
           cursor.close();
           return true;
       }
        cursor.close();
        // A single ContentValues is reused for every row and cleared after each insert, so values
        // never carry over between rows. The method returns true in either branch.
        ContentValues contentValues = new ContentValues();
        for (int i = 0; i < list.size(); i++) {
            Address address = list.get(i);
            contentValues.put("area_name",address.getArea_name());
            contentValues.put("area_id",address.getArea_id());
            contentValues.put("parent_id",address.getParent_id());
            long address1 = writableDatabase.insert("address", null, contentValues);
            contentValues.clear();
        }
        writableDatabase.close();
        return true;
    }

    /**
     * 查询地址
     * @param context
     * @return
     */
    public static List<Address> Address(Context context,int area_id) {
        List<Address> list=new ArrayList<>();
        SqlHelper sqlHelper = new SqlHelper(context,"address",null,1);
        SQLiteDatabase writableDatabase = sqlHelper.getReadableDatabase();
       // Returns the children of area_id, meaning the rows whose parent_id equals it. An unknown
       // id gives an empty list, and the id column is not copied into the results.
       Cursor cursor= writableDatabase.query("address",null,"parent_id=?",new String[]{area_id+""},null,null,null);
        while (cursor.moveToNext()){
          String area_name= cursor.getString(cursor.getColumnIndex("area_name"));
            int carea_id=cursor.getInt(cursor.getColumnIndex("area_id"));
            int parent_id=cursor.getInt(cursor.getColumnIndex("parent_id"));
            Address address=new Address();
            address.setArea_name(area_name);
            address.setArea_id(carea_id);
            address.setParent_id(parent_id);
            list.add(address);
        }
        cursor.close();
        writableDatabase.close();
        return list;
    }

    /**
     * 获取单个地址
     * @param context
     * @param area_id
     * @return
     */
    public static Address getAddressbyArea_id(Context context, int area_id) {
        SqlHelper sqlHelper = new SqlHelper(context, "address", null, 1);
        SQLiteDatabase writableDatabase = sqlHelper.getReadableDatabase();
        Cursor query = writableDatabase.query("address", null, "area_id=?", new String[]{area_id + ""}, null, null, null);
        // When no row matches, null is returned; when several rows match, only the first is used.
        if (!query.moveToFirst()) {
            query.close();
            writableDatabase.close();
            return null;
        }
        String area_name = query.getString(query.getColumnIndex("area_name"));
        int carea_id = query.getInt(query.getColumnIndex("area_id"));
        int parent_id = query.getInt(query.getColumnIndex("parent_id"));
        Address address = new Address();
        address.setArea_name(area_name);
        address.setArea_id(carea_id);
        address.setParent_id(parent_id);
        query.close();
        writableDatabase.close();
        return address;
    }
    /**
     * 通过名称获取地址
     * @param context
     * @return
     */
    public static Address getAddressbyName(Context context,String name) {
        SqlHelper sqlHelper = new SqlHelper(context,"address",null,1);
        SQLiteDatabase writableDatabase = sqlHelper.getReadableDatabase();
        // Matches area_name exactly. The name+"" expression turns a null name into the string
        // "null".
        Cursor query= writableDatabase.query("address",null,"area_name=?",new String[]{name+""},null,null,null);
        if (!query.moveToFirst()) {
            query.close();
            writableDatabase.close();
            return null;
        }
        String area_name= query.getString(query.getColumnIndex("area_name"));
        int carea_id=query.getInt(query.getColumnIndex("area_id"));
        int parent_id=query.getInt(query.getColumnIndex("parent_id"));
        Address address=new Address();
        address.setArea_name(area_name);
        address.setArea_id(carea_id);
        address.setParent_id(parent_id);
        query.close();
        writableDatabase.close();
        return address;
    }
}
