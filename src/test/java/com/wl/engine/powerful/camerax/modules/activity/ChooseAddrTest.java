/*
 * Drives ChooseAddrActivity against a StubServer, with fine location granted and a Room history
 * table seeded with exactly one past address. The screen's three RecyclerViews are found in
 * view-tree order: list 0 fills with nearby places once PhoneLocation sets a fix, list 1 receives
 * typed places that are saved, and list 2 shows past addresses. The test reads the nearby titles
 * and the current-location label, then saves a typed name and deletes the past row with a long
 * click. It then opens a second instance to check that the saved name is still there. texts and
 * lists walk the view tree, so the screen can be read without ids.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wl.engine.powerful.camerax.PhoneLocation;
import com.wl.engine.powerful.camerax.adapter.NearAddrItemAdapter;
import com.wl.engine.powerful.camerax.base.net.OkHttpHelp;
import com.wl.engine.powerful.camerax.bean.local.AddrItem;
import com.wl.engine.powerful.camerax.dao.HistoryAddr;
import com.wl.engine.powerful.camerax.dao.base.BaseRoomDatabase;
import com.wl.engine.powerful.camerax.utils.AgreementLinks;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.res.ResourceIds;
import server.StubServer;

import static app.viewmodel.LoginViewModelTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address chooser: nearby places for the location fix, a saved place kept for the next visit, a past place deleted. */
@RunWith(RobolectricTestRunner.class)
public class ChooseAddrTest {
    private StubServer server;

    @After
    public void stop() {
        // The server is created inside the test body, so this teardown stops whatever that body
        // started and clears its address property.
        server.stop();
        System.clearProperty(StubServer.SERVER_PROPERTY);
    }

    @Test
    public void nearbyFollowsTheFixSavedPlaceStaysAndPastPlaceIsDeleted() throws Exception {
        server = StubServer.startForApp();
        OkHttpHelp.initOkHttp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HistoryAddr past = new HistoryAddr();
        past.setAddress("旧地址");
        // deleteAll before insert leaves exactly one row, "旧地址", whatever earlier tests stored.
        // List 2 therefore starts non-empty, and the later find can return null only through the
        // deletion.
        BaseRoomDatabase.getInstance(AgreementLinks.getAppContext()).getHistoryAddrDao().deleteAll();
        BaseRoomDatabase.getInstance(AgreementLinks.getAppContext()).getHistoryAddrDao().insert(past);

        ChooseAddrActivity screen = Robolectric.buildActivity(ChooseAddrActivity.class).setup().get();
        // The fix is set after setup; the wait below polls until the nearby list and the past list
        // have both filled.
        PhoneLocation.set(39.9130, 116.4090);
        // The lists are collected depth-first in child order, so indices 0 to 2 follow the order
        // in which the layout declares the three lists.
        List<RecyclerView> lists = lists(screen.getWindow().getDecorView(), new ArrayList<>());
        waitUntil(() -> lists.get(0).getAdapter().getItemCount() > 0 && lists.get(2).getAdapter().getItemCount() > 0);
        assertTrue(texts(screen.getWindow().getDecorView(), new ArrayList<>()).contains("当前位置：北京市东城区王府井大街"));
        List<String> near = new ArrayList<>();
        for (AddrItem item : ((NearAddrItemAdapter) lists.get(0).getAdapter()).getData()) near.add(item.getTitle());
        assertEquals("[王府井, 天安门, 国家大剧院]", near.toString());

        ((EditText) screen.findViewById(ResourceIds.addrInput)).setText("公司大门");
        ((ViewGroup) screen.findViewById(ResourceIds.addrInput).getParent()).getChildAt(2).performClick();
        // The save control is reached as the third child (index 2) of the input's parent. This
        // wait confirms the typed name arrived in list 1.
        waitUntil(() -> lists.get(1).getAdapter().getItemCount() > 0);
        // row lays out list 2 first, so its first row exists as a child before the long click.
        row(lists.get(2)).performLongClick();
        waitUntil(() -> lists.get(2).getAdapter().getItemCount() == 0);
        // The DAO lookup by address returns null only if the long click removed the row from
        // storage as well as from the adapter.
        assertEquals(null, BaseRoomDatabase.getInstance(AgreementLinks.getAppContext()).getHistoryAddrDao().find("旧地址"));

        // A fresh activity fills list 1 again, so seeing "公司大门" there shows the saved place was
        // stored, not just kept in the first screen's memory.
        ChooseAddrActivity next = Robolectric.buildActivity(ChooseAddrActivity.class).setup().get();
        List<RecyclerView> nextLists = lists(next.getWindow().getDecorView(), new ArrayList<>());
        waitUntil(() -> nextLists.get(1).getAdapter().getItemCount() > 0);
        assertEquals("公司大门", ((TextView) row(nextLists.get(1)).findViewById(ResourceIds.tvAddr)).getText().toString());
    }

    /** The first row of a list, laid out as on screen. */
    private static View row(RecyclerView list) {
        // Measuring and laying out at exactly 1000 by 1000 px makes the RecyclerView bind and
        // attach its rows. Without this layout pass, getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        return list.getChildAt(0);
    }

    /**
     * Depth-first walk that appends the text of every TextView into found, including subclasses
     * such as EditText and Button, and returns the same list. Children of a TextView are never
     * visited, because it is not a ViewGroup.
     */
    private static List<String> texts(View view, List<String> found) {
        if (view instanceof TextView) found.add(((TextView) view).getText().toString());
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    /**
     * Same walk, collecting RecyclerViews instead. It does not descend into a RecyclerView it
     * finds, so a list nested inside another list's row would be missed.
     */
    private static List<RecyclerView> lists(View view, List<RecyclerView> found) {
        if (view instanceof RecyclerView) found.add((RecyclerView) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) lists(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }
}
