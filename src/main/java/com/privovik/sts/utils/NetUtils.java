/*
 * Posts a workflow result for one record. The flow name, the record id, a fixed result of 3 and an
 * empty remark go to the workflow endpoint. Only a reply whose code is not 1 leads to a toast
 * showing the server's message.
 */
package com.privovik.sts.utils;

import android.content.Context;

import com.privovik.commonlibrary.net.ActionRequest;
import com.privovik.commonlibrary.net.BaseModel;
import com.privovik.sts.net.RetrofitService;

import java.util.HashMap;
import java.util.Map;

public class NetUtils {

    public static void zhiliaoData(Context context, long table_id, String table_name) {
        Map<String, Object> vs = new HashMap<>();
        vs.put("flowName", table_name);
        vs.put("itemId", table_id);
        vs.put("result", 3);
        vs.put("remark", "");
        RetrofitService.execWorkFlowSuccess(vs)
                .subscribe(RetrofitService.newSubscriber(context, new ActionRequest<BaseModel>() {
                    @Override
                    public void call(BaseModel baseModel) {
                        // A code of 1 counts as success and shows nothing; any other code shows
                        // the server's message.
                        if (baseModel.getCode() != 1) {
                            ToastUtil.show(baseModel.getMsg());
                        }
                    }

                    // Errors and completion take no action in these callbacks.
                    @Override
                    public void onError(String errorMessage, int errorCode) {

                    }

                    @Override
                    public void finished() {

                    }
                }, true));
    }
}
