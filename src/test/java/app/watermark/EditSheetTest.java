/*
 * Opens WaterMarkEditDialog3 over a bare AppCompatActivity, with a catalog WaterMarkDetail in its
 * arguments, and drives its rows as a user would. Each result is checked by rendering the template
 * with WatermarkUtils.createViewFromDetail and reading its visible texts. The first test collects
 * the WaterMarkDetail objects the sheet posts on EventBus and renders the last one. The second
 * renders the catalog detail it passed in after a drag, so the sheet has to change that object
 * itself. The screen qualifier fixes the layout size, which keeps the row positions used for the
 * drag fixed.
 */
package app.watermark;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.wl.engine.powerful.camerax.AppStart;
import com.wl.engine.powerful.camerax.base.BaseSheetDialogFragment;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.utils.WaterMarkCatalog;
import com.wl.engine.powerful.camerax.utils.WatermarkUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import constants.WaterMarkIds;
import event.SavedLocationEvent;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The edit sheet: rows changed in the sheet reach the template through the copy it posts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class EditSheetTest {
    /**
     * Every detail posted while this instance is registered, in order; the last one is taken as
     * the saved result.
     */
    private final List<WaterMarkDetail> posted = new ArrayList<>();

    /**
     * Called by EventBus for each WaterMarkDetail posted while this test object is registered.
     */
    @Subscribe
    public void onDetail(WaterMarkDetail detail) {
        posted.add(detail);
    }

    @Test
    public void editedRowsReachTheTemplate() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WaterMarkDetail detail = null;
        // A linear scan of the catalog; if no entry has the CONSTRUCTION id, detail stays null and
        // the sheet opens without one.
        for (Object d : WaterMarkCatalog.getDetailList()) {
            if (WaterMarkIds.CONSTRUCTION.equals(((WaterMarkDetail) d).getId())) detail = (WaterMarkDetail) d;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("data_water_mark_detail", detail);
        WaterMarkEditDialog3 sheet = BaseSheetDialogFragment.newInstance(WaterMarkEditDialog3.class, bundle);
        sheet.show(host.getSupportFragmentManager(), "edit");
        shadowOf(Looper.getMainLooper()).idle();
        // Registration comes after the sheet is shown and idled, so any detail posted while it
        // opens is not collected.
        EventBus.getDefault().register(this);
        View root = sheet.getDialog().getWindow().getDecorView();
        edit(root, "工程名称", "一号楼改造");
        edit(root, "施工区域", "东区三层");
        // The address reaches the sheet as an event rather than through a row edit. It is posted
        // while the sheet is still open and before dismiss, after which the last posted detail is
        // read.
        EventBus.getDefault().post(new SavedLocationEvent("杭州市西湖区文三路"));
        sheet.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Unregistered before the asserts, so this instance does not stay on the default bus after
        // the test.
        EventBus.getDefault().unregister(this);

        // Throws if the sheet posted nothing while registered.
        WaterMarkDetail saved = posted.get(posted.size() - 1);
        List<String> template = texts(WatermarkUtils.createViewFromDetail(WaterMarkIds.CONSTRUCTION, saved), new ArrayList<>());
        assertTrue(template.contains("一号楼改造"));
        assertTrue(template.toString(), template.contains("东区三层"));
        // Checked on the joined string rather than per text, since the address may be part of a
        // longer text on the template.
        assertTrue(template.toString(), template.toString().contains("杭州市西湖区文三路"));
    }

    @Test
    public void rowDraggedInTheSheetMovesOnTheTemplate() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WaterMarkDetail detail = (WaterMarkDetail) WaterMarkCatalog.getDetailMap().get(WaterMarkIds.CHECK_IN);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data_water_mark_detail", detail);
        WaterMarkEditDialog3 sheet = BaseSheetDialogFragment.newInstance(WaterMarkEditDialog3.class, bundle);
        sheet.show(host.getSupportFragmentManager(), "edit");
        shadowOf(Looper.getMainLooper()).idle();
        View root = sheet.getDialog().getWindow().getDecorView();
        // Row positions are read in window coordinates after the sheet has been laid out at the
        // qualifier's size.
        View time = find(root, "时间");
        int[] shooter = new int[2], weather = new int[2];
        find(root, "拍摄人").getLocationInWindow(shooter);
        find(root, "天气").getLocationInWindow(weather);
        // Held, then dragged down a little more than 拍摄人's row height (a user saved by another class
        // outlives it in SPUtils' cached prefs and makes that row taller than a fixed drag).
        AppStart.touch(time, 1, 1, 1, weather[1] - shooter[1] + 10, 700);

        List<String> template = texts(WatermarkUtils.createViewFromDetail(WaterMarkIds.CHECK_IN, detail), new ArrayList<>());
        // Passes only when the first visible text of the template starts with 拍摄人; the failure
        // message shows the whole list.
        assertTrue(template.toString(), template.get(0).startsWith("拍摄人"));
    }

    /** Taps the row titled title and confirms text in the editor it opens. */
    private static void edit(View root, String title, String text) {
        // The view found is the title text, which need not be clickable itself, so its parents are
        // tried in turn.
        View row = find(root, title);
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The editor is taken to be the latest dialog Robolectric saw; its first EditText receives
        // the text and its 确定 button confirms it.
        Dialog editor = ShadowDialog.getLatestDialog();
        View editorRoot = editor.getWindow().getDecorView();
        ((EditText) find(editorRoot, null)).setText(text);
        find(editorRoot, "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view showing text (or, for null, the first EditText). */
    private static View find(View view, String text) {
        // A null text matches the first EditText; otherwise the match is a TextView whose
        // characters equal the text exactly.
        if (text == null ? view instanceof EditText : view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> texts(View view, List<String> found) {
        // Hidden subtrees are skipped, so rows switched off in the detail leave no text. Empty
        // TextViews are still added, unlike AppStart.collectTexts.
        if (view.getVisibility() != View.VISIBLE) return found;
        if (view instanceof TextView) found.add(((TextView) view).getText().toString());
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }
}
