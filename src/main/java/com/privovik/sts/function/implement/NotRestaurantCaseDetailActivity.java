/*
 * Shows one case-closing record, chosen by the table_id extra, and attaches flow or approval
 * fragments below it depending on the isFlow and read_only extras. onCreate reads the extras,
 * commits one fragment transaction on a fresh start, and calls bindData. bindData fetches the
 * record by id, fills each text view only when its value is present, and sorts the record's items
 * by is_case into three product lists. The id, table_name, process_id and isFlow fields are shared
 * by the fragment setup and the response callback.
 */
package com.privovik.sts.function.implement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.fragment.ApprovalBottomFragment;
import com.privovik.sts.function.fragment.FlowBottomFragment;
import com.privovik.sts.function.implement.adapter.CaseDetailSaleProductAdapter;
import com.privovik.sts.function.implement.adapter.DetailProductAdapter;
import com.privovik.sts.function.implement.bean.ImplementItemData;
import com.privovik.sts.function.implement.bean.JudgeCaseData;
import com.privovik.sts.function.implement.bean.JudgeCaseItemData;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.NetUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/*
结案详情页
 */

public class NotRestaurantCaseDetailActivity extends BaseActivity {

    @InjectView(R.id.not_restaurant_case_detail_address_type_tv)
    TextView addressTypeTv;
    @InjectView(R.id.not_restaurant_case_detail_address_name_ll)
    LinearLayout addressLL;
    @InjectView(R.id.not_restaurant_case_detail_address_title_tv)
    TextView addressTitleTv;
    @InjectView(R.id.not_restaurant_case_detail_address_name_tv)
    TextView addressNameTv;
    @InjectView(R.id.not_restaurant_case_detail_start_time_tv)
    TextView startTimeTv;
    @InjectView(R.id.not_restaurant_case_detail_person_count_tv)
    TextView personCountTv;
    @InjectView(R.id.not_restaurant_case_detail_activity_tv)
    TextView activityNameTv;
    @InjectView(R.id.not_restaurant_case_detail_judge_product_rv)
    RecyclerView judgeProductRv;
    @InjectView(R.id.not_restaurant_case_detail_sale_product_rv)
    RecyclerView saleProductRv;
    @InjectView(R.id.not_restaurant_case_detail_gift_product_rv)
    RecyclerView giftProductRv;
    @InjectView(R.id.not_restaurant_case_detail_end_time_tv)
    TextView endTimeTv;
    @InjectView(R.id.activity_fragment_bottom)
    FrameLayout frameLayout;

    /**
     * Passed together with id to every bottom fragment and to NetUtils.zhiliaoData.
     */
    private String table_name = "t_activity_four_three_case";
    /**
     * Taken from the table_id extra; it is 0 when the extra is absent and is still sent to the
     * server that way.
     */
    private long id;
    private long process_id;
    private boolean isFlow;
    /**
     * Only the value 1 counts as read-only; it overrides isFlow in the fragment choice below.
     */
    private int read_only;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.not_restaurant_case_detail_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        id = getIntent().getLongExtra("table_id", 0);
        process_id = getIntent().getLongExtra("process_id", 0);
        isFlow = getIntent().getBooleanExtra("isFlow", false);
        read_only = getIntent().getIntExtra("read_only", 0);

        FragmentManager fragmentManager=getSupportFragmentManager();
        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
        // If isFlow is set and read_only is not 1, the flow fragment goes into the top frame, made
        // visible only here, and the approval fragment goes into fragment_bottom. If read_only is
        // 1, only the flow fragment is added, with true, and zhiliaoData is called. Otherwise the
        // flow fragment is added with false.
        if (isFlow && read_only != 1) {
            frameLayout.setVisibility(View.VISIBLE);
            fragmentTransaction.add(R.id.activity_fragment_bottom, new FlowBottomFragment(id, table_name, true));
            fragmentTransaction.add(R.id.fragment_bottom,new ApprovalBottomFragment(id,table_name,process_id));

        } else if (read_only == 1) {
            fragmentTransaction.add(R.id.fragment_bottom,new FlowBottomFragment(id,table_name, true));
            NetUtils.zhiliaoData(this, id, table_name);
        } else {
            fragmentTransaction.add(R.id.fragment_bottom, new FlowBottomFragment(id,table_name, false));
        }
        // The commit happens only when there is no saved state. After recreation, the fragment
        // manager brings back the fragments it had, and committing again would duplicate them.
        if (savedInstanceState == null) {
            fragmentTransaction.commit();
        }
        // Runs on every create, so the record is requested again after recreation.
        bindData();
    }

    /**
     * Sends {"id": id} to getCaseData. Only the success callback acts; onError and finished are
     * left empty.
     */
    private void bindData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        RetrofitService.getCaseData(map)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<JudgeCaseData>>() {
                    @Override
                    public void onError(String msg, int code) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<JudgeCaseData> baseModel) {
                        // Only code 1 fills the views. Any other code shows the server's message
                        // as an error, and the lists keep no adapter.
                        if (baseModel.getCode ( ) == 1) {

                            JudgeCaseData data = baseModel.getData ( ).get (0);
                            // The title is the activity_form dictionary value, then a fixed label,
                            // then 审核 when isFlow is set or 详情 otherwise.
                            setCenterToolbarColor(App.getDictionaryItem("activity_form",
                                    data.getActivity_form()).getValue()+"结案"+(isFlow?"审核":"详情"));

                            // Without a person type, nothing in the address block is set. With a
                            // type but no address, only the type is shown and the address row
                            // keeps its layout visibility. With both, the row is made visible and
                            // its label depends on the type.
                            if(!TextUtils.isEmpty(data.getPerson_type())) {
                                addressTypeTv.setText(data.getPerson_type());
                                if(!TextUtils.isEmpty(data.getActivity_address())) {
                                    addressLL.setVisibility(View.VISIBLE);
                                    // Only the exact type 烟酒店 gets the label 活动网点; any other type
                                    // gets 活动地点.
                                    if(data.getPerson_type().equals("烟酒店")){
                                        addressTitleTv.setText("活动网点");
                                    }else{
                                        addressTitleTv.setText("活动地点");
                                    }
                                    addressNameTv.setText(data.getActivity_address());
                                }
                            }

                            // Start time, person count, activity name and end time are each set
                            // only when present. A count of 0 or below, a union_activity of 0 or
                            // below, or empty text leaves that view as it is in the layout.
                            if(!TextUtils.isEmpty(data.getStart_time())) {
                                startTimeTv.setText(data.getStart_time());
                            }
                            if(data.getPerson_count()>0){
                                personCountTv.setText(data.getPerson_count()+"");
                            }

                            // The name is shown only when the linked activity id is positive, even
                            // if a name is present.
                            if(data.getUnion_activity()>0L){
                                activityNameTv.setText(data.getUnion_activity_name());
                            }
                            if(!TextUtils.isEmpty(data.getEnd_time())){
                                endTimeTv.setText(data.getEnd_time());
                            }

                            // The three lists are created before the null check, so a record
                            // without items still gets three empty adapters below.
                            ArrayList<ImplementItemData> judgeData=new ArrayList<>();
                            ArrayList<JudgeCaseItemData> saleData=new ArrayList<>();
                            ArrayList<ImplementItemData> giftData=new ArrayList<>();
                            if(data.getActivityFourThreeCaseItems()!=null){
                                for(JudgeCaseItemData itemData:data.getActivityFourThreeCaseItems()){
                                    // Each item is routed by is_case: 0 goes to the judge list, 1
                                    // to the sale list, 2 to the gift list, and any other value is
                                    // dropped. For example, items with is_case 0, 1, 2, 1 give one
                                    // judge row, two sale rows and one gift row.
                                    switch (itemData.getIs_case()){
                                        case 0:
                                            // Judge items are copied into ImplementItemData,
                                            // keeping id, name and count, so they can be shown
                                            // with the same DetailProductAdapter as the gift list.
                                            ImplementItemData item=new ImplementItemData(itemData.getProduct_id(),itemData.getProduct_name());
                                            item.setProduct_count(itemData.getProduct_count());
                                            judgeData.add(item);
                                            break;
                                        case 1:
                                            // Sale items keep their original type because
                                            // CaseDetailSaleProductAdapter takes JudgeCaseItemData
                                            // directly.
                                            saleData.add(itemData);
                                            break;
                                        case 2:
                                            // Gift items are copied in the same way as judge
                                            // items, carrying only id, name and count.
                                            ImplementItemData giftItem=new ImplementItemData(itemData.getProduct_id(),itemData.getProduct_name());
                                            giftItem.setProduct_count(itemData.getProduct_count());
                                            giftData.add(giftItem);
                                            break;

                                    }
                                }
                            }

                            // Each list gets its own vertical LinearLayoutManager; one layout
                            // manager instance cannot be shared between RecyclerViews.
                            judgeProductRv.setLayoutManager(new LinearLayoutManager(NotRestaurantCaseDetailActivity.this));
                            DetailProductAdapter productAdapter=new DetailProductAdapter(NotRestaurantCaseDetailActivity.this,judgeData);
                            judgeProductRv.setAdapter(productAdapter);

                            // Only the sale list uses the case-specific adapter; the judge and
                            // gift lists use DetailProductAdapter.
                            CaseDetailSaleProductAdapter saleProductAdapter=new CaseDetailSaleProductAdapter(NotRestaurantCaseDetailActivity.this,saleData);
                            saleProductRv.setLayoutManager(new LinearLayoutManager(NotRestaurantCaseDetailActivity.this));
                            saleProductRv.setAdapter(saleProductAdapter);

                            DetailProductAdapter giftProductAdapter=new DetailProductAdapter(NotRestaurantCaseDetailActivity.this,giftData);
                            giftProductRv.setLayoutManager(new LinearLayoutManager(NotRestaurantCaseDetailActivity.this));
                            giftProductRv.setAdapter(giftProductAdapter);


                        }else{
                            // An error toast here, where the prepared report screen shows a
                            // warning for the same condition.
                            MyToast.showError(baseModel.getMsg());
                        }
                    }

                }, true));
    }
}
