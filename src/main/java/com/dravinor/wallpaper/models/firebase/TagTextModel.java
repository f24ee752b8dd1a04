/*
 * Room entity for the table tagTextModel. It stores each tag string with a numeric timestamp, and
 * the tag is the primary key.
 */
package com.dravinor.wallpaper.models.firebase;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "tagTextModel")
public class TagTextModel {

    /**
     * Kept as a double in the column "timeStamp".
     */
    @ColumnInfo(name = "timeStamp")
    private double TimeStamp;

    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "tag")
    private String tag;

    public double getTimeStamp() {
        return TimeStamp;
    }

    public void setTimeStamp(double timeStamp) {
        TimeStamp = timeStamp;
    }

    @NonNull
    public String getTag() {
        return tag;
    }

    public void setTag(@NonNull String tag) {
        this.tag = tag;
    }
}
