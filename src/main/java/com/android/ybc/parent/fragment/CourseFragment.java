/*
 * Builds the course home screen: a three-image auto-playing banner, a two-column grid of welfare
 * courses and a vertical list of quality courses. Each section header opens the course list.
 * initData starts two requests, one for welfare courses and one for the current membership. Every
 * response goes to one handler keyed by message what (0 welfare, 1 quality, 2 membership). The
 * quality-course request is issued only from the membership branch, after vip has been read and
 * saved, so that adapter is built with the membership value. Item clicks open
 * CourseLearningActivity with the clicked course id.
 */
package com.android.ybc.parent.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.android.ybc.parent.R;
import com.android.ybc.parent.adapter.CPTPAdapter;
import com.android.ybc.parent.adapter.ExcellentCourseAdapter;
import com.android.ybc.parent.bean.BannerInfo;
import com.android.ybc.parent.bean.FreeCourseBean;
import com.android.ybc.parent.bean.UserVipBean;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.ui.CourseLearningActivity;
import com.android.ybc.parent.ui.CourseListActivity;
import com.android.ybc.parent.ui.MainActivity;
import com.android.ybc.parent.ui.TestCenterActivity;
import com.android.ybc.parent.util.RoundBitmapTransformation;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.android.ybc.parent.util.SpacesItemDecoration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CourseFragment extends Fragment implements View.OnClickListener {
    View view;
    BGABanner banner;
    RecyclerView recyclerview;
    LinearLayout lnFreeCourse;
    RecyclerView recycler;
    LinearLayout lnQualityCourse;

    /**
     * Banner entries rebuilt by initBanner, which clears the list first so a second call does not
     * duplicate images.
     */
    List<BannerInfo> list = new ArrayList<>();
    CPTPAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.course_fragment, container, false);
        initView(view);
        initData();
        return view;
    }

    private void initData() {
        getWelfareCourse();
        // Both requests go out together, so their responses may arrive in either order; they feed
        // separate branches of the handler.
        getVip();
    }

    private void getVip() {
        // Sent with the saved token; the reply reaches the handler as message 2.
        OkHttp.getInstance().runGet(getActivity(), Url.http+ "ybk-vip-user/current", SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String obj) throws IOException {
                Message message = new Message();
                message.what = 2;
                message.obj = obj;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {
                // A failure shows the network-error toast on the handler's thread.
                handler.post(() -> ToastUtils.show(OkHttp.NETWORK_ERROR));
            }
        });
    }

    private void getQualityCourse() {
        // Asks for page 1 with size 10 of the HIGHQUALITY type. It is called only after the
        // membership reply, so vip is set when message 1 builds its adapter.
        OkHttp.getInstance().runGet(getActivity(), Url.http + "ybk-class-show/home/1/" + 10 + "?type=HIGHQUALITY", SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String obj) throws IOException {
                Message message = new Message();
                message.what = 1;
                message.obj = obj;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    private void getWelfareCourse() {
        // Same endpoint as the quality request but with size 4 and the WELFARE type; the reply
        // arrives as message 0.
        OkHttp.getInstance().runGet(getActivity(), Url.http + "ybk-class-show/home/1/" + 4 + "?type=WELFARE", SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String obj) throws IOException {
                Message message = new Message();
                message.what = 0;
                message.obj = obj;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {

            }
        });
    }

    /**
     * Branches 0 and 1 act only when the response code equals the expected success value and the
     * data list is non-empty; otherwise the lists keep what they show. Branch 2 shows the server
     * message when the response is refused.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            String s = (String) msg.obj;
            Gson gson = new Gson();
            FreeCourseBean freeCourseBean;
            switch (msg.what) {
                case 0:
                    freeCourseBean = gson.fromJson(s, FreeCourseBean.class);
                    if (freeCourseBean.getCode().equals("A00000")) {
                        if (freeCourseBean.getData().size() != 0) {
                            // mlist is replaced rather than appended to. The click listener reads
                            // mlist when clicked, so positions index into the most recently loaded
                            // list.
                            mlist = freeCourseBean.getData();
                            if (adapter == null) {
                                adapter = new CPTPAdapter(mlist, getActivity());
                                recyclerview.setAdapter(adapter);
                            } else {
                                adapter.setData(mlist);
                            }
                            adapter.setOnItemClick(new CPTPAdapter.OnItemClick() {
                                @Override
                                public void click(int p) {
                                    CourseLearningActivity.toActivity(getActivity(), mlist.get(p).getId());
                                }
                            });
                        }
                    }
                    break;
                case 1:
                    freeCourseBean = gson.fromJson(s, FreeCourseBean.class);
                    if (freeCourseBean.getCode().equals("A00000")) {
                        if (freeCourseBean.getData().size() != 0) {
                            exceList = freeCourseBean.getData();
                            if (excellentCourseAdapter == null) {
                                // The adapter receives vip; later loads pass the current vip again
                                // through setData along with the list.
                                excellentCourseAdapter = new ExcellentCourseAdapter(exceList, getActivity(), vip);
                                recycler.setAdapter(excellentCourseAdapter);
                            } else {
                                excellentCourseAdapter.setData(exceList,vip);
                            }
                            excellentCourseAdapter.setOnItemClick(new ExcellentCourseAdapter.OnItemClick() {
                                @Override
                                public void click(int p) {
                                    CourseLearningActivity.toActivity(getActivity(), exceList.get(p).getId());
                                }
                            });
                        }
                    }
                    break;
                case 2:
                    UserVipBean userVipBean = gson.fromJson(s, UserVipBean.class);
                    if (userVipBean.getCode().equals("A00000")) {
                        // Only the first data entry is used ("" without one, as for no member).
                        // The value is stored in shared preferences and then triggers the
                        // quality-course request.
                        vip = userVipBean.getData().size() != 0 ? userVipBean.getData().get(0).getVipUser() : "";
                        SharedPreferencesUtils.putVip(vip);
                        getQualityCourse();
                    } else {
                        ToastUtils.show(userVipBean.getMessage());
                    }
                    break;
            }
        }
    };


    /**
     * Looks up the views, routes both section headers to onClick, and configures the banner and
     * both lists before any data arrives.
     */
    private void initView(View view) {
        banner = view.findViewById(R.id.banner_guide_content);
        recyclerview = view.findViewById(R.id.recyclerview);
        lnFreeCourse = view.findViewById(R.id.lnFreeCourse);
        recycler = view.findViewById(R.id.recycler);
        lnQualityCourse = view.findViewById(R.id.lnQualityCourse);
        lnFreeCourse.setOnClickListener(this);
        lnQualityCourse.setOnClickListener(this);
        initBanner();
        initRecyclerView();
        initRecycler();
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
    }

    private void initRecyclerView() {
        // Two-column grid for the welfare courses, spaced by SpacesItemDecoration with the value
        // 20.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.addItemDecoration(new SpacesItemDecoration(20));
    }

    @Override
    public void onClick(View v) {
        // The free-course header opens CourseListActivity with argument 1 and the quality header
        // with argument 2; the third banner image also uses argument 1.
        switch (v.getId()) {
            case R.id.lnFreeCourse:
                CourseListActivity.toActivity(getActivity(), 1);
                break;
            case R.id.lnQualityCourse:
                CourseListActivity.toActivity(getActivity(), 2);
                break;
        }
    }

    private void initBanner() {
        list.clear();
        // Three fixed entries: the index decides which image address goes into each entry, and the
        // same position later decides the click target.
        for (int i = 0; i < 3; i++) {
            BannerInfo bannerInfo = new BannerInfo();
            if (i == 0) {
                bannerInfo.setPath("https://pcsys.ybc365.com/ekb/ic_top_banner_new.png");
            } else if (i == 1) {
                bannerInfo.setPath("https://pcsys.admin.ybc365.com/WechatIMG71.png");
            } else if (i == 2) {
                bannerInfo.setPath("https://pcsys.admin.ybc365.com/WechatIMG75.png");
            }
            list.add(bannerInfo);
        }
        refreshBanner(list);
    }

    private void refreshBanner(List<BannerInfo> bannerInfos) {
        banner.setAdapter(new BGABanner.Adapter<ImageView, BannerInfo>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, BannerInfo model, int position) {
                // Each image is center-cropped and passed through RoundBitmapTransformation with
                // four values of 20 before Glide loads it into the item view.
                RequestOptions options = new RequestOptions()
                        .centerCrop().transform(new RoundBitmapTransformation(20, 20, 20, 20));
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(getActivity()).load(model.getPath()).apply(options).into(itemView);
            }
        });
        // The data is set before auto-play starts, so playback begins with all three images
        // present.
        banner.setData(bannerInfos, null);
        banner.startAutoPlay();
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View view, Object model, int position) {
                // The banner position picks the action: 0 opens TestCenterActivity, 1 calls
                // restartBotton(3) on the MainActivity instance, and 2 opens CourseListActivity
                // with argument 1.
                switch (position) {
                    case 0:
                        TestCenterActivity.toActivity(getActivity());
                        break;
                    case 1:
                        MainActivity.getInstance().restartBotton(3);
                        break;
                    case 2:
                        CourseListActivity.toActivity(getActivity(), 1);
                        break;
                }
            }
        });
    }

    /**
     * mlist holds the welfare courses and exceList the quality courses. Each is replaced by its
     * handler branch and read by the matching click listener.
     */
    List<FreeCourseBean.DataBean> mlist = new ArrayList<>();
    List<FreeCourseBean.DataBean> exceList = new ArrayList<>();
    ExcellentCourseAdapter excellentCourseAdapter;
    /**
     * Membership value taken from the first data entry; it stays null until the membership reply
     * arrives.
     */
    String vip;
}
