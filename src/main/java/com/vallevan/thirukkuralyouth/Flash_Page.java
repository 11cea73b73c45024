/*
 * Shows a splash screen for about three seconds, then loads the bundled SQL script into the local
 * "db" database and moves on to MainActivity. SplashThread sleeps one second at a time until i
 * reaches 3, then calls fetch_data_from_database, whose AsyncTask reads sql/daypalan.sql from the
 * assets through convertStreamToString, runs it statement by statement, and on completion starts
 * MainActivity and finishes this screen. Each launch runs the whole script again.
 */
package com.vallevan.thirukkuralyouth;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class Flash_Page extends AppCompatActivity {

    SQLiteDatabase db;
    int i=0,count=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getSupportActionBar().hide();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash__page);
        db = openOrCreateDatabase("db", Context.MODE_PRIVATE, null);
        new SplashThread().start();
    }
   public class SplashThread extends Thread {
       @Override
       public void run() {
           try {
               while (i < 3) {
                   Thread.sleep(1000);
                   i++;
               }

           } catch (InterruptedException e) {
               e.printStackTrace();
           }
           fetch_data_from_database();
       }
   }

/**
 * Reads the whole stream as UTF-8 in 2048-character chunks; the stream is closed in the finally
 * block even when reading fails.
 */
public static String convertStreamToString(InputStream is) throws IOException {
    Writer writer = new StringWriter();

    char[] buffer = new char[2048];
    try {
        Reader reader = new BufferedReader(
                new InputStreamReader(is, "UTF-8"));
        int n;
        while ((n = reader.read(buffer)) != -1) {
            writer.write(buffer, 0, n);
        }
    } finally {
        is.close();
    }
    return writer.toString();
}

   public void fetch_data_from_database() {
        class Datafetch extends AsyncTask<String, Void, String> {
            ProgressDialog fetch;

            @Override
            protected void onPreExecute() {

            }

            @Override
            protected String doInBackground(String... strings) {
                try {
                    String allSqlQueries = convertStreamToString(getResources().getAssets().open("sql/daypalan.sql"));
                    // Statements are split on a semicolon followed by a newline, so a semicolon
                    // that is not at a line end stays inside its statement.
                    String[] allSqlQueriesSeparated = allSqlQueries.split(";\n");

                    for (String query : allSqlQueriesSeparated) {

                        // These replacements drop a stray "n" after closing tags; the double-n
                        // forms run first, because replacing "</p>n" first would turn "</p>nn<p>"
                        // into "</p>n<p>" and the double pattern would no longer match.
                        query = query.replace("</p>nn<p>", "</p><p>");
                        query = query.replace("</p>n", "</p>");
                        query = query.replace("</div>nn<div>", "</div><div>");
                        query = query.replace("</div>n", "</div>");
                        query = query.replace("<br />n", "<br />");
                        db.execSQL(query);
                    }

                    return "success";
                } catch (Exception e) {
                    return "error";
                }
            }

            @Override
            protected void onPostExecute(String s) {

                // Navigation happens whether doInBackground returned "success" or "error", since
                // the result string is not checked.
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
               startActivity(i);
               finish();


            }
        }

        Datafetch data = new Datafetch();
        data.execute();
    }
}
