/*
 * Runs report requests on background threads and publishes every parsed reply, from loading or
 * submitting alike, through one LiveData.
 */
package com.zenlemex.chatapp.mine.setting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.zenlemex.chatapp.BuildConfig
import com.zenlemex.chatapp.mine.setting.model.ReportDetailResp
import java.net.URL
import kotlin.concurrent.thread

class ReportViewModel : ViewModel() {
    private val reportDetail = MutableLiveData<ReportDetailResp>()

    fun getReportDetail(): LiveData<ReportDetailResp> = reportDetail

    fun loadReportDetail(reportId: String) = request("/report/$reportId", null)

    fun submitReport(report: ReportDetailResp) = request("/report", Gson().toJson(report))

    /**
     * Each call starts its own thread; runCatching discards any network or parse error, so
     * observers get nothing in that case.
     */
    private fun request(path: String, body: String?) = thread {
        runCatching {
            val connection = URL(BuildConfig.API_HOST + path).openConnection()
            if (body != null) {
                connection.doOutput = true
                connection.getOutputStream().use { it.write(body.toByteArray()) }
            }
            // postValue, since this runs off the main thread, where setValue would throw.
            reportDetail.postValue(Gson().fromJson(connection.getInputStream().reader(), ReportDetailResp::class.java))
        }
    }
}
