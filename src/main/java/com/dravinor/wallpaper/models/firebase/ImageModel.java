/*
 * Image record mapped to JSON by Gson. It holds links to the full image and thumbnail, the owning
 * album id, the source, vote counts and a view count. The class has no no-arg constructor, so Gson
 * builds it without running constructors or the field initializers. A key missing from the JSON
 * therefore leaves strings null and ints 0, not "" and 0. The "" and 0 defaults are overwritten by
 * every argument of the public constructor, so they never survive construction in the code shown
 * here.
 */
package com.dravinor.wallpaper.models.firebase;

import com.google.gson.annotations.SerializedName;

public class ImageModel {

    @SerializedName("title")
    private String Title = "";
    @SerializedName("description")
    private String Description = "";
    @SerializedName("link_img")
    private String LinkImg = "";
    /**
     * Filled from the JSON key "views" as an int, so a fractional or too-large number fails
     * parsing.
     */
    @SerializedName("views")
    private int View = 0;

    @SerializedName("thumbnail")
    private String Thumbnail = "";

    /**
     * Links the image to an album through the same string id that AlbumModel stores under "id".
     */
    @SerializedName("id_album")
    private String idAlbum = "";

    @SerializedName("source")
    private String Source = "";
    @SerializedName("datetime")
    private String DateTime = "";
    /**
     * Up and down votes are kept as separate counts and are not combined anywhere in this class.
     */
    @SerializedName("up_vote")
    private int UpVote = 0;
    @SerializedName("down_vote")
    private int DownVote = 0;
    @SerializedName("link_comment")
    private String LinkComment = "";
    /**
     * The JSON key "id" fills idImage.
     */
    @SerializedName("id")
    private String idImage = "";


    /**
     * Takes the arguments positionally, with title first and idImage last. A null argument
     * replaces the "" default with null.
     */
    public ImageModel(String title, String description, String linkImg, int view, String thumbnail, String idAlbum, String source, String dateTime, int upVote, int downVote, String linkComment, String idImage) {
        Title = title;
        Description = description;
        LinkImg = linkImg;
        View = view;
        Thumbnail = thumbnail;
        this.idAlbum = idAlbum;
        Source = source;
        DateTime = dateTime;
        UpVote = upVote;
        DownVote = downVote;
        LinkComment = linkComment;
        this.idImage = idImage;
    }

    public String getIdImage() {
        return idImage;
    }

    public void setIdImage(String idImage) {
        this.idImage = idImage;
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

    public String getLinkImg() {
        return LinkImg;
    }

    public void setLinkImg(String linkImg) {
        LinkImg = linkImg;
    }

    public int getView() {
        return View;
    }

    public void setView(int view) {
        View = view;
    }

    public String getThumbnail() {
        return Thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        Thumbnail = thumbnail;
    }

    public String getIdAlbum() {
        return idAlbum;
    }

    public void setIdAlbum(String idAlbum) {
        this.idAlbum = idAlbum;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    public int getUpVote() {
        return UpVote;
    }

    public void setUpVote(int upVote) {
        UpVote = upVote;
    }

    public int getDownVote() {
        return DownVote;
    }

    public void setDownVote(int downVote) {
        DownVote = downVote;
    }

    public String getLinkComment() {
        return LinkComment;
    }

    public void setLinkComment(String linkComment) {
        LinkComment = linkComment;
    }
}
