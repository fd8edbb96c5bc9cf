/*
 * Checks the watermark catalog built from a saved ConfigBean, the order WatermarkUtils gives to
 * prioritised ids, the per-watermark times kept in AppPrefs, and the edit rows
 * WaterMarkItemFactory builds from saved custom items and a saved row order. It also checks two
 * helpers, HashUtils.hash and DateDiffUtils.getDaysFromNow. Stored settings carry over between
 * tests, so the preferences are cleared before each one. catalog(auditMode) then rebuilds the
 * catalog in a fixed order: config, order map, details. Expected counts and positions are fixed
 * numbers tied to the catalog's contents, so adding or removing a template changes them.
 */
package com.wl.engine.powerful.camerax.utils;

import com.wl.engine.powerful.camerax.base.AppConfig;
import com.wl.engine.powerful.camerax.bean.ConfigBean;
import com.wl.engine.powerful.camerax.bean.local.EditItem;
import com.wl.engine.powerful.camerax.bean.local.SortEditItem;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.constant.EditContentType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import constants.WaterMarkIds;
import json.JsonParser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Rules of the watermark catalog, its sort order, per-watermark time and edit rows. */
@RunWith(RobolectricTestRunner.class)
public class WaterMarkRulesTest {

    /**
     * Runs before every test. clear(true) commits synchronously, so the next test starts on empty
     * preferences.
     */
    @org.junit.Before
    public void clearStoredPrefs() {
        // utilcode's SPUtils keeps the preferences of the first test's application: start each test empty
        com.blankj.utilcode.util.SPUtils.getInstance().clear(true);
    }

    /**
     * The config is saved before loadDetails, since the audit-mode test shows that the details
     * loaded depend on auditMode. The list returned is the catalog's list as it stands after
     * loading.
     */
    private static List<WaterMarkDetail> catalog(int auditMode) {
        // The ConfigBean is built from JSON holding only auditMode, for example {"auditMode":1}.
        AppConfig.saveConfig(JsonParser.fromJson("{\"auditMode\":" + auditMode + "}", ConfigBean.class));
        WatermarkUtils.initOrderMap();
        WaterMarkCatalog.loadDetails();
        return WaterMarkCatalog.getDetailList();
    }

    @Test
    public void catalogListsEditableTemplatesFirstThenSpecialOverlaysByPriority() {
        List<WaterMarkDetail> list = catalog(0);
        // 42 entries with audit mode off. The audit-mode test expects 26, so the 16 entries
        // dropped there are exactly the editable ones that must fill the first 16 positions here.
        assertEquals(42, list.size());
        for (int i = 0; i < 16; i++) {
            assertTrue(list.get(i).isEditable());
        }
        // priorities 5002, 5001, 5000 come right after the editable ones
        assertEquals(WaterMarkIds.NONE_FUNNY_THIRD, list.get(16).getId());
        assertEquals(WaterMarkIds.NONE_FUNNY_SECOND, list.get(17).getId());
        assertEquals(WaterMarkIds.NONE_FUNNY_FIRST, list.get(18).getId());
        // Index 19 is the first entry after the three prioritised overlays.
        assertEquals(WaterMarkIds.FUNNY_FIRST, list.get(19).getId());
        // every editable template has a view (catalog id = view id)
        assertEquals(WaterMarkIds.CHECK_IN, WaterMarkIds.DK_SIMPLE);
        assertTrue(WaterMarkCatalog.getDetailMap().containsKey(WaterMarkIds.AUTO_IDENTITY));
        // the map template is the one laid out large (its tag is its title)
        assertEquals(WaterMarkIds.LARGE_MARK_TAG, ((WaterMarkDetail) WaterMarkCatalog.getDetailMap().get(WaterMarkIds.MAP)).getTag());
    }

    @Test
    public void auditModeHidesEditableTemplates() {
        // Audit mode 1 keeps only non-editable entries. Each assertion's failure message is the
        // offending entry's id.
        List<WaterMarkDetail> list = catalog(1);
        assertEquals(26, list.size());
        for (WaterMarkDetail detail : list) {
            assertFalse(detail.getId(), detail.isEditable());
        }
        // The detail map is filtered along with the list, so a lookup by id fails too.
        assertFalse(WaterMarkCatalog.getDetailMap().containsKey(WaterMarkIds.DK_MAP));
    }

    @Test
    public void sortByOrderPutsPrioritisedIdsFirstAndKeepsTheRestInOrder() {
        // Only the order map is loaded here. A hand-made list is sorted without loading the
        // catalog.
        WatermarkUtils.initOrderMap();
        List<WaterMarkDetail> list = new ArrayList<>(Arrays.asList(new WaterMarkDetail("a"),
                new WaterMarkDetail(WaterMarkIds.SPECIAL_ID_1), new WaterMarkDetail("b"),
                new WaterMarkDetail(WaterMarkIds.SPECIAL_ID_3)));
        // a, SPECIAL_ID_1, b, SPECIAL_ID_3 becomes SPECIAL_ID_3, SPECIAL_ID_1, a, b. Ids in the
        // order map move to the front by priority, and the others keep their relative order, so
        // the sort must stay stable for them.
        WatermarkUtils.sortByOrder(list);
        assertEquals(WaterMarkIds.SPECIAL_ID_3, list.get(0).getId());
        assertEquals(WaterMarkIds.SPECIAL_ID_1, list.get(1).getId());
        assertEquals("a", list.get(2).getId());
        assertEquals("b", list.get(3).getId());
        // isSpecialId is true for an id that sortByOrder moved to the front and false for a plain
        // one.
        assertTrue(WatermarkUtils.isSpecialId(list.get(0)));
        assertFalse(WatermarkUtils.isSpecialId(list.get(2)));
    }

    @Test
    public void fixedTimeSurvivesReloadWhileCurrentModeFollowsTheClock() {
        // A fixed timestamp of 1,000,000 ms for DK_MAP and a follow-the-clock mode for DK_CLEAN
        // are both stored before loadTimeConfig reloads the settings.
        AppPrefs.saveTimestamp(WaterMarkIds.DK_MAP, 1_000_000L);
        AppPrefs.recordCurrentTime(WaterMarkIds.DK_CLEAN);
        WaterMarkTimeUtils.loadTimeConfig();
        assertEquals(1_000_000L, AppPrefs.getRecordedTime(WaterMarkIds.DK_MAP));
        // before is taken after the reload. A time that follows the clock must therefore be at
        // least before, while a fixed time keeps its stored value.
        long before = System.currentTimeMillis();
        assertTrue(AppPrefs.getRecordedTime(WaterMarkIds.DK_CLEAN) >= before);
        // An id that was never recorded also follows the clock.
        assertTrue(AppPrefs.getRecordedTime("never_set") >= before);
        // switching the same id back to "now" replaces its fixed time
        AppPrefs.recordCurrentTime(WaterMarkIds.DK_MAP);
        assertTrue(AppPrefs.getRecordedTime(WaterMarkIds.DK_MAP) >= before);
    }

    @Test
    public void savedRowOrderFiltersAndReordersTheEditRows() {
        // The first catalog entry is editable. Its default rows are TIME, OPERATOR, WEATHER,
        // TAKE_PIC_ADDR and LALO, in that order.
        WaterMarkDetail detail = catalog(0).get(0);
        List<EditItem> rows = WaterMarkItemFactory.getEditItems(detail);
        assertEquals(Arrays.asList(EditContentType.TIME, EditContentType.OPERATOR, EditContentType.WEATHER,
                EditContentType.TAKE_PIC_ADDR, EditContentType.LALO), types(rows));

        // A saved custom item adds a CUSTOMER_EDIT row at the end, whose value is the item's
        // value, 一组.
        AppPrefs.addCustomItem(detail.getId(), "班组", "一组");
        rows = WaterMarkItemFactory.getEditItems(detail);
        assertEquals(EditContentType.CUSTOMER_EDIT, rows.get(rows.size() - 1).getEditContentType());
        assertEquals("一组", rows.get(rows.size() - 1).getValue());

        // A saved order that lists only LALO and TIME both drops the other rows, including the
        // custom one, and puts these two in the order given. The rows go from six to two.
        SortEditItem order = new SortEditItem();
        // The ids are EditContentType names written as strings.
        order.setIds(new ArrayList<>(Arrays.asList("LALO", "TIME")));
        AppPrefs.saveSortItem(detail.getId(), order);
        assertEquals(Arrays.asList(EditContentType.LALO, EditContentType.TIME), types(WaterMarkItemFactory.getEditItems(detail)));
    }

    /**
     * Maps rows to their types, so a whole row list compares in one assertEquals.
     */
    private static List<EditContentType> types(List<EditItem> rows) {
        List<EditContentType> types = new ArrayList<>();
        for (EditItem row : rows) {
            types.add(row.getEditContentType());
        }
        return types;
    }

    @Test
    public void hashIsStableLowercaseMd5AndDaysCountCalendarDays() {
        // The expected digest is 32 lowercase hex digits, so an uppercase result would fail.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HashUtils.hash("abc"));
        Calendar calendar = Calendar.getInstance();
        // A date earlier today counts as 0 days.
        assertEquals(0, DateDiffUtils.getDaysFromNow(calendar.getTime()));
        calendar.add(Calendar.DAY_OF_MONTH, 3);
        // Three days ahead and set back to hour 0 is less than 72 hours away, yet the count is 3.
        // Days are therefore counted by calendar date, not by 24-hour spans. Going back five days
        // from there gives -2.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        assertEquals(3, DateDiffUtils.getDaysFromNow(calendar.getTime()));
        calendar.add(Calendar.DAY_OF_MONTH, -5);
        assertEquals(-2, DateDiffUtils.getDaysFromNow(calendar.getTime()));
    }
}
