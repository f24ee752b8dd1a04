package com.dravinor.wallpaper.models.firebase.tag_search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One tag's search result. Despite the "Map" names, both collections are Lists, parsed from the
 * "albums" and "suggest" keys.
 */
public class TagSearchModel {
    @SerializedName("tag")
    private String Tag;

    @SerializedName("popular")
    private int Popular;

    /**
     * Either list stays null when its key is absent, so check for null before iterating.
     */
    @SerializedName("albums")
    private List<AlbumSearchModel> albumSearchModelMap;

    @SerializedName("suggest")
    private List<ImageSearchModel> imageSearchModelMap;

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

    public List<AlbumSearchModel> getAlbumSearchModelMap() {
        return albumSearchModelMap;
    }

    public void setAlbumSearchModelMap(List<AlbumSearchModel> albumSearchModelMap) {
        this.albumSearchModelMap = albumSearchModelMap;
    }

    public List<ImageSearchModel> getImageSearchModelMap() {
        return imageSearchModelMap;
    }

    public void setImageSearchModelMap(List<ImageSearchModel> imageSearchModelMap) {
        this.imageSearchModelMap = imageSearchModelMap;
    }
}
