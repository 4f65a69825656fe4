/*
 * Backs a list view of marketing activities. Each row shows the activity name, a type label looked
 * up in the app dictionary under the activity_type key, a valid or expired status and a start~end
 * date range. Rows reuse their views through a ViewHolder kept in the view tag. The adapter holds
 * the caller's list by reference.
 */
package com.privovik.sts.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.db.DictionaryItem;

import java.util.ArrayList;

@SuppressLint("InflateParams")
public class MarketingAdapter extends BaseAdapter {
    ArrayList<ActivityListItem> marketingLists;
    LayoutInflater inflater;

    public MarketingAdapter(Context ctx, ArrayList<ActivityListItem> marketingLists) {
        this.inflater = LayoutInflater.from(ctx);
        this.marketingLists = marketingLists;
    }

    /**
     * Only the reference is swapped here and nothing notifies the list view, so the rows change
     * only after notifyDataSetChanged is called.
     */
    public void setData(ArrayList<ActivityListItem> marketingLists) {
        this.marketingLists = marketingLists;
    }

    @Override
    public int getCount() {
        return marketingLists.size();
    }

    @Override
    public Object getItem(int position) {
        return marketingLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item once setData changes the
        // list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView为空的时候初始化convertView
        ViewHolder holder;
        // A recycled row already carries its ViewHolder in its tag, so the findViewById lookups
        // run only when a row is first inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.d_marketing, null);
            holder = new ViewHolder();
            holder.txt_name = (TextView) convertView.findViewById(R.id.d_marketing_txt_name);
            holder.txt_type = (TextView) convertView.findViewById(R.id.d_marketing_txt_type);
            holder.txt_state = (TextView) convertView.findViewById(R.id.d_marketing_txt_state);
            holder.txt_date = (TextView) convertView.findViewById(R.id.d_marketing_txt_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ActivityListItem marketingList = marketingLists.get(position);

        holder.txt_name.setText(marketingList.getActivity_name());
        // When the lookup yields null, the row shows the no-type label instead of a dictionary
        // value.
        DictionaryItem dictionaryItem = App.getDictionaryItem("activity_type", marketingList.getActivity_type());
        holder.txt_type.setText(dictionaryItem == null ? "类型:无" : "类型:"+dictionaryItem.getValue());
        // Only an enable value of exactly 1 counts as valid; 0 or any other number shows the
        // expired label.
        if (marketingList.getEnable() == 1) {
            holder.txt_state.setText("状态:有效");
        } else {
            holder.txt_state.setText("状态:已过期");
        }
        // The times are concatenated as returned and joined by a tilde, so a null time appears as
        // the text null.
        holder.txt_date.setText("生效日期:" + marketingList.getStart_time() + "~" +
                marketingList.getEnd_time());

        return convertView;
    }

    /**
     * 存放控件
     */
    private class ViewHolder {
        TextView txt_name;
        TextView txt_type;
        TextView txt_state;
        TextView txt_date;
    }
}
