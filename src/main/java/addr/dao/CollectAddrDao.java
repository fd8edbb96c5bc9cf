/*
 * Declares the CollectAddr table operations that CollectAddrDaoImpl carries out as blocking SQLite
 * calls.
 */
package addr.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.wl.engine.powerful.camerax.dao.CollectAddr;

import java.util.List;

/**
 * Addresses the user saved as favourites.
 */
@Dao
public interface CollectAddrDao {
    /**
     * The query has no ORDER BY, so callers should not rely on row order.
     */
    @Query("SELECT * FROM CollectAddr")
    List<CollectAddr> getAll();

    @Insert
    void insert(CollectAddr item);

    @Delete
    void delete(CollectAddr item);

    @Query("DELETE FROM CollectAddr")
    void deleteAll();
}
