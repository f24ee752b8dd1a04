/*
 * Gson mapping for one tag's search result, holding the tag text, a popularity number and the two
 * result lists. The accessors only read and write the fields; no list is copied, filtered or
 * created here.
 */
package com.dravinor.wallpaper.models.firebase.tag_search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One tag's search result. Both lists are parsed from the "albums" and "suggest" keys.
 */
public class TagSearchModel {
    /**
     * The field name is capitalised, but Gson uses the annotation key, so it still maps from
     * "tag".
     */
    @SerializedName("tag")
    private String Tag;

    /**
     * Stays 0 when "popular" is missing from the JSON.
     */
    @SerializedName("popular")
    private int Popular;

    /**
     * Null, not empty, when the key is absent, so callers must check before iterating.
     */
    @SerializedName("albums")
    private List<AlbumSearchModel> albumSearchModelList;

    @SerializedName("suggest")
    private List<ImageSearchModel> imageSearchModelList;

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }

    public int getPopular() {
        return Popular;
    }

    public void setPopular(int popular) {
        Popular = popular;
    }

    /**
     * Returns the stored list itself, so changes made by the caller change this model.
     */
    public List<AlbumSearchModel> getAlbumSearchModelList() {
        return albumSearchModelList;
    }

    public void setAlbumSearchModelList(List<AlbumSearchModel> albumSearchModelList) {
        this.albumSearchModelList = albumSearchModelList;
    }

    public List<ImageSearchModel> getImageSearchModelList() {
        return imageSearchModelList;
    }

    public void setImageSearchModelList(List<ImageSearchModel> imageSearchModelList) {
        this.imageSearchModelList = imageSearchModelList;
    }
}
