/*
 * Shows the details of one report. initWidgets reads the report id, user id, nickname and a
 * page-origin flag from the launching intent, binds the views and creates the view model. It must
 * run before setEventListeners and initData, because those use the lateinit views and viewModel.
 * initData observes the view model's report detail and then asks it to load by id, so fillData
 * runs on each response. fillData keeps the latest response in detailResp, which the resubmit
 * button reads when it opens ReportActivity.
 */
package com.zenlemex.chatapp.mine.setting

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.gj.basemodule.base.BaseMFragmentActivity
import com.zenlemex.chatapp.mine.setting.model.ReportDetailResp
import com.zenlemex.chatapp.mine.setting.viewmodel.ReportViewModel
import com.xunqin.qinqinliao.R

class ReportDetailActivity : BaseMFragmentActivity() {
    private var fromType = 0

    private var reportId: String? = null
    private var userId: String? = null
    private var userNickname: String? = null
    /**
     * Holds the last response passed to fillData. It is null until the first response arrives.
     */
    private var detailResp: ReportDetailResp? = null
    private var showReportUser: Boolean = false
    private lateinit var viewModel: ReportViewModel
    private lateinit var rlBack: RelativeLayout
    private lateinit var tvTitle: TextView
    private lateinit var rlRightText: RelativeLayout
    private lateinit var tvResultValue: TextView
    private lateinit var tvUser: TextView
    private lateinit var tvDate: TextView
    private lateinit var tvReason: TextView
    private lateinit var tvDesnValue: TextView
    private lateinit var tvSubmitAgain: TextView

    override fun getLayoutRes(): Int {
        return R.layout.activity_report_detail
    }

    override fun initWidgets() {
        fromType = intent.getIntExtra("from_type", 0)
        reportId = intent.getStringExtra("report_id")
        userId = intent.getStringExtra("user_id")
        userNickname = intent.getStringExtra("user_nickname")
        // The reporting-user line is shown only when this extra is exactly 1. A missing extra
        // defaults to 0 and hides it.
        showReportUser = intent.getIntExtra("extra_page_from", 0) == 1
        viewModel = ViewModelProvider(this).get(ReportViewModel::class.java)
        rlBack = findViewById(R.id.rlBack)
        tvTitle = findViewById(R.id.tvTitle)
        rlRightText = findViewById(R.id.rlRightText)
        tvReason = findViewById(R.id.tv_reason)
        tvResultValue = findViewById(R.id.tv_result_value)
        tvDate = findViewById(R.id.tv_date)
        tvDesnValue = findViewById(R.id.tv_desn_value)
        tvUser = findViewById(R.id.tv_user)
        tvSubmitAgain = findViewById(R.id.tv_submit_again)
        rlRightText.visibility = View.GONE
        tvTitle.setText(R.string.report_detail)
        tvUser.visibility = if (showReportUser) View.VISIBLE else View.GONE
    }

    override fun setEventListeners() {
        rlBack.setOnClickListener { finish() }
        tvSubmitAgain.setOnClickListener {
            val intent = Intent(this, ReportActivity::class.java)
            // These extras come from the latest loaded response. If no response has arrived yet,
            // detailResp is null and the type and entity id are sent as null.
            intent.putExtra("report_type", detailResp?.type)
            // Prefer the user id passed in; otherwise fall back to the reported entity
            intent.putExtra("report_id", userId ?: detailResp?.entityId)
            intent.putExtra("report_uname", userNickname)
            intent.putExtra("is_from_other_info", true)
            startActivity(intent)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The observer is registered before the load request so that the result is delivered to
        // fillData. It is tied to this activity's lifecycle.
        viewModel.getReportDetail().observe(this, Observer {
            fillData(it)
        })
        // Without a report id no request is made, and the views keep their layout defaults.
        reportId?.let { viewModel.loadReportDetail(it) }
    }

    private fun fillData(data: ReportDetailResp) {
        detailResp = data
        // Nothing is filled unless the response has an id. A null status skips only the status
        // block below, and the other fields are still set.
        data.id?.let {
            data.status?.let {
                // Statuses "0" and "1" hide the resubmit button, while "2" and "3" show it. Any
                // other value leaves the result color, text and button visibility unchanged.
                when (data.status) {
                    "0" -> {
                        tvResultValue.setTextColor(Color.parseColor("#FA5644"))
                        tvResultValue.text = getString(R.string.report_status0)
                        tvSubmitAgain.visibility = View.GONE
                    }
                    "1" -> {
                        tvResultValue.setTextColor(Color.parseColor("#02C792"))
                        tvResultValue.text = getString(R.string.report_status1)
                        tvSubmitAgain.visibility = View.GONE
                    }
                    "2" -> {
                        tvResultValue.setTextColor(Color.parseColor("#999999"))
                        tvResultValue.text = getString(R.string.report_status2)
                        tvSubmitAgain.visibility = View.VISIBLE
                    }
                    "3" -> {
                        tvResultValue.setTextColor(Color.parseColor("#FF9D00"))
                        tvResultValue.text = getString(R.string.report_status3)
                        tvSubmitAgain.visibility = View.VISIBLE
                    }
                }
            }
            // These lines build the text by plain string concatenation. A null field therefore
            // appears as the literal text "null" after its label.
            if (showReportUser) tvUser.text = getString(R.string.report_user) + data.entityUser
            tvDate.text = getString(R.string.report_date) + data.time
            tvReason.text = getString(R.string.report_reason) + data.reason
            tvDesnValue.text = data.desc
        }
    }
}
