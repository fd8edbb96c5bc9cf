/*
 * Builds AiResultActivity from details parsed out of JSON, picks a sticker, names it, saves it,
 * and checks the toast and the finishing state. It then opens MyWaterMarkActivity, checks the
 * saved title, and confirms a delete that must empty both the Room table and the list adapter. The
 * second test passes three details with mixed source values and checks that all three are listed.
 * The main looper is idled after each step whose effects are read next.
 */
package com.wl.engine.powerful.camerax.modules.activity.ai;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.wl.engine.powerful.camerax.AppStart;
import com.wl.engine.powerful.camerax.R;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetailResult;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkResult;
import com.wl.engine.powerful.camerax.dao.base.BaseRoomDatabase;
import com.wl.engine.powerful.camerax.modules.activity.MyWaterMarkActivity;
import com.wl.engine.powerful.camerax.utils.AgreementLinks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import json.JsonParser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A sticker picked on the AI result screen is saved under the typed name, listed in My watermarks, and deleted there. */
@RunWith(RobolectricTestRunner.class)
public class StickerToMyWaterMarksTest {

    @Test
    public void namedStickerIsSavedToMyWatermarksAndDeleteRemovesIt() {
        // JsonParser fills a WaterMarkResult whose six details, all with source 1, become the
        // extra. An ArrayList selects the Serializable overload of putExtra.
        ArrayList<WaterMarkDetailResult> details = JsonParser.fromJson("{\"details\":[{\"wid\":\"dk_simple\",\"source\":1},"
                + "{\"wid\":\"dk_inspection\",\"source\":1},{\"wid\":\"dk_visitor\",\"source\":1},{\"wid\":\"dk_clean\",\"source\":1},"
                + "{\"wid\":\"dk_construction\",\"source\":1},{\"wid\":\"dk_map\",\"source\":1}]}", WaterMarkResult.class).getDetails();
        AiResultActivity result = Robolectric.buildActivity(AiResultActivity.class,
                new Intent().putExtra("details", details).putExtra("source", 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping ivSample picks the sticker, so the name typed next belongs to it.
        AppStart.tap(result.findViewById(R.id.ivSample));
        ((EditText) result.findViewById(R.id.paramInput)).setText("我的工地");
        // Once "我的工地" is typed, the action button's label must read exactly "4/10".
        assertEquals("4/10", ((TextView) result.findViewById(R.id.actionButton)).getText().toString());
        // Tapping resultText saves the sticker. The idle lets the save run before the toast text
        // and the finishing state are read.
        AppStart.tap(result.findViewById(R.id.resultText));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(result.isFinishing());

        // A new activity loads from storage, so the title showing here proves the sticker was
        // persisted under the typed name.
        MyWaterMarkActivity mine = Robolectric.buildActivity(MyWaterMarkActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("我的工地", ((TextView) mine.findViewById(R.id.tvTitle)).getText().toString());
        // The ivAction tap followed by btnConfirm must remove the sticker from the database as
        // well as from the adapter.
        AppStart.tap(mine.findViewById(R.id.ivAction));
        AppStart.tap(mine.findViewById(R.id.btnConfirm));
        shadowOf(Looper.getMainLooper()).idle();
        // The table must be completely empty, so this test relies on it holding only the one saved
        // sticker.
        assertTrue(BaseRoomDatabase.getInstance(AgreementLinks.getAppContext()).getLocalWaterMarkDao().getAll().isEmpty());
        assertEquals(0, ((RecyclerView) mine.findViewById(R.id.itemList)).getAdapter().getItemCount());
    }

    @Test
    public void fewerThanSixResultsAreListed() {
        // Only three details are passed, and one has source 2 while the intent's source is 1. All
        // three must still be listed.
        ArrayList<WaterMarkDetailResult> details = JsonParser.fromJson("{\"details\":[{\"wid\":\"dk_simple\",\"source\":1},"
                + "{\"wid\":\"dk_inspection\",\"source\":2},{\"wid\":\"dk_visitor\",\"source\":1}]}", WaterMarkResult.class).getDetails();
        AiResultActivity result = Robolectric.buildActivity(AiResultActivity.class,
                new Intent().putExtra("details", details).putExtra("source", 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((RecyclerView) result.findViewById(R.id.itemList)).getAdapter().getItemCount());
    }
}
