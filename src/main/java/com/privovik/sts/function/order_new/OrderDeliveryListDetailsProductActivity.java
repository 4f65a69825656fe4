/*
 * Shows the quantity details of one product. onCreate reads the price, count, name, type and memo
 * from intent extras and fills the text views. The product type decides which view shows the
 * count. bindData queries gift counts by id. For each returned entry, it overwrites the views that
 * match that entry's type and clears the memo view. A response code other than 1 shows the server
 * message in a toast.
 */
package com.privovik.sts.function.order_new;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.order_new.been.OrderDeliveryListDetailsProductBeen;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Describe出语言描述：查看数量
 */
public class OrderDeliveryListDetailsProductActivity extends BaseActivity {

    @InjectView(R.id.activity_order_product_image)
    ImageView mImageView;

    @InjectView(R.id.activity_order_product_product)
    TextView mProduct;

    @InjectView(R.id.activity_order_product_product02)
    TextView mProduct02;

    @InjectView(R.id.activity_order_product_et)
    TextView mProduct03;

    @InjectView(R.id.activity_new_add_order_text01)
    TextView mText01;

    @InjectView(R.id.activity_new_add_order_text02)
    TextView mText02;

    @InjectView(R.id.activity_new_add_order_text03)
    TextView mText03;

    @InjectView(R.id.activity_new_add_order_text04)
    TextView mText04;

    /**
     * Sent as "id" in the bindData query.
     */
    private int id;
    private double product_price;
    private int product_num;
    private String product_name;
    private int product_type;
    private ArrayList<OrderDeliveryListDetailsProductBeen> mOrderDeliveryListDetailsProductBeen;
    private String name;
    private String memo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_delivery_list_details_product);
        ButterKnife.inject(this);
        // The status bar color is given explicitly here, unlike the one-argument call used by
        // other screens.
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        setCenterToolbarColor("产品数量");

        Bundle bundle = getIntent().getExtras();
        id = bundle.getInt("id");
        product_price = bundle.getDouble("product_price");
        product_num = bundle.getInt("product_num");
        product_name = bundle.getString("product_name");
        product_type = bundle.getInt("product_type");
        // With the default argument, a missing or null "memo" yields "", so the check below sees
        // an empty string.
        memo = bundle.getString("memo", "");

        mProduct.setText("" + product_name);
        // The price double is concatenated as is. For example, 12.5 gives "￥  12.5 元/瓶" and 12
        // gives "￥  12.0 元/瓶".
        mProduct02.setText("￥  " + product_price + " 元/瓶");
        // Type 1 puts the count in mProduct03 and "0 瓶" in mText03. Type 5 puts the count with its
        // unit in mText03 and leaves mProduct03 alone. Any other type sets neither view.
        if (product_type == 1) {
            mProduct03.setText("" + product_num);
            mText03.setText("0 瓶");
        } else if (product_type == 5) {
            mText03.setText(product_num + " 瓶");
        }

        if (TextUtils.isEmpty(memo)) {
            mText04.setText("");
        } else {
            mText04.setText(memo);
        }

    }

    private void bindData() {

        Map<String, Object> params = new HashMap<>();
        params.put("id", id);

        RetrofitService.queryGiftCountById(params).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrderDeliveryListDetailsProductBeen>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<OrderDeliveryListDetailsProductBeen> baseModel) {
                if (baseModel.getCode() == 1) {
                    // The data is used as a list of entries, one per product type.
                    mOrderDeliveryListDetailsProductBeen = baseModel.getData();

                    // When several entries share a type, the later ones overwrite the earlier
                    // ones' text.
                    for (OrderDeliveryListDetailsProductBeen its : mOrderDeliveryListDetailsProductBeen) {
                        if (its.getProduct_type() == 1) {
                            // The name is kept in a field as well as shown; only type 1 entries
                            // set it.
                            name = its.getProduct_name();
                            mProduct.setText(its.getProduct_name());
                            mProduct02.setText("￥" + its.getProduct_price() + "/瓶");
                            mProduct03.setText("" + its.getFinal_product_count());
                        }

                        if (its.getProduct_type() == 3) {
                            // Type 3 entries go to mText01 as name and count. For example, name
                            // "A" with count 2 gives "A:  2".
                            mText01.setText(its.getProduct_name() + ":  " + its.getFinal_product_count());
                        }

                        if (its.getProduct_type() == 5) {
                            mText03.setText(its.getFinal_product_count() + "");
                        }

                        // This runs for every entry, so any memo shown by onCreate is cleared once
                        // at least one entry arrives.
                        mText04.setText("");

                    }
                } else {
                    ToastUtil.show(baseModel.getMsg());
                }
            }
        }, true));
    }
}
