/*
 * Browses the kurals under one top-level id passed in the "id" extra, as a chain of three levels.
 * The first tab row lists eyalgal rows for that id. Picking one fills the second tab row from
 * athigarangal. Picking one of those fills the list with kural ids, which SecAdp draws. Tapping a
 * list row opens ThirdActivity with that kural's kural_id_count. A search box replaces the list
 * with the kural whose kural_no matches the typed text. One database handle is held from initUI
 * until onDestroy, and each name list is filled in step with an id list so the same index gives
 * both.
 */
package com.vallevan.thirukkuralyouth;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class SecondActivity extends AppCompatActivity {

    private ListView lv1;

    /**
     * eyalgal_list holds tab captions and eyalgal_id_list the matching ids at the same index.
     * Bottom_list and adhigarangal_id_list pair up the same way for the second tab row.
     */
    private List<String> eyalgal_list = new ArrayList<String>();
    private List<String> Bottom_list = new ArrayList<>();
    private List<String> adhigarangal_id_list = new ArrayList<>();
    private List<String> eyalgal_id_list = new ArrayList<>();
    /**
     * This is the same object SecAdp reads. It is only cleared and refilled, never reassigned, so
     * the adapter stays bound to it.
     */
    private List<String> listview_list = new ArrayList<>();

    private TabLayout tabs1, tabs2;
    private TextView title_txt;

    SecAdp sa;
    SQLiteDatabase db;

    /**
     * Used as a column-name suffix, e.g. "tamil" turns eyalgal_ into eyalgal_tamil. It keeps
     * "tamil" if the select_language table can't be read.
     */
    String select_language = "tamil";

    /**
     * Replaced in initUI by the intent extra. eyalgal_id and adhigarangal_id are then set by the
     * tab listeners before each query that uses them.
     */
    String id = "1";
    String eyalgal_id = "1";
    String adhigarangal_id = "0";
    int loop_count = 0;



    int tab1_size = 0,tab2_size = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true) ;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        // Order matters: initUI opens the database, reads the language and attaches the tab
        // listeners before first_row_adding builds column names from select_language and setUpTabs
        // uses eyalgal_list.
        initUI();
        first_row_adding();
        setUpTabs();
    }

    /**
     * In TabLayout, adding a tab to an empty row selects it and notifies listeners. So the first
     * tab added here runs onTabSelected, which loads the second row, which in turn loads the list.
     */
    private void setUpTabs() {
        tabs1.removeAllTabs();
        tabs2.removeAllTabs();
        for (int i = 0; i < eyalgal_list.size(); i++) {

            try {
                tabs1.addTab(tabs1.newTab());
                RelativeLayout tabs_item = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                TextView tab_txt = tabs_item.findViewById(R.id.txt1);
                tab_txt.setText(eyalgal_list.get(i));

                // Tab index i matches eyalgal_list index i because both rows were emptied first.
                tabs1.getTabAt(i).setCustomView(tabs_item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Expects to be launched with extras holding "id"; getExtras is read without a null check.
     */
    private void initUI() {
        Bundle mBundle = getIntent().getExtras();
        id = mBundle.getString("id");
        db = openOrCreateDatabase("db",
                Context.MODE_PRIVATE, null); // database init

        lv1 = findViewById(R.id.lv1);
        tabs1 = findViewById(R.id.tabs1);
        tabs2 = findViewById(R.id.tabs2);

        eyalgal_list = new ArrayList<String>();
        Bottom_list = new ArrayList<String>();
        // The adapter is attached while the list is still empty; list_adding and list_search fill
        // it later and call notifyDataSetChanged.
        sa = new SecAdp(SecondActivity.this, listview_list);
        lv1.setAdapter(sa);


        //For select_language

        Cursor dbCursor2 = null;
        try {
            dbCursor2 = db.rawQuery("select * from  select_language ",
                    null);
            int count = dbCursor2.getCount(); // get totalcount of table
            // rows
            dbCursor2.moveToFirst();

            // The last row read sets select_language, as in SecAdp.
            for (int i1 = 0; i1 < count; i1++) {

                select_language = dbCursor2.getString(dbCursor2
                        .getColumnIndex("select_language"));

                dbCursor2.moveToNext(); // Move cursor to next row
            }
        } catch (Exception e) {

                Toast.makeText(SecondActivity.this, "moving to next page",Toast.LENGTH_SHORT).show();

            } finally {
                if (dbCursor2 != null) dbCursor2.close();
            }



        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The list holds kural_id strings, so a non-numeric entry throws here, outside the
                // try below.
                int id_val = Integer.parseInt(listview_list.get(i));
                Cursor dbCursor1 = null;
                try {
                    String select_query = "select * from  kural where kural_id="
                            + id_val + "  ";
                    dbCursor1 = db.rawQuery(select_query, null);
                    dbCursor1.moveToFirst();
                    // kural_id_count, not kural_id, is what ThirdActivity receives as "id". If no
                    // row matches, moveToFirst leaves the cursor unpositioned, getString throws,
                    // and the empty catch means nothing opens.
                    String next_step = dbCursor1.getString(dbCursor1
                            .getColumnIndex("kural_id_count"));

                    Intent mIntent = new Intent(getApplicationContext(), ThirdActivity.class);
                    Bundle mBundle2 = new Bundle();
                    mBundle2.putString("id", next_step);
                    mIntent.putExtras(mBundle2);
                    startActivity(mIntent);

                } catch (Exception e) {

                } finally {
                    if (dbCursor1 != null) dbCursor1.close();
                }
            }
        });

        tabs1.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();

                // Tab positions match eyalgal_id_list indexes because first_row_adding fills
                // eyalgal_list and this list in the same loop.
                eyalgal_id = eyalgal_id_list.get(position);
                second_row_tab();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        tabs2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                int position = tab.getPosition();

                // Positions line up with adhigarangal_id_list because second_row_tab fills it
                // together with Bottom_list.
                adhigarangal_id = adhigarangal_id_list.get(position);
                list_adding();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    /**
     * Appends every eyalgal row whose eyalgal_paalgal_id equals id. It doesn't clear the lists
     * first, so it relies on being called once, from onCreate. A failure partway keeps the rows
     * already added and shows a toast.
     */
    public void first_row_adding() {
        Cursor dbCursor = null;
        try {
            String select_query = "select * from  eyalgal where eyalgal_paalgal_id='"
                    + id
                    + "' ";
            dbCursor = db.rawQuery(select_query, null);
            int count = dbCursor.getCount(); // get totalcount of table rows
            dbCursor.moveToFirst();

            for (int i = 0; i < count; i++) {

                String val = dbCursor.getString(dbCursor
                        .getColumnIndex("eyalgal_"+select_language));


                eyalgal_list.add(val);

                String val1 = dbCursor.getString(dbCursor
                        .getColumnIndex("eyalgal_id"));

                eyalgal_id_list.add(val1);

                dbCursor.moveToNext();
            }
        } catch (Exception e) {
            Toast.makeText(SecondActivity.this, "Database error",Toast.LENGTH_SHORT).show();

        } finally {
            if (dbCursor != null) dbCursor.close();
        }
    }

    /**
     * Rebuilds the second tab row for the current id and eyalgal_id. Both paired lists are cleared
     * first, so stale ids never line up with new captions.
     */
    public void second_row_tab() {

        Bottom_list.clear();
        adhigarangal_id_list.clear();

        Cursor dbCursor = null;
        try {
            String select_query = "select * from  athigarangal where paalgal_id='"
                    + id
                    + "' AND eyalgal_id='"
                    + eyalgal_id
                    + "' ";
            dbCursor = db.rawQuery(select_query, null);
            int count = dbCursor.getCount(); // get totalcount of table rows
            dbCursor.moveToFirst();

            // The caption comes from athigarangal_<language> and the id from athigarangal_id,
            // added together so tab position i maps to adhigarangal_id_list index i.
            for (int i = 0; i < count; i++) {

                String val = dbCursor.getString(dbCursor
                        .getColumnIndex("athigarangal_"+select_language));

                String val1 = dbCursor.getString(dbCursor
                        .getColumnIndex("athigarangal_id"));
                Bottom_list.add(val);
                adhigarangal_id_list.add(val1);

                dbCursor.moveToNext();
            }
        } catch (Exception e) {
            Toast.makeText(SecondActivity.this, "Adhigarangal error",Toast.LENGTH_SHORT).show();

        } finally {
            if (dbCursor != null) dbCursor.close();
        }


        // Once cleared, the first addTab below auto-selects and triggers list_adding. If the query
        // returned no rows, no tab is added, so list_adding doesn't run and the list keeps its
        // previous contents.
        tabs2.removeAllTabs();

        for (int i = 0; i < Bottom_list.size(); i++) {
            try {
                tabs2.addTab(tabs2.newTab());

                RelativeLayout tabs_item = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                TextView tab_txt = tabs_item.findViewById(R.id.txt1);

                tab_txt.setText(Bottom_list.get(i));

                tabs2.getTabAt(i).setCustomView(tabs_item);

            } catch (Exception e) {
                Toast.makeText(SecondActivity.this, "second tab adding error",Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

        }

    }

    /**
     * Replaces the list with the kural_id of every kural whose athikarangal column equals the
     * selected adhigarangal_id, then tells SecAdp to redraw.
     */
    public void list_adding() {
        listview_list.clear();
        Cursor dbCursor = null;
        try {
            String select_query = "select * from  kural where athikarangal='"
                    + adhigarangal_id + "'  ";
            dbCursor = db.rawQuery(select_query, null);
            int count = dbCursor.getCount(); // get totalcount of table rows
            dbCursor.moveToFirst();


            for (int i = 0; i < count; i++) {

                String val = dbCursor.getString(dbCursor
                        .getColumnIndex("kural_id"));


                listview_list.add(val);

                dbCursor.moveToNext();
            }
            // Reached only when the loop finishes; the adapter then recounts from listview_list.
            sa.notifyDataSetChanged();
        } catch (Exception e) {

                Toast.makeText(SecondActivity.this, "listview error",Toast.LENGTH_SHORT).show();

        } finally {
            if (dbCursor != null) dbCursor.close();
        }
    }



    @Override
    protected void onDestroy() {
        // Closes the handle opened in initUI; the click and tab listeners use it until this point.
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.home,menu);

        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        SearchView searchViewAndroidActionBar = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        searchViewAndroidActionBar.setQueryHint("Search");

        // Both submitting and each keystroke run list_search. Returning false lets the SearchView
        // keep its default handling.
        searchViewAndroidActionBar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                list_search(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                list_search(newText);
                return false;
            }
        });
        return true;
    }

    /**
     * Non-empty text hides both tab rows and replaces the list with at most one kural: the first
     * row whose kural_no equals the text exactly. Typing "1" then "12" runs twice, and the list
     * ends with the match for "12". Empty text only shows the tabs again; the list isn't reloaded
     * here and keeps the last search result.
     */
    public void list_search(String newText){
        if(!newText.equals("")){
            tabs1.setVisibility(View.GONE);
            tabs2.setVisibility(View.GONE);
            listview_list.clear();
            Cursor dbCursor = null;
            try {
                // search text is bound as an argument, not concatenated into the SQL
                String select_query = "select * from  kural where kural_no=?  ";
                dbCursor = db.rawQuery(select_query, new String[]{newText});
                // With no match, moveToFirst fails to position the cursor, getString throws, the
                // toast shows, and the list stays empty.
                dbCursor.moveToFirst();

                String val = dbCursor.getString(dbCursor
                        .getColumnIndex("kural_id"));

                listview_list.add(val);

            } catch (Exception e) {

                    Toast.makeText(SecondActivity.this, "listview error",Toast.LENGTH_SHORT).show();

            } finally {
                if (dbCursor != null) dbCursor.close();
            }
            // The list was cleared above, so the ListView is told of it whether or not a row was
            // found.
            sa.notifyDataSetChanged();
        }else{
            tabs1.setVisibility(View.VISIBLE);
            tabs2.setVisibility(View.VISIBLE);
        }
    }
}
