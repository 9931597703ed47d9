/*
 * Robolectric tests drive the report, report detail and avatar screens against a local HTTP server
 * backed by a temp folder. Tests seed that folder with report files or check what the app wrote
 * there, and waitFor lets the app's background threads finish while pumping the main looper.
 */
package com.zenlemex.chatapp

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import api.ApiServer
import com.xunqin.qinqinliao.R
import com.zenlemex.chatapp.activity.ChatGuideUploadAvatarActivity
import com.zenlemex.chatapp.mine.setting.ReportActivity
import com.zenlemex.chatapp.mine.setting.ReportDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayInputStream
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * JUnit makes a new instance per test, so each test gets an empty folder and its own server.
     */
    private val folder = Files.createTempDirectory("api")
    private val server = ApiServer.start(folder)

    /**
     * Stopping frees the server's fixed port for the next test's server.
     */
    @After
    fun stopServer() = server.stop(0)

    @Test
    fun rejectedReportShowsItsDetailAndOffersResubmission() {
        // The file name r.json makes r the report id; openDetail then expects status 2 to read
        // Report rejected.
        folder.resolve("r.json").toFile().writeText("""{"id":"r","type":"ad","entityId":"u7","entityUser":"Ann","status":"2"}""")
        val detail = openDetail(Intent().putExtra("report_id", "r").putExtra("extra_page_from", 1), "Report rejected")
        assertEquals("Reported user: Ann", text(detail, R.id.tv_user))
        // Resubmitting must open ReportActivity carrying the rejected report's type and entity id.
        detail.findViewById<TextView>(R.id.tv_submit_again).performClick()
        val report = shadowOf(detail).nextStartedActivity
        assertEquals(ReportActivity::class.java.name, report.component!!.className)
        assertEquals("ad", report.getStringExtra("report_type"))
        assertEquals("u7", report.getStringExtra("report_id"))
    }

    @Test
    fun reportMadeOnTheReportScreenOpensAsPending() {
        val report = buildActivity(ReportActivity::class.java, Intent().putExtra("report_id", "u7")).setup().get()
        report.findViewById<TextView>(R.id.et_reason).text = "Spam"
        report.findViewById<TextView>(R.id.tv_submit).performClick()
        // Finishing happens only after the reply is posted, so the server has written the report
        // file by then.
        waitFor { report.isFinishing }
        // single() fails unless exactly one file was written; its name without .json is the id the
        // server made.
        val id = folder.toFile().list()!!.single().removeSuffix(".json")
        val detail = openDetail(Intent().putExtra("report_id", id), "Pending review")
        assertEquals("Reason: Spam", text(detail, R.id.tv_reason))
    }

    @Test
    fun pickedAvatarIsUploadedAndReturnedAsSuccess() {
        // recreate() checks that the rebuilt screen still holds exactly one fragment.
        val guide = buildActivity(ChatGuideUploadAvatarActivity::class.java).setup().recreate().get()
        val fragments = guide.supportFragmentManager.fragments
        assertEquals(1, fragments.size)
        fragments[0].requireView().performClick()
        val image = Uri.parse("content://media/avatar.png")
        // Two bytes, so the stored avatar's size can be checked at the end.
        shadowOf(guide.contentResolver).registerInputStream(image, ByteArrayInputStream(byteArrayOf(1, 2)))
        with(shadowOf(guide)) {
            receiveResult(nextStartedActivity, Activity.RESULT_OK, Intent().setData(image))
            waitFor { guide.isFinishing }
            assertEquals(Activity.RESULT_OK, resultCode)
            assertTrue(resultIntent.getBooleanExtra(ChatGuideUploadAvatarActivity.EXTRA_UPLOAD_SUCCESS, false))
        }
        assertEquals(2L, Files.size(folder.resolve("avatar")))
    }

    private fun openDetail(intent: Intent, result: String): Activity {
        val detail = buildActivity(ReportDetailActivity::class.java, intent).setup().get()
        waitFor { text(detail, R.id.tv_result_value) == result }
        return detail
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Polls up to 100 times 50 ms apart, about 5 s, idling the main looper so posted LiveData
     * values and runOnUiThread calls run; the last assert fails the test if the condition never
     * held.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        assertTrue(condition())
    }
}
