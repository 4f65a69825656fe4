/*
 * Shows a two-level single-choice list, with top-level options in group and, for each group index,
 * a list of child options in hashMap. onCreateDialog finds the preselected group and child from
 * the options' selected flags, then bindData attaches the adapter and the listeners. Choosing a
 * child, or expanding a group that has no children, passes that option to the EventFinish callback
 * and closes the dialog. Only one group stays expanded at a time. The indices select_group,
 * select_child and old, where -1 means none, are shared by the listeners and the adapter's
 * drawing.
 */
package com.privovik.sts.dialog;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.commonlibrary.utils.Logs;
import com.privovik.sts.R;
import com.privovik.sts.input.InputParams;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 树结构选择
 */
@SuppressLint("ValidFragment")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class TreeSelectDialog extends DialogFragment {
    Context context;
    String title;

    ArrayList<? extends InputParams> group;
    /**
     * Keyed by group position, so entry 0 holds the children of the first group. A missing or
     * empty entry means the group has no children.
     */
    HashMap<Integer, ArrayList<? extends InputParams>> hashMap;
    TreeAdapter adapter = null;
    EventFinish event;
    ExpandableListView listView;
    /**
     * select_group and select_child mark the highlighted group and the checked child. old is the
     * group currently expanded, used to collapse it when another group opens.
     */
    int select_group = -1, select_child = -1, old = -1;

    public TreeSelectDialog(Context context, String title, ArrayList<? extends InputParams> group, HashMap<Integer, ArrayList<? extends InputParams>> hashMap, EventFinish event) {
        this.context = context;
        this.title = title;
        this.event = event;

        this.group = group;
        this.hashMap = hashMap;

        Bundle args = new Bundle();
        args.putBoolean("dark_theme", false);
        args.putInt("accent_color", context.getResources().getColor(R.color.material_teal_500));
        setArguments(args);
    }

    /**
     * The selection is reset because indices into the old lists do not apply to the new ones. It
     * is recomputed from the selected flags when the dialog is next created.
     */
    public void setData(ArrayList<? extends InputParams> group, HashMap<Integer, ArrayList<? extends InputParams>> hashMap) {
        this.group = group;
        this.hashMap = hashMap;
        select_group=select_child = -1;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View customView;
        try {
            customView=LayoutInflater.from(getActivity()).inflate(R.layout.d_tree, null);
        } catch (InflateException e) {
            throw new IllegalStateException("This device does not support Web Views.");
        }
        listView = (ExpandableListView) customView.findViewById(R.id.d_tree_list);
        // Only the first group flagged as selected is used. For example, if group 1 is flagged and
        // its child at index 2 is flagged, select_group becomes 1 and select_child 2. If that
        // group has no children, select_child is -1.
        if (group != null) {
            int i=0;
            for (InputParams ip : group) {
                if (ip.isSelected()) {
                    select_group=i;
                    ArrayList<? extends InputParams> data = hashMap.get(i);
                    if (data != null&&!data.isEmpty()) {
                        int j=0;
                        for (InputParams ipt : data) {
                            if (ipt.isSelected()) {
                                select_group=i;
                                select_child=j;
                                break;
                            }
                            j++;
                        }
                        // The outer loop stops after the first selected group, whether or not a
                        // selected child was found in it.
                        break;
                    }else{
                        select_child=-1;
                        break;
                    }
                }
                i++;
            }
        }
        bindData();
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .backgroundColorRes(R.color.dialog_bg)
                .theme(Theme.LIGHT)
                .title(title)
                .titleColorRes(R.color.dialog_title)
                .titleDividerColorRes(R.color.dialog_line)
                .customView(customView, false)
                .build();
        return dialog;
    }


    private void bindData() {
        adapter=new TreeAdapter();
        listView.setAdapter(adapter);
        // The preselected group is expanded at start and recorded in old, so the next expansion of
        // another group collapses it. This happens before the expand listener is set, so the
        // initial expansion delivers no result.
        if (select_group>-1) {
            listView.expandGroup(select_group);
            old=select_group;
        }
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The selection is stored before notifying so that the redrawn list checks the
                // clicked child. The result and dismissal happen only when an event is set.
                select_group=groupPosition;
                select_child=childPosition;
                if (event!=null) {
                    adapter.notifyDataSetChanged();
                    event.onFinish(hashMap.get(groupPosition).get(childPosition));
                    dismiss();
                }
                return false;
            }
        });
        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                Logs.e("onGroupExpand="+groupPosition);
                select_group=groupPosition;
                // The previously expanded group is collapsed unless it is the same group, so only
                // one group is open at a time.
                if (old>-1&&old!=groupPosition) {
                    listView.collapseGroup(old);
                    Logs.e("collapse="+groupPosition);
                }
                old=groupPosition;
                ArrayList<? extends InputParams> list = hashMap.get(groupPosition);
                // A group without children is itself the answer. For example, expanding a leaf
                // group at position 3 sends group.get(3) and closes the dialog.
                if (list==null||list.isEmpty()) {
                    select_child=-1;
                    event.onFinish(group.get(groupPosition));
                    dismiss();
                }
            }
        });
    }
    class GroupViewHolder {
        TextView txt_type;
    }

    class ChildViewHolder {
        TextView txt_sub_type;
        RadioButton btn_radio;
    }

    /**
     * Reads group and hashMap directly, so data replaced by setData appears once the list redraws.
     * Ids are reported as not stable.
     */
    class TreeAdapter extends BaseExpandableListAdapter {
        public TreeAdapter() {
        }

        @Override
        public int getGroupCount() {
            return group == null ? 0 : group.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A missing map or entry counts as zero children, so leaf groups draw without a child
            // list.
            if (hashMap == null || hashMap.get(groupPosition) == null) {
                return 0;
            }
            return hashMap.get(groupPosition).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return group.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return hashMap.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return group.get(groupPosition).getId();
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return hashMap.get(groupPosition).get(childPosition).getId();
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.d_simplelist_item, null);
                holder = new GroupViewHolder();
                holder.txt_type = (TextView) convertView.findViewById(R.id.title);
                convertView.setTag(holder);
            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }
            // Both branches set the background because recycled views keep the color from their
            // last use.
            if (groupPosition==select_group) {
                convertView.setBackgroundColor(Color.GRAY);
            }else{
                convertView.setBackgroundColor(Color.WHITE);
            }

            holder.txt_type.setText(group.get(groupPosition).getValue());
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.d_listitem_singlechoice, null);
                holder = new ChildViewHolder();
                holder.txt_sub_type = (TextView) convertView.findViewById(R.id.title);
                holder.btn_radio = (RadioButton) convertView.findViewById(R.id.control);
                convertView.setTag(holder);
            } else {
                holder = (ChildViewHolder) convertView.getTag();
            }

            // The radio is set or cleared on every bind so a recycled row never shows a stale
            // check. A child is checked only when both indices match.
            if (groupPosition == select_group&&childPosition == select_child) {
                holder.btn_radio.setChecked(true);
            } else {
                holder.btn_radio.setChecked(false);
            }
            ArrayList<? extends InputParams> ips = hashMap.get(groupPosition);
            // A missing child list leaves the recycled title text untouched.
            if (ips != null) {
                holder.txt_sub_type.setText(ips.get(childPosition).getValue());
            }

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
