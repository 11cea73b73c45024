/*
 * Builds the explanation rows for one kural, one row per table_id_list entry. Each row's text
 * comes from the kural_list row whose table_id equals that entry. For every row, getView opens the
 * database and reads the saved language. It maps "hindi" to "english" for column names and picks a
 * label and description by language and position. In Hindi mode, row 0 is then replaced by the
 * English couplet from the kural table. The database is closed before the view is returned.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for kural detail rows; each row reads the kural_list row whose table_id equals its
 * table_id_list entry and labels it by position.
 */
class Tab_Class extends BaseAdapter {

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Entries are parsed as integers in getView; a non-numeric one throws inside the try and
     * leaves the row blank.
     */
    private List<String> table_id_list;

    public Tab_Class(Activity a, List<String> table_id_list) {
        activity = a;
        this.table_id_list = table_id_list;
        inflater = LayoutInflater.from(a.getApplicationContext());
    }

    public int getCount() {
        return table_id_list.size();
    }

    public Object getItem(int location) {
        return table_id_list.get(location);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated each call, so text set for one position never carries over to
        // another.
        convertView = inflater.inflate(R.layout.tab_list, parent, false);

        TextView tv1 = convertView.findViewById(R.id.txt1);
        TextView tv2 = convertView.findViewById(R.id.txt2);

        // In Tamil the label is labels.get(position), so table_id_list must hold at most four
        // entries.
        ArrayList<String> labels = new ArrayList<>();
        labels.add("மு.வ உரை:");
        labels.add("சாலமன்\u00A0 பாப்பையா உரை:");
        labels.add("கலைஞர் உரை:");
        // Non-Tamil rows all use this fourth label, whatever their position.
        labels.add("English Explanation :");

        SQLiteDatabase db = activity.openOrCreateDatabase("db",
                Context.MODE_PRIVATE, null);
        // database init


        String title = "";
        // Stays empty when the lookup fails before the desc column is read, which blanks the row
        // below.
        String desc = "";
        String title_english = "";
        String desc_english = "";


        String select_language = "";

        // Stays "tamil" if the select_language read fails; the last row read wins if there are
        // several.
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
        // Hindi has its own couplet text but no explanation columns here, so title_/desc_ lookups
        // use the english columns. select_language keeps "hindi" for the check at 895.
        if(language.equals("hindi")){
            language = "english";
        }



        Cursor dbCursor = null;
        try {
            dbCursor = db.rawQuery("select * from  kural_list where table_id="
                            + Integer.parseInt(table_id_list.get(position))
                    , null);
            dbCursor.moveToFirst();

            title = dbCursor.getString(dbCursor
                    .getColumnIndex("title_"+language));

            desc = dbCursor.getString(dbCursor
                    .getColumnIndex("desc_"+language));

            title_english = dbCursor.getString(dbCursor
                    .getColumnIndex("title_english"));

            desc_english = dbCursor.getString(dbCursor
                    .getColumnIndex("desc_english"));


        } catch (Exception e) {
            // Only desc_english is reset; desc keeps what was read, or stays empty.
            desc_english = "";
        } finally {
            if (dbCursor != null) dbCursor.close();
        }


        FontConfig.setNewFont(activity, tv1);
        FontConfig.setNewFont(activity, tv2);

        // An empty desc clears both fields. For example, if parseInt fails, desc stays "" and the
        // row shows nothing.
        if (!desc.equals("")) {

            if (language.equals("tamil")) {
                // Tamil rows take their label by position, e.g. position 2 shows the third label.
                tv1.setText(labels.get(position));
            } else {
                tv1.setText(labels.get(3));
            }

            // the fourth row shows the English explanation
            if (position == 3) {
                tv2.setText(desc_english + "\n");
            } else {
                // Positions 0 to 2 show desc in the resolved language, e.g. desc_tamil for Tamil.
                tv2.setText(desc + "\n");
            }

        } else {

            tv1.setText("");
            tv2.setText("");
        }

        // Checks the raw stored value because language was already remapped to "english".
        if (select_language.equals("hindi")) {
            if (position == 0) {
                // Overrides whatever label and text position 0 got above, including a blank row.
                tv1.setText("English Couplet");
                String kural_text = "";

                Cursor dbCursor12 = null;
                try {
                    // Uses the same table_id_list value as above, here matched against
                    // kural_id_count.
                    dbCursor12 = db.rawQuery(
                            "select * from  kural where kural_id_count="
                                    + Integer.parseInt(table_id_list
                                    .get(position)) + " ", null);
                    int count = dbCursor12.getCount(); // get totalcount of table
                    // rows
                    dbCursor12.moveToFirst();

                    // The cursor isn't advanced inside the loop, so each pass sets the first
                    // matching row's text. The result is the same as a single read.
                    for (int i = 0; i < count; i++) {

                        kural_text = dbCursor12.getString(dbCursor12
                                .getColumnIndex("kural_"+language));
                        kural_text = Html.fromHtml(kural_text).toString();
                        // Collapses blank lines and keeps one trailing newline, e.g. "a\n\nb\n"
                        // becomes "a\nb\n", then "a\nb\n\n", then "a\nb\n".
                        String j = kural_text.replace("\n\n", "\n");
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
        // Closed here after every cursor is closed, since the next getView opens its own handle.
        db.close();


        return convertView;
    }

}
