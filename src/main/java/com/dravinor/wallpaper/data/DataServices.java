/*
 * Sends every backend request the same way. getApi gives a Retrofit service for the base URL now
 * set as a system property and builds a new one when that property changes. call maps the
 * response, runs the request and the mapping on the io scheduler and reports on the main thread.
 * Answers that come as a map are turned into lists by values, while the top-images list, single
 * objects and the tag search pass through as they are. The put methods set the model's id before
 * sending and pass that id along with the model.
 */
package com.dravinor.wallpaper.data;

import com.dravinor.wallpaper.interfaces.ICallMyApiForApp;
import com.dravinor.wallpaper.interfaces.IResultListener;
import com.dravinor.wallpaper.models.firebase.AlbumModel;
import com.dravinor.wallpaper.models.firebase.FavoritesModel;
import com.dravinor.wallpaper.models.firebase.ImageModel;
import com.dravinor.wallpaper.models.firebase.UserModel;
import com.dravinor.wallpaper.models.firebase.tag_search.TagSearchModel;
import com.dravinor.wallpaper.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Calls the backend through Retrofit. Requests run on the io scheduler and every listener is
 * called on the main thread, with the Map answers turned into lists.
 */
public final class DataServices {
    /** System property with the backend's base URL. Without it the app calls WS_API_URL_VPS. */
    public static final String KEY_API_URL = "wallpaper.api.url";

    /**
     * Cached service and the URL it was built for; both are read and written only inside the
     * synchronized getApi.
     */
    private static String sBaseUrl;
    private static ICallMyApiForApp sApi;

    private DataServices() {
    }

    /** The service for the base URL set now. It is built again when that setting changes. */
    static synchronized ICallMyApiForApp getApi() {
        String baseUrl = System.getProperty(KEY_API_URL, ICallMyApiForApp.WS_API_URL_VPS);
        // The stored URL is the one before the slash is added, so an unchanged setting never
        // rebuilds the service.
        if (sApi == null || !baseUrl.equals(sBaseUrl)) {
            sApi = new Retrofit.Builder()
                    .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ICallMyApiForApp.class);
            sBaseUrl = baseUrl;
        }
        return sApi;
    }

    private static <T, R> void call(Observable<T> request, Function<T, R> mapper, IResultListener<R> listener) {
        // subscribeOn also puts the mapper on the io thread. An error in the request or in the
        // mapper reaches onFail, and a null message arrives as the text "null".
        request.map(mapper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onSuccess, error -> listener.onFail(String.valueOf(error.getMessage())));
    }

    /**
     * Copies the map's values in its iteration order; the keys are dropped.
     */
    private static <T> List<T> values(Map<String, T> map) {
        return new ArrayList<>(map.values());
    }

    public static void getAllNewImageModelToSever(IResultListener<List<ImageModel>> listener) {
        call(getApi().getAllNewImageModel(), DataServices::values, listener);
    }

    public static void getAllTopImageModelToSever(IResultListener<List<ImageModel>> listener) {
        // This endpoint already answers with a list, so nothing is converted.
        call(getApi().getAllTopImageModel(), list -> list, listener);
    }

    public static void getDataAllAlbumToSever(IResultListener<List<AlbumModel>> listener) {
        call(getApi().getAllAlbums(), DataServices::values, listener);
    }

    public static void getDataAllImageOfAlbumWithEqualTo(String idAlbum, IResultListener<List<ImageModel>> listener) {
        call(getApi().getAllImageWithIdAlbum(idAlbum), DataServices::values, listener);
    }

    public static void getDataImageToSever(String idImage, IResultListener<ImageModel> listener) {
        call(getApi().getImage(idImage), image -> image, listener);
    }

    public static void getDataTagSearch(String keyWord, IResultListener<TagSearchModel> listener) {
        call(getApi().getDataTagSearch(keyWord), result -> result, listener);
    }

    public static void getAllUserWithAndroidId(String androidId, IResultListener<List<UserModel>> listener) {
        call(getApi().getAllUserWithAndroidId(androidId), DataServices::values, listener);
    }

    /** A user without an id gets a new one, under which it is stored. */
    public static void putUserToSever(UserModel userModel, IResultListener<UserModel> listener) {
        // A null or blank id is replaced by a random UUID on the caller's own model, so the caller
        // sees the new id even when the request then fails.
        if (!CommonUtils.isStringDataValid(userModel.getIdUser())) {
            userModel.setIdUser(UUID.randomUUID().toString());
        }
        call(getApi().putDataUser(userModel.getIdUser(), userModel), user -> user, listener);
    }

    /** The favorite gets a new id, under which it is stored. */
    public static void putFavoritesToSever(FavoritesModel favoritesModel, IResultListener<FavoritesModel> listener) {
        // A new id is set even when one exists, so each call stores a new entry.
        favoritesModel.setIdFavorites(UUID.randomUUID().toString());
        call(getApi().putDataFavorites(favoritesModel.getIdFavorites(), favoritesModel), favorites -> favorites, listener);
    }

    public static void getDataAllFavoritesOfUserToSever(String idUser, IResultListener<List<FavoritesModel>> listener) {
        call(getApi().getDataFavorites(idUser), DataServices::values, listener);
    }

    public static void deleteDataFavoritesToSever(FavoritesModel favoritesModel, IResultListener<Boolean> listener) {
        // Any successful answer gives true; its body is ignored.
        call(getApi().deleteDataFavorites(favoritesModel.getIdFavorites()), removed -> true, listener);
    }
}
