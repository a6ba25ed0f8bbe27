package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.brarivia.brarivia.HoliApplication
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start: runs HoliApplication and the launcher activity under Robolectric with the backend
 * replacement, follows the activities it starts, prints the texts on the screen and saves target/start.png.
 * `-Dopen=<deep link or activity class>` opens that instead of the launcher.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<HoliApplication>()
        val open = System.getProperty("open").orEmpty()
        var intent = when {
            open.contains("://") -> Intent(Intent.ACTION_VIEW, Uri.parse(open)).setPackage(app.packageName)
            open.isNotEmpty() -> Intent(app, Class.forName(open))
            else -> app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        }
        var activity: Activity
        do {
            val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)!!.activityInfo
                .let { android.content.ComponentName(it.packageName, it.name) }
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(component.className) as Class<Activity>, intent)
                .setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(activity).nextStartedActivity ?: break
            println("started: ${intent.component?.className ?: intent}")
        } while (true)
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(root)
        println("screen: ${activity.javaClass.name}")
        texts.forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(root.width > 0)
    }

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            server = BackendServer.start(0)
            System.setProperty("brarivia.backend", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopBackend() = server.stop()
    }
}
