/*
 * Shows a fixed grid of ten school standards, numbered 3 to 12, each with a Tamil caption. Tapping
 * one opens Standards_List with that standard's number in the "get_id" extra. The entries are
 * built in code, and Custom_Standards draws them with the standards_list layout.
 */
package com.vallevan.thirukkuralyouth;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class Standards extends AppCompatActivity {

    GridView grid;
    public Custom_Standards adapter;
    /**
     * Order of insertion is the grid order; the click handler looks items up by position in this
     * list.
     */
    List<Standards_class> datas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true) ;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standards);
        grid = findViewById(R.id.standards_gridview);
        datas = new ArrayList<Standards_class>();

        // The first argument is the id sent on tap ("3" to "12"). The captions include line
        // breaks, so they wrap inside the cell.
        datas.add(new Standards_class("3", "மூன்றாம் \n  வகுப்பு", "mesam"));
        datas.add(new Standards_class("4", "நாங்காம் \n  வகுப்பு", "mesam"));
        datas.add(new Standards_class("5", "இந்தாம் \n  வகுப்பு", "mesam"));
        datas.add(new Standards_class("6", "ஆறாம் \n  வகுப்பு", "mesam"));
        datas.add(new Standards_class("7", "ஏழாம் \n  வகுப்பு", "mesam"));
        datas.add(new Standards_class("8", "எட்டாம் \n  வகுப்பு", "mesam"));
        datas.add(new Standards_class("9", "ஒன்பதாம் \n  வகுப்பு", "mesam"));
        datas.add(new Standards_class("10", "பத்தாம் \n  வகுப்பு", "mesam"));
        datas.add(new Standards_class("11", "மேல்நிலை\nமுதலாம்\n ஆண்டு", "mesam"));
        datas.add(new Standards_class("12", "மேல்நிலை\nஇரண்டாம்\n ஆண்டு", "mesam"));

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Grid position i indexes datas directly, because the adapter is built over this
                // same list in the same order.
                Standards_class f = datas.get(i);

                Intent mIntent = new Intent(getApplicationContext(), Standards_List.class);
                mIntent.putExtra("get_id", f.id);
                startActivity(mIntent);
            }
        });

        // The cast holds because datas was created as an ArrayList at 564.
        adapter = new Custom_Standards(this, R.layout.standards_list,
                (ArrayList<Standards_class>) datas);
        grid.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        finish();

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
