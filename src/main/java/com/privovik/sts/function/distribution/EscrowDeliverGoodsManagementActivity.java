package com.privovik.sts.function.distribution;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.privovik.sts.App;
import com.privovik.sts.R;
import com.privovik.sts.base.BaseActivity;
import com.privovik.sts.function.scan_out_stock.fragment.EscrowListFragment;

/**
 * 代管发货: the escrow orders to send (EscrowListFragment, each opening its scan-out list), with
 * the statistics, escrow return and sign-for screens at the bottom. It holds the search keyword
 * the list reads through getKeyword.
 */
public class EscrowDeliverGoodsManagementActivity extends BaseActivity implements View.OnClickListener {

    private EscrowListFragment fragment;
    private SearchView searchView;
    private String keyword = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.escrow_deliver_goods_management_layout);
        App.setStatusBarColor(this);
        setCenterToolbarColor("代管发货");

        fragment = new EscrowListFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.escrow_deliver_goods_management_fl, fragment)
                .commit();

        findViewById(R.id.escrow_deliver_goods_management_statistics_tv).setOnClickListener(this);
        findViewById(R.id.escrow_deliver_goods_management_return_tv).setOnClickListener(this);
        findViewById(R.id.escrow_deliver_goods_management_sign_for_tv).setOnClickListener(this);
        findViewById(R.id.escrow_deliver_goods_management_sign_for_info_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.escrow_deliver_goods_management_statistics_tv:
                startActivity(new Intent(this, EscrowDeliverGoodsActivity.class));
                break;
            case R.id.escrow_deliver_goods_management_return_tv:
                startActivity(new Intent(this, ReturnGoodsActivity.class));
                break;
            case R.id.escrow_deliver_goods_management_sign_for_tv:
                startActivity(new Intent(this, SignForActivity.class));
                break;
            case R.id.escrow_deliver_goods_management_sign_for_info_tv:
                startActivity(new Intent(this, SignForInfoActivity.class));
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_menu_search, menu);
        MenuItem item = menu.findItem(R.id.menu_search_search);
        searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setQueryHint("客户名称、单号、人");
        EditText edit = (EditText) searchView.findViewById(R.id.search_src_text);
        edit.setTextColor(Color.parseColor("#797979"));
        edit.setHintTextColor(Color.parseColor("#797979"));
        edit.setTextSize(16);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                keyword = s;
                searchView.clearFocus();
                fragment.isCanLoadData();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                keyword = s;
                return false;
            }
        });
        return true;
    }

    public String getKeyword() {
        return keyword;
    }
}
