/*
 * SQLite helper for a single score table keyed by level number, with the score kept in a TEXT
 * column. Creation seeds level 1 with score "0". isLevelUnLocked reads a level's score back as an
 * int, and unLockLevel overwrites it and reports the number of rows changed.
 */
package com.ralvovia.asphaltmania.gamelogic;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class myDB extends SQLiteOpenHelper {

	static final String dbName="myDB";
	  
	// Table columns
	static final String fLevelID= "levelNum";
	static final String fLevelScore = "levelScore";

	// Database table
	static final String tLevels = "score";


	public myDB(Context context) {
		// Schema version 1; raising this number makes the framework call onUpgrade.
		super(context, dbName, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Create a Table in the Database.
		String sql = "CREATE TABLE IF NOT EXISTS " + tLevels + " (" 
						+ fLevelID + " INTEGER PRIMARY KEY , " + fLevelScore
						+ " TEXT)";
		db.execSQL(sql);
		
		// Insert data to a Table
		ContentValues cv = new ContentValues();
		cv.put(fLevelID, 1);
		cv.put(fLevelScore, "0");
		db.insert(tLevels, null, cv);
	}

	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		// Dropping the table discards every stored score, and onCreate then rebuilds it with only
		// the level 1 row.
		db.execSQL("DROP TABLE IF EXISTS score");
		onCreate(db);
	}
	
	public int isLevelUnLocked(int ID) {
		SQLiteDatabase myDB = getReadableDatabase();
		String mySearch[] = { String.valueOf(ID) };
		Cursor myCursor = myDB.rawQuery("SELECT levelScore FROM score WHERE levelNum=?", mySearch);
		myCursor.moveToFirst();

		// levelNum is the primary key, so at most one row matches and the score is read from the
		// first row.
		int index = myCursor.getColumnIndex(fLevelScore);
		String myAnswer = myCursor.getString(index);
		myCursor.close();
		return Integer.parseInt(myAnswer);
	}
	
	public int unLockLevel(int ID,int isUnLocked) {
		SQLiteDatabase myDB = getWritableDatabase();
		ContentValues cv = new ContentValues();
		// The int goes into a TEXT column, where SQLite's text affinity stores it as text that
		// parseInt later reads back.
		cv.put(fLevelScore, isUnLocked);

		String[] id = { String.valueOf(ID) };
		int numRowsAffected = myDB.update(tLevels, cv, fLevelID + "=?", id);
		return numRowsAffected; // returns 1 if update is successful, returns 0 not
	}
}
