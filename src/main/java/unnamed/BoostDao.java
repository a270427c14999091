/*
 * Room data-access interface for boost_table. insert replaces any row with a conflicting key and
 * deleteAll empties the table. The two queries return observable lists: every row oldest first by
 * date, or only the five newest.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lorvaria.base.database.Boost;

import java.util.List;

@Dao
public interface BoostDao {
    String DELETE_ALL = "DELETE FROM boost_table";
    String ALL_BOOSTS = "SELECT * FROM boost_table ORDER BY date ASC";
    String RECENT_BOOSTS = "SELECT * FROM boost_table order by date desc limit 5";

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Boost boost);

    @Query(DELETE_ALL)
    void deleteAll();

    @Query(ALL_BOOSTS)
    LiveData<List<Boost>> getAllBoosts();

    @Query(RECENT_BOOSTS)
    LiveData<List<Boost>> getRecentBoosts();
}
