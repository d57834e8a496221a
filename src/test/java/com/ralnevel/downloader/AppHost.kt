/*
 * Its own stack of ActivityControllers is the only record of which activities exist and which is
 * on top. start pushes or reorders entries, close removes them, and settle alternates between the
 * two until nothing is pending. Device time moves only through run and runUntil, which idle the
 * main looper in small steps and settle after each step. The two init blocks clear static state
 * left by a previous test, running in declaration order before any activity starts.
 */
package com.ralnevel.downloader

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evbenor.ui.utils.ActivityUtils
import com.ralnevel.downloader.activity.MainActivity
import com.ralnevel.downloader.room.AppDatabase
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Plays the device's part under Robolectric: starts the app's launcher, runs the main looper as time passes,
 * starts each activity that the app asks for (an existing one is brought to the front with the new intent),
 * closes the ones that finish, and shows a screen as its views and a screenshot.
 */
class AppHost {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Newest last: the last element is the top activity and the only one that is resumed.
     */
    private val stack = ArrayList<ActivityController<out Activity>>()
    val top: Activity? get() = stack.lastOrNull()?.get()
    val activities: List<Activity> get() = stack.map { it.get() }

    /** What the app asked of other apps (chooser, dialer...), newest last. */
    val external = ArrayList<Intent>()

    init {
        // A new device for each test: the app's database must not outlive the previous test's application.
        AppDatabase::class.java.getDeclaredField("instance").run {
            // The field is private, so reflection opens it; the stored database is closed and the
            // static is set to null.
            isAccessible = true
            (get(null) as AppDatabase?)?.close()
            set(null, null)
        }
    }

    fun launch(): Activity {
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        settle()
        return top!!
    }

    /** Starts the app from its launcher and waits until it rests on the home screen. */
    fun home(): MainActivity {
        launch()
        // Waits until only MainActivity remains, so every screen shown before it must have
        // finished.
        check(runUntil(60_000) { top is MainActivity && activities.size == 1 }) { "the app did not reach MainActivity" }
        return top as MainActivity
    }

    /** Taps the view as a user would and lets the app react. */
    fun tap(view: View, ms: Long = 100): Activity? {
        // performClick returns false when no click listener is set, so tapping a view that does
        // nothing fails at once.
        check(view.performClick()) { "nothing handles a tap on $view" }
        return run(ms)
    }

    /** Lets [ms] of device time pass in steps of [step] ms, with a real pause for background threads. */
    fun run(ms: Long = 0, step: Long = 50): Activity? {
        var left = ms
        // A do-while loop, so run(0) still idles and settles once; run(120) with step 50 idles 50,
        // 50 and then 20 ms.
        do {
            // A real 2 ms pause lets background threads post their results before the looper is
            // idled.
            Thread.sleep(2)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(step, left)))
            settle()
            left -= step
        } while (left > 0)
        return top
    }

    /** Runs until [done] holds or [timeoutMs] of device time passed. */
    fun runUntil(timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
        var t = 0L
        while (!done()) {
            // Time is counted in 50 ms runs checked with >, so a limit of 60,000 allows 1,201
            // runs.
            if (t > timeoutMs) return false
            run(50); t += 50
        }
        return true
    }

    private fun settle() {
        while (true) {
            // Started intents are handled before finishing activities are closed, and the loop
            // repeats because starting or closing one activity can start or finish another.
            val intent = shadowOf(app).nextStartedActivity
            if (intent != null) {
                start(intent); continue
            }
            close(stack.lastOrNull { it.get().isFinishing } ?: break)
        }
    }

    private fun start(intent: Intent) {
        // An intent with no component is meant for another app, so it is only recorded.
        val name = intent.component?.className ?: return run { external.add(intent) } // another app's screen
        val cls = Class.forName(name).asSubclass(Activity::class.java)
        val previous = stack.lastOrNull()
        // The oldest live instance of that class; finishing instances are skipped because settle
        // is about to close them.
        val existing = stack.firstOrNull { it.get().javaClass == cls && !it.get().isFinishing }
        val reorder = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Any of these flags brings the existing instance to the front instead of building a new
        // one; activities above it stay on the stack, even with CLEAR_TOP.
        if (existing != null && intent.flags and reorder != 0) {
            if (existing === previous) {
                // An instance already on top only receives onNewIntent, with no pause or resume.
                existing.newIntent(intent); return
            }
            previous?.pause()
            stack.remove(existing); stack.add(existing)
            existing.newIntent(intent).restart().resume()
            previous?.stop()
        } else {
            previous?.pause()
            stack.add(Robolectric.buildActivity(cls, intent).setup())
            previous?.stop()
        }
    }

    private fun close(controller: ActivityController<out Activity>) {
        // Only closing the top activity uncovers another one, which then restarts and resumes;
        // closing a lower one leaves the top untouched.
        val wasTop = controller === stack.last()
        controller.pause()
        stack.remove(controller)
        if (wasTop) stack.lastOrNull()?.restart()?.resume()
        controller.stop().destroy()
    }

    /** The dialogs now showing, oldest first. */
    fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** Prints the top screen's visible views (ids and texts) and those of its dialogs, and writes screenshots. */
    fun show(label: String, dir: File = File("target/screens")): Activity {
        val activity = top!!
        val decor = activity.window.decorView
        println("== $label: ${activity.javaClass.simpleName}")
        dump(decor, 1)
        println("   screenshot: ${snapshot(decor, File(dir, "$label.png")).path}")
        dialogs().forEachIndexed { i, d ->
            println("== $label: dialog ${i + 1}")
            dump(d.window!!.decorView, 1)
            println("   screenshot: ${snapshot(d.window!!.decorView, File(dir, "$label-dialog${i + 1}.png")).path}")
        }
        return activity
    }

    init {
        // Nor may the app's activity registry (a static) hold the previous test's activities, which no test ends:
        // the browser tab would list their web tabs and their home screens would hear front/back changes.
        ActivityUtils.getMInstance().let { registry ->
            for (field in listOf("mActivities", "mCallbacks")) {
                (ActivityUtils::class.java.getDeclaredField(field).apply { isAccessible = true }.get(registry) as MutableList<*>).clear()
            }
            ActivityUtils::class.java.getDeclaredField("mStarted").apply { isAccessible = true }.setInt(registry, 0)
        }
    }

    companion object {
        fun dump(v: View, depth: Int) {
            if (v.visibility != View.VISIBLE) return
            // ushr 24 != 0 keeps only resource ids and drops generated ones, and an id whose entry
            // name cannot be found adds no id text.
            val id = if (v.id != View.NO_ID && v.id ushr 24 != 0) runCatching { " #" + v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
            val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
            // A container prints only if it has an id or text, so plain layout wrappers stay out
            // of the tree; visible leaves always print.
            if (id.isNotEmpty() || text.isNotEmpty() || v !is ViewGroup) println("  ".repeat(depth) + v.javaClass.simpleName + id + text)
            if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
        }

        fun snapshot(v: View, out: File): File {
            // The size is at least 1 by 1 because createBitmap throws on zero, which is a view's
            // size before layout.
            val bmp = Bitmap.createBitmap(maxOf(v.width, 1), maxOf(v.height, 1), Bitmap.Config.ARGB_8888)
            v.draw(Canvas(bmp))
            out.parentFile!!.mkdirs()
            out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return out
        }
    }
}
