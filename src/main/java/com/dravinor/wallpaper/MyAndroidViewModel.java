/*
 * Thin view model that builds one repository from the application and passes tag text queries and
 * saves through to it. Activities can observe tag lists as LiveData, and the view model outlives
 * configuration changes.
 */
package com.dravinor.wallpaper;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import com.dravinor.wallpaper.data.MyRepository;
import com.dravinor.wallpaper.models.firebase.TagTextModel;

import java.util.List;

public class MyAndroidViewModel extends AndroidViewModel {
    private final MyRepository myRepository;

    public MyAndroidViewModel(Application application) {
        super(application);
        myRepository = new MyRepository(application);
    }

    public void mapDataTagStringSQLiteAndServer() {
        myRepository.mapDataTagStringSQLiteAndServer();
    }

    public LiveData<List<TagTextModel>> getTagTextLiveData() {
        return myRepository.getAllTagStringLiveData();
    }

    public LiveData<List<TagTextModel>> getListSearchLimitWithKeywordLiveData(String keyword) {
        return myRepository.getListTagStringWithKeywordLimitLiveData(keyword);
    }

    public void saveTagTextModel(TagTextModel tagTextModel) {
        // Null models are dropped here, so the repository insert never receives null.
        if (tagTextModel != null) {
            myRepository.insertTagTextModel(tagTextModel);
        }
    }
}
