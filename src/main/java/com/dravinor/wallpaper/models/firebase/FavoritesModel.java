/*
 * A favorite image as sent to and read from the backend; Gson maps each field to the JSON name in
 * its annotation, so renaming a field keeps the JSON and changing an annotation does not. idUser
 * has a setter and no getter, yet Gson still writes it.
 */
package com.dravinor.wallpaper.models.firebase;

import com.google.gson.annotations.SerializedName;

public class FavoritesModel {

    @SerializedName("id")
    private String idFavorites;
    @SerializedName("id_image")
    private String idImage;
    @SerializedName("idUser")
    private String idUser;
    @SerializedName("link_thumb")
    private String linkThumb;

    public String getIdFavorites() {
        return idFavorites;
    }

    public void setIdFavorites(String idFavorites) {
        this.idFavorites = idFavorites;
    }

    public String getIdImage() {
        return idImage;
    }

    public void setIdImage(String idImage) {
        this.idImage = idImage;
    }

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public String getLinkThumb() {
        return linkThumb;
    }

    public void setLinkThumb(String linkThumb) {
        this.linkThumb = linkThumb;
    }
}
