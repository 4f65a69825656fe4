/*
 * Shows visit records as RecyclerView rows: user name, address with the offset between two
 * coordinate pairs, end time, duration, and a grid of section labels. bindData builds the label
 * list from whichever sections of the VisitListInfo hold data. It checks the first such label and
 * fills the image, competitor-image and text lists for it. Tapping another label goes through
 * emptyState to move the check, then refills those three lists for the chosen section. The
 * holder's adapters and labels are rebuilt on every bind, because holders are reused across
 * positions. setmData grows the shared list and refreshes all rows.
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
import com.privovik.sts.function.visit.bean.VisitListInfo;
import com.privovik.sts.function.visit.bean.VisitUnderlingLabel;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.utils.MapUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class VisitUnderlingAdapter extends RecyclerView.Adapter<VisitUnderlingAdapter.MyViewHolder> {
    private Context context;
    /**
     * Kept by reference from the constructor, so setmData's addAll also grows the list the caller
     * passed in. A null list yields zero rows.
     */
    private ArrayList<VisitListInfo> mData;

    public VisitUnderlingAdapter(Context context, ArrayList<VisitListInfo> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // lets the layout's params be applied.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.visit_underling_item_layout, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // All binding is done in the holder, so the label click listener there can capture this
        // row's record.
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Inner rather than static, so it reads the outer adapter's context and mData directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.visit_underling_item_user_name)
        TextView userName;
        @InjectView(R.id.visit_underling_item_label_rv)
        RecyclerView labelRv;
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

        /**
         * Set once the first section with content has been made the checked label; later sections
         * then add unchecked labels only. It is reset at the start of every bind because the
         * holder is reused.
         */
        private boolean isHaveLabel = false;
        /**
         * These adapters are replaced with new instances on every bind and label switch rather
         * than updated in place.
         */
        private VisitUnderlingImgAdapter imgAdapter;
        private VisitUnderlingImgAdapter compeImgAdapter;
        private VisitUnderlingLabelAdapter labelAdapter;
        private VisitUnderlingItemTextAdapter textAdapter;

        private ArrayList<VisitUnderlingLabel> labels;//标签列表

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the fields marked @InjectView from itemView through
            // VisitUnderlingAdapter$MyViewHolder$$ViewInjector.inject.
            ButterKnife.inject(this, itemView);
        }

        public void bindData(int position) {
            // The record is final so the label click listener created below keeps referring to
            // this row's data.
            final VisitListInfo data = mData.get(position);
            isHaveLabel = false;
            userName.setText(data.getUser_name());
            // Both coordinate pairs go through MapUtils.baiDuToGaoDe before the distance between
            // end point and point is taken. The int cast drops the fraction, so 37.8 is shown as
            // 37 m.
            LatLng latLng1 = MapUtils.baiDuToGaoDe(data.getEnd_gpsx(), data.getEnd_gpsy());
            LatLng latLng2 = MapUtils.baiDuToGaoDe(data.getGpsx(), data.getGpsy());
            // With no address only the offset is shown; otherwise the offset follows the address
            // in parentheses.
            if (TextUtils.isEmpty(data.getAddress())) {
                address.setText("地址偏移差距：" + (int) MapUtils.getCoordinateDistanceGaoDe(latLng1, latLng2) + "m");
            } else {
                address.setText(data.getAddress() + "（偏移差距：" + (int) MapUtils.getCoordinateDistanceGaoDe(latLng1, latLng2) + "m）");
            }

            pointName.setText(data.getPoint_name());
            if (!TextUtils.isEmpty(data.getEnd_time())) {
                // Keeps the first 16 characters, so a non-empty end time must be at least that
                // long. For a value in the form yyyy-MM-dd HH:mm:ss this cuts off the seconds.
                time.setText(data.getEnd_time().substring(0, 16));
            } else {
                time.setText("");
            }
            along.setText(data.getTime() + "分钟");

            // A new, empty text adapter on each bind keeps text from the row previously shown in
            // this holder from lingering.
            textRv.setLayoutManager(new LinearLayoutManager(context));
            textAdapter = new VisitUnderlingItemTextAdapter(context, null, null);
            textRv.setAdapter(textAdapter);

            //加载数据
            setImgs(null);
            setCompeImgs(null);
            labels = new ArrayList<>();
            // Sections are tested in a fixed order, label ids 1 to 8, and the first one with
            // content gets the checked label and fills the lists. Example: with no forthe pictures
            // but a display list, label 2 is checked and shown, and an inventory section found
            // later only adds label 5 unchecked.
            if (data.getForthe() != null && data.getForthe().size() != 0) {
                labels.add(new VisitUnderlingLabel(1, "店招").setChecked(true));
                isHaveLabel = true;
                setImgs(data.getForthe());
                textAdapter.setString(data.getPicture_type());
            }
            // A section counts as present when either its entry list or its picture list is
            // non-empty.
            if ((data.getDisplay().getDisplaylist() != null && data.getDisplay().getDisplaylist().size() != 0) ||
                    (data.getDisplay().getDisplayPicture() != null && data.getDisplay().getDisplayPicture().size() != 0)) {
                VisitUnderlingLabel label = new VisitUnderlingLabel(2, "陈列");
                if (!isHaveLabel) {
                    labels.add(label.setChecked(true));
                    isHaveLabel = true;
                    setImgs(data.getDisplay().getDisplayPicture());
                    setCompeImgs(data.getDisplay().getDisplayPicture1());
                    if (data.getDisplay() != null && data.getDisplay().getDisplaylist() != null) {
                        // A single entry with non-zero is_have shows a fixed line plus that
                        // is_have's value from the visit_display_label dictionary. For is_have 4
                        // the entry's memo is added too. Otherwise the whole list goes to the text
                        // adapter.
                        if (data.getDisplay().getDisplaylist().size() == 1 && data.getDisplay().getDisplaylist().get(0).getIs_have() != 0) {
                            String string = "无陈列" + "\n" + App.getDictionaryItem("visit_display_label", data.getDisplay().getDisplaylist().get(0).getIs_have()).getValue();
                            if (data.getDisplay().getDisplaylist().get(0).getIs_have() == 4) {
                                string += "：\n" + data.getDisplay().getDisplaylist().get(0).getMemo();
                            }
                            textAdapter.setString(string);
                        } else {
                            textAdapter.setmData(data.getDisplay().getDisplaylist());
                        }
                    }

                } else {
                    labels.add(label);
                }
            }

            if ((data.getPublicity().getPublicitylist() != null && data.getPublicity().getPublicitylist().size() != 0) ||
                    (data.getPublicity().getPublicityPicture() != null && data.getPublicity().getPublicityPicture().size() != 0)) {
                VisitUnderlingLabel label = new VisitUnderlingLabel(3, "广宣物料");
                if (!isHaveLabel) {
                    labels.add(label.setChecked(true));
                    isHaveLabel = true;
                    setImgs(data.getPublicity().getPublicityPicture());
                    setCompeImgs(data.getPublicity().getPublicityPicture1());
                    textAdapter.setPromotionData(data.getPublicity().getPublicitylist());
                } else {
                    labels.add(label);
                }
            }
            if (data.getActivity() != null && (
                    (data.getActivity().getActivitylist() != null && data.getActivity().getActivitylist().size() != 0) ||
                            (data.getActivity().getActivityPicture() != null && data.getActivity().getActivityPicture().size() != 0))) {
                VisitUnderlingLabel label = new VisitUnderlingLabel(4, "4个3活动");
                if (!isHaveLabel) {
                    labels.add(label.setChecked(true));
                    isHaveLabel = true;
                    // Activity has no competitor pictures; without activity pictures,
                    // setImgs(null) keeps one empty column.
                    if (data.getActivity().getActivityPicture() != null && data.getActivity().getActivityPicture().size() != 0) {
                        setImgs(data.getActivity().getActivityPicture());
                    } else {
                        setImgs(null);
                    }
                    // The text is built only from a non-empty list, since getActivityString reads
                    // its first entry; otherwise the text adapter is given a null list.
                    if (data.getActivity().getActivitylist() != null && data.getActivity().getActivitylist().size() != 0) {
                        textAdapter.setString(getActivityString(data.getActivity().getActivitylist()));
                    } else {
                        textAdapter.setmData(null);
                    }


                } else {
                    labels.add(label);
                }
            }
            if ((data.getInventory().getInventorylist() != null && data.getInventory().getInventorylist().size() != 0) ||
                    (data.getInventory().getInventoryPicture() != null && data.getInventory().getInventoryPicture().size() != 0)) {
                VisitUnderlingLabel label = new VisitUnderlingLabel(5, "库存");
                if (!isHaveLabel) {
                    labels.add(label.setChecked(true));
                    isHaveLabel = true;
                    setImgs(data.getInventory().getInventoryPicture());
                    setCompeImgs(data.getInventory().getInventoryPicture1());
                    textAdapter.setmData(data.getInventory().getInventorylist());
                } else {
                    labels.add(label);
                }
            }

            // Policy counts as present only when policy_type has text, whatever its pictures.
            if (data.getPolicy() != null && !TextUtils.isEmpty(data.getPolicy().getPolicy_type())) {
                VisitUnderlingLabel label = new VisitUnderlingLabel(6, "政策宣传");
                if (!isHaveLabel) {
                    labels.add(label.setChecked(true));
                    isHaveLabel = true;
                    setImgs(data.getPolicy().getPolicyPicture());
                    setCompeImgs(data.getPolicy().getPolicyPicture1());
                    // Wrapping policy_type in brackets lets JSONArray parse it as a list. For
                    // example, 1,8 becomes [1,8] and gives two visit_policy dictionary values on
                    // separate lines, with the policy text appended after the value for 8.
                    String string = "[" + data.getPolicy().getPolicy_type() + "]";
                    try {
                        JSONArray json = new JSONArray(string);
                        String text = "";
                        for (int i = 0; i < json.length(); i++) {
                            if (i == 0) {
                                text += App.getDictionaryItem("visit_policy", Integer.valueOf(json.get(i).toString())).getValue();
                            } else {
                                text += "\n" + App.getDictionaryItem("visit_policy", Integer.valueOf(json.get(i).toString())).getValue();
                            }
                            if (Integer.valueOf(json.get(i).toString()) == 8) {
                                text += "：\n\t\t" + data.getPolicy().getPolicy();
                            }
                        }
                        textAdapter.setString(text);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    labels.add(label);
                }
            }
            if (data.getCompeting() != null &&
                    ((data.getCompeting().getCompetinglist() != null && data.getCompeting().getCompetinglist().size() != 0) ||
                            (data.getCompeting().getTanlist() != null && data.getCompeting().getTanlist().size() != 0))) {
                VisitUnderlingLabel label = new VisitUnderlingLabel(7, "销量上报");
                if (!isHaveLabel) {
                    labels.add(label.setChecked(true));
                    isHaveLabel = true;
                    // This section shows no images of its own; its text merges both product lists
                    // through getCompetingProducts.
                    setImgs(null);
                    textAdapter.setmData(getCompetingProducts(data.getCompeting()));
                } else {
                    labels.add(label);
                }
            }
            if (data.getIs_sale() != null) {
                // Only sale values 4 and 5 add this label; any other value, or a null is_sale,
                // adds none.
                if (data.getIs_sale().getSale() == 4 || data.getIs_sale().getSale() == 5) {
                    VisitUnderlingLabel label = new VisitUnderlingLabel(8, "是否达成");
                    if (!isHaveLabel) {
                        labels.add(label.setChecked(true));
                        isHaveLabel = true;
                        setIsItReached(data.getIs_sale());
                    } else {
                        labels.add(label);
                    }
                }
            }

            // The new label adapter wraps this bind's labels list, the same list that emptyState
            // changes.
            labelAdapter = new VisitUnderlingLabelAdapter(context, labels);
            labelAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int itemPosition) {
                    // Tapping the label that is already checked does nothing. Otherwise emptyState
                    // moves the check first, then the case for that label id reloads images,
                    // competitor images and text, repeating what bindData did for that section.
                    if (!labels.get(itemPosition).isChecked()) {
                        switch (labels.get(itemPosition).getId()) {
                            case 1:
                                emptyState(1);
                                setImgs(data.getForthe());
                                setCompeImgs(null);
                                textAdapter.setString(data.getPicture_type());
                                break;
                            case 2:
                                emptyState(2);
                                setImgs(data.getDisplay().getDisplayPicture());
                                setCompeImgs(data.getDisplay().getDisplayPicture1());
                                if (data.getDisplay() != null && data.getDisplay().getDisplaylist() != null) {
                                    if (data.getDisplay().getDisplaylist().size() == 1 && data.getDisplay().getDisplaylist().get(0).getIs_have() != 0) {
                                        String string = "无陈列" + "\n" + App.getDictionaryItem("visit_display_label", data.getDisplay().getDisplaylist().get(0).getIs_have()).getValue();
                                        if (data.getDisplay().getDisplaylist().get(0).getIs_have() == 4) {
                                            string += "：\n" + data.getDisplay().getDisplaylist().get(0).getMemo();
                                        }
                                        textAdapter.setString(string);
                                    } else {
                                        textAdapter.setmData(data.getDisplay().getDisplaylist());
                                    }
                                }
                                break;
                            case 3:
                                emptyState(3);
                                setImgs(data.getPublicity().getPublicityPicture());
                                setCompeImgs(data.getPublicity().getPublicityPicture1());
                                textAdapter.setPromotionData(data.getPublicity().getPublicitylist());
                                break;
                            case 4:
                                emptyState(4);
                                setCompeImgs(null);
                                if (data.getActivity().getActivityPicture() != null && data.getActivity().getActivityPicture().size() != 0) {
                                    setImgs(data.getActivity().getActivityPicture());
                                } else {
                                    setImgs(null);
                                }
                                if (data.getActivity().getActivitylist() != null && data.getActivity().getActivitylist().size() != 0) {
                                    textAdapter.setString(getActivityString(data.getActivity().getActivitylist()));
                                } else {
                                    textAdapter.setmData(null);
                                }
                                break;
                            case 5:
                                emptyState(5);
                                setImgs(data.getInventory().getInventoryPicture());
                                setCompeImgs(data.getInventory().getInventoryPicture1());
                                textAdapter.setmData(data.getInventory().getInventorylist());
                                break;
                            case 6:
                                emptyState(6);
                                setImgs(data.getPolicy().getPolicyPicture());
                                setCompeImgs(data.getPolicy().getPolicyPicture1());
                                // Same bracket-and-parse step as in bindData: each number in
                                // policy_type becomes one visit_policy dictionary line, and 8 also
                                // appends the policy text.
                                String string = "[" + data.getPolicy().getPolicy_type() + "]";
                                try {
                                    JSONArray json = new JSONArray(string);
                                    String text = "";
                                    for (int i = 0; i < json.length(); i++) {
                                        if (i == 0) {
                                            text += App.getDictionaryItem("visit_policy", Integer.valueOf(json.get(i).toString())).getValue();
                                        } else {
                                            text += "\n" + App.getDictionaryItem("visit_policy", Integer.valueOf(json.get(i).toString())).getValue();
                                        }
                                        if (Integer.valueOf(json.get(i).toString()) == 8) {
                                            text += "：\n\t\t" + data.getPolicy().getPolicy();
                                        }
                                    }
                                    textAdapter.setString(text);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 7:
                                emptyState(7);
                                setImgs(null);
                                setCompeImgs(null);
                                textAdapter.setmData(getCompetingProducts(data.getCompeting()));
                                break;
                            case 8:
                                emptyState(8);
                                setCompeImgs(null);
                                // setIsItReached sets images and text only for sale 4 or 5, the
                                // only values that create this label.
                                setIsItReached(data.getIs_sale());
                                break;
                        }
                    }
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
            // Labels are laid out four per row.
            labelRv.setLayoutManager(new GridLayoutManager(context, 4));
            labelRv.setAdapter(labelAdapter);
        }

        // Builds a fresh list so the bean's own lists are not modified on every bind or click
        private ArrayList<VisitListInfo.Product> getCompetingProducts(VisitListInfo.Competing competing) {
            // Tan entries come before competing entries in the merged list, and a null list is
            // skipped.
            ArrayList<VisitListInfo.Product> products = new ArrayList<>();
            if (competing.getTanlist() != null) {
                products.addAll(competing.getTanlist());
            }
            if (competing.getCompetinglist() != null) {
                products.addAll(competing.getCompetinglist());
            }
            return products;
        }

        /**
         * Sale 5 shows the reach pictures with a fixed text. Sale 4 clears the images and shows
         * the memo. Any other value leaves both lists as they were.
         */
        private void setIsItReached(VisitListInfo.IsItReached data) {
            if (data.getSale() == 5) {
                setImgs(data.getReachPicture());
                textAdapter.setString("已达成目标");
            } else if (data.getSale() == 4) {
                setImgs(null);
                textAdapter.setString("未达成目标：\n\t\t" + data.getMemo());
            }
        }


        /**
         * Type and product are read from the first entry only, so callers pass a non-empty list;
         * each entry then adds one line with its cost id and count. Example: two entries with
         * counts 3 and 1 give three header lines followed by two lines ending X3 and X1.
         */
        private String getActivityString(ArrayList<VisitListInfo.ActivityData> data) {
            String string = "";
            string += "活动类型：" + data.get(0).getActivity_item_type();
            string += "\n活动产品：" + data.get(0).getThird_product_type();
            string += "\n活动效果：";
            for (VisitListInfo.ActivityData activityData : data) {
                string += "\n\t" + activityData.getItemtype_cost_id() + "\t\t\t\tX" + activityData.getNum();
            }
            return string;
        }

        private void setImgs(ArrayList<Attachment> data) {
            // The span count equals the picture count, so all pictures share one row; three
            // attachments give three columns. Null or empty keeps span 1, since GridLayoutManager
            // needs at least one column.
            int num = 1;
            if (data != null && data.size() != 0) {
                num = data.size();
            }
            imgRv.setLayoutManager(new GridLayoutManager(context, num));
            imgAdapter = new VisitUnderlingImgAdapter(context, data);
            imgRv.setAdapter(imgAdapter);
        }

        /**
         * Same column rule as setImgs, applied to the competitor image list.
         */
        private void setCompeImgs(ArrayList<Attachment> data) {
            int num = 1;
            if (data != null && data.size() != 0) {
                num = data.size();
            }
            compeImgRv.setLayoutManager(new GridLayoutManager(context, num));
            compeImgAdapter = new VisitUnderlingImgAdapter(context, data);
            compeImgRv.setAdapter(compeImgAdapter);
        }

        /**
         * Checks only the label whose id matches and unchecks the rest, then redraws the whole
         * label grid. An id with no matching label leaves all unchecked.
         */
        private void emptyState(int id) {
            for (VisitUnderlingLabel label : labels) {
                if (label.getId() == id) {
                    label.setChecked(true);
                } else {
                    label.setChecked(false);
                }
            }
            labelAdapter.notifyDataSetChanged();
        }
    }


    /**
     * A null argument replaces the list with a new empty one, dropping all rows. Otherwise the
     * items are appended to the current list, which is first created if the adapter had none.
     * Returns the list the adapter now holds.
     */
    public ArrayList<VisitListInfo> setmData(ArrayList<VisitListInfo> mData) {
        if (this.mData == null)
            this.mData = new ArrayList<>();
        if (mData == null)
            this.mData = new ArrayList<>();
        else
            this.mData.addAll(mData);
        notifyDataSetChanged();
        return this.mData;
    }

}
