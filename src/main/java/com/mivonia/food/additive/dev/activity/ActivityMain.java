/*
 * Shows a searchable list of food additives read from a bundled SQLite database. onCreate picks
 * the Czech or English table from the device language, copies the database when the current app
 * version has not yet been marked as initialised, sets up the action bar and loads every row.
 * After that, each change of the search text and each tap on the home icon call searchAdditives
 * again, which queries the chosen table and swaps in a new CursorListAdapter. Calligraphy supplies
 * the default font, and exceptions are logged to Crashlytics rather than rethrown.
 */
package com.mivonia.food.additive.dev.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.mivonia.food.additive.dev.adapter.CursorListAdapter;
import com.mivonia.food.additive.dev.database.DatabaseCopier;
import com.mivonia.food.additive.dev.database.DatabaseManager;
import com.mivonia.food.additive.google.R;

import java.lang.reflect.Field;
import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ActivityMain extends Activity implements SearchView.OnQueryTextListener {

	private SearchView searchView;
	private Context context;
	private DatabaseManager databaseManager;

	// настройки
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	/**
	 * Holds the cursor behind the visible list until the next search replaces it.
	 */
	private CursorListAdapter adapter;
	/**
	 * Set in onCreate from the device language and read by searchAdditives to choose the
	 * attribute_cs or attribute_en table.
	 */
	private boolean useLocalizedQuery = false;
	private String fontFile = "Titillium-Regular.otf";


	// начало
	@Override
	protected void attachBaseContext(Context newBase) {
		// Wraps the base context so that views inflated through it can receive the Calligraphy
		// fonts.
		super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		editor= PreferenceManager.getDefaultSharedPreferences(context).edit();
		databaseManager = new DatabaseManager(context);
		setContentView(R.layout.activity_main);
		// Sets the font that the wrapped context applies by default; a fontPath attribute on a
		// view names a different one.
		CalligraphyConfig
		.initDefault(new CalligraphyConfig.Builder()
		.setDefaultFontPath(fontFile)
		.setFontAttrId(R.attr.fontPath)
		.build());

		// Localizacia
		if (Locale.getDefault().getLanguage().equals("cs") || Locale.getDefault().getLanguage().equals("sk")) {
			// Only Czech or Slovak device languages use the attribute_cs table and show the link;
			// every other language uses attribute_en and hides the link.
			useLocalizedQuery = true;
			TextView link = findViewById(R.id.link);
			link.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Uri address = Uri.parse("https://social.example/page/");
					Intent browser = new Intent(Intent.ACTION_VIEW, address);
					context.startActivity(browser);
				}
			});
		} else {
			useLocalizedQuery = false;
			TextView link = findViewById(R.id.link);
			link.setVisibility(View.GONE);
		}

		// Runs before the initial full search below, so that first query reads the copied
		// database.
		copyDatabaseOnFirstRun();
		setupActionBar();

		// Pri starte nacitat vsetky prisady
		searchAdditives("");
	}

	// skopirovanie databazy pri prvom spusteni kazdej verzie
	private void copyDatabaseOnFirstRun() {
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			// For example, versionName "1.2" gives the key "Inicialized1.2", so an update to a new
			// version name finds its key unset and copies again.
			String currentversion = "Inicialized" + pInfo.versionName;
			if (preferences.getBoolean(currentversion, false) == false) {
				// A failed copy leaves the key unset, so the next start copies again.
				if (DatabaseCopier.copyDatabase(context))
					editor.putBoolean(currentversion, true).apply();
			}
		} catch (Exception e) { Crashlytics.logException(e); }
	}

	// настройка ActionBar
	private void setupActionBar() {
		ActionBar actionBar = getActionBar();
		// Makes the home icon clickable; onMenuItemSelected answers its tap by reloading the full
		// list.
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_menu_blue_repeat));
		disablePermanentMenuKey();
	}
    /**
     * Sets the private static sHasPermanentMenuKey flag of ViewConfiguration to false through
     * reflection, so the action bar acts as if the device has no hardware menu key; any reflection
     * error is logged and ignored.
     */
    private void disablePermanentMenuKey() {
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");

            if(menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception e) { Crashlytics.logException(e); }
    }

	// setup SearchMenu меню
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		MenuItem searchItem = menu.findItem(R.id.Search);
		searchView = (SearchView) searchItem.getActionView();
		setupSearchView(searchItem);
		return true;
	}

	// setup режима поиска
	private void setupSearchView(MenuItem searchItem) {
		// isSearchIconified returns false in this class, so the else branch runs and the search
		// item collapses into an action view.
		if (isSearchIconified()) {
			searchView.setIconifiedByDefault(false);
		} else {
			searchItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW | MenuItem.SHOW_AS_ACTION_IF_ROOM);
		}
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		if (searchManager != null) searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
		// Registering this activity makes onQueryTextChange, and so searchAdditives, run on every
		// edit of the query.
		searchView.setOnQueryTextListener(this);
	}

	// нажатие на "Домой" в меню
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // Every item returns true; only the home item has an action, an empty search that reloads
        // all additives.
        switch (item.getItemId()) {
            case android.R.id.home:
                searchAdditives("");
                return true;
        }
        return true;
    }

	/**
	 * Protected and non-final, so a subclass can return true to keep the search field expanded
	 * instead.
	 */
	protected boolean isSearchIconified() { return false; }
	@Override
	public boolean onQueryTextChange(String newText) {
		// Clearing the text passes "" and brings back the full list.
		searchAdditives(newText);
		return false;
	}
	/**
	 * Submitting adds nothing, because results already follow each keystroke; false leaves
	 * submission to the SearchView's default handling.
	 */
	@Override
	public boolean onQueryTextSubmit(String query) { return false; }


	// Поиск в базе
	private void searchAdditives(String searchAtribute) {
		// Otvorit databazu
		try {
			// Opened on every search; if opening fails, the query below throws and the catch keeps
			// the current list.
			databaseManager.openReadable();
			final String[] columns = {"_id,kod,name,skodlivost,vegetarian,alergie,deti,gmo,acidity_regulator,antioxidant,antibiotic,anti_caking_agent,antifoaming_agent,bleaching_agent,carrier,emulsifier,firming_agent,flavour_enhancer,foaming_agent,food_colouring,gelling_agent,glazing_agent,humectant,improving_agent,packaging_gas,preservative,propelant,rasing_agent,seasoning,sequestrant,stabiliser,sweetener,thickening_agent"};
			// A null selection, used for an empty search, returns every row.
			String selection = null;
			if (searchAtribute.length() > 0) {
				// apostrofy zdvojit, aby hladany text nemenil SQL dotaz
				String escaped = searchAtribute.replace("'", "''");
				// For input 12 this gives kod LIKE 'E12%' or name LIKE '%12%': codes starting with
				// E12 or names containing 12. An input of O'B becomes O''B first.
				selection = "kod" + " LIKE \'E" + escaped + "%\'" + " or " + "name" + " LIKE \'%" + escaped + "%\'";
			}
			final String orderBy = "kod ASC";
			Cursor cursor;
			// Nacitanie zo zvolenej databazy
			if (useLocalizedQuery)
				cursor = databaseManager.queryCsAttributes(columns, selection, orderBy);
			else
				cursor = databaseManager.queryEnAttributes(columns, selection, orderBy);
			ListView listView = findViewById(android.R.id.list);
			// Each search builds a new adapter that replaces the list contents; the replaced
			// adapter's cursor is closed.
			if (adapter != null) adapter.getCursor().close();
			adapter = new CursorListAdapter(context, cursor);
			listView.setAdapter(adapter);
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}
}
