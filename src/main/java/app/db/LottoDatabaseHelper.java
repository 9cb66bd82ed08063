/*
 * Opens a SQLite database named MyData at schema version 8, creating four tables and one seeded
 * Lotto row, and rebuilding them all on upgrade.
 */
package app.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.fragment.app.FragmentActivity;

public final class LottoDatabaseHelper extends SQLiteOpenHelper {

    public LottoDatabaseHelper(FragmentActivity activity) {
        // Raising the version number from 8 makes SQLiteOpenHelper call onUpgrade on existing
        // installs, which drops every table and its rows.
        super(activity, "MyData", null, 8);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Lotto (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, dateserver TEXT, datedevice TEXT, radio TEXT, delayccu TEXT);");
        db.execSQL("CREATE TABLE CheckLotto (_id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT,one TEXT,one_by TEXT,two_end TEXT,two TEXT,first_three_end TEXT,three_end TEXT,three TEXT,four TEXT,five TEXT,linklotto TEXT,form_new TEXT);");
        db.execSQL("CREATE TABLE LeaveReview (_id INTEGER PRIMARY KEY AUTOINCREMENT, dateleave TEXT,numberleave TEXT);");
        db.execSQL("CREATE TABLE HistoryLotto (_id INTEGER PRIMARY KEY AUTOINCREMENT, StrDate TEXT,StrResult TEXT,StrNumber TEXT,StrText TEXT);");

        // Seeds one Lotto row; radio is not listed, so it starts as NULL.
        String str = "INSERT INTO Lotto (name, dateserver, datedevice, delayccu) VALUES ('True', '00000', '','0');";
        db.execSQL(str);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS 'Lotto'");
        db.execSQL("DROP TABLE IF EXISTS 'CheckLotto'");
        db.execSQL("DROP TABLE IF EXISTS 'LeaveReview'");
        db.execSQL("DROP TABLE IF EXISTS 'HistoryLotto'");
        // Recreating after the drops gives the same schema and seed row as a fresh install.
        onCreate(db);
    }
}
