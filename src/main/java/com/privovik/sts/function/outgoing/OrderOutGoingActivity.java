/*
 * Builds the outbound-stock detail screen. onCreate reads the id and isApply extras and calls
 * loadOrder or loadApply, and each of them requests one record through RetrofitService. On reply
 * code 1 it wraps the first record's item list in the matching BaseAutoAdapter subclass. showItems
 * then clears contentLl and adds one view per adapter position, so a repeated reply replaces rows
 * rather than appending them. Any other code shows the reply message as a toast, and the error and
 * finished callbacks do nothing.
 */
package com.privovik.sts.function.outgoing;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.outgoing.adapter.MyAutoMaticPageAdapter;
import com.privovik.sts.function.outgoing.adapter.MyAutoMaticPageApplyAdapter;
import com.privovik.sts.function.outgoing.bean.ApplyStock;
import com.privovik.sts.function.outgoing.bean.OrderStock;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.ToastUtil;
import com.privovik.sts.view.BaseAutoAdapter;

/**
 * 出库详情 of one order, or of one application when the extra isApply is true: one row per item
 * with its product and counts. The extra id is the order id (long) or the application id (int).
 */
public class OrderOutGoingActivity extends BaseActivity {

    private LinearLayout contentLl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_out_going_activity_layout);
        App.setStatusBarColor(this);
        setCenterToolbarColor("出库详情");
        contentLl = (LinearLayout) findViewById(R.id.order_out_going_content_ll);

        // Reading the raw extra with get() accepts either a boxed int or a boxed long, since order
        // ids and application ids arrive as different types.
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("id");
        // A missing or non-numeric extra becomes 0 and is still requested; an Integer 57 becomes
        // 57L.
        long itemId = id instanceof Number ? ((Number) id).longValue() : 0;
        // isApply defaults to false, so without that extra the id is treated as an order id.
        if (getIntent().getBooleanExtra("isApply", false)) {
            loadApply(itemId);
        } else {
            loadOrder(itemId);
        }
    }

    private void loadOrder(long id) {
        RetrofitService.getStockOrderInfo(id)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrderStock>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<OrderStock> baseModel) {
                        if (baseModel.getCode() == 1) {
                            // Only the first element of the reply's data list is shown; any later
                            // elements are ignored.
                            showItems(new MyAutoMaticPageAdapter(OrderOutGoingActivity.this, baseModel.getData().get(0).getItems()));
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    private void loadApply(long id) {
        RetrofitService.getStockApplyInfo(id)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ApplyStock>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ApplyStock> baseModel) {
                        if (baseModel.getCode() == 1) {
                            // Application replies carry their lines in getApplyDetialList and use
                            // the application-specific adapter.
                            showItems(new MyAutoMaticPageApplyAdapter(OrderOutGoingActivity.this, baseModel.getData().get(0).getApplyDetialList()));
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    private void showItems(BaseAutoAdapter adapter) {
        // Clearing first keeps the rows from doubling when results arrive more than once.
        contentLl.removeAllViews();
        for (int i = 0; i < adapter.getCounts(); i++) {
            // Each row is built by the adapter with contentLl as the parent and then added in
            // position order.
            contentLl.addView(adapter.getItemView(i, contentLl));
        }
    }
}
