/*
 * Drives MainActivity's home screen under Robolectric, with brand properties swapped in through
 * TestBrand, and checks the slideshow timing and captions, the help prompt on first and later
 * launches, its absence for another language, and the locations link. Each test builds an activity
 * through start, reads the shown images back as resource ids, and advances the paused main looper
 * with idle so that delayed work fires. Where a test starts a second activity, it relies on state
 * the first one left behind, such as the cleared first-launch flag.
 */
package com.ce.android.base.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ce.android.base.app.R;
import com.ce.android.base.app.TestBrand;
import com.ce.android.base.app.activity.MainActivity;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.brand.DefaultBrandProperties;
import com.ce.android.base.app.util.brand.IBrandProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * TestBrand.use must run before the activity is built so that the given brand is in place when
     * the activity and its fragment are created; setup() takes the activity through create, start
     * and resume, so the home views exist on return.
     */
    private Activity start(IBrandProperties brand) throws Exception {
        TestBrand.use(brand);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static int shownResource(Activity activity, int id) {
        ImageView imageView = activity.findViewById(id);
        // Returns 0 when the view holds no drawable, which is how a cleared slide is detected;
        // otherwise Robolectric's shadow reports the resource id the drawable was created from.
        return imageView.getDrawable() == null ? 0 : shadowOf(imageView.getDrawable()).getCreatedFromResId();
    }

    private static DialogFragment helpDialog(Activity activity) {
        // A null result means the help dialog was never shown under this tag.
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag("fragment_edit_name");
    }

    private static void idle(int millis) {
        // With Robolectric's paused looper, posted and delayed messages run only as the clock is
        // moved, so this runs everything due within millis; idle(0) runs only work already due,
        // such as what a click posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void homeScreenSlideshowMovesOn() throws Exception {
        Activity activity = start(new DefaultBrandProperties());
        assertTrue(activity.getFragmentManager().findFragmentById(android.R.id.content) instanceof HomeFragment);
        assertEquals(R.drawable.sign_in_bg, shownResource(activity, R.id.slide_one));
        assertEquals(R.drawable.ic_cap_1, shownResource(activity, R.id.banner_one));

        // Timeline: at 4000 ms the second photo and caption appear, at 5500 ms slide_one is
        // cleared, and at 8000 ms the third photo shows in slide_one with its caption in
        // banner_two while banner_one hides.
        idle(4000);
        assertEquals(R.drawable.ic_photo2, shownResource(activity, R.id.slide_two));
        assertEquals(R.drawable.ic_cap_2, shownResource(activity, R.id.banner_one));
        idle(1500);
        assertEquals(0, shownResource(activity, R.id.slide_one));
        idle(2500);
        assertEquals(R.drawable.ic_photo3, shownResource(activity, R.id.slide_one));
        assertEquals(R.drawable.ic_cap_3, shownResource(activity, R.id.banner_two));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.banner_one).getVisibility());

        // Once the fragment is gone, its slideshow no longer runs.
        HomeFragment fragment = (HomeFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        activity.getFragmentManager().beginTransaction().remove(fragment).commitNow();
        // Another 8000 ms would span two more slide changes if the timer still ran; count must
        // stay at the 2 changes already seen.
        idle(8000);
        assertEquals(2, fragment.count);
    }

    @Test
    public void withoutAnimationTheBackgroundAndNoCaptions() throws Exception {
        Activity activity = start(new DefaultBrandProperties() {
            @Override
            public boolean isHomeScreenAnimationEnabled() {
                return false;
            }
        });
        assertEquals(R.drawable.app_bg, shownResource(activity, R.id.slide_one));
        assertEquals(View.GONE, activity.findViewById(R.id.banner_one).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.banner_two).getVisibility());
        // One slide period passes, and the background must not change.
        idle(4000);
        assertEquals(R.drawable.app_bg, shownResource(activity, R.id.slide_one));
    }

    @Test
    public void helpOnFirstLaunchAgainstLaterLaunch() throws Exception {
        Activity activity = start(new DefaultBrandProperties());
        View question = activity.findViewById(R.id.img_help_question);
        assertEquals(View.GONE, question.getVisibility());
        assertTrue(helpDialog(activity).getDialog().isShowing());
        // The first-launch flag is already cleared while the dialog is still up, before it is
        // dismissed.
        assertFalse(CommonUtils.isFirstLaunch(activity));
        ((AlertDialog) helpDialog(activity).getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dismissal's posted work run before the icon is checked.
        idle(0);
        assertEquals(View.VISIBLE, question.getVisibility());

        // This launch sees the flag cleared by the first one, so no dialog appears until the icon
        // is clicked, which hides the icon and shows the dialog.
        activity = start(new DefaultBrandProperties());
        question = activity.findViewById(R.id.img_help_question);
        assertEquals(View.VISIBLE, question.getVisibility());
        assertNull(helpDialog(activity));
        question.performClick();
        idle(0);
        assertEquals(View.INVISIBLE, question.getVisibility());
        assertTrue(helpDialog(activity).getDialog().isShowing());
    }

    @Test
    public void helpHiddenForAnotherLanguage() throws Exception {
        Activity activity = start(new DefaultBrandProperties() {
            @Override
            public String[] getLanguageCode() {
                return new String[]{"fr"};
            }
        });
        assertEquals(View.GONE, activity.findViewById(R.id.img_help_question).getVisibility());
        assertNull(helpDialog(activity));
        // With only French configured, the flag is left set because no help was shown.
        assertTrue(CommonUtils.isFirstLaunch(activity));
    }

    @Test
    public void locationLink() throws Exception {
        Activity activity = start(new DefaultBrandProperties());
        HomeFragment fragment = (HomeFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
        List<BaseFragment.LinkType> links = new ArrayList<>();
        // Collects every link request the fragment reports instead of passing it on.
        fragment.baseFragmentStatusListener = links::add;
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_fragment_location_link_relative_layout).getVisibility());
        TextView link = activity.findViewById(R.id.home_fragment_link_to_location);
        assertEquals("View locations", link.getText().toString());
        link.performClick();
        // One click must highlight the link with a single background span, disable further clicks
        // and report exactly one LOAD_LOCATION.
        assertEquals(1, ((Spanned) link.getText()).getSpans(0, link.length(), BackgroundColorSpan.class).length);
        assertFalse(link.isClickable());
        assertEquals(Collections.singletonList(BaseFragment.LinkType.LOAD_LOCATION), links);

        activity = start(new DefaultBrandProperties() {
            @Override
            public boolean isHomeScreenViewLocationLinkEnabled() {
                return false;
            }
        });
        // With the link disabled by the brand, its whole container is gone, not just the text.
        assertEquals(View.GONE, activity.findViewById(R.id.home_fragment_location_link_relative_layout).getVisibility());
    }
}
