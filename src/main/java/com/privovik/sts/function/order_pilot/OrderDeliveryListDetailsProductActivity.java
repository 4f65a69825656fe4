/*
 * Shows one product line of a delivery. The activity takes the product's name, price, count, type
 * and memo from its starting intent and writes them into ButterKnife-bound text views, placing the
 * count in the quantity field or the gift field according to the type. A second path, bindData,
 * asks the server for the product entries of this id and rewrites the same views from the returned
 * list, entry by entry according to product type.
 */
package com.privovik.sts.function.order_pilot;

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

public class OrderDeliveryListDetailsProductActivity extends BaseActivity {

    @InjectView(R.id.activity_order_product_image)
    ImageView mImageView;

    @InjectView(R.id.activity_order_product_product)//品名
            TextView mProduct;

    @InjectView(R.id.activity_order_product_product02)//单价
            TextView mProduct02;

    @InjectView(R.id.activity_order_product_et)//数量
            TextView mProduct03;

    @InjectView(R.id.activity_new_add_order_text01)
            TextView mText01;

    @InjectView(R.id.activity_new_add_order_text02)
            TextView mText02;

    @InjectView(R.id.activity_new_add_order_text03) //赠品数量
            TextView mText03;

    @InjectView(R.id.activity_new_add_order_text04)//备注信息
            TextView mText04;

    /**
     * Set from the name of a type 1 entry in the bindData response.
     */
    private String name;
    private int product_num;
    private double product_price;
    private int product_type;//产品类型（1：气札,3：配重,5：赠品）
    private String memo;
    private int id;
    private String product_name;
    /**
     * Holds the last list received in bindData.
     */
    private ArrayList<OrderDeliveryListDetailsProductBeen> mOrderDeliveryListDetailsProductBeen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_delivery_list_details_product);
        // Needs the layout set on the line before so that the ids can be found.
        ButterKnife.inject(OrderDeliveryListDetailsProductActivity.this);
        App.setStatusBarColor(this, Color.parseColor("#222b2f"));
        setCenterToolbarColor("产品数量");
        Bundle bundle = getIntent().getExtras();
        // getInt and getDouble give 0 and getString gives null when a key is absent; memo instead
        // falls back to "" when missing or null.
        id = bundle.getInt("id");
        product_price = bundle.getDouble("product_price");
        product_num = bundle.getInt("product_num");
        product_name = bundle.getString("product_name");
        product_type = bundle.getInt("product_type");
        memo = bundle.getString("memo", "");


        mProduct.setText(product_name + "");
        // The double is joined as text, so a price of 12.5 shows "￥  12.5 元/瓶" and 12 shows "￥
        // 12.0 元/瓶".
        mProduct02.setText("￥  " + product_price + " 元/瓶");

        // Type 1 puts the count in the quantity field and shows zero gifts. Type 5 puts it in the
        // gift field and leaves the quantity as laid out. Any other type, such as 3, changes
        // neither field.
        if (product_type == 1) {
            mProduct03.setText(product_num + "");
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

    /**
     * Sends the id under the key "id". On code 1 it walks the returned list; otherwise it toasts
     * the server message, and the error and finish callbacks do nothing.
     */
    private void bindData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        RetrofitService.queryGiftCountById(map)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrderDeliveryListDetailsProductBeen>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<OrderDeliveryListDetailsProductBeen> baseModel) {
                        if (baseModel.getCode() == 1) {
                            mOrderDeliveryListDetailsProductBeen = baseModel.getData();
                            // Entries are matched by product type. When several share a type, the
                            // last one wins because each writes over the same view.
                            for (OrderDeliveryListDetailsProductBeen i : mOrderDeliveryListDetailsProductBeen) {
                                if (i.getProduct_type() == 1) {
                                    name = i.getProduct_name();
                                    mProduct.setText(i.getProduct_name());
                                    mProduct02.setText("￥" + i.getProduct_price() + "/瓶");
                                    mProduct03.setText(i.getFinal_product_count() + "");
                                }
                                if (i.getProduct_type() == 3) {
                                    mText01.setText(i.getProduct_name() + ":  " + i.getFinal_product_count());
                                }
                                if (i.getProduct_type() == 5) {
                                    mText03.setText(i.getFinal_product_count() + "");
                                }
                                // Runs on every pass, so the memo field ends up empty whenever the
                                // list has entries.
                                mText04.setText("");
                            }
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }
}
