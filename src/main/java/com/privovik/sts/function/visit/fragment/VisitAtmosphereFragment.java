/*
 * Runs one screen of a visit form with three sections: a product display list, a
 * promotional-material list and a shop-tips choice, each with status buttons and photos, and a
 * memo box in the first two. The host VisitSelectManagerActivity fills each section through
 * bindDisplayData, bindGuangxuanData and bindShopTipeData after the views exist. It later reads
 * the edited beans, product lists and attachment lists back through the back* getters. Every edit
 * rebuilds a PointVisitItemNewsBean snapshot and stores it with SharedPreferencesUtil.putShopNews
 * under pointId followed by "91", "92" or "93". Photos come from the camera through a shared
 * temp.jpg, or are downloaded on background threads and handed to handler, which turns them into
 * local files and attachments.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privovik.commonlibrary.net.NetWork;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.data.ModelType;
import com.privovik.sts.function.visit.VisitPromotionActivity;
import com.privovik.sts.function.visit.VisitSelectAddProductActivity;
import com.privovik.sts.function.visit.VisitSelectManagerActivity;
import com.privovik.sts.function.visit.adapter.VisitAtmosphereDisplayAdapter;
import com.privovik.sts.function.visit.adapter.VisitAtmosphereDisplayPictureAdapter;
import com.privovik.sts.function.visit.adapter.VisitAtmosphereGuangXuanAdapter;
import com.privovik.sts.function.visit.adapter.VisitAtmosphereGuangXuanPictureAdapter;
import com.privovik.sts.function.visit.adapter.VisitAtmosphereShopPictureAdapter;
import com.privovik.sts.function.visit.bean.ShopInviting;
import com.privovik.sts.function.visit.bean.VisitAtomosphereDisplayBeen;
import com.privovik.sts.function.visit.bean.VisitAtomosphereGuangxuanBeen;
import com.privovik.sts.function.visit.bean.VisitAtomosphereShopBeen;
import com.privovik.sts.function.visit.bean.VisitSelectManagerBeen;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.OnTextChangedListener;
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
 * 现场计划的fragment
 */

public class VisitAtmosphereFragment extends Fragment {
    //现场陈列
    private static final int TAKE_PHOTO = 1;
    /**
     * Views of the display section. mDisplayLinear holds the chosen products, the photo strip and
     * the camera button. mNoDisplayLinear holds the status buttons and memo used when no products
     * are chosen. Both start hidden, and the bind, removal and add paths make one of them visible.
     */
    private LinearLayout mDisplayLinear;
    private ImageView mDisplayAddList;
    private ImageView mDisplayDelList;
    private RecyclerView mDisplayRecycleList;
    private TextView mDisplaytime;
    private RecyclerView mDisplayRecyclePictureList;
    private TextView mDisplayPictureAdd;
    private TextView mDisplayPicture2Add;
    private ImageView mDisplayImage;
    private LinearLayout mNoDisplayLinear;
    private ImageView mNoDisplayAddList;
    private TextView mNoDisplaytime;
    /**
     * mNoDisplayBackOrder, mNoDisplay, mNoDisplayProduct and mNoDisplayOther form a single-choice
     * group. A click gives the pressed button the visit_atmosphere_background drawable and white
     * text, gives the others visit_atmosphere_back and grey text, and writes implement_label "1",
     * "2", "3" or "9" in that button order. The memo box below is made visible only in branches
     * that select "9".
     */
    private TextView mNoDisplayBackOrder;
    private TextView mNoDisplay;
    private TextView mNoDisplayProduct;
    private TextView mNoDisplayOther;
    private EditText mNoDisplayMemo;
    //广宣品
    private LinearLayout mGuangxuanLinear;
    /**
     * Promotional-material views, laid out like the display section: mGuangxuanLinear for a
     * non-empty list with its photos, and mNoGuangxuanLinear with status buttons and memo for an
     * empty one.
     */
    private ImageView mGuangxuanAddList;
    private ImageView mGuangxuanDelList;
    private RecyclerView mGuangxuanRecycleList;
    private RecyclerView mGuangxuanRecyclePictureList;
    private TextView mGuangxuantime;
    private TextView mGuangxuanPictureAdd;
    private TextView mGuangxuanPicture2Add;
    private ImageView mGuangxuanImage;
    private LinearLayout mNoGuangxuanLinear;
    private ImageView mNoGuangxuanAddList;
    private TextView mNoGuangxuantime;
    private TextView mNoGuangxuanBackOrder;
    /**
     * In this group mNoGuangxuanBackOrder, mNoGuangxuan, mNoGuangxuanProduct and mNoGuangxuanOther
     * write "1", "4", "3" and "9". mNoGuangxuan uses "4" where its display counterpart uses "2",
     * so code that reads either label cannot assume the two sections share one set of codes.
     */
    private TextView mNoGuangxuan;
    private TextView mNoGuangxuanProduct;
    private TextView mNoGuangxuanOther;
    private EditText mNoGuangxuanMemo;
    //动销小贴士
    private LinearLayout mShopTipsLinear;
    /**
     * Shop-tips views. This section has no empty-list panel: bindShopTipeData sets mShopTipsLinear
     * visible unconditionally. Its three buttons mShopTipsProduct, mShopTipstanjiu and
     * mShopTipsOther write implement_label "5", "6" and "7".
     */
    private TextView mShopTipstime;
    private TextView mShopTipsProduct;
    private TextView mShopTipstanjiu;
    private TextView mShopTipsOther;
    private TextView mShopTipsPictureadd;
    private TextView mShopTipsPictureadd2;
    private ImageView mShopImage;
    private RecyclerView mShopTipsPictureRecycle;

    /**
     * Each section has a list adapter and a photo adapter, or only a photo adapter for shop tips.
     * All are created with null data in onViewCreated. The fragment hands them its lists through
     * setData/setDatas and setBackOnePicture, and in some paths keeps the list they return.
     */
    private VisitAtmosphereDisplayAdapter mVisitAtmosphereDisplayAdapter;//现场陈列有图片
    private VisitAtmosphereDisplayPictureAdapter mVisitAtmosphereDisplayPictureAdapter;//现场陈列显示图片		用于显示你添加的图片
    private VisitAtmosphereGuangXuanAdapter mVisitAtmosphereGuangXuanAdapter;//广宣品有图片
    private VisitAtmosphereGuangXuanPictureAdapter mVisitAtmosphereGuangXuanPictureAdapter;//广宣品显示图片
    private VisitAtmosphereShopPictureAdapter mVisitAtmosphereShopPictureAdapter;//动销小贴士显示图片
    /**
     * Working beans that the section controls edit. Each bind call replaces its bean with a new
     * one built from the host's item, so status and memo edits made before a rebind are dropped.
     * The save methods and back* getters read them. Each save method dereferences its bean, so no
     * listener that saves may fire before the matching bind call.
     */
    private VisitAtomosphereDisplayBeen mVisitAtomosphereDisplayBeen;//提交或保存时整个实书
    private VisitAtomosphereGuangxuanBeen mVisitAtomosphereGuangxuanBeen;//提交或保存时整个实书
    private VisitAtomosphereShopBeen mVisitAtomosphereShopBeen;//提交或保存时整个实书
    /**
     * The items the host passed to the bind calls, kept as given. Only mVisitAtmosphereShopTip is
     * written to afterwards, by the shop-tips buttons, so those label changes reach the host's own
     * object.
     */
    private VisitSelectManagerBeen.PointVisitItemNewsBean mVisitAtmosphereDisplay;//全局展顾示
    private VisitSelectManagerBeen.PointVisitItemNewsBean mVisitAtmosphereGuangXuan;//广宣品
    private VisitSelectManagerBeen.PointVisitItemNewsBean mVisitAtmosphereShopTip;//动销小贴士
    private ShopInviting data;
    private String time;
    /**
     * Prefix of the three storage keys. It is assigned only in bindGuangxuanData, so a display
     * save made before that call uses 0 and gives the key "091". With pointId 42 the keys become
     * "4291", "4292" and "4293".
     */
    private int pointId;//pointId标识
    /**
     * Stored by bindDisplayData and passed as the "point_type" extra when
     * VisitSelectAddProductActivity is opened from either display add button.
     */
    private int point_type;
    /**
     * The photo lists start empty rather than null, which the size checks in showTackPhoto rely
     * on. The non-download bind paths replace each list with the one its photo adapter returns.
     */
    private ArrayList<Attachment> mDisplayAttachment = new ArrayList<>();
    /**
     * Holds the host item's own product list after a bind. The beans in it are the same objects
     * placed in mDisplaylist, so setLast_count on them also changes the host's data. The cast
     * needs the host list to be an ArrayList, or a ClassCastException is thrown.
     */
    private ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> mDisplayOlderlist;//原来有的产品数据
    /**
     * Current display products. It stays null until a bind with products or the first product
     * added in onActivityResult. The item-removal and count listeners index it by adapter
     * position, so the adapter rows and this list have to stay in the same order.
     */
    private ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> mDisplaylist;
    private ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> mGuangXuanOlderlist;//原来有的广宣品数据
    private ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> mGuangXuanlist;//广宣品
    private ArrayList<Attachment> mGuangXuanAttachment = new ArrayList<>();
    private ArrayList<Attachment> mShopAttachment = new ArrayList<>();
    /**
     * Attachment most recently built by a photo save. Each save replaces it, and only the section
     * list it was added to keeps it.
     */
    private Attachment annex;
    /**
     * Path of the timestamped photo file while one photo is being stored. Every save path sets it
     * back to "" when done. A non-empty value at the start of a save therefore means an earlier
     * save stopped partway, and that file is deleted first.
     */
    private String imgName = "";
    //获取Url中的图片转换为bitmap的Handle
    Handler handler = new Handler() {
        // Receives decoded bitmaps from returnBitMap's threads. The no-argument Handler binds to
        // the Looper of the thread that creates the fragment, so the save methods run one at a
        // time there and two handler saves never touch temp.jpg or imgName together. msg.what
        // picks the section: 1 display, 2 promotional material, 3 shop tips.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // An IOException from a save is printed and that photo is dropped, so the section
                // list simply lacks the picture.
                case 1:
                    try {
                        saveDisplayFile((Bitmap) msg.obj);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                //广宣品
                case 2:
                    try {
                        saveVisitGuangxuanFile((Bitmap) msg.obj);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                //动销小贴士
                case 3:
                    try {
                        saveVisitShopFile((Bitmap) msg.obj);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
    /**
     * Placeholder view that each bind call hides once a section has data.
     */
    private LinearLayout mNoNumber;

    /**
     * Only inflates the layout and looks up views. The views get no listeners or adapters until
     * onViewCreated runs.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //初始化布局view
        View view = inflater.inflate(R.layout.visit_atmosphere_fragment, null);
        //现场陈列
        mDisplayLinear = (LinearLayout) view.findViewById(R.id.visit_atmosphere_fragment_display_linear);
        // findViewById returns null for an id that is absent from visit_atmosphere_fragment, and
        // such a field would then fail in onViewCreated.
        mDisplayAddList = (ImageView) view.findViewById(R.id.visit_atmosphere_fragment_display_add);
        mDisplayDelList = (ImageView) view.findViewById(R.id.visit_atmosphere_fragment_display_del);
        mDisplayRecycleList = (RecyclerView) view.findViewById(R.id.visit_atmosphere_fragment_display_rv);
        mDisplaytime = (TextView) view.findViewById(R.id.visit_atmosphere_fragment_display_time);
        mDisplayRecyclePictureList = (RecyclerView) view.findViewById(R.id.visit_atmosphere_fragment_display_rv_picture);
        mDisplayPictureAdd = (TextView) view.findViewById(R.id.visit_atmosphere_fragment_display_add_picture);
        mDisplayPicture2Add = (TextView) view.findViewById(R.id.visit_atmosphere_fragment_display_add_picture2);
        mDisplayImage = (ImageView) view.findViewById(R.id.activity_back_one_add_picture_display);
        mNoDisplayLinear = (LinearLayout) view.findViewById(R.id.visit_atmosphere_fragment_no_display_linear);
        mNoDisplayAddList = (ImageView) view.findViewById(R.id.visit_atmosphere_fragment_no_display_add);
        mNoDisplaytime = (TextView) view.findViewById(R.id.visit_atmosphere_fragment_no_display_time);
        mNoDisplayBackOrder = (TextView) view.findViewById(R.id.visit_atmosphere_fragment_no_display_back_oeder);
        mNoDisplay = (TextView) view.findViewById(R.id.visit_atmosphere_fragment_no_display);
        mNoDisplayProduct = (TextView) view.findViewById(R.id.visit_atmosphere_fragment_no_display_linear_product);
        mNoDisplayOther = (TextView) view.findViewById(R.id.visit_atmosphere_fragment_no_display_other);
        mNoDisplayMemo = (EditText) view.findViewById(R.id.visit_atmosphere_fragment_no_display_say);
        //广宣品
        mGuangxuanLinear = (LinearLayout) view.findViewById(R.id.visit_atmosphere_fragment_guangxuan_linear);
        mGuangxuanAddList = (ImageView) view.findViewById(R.id.visit_atmosphere_fragment_guangxuan_add);
        mGuangxuanDelList = (ImageView) view.findViewById(R.id.visit_atmosphere_fragment_guangxuan_del);
        mGuangxuanRecycleList = (RecyclerView) view.findViewById(R.id.visit_atmosphere_fragment_guangxuan_rv);
        mGuangxuanRecyclePictureList = (RecyclerView) view.findViewById(R.id.visit_atmosphere_fragment_guangxuan_picture_rv);
        mGuangxuantime = (TextView) view.findViewById(R.id.visit_atmosphere_fragment_guangxuan_time);
        mGuangxuanPictureAdd = (TextView) view.findViewById(R.id.visit_atmosphere_fragment_guangxuan_picture_add);
        mGuangxuanPicture2Add = (TextView) view.findViewById(R.id.visit_atmosphere_fragment_guangxuan_picture_add2);
        mGuangxuanImage = (ImageView) view.findViewById(R.id.activity_back_one_add_picture_guangxuan);
        mNoGuangxuanLinear = (LinearLayout) view.findViewById(R.id.visit_atmosphere_fragment_no_guangxuan_linear);
        mNoGuangxuanAddList = (ImageView) view.findViewById(R.id.visit_atmosphere_fragment_no_guangxuan_add);
        mNoGuangxuantime = (TextView) view.findViewById(R.id.visit_atmosphere_fragment_no_guangxuan_time);
        mNoGuangxuanBackOrder = (TextView) view.findViewById(R.id.visit_atmosphere_fragment_no_guangxuan_back_order);
        mNoGuangxuan = (TextView) view.findViewById(R.id.visit_atmosphere_fragment_no_guangxuan);
        mNoGuangxuanProduct = (TextView) view.findViewById(R.id.visit_atmosphere_fragment_no_guangxuan_product);
        mNoGuangxuanOther = (TextView) view.findViewById(R.id.visit_atmosphere_fragment_no_guangxuan_other);
        mNoGuangxuanMemo = (EditText) view.findViewById(R.id.visit_atmosphere_fragment_no_guangxuan_memo);
        //动销小贴士
        mShopTipsLinear = (LinearLayout) view.findViewById(R.id.visit_atmosphere_fragment_shop_tips_linear);
        mShopTipstime = (TextView) view.findViewById(R.id.visit_atmosphere_fragment_shop_tips_time);
        mShopTipsProduct = (TextView) view.findViewById(R.id.visit_atmosphere_fragment_shop_tips_product);
        mShopTipstanjiu = (TextView) view.findViewById(R.id.visit_atmosphere_fragment_shop_tips_hotel);
        mShopTipsOther = (TextView) view.findViewById(R.id.visit_atmosphere_fragment_shop_tips_other);
        mShopTipsPictureadd = (TextView) view.findViewById(R.id.visit_atmosphere_fragment_shop_tips_add);
        mShopTipsPictureadd2 = (TextView) view.findViewById(R.id.visit_atmosphere_fragment_shop_tips_add2);
        mShopTipsPictureRecycle = (RecyclerView) view.findViewById(R.id.visit_atmosphere_fragment_shop_tips_rv);
        mShopImage = (ImageView) view.findViewById(R.id.activity_back_one_add_picture_shop);
        // mNoNumber is the only view here that bindDisplayData null-checks; the other two bind
        // methods use it directly.
        mNoNumber = (LinearLayout) view.findViewById(R.id.visit_activity_no_number);
        return view;
    }


    /**
     * Runs after onCreateView, so every field it touches is already bound. It hides all five
     * section panels and leaves the bind calls to decide which ones appear. It then wires adapters
     * and listeners for the three sections in turn.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化都好必填项隐藏
        mDisplayLinear.setVisibility(View.GONE);
        mNoDisplayLinear.setVisibility(View.GONE);
        mGuangxuanLinear.setVisibility(View.GONE);
        mNoGuangxuanLinear.setVisibility(View.GONE);
        mShopTipsLinear.setVisibility(View.GONE);

        //初始化现场陈列
        //添加产品适配器==》内部有图片
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        // Vertical list of chosen display products. Its adapter also reports row removals and
        // count edits back to the listeners below.
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDisplayRecycleList.setLayoutManager(mLinearLayoutManager);
        // Created with null data; rows arrive when a bind call or onActivityResult supplies a
        // list.
        mVisitAtmosphereDisplayAdapter = new VisitAtmosphereDisplayAdapter(getActivity(), null);
        mDisplayRecycleList.setAdapter(mVisitAtmosphereDisplayAdapter);
        // A row click removes that product. When the last one goes, the panel flips to the status
        // buttons and the photo list is cleared. Otherwise the adapter is reloaded with the
        // shortened list.
        mVisitAtmosphereDisplayAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position comes from the adapter, so it has to be a valid index into
                // mDisplaylist; an index outside the list throws IndexOutOfBoundsException.
                mDisplaylist.remove(position);
                // The host is checked for null before the cast because a detached fragment has
                // none. The cast still needs the host to be a VisitSelectManagerActivity, or a
                // ClassCastException is thrown.
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setAtmosphereDisplay(1);
                }
                if (mDisplaylist.size() == 0) {
                    mDisplayLinear.setVisibility(View.GONE);
                    mNoDisplayLinear.setVisibility(View.VISIBLE);
                    // Clearing the field list means saveDisplay below stores no attachments for
                    // this section.
                    mDisplayAttachment.clear();
                    //处理状态
                    if (TextUtils.isEmpty(mVisitAtomosphereDisplayBeen.getImplement_label())) {
                        // With no earlier status, the panel defaults to "9": the last button is
                        // highlighted and the memo box is shown. This differs from
                        // bindDisplayData, where an empty label leaves all four buttons grey and
                        // the label empty.
                        mNoDisplayBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoDisplay.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoDisplayProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoDisplayOther.setBackgroundResource(R.drawable.visit_atmosphere_background);
                        mNoDisplayMemo.setVisibility(View.VISIBLE);

                        mNoDisplayBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoDisplay.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoDisplayProduct.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoDisplayOther.setTextColor(Color.parseColor("#ffffff"));
                        mVisitAtomosphereDisplayBeen.setImplement_label("9");
                    } else if ("1".equals(mVisitAtomosphereDisplayBeen.getImplement_label())) {
                        // A label already set, such as "1" here, is kept and its button
                        // re-highlighted. A label that matches none of these branches leaves the
                        // buttons and the label as they are.
                        mNoDisplayBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_background);
                        mNoDisplay.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoDisplayProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoDisplayOther.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoDisplayMemo.setVisibility(View.GONE);

                        mNoDisplayBackOrder.setTextColor(Color.parseColor("#ffffff"));
                        mNoDisplay.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoDisplayProduct.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoDisplayOther.setTextColor(Color.parseColor("#9a9a9a"));
                        mVisitAtomosphereDisplayBeen.setImplement_label("1");
                    } else if ("2".equals(mVisitAtomosphereDisplayBeen.getImplement_label())) {
                        mNoDisplayBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoDisplay.setBackgroundResource(R.drawable.visit_atmosphere_background);
                        mNoDisplayProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoDisplayOther.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoDisplayMemo.setVisibility(View.GONE);

                        mNoDisplayBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoDisplay.setTextColor(Color.parseColor("#ffffff"));
                        mNoDisplayProduct.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoDisplayOther.setTextColor(Color.parseColor("#9a9a9a"));
                        mVisitAtomosphereDisplayBeen.setImplement_label("2");
                    } else if ("3".equals(mVisitAtomosphereDisplayBeen.getImplement_label())) {
                        mNoDisplayBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoDisplay.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoDisplayProduct.setBackgroundResource(R.drawable.visit_atmosphere_background);
                        mNoDisplayOther.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoDisplayMemo.setVisibility(View.GONE);

                        mNoDisplayBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoDisplay.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoDisplayProduct.setTextColor(Color.parseColor("#ffffff"));
                        mNoDisplayOther.setTextColor(Color.parseColor("#9a9a9a"));
                        mVisitAtomosphereDisplayBeen.setImplement_label("3");
                    } else if ("9".equals(mVisitAtomosphereDisplayBeen.getImplement_label())) {
                        mNoDisplayBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoDisplay.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoDisplayProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoDisplayOther.setBackgroundResource(R.drawable.visit_atmosphere_background);
                        mVisitAtomosphereDisplayBeen.setImplement_label("9");

                        mNoDisplayBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoDisplay.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoDisplayProduct.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoDisplayOther.setTextColor(Color.parseColor("#ffffff"));
                        mNoDisplayMemo.setVisibility(View.VISIBLE);
                    }
                } else {
                    // setData(null) resets the adapter before setDatas(list, 0) loads the
                    // shortened list, and the list it returns replaces mDisplaylist.
                    mVisitAtmosphereDisplayAdapter.setData(null);
                    mDisplaylist = mVisitAtmosphereDisplayAdapter.setDatas(mDisplaylist, 0);
                }
                // Both branches end by pointing the bean at the current list and saving, so the
                // stored snapshot matches the rows on screen.
                mVisitAtomosphereDisplayBeen.setPointVisitProductPromotionNews(mDisplaylist);
                saveDisplay();
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // Long presses on product rows are ignored.
                return;
            }
        });
        //添加的点击事件	
        mDisplayAddList.setOnClickListener(new View.OnClickListener() {
            // Opens VisitSelectAddProductActivity with request code 1. The chosen product comes
            // back in onActivityResult, which accepts it only with result code 1.
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setAtmosphereDisplay(1);
                }
                Intent intent = new Intent(getActivity(), VisitSelectAddProductActivity.class);
                Bundle mBundle = new Bundle();
                // is_what 1 is sent from both display add buttons, together with point_type.
                mBundle.putInt("point_type", point_type);
                mBundle.putInt("is_what", 1);
                intent.putExtras(mBundle);
                startActivityForResult(intent, 1);
            }
        });
        //删除所有的点击事件
        mDisplayDelList.setOnClickListener(new View.OnClickListener() {
            // Delete-all hands the list to setDatas with flag 1 and adopts the list the adapter
            // returns. This path stores nothing itself, so the stored snapshot catches up on the
            // next display save.
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setAtmosphereDisplay(1);
                }
                mVisitAtmosphereDisplayAdapter.setData(null);
                mDisplaylist = mVisitAtmosphereDisplayAdapter.setDatas(mDisplaylist, 1);
                mVisitAtomosphereDisplayBeen.setPointVisitProductPromotionNews(mDisplaylist);
            }
        });
        //修改数量的监听===item内的输入框数量监听
        mVisitAtmosphereDisplayAdapter.setOnTextChangedListener(new OnTextChangedListener() {
            // Called for each edit of a row's count box. The parsed value is written into that
            // row's bean and the whole section is saved at once.
            @Override
            public void TextChanged(int position, String result) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setAtmosphereDisplay(1);
                }
                // Empty input counts as 0, and so does text that is not an integer or that lies
                // above 2147483647.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        // Integer.valueOf accepts an optional sign, so "12" stores 12 and "-3"
                        // stores -3.
                        mDisplaylist.get(position).setDisplay_count(Integer.valueOf(result));
                    } catch (NumberFormatException e) {
                        mDisplaylist.get(position).setDisplay_count(0);
                    }
                } else {
                    mDisplaylist.get(position).setDisplay_count(0);
                }
                saveDisplay();
            }
        });
        //添加现场拍照===弹出拍照功能
        mDisplayImage.setOnClickListener(new View.OnClickListener() {
            // Request code 2 marks a display photo in onActivityResult, and tape 1 selects the
            // display list for the four-photo check.
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setAtmosphereDisplay(1);
                }
                showTackPhoto(2, 1);
            }
        });
        //初始化现场照片==item进行点击存在
        LinearLayoutManager mHoriLayoutManager = new LinearLayoutManager(getActivity());
        // Horizontal strip of display photos; its positions are used as indices into
        // mDisplayAttachment.
        mHoriLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDisplayRecyclePictureList.setLayoutManager(mHoriLayoutManager);
        mVisitAtmosphereDisplayPictureAdapter = new VisitAtmosphereDisplayPictureAdapter(getActivity(), null);
        mDisplayRecyclePictureList.setAdapter(mVisitAtmosphereDisplayPictureAdapter);
        mVisitAtmosphereDisplayPictureAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A non-empty attr_url marks a photo with a server address, shown through
                // ImageUtil.getUrl with the flag true. A photo taken or downloaded here has only a
                // local path and is shown with false.
                if (!TextUtils.isEmpty(mDisplayAttachment.get(position).getAttr_url())) {
                    ImageUtil.initImageView(ImageUtil.getUrl(mDisplayAttachment.get(position).getAttr_url()), getActivity(), true);
                } else {
                    ImageUtil.initImageView(mDisplayAttachment.get(position).getPath(), getActivity(), false);
                }
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                // A long press asks for confirmation before removing the photo. The strip is
                // refreshed and the section saved only on the positive answer.
                DialogUIUtils.showMdAlert(getActivity(), "提示", "确定删除这张图片吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        if (getActivity() != null) {
                            ((VisitSelectManagerActivity) getActivity()).setAtmosphereDisplay(1);
                        }
                        // position is the one captured when the long press happened.
                        mDisplayAttachment.remove(position);
                        mVisitAtmosphereDisplayPictureAdapter.setBackOnePicture(null);
                        mVisitAtmosphereDisplayPictureAdapter.setBackOnePicture(mDisplayAttachment);
                        mVisitAtomosphereDisplayBeen.setAttachments(mDisplayAttachment);
                        saveDisplay();
                    }

                    @Override
                    public void onNegative() {
                        DialogUIUtils.dismiss();
                    }
                }).show();
            }
        });
        //现场陈列点击===========
        //点击事件==咋设置未执行原因==
        mNoDisplayBackOrder.setOnClickListener(new View.OnClickListener() {
            // Status buttons of the empty display panel. Each click first restyles all four
            // buttons, then records its code and saves.
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setAtmosphereDisplay(1);
                }
                mNoDisplayBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mNoDisplay.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplayProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplayOther.setBackgroundResource(R.drawable.visit_atmosphere_back);

                mNoDisplayBackOrder.setTextColor(Color.parseColor("#ffffff"));
                mNoDisplay.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplayProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplayOther.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplayMemo.setVisibility(View.GONE);
                // Clearing the box triggers the TextWatcher below. The watcher writes an empty
                // memo into the bean and saves once with the old label, and the next two lines
                // then set the new label and save again.
                mNoDisplayMemo.setText("");//清空原因
                mVisitAtomosphereDisplayBeen.setImplement_label("1");
                saveDisplay();
            }
        });
        mNoDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setAtmosphereDisplay(1);
                }
                mNoDisplayBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplay.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mNoDisplayProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplayOther.setBackgroundResource(R.drawable.visit_atmosphere_back);

                mNoDisplayBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplay.setTextColor(Color.parseColor("#ffffff"));
                mNoDisplayProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplayOther.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplayMemo.setVisibility(View.GONE);
                mNoDisplayMemo.setText("");//清空原因
                mVisitAtomosphereDisplayBeen.setImplement_label("2");
                saveDisplay();
            }
        });
        mNoDisplayProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setAtmosphereDisplay(1);
                }
                mNoDisplayBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplay.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplayProduct.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mNoDisplayOther.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplayMemo.setVisibility(View.GONE);

                mNoDisplayBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplay.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplayProduct.setTextColor(Color.parseColor("#ffffff"));
                mNoDisplayOther.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplayMemo.setText("");//清空原因
                mVisitAtomosphereDisplayBeen.setImplement_label("3");
                saveDisplay();
            }
        });
        // Choosing "9" shows the memo box but keeps whatever text it holds; the other three
        // buttons are the ones that empty it.
        mNoDisplayOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setAtmosphereDisplay(1);
                }
                mNoDisplayBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplay.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplayProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplayOther.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mNoDisplayMemo.setVisibility(View.VISIBLE);

                mNoDisplayBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplay.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplayProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplayOther.setTextColor(Color.parseColor("#ffffff"));
                mVisitAtomosphereDisplayBeen.setImplement_label("9");
                saveDisplay();
            }
        });

        //EditText点击
        mNoDisplayMemo.setOnTouchListener(new View.OnTouchListener() {
            // Returning false lets the EditText handle the touch as usual, so focus and the
            // keyboard still work. The listener only reports the touch to the host.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setAtmosphereDisplay(1);
                }
                return false;
            }
        });
        //EditText文本变化监听事件
        mNoDisplayMemo.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                // Each change copies the full text into the bean's memo and saves, so the stored
                // memo follows the box after every edit.
                mVisitAtomosphereDisplayBeen.setMemo(arg0.toString());
                saveDisplay();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //添加
        mNoDisplayAddList.setOnClickListener(new View.OnClickListener() {
            // Sends the same request as mDisplayAddList. It sits on the empty panel, so the first
            // product can be added from there.
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setAtmosphereDisplay(1);
                }
                Intent intent = new Intent(getActivity(), VisitSelectAddProductActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putInt("point_type", point_type);
                mBundle.putInt("is_what", 1);
                intent.putExtras(mBundle);
                startActivityForResult(intent, 1);
            }
        });
        //广宣品
        //初始化广宣品
        //添加产品适配器
        //初始化列表
        LinearLayoutManager mLinearLayoutManager1 = new LinearLayoutManager(getActivity());
        // Promotional-material list, set up like the display list but saving through
        // saveGuangXuan.
        mLinearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mGuangxuanRecycleList.setLayoutManager(mLinearLayoutManager1);
        mVisitAtmosphereGuangXuanAdapter = new VisitAtmosphereGuangXuanAdapter(getActivity(), null);
        mGuangxuanRecycleList.setAdapter(mVisitAtmosphereGuangXuanAdapter);
        // Mirrors the display removal handler, with two differences. The host is notified before
        // the row is removed, and the status codes include "4" instead of "2".
        mVisitAtmosphereGuangXuanAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setAtmosphereGuangXuan(1);
                }
                mGuangXuanlist.remove(position);
                if (mGuangXuanlist.size() == 0) {
                    mGuangxuanLinear.setVisibility(View.GONE);
                    mNoGuangxuanLinear.setVisibility(View.VISIBLE);
                    mGuangXuanAttachment.clear();
                    //处理广宣品状态
                    if (TextUtils.isEmpty(mVisitAtomosphereGuangxuanBeen.getImplement_label())) {
                        // As in the display section, an empty label defaults to "9" with the memo
                        // box shown.
                        mNoGuangxuanBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoGuangxuan.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoGuangxuanProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoGuangxuanOther.setBackgroundResource(R.drawable.visit_atmosphere_background);

                        mNoGuangxuanBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoGuangxuan.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoGuangxuanProduct.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoGuangxuanOther.setTextColor(Color.parseColor("#ffffff"));
                        mNoGuangxuanMemo.setVisibility(View.VISIBLE);
                        mVisitAtomosphereGuangxuanBeen.setImplement_label("9");
                    } else if ("1".equals(mVisitAtomosphereGuangxuanBeen.getImplement_label())) {
                        mNoGuangxuanBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_background);
                        mNoGuangxuan.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoGuangxuanProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoGuangxuanOther.setBackgroundResource(R.drawable.visit_atmosphere_back);

                        mNoGuangxuanBackOrder.setTextColor(Color.parseColor("#ffffff"));
                        mNoGuangxuan.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoGuangxuanProduct.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoGuangxuanOther.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoGuangxuanMemo.setVisibility(View.GONE);
                        mVisitAtomosphereGuangxuanBeen.setImplement_label("1");
                    } else if ("4".equals(mVisitAtomosphereGuangxuanBeen.getImplement_label())) {
                        mNoGuangxuanBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoGuangxuan.setBackgroundResource(R.drawable.visit_atmosphere_background);
                        mNoGuangxuanProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoGuangxuanOther.setBackgroundResource(R.drawable.visit_atmosphere_back);

                        mNoGuangxuanBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoGuangxuan.setTextColor(Color.parseColor("#ffffff"));
                        mNoGuangxuanProduct.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoGuangxuanOther.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoGuangxuanMemo.setVisibility(View.GONE);
                        mVisitAtomosphereGuangxuanBeen.setImplement_label("4");
                    } else if ("3".equals(mVisitAtomosphereGuangxuanBeen.getImplement_label())) {
                        mNoGuangxuanBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoGuangxuan.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoGuangxuanProduct.setBackgroundResource(R.drawable.visit_atmosphere_background);
                        mNoGuangxuanOther.setBackgroundResource(R.drawable.visit_atmosphere_back);

                        mNoGuangxuanBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoGuangxuan.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoGuangxuanProduct.setTextColor(Color.parseColor("#ffffff"));
                        mNoGuangxuanOther.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoGuangxuanMemo.setVisibility(View.GONE);
                        mVisitAtomosphereGuangxuanBeen.setImplement_label("3");
                    } else if ("9".equals(mVisitAtomosphereGuangxuanBeen.getImplement_label())) {
                        mNoGuangxuanBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoGuangxuan.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoGuangxuanProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoGuangxuanOther.setBackgroundResource(R.drawable.visit_atmosphere_background);

                        mNoGuangxuanBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoGuangxuan.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoGuangxuanProduct.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoGuangxuanOther.setTextColor(Color.parseColor("#ffffff"));
                        mNoGuangxuanMemo.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Reloads the adapter with the shortened list and adopts the list it returns.
                    mVisitAtmosphereGuangXuanAdapter.setData(null);
                    mGuangXuanlist = mVisitAtmosphereGuangXuanAdapter.setDatas(mGuangXuanlist, 0);
                }
                // The bean is pointed at the current list before saving; saveGuangXuan itself
                // reads mGuangXuanlist directly.
                mVisitAtomosphereGuangxuanBeen.setPointVisitProductPromotionNews(mGuangXuanlist);
                saveGuangXuan();
            }

            @Override
            public void onItemLongClick(View view, int position) {
                return;
            }
        });
        //添加广宣品的点击事件
        mGuangxuanAddList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setAtmosphereGuangXuan(1);
                }
                // Request code 3 opens VisitPromotionActivity with no extras. onActivityResult
                // accepts its pick only with result code 1.
                Intent intent = new Intent(getActivity(), VisitPromotionActivity.class);
                startActivityForResult(intent, 3);
            }
        });
        //删除广宣品所有的点击事件
        mGuangxuanDelList.setOnClickListener(new View.OnClickListener() {
            // Delete-all for this section only resets the adapter and adopts its returned list.
            // The bean and the stored snapshot are updated by later saves.
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setAtmosphereGuangXuan(1);
                }
                //删除
                mVisitAtmosphereGuangXuanAdapter.setData(null);
                mGuangXuanlist = mVisitAtmosphereGuangXuanAdapter.setDatas(mGuangXuanlist, 1);
            }
        });
        //修改数量的监听===item内的输入框数量监听
        mVisitAtmosphereGuangXuanAdapter.setOnTextChangedListener(new OnTextChangedListener() {
            // Same parsing rules as the display count listener. The result goes into
            // mGuangXuanlist, and saveGuangXuan stores it.
            @Override
            public void TextChanged(int position, String result) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setAtmosphereGuangXuan(1);
                }
                // Empty input counts as 0, and so does text that is not an integer or that lies
                // above 2147483647.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        mGuangXuanlist.get(position).setDisplay_count(Integer.valueOf(result));
                    } catch (NumberFormatException e) {
                        mGuangXuanlist.get(position).setDisplay_count(0);
                    }
                } else {
                    mGuangXuanlist.get(position).setDisplay_count(0);
                }
                saveGuangXuan();
            }
        });
        //广宣品拜访状态的点击事件
        //广宣品未执行点击事件
        mNoGuangxuanBackOrder.setOnClickListener(new View.OnClickListener() {
            // Status buttons of the empty promotional panel, with codes "1", "4", "3" and "9" in
            // button order. Each click restyles all four buttons before recording its code.
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setAtmosphereGuangXuan(1);
                }
                mNoGuangxuanBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mNoGuangxuan.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuanProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuanOther.setBackgroundResource(R.drawable.visit_atmosphere_back);

                mNoGuangxuanBackOrder.setTextColor(Color.parseColor("#ffffff"));
                mNoGuangxuan.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuanProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuanOther.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuanMemo.setVisibility(View.GONE);
                mVisitAtomosphereGuangxuanBeen.setImplement_label("1");
                saveGuangXuan();
            }
        });
        mNoGuangxuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setAtmosphereGuangXuan(1);
                }
                mNoGuangxuanBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuan.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mNoGuangxuanProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuanOther.setBackgroundResource(R.drawable.visit_atmosphere_back);

                mNoGuangxuanBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuan.setTextColor(Color.parseColor("#ffffff"));
                mNoGuangxuanProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuanOther.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuanMemo.setVisibility(View.GONE);
                mVisitAtomosphereGuangxuanBeen.setImplement_label("4");
                saveGuangXuan();
            }
        });
        mNoGuangxuanProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setAtmosphereGuangXuan(1);
                }
                mNoGuangxuanBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuan.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuanProduct.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mNoGuangxuanOther.setBackgroundResource(R.drawable.visit_atmosphere_back);

                mNoGuangxuanBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuan.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuanProduct.setTextColor(Color.parseColor("#ffffff"));
                mNoGuangxuanOther.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuanMemo.setVisibility(View.GONE);
                mVisitAtomosphereGuangxuanBeen.setImplement_label("3");
                saveGuangXuan();
            }
        });
        mNoGuangxuanOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setAtmosphereGuangXuan(1);
                }
                mNoGuangxuanBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuan.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuanProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuanOther.setBackgroundResource(R.drawable.visit_atmosphere_background);

                mNoGuangxuanBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuan.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuanProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuanOther.setTextColor(Color.parseColor("#ffffff"));
                mNoGuangxuanMemo.setVisibility(View.VISIBLE);
                mVisitAtomosphereGuangxuanBeen.setImplement_label("9");
                saveGuangXuan();
            }
        });

        //EditText点击
        mNoGuangxuanMemo.setOnTouchListener(new View.OnTouchListener() {
            // Same pass-through touch listener as the display memo, reporting to the host through
            // setAtmosphereGuangXuan.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setAtmosphereGuangXuan(1);
                }
                return false;
            }
        });
        //EditText文本变化监听事件
        mNoGuangxuanMemo.addTextChangedListener(new TextWatcher() {

            // This watcher saves without copying the text into the bean. The stored memo therefore
            // stays the one from bindGuangxuanData until backAtmosphereGuangXuan copies the box
            // text in.
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                /* 监听文本变化 */
                saveGuangXuan();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //添加
        mNoGuangxuanAddList.setOnClickListener(new View.OnClickListener() {
            // Empty-panel add button, sending the same request code 3 as mGuangxuanAddList.
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setAtmosphereGuangXuan(1);
                }
                Intent intent = new Intent(getActivity(), VisitPromotionActivity.class);
                startActivityForResult(intent, 3);
            }
        });
        //广宣品的拍照点击
        mGuangxuanImage.setOnClickListener(new View.OnClickListener() {
            // Request code 4 marks a promotional-material photo, and tape 2 selects
            // mGuangXuanAttachment for the four-photo check.
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setAtmosphereGuangXuan(1);
                }
                showTackPhoto(4, 2);
            }
        });
        //初始化广宣品照片==item进行点击存在
        LinearLayoutManager mHoriLayoutManager2 = new LinearLayoutManager(getActivity());
        mHoriLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mGuangxuanRecyclePictureList.setLayoutManager(mHoriLayoutManager2);
        mVisitAtmosphereGuangXuanPictureAdapter = new VisitAtmosphereGuangXuanPictureAdapter(getActivity(), null);
        mGuangxuanRecyclePictureList.setAdapter(mVisitAtmosphereGuangXuanPictureAdapter);
        // Photo strip listener for this section, with the same view and delete behaviour as the
        // display strip.
        mVisitAtmosphereGuangXuanPictureAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!TextUtils.isEmpty(mGuangXuanAttachment.get(position).getAttr_url())) {
                    ImageUtil.initImageView(ImageUtil.getUrl(mGuangXuanAttachment.get(position).getAttr_url()), getActivity(), true);
                } else {
                    ImageUtil.initImageView(mGuangXuanAttachment.get(position).getPath(), getActivity(), false);
                }
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                DialogUIUtils.showMdAlert(getActivity(), "提示", "确定删除这张图片吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        if (getActivity() != null) {
                            ((VisitSelectManagerActivity) getActivity()).setAtmosphereGuangXuan(1);
                        }
                        // Unlike the display delete, the bean's attachments are not reassigned
                        // here. saveGuangXuan reads mGuangXuanAttachment directly, so the stored
                        // list still loses the photo.
                        mGuangXuanAttachment.remove(position);
                        mVisitAtmosphereGuangXuanPictureAdapter.setBackOnePicture(null);
                        mVisitAtmosphereGuangXuanPictureAdapter.setBackOnePicture(mGuangXuanAttachment);
                        saveGuangXuan();
                    }

                    @Override
                    public void onNegative() {
                        DialogUIUtils.dismiss();
                    }
                }).show();
            }
        });
        //动销小贴士
        //状态监听
        //现场拍照===弹出拍照功能
        mShopImage.setOnClickListener(new View.OnClickListener() {
            // Request code 5 marks a shop-tips photo, and tape 3 selects mShopAttachment for the
            // four-photo check.
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setAtmosphereShopTip(1);
                }
                showTackPhoto(5, 3);
            }
        });
        //初始化动销小贴士照片==item进行点击存在
        LinearLayoutManager mHoriLayoutManager3 = new LinearLayoutManager(getActivity());
        mHoriLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        mShopTipsPictureRecycle.setLayoutManager(mHoriLayoutManager3);
        mVisitAtmosphereShopPictureAdapter = new VisitAtmosphereShopPictureAdapter(getActivity(), null);
        mShopTipsPictureRecycle.setAdapter(mVisitAtmosphereShopPictureAdapter);
        // Shop-tips photo strip; deleting a photo saves through saveShop, which reads
        // mShopAttachment directly.
        mVisitAtmosphereShopPictureAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!TextUtils.isEmpty(mShopAttachment.get(position).getAttr_url())) {
                    ImageUtil.initImageView(ImageUtil.getUrl(mShopAttachment.get(position).getAttr_url()), getActivity(), true);
                } else {
                    ImageUtil.initImageView(mShopAttachment.get(position).getPath(), getActivity(), false);
                }
            }

            @Override
            public void onItemLongClick(View view, final int position) {
                DialogUIUtils.showMdAlert(getActivity(), "提示", "确定删除这张图片吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        if (getActivity() != null) {
                            ((VisitSelectManagerActivity) getActivity()).setAtmosphereShopTip(1);
                        }
                        mShopAttachment.remove(position);
                        mVisitAtmosphereShopPictureAdapter.setBackOnePicture(null);
                        mVisitAtmosphereShopPictureAdapter.setBackOnePicture(mShopAttachment);
                        saveShop();
                    }

                    @Override
                    public void onNegative() {
                        DialogUIUtils.dismiss();
                    }
                }).show();
            }
        });
        //新品上市点击==Product
        mShopTipsProduct.setOnClickListener(new View.OnClickListener() {
            // Shop-tips choice buttons. Each highlights itself, greys the other two and writes
            // "5", "6" or "7".
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setAtmosphereShopTip(1);
                }
                mShopTipsProduct.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mShopTipstanjiu.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mShopTipsOther.setBackgroundResource(R.drawable.visit_atmosphere_back);

                mShopTipsProduct.setTextColor(Color.parseColor("#ffffff"));
                mShopTipstanjiu.setTextColor(Color.parseColor("#9a9a9a"));
                mShopTipsOther.setTextColor(Color.parseColor("#9a9a9a"));
                mVisitAtomosphereShopBeen.setImplement_label("5");
                // The code goes into the working bean and also into the host's original item,
                // which the status buttons of the other two sections do not do.
                mVisitAtmosphereShopTip.setImplement_label("5");
                saveShop();
            }
        });
        mShopTipstanjiu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setAtmosphereShopTip(1);
                }
                mShopTipsProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mShopTipstanjiu.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mShopTipsOther.setBackgroundResource(R.drawable.visit_atmosphere_back);

                mShopTipsProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mShopTipstanjiu.setTextColor(Color.parseColor("#ffffff"));
                mShopTipsOther.setTextColor(Color.parseColor("#9a9a9a"));
                mVisitAtomosphereShopBeen.setImplement_label("6");
                mVisitAtmosphereShopTip.setImplement_label("6");
                saveShop();
            }
        });
        //其他==Other
        mShopTipsOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setAtmosphereShopTip(1);
                }
                mShopTipsProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mShopTipstanjiu.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mShopTipsOther.setBackgroundResource(R.drawable.visit_atmosphere_background);

                mShopTipsProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mShopTipstanjiu.setTextColor(Color.parseColor("#9a9a9a"));
                mShopTipsOther.setTextColor(Color.parseColor("#ffffff"));
                mVisitAtomosphereShopBeen.setImplement_label("7");
                mVisitAtmosphereShopTip.setImplement_label("7");
                saveShop();
            }
        });
    }

    //现场陈列保存
    private void saveDisplay() {
        // Builds a fresh PointVisitItemNewsBean from the display bean and the field lists and
        // stores it, so every call writes a full snapshot rather than a change. It is called after
        // each display edit.
        VisitSelectManagerBeen.PointVisitItemNewsBean PointVisitItemNewsBeanDisplay = new VisitSelectManagerBeen.PointVisitItemNewsBean();
        ArrayList<Attachment> attach = new ArrayList<>();
        PointVisitItemNewsBeanDisplay.setMemo(mVisitAtomosphereDisplayBeen.getMemo());
        // The lists are attached only when non-null. The attachment list starts empty, but the
        // product list is null until a product exists, and in that case
        // setPointVisitProductPromotionNews is not called.
        if (mDisplayAttachment != null) {
            PointVisitItemNewsBeanDisplay.setAttachments(mDisplayAttachment);
        }
        PointVisitItemNewsBeanDisplay.setId(mVisitAtomosphereDisplayBeen.getId());
        PointVisitItemNewsBeanDisplay.setImplement_label(mVisitAtomosphereDisplayBeen.getImplement_label());
        if (mDisplaylist != null) {
            PointVisitItemNewsBeanDisplay.setPointVisitProductPromotionNews(mDisplaylist);
        }
        PointVisitItemNewsBeanDisplay.setVisit_id(mVisitAtomosphereDisplayBeen.getVisit_id());
        PointVisitItemNewsBeanDisplay.setVisit_implement_type(mVisitAtomosphereDisplayBeen.getVisit_implement_type());
        // The key is pointId followed by "91" through string concatenation, so pointId 7 gives
        // "791". The promotional and shop saves use "92" and "93", and because the suffix has a
        // fixed length, the three sections do not overwrite each other for one point.
        SharedPreferencesUtil.putShopNews(pointId + "91", PointVisitItemNewsBeanDisplay);
    }

    //广宣品保存
    private void saveGuangXuan() {
        // Same snapshot as saveDisplay for the promotional section, read from
        // mVisitAtomosphereGuangxuanBeen, mGuangXuanAttachment and mGuangXuanlist.
        VisitSelectManagerBeen.PointVisitItemNewsBean PointVisitItemNewsBeanDisplay = new VisitSelectManagerBeen.PointVisitItemNewsBean();
        ArrayList<Attachment> attach = new ArrayList<>();
        PointVisitItemNewsBeanDisplay.setMemo(mVisitAtomosphereGuangxuanBeen.getMemo());
        if (mGuangXuanAttachment != null) {
            PointVisitItemNewsBeanDisplay.setAttachments(mGuangXuanAttachment);
        }
        PointVisitItemNewsBeanDisplay.setId(mVisitAtomosphereGuangxuanBeen.getId());
        PointVisitItemNewsBeanDisplay.setImplement_label(mVisitAtomosphereGuangxuanBeen.getImplement_label());
        if (mGuangXuanlist != null) {
            PointVisitItemNewsBeanDisplay.setPointVisitProductPromotionNews(mGuangXuanlist);
        }
        PointVisitItemNewsBeanDisplay.setVisit_id(mVisitAtomosphereGuangxuanBeen.getVisit_id());
        PointVisitItemNewsBeanDisplay.setVisit_implement_type(mVisitAtomosphereGuangxuanBeen.getVisit_implement_type());
        SharedPreferencesUtil.putShopNews(pointId + "92", PointVisitItemNewsBeanDisplay);
    }

    //动销小贴士保存
    private void saveShop() {
        // Shop-tips snapshot. No memo and no product list are stored, only the attachments, id,
        // label, visit id and type, under pointId followed by "93".
        VisitSelectManagerBeen.PointVisitItemNewsBean PointVisitItemNewsBeanDisplay = new VisitSelectManagerBeen.PointVisitItemNewsBean();
        ArrayList<Attachment> attach = new ArrayList<>();
        if (mShopAttachment != null) {
            PointVisitItemNewsBeanDisplay.setAttachments(mShopAttachment);
        }
        PointVisitItemNewsBeanDisplay.setId(mVisitAtomosphereShopBeen.getId());
        PointVisitItemNewsBeanDisplay.setImplement_label(mVisitAtomosphereShopBeen.getImplement_label());
        PointVisitItemNewsBeanDisplay.setVisit_id(mVisitAtomosphereShopBeen.getVisit_id());
        PointVisitItemNewsBeanDisplay.setVisit_implement_type(mVisitAtomosphereShopBeen.getVisit_implement_type());
        SharedPreferencesUtil.putShopNews(pointId + "93", PointVisitItemNewsBeanDisplay);
    }

    //当前实注数据与现场陈列绑定
    public void bindDisplayData(VisitSelectManagerBeen.PointVisitItemNewsBean visitPlanAtmosphereImplement, int pointId, int point_type, ArrayList<Attachment> mDisplayAttachment, int iss, VisitSelectManagerBeen.PointVisitItemNewsBean oldlist) {
        // Loads the display section from the host's item. With iss 1 it downloads the item's
        // photos from the server and takes each product's own display_count as its last count. Any
        // other value shows the given attachments as they are and takes last counts from oldlist.
        // It needs the views from onCreateView.
        this.mVisitAtmosphereDisplay = visitPlanAtmosphereImplement;
        this.time = time;
        this.point_type = point_type;//记录类型
        if (mNoNumber != null) {
            mNoNumber.setVisibility(View.GONE);
        }
        //初始化
        mVisitAtomosphereDisplayBeen = new VisitAtomosphereDisplayBeen(visitPlanAtmosphereImplement.getActivity_id(), visitPlanAtmosphereImplement.getActivity_item_type(), visitPlanAtmosphereImplement.getId(), visitPlanAtmosphereImplement.getImplement_label(), visitPlanAtmosphereImplement.getMemo(), visitPlanAtmosphereImplement.getVisit_id(), visitPlanAtmosphereImplement.getVisit_implement_type());
        // A null product list and an empty one lead to the same status panel. Neither branch
        // saves, so nothing is stored for the display section until the user acts.
        if (visitPlanAtmosphereImplement.getPointVisitProductPromotionNews() == null) {
            mNoDisplayLinear.setVisibility(View.VISIBLE);
            //初始化拜访状态
            if (TextUtils.isEmpty(mVisitAtomosphereDisplayBeen.getImplement_label())) {
                // No earlier status: all four buttons turn grey, the label stays empty and the
                // memo box's visibility is left untouched.
                mNoDisplayBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplay.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplayProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplayOther.setBackgroundResource(R.drawable.visit_atmosphere_back);

                mNoDisplayBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplay.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplayProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplayOther.setTextColor(Color.parseColor("#9a9a9a"));
                mVisitAtomosphereDisplayBeen.setImplement_label("");
            } else if ("1".equals(mVisitAtomosphereDisplayBeen.getImplement_label())) {
                mNoDisplayBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mNoDisplay.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplayProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplayOther.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplayMemo.setVisibility(View.GONE);

                mNoDisplayBackOrder.setTextColor(Color.parseColor("#ffffff"));
                mNoDisplay.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplayProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplayOther.setTextColor(Color.parseColor("#9a9a9a"));
                mVisitAtomosphereDisplayBeen.setImplement_label("1");
            } else if ("2".equals(mVisitAtomosphereDisplayBeen.getImplement_label())) {
                mNoDisplayBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplay.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mNoDisplayProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplayOther.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplayMemo.setVisibility(View.GONE);

                mNoDisplayBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplay.setTextColor(Color.parseColor("#ffffff"));
                mNoDisplayProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplayOther.setTextColor(Color.parseColor("#9a9a9a"));
                mVisitAtomosphereDisplayBeen.setImplement_label("2");
            } else if ("3".equals(mVisitAtomosphereDisplayBeen.getImplement_label())) {
                mNoDisplayBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplay.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplayProduct.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mNoDisplayOther.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplayMemo.setVisibility(View.GONE);

                mNoDisplayBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplay.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplayProduct.setTextColor(Color.parseColor("#ffffff"));
                mNoDisplayOther.setTextColor(Color.parseColor("#9a9a9a"));
                mVisitAtomosphereDisplayBeen.setImplement_label("3");
            } else if ("9".equals(mVisitAtomosphereDisplayBeen.getImplement_label())) {
                mNoDisplayBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplay.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplayProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplayOther.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mVisitAtomosphereDisplayBeen.setImplement_label("9");

                mNoDisplayBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplay.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplayProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplayOther.setTextColor(Color.parseColor("#ffffff"));
                mNoDisplayMemo.setVisibility(View.VISIBLE);
                // Putting the stored memo back in the box fires the TextWatcher, which writes it
                // into the bean again and saves once.
                mNoDisplayMemo.setText(mVisitAtomosphereDisplayBeen.getMemo());
            }
        } else if (visitPlanAtmosphereImplement.getPointVisitProductPromotionNews().size() == 0) {
            // The empty-list branch repeats the null-list branch step for step.
            if (mNoDisplayLinear != null) {
                mNoDisplayLinear.setVisibility(View.VISIBLE);
            }
            //初始化拜访状态
            if (TextUtils.isEmpty(mVisitAtomosphereDisplayBeen.getImplement_label())) {
                if (mNoDisplayBackOrder != null) {
                    mNoDisplayBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                }
                if (mNoDisplay != null) {
                    mNoDisplay.setBackgroundResource(R.drawable.visit_atmosphere_back);
                }
                mNoDisplayProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplayOther.setBackgroundResource(R.drawable.visit_atmosphere_back);

                mNoDisplayBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplay.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplayProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplayOther.setTextColor(Color.parseColor("#9a9a9a"));
                mVisitAtomosphereDisplayBeen.setImplement_label("");
            } else if ("1".equals(mVisitAtomosphereDisplayBeen.getImplement_label())) {
                mNoDisplayBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mNoDisplay.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplayProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplayOther.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplayMemo.setVisibility(View.GONE);

                mNoDisplayBackOrder.setTextColor(Color.parseColor("#ffffff"));
                mNoDisplay.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplayProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplayOther.setTextColor(Color.parseColor("#9a9a9a"));
                mVisitAtomosphereDisplayBeen.setImplement_label("1");
            } else if ("2".equals(mVisitAtomosphereDisplayBeen.getImplement_label())) {
                mNoDisplayBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplay.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mNoDisplayProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplayOther.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplayMemo.setVisibility(View.GONE);

                mNoDisplayBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplay.setTextColor(Color.parseColor("#ffffff"));
                mNoDisplayProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplayOther.setTextColor(Color.parseColor("#9a9a9a"));
                mVisitAtomosphereDisplayBeen.setImplement_label("2");
            } else if ("3".equals(mVisitAtomosphereDisplayBeen.getImplement_label())) {
                mNoDisplayBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplay.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplayProduct.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mNoDisplayOther.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplayMemo.setVisibility(View.GONE);

                mNoDisplayBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplay.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplayProduct.setTextColor(Color.parseColor("#ffffff"));
                mNoDisplayOther.setTextColor(Color.parseColor("#9a9a9a"));
                mVisitAtomosphereDisplayBeen.setImplement_label("3");
            } else if ("9".equals(mVisitAtomosphereDisplayBeen.getImplement_label())) {
                mNoDisplayBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplay.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplayProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoDisplayOther.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mVisitAtomosphereDisplayBeen.setImplement_label("9");

                mNoDisplayBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplay.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplayProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mNoDisplayOther.setTextColor(Color.parseColor("#ffffff"));
                mNoDisplayMemo.setVisibility(View.VISIBLE);
                mNoDisplayMemo.setText(mVisitAtomosphereDisplayBeen.getMemo());
            }
        } else {
            //判断是否有图片==保存最新，保存的图片请求接口
            if (mDisplayAttachment != null) {
                // With iss 1, each attachment is fetched again by URL. Each successful download
                // arrives through the handler as a new local file with its own Attachment, so
                // mDisplayAttachment grows by one per photo.
                if (iss == 1) {
                    for (Attachment annex : mDisplayAttachment) {
                        // attr_url is appended to NetWork.HTTP_ROOT with no separator added. Each
                        // call starts its own thread, so photos may arrive in any order.
                        returnBitMap(NetWork.HTTP_ROOT + annex.getAttr_url(), 1);
                    }
                } else {
                    //不是就展示
                    this.mDisplayAttachment = mVisitAtmosphereDisplayPictureAdapter.setBackOnePicture(null);
                    // Otherwise the given list is shown directly and becomes the field, after the
                    // null call reset the adapter. The bean then takes the same list and the
                    // section is saved.
                    this.mDisplayAttachment = mVisitAtmosphereDisplayPictureAdapter.setBackOnePicture(mDisplayAttachment);//这个传进来看是否有值
                    mVisitAtomosphereDisplayBeen.setAttachments(mDisplayAttachment);
                    saveDisplay();//保存拍照数据
                }
            }
            // The product panel is shown whatever happened to the photos above.
            mDisplayLinear.setVisibility(View.VISIBLE);
            //设置当前List
            if (iss == 1) {
                // With iss 1, each product's last_count is set to its own display_count before the
                // list goes to the adapter.
                ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> mProm = new ArrayList<>();
                mDisplayOlderlist = (ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen>) visitPlanAtmosphereImplement.getPointVisitProductPromotionNews();
                for (VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen been : mDisplayOlderlist) {
                    // been is the host's object, so this also sets last_count on the host item's
                    // product.
                    been.setLast_count(been.getDisplay_count());
                    mProm.add(been);
                }
                // The list setData returns becomes mDisplaylist, so the fragment works on whatever
                // list the adapter holds.
                mDisplaylist = mVisitAtmosphereDisplayAdapter.setData(mProm);
            } else {
                ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> mProm = new ArrayList<>();
                mDisplayOlderlist = (ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen>) visitPlanAtmosphereImplement.getPointVisitProductPromotionNews();
                for (VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen been : mDisplayOlderlist) {
                    been.setLast_count(been.getDisplay_count());
                    mProm.add(been);
                }
                //been已在mProm中，直接更新上次数量
                for (VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen been : mDisplayOlderlist) {
                    // Replaces last_count with oldlist's count for the same product_id. For
                    // example, current product 7 with display_count 5 first gets last_count 5, and
                    // if oldlist holds product 7 with count 3, it ends with last_count 3. A
                    // product absent from oldlist keeps its own count. oldlist and its product
                    // list are dereferenced on every pass, so both have to be non-null here.
                    for (int i = 0; i < oldlist.getPointVisitProductPromotionNews().size(); i++) {
                        if (been.getProduct_id() == oldlist.getPointVisitProductPromotionNews().get(i).getProduct_id()) {
                            been.setLast_count(oldlist.getPointVisitProductPromotionNews().get(i).getDisplay_count());
                        }
                    }
                }
                // mProm already holds the updated beans, so the adapter receives the last counts
                // taken from oldlist.
                mDisplaylist = mVisitAtmosphereDisplayAdapter.setData(mProm);
            }
            //保存
            saveDisplay();
        }
    }

    //当前实注数据与广宣品绑定
    public void bindGuangxuanData(VisitSelectManagerBeen.PointVisitItemNewsBean visitPlanAtmosphereImplement, int pointId, ArrayList<Attachment> mGuangXuanAttachment, int iss, VisitSelectManagerBeen.PointVisitItemNewsBean oldlist) {
        // Loads the promotional section the way bindDisplayData loads the display one, with
        // download code 2 and oldlist matched by promotion_id. It is the only bind method that
        // stores pointId, which all three storage keys begin with.
        this.mVisitAtmosphereGuangXuan = visitPlanAtmosphereImplement;
        this.pointId = pointId;
        this.time = time;
        // mNoNumber is used without a null check, so the views have to exist before this call.
        mNoNumber.setVisibility(View.GONE);
        mVisitAtomosphereGuangxuanBeen = new VisitAtomosphereGuangxuanBeen(visitPlanAtmosphereImplement.getActivity_id(), visitPlanAtmosphereImplement.getActivity_item_type(), visitPlanAtmosphereImplement.getId(), visitPlanAtmosphereImplement.getImplement_label(), visitPlanAtmosphereImplement.getMemo(), visitPlanAtmosphereImplement.getVisit_id(), visitPlanAtmosphereImplement.getVisit_implement_type());
        if (visitPlanAtmosphereImplement.getPointVisitProductPromotionNews() == null) {
            mNoGuangxuanLinear.setVisibility(View.VISIBLE);
            //初始化状态
            if (TextUtils.isEmpty(mVisitAtomosphereGuangxuanBeen.getImplement_label())) {
                mNoGuangxuanBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuan.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuanProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuanOther.setBackgroundResource(R.drawable.visit_atmosphere_back);

                mNoGuangxuanBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuan.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuanProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuanOther.setTextColor(Color.parseColor("#9a9a9a"));
                mVisitAtomosphereGuangxuanBeen.setImplement_label("");
            } else if ("1".equals(mVisitAtomosphereGuangxuanBeen.getImplement_label())) {
                mNoGuangxuanBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mNoGuangxuan.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuanProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuanOther.setBackgroundResource(R.drawable.visit_atmosphere_back);


                mNoGuangxuanBackOrder.setTextColor(Color.parseColor("#ffffff"));
                mNoGuangxuan.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuanProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuanOther.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuanMemo.setVisibility(View.GONE);
                mVisitAtomosphereGuangxuanBeen.setImplement_label("1");
            } else if ("4".equals(mVisitAtomosphereGuangxuanBeen.getImplement_label())) {
                mNoGuangxuanBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuan.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mNoGuangxuanProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuanOther.setBackgroundResource(R.drawable.visit_atmosphere_back);

                mNoGuangxuanBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuan.setTextColor(Color.parseColor("#ffffff"));
                mNoGuangxuanProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuanOther.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuanMemo.setVisibility(View.GONE);
                mVisitAtomosphereGuangxuanBeen.setImplement_label("4");
            } else if ("3".equals(mVisitAtomosphereGuangxuanBeen.getImplement_label())) {
                mNoGuangxuanBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuan.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuanProduct.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mNoGuangxuanOther.setBackgroundResource(R.drawable.visit_atmosphere_back);

                mNoGuangxuanBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuan.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuanProduct.setTextColor(Color.parseColor("#ffffff"));
                mNoGuangxuanOther.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuanMemo.setVisibility(View.GONE);
                mVisitAtomosphereGuangxuanBeen.setImplement_label("3");
            } else if ("9".equals(mVisitAtomosphereGuangxuanBeen.getImplement_label())) {
                mNoGuangxuanBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuan.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuanProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuanOther.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mVisitAtomosphereGuangxuanBeen.setImplement_label("9");

                mNoGuangxuanBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuan.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuanProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuanOther.setTextColor(Color.parseColor("#ffffff"));
                mNoGuangxuanMemo.setVisibility(View.VISIBLE);
                mNoGuangxuanMemo.setText(mVisitAtomosphereGuangxuanBeen.getMemo());
            }
        } else if (visitPlanAtmosphereImplement.getPointVisitProductPromotionNews().size() == 0) {
            mNoGuangxuanLinear.setVisibility(View.VISIBLE);
            //初始化状态
            if (TextUtils.isEmpty(mVisitAtomosphereGuangxuanBeen.getImplement_label())) {
                mNoGuangxuanBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuan.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuanProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuanOther.setBackgroundResource(R.drawable.visit_atmosphere_back);

                mNoGuangxuanBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuan.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuanProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuanOther.setTextColor(Color.parseColor("#9a9a9a"));
                mVisitAtomosphereGuangxuanBeen.setImplement_label("");
            } else if ("1".equals(mVisitAtomosphereGuangxuanBeen.getImplement_label())) {
                mNoGuangxuanBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mNoGuangxuan.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuanProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuanOther.setBackgroundResource(R.drawable.visit_atmosphere_back);


                mNoGuangxuanBackOrder.setTextColor(Color.parseColor("#ffffff"));
                mNoGuangxuan.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuanProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuanOther.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuanMemo.setVisibility(View.GONE);
                mVisitAtomosphereGuangxuanBeen.setImplement_label("1");
            } else if ("4".equals(mVisitAtomosphereGuangxuanBeen.getImplement_label())) {
                mNoGuangxuanBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuan.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mNoGuangxuanProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuanOther.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuanMemo.setVisibility(View.GONE);

                mNoGuangxuanBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuan.setTextColor(Color.parseColor("#ffffff"));
                mNoGuangxuanProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuanOther.setTextColor(Color.parseColor("#9a9a9a"));
                mVisitAtomosphereGuangxuanBeen.setImplement_label("4");
            } else if ("3".equals(mVisitAtomosphereGuangxuanBeen.getImplement_label())) {
                mNoGuangxuanBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuan.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuanProduct.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mNoGuangxuanOther.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuanMemo.setVisibility(View.GONE);

                mNoGuangxuanBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuan.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuanProduct.setTextColor(Color.parseColor("#ffffff"));
                mNoGuangxuanOther.setTextColor(Color.parseColor("#9a9a9a"));
                mVisitAtomosphereGuangxuanBeen.setImplement_label("3");
            } else if ("9".equals(mVisitAtomosphereGuangxuanBeen.getImplement_label())) {
                mNoGuangxuanBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuan.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuanProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoGuangxuanOther.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mVisitAtomosphereGuangxuanBeen.setImplement_label("9");
                // The memo is restored before the box is shown. setText fires the watcher, which
                // saves with the label just set.
                mNoGuangxuanMemo.setText(mVisitAtomosphereGuangxuanBeen.getMemo());

                mNoGuangxuanBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuan.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuanProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mNoGuangxuanOther.setTextColor(Color.parseColor("#ffffff"));
                mNoGuangxuanMemo.setVisibility(View.VISIBLE);
            }
        } else {
            //判断是否有图片==保存最新，保存的图片请求接口
            if (mGuangXuanAttachment != null) {
                if (iss == 1) {
                    for (Attachment annex : mGuangXuanAttachment) {
                        // Download code 2 routes each bitmap to saveVisitGuangxuanFile through the
                        // handler.
                        returnBitMap(NetWork.HTTP_ROOT + annex.getAttr_url(), 2);
                    }
                } else {
                    //不是就展示
                    mVisitAtmosphereGuangXuanPictureAdapter.setBackOnePicture(null);
                    this.mGuangXuanAttachment = mVisitAtmosphereGuangXuanPictureAdapter.setBackOnePicture(mGuangXuanAttachment);//这个传进来看是否有值
                    mVisitAtomosphereGuangxuanBeen.setAttachments(mGuangXuanAttachment);
                    saveGuangXuan();//保存拍照数据
                }
            }
            mGuangxuanLinear.setVisibility(View.VISIBLE);
            //设置当前List
            if (iss == 1) {
                // Same last_count rules as the display section.
                ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> mPosit = new ArrayList<>();
                mGuangXuanOlderlist = (ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen>) visitPlanAtmosphereImplement.getPointVisitProductPromotionNews();
                for (VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen been : mGuangXuanOlderlist) {
                    been.setLast_count(been.getDisplay_count());
                    mPosit.add(been);
                }
                mGuangXuanlist = mVisitAtmosphereGuangXuanAdapter.setData(mPosit);
            } else {//之前
                ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> mPosit = new ArrayList<>();
                mGuangXuanOlderlist = (ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen>) visitPlanAtmosphereImplement.getPointVisitProductPromotionNews();
                for (VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen been : mGuangXuanOlderlist) {
                    been.setLast_count(been.getDisplay_count());
                    mPosit.add(been);
                }
                //been已在mPosit中，直接更新上次数量
                for (VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen been : mGuangXuanOlderlist) {
                    // Matches on promotion_id, not product_id. A current item with promotion_id 12
                    // and count 4 ends with last_count 2 when oldlist holds promotion 12 with
                    // count 2.
                    for (int i = 0; i < oldlist.getPointVisitProductPromotionNews().size(); i++) {
                        if (oldlist.getPointVisitProductPromotionNews().get(i).getPromotion_id() == been.getPromotion_id()) {
                            been.setLast_count(oldlist.getPointVisitProductPromotionNews().get(i).getDisplay_count());
                        }
                    }
                }
                mGuangXuanlist = mVisitAtmosphereGuangXuanAdapter.setData(mPosit);
            }
            // Saves once the panel and lists are set; as in the display section, the null-list and
            // empty-list branches do not save.
            saveGuangXuan();
        }
    }

    //当前实注数据与动销小贴士绑定
    public void bindShopTipeData(VisitSelectManagerBeen.PointVisitItemNewsBean visitPlanAtmosphereShopTip, int pointId, ArrayList<Attachment> mShopAttachment, int iss) {
        // Loads the shop-tips section. It restores the selected button from the item's label, then
        // the photos, downloading them when iss is 1. There is no product list and no oldlist. The
        // section is saved only in the non-download photo path or when a download arrives.
        this.mVisitAtmosphereShopTip = visitPlanAtmosphereShopTip;
        mShopTipsLinear.setVisibility(View.VISIBLE);
        mNoNumber.setVisibility(View.GONE);
        mVisitAtomosphereShopBeen = new VisitAtomosphereShopBeen(visitPlanAtmosphereShopTip.getActivity_id(), visitPlanAtmosphereShopTip.getActivity_item_type(), visitPlanAtmosphereShopTip.getId(), visitPlanAtmosphereShopTip.getImplement_label(), visitPlanAtmosphereShopTip.getMemo(), visitPlanAtmosphereShopTip.getVisit_id(), visitPlanAtmosphereShopTip.getVisit_implement_type());
        //初始化动销小贴士状态
        if (TextUtils.isEmpty(mVisitAtomosphereShopBeen.getImplement_label())) {
            // A label other than empty, "5", "6" or "7" matches no branch and leaves the three
            // buttons with their layout styles.
            mShopTipsProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
            mShopTipstanjiu.setBackgroundResource(R.drawable.visit_atmosphere_back);
            mShopTipsOther.setBackgroundResource(R.drawable.visit_atmosphere_back);

            mShopTipsProduct.setTextColor(Color.parseColor("#9a9a9a"));
            mShopTipstanjiu.setTextColor(Color.parseColor("#9a9a9a"));
            mShopTipsOther.setTextColor(Color.parseColor("#9a9a9a"));
            mVisitAtomosphereShopBeen.setImplement_label("");
        } else if ("5".equals(mVisitAtomosphereShopBeen.getImplement_label())) {
            mShopTipsProduct.setBackgroundResource(R.drawable.visit_atmosphere_background);
            mShopTipstanjiu.setBackgroundResource(R.drawable.visit_atmosphere_back);
            mShopTipsOther.setBackgroundResource(R.drawable.visit_atmosphere_back);

            mShopTipsProduct.setTextColor(Color.parseColor("#ffffff"));
            mShopTipstanjiu.setTextColor(Color.parseColor("#9a9a9a"));
            mShopTipsOther.setTextColor(Color.parseColor("#9a9a9a"));
            mVisitAtomosphereShopBeen.setImplement_label("5");
        } else if ("6".equals(mVisitAtomosphereShopBeen.getImplement_label())) {
            mShopTipsProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
            mShopTipstanjiu.setBackgroundResource(R.drawable.visit_atmosphere_background);
            mShopTipsOther.setBackgroundResource(R.drawable.visit_atmosphere_back);

            mShopTipsProduct.setTextColor(Color.parseColor("#9a9a9a"));
            mShopTipstanjiu.setTextColor(Color.parseColor("#ffffff"));
            mShopTipsOther.setTextColor(Color.parseColor("#9a9a9a"));
            mVisitAtomosphereShopBeen.setImplement_label("6");
        } else if ("7".equals(mVisitAtomosphereShopBeen.getImplement_label())) {
            mShopTipsProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
            mShopTipstanjiu.setBackgroundResource(R.drawable.visit_atmosphere_back);
            mShopTipsOther.setBackgroundResource(R.drawable.visit_atmosphere_background);

            mShopTipsProduct.setTextColor(Color.parseColor("#9a9a9a"));
            mShopTipstanjiu.setTextColor(Color.parseColor("#9a9a9a"));
            mShopTipsOther.setTextColor(Color.parseColor("#ffffff"));
            mVisitAtomosphereShopBeen.setImplement_label("7");
        }
        //设置图片数据
        if (mShopAttachment != null) {
            if (iss == 1) {
                for (Attachment annex : mShopAttachment) {
                    // Download code 3 routes each bitmap to saveVisitShopFile.
                    returnBitMap(NetWork.HTTP_ROOT + annex.getAttr_url(), 3);
                }
            } else {
                //不是就展示
                mVisitAtmosphereShopPictureAdapter.setBackOnePicture(null);
                this.mShopAttachment = mVisitAtmosphereShopPictureAdapter.setBackOnePicture(mShopAttachment);//这个传进来看是否有值
                saveShop();//保存拍照数据
            }
        }
    }

    //获取照片转为bitmap
    public void returnBitMap(final String url, final int what) {
        // Downloads one image on a new thread and posts the decoded Bitmap to handler, with what
        // as the section code. Nothing is reported back on failure: a non-200 status does nothing,
        // and errors only print a stack trace.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    URL u = new URL(url);
                    conn = (HttpURLConnection) u.openConnection();
                    // Waits at most 5000 ms to connect; no read timeout is set here.
                    conn.setConnectTimeout(5000);
                    conn.setRequestMethod("GET");
                    System.out.println("tdw1");
                    // Only status 200 is decoded; any other status leaves the photo out.
                    if (conn.getResponseCode() == 200) {
                        InputStream is = conn.getInputStream();
                        // decodeStream returns null for data it cannot decode, and then nothing
                        // is posted to the handler.
                        Bitmap bm;
                        try {
                            bm = BitmapFactory.decodeStream(is);
                        } finally {
                            is.close();
                        }
                        if (bm != null) {
                            // obtainMessage takes a pooled Message. sendMessage queues it on the
                            // handler's thread, so the save happens there and not on this download
                            // thread.
                            Message message = handler.obtainMessage();
                            message.what = what;
                            message.obj = bm;
                            handler.sendMessage(message);
                        }
                    }
                } catch (Exception e) {
                    // Any exception, including a malformed URL, is printed and the thread ends.
                    e.printStackTrace();
                } finally {
                    // Disconnect runs on every path once a connection was opened.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    //现场陈列网络拍照照片存储到内存卡
    private void saveDisplayFile(Bitmap bm) throws IOException {
        // Turns a downloaded Bitmap into a local display photo. The bitmap is written as temp.jpg
        // and passed to ImageUtil.getImage with a timestamped target path, then recorded as an
        // Attachment with that path, shown and saved, all on the handler's thread. This check
        // deletes a file left behind by an interrupted earlier save.
        if (!TextUtils.isEmpty(imgName)) {
            File file = new File(imgName);
            file.delete();
            imgName = null;
        }
        File file = new File(ImageUtil.IMAGE_ROOT, "temp.jpg");
        // The bitmap is written as JPEG at quality 80 through a buffered stream, and the stream is
        // flushed and closed before ImageUtil.getImage is given temp.jpg.
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        //保存图片
        imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
        // The target name is the current time in milliseconds, so a value of 123 gives IMAGE_ROOT
        // + "/123.jpg".
        ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/" + "temp.jpg", imgName, null, null);
        // The attachment fields match those set for a camera photo in onActivityResult, so
        // downloaded and new photos are stored alike. No attr_url is set, which makes the strip
        // open the photo by its local path.
        annex = new Attachment();
        annex.setState(0);
        annex.setType("拜访模块");
        annex.setAtt_type(7);
        annex.setPath(imgName);
        annex.setBelongs(0);
        annex.setModel(ModelType.Visit.getCode());
        // Added after getImage was called, so the list only gains paths that getImage was asked to
        // write.
        mDisplayAttachment.add(annex);
        mVisitAtmosphereDisplayPictureAdapter.setBackOnePicture(null);
        mVisitAtmosphereDisplayPictureAdapter.setBackOnePicture(mDisplayAttachment);
        //存储照片
        mVisitAtomosphereDisplayBeen.setAttachments(mDisplayAttachment);
        saveDisplay();//保存拍照数据
        // Reset to "" so that the next save does not delete this photo's file in its opening
        // check.
        imgName = "";
    }

    //广宣品网络拍照照片
    private void saveVisitGuangxuanFile(Bitmap bm) throws IOException {
        // Same steps as saveDisplayFile for the promotional list. The bean's attachments are not
        // reassigned because saveGuangXuan reads mGuangXuanAttachment directly.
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
        //保存图片
        imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
        ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/" + "temp.jpg", imgName, null, null);
        annex = new Attachment();
        annex.setState(0);
        annex.setType("拜访模块");
        annex.setAtt_type(7);
        annex.setPath(imgName);
        annex.setBelongs(0);
        annex.setModel(ModelType.Visit.getCode());
        mGuangXuanAttachment.add(annex);
        //展示图片的页面
        mVisitAtmosphereGuangXuanPictureAdapter.setBackOnePicture(null);
        mVisitAtmosphereGuangXuanPictureAdapter.setBackOnePicture(mGuangXuanAttachment);
        //保存照片==照片地址
        saveGuangXuan();//保存拍照数据
        imgName = "";
    }

    //现场拍照照片保存==动销小贴士网络请求图片显示
    private void saveVisitShopFile(Bitmap bm) throws IOException {
        // Same steps as saveDisplayFile for the shop-tips list, saved through saveShop.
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
        //保存图片
        imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
        ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/" + "temp.jpg", imgName, null, null);
        annex = new Attachment();
        annex.setState(0);
        annex.setType("拜访模块");
        annex.setAtt_type(7);
        annex.setPath(imgName);
        annex.setBelongs(0);
        annex.setModel(ModelType.Visit.getCode());
        mShopAttachment.add(annex);
        //展示图片的页面
        mVisitAtmosphereShopPictureAdapter.setBackOnePicture(null);
        mVisitAtmosphereShopPictureAdapter.setBackOnePicture(mShopAttachment);
        saveShop();//保存拍照数据
        imgName = "";
    }

    /**
     * 返回数据====提交或者返回
     */
    public VisitAtomosphereDisplayBeen backAtmosphereDisplay() {
        // Returns null before bindDisplayData. Otherwise it first copies the memo box text into
        // the bean, with "" + turning the Editable into a String, so the bean carries what is on
        // screen.
        if (mVisitAtomosphereDisplayBeen == null) {
            return null;

        } else {
            mVisitAtomosphereDisplayBeen.setMemo("" + mNoDisplayMemo.getText());
            return mVisitAtomosphereDisplayBeen;
        }
    }

    //返回现场陈列的产品数据
    public ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> backAtmosphereDisplayProduct() {
        // Returns the field itself, not a copy; it is null until a bind with products or an added
        // product.
        return mDisplaylist;
    }

    //返回现场陈列的图片数据
    public ArrayList<Attachment> backAtmosphereDisplayPicture() {
        // Returns the field list itself, so downloads still in flight from an iss 1 bind keep
        // adding to it after this call.
        return mDisplayAttachment;
    }

    /**
     * Same memo copy as backAtmosphereDisplay. This is where the promotional memo typed in the box
     * reaches the bean.
     */
    public VisitAtomosphereGuangxuanBeen backAtmosphereGuangXuan() {
        if (mVisitAtomosphereGuangxuanBeen == null) {
            return null;
        } else {
            mVisitAtomosphereGuangxuanBeen.setMemo("" + mNoGuangxuanMemo.getText());
            return mVisitAtomosphereGuangxuanBeen;
        }
    }

    //返回广宣品的产品量数据
    public ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> backAtmosphereGuangXuanProduct() {
        return mGuangXuanlist;
    }

    //返回广宣品图片数据
    public ArrayList<Attachment> backAtmosphereGuangXuanPicture() {
        return mGuangXuanAttachment;
    }

    /**
     * Returned without a memo copy, since shop tips have no memo box.
     */
    public VisitAtomosphereShopBeen backAtmosphereShopTip() {
        return mVisitAtomosphereShopBeen;
    }

    /**
     * Live list, which pending downloads can still grow after it is returned.
     */
    public ArrayList<Attachment> backAtmosphereShopTipPicture() {
        return mShopAttachment;
    }


    //选择图片
    private void showTackPhoto(final int i, final int tape) {
        //设定最大拍照数量
        if (tape == 1) {
            // Each section allows four photos. When its list holds exactly 4, the camera is not
            // opened and a toast asks the user to delete one first. tape picks the list, and other
            // tape values skip the check.
            if (mDisplayAttachment.size() == 4) {
                ToastUtil.show("照片最多4张，请先长按照片删除后再行添加！");
                return;
            }
        } else if (tape == 2) {
            if (mGuangXuanAttachment.size() == 4) {
                ToastUtil.show("照片最多4张，请先长按照片删除后再行添加！");
                return;
            }
        } else if (tape == 3) {
            if (mShopAttachment.size() == 4) {
                ToastUtil.show("照片最多4张，请先长按照片删除后再行添加！");
                return;
            }
        }
        //检查SD卡
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The camera is started only when external storage is mounted; otherwise a toast asks
            // for an SD card.
            Intent getImageByCamera = new Intent(
                    "android.media.action.IMAGE_CAPTURE");
            // EXTRA_OUTPUT asks the camera app to write the full picture to temp.jpg, and
            // onActivityResult reads it from there.
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(
                    new File(ImageUtil.IMAGE_ROOT, "temp.jpg")));
            // If AuthorityUtil.openPermission returns false, no activity is started, and the user
            // has to tap again once permission is granted.
            if (AuthorityUtil.openPermission(this.getActivity(), AuthorityUtil.CAMERA)) {
                startActivityForResult(getImageByCamera, i);
            }
        } else {
            Toast.makeText(this.getActivity(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Request codes: 1 display product, 2 display photo, 3 promotional item, 4 promotional photo,
     * 5 shop-tips photo. Product picks need result code 1, and photos need Activity.RESULT_OK,
     * which is -1. Any other request code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                //添加的产品
                if (resultCode == 1) {
                    // A product came back, so the list panel replaces the status panel and the
                    // status label is cleared, as the status buttons are now hidden.
                    mDisplayLinear.setVisibility(View.VISIBLE);
                    mNoDisplayLinear.setVisibility(View.GONE);
                    mVisitAtomosphereDisplayBeen.setImplement_label("");//默认初始状态
                    if (mDisplaylist == null) {
                        mDisplaylist = new ArrayList<>();
                    }
                    // data has to be non-null and carry product_id and product_name; a missing
                    // product_id reads as 0 and a missing name as null. The row's other
                    // constructor argument is 0. Picking a product already in the list adds a
                    // second row.
                    mDisplaylist.add(new VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen(data.getExtras().getInt("product_id"), 0, data.getExtras().getString("product_name")));
                    // The return of setDatas is not kept here, so mDisplaylist stays the list just
                    // appended to.
                    mVisitAtmosphereDisplayAdapter.setData(null);
                    mVisitAtmosphereDisplayAdapter.setDatas(mDisplaylist, 0);
                    mVisitAtomosphereDisplayBeen.setPointVisitProductPromotionNews(mDisplaylist);
                    saveDisplay();
                }
                break;
            //现场拍照
            case 2:
                //思路将TEMP复制一份==保存到指定位置并删除temp暂存点==返回照片的位置getImage
                if (resultCode == Activity.RESULT_OK) {
                    // Camera photo: temp.jpg is passed to ImageUtil.getImage with a timestamped
                    // path, temp.jpg is deleted, and the new path becomes an Attachment in the
                    // display list. A cancelled camera returns another result code, and nothing
                    // changes.
                    if (!TextUtils.isEmpty(imgName)) {
                        File file = new File(imgName);
                        file.delete();
                        imgName = null;
                    }
                    //保存图片
                    imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/" + "temp.jpg", imgName, null, null);
                    //删除temp标准图片
                    File file = new File(ImageUtil.IMAGE_ROOT + "/" + "temp.jpg");
                    file.delete();
                    //拍照成功回调
                    annex = new Attachment();
                    annex.setState(0);
                    annex.setType("拜访模块");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.Visit.getCode());
                    mDisplayAttachment.add(annex);
                    //初始化照片列表==是否可见
                    if (mDisplayAttachment.size() == 0) {
                        // An entry was just added, so the size is at least 1 and this branch is
                        // not reached; the strip is made visible.
                        mDisplayRecyclePictureList.setVisibility(View.GONE);
                    } else {
                        mDisplayRecyclePictureList.setVisibility(View.VISIBLE);
                    }
                    //初始化
                    imgName = "";
                    mVisitAtmosphereDisplayPictureAdapter.setBackOnePicture(null);
                    mVisitAtmosphereDisplayPictureAdapter.setBackOnePicture(mDisplayAttachment);
                    //存储照片
                    mVisitAtomosphereDisplayBeen.setAttachments(mDisplayAttachment);
                    saveDisplay();//保存拍照数据
                }
                break;
            //广宣品
            case 3:
                //添加的广宣品产品
                if (resultCode == 1) {
                    // Promotional pick: same flow as request 1, but the bean's product list is not
                    // reassigned. saveGuangXuan reads mGuangXuanlist directly, so the snapshot
                    // still holds the new row.
                    mGuangxuanLinear.setVisibility(View.VISIBLE);
                    mNoGuangxuanLinear.setVisibility(View.GONE);
                    mVisitAtomosphereGuangxuanBeen.setImplement_label("");//默认初始状态
                    if (mGuangXuanlist == null) {
                        mGuangXuanlist = new ArrayList<>();
                    }
                    // This constructor takes two zeros between product_id and product_name. The
                    // extras keys are the same as for display products.
                    mGuangXuanlist.add(new VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen(data.getExtras().getInt("product_id"), 0, 0, data.getExtras().getString("product_name")));
                    mVisitAtmosphereGuangXuanAdapter.setData(null);
                    mVisitAtmosphereGuangXuanAdapter.setDatas(mGuangXuanlist, 0);
                    saveGuangXuan();
                }
                break;
            case 4:
                // Promotional photo, handled like request 2 but added to mGuangXuanAttachment and
                // saved through saveGuangXuan.
                if (resultCode == Activity.RESULT_OK) {
                    if (!TextUtils.isEmpty(imgName)) {
                        File file = new File(imgName);
                        file.delete();
                        imgName = null;
                    }
                    //保存图片
                    imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/" + "temp.jpg", imgName, null, null);
                    //删除temp标准图片
                    File file = new File(ImageUtil.IMAGE_ROOT + "/" + "temp.jpg");
                    file.delete();
                    //拍照成功回调
                    annex = new Attachment();
                    annex.setState(0);
                    annex.setType("拜访模块");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.Visit.getCode());
                    mGuangXuanAttachment.add(annex);
                    //初始化照片列表==是否可见
                    if (mGuangXuanAttachment.size() == 0) {
                        mGuangxuanRecyclePictureList.setVisibility(View.GONE);
                    } else {
                        mGuangxuanRecyclePictureList.setVisibility(View.VISIBLE);
                    }
                    //初始化
                    imgName = "";
                    mVisitAtmosphereGuangXuanPictureAdapter.setBackOnePicture(null);
                    mVisitAtmosphereGuangXuanPictureAdapter.setBackOnePicture(mGuangXuanAttachment);
                    saveGuangXuan();//保存拍照数据
                }
                break;
            case 5:
                // Shop-tips photo, handled like request 2 but added to mShopAttachment and saved
                // through saveShop.
                if (resultCode == Activity.RESULT_OK) {
                    if (!TextUtils.isEmpty(imgName)) {
                        File file = new File(imgName);
                        file.delete();
                        imgName = null;
                    }
                    //保存图片
                    imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/" + "temp.jpg", imgName, null, null);
                    //删除temp标准图片
                    File file = new File(ImageUtil.IMAGE_ROOT + "/" + "temp.jpg");
                    file.delete();
                    //拍照成功回调
                    annex = new Attachment();
                    annex.setState(0);
                    annex.setType("拜访模块");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.Visit.getCode());
                    mShopAttachment.add(annex);
                    //初始化照片列表==是否可见
                    if (mShopAttachment.size() == 0) {
                        mShopTipsPictureRecycle.setVisibility(View.GONE);
                    } else {
                        mShopTipsPictureRecycle.setVisibility(View.VISIBLE);
                    }
                    //初始化
                    imgName = "";
                    mVisitAtmosphereShopPictureAdapter.setBackOnePicture(null);
                    mVisitAtmosphereShopPictureAdapter.setBackOnePicture(mShopAttachment);
                    saveShop();//保存拍照数据
                }
                break;
        }
    }
}
