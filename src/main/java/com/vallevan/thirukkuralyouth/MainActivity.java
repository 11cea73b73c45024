/*
 * Builds the home list from the local SQLite file: add_list reads the saved language from
 * select_language, then fills two parallel lists from paalgal, one with the section names in that
 * language and one with their ids. A row tap sends the matching id to SecondActivity. The language
 * buttons rewrite the stored language and rebuild the list, and the remaining buttons start fixed
 * intents. The one database handle opened in init is shared by these paths and closed in
 * onDestroy.
 */
package com.vallevan.thirukkuralyouth;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen opened by Flash_Page: lists the three paalgal in the chosen language, sets that
 * language and opens every other screen.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Opened once in init and used by both add_list and the language buttons; closed in onDestroy.
     */
    SQLiteDatabase db;
    private ListView lv1;
    /**
     * Kept index-aligned with paalgal_id_list: row i shows listview_list.get(i) and opens
     * paalgal_id_list.get(i).
     */
    private List<String> listview_list = new ArrayList<String>();
    private List<String> paalgal_id_list = new ArrayList<String>();
    ArrayAdapter<String> adapter;
    String select_language = "tamil";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init();
        // add_list needs the database and adapter that init sets up, so it must come second.
        add_list();
    }

    private void init() {
        db = openOrCreateDatabase("db", Context.MODE_PRIVATE, null);
        lv1 = findViewById(R.id.main_listview);
        // The adapter holds the same list object that add_list clears and refills, so a notify is
        // all that is needed after a reload.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, listview_list);
        lv1.setAdapter(adapter);
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent mIntent = new Intent(getApplicationContext(), SecondActivity.class);
                mIntent.putExtra("id", paalgal_id_list.get(i));
                startActivity(mIntent);
            }
        });

        // Each intent is built once here and reused on every click.
        open_on_click(R.id.main_standards, new Intent(getApplicationContext(), Standards.class));
        open_on_click(R.id.main_favorites, new Intent(getApplicationContext(), Favorites.class));
        open_on_click(R.id.main_history, new Intent(getApplicationContext(), Thirukkural_History.class)
                .putExtra("content", "1"));
        open_on_click(R.id.main_about, new Intent(getApplicationContext(), About_Us.class)
                .putExtra("title", getString(R.string.about_us))
                .putExtra("content", getString(R.string.about_us_content))
                .putExtra("img", "thiruvalluvar_icon"));

        language_on_click(R.id.main_tamil, "tamil");
        language_on_click(R.id.main_english, "english");
        language_on_click(R.id.main_hindi, "hindi");
    }

    private void open_on_click(int button_id, final Intent mIntent) {
        findViewById(button_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(mIntent);
            }
        });
    }

    private void language_on_click(int button_id, final String language) {
        findViewById(button_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One row only: the other screens read the last (or first) row as the language.
                db.execSQL("DELETE FROM select_language");
                db.execSQL("INSERT INTO select_language(select_language) VALUES(?)", new Object[]{language});
                // Reloads the section names so the list switches language at once.
                add_list();
            }
        });
    }

    private void add_list() {
        listview_list.clear();
        paalgal_id_list.clear();
        // Reset on each load so an empty select_language table means Tamil.
        select_language = "tamil";
        Cursor dbCursor2 = null;
        Cursor dbCursor = null;
        try {
            dbCursor2 = db.rawQuery("select * from  select_language ", null);
            int count = dbCursor2.getCount();
            dbCursor2.moveToFirst();
            // Walks every row and keeps the last value read.
            for (int i1 = 0; i1 < count; i1++) {
                select_language = dbCursor2.getString(dbCursor2.getColumnIndex("select_language"));
                dbCursor2.moveToNext();
            }

            dbCursor = db.rawQuery("select * from  paalgal ", null);
            count = dbCursor.getCount();
            dbCursor.moveToFirst();
            for (int i = 0; i < count; i++) {
                // The column is picked by language, e.g. "english" reads paalgal_english.
                listview_list.add(dbCursor.getString(dbCursor.getColumnIndex("paalgal_" + select_language)));
                paalgal_id_list.add(dbCursor.getString(dbCursor.getColumnIndex("paalgal_id")));
                dbCursor.moveToNext();
            }
        } catch (Exception e) {
            // Any failure leaves the lists holding only the rows added before it.
            Toast.makeText(MainActivity.this, "listview error", Toast.LENGTH_SHORT).show();
        } finally {
            if (dbCursor2 != null) dbCursor2.close();
            if (dbCursor != null) dbCursor.close();
        }
        // Runs even after an error so the list matches the cleared or partial data.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        db.close();
        super.onDestroy();
    }
}
