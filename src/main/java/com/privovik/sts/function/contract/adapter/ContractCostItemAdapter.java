/*
 * Shows a list of cost contracts in a RecyclerView, one row per ContractCost, using the same row
 * layout as ContractShowItemAdapter. Each row shows the partner unit name, a fixed type label, the
 * start–end period and a workflow status label. The unit name is looked up by id in a separate
 * Collaboration list. The owner can add rows through setData and can register an
 * OnItemClickListener. The listener receives the row view and the adapter position of a tapped
 * row.
 */
package com.privovik.sts.function.contract.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.contract.bean.ContractCost;
import com.privovik.sts.model.Collaboration;

import java.util.ArrayList;

public class ContractCostItemAdapter extends RecyclerView.Adapter<ContractCostItemAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference as passed in, so changes made elsewhere to this list show only after a
     * notify call. A null list means no rows.
     */
    private ArrayList<ContractCost> mData;
    private OnItemClickListener mListener;
    /**
     * Lookup table from unit id to display name, read only by getUnitName on each bind.
     */
    private ArrayList<Collaboration> names;

    public ContractCostItemAdapter(Context context, ArrayList<ContractCost> mData, ArrayList<Collaboration> names) {
        this.context = context;
        this.mData = mData;
        this.names = names;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.contract_show_i, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Guards against a null list, although getItemCount already reports zero rows in that
        // case.
        if (mData != null) {
            ContractCost model = mData.get(position);
            // A missing unit shows the fixed "none" text. A unit id with no entry in names shows
            // the same "无" text, through getUnitName's default.
            if (model.getUnit() == null) {
                viewHolder.textName.setText("合作单位:无");
            } else {
                viewHolder.textName.setText("合作单位:" + getUnitName(model.getUnit()));
            }
            viewHolder.textType.setText("网点类型费用合同");
            // Joins the two times with a hyphen as they are, without formatting; a null time is
            // shown as "null".
            viewHolder.textUser.setText(model.getStart_time() + "-" + (model.getEnd_time()));
            String examin = "";
            // Maps wf_state 0–4 to a label and a text color, with 0 and 1 sharing a color and 2
            // and 4 sharing another. Any other value leaves the label empty, and this call sets no
            // color.
            switch (model.getWf_state()){
                case 0:
                    examin = "待提交";
                    viewHolder.examine.setTextColor(Color.parseColor("#75ddff"));
                    break;
                case 1:
                    examin = "审核中";
                    viewHolder.examine.setTextColor(Color.parseColor("#75ddff"));
                    break;
                case 2:
                    examin = "打回修改";
                    viewHolder.examine.setTextColor(Color.parseColor("#ff0000"));
                    break;
                case 3:
                    examin = "审核通过";
                    viewHolder.examine.setTextColor(Color.parseColor("#00960b"));
                    break;
                case 4:
                    examin = "审核拒绝";
                    viewHolder.examine.setTextColor(Color.parseColor("#ff0000"));
                    break;
            }
            // The listener is read when the tap happens, so one registered after binding still
            // gets clicks. position is the value captured at this bind.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(viewHolder.itemView, position);
                    }
                }
            });
            viewHolder.examine.setText(examin);
        }
    }

    @Override
    public int getItemCount() {
        if (mData != null)
            return mData.size();
        else
            return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.text_name)
        TextView textName;
        @InjectView(R.id.text_type)
        TextView textType;
        @InjectView(R.id.text_user)
        TextView textUser;
        @InjectView(R.id.text_name_examine)
        TextView examine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Appends data to the current rows instead of replacing them; calling it twice with 3 items
     * each leaves 6 rows. A null argument clears all rows. It returns the adapter's own list, so
     * the caller can change the rows directly.
     */
    public ArrayList<ContractCost> setData(ArrayList<ContractCost> data) {
        if (mData == null)
            mData = new ArrayList<>();
        if (data != null) {
            mData.addAll(data);
        } else
            mData = new ArrayList<>();
        notifyDataSetChanged();

        return this.mData;
    }

    //设置Item的点击事件
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Linear search over names in which the first matching id wins. It returns "无" when no entry
     * matches.
     */
    private String getUnitName(int id) {
        String name = "无";
        for (Collaboration data : names) {
            if (data.getId() == id) {
                name = data.getUnit_name();
                break;
            }
        }
        return name;
    }
}
