/*
 * Gson mapping for one image entry: each private field is filled from the JSON key named in its
 * @SerializedName annotation, and the getters and setters only read and write those fields. The
 * class has no logic, validation or derived values, so what a caller gets back is exactly what was
 * parsed or last set.
 */
package com.dravinor.wallpaper.models.firebase.tag_search;

import com.google.gson.annotations.SerializedName;

public class ImageSearchModel {
    /**
     * Three separate time strings are kept ("datetime", "created_at", "updated_at"); nothing here
     * parses them, so their format is whatever the JSON sent.
     */
    @SerializedName("datetime")
    private String mDatetime;
    /**
     * The int counters (views, votes, downloaded and "_id") stay 0 when their key is absent,
     * because Gson skips missing keys and leaves Java defaults; String fields stay null in the
     * same case.
     */
    @SerializedName("views")
    private int mViews;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("link_img")
    private String mLink_img;
    @SerializedName("id_album")
    private String mId_album;
    @SerializedName("link_comment")
    private String mLink_comment;
    @SerializedName("source")
    private String mSource;
    @SerializedName("down_vote")
    private int mDown_vote;
    @SerializedName("up_vote")
    private int mUp_vote;
    /**
     * "id" is a String while "_id" further down is an int; they are separate JSON keys and neither
     * is derived from the other.
     */
    @SerializedName("id")
    private String mId;
    @SerializedName("title")
    private String mTitle;

    @SerializedName("thumbnail")
    private String mThumbnail;

    @SerializedName("created_at")
    private String mCreated_at;

    @SerializedName("updated_at")
    private String mUpdated_at;

    @SerializedName("downloaded")
    private int mDownloaded;

    /**
     * The leading underscore is part of the key and of the accessor names get_id and set_id, so
     * renaming either breaks the mapping or callers.
     */
    @SerializedName("_id")
    private int m_id;


    public int getDownloaded() {
        return mDownloaded;
    }

    public void setDownloaded(int mDownloaded) {
        this.mDownloaded = mDownloaded;
    }


    public String getCreated_at() {
        return mCreated_at;
    }

    public void setCreated_at(String mCreated_at) {
        this.mCreated_at = mCreated_at;
    }

    public String getUpdated_at() {
        return mUpdated_at;
    }

    public void setUpdated_at(String mUpdated_at) {
        this.mUpdated_at = mUpdated_at;
    }

    public String getDatetime() {
        return mDatetime;
    }

    public void setDatetime(String mDatetime) {
        this.mDatetime = mDatetime;
    }

    public String getLink_comment() {
        return mLink_comment;
    }

    public void setLink_comment(String mLink_comment) {
        this.mLink_comment = mLink_comment;
    }

    public int getDown_vote() {
        return mDown_vote;
    }

    public void setDown_vote(int mDown_vote) {
        this.mDown_vote = mDown_vote;
    }

    public int getUp_vote() {
        return mUp_vote;
    }

    public void setUp_vote(int mUp_vote) {
        this.mUp_vote = mUp_vote;
    }

    public String getSource() {
        return mSource;
    }

    public void setSource(String mSource) {
        this.mSource = mSource;
    }

    public String getId_album() {
        return mId_album;
    }

    public void setId_album(String mId_album) {
        this.mId_album = mId_album;
    }

    public String getThumbnail() {
        return mThumbnail;
    }

    public void setThumbnail(String mThumbnail) {
        this.mThumbnail = mThumbnail;
    }

    public int getViews() {
        return mViews;
    }

    public void setViews(int mViews) {
        this.mViews = mViews;
    }

    public String getLink_img() {
        return mLink_img;
    }

    public void setLink_img(String mLink_img) {
        this.mLink_img = mLink_img;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    /**
     * Returns the numeric "_id" value, not the String from getId.
     */
    public int get_id() {
        return m_id;
    }

    public void set_id(int m_id) {
        this.m_id = m_id;
    }
}
