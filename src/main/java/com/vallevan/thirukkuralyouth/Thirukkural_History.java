/*
 * Shows one history entry as HTML in a WebView, with its id taken from the intent's "content"
 * extra. The calls in onCreate must run in order: init opens the database and reads the id,
 * get_language picks the column suffix, and get_content reads the HTML from the history table.
 * Only then is the WebView loaded.
 */
package com.vallevan.thirukkuralyouth;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.Toast;

public class Thirukkural_History extends AppCompatActivity {
    WebView webView;
    String sdetail = "", sid = "1";
    String select_language = "tamil";
    SQLiteDatabase db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thirukkural__history);


        init();
        get_language();
        get_content();

        //web view setting
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // If no history row matched, sdetail is still "" and the WebView loads an empty page.
        webView.loadData(sdetail, "text/html; charset=utf-8", "UTF-8");


    }


    // init
    public void init() {
        db = openOrCreateDatabase("db", Context.MODE_PRIVATE, null);

        sid = getIntent().getExtras().getString("content");

        webView = findViewById(R.id.thirukkural_history_webview);
    }


    public void get_language() {
        Cursor seperated_cuirser = null;
        try {
            String select = "select * from  select_language ";
            seperated_cuirser = db.rawQuery(select, null);
            int get_row_count = seperated_cuirser.getCount();

            seperated_cuirser.moveToFirst();
            for (int i = 0; i < get_row_count; i++) {

                // The cursor advances each time, so with several rows the last stored choice wins.
                // An empty table keeps "tamil".
                select_language = seperated_cuirser.getString(seperated_cuirser.getColumnIndex("select_language"));
                seperated_cuirser.moveToNext();
            }

        } catch (Exception e) {

            Toast.makeText(Thirukkural_History.this, "language getting error error", Toast.LENGTH_SHORT).show();

        } finally {
            if (seperated_cuirser != null) seperated_cuirser.close();
        }

        // english
        if (select_language.equals("hindi")) {
            select_language = "english";
        }
    }


    public void get_content() {
        Cursor seperated_cuirser = null;
        try {
            String select = "select * from  history where id=?";
            // The id is passed as a bound argument rather than joined into the SQL text.
            seperated_cuirser = db.rawQuery(select, new String[]{String.valueOf(sid)});
            int get_row_count = seperated_cuirser.getCount();

            seperated_cuirser.moveToFirst();
            for (int i = 0; i < get_row_count; i++) {

                sdetail = seperated_cuirser.getString(seperated_cuirser.getColumnIndex("desc_" + select_language));
                // Emptied after the first row, so only that row reads the "desc_" column for the
                // chosen language.
                select_language = "";
                seperated_cuirser.moveToNext();

            }

        } catch (Exception e) {

            Toast.makeText(Thirukkural_History.this, "language getting error error", Toast.LENGTH_SHORT).show();

        } finally {
            if (seperated_cuirser != null) seperated_cuirser.close();
        }
    }


}
