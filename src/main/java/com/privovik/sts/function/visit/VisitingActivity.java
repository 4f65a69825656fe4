/*
 * Runs one shop visit. It first waits for a location fix, then shows per-section summaries from
 * data cached in SharedPreferencesUtil. It opens an editor activity for each section and refreshes
 * that section's count from the editor's result, then submits the visit. The location callback in
 * onCreate sets myLocation and calls initView. onViewClicked launches the editors with request
 * codes that onActivityResult matches. finishVisit checks the section objects and builds the
 * request, and on success sendImage queues every section's photos in AttachmentDao, broadcasts,
 * and closes the screen.
 */
package com.privovik.sts.function.visit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.baidu.mapapi.model.LatLng;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.data.ModelType;
import com.privovik.sts.db.AttachmentDao;
import com.privovik.sts.function.location.LocationBean;
import com.privovik.sts.function.location.MyLocationActivity;
import com.privovik.sts.function.visit.bean.DisplayData;
import com.privovik.sts.function.visit.bean.DisplayProduct;
import com.privovik.sts.function.visit.bean.GuangXuanData;
import com.privovik.sts.function.visit.bean.GuangXuanPromotion;
import com.privovik.sts.function.visit.bean.PolicyData;
import com.privovik.sts.function.visit.bean.ShopInvitingData;
import com.privovik.sts.function.visit.bean.StockData;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.net.LoadDialog;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.GDLocationUtil;
import com.privovik.sts.utils.MapUtils;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class VisitingActivity extends BaseActivity {

    /**
     * These view fields are filled by ButterKnife.inject in onCreate, so nothing may read them
     * before that call.
     */
    @InjectView(R.id.visiting_location)
    TextView location;
    @InjectView(R.id.visiting_over)
    TextView overVisit;

    @InjectView(R.id.visiting_dianzhao)
    TextView dianzhao;
    @InjectView(R.id.visiting_chenlie)
    TextView chenlie;
    @InjectView(R.id.visiting_guangxuan_numb)
    TextView guangxuanNumb;
    @InjectView(R.id.visiting_kucun)
    TextView kucun;
    @InjectView(R.id.visiting_policy_numb)
    TextView policyNumb;

    /**
     * Set only by the first non-null location callback. It stays null on the error branches,
     * which keeps the dianzhao and policy editors closed.
     */
    private AMapLocation myLocation;
    /**
     * Each section object is loaded from SharedPreferencesUtil in initView and replaced by its
     * editor's result in onActivityResult. It is passed back to the editor as the 'data' extra and
     * read by finishVisit and sendImage.
     */
    private ShopInvitingData dianZhaoData;
    private DisplayData displayData;
    private GuangXuanData guangxuanData;
    private StockData stockData;
    private PolicyData policy;
    /**
     * Set only by a SET_LOCATION result; when it is non-null, finishVisit uses its coordinates and
     * text instead of myLocation's.
     */
    private LocationBean lastLocation;
    /**
     * Lets the location callback act on the first non-null fix only, so later fixes neither re-run
     * initView nor replace myLocation.
     */
    private boolean isFirst = true;//首次获取位置
    /**
     * point_id and visitId both go into the finish request, and point_id is also handed to the
     * display and stock editors.
     */
    private long point_id;
    private String pointName;
    private long visitId;

    /**
     * Request codes given to startActivityForResult and matched in onActivityResult; each must
     * stay distinct from the others.
     */
    private static final int GO_DIAN_ZHAO = 1;
    private static final int GO_CHEN_LIE = 3;
    private static final int GO_GUANG_XUAN = 4;
    private static final int SET_LOCATION = 5;
    private static final int GO_KU_CUN = 6;
    private static final int GO_ACTIVITY = 7;
    private static final int GO_SALES_REPORT = 8;
    private static final int GO_POLICY = 9;
    private static final int GO_IS_IT_REACHED = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visiting);
        // Must run right after setContentView and before anything reads the view fields, because
        // the views are looked up in the inflated layout.
        ButterKnife.inject(this);
        App.setStatusBarColor(this);

        // pointName feeds the toolbar title; the point_id and visit_id extras default to 0 if the
        // caller leaves them out.
        pointName = getIntent().getStringExtra("pointName");
        point_id = getIntent().getLongExtra("point_id", 0);
        visitId = getIntent().getLongExtra("visit_id", 0);
        setCenterToolbarColor(pointName + "拜访中");

        // The dialog is hidden only inside the location callback, on each of its three branches,
        // so a callback that only ever delivers null keeps it showing.
        LoadDialog.Show(this);
        GDLocationUtil.INSTANCE.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation aMapLocation) {
                // isFirst is cleared before the branching, so an error result also ends location
                // handling for this screen and leaves myLocation null.
                if (aMapLocation != null && isFirst) {
                    isFirst = false;
                    // 错误码12：缺少定位权限
                    if (aMapLocation.getErrorCode() == 12) {
                        AuthorityUtil.openPermission(VisitingActivity.this, AuthorityUtil.LOCATION);
                        LoadDialog.Hide();
                    } else if (aMapLocation.getErrorCode() != 0) {
                        LoadDialog.Hide();
                        ToastUtil.show(aMapLocation.getErrorInfo());
                    } else {
                        // A zero error code is a usable fix: it is kept for the editors and
                        // finishVisit and shown as the address. Only then are the cached sections
                        // loaded.
                        myLocation = aMapLocation;
                        location.setText(" " + myLocation.getAddress());
                        initView();
                        LoadDialog.Hide();
                    }
                }
            }
        });
    }

    /**
     * 取得所有数据并显示在列表上
     */
    private void initView() {

        // When isLastUser() is false the cached visit data is cleared and none of the summaries
        // are filled in.
        if (!SharedPreferencesUtil.isLastUser()) {
            SharedPreferencesUtil.emptyVisitData();
        } else {

            // The fixed ' 1/个 ' text and the green icon appear only for a non-zero state; a null
            // record leaves the view untouched.
            dianZhaoData = SharedPreferencesUtil.getShopInviting();
            if (dianZhaoData != null) {
                if (dianZhaoData.getState() != 0) {
                    //姿态为0，表示这条数据为空
                    dianzhao.setText(" 1/个  ");
                    dianzhao.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tupian_green, 0, R.mipmap.tiaozhuan, 0);
                }
            }

            int numb;
            displayData = SharedPreferencesUtil.getVisitDisplay();
            if (displayData != null) {
                // Products are summed only when getIsHaveDisplay() is 0, so counts 2 and 3 show '
                // 5/面 '. For any other value the text is left as it is, but the green icon is
                // still set.
                if (displayData.getIsHaveDisplay() == 0) {
                    numb = 0;
                    for (DisplayProduct product : displayData.getProducts()) {
                        numb += product.getDisplay_count();
                    }
                    chenlie.setText(" " + numb + "/面  ");
                }
                chenlie.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tupian_green, 0, R.mipmap.tiaozhuan, 0);

            }

            guangxuanData = SharedPreferencesUtil.getVisitGuangXuan();
            // Promotions with a positive display count are counted, not summed: counts 0, 2 and 5
            // give ' 2/种 '. The green icon appears only if at least one count is positive.
            if (guangxuanData != null && guangxuanData.getPromotions() != null) {
                numb = 0;
                if (guangxuanData != null) {
                    for (GuangXuanPromotion promotion : guangxuanData.getPromotions()) {
                        if (promotion.getDisplay_count() > 0) {
                            numb++;
                        }
                    }
                }
                guangxuanNumb.setText(" " + numb + "/种  ");
                if (numb != 0) {
                    guangxuanNumb.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tupian_green, 0, R.mipmap.tiaozhuan, 0);
                }
            }

            stockData = SharedPreferencesUtil.getVisitStock();
            // Sums product display counts like the display section, so products with 4 and 6 show
            // ' 10/瓶 '. A total of 0 keeps the default icon.
            if (stockData != null && stockData.getProducts() != null) {
                numb = 0;
                for (DisplayProduct product : stockData.getProducts()) {
                    numb += product.getDisplay_count();
                }
                kucun.setText(" " + numb + "/瓶  ");
                if (numb != 0) {
                    kucun.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tupian_green, 0, R.mipmap.tiaozhuan, 0);
                }
            }

            policy = SharedPreferencesUtil.getPolicy();
            // A policy counts as recorded once its state list is non-empty, and the summary is a
            // fixed ' 1/次 ' however many states it holds.
            if (policy != null && policy.getState() != null && policy.getState().size() != 0) {
                policyNumb.setText(" 1/次  ");
                policyNumb.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tupian_green, 0, R.mipmap.tiaozhuan, 0);
            }
        }

    }

    @OnClick({
            R.id.visiting_dianzhao_btn, R.id.visiting_chenlie_btn, R.id.visiting_guangxuan_btn, R.id.visiting_location,
            R.id.visiting_kucun_btn, R.id.visiting_policy_btn, R.id.visiting_over
    })
    public void onViewClicked(View view) {
        Intent intent;
        // Dispatches on the view id. Each editor gets the current section object as 'data' where
        // one exists, and its result comes back through onActivityResult under the matching
        // request code.
        switch (view.getId()) {
            case R.id.visiting_location:
                intent = new Intent(VisitingActivity.this, MyLocationActivity.class);
                startActivityForResult(intent, SET_LOCATION);
                break;
            case R.id.visiting_dianzhao_btn:
                // The shop and policy editors need the location as an extra, so they open only
                // after a successful fix in onCreate. Otherwise a toast asks the user to re-enter
                // the screen.
                if (myLocation != null) {

                    intent = new Intent(VisitingActivity.this, ShopInvitingInfoActivity.class);
                    intent.putExtra("location", myLocation);
                    if (dianZhaoData != null) {
                        intent.putExtra("data", dianZhaoData);
                    }
                    startActivityForResult(intent, GO_DIAN_ZHAO);
                } else {
                    ToastUtil.show("自动定位失败，请重新进入该页面定位！");
                }
                break;
            case R.id.visiting_chenlie_btn:
                intent = new Intent(VisitingActivity.this, DisplayEntryActivity.class);
                if (displayData != null) {
                    intent.putExtra("data", displayData);
                }
                intent.putExtra("point_id", point_id);
                startActivityForResult(intent, GO_CHEN_LIE);
                break;
            case R.id.visiting_guangxuan_btn:
                intent = new Intent(VisitingActivity.this, GuangXuanActivity.class);
                // Unlike the other sections, this extra is put even when guangxuanData is null.
                intent.putExtra("data", guangxuanData);
                startActivityForResult(intent, GO_GUANG_XUAN);
                break;
            case R.id.visiting_policy_btn:
                if (myLocation != null) {

                    intent = new Intent(VisitingActivity.this, MemoAndImageActivity.class);
                    intent.putExtra("location", myLocation);
                    if (policy != null) {
                        intent.putExtra("data", policy);
                    }
                    startActivityForResult(intent, GO_POLICY);
                } else {
                    ToastUtil.show("自动定位失败，请重新进入该页面定位！");
                }
                break;
            case R.id.visiting_kucun_btn:
                intent = new Intent(VisitingActivity.this, StockActivity.class);
                intent.putExtra("point_id", point_id);
                if (stockData != null) {
                    intent.putExtra("data", stockData);
                }
                startActivityForResult(intent, GO_KU_CUN);
                break;
            // Ending the visit submits everything collected; the activity closes only after the
            // request succeeds and sendImage has run.
            case R.id.visiting_over:
                finishVisit();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor leaves the stored section and its summary unchanged.
        if (resultCode == RESULT_OK) {
            int numb;
            switch (requestCode) {
                case GO_DIAN_ZHAO:
                    // Any non-null result shows one shop entry with the green icon. A null result
                    // leaves the text as it was while clearing the stored record.
                    dianZhaoData = (ShopInvitingData) data.getSerializableExtra("data");
                    if (dianZhaoData != null) {
                        dianzhao.setText(" 1/个  ");
                        dianzhao.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tupian_green, 0, R.mipmap.tiaozhuan, 0);
                    }
                    break;
                case GO_CHEN_LIE:
                    displayData = (DisplayData) data.getSerializableExtra("data");
                    numb = 0;
                    // A null result or a non-zero display flag gives ' 0/面 ', but the green icon
                    // is set either way.
                    if (displayData != null && displayData.getIsHaveDisplay() == 0) {
                        for (DisplayProduct product : displayData.getProducts()) {
                            numb += product.getDisplay_count();
                        }
                    }
                    chenlie.setText(" " + numb + "/面  ");
                    chenlie.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tupian_green, 0, R.mipmap.tiaozhuan, 0);
                    break;
                case GO_GUANG_XUAN:
                    guangxuanData = (GuangXuanData) data.getSerializableExtra("data");
                    numb = 0;
                    if (guangxuanData != null && guangxuanData.getPromotions() != null) {
                        for (GuangXuanPromotion promotion : guangxuanData.getPromotions()) {
                            if (promotion.getDisplay_count() > 0) {
                                numb++;
                            }
                        }
                    }
                    guangxuanNumb.setText(" " + numb + "/种  ");
                    // Unlike initView, a zero count switches back to the plain icon, so clearing
                    // every promotion in the editor returns the summary to its empty look.
                    if (numb != 0) {
                        guangxuanNumb.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tupian_green, 0, R.mipmap.tiaozhuan, 0);
                    } else {
                        guangxuanNumb.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tupian, 0, R.mipmap.tiaozhuan, 0);
                    }
                    break;
                case SET_LOCATION:
                    // The location picker's result is read under the 'date' key. It changes only
                    // the shown text here; finishVisit later uses its coordinates.
                    lastLocation = (LocationBean) data.getSerializableExtra("date");
                    location.setText(lastLocation.getContent());
                    break;
                case GO_KU_CUN:
                    stockData = (StockData) data.getSerializableExtra("data");
                    numb = 0;
                    // A total above zero switches to the green icon and a zero total switches back
                    // to the plain one, so counts 0 and 0 show ' 0/瓶 ' with the plain icon.
                    if (stockData != null) {
                        for (DisplayProduct product : stockData.getProducts()) {
                            numb += product.getDisplay_count();
                        }
                    }
                    if (numb > 0) {
                        kucun.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tupian_green, 0, R.mipmap.tiaozhuan, 0);
                    } else {
                        kucun.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tupian, 0, R.mipmap.tiaozhuan, 0);
                    }
                    kucun.setText(" " + numb + "/瓶  ");
                    break;


                case GO_POLICY:
                    policy = (PolicyData) data.getSerializableExtra("data");
                    // Uses the same check as initView, but also resets to ' 0/次 ' and the plain
                    // icon when the editor returns no states.
                    if (policy == null || policy.getState() == null || policy.getState().size() == 0) {
                        policyNumb.setText(" 0/次  ");
                        policyNumb.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tupian, 0, R.mipmap.tiaozhuan, 0);
                    } else {
                        policyNumb.setText(" 1/次  ");
                        policyNumb.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.tupian_green, 0, R.mipmap.tiaozhuan, 0);
                    }
                    break;
            }
        }
    }


    /**
     * 结束拜访
     */
    private void finishVisit() {

        // Checks run in a fixed order and stop at the first gap: shop record, then display data,
        // then display photos. Each failure shows a toast and sends nothing.
        if (dianZhaoData == null || dianZhaoData.getState() == 0) {
            ToastUtil.show("请先录入店招");
            return;
        }

        // Each array collects the getJSONObject() values of its section's items, skipping items
        // whose getJSONObject() is null.
        JSONArray chenlieArray = new JSONArray();      //陈列
        JSONArray guangxuanArray = new JSONArray();    //促销
        JSONArray stockArray = new JSONArray();        //库存
        boolean isNull;

        Map<String, Object> visitParams = new HashMap<>();
        if (displayData == null) {
            ToastUtil.show("请录入陈列数据");
            return;
        } else {
            // With display flag 0, at least one product must give a JSON object and at least one
            // display photo must exist. Otherwise the label id is sent as is_have, with the memo
            // added only when that id is 4.
            if (displayData.getIsHaveDisplay() == 0) {
                isNull = true;
                for (DisplayProduct data : displayData.getProducts()) {
                    if (data.getJSONObject() != null) {
                        chenlieArray.put(data.getJSONObject());
                        isNull = false;
                    }
                }
                if (isNull) {
                    ToastUtil.show("请录入陈列数据");
                    return;
                } else {
                    if (displayData.getDisplayImg() == null || displayData.getDisplayImg().size() == 0) {
                        ToastUtil.show("请录入陈列照片");
                        return;
                    }
                    visitParams.put("is_have", 0);
                    visitParams.put("displaylist", chenlieArray.toString());
                }
            } else {
                visitParams.put("is_have", displayData.getLabelId());
                if (displayData.getLabelId() == 4) {
                    visitParams.put("memo", displayData.getMemo());
                }
            }
            LatLng latLng;
            String address;
            // A location picked through SET_LOCATION takes priority over the automatic fix. Either
            // way, the coordinates go through MapUtils.GaoDeToBaiDu before being sent as end_gpsx
            // and end_gpsy.
            if (lastLocation == null) {
                latLng = MapUtils.GaoDeToBaiDu(myLocation.getLatitude(), myLocation.getLongitude());
                address = myLocation.getAddress();
            } else {
                latLng = MapUtils.GaoDeToBaiDu(lastLocation.getLat(), lastLocation.getLon());
                address = lastLocation.getContent();
            }
            visitParams.put("visit_id", visitId);
            visitParams.put("end_gpsx", latLng.latitude);
            visitParams.put("end_gpsy", latLng.longitude);
            visitParams.put("end_address", address);
            visitParams.put("point_id", point_id);
            // The first check guarantees this state is non-zero.
            visitParams.put("shop_photo_type", dianZhaoData.getState());

            // The photo check and the publicitylist write sit inside the loop. From the first
            // promotion with a JSON object onward, each pass requires promotion photos and writes
            // the array built so far. The last write therefore holds every collected item, for
            // example three items after three passes.
            if (guangxuanData != null && guangxuanData.getPromotions() != null) {
                isNull = true;
                for (GuangXuanPromotion data : guangxuanData.getPromotions()) {
                    if (data.getJSONObject() != null) {
                        guangxuanArray.put(data.getJSONObject());
                        isNull = false;
                    }
                    if (!isNull) {
                        if (guangxuanData.getImgs() == null || guangxuanData.getImgs().size() == 0) {
                            ToastUtil.show("请录入广宣物料的公司物料照片！");
                            return;
                        }
                        visitParams.put("publicitylist", guangxuanArray.toString());
                    }
                }
            }

            // Stock follows the same pattern without a photo check. inventorylist is rewritten on
            // each pass once any product gives JSON, ending with all of them. An empty or all-null
            // product list sends no inventorylist.
            if (stockData != null) {
                isNull = true;
                for (DisplayProduct data : stockData.getProducts()) {
                    if (data.getJSONObject() != null) {
                        stockArray.put(data.getJSONObject());
                        isNull = false;
                    }
                    if (!isNull) {
                        visitParams.put("inventorylist", stockArray.toString());
                    }
                }
            }

            // policy_type carries getSubmitData(), and the memo is sent as policy only when it is
            // non-empty.
            if (policy != null && policy.getState() != null && policy.getState().size() != 0) {
                visitParams.put("policy_type", policy.getSubmitData());

                if (!TextUtils.isEmpty(policy.getMemo())) {
                    visitParams.put("policy", policy.getMemo());
                }
            }

            // The error and finished callbacks do nothing in this class, so a failed request
            // leaves the screen open and the cached visit data kept.
            RetrofitService.finishVisit(visitParams)
                    .subscribe(
                            RetrofitService.newSubscriber(
                                    this, new ActionRequest<BaseModel>() {

                                        @Override
                                        public void call(BaseModel result) {
                                            // Code 1 means success. The first data element is
                                            // parsed as a double and rounded, so 1234.0 gives
                                            // 1234, and that id labels the photos. The cache is
                                            // emptied before sendImage, so reopening the screen
                                            // starts empty. Any other code shows the server
                                            // message.
                                            if (result.getCode() == 1) {
                                                long visit_id = Math.round(Double.valueOf(result.getData().get(0).toString()));
                                                SharedPreferencesUtil.emptyVisitData();
                                                sendImage(visit_id);
                                            } else {
                                                ToastUtil.show(result.getMsg());
                                            }
                                        }

                                        @Override
                                        public void onError(String error, int code) {

                                        }

                                        @Override
                                        public void finished() {

                                        }
                                    }, true
                            )
                    );
        }
    }


    /**
     * 图片添加到数据库，并发送广播通知服务
     */
    private void sendImage(long visit_id) {

        // Every attachment is tagged with the returned visit id, belongs 0 and the ModelType code
        // for its section and kind, then inserted.
        AttachmentDao attachmentDao = AttachmentDao.getInstance(this);

        Attachment attachment;
        if (dianZhaoData != null && dianZhaoData.getState() != 0 && dianZhaoData.getAttachment() != null) {
            attachment = dianZhaoData.getAttachment();
            attachment.setItem_id(visit_id);
            attachment.setBelongs(0);
            // States 1 to 4 map to the four Shopfor model codes. Any other state leaves the
            // attachment's model as it was before the insert.
            switch (dianZhaoData.getState()) {
                case 1:
                    attachment.setModel(ModelType.Shopfor_tan.getCode());
                    break;
                case 2:
                    attachment.setModel(ModelType.Shopfor_competing.getCode());
                    break;
                case 3:
                    attachment.setModel(ModelType.Shopfor_oneself.getCode());
                    break;
                case 4:
                    attachment.setModel(ModelType.Shopfor_else.getCode());
                    break;
            }
            attachmentDao.insert(attachment);
        }
        //陈列图片保存
        if (displayData.getIsHaveDisplay() == 0) {
            if (displayData.getDisplayImg() != null && displayData.getDisplayImg().size() != 0) {
                for (Attachment item : displayData.getDisplayImg()) {
                    item.setItem_id(visit_id);
                    item.setBelongs(0);

                    item.setModel(ModelType.Product.getCode());
                    attachmentDao.insert(item);
                }
            }
            if (displayData.getCompeImg() != null && displayData.getCompeImg().size() != 0) {
                for (Attachment item : displayData.getCompeImg()) {
                    item.setItem_id(visit_id);
                    item.setBelongs(0);
                    item.setModel(ModelType.compe_dis_play.getCode());
                    attachmentDao.insert(item);
                }
            }
        }
        //广宣物料
        if (guangxuanData != null
                && guangxuanData.getPromotions() != null
                && guangxuanData.getPromotions().size() != 0) {

            if (guangxuanData.getImgs() != null) {
                for (Attachment attachment1 : guangxuanData.getImgs()) {
                    attachment1.setItem_id(visit_id);
                    attachment1.setBelongs(0);

                    attachment1.setModel(ModelType.Promotion.getCode());
                    attachmentDao.insert(attachment1);
                }
            }
            if (guangxuanData.getCompeImgs() != null) {
                for (Attachment attachment1 : guangxuanData.getCompeImgs()) {
                    attachment1.setItem_id(visit_id);
                    attachment1.setBelongs(0);
                    attachment1.setModel(ModelType.compe_promotion.getCode());
                    attachmentDao.insert(attachment1);
                }
            }

        }

        //库存
        if (stockData != null && stockData.getProducts() != null && stockData.getProducts().size() != 0) {
            if (stockData.getStockImg() != null) {
                for (Attachment att : stockData.getStockImg()) {
                    att.setItem_id(visit_id);
                    att.setBelongs(0);

                    att.setModel(ModelType.Stock.getCode());
                    attachmentDao.insert(att);
                }
            }
            if (stockData.getCompeImg() != null) {
                for (Attachment att : stockData.getCompeImg()) {
                    att.setItem_id(visit_id);
                    att.setBelongs(0);
                    att.setModel(ModelType.compe_stock.getCode());
                    attachmentDao.insert(att);
                }
            }

        }

        //政策运行
        if (policy != null && policy.getState() != null && policy.getState().size() != 0) {
            if (policy.getAnnexs() != null && policy.getAnnexs().size() != 0) {
                for (Attachment a1 : policy.getAnnexs()) {
                    a1.setItem_id(visit_id);
                    a1.setBelongs(0);

                    a1.setModel(ModelType.Implementation.getCode());
                    attachmentDao.insert(a1);
                }
            }
            if (policy.getCompeImg() != null && policy.getCompeImg().size() != 0) {
                for (Attachment a2 : policy.getCompeImg()) {
                    a2.setItem_id(visit_id);
                    a2.setBelongs(0);
                    a2.setModel(ModelType.compe_policy.getCode());
                    attachmentDao.insert(a2);
                }
            }
        }

        // The broadcast is sent only after all inserts. setResult then reports success to the
        // caller before the screen closes.
        Intent intent = new Intent("com.privovik.erp.coreservice.action");
        intent.putExtra("type", 1);
        sendBroadcast(intent);

        setResult(RESULT_OK);
        ToastUtil.show("操作成功");
        finish();
    }


}
