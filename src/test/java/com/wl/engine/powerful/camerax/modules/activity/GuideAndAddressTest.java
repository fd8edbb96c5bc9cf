/*
 * Two Robolectric tests on activities in this package, driven by ids or by text found in the view
 * tree. The first clicks the guide's next control and checks both the pager index and which
 * activity gets started. The second registers this test object on the default EventBus, so onSaved
 * can capture the address carried by a SavedLocationEvent. It then presses confirm in
 * ChooseAddrActivity, first with empty input and then with a typed address. find locates the
 * confirm button by its label and the input as the first EditText.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.wl.engine.powerful.camerax.utils.AppPrefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.res.ResourceIds;
import event.SavedLocationEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideAndAddressTest {

    /** "Next" walks the three guide pages; on the last one it leads a non-VIP user to the VIP centre. */
    @Test
    public void guideNextWalksThePagesThenOpensTheVipCentre() {
        GuideSplashActivity guide = Robolectric.buildActivity(GuideSplashActivity.class).setup().get();
        ViewPager pager = guide.findViewById(ResourceIds.pager_view);
        View next = guide.findViewById(ResourceIds.pager_title);
        // Two clicks move from page 0 to page 2, the last of the three, and nothing has been
        // started yet. The third click then starts VipCenterActivity.
        next.performClick();
        next.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(null, shadowOf(guide).getNextStartedActivity());
        next.performClick();
        assertEquals(VipCenterActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Set only by onSaved. It stays null until an event arrives, which is how the test sees that
     * empty input announces nothing.
     */
    private String announced;

    @Subscribe
    public void onSaved(SavedLocationEvent event) {
        announced = event.getAddress();
    }

    /** A typed address becomes the fixed watermark address and is announced; an empty one is refused. */
    @Test
    public void typedAddressIsKeptAndAnnounced() {
        ChooseAddrActivity screen = Robolectric.buildActivity(ChooseAddrActivity.class).setup().get();
        // Registering after setup means only events raised by the confirm clicks below can reach
        // onSaved.
        EventBus.getDefault().register(this);
        View confirm = find(screen.getWindow().getDecorView(), "确定");
        confirm.performClick();
        assertEquals(null, announced);
        // With null text, find returns the first EditText in depth-first order, which is taken to
        // be the address input.
        EditText input = (EditText) find(screen.getWindow().getDecorView(), null);
        input.setText("杭州市西湖区文三路");
        confirm.performClick();
        // Idling the main looper runs any posted work before the asserts read the announced
        // address, the stored preference and the finishing state.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("杭州市西湖区文三路", announced);
        assertEquals("杭州市西湖区文三路", AppPrefs.getLocationAddress());
        assertTrue(screen.isFinishing());
        EventBus.getDefault().unregister(this);
    }

    /** The view showing text (or, for null, the first EditText). */
    private static View find(View view, String text) {
        // With null, any EditText matches. Otherwise a TextView matches only if its text equals
        // the string exactly; contentEquals also accepts a Spanned. A non-matching ViewGroup is
        // searched child by child and the first hit wins. Null means nothing matched.
        if (text == null ? view instanceof EditText : view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
