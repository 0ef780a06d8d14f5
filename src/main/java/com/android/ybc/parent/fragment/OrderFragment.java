/*
 * Shows one paged list of the user's orders, filtered by a status type passed in at creation.
 * newInstance stores the type under "text". onCreateView reads it, binds the views and calls
 * initData, which turns the type into a status string and calls getData for the current page.
 * Replies come back to the handler as message 0: page 1 replaces the list or shows the empty
 * layout, and later pages are appended. Pull-to-refresh resets page to 1, load-more advances it
 * while it is below pageCount, and failures step page back and stop both spinners.
 */
package com.android.ybc.parent.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ybc.parent.R;
import com.android.ybc.parent.adapter.OrderListAdapter;
import com.android.ybc.parent.bean.OrderInfoBean;
import com.android.ybc.parent.http.OkHttp;
import com.android.ybc.parent.http.Url;
import com.android.ybc.parent.util.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class OrderFragment extends Fragment implements View.OnClickListener{

    RecyclerView recycler;//订单列表
    SmartRefreshLayout refreshLayout;//刷新控件
    LinearLayout lnNotData;//没有数据的布局
    OrderListAdapter adapter;
    /**
     * Query value for orderStatusSet. It is set again from type on every initData and is empty for
     * type 0.
     */
    String orderStatusSet;//订单状态
    /**
     * Total pages from the latest nonempty reply. It starts at 0, so load-more only stops the
     * footer until a first nonempty page arrives.
     */
    int pageCount;
    int type=0;//0全部   1已完成订单  2待付款  3待收货

    List<OrderInfoBean.DataBean> list =new ArrayList<>();
    int page=1;
    int pageSize=10;

    /**
     * The type goes under the key "text", which onCreateView reads back with 0 as the default.
     */
    public static OrderFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("text",type);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_coupon, container, false);
        // Missing arguments fall back to type 0.
        type = getArguments() != null ? getArguments().getInt("text", 0) : 0;
        initView(rootView);
        initData();
        return rootView;
    }

    private void initData() {
        Log.e("打印type",type+"");
        // A type outside 0 to 3 leaves orderStatusSet unchanged.
        switch (type){
            case 0:
                orderStatusSet="";//全部
                break;
            case 1:
                orderStatusSet="ALREADYRECEIVING";//已完成
                break;
            case 2:
                orderStatusSet="WAITPAY";//待付款
                break;
            case 3:
                orderStatusSet="WAITRECEIVING";//待收货
                break;
        }
        getData();
    }

    private void getData() {
        // page and pageSize go in the path and the status goes in the query. On success the raw
        // body goes to the handler as message 0.
        OkHttp.getInstance().runGet(getActivity(),Url.http+"/ybk-user-order/page/"+page+"/"+pageSize+"?orderStatusSet="+orderStatusSet,  SharedPreferencesUtils.getToken(), new OkHttp.NetCall() {
            @Override
            public void success(Call call, String data) throws IOException {
                Log.e("打印数据",data);
                Message message=new Message();
                message.what=0;
                message.obj=data;
                handler.sendMessage(message);
            }

            @Override
            public void failed(Call call, IOException e) {
                // Posted to the handler, so the refresh layout is touched on the handler's thread.
                // Stepping page back undoes the load-more increment: a failed page 3 returns page
                // to 2, so the next load-more asks for 3 again.
                handler.post(() -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (page > 1) page--;
                    ToastUtils.show(OkHttp.NETWORK_ERROR);
                });
            }
        });
    }

    Handler handler=new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
              String  data = (String) msg.obj;
              Gson gson=new Gson();
            switch (msg.what) {
                case 0:
                    OrderInfoBean orderInfoBean = gson.fromJson(data, OrderInfoBean.class);
                    if (orderInfoBean.getCode().equals("A00000")) {
                        // Page 1, from the first load or a refresh, replaces the list. An empty
                        // first page shows the no-data layout and keeps the old pageCount.
                        if (page==1){
                            if (orderInfoBean.getData().size()!=0){
                                recycler.setVisibility(View.VISIBLE);
                                lnNotData.setVisibility(View.GONE);
                                // The field now points at the reply's list, and later pages are
                                // added into it.
                                list = orderInfoBean.getData();
                                if (adapter==null){
                                    adapter = new OrderListAdapter(list);
                                    recycler.setAdapter(adapter);
                                }else {
                                    adapter.setData(list);
                                }
                               pageCount=orderInfoBean.getPageCount();
                            }else {
                                recycler.setVisibility(View.GONE);
                                lnNotData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Later pages are appended item by item, then the whole list goes back
                            // to the adapter. An empty later page leaves list and pageCount as
                            // they were.
                            if (orderInfoBean.getData().size()!=0){
                                for (int i = 0; i < orderInfoBean.getData().size(); i++) {
                                    list.add(orderInfoBean.getData().get(i));
                                }
                                pageCount=orderInfoBean.getPageCount();
                                adapter.setData(list);
                            }
                        }
                    } else if (page > 1) {
                        // A refused page is asked again on the next load-more.
                        page--;
                    }
                    // The same response path serves refresh and load-more, so both spinners
                    // are stopped after every reply.
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    break;

            }
        }
    };


    /**
     * Binds the list and the empty layout, gives the refresh layout a header, a footer and both
     * listeners, and sets a vertical layout manager. The adapter is only made once a first page
     * arrives.
     */
    private void initView(View view) {
        recycler=view.findViewById(R.id.recycler);
        lnNotData=view.findViewById(R.id.lnNotData);
        refreshLayout=view.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(onRefreshListener);
        refreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        refreshLayout.setEnableRefresh(true);//是否允许刷新
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * A refresh starts again from page 1 and re-runs initData, so the status string is rebuilt
     * from type before the request.
     */
    OnRefreshListener onRefreshListener=new OnRefreshListener(){
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            page=1;
            initData();
        }
    };
    OnLoadMoreListener onLoadMoreListener=new OnLoadMoreListener(){
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // With pageCount 3, pages 1 and 2 move on to the next page. At page 3 no request is
            // made and the footer is just stopped.
            if (page<pageCount){
                page++;
                initData();
            }else refreshLayout.finishLoadMore();
        }
    };
}
