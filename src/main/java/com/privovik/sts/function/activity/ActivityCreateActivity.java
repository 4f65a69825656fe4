/*
 * A screen for creating a new marketing activity scheme, or editing an existing one, and
 * submitting it to the server. The caller supplies the activity type and an optional id. id 0
 * loads the list of item types; a positive id loads the saved activity and then merges it into the
 * current item types. Child screens for products, costs and the bearing entity report back through
 * onActivityResult, which rebuilds productTypeData or costData and recomputes the current cost
 * total. Submit runs isCanSub's ordered checks before subActivity turns the shared state (dates,
 * org_id, bear_id and isOrg, product_id, productTypeData, costData) into request parameters and a
 * JSON item array.
 */
package com.privovik.sts.function.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.db.DictionaryItem;
import com.privovik.sts.function.activity.adapter.ActivityCreateCostContentAdapter;
import com.privovik.sts.function.activity.adapter.ActivityCreateProductAdapter;
import com.privovik.sts.function.activity.bean.ActivityCreateType;
import com.privovik.sts.function.activity.bean.ActivityInfoData;
import com.privovik.sts.function.activity.bean.ActivityInfoItemData;
import com.privovik.sts.function.activity.bean.ActivityTypeProduct;
import com.privovik.sts.model.OrganizationModel;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MessageBoxUtil;
import com.privovik.sts.utils.TimeUtil;
import com.privovik.sts.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建活动
 */
public class ActivityCreateActivity extends BaseActivity {
    /**
     * The view fields below are filled by ButterKnife.inject in onCreate. They are null before
     * that call and after the injector's reset.
     */
    @InjectView(R.id.activity_create_number_one)
    TextView surplusCostTv;//上期剩余费用
    @InjectView(R.id.activity_create_number_two)
    TextView thisTimeCostTv;//本期实际费用
    @InjectView(R.id.activity_create_start_time_tv)
    TextView startTimeTv;
    @InjectView(R.id.activity_create_end_time_tv)
    TextView endTimeTv;
    @InjectView(R.id.activity_create_region_tv)
    TextView regionTv;
    @InjectView(R.id.activity_create_memo_tv)
    TextView memoTv;
    @InjectView(R.id.activity_create_scheme_name_et)
    EditText schemeNameEt;
    @InjectView(R.id.activity_create_product_rv)
    RecyclerView productRv;
    @InjectView(R.id.activity_create_cost_rv)
    RecyclerView costRv;
    @InjectView(R.id.activity_create_cost_memo_tv)
    TextView costMemoTv;

    @InjectView(R.id.activity_create_one_tv)
    TextView budgetMoneyTv;
    /**
     * Comes from the "dataType" intent extra. In edit mode the loaded activity's type code
     * replaces it through a dictionary lookup. Its code selects the name hint and is sent as
     * activity_type.
     */
    private DictionaryItem activityType;//当前选的活动类型

    /**
     * Built on the first tap of the region field and reused on every later tap.
     */
    private MaterialDialog dialog;

    //数据
    private ArrayList<ActivityCreateType> productTypeData = new ArrayList<>();
    /**
     * Built inside the content-type callbacks along with the productTypeData list they install,
     * because those callbacks replace the list instead of filling the old one.
     */
    private ActivityCreateProductAdapter productAdapter;
    /**
     * The same list instance lives for the whole screen and is only cleared and refilled, so
     * costAdapter, which was given this list in initView, shows changes after
     * notifyDataSetChanged.
     */
    private ArrayList<ActivityCreateType> costData = new ArrayList<>();
    private ActivityCreateCostContentAdapter costAdapter;

    //上传数据所需
    private long org_id;//所属组织id

    /**
     * 0 means no bearing entity has been chosen, and isCanSub rejects that. isOrg decides whether
     * this id is sent as bear_org_id or as bear_point_id.
     */
    private long bear_id;//承载主体id
    /**
     * 0 means create mode. A positive value means edit mode: the saved activity is loaded, and
     * this id is added to the request and to every item object.
     */
    private long id;//方案id
    /**
     * Set from the first returned entry when an item-type-1 list comes back from a child screen,
     * or from the saved activity in edit mode.
     */
    private long product_id;//产品id
    /**
     * Filled asynchronously by getOrganizationList; the region dialog takes whatever list is here
     * when it is first built.
     */
    private ArrayList<OrganizationModel> orgs;


    public static final int TYPE_ACTIVITY_CONTENT=1;//宣传品
    public static final int TYPE_ACTIVITY_PROMOTION=9;//促销奖品
    /**
     * Captured in initView and used as the picker's starting date whenever a date field is still
     * empty.
     */
    private Calendar calendar;
    /**
     * Set only when a loaded activity has wf_state 3. It is then passed to the child screens, and
     * it makes the loader record old counts and old money.
     */
    private boolean isOverActivity=false;
    /**
     * The request codes below let onActivityResult tell apart which child screen is returning.
     */
    private static final int GO_TYPE_PRODUCT = 1;
    private static final int GO_ADD_TYPE_COST = 2;
    private static final int SELECT_DOT_OR_ORG = 5;
    private boolean isOrg = false;
    /**
     * The last accepted scheme name of 20 characters or fewer. It is restored when an edit pushes
     * the text past the limit.
     */
    private String titleName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before injection, otherwise the required views would not be
        // found.
        setContentView(R.layout.activity_create_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
        // The caller must pass a DictionaryItem under "dataType", because getValue and getCode are
        // called on it right away.
        activityType= (DictionaryItem) getIntent().getSerializableExtra("dataType");
        // A missing extra defaults to 0, which selects create mode in initView.
        id=getIntent().getLongExtra("id",0);
        setCenterToolbarColor(activityType.getValue() + "创建");
        // Codes 1 to 3 each get their own example scheme name as a hint; any other code leaves the
        // field without a hint.
        switch (activityType.getCode()) {
            case 1:
                schemeNameEt.setHint("买1瓶51度红潭酱酒送80元菜品");
                break;
            case 2:
                schemeNameEt.setHint("买1瓶51度红潭酱酒送1瓶小红潭");
                break;
            case 3:
                schemeNameEt.setHint("请进来/走出去品鉴51度红潭酱酒");
                break;
            default:
                break;
        }
        // initView runs after injection because it configures costRv and starts the requests whose
        // callbacks fill the bound views.
        initView();
        schemeNameEt.setTextSize(14);
        schemeNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // If the text is longer than 20, the toast shows and the previous text is put
                // back. That setText call runs this watcher again with the restored text, which
                // then takes the else branch.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (s.toString().length() > 20) {
                        ToastUtil.show("最多20个字符");
                        schemeNameEt.setText(titleName);
                        schemeNameEt.setSelection(titleName.length());
                    } else {
                        // The font shrinks once the text is longer than 13 characters. For
                        // example, 14 characters are shown at size 12 and 13 characters at size
                        // 14.
                        if (s.toString().length() > 13) {
                            schemeNameEt.setTextSize(12);
                        } else {
                            schemeNameEt.setTextSize(14);
                        }
                        titleName = s.toString();
                    }
                } else {
                    // Clearing the field also clears the saved name, so an over-long edit
                    // afterwards restores an empty field.
                    titleName = "";
                }
            }
        });
    }

    private void initView(){
        calendar=Calendar.getInstance();
        // The cost list can get its adapter now because costData already exists. The product list
        // waits for the content-type response.
        costRv.setLayoutManager(new LinearLayoutManager(this));
        costAdapter=new ActivityCreateCostContentAdapter(this, costData,"活动费用");
        // Tapping any cost row, whatever its position, opens the same cost editor with the whole
        // list, just like the cost button does, and the result comes back under GO_ADD_TYPE_COST.
        costAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ActivityCreateActivity.this, ActivityCostContentActivity.class);
                if (costData != null) {
                    intent.putExtra("data", costData);
                }
                intent.putExtra("activity_type", activityType);
                intent.putExtra("isOverActivity", isOverActivity);
                startActivityForResult(intent, GO_ADD_TYPE_COST);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        costRv.setAdapter(costAdapter);
        // Create mode fetches the empty item types. Edit mode loads the saved activity, which then
        // fetches the types itself and merges them.
        if (id==0){
            getActivityContentType();
        }else {
            getActivityInfo_2();
        }
        // The organization list is fetched in both modes so that the region dialog has choices.
        getOrganizationList();
    }



    @OnClick({R.id.activity_create_start_time_tv, R.id.activity_create_end_time_tv, R.id.activity_create_region_tv, R.id.activity_create_memo_tv,R.id.activity_create_cost_btn,R.id.activity_create_submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_create_start_time_tv:
                showTime(startTimeTv, true);
                break;
            case R.id.activity_create_end_time_tv:
                showTime(endTimeTv, false);
                break;
            case R.id.activity_create_region_tv:
                // The callback copies the chosen organization's name into regionTv and its id into
                // org_id, which isCanSub requires to be non-zero.
                if(dialog==null)
                    dialog=MessageBoxUtil.ShowOrganizationList(this, new MaterialDialog.MoreCallback() {
                        @Override
                        public void onMore(MaterialDialog dialog) {

                        }

                        @Override
                        public boolean init(MaterialDialog dialog) {
                            return false;
                        }
                    }, "活动范围", orgs, new EventFinish() {
                        @Override
                        public void onFinish(Object obj) {
                            regionTv.setText(((OrganizationModel)obj).getOrg_name());
                            org_id=((OrganizationModel)obj).getId();
                        }
                    });
                dialog.show();
                break;
            case R.id.activity_create_memo_tv:
                // The two fixed choices are code 1 for a dealer and code 2 for an organization.
                // The chosen code becomes the isOrg extra for the picker, whose answer returns
                // under SELECT_DOT_OR_ORG.
                ArrayList<DictionaryItem> types = new ArrayList<>();
                types.add(new DictionaryItem(1,"经销商"));
                types.add(new DictionaryItem(2,"组织"));
                MessageBoxUtil.ShowList(this, "承担主体", types, new EventFinish() {
                    @Override
                    public void onFinish(Object obj) {
                        int code = ((DictionaryItem) obj).getCode();
                        Intent intent = new Intent(ActivityCreateActivity.this, SelectDotOrOrgActivity.class);
                        switch (code) {
                            case 1:
                                intent.putExtra("isOrg",false);
                                break;
                            case 2:
                                intent.putExtra("isOrg",true);
                                break;
                        }
                        startActivityForResult(intent, SELECT_DOT_OR_ORG);
                    }
                });
                break;
            case R.id.activity_create_cost_btn:
                Intent intent=new Intent(this,ActivityCostContentActivity.class);
                if (costData!=null){
                    intent.putExtra("data",costData);
                }
                intent.putExtra("activity_type",activityType);
                intent.putExtra("isOverActivity",isOverActivity);
                startActivityForResult(intent,GO_ADD_TYPE_COST);
                break;
            case R.id.activity_create_submit_btn:
                // subActivity runs only when every check in isCanSub passes; a failed check has
                // already shown its toast.
                if (isCanSub()) {
                    subActivity();
                }
                break;
        }
    }

    //时间选择

    private void showTime( final TextView tv, final boolean isStart) {
        int year;
        int month;
        int day;
        // With an empty field the picker opens at the date captured in initView. Otherwise the
        // field's yyyy-MM-dd text is parsed into a local Calendar that shadows the field, and if
        // parsing fails that Calendar stays at the current time.
        if (TextUtils.isEmpty(tv.getText().toString())){
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            try {
                Date parse = format.parse(tv.getText().toString());
                calendar.setTime(parse);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        DatePickerDialog datePickerDialog=new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePickerDialog months count from 0, so one is added and both parts are
                // zero-padded. For example, month index 2 and day 5 become "03" and "05".
                monthOfYear=monthOfYear+1;
                String mm=monthOfYear<10?"0"+monthOfYear:""+monthOfYear;
                String day=dayOfMonth<10?"0"+dayOfMonth:""+dayOfMonth;
                // The choice of view to write comes from isStart, not from tv; tv is only read to
                // pick the starting date.
                if (isStart) {
                    startTimeTv.setText(year + "-" + mm + "-" + day);
                } else {
                    endTimeTv.setText(year + "-" + mm + "-" + day);
                }
            }
        },year,month,day);
        datePickerDialog.show();

    }

    /**
     * 产品，赠品，费用
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; on RESULT_OK each branch reads its extras from data.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case GO_TYPE_PRODUCT://增加产品
                    // The returned list is treated as entries of a single item type, identified by
                    // its first entry's activity_item_type. The type row with that item type gets
                    // the whole list.
                    ArrayList<ActivityTypeProduct> nowData = (ArrayList<ActivityTypeProduct>)data.getSerializableExtra("data");
                    if (nowData.get(0).getActivity_item_type() == 1){
                        product_id = nowData.get(0).getProduct_id();
                    }
                    // The total adds count times price for every entry whose item type is not 1,
                    // using product_price when product_id > 0 and otherwise promotion_price when
                    // promotion_id > 0, and then adds every cost's money. For example, two prizes
                    // at 15.0 plus a cost of 100 give 130.0.
                    double v=0;
                    for (ActivityCreateType type : productTypeData) {
                        if (type.getActivity_item_type() == nowData.get(0).getActivity_item_type()) {
                            type.setProducts(nowData);
                        }
                        if (type.getProducts() != null) {
                            for (ActivityTypeProduct product : type.getProducts()) {
                                if (product.getActivity_item_type() != 1) {
                                    if (product.getProduct_id() > 0) {
                                        v += product.getCount() * product.getProduct_price();
                                    } else if (product.getPromotion_id() > 0) {
                                        v += product.getCount() * product.getPromotion_price();
                                    }
                                }
                            }
                        }
                    }
                    for (ActivityCreateType cost : costData) {
                        v+=cost.getMoney();
                    }
                    // A double joined to "" prints with a decimal part, for example 130.0.
                    thisTimeCostTv.setText(v+"");
                    productAdapter.notifyDataSetChanged();
                    break;
                case GO_ADD_TYPE_COST://增加费用类型
                    // The list is cleared and refilled rather than replaced, so costAdapter keeps
                    // pointing at the list it displays.
                    costData.clear();
                    ArrayList<ActivityCreateType> data1 = (ArrayList<ActivityCreateType>) data.getSerializableExtra("data");
                    costData.addAll(data1);
                    double v2=0;
                    // Same total as the product branch, only adding the costs first; both branches
                    // have to stay in step or the figure will jump depending on which screen
                    // returned last.
                    for (ActivityCreateType cost : costData) {
                        v2+=cost.getMoney();
                    }
                    for (ActivityCreateType type : productTypeData) {
                        if (type.getProducts() != null) {
                            for (ActivityTypeProduct product : type.getProducts()) {
                                if (product.getActivity_item_type() != 1) {
                                    if (product.getProduct_id() > 0) {
                                        v2 += product.getCount() * product.getProduct_price();
                                    } else if (product.getPromotion_id() > 0) {
                                        v2 += product.getCount() * product.getPromotion_price();
                                    }
                                }
                            }
                        }
                    }
                    // Only the first cost row's memo is shown, and the label is hidden when that
                    // memo is empty or there are no cost rows.
                    if (costData == null || costData.size() == 0 || TextUtils.isEmpty(costData.get(0).getMemo())) {
                        costMemoTv.setVisibility(View.GONE);
                    } else {
                        costMemoTv.setText(costData.get(0).getMemo());
                        costMemoTv.setVisibility(View.VISIBLE);
                    }
                    thisTimeCostTv.setText(v2+"");
                    costAdapter.notifyDataSetChanged();
                    break;
                case SELECT_DOT_OR_ORG:
                    // The picker's answer sets all three pieces of bearing-entity state together,
                    // so the request key, the id and the label always match.
                    isOrg = data.getBooleanExtra("isOrg",false);
                    bear_id = data.getLongExtra("id",0);
                    memoTv.setText(data.getStringExtra("name"));
                    break;
            }

        }
    }

    //获取内容类型
    private void getActivityContentType(){
        // This fetches the item types for the current activity type with operation_type 1. On a
        // success code of 1, the response list replaces productTypeData and a new adapter is built
        // over it.
        Map<String,Object> params=new HashMap<>();
        params.put("activity_type",activityType.getCode());
        params.put("operation_type", 1);
        RetrofitService.getActivityContentTypeOrCost(params)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ActivityCreateType>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ActivityCreateType> baseModel) {
                        if (baseModel.getCode()==1){
                            productTypeData=baseModel.getData();
                            productRv.setLayoutManager(new LinearLayoutManager(ActivityCreateActivity.this));
                            productAdapter=new ActivityCreateProductAdapter(ActivityCreateActivity.this, productTypeData);
                            productAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    Intent intent;
                                    // Item type 1 rows open the product picker and all other rows
                                    // open the content-add screen. Both receive the row itself and
                                    // answer under GO_TYPE_PRODUCT.
                                    if (productTypeData.get(position).getActivity_item_type() == 1) {
                                        intent = new Intent(ActivityCreateActivity.this, ActivityCreateProductActivity.class);
                                    } else {
                                        intent = new Intent(ActivityCreateActivity.this, ActivityContentAddActivity.class);
                                    }
                                    intent.putExtra("activity_type", productTypeData.get(position));
                                    startActivityForResult(intent, GO_TYPE_PRODUCT);
                                }

                                @Override
                                public void onItemLongClick(View view, int position) {

                                }
                            });
                            productRv.setAdapter(productAdapter);
                        }else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * 上传数据,需要校验
     */

    private void subActivity(){
        Map<String,Object> params=new HashMap<>();
        // id is sent only in edit mode; without it the request carries no scheme id.
        if (id > 0) {
            params.put("id", id);
        }
        params.put("org_id",org_id);
        // The same bear_id goes under one of two keys, depending on whether an organization or a
        // dealer was chosen.
        if (isOrg) {
            params.put("bear_org_id", bear_id);
        } else {
            params.put("bear_point_id",bear_id);
        }
        params.put("activity_name", schemeNameEt.getText().toString());
        params.put("activity_type", activityType.getCode());
        // The dates are widened to whole days, so the end date is included up to 23:59:59.
        // isCanSub checks these same padded strings.
        params.put("start_time",startTimeTv.getText().toString()+" 00:00:00");
        params.put("end_time",endTimeTv.getText().toString()+" 23:59:59");
        params.put("product_id",product_id);
        params.put("budget_money",0);

        // Holds one object per product entry with a count > 0 and one per cost with non-zero
        // money. Zero rows are left out, so clearing a count drops that item.
        JSONArray all=new JSONArray();

        for (ActivityCreateType type : productTypeData) {
            if (type.getProducts()!=null){
                for (ActivityTypeProduct product : type.getProducts()) {
                    if (product.getCount() > 0) {
                        JSONObject object = new JSONObject();
                        try {
                            if (id > 0) {
                                object.put("id", id);
                            }
                            object.put("activity_item_type", type.getActivity_item_type());
                            // An entry sends product_id when it has one and promotion_id
                            // otherwise, never both.
                            if (product.getProduct_id() > 0) {
                                object.put("product_id", product.getProduct_id());
                            } else {
                                object.put("promotion_id", product.getPromotion_id());
                            }
                            object.put("num", product.getCount());
                            object.put("budget_money", 0);
                            if (!TextUtils.isEmpty(product.getMemo())) {
                                object.put("memo", product.getMemo());
                            }
                            all.put(object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        for (ActivityCreateType type : costData) {
            if (type.getMoney() != 0) {
                JSONObject object = new JSONObject();
                try {
                    if (id > 0) {
                        object.put("id", id);
                    }
                    object.put("activity_item_type", type.getActivity_item_type());
                    object.put("budget_money", 0);
                    object.put("money", type.getMoney());
                    object.put("item_type_cost_id", type.getId());
                    object.put("cost_type", type.getCost_code());
                    if (!TextUtils.isEmpty(type.getMemo())) {
                        object.put("memo", type.getMemo());
                    }
                    all.put(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // The item array goes to the server as a JSON string inside the form parameters.
        params.put("activity_items", all.toString());
        RetrofitService.subActivity(params)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel baseModel) {
                        // On success the type-selection screen is closed through App and this
                        // screen finishes as well. On any other code the server message is shown
                        // and the form stays open.
                        if (baseModel.getCode() == 1) {
                            ToastUtil.show("操作成功");
                            App.getInstance().finishActivity(ActivityTypeSelectActivity.class.getName());
                            finish();
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * 获取组织列表
     */
    private void getOrganizationList(){
        // On success the response replaces orgs. On failure the server message is shown and orgs
        // stays as it was.
        RetrofitService.getAllOrganization()
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<OrganizationModel>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {
                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<OrganizationModel> baseModel) {
                        if (baseModel.getCode() == 1) {
                            orgs = baseModel.getData();
                        } else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    /**
     * The checks run in order: start date, end date, date order, region, bearing entity, name,
     * then the items. The first failure shows its toast and the method returns false.
     */
    private boolean isCanSub(){
        if (TextUtils.isEmpty(startTimeTv.getText())){
            ToastUtil.show("请录入开始时间");
        }else if (TextUtils.isEmpty(endTimeTv.getText())){
            ToastUtil.show("请录入结束时间");
        }else if (!TimeUtil.compareTwoTime(startTimeTv.getText().toString()+" 00:00:00",endTimeTv.getText().toString()+" 23:59:59")){
            ToastUtil.show("开始时间不能大于结束时间时间");
        }else if (org_id==0){
            ToastUtil.show("请选择活动范围");
        }else if (bear_id==0){
            ToastUtil.show("请选择承担主体");
        }else if (TextUtils.isEmpty(schemeNameEt.getText())) {
            ToastUtil.show("请输入方案名称");
        }else {
            int num = 0;
            // Every item-type-1 row must have at least one entry. Other rows add one to num for
            // each entry with a non-zero count, or, if a row has no entry list, one when its money
            // is non-zero.
            for (ActivityCreateType type : productTypeData) {
                if (type.getActivity_item_type()==1){
                    if (type.getProducts()!=null&&type.getProducts().size()!=0){
                        //产品正常
                    }else {
                        ToastUtil.show("请录入" + type.getActivity_item_type_name());
                        return false;
                    }
                }else {
                    if (type.getProducts()!=null){
                        for (ActivityTypeProduct product : type.getProducts()) {
                            if (product.getCount() != 0) {
                                num++;
                            }
                        }
                    } else if (type.getMoney() != 0) {
                        num++;
                    }
                }
            }
            // Each non-zero cost also counts. For example, a filled product row plus one cost of
            // 50 gives num 1 and passes, while the product row alone gives 0 and is rejected.
            for (ActivityCreateType cost : costData) {
                if (cost.getMoney() != 0) {
                    num++;
                }
            }
            if (num == 0) {
                ToastUtil.show("除活动产品外，至少还需录入一个活动项！");
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Edit-mode version of the content-type request. It runs after getActivityInfo_2 has rebuilt
     * productTypeData from the saved items.
     */
    private void getModifyActivityContentType(){
        Map<String,Object> params=new HashMap<>();
        params.put("activity_type",activityType.getCode());
        params.put("operation_type", 1);
        RetrofitService.getActivityContentTypeOrCost(params)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ActivityCreateType>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ActivityCreateType> baseModel) {
                        if (baseModel.getCode()==1){
                            ArrayList<ActivityCreateType> newType = baseModel.getData();
                            // For each returned item type, a matching saved row is put in its
                            // place, so saved entries are kept. Types with no saved entries come
                            // through empty from the server.
                            for (ActivityCreateType oldType : newType) {
                                for (ActivityCreateType have : productTypeData) {
                                    if (have.getActivity_item_type() == oldType.getActivity_item_type()) {
                                        newType.set(newType.indexOf(oldType), have);
                                    }
                                }
                            }
                            productTypeData = newType;
                            productRv.setLayoutManager(new LinearLayoutManager(ActivityCreateActivity.this));
                            productAdapter = new ActivityCreateProductAdapter(ActivityCreateActivity.this, productTypeData);
                            productAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    Intent intent;
                                    if (productTypeData.get(position).getActivity_item_type() == 1) {
                                        intent = new Intent(ActivityCreateActivity.this, ActivityCreateProductActivity.class);
                                    } else {
                                        intent = new Intent(ActivityCreateActivity.this, ActivityContentAddActivity.class);
                                    }
                                    intent.putExtra("activity_type", productTypeData.get(position));
                                    // Unlike the create path, the child screen is also told
                                    // whether the activity is over.
                                    intent.putExtra("isOverActivity", isOverActivity);
                                    startActivityForResult(intent, GO_TYPE_PRODUCT);
                                }

                                @Override
                                public void onItemLongClick(View view, int position) {

                                }
                            });
                            productRv.setAdapter(productAdapter);
                        }else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }

    private void getActivityInfo_2(){
        RetrofitService.getActivityInfo(id)
                .subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ActivityInfoData>>() {
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }

                    @Override
                    public void call(BaseModel<ActivityInfoData> baseModel) {
                        if (baseModel.getCode()==1){
                            // Only the first record of the response is used.
                            ActivityInfoData  activityInfoData = baseModel.getData().get(0);
                            // Only the first 10 characters are kept, giving the yyyy-MM-dd form
                            // that showTime parses and subActivity pads.
                            startTimeTv.setText(activityInfoData.getStart_time().substring(0, 10));
                            endTimeTv.setText(activityInfoData.getEnd_time().substring(0, 10));
                            org_id = activityInfoData.getOrg_id();
                            regionTv.setText(activityInfoData.getOrg_name());
                            // A positive bear_org_id means an organization is bearing the cost.
                            // Otherwise the point id and name are used, and isOrg stays in step
                            // with the submit key.
                            if (activityInfoData.getBear_org_id() > 0) {
                                isOrg = true;
                                bear_id = activityInfoData.getBear_org_id();
                                memoTv.setText(activityInfoData.getBear_org_name());
                            } else {
                                isOrg = false;
                                bear_id = activityInfoData.getBear_point_id();
                                memoTv.setText(activityInfoData.getBear_point_name());
                            }
                            if (activityInfoData.getWf_state()==3){
                                isOverActivity=true;
                            }
                            schemeNameEt.setText(activityInfoData.getActivity_name());
                            // A fresh list is started here and only filled below; it is merged
                            // with the server's item types later in getModifyActivityContentType.
                            productTypeData = new ArrayList<>();
                            product_id = activityInfoData.getProduct_id();
                            activityType = App.getDictionaryItem("market_activity_type", activityInfoData.getActivity_type());
                            // First pass: one type row per distinct item type among the items that
                            // carry a product or promotion id, named from the
                            // market_activity_item_type dictionary.
                            for (ActivityInfoItemData itemData : activityInfoData.getActivityItems()) {
                                if (itemData.getPromotion_id() > 0 || itemData.getProduct_id() > 0) {
                                    boolean isNull = true;
                                    for (ActivityCreateType type : productTypeData) {
                                        if (itemData.getActivity_item_type() == type.getActivity_item_type()) {
                                            isNull = false;
                                        }
                                    }
                                    if (isNull) {
                                        ActivityCreateType typeAd = new ActivityCreateType();
                                        typeAd.setActivity_item_type(itemData.getActivity_item_type());
                                        typeAd.setActivity_type(activityInfoData.getActivity_type());
                                        DictionaryItem dictionaryItem = App.getDictionaryItem("market_activity_item_type", itemData.getActivity_item_type());
                                        typeAd.setActivity_item_type_name(dictionaryItem.getValue());
                                        productTypeData.add(typeAd);
                                    }
                                }
                            }
                            // Second pass: the money of every item whose type is not 1 goes into
                            // the displayed total. Each item is then either attached as an entry
                            // under its matching type row or turned into a cost row.
                            double v=0;
                            for (ActivityInfoItemData itemData : activityInfoData.getActivityItems()) {
                                if (itemData.getActivity_item_type() != 1) {
                                    v += itemData.getMoney();
                                }
                                if (itemData.getProduct_id() != 0 || itemData.getPromotion_id() != 0) {
                                    for (ActivityCreateType type : productTypeData) {
                                        if (type.getActivity_item_type() == itemData.getActivity_item_type()) {
                                            if (type.getProducts() == null) {
                                                type.setProducts(new ArrayList<ActivityTypeProduct>());
                                            }
                                            ActivityTypeProduct product = new ActivityTypeProduct();
                                            product.setProduct_id(itemData.getProduct_id());
                                            product.setProduct_name(itemData.getProduct_name());
                                            product.setPromotion_id(itemData.getPromotion_id());
                                            product.setPromotion_name(itemData.getPromotion_name());
                                            product.setActivity_item_type(itemData.getActivity_item_type());
                                            product.setCount(itemData.getNum());
                                            // A saved item has only one price, so it is copied
                                            // into both price fields; the totals choose between
                                            // them by product_id or promotion_id.
                                            product.setProduct_price(itemData.getPrice());
                                            product.setPromotion_price(itemData.getPrice());
                                            // Old count and old money are recorded only for an
                                            // activity that is over, presumably for the child
                                            // screens that receive isOverActivity.
                                            if (isOverActivity) {
                                                product.setOld_count(itemData.getNum());
                                            }
                                            product.setMemo(itemData.getMemo());
                                            type.getProducts().add(product);
                                        }
                                    }
                                } else {
                                    // Items with neither a product nor a promotion id become cost
                                    // rows, named from the apply_purpose dictionary by their cost
                                    // type.
                                    ActivityCreateType cost = new ActivityCreateType();
                                    cost.setCost_code(itemData.getCost_type());
                                    cost.setMoney(itemData.getMoney());
                                    if (isOverActivity) {
                                        cost.setOld_money(itemData.getMoney());
                                    }
                                    cost.setActivity_item_type(itemData.getActivity_item_type());
                                    cost.setMemo(itemData.getMemo());
                                    cost.setId(itemData.getItem_type_cost_id());
                                    DictionaryItem dictionaryItem = App.getDictionaryItem("apply_purpose", itemData.getCost_type());
                                    cost.setCost_name(dictionaryItem.getValue());
                                    costData.add(cost);
                                }
                            }
                            thisTimeCostTv.setText(v + "");
                            // Must run after productTypeData is built, because the merge looks up
                            // saved rows in it by item type.
                            getModifyActivityContentType();
                            costAdapter.notifyDataSetChanged();
                            // Unlike the cost result branch, the memo label is only shown here and
                            // never hidden.
                            if (costData != null && costData.size() != 0 && !TextUtils.isEmpty(costData.get(0).getMemo())) {
                                costMemoTv.setText(costData.get(0).getMemo());
                                costMemoTv.setVisibility(View.VISIBLE);
                            }
                        }else {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }
                }, true));
    }
}
