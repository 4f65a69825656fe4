/*
 * Screen that collects a contact's name, duty, phone and delivery address through a four-field
 * InputForm and returns the contact to its caller. onCreate reads the intent, and bindData builds
 * the fields and, when editing, prefills them from the passed Contact. The button's sub validates
 * the form, copies the fields back into that Contact or a new one, and finishes with RESULT_OK and
 * the contact under "data".
 */
package com.privovik.sts.function.screentone_manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.input.InputForm;
import com.privovik.sts.input.InputInfo;
import com.privovik.sts.input.InputType;
import com.privovik.sts.model.Contact;

import java.util.ArrayList;

/**
 * 添加联系人
 */

public class ContactAddActivity extends BaseActivity {

    @InjectView(R.id.a_contact_add_if)
    InputForm mIf;
    @InjectView(R.id.a_add_bt)
    Button mBt;

    /**
     * Both default to -1; an index other than -1 is what switches the screen into edit mode.
     */
    private int id = -1;
    private int index = -1;
    Contact mData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_contact_add);
        ButterKnife.inject(this);
        setToolbarTitle("添加联系人");
        id = getIntent().getIntExtra("id", -1);
        index = getIntent().getIntExtra("index", -1);
        if (index != -1) {
            // The "data" extra is read only in edit mode, so mData stays null for a fresh add.
            mData = (Contact) getIntent().getSerializableExtra("data");
        }
        bindData();
    }

    private void bindData() {
        ArrayList<InputInfo> infos = new ArrayList<>();
        InputInfo info = new InputInfo(1, "姓名", "", InputType.STRING);
        infos.add(info);
        InputInfo info2 = new InputInfo(2, "职位", "可输入，可选择", "", InputType.SELECT_EDIT);
        info2.setParams(App.getDictionary("duty"));
        infos.add(info2);
        info = new InputInfo(3, "电话", "", InputType.STRING);
        infos.add(info);
        info = new InputInfo(4, "收货地址", "", InputType.STRING);
        infos.add(info);
        mIf.setInfos(infos);

        // Keys 1 to 4 passed to getInputBox match the ids given to the InputInfo entries above, so
        // each prefill lands in the field with that id.
        if (index != -1) {
            mIf.getInputBox(1).setValue(mData.getContract_user_name());
            mIf.getInputBox(2).setValue(mData.getDuty());
            mIf.getInputBox(3).setValue(mData.getContract_phone());
            mIf.getInputBox(4).setValue(mData.getContract_address());
        }

    }

    @OnClick(R.id.a_add_bt)
    public void onViewClicked() {
        sub();
    }

    private void sub() {

        if (mIf.verification()) {

            // Reusing the passed Contact keeps any of its fields this form does not edit; only a
            // fresh add creates a new one.
            if (mData == null) {
                mData = new Contact();
            }
            mData.setContract_user_name(mIf.getValue(1).toString());
            mData.setDuty(mIf.getValue(2).toString());
            mData.setContract_phone(mIf.getValue(3).toString());
            mData.setContract_address(mIf.getValue(4).toString());
            Intent intent = new Intent();
            intent.putExtra("data", mData);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
