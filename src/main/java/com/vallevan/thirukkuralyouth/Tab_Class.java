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

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for kural detail rows; each row reads the kural_list row whose table_id equals its l1
 * entry and labels it by position.
 */
class Tab_Class extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    private List<String> l1;

    public Tab_Class(Activity a, List<String> l1) {
        activity = a;
        this.l1 = l1;
        inflater = LayoutInflater.from(a.getApplicationContext());
    }

    public int getCount() {
        return l1.size();
    }

    public Object getItem(int location) {
        return l1.get(location);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        convertView = inflater.inflate(R.layout.tab_list, parent, false);

        TextView tv1 = convertView.findViewById(R.id.txt1);
        TextView tv2 = convertView.findViewById(R.id.txt2);

        // In Tamil the label is a1.get(position), so l1 must hold at most four entries.
        ArrayList<String> a1 = new ArrayList<>();
        a1.add("மு.வ உரை:");
        a1.add("சாலமன்\u00A0 பாப்பையா உரை:");
        a1.add("கலைஞர் உரை:");
        a1.add("English Explanation :");

        SQLiteDatabase db = activity.openOrCreateDatabase("db",
                Context.MODE_PRIVATE, null);
        // database init


        String book_tamil = "";
        // Stays empty when the lookup fails before the desc column is read, which blanks the row
        // below.
        String ulagam_tamil = "";
        String thalapu_tamil = "";
        String koota_tamil = "";


        String select_language = "";

        String language = "tamil";

        Cursor dbCursor2 = null;
        try {

            dbCursor2 = db.rawQuery("select * from  select_language ",
                    null);
            int count = dbCursor2.getCount(); // get totalcount of table
            // rows
            dbCursor2.moveToFirst();
            for (int i = 0; i < count; i++) {

                select_language = dbCursor2.getString(dbCursor2
                        .getColumnIndex("select_language"));


                language = select_language;


                dbCursor2.moveToNext(); // Move cursor to next row
            }
        } catch (Exception e) {

        } finally {
            if (dbCursor2 != null) dbCursor2.close();
        }
        // Hindi reads the English columns; select_language still holds "hindi" for the check
        // further down.
        if(language.equals("hindi")){
            language = "english";
        }



        Cursor dbCursor = null;
        try {
            dbCursor = db.rawQuery("select * from  kural_list where table_id="
                            + Integer.parseInt(l1.get(position))
                    , null);
            dbCursor.moveToFirst();

            book_tamil = dbCursor.getString(dbCursor
                    .getColumnIndex("title_"+language));

            ulagam_tamil = dbCursor.getString(dbCursor
                    .getColumnIndex("desc_"+language));

            thalapu_tamil = dbCursor.getString(dbCursor
                    .getColumnIndex("title_english"));

            koota_tamil = dbCursor.getString(dbCursor
                    .getColumnIndex("desc_english"));


        } catch (Exception e) {
            // Only koota_tamil is reset; ulagam_tamil keeps what was read, or stays empty.
            koota_tamil = "";
        } finally {
            if (dbCursor != null) dbCursor.close();
        }


        FontConfig.setNewFont(activity, tv1);
        FontConfig.setNewFont(activity, tv2);

        // Empty description text blanks both the label and the text.
        if (!ulagam_tamil.equals("")) {

            if (language.equals("tamil")) {
                tv1.setText(a1.get(position));
            } else {
                // Every non-Tamil row uses the English label.
                tv1.setText(a1.get(3));
            }

            // the fourth row shows the English explanation
            if (position == 3) {
                tv2.setText(koota_tamil + "\n");
            } else {
                tv2.setText(ulagam_tamil + "\n");
            }

        } else {

            tv1.setText("");
            tv2.setText("");
        }

        // Tests select_language, since language was switched to "english" for Hindi.
        if (select_language.equals("hindi")) {
            if (position == 0) {
                tv1.setText("English Couplet");
                String kural_tamil = "";

                Cursor dbCursor12 = null;
                try {
                    // Uses the same l1 value as above, here matched against kural_id_count.
                    dbCursor12 = db.rawQuery(
                            "select * from  kural where kural_id_count="
                                    + Integer.parseInt(l1
                                    .get(position)) + " ", null);
                    int count = dbCursor12.getCount(); // get totalcount of table
                    // rows
                    dbCursor12.moveToFirst();

                    // With several matches only the last row's text stays shown.
                    for (int i = 0; i < count; i++) {

                        kural_tamil = dbCursor12.getString(dbCursor12
                                .getColumnIndex("kural_"+language));
                        kural_tamil = Html.fromHtml(kural_tamil).toString();
                        String j = kural_tamil.replace("\n\n", "\n");
                        j = j + "\n";
                        String h = j.replace("\n\n", "\n");
                        tv2.setText(h);
                    }


                } catch (Exception e) {



                } finally {
                    if (dbCursor12 != null) dbCursor12.close();
                }
            }
        }
        db.close();


        return convertView;
    }

}
