/*
 * Room database at schema version 1 with the TagTextModel table only, reached through tagTextDao,
 * schema not exported.
 */
package com.dravinor.wallpaper.data;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import com.dravinor.wallpaper.models.firebase.TagTextModel;

@Database(entities = {TagTextModel.class}, version = 1, exportSchema = false)
public abstract class MyDatabase extends RoomDatabase {
    public abstract TagTextDao tagTextDao();
}
