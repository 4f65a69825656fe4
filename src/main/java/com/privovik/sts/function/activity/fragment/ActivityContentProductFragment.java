/*
 * Shows one page of an activity's products and materials as a vertical list where each row takes a
 * quantity. The host must be an ActivityContentAddActivity, and setIndex must be called before the
 * view is created, because onCreateView uses that index to fetch the page's items. Each row binds
 * to one item object and writes typed quantities into it through a TextWatcher. getData returns
 * the same list the adapter reads, so a caller sees the quantities typed so far.
 */
package com.privovik.sts.function.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.privovik.sts.R;
import com.privovik.sts.base.BaseFragment;
import com.privovik.sts.function.activity.ActivityContentAddActivity;
import com.privovik.sts.function.activity.bean.ActivityTypeProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * ActivityContentAddActivity 的一页（最多 4 项）产品或物料：每项录入数量。数据取自宿主的
 * getFragmentData(index)，录入的数量直接写回这些对象。
 */
public class ActivityContentProductFragment extends BaseFragment {
    /**
     * Page number passed to the host's getFragmentData; it stays 0 if setIndex is never called.
     */
    private int index;
    /**
     * Items of this page, null until onCreateView runs; the adapter reads this field on every
     * count and bind.
     */
    private List<ActivityTypeProduct> mData;

    public void setIndex(int index) {
        this.index = index;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_page_fragment_layout, container, false);
        // The cast throws ClassCastException under any other host, and the list is fetched again
        // whenever the view is recreated.
        mData = ((ActivityContentAddActivity) getActivity()).getFragmentData(index);
        RecyclerView mRv = (RecyclerView) view.findViewById(R.id.activity_page_fragment_rv);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setAdapter(new ProductAdapter(getActivity()));
        return view;
    }

    /**
     * 本页的产品和物料；页面还没有创建时为空列表。
     */
    public List<ActivityTypeProduct> getData() {
        // A new empty list is returned instead of null so callers can loop without a check, but
        // anything added to it never reaches the page.
        return mData == null ? new ArrayList<ActivityTypeProduct>() : mData;
    }

    class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.MyViewHolder> {
        private Context context;

        ProductAdapter(Context context) {
            this.context = context;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.content_product_item_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.bindData(position);
        }

        @Override
        public int getItemCount() {
            // No rows while mData is still null, that is before onCreateView has fetched it.
            return mData == null ? 0 : mData.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView img;
            TextView productName;
            EditText numEt;

            MyViewHolder(View itemView) {
                super(itemView);
                img = (ImageView) itemView.findViewById(R.id.product_content_img);
                productName = (TextView) itemView.findViewById(R.id.product_content_name_tv);
                numEt = (EditText) itemView.findViewById(R.id.content_product_item_edit);
            }

            void bindData(int position) {
                // Final so the watcher below keeps writing into the item bound at this moment.
                final ActivityTypeProduct data = mData.get(position);
                img.setImageResource(R.mipmap.product_activity_content);
                // product_id 大于 0 是产品，否则是物料
                productName.setText(data.getProduct_id() > 0 ? data.getProduct_name() : data.getPromotion_name());
                // Number input limits typing to digits, so Integer.valueOf below normally fails
                // only on values beyond the int range.
                numEt.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Only a positive count is put into the field, so an item with count 0 shows a
                // blank field rather than "0".
                if (data.getCount() > 0)
                    numEt.setText(data.getCount() + "");
                numEt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // 空白按 0 计
                        try {
                            // Example: typing "3" then "35" sets the count to 3 and then 35,
                            // clearing the field sets 0, and "99999999999" throws, so the count
                            // stays 35.
                            data.setCount(TextUtils.isEmpty(s.toString()) ? 0 : Integer.valueOf(s.toString()));
                        } catch (NumberFormatException e) {
                            // 超出 int 范围时保留原数量
                        }
                    }
                });
            }
        }
    }
}
