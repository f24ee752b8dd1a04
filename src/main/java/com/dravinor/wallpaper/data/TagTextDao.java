package com.dravinor.wallpaper.data;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.dravinor.wallpaper.models.firebase.TagTextModel;

import java.util.List;

@Dao
public interface TagTextDao {

    @Query("SELECT * FROM tagTextModel ORDER BY timeStamp DESC")
    LiveData<List<TagTextModel>> getAllTagText();

    @Query("SELECT * FROM tagTextModel WHERE tag LIKE '%' || :keyword || '%' ORDER BY timeStamp DESC LIMIT :limit")
    LiveData<List<TagTextModel>> getTagTextWithKeyword(String keyword, int limit);

    /** Stores the tag, or refreshes the stored one of the same text. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTagText(TagTextModel tagTextModel);

    /** Stores the tags not stored yet and leaves the others as they are. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertNewTagTexts(List<TagTextModel> tagTextModels);
}
