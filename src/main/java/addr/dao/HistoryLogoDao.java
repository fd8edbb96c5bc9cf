/*
 * Declares the HistoryLogo table operations that HistoryLogoDaoImpl runs as blocking SQLite calls.
 * The one filtered read splits rows by their isCovertType flag.
 */
package addr.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.wl.engine.powerful.camerax.dao.HistoryLogo;

import java.util.List;

/**
 * Logo images the user made: brand logos, or watermark pictures (isCovertType).
 */
@Dao
public interface HistoryLogoDao {
    /**
     * The brand logos (covertType false) or the watermark pictures (true), newest first.
     */
    @Query("SELECT * FROM HistoryLogo WHERE isCovertType = :covertType ORDER BY createTs DESC")
    List<HistoryLogo> getLogos(boolean covertType);

    @Insert
    void insert(HistoryLogo item);

    @Delete
    void delete(HistoryLogo item);

    /**
     * There is no WHERE clause, so both kinds of logo are cleared at once.
     */
    @Query("DELETE FROM HistoryLogo")
    void deleteAll();
}
