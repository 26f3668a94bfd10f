package cn.lantarex.gcmc.app

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.net.ServerSocket
import kotlin.system.exitProcess

/**
 * The start command (README): runs the app under Robolectric, its host here, against the stand-in
 * server, from its launcher activity, and follows commands from the file named by -Dscript or from
 * standard input, one a line:
 *   tree | click ID | tap TEXT | type ID TEXT | back | wait MS | shot FILE.png | quit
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
    private val screens = ArrayList<ActivityController<out Activity>>()
    private val current get() = screens.last().get()

    @Test
    fun run() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        open(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        val lines = File(System.getProperty("script") ?: "/dev/stdin").bufferedReader().lineSequence()
        for (line in lines) {
            val words = line.trim().split(" ", limit = 3)
            println("> ${line.trim()}")
            when (words[0]) {
                "tree" -> print(top(), "")
                "click" -> click(find(top()) { it.id != View.NO_ID && name(it) == words[1] } ?: continue)
                "tap" -> click(find(top()) { it is TextView && it.text.toString() == line.trim().substring(4) } ?: continue)
                "type" -> (find(top()) { name(it) == words[1] } as? EditText)?.setText(words.getOrElse(2) { "" })
                "back" -> dialog()?.dismiss() ?: current.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)).also {
                    current.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)); current.onBackPressed()
                }
                "wait" -> idle(words[1].toLong())
                "shot" -> shot(File(words[1]))
                "quit" -> return
                "" -> {}
                else -> println("commands: tree | click ID | tap TEXT | type ID TEXT | back | wait MS | shot FILE.png | quit")
            }
            settle()
            println("screen: ${current.javaClass.simpleName}${dialog()?.let { " + dialog" } ?: ""}")
        }
    }

    private fun open(cls: Class<out Activity>, intent: android.content.Intent) {
        screens.add(Robolectric.buildActivity(cls, intent).setup())
    }

    /** Lets network answers arrive, opens the screens the app started, drops those it finished. */
    private fun settle() {
        repeat(25) {
            idle(40)
            Thread.sleep(20)
            while (true) {
                val next = shadowOf(app).nextStartedActivity ?: break
                open(Class.forName(next.component!!.className) as Class<Activity>, next)
            }
            while (screens.size > 1 && (current.isFinishing || current.isDestroyed)) screens.removeAt(screens.size - 1).destroy()
        }
    }

    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun top(): View = dialog()?.window?.decorView ?: current.window.decorView

    private fun name(v: View): String = if (v.id == View.NO_ID || v.id ushr 24 == 0) "" else runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("")

    private fun find(v: View, match: (View) -> Boolean): View? {
        if (v.visibility == View.VISIBLE && match(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun print(v: View, indent: String) {
        if (v.visibility != View.VISIBLE) return
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val id = name(v).takeIf { it.isNotEmpty() }?.let { " #$it" } ?: ""
        println("$indent${v.javaClass.simpleName}$id$text")
        if (v is ViewGroup) for (i in 0 until v.childCount) print(v.getChildAt(i), "$indent  ")
    }

    private fun shot(file: File) {
        val root = current.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        dialog()?.window?.decorView?.let { d ->
            canvas.save(); canvas.translate((root.width - d.width) / 2f, (root.height - d.height) / 2f); d.draw(canvas); canvas.restore()
        }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.absolutePath}")
    }
}
