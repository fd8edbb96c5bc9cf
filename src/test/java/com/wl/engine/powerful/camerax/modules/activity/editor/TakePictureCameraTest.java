/*
 * Drives TakePictureActivity with PhoneCamera shadowing the camera, so preview frames come from
 * the bitmap passed to open. In the paid capture, signInPaid first reaches VIP level 1 through a
 * StubServer and a blue frame is delivered. The confirm button then saves, and the photo read back
 * from MediaStore must keep the frame colour at the top while differing on more than 20 sampled
 * points inside the watermark view's bounds. Other tests count circles in two images, add a
 * security-code sticker that the panel refuses to add twice, and keep a filtered category across a
 * list reload. Private fields are read with ReflectionHelpers.
 */
package com.wl.engine.powerful.camerax.modules.activity.editor;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.database.Cursor;
import android.provider.MediaStore;
import android.os.Looper;
import android.view.View;

import com.wl.engine.powerful.camerax.AppStart;
import com.wl.engine.powerful.camerax.PhoneCamera;
import com.wl.engine.powerful.camerax.PhoneMedia;
import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.base.net.OkHttpHelp;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.utils.AppStatus;
import com.wl.engine.powerful.camerax.utils.WaterMarkCatalog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.opencv.android.OpenCVLoader;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import app.viewmodel.LoginViewModel;
import app.viewmodel.LoginViewModelTest;
import app.viewmodel.UserViewModel;
import app.binding.ButtonPanelBinding;
import app.viewmodel.WatermarkViewModel2;
import app.watermark.WaterMarkFragment;
import constants.WaterMarkIds;
import event.RefreshWaterMarkListEvent;
import event.WaterMarkEditEvent;
import overlay.ItemManager;
import overlay.WatermarkItem;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The camera takes its frames from the preview callback: the shutter saves the frame with the watermark, the counter
 * counts circles; special templates become stickers of the camera's group.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PhoneCamera.class)
public class TakePictureCameraTest {

    /**
     * Camera permission is granted before setup, so the activity starts with it already held. The
     * detail is looked up by id in WaterMarkCatalog and sent as "extra_water_mark". A null scene
     * is passed where no frame is needed.
     */
    private TakePictureActivity open(String watermarkId, Bitmap scene) {
        PhoneCamera.install(scene);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        WaterMarkDetail detail = (WaterMarkDetail) WaterMarkCatalog.getDetailMap().get(watermarkId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakePictureActivity.class).putExtra("extra_water_mark", detail);
        return Robolectric.buildActivity(TakePictureActivity.class, intent).setup().get();
    }

    /** Signs in through the stand-in, which only a test's own call sets paid, and reads the VIP state back. */
    static void signInPaid() throws Exception {
        // installSigned runs first, and the property is set before initOkHttp, the same order the
        // other network tests use.
        AppStart.installSigned();
        StubServer server = StubServer.start(0);
        System.setProperty(StubServer.SERVER_PROPERTY, server.url());
        OkHttpHelp.initOkHttp();
        try {
            LoginViewModel login = new LoginViewModel();
            login.login();
            // Login ends with either a success value or a message. Waiting for either one means a
            // refused login does not hang here; the VIP assert below fails instead.
            LoginViewModelTest.waitUntil(() -> login.getLoginSuccess().getValue() != null || login.getLoginMessage().getValue() != null);
            // The id comes from AppConfig after sign-in, and the user is paid until one day
            // (86,400,000 ms) from now.
            server.setPaid(AppConfig.getUser().getId(), System.currentTimeMillis() + 86_400_000L);
            UserViewModel user = new UserViewModel();
            user.fetchUserInfo();
            // The user info is fetched again after setPaid, and only then is the VIP level read;
            // it must be 1.
            LoginViewModelTest.waitUntil(() -> user.getUserInfo().getValue() != null);
            assertEquals(1, AppStatus.getVipLevel());
        } finally {
            server.stop();
            System.clearProperty(StubServer.SERVER_PROPERTY);
        }
    }

    @Test
    public void paidUserTakesAPhotoWithTheWatermarkOverTheFrame() throws Exception {
        signInPaid();
        PhoneMedia.install();
        Bitmap blue = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        // 0xFF1E50C8 is opaque ARGB with red 0x1E, green 0x50 and blue 0xC8, the values
        // frameColour compares against.
        blue.eraseColor(0xFF1E50C8);
        TakePictureActivity activity = open(WaterMarkIds.DK_SIMPLE, blue);
        // deliverFrames pushes the scene through the preview callback, so a frame exists before
        // the shutter is pressed.
        PhoneCamera.deliverFrames();
        activity.findViewById(app.res.ResourceIds.stickerConfirmButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Cursor saved = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        // Exactly one image must be in the media store: the photo just taken.
        assertEquals(1, saved.getCount());
        saved.moveToFirst();
        Bitmap photo = BitmapFactory.decodeFile(saved.getString(saved.getColumnIndex("_data")));
        // The watermark view's left, top, right and bottom are used directly as pixel coordinates
        // in the photo.
        View watermark = ReflectionHelpers.getField(activity, "watermarkView");
        // The pixel 10 px down at the horizontal centre must still be the frame colour, showing
        // the camera frame itself was saved.
        assertTrue(frameColour(photo.getPixel(photo.getWidth() / 2, 10)));
        int changed = 0;
        // Samples every fourth pixel in each direction; a 200 by 40 view, for example, gives 50 ×
        // 10 = 500 samples. More than 20 must differ from the frame colour.
        for (int x = watermark.getLeft(); x < watermark.getRight(); x += 4) {
            for (int y = watermark.getTop(); y < watermark.getBottom(); y += 4) {
                if (!frameColour(photo.getPixel(x, y))) changed++;
            }
        }
        assertTrue("watermark pixels: " + changed, changed > 20);
    }

    private static boolean frameColour(int c) {
        // Each channel must be within 29 of 0x1E, 0x50 and 0xC8 (30, 80 and 200), which absorbs
        // compression error.
        return Math.abs(Color.red(c) - 0x1E) < 30 && Math.abs(Color.green(c) - 0x50) < 30 && Math.abs(Color.blue(c) - 0xC8) < 30;
    }

    @Test
    public void counterShowsTheCirclesOfEachFrame() {
        OpenCVLoader.initDebug(); // as MainActivity does before the camera opens
        TakePictureActivity activity = open(WaterMarkIds.DK_MATERIAL_COUNTER, BitmapFactory.decodeFile("src/test/resources/camera/circles2.png"));
        PhoneCamera.deliverFrames();
        // frames are counted on the view model's worker; the count arrives on the main looper
        waitForText(activity, "2只");
        // show swaps the scene, and the next deliverFrames sends the new image through, so the
        // count must change from 2只 to 4只.
        PhoneCamera.show(BitmapFactory.decodeFile("src/test/resources/camera/circles4.png"));
        PhoneCamera.deliverFrames();
        waitForText(activity, "4只");
    }

    @Test
    public void securityCodeBecomesAStickerThatThePanelDoesNotAddTwice() {
        TakePictureActivity activity = open(WaterMarkIds.DK_SIMPLE, null);
        WaterMarkDetail code = (WaterMarkDetail) WaterMarkCatalog.getDetailMap().get(WaterMarkIds.SECURITY_CODE);
        // The event goes out on the default bus to the activity; idling the looper runs its
        // handling before the stickers are read.
        EventBus.getDefault().post(new WaterMarkEditEvent(2030, code));
        shadowOf(Looper.getMainLooper()).idle();
        // Items under the tag "tag_take_pic" are the camera's sticker group; exactly one must be
        // there, holding the security-code detail.
        List<WatermarkItem> stickers = ItemManager.getItems("tag_take_pic");
        assertEquals(1, stickers.size());
        assertEquals(WaterMarkIds.SECURITY_CODE, stickers.get(0).getWatermarkDetail().getId());

        WaterMarkFragment panel = ReflectionHelpers.getField(activity, "waterMarkFragment");
        // Clicking the same detail in the panel must show a toast with the refusal text and leave
        // the count at 1. The text is searched inside the toast's view.
        panel.onItemClick(code, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(findText(ShadowToast.getLatestToast().getView(), "防伪水印已添加，不能重复添加") != null);
        assertEquals(1, ItemManager.getItems("tag_take_pic").size());
    }

    @Test
    public void chosenCategoryStaysWhenTheListReloads() throws Exception {
        TakePictureActivity activity = open(WaterMarkIds.DK_SIMPLE, null);
        WaterMarkFragment panel = ReflectionHelpers.getField(activity, "waterMarkFragment");
        ButtonPanelBinding binding = ReflectionHelpers.getField(panel, "binding");
        WatermarkViewModel2 model = ReflectionHelpers.getField(panel, "viewModel");
        LoginViewModelTest.waitUntil(() -> model.getWaterMarkDetails().getValue() != null);
        binding.buttonSecond.performClick(); // 有趣
        // The count is captured after the second category is chosen, so it reflects the filter
        // rather than the full list.
        int funny = binding.recyclerView.getAdapter().getItemCount();
        // The old list reference is kept, so the wait below can tell when a reload has replaced
        // it.
        List<WaterMarkDetail> before = model.getWaterMarkDetails().getValue();
        EventBus.getDefault().post(new RefreshWaterMarkListEvent(false));
        // The comparison is by identity: the wait ends once the LiveData holds a different list
        // object.
        LoginViewModelTest.waitUntil(() -> model.getWaterMarkDetails().getValue() != before);
        // A count above zero and below the full size shows a real filter was applied, so an equal
        // count after the reload shows the category was kept.
        assertTrue(funny > 0 && funny < before.size());
        assertEquals(funny, binding.recyclerView.getAdapter().getItemCount());
    }

    /**
     * Tries up to 250 rounds. Each round idles the main looper and searches the tree, then sleeps
     * 20 ms if nothing was found: about 5 s of real time for the view model's worker to deliver.
     */
    private static void waitForText(TakePictureActivity activity, String text) {
        View found = null;
        for (int i = 0; i < 250 && found == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            found = findText(activity.getWindow().getDecorView(), text);
            if (found == null) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // Restoring the interrupt flag lets the loop carry on while keeping the
                    // interruption visible to the caller.
                    Thread.currentThread().interrupt();
                }
            }
        }
        assertTrue("shown: " + text, found != null);
    }

    /**
     * Depth-first search for a TextView whose text equals the string exactly. The first match in
     * child order wins, and null means none was found.
     */
    private static View findText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
