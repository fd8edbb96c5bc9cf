/*
 * Declares the HistoryAddr table operations that HistoryAddrDaoImpl runs as blocking SQLite calls,
 * including a lookup by exact address text.
 */
package addr.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.wl.engine.powerful.camerax.dao.HistoryAddr;

import java.util.List;

/**
 * Addresses the user has used, newest last by id.
 */
@Dao
public interface HistoryAddrDao {
    /**
     * The query sets no ORDER BY, so callers should not rely on row order.
     */
    @Query("SELECT * FROM HistoryAddr")
    List<HistoryAddr> getAll();

    /**
     * The first record whose address text equals addr, or null.
     */
    @Query("SELECT * FROM HistoryAddr WHERE addr = :addr LIMIT 1")
    HistoryAddr find(String addr);

    @Insert
    void insert(HistoryAddr item);

    @Delete
    void delete(HistoryAddr item);

    @Query("DELETE FROM HistoryAddr")
    void deleteAll();
}
