/*
 * Shows a list of visit records in a RecyclerView, one row per record. Each row has visitor and
 * point names, an address with the distance between two converted coordinate pairs, the end time,
 * the duration and a grid of visit items. Each item carries an isTrue flag that marks the selected
 * item of its row. setmData resets the flags so the first item is selected, and clicking an item
 * in a row's grid moves the flag and rebinds every row. Binding the selected item fills the row's
 * image and text lists and then either shows a label summary or hides it.
 */
package com.privovik.sts.function.visit.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amap.api.maps2d.model.LatLng;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.visit.bean.VisitNewUnderlingbeen;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.utils.MapUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class VisitNewUnderlingAdapter extends RecyclerView.Adapter<VisitNewUnderlingAdapter.ViewNewUnderlingViewHolder> {
    private Context context;
    private ArrayList<VisitNewUnderlingbeen.PageBean.LstBean> mData;

    /**
     * These hold the most recently created child adapters; each bind replaces them, so they refer
     * to the last bound row only.
     */
    private VisitNewUnderlingLabelAdapter mVisitNewUnderlingLabelAdapter;
    private VisitUnderlingImgAdapter imgAdapter;
    private VisitNewUnderlingTextAdapter textAdapter;


    private ArrayList<VisitNewUnderlingbeen.PageBean.LstBean.PointVisitItemNewsBean> mPointVisitItemNewsBean;

    public VisitNewUnderlingAdapter(Context context, ArrayList<VisitNewUnderlingbeen.PageBean.LstBean> mData) {
        this.context = context;
        this.mData = mData;

    }

    @Override
    public ViewNewUnderlingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewNewUnderlingViewHolder holder = new ViewNewUnderlingViewHolder(LayoutInflater.from(context).inflate(R.layout.visit_new_underling_item_layout, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewNewUnderlingViewHolder holder, int position) {
        // The holder is never recycled, so rows get freshly inflated views instead of keeping text
        // or visibility that was set for another position.
        holder.setIsRecyclable(false);
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Appends the given records to the current list rather than replacing it, but a null argument
     * clears the list to a new empty one. It then resets the selection of every record, old and
     * new, and returns the adapter's own list.
     */
    public ArrayList<VisitNewUnderlingbeen.PageBean.LstBean> setmData(ArrayList<VisitNewUnderlingbeen.PageBean.LstBean> mData) {
        if (this.mData == null) {
            this.mData = new ArrayList<>();
        }
        if (mData == null) {
            this.mData = new ArrayList<>();
        } else {

            this.mData.addAll(mData);
        }
        // the first item of every visit starts out selected
        for (int j = 0; j < this.mData.size(); j++) {
            // Each record's item list is read directly here, so it must not be null.
            for (int i = 0; i < this.mData.get(j).getPointVisitItemNews().size(); i++) {
                if (i==0){
                    this.mData.get(j).getPointVisitItemNews().get(i).setTrue(true);
                }else {
                    this.mData.get(j).getPointVisitItemNews().get(i).setTrue(false);
                }
            }
        }
        // Redraws all rows so the added data and the reset selections appear.
        notifyDataSetChanged();
        return this.mData;
    }

    /**
     * The constructor fills the views through ButterKnife.inject from the annotated ids. bindData
     * then reads the record at the given position from the outer adapter's mData.
     */
    class ViewNewUnderlingViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.visit_underling_item_user_name)
        TextView userName;
        @InjectView(R.id.visit_underling_item_label_rv)
        RecyclerView labelRv;
        @InjectView(R.id.visit_underling_item_label_below_textview)
        TextView mLablel;
        @InjectView(R.id.visit_underling_item_img_rv)
        RecyclerView imgRv;
        @InjectView(R.id.visit_underling_item_img_compe_rv)
        RecyclerView compeImgRv;
        @InjectView(R.id.visit_underling_item_text_rv)
        RecyclerView textRv;
        @InjectView(R.id.visit_underling_item_address)
        TextView address;
        @InjectView(R.id.visit_underling_item_time_tv)
        TextView time;
        @InjectView(R.id.visit_underling_item_along_tv)
        TextView along;
        @InjectView(R.id.visit_underling_item_point_name_tv)
        TextView pointName;


        public ViewNewUnderlingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        public void bindData(int position) {
            userName.setText(mData.get(position).getVisitName());
            pointName.setText(mData.get(position).getPoint_name());
            // Both coordinate pairs, the end_gps pair and the pgps pair, go through
            // MapUtils.baiDuToGaoDe before the distance between them is measured.
            LatLng latLng1 = MapUtils.baiDuToGaoDe(mData.get(position).getEnd_gpsx(), mData.get(position).getEnd_gpsy());
            LatLng latLng2 = MapUtils.baiDuToGaoDe(mData.get(position).getPgpsx(), mData.get(position).getPgpsy());
            String addressText;
            if (TextUtils.isEmpty(mData.get(position).getPaddress())) {

                // The distance is truncated to whole meters. Below 1000 it is shown in meters, so
                // 523.8 becomes "523m". Otherwise it is divided by 1000.0 and formatted with two
                // decimals and grouping, so 1500 shows as "1.50km" and 2500000 as "2,500.00km".
                // Without a stored address, only the offset text appears.
                if ((int) MapUtils.getCoordinateDistanceGaoDe(latLng1, latLng2) < 1000) {
                    addressText = "地址偏移差距：" + (int) MapUtils.getCoordinateDistanceGaoDe(latLng1, latLng2) + "m";
                } else {
                    DecimalFormat df = new DecimalFormat("#,##0.00");
                    String d = df.format((int) MapUtils.getCoordinateDistanceGaoDe(latLng1, latLng2) / 1000.0);
                    addressText = "地址偏移差距：" + d + "km";

                }
            } else {
                // With a stored address, the same offset text follows the address in full-width
                // parentheses.
                if ((int) MapUtils.getCoordinateDistanceGaoDe(latLng1, latLng2) < 1000) {
                    addressText = mData.get(position).getPaddress() + "（偏移差距：" + (int) MapUtils.getCoordinateDistanceGaoDe(latLng1, latLng2) + "m）";
                } else {
                    DecimalFormat df = new DecimalFormat("#,##0.00");
                    String d = df.format((int) MapUtils.getCoordinateDistanceGaoDe(latLng1, latLng2) / 1000.0);
                    addressText = mData.get(position).getPaddress() + "（偏移差距：" + d + "km）";

                }
            }
            address.setText(addressText);
            // The end time is cut to its first 16 characters, so a non-empty value must be at
            // least that long. An empty or null value clears the field.
            if (!TextUtils.isEmpty(mData.get(position).getEnd_time()))
                time.setText(mData.get(position).getEnd_time().substring(0, 16));
            else
                time.setText("");
            // A duration of exactly "0" is shown as one minute; any other value is shown as given
            // with the minute suffix.
            if ("0".equals(mData.get(position).getTime())) {
                along.setText("1分钟");
            } else {

                along.setText(mData.get(position).getTime() + "分钟");
            }
            labelRv.setLayoutManager(new GridLayoutManager(context, 4));
            // Only items whose isTrue flag is set fill the lower part of the row. After setmData
            // or a click, one item per non-empty row is set. If several were set, each would be
            // applied in turn and the last would win.
            if (mData.get(position).getPointVisitItemNews() != null && mData.get(position).getPointVisitItemNews().size() > 0) {
                for (int j = 0; j < mData.get(position).getPointVisitItemNews().size(); j++) {
                    if (mData.get(position).getPointVisitItemNews().get(j).isTrue()) {

                        setImgs((ArrayList<Attachment>) mData.get(position).getPointVisitItemNews().get(j).getAttachments());
                        setText((ArrayList<VisitNewUnderlingbeen.PageBean.LstBean.PointVisitItemNewsBean.PointVisitProductPromotionNewsBean>) mData.get(position).getPointVisitItemNews().get(j).getPointVisitProductPromotionNews());
                        // When the selected item has no promotion entries, the label text view is
                        // shown with a summary of its labels and memo. Otherwise the label is
                        // hidden and the text list shows the entries.
                        if (mData.get(position).getPointVisitItemNews().get(j).getPointVisitProductPromotionNews() == null || mData.get(position).getPointVisitItemNews().get(j).getPointVisitProductPromotionNews().size() == 0) {
                            mLablel.setVisibility(View.VISIBLE);
                            String s = mData.get(position).getPointVisitItemNews().get(j).getImplement_label();
                            if (!TextUtils.isEmpty(s)) {
                                String[] all = s.split(",");
                                String name = "";
                                String l = "";
                                // Visit type codes 91, 92 and 81 each choose a prefix for the
                                // summary; any other code leaves the prefix empty.
                                if (mData.get(position).getPointVisitItemNews().get(j).getVisit_implement_type() == 91) {
                                    l = "无陈列:";
                                }
                                if (mData.get(position).getPointVisitItemNews().get(j).getVisit_implement_type() == 92) {
                                    l = "无广宣:";
                                }
                                if (mData.get(position).getPointVisitItemNews().get(j).getVisit_implement_type() == 81) {
                                    l = "无库存:";
                                }
                                // Each comma-separated code is looked up in the
                                // visit_display_label dictionary, and the results are joined with
                                // commas. For example, "3,5" yields the two dictionary entries
                                // separated by a comma.
                                for (int i = 0; i < all.length; i++) {
                                    if (!TextUtils.isEmpty(name)) {
                                        name = name + "," + App.getDictionaryItem("visit_display_label", all[i]);
                                    } else {
                                        name = "" + App.getDictionaryItem("visit_display_label", all[i]);
                                    }
                                }
                                // A non-empty memo follows the labels after a colon.
                                if (!TextUtils.isEmpty(mData.get(position).getPointVisitItemNews().get(j).getMemo())) {
                                    mLablel.setText(l + name + ":" + mData.get(position).getPointVisitItemNews().get(j).getMemo());
                                } else {
                                    mLablel.setText(l + name);
                                }
                            } else {
                                // Without labels, only the memo is shown; with no memo either, the
                                // text view keeps whatever text it already had.
                                if (!TextUtils.isEmpty(mData.get(position).getPointVisitItemNews().get(j).getMemo())) {
                                    mLablel.setText(mData.get(position).getPointVisitItemNews().get(j).getMemo() + "");
                                }
                            }
                        } else {
                            mLablel.setVisibility(View.GONE);
                        }
                    }

                }
            }
            // A new label adapter is built on every bind over this row's item list, so the grid
            // shows the same item objects whose flags the click handler changes.
            mVisitNewUnderlingLabelAdapter = new VisitNewUnderlingLabelAdapter(context, (ArrayList<VisitNewUnderlingbeen.PageBean.LstBean.PointVisitItemNewsBean>) mData.get(position).getPointVisitItemNews());
            labelRv.setAdapter(mVisitNewUnderlingLabelAdapter);
            mVisitNewUnderlingLabelAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int itemPosition) {

                    // The outer loop only finds the row whose position was captured at bind time.
                    // Within that row, the clicked item becomes the only selected one.
                    // notifyDataSetChanged then rebinds all rows, so this row redraws its images,
                    // text list and label for the new selection.
                    for (int j = 0; j < mData.size(); j++) {
                        if (j == position) {

                            for (int i = 0; i < mData.get(j).getPointVisitItemNews().size(); i++) {
                                if (i == itemPosition) {
                                    mData.get(j).getPointVisitItemNews().get(i).setTrue(true);
                                } else {
                                    mData.get(j).getPointVisitItemNews().get(i).setTrue(false);
                                }
                            }
                            notifyDataSetChanged();
                        }
                    }


                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });

        }

        /**
         * Uses one grid column per attachment so all images sit in a single row; three attachments
         * give three columns. With no attachments it uses one column and an adapter given null.
         */
        private void setImgs(ArrayList<Attachment> attachments) {
            if (attachments != null && attachments.size() != 0) {
                int num = (attachments.size());
                imgRv.setLayoutManager(new GridLayoutManager(context, num));
                imgAdapter = new VisitUnderlingImgAdapter(context, attachments);
                imgRv.setAdapter(imgAdapter);
            } else {
                int num = 1;
                imgRv.setLayoutManager(new GridLayoutManager(context, num));
                imgAdapter = new VisitUnderlingImgAdapter(context, null);
                imgRv.setAdapter(imgAdapter);
            }

        }

        /**
         * Shows promotion entries in a vertical list. An empty or null list still installs a new
         * adapter, given null, so the list is always replaced on bind.
         */
        private void setText(ArrayList<VisitNewUnderlingbeen.PageBean.LstBean.PointVisitItemNewsBean.PointVisitProductPromotionNewsBean> mPointVisitProductPromotionNewsBean) {
            if (mPointVisitProductPromotionNewsBean != null && mPointVisitProductPromotionNewsBean.size() != 0) {
                textRv.setLayoutManager(new LinearLayoutManager(context));
                textAdapter = new VisitNewUnderlingTextAdapter(context, mPointVisitProductPromotionNewsBean);
                textRv.setAdapter(textAdapter);
            } else {
                textRv.setLayoutManager(new LinearLayoutManager(context));
                textAdapter = new VisitNewUnderlingTextAdapter(context, null);
                textRv.setAdapter(textAdapter);
            }

        }

    }
}
