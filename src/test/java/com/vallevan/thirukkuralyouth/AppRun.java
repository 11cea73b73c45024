package com.vallevan.thirukkuralyouth;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** Does the host's part: starts activities from the intents the app sends, as Android would. */
class AppRun {

    /** Starts Flash_Page from the launcher, waits for its data load and opens what it asked for. */
    static MainActivity home() throws Exception {
        Flash_Page splash = Robolectric.buildActivity(Flash_Page.class).setup().get();
        long end = System.currentTimeMillis() + 20000;
        Intent next;
        while ((next = shadowOf(splash).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("the splash opened nothing", next);
        return (MainActivity) start(next);
    }

    /** Starts the activity that the intent names. */
    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that the given one asked for last. */
    static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        return start(intent);
    }

    static Activity click(Activity from, int button_id) throws Exception {
        from.findViewById(button_id).performClick();
        return next(from);
    }

    static Activity clickRow(Activity from, AdapterView<?> list, int position) throws Exception {
        shadowOf(list).performItemClick(position);
        return next(from);
    }

    static String row(AdapterView<?> list, int position, int text_id) {
        View row = list.getAdapter().getView(position, null, list);
        return text(row, text_id);
    }

    static String text(View root, int text_id) {
        return ((TextView) root.findViewById(text_id)).getText().toString();
    }

    static Menu menu(Activity activity) {
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    /** The view of ThirdActivity's page at the given index. */
    static View page(ThirdActivity third, int index) {
        return third.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.container + ":" + index).getView();
    }
}
