/*
 * Shows a paged list of subordinates' visit records for the current year and month, eight per
 * page, filtered by a keyword taken from VisitManagementActivity. A refresh resets the page to 0,
 * captures the keyword and clears the adapter before adding the first page. Load-more advances the
 * page and reuses the keyword captured at the last refresh. Failed requests roll the page back.
 * Every successful response sends its today and total counts to the activity through
 * sendVisitCycle.
 */
package com.privovik.sts.function.visit.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.R;
import com.privovik.sts.function.visit.VisitManagementActivity;
import com.privovik.sts.function.visit.adapter.VisitNewUnderlingAdapter;
import com.privovik.sts.function.visit.bean.VisitNewUnderlingbeen;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class VisitNewUnderlingFragment extends Fragment {

    private TextView hint;
    private XRecyclerView mRv;
    /**
     * Set just before each request so the response handler can log how long the request took.
     */
    private long startTime;
    private int page = 0;
    /**
     * Keyword fixed at the last refresh, so later pages use the same filter even if the activity's
     * keyword has changed since.
     */
    private String pageKeyWord;
    private ArrayList<VisitNewUnderlingbeen.PageBean.LstBean> mPageBean;

    private VisitNewUnderlingbeen mData;
    private VisitNewUnderlingAdapter adapter;
    private String year;
    private String month;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.visit_new_underling_fragment, null);
        mRv = (XRecyclerView) view.findViewById(R.id.visit_new_underling_rv);
        hint = (TextView) view.findViewById(R.id.visit_new_underling_hint_tv);

        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR) + "";
        // One-based month, zero-padded to two digits; for example, month index 2 gives "03".
        month = (calendar.get(Calendar.MONTH) + 1) < 10 ? ("0" + (calendar.get(Calendar.MONTH) + 1)) : ((calendar.get(Calendar.MONTH) + 1) + "");

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new VisitNewUnderlingAdapter(getActivity(), null);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setAdapter(adapter);
        // Both pull-to-refresh and load-more are enabled, and they share page and pageKeyWord.
        mRv.setLoadingMoreEnabled(true);
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 0;
                bindData(true);
                mRv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // page is advanced before the request and is rolled back on failure.
                page++;
                bindData(false);
                mRv.loadMoreComplete();
            }
        });

        // The first page loads as soon as the view exists.
        bindData(true);
    }

    /**
     * Only jump 2 reloads, starting again from the first page. Other values are ignored.
     */
    public void setDateLoadData(int jump) {
        if (jump == 2) {
            page = 0;
            bindData(true);
        }
    }


    private void bindData(final boolean isRefresh) {
        Map<String, Object> vs = new HashMap<>();
        vs.put("year", year);
        vs.put("month", month);

        // Only a refresh reads the activity's current keyword; load-more keeps the earlier one.
        if (isRefresh)
            pageKeyWord = ((VisitManagementActivity) getActivity()).getKeyword();
        String keyWord = pageKeyWord;
        // The keyword parameter is left out when the keyword is null or empty, so the list is then
        // unfiltered.
        if (!TextUtils.isEmpty(keyWord))
            vs.put("keyword", keyWord);

        // Offset is page times 8. For example, page 2 asks for rows 16 to 23.
        vs.put("page_start", page * 8);
        vs.put("page_size", 8);
        startTime = System.currentTimeMillis();
        RetrofitService.getPointVisitCircle(vs).subscribe(RetrofitService.newSubscriber(getActivity(), new ActionRequest<BaseModel<VisitNewUnderlingbeen>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {
                // Undoes the earlier page++ only for load-more. For example, a failed load of page
                // 3 resets page to 2, so the next load-more asks for offset 24 again.
                if (!isRefresh && page > 0) page--;

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<VisitNewUnderlingbeen> baseModel) {
                long endTime = System.currentTimeMillis();
                Log.e("wsy", "代码运行时间： " + (endTime - startTime) + "ms");
                if (baseModel.getCode() == 1) {
                    hint.setVisibility(View.GONE);
                    // A refresh clears the adapter first; load-more hands over the new page
                    // without clearing. Both paths rely on the data list having a first element.
                    if (isRefresh) {
                        adapter.setmData(null);
                        mPageBean = adapter.setmData((ArrayList<VisitNewUnderlingbeen.PageBean.LstBean>) baseModel.getData().get(0).getPage().getLst());
                    } else {
                        mPageBean = adapter.setmData((ArrayList<VisitNewUnderlingbeen.PageBean.LstBean>) baseModel.getData().get(0).getPage().getLst());
                    }

                    ((VisitManagementActivity) getActivity()).sendVisitCycle(baseModel.getData().get(0).getToday(), baseModel.getData().get(0).getTotal());
                } else {
                    // A non-success code rolls the page back as on error and shows the server
                    // message; the list is left unchanged.
                    if (!isRefresh && page > 0) page--;
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));

    }

}
