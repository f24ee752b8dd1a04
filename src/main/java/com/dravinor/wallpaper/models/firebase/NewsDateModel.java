/*
 * Record that holds an id and a start and end time as longs, mapped from JSON keys by Gson. The
 * no-arg constructor lets Gson create an instance and then set only the keys that are present.
 * Missing keys stay null or 0. Nothing checks that the start comes before the end.
 */
package com.dravinor.wallpaper.models.firebase;

import com.google.gson.annotations.SerializedName;

public class NewsDateModel {

    @SerializedName("id")
    private String idNewsDate;
    /**
     * The long type means the JSON values must be whole numbers. A fractional value fails parsing.
     */
    @SerializedName("datetimeStart")
    private long dateTimeStart;
    @SerializedName("datetimeEnd")
    private long dateTimeEnd;

    public NewsDateModel() {

    }

    public NewsDateModel(String idNewsDate, long dateTimeStart, long dateTimeEnd) {
        this.idNewsDate = idNewsDate;
        this.dateTimeStart = dateTimeStart;
        this.dateTimeEnd = dateTimeEnd;
    }

    public String getIdNewsDate() {
        return idNewsDate;
    }

    public void setIdNewsDate(String idNewsDate) {
        this.idNewsDate = idNewsDate;
    }

    public long getDateTimeStart() {
        return dateTimeStart;
    }

    public void setDateTimeStart(long dateTimeStart) {
        this.dateTimeStart = dateTimeStart;
    }

    public long getDateTimeEnd() {
        return dateTimeEnd;
    }

    public void setDateTimeEnd(long dateTimeEnd) {
        this.dateTimeEnd = dateTimeEnd;
    }
}
