/*
 * Reporting screen: shows who is reported, sends the typed reason and description with the
 * intent's report_type, report_id and report_uname through ReportViewModel, and closes when a
 * reply is posted.
 */
package com.zenlemex.chatapp.mine.setting

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.gj.basemodule.base.BaseMFragmentActivity
import com.zenlemex.chatapp.mine.setting.model.ReportDetailResp
import com.zenlemex.chatapp.mine.setting.viewmodel.ReportViewModel
import com.xunqin.qinqinliao.R

class ReportActivity : BaseMFragmentActivity() {
    private val viewModel by lazy { ViewModelProvider(this).get(ReportViewModel::class.java) }

    override fun getLayoutRes(): Int {
        return R.layout.activity_report
    }

    override fun initWidgets() {
        // Falls back to report_id when no name is given, so with only id u7 the label ends in u7;
        // with neither extra, Kotlin appends the text null.
        findViewById<TextView>(R.id.tv_user).text =
            getString(R.string.report_user) + (intent.getStringExtra("report_uname") ?: intent.getStringExtra("report_id"))
    }

    override fun setEventListeners() {
        findViewById<TextView>(R.id.tv_submit).setOnClickListener {
            viewModel.submitReport(ReportDetailResp(type = intent.getStringExtra("report_type"),
                entityId = intent.getStringExtra("report_id"), entityUser = intent.getStringExtra("report_uname"),
                reason = findViewById<EditText>(R.id.et_reason).text.toString(),
                desc = findViewById<EditText>(R.id.et_desc).text.toString()))
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Any posted reply closes the screen; a failed request posts nothing, leaving it open.
        viewModel.getReportDetail().observe(this) { finish() }
    }
}
