/*
 * Shows a list of TypeData entries as rows with a name and an icon, and opens the screen chosen by
 * an entry when its row is tapped. onCreateViewHolder inflates a row and binds its views,
 * onBindViewHolder passes the position to the holder, and the holder reads that entry from the
 * list given to the constructor.
 */
package com.privovik.sts.function.implement.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.R;
import com.privovik.sts.function.implement.bean.TypeData;
import com.privovik.sts.utils.ToastUtil;

import java.util.ArrayList;

public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<TypeData> mData;

    public TypeAdapter(Context context, ArrayList<TypeData> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the RecyclerView attach the row itself, while parent still supplies
        // its layout params.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.implement_type_item_adapter_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are requested.
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.implement_info_item_img_iv)
        ImageView imgIv;
        @InjectView(R.id.implement_info_item_name_tv)
        TextView nameTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(int position) {
            // The entry is final so the click listener can capture the entry bound at this
            // position.
            final TypeData data = mData.get(position);
            nameTv.setText(data.getValue());
            imgIv.setImageResource(data.getImg());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Entries without a target class, such as code 6, only show a toast.
                    if(data.getGoToClass() == null) {
                        ToastUtil.show("敬请期待！");
                    }else {
                        Intent intent = new Intent(context,data.getGoToClass());
                        // The entry's code reaches the opened activity under the "activity_type"
                        // extra.
                        intent.putExtra("activity_type",data.getCode());
                        context.startActivity(intent);
                    }
                }
            });
        }
    }
}
