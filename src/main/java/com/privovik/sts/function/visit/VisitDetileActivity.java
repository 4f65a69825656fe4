/*
 * Shows the visit detail records for one id. onCreate reads id and name from the launching
 * intent's extras, binds the views, and calls bindData. bindData requests the detail by id and
 * hands the returned list to the adapter. Pull-to-refresh calls bindData again, and loading more
 * ends at once without a request.
 */
package com.privovik.sts.function.visit;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.visit.adapter.VisitNewUnderlingAdapter;
import com.privovik.sts.function.visit.bean.VisitNewUnderlingbeen;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class VisitDetileActivity extends BaseActivity {

    @InjectView(R.id.toolbar_title_image)
    ImageView mImage;
    @InjectView(R.id.toolbar_title)
    TextView mTitle;
    @InjectView(R.id.visit_new_underling_rv)
    XRecyclerView mXRecyclerView;
    private int id;
    private String name;
    private VisitNewUnderlingAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_detile);
        ButterKnife.inject(this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        // Placeholder title, replaced a few lines later by the name extra.
        mTitle.setText("xx客户");
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A missing id reads as 0, and a missing name shows as the text "null", because "" + null
        // concatenates to that.
        Bundle  mBundle = getIntent().getExtras();
        id  = mBundle.getInt("id");
        name  =mBundle.getString("name");
        mTitle.setText(""+name);
        bindData();
        // The adapter starts with null data and is filled only by bindData's success callback.
        adapter = new VisitNewUnderlingAdapter(this,null);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mXRecyclerView.setAdapter(adapter);
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setPullRefreshEnabled(true);
        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                bindData();
            }

            @Override
            public void onLoadMore() {
                // No more data is fetched; the loading footer is simply closed.
                mXRecyclerView.loadMoreComplete();
            }
        });

    }

    private void bindData() {
        Map<String,Object> vs = new HashMap<>();
        vs.put("id",id);
        RetrofitService.getPointVisitDetailById(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<VisitNewUnderlingbeen.PageBean.LstBean>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {
                mXRecyclerView.refreshComplete();
            }

            @Override
            public void call(BaseModel<VisitNewUnderlingbeen.PageBean.LstBean> baseModel) {

                // Code 1 marks success: the adapter is emptied and then given the returned list.
                // Any other code only shows the server message and keeps the old rows.
                if (baseModel.getCode() == 1) {
                    adapter.setmData(null);
                    adapter.setmData(baseModel.getData());
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        },true));

    }
}
