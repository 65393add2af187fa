package com.example.contactmanagerapp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

// Keeps the contacts in one SQLite table on the device
public class DBController extends SQLiteOpenHelper {

	// Built before the activity's onCreate, so it only hands the context on.
	public DBController(Context context) {
		super(context, "contacts.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		database.execSQL("CREATE TABLE contacts (NameId INTEGER PRIMARY KEY, ContactName TEXT, ZipCode TEXT, City TEXT, State TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		// only version 1 exists
	}

	// add a contact from the keys ContactName, ZipCode, City and State
	public void insertNames(HashMap<String, String> queryValues) {
		SQLiteDatabase database = this.getWritableDatabase();
		database.insert("contacts", null, contactValues(queryValues));
		database.close();
	}

	// change the contact that NameId picks; a null NameId matches no row
	public void updateNames(HashMap<String, String> queryValues) {
		SQLiteDatabase database = this.getWritableDatabase();
		database.update("contacts", contactValues(queryValues), "NameId = ?", new String[] { queryValues.get("NameId") });
		database.close();
	}

	// remove the contact with this id; a null id matches no row
	public void deleteNames(String id) {
		SQLiteDatabase database = this.getWritableDatabase();
		database.delete("contacts", "NameId = ?", new String[] { id });
		database.close();
	}

	// every contact's id and name, for the list
	public ArrayList<HashMap<String, String>> getAllNames() {
		ArrayList<HashMap<String, String>> contacts = new ArrayList<HashMap<String, String>>();
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery("SELECT NameId, ContactName FROM contacts", null);
		while (cursor.moveToNext()) {
			HashMap<String, String> contact = new HashMap<String, String>();
			contact.put("NameId", cursor.getString(0));
			contact.put("ContactName", cursor.getString(1));
			contacts.add(contact);
		}
		cursor.close();
		database.close();
		return contacts;
	}

	// one contact's fields under the keys EditContacts reads; empty when no row has this id
	public HashMap<String, String> getContactInfo(String id) {
		HashMap<String, String> contactInfo = new HashMap<String, String>();
		// a query cannot bind null, and null is the id of no contact
		if (id == null) {
			return contactInfo;
		}
		SQLiteDatabase database = this.getReadableDatabase();
		Cursor cursor = database.rawQuery("SELECT ContactName, ZipCode, City, State FROM contacts WHERE NameId = ?", new String[] { id });
		if (cursor.moveToFirst()) {
			contactInfo.put("ContactName", cursor.getString(0));
			contactInfo.put("zipcode", cursor.getString(1));
			contactInfo.put("city", cursor.getString(2));
			contactInfo.put("state", cursor.getString(3));
		}
		cursor.close();
		database.close();
		return contactInfo;
	}

	// the four fields of a contact, as the table's columns
	private ContentValues contactValues(HashMap<String, String> queryValues) {
		ContentValues values = new ContentValues();
		values.put("ContactName", queryValues.get("ContactName"));
		values.put("ZipCode", queryValues.get("ZipCode"));
		values.put("City", queryValues.get("City"));
		values.put("State", queryValues.get("State"));
		return values;
	}
}
