package com.vallevan.thirukkuralyouth;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: Robolectric stands in for the device. Starts Flash_Page from the
 * launcher, lets its data load finish, opens the screen it asks for and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity main = AppRun.home();
        System.out.println("Screen: " + main.getClass().getSimpleName() + " (" + main.getTitle() + ")");
        ListView sections = (ListView) main.findViewById(R.id.main_listview);
        for (int i = 0; i < sections.getCount(); i++) {
            System.out.println("  section: " + sections.getItemAtPosition(i));
        }
        print(main.findViewById(android.R.id.content));
    }

    static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("  button: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup && !(view instanceof ListView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
