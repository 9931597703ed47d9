/*
 * Report record, serialised to submit and parsed from replies; every field may be absent.
 */
package com.zenlemex.chatapp.mine.setting.model

class ReportDetailResp(
    val id: String? = null, val type: String? = null, val entityId: String? = null, val entityUser: String? = null,
    val status: String? = null, val time: String? = null, val reason: String? = null, val desc: String? = null
)
