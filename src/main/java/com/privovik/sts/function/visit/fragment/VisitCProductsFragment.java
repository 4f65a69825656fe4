/*
 * Runs the competitor-products page of a visit. It has five sections (atmosphere, activity,
 * policy, sale, other), and each has a memo, a horizontal photo strip and an add-photo button; the
 * atmosphere section also has six toggle labels and a memo that the Flow toggle shows or hides.
 * The host calls the bind*Data methods to reveal a section and seed its bean, then reads the
 * edited state back through the back*Been and back*Picture getters. Photos arrive from the camera
 * through showTackPhoto and onActivityResult, or from a URL through returnBitMap and the handler,
 * and each one becomes an Attachment appended to that section's list. Only the atmosphere section
 * writes a snapshot to SharedPreferencesUtil, through saveCProduct, and
 * bindCProductsAtmosphereData must run before any toggle is tapped because inIt reads the bean it
 * creates.
 */
package com.privovik.sts.function.visit.fragment;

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
import com.privovik.sts.function.visit.adapter.VisitCProductsActivityAdapter;
import com.privovik.sts.function.visit.adapter.VisitCProductsAtmosphereAdapter;
import com.privovik.sts.function.visit.adapter.VisitCProductsOtherAdapter;
import com.privovik.sts.function.visit.adapter.VisitCProductsPolicyAdapter;
import com.privovik.sts.function.visit.adapter.VisitCProductsSaleAdapter;
import com.privovik.sts.function.visit.bean.CProductsActivityBeen;
import com.privovik.sts.function.visit.bean.CProductsAtmosphereBeen;
import com.privovik.sts.function.visit.bean.CProductsOtherBeen;
import com.privovik.sts.function.visit.bean.CProductsPolicyBeen;
import com.privovik.sts.function.visit.bean.CProductsSaleBeen;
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

public class VisitCProductsFragment extends Fragment {

    private LinearLayout mChannelLinear;
    private TextView mChannel;
    private TextView mTesting;
    private TextView mRebate;
    private LinearLayout mBanquetLinear;
    private TextView mBanquet;
    private TextView mBuy;
    private TextView mFlow;
    /**
     * Memo that is visible only while the Flow toggle is selected; inIt and
     * backCProductsAtmosphereBeen copy its text into the atmosphere bean's memo, not
     * mAtmosphereMemo's.
     */
    private EditText mOtherMemos;
    /**
     * Views of the atmosphere section: the strip shows mCProductsAtmosphereAttachment, and tapping
     * mAtmosphereImage starts a capture with request code 9.
     */
    private RecyclerView mAtmosphereRecyclerView;
    private LinearLayout mAtmosphereLinear;
    private EditText mAtmosphereMemo;//备注
    private TextView mAtmospherePicture;
    private TextView mAtmospherePicture2;
    private ImageView mAtmosphereImage;
    private LinearLayout mActivityLinear;
    private EditText mActivityMemo;//备注
    private RecyclerView mActivityRecyclerView;
    private TextView mActivityPicture;
    private TextView mActivityPicture2;
    private ImageView mActivityImage;
    private LinearLayout mPolicyLinear;
    private EditText mPolicyMemo;//备注
    private RecyclerView mPolicyRecyclerView;
    private TextView mPolicyPicture;
    private TextView mPolicyPicture2;
    private ImageView mPolicyImage;
    private LinearLayout mSaleLinear;
    private EditText mSaleMemo;//备注
    private RecyclerView mSaleRecyclerView;
    private TextView mSalePicture;
    private TextView mSalePicture2;
    private ImageView mSaleImage;
    private LinearLayout mOtherLinear;
    private EditText mOtherMemo;//备注
    private TextView mOtherPicture;
    private TextView mOtherPicture2;
    private ImageView mOtherImage;
    private RecyclerView mOtherRecyclerView;
    /**
     * Placeholder shown while no section is bound; every bind*Data method hides it.
     */
    private LinearLayout mNoNumber;

    private boolean isChannel = true;
    private String mChannelString = "1";

    private boolean isTesting = true;
    private String mTestingString = "1";

    private boolean isRebate = true;
    private String mRebateString = "1";

    private boolean isBanquet = true;
    private String mBanquetString = "1";

    private boolean isBuy = true;
    private String mBuyString = "1";

    private boolean isFlow = true;
    private String mFlowString = "1";

    /**
     * Path of the timestamped JPEG being produced. Every capture or save path resets it to "" when
     * it finishes, so it is non-empty at the start of a run only if an earlier run stopped between
     * naming the file and clearing the name.
     */
    private String imgName = "";

    /**
     * Item passed to bindCProductsAtmosphereData; the bean below is built from its fields.
     */
    private VisitSelectManagerBeen.PointVisitItemNewsBean mCProductsAtmosphere;
    /**
     * Scratch reference that is replaced for each new photo; the section lists keep every instance
     * that was assigned to it.
     */
    private Attachment annex;

    /**
     * Starts empty and is replaced by the return value of the adapter's setBackOnePicture when
     * bindCProductsAtmosphereData runs with iss == 2; backCProductsAtmospherePicture hands out
     * this same list.
     */
    private ArrayList<Attachment> mCProductsAtmosphereAttachment = new ArrayList<>();
    private VisitCProductsAtmosphereAdapter mVisitCProductsAtmosphereAdapter;
    /**
     * Null until bindCProductsAtmosphereData; inIt and saveCProduct dereference it, while
     * backCProductsAtmosphereBeen checks it for null first.
     */
    private CProductsAtmosphereBeen mCProductsAtmosphereBeen;

    private VisitSelectManagerBeen.PointVisitItemNewsBean mCProductsActivity;
    private ArrayList<Attachment> mCProductsActivityAttachment = new ArrayList<>();
    private VisitCProductsActivityAdapter mVisitCProductsActivityAdapter;
    /**
     * Null until bindCProductsActivityData, so backCProductsActivityBeen returns null before that
     * call; the policy, sale and other beans below follow the same rule with their own bind
     * methods.
     */
    private CProductsActivityBeen mCProductsActivityBeen;

    private VisitSelectManagerBeen.PointVisitItemNewsBean mCProductsPolicy;
    private ArrayList<Attachment> mCProductsPolicyAttachment = new ArrayList<>();
    private VisitCProductsPolicyAdapter mVisitCProductsPolicyAdapter;
    private CProductsPolicyBeen mCProductsPolicyBeen;

    private VisitSelectManagerBeen.PointVisitItemNewsBean mCProductsSale;
    private ArrayList<Attachment> mCProductsSaleAttachment = new ArrayList<>();
    private VisitCProductsSaleAdapter mVisitCProductsSaleAdapter;
    private CProductsSaleBeen mCProductsSaleBeen;

    private VisitSelectManagerBeen.PointVisitItemNewsBean mCProductsOther;
    private ArrayList<Attachment> mCProductsOtherAttachment = new ArrayList<>();
    private VisitCProductsOtherAdapter mVisitCProductsOtherAdapter;
    private CProductsOtherBeen mCProductsOtherBeen;

    /**
     * Set only by bindCProductsAtmosphereData; saveCProduct uses it as the prefix of its
     * preferences key, so before binding the key is built from 0.
     */
    private int pointId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout params of the XML root are not resolved
        // against the container; the view is attached by the fragment machinery after return.
        View view = inflater.inflate(R.layout.visit_c_products_fragment, null);
        // Every view reference is cached here, so onViewCreated and the bind*Data methods can be
        // called only after this method has returned.
        mChannelLinear = (LinearLayout) view.findViewById(R.id.visit_policy_fragment_channel_liner);
        mChannel = (TextView) view.findViewById(R.id.visit_policy_fragment_channel);
        mTesting = (TextView) view.findViewById(R.id.visit_policy_fragment_testing);
        mRebate = (TextView) view.findViewById(R.id.visit_policy_fragment_rebate);
        mBanquetLinear = (LinearLayout) view.findViewById(R.id.visit_policy_fragment_banquet_liner);
        mBanquet = (TextView) view.findViewById(R.id.visit_policy_fragment_banquet);
        mBuy = (TextView) view.findViewById(R.id.visit_policy_fragment_buy);
        mFlow = (TextView) view.findViewById(R.id.visit_policy_fragment_flow);
        mOtherMemos = (EditText) view.findViewById(R.id.visit_policy_fragment_memo);
        mAtmosphereRecyclerView = (RecyclerView) view.findViewById(R.id.visit_policy_fragment_recycle);
        mAtmosphereLinear = (LinearLayout) view.findViewById(R.id.visit_policy_fragment_memo_atmosphere_linear);
        mAtmosphereMemo = (EditText) view.findViewById(R.id.visit_policy_fragment_memo_atmosphere);
        mAtmospherePicture = (TextView) view.findViewById(R.id.visit_c_products_fragment_picture_add_atmosphere);
        mAtmospherePicture2 = (TextView) view.findViewById(R.id.visit_c_products_fragment_picture_add02_atmosphere);
        mAtmosphereImage = (ImageView) view.findViewById(R.id.activity_back_one_add_picture_other);


        mActivityLinear = (LinearLayout) view.findViewById(R.id.visit_c_products_fragment_memo_activity_linear);
        mActivityMemo = (EditText) view.findViewById(R.id.visit_c_products_fragment_memo_activity);
        mActivityRecyclerView = (RecyclerView) view.findViewById(R.id.visit_c_products_fragment_recycle_activity);
        mActivityPicture = (TextView) view.findViewById(R.id.visit_c_products_fragment_picture_add_activity);
        mActivityPicture2 = (TextView) view.findViewById(R.id.visit_c_products_fragment_picture_add02_activity);
        mActivityImage = (ImageView) view.findViewById(R.id.activity_back_one_add_picture_activity);


        mPolicyLinear = (LinearLayout) view.findViewById(R.id.visit_c_products_fragment_memo_policy_linear);
        mPolicyMemo = (EditText) view.findViewById(R.id.visit_c_products_fragment_memo_policy);
        mPolicyRecyclerView = (RecyclerView) view.findViewById(R.id.visit_c_products_fragment_recycle_policy);
        mPolicyPicture = (TextView) view.findViewById(R.id.visit_c_products_fragment_picture_add_policy);
        mPolicyPicture2 = (TextView) view.findViewById(R.id.visit_c_products_fragment_picture_add02_policy);
        mPolicyImage = (ImageView) view.findViewById(R.id.activity_back_one_add_picture_policy);


        mSaleLinear = (LinearLayout) view.findViewById(R.id.visit_c_products_fragment_memo_sale_linear);
        mSaleMemo = (EditText) view.findViewById(R.id.visit_c_products_fragment_memo_sale);
        mSaleRecyclerView = (RecyclerView) view.findViewById(R.id.visit_c_products_fragment_recycle_sale);
        mSalePicture = (TextView) view.findViewById(R.id.visit_c_products_fragment_picture_add_sale);
        mSalePicture2 = (TextView) view.findViewById(R.id.visit_c_products_fragment_picture_add02_sale);
        mSaleImage = (ImageView) view.findViewById(R.id.activity_back_one_add_picture_sale);


        mOtherLinear = (LinearLayout) view.findViewById(R.id.visit_c_products_fragment_memo_other_linear);
        mOtherMemo = (EditText) view.findViewById(R.id.visit_c_products_fragment_memo_other);
        mOtherPicture = (TextView) view.findViewById(R.id.visit_c_products_fragment_memo_other_add1);
        mOtherPicture2 = (TextView) view.findViewById(R.id.visit_c_products_fragment_memo_other_add2);
        mOtherImage = (ImageView) view.findViewById(R.id.visit_c_products_fragment_memo_other_image);
        mOtherRecyclerView = (RecyclerView) view.findViewById(R.id.visit_c_products_fragment_memo_other_recycle);
        // Container hidden by each bind*Data method once a section holds data.
        mNoNumber = (LinearLayout) view.findViewById(R.id.visit_activity_no_number);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All five sections start hidden until the matching bind*Data method makes them visible,
        // and the Flow memo stays hidden until Flow is selected.
        mAtmosphereLinear.setVisibility(View.GONE);
        mActivityLinear.setVisibility(View.GONE);
        mPolicyLinear.setVisibility(View.GONE);
        mSaleLinear.setVisibility(View.GONE);
        mOtherLinear.setVisibility(View.GONE);
        mOtherMemos.setVisibility(View.GONE);
        // Channel toggle. Like the other five, it first reports to the host, which must be a
        // VisitSelectManagerActivity or the cast throws, then flips its state, restyles itself and
        // rebuilds the label.
        mChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setCProductsAtmosphere(1);
                }
                // First tap: isChannel true, so it becomes false with code "741" and white text on
                // the selected background; the second tap restores true, "1" and grey text.
                if (isChannel) {
                    isChannel = false;
                    mChannelString = "741";
                    mChannel.setBackgroundResource(R.drawable.visit_atmosphere_background);
                    mChannel.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    isChannel = true;
                    mChannelString = "1";
                    mChannel.setBackgroundResource(R.drawable.visit_atmosphere_back);
                    mChannel.setTextColor(Color.parseColor("#9a9a9a"));
                }
                // Rebuilds the implement label from all six strings and saves the snapshot, which
                // needs mCProductsAtmosphereBeen to be set by bindCProductsAtmosphereData first.
                inIt();
            }
        });

        // Same toggle pattern as Channel, with code "742".
        mTesting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setCProductsAtmosphere(1);
                }
                if (isTesting) {
                    isTesting = false;
                    mTestingString = "742";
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
        // Same toggle pattern, with code "743".
        mRebate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setCProductsAtmosphere(1);
                }
                if (isRebate) {
                    isRebate = false;
                    mRebateString = "743";
                    mRebate.setBackgroundResource(R.drawable.visit_atmosphere_background);
                    mRebate.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    isRebate = true;
                    mRebateString = "1";
                    mRebate.setBackgroundResource(R.drawable.visit_atmosphere_back);
                    mRebate.setTextColor(Color.parseColor("#9a9a9a"));
                }
                inIt();
            }
        });
        // Same toggle pattern, with code "744".
        mBanquet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setCProductsAtmosphere(1);
                }
                if (isBanquet) {
                    isBanquet = false;
                    mBanquetString = "744";
                    mBanquet.setBackgroundResource(R.drawable.visit_atmosphere_background);
                    mBanquet.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    isBanquet = true;
                    mBanquetString = "1";
                    mBanquet.setBackgroundResource(R.drawable.visit_atmosphere_back);
                    mBanquet.setTextColor(Color.parseColor("#9a9a9a"));
                }
                inIt();
            }
        });
        // Same toggle pattern, with code "745".
        mBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setCProductsAtmosphere(1);
                }
                if (isBuy) {
                    isBuy = false;
                    mBuyString = "745";
                    mBuy.setBackgroundResource(R.drawable.visit_atmosphere_background);
                    mBuy.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    isBuy = true;
                    mBuyString = "1";
                    mBuy.setBackgroundResource(R.drawable.visit_atmosphere_back);
                    mBuy.setTextColor(Color.parseColor("#9a9a9a"));
                }
                inIt();
            }
        });
        // Flow toggle, with code "9"; selecting it also shows mOtherMemos for free text.
        mFlow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setCProductsAtmosphere(1);
                }
                if (isFlow) {
                    isFlow = false;
                    mFlowString = "9";
                    mOtherMemos.setVisibility(View.VISIBLE);
                    mFlow.setBackgroundResource(R.drawable.visit_atmosphere_background);
                    mFlow.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    isFlow = true;
                    mFlowString = "1";
                    // The memo text is cleared before inIt runs, so after deselecting Flow the
                    // bean's memo is saved as an empty string.
                    mOtherMemos.setText("");
                    mOtherMemos.setVisibility(View.GONE);
                    mFlow.setBackgroundResource(R.drawable.visit_atmosphere_back);
                    mFlow.setTextColor(Color.parseColor("#9a9a9a"));
                }
                inIt();
            }
        });
        // Add-photo for the atmosphere section: request code 9 and section index 1 in
        // showTackPhoto.
        mAtmosphereImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setCProductsAtmosphere(1);
                }
                showTackPhoto(9,1);
            }
        });

        // A LayoutManager can be attached to only one RecyclerView, so each section below creates
        // its own horizontal instance.
        LinearLayoutManager mHoriLayoutManager = new LinearLayoutManager(getActivity());
        mHoriLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Returning false lets the EditText still receive the touch for focus and cursor
        // placement; the listener only reports the edit to the host.
        mAtmosphereMemo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setCProductsAtmosphere(1);
                }
                return false;
            }
        });

        mAtmosphereRecyclerView.setLayoutManager(mHoriLayoutManager);
        // The adapter starts with no data; the strip fills when setBackOnePicture is called after
        // a capture, a deletion or a bind.
        mVisitCProductsAtmosphereAdapter = new VisitCProductsAtmosphereAdapter(getActivity(), null);
        mAtmosphereRecyclerView.setAdapter(mVisitCProductsAtmosphereAdapter);

        // Tap opens the photo in a viewer; long press asks for confirmation and then deletes it.
        mVisitCProductsAtmosphereAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A non-empty attr_url is passed to the viewer unchanged with flag true; otherwise
                // the local file path is passed with flag false.
                if(!TextUtils.isEmpty(mCProductsAtmosphereAttachment.get(position).getAttr_url())){
                    ImageUtil.initImageView(mCProductsAtmosphereAttachment.get(position).getAttr_url(),getActivity(),true);
                }else {
                    ImageUtil.initImageView(mCProductsAtmosphereAttachment.get(position).getPath(),getActivity(),false);
                }
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                // position is captured as final, so the dialog deletes the index that was pressed
                // even though it runs later.
                DialogUIUtils.showMdAlert(getActivity(), "提示", "确定删除这张图片吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        if (getActivity() != null) {
                            ((VisitSelectManagerActivity) getActivity()).setCProductsAtmosphere(1);
                        }
                        // Removing by index shifts later photos down by one; with three photos,
                        // deleting position 0 leaves the former 1 and 2 at 0 and 1.
                        mCProductsAtmosphereAttachment.remove(position);
                        // The adapter is given null and then the list, so it receives a new
                        // reference even though the list object is the same one it already held.
                        mVisitCProductsAtmosphereAdapter.setBackOnePicture(null);
                        mVisitCProductsAtmosphereAdapter.setBackOnePicture(mCProductsAtmosphereAttachment);
                        // Among the five delete handlers, only this atmosphere one writes the
                        // preferences snapshot.
                        saveCProduct();
                    }

                    @Override
                    public void onNegative() {
                        // Cancelling only closes the dialog; the list and the adapter stay
                        // unchanged.
                        DialogUIUtils.dismiss();
                    }
                }).show();
            }
        });

        // Add-photo for the activity section: request code 10, section index 2.
        mActivityImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setCProductsActivity(1);
                }
                showTackPhoto(10, 2);
            }
        });
        // Reports memo edits in the activity section to the host; returning false keeps normal
        // EditText touch handling.
        mActivityMemo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setCProductsActivity(1);
                }
                return false;
            }
        });
        // Separate horizontal LayoutManager for the activity strip.
        LinearLayoutManager mHoriLayoutManager1 = new LinearLayoutManager(getActivity());
        mHoriLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mActivityRecyclerView.setLayoutManager(mHoriLayoutManager1);
        mVisitCProductsActivityAdapter = new VisitCProductsActivityAdapter(getActivity(), null);
        mActivityRecyclerView.setAdapter(mVisitCProductsActivityAdapter);

        // Same tap and long-press behaviour as the atmosphere strip, using the activity list and
        // adapter.
        mVisitCProductsActivityAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Here attr_url is passed through ImageUtil.getUrl before it reaches the viewer;
                // the policy, sale and other strips do the same.
                if(!TextUtils.isEmpty(mCProductsActivityAttachment.get(position).getAttr_url())){
                    ImageUtil.initImageView(ImageUtil.getUrl(mCProductsActivityAttachment.get(position).getAttr_url()),getActivity(),true);
                }else {
                    ImageUtil.initImageView(mCProductsActivityAttachment.get(position).getPath(),getActivity(),false);
                }
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                DialogUIUtils.showMdAlert(getActivity(), "提示", "确定删除这张图片吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        if (getActivity() != null) {
                            ((VisitSelectManagerActivity) getActivity()).setCProductsActivity(1);
                        }
                        // Deletes from the activity list and refreshes the strip; nothing is
                        // written to preferences.
                        mCProductsActivityAttachment.remove(position);
                        mVisitCProductsActivityAdapter.setBackOnePicture(null);
                        mVisitCProductsActivityAdapter.setBackOnePicture(mCProductsActivityAttachment);
                    }

                    @Override
                    public void onNegative() {
                        DialogUIUtils.dismiss();
                    }
                }).show();
            }
        });

        // Add-photo for the policy section: request code 11, section index 3.
        mPolicyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setCProductsPolicy(1);
                }
                showTackPhoto(11, 3);
            }
        });
        // Reports policy memo edits to the host; returning false keeps normal touch handling.
        mPolicyMemo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setCProductsPolicy(1);
                }
                return false;
            }
        });

        LinearLayoutManager mHoriLayoutManager2 = new LinearLayoutManager(getActivity());
        mHoriLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mPolicyRecyclerView.setLayoutManager(mHoriLayoutManager2);
        mVisitCProductsPolicyAdapter = new VisitCProductsPolicyAdapter(getActivity(), null);
        mPolicyRecyclerView.setAdapter(mVisitCProductsPolicyAdapter);

        // Tap views and long press deletes, working on mCProductsPolicyAttachment.
        mVisitCProductsPolicyAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(!TextUtils.isEmpty(mCProductsPolicyAttachment.get(position).getAttr_url())){
                    ImageUtil.initImageView(ImageUtil.getUrl(mCProductsPolicyAttachment.get(position).getAttr_url()),getActivity(),true);
                }else {
                    ImageUtil.initImageView(mCProductsPolicyAttachment.get(position).getPath(),getActivity(),false);
                }
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                DialogUIUtils.showMdAlert(getActivity(), "提示", "确定删除这张图片吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        if (getActivity() != null) {
                            ((VisitSelectManagerActivity) getActivity()).setCProductsPolicy(1);
                        }
                        // Deletes by captured index and refreshes; no snapshot is saved for this
                        // section.
                        mCProductsPolicyAttachment.remove(position);
                        mVisitCProductsPolicyAdapter.setBackOnePicture(null);
                        mVisitCProductsPolicyAdapter.setBackOnePicture(mCProductsPolicyAttachment);
                    }

                    @Override
                    public void onNegative() {
                        DialogUIUtils.dismiss();
                    }
                }).show();
            }
        });


        // Add-photo for the sale section: request code 12, section index 4.
        mSaleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setCProductsSale(1);
                }
                showTackPhoto(12, 4);
            }
        });
        // Reports sale memo edits to the host; returning false keeps normal touch handling.
        mSaleMemo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setCProductsSale(1);
                }
                return false;
            }
        });

        LinearLayoutManager mHoriLayoutManager3 = new LinearLayoutManager(getActivity());
        mHoriLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSaleRecyclerView.setLayoutManager(mHoriLayoutManager3);
        mVisitCProductsSaleAdapter = new VisitCProductsSaleAdapter(getActivity(), null);
        mSaleRecyclerView.setAdapter(mVisitCProductsSaleAdapter);

        // Tap views and long press deletes, working on mCProductsSaleAttachment.
        mVisitCProductsSaleAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(!TextUtils.isEmpty(mCProductsSaleAttachment.get(position).getAttr_url())){
                    ImageUtil.initImageView(ImageUtil.getUrl(mCProductsSaleAttachment.get(position).getAttr_url()),getActivity(),true);
                }else {
                    ImageUtil.initImageView(mCProductsSaleAttachment.get(position).getPath(),getActivity(),false);
                }
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                DialogUIUtils.showMdAlert(getActivity(), "提示", "确定删除这张图片吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        if (getActivity() != null) {
                            ((VisitSelectManagerActivity) getActivity()).setCProductsSale(1);
                        }
                        // Deletes by captured index and refreshes; no snapshot is saved for this
                        // section.
                        mCProductsSaleAttachment.remove(position);
                        mVisitCProductsSaleAdapter.setBackOnePicture(null);
                        mVisitCProductsSaleAdapter.setBackOnePicture(mCProductsSaleAttachment);
                    }

                    @Override
                    public void onNegative() {
                        DialogUIUtils.dismiss();
                    }
                }).show();
            }
        });


        // Add-photo for the other section: request code 13, section index 5.
        mOtherImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setCProductsOther(1);
                }
                showTackPhoto(13, 5);
            }
        });

        // Reports edits to the other section's memo to the host; returning false keeps normal
        // touch handling.
        mOtherMemo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setCProductsOther(1);
                }
                return false;
            }
        });

        LinearLayoutManager mHoriLayoutManager4 = new LinearLayoutManager(getActivity());
        mHoriLayoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        mOtherRecyclerView.setLayoutManager(mHoriLayoutManager4);
        mVisitCProductsOtherAdapter = new VisitCProductsOtherAdapter(getActivity(), null);
        mOtherRecyclerView.setAdapter(mVisitCProductsOtherAdapter);

        // Tap views and long press deletes, working on mCProductsOtherAttachment.
        mVisitCProductsOtherAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(!TextUtils.isEmpty(mCProductsOtherAttachment.get(position).getAttr_url())){
                    ImageUtil.initImageView(ImageUtil.getUrl(mCProductsOtherAttachment.get(position).getAttr_url()),getActivity(),true);
                }else {
                    ImageUtil.initImageView(mCProductsOtherAttachment.get(position).getPath(),getActivity(),false);
                }
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                DialogUIUtils.showMdAlert(getActivity(), "提示", "确定删除这张图片吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        if (getActivity() != null) {
                            ((VisitSelectManagerActivity) getActivity()).setCProductsOther(1);
                        }
                        // Deletes by captured index and refreshes; no snapshot is saved for this
                        // section.
                        mCProductsOtherAttachment.remove(position);
                        mVisitCProductsOtherAdapter.setBackOnePicture(null);
                        mVisitCProductsOtherAdapter.setBackOnePicture(mCProductsOtherAttachment);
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
     * Downloads the image at url on a new thread and posts the decoded bitmap to handler with what
     * set to 1..5. These values pick the same sections as shoPhoto in showTackPhoto. Only HTTP 200
     * with a decodable image produces a message. Other cases and any exception end the thread with
     * no message and no callback.
     */
    public void returnBitMap(final String url, final int what) {
        // The request runs on a new worker thread because Android forbids network access on the
        // main thread; the result reaches the UI only through handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                Bitmap bitmap = null;
                HttpURLConnection conn = null;
                try {
                    myFileUrl = new URL(url);
                    conn = (HttpURLConnection) myFileUrl.openConnection();
                    // Only the connect phase has a 5000 ms limit; reading the response uses
                    // HttpURLConnection's default read timeout.
                    conn.setConnectTimeout(5000);
                    conn.setRequestMethod("GET");
                    System.out.println("tdw1");
                    // The status is compared to 200 literally, so any other code, including other
                    // 2xx codes and redirects that are not followed, produces no bitmap.
                    if (conn.getResponseCode() == 200) {
                        InputStream inputStream = conn.getInputStream();
                        try {
                            // decodeStream returns null for data that is not an image, and that
                            // null skips the message below.
                            bitmap = BitmapFactory.decodeStream(inputStream);
                        } finally {
                            // Closing in finally releases the stream even when decoding throws;
                            // the outer catch then prints the error.
                            inputStream.close();
                        }
                        if (bitmap != null) {
                            // obtainMessage takes a pooled Message already targeted at handler, so
                            // sendMessage delivers it on handler's thread.
                            Message message = handler.obtainMessage();
                            message.what = what;
                            message.obj = bitmap;
                            handler.sendMessage(message);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every path, including exceptions, once the connection has been
                    // opened.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment, so the
     * save*File methods below run on that thread. message.what values 1 to 5 pick atmosphere,
     * activity, policy, sale and other, and any other value is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // An IOException from writing the JPEG is printed and shown as a toast; the
                    // list is left without the new photo because the add comes after the write.
                    try {
                        saveAtmosphereFile((Bitmap) msg.obj);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtil.show("图片保存失败");
                    }
                    break;
                case 2:
                    try {
                        saveActivityFile((Bitmap) msg.obj);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtil.show("图片保存失败");
                    }
                    break;

                case 3:
                    try {
                        savePolicyFile((Bitmap) msg.obj);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtil.show("图片保存失败");
                    }
                    break;
                case 4:
                    try {
                        saveSaleFile((Bitmap) msg.obj);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtil.show("图片保存失败");
                    }
                    break;
                case 5:
                    try {
                        saveOtherFile((Bitmap) msg.obj);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtil.show("图片保存失败");
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Turns a downloaded bitmap into an atmosphere attachment: it writes temp.jpg, asks
     * ImageUtil.getImage to produce a timestamped copy, appends a new Attachment for that path and
     * refreshes the strip.
     */
    private void saveAtmosphereFile(Bitmap bm) throws IOException {
        // Removes a file left named by an interrupted earlier run before a new name is chosen.
        if (!TextUtils.isEmpty(imgName)) {
            File file = new File(imgName);
            file.delete();
            imgName = null;
        }
        // Writes to the same temp.jpg path the camera intent targets, at JPEG quality 80 out of
        // 100, and flushes and closes before getImage reads it.
        File file = new File(ImageUtil.IMAGE_ROOT, "temp.jpg");
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        // The name is IMAGE_ROOT + "/" + currentTimeMillis + ".jpg", so two saves within the same
        // millisecond would produce the same path.
        imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
        // Source is temp.jpg and target is the new timestamped path; here temp.jpg is left in
        // place, unlike in onActivityResult, which deletes it.
        ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg", imgName, null, null);
        // New attachments always get state 0, type "拜访模块", att_type 7, belongs 0 and the Visit
        // model code; only the path differs between them.
        annex = new Attachment();
        annex.setState(0);
        annex.setType("拜访模块");
        annex.setAtt_type(7);
        annex.setPath(imgName);
        annex.setBelongs(0);
        annex.setModel(ModelType.Visit.getCode());
        // The list is appended without the size check showTackPhoto applies, and no preferences
        // snapshot follows.
        mCProductsAtmosphereAttachment.add(annex);
        mVisitCProductsAtmosphereAdapter.setBackOnePicture(null);
        mVisitCProductsAtmosphereAdapter.setBackOnePicture(mCProductsAtmosphereAttachment);
        // Clearing the name ensures the next save does not delete the file just attached.
        imgName = "";
    }
    /**
     * Same steps as saveAtmosphereFile, appending to the activity list and refreshing its strip.
     */
    private void saveActivityFile(Bitmap bm) throws IOException {
        if (!TextUtils.isEmpty(imgName)) {
            File file = new File(imgName);
            file.delete();
            imgName = null;
        }
        File file = new File(ImageUtil.IMAGE_ROOT, "temp.jpg");
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
        ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg", imgName, null, null);
        annex = new Attachment();
        annex.setState(0);
        annex.setType("拜访模块");
        annex.setAtt_type(7);
        annex.setPath(imgName);
        annex.setBelongs(0);
        annex.setModel(ModelType.Visit.getCode());
        mCProductsActivityAttachment.add(annex);
        mVisitCProductsActivityAdapter.setBackOnePicture(null);
        mVisitCProductsActivityAdapter.setBackOnePicture(mCProductsActivityAttachment);
        imgName = "";
    }

    /**
     * Same steps as saveAtmosphereFile, appending to the policy list and refreshing its strip.
     */
    private void savePolicyFile(Bitmap bm) throws IOException {
        if (!TextUtils.isEmpty(imgName)) {
            File file = new File(imgName);
            file.delete();
            imgName = null;
        }
        File file = new File(ImageUtil.IMAGE_ROOT, "temp.jpg");
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
        ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg", imgName, null, null);
        annex = new Attachment();
        annex.setState(0);
        annex.setType("拜访模块");
        annex.setAtt_type(7);
        annex.setPath(imgName);
        annex.setBelongs(0);
        annex.setModel(ModelType.Visit.getCode());
        mCProductsPolicyAttachment.add(annex);
        mVisitCProductsPolicyAdapter.setBackOnePicture(null);
        mVisitCProductsPolicyAdapter.setBackOnePicture(mCProductsPolicyAttachment);
        imgName = "";
    }
    /**
     * Same steps as saveAtmosphereFile, appending to the sale list and refreshing its strip.
     */
    private void saveSaleFile(Bitmap bm) throws IOException {
        if (!TextUtils.isEmpty(imgName)) {
            File file = new File(imgName);
            file.delete();
            imgName = null;
        }
        File file = new File(ImageUtil.IMAGE_ROOT, "temp.jpg");
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
        ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg", imgName, null, null);
        annex = new Attachment();
        annex.setState(0);
        annex.setType("拜访模块");
        annex.setAtt_type(7);
        annex.setPath(imgName);
        annex.setBelongs(0);
        annex.setModel(ModelType.Visit.getCode());
        mCProductsSaleAttachment.add(annex);
        mVisitCProductsSaleAdapter.setBackOnePicture(null);
        mVisitCProductsSaleAdapter.setBackOnePicture(mCProductsSaleAttachment);
        imgName = "";
    }

    /**
     * Same steps as saveAtmosphereFile, appending to the other list and refreshing its strip.
     */
    private void saveOtherFile(Bitmap bm) throws IOException {
        if (!TextUtils.isEmpty(imgName)) {
            File file = new File(imgName);
            file.delete();
            imgName = null;
        }
        File file = new File(ImageUtil.IMAGE_ROOT, "temp.jpg");
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
        ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg", imgName, null, null);
        annex = new Attachment();
        annex.setState(0);
        annex.setType("拜访模块");
        annex.setAtt_type(7);
        annex.setPath(imgName);
        annex.setBelongs(0);
        annex.setModel(ModelType.Visit.getCode());
        mCProductsOtherAttachment.add(annex);
        mVisitCProductsOtherAdapter.setBackOnePicture(null);
        mVisitCProductsOtherAdapter.setBackOnePicture(mCProductsOtherAttachment);
        imgName = "";
    }


    /**
     * Seeds the atmosphere bean from the item, reveals the section and stores pointId. Only when
     * iss is 2 does it also load the given photos, save a snapshot and restore the toggles from
     * the item's implement label; with any other iss, the toggles and photos keep their current
     * state.
     */
    public void bindCProductsAtmosphereData(VisitSelectManagerBeen.PointVisitItemNewsBean mCProductsAtmosphere, ArrayList<Attachment> mCProductsAtmosphereAttachment, int pointId, int iss) {
        // A null mCProductsAtmosphere throws here, before any view changes.
        mCProductsAtmosphereBeen = new CProductsAtmosphereBeen(mCProductsAtmosphere.getActivity_id(), mCProductsAtmosphere.getActivity_item_type(),
                mCProductsAtmosphere.getId(), mCProductsAtmosphere.getImplement_label(), mCProductsAtmosphere.getMemo(),
                mCProductsAtmosphere.getVisit_id(), mCProductsAtmosphere.getVisit_implement_type());
        this.mCProductsAtmosphere = mCProductsAtmosphere;
        mAtmosphereLinear.setVisibility(View.VISIBLE);
        mNoNumber.setVisibility(View.GONE);
        this.pointId = pointId;
        if (iss == 2) {
            // A null list leaves the current attachment list and strip unchanged.
            if (mCProductsAtmosphereAttachment != null) {
                mVisitCProductsAtmosphereAdapter.setBackOnePicture(null);
                // The field takes whatever setBackOnePicture returns, so from now on the fragment
                // adds to and removes from that list.
                this.mCProductsAtmosphereAttachment = mVisitCProductsAtmosphereAdapter.setBackOnePicture(mCProductsAtmosphereAttachment);
                // The snapshot is saved before the labels are restored, so its implement label is
                // the one from the item, not a list rebuilt from the toggles.
                saveCProduct();
            }
            // Prefixing "" turns a null label into "null", which matches no code and so selects
            // nothing. A label of "741,9" splits into ["741", "9"], which selects Channel and Flow
            // and also loads the item's memo into mOtherMemos.
            String[] all = ("" + mCProductsAtmosphereBeen.getImplement_label()).split(",");

            // Codes only ever switch toggles on here; a toggle whose code is absent keeps its
            // current flag, and unknown codes are skipped.
            for (int i = 0; i < all.length; i++) {
                if ("741".equals(all[i])) {
                    isChannel = false;
                    mChannelString = "741";
                    mChannel.setBackgroundResource(R.drawable.visit_atmosphere_background);
                    mChannel.setTextColor(Color.parseColor("#ffffff"));
                } else if ("742".equals(all[i])) {
                    isTesting = false;
                    mTestingString = "742";
                    mTesting.setBackgroundResource(R.drawable.visit_atmosphere_background);
                    mTesting.setTextColor(Color.parseColor("#ffffff"));
                } else if ("743".equals(all[i])) {
                    isRebate = false;
                    mRebateString = "743";
                    mRebate.setBackgroundResource(R.drawable.visit_atmosphere_background);
                    mRebate.setTextColor(Color.parseColor("#ffffff"));
                } else if ("744".equals(all[i])) {
                    isBanquet = false;
                    mBanquetString = "744";
                    mBanquet.setBackgroundResource(R.drawable.visit_atmosphere_background);
                    mBanquet.setTextColor(Color.parseColor("#ffffff"));
                } else if ("745".equals(all[i])) {
                    isBuy = false;
                    mBuyString = "745";
                    mBuy.setBackgroundResource(R.drawable.visit_atmosphere_background);
                    mBuy.setTextColor(Color.parseColor("#ffffff"));
                } else if ("9".equals(all[i])) {
                    isFlow = false;
                    mFlowString = "9";
                    // The memo is restored only when "9" is in the label, matching the rule that
                    // mOtherMemos is visible only while Flow is selected.
                    mOtherMemos.setText(mCProductsAtmosphereBeen.getMemo());
                    mOtherMemos.setVisibility(View.VISIBLE);
                    mFlow.setBackgroundResource(R.drawable.visit_atmosphere_background);
                    mFlow.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        }
    }

    /**
     * Joins the six toggle strings, drops every "1" and stores the result with the current Flow
     * memo in the atmosphere bean, then saves the snapshot. Example: "741,1,1,744,1,9" gives
     * "741,744,9". With nothing selected, l stays null and the label is set to null rather than
     * "".
     */
    private void inIt() {
        String all = mChannelString + "," + mTestingString + "," + mRebateString + "," + mBanquetString + "," + mBuyString + "," + mFlowString;
        String[] alls = all.split(",");
        String l = null;
        for (int i = 0; i < alls.length; i++) {
            // Filler "1" values are skipped, and the first kept code starts l without a leading
            // comma.
            if (!"1".equals(alls[i])) {
                if (l == null) {
                    l = alls[i];
                } else {
                    l = l + "," + alls[i];
                }
            }
        }
        mCProductsAtmosphereBeen.setImplement_label(l);
        // Prefixing "" turns the Editable into a String, so an empty memo is stored as "".
        mCProductsAtmosphereBeen.setMemo("" + mOtherMemos.getText());
        saveCProduct();
    }

    /**
     * Reveals the activity section, seeds its bean and fills its memo from the item;
     * mCProductsActivityAttachment is not changed from the list passed in.
     */
    public void bindCProductsActivityData(VisitSelectManagerBeen.PointVisitItemNewsBean mCProductsActivity, ArrayList<Attachment> mCProductsActivityAttachment) {
        this.mCProductsActivity = mCProductsActivity;
        mActivityLinear.setVisibility(View.VISIBLE);
        mNoNumber.setVisibility(View.GONE);
        if (mCProductsActivityAttachment != null) {
            for (Attachment a : mCProductsActivityAttachment) {

            }
        }
        mCProductsActivityBeen = new CProductsActivityBeen(mCProductsActivity.getActivity_id(), mCProductsActivity.getActivity_item_type(),
                mCProductsActivity.getId(), mCProductsActivity.getImplement_label(), mCProductsActivity.getMemo(),
                mCProductsActivity.getVisit_id(), mCProductsActivity.getVisit_implement_type());
        // A null memo from the item leaves the EditText empty.
        mActivityMemo.setText(mCProductsActivity.getMemo());
    }

    /**
     * Reveals the policy section, seeds its bean and fills its memo; the section's attachment list
     * keeps its current contents.
     */
    public void bindCProductsPolicyData(VisitSelectManagerBeen.PointVisitItemNewsBean mCProductsPolicy, ArrayList<Attachment> mCProductsPolicyAttachment) {
        this.mCProductsPolicy = mCProductsPolicy;
        mPolicyLinear.setVisibility(View.VISIBLE);
        mNoNumber.setVisibility(View.GONE);
        if (mCProductsPolicyAttachment != null) {
            for (Attachment a : mCProductsPolicyAttachment) {

            }
        }
        mCProductsPolicyBeen = new CProductsPolicyBeen(mCProductsPolicy.getActivity_id(), mCProductsPolicy.getActivity_item_type(),
                mCProductsPolicy.getId(), mCProductsPolicy.getImplement_label(), mCProductsPolicy.getMemo(),
                mCProductsPolicy.getVisit_id(), mCProductsPolicy.getVisit_implement_type());
        mPolicyMemo.setText(mCProductsPolicy.getMemo());
    }

    /**
     * Reveals the sale section, seeds its bean and fills its memo; the section's attachment list
     * keeps its current contents.
     */
    public void bindCProductsSaleData(VisitSelectManagerBeen.PointVisitItemNewsBean mCProductsSale, ArrayList<Attachment> mCProductsSaleAttachment) {
        this.mCProductsSale = mCProductsSale;
        mSaleLinear.setVisibility(View.VISIBLE);
        mNoNumber.setVisibility(View.GONE);
        if (mCProductsSaleAttachment != null) {
            for (Attachment a : mCProductsSaleAttachment) {

            }
        }
        mCProductsSaleBeen = new CProductsSaleBeen(mCProductsSale.getActivity_id(), mCProductsSale.getActivity_item_type(),
                mCProductsSale.getId(), mCProductsSale.getImplement_label(), mCProductsSale.getMemo(),
                mCProductsSale.getVisit_id(), mCProductsSale.getVisit_implement_type());
        mSaleMemo.setText(mCProductsSale.getMemo());

    }

    /**
     * Reveals the other section, seeds its bean and fills its memo; the section's attachment list
     * keeps its current contents.
     */
    public void bindCProductsOtherData(VisitSelectManagerBeen.PointVisitItemNewsBean mCProductsOther, ArrayList<Attachment> mCProductsOtherAttachment) {
        this.mCProductsOther = mCProductsOther;
        mOtherLinear.setVisibility(View.VISIBLE);
        mNoNumber.setVisibility(View.GONE);
        if (mCProductsOtherAttachment != null) {
            for (Attachment a : mCProductsOtherAttachment) {

            }
        }
        mCProductsOtherBeen = new CProductsOtherBeen(mCProductsOther.getActivity_id(), mCProductsOther.getActivity_item_type(),
                mCProductsOther.getId(), mCProductsOther.getImplement_label(), mCProductsOther.getMemo(),
                mCProductsOther.getVisit_id(), mCProductsOther.getVisit_implement_type());
        mOtherMemo.setText(mCProductsOther.getMemo());

    }

    /**
     * Copies the atmosphere bean's memo, id, label, visit id and implement type plus the live
     * attachment list into a fresh item and stores it under pointId followed by "61". For pointId
     * 12 the key is the string "1261", not an integer sum. It needs mCProductsAtmosphereBeen to be
     * bound.
     */
    private void saveCProduct() {
        VisitSelectManagerBeen.PointVisitItemNewsBean PointVisitItemNewsBeanDisplay = new VisitSelectManagerBeen.PointVisitItemNewsBean();
        PointVisitItemNewsBeanDisplay.setMemo(mCProductsAtmosphereBeen.getMemo());
        // The list field starts non-null and is replaced only by setBackOnePicture's return value,
        // so this check matters only if that call returns null.
        if (mCProductsAtmosphereAttachment != null) {
            PointVisitItemNewsBeanDisplay.setAttachments(mCProductsAtmosphereAttachment);
        }
        PointVisitItemNewsBeanDisplay.setId(mCProductsAtmosphereBeen.getId());
        PointVisitItemNewsBeanDisplay.setImplement_label(mCProductsAtmosphereBeen.getImplement_label());
        PointVisitItemNewsBeanDisplay.setVisit_id(mCProductsAtmosphereBeen.getVisit_id());
        PointVisitItemNewsBeanDisplay.setVisit_implement_type(mCProductsAtmosphereBeen.getVisit_implement_type());
        // Each call overwrites the previous snapshot under the same key.
        SharedPreferencesUtil.putShopNews(pointId + "61", PointVisitItemNewsBeanDisplay);
    }

    /**
     * Rebuilds the implement label the same way inIt does, then writes it and the Flow memo into
     * the bean and returns that same instance; before bindCProductsAtmosphereData it returns null.
     * Unlike inIt, it does not save a snapshot.
     */
    public CProductsAtmosphereBeen backCProductsAtmosphereBeen() {
        String all = mChannelString + "," + mTestingString + "," + mRebateString + "," + mBanquetString + "," + mBuyString + "," + mFlowString;
        String[] alls = all.split(",");
        String l = null;
        for (int i = 0; i < alls.length; i++) {
            if (!"1".equals(alls[i])) {
                if (l == null) {
                    l = alls[i];
                } else {
                    l = l + "," + alls[i];
                }
            }
        }
        CProductsAtmosphereBeen mCAtmosphereBeen;
        // The label is computed before this check, but when the bean is null the result is
        // discarded.
        if (mCProductsAtmosphereBeen == null) {
            mCAtmosphereBeen = null;
        } else {
            mCProductsAtmosphereBeen.setImplement_label(l);
            mCProductsAtmosphereBeen.setMemo("" + mOtherMemos.getText());
            mCAtmosphereBeen = mCProductsAtmosphereBeen;
        }

        return mCAtmosphereBeen;

    }

    /**
     * Returns the fragment's own list, so changes made by the caller show up in later snapshots
     * and in the strip's next refresh.
     */
    public ArrayList<Attachment> backCProductsAtmospherePicture() {
        return mCProductsAtmosphereAttachment;
    }

    /**
     * Copies the current activity memo text into the bound bean and returns it; before
     * bindCProductsActivityData it returns null.
     */
    public CProductsActivityBeen backCProductsActivityBeen() {
        CProductsActivityBeen mCAtmosphereBeen;
        if (mCProductsActivityBeen == null) {
            mCAtmosphereBeen = null;
        } else {
            mCProductsActivityBeen.setMemo("" + mActivityMemo.getText());
            mCAtmosphereBeen = mCProductsActivityBeen;
        }

        return mCAtmosphereBeen;

    }

    /**
     * Returns the live activity attachment list, not a copy.
     */
    public ArrayList<Attachment> backCProductsActivityyPicture() {
        return mCProductsActivityAttachment;
    }

    /**
     * Copies the current policy memo into the bound bean and returns it; before binding it returns
     * null.
     */
    public CProductsPolicyBeen backCProductsPolicyBeen() {
        CProductsPolicyBeen mCAtmosphereBeen;
        if (mCProductsPolicyBeen == null) {
            mCAtmosphereBeen = null;
        } else {
            mCProductsPolicyBeen.setMemo("" + mPolicyMemo.getText());
            mCAtmosphereBeen = mCProductsPolicyBeen;
        }

        return mCAtmosphereBeen;

    }

    /**
     * Returns the live policy attachment list.
     */
    public ArrayList<Attachment> backCProductsPolicyPicture() {
        return mCProductsPolicyAttachment;
    }

    /**
     * Copies the current sale memo into the bound bean and returns it; before binding it returns
     * null.
     */
    public CProductsSaleBeen backCProductsSaleBeen() {
        CProductsSaleBeen mCAtmosphereBeen;
        if (mCProductsSaleBeen == null) {
            mCAtmosphereBeen = null;
        } else {
            mCProductsSaleBeen.setMemo("" + mSaleMemo.getText());
            mCAtmosphereBeen = mCProductsSaleBeen;
        }

        return mCAtmosphereBeen;

    }

    /**
     * Returns the live sale attachment list.
     */
    public ArrayList<Attachment> backCProductsSalePicture() {
        return mCProductsSaleAttachment;
    }

    /**
     * Copies the current memo of the other section into the bound bean and returns it; before
     * binding it returns null.
     */
    public CProductsOtherBeen backCProductsOtherBeen() {
        CProductsOtherBeen mCAtmosphereBeen;
        if (mCProductsOtherBeen == null) {
            mCAtmosphereBeen = null;
        } else {
            mCProductsOtherBeen.setMemo("" + mOtherMemo.getText());
            mCAtmosphereBeen = mCProductsOtherBeen;
        }

        return mCAtmosphereBeen;

    }

    /**
     * Returns the live attachment list of the other section.
     */
    public ArrayList<Attachment> backCProductsOtherPicture() {
        return mCProductsOtherAttachment;
    }

    /**
     * i1 is the request code (9 to 13) that onActivityResult uses to pick a section, and shoPhoto
     * is the section index (1 to 5) used for the count check. Both must name the same section, or
     * the check applies to one list while the photo goes to another.
     */
    private void showTackPhoto(int i1, int shoPhoto) {

        if (shoPhoto == 1) {
            // The capture is refused only when the list holds exactly 4 attachments; any other
            // count lets it go ahead.
            if (mCProductsAtmosphereAttachment.size() == 4) {
                ToastUtil.show("竞品氛围照片最多2张，请先长按照片删除后再行添加！");
                return;
            }
        }
        if (shoPhoto == 2) {
            if (mCProductsActivityAttachment.size() == 4) {
                ToastUtil.show("竞品活动照片最多2张，请先长按照片删除后再行添加！");
                return;
            }
        }

        if (shoPhoto == 3) {
            if (mCProductsPolicyAttachment.size() == 4) {
                ToastUtil.show("竞品政策照片最多2张，请先长按照片删除后再行添加！");
                return;
            }
        }
        if (shoPhoto == 4) {
            if (mCProductsSaleAttachment.size() == 4) {
                ToastUtil.show("竞品销售照片最多2张，请先长按照片删除后再行添加！");
                return;
            }
        }
        if (shoPhoto == 5) {
            if (mCProductsOtherAttachment.size() == 4) {
                ToastUtil.show("竞品其他照片最多2张，请先长按照片删除后再行添加！");
                return;
            }
        }
        // Capture needs mounted external storage because the camera writes straight to a file
        // under ImageUtil.IMAGE_ROOT.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// 判断SDCard状态
            Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
            // With EXTRA_OUTPUT set, the camera app saves the full image to temp.jpg, and
            // onActivityResult reads that file instead of the returned Intent, so data is not used
            // there.
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(ImageUtil.IMAGE_ROOT, "temp.jpg")));
            // When openPermission returns false, no activity is started and nothing is added; the
            // user has to tap again.
            if (AuthorityUtil.openPermission(getActivity(), AuthorityUtil.CAMERA)) {
                startActivityForResult(getImageByCamera, i1);
            }
        } else {
            Toast.makeText(getActivity(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 9 to 13 map to atmosphere, activity, policy, sale and other; any other code, or a
        // result other than RESULT_OK, leaves every list unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 9:
                // RESULT_OK is a static constant reached through the instance, but getActivity()
                // is still called, so a detached fragment would throw here.
                if (resultCode == getActivity().RESULT_OK) {
                    // Deletes a file left named by an interrupted earlier run before the new one
                    // is produced.
                    if (!TextUtils.isEmpty(imgName)) {
                        File file = new File(imgName);
                        file.delete();
                        imgName = null;
                    }
                    // Same naming rule as the save methods: IMAGE_ROOT, "/", the current
                    // milliseconds, ".jpg".
                    imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    // ImageUtil.getImage is given the camera's temp.jpg as source and the new path
                    // as target; temp.jpg is deleted right after, so the next capture starts
                    // without it.
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg", imgName, null, null);
                    File file = new File(ImageUtil.IMAGE_ROOT + "/temp.jpg");
                    file.delete();
                    // Same fixed attachment fields as in the save methods; only the path varies.
                    annex = new Attachment();
                    annex.setState(0);
                    annex.setType("拜访模块");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.Visit.getCode());
                    mCProductsAtmosphereAttachment.add(annex);
                    if (mCProductsAtmosphereAttachment.size() == 0) {
                        mAtmosphereRecyclerView.setVisibility(View.GONE);
                    } else {
                        mAtmosphereRecyclerView.setVisibility(View.VISIBLE);
                    }
                    // Cleared before the refresh so a later run does not delete the photo just
                    // attached.
                    imgName = "";
                    mVisitCProductsAtmosphereAdapter.setBackOnePicture(null);
                    mVisitCProductsAtmosphereAdapter.setBackOnePicture(mCProductsAtmosphereAttachment);
                    // Only the atmosphere capture is persisted to preferences; cases 10 to 13
                    // update the list and the strip only.
                    saveCProduct();
                }
                break;

            // Activity capture: same steps as case 9, without the snapshot.
            case 10:
                if (resultCode == getActivity().RESULT_OK) {
                    if (!TextUtils.isEmpty(imgName)) {
                        File file = new File(imgName);
                        file.delete();
                        imgName = null;
                    }
                    imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg", imgName, null, null);
                    File file = new File(ImageUtil.IMAGE_ROOT + "/temp.jpg");
                    file.delete();
                    annex = new Attachment();
                    annex.setState(0);
                    annex.setType("拜访模块");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.Visit.getCode());
                    mCProductsActivityAttachment.add(annex);
                    if (mCProductsActivityAttachment.size() == 0) {
                        mActivityRecyclerView.setVisibility(View.GONE);
                    } else {
                        mActivityRecyclerView.setVisibility(View.VISIBLE);
                    }
                    imgName = "";
                    mVisitCProductsActivityAdapter.setBackOnePicture(null);
                    mVisitCProductsActivityAdapter.setBackOnePicture(mCProductsActivityAttachment);
                }
                break;

            // Policy capture: same steps as case 9, without the snapshot.
            case 11:
                if (resultCode == getActivity().RESULT_OK) {
                    if (!TextUtils.isEmpty(imgName)) {
                        File file = new File(imgName);
                        file.delete();
                        imgName = null;
                    }
                    imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg", imgName, null, null);
                    File file = new File(ImageUtil.IMAGE_ROOT + "/temp.jpg");
                    file.delete();
                    annex = new Attachment();
                    annex.setState(0);
                    annex.setType("拜访模块");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.Visit.getCode());
                    mCProductsPolicyAttachment.add(annex);
                    if (mCProductsPolicyAttachment.size() == 0) {
                        mPolicyRecyclerView.setVisibility(View.GONE);
                    } else {
                        mPolicyRecyclerView.setVisibility(View.VISIBLE);
                    }
                    imgName = "";
                    mVisitCProductsPolicyAdapter.setBackOnePicture(null);
                    mVisitCProductsPolicyAdapter.setBackOnePicture(mCProductsPolicyAttachment);
                }
                break;
            // Sale capture: same steps as case 9, without the snapshot.
            case 12:
                if (resultCode == getActivity().RESULT_OK) {
                    if (!TextUtils.isEmpty(imgName)) {
                        File file = new File(imgName);
                        file.delete();
                        imgName = null;
                    }
                    imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg", imgName, null, null);
                    File file = new File(ImageUtil.IMAGE_ROOT + "/temp.jpg");
                    file.delete();
                    annex = new Attachment();
                    annex.setState(0);
                    annex.setType("拜访模块");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.Visit.getCode());
                    mCProductsSaleAttachment.add(annex);
                    if (mCProductsSaleAttachment.size() == 0) {
                        mSaleRecyclerView.setVisibility(View.GONE);
                    } else {
                        mSaleRecyclerView.setVisibility(View.VISIBLE);
                    }
                    imgName = "";
                    mVisitCProductsSaleAdapter.setBackOnePicture(null);
                    mVisitCProductsSaleAdapter.setBackOnePicture(mCProductsSaleAttachment);
                }
                break;
            // Capture for the other section: same steps as case 9, without the snapshot.
            case 13:
                if (resultCode == getActivity().RESULT_OK) {
                    if (!TextUtils.isEmpty(imgName)) {
                        File file = new File(imgName);
                        file.delete();
                        imgName = null;
                    }
                    imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg", imgName, null, null);
                    File file = new File(ImageUtil.IMAGE_ROOT + "/temp.jpg");
                    file.delete();
                    annex = new Attachment();
                    annex.setState(0);
                    annex.setType("拜访模块");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.Visit.getCode());
                    mCProductsOtherAttachment.add(annex);
                    if (mCProductsOtherAttachment.size() == 0) {
                        mOtherRecyclerView.setVisibility(View.GONE);
                    } else {
                        mOtherRecyclerView.setVisibility(View.VISIBLE);
                    }
                    imgName = "";
                    mVisitCProductsOtherAdapter.setBackOnePicture(null);
                    mVisitCProductsOtherAdapter.setBackOnePicture(mCProductsOtherAttachment);
                }
                break;
        }
    }
}
