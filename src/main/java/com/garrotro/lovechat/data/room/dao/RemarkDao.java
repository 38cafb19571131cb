/*
 * Room data-access interface for the `t_remark` table: an upserting insert plus two blocking
 * single-row lookups, one by `remark_id` and one by `remark_id_im`.
 */
package com.garrotro.lovechat.data.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garrotro.lovechat.data.room.bean.Remark_Room_Bean;

import io.reactivex.Maybe;

@Dao
public interface RemarkDao {

    /**
     * REPLACE overwrites an existing remark with the same primary key, and the Maybe emits the new
     * row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Maybe<Long> insertRemark(Remark_Room_Bean remark_room_bean);

    /**
     * Runs on the calling thread and returns null when no row matches.
     */
    @Query("SELECT * FROM t_remark WHERE remark_id = :id LIMIT 1")
    Remark_Room_Bean getRemarkById(String id);

    @Query("SELECT * FROM t_remark WHERE remark_id_im = :id LIMIT 1")
    Remark_Room_Bean getRemarkByIdIm(String id);
}
