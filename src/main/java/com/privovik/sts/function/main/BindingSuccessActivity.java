/*
 * Shows the details of one binding record fetched by id. onCreate sets the layout, injects the
 * views and reads the id, then initView prepares a five-column image grid. bindData requests the
 * record and fills the text views and the grid from the response. The image list imgData is shared
 * between the adapter and the response callback, which appends attachments to it and refreshes the
 * adapter.
 */
package com.privovik.sts.function.main;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.implement.adapter.ImplementImgAdapter;
import com.privovik.sts.function.main.bean.BindingListData;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BindingSuccessActivity extends BaseActivity{
    @InjectView(R.id.binding_success_name_tv)
    TextView nameTv;
    @InjectView(R.id.binding_success_date_tv)
    TextView dateTv;
    @InjectView(R.id.binding_success_point_type_tv)
    TextView pointTypeTv;
    @InjectView(R.id.binding_success_point_name_tv)
    TextView pointNameTv;
    @InjectView(R.id.binding_success_contact_name_tv)
    TextView contactNameTv;
    @InjectView(R.id.binding_success_contact_phone_tv)
    TextView contactPhoneTv;
    @InjectView(R.id.binding_success_img_title_ll)
    LinearLayout imgTitleLL;
    @InjectView(R.id.binding_success_img_rv)
    RecyclerView imgRv;

    /**
     * Record id from the launching intent, 0 when the extra is absent; it is sent as the request's
     * only parameter.
     */
    private long id;
    private ImplementImgAdapter imgAdapter;
    /**
     * Backing list handed to imgAdapter; items are added to it in place, so the adapter sees them
     * without being replaced.
     */
    private ArrayList<Attachment> imgData=new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.binding_success_activity_layout);
        // Injection must follow setContentView, because the view lookups search the inflated
        // layout.
        ButterKnife.inject(this);
        App.setStatusWhiteBarColor(this);
        setCenterWhiteToolbar("我的绑定");
        id=getIntent().getLongExtra("id",0);
        // initView also starts the data load, so the views and adapter exist before the response
        // callback uses them.
        initView();
    }

    private void initView() {
        imgAdapter=new ImplementImgAdapter(this, imgData);
        imgAdapter.setDetail(true);
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Attachments with a non-empty attr_url open the address built by ImageUtil.getUrl
                // with flag true; others fall back to the local path with flag false.
                if(!TextUtils.isEmpty(imgData.get(position).getAttr_url())){
                    ImageUtil.initImageView(ImageUtil.getUrl(imgData.get(position).getAttr_url()),BindingSuccessActivity.this,true);
                }else{
                    ImageUtil.initImageView(imgData.get(position).getPath(),BindingSuccessActivity.this,false);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        imgRv.setLayoutManager(new GridLayoutManager(this,5));
        imgRv.setAdapter(imgAdapter);

        bindData();
    }

    /**
     * 加载数据
     */
    private void bindData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("id", id);
        // The handler runs through RetrofitService.newSubscriber. Code 1 means success; any other
        // code shows the server message as an error toast.
        RetrofitService.getBindingInfo(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<BindingListData>>() {
            @Override
            public void call(BaseModel<BindingListData> baseModel) {
                if (baseModel.getCode() == 1) {
                    // Only the first record of the returned list is used, so an empty list throws
                    // here.
                    BindingListData data=baseModel.getData().get(0);
                    nameTv.setText(data.getBound_point_name());
                    // create_time must have at least ten characters; its first ten are converted
                    // by TimeUtil and the notice text is appended after them.
                    SpannableString ss=new SpannableString(TimeUtil.TimeStingToDate(data.getCreate_time().substring(0,10))+"绑定成功，一周内该客户暂时无法被其他业务员绑定");
                    // Colour and bold both cover indices 0 through 10 at the start of the text,
                    // where the converted date sits.
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#404040")),0,11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new StyleSpan(Typeface.BOLD), 0, 11, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    dateTv.setText(ss);
                    // The bound point type code is turned into display text through the
                    // point_bound_type dictionary.
                    pointTypeTv.setText(App.getDictionaryItem("point_bound_type",data.getBound_point_type()).getValue());
                    pointNameTv.setText(data.getBound_point_name());
                    contactNameTv.setText(data.getContact_user());
                    contactPhoneTv.setText(data.getContact_phone());
                    // A null or empty attachment list hides both the image title and the grid;
                    // otherwise both are shown and the attachments appended.
                    if(data.getAttachments()!=null&&data.getAttachments().size()!=0){
                        imgTitleLL.setVisibility(View.VISIBLE);
                        imgRv.setVisibility(View.VISIBLE);
                        imgData.addAll(data.getAttachments());
                        imgAdapter.notifyDataSetChanged();
                    }else{
                        imgTitleLL.setVisibility(View.GONE);
                        imgRv.setVisibility(View.GONE);
                    }
                }else{
                    MyToast.showError(baseModel.getMsg());
                }
            }

            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {}
        }, true));
    }
}
