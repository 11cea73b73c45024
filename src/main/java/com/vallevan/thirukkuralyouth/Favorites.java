/*
 * Lists saved favourites and opens ThirdActivity for the one tapped. onCreate opens the local "db"
 * database, binds the list and its click handler, loads every favorite_id from the favorites table
 * into listview_list, and only then builds the adapter over that filled list. A tap maps the row
 * position back to its stored id, finds that row in the kural table and passes its kural_id_count
 * value as the "id" extra. The database stays open for clicks and is closed in onDestroy.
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

public class Favorites extends AppCompatActivity {
    SQLiteDatabase db;
    private ListView lv1;
    /**
     * Favourite ids as strings in table order; the click handler relies on index n holding the id
     * shown in row n.
     */
    private List<String> listview_list = new ArrayList<String>();
    SecAdp sa;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        init();
        add_list();

        sa=new SecAdp(Favorites.this, listview_list);
        lv1.setAdapter(sa);



    }


    private void init() {
        db = openOrCreateDatabase("db", Context.MODE_PRIVATE, null);
        lv1=findViewById(R.id.favorite_listview);
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                int fav_id = Integer.parseInt(listview_list.get(position));

                Cursor c = null;
                try {
                    String query = "select * from  kural where kural_id=" +fav_id+ "  ";
                    c = db.rawQuery(query,null);
                    // If no kural row matches, the cursor is empty, getString throws and the catch
                    // leaves the tap with no effect; the finally block closes the cursor on both
                    // paths.
                    c.moveToFirst();
                    String kural_id_count=c.getString(c.getColumnIndex("kural_id_count"));
                    Intent i = new Intent(getApplicationContext(), ThirdActivity.class);
                    i.putExtra("id", kural_id_count);
                    startActivity(i);
                }
                catch (Exception e){
                }
                finally {
                    if (c != null) c.close();
                }

                }

        });
    }


    private void add_list() {


        Cursor cs = null;
        try {

            String queryList = "select * from  favorites ";
            cs = db.rawQuery(queryList, null);
            // The row count bounds the loop, so an empty table adds nothing; moveToFirst is needed
            // because a new cursor sits before its first row.
            int count = cs.getCount();
            cs.moveToFirst();
            for (int i = 0; i < count; i++) {
                String favorite_id = cs.getString(cs.getColumnIndex("favorite_id"));

                    listview_list.add(favorite_id);
                    cs.moveToNext();

            }

        } catch (Exception a) {
            // Any failure while reading stops the loop, keeps the ids read so far and shows a
            // short toast.
            Toast.makeText(this, "listview error", Toast.LENGTH_SHORT).show();
        } finally {
            if (cs != null) cs.close();
        }

    }

    @Override
    protected void onDestroy() {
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
