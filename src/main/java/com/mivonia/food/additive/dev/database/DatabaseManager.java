/*
 * Wraps a SQLiteOpenHelper for the database file named by DatabaseCopier and runs table queries on
 * it. openReadable or openWritable must be called before either query method, because only they
 * set the database field; they return this so calls can be chained. The helper's onCreate and
 * onUpgrade do nothing, so the tables come only from the copied asset file.
 */
package com.mivonia.food.additive.dev.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.crashlytics.android.Crashlytics;

public class DatabaseManager {

	private static final String databaseFileName = DatabaseCopier.databaseName;
	private final Context context;
	private OpenHelper helper;
	private SQLiteDatabase database;
	DatabaseCopier databaseCopier = new DatabaseCopier();

	private static class OpenHelper extends SQLiteOpenHelper {
		OpenHelper(Context context) {
			// Version 1 with empty callbacks: a file created here stays empty until DatabaseCopier
			// overwrites it.
			super(context, databaseFileName, null, 1);
		}
		public void onCreate(SQLiteDatabase db) { }
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }
	}

	public DatabaseManager(Context context) {
		this.context = context;
		helper = new OpenHelper(this.context);
	}

	// Pre zapis
	public DatabaseManager openWritable() {
        try {
            // On failure the error is logged and database keeps its earlier value, which is null
            // if no open has succeeded yet.
            database = helper.getWritableDatabase();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
		return this;
	}
	// Pre dotazovanie
	public DatabaseManager openReadable() {
        try {
            database = helper.getReadableDatabase();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
		return this;
	}
    // Cerpat s ceskej databazy
    public Cursor queryCsAttributes(String[] columns, String selection, String orderBy) {
        // The selection is passed as a raw string without bound arguments, so the caller must
        // escape it.
        return database.query("attribute_cs", columns, selection, null, null, null, orderBy);
    }
    // Cerpat z anglickej databazy
	public Cursor queryEnAttributes(String[] columns, String selection, String orderBy) {
		return database.query("attribute_en", columns, selection, null, null, null, orderBy);
	}
	// Zatvorenie pristupu
	public void close() {
        try {
            // Closes the helper's open database; the database field still refers to it, so reopen
            // before querying again.
            helper.close();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
	}

}
