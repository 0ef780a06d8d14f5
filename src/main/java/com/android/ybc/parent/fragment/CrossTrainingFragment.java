/*
 * Builds the cross-training tab: a rounded image banner, up to two recommended games and a
 * vertical game catalog, all filled from token-authenticated GET requests sent when the view is
 * created. Each request's success callback only wraps the raw JSON in a Message whose what code
 * names the response, and the shared handler parses it with Gson and updates the views and their
 * backing lists. The banner, catalog and VIP requests start together, but recommended games are
 * requested only after the VIP reply succeeds, because their adapter needs the VIP flag. A reply
 * with an unexpected code or an empty data list leaves that part of the screen as it was.
 */
package com.android.ybc.parent.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGAViewPager;

import com.android.ybc.parent.R;
import com.android.ybc.parent.adapter.CrossTrainContentAdapter;
import com.android.ybc.parent.adapter.RecommendGameAdapter;
import com.android.ybc.parent.bean.BannerBean;
import com.android.ybc.parent.bean.BannerInfo;
import com.android.ybc.parent.bean.GameCatalogBean;
import com.android.ybc.parent.bean.RecommentGameBean;
import com.android.ybc.parent.bean.UserVipBean;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.ui.GameDetailsActivity;
import com.android.ybc.parent.ui.GameListActivity;
import com.android.ybc.parent.util.RoundBitmapTransformation;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CrossTrainingFragment extends Fragment implements View.OnClickListener {

    /**
     * Root view inflated in onCreateView and passed to initView for the view lookups.
     */
    View view;

    BGABanner banner;
    /**
     * Banner models rebuilt from each banner reply; cleared and refilled in place, so the same
     * list object goes to the banner on every refresh.
     */
    List<BannerInfo> list = new ArrayList<>();

    /**
     * VIP flag taken from the VIP reply; it stays null until that reply arrives, and only then are
     * recommended games requested.
     */
    String vip;

    RecyclerView recyclerview;
    LinearLayout lnMore;
    RecommendGameAdapter adapter;
    /**
     * Holds at most two recommended games; replaced on each non-empty reply and read again at tap
     * time, so a click resolves against the latest entries.
     */
    List<RecommentGameBean.DataBean> mlist = new ArrayList<>();

    RecyclerView recycler;
    CrossTrainContentAdapter crossTrainContentAdapter;
    /**
     * Catalog entries shown in recycler; replaced by the list from the latest non-empty catalog
     * reply.
     */
    List<GameCatalogBean.DataBean> crossTrainBeanList = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The status bar is set to white with dark icons before the layout is inflated, and
        // fitsSystemWindows keeps the content clear of it.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        view = inflater.inflate(R.layout.cross_training, container, false);
        // Views are found and both recyclers get layout managers before any request starts, so the
        // handler can attach adapters whenever a reply arrives.
        initView(view);
        initData();
        return view;
    }

    private void initData() {
        // The three requests may answer in any order; only the recommended games request is
        // ordered, chained from a successful VIP reply in the handler.
        getVip();
        getGameCatalog();
        getBanner();
    }



    private void getBanner() {
        // Failures are ignored here, so a failed banner request leaves the banner empty without
        // any notice.
        OkHttp.getInstance().runGet(getActivity(),
                Url.http + "ybk-user-banner?displayPosition=USER", SharedPreferencesUtils.getToken(),
                new OkHttp.NetCall() {
            @Override
            public void failed(Call call, IOException e) {

            }

            @Override
            public void success(Call call, String json) throws IOException {
                // The callback does no parsing itself; handler does that and all view updates on
                // its looper's thread.
                Message msg = new Message();
                msg.what = 3;
                msg.obj = json;
                handler.sendMessage(msg);
            }
        });
    }

    private void getGameCatalog() {
        OkHttp.getInstance().runGet(getActivity(),
                Url.http + "ybk-user-game/getGameCatalog", SharedPreferencesUtils.getToken(),
                new OkHttp.NetCall() {
            @Override
            public void failed(Call call, IOException e) {

            }

            @Override
            public void success(Call call, String json) throws IOException {
                Message msg = new Message();
                msg.what = 2;
                msg.obj = json;
                handler.sendMessage(msg);
            }
        });
    }

    private void getRecommengGame() {
        OkHttp.getInstance().runGet(getActivity(),
                Url.http + "ybk-user-game/recommend", SharedPreferencesUtils.getToken(),
                new OkHttp.NetCall() {
            @Override
            public void failed(Call call, IOException e) {

            }

            @Override
            public void success(Call call, String json) throws IOException {
                Message msg = new Message();
                msg.what = 1;
                msg.obj = json;
                handler.sendMessage(msg);
            }
        });

    }

    private void getVip() {
        OkHttp.getInstance().runGet(getActivity(),
                Url.http + "ybk-vip-user/current",
                SharedPreferencesUtils.getToken(),
                new OkHttp.NetCall() {
            @Override
            public void failed(Call call, IOException e) {
                // This is the only request that reports network errors, posting the toast through
                // handler so it is shown on the handler's thread rather than the callback's.
                handler.post(() -> ToastUtils.show(OkHttp.NETWORK_ERROR));
            }

            @Override
            public void success(Call call, String json) throws IOException {
                Message msg = new Message();
                msg.what = 0;
                msg.obj = json;
                handler.sendMessage(msg);
            }
        });
    }

    private void initView(View view) {
        banner  = view.findViewById(R.id.banner_guide_content);
        recyclerview  = view.findViewById(R.id.recyclerview);
        lnMore  = view.findViewById(R.id.lnMore);
        // Both lists use vertical LinearLayoutManagers; their adapters are attached later, when
        // the matching replies arrive.
        initRecycler(recyclerview);

        recycler = view.findViewById(R.id.recycler);
        initContentRecycler(recycler);

        initBanner();

        lnMore.setOnClickListener(this);
    }



    private void initContentRecycler(RecyclerView recycler) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
    }


    private void initRecycler(RecyclerView recyclerview) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
    }

    private void initBanner() {


    }

    private void refreshBanner(List<BannerInfo> bannerInfos) {
        // A new adapter is set on every refresh, so each banner reply redraws every page from
        // bannerInfos.
        banner.setAdapter(new BGABanner.Adapter<ImageView, BannerInfo>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, BannerInfo model, int position) {
                // Each page image is center-cropped and then passed through
                // RoundBitmapTransformation before Glide loads it into the item view.
                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop()
                        .transform(new RoundBitmapTransformation(20, 20, 20, 20));
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(getActivity())
                        .load(model.getPath())
                        .apply(requestOptions)
                        .into(itemView);
            }
        });
        banner.setData(bannerInfos, null);
        // Turning off child clipping, together with the 15 pixel page margin, the offscreen limit
        // of 3 and the 40 pixel side margins below, lets neighbouring pages show at both edges of
        // the current one.
        banner.setClipChildren(false);
        BGAViewPager viewPager = banner.getViewPager();
        viewPager.setPageMargin(15);
        viewPager.setOffscreenPageLimit(3);
        // The cast needs the view pager's layout params to be RelativeLayout.LayoutParams; any
        // other kind would throw ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        layoutParams.leftMargin = 40;
        layoutParams.rightMargin = 40;
        viewPager.setLayoutParams(layoutParams);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Auto play starts only after the data and layout are set, so it pages through the new
        // models.
        banner.startAutoPlay();
    }

    // what: 0 = VIP info, 1 = recommended games, 2 = game catalog, 3 = banner
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // For every what code this fragment posts, obj holds the raw response body string.
            String jsonstring = (String) msg.obj;
            Gson gson = new Gson();
            switch (msg.what) {
                case 0:
                    UserVipBean userVo = gson.fromJson(jsonstring, UserVipBean.class);
                    // Only code A00000 counts as success; for the VIP reply any other code shows
                    // the server message, while the other cases below drop it silently.
                    if (userVo.getCode().equals("A00000")) {
                        // The VIP flag is read from the first data entry ("" without one, as for
                        // no member) and must be stored before recommended games are requested,
                        // because the recommend adapter is built with it.
                        vip=userVo.getData().size() != 0 ? userVo.getData().get(0).getVipUser() : "";
                        getRecommengGame();
                    } else {
                        ToastUtils.show(userVo.getMessage());
                    }
                    break;
                case 1:
                    RecommentGameBean recommentGameBean = gson.fromJson(jsonstring, RecommentGameBean.class);
                    if (recommentGameBean.getCode().equals("A00000")) {
                        if (recommentGameBean.getData().size() != 0) {
                            mlist.clear();
                            // subList keeps at most the first two games: five results give entries
                            // 0 and 1, a single result gives only entry 0; the list is a view
                            // backed by the parsed response list, not a copy.
                            mlist = recommentGameBean.getData().subList(0, Math.min(2, recommentGameBean.getData().size()));
                            // The adapter is built once and reused; later replies pass the new
                            // list and VIP flag through setData.
                            if (adapter == null) {
                                adapter = new RecommendGameAdapter(mlist, vip, getActivity());
                                recyclerview.setAdapter(adapter);
                            } else {
                                adapter.setData(mlist, vip, getActivity());
                            }
                            // The listener is set again on every reply and looks up mlist only
                            // when tapped, so the id and uuid always come from the latest games.
                            adapter.setOnItemClick(new RecommendGameAdapter.OnItemClick() {
                                @Override
                                public void click(int pos) {
                                    // The numeric id is turned into a String by concatenating it
                                    // with an empty string.
                                    GameDetailsActivity.toActivity(getActivity(), mlist.get(pos).getId() + "", mlist.get(pos).getUuid());
                                }
                            });
                        }
                    }
                    break;
                case 2:
                    Log.e("打印游戏", jsonstring);
                    GameCatalogBean gameCatalogBean = gson.fromJson(jsonstring, GameCatalogBean.class);
                    if (gameCatalogBean.getCode().equals("A00000")) {
                        if (gameCatalogBean.getData().size() != 0) {
                            crossTrainBeanList.clear();
                            // The parsed response list becomes the backing list; the adapter
                            // receives it at construction on the first reply and through setData
                            // afterwards.
                            crossTrainBeanList = gameCatalogBean.getData();
                            if (crossTrainContentAdapter == null) {
                                crossTrainContentAdapter = new CrossTrainContentAdapter(crossTrainBeanList, getActivity());
                                recycler.setAdapter(crossTrainContentAdapter);
                            } else {
                                crossTrainContentAdapter.setData(crossTrainBeanList);
                            }
                        }
                    }
                    break;

                case 3:
                    BannerBean bannerBean = gson.fromJson(jsonstring, BannerBean.class);
                    if (bannerBean.getCode().equals("A00000")) {
                        if (bannerBean.getData().size() != 0) {
                            list.clear();
                            // Each banner entry's image becomes the path of a new BannerInfo,
                            // giving one page per entry in response order; for example three
                            // entries give three pages.
                            for (int i = 0; i < bannerBean.getData().size(); i++) {
                                BannerInfo bannerInfo = new BannerInfo();
                                bannerInfo.setPath(bannerBean.getData().get(i).getImage());
                                list.add(bannerInfo);
                            }
                            refreshBanner(list);
                        }
                    }
                    break;

            }
        }
    };

    @Override
    public void onClick(View v) {
        // Only lnMore is registered with this listener, in initView; any other id falls through
        // and does nothing.
        switch (v.getId()){
            case R.id.lnMore:
                GameListActivity.toActivity(getActivity(), 1, 0);
                break;
        }

    }
}
