/*
 * Shows a single judge clock-in record fetched from the server by the id passed in the launching
 * intent. onCreate binds the views and then calls getData, which sends the id to
 * RetrofitService.getJudgeSign. On a success code, the callback writes times, address, person
 * type, count and meal cost into the text views. It then copies the record's product items and
 * group photos into two lists and calls initView, which builds the two list adapters over those
 * already-filled lists. Until a successful response arrives, neither RecyclerView has an adapter;
 * on a failure code, only an error toast is shown.
 */
package com.privovik.sts.function.home_clock;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.approval.been.JudgeClockItemData;
import com.privovik.sts.function.home_clock.adapter.JudgeClockListAdapter;
import com.privovik.sts.function.home_clock.adapter.VisitClockImgAdapter;
import com.privovik.sts.function.home_clock.bean.JudgeClockData;
import com.privovik.sts.function.home_clock.bean.ProductData;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.StringUtil;
import com.privovik.sts.utils.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class JudgeClockInfoActivity extends BaseActivity {


    @InjectView(R.id.judge_clock_info_start_time_tv)
    TextView startTimeTv;
    @InjectView(R.id.judge_clock_info_end_time_tv)
    TextView endTimeTv;
    @InjectView(R.id.judge_clock_info_address_tv)
    TextView addressTv;
    @InjectView(R.id.judge_clock_info_code_rv)
    RecyclerView codeRv;
    @InjectView(R.id.judge_clock_info_cost_tv)
    TextView costTv;
    @InjectView(R.id.judge_clock_info_img_rv)
    RecyclerView imgRv;
    @InjectView(R.id.judge_clock_info_person_type_tv)
    TextView personTypeTv;
    @InjectView(R.id.judge_clock_info_person_count_tv)
    TextView personCountTv;

    /**
     * Created in initView, so this stays null until a successful response.
     */
    private JudgeClockListAdapter codeAdapter;
    private VisitClockImgAdapter imgAdapter;
    /**
     * Filled before imgAdapter is built and then shared with it; the click listener reads the
     * tapped entry from this list by position.
     */
    private ArrayList<Attachment> imgData = new ArrayList<>();
    private ArrayList<ProductData> productData = new ArrayList<>();

    /**
     * This is 0 when the intent has no "id" extra, and the value is sent unchanged as the request
     * parameter.
     */
    private long id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.judge_clock_info_activity_layout);
        ButterKnife.inject(this);
        App.setStatusWhiteBarColor(this);
        setCenterWhiteToolbar("品鉴打卡");

        id = getIntent().getLongExtra("id",0);

        // This runs after ButterKnife.inject because the response callback writes into the bound
        // views.
        getData();
    }

    /**
     * This wraps lists that are already filled, so the adapters need no change notification. The
     * code list scrolls vertically and the photos sit in a three-column grid.
     */
    private void initView() {
        codeRv.setLayoutManager(new LinearLayoutManager(this));
        codeAdapter = new JudgeClockListAdapter(this, productData);
        codeAdapter.setDetail(true);
        codeRv.setAdapter(codeAdapter);

        imgAdapter = new VisitClockImgAdapter(this, imgData);
        imgAdapter.setDetail(true);
        imgRv.setLayoutManager(new GridLayoutManager(this, 3));
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An attachment with a non-empty attr_url is opened by its resolved URL with flag
                // true; otherwise its local path is used with flag false.
                if (!TextUtils.isEmpty(imgData.get(position).getAttr_url())) {
                    ImageUtil.initImageView(ImageUtil.getUrl(imgData.get(position).getAttr_url()), JudgeClockInfoActivity.this, true);
                } else {
                    ImageUtil.initImageView(imgData.get(position).getPath(), JudgeClockInfoActivity.this, false);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        imgRv.setAdapter(imgAdapter);
    }


    /**
     * 获取品鉴打卡详情
     */
    private void getData(){
        Map<String,Object> param = new HashMap<>();
        param.put("id",id);
        RetrofitService.getJudgeSign(param).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<JudgeClockData>>() {
            @Override
            public void onError(String msg, int code) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<JudgeClockData> model) {
                // Only code 1 is handled as success; any other code shows the server's msg and
                // leaves the screen unfilled.
                if(model.getCode()==1){
                    // Only the first element of the returned data list is displayed.
                    JudgeClockData data = model.getData().get(0);
                    // The stored start time is parsed to a Date and reformatted with a full-width
                    // space between the date and the time.
                    startTimeTv.setText(TimeUtil.dateToString(TimeUtil.stringToDate(data.getSign_start_time()),"yyyy.MM.dd　HH:mm:ss"));
                    // An empty end time leaves the view with its layout text.
                    if(!TextUtils.isEmpty(data.getSign_end_time())){
                        endTimeTv.setText(TimeUtil.dateToString(TimeUtil.stringToDate(data.getSign_end_time()),"yyyy.MM.dd　HH:mm:ss"));
                    }
                    if(!TextUtils.isEmpty(data.getSign_address()))
                        addressTv.setText(data.getSign_address());
                    // A person type of 0 counts as unset; any other value is looked up in the
                    // "judge_person_type" dictionary, and the matched item's value is shown.
                    if(data.getPerson_type()!=0){
                        personTypeTv.setText(App.getDictionaryItem("judge_person_type",data.getPerson_type()).getValue());
                    }
                    // The count is boxed, so null skips it; concatenating with "" turns the number
                    // into text.
                    if(data.getPerson_count()!=null)
                        personCountTv.setText(""+data.getPerson_count());
                    if(data.getMeal_price()!=null){
                        costTv.setText("￥"+StringUtil.formatDouble(data.getMeal_price().doubleValue()));
                    }
                    if(data.getSignJudgeItems()!=null){
                        for (JudgeClockItemData itemData : data.getSignJudgeItems()){
                            // Each judge item becomes one ProductData of product name, product id
                            // and code_one, in the server's order.
                            productData.add(new ProductData(itemData.getProduct_name(),itemData.getProduct_id(),itemData.getCode_one()));
                        }
                    }
                    if(data.getGroup_photo()!=null){
                        imgData.addAll(data.getGroup_photo());
                    }
                    // This comes last so the adapters see the complete product and photo lists.
                    initView();
                }else{
                    MyToast.showError(model.getMsg());
                }
            }
        },true));
    }
}
