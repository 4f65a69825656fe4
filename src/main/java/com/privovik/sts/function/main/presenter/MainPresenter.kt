/*
 * Implements mainContract.Presenter for a MainFragment, keeping the fragment it is given and
 * building its own MainModel with this presenter passed to the model's constructor.
 */
package com.privovik.sts.function.main.presenter

import android.content.Context

import com.privovik.sts.function.main.bean.FinanceBean
import com.privovik.sts.function.main.contract.mainContract
import com.privovik.sts.function.main.model.MainModel
import com.privovik.sts.function.main.view.MainFragment

class MainPresenter(private val mView: MainFragment) : mainContract.Presenter {

    private val mModel: MainModel = MainModel(this)


    override fun checkFinance(context: Context) {

    }

    override fun checkFinanceSuccess(model: ArrayList<FinanceBean>) {
    }

}
