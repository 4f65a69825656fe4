/*
 * Shows a list of LogisticsData tracking entries in a RecyclerView, with the last list element at
 * the top. onCreateViewHolder inflates one row layout, and the holder's constructor has
 * ButterKnife fill its annotated view fields. onBindViewHolder hands the position to bindData,
 * which maps it to a reversed list index. bindData then picks a row style from the position, the
 * list size and whether the station text contains "已签收". The adapter keeps the caller's list by
 * reference, so it reads the list's current contents on every count and bind.
 */
package com.privovik.sts.function.order_new.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.sts.R;
import com.privovik.sts.function.order_new.been.LogisticsData;

import java.util.ArrayList;

public class ShippingDetailsAdapter extends RecyclerView.Adapter<ShippingDetailsAdapter.MyViewHolder> {

    private Context context;
    /**
     * Shared with the caller rather than copied. getItemCount and bindData both read it at call
     * time.
     */
    private ArrayList<LogisticsData> mData;

    public ShippingDetailsAdapter(Context context, ArrayList<LogisticsData> data) {
        this.context = context;
        this.mData = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's params resolve against it.
        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.shipping_details_adapter_layout, parent, false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so bindData is never reached with a null mData.
        return mData == null ? 0 : mData.size();
    }


    /**
     * Inner rather than static so bindData can read the adapter's mData.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.shipping_details_adapter_demonstration_tv)
        TextView demonstrationTv;
        @InjectView(R.id.shipping_details_adapter_date_tv)
        TextView dateTv;
        @InjectView(R.id.shipping_details_adapter_time_tv)
        TextView timeTv;
        @InjectView(R.id.shipping_details_adapter_first_img_ll)
        LinearLayout firstImgLL;
        @InjectView(R.id.shipping_details_adapter_img_iv)
        ImageView imgIv;
        @InjectView(R.id.shipping_details_adapter_dotted_line_v)
        View dottedLineV;
        @InjectView(R.id.shipping_details_adapter_img_gray_ll)
        LinearLayout grayImgLL;
        @InjectView(R.id.shipping_details_adapter_black_font_ll)
        LinearLayout fontLL;
        @InjectView(R.id.shipping_details_adapter_black_title_tv)
        TextView titleTv;
        @InjectView(R.id.shipping_details_adapter_black_content_tv)
        TextView contentTv;
        @InjectView(R.id.shipping_details_adapter_gray_text_tv)
        TextView contentGrayTv;


        public MyViewHolder(View itemView) {
            super(itemView);
            // Must run before bindData, since every view field used there is filled by this call.
            ButterKnife.inject(this, itemView);
        }

        /**
         * Because holders are recycled, every view's text, colour, icon and visibility is first
         * reset to a default gray, mostly hidden state. Exactly one branch then reveals the parts
         * its row needs. A branch that shows a view without the reset would leak that state into
         * the next row bound to the same holder.
         */
        public void bindData(int position) {
            // list is shown newest first, so read it back to front
            LogisticsData data = mData.get(mData.size() - position - 1);
            String context = data.getAcceptStation();
            // Assumes acceptTime is at least 16 characters. For text shaped like yyyy-MM-dd
            // HH:mm:ss, characters 5–9 give MM-dd and 11–15 give HH:mm. Shorter text throws
            // StringIndexOutOfBoundsException.
            String date = data.getAcceptTime().substring(5, 10);
            String time = data.getAcceptTime().substring(11, 16);

            // Station text of the last list element, which is the top row. Only the position 1
            // branch uses it.
            String firstContext = mData.get(mData.size() - 1).getAcceptStation();
            dateTv.setText(date);
            demonstrationTv.setText(date);
            timeTv.setText(time);
            // The drawable is restored on each bind because the position 0 branch can replace it
            // with a flat colour.
            dottedLineV.setBackgroundResource(R.drawable.vertical_dotted_violet_line);
            dateTv.setTextColor(Color.parseColor("#8F8F8F"));
            timeTv.setTextColor(Color.parseColor("#8F8F8F"));
            titleTv.setTextColor(Color.parseColor("#8F8F8F"));
            contentTv.setTextColor(Color.parseColor("#8F8F8F"));
            imgIv.setImageResource(R.mipmap.sign_violet);
            contentTv.setText(context);
            contentGrayTv.setText(context);
            demonstrationTv.setVisibility(View.INVISIBLE);
            dateTv.setVisibility(View.GONE);
            dottedLineV.setVisibility(View.GONE);
            firstImgLL.setVisibility(View.GONE);
            grayImgLL.setVisibility(View.GONE);
            fontLL.setVisibility(View.GONE);
            contentGrayTv.setVisibility(View.GONE);
            // A single entry is also the last row, so it is tested first. The position == size - 1
            // branch would otherwise give it the gray shipped style.
            if (mData.size() == 1) {
                demonstrationTv.setVisibility(View.VISIBLE);
                timeTv.setTextColor(Color.parseColor("#272727"));
                titleTv.setTextColor(Color.parseColor("#272727"));
                contentTv.setTextColor(Color.parseColor("#272727"));
                firstImgLL.setVisibility(View.VISIBLE);
                fontLL.setVisibility(View.VISIBLE);
                if (context.indexOf("已签收") != -1) {
                    imgIv.setImageResource(R.mipmap.sign_violet);
                    titleTv.setText("已签收");
                } else {
                    imgIv.setImageResource(R.mipmap.shipped_violet);
                    titleTv.setText("已发货");
                }
            } else if (position == mData.size() - 1) {
                fontLL.setVisibility(View.VISIBLE);
                firstImgLL.setVisibility(View.VISIBLE);
                dateTv.setVisibility(View.VISIBLE);
                imgIv.setImageResource(R.mipmap.shipped_gray);
                titleTv.setText("已发货");
            } else if (position == 0) {
                timeTv.setTextColor(Color.parseColor("#272727"));
                titleTv.setTextColor(Color.parseColor("#272727"));
                contentTv.setTextColor(Color.parseColor("#272727"));
                demonstrationTv.setVisibility(View.VISIBLE);
                firstImgLL.setVisibility(View.VISIBLE);
                fontLL.setVisibility(View.VISIBLE);
                dottedLineV.setVisibility(View.VISIBLE);
                if (context.indexOf("已签收") != -1) {
                    titleTv.setText("已签收");
                    imgIv.setImageResource(R.mipmap.sign_violet);
                } else {
                    titleTv.setText("运输中");
                    imgIv.setImageResource(R.mipmap.transport_violet);
                    dottedLineV.setBackgroundColor(Color.parseColor("#C6C6C6"));
                }

            } else if (position == 1) {
                dateTv.setVisibility(View.VISIBLE);
                if (firstContext.indexOf("已签收") != -1) {
                    firstImgLL.setVisibility(View.VISIBLE);
                    imgIv.setImageResource(R.mipmap.transport_gray);
                    dottedLineV.setVisibility(View.VISIBLE);
                    dottedLineV.setBackgroundColor(Color.parseColor("#C6C6C6"));
                    fontLL.setVisibility(View.VISIBLE);
                    titleTv.setText("运输中");
                } else {
                    grayImgLL.setVisibility(View.VISIBLE);
                    contentGrayTv.setVisibility(View.VISIBLE);
                }
            } else {
                dateTv.setVisibility(View.VISIBLE);
                grayImgLL.setVisibility(View.VISIBLE);
                contentGrayTv.setVisibility(View.VISIBLE);

            }
        }
    }
}
