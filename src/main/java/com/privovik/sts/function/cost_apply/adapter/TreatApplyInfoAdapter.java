package com.privovik.sts.function.cost_apply.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.cost_apply.bean.TravelDetailData;
import com.privovik.sts.function.cost_apply.bean.TreatDetailData;

import java.util.ArrayList;

/**
 * Person rows of a treat application, read-only. The subclasses of the forms let the fields be
 * typed and report a tap on the delete icon; the travel ones also show the purpose of each visit.
 */
public class TreatApplyInfoAdapter extends RecyclerView.Adapter<TreatApplyInfoAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<? extends TreatDetailData> mData;
    private boolean editable;
    private OnItemClickListener onItemClickListener;

    public TreatApplyInfoAdapter(Context context, ArrayList<TreatDetailData> data) {
        this(context, data, false);
    }

    protected TreatApplyInfoAdapter(Context context, ArrayList<? extends TreatDetailData> data, boolean editable) {
        this.context = context;
        this.mData = data;
        this.editable = editable;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Called after a typed value has been stored in its row.
     */
    protected void onFieldChanged() {
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.treat_person_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements TextWatcher {
        EditText namesEt;
        EditText phoneEt;
        EditText jobEt;
        EditText purposeEt;
        ImageView deleteIv;
        /**
         * The row being shown; null while bindData fills the fields, so that setText stores nothing.
         */
        private TreatDetailData data;

        public MyViewHolder(View itemView) {
            super(itemView);
            namesEt = (EditText) itemView.findViewById(R.id.treat_person_item_names_et);
            phoneEt = (EditText) itemView.findViewById(R.id.treat_person_item_phone_et);
            jobEt = (EditText) itemView.findViewById(R.id.treat_person_item_job_et);
            purposeEt = (EditText) itemView.findViewById(R.id.treat_person_item_purpose_et);
            deleteIv = (ImageView) itemView.findViewById(R.id.treat_person_item_delete_iv);
            for (EditText et : new EditText[]{namesEt, phoneEt, jobEt, purposeEt}) {
                et.addTextChangedListener(this);
                et.setEnabled(editable);
            }
        }

        public void bindData(int position) {
            data = null;
            TreatDetailData row = mData.get(position);
            namesEt.setText(row.getNames());
            phoneEt.setText(row.getPhone());
            jobEt.setText(row.getJob());
            if (row instanceof TravelDetailData) {
                purposeEt.setText(((TravelDetailData) row).getPurpose());
            } else {
                purposeEt.setVisibility(View.GONE);
            }
            deleteIv.setVisibility(editable ? View.VISIBLE : View.GONE);
            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(itemView, getAdapterPosition());
                    }
                }
            });
            data = row;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (data != null) {
                data.setNames(namesEt.getText().toString());
                data.setPhone(phoneEt.getText().toString());
                data.setJob(jobEt.getText().toString());
                if (data instanceof TravelDetailData) {
                    ((TravelDetailData) data).setPurpose(purposeEt.getText().toString());
                }
                onFieldChanged();
            }
        }
    }
}
