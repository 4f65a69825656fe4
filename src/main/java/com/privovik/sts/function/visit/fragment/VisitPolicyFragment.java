/*
 * Runs the policy step of a visit form. It shows toggle labels for channel, customer and product
 * policies, a memo and up to four photos, and turns the user's picks into implement_label strings
 * on beans that callers read back through the back* methods. The bind* methods must be called
 * after onCreateView: each one reveals its section and creates the bean that the matching back*
 * method fills, and bindChannelData also restores earlier picks when iss is 2. Each channel or
 * customer toggle, photo add and photo delete rebuilds the channel label and saves a snapshot to
 * SharedPreferences under a key built from the visit id. Photos come from the system camera
 * through temp.jpg, or from returnBitMap, which downloads on a worker thread and hands the bitmap
 * to a Handler for saving.
 */
package com.privovik.sts.function.visit.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.data.ModelType;
import com.privovik.sts.function.visit.VisitSelectManagerActivity;
import com.privovik.sts.function.visit.adapter.VisitPolicyAdapter;
import com.privovik.sts.function.visit.bean.VisitPolicyChannelBeen;
import com.privovik.sts.function.visit.bean.VisitPolicyCustomerBeen;
import com.privovik.sts.function.visit.bean.VisitPolicyOtherBeen;
import com.privovik.sts.function.visit.bean.VisitPolicyProductBeen;
import com.privovik.sts.function.visit.bean.VisitSelectManagerBeen;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * The host must be a VisitSelectManagerActivity, because the listeners cast getActivity() to it
 * and call setPolicyChannel(1) or setPolicyUpgrade(1) on it, which the inline comments describe as
 * setting its interaction value to 1.
 */
public class VisitPolicyFragment extends Fragment {
    /**
     * The section containers are hidden in onViewCreated, and only the matching bind* call shows
     * each one. mNoNumber is hidden by every bind method.
     */
    private LinearLayout mChannelLinear, mBanquetLinear, mUpgradeLinear, mOtherMemoLinear,mNoNumber;
    private TextView mChannel, mTesting, mRebate, mBanquet, mBuy, mFlow, mUpgrade, mPrice, mControl, mPicture, mPicture2;
    /**
     * The flags are inverted: true means the label is not selected, so the first click selects it.
     * They all start true, so every label begins unselected.
     */
    private boolean isChannel = true, isTesting = true, isRebate = true, isBanquet = true, isBuy = true, isFlow = true, isUpgrade = true, isPrice = true, isControl = true;
    /**
     * These are the codes sent in implement_label. Channel and customer strings use "1" as the
     * unselected placeholder that the label builders skip, while the three product strings use the
     * empty string, so the two groups are tested differently.
     */
    private String mChannelString = "1", mTestingString = "1", mRebateString = "1", mBanquetString = "1", mBuyString = "1", mFlowString = "1", mUpgradeString = "", mPriceString = "", mControlString = "";
    /**
     * Set from bindChannelData's visitId, and savePolicy uses it to build the SharedPreferences
     * key, so it stays 0 until that call.
     */
    private int pointId;
    private EditText mOtherMemo; //留言

    /**
     * Holds the items passed to the bind methods as given. The policy beans below are built from
     * their fields.
     */
    private VisitSelectManagerBeen.PointVisitItemNewsBean mVisitPruduct, mVisitCustomer, mVisitChannel, mVisitOther;

    /**
     * Created by the bind methods, and each back* method returns null while its bean is still
     * null. The channel bean also feeds savePolicy and inIt.
     */
    private VisitPolicyChannelBeen mVisitPolicyChannelBeen;
    private VisitPolicyCustomerBeen mVisitPolicyCustomerBeen;
    private VisitPolicyProductBeen mVisitPolicyProductBeen;
    private VisitPolicyOtherBeen mVisitPolicyOtherBeen;

    /*照片*/
    private ImageView mImageView;
    private RecyclerView mRecyclerView;
    private VisitPolicyAdapter mVisitPolicyAdapter;
    /**
     * Photo list shared by the adapter, savePolicy and backPolicyPicture. bindChannelData may
     * replace it with the list that the adapter returns.
     */
    private ArrayList<Attachment> mOtherAttachment = new ArrayList<Attachment>();
    /**
     * The Attachment built for the most recent new photo. It is added to mOtherAttachment at once,
     * so this field only keeps the latest one.
     */
    private Attachment annex;
    /**
     * Path of the compressed copy being made. It is non-empty only during a photo add, and any
     * leftover path is deleted before the next name is chosen.
     */
    private String imgName = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only view lookups happen here; all listeners are attached in onViewCreated, after these
        // fields are set.
        View view = inflater.inflate(R.layout.visit_policy_fragment, null);
        mChannelLinear = (LinearLayout) view.findViewById(R.id.visit_policy_fragment_channel_liner);
        mChannel = (TextView) view.findViewById(R.id.visit_policy_fragment_channel);
        mTesting = (TextView) view.findViewById(R.id.visit_policy_fragment_testing);
        mRebate = (TextView) view.findViewById(R.id.visit_policy_fragment_rebate);
        mBanquetLinear = (LinearLayout) view.findViewById(R.id.visit_policy_fragment_banquet_liner);
        mBanquet = (TextView) view.findViewById(R.id.visit_policy_fragment_banquet);
        mBuy = (TextView) view.findViewById(R.id.visit_policy_fragment_buy);
        mFlow = (TextView) view.findViewById(R.id.visit_policy_fragment_flow);
        mUpgradeLinear = (LinearLayout) view.findViewById(R.id.visit_policy_fragment_upgrade_liner);
        mUpgrade = (TextView) view.findViewById(R.id.visit_policy_fragment_upgrade);
        mPrice = (TextView) view.findViewById(R.id.visit_policy_fragment_price);
        mControl = (TextView) view.findViewById(R.id.visit_policy_fragment_control);
        mOtherMemoLinear = (LinearLayout) view.findViewById(R.id.visit_policy_fragment_other_liner);
        mOtherMemo = (EditText) view.findViewById(R.id.visit_policy_fragment_memo);

        /*照片*/
        mRecyclerView = (RecyclerView) view.findViewById(R.id.visit_policy_fragment_recycle);
        mPicture = (TextView) view.findViewById(R.id.visit_policy_fragment_picture_add); //显示添加照片的 那排
        mPicture2 = (TextView) view.findViewById(R.id.visit_policy_fragment_picture_add02);
        // Tapping this image starts the camera flow through showTackPhoto.
        mImageView = (ImageView) view.findViewById(R.id.activity_back_one_add_picture_other);
        mNoNumber = (LinearLayout) view.findViewById(R.id.visit_activity_no_number);
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All four sections start hidden, and each bind* method reveals its own one.
        mChannelLinear.setVisibility(View.GONE);
        mBanquetLinear.setVisibility(View.GONE);
        mUpgradeLinear.setVisibility(View.GONE);
        mOtherMemoLinear.setVisibility(View.GONE);

        /*选择渠道政策*/
        mChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is null once the fragment is detached, and the check skips the
                // notification in that case instead of calling a method on null.
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setPolicyChannel(1);//修改交互数值为 1
                }
                // Every label toggle below follows the same pattern: notify the activity, flip the
                // flag, swap the code between its value and the placeholder, and restyle the label
                // as white on the filled background or grey on the outline background.
                if (isChannel) {
                    isChannel = false;
                    mChannelString = "711";
                    mChannel.setBackgroundResource(R.drawable.visit_atmosphere_background);
                    mChannel.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    isChannel = true;
                    mChannelString = "1";
                    mChannel.setBackgroundResource(R.drawable.visit_atmosphere_back);
                    mChannel.setTextColor(Color.parseColor("#9a9a9a"));
                }
                // inIt uses mVisitPolicyChannelBeen without a null check, so bindChannelData must
                // have run before any channel or customer label is clicked.
                inIt();
            }
        });
        mTesting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setPolicyChannel(1);//修改交互数值为 1
                }
                if (isTesting) {
                    isTesting = false;
                    mTestingString = "712";
                    mTesting.setBackgroundResource(R.drawable.visit_atmosphere_background);
                    mTesting.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    isTesting = true;
                    mTestingString = "1";
                    mTesting.setBackgroundResource(R.drawable.visit_atmosphere_back);
                    mTesting.setTextColor(Color.parseColor("#9a9a9a"));
                }
                inIt();
            }
        });
        mRebate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setPolicyChannel(1);//修改交互数值为 1
                }
                if (isRebate) { //选中
                    isRebate = false;
                    mRebateString = "713";
                    mRebate.setBackgroundResource(R.drawable.visit_atmosphere_background);
                    mRebate.setTextColor(Color.parseColor("#ffffff"));

                } else { //未选中
                    isRebate = true;
                    mRebateString = "1";
                    mRebate.setBackgroundResource(R.drawable.visit_atmosphere_back);
                    mRebate.setTextColor(Color.parseColor("#9a9a9a"));
                }
                inIt();
            }
        });

        /*选择客户政策*/
        mBanquet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setPolicyChannel(1);//修改交互数值为 1
                }
                // Customer labels change the same six strings that inIt joins, so their codes also
                // go into the channel label and the saved snapshot, and into backPolicyCustomer.
                if (isBanquet) { //选中
                    isBanquet = false;
                    mBanquetString = "721";
                    mBanquet.setBackgroundResource(R.drawable.visit_atmosphere_background);
                    mBanquet.setTextColor(Color.parseColor("#ffffff"));
                } else { //未选中
                    isBanquet = true;
                    mBanquetString = "1";
                    mBanquet.setBackgroundResource(R.drawable.visit_atmosphere_back);
                    mBanquet.setTextColor(Color.parseColor("#9a9a9a"));
                }
                inIt();
            }
        });
        mBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setPolicyChannel(1);//修改交互数值为 1
                }
                if (isBuy) { //选中
                    isBuy = false;
                    mBuyString = "722";
                    mBuy.setBackgroundResource(R.drawable.visit_atmosphere_background);
                    mBuy.setTextColor(Color.parseColor("#ffffff"));
                } else { //未选中
                    isBuy = true;
                    mBuyString = "1";
                    mBuy.setBackgroundResource(R.drawable.visit_atmosphere_back);
                    mBuy.setTextColor(Color.parseColor("#9a9a9a"));
                }
                inIt();
            }
        });
        mFlow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setPolicyChannel(1);//修改交互数值为 1
                }
                if (isFlow) { //选中
                    isFlow = false;
                    mFlowString = "9";
                    // Selecting code 9 shows the memo field. Deselecting clears the text as well
                    // as hiding the field, so inIt and backPolicyOther then read an empty memo.
                    mOtherMemo.setVisibility(View.VISIBLE);
                    mFlow.setBackgroundResource(R.drawable.visit_atmosphere_background);
                    mFlow.setTextColor(Color.parseColor("#ffffff"));
                } else { //未选中
                    isFlow = true;
                    mFlowString = "1";
                    mOtherMemo.setText("");
                    mOtherMemo.setVisibility(View.GONE);
                    mFlow.setBackgroundResource(R.drawable.visit_atmosphere_back);
                    mFlow.setTextColor(Color.parseColor("#9a9a9a"));

                }
                inIt();
            }
        });

        /*选择产品政策*/
        mUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setPolicyUpgrade(1);//修改交互数值为 1
                }
                // Product labels notify through setPolicyUpgrade and do not call inIt. Their picks
                // are read only later by backPolicyProduct and are not part of the savePolicy
                // snapshot.
                if (isUpgrade) { //选中
                    isUpgrade = false;
                    mUpgradeString = "731";
                    mUpgrade.setBackgroundResource(R.drawable.visit_atmosphere_background);
                    mUpgrade.setTextColor(Color.parseColor("#ffffff"));
                } else { //未选中
                    isUpgrade = true;
                    mUpgradeString = "";
                    mUpgrade.setBackgroundResource(R.drawable.visit_atmosphere_back);
                    mUpgrade.setTextColor(Color.parseColor("#9a9a9a"));
                }
            }
        });
        mPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setPolicyUpgrade(1);//修改交互数值为 1
                }
                if (isPrice) { //选中
                    isPrice = false;
                    mPriceString = "732";
                    mPrice.setBackgroundResource(R.drawable.visit_atmosphere_background);
                    mPrice.setTextColor(Color.parseColor("#ffffff"));
                } else { //未选中
                    isPrice = true;
                    mPriceString = "";
                    mPrice.setBackgroundResource(R.drawable.visit_atmosphere_back);
                    mPrice.setTextColor(Color.parseColor("#9a9a9a"));
                }
            }
        });
        mControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setPolicyUpgrade(1);//修改交互数值为 1
                }
                if (isControl) { //选中
                    isControl = false;
                    mControlString = "733";
                    mControl.setBackgroundResource(R.drawable.visit_atmosphere_background);
                    mControl.setTextColor(Color.parseColor("#ffffff"));
                } else { //未选中
                    isControl = true;
                    mControlString = "";
                    mControl.setBackgroundResource(R.drawable.visit_atmosphere_back);
                    mControl.setTextColor(Color.parseColor("#9a9a9a"));
                }
            }
        });
        /*添加图片*/
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setPolicyChannel(1);//修改交互数值为 1
                }
                // The argument is the request code, and 8 is the code that onActivityResult
                // handles for camera results.
                showTackPhoto(8);//照相
            }
        });

        LinearLayoutManager mHoriLayoutManager = new LinearLayoutManager(getActivity());
        mHoriLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Horizontal list for the photo thumbnails, attached to the RecyclerView below.
        mOtherMemo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setPolicyChannel(1);//修改交互数值为 1
                }
                // Returning false lets the EditText still receive the touch, so editing works
                // normally and the listener only notifies the activity.
                return false;
            }
        });
        mRecyclerView.setLayoutManager(mHoriLayoutManager);
        // The adapter starts with no data, and photos reach it through setBackOnePicture.
        mVisitPolicyAdapter = new VisitPolicyAdapter(getActivity(), null);
        mRecyclerView.setAdapter(mVisitPolicyAdapter);
        mVisitPolicyAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Photos restored with an attr_url are shown from the URL that ImageUtil.getUrl
                // builds. Photos taken here have only a local path and use the else branch.
                if (!TextUtils.isEmpty(mOtherAttachment.get(position).getAttr_url())) {
                    ImageUtil.initImageView(ImageUtil.getUrl(mOtherAttachment.get(position).getAttr_url()), getActivity(), true);
                } else {
                    ImageUtil.initImageView(mOtherAttachment.get(position).getPath(), getActivity(), false);
                }
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                DialogUIUtils.showMdAlert(getActivity(), "提示", "确定删除这张图片吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        if (getActivity() != null) {
                            ((VisitSelectManagerActivity) getActivity()).setPolicyChannel(1);//修改交互数值为 1
                        }
                        // position is the index captured at the long click. After removal the list
                        // is pushed to the adapter and savePolicy saves the shorter list.
                        mOtherAttachment.remove(position);
                        // Passing null first and then the list clears the adapter's old contents
                        // before it takes the new ones. The same pair is used wherever the photo
                        // list changes.
                        mVisitPolicyAdapter.setBackOnePicture(null);
                        mVisitPolicyAdapter.setBackOnePicture(mOtherAttachment);
                        savePolicy();
                    }

                    @Override
                    public void onNegative() {
                        DialogUIUtils.dismiss();
                    }
                }).show();

            }
        });
    }

    /**
     * 调用系统相机
     */
    private void showTackPhoto(int i) {
        // The camera is refused when the list holds four photos; otherwise the capture flow
        // continues.
        if (mOtherAttachment.size() == 4) {
            ToastUtil.show("照片最多拍4张，请先长按照片删除后再行添加！");
        } else {
            if (getActivity() != null) {
                ((VisitSelectManagerActivity) getActivity()).setPolicyChannel(1);//修改交互数值为 1
            }
            // The camera writes to temp.jpg under ImageUtil.IMAGE_ROOT, so external storage must
            // be mounted.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { //判断是否有SD卡
                Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                // EXTRA_OUTPUT makes the camera save the full-size image to this file, and
                // onActivityResult reads it back from the same path.
                getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(ImageUtil.IMAGE_ROOT, "temp.jpg")));
                // The intent starts only when AuthorityUtil.openPermission returns true; otherwise
                // this method does nothing further.
                if (AuthorityUtil.openPermission(getActivity(), AuthorityUtil.CAMERA)) {
                    startActivityForResult(getImageByCamera, i);
                }
            } else {
                Toast.makeText(getActivity(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 保存上面权益
     */
    private void savePolicy() {
        // The snapshot copies the id, label, visit id, type and memo from the channel bean, plus
        // the current photo list. It therefore needs mVisitPolicyChannelBeen, which
        // bindChannelData sets.
        VisitSelectManagerBeen.PointVisitItemNewsBean PointVisitItemNewsBeanDisplay = new VisitSelectManagerBeen.PointVisitItemNewsBean();
        PointVisitItemNewsBeanDisplay.setMemo(mVisitPolicyChannelBeen.getMemo());
        if (this.mOtherAttachment != null) { //图片
            PointVisitItemNewsBeanDisplay.setAttachments(this.mOtherAttachment);
        }
        PointVisitItemNewsBeanDisplay.setId(mVisitPolicyChannelBeen.getId());
        PointVisitItemNewsBeanDisplay.setImplement_label(mVisitPolicyChannelBeen.getImplement_label());
        PointVisitItemNewsBeanDisplay.setVisit_id(mVisitPolicyChannelBeen.getVisit_id());
        PointVisitItemNewsBeanDisplay.setVisit_implement_type(mVisitPolicyChannelBeen.getVisit_implement_type());

        // The key is the int pointId concatenated with the string "71", so pointId 35 gives
        // "3571".
        SharedPreferencesUtil.putShopNews(pointId + "71", PointVisitItemNewsBeanDisplay);
    }

    /**
     * Binds the channel section. When iss is 2 it also restores earlier state: it reloads the
     * photo list into the adapter and saves it, refills the memo, and selects each label whose
     * code appears in the comma-separated implement_label. Restoring only selects labels; labels
     * whose codes are absent keep their current state.
     */
    public void bindChannelData(VisitSelectManagerBeen.PointVisitItemNewsBean pointVisitItemNewsBean, ArrayList<Attachment> attachment, int visitId, int iss) {
        mVisitChannel = pointVisitItemNewsBean;
        mVisitPolicyChannelBeen = new VisitPolicyChannelBeen(pointVisitItemNewsBean.getActivity_id(), pointVisitItemNewsBean.getActivity_item_type(), pointVisitItemNewsBean.getId(), pointVisitItemNewsBean.getImplement_label(), pointVisitItemNewsBean.getMemo(), pointVisitItemNewsBean.getVisit_id(), pointVisitItemNewsBean.getVisit_implement_type());
        pointId = visitId;
        mOtherMemo.setVisibility(View.GONE);
        mChannelLinear.setVisibility(View.VISIBLE);
        mNoNumber.setVisibility(View.GONE);
        if (iss == 2) {
            if (attachment != null) { //图片
                mVisitPolicyAdapter.setBackOnePicture(null);//剧清空集合中的值
                // The fragment adopts the list that the adapter returns, so later adds and
                // removals work on that collection.
                mOtherAttachment = mVisitPolicyAdapter.setBackOnePicture(attachment);
                savePolicy();
            }
            mOtherMemo.setText(mVisitPolicyChannelBeen.getMemo());
            // Appending "" turns a null label into the text "null", which matches no code, so
            // nothing is selected. For "711,722,9" the loop selects the channel, buy and flow
            // labels.
            String[] split = (mVisitPolicyChannelBeen.getImplement_label() + "").split(",");

            for (int i = 0; i < split.length; i++) {
                if ("711".equals(split[i])) {
                    isChannel = false;
                    mChannelString = "711";
                    mChannel.setBackgroundResource(R.drawable.visit_atmosphere_background);
                    mChannel.setTextColor(Color.parseColor("#ffffff"));
                }
                else if ("712".equals(split[i])) {
                    isTesting = false;
                    mTestingString = "712";
                    mTesting.setBackgroundResource(R.drawable.visit_atmosphere_background);
                    mTesting.setTextColor(Color.parseColor("#ffffff"));
                }
                else if ("713".equals(split[i])) {
                    isRebate = false;
                    mRebateString = "713";
                    mRebate.setBackgroundResource(R.drawable.visit_atmosphere_background);
                    mRebate.setTextColor(Color.parseColor("#ffffff"));
                }
                else if ("721".equals(split[i])) {
                    isBanquet = false;
                    mBanquetString = "721";
                    mBanquet.setBackgroundResource(R.drawable.visit_atmosphere_background);
                    mBanquet.setTextColor(Color.parseColor("#ffffff"));
                }
                else if ("722".equals(split[i])) {
                    isBuy = false;
                    mBuyString = "722";
                    mBuy.setBackgroundResource(R.drawable.visit_atmosphere_background);
                    mBuy.setTextColor(Color.parseColor("#ffffff"));
                }
                else if ("9".equals(split[i])) {
                    isFlow = false;
                    mFlowString = "9";
                    mFlow.setBackgroundResource(R.drawable.visit_atmosphere_background);
                    mFlow.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        }


    }

    /**
     * Shows the customer section and builds the bean that backPolicyCustomer fills. Label state is
     * not restored from the item here.
     */
    public void bindCustomerData(VisitSelectManagerBeen.PointVisitItemNewsBean pointVisitItemNewsBean) {
        mVisitCustomer = pointVisitItemNewsBean;
        mBanquetLinear.setVisibility(View.VISIBLE);

        mNoNumber.setVisibility(View.GONE);

        mVisitPolicyCustomerBeen = new VisitPolicyCustomerBeen(pointVisitItemNewsBean.getActivity_id(), pointVisitItemNewsBean.getActivity_item_type(), pointVisitItemNewsBean.getId(), pointVisitItemNewsBean.getImplement_label(), pointVisitItemNewsBean.getMemo(), pointVisitItemNewsBean.getVisit_id(), pointVisitItemNewsBean.getVisit_implement_type());
    }

    /**
     * Shows the product section and builds the bean that backPolicyProduct fills. As with
     * customers, no earlier picks are restored.
     */
    public void bindProductData(VisitSelectManagerBeen.PointVisitItemNewsBean pointVisitItemNewsBean) {
        mVisitPruduct = pointVisitItemNewsBean;
        mVisitPolicyProductBeen = new VisitPolicyProductBeen(pointVisitItemNewsBean.getActivity_id(), pointVisitItemNewsBean.getActivity_item_type(), pointVisitItemNewsBean.getId(), pointVisitItemNewsBean.getImplement_label(), pointVisitItemNewsBean.getMemo(), pointVisitItemNewsBean.getVisit_id(), pointVisitItemNewsBean.getVisit_implement_type());
        mUpgradeLinear.setVisibility(View.VISIBLE);
        mNoNumber.setVisibility(View.GONE);
    }

    /**
     * Shows the memo section and builds the bean that backPolicyOther fills with the memo text.
     */
    public void bindOtherData(VisitSelectManagerBeen.PointVisitItemNewsBean pointVisitItemNewsBean, ArrayList<Attachment> attachments) {
        mVisitOther = pointVisitItemNewsBean;
        mOtherMemoLinear.setVisibility(View.VISIBLE);
        mNoNumber.setVisibility(View.GONE);

        if (attachments != null) {
            for (Attachment attachment : attachments) {
            }
        }
        mVisitPolicyOtherBeen = new VisitPolicyOtherBeen(pointVisitItemNewsBean.getActivity_id(), pointVisitItemNewsBean.getActivity_item_type(), pointVisitItemNewsBean.getId(), pointVisitItemNewsBean.getImplement_label(), pointVisitItemNewsBean.getMemo(), pointVisitItemNewsBean.getVisit_id(), pointVisitItemNewsBean.getVisit_implement_type());
    }

    /**
     * 返回图片bitmap
     *
     * @param url
     */
    public void returnBitMap(final String url, final int i) {
        // The download runs on a new thread because network calls are not allowed on the main
        // thread. The bitmap comes back through handler with what set to i, and only i equal to 1
        // leads to saving.
        new Thread(new Runnable() {
            public void run() {
                HttpURLConnection conn = null;
                try {
                    URL myFileUrl = new URL(url);
                    conn = (HttpURLConnection) myFileUrl.openConnection();
                    // Connection attempts give up after 5000 ms; no read timeout is set.
                    conn.setConnectTimeout(5000);
                    conn.setRequestMethod("GET");
                    System.out.println("tdw1");
                    // Only HTTP 200 posts a message. Any other status or any exception ends the
                    // thread without a callback.
                    if (conn.getResponseCode() == 200) {
                        InputStream is = conn.getInputStream();
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        is.close();
                        Message message = handler.obtainMessage();
                        message.what = i;
                        message.obj = bitmap;//可以是基本类型，可以是对象，可以是List、map等；
                        handler.sendMessage(message);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The connection is closed on every path, including after an exception.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Created with the no-argument constructor, so it delivers messages on the Looper of the
     * thread that creates the fragment. That lets saveDisplayFile update the adapter there.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Case 1 saves and shows the downloaded bitmap; case 2 and all other values are
            // ignored.
            switch (msg.what) {
                case 1:
                    try {
                        saveDisplayFile((Bitmap) msg.obj);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    break;
            }
        }
    };

    /**
     * 保存图片并显示
     */
    private void saveDisplayFile(Bitmap bm) throws IOException {

        //检测是否有旧相片还未删除，如有先删除
        if (!TextUtils.isEmpty(imgName)) {
            // Deletes a compressed file left from an earlier unfinished add before a new name is
            // made.
            File file = new File(imgName);
            file.delete();
            imgName = null;
        }

        //将图片写入临时文件
        FileOutputStream fout = new FileOutputStream(new File(ImageUtil.IMAGE_ROOT, "temp.jpg"));
        BufferedOutputStream bos = new BufferedOutputStream(fout);
        // The bitmap is re-encoded as JPEG at quality 80 into temp.jpg, the same file the camera
        // path uses, so ImageUtil.getImage always reads from one source path.
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();

        //压缩图片并显示
        imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
        // The copy is named after the current time in milliseconds, so adds in different
        // milliseconds get different file names.
        ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg", imgName, null, null);
        // These fields mark a new local visit photo: state 0, att_type 7, belongs 0 and the Visit
        // model code. Only a path is set here, and the item click handler relies on that to pick
        // the local branch.
        annex = new Attachment();
        annex.setState(0);
        annex.setType("拜访模块");
        annex.setAtt_type(7);
        annex.setPath(imgName);
        annex.setBelongs(0);
        annex.setModel(ModelType.Visit.getCode());
        // The photo is added, pushed to the adapter and saved, in that order, so the saved
        // snapshot includes it. Unlike the camera path, temp.jpg is kept and the RecyclerView's
        // visibility is not changed.
        mOtherAttachment.add(annex);
        mVisitPolicyAdapter.setBackOnePicture(null);
        mVisitPolicyAdapter.setBackOnePicture(mOtherAttachment);
        savePolicy();

        //清空缓存
        imgName = "";
    }

    /**
     * 返回渠道权益最终结果
     */
    public VisitPolicyChannelBeen backVisitChannel() {

        // Returns null until bindChannelData has run.
        if (mVisitPolicyChannelBeen == null) {
            return null;
        } else {
            String implementLabel = null;
            // Joins the six channel and customer strings and drops the "1" placeholders, so
            // "711","1","1","721","1","9" gives "711,721,9". With nothing selected the label stays
            // null.
            String[] split = (mChannelString + "," + mTestingString + "," + mRebateString + "," + mBanquetString + "," + mBuyString + "," + mFlowString).split(",");
            for (int i = 0; i < split.length; i++) {
                if (!"1".equals(split[i])) {
                    if (implementLabel == null) {
                        implementLabel = split[i];
                    } else {
                        implementLabel = implementLabel + "," + split[i];
                    }
                }
            }

            mVisitPolicyChannelBeen.setImplement_label(implementLabel);
            // Concatenating with "" turns the Editable into a String, and an empty field gives "".
            mVisitPolicyChannelBeen.setMemo(mOtherMemo.getText() + "");
            return mVisitPolicyChannelBeen;
        }

    }

    /**
     * Builds the label the same way as backVisitChannel and also saves it through savePolicy. It
     * runs after each channel or customer toggle.
     */
    private void inIt() {
        String implementLabel = null;
        String[] split = (mChannelString + "," + mTestingString + "," + mRebateString + "," + mBanquetString + "," + mBuyString + "," + mFlowString).split(",");
        for (int i = 0; i < split.length; i++) {
            if (!"1".equals(split[i])) {
                if (implementLabel == null) {
                    implementLabel = split[i];
                } else {
                    implementLabel = implementLabel + "," + split[i];
                }
            }
        }
        mVisitPolicyChannelBeen.setImplement_label(implementLabel);
        mVisitPolicyChannelBeen.setMemo(mOtherMemo.getText() + "");
        savePolicy();
    }

    /**
     * For example, banquet "1", buy "722" and flow "9" give "722,9".
     */
    public VisitPolicyCustomerBeen backPolicyCustomer() {
        String implementLable;
        // This joins whichever of the three customer strings are not the "1" placeholder, in the
        // order banquet, buy, flow. If none is selected the label is null.
        if ("1".equals(mBanquetString)) {
            if ("1".equals(mBuyString)) {
                if ("1".equals(mFlowString)) {
                    implementLable = null;
                } else {
                    implementLable = mFlowString;
                }

            } else {
                if ("1".equals(mFlowString)) {
                    implementLable = mBuyString;
                } else {
                    implementLable = mBuyString + "," + mFlowString;
                }
            }
        } else {
            if ("1".equals(mBuyString)) {
                if ("1".equals(mFlowString)) {
                    implementLable = mBanquetString;
                } else {
                    implementLable = mBanquetString + "," + mFlowString;
                }
            } else {
                if ("1".equals(mFlowString)) {
                    implementLable = mBanquetString + "," + mBuyString;
                } else {
                    implementLable = mBanquetString + "," + mBuyString + "," + mFlowString;
                }
            }
        }

        // The label is computed before this check, so it is discarded when bindCustomerData has
        // not run.
        if (mVisitPolicyCustomerBeen == null) {
            return null;
        } else {
            mVisitPolicyCustomerBeen.setImplement_label(implementLable);
            return mVisitPolicyCustomerBeen;
        }

    }

    /**
     * Uses the same three-way join for the product codes, with the empty string as the unselected
     * marker. Upgrade "731", price "" and control "733" give "731,733"; with nothing selected the
     * label is null.
     */
    public VisitPolicyProductBeen backPolicyProduct() {
        String implementLabel;
        if (TextUtils.isEmpty(mUpgradeString)) {
            if (TextUtils.isEmpty(mPriceString)) {
                if (TextUtils.isEmpty(mControlString)) {
                    implementLabel = null;
                } else {
                    implementLabel = mControlString;
                }

            } else {
                if (TextUtils.isEmpty(mControlString)) {
                    implementLabel = mPriceString;
                } else {
                    implementLabel = mPriceString + "," + mControlString;
                }
            }
        } else {
            if (TextUtils.isEmpty(mPriceString)) {
                if (TextUtils.isEmpty(mControlString)) {
                    implementLabel = mUpgradeString;
                } else {
                    implementLabel = mUpgradeString + "," + mControlString;
                }
            } else {
                if (TextUtils.isEmpty(mControlString)) {
                    implementLabel = mUpgradeString + "," + mPriceString;
                } else {
                    implementLabel = mUpgradeString + "," + mPriceString + "," + mControlString;
                }
            }
        }

        // Returns null until bindProductData has run.
        if (mVisitPolicyProductBeen == null) {
            return null;
        } else {
            mVisitPolicyProductBeen.setImplement_label(implementLabel);
            return mVisitPolicyProductBeen;
        }
    }

    /**
     * Only the memo is refreshed here; the label stays as bindOtherData copied it.
     */
    public VisitPolicyOtherBeen backPolicyOther() {
        if (mVisitPolicyOtherBeen == null) {
            return null;
        } else {
            mVisitPolicyOtherBeen.setMemo(mOtherMemo.getText() + "");
            return mVisitPolicyOtherBeen;
        }
    }

    /**
     * Returns the fragment's own list, not a copy, so changes made by the caller also appear in
     * later savePolicy snapshots.
     */
    public ArrayList<Attachment> backPolicyPicture() {
        return mOtherAttachment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 8:
                // Only request code 8 with RESULT_OK is handled. A cancelled capture leaves
                // temp.jpg and the list unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    //检测是否有旧相片还未删除，如有先删除
                    if (!TextUtils.isEmpty(imgName)) {
                        File file = new File(imgName);
                        file.delete();
                        imgName = null;
                    }

                    //压缩图片并显示
                    imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis()
                            + ".jpg";

                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg",
                            imgName, null, null);
                    // temp.jpg is deleted after the compressed copy is requested from it, so the
                    // next capture starts without the old file.
                    File file = new File(ImageUtil.IMAGE_ROOT + "/temp.jpg");
                    file.delete();
                    annex = new Attachment();
                    annex.setState(0);
                    annex.setType("拜访模块");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.Visit.getCode());
                    mOtherAttachment.add(annex);
                    // The list has just gained an item, so this branch always shows the
                    // RecyclerView.
                    if (mOtherAttachment.size() == 0) {
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }

                    //清空缓存
                    imgName = "";
                    mVisitPolicyAdapter.setBackOnePicture(null);
                    mVisitPolicyAdapter.setBackOnePicture(mOtherAttachment);

                    // Saves the snapshot with the new photo, as saveDisplayFile does.
                    savePolicy();
                }

                break;
            default:
                break;
        }
    }

}
