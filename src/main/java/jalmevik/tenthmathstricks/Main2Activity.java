/*
 * Lists fifteen chapters and their exercises in an expandable list and opens a tapped exercise as
 * a PDF, with an AdMob interstitial in between. onCreate builds the interstitial and starts
 * loading it, fills the header list and the header-to-children map through prepareListData, hands
 * both to the adapter and expands the first three groups. A child click becomes an asset key
 * through a nested switch on group and child position. putdata sends that key as the "key" extra
 * to PDFActivity, which loads key plus ".pdf" from assets. The interstitial is shown after a
 * launch only if it has loaded, and it is reloaded whenever it is closed.
 */
package jalmevik.tenthmathstricks;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Group and child positions must stay aligned in three places: the header order in
 * prepareListData, the child lists paired with those headers, and the case values in the child
 * click switch.
 */
public class Main2Activity extends AppCompatActivity {

    PDFView pdfView;
    ExpandableListView expListView;
    /**
     * Built from the header list and the header-to-children map, and given both only after
     * prepareListData has filled them.
     */
    ExpandableListAdapter listAdapter;
    /**
     * Maps each header string to its exercise labels; because the key is the header text, two
     * identical headers would leave only the later child list in the map.
     */
    HashMap<String, List<String>> listDataChild;
    /**
     * Header order fixes each chapter's group position, which the child click switch uses as its
     * outer case value.
     */
    List<String> listDataHeader;
    /**
     * One interstitial is reused for the activity's lifetime: it is loaded in onCreate and loaded
     * again after every close.
     */
    private InterstitialAd mInterstitialAdMob;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main2);

        // The field must be assigned before loadAdmobAd runs, since that method calls loadAd on it
        // without a null check.
        mInterstitialAdMob = buildAdmobInterstitial();
        loadAdmobAd();

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Class 10 Maths Solution");
        toolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));

        // get the listview
        expListView = (ExpandableListView) findViewById(R.id.lvExp);

        // preparing list data
        prepareListData();

        // prepareListData has just run, so both collections exist here; building the adapter
        // before that call would pass it null references.
        listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);

        // setting list adapter
        expListView.setAdapter(listAdapter);

        // expandGroup takes group positions, so this relies on prepareListData having added at
        // least three headers; it adds fifteen.
        expListView.expandGroup(0);
        expListView.expandGroup(1);
        expListView.expandGroup(2);

        // Listview Group click listener
        expListView.setOnGroupClickListener(
                new ExpandableListView.OnGroupClickListener()
                {

                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v,
                                                int groupPosition, long id)
                    {
                        // Returning false leaves the click unconsumed, so ExpandableListView still
                        // expands or collapses the group itself.
                        return false;
                    }
                });

        // Listview Group expanded listener
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener()
        {

            // Nothing is done when a group opens, so several chapters can be open at once.
            @Override
            public void onGroupExpand(int groupPosition)
            {
            }
        });

        // Listview Group collasped listener
        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener()
        {

            @Override
            public void onGroupCollapse(int groupPosition)
            {
            }
        });

        // Listview on child click listener
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            // Turns a tapped exercise's group and child position into a PDF asset key and hands it
            // to putdata.
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition,
                                        long id) {


                // Groups 0 to 2 use spelled-out keys such as "twothree"; a position with no
                // matching inner case, or a group with no outer case, opens nothing.
                switch (groupPosition) {

                    case 0:


                        // Four cases match the four exercises prepareListData adds to chapter 1;
                        // for example, child 0 gives "oneone", which PDFActivity opens as
                        // "oneone.pdf".
                        switch (childPosition) {


                            case 0:
                                putdata("oneone");
                                break;

                            case 1:
                                putdata("onetwo");
                                break;

                            case 2:
                                putdata("onethree");

                                break;
                            case 3:
                                putdata("onefour");

                                break;


                        }
                        break;


                    case 1:
                        switch (childPosition) {


                            case 0:
                                putdata("twoone");
                                break;

                            case 1:
                                putdata("twotwo");
                                break;

                            case 2:
                                putdata("twothree");

                                break;
                            case 3:
                                putdata("twofour");

                                break;


                        }

                        break;


                    case 2:
                        // Seven cases, matching the seven exercises listed for chapter 3.
                        switch (childPosition) {


                            case 0:
                                putdata("threeone");
                                break;

                            case 1:
                                putdata("threetwo");
                                break;

                            case 2:
                                putdata("threethree");

                                break;
                            case 3:
                                putdata("threefour");

                                break;
                            case 4:
                                putdata("threefive");

                                break;
                            case 5:
                                putdata("threesix");

                                break;
                            case 6:
                                putdata("threeseven");

                                break;


                        }

                        break;

                    // From group 3 onward each key is groupPosition + 1, a dot and childPosition +
                    // 1, written out per case; for example, group 4, child 3 gives "5.4".
                    case 3:
                        switch (childPosition) {


                            case 0:
                                putdata("4.1");
                                break;

                            case 1:
                                putdata("4.2");
                                break;

                            case 2:
                                putdata("4.3");

                                break;
                            case 3:
                                putdata("4.4");

                                break;

                        }
                        break;

                    case 4:

                        switch (childPosition) {


                            case 0:
                                putdata("5.1");
                                break;

                            case 1:
                                putdata("5.2");
                                break;

                            case 2:
                                putdata("5.3");

                                break;
                            case 3:
                                putdata("5.4");

                                break;

                        }
                        break;
                    case 5:
                        switch (childPosition) {


                            case 0:
                                putdata("6.1");
                                break;

                            case 1:
                                putdata("6.2");
                                break;

                            case 2:
                                putdata("6.3");

                                break;
                            case 3:
                                putdata("6.4");

                                break;

                            case 4:
                                putdata("6.5");

                                break;
                            case 5:
                                putdata("6.6");

                                break;

                        }

                        break;


                    case 6:
                        switch (childPosition) {


                            case 0:
                                putdata("7.1");
                                break;

                            case 1:
                                putdata("7.2");
                                break;

                            case 2:
                                putdata("7.3");

                                break;
                            case 3:
                                putdata("7.4");

                                break;

                        }

                        break;

                    case 7:
                        switch (childPosition) {


                            case 0:
                                putdata("8.1");
                                break;

                            case 1:
                                putdata("8.2");
                                break;

                            case 2:
                                putdata("8.3");

                                break;
                            case 3:
                                putdata("8.4");

                                break;

                        }

                        break;


                    // Chapters 9 and 10 have a single exercise each, so only child 0 is handled.
                    case 8:
                        switch (childPosition) {


                            case 0:
                                putdata("9.1");
                                break;

                        }
                        break;

                    case 9:
                        switch (childPosition) {


                            case 0:
                                putdata("10.1");
                                break;

                        }
                        break;

                    case 10:
                        switch (childPosition) {


                            case 0:
                                putdata("11.1");
                                break;

                            case 1:
                                putdata("11.2");
                                break;

                        }
                        break;


                    case 11:
                        switch (childPosition) {


                            case 0:
                                putdata("12.1");
                                break;

                            case 1:
                                putdata("12.2");
                                break;

                            case 2:
                                putdata("12.3");

                                break;

                        }
                        break;

                    case 12:
                        switch (childPosition) {


                            case 0:
                                putdata("13.1");
                                break;

                            case 1:
                                putdata("13.2");
                                break;

                            case 2:
                                putdata("13.3");

                                break;
                            case 3:
                                putdata("13.4");

                                break;
                            case 4:
                                putdata("13.5");

                                break;

                        }
                        break;

                    case 13:
                        switch (childPosition) {


                            case 0:
                                putdata("14.1");
                                break;

                            case 1:
                                putdata("14.2");
                                break;

                            case 2:
                                putdata("14.3");

                                break;
                            case 3:
                                putdata("14.4");

                                break;
                        }
                        break;




                    // Last chapter; a chapter added in prepareListData needs its own case here, or
                    // tapping its exercises does nothing.
                    case 14:
                        switch (childPosition) {


                            case 0:
                                putdata("15.1");
                                break;

                            case 1:
                                putdata("15.2");
                                break;
                        }

                 }


              // Returning false reports the child click as not consumed; putdata has already
              // requested the PDF screen by this point.
              return false;


            }

        });


    }

    /**
     * Starts PDFActivity with the key under the "key" extra, then tries to show the interstitial;
     * the ad appears only if one has finished loading.
     */
    void putdata(String key) {
        Intent intent = new Intent(getApplicationContext(), PDFActivity.class);
        intent.putExtra("key", key);
        startActivity(intent);
        showAdmobInterstitial();
    }

    /**
     * Creates the interstitial with the unit ID from the AdMob_InterstitialAd string resource and
     * a listener whose only action is to request a new ad when the current one is closed.
     */
    private InterstitialAd buildAdmobInterstitial() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.AdMob_InterstitialAd));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {}

            @Override
            public void onAdClosed() {
                // An interstitial is shown once per load, so a fresh request keeps an ad ready for
                // the next exercise opened.
                loadAdmobAd();
            }
            @Override
            public void onAdOpened() {}
        });
        return interstitialAd;
    }

    private void loadAdmobAd() {
        // A default request with no targeting; each call starts a new load on the same
        // InterstitialAd object.
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAdMob.loadAd(adRequest);
    }

    private void showAdmobInterstitial() {
        // Skips showing when no ad has loaded yet or a load failed, so the PDF opens without an ad
        // in that case.
        if (mInterstitialAdMob!=null && mInterstitialAdMob.isLoaded()){
            mInterstitialAdMob.show();
        }
    }

    /*
     * Preparing the list data
     */
    private void prepareListData() {
        // New collections are created on each call, so a repeated call replaces the old data
        // instead of appending to it.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        // Adding header data
        listDataHeader.add("chapter 1:Real Numbers");

        listDataHeader.add("chapter 2:Polynomials");

        listDataHeader.add("chapter 3:Pair of Linear Equations in Two Variables");

        listDataHeader.add("chapter 4:Quadratic Equations");
        listDataHeader.add("chapter 5:Arithmatic Progression");


        listDataHeader.add("chapter 6:Triangles");

        listDataHeader.add("chapter 7:Coordinate Geometry");

        listDataHeader.add("chapter 8:Introductin to Trigonometry");

        listDataHeader.add("chapter 9:Some Applications of Trigonometry");

        listDataHeader.add("chapter 10:Circles");
        listDataHeader.add("chapter 11:Constructions");


        listDataHeader.add("chapter 12:Area Related to Circles");

        listDataHeader.add("chapter 13:Surface Areas and Volumes");

        listDataHeader.add("chapter 14:Statistics");

        listDataHeader.add("chapter 15:Probability");

        // Adding child data
        List<String> one = new ArrayList<String>();
        // Each child list holds the exercise labels for one chapter; its size must equal that
        // chapter's case count in the child click switch, here four labels for the four cases
        // under group 0.
        one.add("Exercise 1.1");

        one.add("Exercise 1.2");

        one.add("Exercise 1.3");

        one.add("Exercise 1.4");


        List<String> two = new ArrayList<String>();
        two.add("Exercise 2.1");

        two.add("Exercise 2.2");

        two.add("Exercise 2.3");

        two.add("Exercise 2.4");

        // Chapter 3 has seven exercises, the largest list, matching cases 0 to 6 of group 2.
        List<String> three = new ArrayList<String>();
        three.add("Exercise 3.1");

        three.add("Exercise 3.2");

        three.add("Exercise 3.3");

        three.add("Exercise 3.4");


        three.add("Exercise 3.5");
        three.add("Exercise 3.6");

        three.add("Exercise 3.7");


        List<String> four = new ArrayList<String>();
        four.add("Exercise 4.1");

        four.add("Exercise 4.2");

        four.add("Exercise 4.3");

        four.add("Exercise 4.4");

        List<String> five = new ArrayList<String>();
        five.add("Exercise 5.1");


        five.add("Exercise 5.2");

        five.add("Exercise 5.3");


        five.add("Exercise 5.4");

        List<String> six = new ArrayList<String>();
        six.add("Exercise 6.1");

        six.add("Exercise 6.2");

        six.add("Exercise 6.3");

        six.add("Exercise 6.4");

        six.add("Exercise 6.5");
        six.add("Exercise 6.6");

        List<String> seven = new ArrayList<String>();
        seven.add("Exercise 7.1");

        seven.add("Exercise 7.2");

        seven.add("Exercise 7.3");

        seven.add("Exercise 7.4");

        List<String> eight = new ArrayList<String>();
        eight.add("Exercise 8.1");

        eight.add("Exercise 8.2");

        eight.add("Exercise 8.3");

        eight.add("Exercise 8.4");

        // Chapters 9 and 10 each get one exercise.
        List<String> nine = new ArrayList<String>();
        nine.add("Exercise 9.1");

        List<String> ten = new ArrayList<String>();
        ten.add("Exercise 10.1");
        List<String> eleven = new ArrayList<String>();
        eleven.add("Exercise 11.1");
        eleven.add("Exercise 11.2");

        List<String> twelve = new ArrayList<String>();
        twelve.add("Exercise 12.1");

        twelve.add("Exercise 12.2");

        twelve.add("Exercise 12.3");

        List<String> thirteen = new ArrayList<String>();
        thirteen.add("Exercise 13.1");

        thirteen.add("Exercise 13.2");

        thirteen.add("Exercise 13.3");

        thirteen.add("Exercise 13.4");
        thirteen.add("Exercise 13.5");

        List<String> fourteen = new ArrayList<String>();
        fourteen.add("Exercise 14.1");

        fourteen.add("Exercise 14.2");

        fourteen.add("Exercise 14.3");

        fourteen.add("Exercise 14.4");

        List<String> fifteen = new ArrayList<String>();

        fifteen.add("Exercise 15.1");

        fifteen.add("Exercise 15.2");


        // Pairs the header at index i with the i-th child list; keying by listDataHeader.get(i)
        // keeps the map in step with the header order, so group position 2 reads the seven entries
        // of three.
        listDataChild.put(listDataHeader.get(0), one); // Header,
        // Child
        // data
        listDataChild.put(listDataHeader.get(1), two);

        listDataChild.put(listDataHeader.get(2), three);
        listDataChild.put(listDataHeader.get(3), four);
        listDataChild.put(listDataHeader.get(4), five);

        listDataChild.put(listDataHeader.get(5), six);
        listDataChild.put(listDataHeader.get(6), seven);
        listDataChild.put(listDataHeader.get(7), eight);
        listDataChild.put(listDataHeader.get(8), nine);
        listDataChild.put(listDataHeader.get(9), ten);

        listDataChild.put(listDataHeader.get(10), eleven);
        listDataChild.put(listDataHeader.get(11), twelve);
        listDataChild.put(listDataHeader.get(12), thirteen);
        listDataChild.put(listDataHeader.get(13), fourteen);
        listDataChild.put(listDataHeader.get(14), fifteen);
    }

    /**
     * Replaces the default back action with a confirmation dialog; super is not called, so back
     * alone never closes this screen and only the Yes button does.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Non-cancelable, so the back key or a tap outside the dialog cannot dismiss it; the user
        // must choose Yes or No.
        builder.setCancelable(false);
        builder.setMessage("Do you want to Exit?");
        builder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes this activity.
                finish();
            }
        });
        builder.setNegativeButton("No",new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismisses the dialog and leaves the list as it was.
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
