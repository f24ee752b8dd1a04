/*
 * Robolectric tests of MyRepository's tag LiveData: each test keeps one LiveData observed, adds
 * rows through insert, then polls with the inherited waitUntil until tags, the current value
 * reduced to tag strings, reaches the expected order.
 */
package com.dravinor.wallpaper.data;

import static org.junit.Assert.assertEquals;

import android.arch.lifecycle.LiveData;

import com.dravinor.wallpaper.BackendTestBase;
import com.dravinor.wallpaper.models.firebase.TagTextModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MyRepositoryTest extends BackendTestBase {

    private static List<String> tags(LiveData<List<TagTextModel>> liveData) {
        List<String> tags = new ArrayList<>();
        // An unset LiveData value is null; the empty list lets the size checks read false rather
        // than throw.
        if (liveData.getValue() != null) {
            for (TagTextModel model : liveData.getValue()) {
                tags.add(model.getTag());
            }
        }
        return tags;
    }

    private static void insert(MyRepository repository, String tag, double timeStamp) {
        TagTextModel model = new TagTextModel();
        model.setTag(tag);
        model.setTimeStamp(timeStamp);
        repository.insertTagTextModel(model);
    }

    @Test
    public void tagsWithTheKeywordComeMostRecentFirstTenAtMost() throws Exception {
        MyRepository repository = new MyRepository(RuntimeEnvironment.getApplication());
        LiveData<List<TagTextModel>> withKeyword = repository.getListTagStringWithKeywordLimitLiveData("SUN");
        // A no-op observer keeps the LiveData active with no lifecycle owner.
        withKeyword.observeForever(list -> { });
        for (int i = 1; i <= 12; i++) {
            insert(repository, "sun " + i, i);
        }
        insert(repository, "moon", 100);
        // The sun tags carry timestamps 1 to 12 and moon lacks the keyword, so newest first the
        // ten kept run from sun 12 down to sun 3.
        waitUntil(() -> tags(withKeyword).size() == 10 && tags(withKeyword).get(0).equals("sun 12"));
        assertEquals("sun 3", tags(withKeyword).get(9));

        // Timestamp 200 beats every other, so sun 1 is expected first.
        insert(repository, "sun 1", 200);
        waitUntil(() -> tags(withKeyword).get(0).equals("sun 1"));
    }

    @Test
    public void suggestedKeywordsJoinTheTagsWithoutDisturbingSearchedOnes() throws Exception {
        MyRepository repository = new MyRepository(RuntimeEnvironment.getApplication());
        LiveData<List<TagTextModel>> all = repository.getAllTagStringLiveData();
        all.observeForever(list -> { });
        insert(repository, "night", 500);
        waitUntil(() -> tags(all).size() == 1);

        // Expects four suggested keywords to be added, with night still first at timestamp 500.
        repository.mapDataTagStringSQLiteAndServer();
        waitUntil(() -> tags(all).size() == 5);
        assertEquals("night", tags(all).get(0));
        assertEquals(500, all.getValue().get(0).getTimeStamp(), 0);
    }
}
