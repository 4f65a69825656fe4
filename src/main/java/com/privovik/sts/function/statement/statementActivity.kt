/*
 * Gives a screen of buttons that each run one LitePal database action on Annex1 rows. Add saves a
 * fixed row, create initializes LitePal with this activity, and seek logs every stored row. Remove
 * and check register empty handlers.
 */
package com.privovik.sts.function.statement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import com.privovik.sts.R
import com.privovik.sts.base.BaseActivity
import com.privovik.sts.db.Annex1
import org.litepal.LitePal
import org.litepal.crud.DataSupport

class statementActivity:BaseActivity() {

    companion object {
        /**
         * Opens the screen with a plain intent that carries no extras, so the activity needs no
         * input from its caller.
         */
        fun start(context: Context) {
            val intent = Intent(context, statementActivity::class.java)
            context.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.statem_a)
        findViewById<Button>(R.id.add).setOnClickListener(
                View.OnClickListener {
                    // Each press inserts a new row with item_id 1 and att_type 1. The Boolean that
                    // save() returns is logged under the tag "lyx".
                    var annex=Annex1()
                    annex.item_id=1
                    annex.att_type=1
                    Log.i("lyx",annex.save().toString())
                }
        )
        findViewById<Button>(R.id.create).setOnClickListener(
                View.OnClickListener {
                    // Inside the listener lambda, `this` is the activity, so LitePal is bound to
                    // this activity's context.
                    LitePal.initialize(this)
                }
        )
        findViewById<Button>(R.id.remove).setOnClickListener(
                View.OnClickListener {  }
        )

        findViewById<Button>(R.id.check).setOnClickListener(
                View.OnClickListener {  }
        )

        findViewById<Button>(R.id.seek).setOnClickListener(
                View.OnClickListener {
                    // findAll reads every Annex1 row. Each row is logged with its id, item_id and
                    // att_type, and an empty table logs nothing.
                    var annx= DataSupport.findAll(Annex1::class.java)
                    if (annx != null) {
                        for(item in annx){
                            Log.i("lyx","id:"+item.id+"---"+"item_id:"+item.item_id+"-----"+"att_type"+item.att_type)
                        }
                    }
                }
        )

    }


}
