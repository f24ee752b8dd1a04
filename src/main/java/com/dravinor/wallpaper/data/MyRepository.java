package com.dravinor.wallpaper.data;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Room;

import com.dravinor.wallpaper.models.firebase.TagTextModel;
import com.dravinor.wallpaper.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * The search tags: searched keywords and the backend's suggested keywords, kept in a Room
 * database, most recent first.
 */
public class MyRepository {
    private static final String DATABASE_NAME = "wallpaper_tags.db";
    private static final int LIMIT_TAGS_WITH_KEYWORD = 10;

    private final TagTextDao mTagTextDao;

    public MyRepository(Application application) {
        mTagTextDao = Room.databaseBuilder(application, MyDatabase.class, DATABASE_NAME).build().tagTextDao();
    }

    public LiveData<List<TagTextModel>> getAllTagStringLiveData() {
        return mTagTextDao.getAllTagText();
    }

    public LiveData<List<TagTextModel>> getListTagStringWithKeywordLimitLiveData(String keyword) {
        return mTagTextDao.getTagTextWithKeyword(keyword, LIMIT_TAGS_WITH_KEYWORD);
    }

    public void insertTagTextModel(TagTextModel tagTextModel) {
        Completable.fromAction(() -> mTagTextDao.insertTagText(tagTextModel))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, error -> CommonUtils.showLogDebug("insert tag " + error));
    }

    /**
     * Stores each keyword the backend suggests as a tag with time 0, so it follows the searched
     * ones. A keyword that was already searched keeps its tag.
     */
    public void mapDataTagStringSQLiteAndServer() {
        DataServices.getApi().getDataALLTagStringSing()
                .map(keywords -> {
                    List<TagTextModel> tags = new ArrayList<>();
                    for (String keyword : keywords) {
                        TagTextModel tag = new TagTextModel();
                        tag.setTag(keyword);
                        tags.add(tag);
                    }
                    return tags;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(mTagTextDao::insertNewTagTexts, error -> CommonUtils.showLogDebug("keyword suggest " + error));
    }
}
