/*
 * Static helpers that each load one font file from the app's assets and apply it to the given
 * TextView; the methods differ only in the asset file name. Each call builds a new Typeface, so
 * applying a font to many views loads the file once per view.
 */
package com.vallevan.thirukkuralyouth;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.TextView;

public class FontConfig {
    /**
     * The named file must exist in the assets folder, since Typeface.createFromAsset throws when
     * it cannot load it.
     */
    public static void setFontNorm(Activity activity, TextView view) {
        Typeface typeface = Typeface.createFromAsset(activity.getApplicationContext().getAssets(), "font1.ttf"); // set type of font
        view.setTypeface(typeface);
    }

    public static void setFontBold(Activity activity, TextView view) {
        Typeface typeface = Typeface.createFromAsset(activity.getApplicationContext().getAssets(), "font2.ttf"); // set type of font
        view.setTypeface(typeface);
    }

    public static void setFontBoldX(Activity activity, TextView view) {
        Typeface typeface = Typeface.createFromAsset(activity.getApplicationContext().getAssets(), "font3.otf"); // set type of font
        view.setTypeface(typeface);
    }
    public static void setFontBoldXX(Activity activity, TextView view) {
        Typeface typeface = Typeface.createFromAsset(activity.getApplicationContext().getAssets(), "font4.ttf"); // set type of font
        view.setTypeface(typeface);
    }

    public static void setThemeFont(Activity activity, TextView view) {
        Typeface typeface = Typeface.createFromAsset(activity.getApplicationContext().getAssets(), "theme_font.ttf"); // set type of font
        view.setTypeface(typeface);
    }

    public static void setNewFont(Activity activity, TextView view) {
        Typeface typeface = Typeface.createFromAsset(activity.getApplicationContext().getAssets(), "nf1.ttf"); // set type of font
        view.setTypeface(typeface);
    }

    public static void setNewFont1(Activity activity, TextView view) {
        Typeface typeface = Typeface.createFromAsset(activity.getApplicationContext().getAssets(), "nf.ttf"); // set type of font
        view.setTypeface(typeface);
    }
}
