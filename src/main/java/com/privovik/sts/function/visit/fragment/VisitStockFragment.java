/*
 * Edits one stock item of a visit: either a list of products with editable counts plus up to four
 * photos, or, when there are no products, one of four label buttons with an optional memo.
 * bindStockData must run after the view exists and before any handler that reads
 * mVisitStockFragmentBeen; it picks the panel, restores the label highlight or product list, and
 * may download saved photos on a worker thread that hands each bitmap back through handler to
 * saveDisplayFile. Each user edit calls setStocks(1) on the host activity, changes mStocklist,
 * mStockAttachment or mVisitStockFragmentBeen, and then saveStock writes a fresh snapshot to
 * SharedPreferences. The product picker and the camera return through onActivityResult with
 * request codes 6 and 7. backStock, backStockProduct and backStockPicture hand the current state
 * back to the caller.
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

import com.privovik.commonlibrary.net.NetWork;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.data.ModelType;
import com.privovik.sts.function.visit.VisitSelectAddProductActivity;
import com.privovik.sts.function.visit.VisitSelectManagerActivity;
import com.privovik.sts.function.visit.adapter.VisitStockAdapter;
import com.privovik.sts.function.visit.adapter.VisitStockPictureAdapter;
import com.privovik.sts.function.visit.bean.VisitSelectManagerBeen;
import com.privovik.sts.function.visit.bean.VisitStockFragmentBeen;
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
 * Shows two panels, normally one at a time: mStockLinear holds the product list and photo strip,
 * and mNoStockLinear holds the four label buttons and the memo box. Moving between them follows
 * whether mStocklist has entries: removing the last product shows the label panel, and picking a
 * product shows the list panel.
 */
public class VisitStockFragment extends Fragment {
    private LinearLayout mStockLinear;
    private ImageView mStockAddList, mStockDelList, mStockImage, mNoStockAddList;
    private TextView mStocktime, mStockPictureAdd, mNoStockBackOrder, mNoStock, mNoStockProduct, mNoStockOther,
            mNoStocktime, mStockPicture2Add;
    private RecyclerView mStockRecycleList, mStockRecyclePictureList;
    private VisitStockAdapter mVisitStockAdapter;
    private LinearLayout mNoStockLinear, mNoNumber;
    private EditText mNoStockMemo;
    private VisitStockPictureAdapter mVisitStockPictureAdapter;
    /**
     * mStocklist is the product list the adapter shows, and saveStock stores it; mStockOlderlist
     * is the list taken from the bound bean in bindStockData.
     */
    private ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> mStocklist,mStockOlderlist;
    /**
     * Photos shown in the horizontal strip; the picture adapter is given this same list after
     * every change, and saveStock stores it.
     */
    private ArrayList<Attachment> mStockAttachment = new ArrayList<>();
    /**
     * Last attachment built by saveDisplayFile or by the camera result; each one is appended to
     * mStockAttachment right after it is filled in.
     */
    private Attachment annex;
    /**
     * Working copy of the item's label, memo and ids; the label buttons write the label here, and
     * saveStock and backStock read it.
     */
    private VisitStockFragmentBeen mVisitStockFragmentBeen;
    //点ID，拜访ID

    private VisitSelectManagerBeen.PointVisitItemNewsBean mVisitStock;
    /**
     * Used by saveStock to build the SharedPreferences key.
     */
    private int pointId;
    /**
     * Forwarded to VisitSelectAddProductActivity whenever the product picker is opened.
     */
    private int point_type;
    private String time;

    /**
     * Path of the timestamped photo copy being built; empty between photos so that a new photo
     * does not delete the file of the one just attached.
     */
    private String imgName="";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, and every view the later callbacks use is
        // looked up here once, so onViewCreated and bindStockData depend on this method having run
        // first.
        View v=inflater.inflate(R.layout.visit_stock_fragment,null);
        mStockLinear = (LinearLayout) v.findViewById(R.id.visit_atmosphere_fragment_stock_linear);
        mStockAddList = (ImageView) v.findViewById(R.id.visit_atmosphere_fragment_stock_add);
        mStockDelList = (ImageView) v.findViewById(R.id.visit_atmosphere_fragment_stock_del);
        mStockRecycleList = (RecyclerView) v.findViewById(R.id.visit_atmosphere_fragment_stock_rv);
        mStocktime = (TextView) v.findViewById(R.id.visit_atmosphere_fragment_stock_time);
        mStockRecyclePictureList = (RecyclerView) v.findViewById(R.id.visit_atmosphere_fragment_stock_rv_picture);
        mStockPictureAdd = (TextView) v.findViewById(R.id.visit_atmosphere_fragment_stock_add_picture);
        mStockPicture2Add = (TextView) v.findViewById(R.id.visit_atmosphere_fragment_stock_add_picture2);
        mStockImage = (ImageView) v.findViewById(R.id.activity_back_one_add_picture);

        mNoStockLinear = (LinearLayout) v.findViewById(R.id.visit_atmosphere_fragment_no_stock_linear);
        mNoStockAddList = (ImageView) v.findViewById(R.id.visit_atmosphere_fragment_no_stock_add);
        mNoStocktime = (TextView) v.findViewById(R.id.visit_atmosphere_fragment_no_stock_time);
        mNoStockBackOrder = (TextView) v.findViewById(R.id.visit_atmosphere_fragment_no_stock_back_oeder);
        mNoStock = (TextView) v.findViewById(R.id.visit_atmosphere_fragment_no_stock);
        mNoStockProduct = (TextView) v.findViewById(R.id.visit_atmosphere_fragment_no_stock_linear_product);
        mNoStockOther = (TextView) v.findViewById(R.id.visit_atmosphere_fragment_no_stock_other);
        mNoStockMemo = (EditText) v.findViewById(R.id.visit_atmosphere_fragment_no_stock_say);
        mNoNumber = (LinearLayout) v.findViewById(R.id.visit_activity_no_number);
        return v;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both panels start hidden; bindStockData or a returned product pick decides which one
        // becomes visible.
        mNoStockLinear.setVisibility(View.GONE);
        mStockLinear.setVisibility(View.GONE);
        // The product list scrolls vertically, while the photo strip set up further down uses the
        // horizontal manager.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        LinearLayoutManager mHoriLayoutManager = new LinearLayoutManager(getActivity());
        mHoriLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);


        mStockRecycleList.setLayoutManager(mLinearLayoutManager);
        // Both adapters start with null data and are filled later by bindStockData,
        // onActivityResult or saveDisplayFile.
        mVisitStockAdapter = new VisitStockAdapter(getActivity(), null);
        mStockRecycleList.setAdapter(mVisitStockAdapter);
        mVisitStockAdapter.setmListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setStocks(1);
                }
                mStocklist.remove(position);
                // When the last product is gone the label panel replaces the list panel and all
                // photos are dropped, since photos belong to the product list view.
                if (mStocklist.size() == 0) {
                    mStockLinear.setVisibility(View.GONE);
                    mNoStockLinear.setVisibility(View.VISIBLE);
                    mStockAttachment.clear();
                    // The bean's label chooses the highlighted button: "1" is mNoStockBackOrder,
                    // "8" mNoStock, "3" mNoStockProduct and "9" mNoStockOther, the only one that
                    // also shows the memo box. An empty or null label falls back to "9", so after
                    // this branch a label is always chosen unless the stored label is some other
                    // value, which matches no branch and leaves the buttons unstyled. The
                    // highlighted button gets the visit_atmosphere_background drawable and white
                    // text, the others visit_atmosphere_back and grey text.
                    if (TextUtils.isEmpty(mVisitStockFragmentBeen.getImplement_label())) {
                        mNoStockBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoStock.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoStockProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoStockOther.setBackgroundResource(R.drawable.visit_atmosphere_background);
                        mNoStockBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoStock.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoStockProduct.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoStockOther.setTextColor(Color.parseColor("#ffffff"));
                        mNoStockMemo.setVisibility(View.VISIBLE);
                        mVisitStockFragmentBeen.setImplement_label("9");
                    } else if ("1".equals(mVisitStockFragmentBeen.getImplement_label())) {
                        mNoStockBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_background);
                        mNoStock.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoStockProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoStockOther.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoStockBackOrder.setTextColor(Color.parseColor("#ffffff"));
                        mNoStock.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoStockProduct.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoStockOther.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoStockMemo.setVisibility(View.GONE);
                        mVisitStockFragmentBeen.setImplement_label("1");
                    } else if ("8".equals(mVisitStockFragmentBeen.getImplement_label())) {
                        mNoStockBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoStock.setBackgroundResource(R.drawable.visit_atmosphere_background);
                        mNoStockProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoStockOther.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoStockBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoStock.setTextColor(Color.parseColor("#ffffff"));
                        mNoStockProduct.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoStockOther.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoStockMemo.setVisibility(View.GONE);
                        mVisitStockFragmentBeen.setImplement_label("8");
                    } else if ("3".equals(mVisitStockFragmentBeen.getImplement_label())) {
                        mNoStockBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoStock.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoStockProduct.setBackgroundResource(R.drawable.visit_atmosphere_background);
                        mNoStockOther.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoStockBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoStock.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoStockProduct.setTextColor(Color.parseColor("#ffffff"));
                        mNoStockOther.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoStockMemo.setVisibility(View.GONE);
                        mVisitStockFragmentBeen.setImplement_label("3");
                    } else if ("9".equals(mVisitStockFragmentBeen.getImplement_label())) {
                        mNoStockBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoStock.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoStockProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                        mNoStockOther.setBackgroundResource(R.drawable.visit_atmosphere_background);
                        mNoStockBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoStock.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoStockProduct.setTextColor(Color.parseColor("#9a9a9a"));
                        mNoStockOther.setTextColor(Color.parseColor("#ffffff"));
                        mNoStockMemo.setVisibility(View.VISIBLE);
                    }
                } else {
                    // With products left, the adapter is reset with null and then handed the
                    // shortened list; the list setDatas returns becomes mStocklist.
                    mVisitStockAdapter.setData(null);
                    mStocklist = mVisitStockAdapter.setDatas(mStocklist, 0);
                }
                // Saved after either branch, so the stored snapshot loses the removed product and,
                // when the list became empty, the photos as well.
                saveStock();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Opens the product picker with point_type and is_what 1 under request code 6; a product
        // comes back through onActivityResult.
        mStockAddList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setStocks(1);
                }
                Intent intent = new Intent(getActivity(), VisitSelectAddProductActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("point_type", point_type);
                bundle.putInt("is_what", 1);
                intent.putExtras(bundle);
                startActivityForResult(intent, 6);
            }
        });
        // Resets the adapter and calls setDatas with flag 1, where the other paths pass 0; the
        // list it returns replaces mStocklist.
        mStockDelList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setStocks(1);
                }
                mVisitStockAdapter.setData(null);
                mStocklist = mVisitStockAdapter.setDatas(mStocklist, 1);
            }
        });
        // Called by the adapter when a row's count text changes; position indexes mStocklist
        // directly.
        mVisitStockAdapter.setOnTextChangedListener(new OnTextChangedListener() {
            @Override
            public void TextChanged(int position, String result) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setStocks(1);
                }
                if (!TextUtils.isEmpty(result)) {
                    // An empty field counts as 0, and so does text that is no int, for example
                    // "-" or a value above 2147483647.
                    try {
                        mStocklist.get(position).setDisplay_count(Integer.valueOf(result));
                    } catch (NumberFormatException e) {
                        mStocklist.get(position).setDisplay_count(0);
                    }
                } else {
                    mStocklist.get(position).setDisplay_count(0);
                }
                // Runs on every text change, so each keystroke rewrites the stored snapshot.
                saveStock();
            }
        });

        // Starts a camera capture under request code 7; showTackPhoto may refuse because of the
        // photo limit, storage state or permission.
        mStockImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setStocks(1);
                }
                showTackPhoto(7);
            }
        });
        mStockRecyclePictureList.setLayoutManager(mHoriLayoutManager);
        mVisitStockPictureAdapter = new VisitStockPictureAdapter(getActivity(), null);
        mStockRecyclePictureList.setAdapter(mVisitStockPictureAdapter);

        mVisitStockPictureAdapter.setmListener(new OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                if(!TextUtils.isEmpty(mStockAttachment.get(position).getAttr_url())){
                    ImageUtil.initImageView(ImageUtil.getUrl(mStockAttachment.get(position).getAttr_url()), getActivity(), true);
                }else {
                    ImageUtil.initImageView(mStockAttachment.get(position).getPath(), getActivity(), false);
                }

            }

            @Override
            public void onItemLongClick(View view, final int position) {
                DialogUIUtils.showMdAlert(getActivity(), "提示", "确定删除这张图片吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        if (getActivity() != null) {
                            ((VisitSelectManagerActivity) getActivity()).setStocks(1);
                        }
                        // remove(int) shifts every later photo down by one; the adapter is then
                        // given null and the same list again so its positions match the list.
                        mStockAttachment.remove(position);
                        mVisitStockPictureAdapter.setBackOnePicture(null);
                        mVisitStockPictureAdapter.setBackOnePicture(mStockAttachment);
                        saveStock();
                    }

                    @Override
                    public void onNegative() {
                        // Declining only closes the dialog; the photo stays.
                        DialogUIUtils.dismiss();
                    }
                }).show();
            }
        });


        // Each of the four label buttons follows the same steps: notify the host, highlight itself
        // with the visit_atmosphere_background drawable and white text, grey out the other three,
        // set the memo box's visibility, store its code in the bean and save. This one stores "1"
        // and hides the memo box.
        mNoStockBackOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setStocks(1);
                }
                mNoStockBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mNoStock.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStockProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStockOther.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStockBackOrder.setTextColor(Color.parseColor("#ffffff"));
                mNoStock.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStockProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStockOther.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStockMemo.setVisibility(View.GONE);
                mVisitStockFragmentBeen.setImplement_label("1");
                saveStock();
            }
        });
        // Stores label "8" and hides the memo box.
        mNoStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setStocks(1);
                }
                mNoStockBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStock.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mNoStockProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStockOther.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStockBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStock.setTextColor(Color.parseColor("#ffffff"));
                mNoStockProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStockOther.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStockMemo.setVisibility(View.GONE);
                mVisitStockFragmentBeen.setImplement_label("8");
                saveStock();
            }
        });

        // Stores label "3" and hides the memo box.
        mNoStockProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setStocks(1);
                }
                mNoStockBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStock.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStockProduct.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mNoStockOther.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStockBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStock.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStockProduct.setTextColor(Color.parseColor("#ffffff"));
                mNoStockOther.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStockMemo.setVisibility(View.GONE);
                mVisitStockFragmentBeen.setImplement_label("3");
                saveStock();
            }
        });

        // Stores label "9"; this is the only button that shows the memo box.
        mNoStockOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setStocks(1);
                }
                mNoStockBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStock.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStockProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStockOther.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mNoStockBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStock.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStockProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStockOther.setTextColor(Color.parseColor("#ffffff"));
                mNoStockMemo.setVisibility(View.VISIBLE);
                mVisitStockFragmentBeen.setImplement_label("9");
                saveStock();
            }
        });

        // Returning false leaves the touch to the EditText, so focus and typing work as usual; the
        // listener only tells the host that the item is being edited.
        mNoStockMemo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setStocks(1);
                }
                return false;
            }
        });


        // Same picker request as the list panel's add button; a returned product moves the
        // fragment from the label panel to the list panel.
        mNoStockAddList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((VisitSelectManagerActivity) getActivity()).setStocks(1);
                }
                Intent intent = new Intent(getActivity(), VisitSelectAddProductActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("point_type", point_type);
                bundle.putInt("is_what", 1);
                intent.putExtras(bundle);
                startActivityForResult(intent, 6);
            }
        });
    }


    /**
     * Loads one item into the views. A null or empty product list selects the label panel and
     * restores the stored label; otherwise the list panel is filled. iss == 1 downloads the given
     * attachments and keeps each product's own count as its last count; any other iss shows the
     * attachments as given and takes last counts from oldlist, which must then have a non-null
     * product list.
     */
    public void bindStockData(VisitSelectManagerBeen.PointVisitItemNewsBean mVisitStock, int pointId,
                              int point_type, ArrayList<Attachment> mStockAttachment, int iss, VisitSelectManagerBeen.PointVisitItemNewsBean oldlist) {
        //点ID，拜访ID
        this.mVisitStock = mVisitStock;
        // Label, memo and ids are copied into a new VisitStockFragmentBeen, and from here on the
        // handlers and saveStock use this copy rather than mVisitStock.
        mVisitStockFragmentBeen = new VisitStockFragmentBeen(mVisitStock.getActivity_id(),
                mVisitStock.getActivity_item_type(), mVisitStock.getId(), mVisitStock.getImplement_label(),
                mVisitStock.getMemo(), mVisitStock.getVisit_id(), mVisitStock.getVisit_implement_type());
        this.pointId = pointId;
        this.time = time;
        mNoNumber.setVisibility(View.GONE);
        this.point_type = point_type;
        // A null product list shows the label panel. An empty label (null or "") leaves all four
        // buttons grey and is stored as "", so a null label becomes an empty string. Label "9"
        // also puts the stored memo back into the memo box; the other codes hide it.
        if (this.mVisitStock.getPointVisitProductPromotionNews() == null) {
            mNoStockLinear.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(mVisitStockFragmentBeen.getImplement_label())) {
                mNoStockBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStock.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStockProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStockOther.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mVisitStockFragmentBeen.setImplement_label("");
                mNoStockBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStock.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStockProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStockOther.setTextColor(Color.parseColor("#9a9a9a"));
            } else if ("1".equals(mVisitStockFragmentBeen.getImplement_label())) {
                mNoStockBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mNoStock.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStockProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStockOther.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStockBackOrder.setTextColor(Color.parseColor("#ffffff"));
                mNoStock.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStockProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStockOther.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStockMemo.setVisibility(View.GONE);
                mVisitStockFragmentBeen.setImplement_label("1");
            } else if ("8".equals(mVisitStockFragmentBeen.getImplement_label())) {
                mNoStockBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStock.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mNoStockProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStockOther.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStockBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStock.setTextColor(Color.parseColor("#ffffff"));
                mNoStockProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStockOther.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStockMemo.setVisibility(View.GONE);
                mVisitStockFragmentBeen.setImplement_label("8");
            } else if ("3".equals(mVisitStockFragmentBeen.getImplement_label())) {
                mNoStockBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStock.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStockProduct.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mNoStockOther.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStockBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStock.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStockProduct.setTextColor(Color.parseColor("#ffffff"));
                mNoStockOther.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStockMemo.setVisibility(View.GONE);
                mVisitStockFragmentBeen.setImplement_label("3");
            } else if ("9".equals(mVisitStockFragmentBeen.getImplement_label())) {
                mNoStockBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStock.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStockProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStockOther.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mNoStockBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStock.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStockProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStockOther.setTextColor(Color.parseColor("#ffffff"));
                mNoStockMemo.setVisibility(View.VISIBLE);
                mNoStockMemo.setText(mVisitStockFragmentBeen.getMemo());
            }
        } else if (this.mVisitStock.getPointVisitProductPromotionNews().size() == 0) {
            mNoStockLinear.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(mVisitStockFragmentBeen.getImplement_label())) {
                mNoStockBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStock.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStockProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStockOther.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStockBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStock.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStockProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStockOther.setTextColor(Color.parseColor("#9a9a9a"));
                mVisitStockFragmentBeen.setImplement_label("");
            } else if ("1".equals(mVisitStockFragmentBeen.getImplement_label())) {
                mNoStockBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mNoStock.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStockProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStockOther.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStockBackOrder.setTextColor(Color.parseColor("#ffffff"));
                mNoStock.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStockProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStockOther.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStockMemo.setVisibility(View.GONE);
                mVisitStockFragmentBeen.setImplement_label("1");
            } else if ("8".equals(mVisitStockFragmentBeen.getImplement_label())) {
                mNoStockBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStock.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mNoStockProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStockOther.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStockBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStock.setTextColor(Color.parseColor("#ffffff"));
                mNoStockProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStockOther.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStockMemo.setVisibility(View.GONE);
                mVisitStockFragmentBeen.setImplement_label("8");
            } else if ("3".equals(mVisitStockFragmentBeen.getImplement_label())) {
                mNoStockBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStock.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStockProduct.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mNoStockOther.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStockBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStock.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStockProduct.setTextColor(Color.parseColor("#ffffff"));
                mNoStockOther.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStockMemo.setVisibility(View.GONE);
                mVisitStockFragmentBeen.setImplement_label("3");
            } else if ("9".equals(mVisitStockFragmentBeen.getImplement_label())) {
                mNoStockBackOrder.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStock.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStockProduct.setBackgroundResource(R.drawable.visit_atmosphere_back);
                mNoStockOther.setBackgroundResource(R.drawable.visit_atmosphere_background);
                mNoStockBackOrder.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStock.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStockProduct.setTextColor(Color.parseColor("#9a9a9a"));
                mNoStockOther.setTextColor(Color.parseColor("#ffffff"));
                mNoStockMemo.setVisibility(View.VISIBLE);
                mNoStockMemo.setText(mVisitStockFragmentBeen.getMemo());
            }
        } else {
            // With iss == 1 each attachment is fetched from NetWork.HTTP_ROOT plus its attr_url on
            // a worker thread, for example an attr_url of "a.jpg" gives HTTP_ROOT + "a.jpg". The
            // download becomes a new local attachment in saveDisplayFile, so mStockAttachment gets
            // local copies, not the passed list, and these arrive after this method has returned.
            if (mStockAttachment != null) {
                if (iss == 1) {
                    for (Attachment ll : mStockAttachment) {
                        returnBitMap(NetWork.HTTP_ROOT + ll.getAttr_url(), 1);
                    }
                } else {
                    // Otherwise the passed list is handed to the adapter, and what the adapter
                    // returns becomes mStockAttachment.
                    mVisitStockPictureAdapter.setBackOnePicture(null);
                    this.mStockAttachment= mVisitStockPictureAdapter.setBackOnePicture(mStockAttachment);
                    saveStock();
                }
            }
            mStockLinear.setVisibility(View.VISIBLE);
            // The loop sets last_count to display_count on the very beans held by mVisitStock,
            // since mStock holds the same objects and no copy is made.
            if (iss == 1) {
                ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> mStock = new ArrayList<>();
                mStockOlderlist =(ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> ) mVisitStock.getPointVisitProductPromotionNews();
                for (VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen mm : mStockOlderlist) {
                    mm.setLast_count(mm.getDisplay_count());
                    mStock.add(mm);
                }
                mStocklist=mVisitStockAdapter.setData(mStock);
            } else {
                ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> mStock = new ArrayList<>();
                mStockOlderlist =(ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> ) mVisitStock.getPointVisitProductPromotionNews();
                for (VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen ll : mStockOlderlist) {
                    ll.setLast_count(ll.getDisplay_count());
                    mStock.add(ll);
                }
                // Each product's last_count is replaced by the display_count of the oldlist entry
                // with the same product_id. For example, product 5 with display_count 3 and an
                // oldlist entry for product 5 with display_count 7 ends with last_count 7. Without
                // a match the product keeps its own count; with duplicate ids in oldlist the last
                // match wins.
                for (int j = 0; j < mStockOlderlist.size(); j++) {
                    VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen ll = mStockOlderlist.get(j);
                    for (int i = 0; i < oldlist.getPointVisitProductPromotionNews().size(); i++) {
                        if (oldlist.getPointVisitProductPromotionNews().get(i).getProduct_id() == ll.getProduct_id()) {
                            ll.setLast_count(oldlist.getPointVisitProductPromotionNews().get(i).getDisplay_count());
                            mStock.set(j, ll);
                        }
                    }
                }
                mStocklist=mVisitStockAdapter.setData(mStock);
            }
            // Saves once the list is bound; downloaded photos save again each time one arrives.
            saveStock();
        }
    }

    /**
     * Downloads one image on a new thread and posts the decoded bitmap to handler with what set to
     * i, so the file work runs on the handler's thread.
     */
    public void returnBitMap(final String url, final int i) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL myFileUrl = null;
                    Bitmap bitmap = null;
                    myFileUrl = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl
                            .openConnection();
                    try {
                        // Only the connect time is limited, to 5000 ms; reading the body has no
                        // timeout set here.
                        conn.setConnectTimeout(5000);
                        conn.setRequestMethod("GET");
                        System.out.println("tdw1");
                        // Only an HTTP 200 answer posts a message; any other status or any
                        // exception is printed and that photo is skipped.
                        if (conn.getResponseCode() == 200) {
                            InputStream inputStream = conn.getInputStream();
                            try {
                                bitmap = BitmapFactory.decodeStream(inputStream);
                            } finally {
                                inputStream.close();
                            }
                            // decodeStream gives null for data it cannot decode, and
                            // saveDisplayFile returns early for a null bitmap.
                            Message msg = handler.obtainMessage();
                            msg.what = i;
                            msg.obj = bitmap;
                            handler.sendMessage(msg);
                        }
                    } finally {
                        conn.disconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Created without an explicit Looper, so it delivers messages on the looper of the thread that
     * constructs the fragment. what 1 saves the bitmap as a photo; 0 and any other value are
     * ignored.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        saveDisplayFile((Bitmap) msg.obj);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case 0:
                    break;
            }
        }

    };

    /**
     * Turns a downloaded bitmap into a local photo attachment: it writes the bitmap to temp.jpg,
     * copies it to a timestamped file, appends an Attachment for that file and saves. A null
     * bitmap adds nothing.
     */
    private void saveDisplayFile(Bitmap bm) throws IOException {
        if (bm == null) {
            return;
        }
        // A leftover path from an earlier photo is deleted before a new name is chosen.
        if(!TextUtils.isEmpty(imgName)){
            File f1 = new File(imgName);
            f1.delete();
            imgName = null;
        }
        // Uses the same temp.jpg path that showTackPhoto gives the camera as its output file.
        File file = new File(ImageUtil.IMAGE_ROOT, "temp.jpg");
        BufferedOutputStream bos = new BufferedOutputStream(
                new FileOutputStream(file));
        // JPEG at quality 80 out of 100.
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        // The copy is named by the current time, so if currentTimeMillis returns 1234567 the file
        // is IMAGE_ROOT/1234567.jpg.
        imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
        ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg", imgName, null, null);
        // Built with the same state, type, att_type, belongs and model values as a camera capture,
        // so downloaded and captured photos are stored alike.
        annex = new Attachment();
        annex.setState(0);
        annex.setType("拜访模块");
        annex.setAtt_type(7);
        annex.setPath(imgName);
        annex.setBelongs(0);
        annex.setModel(ModelType.Visit.getCode());
        mStockAttachment.add(annex);
        mVisitStockPictureAdapter.setBackOnePicture(null);
        mVisitStockPictureAdapter.setBackOnePicture(mStockAttachment);
        saveStock();
        // Cleared so that the next call does not delete the file this attachment now points to.
        imgName = "";
    }

    /**
     * Builds a new PointVisitItemNewsBean from the working bean and the current lists and stores
     * it; null lists are left out rather than set.
     */
    private void saveStock() {
        VisitSelectManagerBeen.PointVisitItemNewsBean PointVisitItemNewsBeanDisplay = new VisitSelectManagerBeen.PointVisitItemNewsBean();
        ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> PointVisitProductPromotionNewsbeenDisplays = new ArrayList<>();

        // The memo comes from the bean, and text typed into the memo box reaches the bean only
        // when backStock is called.
        PointVisitItemNewsBeanDisplay.setMemo(mVisitStockFragmentBeen.getMemo());
        if (mStockAttachment != null) {
            PointVisitItemNewsBeanDisplay.setAttachments(mStockAttachment);
        }
        PointVisitItemNewsBeanDisplay.setId(mVisitStockFragmentBeen.getId());
        PointVisitItemNewsBeanDisplay.setImplement_label(mVisitStockFragmentBeen.getImplement_label());
        if (mStocklist != null) {
            PointVisitItemNewsBeanDisplay.setPointVisitProductPromotionNews(mStocklist);
        }
        PointVisitItemNewsBeanDisplay.setVisit_id(mVisitStockFragmentBeen.getVisit_id());
        PointVisitItemNewsBeanDisplay.setVisit_implement_type(mVisitStockFragmentBeen.getVisit_implement_type());

        // The key is pointId followed by the text "81", so pointId 42 is stored under "4281".
        SharedPreferencesUtil.putShopNews(pointId + "81",  PointVisitItemNewsBeanDisplay);
    }

    /**
     * 返回选项现在是什么状态
     */
    public VisitStockFragmentBeen backStock() {
        // Returns null until bindStockData has created the bean.
        if (mVisitStockFragmentBeen == null) {
            return null;
        }
        // Appending "" turns the EditText's Editable into a String before it is stored as the
        // memo.
        mVisitStockFragmentBeen.setMemo(mNoStockMemo.getText() + "");
        return mVisitStockFragmentBeen;
    }

    /**
     * Returns the live list, which can be null before any product is bound or picked.
     */
    public ArrayList<VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen> backStockProduct() {
        return mStocklist;
    }

    /**
     * Returns the field itself, so later edits in this fragment show up in the caller's reference
     * until the field is replaced.
     */
    public ArrayList<Attachment> backStockPicture() {
        return mStockAttachment;
    }

    /**
     * Launches the system camera with EXTRA_OUTPUT set to IMAGE_ROOT/temp.jpg under the given
     * request code. It refuses with a toast once exactly four photos are held, and the result is
     * handled in onActivityResult.
     */
    private void showTackPhoto(int i) {
        // 直接激活系统的照相机
        if (mStockAttachment.size() == 4) {
            ToastUtil.show("库存照片最多4张，请先长按照片删除后再行添加！");
            return;
        }
        // Without mounted external storage the capture is not started and a toast asks the user to
        // check the SD card.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(
                    android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(ImageUtil.IMAGE_ROOT, "temp.jpg")));
            // The camera starts only when AuthorityUtil.openPermission returns true for the camera
            // permission.
            if (AuthorityUtil.openPermission(getActivity(), AuthorityUtil.CAMERA)) {
                startActivityForResult(intent, i);
            }
        } else {
            Toast.makeText(getActivity(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Handles the product picker (request 6) and the camera (request 7); any other request code is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 6:
                // The picker signals a pick with resultCode 1, not Activity.RESULT_OK, and must
                // send extras holding product_id and product_name.
                if (resultCode == 1) {
                    mStockLinear.setVisibility(View.VISIBLE);
                    mNoStockLinear.setVisibility(View.GONE);
                    // A picked product means the item has products again, so the label is cleared
                    // and the list panel is shown.
                    mVisitStockFragmentBeen.setImplement_label("");
                    if (mStocklist == null) {
                        mStocklist = new ArrayList<>();
                    }
                    // A new product bean is built from the returned id and name, with 0 as its
                    // middle constructor argument, and appended to mStocklist, which is created
                    // first if nothing was bound.
                    mStocklist.add(new VisitSelectManagerBeen.PointVisitProductPromotionNewsbeen(data.getExtras().getInt("product_id"), 0, data.getExtras().getString("product_name")));
                    mVisitStockAdapter.setData(null);
                    // The return value is not kept here; mStocklist already holds the new product.
                    mVisitStockAdapter.setDatas(mStocklist, 0);
                    saveStock();
                }
                break;
            case 7:
                // The camera file is copied to a name made from the
                // current time in milliseconds, and temp.jpg is then deleted so the next capture
                // starts clean.
                if (resultCode == Activity.RESULT_OK) {
                    if(!TextUtils.isEmpty(imgName)){
                        File f1 = new File(imgName);
                        f1.delete();
                        imgName = null;
                    }
                    imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg", imgName, null, null);
                    File f1 = new File(ImageUtil.IMAGE_ROOT + "/" + "temp.jpg");
                    f1.delete();
                    // The new photo gets the same attachment fields as one made in
                    // saveDisplayFile, with its path set to the timestamped copy.
                    annex = new Attachment();
                    annex.setState(0);
                    annex.setType("拜访模块");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.Visit.getCode());
                    mStockAttachment.add(annex);
                    // The list was just appended to, so the strip is made visible.
                    if (mStockAttachment.size() == 0) {
                        mStockRecyclePictureList.setVisibility(View.GONE);
                    } else {
                        mStockRecyclePictureList.setVisibility(View.VISIBLE);
                    }
                    // Cleared so that the next capture does not delete the file this attachment
                    // points to.
                    imgName = "";
                    // The adapter is given null and then the same list, so it shows the added
                    // photo; the snapshot is saved afterwards.
                    mVisitStockPictureAdapter.setBackOnePicture(null);
                    mVisitStockPictureAdapter.setBackOnePicture(mStockAttachment);
                    saveStock();
                }
                break;
        }
    }
}
