/*
 * Shows two bottom-anchored PopupWindows over an Activity: a titled list of InputParams and a
 * price-and-count entry form. Both dim the host window to half opacity while shown and restore
 * full opacity in their dismiss listener. Every way of closing, including the back icon and a
 * successful choice, therefore undoes the dimming. Results go back through the caller's listener
 * or OnProductEditDialogCallBack, and each popup closes itself after a selection or a valid
 * submit.
 */
package com.privovik.sts.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.utils.adapter.BottomListAdapter;

import java.util.ArrayList;

public class BottomListDialog {

    /**
     * context must be an Activity, since it is cast to reach the window that gets dimmed.
     */
    public static void showBottomListDialog(Context context, String title, OnItemClickListener onItemClickListener, ArrayList<InputParams> data) {
        View view= LayoutInflater.from(context).inflate(R.layout.bottom_select_list_dialog_layout,null);
        PopupWindow popupWindow=new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView titleNameTv=view.findViewById(R.id.bottom_dialog_title_tv);
        titleNameTv.setText(title);
        ImageView backIv=view.findViewById(R.id.bottom_dialog_list_back_iv);
        backIv.setOnClickListener(view1 -> {
            popupWindow.dismiss();
        });
        RecyclerView mRv=view.findViewById(R.id.bottom_dialog_list_rv);
        mRv.setLayoutManager(new LinearLayoutManager(context));
        BottomListAdapter adapter=new BottomListAdapter(context,data);
        // Wraps the caller's listener so a tap also closes the popup, while a long press is passed
        // on and leaves the popup open.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onItemClickListener.onItemClick(view,position);
                popupWindow.dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position) {
                onItemClickListener.onItemLongClick(view,position);
            }
        });
        mRv.setAdapter(adapter);

        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setTouchable(true);
        //点击布局外的区域popupWindow不消失
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        // Registered before showing, so every dismissal restores the alpha lowered below; without
        // it the Activity would stay half transparent.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
                lp.alpha = 1f;
                ((Activity) context).getWindow().setAttributes(lp);
            }
        });
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = .5f;
        ((Activity) context).getWindow().setAttributes(lp);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Opens the form with both fields empty, because the full overload only pre-fills values above
     * zero.
     */
    public static void showBottomEditDialog(Context context, String title, OnProductEditDialogCallBack onProductEditDialogCallBack) {
        showBottomEditDialog(context,title,0.0,0.0,onProductEditDialogCallBack);
    }

    /**
     * Pre-fills the price as given and the count cut to an int: price 12.5 and count 3.0 show
     * "12.5" and "3". Zero or negative values leave a field blank.
     */
    public static void showBottomEditDialog(Context context, String title,double price,double count, OnProductEditDialogCallBack onProductEditDialogCallBack) {
        View view= LayoutInflater.from(context).inflate(R.layout.bottom_edit_dialog_layout,null);
        PopupWindow popupWindow=new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView backIv=view.findViewById(R.id.bottom_edit_back_img);
        backIv.setOnClickListener(view1 -> {
            // This back icon notifies the caller before closing, whereas the list dialog's back
            // icon only closes.
            onProductEditDialogCallBack.onBackClick();
            popupWindow.dismiss();
        });
        TextView titleTv=view.findViewById(R.id.bottom_edit_title_tv);
        titleTv.setText(title);
        EditText priceEt=view.findViewById(R.id.bottom_edit_price_et);

        priceEt.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        if(price>0.0)
            priceEt.setText(""+price);
        EditText countEt=view.findViewById(R.id.bottom_edit_numb_et);
        // 数量按整数显示，提交时按整数解析
        if(count>0.0)
            countEt.setText(""+(int)count);
        TextView submit=view.findViewById(R.id.bottom_edit_submit_tv);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field keeps the popup open and shows a toast. Non-empty text is parsed
                // with Double.valueOf and Integer.valueOf, which throw NumberFormatException on
                // text they cannot parse.
                if(TextUtils.isEmpty(priceEt.getText().toString())) {
                    ToastUtil.show("请录入价格");
                } else if(TextUtils.isEmpty(countEt.getText().toString())) {
                    ToastUtil.show("请录入产品数量");
                } else {
                    onProductEditDialogCallBack.onSubmitClick(Double.valueOf(priceEt.getText().toString()),Integer.valueOf(countEt.getText().toString()));
                    // Dismissal happens only after the callback returns, and it triggers the alpha
                    // reset.
                    popupWindow.dismiss();
                }
            }
        });

        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setTouchable(true);
        //点击布局外的区域popupWindow不消失
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
                lp.alpha = 1f;
                ((Activity) context).getWindow().setAttributes(lp);
            }
        });
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = .5f;
        ((Activity) context).getWindow().setAttributes(lp);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
}
