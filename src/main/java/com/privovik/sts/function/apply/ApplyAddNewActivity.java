/*
 * Builds the form that creates a new application or edits a saved one, and submits it to the
 * server. onCreate either shows a blank form through initView or, when an id extra above zero is
 * given, fetches the saved application in getApplyInfo and calls initView after filling the
 * fields. The chosen bill type, product series, rows in items and picked pay type decide which
 * sections show: onActivityResult and the picker dialogs update the state fields, and refreshView
 * recomputes visibility from them. Warehouse choices are fetched when bill type 5 is picked, while
 * stock keepers and cooperative units are fetched on first click and cached in fields. sendData
 * validates the state and posts it as form values, with the rows as a JSON array; on success it
 * records new pictures through AttachmentDao, deletes removed ones when editing, and finishes with
 * RESULT_OK.
 */
package com.privovik.sts.function.apply;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.commonlibrary.net.NetWork;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.activity.ActivityListItem;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.data.ModelType;
import com.privovik.sts.db.AttachmentDao;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.apply.adapter.ApplyAddInfoAdapter;
import com.privovik.sts.function.apply.adapter.ApplyImgAddAdapter;
import com.privovik.sts.function.apply_reiming.model.ApplyItem;
import com.privovik.sts.function.apply_reiming.model.ApplyModel;
import com.privovik.sts.function.purchase.bean.Library;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.model.Collaboration;
import com.privovik.sts.model.StockBean;
import com.privovik.sts.net.Http;
import com.privovik.sts.net.JSONParser;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.MessageBoxUtil;
import com.privovik.sts.utils.OnTextChangedListener;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;
import com.privovik.sts.view.FlowTagLayout;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:新建申请
 */

public class ApplyAddNewActivity extends BaseActivity {

    @InjectView(R.id.apply_add_new_title_et)
    EditText titleEt;
    @InjectView(R.id.apply_add_new_select_org_tv)
    TextView orgTv;
    @InjectView(R.id.apply_add_new_rg)
    RadioGroup radioGroup;
    @InjectView(R.id.apply_add_new_bill_name_tv)
    TextView billNameTv;
    @InjectView(R.id.apply_add_new_enter_warehouse_ll)
    LinearLayout enterWarehouseLL;
    @InjectView(R.id.apply_add_new_warehouse_name_tv)
    TextView warehouseNameTv;
    @InjectView(R.id.apply_add_new_info_rv)
    RecyclerView mRv;
    @InjectView(R.id.apply_add_new_add_send_stock_ll)
    LinearLayout sendStockLL;
    @InjectView(R.id.apply_add_new_add_send_stock_name_tv)
    TextView sendStockNameTv;
    @InjectView(R.id.apply_add_new_pay_type_ll)
    LinearLayout payTypeLL;
    @InjectView(R.id.apply_add_new_pay_type_name_tv)
    TextView payTypeNameTv;
    @InjectView(R.id.apply_add_new_cooperative_unit_ll)
    LinearLayout cooperativeUnitLL;
    @InjectView(R.id.apply_add_new_cooperative_unit_name_tv)
    TextView cooperativeUnitNameTv;
    @InjectView(R.id.apply_add_new_img_rv)
    FlowTagLayout imgRv;
    @InjectView(R.id.apply_add_new_memo_et)
    EditText memoEt;
    @InjectView(R.id.apply_add_new_add_cost_btn_ll)
    LinearLayout addInfoBtnLL;
    @InjectView(R.id.apply_add_new_yes_rb)
    RadioButton yesRb;
    @InjectView(R.id.apply_add_new_no_rb)
    RadioButton noRb;
    @InjectView(R.id.apply_add_new_product_type_tv)
    TextView productTypeTv;
    @InjectView(R.id.apply_add_new_product_type_ll)
    LinearLayout productTypeLL;

    /**
     * 1 means orgOrPointId is an organization id and any other value means a point id. sendData
     * sends it as bear_org_id or bear_point_id accordingly, and getApplyInfo sets 2 for a point.
     */
    private int isOrg = 1;
    /**
     * Stays -1 until a bearer is picked, and sendData refuses to submit while it is -1.
     */
    private long orgOrPointId = -1;
    /**
     * Is 0 until a bill is chosen. Types 1 and 2 go to the server as apply_activity_type with
     * bill_id as activity_id, and other values go as apply_type. Type 1 loads its rows from the
     * activity, and type 5 asks for an entry warehouse.
     */
    private int billType;//单据类型
    /**
     * Id of the chosen bill. It is sent only when billType is 1 or 2, and getActivityInfo_2 uses
     * it to fetch the activity rows.
     */
    private long bill_id;
    /**
     * Index of the row being edited in ApplyDetailedAddActivity. onActivityResult replaces items
     * at this index, so it must still be valid when the result returns.
     */
    private int selectIndex;
    /**
     * Holds 1 or 0. The radio group drives it, getApplyInfo restores it, and it is sent as
     * is_reimbursement.
     */
    private int isWriteOff = 1;//是否核销单

    /**
     * Request codes for startActivityForResult. onActivityResult switches on them, so each one
     * must be distinct.
     */
    private static final int REQUEST_CODE_ORG_OR_POINT = 0x01;
    private static final int REQUEST_CODE_BILL = 0x02;
    private static final int REQUEST_CODE_ADD_INFO = 0x03;
    private static final int REQUEST_CODE_EDIT_INFO = 0x04;
    private static final int REQUEST_CODE_PICTURES = 0x05;
    private static final int REQUEST_CODE_ALBUM = 0x06;

    //入库仓库
    private ArrayList<InputParams> enterWarehouseData;
    /**
     * SAP code of the chosen entry warehouse, -1 until picked. It is required only when billType
     * is 5.
     */
    private int warehouseCode = -1;

    //申请详情
    private ArrayList<ApplyItem> items = new ArrayList<>();
    /**
     * Holds the list object that items referred to when initView ran. getApplyInfo replaces items
     * before calling initView so the adapter sees the loaded rows.
     */
    private ApplyAddInfoAdapter adapter;

    //支付类型
    private int pay_ment_type_code = -1;

    //发货库管
    private ArrayList<InputParams> librarys = new ArrayList<>();
    /**
     * User id of the chosen stock keeper, -1 until picked. It is required when any product row has
     * a positive count.
     */
    private int libraryCode = -1;

    //合作单位
    private ArrayList<InputParams> cooperativeUnits = new ArrayList<>();
    /**
     * Stays -1 until picked. It is required only when a money row has a positive amount and
     * pay_ment_type_code is 6.
     */
    private long cooperativeUnitId = -1;

    //附件
    private ApplyImgAddAdapter imgAdapter;
    private ArrayList<Attachment> imgs = new ArrayList<>();
    /**
     * Saved attachments that the user removed. They are deleted on the server only after an
     * existing application is submitted successfully.
     */
    private ArrayList<Attachment> delete_annex = new ArrayList<>();


    private MaterialDialog dialog;
    /**
     * Above zero when editing a saved application. In that case sendData also sends id and
     * apply_code, and deleteAnnex runs after success.
     */
    private long id;
    private String apply_code;//申请编号

    private int product_type = 1; //产品系列   1,非6+1系列   2,6+1系列


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_add_new_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        setCenterToolbarColor("新增申请");
        // Defaults to 0 when the extra is absent, which selects create mode.
        id = getIntent().getLongExtra("id", 0);

        if (id > 0) {
            // In edit mode initView runs only from getApplyInfo's success callback, so adapters
            // and listeners are not set up until the load succeeds.
            getApplyInfo();
        } else {
            initView();
        }
    }

    private void initView() {
        // Shows the label for the current series. In edit mode getApplyInfo has already set
        // product_type from the saved is_seven.
        if (product_type == 1) {
            productTypeTv.setText("非6+1系列");
        } else if (product_type == 2) {
            productTypeTv.setText("6+1系列");
        }

        // Only isWriteOff changes here. In edit mode getApplyInfo checks noRb before this listener
        // is attached, and it sets isWriteOff directly.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                switch (id) {
                    case R.id.apply_add_new_yes_rb:
                        isWriteOff = 1;
                        break;
                    case R.id.apply_add_new_no_rb:
                        isWriteOff = 0;
                        break;
                }
            }
        });

        mRv.setLayoutManager(new LinearLayoutManager(this){
            //禁止列表自身滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter reads the items list directly, so every change to items is followed by
        // notifyDataSetChanged.
        adapter = new ApplyAddInfoAdapter(this, items);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {

                MessageBoxUtil.ShowList(ApplyAddNewActivity.this,
                        new String[]{"删除", "修改"},
                        new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                switch (which) {
                                    case 0://删除
                                        // Removing a row may drop the last positive money or
                                        // product row, so refreshView runs to hide the pay type or
                                        // stock keeper section.
                                        items.remove(position);
                                        adapter.notifyDataSetChanged();
                                        refreshView();
                                        break;
                                    case 1://修改
                                        Intent intent = new Intent(ApplyAddNewActivity.this, ApplyDetailedAddActivity.class);
                                        // apply_detial picks the detail page mode: 1 is
                                        // ONLY_MONEY, 2 is ONLY_ALCOHOL and 3 is ONLY_MATERIEL.
                                        // Any other value leaves pageState unset.
                                        switch (items.get(position).getApply_detial()) {
                                            case 1:
                                                intent.putExtra("pageState", ApplyDetailedAddActivity.ONLY_MONEY);
                                                break;
                                            case 2:
                                                intent.putExtra("pageState", ApplyDetailedAddActivity.ONLY_ALCOHOL);
                                                break;
                                            case 3:
                                                intent.putExtra("pageState", ApplyDetailedAddActivity.ONLY_MATERIEL);
                                                break;
                                        }
                                        intent.putExtra("data", (Serializable) items.get(position));

                                        // Passes the same isAllocation and is6And1 extras as the
                                        // add-row button, so an edited row is opened under the
                                        // same settings it was added with.
                                        if (billType == 5) {
                                            intent.putExtra("isAllocation", true);
                                        }


                                        // The series flag is inverted when passed on: product_type
                                        // 1 sends is6And1 2, and product_type 2 sends is6And1 1.
                                        // The flag is left out for bill type 1, whose rows come
                                        // from the activity.
                                        if (billType != 1) {
                                            if (product_type == 1) {
                                                intent.putExtra("is6And1", 2);
                                            } else if (product_type == 2) {
                                                intent.putExtra("is6And1", 1);
                                            }
                                        }

                                        startActivityForResult(intent, REQUEST_CODE_EDIT_INFO);
                                        // Set right after launching. The result is delivered later
                                        // on the main thread, so the index is already in place
                                        // when onActivityResult reads it.
                                        selectIndex = position;
                                        break;
                                }
                            }
                        });
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        adapter.setOnTextChangedListener(new OnTextChangedListener() {
            @Override
            public void TextChanged(int position, String result) {
                try {

                    // An emptied field counts as 0, so clearing the input sets the amount or count
                    // to 0 instead of failing to parse.
                    String numb = TextUtils.isEmpty(result) ? "0" : result;
                    // Money rows limit apply_amount and other rows limit apply_count, both by the
                    // row's balance. With balance 50, typing 60 shows the toast and leaves the
                    // stored value unchanged, while typing 40 stores 40.
                    if (items.get(position).getApply_detial() == 1) {
                        if (items.get(position).getBalance() < Double.valueOf(numb)) {
                            ToastUtil.show("申请金额不能大于：" + items.get(position).getBalance());
                            // Rebinds the rows after a rejected value. The model still holds the
                            // last accepted value.
                            adapter.notifyDataSetChanged();
                        } else {
                            items.get(position).setApply_amount(Double.valueOf(numb));
                        }
                    } else {
                        if (items.get(position).getBalance() < Double.valueOf(numb)) {
                            ToastUtil.show("申请数量不能大于：" + items.get(position).getBalance());
                            adapter.notifyDataSetChanged();
                        } else {
                            items.get(position).setApply_count(Double.valueOf(numb));
                        }
                    }
                    // Runs after each accepted edit, because a value moving between 0 and positive
                    // can show or hide the pay type and stock keeper sections.
                    refreshView();
                } catch (Exception e) {
                    // Double.valueOf throws for text such as "." and the stored value stays as it
                    // was. Only input that starts with a dot gets a message; other text that
                    // cannot be parsed is passed over silently.
                    if (result.startsWith(".")) {
                        ToastUtil.show("请输入正确的数字格式");
                    }
                }
            }
        });

        mRv.setAdapter(adapter);


        // imgs is passed as a list object, so in edit mode getApplyInfo must assign the saved
        // attachments before this line runs.
        imgAdapter = new ApplyImgAddAdapter(this, imgs);
        imgAdapter.setOnAddItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter's add item opens the album or camera chooser, and the picked image
                // comes back through onActivityResult.
                showPopueWindow();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Saved attachments have a server attr_url and are shown from that URL. Newly
                // added ones have only a local path.
                if (!TextUtils.isEmpty(imgs.get(position).getAttr_url())) {
                    ImageUtil.initImageView(ImageUtil.getUrl(imgs.get(position).getAttr_url()), ApplyAddNewActivity.this, true);
                } else {
                    ImageUtil.initImageView(imgs.get(position).getPath(), ApplyAddNewActivity.this, false);
                }
            }

            @Override
            public void onItemLongClick(final View view, final int position) {
                DialogUIUtils.showMdAlert(ApplyAddNewActivity.this, "提示", "确定删除这张图片吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {

                        Attachment attachment = imgs.get(position);
                        // Only attachments already saved on the server (id above 0) are queued for
                        // deletion. Unsaved ones are simply dropped from the list.
                        if (attachment.getId() > 0) {
                            delete_annex.add(attachment);
                        }
                        imgs.remove(position);
                        imgAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNegative() {
                        DialogUIUtils.dismiss();
                    }
                }).show();

            }
        });
        imgRv.setAdapter(imgAdapter);
        imgAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.apply_add_new_select_org_ll, R.id.apply_add_new_select_bill_ll, R.id.apply_add_new_select_product_type_ll,
            R.id.apply_add_new_warehouse_btn_ll, R.id.apply_add_new_add_cost_btn_ll, R.id.apply_add_new_add_send_stock_btn_ll, R.id.apply_add_new_pay_type_btn_ll,
            R.id.apply_add_new_cooperative_unit_btn_ll, R.id.apply_add_new_submit_tv})
    public void onViewClicked(View view) {
        // Dispatches on the id of the clicked view. These ids match the click areas wired in
        // ApplyAddNewActivity$$ViewInjector.
        switch (view.getId()) {
            case R.id.apply_add_new_select_org_ll:
                Intent intent = new Intent(this, SelectOrgOrPointActivity.class);
                // The picker gets isOrg true only when the current bearer is an organization. It
                // gets the current id only after a bearer has been picked.
                if (isOrg == 1) {
                    intent.putExtra("isOrg", true);
                }
                if (orgOrPointId > 0) {
                    intent.putExtra("id", orgOrPointId);
                }
                startActivityForResult(intent, REQUEST_CODE_ORG_OR_POINT);
                break;
            case R.id.apply_add_new_select_bill_ll:
                intent = new Intent(this, SelectBillActivity.class);
                startActivityForResult(intent, REQUEST_CODE_BILL);
                break;
            case R.id.apply_add_new_select_product_type_ll:
                // The series can be changed only when the bill type is not 1. For bill type 1,
                // getActivityInfo_2 sets the series from the activity.
                if (billType != 1) {
                    ArrayList<InputParams> productType = new ArrayList<>();
                    productType.add(new InputParams(1, "非6+1系列"));
                    productType.add(new InputParams(2, "6+1系列"));
                    dialog = MessageBoxUtil.ShowList(this, new MaterialDialog.MoreCallback() {
                        @Override
                        public boolean init(MaterialDialog dialogs) {
                            return false;
                        }

                        @Override
                        public void onMore(MaterialDialog dialog) {

                        }
                    }, "产品系列", productType, new EventFinish() {
                        @Override
                        public void onFinish(Object obj) {
                            // Picking the series already shown does nothing. Picking the other one
                            // clears all rows, because they were added under the previous series'
                            // is6And1 flag.
                            if (product_type != ((InputParams) obj).getCode()) {
                                productTypeTv.setText(((InputParams) obj).getValue());
                                product_type = ((InputParams) obj).getCode();
                                items.clear();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.apply_add_new_warehouse_btn_ll:
                // enterWarehouseData stays null until getAllStock succeeds, and getAllStock runs
                // only after bill type 5 is chosen.
                dialog = MessageBoxUtil.ShowList(this, new MaterialDialog.MoreCallback() {
                    @Override
                    public boolean init(MaterialDialog dialogs) {
                        return false;
                    }

                    @Override
                    public void onMore(MaterialDialog dialog) {

                    }
                }, "入库仓库", enterWarehouseData, new EventFinish() {
                    @Override
                    public void onFinish(Object obj) {
                        warehouseNameTv.setText(((InputParams) obj).getValue());
                        warehouseCode = ((InputParams) obj).getCode();

                    }
                });
                dialog.show();
                break;
            case R.id.apply_add_new_add_cost_btn_ll:
                intent = new Intent(this, ApplyDetailedAddActivity.class);

                // Same extras as the edit path in initView. The new row comes back as an ApplyItem
                // under "data" and is appended in onActivityResult.
                if (billType == 5) {
                    intent.putExtra("isAllocation", true);
                }


                if (billType != 1) {
                    if (product_type == 1) {
                        intent.putExtra("is6And1", 2);
                    } else if (product_type == 2) {
                        intent.putExtra("is6And1", 1);
                    }
                }


                startActivityForResult(intent, REQUEST_CODE_ADD_INFO);
                break;
            case R.id.apply_add_new_add_send_stock_btn_ll:
                // The stock keeper list is loaded once. When loading ends, getLiabrary opens the
                // dialog itself, so this branch makes no dialog call.
                if (librarys.size() == 0) {
                    getLiabrary(100);
                } else {
                    showLibraryDialog();
                }
                break;
            case R.id.apply_add_new_pay_type_btn_ll:
                // This local items holds the sap_pay_ment dictionary and hides the items field
                // inside this case.
                ArrayList<DictionaryItem> items = App.getDictionary("sap_pay_ment");
                dialog = MessageBoxUtil.ShowList(this, new MaterialDialog.MoreCallback() {
                    @Override
                    public boolean init(MaterialDialog dialogs) {
                        return false;
                    }

                    @Override
                    public void onMore(MaterialDialog dialog) {

                    }
                }, "支付类型", items, new EventFinish() {
                    @Override
                    public void onFinish(Object obj) {
                        payTypeNameTv.setText(((InputParams) obj).getValue());
                        pay_ment_type_code = ((InputParams) obj).getCode();
                        // Pay type 6 makes the cooperative unit row appear, so visibility is
                        // recomputed right after the choice.
                        refreshView();
                    }
                });
                dialog.show();
                break;
            case R.id.apply_add_new_cooperative_unit_btn_ll:
                // The first click loads the units and returns. getCooperativeUnit shows the dialog
                // once the list arrives.
                if (cooperativeUnits.size() == 0) {
                    getCooperativeUnit();
                    return;
                }
                showCooperativeUnitDialog();
                break;
            case R.id.apply_add_new_submit_tv:
                sendData();
                break;
        }
    }

    /**
     * Shows the cached librarys list. Choosing an entry stores its user id in libraryCode and its
     * name in sendStockNameTv.
     */
    private void showLibraryDialog() {
        dialog = MessageBoxUtil.ShowList(ApplyAddNewActivity.this, new MaterialDialog.MoreCallback() {
            @Override
            public boolean init(MaterialDialog dialogs) {
                return false;
            }

            @Override
            public void onMore(MaterialDialog dialog) {

            }
        }, "发货库管", librarys, new EventFinish() {
            @Override
            public void onFinish(Object obj) {
                sendStockNameTv.setText(((InputParams) obj).getValue());
                libraryCode = ((InputParams) obj).getCode();

            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return another result code and change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ORG_OR_POINT://申请主体
                    // If the picker leaves the extras out, isOrg falls back to 1 and the id to -1,
                    // which sendData then rejects.
                    isOrg = data.getIntExtra("isOrg", 1);
                    orgTv.setText(data.getStringExtra("name"));
                    orgOrPointId = data.getLongExtra("id", -1);
                    break;
                case REQUEST_CODE_BILL://选择单据
                    billNameTv.setText(data.getStringExtra("name"));
                    bill_id = data.getLongExtra("id", 0);
                    // The old billType is compared before it is overwritten below. Choosing
                    // another bill of the same type keeps the rows.
                    if (billType != data.getIntExtra("bill_type", 0)) {//如果单据类型改变 清空数据
                        items.clear();
                        adapter.notifyDataSetChanged();
                    }
                    billType = data.getIntExtra("bill_type", 0);//单据类型
                    // Bill type 1 takes its rows from the activity, so manual row adding and the
                    // series choice are hidden. Any other type shows both.
                    if (billType == 1) {
                        getActivityInfo_2();
                        addInfoBtnLL.setVisibility(View.GONE);
                        productTypeLL.setVisibility(View.GONE);
                    } else {
                        productTypeLL.setVisibility(View.VISIBLE);
                        addInfoBtnLL.setVisibility(View.VISIBLE);
                        if (billType == 5) {//调拨
                            enterWarehouseLL.setVisibility(View.VISIBLE);
                            // Fetches the warehouse choices each time bill type 5 is picked,
                            // replacing enterWarehouseData.
                            getAllStock();
                        } else {
                            enterWarehouseLL.setVisibility(View.GONE);
                        }
                    }
                    break;
                case REQUEST_CODE_ADD_INFO://新增申请详情
                    ApplyItem item = (ApplyItem) data.getSerializableExtra("data");
                    items.add(item);
                    adapter.notifyDataSetChanged();
                    refreshView();
                    break;
                case REQUEST_CODE_EDIT_INFO://修改申请详情
                    item = (ApplyItem) data.getSerializableExtra("data");

                    // selectIndex was set when the edit page was opened from the row dialog in
                    // initView.
                    items.set(selectIndex, item);
                    adapter.notifyDataSetChanged();
                    refreshView();
                    break;
                case REQUEST_CODE_PICTURES:
                    // The camera wrote temp.jpg under IMAGE_ROOT, as set by EXTRA_OUTPUT in
                    // showPopueWindow. That file goes to ImageUtil.getImage with a millisecond
                    // timestamp name, so each picture gets its own file and temp.jpg can be
                    // reused.
                    String imgName = ImageUtil.IMAGE_ROOT + "/" +
                            System.currentTimeMillis() + ".jpg";
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg", imgName, "", null);

                    // No id is set here. sendData stores attachments whose id is 0 after a
                    // successful submit, setting belongs and model again and adding item_id from
                    // the returned apply_id.
                    Attachment annex = new Attachment();
                    annex.setState(0);
                    annex.setType("申请");
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.Apply.getCode());
                    imgs.add(annex);

                    imgAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_CODE_ALBUM:
                    Uri uri = data.getData();
                    // Resolves the picked content Uri to a file path through the DATA column.
                    Cursor cursor = getContentResolver().query(uri,
                            new String[]{MediaStore.Images.Media.DATA},
                            null, null, null);
                    // Stops without adding an attachment when the provider returns no cursor, no
                    // row or no DATA column. The cursor is closed on every path.
                    if (cursor == null || !cursor.moveToFirst() || cursor.getColumnIndex(MediaStore.Images.Media.DATA) < 0) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        break;
                    }
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);//返回项值
                    String srcpath = cursor.getString(column_index);
                    cursor.close();

                    // Same naming scheme as the camera case: a timestamped copy under IMAGE_ROOT,
                    // so the gallery original is not the file attached.
                    String imgName2 = ImageUtil.IMAGE_ROOT + "/" +
                            System.currentTimeMillis() + ".jpg";
                    ImageUtil.getImage(srcpath, imgName2, "", null);

                    annex = new Attachment();
                    annex.setState(0);
                    annex.setType("申请");
                    annex.setAtt_type(7);
                    annex.setPath(imgName2);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.Apply.getCode());
                    imgs.add(annex);
                    imgAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * 获取所有仓库
     */
    private void getAllStock() {
        // Posts with no parameters. The reply carries code, data and msg.
        String url = NetWork.HTTP_ROOT + "action/query_stockAll_fromSAP.action";
        Http.POST(this, url, new ContentValues(), new EventFinish() {
            @Override
            public void onFinish(Object obj) {
                if (obj != null) {
                    JSONObject jonb = (JSONObject) obj;
                    try {
                        // Only code 1 counts as success. Otherwise the server's msg is shown and
                        // the previous list is kept.
                        if (jonb.getInt("code") == 1) {
                            ArrayList<StockBean> beans =
                                    JSONParser.parseArray((JSONArray) jonb.get("data"),
                                            StockBean.class);
                            ArrayList<InputParams> paramses = new ArrayList<>();
                            for (StockBean bean :
                                    beans) {
                                // Each entry pairs the SAP code with the warehouse name, and the
                                // code becomes warehouseCode when chosen.
                                InputParams params = new InputParams(bean.getCode(), bean.getName());
                                paramses.add(params);
                            }
                            enterWarehouseData = paramses;
                        } else {
                            ToastUtil.show(jonb.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 显示图片弹框
     */
    private void showPopueWindow() {
        View popView = View.inflate(this, R.layout.select_pic_pop_layout, null);
        Button bt_album = (Button) popView.findViewById(R.id.btn_pop_album);
        Button bt_camera = (Button) popView.findViewById(R.id.btn_pop_camera);
        Button bt_cancle = (Button) popView.findViewById(R.id.btn_pop_cancel);

        //获取屏幕的宽、高
        int weight = getResources().getDisplayMetrics().widthPixels;
        // Full screen width and one third of the height; for example, a screen 1920 pixels tall
        // gives a window 640 pixels high.
        int height = getResources().getDisplayMetrics().heightPixels * 1 / 3;

        final PopupWindow popupWindow = new PopupWindow(popView, weight, height);
        //设置进入退出动画
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);

        // Focusable, with outside touch enabled, so tapping outside closes the window and runs the
        // dismiss listener.
        popupWindow.setFocusable(true);//获取焦点

        //点击空白处是否消失  false：不消失  true：消失
        popupWindow.setOutsideTouchable(true);

        //设置各个控件的点击响应
        bt_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the gallery only if the STORAGE permission request reports access is already
                // granted. The window closes either way.
                if (AuthorityUtil.openPermission(ApplyAddNewActivity.this, AuthorityUtil.STORAGE)) {
                    //跳转到相册
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, REQUEST_CODE_ALBUM);
                }
                popupWindow.dismiss();
            }
        });
        bt_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera capture is tried only when external storage reports MEDIA_MOUNTED.
                // Otherwise a toast asks the user to insert the card.
                if (Environment.getExternalStorageState().
                        equals(Environment.MEDIA_MOUNTED)) {
                    //跳转到相机
                    Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                    //调用系统的拍照功能
                    getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile
                            (new File(ImageUtil.IMAGE_ROOT, "temp.jpg")));
                    // The permission check comes after the intent is built. If it returns false,
                    // nothing is launched and the window still closes.
                    if (AuthorityUtil.openPermission(ApplyAddNewActivity.this, AuthorityUtil.CAMERA)) {
                        startActivityForResult(getImageByCamera, REQUEST_CODE_PICTURES);
                    }
                } else {
                    Toast.makeText(getApplicationContext(),
                            "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
                }
                popupWindow.dismiss();
            }
        });
        bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity. Every way of closing the window runs this, so the dimming
                // set below is undone.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        //设置背景颜色变暗
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity behind the popup until the dismiss listener restores it.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        //设置好参数之后再show
        popupWindow.showAtLocation(popView, Gravity.BOTTOM, 0, 50);
    }

    /**
     * 判断是否有支付类型和发货仓库
     */
    private void refreshView() {
        // Only rows with a positive value count: a money row (apply_detial 1) needs apply_amount
        // above 0, and any other row needs apply_count above 0. For example, one money row at 0
        // and one product row at 3 shows the stock keeper section and hides pay type.
        boolean isHaveProduct = false;
        boolean isHaveCost = false;
        for (ApplyItem data :
                items) {
            if (data.getApply_detial() == 1) {
                if (data.getApply_amount() > 0) {
                    isHaveCost = true;
                }
            } else {
                if (data.getApply_count() > 0) {
                    isHaveProduct = true;
                }
            }
        }
        if (isHaveCost) {
            payTypeLL.setVisibility(View.VISIBLE);
        } else {
            payTypeLL.setVisibility(View.GONE);
        }
        if (isHaveProduct) {
            sendStockLL.setVisibility(View.VISIBLE);
        } else {
            sendStockLL.setVisibility(View.GONE);
        }
        // The cooperative unit row depends only on the pay type, even when the pay type section
        // itself is hidden.
        if (pay_ment_type_code == 6) {
            cooperativeUnitLL.setVisibility(View.VISIBLE);
        } else {
            cooperativeUnitLL.setVisibility(View.GONE);
        }
    }

    /**
     * 获取发货库管
     */
    private void getLiabrary(final int page_size) {
        // Asks for the first page_size records. A full page triggers a new request for 100 more:
        // 100 returned for 100 leads to a request for 200, and 150 returned for 200 ends the loop.
        Map<String, Object> vs = new HashMap<>();
        vs.put("page_start", 0);
        vs.put("page_size", page_size);
        RetrofitService.getLibrary(vs)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<Library>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<Library> baseModel) {
                        if (baseModel.getCode() == 1) {
                            if (baseModel.getData().size() == page_size) {
                                getLiabrary(page_size + 100);
                            } else {
                                for (Library item :
                                        baseModel.getData()) {
                                    // User ids are cast to int to fit InputParams codes. The list
                                    // is filled only once a short page arrives, so the repeated
                                    // requests add no duplicates.
                                    librarys.add(new InputParams((int) item.getUser_id(), item.getUser_name()));
                                }
                                // Opening the dialog here completes the click that found the list
                                // empty.
                                showLibraryDialog();
                            }
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * 获取合作单位
     */
    private void getCooperativeUnit() {
        RetrofitService.getAllCollaborationUnit()
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<Collaboration>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<Collaboration> baseModel) {
                        // Every returned unit is added with its id in InputParams.id rather than
                        // its code, and showCooperativeUnitDialog reads getId to match.
                        ArrayList<Collaboration> products = baseModel.getData();
                        for (Collaboration pro :
                                products) {
                            InputParams inp = new InputParams();
                            inp.setId(pro.getId());
                            inp.setValue(pro.getUnit_name());
                            cooperativeUnits.add(inp);
                        }
                        showCooperativeUnitDialog();
                    }
                }, true));
    }

    /**
     * 显示合作单位弹框
     */
    private void showCooperativeUnitDialog() {
        dialog = MessageBoxUtil.ShowList(ApplyAddNewActivity.this, new MaterialDialog.MoreCallback() {
            @Override
            public boolean init(MaterialDialog dialogs) {
                return false;
            }

            @Override
            public void onMore(MaterialDialog dialog) {
            }
        }, "合作单位", cooperativeUnits, new EventFinish() {
            @Override
            public void onFinish(Object obj) {
                cooperativeUnitNameTv.setText(((InputParams) obj).getValue());
                // The unit is stored by id, and sendData sends it as collaboration_unit only with
                // pay type 6.
                cooperativeUnitId = ((InputParams) obj).getId();

            }
        });
        dialog.show();
    }

    /**
     * 提交
     */
    private void sendData() {
        // Checks run in order and stop at the first failure with a toast: title, bearer, at least
        // one positive row, then the entry warehouse for bill type 5.
        if (TextUtils.isEmpty(titleEt.getText().toString())) {
            ToastUtil.show("请输入申请标题");
        } else if (orgOrPointId == -1) {
            ToastUtil.show("请选择承担主体");
        } else if (!isHaveDetailData()) {
            ToastUtil.show("请录入至少一项“钱”或“酒/物料”");
        } else if (billType == 5 && warehouseCode == -1) {
            ToastUtil.show("请选择入库仓库");
        } else {
            // Recomputes the same flags as refreshView, so the checks below match the sections the
            // user can see.
            boolean isHaveProduct = false;
            boolean isHaveCost = false;
            for (ApplyItem data :
                    items) {
                if (data.getApply_detial() == 1) {
                    if (data.getApply_amount() > 0) {
                        isHaveCost = true;
                    }
                } else {
                    if (data.getApply_count() > 0) {
                        isHaveProduct = true;
                    }
                }
            }
            // These requirements depend on which rows have positive values. Products need a stock
            // keeper, money needs a pay type, and money under pay type 6 needs a cooperative
            // unit.
            if (isHaveProduct && libraryCode == -1) {
                ToastUtil.show("请选择发货库管");
            } else if (isHaveCost && pay_ment_type_code == -1) {
                ToastUtil.show("请选择支付类型");
            } else if (isHaveCost && pay_ment_type_code == 6 && cooperativeUnitId == -1) {
                ToastUtil.show("请选择合作单位");
            } else {
                // Form values for sub_apply. The rows travel as one JSON string under
                // apply_detial_str.
                ContentValues vs = new ContentValues();
                String url = NetWork.HTTP_ROOT + "action/sub_apply.action";
                JSONArray array = new JSONArray();
                boolean isHaveData = false;
                // Every row is sent, including rows left at 0. id, activity_item_id and balance
                // are included only when above 0.
                for (ApplyItem item : items) {
                    if (item.getApply_detial() == 1) {
                        isHaveData = true;
                        try {
                            JSONObject job = new JSONObject();
                            if (item.getId() > 0)
                                job.put("id", item.getId());
                            if (item.getActivity_item_id() > 0)
                                job.put("activity_item_id", item.getActivity_item_id());
                            job.put("apply_detial", item.getApply_detial());
                            job.put("apply_purpose", item.getApply_purpose());
                            job.put("apply_purpose_name", item.getApply_purpose_name());
                            job.put("apply_amount", item.getApply_amount());
                            if (item.getBalance() > 0)
                                job.put("balance", item.getBalance());
                            job.put("memo", item.getMemo());

                            array.put(job);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        isHaveData = true;
                        try {
                            JSONObject job = new JSONObject();
                            if (item.getId() > 0)
                                job.put("id", item.getId());
                            if (item.getActivity_item_id() > 0)
                                job.put("activity_item_id", item.getActivity_item_id());
                            if (item.getApply_detial() == 2) {//1现金申请 2.产品申请 3促销项目申请
                                job.put("product_id", item.getProduct_id());
                            } else {
                                job.put("promotion_id", item.getPromotion_id());
                            }
                            job.put("apply_detial", item.getApply_detial());
                            job.put("unit", item.getUnit());
                            job.put("apply_count", item.getApply_count());
                            job.put("apply_purpose", item.getApply_purpose());
                            job.put("apply_purpose_name", item.getApply_purpose_name());
                            job.put("memo", item.getMemo());
                            if (item.getBalance() > 0)
                                job.put("balance", item.getBalance());
                            array.put(job);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (!isHaveData) {
                    ToastUtil.show("请录入至少一项“钱”或“酒/物料”");
                } else {

                    vs.put("apply_detial_str", array.toString());


                    vs.put("is_seven", product_type == 1 ? 0 : 1);//是否6+1系列0.非6+1 1.是6+1系列


                    // Exactly one of bear_org_id or bear_point_id is sent, chosen by isOrg.
                    if (isOrg == 1) {
                        vs.put("bear_org_id", orgOrPointId);
                    } else {
                        vs.put("bear_point_id", orgOrPointId);
                    }
                    // Only edits send id and apply_code, both taken from the application loaded in
                    // getApplyInfo.
                    if (id > 0) {
                        vs.put("id", id);
                        vs.put("apply_code", apply_code);
                    }
                    vs.put("apply_title", titleEt.getText().toString());
                    vs.put("user_id", Long.valueOf(App.getUserModel().getId()));


                    // For example, bill type 2 sends apply_activity_type 2, activity_id bill_id
                    // and apply_type 0. Bill type 5 sends apply_activity_type 0, apply_type 5 and
                    // in_org_id set to warehouseCode.
                    if (billType == 1 || billType == 2) {
                        vs.put("apply_activity_type", billType);
                        vs.put("activity_id", bill_id);
                        vs.put("apply_type", 0);

                    } else {
                        vs.put("apply_activity_type", 0);
                        vs.put("apply_type", billType);
                        if (billType == 5) { //调拨申请入库仓库
                            vs.put("in_org_id", warehouseCode);
                        }
                    }

                    // library_id is sent only with product rows and sap_pay_ment only with money
                    // rows. collaboration_unit is added only when the pay type is 6.
                    if (isHaveProduct && libraryCode != -1) {
                        vs.put("library_id", libraryCode);
                    }

                    if (isHaveCost) {
                        vs.put("sap_pay_ment", pay_ment_type_code);
                        if (pay_ment_type_code == 6) {
                            vs.put("collaboration_unit", cooperativeUnitId);
                        }
                    }
                    vs.put("is_reimbursement", isWriteOff);//是否是核销申请，默认都是核销
                    // org_id comes from the main org stored in SharedPreferences, not from the
                    // bearer chosen on the form.
                    vs.put("org_id", Long.valueOf(SharedPreferencesUtil.getMainOrg()));//当前岗位
                    if (!TextUtils.isEmpty(memoEt.getText().toString()))
                        vs.put("memo", memoEt.getText().toString());
                    Http.POST(this, url, vs, new EventFinish() {
                        @Override
                        public void onFinish(Object obj) {
                            if (obj != null) {
                                JSONObject jsob = (JSONObject) obj;
                                try {
                                    if (jsob.getInt("code") == 1) {
                                        // The application id is read from the first element of
                                        // data and is used to tag the attachments below.
                                        long apply_id = jsob.getJSONArray("data").getJSONObject(0).getLong("apply_id");
                                        ApplyAddNewActivity.this.hindDialog();
                                        // Removed attachments are deleted only for an existing
                                        // application and only after the save succeeded.
                                        if (id > 0) {
                                            deleteAnnex();
                                        }
                                        AttachmentDao attachmentDao = AttachmentDao.getInstance(ApplyAddNewActivity.this);
                                        for (Attachment annex : imgs) {
                                            // Only attachments not yet saved (id 0) are stored,
                                            // each pointing at apply_id.
                                            if (annex.getId() == 0) {
                                                annex.setItem_id(apply_id);
                                                annex.setBelongs(0);
                                                annex.setModel(ModelType.Apply.getCode());
                                                attachmentDao.insert(annex);
                                            }
                                        }

                                        Intent intent = new Intent("com.privovik.erp.coreservice.action");
                                        intent.putExtra("type", 1);
                                        sendBroadcast(intent);

                                        // The result is set before finish so the calling activity
                                        // receives RESULT_OK.
                                        setResult(RESULT_OK);
                                        ToastUtil.show("操作成功");
                                        finish();

                                    } else {
                                        // On failure the form stays open with the server message.
                                        // Errors while reading the reply are only logged.
                                        ToastUtil.show(jsob.optString("msg"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 是否有有效数据
     */
    private boolean isHaveDetailData() {
        // True when any row has a positive count or amount. Both fields are checked on every row
        // regardless of type, so a money row with amount 10 counts even if its count is 0.
        boolean isHave = false;
        for (ApplyItem item :
                items) {
            if (item.getApply_count() > 0 || item.getApply_amount() > 0) {
                isHave = true;
            }
        }
        return isHave;
    }

    /**
     * 获取活动
     */
    private void getActivityInfo_2() {
        RetrofitService.getProductActivityInfo(bill_id)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ActivityListItem>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {
                    }

                    @Override
                    public void call(BaseModel<ActivityListItem> baseModel) {
                        if (baseModel.getCode() == 1) {
                            // The activity's items replace all rows, so any rows entered earlier
                            // are dropped.
                            items.clear();

                            // is_seven 0 maps to product_type 1 and anything else to 2, matching
                            // sendData, which maps product_type 1 back to 0.
                            product_type = baseModel.getData().get(0).getIs_seven() == 0 ? 1 : 2;
                            if (product_type == 1) {
                                productTypeTv.setText("非6+1系列");
                            } else if (product_type == 2) {
                                productTypeTv.setText("6+1系列");
                            }

                            for (ApplyItem item :
                                    baseModel.getData().get(0).getItems()) {
                                // Each activity item becomes a new row tied to it by
                                // activity_item_id, and its balance caps what the user may enter.
                                ApplyItem data = new ApplyItem();
                                data.setActivity_item_id(item.getId());
                                data.setApply_detial(item.getItem_type());
                                data.setApply_purpose_name(item.getCost());
                                data.setBalance(item.getBalance());
                                data.setRelationActivity(true);
                                // For item_type 1 the key becomes apply_purpose. For other types
                                // cost_type is the purpose, and the key becomes product_id for
                                // type 2 or promotion_id for any other type.
                                if (item.getItem_type() == 1) {
                                    data.setApply_purpose(item.getKey());
                                } else {
                                    data.setApply_purpose(item.getCost_type());
                                    if (item.getItem_type() == 2) {
                                        data.setProduct_id(item.getKey());
                                        data.setProduct_name(item.getProduct_name());
                                    } else {
                                        data.setPromotion_id(item.getKey());
                                        data.setPromotion_name(item.getPromotion_name());
                                    }
                                }
                                items.add(data);
                            }
                            adapter.notifyDataSetChanged();
                            refreshView();
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * 获取申请信息
     */
    private void getApplyInfo() {
        RetrofitService.getApplyById(id)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ApplyModel>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ApplyModel> baseModel) {
                        if (baseModel.getCode() == 1) {
                            ApplyModel model = baseModel.getData().get(0);

                            // Set when the saved application is tied to an activity whose
                            // apply_activity_type is neither 0 nor 2. Such rows keep their
                            // activity link, and the add-row button is hidden.
                            boolean isActivity = false;
                            titleEt.setText(model.getApply_title());
                            apply_code = model.getApply_code();

                            // A bearer org id above 0 means an organization bearer. Otherwise the
                            // point id is used and isOrg becomes 2.
                            if (model.getBear_org_id() > 0) {
                                isOrg = 1;
                                orgOrPointId = model.getBear_org_id();
                                orgTv.setText(model.getBear_org_name());
                            } else {
                                isOrg = 2;
                                orgOrPointId = model.getBear_point_id();
                                orgTv.setText(model.getBear_point_name());
                            }

                            // noRb is checked before initView attaches the radio listener, so
                            // isWriteOff is set directly here.
                            isWriteOff = model.getIs_reimbursement();
                            if (isWriteOff == 0) {
                                noRb.setChecked(true);
                            }

                            if (model.getApply_activity_type() != 0) {
                                billType = model.getApply_activity_type();
                                bill_id = model.getActivity_id();
                                if (billType == 2) {
                                    billNameTv.setText("出差：" + model.getActivity_name());
                                } else {
                                    billNameTv.setText(model.getActivity_name());
                                    isActivity = true;
                                }
                            } else {
                                // Bill types 4 and 5 get fixed labels. Type 5 also restores the
                                // warehouse, shown by its name or by in_org_id when the name is
                                // empty.
                                billType = model.getApply_type();
                                if (billType == 4) {
                                    billNameTv.setText("往来");
                                } else if (billType == 5) {
                                    billNameTv.setText("调拨");
                                    if (TextUtils.isEmpty(model.getWarehouse_name())) {
                                        warehouseNameTv.setText("SAP仓库编号：" + model.getIn_org_id());
                                    } else {
                                        warehouseNameTv.setText(model.getWarehouse_name());

                                    }
                                    warehouseCode = (int) model.getWarehouse_id();
                                }
                            }

                            // items is replaced by the server's list, and initView, called at the
                            // end, builds the adapter on this new list.
                            items = model.getApplyDetialList();
                            //重新编辑时把本次申请量加回剩余可用额度
                            if (isActivity) {
                                for (ApplyItem item :
                                        items) {
                                    item.setRelationActivity(true);
                                    // Skipped when wf_state is 2. Otherwise a balance of 30 with a
                                    // saved amount of 20 becomes 50, so the row's own value passes
                                    // the limit check in TextChanged.
                                    if (model.getWf_state() != 2) {
                                        double balance = item.getBalance();
                                        balance += (item.getApply_detial() == 1 ? item.getApply_amount() : item.getApply_count());
                                        item.setBalance(balance);
                                    }
                                }
                                addInfoBtnLL.setVisibility(View.GONE);
                            }


                            if (model.getLibrary_id() > 0) {
                                libraryCode = (int) model.getLibrary_id();
                                sendStockNameTv.setText(model.getLibrary_name());
                            }

                            if (model.getSap_pay_ment() > 0) {
                                pay_ment_type_code = model.getSap_pay_ment();
                                // The pay type label is looked up by code in the sap_pay_ment
                                // dictionary.
                                payTypeNameTv.setText(App.getDictionaryItem("sap_pay_ment", pay_ment_type_code).getValue());
                            }

                            if (model.getCollaboration_unit() > 0) {
                                cooperativeUnitId = model.getCollaboration_unit();
                                cooperativeUnitNameTv.setText(model.getCollaboration_unit_name());
                            }
                            memoEt.setText(model.getMemo());

                            if (model.getApplyAttachments() != null) {
                                // Keeps the empty list when the server sends no attachments.
                                imgs = model.getApplyAttachments();
                            }


                            product_type = model.getIs_seven() == 0 ? 1 : 2;

                            // refreshView runs before initView; the views it touches were already
                            // bound in onCreate.
                            refreshView();

                            // Must come last, because it reads items, imgs and product_type, all
                            // of which are set above.
                            initView();

                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * 删除多余附件
     */
    private void deleteAnnex() {
        // Several removals go in one call as comma-joined ids; for example, ids 12 and 15 become
        // "12,15". A single removal uses the by-id endpoint, and replies to both calls are
        // ignored.
        if (delete_annex.size() > 1) {
            String ids = "";
            for (Attachment att :
                    delete_annex) {
                if (att.getId() > 0) {
                    if (TextUtils.isEmpty(ids)) {
                        ids += att.getId();
                    } else {
                        ids += "," + att.getId();
                    }
                }
            }
            ContentValues vs = new ContentValues();
            vs.put("ids", ids);
            Http.POST(this, NetWork.HTTP_ROOT + "action/delete_attachment.action", vs, new EventFinish() {
                @Override
                public void onFinish(Object obj) {

                }
            });
        } else if (delete_annex.size() == 1) {
            Attachment att = delete_annex.get(0);
            if (att.getId() > 0) {
                ContentValues vs = new ContentValues();
                vs.put("id", att.getId());
                Http.POST(this, NetWork.HTTP_ROOT + "action/delete_attachment_byid.action", vs, new EventFinish() {
                    @Override
                    public void onFinish(Object obj) {

                    }
                });
            }
        }
    }
}
