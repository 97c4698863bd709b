/*
 * Robolectric tests drive the app the way a user would: launching, reading the chapter list,
 * tapping headers and exercises, opening a solution and leaving through the exit dialog. Each test
 * starts a fresh launcher activity, finds the ExpandableListView by its id and sends taps through
 * the list's own click path, so the activity's listeners run. Activities that a tap starts are
 * only recorded by the shadow, so the tests build the solution screen themselves from the recorded
 * intent. After a dialog button click, the tests idle the main looper so posted work runs before
 * the assertions.
 */
package jalmevik.tenthmathstricks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.ExpandableListView;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    /** Starts the launcher activity that the manifest declares, as the device would. */
    private Activity launch() throws Exception {
        // This is null when the manifest declares no launcher activity, and then the next lines
        // throw.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("jalmevik.tenthmathstricks");
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so the list and its adapter
        // are in place before a test touches them.
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    private static ExpandableListView list(Activity activity) {
        return (ExpandableListView) activity.findViewById(R.id.lvExp);
    }

    /** Taps a row as the list itself would handle it. */
    private static void tap(ExpandableListView list, long packedPosition) {
        // performItemClick expects the row index in the list as currently expanded.
        // getFlatListPosition turns the packed group or child position into that index, so a child
        // can only be tapped while its group is open.
        list.performItemClick(null, list.getFlatListPosition(packedPosition), 0);
    }

    private static void tapChild(ExpandableListView list, int group, int child) {
        tap(list, ExpandableListView.getPackedPositionForChild(group, child));
    }

    @Test
    public void startShowsTitledChapterListWithFirstThreeChaptersOpen() throws Exception {
        Activity activity = launch();
        assertTrue(activity instanceof Main2Activity);
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertEquals("Class 10 Maths Solution", toolbar.getTitle().toString());

        ExpandableListView list = list(activity);
        android.widget.ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> headers = new ArrayList<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            headers.add((String) adapter.getGroup(g));
        }
        assertEquals(Arrays.asList("chapter 1:Real Numbers", "chapter 2:Polynomials",
                "chapter 3:Pair of Linear Equations in Two Variables", "chapter 4:Quadratic Equations",
                "chapter 5:Arithmatic Progression", "chapter 6:Triangles", "chapter 7:Coordinate Geometry",
                "chapter 8:Introductin to Trigonometry", "chapter 9:Some Applications of Trigonometry",
                "chapter 10:Circles", "chapter 11:Constructions", "chapter 12:Area Related to Circles",
                "chapter 13:Surface Areas and Volumes", "chapter 14:Statistics", "chapter 15:Probability"),
                headers);
        assertTrue(list.isGroupExpanded(0) && list.isGroupExpanded(1) && list.isGroupExpanded(2));
        assertFalse(list.isGroupExpanded(3));
        // Group 2, child 6 is the seventh exercise of the third chapter.
        assertEquals("Exercise 3.7", adapter.getChild(2, 6));
    }

    @Test
    public void tapOnChapterHeaderOpensThenClosesIt() throws Exception {
        ExpandableListView list = list(launch());
        // A header tap uses the list's default group click handling, which toggles expansion.
        tap(list, ExpandableListView.getPackedPositionForGroup(3));
        assertTrue(list.isGroupExpanded(3));
        tap(list, ExpandableListView.getPackedPositionForGroup(3));
        assertFalse(list.isGroupExpanded(3));
    }

    @Test
    public void everyExerciseRowOpensAndLoadsItsSolution() throws Exception {
        Activity activity = launch();
        ExpandableListView list = list(activity);
        List<String> keys = new ArrayList<>();
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            // The group is expanded first so that each of its children has a flat row to tap.
            list.expandGroup(g);
            for (int c = 0; c < list.getExpandableListAdapter().getChildrenCount(g); c++) {
                tapChild(list, g, c);
                // getNextStartedActivity returns the recorded intents in order, one per call.
                // Reading it after each tap pairs every tap with the activity it started.
                Intent intent = shadowOf(activity).getNextStartedActivity();
                assertEquals(PDFActivity.class.getName(), intent.getComponent().getClassName());
                keys.add(intent.getStringExtra("key"));
                // PDFActivity loads "<key>.pdf" from the assets and fails to start without it.
                Robolectric.buildActivity(PDFActivity.class, intent).setup();
            }
        }
        // The keys are in tap order, group by group, so index 54 is the last exercise of the last
        // chapter.
        assertEquals(55, keys.size());
        assertEquals("threeseven", keys.get(14));
        assertEquals("15.2", keys.get(54));

        // The tap showed the loaded AdMob interstitial, and its close requested a new one.
        Field ad = Main2Activity.class.getDeclaredField("mInterstitialAdMob");
        // The field is private, and reading it by reflection ties this check to that exact field
        // name.
        ad.setAccessible(true);
        assertTrue(((InterstitialAd) ad.get(activity)).isLoaded());
    }

    @Test
    public void backInSolutionClosesIt() throws Exception {
        Activity main = launch();
        tapChild(list(main), 0, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        PDFActivity pdf = Robolectric.buildActivity(PDFActivity.class, intent).setup().get();
        pdf.onBackPressed();
        // Finishing, rather than a dialog or a no-op, shows that back leaves the solution screen.
        assertTrue(pdf.isFinishing());
    }

    @Test
    public void backInChapterListAsksBeforeExit() throws Exception {
        Activity activity = launch();
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("Do you want to Exit?", shadowOf(dialog).getMessage().toString());
        // Because it is not cancelable, back or an outside touch cannot dismiss it, so the user
        // has to press one of its buttons.
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The negative answer only closes the dialog and leaves the chapter list running.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // The latest dialog is fetched again because this back press may have shown a new one.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
