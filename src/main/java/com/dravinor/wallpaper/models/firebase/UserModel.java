/*
 * User record mapped to JSON by Gson. It holds an id, the Android device id, a name, an avatar and
 * a creation time. The two constructors differ in their defaults: the no-arg one sets every field
 * to "", while the four-argument one leaves idUser null until setIdUser is called.
 */
package com.dravinor.wallpaper.models.firebase;

import com.google.gson.annotations.SerializedName;

public class UserModel {

    @SerializedName("id")
    private String idUser;
    /**
     * Holds the same device identifier that the API's users query filters on through android_id.
     */
    @SerializedName("android_id")
    private String androidId;
    @SerializedName("name")
    private String Name;
    @SerializedName("avatar")
    private String Avatar;
    @SerializedName("datetime")
    private String DateTime;

    /**
     * Gson calls this constructor first and then overwrites only the keys present. Missing keys
     * stay "" instead of null.
     */
    public UserModel() {
        this.androidId = "";
        this.Name = "";
        this.Avatar = "";
        this.DateTime = "";
        this.idUser = "";
    }

    /**
     * idUser is not a parameter here, so it stays null until setIdUser is called.
     */
    public UserModel(String androidId, String name, String avatar, String dateTime) {
        this.androidId = androidId;
        Name = name;
        Avatar = avatar;
        DateTime = dateTime;
    }

    public String getIdUser() {
        return idUser;
    }

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }
}
