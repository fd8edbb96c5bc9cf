/*
 * Drives the app through AppStart from MainActivity to the QR dialog and taps 保存图片 twice,
 * answering the storage dialog and the system requests in between. It then checks the toast, the
 * PhoneMedia rows and the file each row points at. PhoneMedia and the signed install are set up
 * before the AppStart instance is created.
 */
package mine;

import android.content.ContentValues;

import com.wl.engine.powerful.camerax.AppStart;
import com.wl.engine.powerful.camerax.PhoneMedia;
import com.wl.engine.powerful.camerax.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Mine → share QR → 保存图片: once the storage requests are allowed, the QR picture lands in the media store. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeSaveTest {

    /**
     * Opens the QR dialog from the profile header of the foreground activity, waits 300 ms for it
     * to show, then taps the button by its text.
     */
    private void tapSaveOnTheQrDialog(AppStart phone) throws Exception {
        AppStart.tap(phone.foreground().findViewById(R.id.circleProfileHeaderLayout));
        phone.waitFor(300);
        phone.step("tap:保存图片");
    }

    /** Saves once, allows the storage dialog, answers both system requests as given, then saves again. */
    private AppStart saveAnswering(String answer) throws Exception {
        // Both installs come before the AppStart that drives the app is created.
        PhoneMedia.install();
        AppStart.installSigned();
        AppStart phone = new AppStart();
        phone.step("open:com.wl.engine.powerful.camerax.modules.activity.MainActivity");
        phone.step("tap:rowFive");
        tapSaveOnTheQrDialog(phone);
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.thirdText)); // the storage dialog's allow
        phone.waitFor(300);
        // Two system requests follow the storage dialog, so the same answer is given to each.
        phone.step(answer);
        phone.step(answer);
        phone.waitFor(300);
        // The second save runs in whatever permission state the answers left behind.
        tapSaveOnTheQrDialog(phone);
        return phone;
    }

    @Test
    public void allowedSaveLandsInTheMediaStore() throws Exception {
        saveAnswering("allow");

        assertEquals("保存二维码成功", ShadowToast.getTextOfLatestToast());
        List<ContentValues> rows = PhoneMedia.rows();
        assertEquals(1, rows.size());
        // An is_pending of 0 means the row is published rather than still being written. _data
        // holds the stored file's path, and that file must not be empty.
        assertEquals(0, (int) rows.get(0).getAsInteger("is_pending"));
        assertTrue(new File(rows.get(0).getAsString("_data")).length() > 0);
    }

    @Test
    public void deniedSaveAsksAgainAndSavesNothing() throws Exception {
        saveAnswering("deny");
        // After a denial, the second save shows the storage dialog again instead of saving.
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the storage dialog again
        assertTrue(PhoneMedia.rows().isEmpty());
    }
}
