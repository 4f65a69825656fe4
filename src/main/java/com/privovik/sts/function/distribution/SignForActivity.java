/*
 * Shows a delivery sign-off form with a product list and collects a signature image for it.
 * initView gives the product list a layout that does not scroll and backs it with mData through
 * SignForProductAdapter. Tapping the signature area starts SignForTextActivity for a result.
 * onActivityResult then reads the returned file path, shows the loaded bitmap in showImgIv and
 * hides the hint text.
 */
package com.privovik.sts.function.distribution;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.distribution.adapter.SignForProductAdapter;
import com.privovik.sts.utils.IOHelper;
import com.privovik.sts.utils.OnTextChangedListener;

import java.util.ArrayList;

/**
 *    订单签收单
 */
public class SignForActivity extends BaseActivity {


    @InjectView(R.id.sign_for_point_tv)
    TextView pointNameTv;
    @InjectView(R.id.sign_for_userName_org_tv)
    TextView userNameOrg;
    @InjectView(R.id.sign_for_code_tv)
    TextView codeTv;
    @InjectView(R.id.sign_for_product_list_rv)
    RecyclerView mRv;
    @InjectView(R.id.sign_for_address_memo_tv)
    TextView addressMemoTv;
    @InjectView(R.id.sign_for_show_img_iv)
    ImageView showImgIv;
    @InjectView(R.id.sign_for_hint_tv)
    TextView hintTv;
    private ArrayList<Object> mData=new ArrayList<>();
    private SignForProductAdapter adapter;
    /**
     * Links the signature result in onActivityResult back to the launch in onViewClicked.
     */
    private static final int REQUEST_CODE_SIGN_FOR_IMG = 1;
    /**
     * Path of the last saved signature file; it is set only when the signature screen returns
     * RESULT_OK.
     */
    private String imgPath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_for_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("订单签收单");
        initView();
    }

    private void initView() {
        // Returning false from canScrollVertically stops the product list from scrolling
        // vertically on its own.
        mRv.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter=new SignForProductAdapter(this,mData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        adapter.setOnTextChangedListener(new OnTextChangedListener() {
            @Override
            public void TextChanged(int position, String result) {

            }
        });
        mRv.setAdapter(adapter);
    }

    @OnClick({R.id.sign_for_btn_rl, R.id.sign_for_submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sign_for_btn_rl:
                // Opens the signature pad; the path of the saved image comes back through
                // onActivityResult.
                Intent intent=new Intent(this,SignForTextActivity.class);
                startActivityForResult(intent,REQUEST_CODE_SIGN_FOR_IMG);
                break;
            case R.id.sign_for_submit_tv:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled signature screen gives another result code, so the image and hint shown
        // before stay as they were.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case REQUEST_CODE_SIGN_FOR_IMG:
                    // SignForTextActivity puts the file path under "imgPath" before it finishes
                    // with RESULT_OK.
                    imgPath=data.getStringExtra("imgPath");
                    Bitmap bitmap = IOHelper.loadBitmap(imgPath,true);
                    showImgIv.setImageBitmap(bitmap);
                    // The hint is hidden once a signature image is shown in its place.
                    hintTv.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
