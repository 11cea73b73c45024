/*
 * Shows a details screen whose title, body text and image come from the extras of the launching
 * intent. onCreate binds the layout's views and fills them: the title view gets the "title" extra,
 * the body view gets the "content" extra, and the image view gets a drawable looked up by the name
 * in the "img" extra. The two navigation callbacks close the screen, with the Up arrow going
 * through onBackPressed so both paths end in finish.
 */
package com.vallevan.thirukkuralyouth;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

public class About_Us extends AppCompatActivity {
/**
 * Image view for the drawable named by the "img" extra; it is bound in onCreate after
 * setContentView because findViewById needs the inflated layout.
 */
ImageView img;
    /**
     * txt holds the title and txt1 the body text; both come from the activity_about__us layout.
     */
    TextView txt,txt1;
    /**
     * The three s-prefixed strings receive the intent extras in onCreate; a key absent from the
     * bundle makes getString return null there rather than throw.
     */
    String str1= "",stitle="",scontent="",simg="";
      @Override
    protected void onCreate(Bundle savedInstanceState) {
          // Shows the Up arrow in the action bar; a tap on it reaches onSupportNavigateUp below.
          getSupportActionBar().setDisplayHomeAsUpEnabled(true);

              super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about__us);
        str1="NATIONAL CHAIRPERSON THIRU KAVIN SELVAM, M.P.\n" +
                "India's Tamizh saint poet Thiruvalluvar’s Thirukkural, popularly celebrated as 'the Vedic Scripture Common to Everyone in the World' (Ulaga Pothu Marai) is an epitome of our great Indian Heritage and Culture. In simple words, Indian heritage and culture can never become complete without Tamizh, Thiruvalluvar & Thirukkural.\n" +
                "Scriptured in very simple couplets, around 2500 years before, Thiruvalluvar's Thirukkural is ever celebrated for its universal application and its relevance to all kinds of affairs of all types of people and nationalities.Thirukkural has well stood the test of times throughout the centuries. Though 2500 years old, Thirukkural is still young, new and most relevant to our modern youth in all their day to day activities and contains easy to follow remedies for all kinds of their problems.\n" +
                "But, due to many reasons, the universal usage of Thirukkural - as a panacea to all our problems - has been confined within some small borders. Our Indian youth never know about the great Thiruvalluvar and Thirukkural has unknowingly been confined within the limited boundaries of the Tamizh speaking community.\n" +
                "Hence, the need for a National Youth Mission for Thiruvalluvar: SYT!\n" +
                "SYT, Students and Youth for Thiruvalluvar is a nation-wide loosely knit forum of Young Indian Citizens to spread the message of Thiruvalluvar  across our great nation,  with the prime goal of our mother nation's unity and progress.\n" +
                "SYT is an open forum to all with the universal message of Thirukkural that shows us the path of harmony and equality with no distinction on the basis of caste, creed or religion.\n" +
                "TRIBUTES TO THIRUKKURAL\n" +
                "“The Kural is the master piece of Tamil Literature-one of the highest and purest expressions of human thought.\n" +
                " That which, above all is wonderful in the Kural is the fact that its author addresses himself, without regard to castes, peoples or beliefs, to the whole community of the mankind; the fact that he formulates sovereign morality and absolute reason; that he proclaims in their very essence, in their eternal characteristics, virtue and truth; that he presents it, as it were, in one group the highest law of domestic and social life; that he is equally perfect contemplation of the great mysteries of their Divine Nature, as in the easy and graceful analysis of the tenderest emotions of the heart”                                                                                           -         M.Ariel\n" +
                " \n" +
                "“It was one of the couplets in the third part (Kamattuppal) of the poem referring to the looks of a mind the one which kills and the other which cures the looked that led Dr. Graul to admire Tamil poetry and study the Kural.\n" +
                "The Kural is composed in the purest Tamil. In about 12,000 words which the poet has employed to convey his thought there are scarcely fifty of Sanskrit origin. He throws the purity of Bunyan’s English completely into the shade. No known Tamil work can even approach the purity of Kuarl. It is a standing rebuke to the modern Tamil. Tiruvalluvar has clearly proved the richness, melody and power of his mother tongue.\n" +
                "            The ‘Kural’ cannot be improved nor its plan made more perfect. It is a perfect mosaic in itself. The slightest change in the size, shape or colour of a single stone would mar the beauty of the whole.\n" +
                "            It is refreshing to think that a nation which has produced so great a man and so unique a work cannot be a hopeless, despicable race. The morality he preached could not have grown except on an essentially moral soil. To those therefore, who labour for the salvation of the Tamil people, the ‘Kural’ must be a work of peculiar nay, intense interest.”      \n" +
                "                                                                                                                       -         Dr.J.Lazarus\n" +
                "Tiruvalluvar was a Tamil Saint. Tradition says that he was a Harijan weaver. He is said to have lived in the first century of the Christian Era. He gave us the famous Tirukkural, holy maxims described by Tamilians as the Tamil Veda and by M.Ariel as one of the highest and purest expressions of human thought. The maxims number 1330. These have been translated into many languages. There are several English translations.”\n" +
                "                                                                                                                 -        Mahatma Gandhi\n" +
                "\n";
        // The launching intent must carry an extras bundle, since getExtras() returns null when
        // none was put and these three lookups would then throw.
        stitle=getIntent().getExtras().getString("title");
        scontent=getIntent().getExtras().getString("content");
        simg=getIntent().getExtras().getString("img");

        // Views are looked up only after setContentView, otherwise findViewById would find
        // nothing.
        txt=findViewById(R.id.about_title);
        txt1=findViewById(R.id.about_us_txt1);
        img=findViewById(R.id.about_img);


        txt1.setText(str1);



          txt1.setText(scontent);
          txt.setText(stitle);
          // Resolves the drawable by its resource name at run time, so callers pass a name string
          // such as "logo" instead of an R.drawable constant; a name with no matching drawable
          // gives 0.
          int imageResource = getResources().getIdentifier(simg, "drawable", getPackageName());

          img.setImageResource(imageResource);

    }
    @Override
    public void onBackPressed() {
        // Ends the activity directly, returning to whatever screen started it.
        finish();
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Reuses the back behaviour for the Up arrow; returning true tells the framework the
        // navigation was handled.
        onBackPressed();
        return true;
    }
}
