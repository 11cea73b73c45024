/*
 * Robolectric tests for edge cases: a search with no match, a push message without its message key
 * delivered off the main thread, Hindi falling back to English explanations and history, and a
 * language change replacing the stored one. They reach screens the same way as JobsTest, through
 * AppRun.home and intents carrying an id, and read toasts through ShadowToast.
 */
package com.vallevan.thirukkuralyouth;

import static com.vallevan.thirukkuralyouth.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void search_for_an_unknown_number_shows_the_error_toast() throws Exception {
        SecondActivity second = (SecondActivity) start(new Intent(home(), SecondActivity.class).putExtra("id", "1"));
        SearchView search = (SearchView) menu(second).findItem(R.id.action_search).getActionView();
        ListView list = (ListView) second.findViewById(R.id.lv1);
        // A known number first, so the list holds one laid-out row before the failing search.
        search.setQuery("1", true);
        // Runs work posted to the main looper so the list has laid out before its children are
        // counted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
        search.setQuery("9999", true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // An unknown number must show the list's error toast.
        assertEquals("listview error", ShadowToast.getTextOfLatestToast());
        // a tap on the list lays it out again, which throws if the list was not told of the change
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        // The failed search must leave the list empty, not still showing the old row.
        assertEquals(0, list.getCount());
    }

    @Test
    public void push_message_missing_a_key_posts_nothing() throws Exception {
        final MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // Holds what the worker thread threw, since an exception there would not fail the test by
        // itself.
        final Throwable[] thrown = new Throwable[1];
        // the push service hands messages over on a worker thread
        Thread worker = new Thread(new Runnable() {
            public void run() {
                try {
                    service.onMessageReceived(new RemoteMessage.Builder("x@gcm.googleapis.com")
                            .addData("id", "42").addData("title", "Kural day").build());
                } catch (Throwable t) {
                    thrown[0] = t;
                }
            }
        });
        worker.start();
        worker.join();
        // Handling a message without message must not throw on the worker thread.
        assertNull(thrown[0]);
        // The expected toast is only seen after the main looper runs what was posted to it.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // No notification may be posted for the incomplete message.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        assertEquals("notification get fron server", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hindi_reads_english_explanations_and_history() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.main_hindi).performClick();
        // Hindi has its own section names in the home list.
        assertEquals("धर्म", ((ListView) main.findViewById(R.id.main_listview)).getItemAtPosition(0));

        View page = page((ThirdActivity) start(new Intent(main, ThirdActivity.class).putExtra("id", "1")), 0);
        // Hindi uses its own position label before the couplet number.
        assertEquals("रॉयटर्स - 1", text(page, R.id.kural_position));
        ListView explanations = (ListView) page.findViewById(R.id.lv1);
        // Hindi shows five explanation rows; rows 0 and 1 are the English couplet and the English
        // explanation.
        assertEquals(5, explanations.getCount());
        assertEquals("English Couplet", row(explanations, 0, R.id.txt1));
        assertTrue(row(explanations, 0, R.id.txt2).startsWith("As A is the first of all letters,"));
        assertEquals("English Explanation :", row(explanations, 1, R.id.txt1));
        assertEquals("Letters begin with A; so the world begins with God.\n", row(explanations, 1, R.id.txt2));

        WebView history = (WebView) click(main, R.id.main_history).findViewById(R.id.thirukkural_history_webview);
        // For Hindi, history is expected to show the English text.
        assertTrue(shadowOf(history).getLastLoadData().data.contains("Thiruvalluvar wrote"));
    }

    @Test
    public void a_new_language_replaces_the_old_one() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.main_hindi).performClick();
        // Tamil chosen after Hindi must be the language the couplet page reads.
        main.findViewById(R.id.main_tamil).performClick();
        View page = page((ThirdActivity) start(new Intent(main, ThirdActivity.class).putExtra("id", "1")), 0);
        // Both the section label and the couplet come back in Tamil.
        assertEquals("பால்", text(page, R.id.txt4));
        assertEquals("அகர முதல எழுத்தெல்லாம் ஆதி\nபகவன் முதற்றே உலகு.\n", text(page, R.id.txt1));
    }
}
