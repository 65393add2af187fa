package com.example.contactmanagerapp;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

//Main Activity 
public class MainActivity extends ListActivity {
	
	//initialize button. text, list,  elements 
	Button submit;
	EditText firstname;
	EditText lastname;
    EditText zipcode;
    EditText city;
    EditText state;
    EditText mEdit;
    TextView  mText;
    Button mButton;
    Intent intent;
    TextView NameId;
    Button Clear;
    
    //initialize objects 
	DBController controller = new DBController(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_main);
	    
	    // arraylist to hold stuff found in DB 
	    ArrayList<HashMap<String, String>> ContactsList =  controller.getAllNames();        
	    
	    // The list is loaded only here. With no contacts, neither the click listener nor the
	    // adapter is set, so the list stays blank.
	    if(ContactsList.size()!=0) {
	    	
	    	// grab existing list 
	        ListView lv = getListView();

	        //utilize list 
	        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	            @Override
	            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	               //figure the name Id
	                NameId = view.findViewById(R.id.NameId);
	                String valNameId = NameId.getText().toString(); 
	                
	                // call edit contact info 
	                Intent objIntent = new Intent(getApplicationContext(), EditContacts.class);
	                // Sent as a string because EditContacts reads it with getStringExtra.
	                objIntent.putExtra("NameId", valNameId);
	                startActivity(objIntent);
	            }
	        });
	        
	        // Simple Adapter: using the simpleadapter template for adding elements. listadapter used to track it 
	        ListAdapter adapter  =   new SimpleAdapter( MainActivity.this,ContactsList,R.layout.view_name_entry, new String[] { "NameId",
	                "ContactName" }, new int[] { R.id.NameId,  R.id.ContactName});
	        
	        // The from and to arrays pair by index: NameId goes into R.id.NameId and ContactName into
	        // R.id.ContactName. A row lacking a key shows empty text.
	        setListAdapter(adapter);                
	    }
    }
    	    
    //show the form used to add a contact
    public void showAddForm(View view) {
    	Intent objIntent = new Intent(getApplicationContext(), AddContacts.class);
		startActivity(objIntent);
    }
    
    //show the form used to edit a contact
    public void showEditForm(View view) {
    	Intent objIntent = new Intent(getApplicationContext(), EditContacts.class);
		startActivity(objIntent);
    }    
}
