/*
 * Runs the search screen: the field's trimmed text goes into mTypedKeyword, which picks the tag
 * list shown under the field, and a submitted or tapped keyword is sent to the backend and its
 * albums and images fill two result lists. The observer set up in loadData writes into the adapter
 * made in initUi, so initUi must run before loadData. searchKeyword uses the view model made in
 * loadData, so no search may run before it. showResults switches between the tag list and the
 * result lists, and showMessage puts the empty or error text over them.
 */
package com.dravinor.wallpaper.activities;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravinor.wallpaper.MyAndroidViewModel;
import com.dravinor.wallpaper.MyApplication;
import com.dravinor.wallpaper.R;
import com.dravinor.wallpaper.adapter.AlbumV1Adapter;
import com.dravinor.wallpaper.adapter.HistorySearchAdapter;
import com.dravinor.wallpaper.adapter.ImageV1Adapter;
import com.dravinor.wallpaper.data.DataServices;
import com.dravinor.wallpaper.interfaces.IResultListener;
import com.dravinor.wallpaper.models.firebase.TagTextModel;
import com.dravinor.wallpaper.models.firebase.tag_search.AlbumSearchModel;
import com.dravinor.wallpaper.models.firebase.tag_search.ImageSearchModel;
import com.dravinor.wallpaper.models.firebase.tag_search.TagSearchModel;
import com.dravinor.wallpaper.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Search screen. While the user types it lists the stored tags that hold the typed text; a
 * submitted keyword or a tapped tag is searched, kept as a tag, and its albums and images shown.
 */
public class SearchActivity extends BaseActivity {
    /**
     * These fields are set by SearchActivity_ViewBinding and set back to null by its unbind, which
     * is what the null checks in the search callbacks test for.
     */
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rvHistorySearch)
    RecyclerView rvHistorySearch;
    @BindView(R.id.rvAlbumSearch)
    RecyclerView rvAlbumSearch;
    @BindView(R.id.rvImageSearch)
    RecyclerView rvImageSearch;
    @BindView(R.id.tvMessageSearch)
    TextView tvMessageSearch;
    @BindView(R.id.pbLoadingSearch)
    ProgressBar pbLoadingSearch;

    /**
     * Holds the trimmed text of the field; has no value until loadData sets "". Its value chooses
     * which tag query is observed and is also the text highlighted in that list.
     */
    private final MutableLiveData<String> mTypedKeyword = new MutableLiveData<>();
    /**
     * Created in loadData and null before it.
     */
    private MyAndroidViewModel mViewModel;
    private HistorySearchAdapter mHistoryAdapter;
    private AlbumV1Adapter mAlbumAdapter;
    private ImageV1Adapter mImageAdapter;

    @Override
    protected int getStyleTheme() {
        return R.style.AppTheme;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        mHistoryAdapter = new HistorySearchAdapter();
        // setText runs first because it fires afterTextChanged, which hides the results;
        // searchKeyword then shows them again. In the other order the watcher would hide the
        // results just shown. Tapping "cat" fills the field, narrows the tag list to tags holding
        // "cat", then searches.
        mHistoryAdapter.setOnClickItemViewListener(tagTextModel -> {
            if (tagTextModel != null) {
                etSearch.setText(tagTextModel.getTag());
                searchKeyword(tagTextModel.getTag());
            }
        });
        rvHistorySearch.setLayoutManager(new LinearLayoutManager(this));
        rvHistorySearch.setAdapter(mHistoryAdapter);

        mAlbumAdapter = new AlbumV1Adapter();
        mAlbumAdapter.setViewItemViewListener(model -> {
            // Only an album with a non-blank id opens its detail; its title goes along for the
            // next screen.
            if (model != null && CommonUtils.isStringDataValid(model.getId())) {
                Intent intent = new Intent(this, DetailAlbumActivity.class);
                intent.putExtra(DetailAlbumActivity.KEY_STR_ID_ALBUM, model.getId());
                intent.putExtra(DetailAlbumActivity.KEY_STR_TITLE_ALBUM, model.getTitle());
                startActivity(intent);
            }
        });
        // Albums scroll in one horizontal row.
        rvAlbumSearch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvAlbumSearch.setAdapter(mAlbumAdapter);

        mImageAdapter = new ImageV1Adapter();
        mImageAdapter.setViewItemViewListener(model -> {
            if (model != null && CommonUtils.isStringDataValid(model.getId())) {
                Intent intent = new Intent(this, DetailImageActivity.class);
                intent.putExtra(DetailImageActivity.KEY_STR_ID_CONTENT_DETAIL, model.getId());
                startActivity(intent);
            }
        });
        // Images fill a grid three columns wide.
        rvImageSearch.setLayoutManager(new GridLayoutManager(this, 3));
        rvImageSearch.setAdapter(mImageAdapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Any edit, including the setText from a tapped tag, brings back the tag list and
                // hides the message.
                showResults(false);
                // Trimming makes "  cat " and "cat" give the same query. Text of spaces only
                // becomes "", which lists every tag.
                mTypedKeyword.setValue(text.toString().trim());
            }
        });
        // Every editor action searches, whatever actionId or event is, and returning true consumes
        // it; blank text is then dropped by searchKeyword.
        etSearch.setOnEditorActionListener((view, actionId, event) -> {
            searchKeyword(etSearch.getText().toString());
            return true;
        });
    }

    /**
     * With the field empty the list holds every tag; with text typed, the tags holding it, that
     * text highlighted.
     */
    @Override
    protected void loadData(Bundle savedInstanceState) {
        // The view model is scoped to this activity through ViewModelProviders.
        mViewModel = ViewModelProviders.of(this).get(MyAndroidViewModel.class);
        mViewModel.mapDataTagStringSQLiteAndServer();
        // switchMap drops the previous source each time the keyword changes, so only the latest
        // query reaches the adapter: typing "c" then "ca" stops updates from the "c" query. The
        // highlight text is read when the list arrives.
        Transformations.switchMap(mTypedKeyword, keyword -> keyword.isEmpty()
                ? mViewModel.getTagTextLiveData()
                : mViewModel.getListSearchLimitWithKeywordLiveData(keyword))
                .observe(this, tags -> mHistoryAdapter.fillData(tags, mTypedKeyword.getValue()));
        // Setting "" gives switchMap its first value, so the full tag list loads before anything
        // is typed.
        mTypedKeyword.setValue("");
        putFireBaseAnalytics("Search Activity");
    }

    @OnClick(R.id.ivBackSearch)
    protected void onBackClicked() {
        finish();
    }

    /** Shows the albums and images of a search, or else the list of tags. */
    private void showResults(boolean isResult) {
        // true hides the tag list and shows both result lists; the message is hidden either way
        // and only showMessage shows it again.
        rvHistorySearch.setVisibility(isResult ? View.GONE : View.VISIBLE);
        rvAlbumSearch.setVisibility(isResult ? View.VISIBLE : View.GONE);
        rvImageSearch.setVisibility(isResult ? View.VISIBLE : View.GONE);
        tvMessageSearch.setVisibility(View.GONE);
    }

    private void searchKeyword(String text) {
        // Spaces are trimmed again because the editor action passes the raw text; "   " becomes ""
        // and returns before any tag is saved or request sent.
        String keyword = text.trim();
        if (!CommonUtils.isStringDataValid(keyword)) {
            return;
        }
        // The current time stamp places this keyword ahead of older tags wherever tags are ordered
        // by time.
        TagTextModel tagTextModel = new TagTextModel();
        tagTextModel.setTag(keyword);
        tagTextModel.setTimeStamp(System.currentTimeMillis());
        mViewModel.saveTagTextModel(tagTextModel);
        showResults(true);
        // The spinner stays until one of the callbacks hides it.
        pbLoadingSearch.setVisibility(View.VISIBLE);
        putFireBaseAnalytics("Search: " + keyword);
        // DataServices calls both methods on the main thread, so the views can be touched
        // directly.
        DataServices.getDataTagSearch(keyword, new IResultListener<TagSearchModel>() {
            @Override
            public void onSuccess(TagSearchModel result) {
                // The views are null once the screen is gone.
                if (pbLoadingSearch == null) {
                    return;
                }
                // INVISIBLE keeps the spinner's space, so the layout does not shift when loading
                // ends.
                pbLoadingSearch.setVisibility(View.INVISIBLE);
                // A missing list becomes empty, so fillData and the isEmpty checks below never get
                // null.
                List<AlbumSearchModel> albums = result.getAlbumSearchModelList() != null ? result.getAlbumSearchModelList() : new ArrayList<>();
                List<ImageSearchModel> images = result.getImageSearchModelList() != null ? result.getImageSearchModelList() : new ArrayList<>();
                mAlbumAdapter.fillData(albums);
                mImageAdapter.fillData(images);
                // Only the album row is hidden when empty; the image grid stays visible even with
                // no images.
                rvAlbumSearch.setVisibility(albums.isEmpty() ? View.GONE : View.VISIBLE);
                if (albums.isEmpty() && images.isEmpty()) {
                    // With both lists empty the message "no result" is shown over the empty lists.
                    showMessage(R.string.str_no_result);
                }
            }

            @Override
            public void onFail(String strError) {
                // The error text is logged even after the screen is gone; the views are touched
                // only while still bound.
                CommonUtils.showLogDebug(strError);
                if (pbLoadingSearch != null) {
                    pbLoadingSearch.setVisibility(View.INVISIBLE);
                    showMessage(R.string.str_error_load_data);
                }
            }
        });
    }

    private void showMessage(int stringId) {
        // The string comes through the application instance, not the activity.
        tvMessageSearch.setText(MyApplication.getInstance().getString(stringId));
        tvMessageSearch.setVisibility(View.VISIBLE);
    }

    @Override
    protected void destroyActivity() {
        // Each adapter is checked because the screen may end before initUi created it.
        if (mHistoryAdapter != null) {
            mHistoryAdapter.cleanupResources();
        }
        if (mAlbumAdapter != null) {
            mAlbumAdapter.cleanupResources();
        }
        if (mImageAdapter != null) {
            mImageAdapter.cleanupResources();
        }
    }

    @Override
    protected void startActivity() {

    }

    @Override
    protected void resumeActivity() {

    }

    @Override
    protected void pauseActivity() {

    }

    @Override
    protected void onSaveInstanceStateActivity(Bundle outState) {

    }

    @Override
    protected void onRestoreInstanceStateActivity(Bundle savedInstanceState) {

    }
}
