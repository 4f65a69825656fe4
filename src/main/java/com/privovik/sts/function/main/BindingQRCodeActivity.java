/*
 * Shows the user's name and organization beside a QR code built from the id in the launch intent,
 * then polls the server for that id's binding state until it settles. A background thread sends
 * the state request every three seconds. The response callback and onDestroy both write the shared
 * volatile isSuccess field, and that field is what ends the loop. A result of 1 sends a message to
 * the handler, which opens BindingSuccessActivity with the same id and closes this screen.
 */
package com.privovik.sts.function.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.net.RetrofitService;
import com.privovik.sts.utils.MyToast;
import com.privovik.sts.utils.SharedPreferencesUtil;
import com.privovik.sts.utils.ZxingUtils;

import java.util.HashMap;
import java.util.Map;

public class BindingQRCodeActivity extends BaseActivity {
    @InjectView(R.id.binding_qr_code_name_tv)
    TextView nameTv;
    @InjectView(R.id.binding_qr_code_org_tv)
    TextView orgTv;
    @InjectView(R.id.binding_qr_code_code_iv)
    ImageView codeIv;
    @InjectView(R.id.binding_qr_code_hint_tv)
    TextView hintTv;

    private long id;
    /**
     * Volatile, so the polling thread sees the writes made by the callback and by onDestroy.
     */
    private volatile int isSuccess = 0;          //0:未结束  1:成功  -1:失败

    /**
     * Created on the thread that builds the activity, so handleMessage runs there. It ignores the
     * message code and checks isSuccess directly, navigating only when it is 1.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isSuccess == 1) {
                Intent intent = new Intent(BindingQRCodeActivity.this, BindingSuccessActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.binding_qr_code_activity_layout);
        ButterKnife.inject(this);

        App.setStatusWhiteBarColor(this);
        setCenterWhiteToolbar("我的绑定");

        // Defaults to 0 when the extra is absent; that 0 is still encoded and polled.
        id = getIntent().getLongExtra("id", 0);

        initView();
    }

    private void initView() {
        hintTv.setText("请用户扫码关注公众号\n在“我的”中即可查看绑定信息");

        nameTv.setText(App.getUserModel().getUser_name());
        orgTv.setText(SharedPreferencesUtil.getMainOrgName());
        // The QR content is a server action address with this id appended. A null bitmap shows an
        // error, and no polling starts.
        Bitmap bitmap = ZxingUtils.createBitmap("http://app.example/erp/action/public_update_enable_byid.action?id=" + id);
        if (bitmap == null) {
            MyToast.showError("生成二维码错误");
        } else {
            codeIv.setImageBitmap(bitmap);

            MyThread myThread = new MyThread();
            myThread.start();
        }
    }

    private void getBindingState() {
        Map<String, Object> vs = new HashMap<>();
        vs.put("id", id);
        RetrofitService.getBindingSate(vs).subscribe(RetrofitService.newSubscriber(BindingQRCodeActivity.this, new ActionRequest<BaseModel>() {
            @Override
            public void onError(String errorMessage, int errorCode) {

            }

            @Override
            public void finished() {

            }

            @Override
            public void call(BaseModel baseModel) {
                // Once a result is recorded, later responses from requests still in flight are
                // ignored.
                if (isSuccess != 0) {
                    return;
                }
                if (baseModel.getCode() == 1) {
                    // The first data element is parsed through its string form as a double and cut
                    // to int. A value printed as 1.0 becomes 1 and ends polling with navigation,
                    // 0.0 keeps polling, and -1.0 stops without navigating.
                    double data = Double.valueOf(baseModel.getData().get(0).toString());
                    isSuccess = (int) data;
                    handler.sendEmptyMessage(isSuccess);
                } else {
                    MyToast.showError(baseModel.getMsg());
                    // A failed response stops polling for good.
                    isSuccess = -1;
                }
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Marking a pending state as failed lets the polling thread exit after its current sleep.
        // Removing queued messages keeps the handler from opening the success screen after
        // destruction.
        if (isSuccess == 0) {
            isSuccess = -1;
        }
        handler.removeCallbacksAndMessages(null);
    }

    // Polls the binding state every 3 seconds until it is no longer pending
    class MyThread extends Thread {
        @Override
        public void run() {
            super.run();
            // Each round sends a request, then waits 3000 ms before checking isSuccess, so the
            // thread stops at most one sleep after the state leaves 0. An interrupt only cuts the
            // current wait short, and the loop goes on.
            do {
                try {
                    getBindingState();
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (isSuccess == 0);
        }
    }
}
