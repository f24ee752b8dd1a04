/*
 * Shows one home tab as a grid, choosing new images, top images or albums from an int code stored
 * in the fragment arguments. instance writes the code, and initUi builds the adapter and routes
 * its clicks to HomeActivity. loadData reads the code back and starts one DataServices request.
 * Each request callback hides the progress bar, shows tvMessagePage when the list is empty or the
 * request fails, and passes a non-empty list to the adapter. destroyViewFragment releases the
 * adapter and clears the views before the base class unbinds them.
 */
package com.dravinor.wallpaper.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dravinor.wallpaper.MyApplication;
import com.dravinor.wallpaper.R;
import com.dravinor.wallpaper.activities.HomeActivity;
import com.dravinor.wallpaper.adapter.TabHomeAdapter;
import com.dravinor.wallpaper.data.DataServices;
import com.dravinor.wallpaper.enums.KEY_TYPE_VIEW_HOME;
import com.dravinor.wallpaper.interfaces.IResultListener;
import com.dravinor.wallpaper.models.firebase.AlbumModel;
import com.dravinor.wallpaper.models.firebase.ImageModel;
import com.dravinor.wallpaper.utils.CommonUtils;

import java.util.List;

public class TabHomeFragment extends BaseFragment {
    /**
     * Bundle key under which instance stores the tab code and loadData reads it back.
     */
    private  static final String KEY_CHECK_TYPE_VIEW_HOME = "1";

    @BindView(R.id.clParentTabHome)
    ConstraintLayout clParentTabHome;
    @BindView(R.id.rvPageHome)
    RecyclerView rvPageHome;
    @BindView(R.id.tvMessagePage)
    TextView tvMessagePage;
    @BindView(R.id.pbLoadingHome)
    ProgressBar pbLoadingHome;
    /**
     * Created in initUi and set to null in destroyViewFragment; the load methods and callbacks
     * check it for null, so a callback arriving after teardown does not reach a released adapter.
     */
    private TabHomeAdapter mAdapter;

    /**
     * A null type leaves the bundle empty. getInt then yields 0, and loadData falls back to
     * KEY_HOME_NEW.
     */
    public static TabHomeFragment instance(KEY_TYPE_VIEW_HOME typeViewHome) {
        TabHomeFragment fragment = new TabHomeFragment();
        Bundle bundle = new Bundle();
        if (typeViewHome != null) {
            bundle.putInt(KEY_CHECK_TYPE_VIEW_HOME, typeViewHome.getValue());
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_basic;
    }

    @Override
    protected void destroyViewFragment() {
        // Adapter cleanup comes first, then the RecyclerView drops its layout manager, adapter and
        // child views, and the root layout is emptied; each step is null-checked so it does
        // nothing once the views are unbound.
        if (mAdapter != null) {
            mAdapter.cleanupResources();
            mAdapter = null;
        }
        if (rvPageHome != null) {
            rvPageHome.setLayoutManager(null);
            rvPageHome.setAdapter(null);
            rvPageHome.removeAllViews();
        }
        if (pbLoadingHome != null) {
            pbLoadingHome.clearAnimation();
        }
        if (clParentTabHome != null) {
            clParentTabHome.removeAllViews();
        }
    }

    /**
     * The pause, resume and state hooks do nothing; the tab keeps no state across save and
     * restore, so a recreated view loads its data again through loadData.
     */
    @Override
    protected void pauseFragment() {

    }

    @Override
    protected void resumeFragment() {

    }

    @Override
    protected void onSaveInstanceStateFragment(Bundle outState) {

    }

    @Override
    protected void onViewStateRestoredFragment(Bundle savedInstanceState) {

    }

    @Override
    protected void initUi(View view) {
        // The adapter is attached before any layout manager exists; the load method picked in
        // loadData sets the grid afterwards.
        mAdapter = new TabHomeAdapter();
        rvPageHome.setAdapter(mAdapter);
        mAdapter.setViewItemListener(new TabHomeAdapter.IViewCallback() {
            @Override
            public void onAlbumClicked(AlbumModel albumModel) {
                // Null models and hosts other than HomeActivity are ignored; an album click opens
                // the album by id and title and logs its title through the activity.
                if (albumModel != null) {
                    if (getActivity() instanceof HomeActivity) {
                        ((HomeActivity) getActivity()).openAlbumActivity(albumModel.getIdAlbum(), albumModel.getTitle());
                        ((HomeActivity) getActivity()).putFireBaseFromFragment("Album Title: " + albumModel.getTitle());
                    }
                }
            }

            @Override
            public void onImageClicked(ImageModel imageModel) {
                // An image click opens the detail screen by image id only.
                if (imageModel != null) {
                    if (getActivity() instanceof HomeActivity) {
                        ((HomeActivity) getActivity()).openDetailImageActivity(imageModel.getIdImage());
                    }
                }
            }
        });
    }

    @Override
    protected void loadData(View view) {
        // The bar is shown before the tab code is read and only a request callback hides it, so
        // with no arguments no request starts and the bar stays visible.
        if (pbLoadingHome != null) {
            pbLoadingHome.setVisibility(View.VISIBLE);
        }
        if (getArguments() != null) {
            // getKey maps the stored code back to a tab, for example a stored 4 gives
            // KEY_HOME_ALBUM.
            final KEY_TYPE_VIEW_HOME typeViewHome = KEY_TYPE_VIEW_HOME.getKey(getArguments().getInt(KEY_CHECK_TYPE_VIEW_HOME));
            if (typeViewHome != null) {
                switch (typeViewHome) {
                    case KEY_HOME_NEW:
                        loadApiNewForView();
                        break;
                    case KEY_HOME_TOP:
                        loadApiTopForView();
                        break;
                    case KEY_HOME_ALBUM:
                        loadApiAlbumForView();
                        break;
                }
            }
        }
    }

    private void loadApiNewForView() {
        // Image tabs use three columns; the layout manager is set only when initUi has already
        // created the adapter.
        if (mAdapter != null) {
            rvPageHome.setLayoutManager(new GridLayoutManager(getActivity(), 3 ));
        }
        DataServices.getAllNewImageModelToSever(new IResultListener<List<ImageModel>>() {
            @Override
            public void onSuccess(List<ImageModel> result) {
                // The bar is hidden and the message toggled before the data check: a null or empty
                // list shows tvMessagePage without changing its text, and a non-empty one hides it
                // and fills the adapter tagged as the new list.
                if (pbLoadingHome != null) {
                    pbLoadingHome.setVisibility(View.INVISIBLE);
                }
                if (tvMessagePage != null) {
                    tvMessagePage.setVisibility(result != null && result.size() > 0 ? View.GONE : View.VISIBLE);
                }
                if (result != null && result.size() > 0) {
                    CommonUtils.showLogDebug(result.size() + "new ");
                    if (mAdapter != null) {
                        mAdapter.fillData(result, KEY_TYPE_VIEW_HOME.KEY_HOME_NEW);
                    }
                }
            }

            @Override
            public void onFail(String error) {
                // A failure logs the error and shows the load-error string, fetched through
                // MyApplication rather than the fragment context.
                CommonUtils.showLogDebug(error);
                if (pbLoadingHome != null) {
                    pbLoadingHome.setVisibility(View.INVISIBLE);
                }
                if (tvMessagePage != null) {
                    tvMessagePage.setVisibility(View.VISIBLE);
                    tvMessagePage.setText(MyApplication.getInstance().getString(R.string.str_error_load_data));
                }
            }
        });
    }
    private void loadApiTopForView() {
        // Same flow as the new-images tab, but the list comes from the top-images request and
        // reaches the adapter tagged KEY_HOME_TOP.
        if (mAdapter != null) {
            rvPageHome.setLayoutManager(new GridLayoutManager(getActivity(), 3 ));
        }
        DataServices.getAllTopImageModelToSever(new IResultListener<List<ImageModel>>() {
            @Override
            public void onSuccess(List<ImageModel> result) {
                if (pbLoadingHome != null) {
                    pbLoadingHome.setVisibility(View.INVISIBLE);
                }
                if (tvMessagePage != null) {
                    tvMessagePage.setVisibility(result != null && result.size() > 0 ? View.GONE : View.VISIBLE);
                }
                if (result != null && result.size() > 0) {
                    CommonUtils.showLogDebug(result.size() + "new ");
                    if (mAdapter != null) {
                        mAdapter.fillData(result, KEY_TYPE_VIEW_HOME.KEY_HOME_TOP);
                    }
                }
            }

            @Override
            public void onFail(String error) {
                CommonUtils.showLogDebug(error);
                if (pbLoadingHome != null) {
                    pbLoadingHome.setVisibility(View.INVISIBLE);
                }
                if (tvMessagePage != null) {
                    tvMessagePage.setVisibility(View.VISIBLE);
                    tvMessagePage.setText(MyApplication.getInstance().getString(R.string.str_error_load_data));
                }
            }
        });
    }

    private void loadApiAlbumForView() {
        if (mAdapter != null) {
            // Albums use two columns instead of three.
            rvPageHome.setLayoutManager(new GridLayoutManager(getActivity(),  2 ));
        }
        DataServices.getDataAllAlbumToSever(new IResultListener<List<AlbumModel>>() {
            @Override
            public void onSuccess(List<AlbumModel> result) {
                // Here the message is toggled before the bar is hidden, with the same outcome, and
                // a non-empty list goes to fillAlbumData instead of fillData.
                if (tvMessagePage != null) {
                    tvMessagePage.setVisibility(result != null && result.size() > 0 ? View.GONE : View.VISIBLE);
                }
                if (pbLoadingHome != null) {
                    pbLoadingHome.setVisibility(View.INVISIBLE);
                }
                if (result != null && result.size() > 0) {
                    if (mAdapter != null) {
                        mAdapter.fillAlbumData(result);
                    }
                }
            }

            @Override
            public void onFail(String error) {
                CommonUtils.showLogDebug(error);
                if (pbLoadingHome != null) {
                    pbLoadingHome.setVisibility(View.INVISIBLE);
                }
                if (tvMessagePage != null) {
                    tvMessagePage.setVisibility(View.VISIBLE);
                    tvMessagePage.setText(MyApplication.getInstance().getString(R.string.str_error_load_data));
                }
            }
        });
    }
}
