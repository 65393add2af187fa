/*
 * Shows one stored contact for editing, picked by the "NameId" extra of the launching intent.
 * onCreate loads that record through DBController and fills the four text boxes. The button
 * handlers then update or delete the same record and start MainActivity again.
 */
package com.example.contactmanagerapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import java.util.HashMap;

//Define activity for editing contacts 
public class EditContacts extends Activity {
	
	//input fields and DB controller
	EditText contactName;
	EditText zipCode;
	EditText city;
	EditText state;
	DBController controller = new DBController(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Establish the layout for the edit contact page 
		setContentView(R.layout.activity_edit_name);
		//assign input txt boxes to java object variables
		contactName = findViewById(R.id.ContactName);
		zipCode = findViewById(R.id.editText1);
		city = findViewById(R.id.editText2);
		state = findViewById(R.id.editText3);
		
		//track name id's 
		String nameId = getIntent().getStringExtra("NameId");
		
		Log.d("Reading: ", "Reading all contacts..");
    	// The id comes from the intent that started this activity, so the editor shows whichever
    	// row MainActivity's list click passed in.
    	HashMap<String, String> contactInfo = controller.getContactInfo(nameId);
    	
    	//Log info
    	Log.d("ContactName", String.valueOf(contactInfo.get("ContactName")));
    	
    	// An empty map leaves every field blank rather than filling partial data.
    	if(contactInfo.size()!=0){
    		contactName.setText(contactInfo.get("ContactName"));
    		zipCode.setText(contactInfo.get("zipcode"));
    		city.setText(contactInfo.get("city"));
    		state.setText(contactInfo.get("state"));
    	}
		
	}
	
	// edit contact 
	public void editContact(View view) {
		HashMap<String, String> queryValues = new HashMap<String, String>();
		contactName = findViewById(R.id.ContactName);
		zipCode = findViewById(R.id.editText1);
		city = findViewById(R.id.editText2);
		state = findViewById(R.id.editText3);
		
		// The id is read again from the same intent, so the update targets the row loaded in
		// onCreate.
		String nameId = getIntent().getStringExtra("NameId");
		
		queryValues.put("NameId", nameId);
		queryValues.put("ContactName", contactName.getText().toString());
		queryValues.put("ZipCode", zipCode.getText().toString());
		queryValues.put("City", city.getText().toString());
		queryValues.put("State", state.getText().toString());
		// The update is called before the home page starts, so the new MainActivity reads the
		// changed row when it loads its list.
		controller.updateNames(queryValues);
		this.callHomeActivity(view);
	}
	
	// remove contact given associated name id
	public void removeContact(View view) {
		String nameId = getIntent().getStringExtra("NameId");
		// Deletes the row with this id; the home list built afterwards no longer shows it.
		controller.deleteNames(nameId);
		this.callHomeActivity(view);
	}
	
	//call home page
	public void callHomeActivity(View view) {
		Intent objIntent = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(objIntent);
	}
	
}
