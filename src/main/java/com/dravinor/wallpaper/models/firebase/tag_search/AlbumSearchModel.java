/*
 * An album in a tag-search answer. Gson fills its fields from the annotated JSON keys, and having
 * only getters, it is never changed after parsing.
 */
package com.dravinor.wallpaper.models.firebase.tag_search;

import com.google.gson.annotations.SerializedName;

public class AlbumSearchModel {
    @SerializedName("id")
    private String mId;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("link_thumb")
    private String mLink_thumb;

    public String getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getLink_thumb() {
        return mLink_thumb;
    }
}
