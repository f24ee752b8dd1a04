/*
 * Album record mapped to JSON by Gson. @SerializedName ties lowercase or snake_case keys to fields
 * whose Java names differ. The class has no no-arg constructor, so Gson allocates it without
 * running a constructor. Keys missing from the JSON then leave strings null and ints 0. Getters
 * and setters give plain access to every field.
 */
package com.dravinor.wallpaper.models.firebase;

import com.google.gson.annotations.SerializedName;

public class AlbumModel {

    @SerializedName("title")
    private String Title;
    @SerializedName("description")
    private String Description;
    @SerializedName("datetime")
    private String DateTime;
    /**
     * The JSON key "id" fills idAlbum.
     */
    @SerializedName("id")
    private String idAlbum;
    @SerializedName("link_thumb")
    private String linkThumb;
    /**
     * The JSON key here is "view", singular, while ImageModel uses "views".
     */
    @SerializedName("view")
    private int ViewAlbum;
    @SerializedName("total_image")
    private int totalImage;

    /**
     * The parameter order differs from the field order, with idAlbum first, so callers must pass
     * the arguments positionally in this order.
     */
    public AlbumModel(String idAlbum, String title, String description, String dateTime, String linkThumb, int viewAlbum, int totalImage) {
        this.idAlbum = idAlbum;
        Title = title;
        Description = description;
        DateTime = dateTime;
        this.linkThumb = linkThumb;
        ViewAlbum = viewAlbum;
        this.totalImage = totalImage;
    }

    public int getTotalImage() {
        return totalImage;
    }

    public void setTotalImage(int totalImage) {
        this.totalImage = totalImage;
    }

    public int getViewAlbum() {
        return ViewAlbum;
    }

    public void setViewAlbum(int viewAlbum) {
        ViewAlbum = viewAlbum;
    }

    public String getLinkThumb() {
        return linkThumb;
    }

    public void setLinkThumb(String linkThumb) {
        this.linkThumb = linkThumb;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    public String getIdAlbum() {
        return idAlbum;
    }

    public void setIdAlbum(String idAlbum) {
        this.idAlbum = idAlbum;
    }
}
