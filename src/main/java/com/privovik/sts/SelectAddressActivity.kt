/*
 * Lets the user walk down a hierarchy of areas loaded from AreaDao one level at a time, and hands
 * the chosen area back to the caller. areaId holds the code of the parent whose children are
 * listed. Tapping an item makes its code the new areaId and reloads the list through bindData. The
 * confirm click returns that area as the "data" extra with RESULT_OK. The back key climbs one
 * level instead of closing, until the root level, areaId 1, is reached again.
 */
package com.privovik.sts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import com.privovik.sts.adapter.AddressAdapter
import com.privovik.sts.base.BaseActivity
import com.privovik.sts.db.AreaDao
import com.privovik.sts.model.Area
import com.privovik.sts.model.OrganizationModel
import com.privovik.sts.utils.ToastUtil

class SelectAddressActivity : BaseActivity() {
    /**
     * Children of areaId currently on screen; click positions index into this list, so it is
     * replaced on every bindData call.
     */
    private lateinit var areas: ArrayList<Area>
    /**
     * Last area descended into; null means the top level, where back simply finishes.
     */
    private var current: Area? = null
    internal lateinit var lyt_current: LinearLayout
    internal lateinit var scrollView: HorizontalScrollView

    /**
     * Starts at 1, the level that back() treats as the root.
     */
    private var areaId = 1

    val mAdapter: AddressAdapter by lazy({ createAdapter() })

    private fun createAdapter(): AddressAdapter {
        return AddressAdapter(this, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_select_address)
        initView()

        setToolbarTitle("选择地区")

        bindData()
    }

    fun initView() {
        lyt_current = findViewById<LinearLayout>(R.id.a_organization_current)
        scrollView = findViewById<HorizontalScrollView>(R.id.a_organization_scroll)
        findViewById<RecyclerView>(R.id.a_select_address).apply {
            layoutManager = LinearLayoutManager(this@SelectAddressActivity)
            adapter = mAdapter
        }
    }

    fun bindData() {
        // Each call reloads the list for the current areaId and registers both click listeners
        // again, so they always read the freshly loaded areas.
        areas = AreaDao.getInstance(this).queryArea(areaId)
        mAdapter.setData(areas)

        if (areas.size == 0) {
            ToastUtil.show("该地区下暂无其他分区")
        }

        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemLongClick(view: View?, position: Int) {}

            override fun onItemClick(view: View?, position: Int) {
                // For example, tapping an area with code 42 sets areaId to 42, and the list then
                // shows the areas whose parent is 42.
                current = areas[position]
                areaId = areas[position].code
                bindData()
            }

        })

        mAdapter.setConfirmOnItemClickListener(object : OnItemClickListener {
            override fun onItemLongClick(view: View?, position: Int) {}

            override fun onItemClick(view: View?, position: Int) {
                val intent = Intent()
                intent.putExtra("data", areas[position])
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first key-down of a press is handled, so holding the key does not climb several
        // levels; back() replaces the default finish.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            back()
            false
        } else super.onKeyDown(keyCode, event)
    }

    private var upable = true
    fun isUpable(org: OrganizationModel): Boolean {
        if (upable) {
            return upable
        }
        try {
            var authority = App.getUserModel().mainAuthority!!.org
            authority = App.getOrg(authority!!.parent_id)   //上级组织
            if (authority!!.id.toInt() == 0) {
                return true
            }

            while (org.id != authority!!.id) {
                if (authority.parent_id.toInt() == -1)
                    return true

                authority = App.getOrg(authority.parent_id)!!
                if (authority.id.toInt() == 0) {
                    authority.parent_id = -1
                }
            }
            return false
        } catch (e: Exception) {
            return false
        }
    }

    fun back() {
        if (current == null) {
            finish()
        } else {
            // With children shown, areas[0].parent_id is the current level's code, and that area's
            // own parent_id is the level above. Example: viewing children of 42, whose parent is
            // 7, makes areaId 7. With no children, current is the area being viewed, so its
            // parent_id is used.
            if (areas.size > 0) {
                areaId = AreaDao.getInstance(this).queryAreaById(areas[0].parent_id).parent_id
            } else {
                areaId = current!!.parent_id
            }
            // Back at the root, current is cleared so the next back press finishes.
            if (areaId == 1) {
                current = null
            }

            bindData()
        }

    }
}
