/*
 * Room data-access interface for the message table, offering each operation either as an RxJava
 * type that defers the work to subscription or as a blocking `_IO` variant that runs on the
 * calling thread. Reads return rows by `id_c`, by `id_im`, by a list of ids, or the whole table
 * sorted newest first, while writes insert, update or delete whole rows or the
 * `Message_Room_Bean_Status_*` types.
 */
package com.garrotro.lovechat.data.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garrotro.lovechat.data.room.bean.Message_Room_Bean;
import com.garrotro.lovechat.data.room.bean.Message_Room_Bean_Status_LastMessage;
import com.garrotro.lovechat.data.room.bean.Message_Room_Bean_Status_Name;
import com.garrotro.lovechat.data.room.bean.Message_Room_Bean_Status_Top;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface MessageDao {

    /**
     * REPLACE overwrites the existing row when the inserted message's primary key already exists,
     * so repeated inserts act as upserts.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertMessage(Message_Room_Bean message);
    /**
     * Returns the row id of the inserted or replacing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertMessage_IO(Message_Room_Bean message);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertMessageList(List<Message_Room_Bean> listMessage);

    /**
     * The Flowable emits the list again each time the message table changes, ordered by `time`
     * descending.
     */
    @Query("select * from message ORDER BY time DESC")
    Flowable<List<Message_Room_Bean>> getMessageList();

    @Query("select * from message ORDER BY time DESC")
    List<Message_Room_Bean> getMessageListIO();

    /**
     * With no matching row, Room's Single signals an error rather than emitting null, while the
     * blocking variant below returns null.
     */
    @Query("SELECT * FROM message WHERE id_c = :id_c LIMIT 1")
    Single<Message_Room_Bean> getMessageById(String id_c);

    @Query("SELECT * FROM message WHERE id_c = :id_c LIMIT 1")
    Message_Room_Bean getMessageById_IO(String id_c);

    @Query("SELECT * FROM message WHERE id_im = :id_im LIMIT 1")
    Single<Message_Room_Bean> getMessageByImId(String id_im);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    Completable updateMessagesList(List<Message_Room_Bean> listMessage);

    @Update
    Completable updateMessages(Message_Room_Bean... messages);

    @Update
    Completable updateMessagesLastMessage(Message_Room_Bean_Status_LastMessage... messages);

    /**
     * Returns how many rows matched the primary key and were changed, 0 when none matched.
     */
    @Update
    Integer updateMessages_IO(Message_Room_Bean message);

    /**
     * Each element of `ids` becomes its own bind argument inside the IN list.
     */
    @Query("select * from message where id_c in(:ids)")
    Single<List<Message_Room_Bean>> loadAllByIds(List<String> ids);

    @Update
    Completable updateMessagesName(Message_Room_Bean_Status_Name... messages);

    @Update
    Single<Integer> updateMessagesTop(Message_Room_Bean_Status_Top message);

    /**
     * Emits the number of rows actually deleted.
     */
    @Delete
    Single<Integer> deleteMessages(Message_Room_Bean... messages);
}
