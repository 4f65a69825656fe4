/*
 * Model side of the main screen contract. It is built with the presenter that drives it and keeps
 * that single reference, which only the constructor assigns, for its whole lifetime.
 */
package com.privovik.sts.function.main.model;

import com.privovik.sts.function.main.bean.FinanceBean;
import com.privovik.sts.function.main.contract.mainContract;
import com.privovik.sts.function.main.presenter.MainPresenter;

import java.text.SimpleDateFormat;

/**
 * 财务模块Model
 */
public class MainModel implements mainContract.Model {

    private static final String TAG = "lyx";

    private MainPresenter mPresenter;
       private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    public MainModel(MainPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public FinanceBean checkFinance(){
        return null;
    }

}
