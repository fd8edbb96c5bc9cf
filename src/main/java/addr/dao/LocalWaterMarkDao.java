/*
 * Declares the LocalWaterMark table operations that LocalWaterMarkDaoImpl runs as blocking SQLite
 * calls.
 */
package addr.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.wl.engine.powerful.camerax.dao.LocalWaterMark;

import java.util.List;

/**
 * Watermark templates the user saved under a name of their own.
 */
@Dao
public interface LocalWaterMarkDao {
    /**
     * The query has no ORDER BY, so rows come back in no set order.
     */
    @Query("SELECT * FROM LocalWaterMark")
    List<LocalWaterMark> getAll();

    @Insert
    void insert(LocalWaterMark item);

    @Delete
    void delete(LocalWaterMark item);

    @Query("DELETE FROM LocalWaterMark")
    void deleteAll();
}
