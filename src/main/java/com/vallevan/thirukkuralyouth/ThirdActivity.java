/*
 * Shows each kural as one page of a swipeable pager, opening at the page whose number arrives in
 * the intent's "id" extra. The adapter counts the rows of the kural table once, and that count
 * fixes the number of pages. Each page's fragment opens the same local SQLite database and reads
 * the stored language choice first, because every later column name is built from it as a suffix.
 * It then loads the verse, its chapter, group and section names, the kural_id used for favorites
 * and sharing, and the list of tab ids. The fragment's database handle stays open until its view
 * is destroyed.
 */
package com.vallevan.thirukkuralyouth;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ThirdActivity extends AppCompatActivity {
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    // auto popup position
    String get_id = "1";
    /**
     * One-based kural number. It is converted to the pager's zero-based index only when the
     * current page is set.
     */
    int position = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);

        // auto popup get
        get_id = getIntent().getExtras().getString("id");
        // The "id" extra must be decimal text, or parseInt throws. For example, "5" gives position
        // 5, page index 4, and so the fragment for kural_id_count 5.
        position = Integer.parseInt(get_id);


        // auto popup set
        mViewPager.setCurrentItem(position - 1);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_third, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Inner (non-static) class, so the field initializer below can call the activity's
     * openOrCreateDatabase.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        int count = 0;
        /**
         * This initializer runs before the constructor body, so the handle is already open when
         * the count query runs.
         */
        SQLiteDatabase db = openOrCreateDatabase("db", Context.MODE_PRIVATE, null);

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);

            try {
                String select = "select * from  kural ";
                Cursor seperated_cuirser = db.rawQuery(select, null);
                // The number of kural rows becomes the page count. If the query throws, count
                // stays 0 and the pager shows no pages.
                count = seperated_cuirser.getCount();
                seperated_cuirser.close();
            } catch (Exception e) {

            }
            // Only the count is read here, so the database is closed again.
            db.close();

        }

        @Override
        public Fragment getItem(int position) {
            // The pager index starts at 0 while kural_id_count starts at 1, so page 0 shows kural
            // 1.
            return PlaceholderFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            return count;
        }

    }


    /**
     * Static, so it holds no reference to the activity. Its only input is the section number
     * passed through the arguments Bundle by newInstance.
     */
    public static class PlaceholderFragment extends Fragment {
        private static final String ARG_SECTION_NUMBER = "section_number";

        int count = 0;
        int total_count = 0;
        String select_language = "tamil";
        /**
         * kural_id of the shown row. It keys the favorites insert and check as well as the
         * kural_list lookups. It stays "1" if that lookup fails.
         */
        String skural_id = "1";

        /**
         * Both ids come from the athigarangal row. If that lookup fails they stay "1", and the
         * group and section queries then show the entries with id 1.
         */
        String get_paalgal_id = "1";
        String get_eyalgal_id = "1";
        int position;
        SQLiteDatabase db;
        private TextView txt1, txt2, txt3, txt4, txt5, txt41, txt42, txt51, txt52;
        private ImageView kural_share, kural_favorite;
        private ListView lv1;

        private TextView title_txt, kural_position;
        private TabLayout tabs1, tabs2;

        private List<String> table_id_list = new ArrayList<String>();
        private List<String> Bottom_list = new ArrayList<String>();


        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        public PlaceholderFragment() {
        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_third, container, false);
            position = getArguments().getInt(ARG_SECTION_NUMBER);
            // Each page opens its own handle. The click listeners and share_thirukkural reuse it
            // until onDestroyView closes it.
            db = getContext().openOrCreateDatabase("db", Context.MODE_PRIVATE, null);
            txt1 = rootView.findViewById(R.id.txt1);
            txt4 = rootView.findViewById(R.id.txt4);
            txt5 = rootView.findViewById(R.id.txt5);

            txt41 = rootView.findViewById(R.id.txt41);
            txt51 = rootView.findViewById(R.id.txt51);
            txt42 = rootView.findViewById(R.id.txt42);
            txt52 = rootView.findViewById(R.id.txt52);
            lv1 = rootView.findViewById(R.id.lv1);

            kural_position = rootView.findViewById(R.id.kural_position);

            kural_share = rootView.findViewById(R.id.thirukkural_share);
            kural_favorite = rootView.findViewById(R.id.favorite_img);

            kural_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share_thirukkural();
                }
            });

            kural_favorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap inserts another row. The later check only tests whether the count
                    // is above zero, so repeated rows still show as a favorite.
                    db.execSQL("INSERT INTO favorites(favorite_id) VALUES('" + skural_id + "'); ");
                    kural_favorite.setImageResource(R.drawable.favorite_yes);
                }
            });


            // language getting
            Cursor seperated_cuirser = null;
            try {
                String select = "select * from  select_language ";
                seperated_cuirser = db.rawQuery(select, null);
                int count_cuirser = seperated_cuirser.getCount();
                // With an empty table the count is 0, so the loop body never runs and
                // select_language keeps its default "tamil".
                seperated_cuirser.moveToFirst();
                for (int i = 0; i < count_cuirser; i++) {
                    select_language = seperated_cuirser.getString(seperated_cuirser.getColumnIndex("select_language"));

                }
            } catch (Exception e) {

            } finally {
                if (seperated_cuirser != null) seperated_cuirser.close();
            }


            // kural content
            seperated_cuirser = null;
            try {
                String select = "select * from  kural where kural_id_count=" + position + " ";
                seperated_cuirser = db.rawQuery(select, null);
                int count_cuirser = seperated_cuirser.getCount();
                seperated_cuirser.moveToFirst();
                for (int i = 0; i < count_cuirser; i++) {

                    // The text comes from the column "kural_" plus the language, which is why the
                    // language query has to run first.
                    String get_text = Html.fromHtml(seperated_cuirser.getString(seperated_cuirser.getColumnIndex("kural_" + select_language))).toString();


                    // The replace-append-replace sequence makes the text end in a newline and
                    // reduces doubled blank lines. For example, "a\n\nb\n" becomes "a\nb\n", then
                    // "a\nb\n\n", then "a\nb\n".
                    get_text = get_text.replace("\n\n", "\n");
                    get_text = get_text + "\n";
                    get_text = get_text.replace("\n\n", "\n");
                    // Kept as the opening text for share_thirukkural. If this loop never runs, it
                    // stays "".
                    over_all_share_string = get_text;
                    txt1.setText(get_text);


                }
            } catch (Exception e) {

            } finally {
                if (seperated_cuirser != null) seperated_cuirser.close();
            }


            //kural_position
            if (select_language.equals("tamil")) {
                // If the language is none of these three, the label keeps whatever text the layout
                // gave it.
                kural_position.setText("குறள் - " + position);
            } else if (select_language.equals("english")) {
                kural_position.setText("Kural - " + position);
            } else if (select_language.equals("hindi")) {
                kural_position.setText("रॉयटर्स - " + position);
            }


            // section labels
            if (select_language.equals("tamil")) {
                txt4.setText("பால்");
                txt41.setText("இயல்");
                txt42.setText("அதிகாரம்");

            } else {
                txt4.setText("Section");
                txt41.setText("Groups");
                txt42.setText("Chapter");

            }

            // athigarangal
            seperated_cuirser = null;
            Cursor athigarangal_seperated_cuirser = null;
            try {

                String select = "select * from  kural where kural_id_count=" + position + " ";
                seperated_cuirser = db.rawQuery(select, null);

                seperated_cuirser.moveToFirst();
                // The kural row points to its chapter. The chapter row then supplies the chapter
                // name and the paalgal and eyalgal ids that the next two queries use.
                String get_athigarangal_id = seperated_cuirser.getString(seperated_cuirser.getColumnIndex("athikarangal"));


                // The id is read as a string and parsed. A non-numeric value throws, the catch
                // swallows it, and txt52 keeps its layout text.
                String select_athigarangal = "select * from  athigarangal where athigarangal_id=" + (Integer.parseInt(get_athigarangal_id)) + " ";
                athigarangal_seperated_cuirser = db.rawQuery(select_athigarangal, null);
                athigarangal_seperated_cuirser.moveToFirst();

                String get_athigarangal = athigarangal_seperated_cuirser.getString(athigarangal_seperated_cuirser.getColumnIndex("athigarangal_" + select_language));
                get_paalgal_id = athigarangal_seperated_cuirser.getString(athigarangal_seperated_cuirser.getColumnIndex("paalgal_id"));
                get_eyalgal_id = athigarangal_seperated_cuirser.getString(athigarangal_seperated_cuirser.getColumnIndex("eyalgal_id"));

                txt52.setText(get_athigarangal);
            } catch (Exception e) {

            } finally {
                if (seperated_cuirser != null) seperated_cuirser.close();
                if (athigarangal_seperated_cuirser != null) athigarangal_seperated_cuirser.close();
            }

            seperated_cuirser = null;
            try {

                // Uses get_eyalgal_id, so it has to run after the chapter block has set that id.
                String select = "select * from  eyalgal where eyalgal_id=" + (Integer.parseInt(get_eyalgal_id)) + " ";
                seperated_cuirser = db.rawQuery(select, null);

                seperated_cuirser.moveToFirst();
                String get_eyalgal_name = seperated_cuirser.getString(seperated_cuirser.getColumnIndex("eyalgal_" + select_language));

                txt51.setText(get_eyalgal_name);
            } catch (Exception e) {

            } finally {
                if (seperated_cuirser != null) seperated_cuirser.close();
            }
            seperated_cuirser = null;
            try {

                // Uses get_paalgal_id from the same chapter row.
                String select = "select * from  paalgal where paalgal_id=" + (Integer.parseInt(get_paalgal_id)) + " ";
                seperated_cuirser = db.rawQuery(select, null);

                seperated_cuirser.moveToFirst();
                String get_paalgal_name = seperated_cuirser.getString(seperated_cuirser.getColumnIndex("paalgal_" + select_language));
                txt5.setText(get_paalgal_name);


            } catch (Exception e) {

            } finally {
                if (seperated_cuirser != null) seperated_cuirser.close();
            }


            // tab settings

            table_id_list = new ArrayList<String>();

            // kural id
            seperated_cuirser = null;
            try {
                String select = "select * from  kural where kural_id_count=" + position + " ";
                seperated_cuirser = db.rawQuery(select, null);
                int count_cuirser = seperated_cuirser.getCount();
                seperated_cuirser.moveToFirst();
                // This loop advances the cursor, so if several rows share the kural_id_count, the
                // last row's kural_id is kept.
                for (int i = 0; i < count_cuirser; i++) {

                    skural_id = seperated_cuirser.getString(seperated_cuirser.getColumnIndex("kural_id"));

                    seperated_cuirser.moveToNext();
                }
            } catch (Exception e) {

            } finally {
                if (seperated_cuirser != null) seperated_cuirser.close();
            }


            // favorites
            seperated_cuirser = null;
            try {
                // Needs skural_id from the block above. Until that block succeeds, the check runs
                // against the default "1".
                String select = "select * from  favorites where favorite_id='" + skural_id + "' ";
                seperated_cuirser = db.rawQuery(select, null);
                if (seperated_cuirser.getCount() > 0) {
                    kural_favorite.setImageResource(R.drawable.favorite_yes);
                } else {
                    kural_favorite.setImageResource(R.drawable.favorite_no);
                }
            } catch (Exception e) {

            } finally {
                if (seperated_cuirser != null) seperated_cuirser.close();
            }
            // english tab added (English)
            if (select_language.equals("hindi")) {
                select_language = "english";
                String table_will_send = String.valueOf(position);
                table_id_list.add(table_will_send);
            }

            seperated_cuirser = null;
            try {
                String select = "select * from  kural_list where kural_id='" + skural_id + "' ";
                seperated_cuirser = db.rawQuery(select, null);
                int count_cuirser = seperated_cuirser.getCount();
                seperated_cuirser.moveToFirst();
                // Adds one tab id per kural_list row for this kural, in cursor order, after the
                // optional hindi entry.
                for (int i = 0; i < count_cuirser; i++) {
                    String table_will_send = seperated_cuirser.getString(seperated_cuirser.getColumnIndex("table_id"));
                    table_id_list.add(table_will_send);
                    seperated_cuirser.moveToNext();
                }
            } catch (Exception e) {

            } finally {
                if (seperated_cuirser != null) seperated_cuirser.close();
            }


            Bottom_list = new ArrayList<String>();
            Bottom_list.add("கடவுள் வாழ்த்து");
            Bottom_list.add("வான்சிறப்பு");
            Bottom_list.add("இல்வாழ்க்கை");
            Bottom_list.add("வாழ்க்கைத் துணைநலம்");
            Bottom_list.add("மகப்பேறு");
            Bottom_list.add("அன்புடைமை");


            // table_id_list is complete only at this point, because every query that fills it has
            // already run.
            Tab_Class tc = new Tab_Class(getActivity(), table_id_list);
            // The adapter receives the list only after every query that adds to it has run.
            lv1.setAdapter(tc);


            return rootView;
        }

        @Override
        public void onDestroyView() {
            // onCreateView opens the database again when the page comes back.
            db.close();
            super.onDestroyView();
        }

        public String get_kural() {
            // Returns the verse text as it is currently displayed, so it matches what the kural
            // content block set.
            return txt1.getText().toString();
        }

        /**
         * Builds the share text from the verse text, then adds a title and description for each
         * kural_list row. It finishes with a fixed Tamil heading and opens the system send
         * chooser.
         */
        public void share_thirukkural() {
            // share over all
            String share_string = over_all_share_string;

            Cursor seperated_cuirser = null;
            try {
                String select = "select * from  kural_list where kural_id='" + skural_id + "' ";
                seperated_cuirser = db.rawQuery(select, null);
                int count_cuirser = seperated_cuirser.getCount();
                seperated_cuirser.moveToFirst();
                for (int i = 0; i < count_cuirser; i++) {
                    // select_language is the field value after onCreateView has run, so a hindi
                    // choice reads the title_english and desc_english columns here.
                    String get_title = seperated_cuirser.getString(seperated_cuirser.getColumnIndex("title_" + select_language));
                    String get_desc = seperated_cuirser.getString(seperated_cuirser.getColumnIndex("desc_" + select_language));

                    share_string = share_string + "\n\n" + get_title + "\n\n" + get_desc;

                    seperated_cuirser.moveToNext();
                }
            } catch (Exception e) {

            } finally {
                if (seperated_cuirser != null) seperated_cuirser.close();
            }


            String shareBody = "திருக்குறள் " + "\n\n " + share_string;
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(sharingIntent);

        }


        /**
         * Set only in onCreateView's kural content loop, so sharing a page whose verse failed to
         * load sends just the heading and tab texts.
         */
        String over_all_share_string = "";


    }
}
