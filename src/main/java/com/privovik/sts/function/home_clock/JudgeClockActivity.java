/*
 * Runs a tasting check-in screen in two modes chosen by the "id" extra: without an id it records a
 * start, and with a positive id it loads that record and ends it. The form state is held in fields
 * and read by the validation and submit steps: the location fix, address text, person type, head
 * count, meal price, scanned product codes and group photos. Every edit calls refreshView, which
 * recolors the submit button in end mode. Submitting needs a location fix, and in end mode it also
 * needs isCanSubmit to pass. submitData then posts the form, removes deleted server attachments,
 * queues new photos for upload and shows a result dialog that closes the screen.
 */
package com.privovik.sts.function.home_clock;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.commonlibrary.net.EventFinish;
import com.privovik.commonlibrary.net.NetWork;
import com.privovik.sts.App;
import com.privovik.sts.OnItemClickListener;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.data.ModelType;
import com.privovik.sts.db.AttachmentDao;
import com.privovik.sts.function.approval.been.JudgeClockItemData;
import com.privovik.sts.function.home_clock.adapter.JudgeClockListAdapter;
import com.privovik.sts.function.home_clock.adapter.VisitClockImgAdapter;
import com.privovik.sts.function.home_clock.bean.JudgeClockData;
import com.privovik.sts.function.home_clock.bean.ProductData;
import com.privovik.sts.function.outgoing.ScanCodeActivity;
import com.privovik.sts.input.InputParams;
import com.privovik.sts.input.OnResultListener;
import com.privovik.sts.model.Attachment;
import com.privovik.sts.net.Http;
import com.privovik.sts.net.LoadDialog;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.AuthorityUtil;
import com.privovik.sts.utils.BottomListDialog;
import com.privovik.sts.utils.DialogUtil;
import com.privovik.sts.utils.GDLocationUtil;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.MoneyValueFilter;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.StringUtil;
import com.privovik.sts.utils.TimeUtil;
import com.dou361.dialogui.DialogUIUtils;
import com.google.zxing.integration.android.IntentIntegrator;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//品鉴打卡
public class JudgeClockActivity extends BaseActivity {

    //地址输入框
    @InjectView(R.id.judge_clock_address_et)
    EditText addressEt;
    //提示地址
    @InjectView(R.id.judge_clock_address_tv)
    TextView addressTv;
    //选择人员类型
    @InjectView(R.id.judge_clock_person_type_tv)
    TextView personTypeTv;
    //人数输入
    @InjectView(R.id.judge_clock_person_count_et)
    EditText personCountEt;
    //餐费金额输入
    @InjectView(R.id.judge_clock_cost_money_et)
    EditText costMoneyEt;
    //二维码列表
    @InjectView(R.id.judge_clock_code_rv)
    RecyclerView codeRv;
    //图片列表
    @InjectView(R.id.judge_clock_img_rv)
    RecyclerView imgRv;
    //提交
    @InjectView(R.id.judge_clock_submit_tv)
    TextView submitTv;
    //自己的地理位置
    private AMapLocation myLocation;
    //图片集合
    private ArrayList<Attachment> imgData = new ArrayList<>();
    //图片适配器
    private VisitClockImgAdapter imgAdapter;
    //拍照请求码
    private final static int REQUEST_PHOTO = 1;
    //人员类型
    private ArrayList<InputParams> personTypes = new ArrayList<>();
    //人员类型id
    private int person_type;
    //重新定位
    @InjectView(R.id.judge_clock_restart_location_tv)
    TextView restartLocationTv;
    //产品集合
    private ArrayList<ProductData> productData = new ArrayList<>();
    //编辑打卡id
    private long id;
    //开始时间
    private String start_time;
    //提示标题
    @InjectView(R.id.judge_clock_title_hint_tv)
    TextView titleHintTv;
    //产品列表适配器
    private JudgeClockListAdapter codeAdapter;
    //品鉴已持续时间（分钟）
    private long time;
    //用于存放删除的图片
    private ArrayList<Attachment> delete_annex = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.judge_clock_activity_layout);
        ButterKnife.inject(this);
        //使用白色状态栏
        App.setStatusWhiteBarColor(this);
        setCenterWhiteToolbar("品鉴打卡");
        // time is the elapsed minutes since the start check-in and defaults to 0. It is read once
        // here and never updated while the screen is open, so both refreshView and isCanSubmit
        // judge against this fixed value.
        time = getIntent().getLongExtra("time", 0);
        id = getIntent().getLongExtra("id", 0);
        // A positive id selects end mode, and initView later uses the same test to load the stored
        // record. With id 0 the button keeps its layout look, because refreshView only recolors in
        // end mode.
        if (id > 0) {
            //是结束状态
            submitTv.setText("结束品鉴");
            // This lighter violet marks the button as not yet submittable. refreshView switches it
            // to the darker shade once every end-mode check passes.
            submitTv.setBackgroundColor(Color.parseColor("#B18DC6"));
            // For example, time 200 gives 200 / 60 = 3 hours and 200 % 60 = 20 minutes in the
            // hint. Anything under 180 shows the fixed three-hour warning instead.
            if (time < 180) {
                //还没三个小时
                titleHintTv.setText("请在3小时后，24小时内结束品鉴，否则本次打卡无效");
            } else {
                //可以完成
                titleHintTv.setText("品鉴已持续" + time / 60 + "小时" + time % 60 + "分钟，请在3小时以后结束否则打卡无效");
            }
        }
        // initView reads the injected views and the id field, so it has to run after
        // ButterKnife.inject and after id is set.
        initView();
    }

    private void initView() {
        addressEt.setHint("请输入您品鉴打卡的地址\n例如：示例市示例区示例路1号示例专卖店");

        //获取开始时的地址
        getLocation();
        //初始化人员类型
        personTypes.addAll(App.getDictionary("judge_person_type"));

        // submitData parses this text with Double.valueOf, so the filter keeps the input to a
        // money value with at most two decimals.
        costMoneyEt.setFilters(new InputFilter[]{
                new MoneyValueFilter()
                        .setDigits(2)  //最多保留两位小数
        });
        // The address, head count and meal price fields all call refreshView after each change, so
        // the button color follows every keystroke.
        addressEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshView();
            }
        });
        personCountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshView();
            }
        });
        costMoneyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshView();
            }
        });

        // Vertical scrolling is turned off on the product list's layout manager.
        codeRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        codeAdapter = new JudgeClockListAdapter(this, productData);
        // The adapter reports a delete request with the product_id as a long in obj. The cast on
        // the next line depends on that.
        codeAdapter.setOnResultListener(new OnResultListener() {
            @Override
            public void onGetResult(Object obj) {
                //删除
                final long product_id = (long) obj;//删除项的对象
                DialogUtil.showVioletCancelAndConfirm(JudgeClockActivity.this, "确定删除这种产品的所有数量吗？", new OnResultListener() {
                    @Override
                    public void onGetResult(Object result) {
                        // Every scanned bottle with this product_id is removed, not just one
                        // entry. The loop walks backwards so that removing index i does not shift
                        // the entries still to be checked.
                        for (int i = productData.size() - 1; i >= 0; i--) {
                            if (productData.get(i).getProduct_id() == product_id) {
                                productData.remove(i);
                            }
                        }
                        codeAdapter.notifyDataSetChanged();
                        // An empty product list is hidden rather than shown blank. queryCode and
                        // getData apply the same rule.
                        if (productData.size() > 0) {
                            codeRv.setVisibility(View.VISIBLE);
                        } else {
                            codeRv.setVisibility(View.GONE);
                        }
                        refreshView();
                    }
                });

            }
        });
        codeRv.setAdapter(codeAdapter);

        imgRv.setLayoutManager(new GridLayoutManager(this, 4));
        imgAdapter = new VisitClockImgAdapter(this, imgData);
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter reports position -1 for the add-photo tile. Any other position
                // indexes into imgData.
                if (position == -1) {
                    //选择图片
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        // 调用系统相机
                        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                        // Every capture writes to the same temp.jpg. onActivityResult therefore
                        // copies it to a unique name before the next shot can overwrite it.
                        Uri photoUri = Uri.fromFile(new File(ImageUtil.IMAGE_ROOT, "temp.jpg"));
                        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        // The camera starts only if the permission check returns true. Otherwise
                        // nothing further happens on this tap.
                        if (AuthorityUtil.openPermission(JudgeClockActivity.this, AuthorityUtil.CAMERA)) {
                            startActivityForResult(getImageByCamera, REQUEST_PHOTO);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "请确认已经插入SD卡",
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    //显示图片
                    if (!TextUtils.isEmpty(imgData.get(position).getAttr_url())) {
                        // Photos loaded from the server carry an attr_url and are shown through
                        // ImageUtil.getUrl. Photos taken on this screen have only a local path.
                        ImageUtil.initImageView(ImageUtil.getUrl(imgData.get(position).getAttr_url()), JudgeClockActivity.this, true);
                    } else {
                        ImageUtil.initImageView(imgData.get(position).getPath(), JudgeClockActivity.this, false);
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                //删除
                DialogUtil.showVioletCancelAndConfirm(JudgeClockActivity.this, "确定删除该附件吗？", new OnResultListener() {
                    @Override
                    public void onGetResult(Object result) {
                        //如果他在服务器上有id的话 记录
                        delete_annex.add(imgData.get(position));
                        // The photo is first recorded in delete_annex so that, after a successful
                        // submit, deleteImg can ask the server to drop it. Only entries with a
                        // positive id are actually sent.
                        imgData.remove(position);
                        imgAdapter.notifyDataSetChanged();
                        refreshView();
                    }
                });

            }
        });
        imgRv.setAdapter(imgAdapter);

        // In end mode the stored record is fetched and its values fill the form that has just been
        // set up.
        if (id > 0) {
            getData();
        }
    }

    //高德定位
    private void getLocation() {
        // The loading dialog is hidden only when a location result that is not null arrives,
        // whether that result is an error or a success.
        LoadDialog.Show(this);
        GDLocationUtil.INSTANCE.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(@org.jetbrains.annotations.Nullable AMapLocation location) {
                // A nonzero error code shows the provider's error text and leaves any earlier
                // myLocation unchanged.
                if (location != null && location.getErrorCode() != 0) {
                    LoadDialog.Hide();
                    MyToast.showWarn(location.getErrorInfo());
                } else if (location != null) {
                    // A successful fix replaces myLocation, which submitData needs for coordinates
                    // and address. It also hides the retry link.
                    myLocation = location;
                    addressTv.setText(myLocation.getAddress());
                    restartLocationTv.setVisibility(View.GONE);
                    LoadDialog.Hide();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK are handled, so a cancelled photo or scan changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PHOTO:
                    //拍照
                    String imgName = ImageUtil.IMAGE_ROOT + "/" + System.currentTimeMillis() + ".jpg";
                    // The capture in temp.jpg is written to the timestamped file so that each
                    // photo keeps its own path.
                    ImageUtil.getImage(ImageUtil.IMAGE_ROOT + "/temp.jpg", imgName, "", null);
                    // The new attachment is marked as a group photo with the sign_judge_photo
                    // model. It is then queued by sendImg, which picks up attachments whose id is
                    // 0.
                    Attachment annex = new Attachment();
                    annex.setState(0);
                    annex.setType("合影拍照");
                    //合影
                    annex.setAtt_type(7);
                    annex.setPath(imgName);
                    annex.setBelongs(0);
                    annex.setModel(ModelType.sign_judge_photo.getCode());
                    imgData.add(annex);
                    imgAdapter.notifyDataSetChanged();
                    refreshView();
                    break;
                // This matches the request code that the zxing IntentIntegrator uses for
                // initiateScan. The scanned text is read from the result's "code" extra.
                case 0xC0DE:
                    //扫码
                    queryCode(data.getStringExtra("code"));
                    break;
            }
        }
    }

    /**
     * This is the single click handler for the four views wired in the view injector. It branches
     * on the view id.
     */
    @OnClick({R.id.judge_clock_restart_location_tv, R.id.judge_clock_person_type_tv, R.id.judge_clock_scan_code_ll, R.id.judge_clock_submit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.judge_clock_restart_location_tv:
                //重新获取位置
                getLocation();
                break;
            case R.id.judge_clock_person_type_tv:
                //选人
                BottomListDialog.showBottomListDialog(JudgeClockActivity.this, "人员类型", new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // position indexes personTypes, which is the same list handed to the
                        // dialog. The stored code is the person type that gets submitted, and 0
                        // means none chosen.
                        personTypeTv.setText(personTypes.get(position).getValue());
                        person_type = personTypes.get(position).getCode();
                        refreshView();
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }, personTypes);

                break;
            case R.id.judge_clock_scan_code_ll:
                //扫码
                IntentIntegrator integrator = new IntentIntegrator(this);
                // The scan is limited to QR codes and runs in ScanCodeActivity. Its result comes
                // back through onActivityResult.
                integrator.setOrientationLocked(false)
                        .setBeepEnabled(true)
                        .setDesiredBarcodeFormats("QR_CODE")            // 解码格式
                        .setCaptureActivity(ScanCodeActivity.class) //自定义扫码界面
                        .initiateScan();
                break;
            case R.id.judge_clock_submit_tv:
                //提交
                if (myLocation == null) {
                    MyToast.showWarn("定位失败，请重新进入该界面");
                    return;
                }
                // Only end mode validates before sending. A start check-in is posted with whatever
                // fields are filled, and submitData leaves out the empty ones.
                if (id > 0) {
                    if (isCanSubmit()) {
                        submitData();
                    }
                } else {
                    submitData();
                }
                break;
        }
    }

    /**
     * This runs the same checks as isCanSubmit, in the same order, but shows no messages and only
     * recolors the button. It does nothing in start mode.
     */
    private void refreshView() {
        if (id > 0) {
            //结束打卡
            boolean isCanSubmit = true;
            // The valid window is 180 to 1440 minutes inclusive. For example, time 1440 passes,
            // while 1441 or 179 turn the button light.
            if (time > 24 * 60 || time < 3 * 60) {
                isCanSubmit = false;
            } else {
                if (TextUtils.isEmpty(addressEt.getText().toString())) {
                    isCanSubmit = false;
                } else {
                    if (person_type == 0) {
                        isCanSubmit = false;
                    } else {
                        if (TextUtils.isEmpty(personCountEt.getText().toString())) {
                            isCanSubmit = false;
                        } else {
                            if (TextUtils.isEmpty(costMoneyEt.getText().toString())) {
                                isCanSubmit = false;
                            } else {
                                if (productData.size() == 0) {
                                    isCanSubmit = false;
                                } else {
                                    if (imgData.size() == 0) {
                                        isCanSubmit = false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (isCanSubmit) {
                submitTv.setBackgroundColor(Color.parseColor("#5E0D8B"));
            } else {
                submitTv.setBackgroundColor(Color.parseColor("#B18DC6"));
            }
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, which shows one warning. The
     * result is true only when every check passes: time window, address, person type, head count,
     * meal price, at least one product and at least one photo.
     */
    private boolean isCanSubmit() {
        boolean isCanSubmit;
        if (time > 24 * 60) {
            MyToast.showWarn("当前品鉴打卡已失效，不能提交数据");
            isCanSubmit = false;
        } else {
            if (time < 3 * 60) {
                MyToast.showWarn("当前品鉴打卡未满3小时，不能提交数据");
                isCanSubmit = false;
            } else {
                if (TextUtils.isEmpty(addressEt.getText().toString())) {
                    MyToast.showWarn("请输入品鉴地址");
                    isCanSubmit = false;
                } else {
                    if (person_type == 0) {
                        MyToast.showWarn("请选择人员类型");
                        isCanSubmit = false;
                    } else {
                        if (TextUtils.isEmpty(personCountEt.getText().toString())) {
                            MyToast.showWarn("请输入人数");
                            isCanSubmit = false;
                        } else {
                            if (TextUtils.isEmpty(costMoneyEt.getText().toString())) {
                                MyToast.showWarn("请输入餐费");
                                isCanSubmit = false;
                            } else {
                                if (productData.size() == 0) {
                                    MyToast.showWarn("请扫描二维码");
                                    isCanSubmit = false;
                                } else {
                                    if (imgData.size() == 0) {
                                        MyToast.showWarn("请录入附件");
                                        isCanSubmit = false;
                                    } else {
                                        isCanSubmit = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return isCanSubmit;
    }

    //提交数据
    private void submitData() {
        // Each key is added only when its value is present. The end-mode keys id and
        // sign_start_time are sent only when id > 0.
        Map<String, Object> vs = new HashMap<>();
        if (id > 0) {
            //结束打卡
            vs.put("id", id);
            // start_time is filled by getData from the stored record. It stays null until that
            // request has returned.
            vs.put("sign_start_time", start_time);
        }
        // gpsx carries the longitude and gpsy the latitude of the last successful fix.
        vs.put("location_gpsx", myLocation.getLongitude());
        vs.put("location_gpsy", myLocation.getLatitude());
        vs.put("location_address", myLocation.getAddress());
        if (!TextUtils.isEmpty(addressEt.getText().toString())) {
            vs.put("sign_address", addressEt.getText().toString());
        }
        if (person_type != 0) {
            vs.put("person_type", person_type);
        }
        if (!TextUtils.isEmpty(personCountEt.getText().toString())) {
            vs.put("person_count", personCountEt.getText().toString());
        }
        if (!TextUtils.isEmpty(costMoneyEt.getText().toString())) {
            vs.put("meal_price", Double.valueOf(costMoneyEt.getText().toString()));
        }

        // Each scanned bottle becomes one JSON object, and the array is sent as a string under
        // "items". The stored code_three goes under the key code_one. getData feeds the server's
        // code_one into the third ProductData constructor argument, so the same code travels back.
        if (productData.size() != 0) {
            JSONArray array = new JSONArray();
            try {
                for (ProductData data : productData) {
                    JSONObject obj = new JSONObject();
                    obj.put("product_id", data.getProduct_id());
                    obj.put("code_one", data.getCode_three());
                    array.put(obj);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            vs.put("items", array.toString());
        }
        RetrofitService.saveJudgeSign(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel baseModel) {
                if (baseModel.getCode() == 1) {
                    // The record id is the first element of data. It is parsed as a double before
                    // the cast because it may arrive as text such as "12.0", which becomes 12.
                    double id = Double.valueOf(baseModel.getData().get(0).toString());
                    //删除图片
                    deleteImg();
                    //同步图片
                    sendImg((long) id);
                    // JudgeClockActivity.this.id is needed because the local id just above hides
                    // the field. It decides whether the dialog reports an end or a start.
                    showResultDialog(addressEt.getText().toString(), TimeUtil.dateToString(Calendar.getInstance().getTime(), "yyyy.MM.dd　HH:mm"), JudgeClockActivity.this.id > 0);
                } else {
                    MyToast.showError(baseModel.getMsg());
                }

            }
        }, true));
    }

    /**
     * The OK button dismisses the dialog and finishes the activity. By then sendImg has already
     * set RESULT_OK.
     */
    private void showResultDialog(String address, String time, boolean isOver) {
        //显示结果点击后会销毁页面
        View contentView = View.inflate(this, R.layout.visit_submit_hint_layout, null);
        TextView okTv = (TextView) contentView.findViewById(R.id.visit_submit_ok_tv);
        TextView addressTv = (TextView) contentView.findViewById(R.id.visit_submit_address_tv);
        TextView timeTv = (TextView) contentView.findViewById(R.id.visit_submit_time_tv);
        TextView titleTv = (TextView) contentView.findViewById(R.id.visit_submit_title_tv);
        TextView timeTitleTv = (TextView) contentView.findViewById(R.id.visit_submit_time_title_tv);
        TextView hintTv = (TextView) contentView.findViewById(R.id.visit_submit_hint_tv);
        if (isOver) {
            titleTv.setText("品鉴结束成功！");
            timeTitleTv.setText("结束时间");
        } else {
            timeTitleTv.setText("开始时间");
            titleTv.setText("品鉴打卡成功！");
            //只有在开始打卡时 出现提示
            hintTv.setVisibility(View.VISIBLE);
        }
        // An empty address leaves the layout's own text in place.
        if (!TextUtils.isEmpty(address)) {
            addressTv.setText(address);
        }
        timeTv.setText(time);
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUIUtils.dismiss();
                finish();
            }
        });
        DialogUIUtils.showCustomAlert(this, contentView, Gravity.CENTER, false, false).show();
    }

    /**
     * The scanned code is sent to the server, and each returned bottle is added unless a bottle
     * with the same code_three is already listed.
     */
    private void queryCode(String code) {
        Map<String, Object> vs = new HashMap<>();
        vs.put("qr_code", code);
        RetrofitService.queryCode(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<ProductData>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<ProductData> baseModel) {
                if (baseModel.getCode() == 1) {
                    if (baseModel.getData().size() == 0) {
                        MyToast.showWarn("未查询到该二维码");
                    } else {
                        //去重
                        int count = 0;
                        // The inner loop also sees bottles added earlier in this same loop. For
                        // example, a response of three bottles with one already listed adds two,
                        // makes count 1 and shows the removed-duplicates warning.
                        for (ProductData product : baseModel.getData()) {
                            boolean isHaveThisData = false;
                            for (ProductData p : productData) {
                                if (p.getCode_three().equals(product.getCode_three())) {
                                    isHaveThisData = true;
                                    count++;
                                }
                            }
                            if (!isHaveThisData) {
                                productData.add(product);
                            }
                        }
                        // When every returned bottle is already listed, nothing was added, so only
                        // the warning is shown and the list is not refreshed.
                        if (count == baseModel.getData().size()) {
                            MyToast.showWarn("您扫的二维码是重复的");
                        } else {
                            if (count > 0) {
                                MyToast.showWarn("您扫的二维码中有" + count + "瓶重复的酒，已为您自动去重");
                            }
                            if (productData.size() > 0) {
                                codeRv.setVisibility(View.VISIBLE);
                            } else {
                                codeRv.setVisibility(View.GONE);
                            }
                            codeAdapter.notifyDataSetChanged();
                            refreshView();
                        }
                    }
                } else {
                    MyToast.showError(baseModel.getMsg());
                }

            }
        }, true));
    }

    //删除图片
    private void deleteImg() {
        // The positive ids of removed photos are joined with commas, so ids 5 and 9 become "5,9".
        // Photos with id 0 were never on the server and are skipped. If none remain, no request is
        // made.
        if (delete_annex.size() > 0) {
            String ids = "";
            for (Attachment att : delete_annex) {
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
            if (!TextUtils.isEmpty(ids)) {
                // The deletion is posted without waiting, and its callback ignores the outcome.
                Http.POST(this, NetWork.HTTP_ROOT + "action/delete_attachment.action", vs, new EventFinish() {
                    @Override
                    public void onFinish(Object obj) {

                    }
                });
            }
        }
    }

    /**
     * Photos with id 0 are the ones taken on this screen. They are saved to the local attachment
     * table under the returned record id. The broadcast with type 1, marked as upload, then asks
     * the receiving service to send them.
     */
    private void sendImg(long id) {
        AttachmentDao attachmentDao = AttachmentDao.getInstance(this);
        for (Attachment attachment : imgData) {
            if (attachment.getId() == 0) {
                attachment.setItem_id(id);
                attachmentDao.insert(attachment);
            }
        }
        Intent intent = new Intent("com.privovik.erp.coreservice.action");
        intent.putExtra("type", 1);//上传
        sendBroadcast(intent);
        // RESULT_OK tells the calling screen that a check-in was saved.
        setResult(RESULT_OK);
    }

    /**
     * Loads the end-mode record by id and copies its stored values into the form fields and lists
     * before the user edits them.
     */
    private void getData() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("id", id);
        RetrofitService.getJudgeSign(vs).subscribe(RetrofitService.newSubscriber(this, new ActionRequest<BaseModel<JudgeClockData>>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel<JudgeClockData> baseModel) {
                if (baseModel.getCode() == 1) {
                    // Only the first element of data is used as the record.
                    JudgeClockData data = baseModel.getData().get(0);
                    start_time = data.getSign_start_time();
                    if (!TextUtils.isEmpty(data.getSign_address())) {
                        addressEt.setText(data.getSign_address());
                    }
                    if (data.getPerson_type() != 0) {
                        person_type = data.getPerson_type();
                        // The stored type code is turned back into its label through the same
                        // "judge_person_type" dictionary that fills personTypes.
                        personTypeTv.setText(App.getDictionaryItem("judge_person_type", person_type).getValue());
                    }
                    if (data.getPerson_count() != null) {
                        personCountEt.setText(data.getPerson_count() + "");
                    }
                    if (data.getMeal_price() != null) {
                        costMoneyEt.setText(StringUtil.formatDouble(data.getMeal_price()));
                    }
                    if (data.getSignJudgeItems() != null) {
                        for (JudgeClockItemData itemData : data.getSignJudgeItems()) {
                            productData.add(new ProductData(itemData.getProduct_name(), itemData.getProduct_id(), itemData.getCode_one()));
                        }
                        codeAdapter.notifyDataSetChanged();

                    }
                    if (productData.size() > 0) {
                        codeRv.setVisibility(View.VISIBLE);
                    } else {
                        codeRv.setVisibility(View.GONE);
                    }
                    // Server photos join imgData. Deleting one of them records it in delete_annex
                    // for deleteImg.
                    if (data.getGroup_photo() != null) {
                        imgData.addAll(data.getGroup_photo());
                        imgAdapter.notifyDataSetChanged();
                    }
                    // The button color is recomputed once the loaded values are in place.
                    refreshView();
                } else {
                    MyToast.showError(baseModel.getMsg());
                }

            }
        }));
    }
}
