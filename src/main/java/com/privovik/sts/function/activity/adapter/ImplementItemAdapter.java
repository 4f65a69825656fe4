/*
 * Lists execution items, each with an editable quantity and two photo slots, annex1 and annex2.
 * Editing a quantity stores it in that item, adds up the quantities of all items and passes the
 * total to setAllNumber on the hosting activity. Taps and long presses on each photo slot go to
 * that slot's own OnItemClickListener with the row position, so the caller decides what happens.
 */
package com.privovik.sts.function.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.function.activity.ActivityImplementActivity;
import com.privovik.sts.function.activity.bean.ActivityInfoItemData;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.utils.ImageUtil;

import java.util.ArrayList;

/**
 * 活动执行的明细：每行录入执行数量并拍两张照片（annex1、annex2）。数量变化后把合计交给
 * ActivityImplementActivity，所以 context 必须是它。
 */
public class ImplementItemAdapter extends RecyclerView.Adapter<ImplementItemAdapter.MyViewHolder> {
    /**
     * Cast to ActivityImplementActivity on every quantity edit; any other context throws
     * ClassCastException there.
     */
    private Context context;
    private ArrayList<ActivityInfoItemData> mData;
    /**
     * Listener for the first photo slot; imgTwoItemClickListener serves the second.
     */
    private OnItemClickListener imgOneItemClickListener;
    private OnItemClickListener imgTwoItemClickListener;

    public ImplementItemAdapter(Context context, ArrayList<ActivityInfoItemData> mData) {
        this.context = context;
        this.mData = mData;
    }

    public void setImgOneItemClickListener(OnItemClickListener imgOneItemClickListener) {
        this.imgOneItemClickListener = imgOneItemClickListener;
    }

    public void setImgTwoItemClickListener(OnItemClickListener imgTwoItemClickListener) {
        this.imgTwoItemClickListener = imgTwoItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.implement_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        EditText numEt;
        ImageView imgOne;
        ImageView imgTwo;
        /**
         * The watcher this holder last attached, kept so that the next bind can detach it.
         */
        private TextWatcher watcher;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.implement_item_name_tv);
            numEt = (EditText) itemView.findViewById(R.id.implement_item_num_et);
            imgOne = (ImageView) itemView.findViewById(R.id.implement_item_img_one_iv);
            imgTwo = (ImageView) itemView.findViewById(R.id.implement_item_img_two_iv);
        }

        public void bindData(final int position) {
            final ActivityInfoItemData data = mData.get(position);
            if (data.getProduct_id() > 0) {
                name.setText(data.getProduct_name());
            } else {
                name.setText(data.getPromotion_name());
            }
            // 换绑前先去掉上一行的监听，否则回填数量时会改到别的行
            if (watcher != null) {
                numEt.removeTextChangedListener(watcher);
            }
            // The text is set while no watcher is attached, so filling the field is not taken as
            // an edit; a quantity of 0 shows as an empty field.
            numEt.setText(data.getNum() > 0 ? data.getNum() + "" : "");
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // 空白按 0 计
                    int num;
                    // Integer.valueOf throws NumberFormatException on text it cannot parse, such
                    // as a value beyond int range like 9999999999.
                    try {
                        num = TextUtils.isEmpty(s.toString()) ? 0 : Integer.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                        // Puts back the last good number; this setText fires the watcher again,
                        // this time with valid text.
                        numEt.setText(data.getNum() > 0 ? data.getNum() + "" : "");
                        return;
                    }
                    data.setNum(num);
                    // Adds up every item, not just this row, so quantities 2, 0 and 5 give 7.
                    int all = 0;
                    for (ActivityInfoItemData item : mData) {
                        all += item.getNum();
                    }
                    ((ActivityImplementActivity) context).setAllNumber(all);
                }
            };
            numEt.addTextChangedListener(watcher);

            // Both slots are redrawn on each bind, so a reused holder never keeps another row's
            // photo.
            showImage(imgOne, data.getAnnex1());
            showImage(imgTwo, data.getAnnex2());
            imgOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imgOneItemClickListener != null) {
                        imgOneItemClickListener.onItemClick(v, position);
                    }
                }
            });
            imgOne.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (imgOneItemClickListener != null) {
                        imgOneItemClickListener.onItemLongClick(v, position);
                    }
                    // Returning true consumes the long press, so a click does not also fire.
                    return true;
                }
            });
            imgTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imgTwoItemClickListener != null) {
                        imgTwoItemClickListener.onItemClick(v, position);
                    }
                }
            });
            imgTwo.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (imgTwoItemClickListener != null) {
                        imgTwoItemClickListener.onItemLongClick(v, position);
                    }
                    return true;
                }
            });
        }

        /**
         * 没有照片时显示相机图标
         */
        private void showImage(ImageView img, Attachment annex) {
            if (annex == null) {
                img.setImageResource(R.mipmap.activity_camera);
            } else if (TextUtils.isEmpty(annex.getAttr_url())) {
                img.setImageBitmap(ImageUtil.createImageThumbnail(annex.getPath()));
            } else {
                App.getInstance().showImage(ImageUtil.getUrl(annex.getAttr_url()), img);
            }
        }
    }
}
