/*
 * Robolectric tests that drive the app as a user would. Each one calls AppRun.home to run the
 * splash load and reach MainActivity, then clicks views or starts activities with a chosen "id"
 * extra and asserts on the text, counts, drawables and intents each screen shows. Small helpers
 * read a drawable's resource id, a tab's label, a typeface's font file and the number of open
 * databases. In these tests the pager index is the couplet id minus one, e.g. id 3 opens on page
 * 2. Saved state such as favourites and language is checked by going through home again.
 */
package com.vallevan.thirukkuralyouth;

import static com.vallevan.thirukkuralyouth.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * Robolectric gives each test a fresh application, so every test loads its data through home
 * before using any screen.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * Robolectric records which resource a drawable was created from, so the heart and About
     * images are compared by resource id rather than by pixels.
     */
    static int drawable(ImageView image) {
        Drawable drawable = image.getDrawable();
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * Tabs use a custom view and the label is its txt1 TextView, so a tab without a custom view
     * would throw here.
     */
    static String tab(TabLayout tabs, int index) {
        return text(tabs.getTabAt(index).getCustomView(), R.id.txt1);
    }

    /** Databases that are open, whether through their own handle or a cursor left open on them. */
    static int openDatabases() {
        // Calls SQLiteDatabase's non-public static getActiveDatabases by reflection and counts
        // what it returns; the section test compares this count before and after drawing a row.
        List<SQLiteDatabase> open = ReflectionHelpers.callStaticMethod(SQLiteDatabase.class, "getActiveDatabases");
        return open.size();
    }

    @Test
    public void start_loads_the_data_opens_home_and_a_second_start_keeps_what_was_saved() throws Exception {
        // First start: Tamil is the default, so row 0 is the Tamil name of the first section.
        MainActivity main = home();
        ListView sections = (ListView) main.findViewById(R.id.main_listview);
        assertEquals(3, sections.getCount());
        assertEquals("அறத்துப்பால்", sections.getItemAtPosition(0));

        main.findViewById(R.id.main_english).performClick();
        // A language and a favourite are saved before the second home, which reruns the splash;
        // the asserts below fail if that rerun resets saved rows.
        ThirdActivity third = (ThirdActivity) start(new Intent(main, ThirdActivity.class).putExtra("id", "1"));
        page(third, 0).findViewById(R.id.favorite_img).performClick();

        main = home();
        sections = (ListView) main.findViewById(R.id.main_listview);
        assertEquals(3, sections.getCount());
        assertEquals("Virtue", sections.getItemAtPosition(0));
        // Exactly one favourite must survive: the couplet with id 1 saved above.
        assertEquals(1, ((ListView) click(main, R.id.main_favorites).findViewById(R.id.favorite_listview)).getCount());
    }

    @Test
    public void home_opens_every_screen() throws Exception {
        MainActivity main = home();
        // Row 1 opens the second section, whose first group tab is checked.
        SecondActivity second = (SecondActivity) clickRow(main, (ListView) main.findViewById(R.id.main_listview), 1);
        assertEquals("அரசியல்", tab((TabLayout) second.findViewById(R.id.tabs1), 0));
        // Each click returns the activity its intent named; only the type is checked.
        assertTrue(click(main, R.id.main_standards) instanceof Standards);
        assertTrue(click(main, R.id.main_favorites) instanceof Favorites);
        assertTrue(click(main, R.id.main_history) instanceof Thirukkural_History);
        assertTrue(click(main, R.id.main_about) instanceof About_Us);
    }

    @Test
    public void language_choice_is_read_by_every_screen() throws Exception {
        MainActivity main = home();
        // Switching language must reach screens opened later, not only the home list.
        main.findViewById(R.id.main_english).performClick();
        ListView sections = (ListView) main.findViewById(R.id.main_listview);
        assertEquals("Virtue", sections.getItemAtPosition(0));

        SecondActivity second = (SecondActivity) clickRow(main, sections, 0);
        assertEquals("Prologue", tab((TabLayout) second.findViewById(R.id.tabs1), 0));
        assertEquals("In Praise of God", tab((TabLayout) second.findViewById(R.id.tabs2), 0));
        ListView kurals = (ListView) second.findViewById(R.id.lv1);
        assertTrue(row(kurals, 0, R.id.txt1).startsWith("As A is the first of all letters,"));
        assertEquals("Kural - 1", row(kurals, 0, R.id.txt3));

        // Opening the row leads to page 0 of ThirdActivity, where the section name and the first
        // explanation follow the language.
        View page = page((ThirdActivity) clickRow(second, kurals, 0), 0);
        assertEquals("Virtue", text(page, R.id.txt5));
        assertEquals("Letters begin with A; so the world begins with God.\n",
                row((ListView) page.findViewById(R.id.lv1), 0, R.id.txt2));

        WebView history = (WebView) click(main, R.id.main_history).findViewById(R.id.thirukkural_history_webview);
        // History loads its text as data into the WebView, so the shadow's last loaded data is
        // searched.
        assertTrue(shadowOf(history).getLastLoadData().data.contains("Thiruvalluvar wrote"));
    }

    @Test
    public void section_shows_groups_chapters_and_couplets() throws Exception {
        SecondActivity second = (SecondActivity) start(new Intent(home(), SecondActivity.class).putExtra("id", "1"));
        TabLayout groups = (TabLayout) second.findViewById(R.id.tabs1);
        TabLayout chapters = (TabLayout) second.findViewById(R.id.tabs2);
        ListView kurals = (ListView) second.findViewById(R.id.lv1);
        // The test data gives section 1 two groups and two chapters.
        assertEquals(2, groups.getTabCount());
        assertEquals(2, chapters.getTabCount());
        assertEquals("வான்சிறப்பு", tab(chapters, 1));

        // Selecting chapter tab 1 swaps the list to that chapter's couplets, starting at 11.
        chapters.getTabAt(1).select();
        assertEquals(2, kurals.getCount());
        assertEquals("குறள் - 11", row(kurals, 0, R.id.txt3));
        assertTrue(row(kurals, 0, R.id.txt1).startsWith("வான்நின்று உலகம்"));
        // Counting before and after drawing row 1 catches a cursor or database left open by the
        // row adapter.
        int open = openDatabases();
        row(kurals, 1, R.id.txt3);
        assertEquals("a drawn row left a database open", open, openDatabases());

        // Changing the group tab refills the chapter tabs and then the couplets, so chapter 0 and
        // couplet 41 of the second group appear together.
        groups.getTabAt(1).select();
        assertEquals("இல்வாழ்க்கை", tab(chapters, 0));
        assertEquals("குறள் - 41", row(kurals, 0, R.id.txt3));
        ThirdActivity third = (ThirdActivity) clickRow(second, kurals, 0);
        // The id extra is the couplet's row id, 5 here, not its number 41.
        assertEquals("5", third.getIntent().getStringExtra("id"));
    }

    @Test
    public void search_shows_the_couplet_of_that_number() throws Exception {
        SecondActivity second = (SecondActivity) start(new Intent(home(), SecondActivity.class).putExtra("id", "1"));
        SearchView search = (SearchView) menu(second).findItem(R.id.action_search).getActionView();
        ListView kurals = (ListView) second.findViewById(R.id.lv1);

        // Submitting a number hides the tabs and lists just that couplet; 381 maps to id 7 in the
        // test data.
        search.setQuery("381", true);
        assertEquals(View.GONE, second.findViewById(R.id.tabs1).getVisibility());
        assertEquals(1, kurals.getCount());
        assertEquals("குறள் - 381", row(kurals, 0, R.id.txt3));
        assertEquals("7", clickRow(second, kurals, 0).getIntent().getStringExtra("id"));

        // Clearing the query without submitting must bring both tab rows back.
        search.setQuery("", false);
        assertEquals(View.VISIBLE, second.findViewById(R.id.tabs1).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.tabs2).getVisibility());
    }

    @Test
    public void couplet_page_shows_text_number_place_and_explanations() throws Exception {
        ThirdActivity third = (ThirdActivity) start(new Intent(home(), ThirdActivity.class).putExtra("id", "3"));
        // Id 3 should open the pager on index 2, so the page is looked up at that index.
        assertEquals(2, ((android.support.v4.view.ViewPager) third.findViewById(R.id.container)).getCurrentItem());
        View page = page(third, 2);
        assertEquals("வான்நின்று உலகம் வழங்கி வருதலால்\nதான்அமிழ்தம் என்றுணரற் பாற்று.\n", text(page, R.id.txt1));
        assertEquals("குறள் - 3", text(page, R.id.kural_position));
        assertEquals("அறத்துப்பால்", text(page, R.id.txt5));
        assertEquals("பாயிரவியல்", text(page, R.id.txt51));
        assertEquals("வான்சிறப்பு", text(page, R.id.txt52));
        ListView explanations = (ListView) page.findViewById(R.id.lv1);
        // Two explanation rows for Tamil, each a title in txt1 and its text in txt2.
        assertEquals(2, explanations.getCount());
        assertEquals("மு.வ உரை:", row(explanations, 0, R.id.txt1));
        assertEquals("மழையால் உலகம் வாழ்கிறது; ஆகவே மழை அமிழ்தம் எனப்படும்.\n", row(explanations, 0, R.id.txt2));
        assertTrue(third.onOptionsItemSelected(menu(third).findItem(R.id.action_settings)));
    }

    @Test
    public void heart_saves_the_couplet_as_a_favourite() throws Exception {
        MainActivity main = home();
        ThirdActivity third = (ThirdActivity) start(new Intent(main, ThirdActivity.class).putExtra("id", "4"));
        ImageView heart = (ImageView) page(third, 3).findViewById(R.id.favorite_img);
        // Before the click the heart shows favorite_no; one click flips it to favorite_yes.
        assertEquals(R.drawable.favorite_no, drawable(heart));
        heart.performClick();
        assertEquals(R.drawable.favorite_yes, drawable(heart));

        // Reopening id 4 must show the saved state, while the neighbouring page for id 5 stays
        // unmarked.
        third = (ThirdActivity) start(new Intent(main, ThirdActivity.class).putExtra("id", "4"));
        assertEquals(R.drawable.favorite_yes, drawable((ImageView) page(third, 3).findViewById(R.id.favorite_img)));
        assertEquals(R.drawable.favorite_no, drawable((ImageView) page(third, 4).findViewById(R.id.favorite_img)));
    }

    @Test
    public void share_sends_the_couplet_and_its_explanations() throws Exception {
        ThirdActivity third = (ThirdActivity) start(new Intent(home(), ThirdActivity.class).putExtra("id", "1"));
        // The share button starts an ACTION_SEND intent whose text must carry both the couplet and
        // its Tamil explanation.
        page(third, 0).findViewById(R.id.thirukkural_share).performClick();
        Intent sent = shadowOf(third).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("அகர முதல எழுத்தெல்லாம் ஆதி\nபகவன் முதற்றே உலகு."));
        assertTrue(text.contains("அகரம் எழுத்துகளுக்குத் தொடக்கம்; இறைவன் உலகுக்குத் தொடக்கம்."));
    }

    @Test
    public void favourites_list_opens_the_saved_couplet() throws Exception {
        MainActivity main = home();
        // Id 8 sits on page 7 and is couplet number 382, as the favourites row shows.
        ThirdActivity third = (ThirdActivity) start(new Intent(main, ThirdActivity.class).putExtra("id", "8"));
        page(third, 7).findViewById(R.id.favorite_img).performClick();

        Favorites favorites = (Favorites) click(main, R.id.main_favorites);
        ListView list = (ListView) favorites.findViewById(R.id.favorite_listview);
        assertEquals(1, list.getCount());
        assertEquals("குறள் - 382", row(list, 0, R.id.txt3));
        // Tapping the favourite opens ThirdActivity with the stored id, not the couplet number.
        assertEquals("8", clickRow(favorites, list, 0).getIntent().getStringExtra("id"));
    }

    @Test
    public void class_levels_list_their_couplets() throws Exception {
        Standards standards = (Standards) click(home(), R.id.main_standards);
        GridView grid = (GridView) standards.findViewById(R.id.standards_gridview);
        // Ten class levels fill the grid; the first label keeps its embedded newline and spaces.
        assertEquals(10, grid.getCount());
        assertEquals("மூன்றாம் \n  வகுப்பு", row(grid, 0, R.id.standards_list_text));

        Standards_List level = (Standards_List) clickRow(standards, grid, 0);
        ListView list = (ListView) level.findViewById(R.id.standard_list_listview);
        // Level 0 lists two couplets; row 1 is couplet 2 with id 2.
        assertEquals(2, list.getCount());
        assertEquals("குறள் - 2", row(list, 1, R.id.txt3));
        assertEquals("2", clickRow(level, list, 1).getIntent().getStringExtra("id"));
    }

    @Test
    public void history_shows_the_tamil_text() throws Exception {
        Thirukkural_History history = (Thirukkural_History) click(home(), R.id.main_history);
        WebView web = (WebView) history.findViewById(R.id.thirukkural_history_webview);
        // With no language chosen, history shows the Tamil text.
        assertTrue(shadowOf(web).getLastLoadData().data.contains("திருக்குறள் திருவள்ளுவர் இயற்றிய நூல்."));
    }

    @Test
    public void about_shows_title_text_and_image() throws Exception {
        About_Us about = (About_Us) click(home(), R.id.main_about);
        // Title and text come from the extras MainActivity put on its About intent.
        assertEquals("About Us", text(about.findViewById(android.R.id.content), R.id.about_title));
        assertTrue(text(about.findViewById(android.R.id.content), R.id.about_us_txt1).startsWith("Thirukkural Youth"));
        // The image is chosen by the drawable name passed as the img extra.
        assertEquals(R.drawable.thiruvalluvar_icon, drawable((ImageView) about.findViewById(R.id.about_img)));
    }

    @Test
    public void push_message_posts_a_notification_that_opens_the_news() throws Exception {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The id, title and message keys form a full message; RulesTest covers one without
        // message.
        service.onMessageReceived(new RemoteMessage.Builder("x@gcm.googleapis.com")
                .addData("id", "42").addData("title", "Kural day").addData("message", "Read kural 1").build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Kural day", notification.extras.getString(Notification.EXTRA_TITLE));
        // The pending intent's saved intent is started as a tap would start it, and the id must
        // arrive on the details screen.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        Notification_Details details = (Notification_Details) start(tap);
        assertEquals("42", ((TextView) details.findViewById(R.id.notification_details_txt)).getText().toString());
    }

    @Test
    public void font_helpers_load_their_asset_files() throws Exception {
        MainActivity main = home();
        TextView view = new TextView(main);
        // Each helper sets a typeface from a different asset file, checked by the file name
        // recorded in the shadow.
        FontConfig.setNewFont(main, view);
        assertEquals("nf1.ttf", font(view));
        FontConfig.setNewFont1(main, view);
        assertEquals("nf.ttf", font(view));
        FontConfig.setFontNorm(main, view);
        assertEquals("font1.ttf", font(view));
        FontConfig.setFontBold(main, view);
        assertEquals("font2.ttf", font(view));
        FontConfig.setFontBoldX(main, view);
        assertEquals("font3.otf", font(view));
        FontConfig.setFontBoldXX(main, view);
        assertEquals("font4.ttf", font(view));
        FontConfig.setThemeFont(main, view);
        assertEquals("theme_font.ttf", font(view));
    }

    /**
     * Robolectric's legacy typeface shadow keeps a description of the typeface, and its family
     * name is the asset file name compared above.
     */
    static String font(TextView view) {
        return ((ShadowLegacyTypeface) org.robolectric.shadow.api.Shadow.extract(view.getTypeface()))
                .getFontDescription().getFamilyName();
    }
}
