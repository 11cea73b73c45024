/*
 * Turns a list of kural ids into list rows that show each kural's text in the language saved in
 * the local "db" database. For every row, getView opens the database, reads the saved language
 * from the select_language table, and loads that kural's text from the language's column along
 * with its number. It then closes the database. SecondActivity and Standards_List pass in their
 * own lists and fill or clear them later, so the rows always reflect whatever those lists hold
 * when the view is redrawn.
 */
package com.vallevan.thirukkuralyouth;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

/**
 * Every row rebuilds its view and queries the database again, so a changed language setting shows
 * up on the next redraw without recreating the adapter.
 */
class SecAdp extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Holds the caller's list object itself, not a copy. Changes the caller makes, followed by
     * notifyDataSetChanged, change what getCount and getView see.
     */
    private List<String> kural_id_list;

    public SecAdp(Activity a, List<String> kural_id_list) {
        activity = a;
        this.kural_id_list = kural_id_list;
        inflater = LayoutInflater.from(a.getApplicationContext());
    }

    public int getCount() {
        return kural_id_list.size();
    }

    public Object getItem(int location) {
        return kural_id_list.get(location);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on each call and the passed convertView is ignored, so no text
        // from an earlier row carries over.
        convertView = inflater.inflate(R.layout.ser_item, parent, false);

        SQLiteDatabase db = activity.openOrCreateDatabase("db",
                Context.MODE_PRIVATE, null);

        TextView tv1 = convertView.findViewById(R.id.txt1);
        TextView tv2 = convertView.findViewById(R.id.txt2);
        TextView tv3 = convertView.findViewById(R.id.txt3);


        FontConfig.setNewFont(activity, tv1);
        FontConfig.setNewFont(activity, tv2);

        FontConfig.setNewFont(activity, tv3);


        String select_language = "";

        String kural_text = "";

        String kural_no = "";

        // Stays "tamil" when the select_language query fails or returns no rows.
        String language = "tamil";
        Cursor dbCursor2 = null;
        try {
            dbCursor2 = db.rawQuery("select * from  select_language ",
                    null);
            int count = dbCursor2.getCount(); // get totalcount of table
            // rows
            dbCursor2.moveToFirst();

            // Each row overwrites the previous value, so if the table holds several rows the last
            // one wins.
            for (int i1 = 0; i1 < count; i1++) {

                select_language = dbCursor2.getString(dbCursor2
                        .getColumnIndex("select_language"));

                language = select_language;

                dbCursor2.moveToNext(); // Move cursor to next row
            }
        } catch (Exception e) {

        } finally {
            if (dbCursor2 != null) dbCursor2.close();
        }

        // keeps the stored language value if the kural lookup below fails
        kural_text = select_language;

        Cursor dbCursor1 = null;
        try {
            // The text column is built from the language, e.g. "english" reads kural_english and
            // the default reads kural_tamil.
            dbCursor1 = db.rawQuery(
                    "select * from  kural where kural_id='"
                            + kural_id_list.get(position) + "'  ", null);
            dbCursor1.moveToFirst();
                    kural_text = dbCursor1.getString(dbCursor1
                            .getColumnIndex("kural_" + language));
            kural_no = dbCursor1.getString(dbCursor1
                    .getColumnIndex("kural_no"));

        } catch (Exception e) {
            Toast.makeText(activity, kural_id_list.get(0),Toast.LENGTH_SHORT).show();
            // On a failed lookup the number label falls back to "1", and the text keeps the stored
            // language value set above.
            kural_no = "1";
        } finally {
            if (dbCursor1 != null) dbCursor1.close();
        }
        db.close();


        String j1 = Html.fromHtml(kural_text).toString();
        String j = j1.replace("\n\n", "\n");
        j = j + "\n";

       // A trailing newline that meets an existing one is removed as a pair, e.g. "a\n\nb\n"
       // becomes "a\nb\n", then "a\nb\n\n", then "a\nb".
       String k = j.replace("\n\n", "");

       tv1.setText(k);

        // A language other than these three leaves tv3 with whatever text the layout gives it.
        if (language.equals("tamil")) {
            tv3.setText("குறள் - " + kural_no);
        } else if (language.equals("english")) {
            tv3.setText("Kural - " + kural_no);
        } else if (language.equals("hindi")) {
            tv3.setText("रॉयटर्स - " + kural_no);
        }

        // Only tv1 and tv3 are shown; the second text field is hidden for every row.
        tv2.setVisibility(View.GONE);


        return convertView;
    }

}
