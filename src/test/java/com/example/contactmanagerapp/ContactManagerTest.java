/*
 * Robolectric tests that walk the app's screens the way a user would, checking the lists and form
 * fields that each screen shows. Every step clicks a button or a list row, then builds whichever
 * activity that click started from its recorded intent, so state carries from screen to screen
 * only through what the app itself stores. The helpers layer on press and next: add, open, fill,
 * boxes and names combine them into a user's actions and readings. A helper that expects a new
 * screen must run right after the click that started it.
 */
package com.example.contactmanagerapp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// Drives the app through its screens and buttons, as a user would
@RunWith(RobolectricTestRunner.class)
public class ContactManagerTest {

	/**
	 * Field order for fill and boxes is name, zip code, city, state, so each fields argument must
	 * list at least four values in that order.
	 */
	private static final int[] BOXES = { R.id.ContactName, R.id.editText1, R.id.editText2, R.id.editText3 };

	@Test
	public void launcherStartsEmptyList() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The launcher's class is read from the manifest rather than named, and the cast on the
		// next line fails the test if that activity is not a ListActivity.
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		ListActivity list = (ListActivity) Robolectric.buildActivity(type, launch).setup().get();
		assertEquals(0, list.getListView().getCount());
	}

	@Test
	public void addedContactsAreListed() {
		// The add calls nest, so Ann is saved before Bob, and Bob is saved with three empty boxes.
		MainActivity main = add(add(list(), "Ann", "10001", "New York", "NY"), "Bob", "", "", "");
		assertEquals(asList("Ann", "Bob"), names(main));
	}

	@Test
	public void tappedContactShowsAndSavesItsFields() {
		EditContacts form = open(add(list(), "Ann", "10001", "New York", "NY"), 0);
		assertEquals(asList("Ann", "10001", "New York", "NY"), boxes(form));
		fill(form, "Anne", "94105", "San Francisco", "CA");
		MainActivity main = press(form, R.id.saveButton, MainActivity.class);
		assertEquals(asList("Anne"), names(main));
		assertEquals(asList("Anne", "94105", "San Francisco", "CA"), boxes(open(main, 0)));
	}

	@Test
	public void deletedContactIsGone() {
		// Row 0 is Ann, so only Bob should remain after the delete.
		EditContacts form = open(add(add(list(), "Ann", "", "", ""), "Bob", "", "", ""), 0);
		assertEquals(asList("Bob"), names(press(form, R.id.deleteButton, MainActivity.class)));
	}

	@Test
	public void editFormWithNoContactChangesNothing() {
		// The list's edit button is pressed with no row tapped, so the form opens for no contact
		// and its boxes start empty.
		EditContacts form = press(add(list(), "Ann", "10001", "New York", "NY"), R.id.editButton, EditContacts.class);
		assertEquals(asList("", "", "", ""), boxes(form));
		// a device's Log throws on a null message
		assertNotNull(ShadowLog.getLogsForTag("ContactName").get(0).msg);
		fill(form, "Bob", "60601", "Chicago", "IL");
		form = press(press(form, R.id.saveButton, MainActivity.class), R.id.editButton, EditContacts.class);
		MainActivity main = press(form, R.id.deleteButton, MainActivity.class);
		assertEquals(asList("Ann", "10001", "New York", "NY"), boxes(open(main, 0)));
	}

	@Test
	public void backButtonsReturnToList() {
		AddContacts add = press(list(), R.id.addButton, AddContacts.class);
		MainActivity main = press(add, R.id.backButton, MainActivity.class);
		// press asserts the class of each started screen, so this test needs no assertion of its
		// own.
		press(press(main, R.id.editButton, EditContacts.class), R.id.backButton, MainActivity.class);
	}

	private MainActivity list() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	// presses a button of from and starts the activity that it asked for, checking its type
	private <T extends Activity> T press(Activity from, int button, Class<T> type) {
		from.findViewById(button).performClick();
		return next(from, type);
	}

	private <T extends Activity> T next(Activity from, Class<T> type) {
		// This takes the intent off the started-activity queue; if the click started nothing, it
		// is null and the next line fails.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	// fills and saves the add form; returns the list shown after it
	private MainActivity add(MainActivity main, String... fields) {
		AddContacts form = press(main, R.id.addButton, AddContacts.class);
		fill(form, fields);
		return press(form, R.id.saveButton, MainActivity.class);
	}

	// taps the row at this position and opens the edit form that it starts
	private EditContacts open(MainActivity main, int position) {
		ListView list = main.getListView();
		// getView with no recycled view builds a fresh row to pass as the clicked view, and the
		// position doubles as the row id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return next(main, EditContacts.class);
	}

	private void fill(Activity form, String... fields) {
		// Only the first four entries of fields are used, and fewer than four throws.
		for (int i = 0; i < BOXES.length; i++) {
			((TextView) form.findViewById(BOXES[i])).setText(fields[i]);
		}
	}

	private List<String> boxes(Activity form) {
		List<String> texts = new ArrayList<String>();
		for (int box : BOXES) {
			texts.add(text(form.findViewById(box)));
		}
		return texts;
	}

	// the name that each row of the list shows
	private List<String> names(MainActivity main) {
		List<String> names = new ArrayList<String>();
		ListView list = main.getListView();
		for (int i = 0; i < list.getCount(); i++) {
			// Each row's name is read through the same ContactName id that the forms use for their
			// name box.
			names.add(text(list.getAdapter().getView(i, null, list).findViewById(R.id.ContactName)));
		}
		return names;
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}
}
