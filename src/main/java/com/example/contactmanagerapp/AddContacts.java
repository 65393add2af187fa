package com.example.contactmanagerapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import java.util.HashMap;

// Define the activity for adding contacts
public class AddContacts extends Activity {
	
	//input fields and DB controller
	EditText contactName;
	EditText firstName;
	EditText lastName;
	EditText zipCode;
	EditText city;
	EditText state;
	/**
	 * Built when the activity object is created, before onCreate runs, with this activity as its
	 * context.
	 */
	DBController controller = new DBController(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Establish the layout for the add new contact page 
		setContentView(R.layout.add_new_contact);		
			
		//assign input txt boxes to java object variables
		contactName = findViewById(R.id.ContactName);
		// editText1, editText2 and editText3 are zip code, city and state, in that order, the same
		// as in EditContacts.
		zipCode = findViewById(R.id.editText1);
		city = findViewById(R.id.editText2);
		state = findViewById(R.id.editText3);
	}
	
	//When user clicks button. add new contact 
	public void addNewContact(View view) {
		// Empty boxes are stored as empty strings, not skipped.
		HashMap<String, String> queryValues = new HashMap<String, String>();
		//assign values to con name, city etc. 
		queryValues.put("ContactName", contactName.getText().toString());
		queryValues.put("ZipCode", zipCode.getText().toString());
		queryValues.put("City", city.getText().toString());
		queryValues.put("State", state.getText().toString());
		controller.insertNames(queryValues);
		// MainActivity reads the list only in onCreate, so opening it again is what shows the new
		// contact.
		this.callHomeActivity(view);
	}
	
	//Return to main page when button is clicked
	public void callHomeActivity(View view) {
		Intent objIntent = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(objIntent);
	}
}
