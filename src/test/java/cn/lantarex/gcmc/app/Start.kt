package cn.lantarex.gcmc.app

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.hjq.permissions.XXPermissions
import org.junit.Test
import org.junit.runner.JUnitCore
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.io.FileOutputStream
import java.net.ServerSocket
import kotlin.system.exitProcess

/**
 * The start command (README): runs the app under Robolectric, its host here, against the stand-in
 * server, from its launcher activity, and follows commands from the file named by -Dscript or from
 * standard input, one a line:
 *   tree | click ID [TEXT|#N] | tap TEXT | type ID TEXT | back | allow | deny | wait MS | shot FILE.png | quit
 */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        if (System.getProperty("gcmc.server") == null) {
            System.setProperty("gcmc.server", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort })
        }
        val result = JUnitCore.runClasses(AppSession::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppSession : AppTest() {
    /** A screen in the stack, and the request code it was started for (-1: no result wanted). */
    private class Screen(val controller: ActivityController<out Activity>, val requestCode: Int) {
        val activity: Activity get() = controller.get()
    }

    private val screens = ArrayList<Screen>()
    private val current get() = screens.last().activity
    private var toasts = 0
    private var asked: List<String>? = null

    @Test
    fun run() {
        // The phone has the payment apps (with a signing certificate, which WeChat's SDK reads).
        for (pkg in listOf("com.eg.android.AlipayGphone", "com.tencent.mm")) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg; signatures = arrayOf(Signature("00")) })
        }
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, -1)
        settle()
        report()
        val lines = File(System.getProperty("script") ?: "/dev/stdin").bufferedReader().lineSequence()
        for (line in lines) {
            val words = line.trim().split(" ", limit = 3)
            println("> ${line.trim()}")
            when (words[0]) {
                "tree" -> print(top(), "")
                "click" -> {
                    val nth = words.getOrNull(2)?.takeIf { it.startsWith("#") }?.substring(1)?.toIntOrNull()
                    press(line.trim().substring(6), nth) { name(it) == words[1] && (words.size < 3 || nth != null || (it as? TextView)?.text?.toString() == words[2]) }
                }
                "tap" -> tap(line.trim().substring(4))
                "type" -> (shown(top()).firstOrNull { name(it) == words[1] } as? EditText)?.setText(words.getOrElse(2) { "" })
                "back" -> press(top(), KeyEvent.KEYCODE_BACK)
                "allow", "deny" -> XXPermissions.asking()?.let {
                    if (words[0] == "allow") shadowOf(app).grantPermissions(*it.toTypedArray()) else shadowOf(app).denyPermissions(*it.toTypedArray())
                    XXPermissions.answered()
                } ?: println("no permission is asked for")
                "wait" -> idle(words[1].toLong())
                "shot" -> shot(File(words[1]))
                "quit" -> return
                "" -> {}
                else -> println("commands: tree | click ID [TEXT|#N] | tap TEXT | type ID TEXT | back | allow | deny | wait MS | shot FILE.png | quit")
            }
            settle()
            report()
            if (screens.isEmpty()) return println("the app has closed")
        }
    }

    /** New toasts, a permission request, and the screen with the windows shown over it. */
    private fun report() {
        shadowOf(app).shownToasts.drop(toasts).forEach {
            println("toast: " + (it.view?.let { v -> texts(v).joinToString("") } ?: ReflectionHelpers.getField<String>(shadowOf(it), "text")))
        }
        toasts = shadowOf(app).shownToasts.size
        XXPermissions.asking()?.takeIf { asked == null }?.let { println("the system asks for $it: allow | deny") }
        asked = XXPermissions.asking()
        if (screens.isEmpty()) return
        println("screen: ${current.javaClass.simpleName}" + windows().drop(1).joinToString("") { if (it.javaClass.simpleName == "PopupDecorView") " + popup" else " + dialog" })
    }

    /** Starts the screen of intent as Android does, or prints an intent that leaves the app. */
    private fun start(intent: Intent, requestCode: Int) {
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
        if (info == null || info.packageName != app.packageName) return println("leaves the app: $intent")
        val open = screens.indexOfLast { it.activity.javaClass.name == info.name }
        if (open >= 0 && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP && open == screens.lastIndex)) {
            val above = screens.subList(open + 1, screens.size)
            above.forEach { it.activity.finish() }
            if (above.isEmpty()) screens[open].controller.pause().newIntent(intent).resume()
            else screens[open].controller.newIntent(intent) // comes back when those above are dropped
            return
        }
        val below = screens.lastOrNull()?.controller?.pause()
        @Suppress("UNCHECKED_CAST")
        screens.add(Screen(Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, intent).setup(), requestCode))
        below?.stop()
    }

    /** Drops finished screens; when the top one goes, the one below gets its result and comes back. */
    private fun drop() {
        screens.filter { it !== screens.last() && it.activity.isFinishing }.forEach { screens.remove(it); it.controller.destroy() }
        while (screens.isNotEmpty() && current.isFinishing) {
            val top = screens.removeAt(screens.lastIndex).also { it.controller.pause() }
            screens.lastOrNull()?.let {
                it.controller.restart()
                if (top.requestCode >= 0) shadowOf(it.activity).callOnActivityResult(top.requestCode, shadowOf(top.activity).resultCode, shadowOf(top.activity).resultIntent)
                it.controller.resume()
            }
            top.controller.stop().destroy()
        }
    }

    /** Lets network answers arrive, opens the screens the app started and drops those it finished. */
    private fun settle() {
        repeat(25) {
            idle(40)
            Thread.sleep(20)
            val started = generateSequence { shadowOf(app).nextStartedActivityForResult }.toList().asReversed()
            while (shadowOf(app).nextStartedActivity != null) continue
            started.forEach { start(it.intent, it.requestCode) }
            drop()
        }
    }

    /** The shown windows of the top screen, its own first, then its dialogs and popup windows as they came. */
    private fun windows(): List<View> = listOf(current.window.decorView) + WindowManagerGlobal.getInstance().windowViews.filter {
        var c = it.context
        while (c !is Activity && c is ContextWrapper) c = c.baseContext
        screens.none { s -> s.activity.window.decorView === it } && it.isAttachedToWindow && it.visibility == View.VISIBLE && (c !is Activity || c === current)
    }

    private fun top(): View = windows().last()

    /** Taps the view showing text or described so, or a link of that text inside a text. */
    private fun tap(text: String) {
        for (v in shown(top())) {
            val s = (v as? TextView)?.text as? Spanned ?: continue
            val link = s.getSpans(0, s.length, ClickableSpan::class.java).firstOrNull { s.subSequence(s.getSpanStart(it), s.getSpanEnd(it)).toString() == text }
            if (link != null) return clickBy { link.onClick(v) }
        }
        press(text) { (it as? TextView)?.text?.toString() == text || it.contentDescription?.toString() == text }
    }

    /** Presses the first matching view of the top window (or the nth one) with a finger, in its middle; one below the fold is scrolled into view first. */
    private fun press(what: String, nth: Int? = null, match: (View) -> Boolean) {
        val matches = shown(top()).filter(match)
        val found = if (nth == null) matches.toList() else listOfNotNull(matches.elementAtOrNull(nth - 1))
        val r = Rect()
        val v = found.firstOrNull { it.getGlobalVisibleRect(r) } ?: found.firstOrNull {
            it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true)
            idle()
            it.getGlobalVisibleRect(r)
        } ?: return println("not on screen: $what")
        clickBy {
            val t = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, r.exactCenterX(), r.exactCenterY(), 0))
            }
        }
    }

    /** One press of a key on window root. */
    private fun press(root: View, key: Int) {
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
    }

    /** The views that are shown: visible ones, leaving out the pages of a pager that lie beside the screen. */
    private fun shown(v: View): Sequence<View> = if (hidden(v)) emptySequence() else sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(shown(v.getChildAt(i)))
    }

    private fun hidden(v: View) = v.visibility != View.VISIBLE || offPage(v)

    private fun offPage(v: View): Boolean {
        val pager = v.parent as? ViewGroup ?: return false
        if (pager !is ViewPager && pager.parent !is ViewPager2) return false
        return v.right <= pager.scrollX || v.left >= pager.scrollX + pager.width
    }

    private fun name(v: View): String = if (v.id == View.NO_ID || v.id ushr 24 == 0) "" else runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("")

    private fun print(v: View, indent: String) {
        if (hidden(v)) return
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val id = name(v).takeIf { it.isNotEmpty() }?.let { " #$it" } ?: ""
        val desc = v.contentDescription?.let { " [$it]" } ?: ""
        println("$indent${v.javaClass.simpleName}$id$text$desc")
        if (v is ViewGroup) for (i in 0 until v.childCount) print(v.getChildAt(i), "$indent  ")
    }

    /** A picture of the screen with its dialogs and popup windows on top, each where it lies. */
    private fun shot(file: File) {
        val root = current.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (w in windows()) {
            val lp = w.layoutParams as WindowManager.LayoutParams
            val at = Rect().also { Gravity.apply(lp.gravity.takeIf { it != 0 } ?: Gravity.CENTER, w.width, w.height, Rect(0, 0, root.width, root.height), lp.x, lp.y, it) }
            canvas.save(); canvas.translate(at.left.toFloat(), at.top.toFloat()); w.draw(canvas); canvas.restore()
        }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.absolutePath}")
    }
}
