/*
 * Covers local storage: a LocalWaterMark saved through WatermarkViewModel must come back from
 * loadWatermarks with its name, time and nested WaterMarkDetail intact, and deleting it must empty
 * the list. HistoryAddrDao is then used directly for insert, find, delete and deleteAll.
 * loadWatermarks delivers through LiveData, so the main looper is idled before each read, while
 * the DAO calls run straight on the test thread.
 */
package app.viewmodel;

import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.constant.EditWaterMarkType;
import com.wl.engine.powerful.camerax.dao.HistoryAddr;
import com.wl.engine.powerful.camerax.dao.LocalWaterMark;
import com.wl.engine.powerful.camerax.dao.base.BaseRoomDatabase;
import com.wl.engine.powerful.camerax.utils.AgreementLinks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import addr.dao.HistoryAddrDao;
import constants.WaterMarkIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** "My watermarks": a saved template is listed with all its fields, and deleting removes it. */
@RunWith(RobolectricTestRunner.class)
public class MyWaterMarksTest {

    @Test
    public void savedWatermarkIsListedWithItsFieldsAndDeleteRemovesIt() {
        WatermarkViewModel vm = new WatermarkViewModel();
        LocalWaterMark saved = new LocalWaterMark();
        saved.setName("我的工地");
        saved.setTime(1234L);
        saved.setDetail(new WaterMarkDetail(WaterMarkIds.DK_CONSTRUCTION)
                .setEditWaterMarkType(EditWaterMarkType.CONSTRUCTION).setProjectName("一号楼"));
        vm.saveWatermark(saved);

        vm.loadWatermarks();
        ShadowLooper.idleMainLooper();
        List<LocalWaterMark> list = (List<LocalWaterMark>) vm.getWatermarkList().getValue();
        assertEquals(1, list.size());
        LocalWaterMark row = list.get(0);
        assertEquals("我的工地", row.getName());
        assertEquals(1234L, row.getTime());
        // The id, type and project name are checked one by one, so the test shows the nested
        // detail survives storage and not just the top-level row.
        assertEquals(WaterMarkIds.DK_CONSTRUCTION, row.getDetail().getId());
        assertEquals(EditWaterMarkType.CONSTRUCTION, row.getDetail().getEditWaterMarkType());
        assertEquals("一号楼", row.getDetail().getProjectName());

        // The row taken from the list is deleted, not the object that was saved, so deletion is
        // checked on what the store returned.
        vm.deleteWatermark(row);
        vm.loadWatermarks();
        ShadowLooper.idleMainLooper();
        assertTrue(((List<?>) vm.getWatermarkList().getValue()).isEmpty());

        // address history: found by its text, gone after delete, and deleteAll empties the table
        HistoryAddrDao history = BaseRoomDatabase.getInstance(AgreementLinks.getAppContext()).getHistoryAddrDao();
        HistoryAddr addr = new HistoryAddr();
        addr.setAddress("北京市朝阳区");
        addr.setTime(5L);
        history.insert(addr);
        // A second row with no address or time shows that find matches by address text and that
        // such a row can be stored.
        history.insert(new HistoryAddr());
        HistoryAddr found = history.find("北京市朝阳区");
        assertEquals(5L, found.getTime());
        history.delete(found);
        assertNull(history.find("北京市朝阳区"));
        // deleteAll must also remove that empty row, which find cannot reach, so getAll checks for
        // an empty table.
        history.deleteAll();
        assertTrue(history.getAll().isEmpty());
    }
}
