/*
 * Lists the kurals linked to one school standard, given by the "get_id" extra. add_list finds each
 * standards row for that standard and looks up the kural_id of the kural with the same kural_no.
 * The resulting ids are shown with SecAdp. Tapping a row opens ThirdActivity with the kural's
 * kural_id_count. The database is opened in init and closed in onDestroy.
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
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class Standards_List extends AppCompatActivity {

    private ListView lv1;
    SecAdp sa;
    SQLiteDatabase db;
    /**
     * Filled in full before the adapter is created, so no notifyDataSetChanged call is needed.
     */
    private List<String> listview_list = new ArrayList<String>();

    String sid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true) ;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standards__list);

        // init must run first: it opens the database and reads sid, and add_list needs both.
        init();
        add_list();
        sa = new SecAdp(Standards_List.this, listview_list);
        lv1.setAdapter(sa);
    }

    public void init(){
        db = openOrCreateDatabase("db",
                Context.MODE_PRIVATE, null); // database init
        lv1 = findViewById(R.id.standard_list_listview);
        Bundle mBundle = getIntent().getExtras();
        // Expects extras with "get_id", e.g. "7" from Standards. With no extras, getExtras returns
        // null and this line throws.
        sid = mBundle.getString("get_id");

        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i,
                                    long l) {
                // Items are kural_id strings; a non-numeric one throws before the query.
                int id_val = Integer.parseInt(listview_list.get(i));
                Cursor dbCursor1 = null;
                try {
                    String select_query = "select * from  kural where kural_id="
                            + id_val + "  ";
                    dbCursor1 = db.rawQuery(select_query,
                            null);
                    dbCursor1.moveToFirst();
                    String next_step = dbCursor1.getString(dbCursor1
                            .getColumnIndex("kural_id_count"));

                    Intent mIntent = new Intent(getApplicationContext(),
                            ThirdActivity.class);
                    Bundle mBundle2 = new Bundle();
                    mBundle2.putString("id", next_step);
                    mIntent.putExtras(mBundle2);
                    startActivity(mIntent);

                } catch (Exception e) {

                } finally {
                    // The cursor is closed whether the lookup succeeded or failed silently in the
                    // empty catch.
                    if (dbCursor1 != null) dbCursor1.close();
                }
            }
        });
    }

    /**
     * A two-step lookup. For each standards row whose standards column equals sid, it runs a
     * second query on kural by kural_no to get kural_id. If a kural_no has no kural row, getString
     * throws, the loop stops, the ids gathered so far stay in the list, and a toast shows.
     */
    private void add_list(){
        Cursor dbCursor = null;
        Cursor cur = null;
        try {
            String select_query = "select * from  standards where standards='"
                    + sid
                    + "' ";
            dbCursor = db.rawQuery(select_query, null);
            int count = dbCursor.getCount(); // get totalcount of table rows
            dbCursor.moveToFirst();

            for (int i = 0; i < count; i++) {

                String kural_no = dbCursor.getString(dbCursor.getColumnIndex("kural_no"));

                cur = db.rawQuery("select * from  kural where kural_no = '"
                                +kural_no+"' "
                        , null);
                cur.moveToFirst();

                String val = cur.getString(cur.getColumnIndex("kural_id"));
                // Closing each inner cursor in its own pass keeps at most one open at a time.
                cur.close();

                listview_list.add(val);

                dbCursor.moveToNext();
            }
        } catch (Exception e) {

            Toast.makeText(Standards_List.this, "listview error",Toast.LENGTH_SHORT).show();

        } finally {
            if (dbCursor != null) dbCursor.close();
            // Only a cursor left open by an exception between 696 and 702 still needs closing. The
            // isClosed check skips the one already closed at 702.
            if (cur != null && !cur.isClosed()) cur.close();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the database opened in init; the item click listener queries it until then.
        db.close();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
