/*
 * Lets the user draw a signature, saves it as a JPEG under ImageUtil.IMAGE_ROOT and hands the file
 * path back to the caller. The toolbar image closes the screen without a result. image01_01 saves
 * the drawing and returns its path under "imgPath" with RESULT_OK, which SignForActivity reads in
 * onActivityResult.
 */
package com.privovik.sts.function.distribution;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.utils.ImageUtil;
import com.privovik.sts.utils.ToastUtil;
import com.privovik.sts.view.SignatureView;

import java.io.IOException;

/**
 * 签收单签名
 */
public class SignForTextActivity extends BaseActivity {

    @InjectView(R.id.signature)
    SignatureView signatureView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_for_text_activity_layout);
        ButterKnife.inject(this);
        App.setStatusBarColor(this);
    }

    @OnClick({R.id.toolbar_title_image, R.id.image01_01})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_title_image:
                finish();
                break;
            case R.id.image01_01:
                // The current time in milliseconds names the file, so each save gets a new file
                // name.
                String imgPath= ImageUtil.IMAGE_ROOT+"/"+System.currentTimeMillis()+".jpg";
                try {
                    // A false return is taken as no signature drawn; the screen stays open so the
                    // user can sign.
                    if(!signatureView.save(imgPath,true,0)){
                        ToastUtil.show("请签名再提交");
                        break;
                    }
                } catch (IOException e) {
                    ToastUtil.show("签名保存失败");
                    break;
                }
                // The result is set only after the save succeeded, so the caller always receives a
                // path to a written file.
                Intent intent=new Intent();
                intent.putExtra("imgPath",imgPath);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
