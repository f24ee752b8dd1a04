/*
 * Declares the Retrofit HTTP endpoints for albums, images, tag search, favorites, users and
 * keyword suggestions, each returning an RxJava stream. Retrofit turns each annotated method into
 * a request whose path comes from the annotation, with @Path and @Query arguments filled in. JSON
 * object responses arrive as maps keyed by string, and array responses arrive as lists.
 */
package com.dravinor.wallpaper.interfaces;

import com.dravinor.wallpaper.models.firebase.AlbumModel;
import com.dravinor.wallpaper.models.firebase.FavoritesModel;
import com.dravinor.wallpaper.models.firebase.ImageModel;
import com.dravinor.wallpaper.models.firebase.UserModel;
import com.dravinor.wallpaper.models.firebase.tag_search.TagSearchModel;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ICallMyApiForApp {

    /**
     * Base address that the relative paths below are resolved against.
     */
    String WS_API_URL_VPS = "https://api.wallpaper-backend.example";

    @GET("/album/vonad")
    Observable<Map<String, AlbumModel>> getAllAlbums();

    /**
     * Retrofit URL-encodes idAlbum before inserting it as a path segment.
     */
    @GET("/album/vonad/{idAlbum}")
    Observable<Map<String, ImageModel>> getAllImageWithIdAlbum(@Path("idAlbum") String idAlbum);

    @GET("/newsdate.json")
    Observable<Map<String, ImageModel>> getAllNewImageModel();

    /**
     * Typed as a List rather than a Map, so this endpoint must answer with a JSON array.
     */
    @GET("/views_top.json")
    Observable<List<ImageModel>> getAllTopImageModel();

    @GET("/images/{id_image}.json")
    Observable<ImageModel> getImage(@Path("id_image") String idImage);


    @GET("/search/{keyWord}")
    Observable<TagSearchModel> getDataTagSearch(@Path("keyWord") String keyWord);

    /**
     * Retrofit appends deviceId after the literal "?" as the query parameter idUser.
     */
    @GET("/favorites.json?")
    Observable<Map<String, FavoritesModel>> getDataFavorites(@Query("idUser")String deviceId);

    /**
     * The whole FavoritesModel is serialized as the request body under the given id.
     */
    @PUT("/favorites/{id_favorites}.json")
    Observable<FavoritesModel> putDataFavorites(@Path("id_favorites")String idFavorites, @Body FavoritesModel favoritesModel);

    @DELETE("/favorites/{id_favorites}.json")
    Observable<FavoritesModel> deleteDataFavorites(@Path("id_favorites")String idFavorites);

    /**
     * Without a leading slash, this path resolves relative to the base URL's path, while the other
     * paths start from the host root.
     */
    @GET("users.json?")
    Observable<Map<String, UserModel>> getAllUserWithAndroidId(@Query("android_id")String deviceId);

    @PUT("/users/{id_user}.json")
    Observable<UserModel> putDataUser(@Path("id_user")String idUser, @Body UserModel userModel);

    /**
     * Single emits exactly one list or one error.
     */
    @GET("/keywordsuggest")
    Single<List<String>> getDataALLTagStringSing();

}
