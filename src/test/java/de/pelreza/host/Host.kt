package de.pelreza.host

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.auth0.android.provider.RedirectActivity
import com.google.android.material.navigation.NavigationView
import de.pelreza.utils.Auth0Utils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowPopupMenu
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Modifier
import java.net.URL
import java.time.Duration
import java.util.UUID
import java.util.concurrent.Executors
import javax.net.ssl.HttpsURLConnection

/**
 * The host's part of a run under Robolectric, as a phone's system would do it: delivers intents,
 * lets the main looper and the background threads run, starts the activities that the app starts,
 * hands results back, and takes user steps and host events. It prints each screen and writes a PNG.
 * Used by the start command ([Start]) and by the tests.
 */
class Host(private val screens: File? = File("target/screens"), private val print: Boolean = true) {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val requests = HashMap<Activity, Pair<Intent, Int>>()
    private var shots = 0

    /** External intents the app handed to other apps (browser, share sheet, mail). */
    val external = ArrayList<Intent>()

    val current: Activity? get() = stack.lastOrNull()?.get()

    init {
        // Frames come as the clock moves on, as on a phone; else an endless animation (a progress
        // spinner) would keep the looper from ever being idle.
        ShadowChoreographer.setPaused(true)
        // A phone has a browser: the sign-in (Auth0 SDK) looks for one before it opens its page.
        val browser = ComponentName("host.browser", "host.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http"); addDataScheme("https")
        })
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService") // no Custom Tabs service
    }

    /** Starts the launcher activity, or the one [intent] resolves to, and follows what it starts. */
    fun launch(intent: Intent = launcherIntent()): Activity? {
        start(intent, null, -1)
        settle()
        return current
    }

    fun launcherIntent(): Intent =
        app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)

    /** Runs the main looper and lets background work (network, Rx, coroutines) finish. */
    fun settle(simulatedMs: Long = 4000) {
        var left = simulatedMs
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            left -= 100
            Thread.sleep(25)
            if (follow()) left = maxOf(left, 1500)
        }
        // A page still sliding to the tab that was tapped (a reload in the middle of the slide holds
        // it here for about ten seconds): it is put where the tab says, where a user's wait ends.
        views(ViewPager2::class.java).filter { it.isShown && it.scrollState != ViewPager2.SCROLL_STATE_IDLE }
            .forEach { it.setCurrentItem(it.currentItem, false) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts what the app asked for and pops finished activities; true when something changed. */
    private fun follow(): Boolean {
        var changed = false
        while (true) {
            val top = current
            val next = top?.let { shadowOf(it).nextStartedActivityForResult }
            if (next != null) {
                // Robolectric logs a start for a result in both lists: start it once.
                val logged = shadowOf(app).peekNextStartedActivity()
                if (logged != null && logged.toUri(0) == next.intent.toUri(0)) shadowOf(app).nextStartedActivity
                start(next.intent, top, next.requestCode); changed = true; continue
            }
            val fromApp = shadowOf(app).nextStartedActivity
            if (fromApp != null) {
                start(fromApp, null, -1); changed = true; continue
            }
            break
        }
        val top = current
        if (top != null && top.isFinishing) {
            pop(); changed = true
        }
        stack.filter { it.get().isFinishing && it.get() !== current }.forEach {
            it.destroy(); stack.remove(it); changed = true
        }
        return changed
    }

    private fun start(requested: Intent, from: Activity?, requestCode: Int) {
        val info = resolve(requested)
        if (info == null) {
            external.add(requested)
            log("-> external: ${describe(requested)}")
            return
        }
        val cls = Class.forName(info.name).asSubclass(Activity::class.java)
        // A copy gets the component: the started intent stays as Robolectric logged it, so that a
        // result still finds its request.
        val intent = if (requested.component != null) requested else Intent(requested).setComponent(ComponentName(info.packageName, info.name))
        val clearTop = intent.flags and (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0
        val existing = stack.indexOfLast { it.get().javaClass == cls }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.toList().forEach { it.pause().stop().destroy() }
            stack.clear()
        } else if (clearTop && existing >= 0) {
            while (stack.size > existing + 1) stack.removeAt(stack.size - 1).pause().stop().destroy()
            val c = stack.last()
            c.newIntent(intent)
            c.get().intent = intent
            c.resume()
            log("-> ${cls.simpleName} (new intent)")
            return
        }
        val below = stack.lastOrNull()
        below?.pause()
        val controller = Robolectric.buildActivity(cls, intent)
        stack.add(controller)
        if (from != null && requestCode >= 0) requests[controller.get()] = requested to requestCode
        controller.setup()
        below?.stop()
        if (below != null && below.get().noHistory()) {
            below.destroy(); stack.remove(below)
        }
        log("-> ${cls.simpleName}${intent.data?.let { " $it" } ?: ""}")
    }

    private fun Activity.noHistory(): Boolean =
        app.packageManager.getActivityInfo(componentName, 0).flags and ActivityInfo.FLAG_NO_HISTORY != 0 || isFinishing

    private fun pop() {
        val c = stack.removeAt(stack.size - 1)
        val done = c.get()
        val result = shadowOf(done)
        c.pause().stop().destroy()
        val below = stack.lastOrNull() ?: return
        val request = requests.remove(done)
        if (request != null) {
            shadowOf(below.get()).receiveResult(request.first, result.resultCode, result.resultIntent)
        }
        below.restart().resume()
        log("<- ${below.get().javaClass.simpleName}")
    }

    private fun resolve(intent: Intent): ActivityInfo? {
        val pm = app.packageManager
        intent.component?.let { c ->
            if (c.packageName == app.packageName) return pm.getActivityInfo(c, 0)
        }
        val found = pm.queryIntentActivities(intent, 0)
            .firstOrNull { it.activityInfo.packageName == app.packageName }
        return found?.activityInfo
    }

    // ---- what is on the screen ----------------------------------------------------------------

    /** The window roots from bottom to top: the activity, then dialogs, sheets and popups. */
    fun roots(): List<View> {
        val wmg = Class.forName("android.view.WindowManagerGlobal")
        val instance = wmg.getMethod("getInstance").invoke(null)
        val field = wmg.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val views = (field.get(instance) as List<View>).filter { it.isShown }
        val own = current?.window?.decorView
        return views.filter { own == null || it === own || it.context.unwrapActivity() === current }
    }

    private fun android.content.Context.unwrapActivity(): Activity? {
        var c: android.content.Context? = this
        while (c is android.content.ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    /** The texts a user sees on the current screen, top window last. */
    fun texts(): List<String> {
        val out = ArrayList<String>()
        roots().forEach { collectTexts(it, out) }
        return out.map { it.trim() }.filter { it.isNotEmpty() }
    }

    private fun collectTexts(v: View, out: MutableList<String>) {
        if (!v.isShown || !v.getGlobalVisibleRect(Rect())) return
        if (v is ViewRootForTest) {
            semanticsNodes(v).forEach { n ->
                n.config.getOrNull(SemanticsProperties.Text)?.let { t -> out.add(t.joinToString(" ") { it.text }) }
                n.config.getOrNull(SemanticsProperties.EditableText)?.let { out.add(it.text) }
            }
        }
        if (v is TextView) {
            val t = v.text?.toString().orEmpty()
            out.add(if (t.isEmpty() && v is EditText) v.hint?.toString().orEmpty() else t)
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) collectTexts(v.getChildAt(i), out)
    }

    /** A Compose screen's semantics nodes, parents before their children. */
    fun semanticsNodes(root: ViewRootForTest): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) {
            out.add(n); n.children.forEach { walk(it) }
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    /** Prints the resumed activity with its texts and writes a PNG of the screen. */
    fun report(label: String): File? {
        val a = current
        log("== $label: ${a?.javaClass?.name ?: "(no activity)"}")
        texts().forEach { log("   | $it") }
        val png = screenshot(label)
        if (png != null) log("   screenshot: ${png.path}")
        return png
    }

    fun screenshot(label: String): File? {
        val dir = screens ?: return null
        val rootList = roots()
        val base = rootList.firstOrNull() ?: return null
        if (base.width == 0 || base.height == 0) return null
        val bitmap = Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        rootList.forEach { v ->
            val loc = IntArray(2).also { v.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(loc[0].toFloat(), loc[1].toFloat())
            if (v !== base) canvas.drawColor(0x66000000)
            // Robolectric's canvas lacks some of a phone's bitmaps (a Compose vector's draw cache may get none):
            // such a screen gets no PNG, and the run goes on.
            try { v.draw(canvas) } catch (e: RuntimeException) { log("   no screenshot: $e"); return null }
            canvas.restore()
        }
        dir.mkdirs()
        val name = "%02d-%s.png".format(++shots, label.replace(Regex("[^A-Za-z0-9_-]+"), "_").take(40))
        val file = File(dir, name)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    // ---- user steps and host events ------------------------------------------------------------

    /**
     * One step of the start command: tap:TEXT | tap:#id | type:#id=TEXT | type:TEXT | back | nav |
     * drawer | menu:TITLE | drawer:TITLE | scroll[:down|up] | swipe[:left|right] (a Compose pager turns a page as
     * a finger moving left, the default, or right turns it) | wait:MS | broadcast:ACTION[,k=v...] |
     * view:URI (an ACTION_VIEW intent, as a link or a push opens it) | icon:TEXT | icon: (see icon()) | drag:TEXT=TARGET.
     * Home-screen widget (the launcher's part):
     *  widget:add       places the app's widget (its AppWidgetProvider and provider info) on the home
     *                   screen and starts the widget's configure activity;
     *  widget           prints the widget, with the rows its RemoteViewsService gives, and writes a PNG;
     *  widget:update    the system's periodic update (APPWIDGET_UPDATE to the provider);
     *  widget:tap:TEXT | widget:tap:#id   taps a row of the widget's list or one of its views.
     * Background work: worker:CLASS[,k=v...] runs that WorkManager worker now, with these input data,
     * and prints its result.
     * Sign-in: login:EMAIL:PASSWORD plays the browser's part of the Auth0 sign-in: on the sign-in page
     * the app opened (tap its login entry first, else the step opens the app's login screen and taps its button)
     * it signs in a local account of the API stand-in and hands the redirect to Auth0's
     * RedirectActivity; a wrong password leaves the page, and the user closes the browser.
     */
    fun step(step: String) {
        val (verb, arg) = step.split(":", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        when (verb) {
            "tap" -> tap(arg)
            "type" -> type(arg)
            "back" -> back()
            "nav" -> navigationButton()
            "drawer" -> if (arg.isEmpty()) openDrawer() else drawerItem(arg)
            "menu" -> menuItem(arg)
            "scroll" -> scroll(arg != "up")
            "swipe" -> swipe(arg != "right")
            "wait" -> settle(arg.toLongOrNull() ?: 2000)
            "broadcast" -> broadcast(arg)
            "view" -> start(Intent(Intent.ACTION_VIEW, Uri.parse(arg)).setPackage(app.packageName), current, -1)
            "widget" -> widget(arg)
            "worker" -> worker(arg)
            "login" -> login(arg)
            "icon" -> icon(arg)
            "drag" -> drag(arg)
            else -> throw IllegalArgumentException("unknown step: $step")
        }
        settle()
    }

    fun tap(what: String) {
        if (what.startsWith("#")) {
            val v = findById(what.substring(1)) ?: error("no view with id $what")
            clickable(v).performClick()
            return
        }
        for (root in roots().reversed()) {
            findText(root, what)?.let { press(it); return }
            if (tapSemantics(root, what)) return
        }
        error("nothing shows \"$what\"")
    }

    /** Taps a view: its clickable parent, else the row of a list (ListView) that holds it. */
    private fun press(v: View) {
        var row: View? = v
        while (row != null && !(row.isClickable && row.isEnabled)) {
            val list = row.parent as? AdapterView<*>
            if (list != null) {
                list.getPositionForView(row).let { list.performItemClick(row, it, list.getItemIdAtPosition(it)) }
                return
            }
            row = row.parent as? View
        }
        clickable(v).performClick()
    }

    private fun clickable(v: View): View {
        var p: View? = v
        while (p != null) {
            if (p.isClickable && p.isEnabled) return p
            p = p.parent as? View
        }
        return v
    }

    fun findById(name: String): View? {
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        if (id == 0) return null
        return roots().reversed().firstNotNullOfOrNull { root -> root.findViewById<View>(id)?.takeIf { it.isShown } }
    }

    private fun findText(v: View, text: String): View? {
        val all = ArrayList<View>()
        fun walk(x: View) {
            if (!x.isShown) return
            val t = (x as? TextView)?.text?.toString() ?: x.contentDescription?.toString()
            if (t != null && t.trim().contains(text, ignoreCase = true)) all.add(x)
            if (x is ViewGroup) for (i in 0 until x.childCount) walk(x.getChildAt(i))
        }
        walk(v)
        return all.firstOrNull { ((it as? TextView)?.text ?: it.contentDescription).toString().trim().equals(text, true) }
            ?: all.firstOrNull()
    }

    /** The Compose screens shown in the view tree of v. */
    fun composeRoots(v: View): List<ViewRootForTest> = ArrayList<ViewRootForTest>().also { composeRoots(v, it) }

    private fun composeRoots(v: View, out: MutableList<ViewRootForTest>) {
        if (!v.isShown) return
        if (v is ViewRootForTest) out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) composeRoots(v.getChildAt(i), out)
    }

    /** The Compose screens shown, the topmost window's first. */
    private fun composeOwnersTopFirst(): List<ViewRootForTest> = roots().reversed().flatMap { composeRoots(it) }

    private fun nodeText(n: SemanticsNode): String =
        (n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } ?: "") +
            (n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ") ?: "")

    private fun tapSemantics(root: View, text: String): Boolean {
        val owners = composeRoots(root)
        for (owner in owners) {
            val nodes = semanticsNodes(owner)
            val hit = nodes.firstOrNull { nodeText(it).trim().equals(text, true) }
                ?: nodes.firstOrNull { nodeText(it).contains(text, true) } ?: continue
            var n: SemanticsNode? = hit
            while (n != null) {
                val click = n.config.getOrNull(SemanticsActions.OnClick)
                if (click != null) {
                    click.action?.invoke(); return true
                }
                n = n.parent
            }
            // a label beside its control (a switch after its title in a row): the next clickable sibling
            hit.parent?.children?.let { s -> s.drop(s.indexOfFirst { it.id == hit.id } + 1) }
                ?.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick) }
                ?.let { it.action?.invoke(); return true }
        }
        return false
    }

    /** Taps a Compose icon button that shows no text (a ⋮ menu): the rightmost one on the row of TEXT; `icon:` alone the lowest one (a FAB). */
    fun icon(near: String) {
        for (owner in composeOwnersTopFirst()) {
            val nodes = semanticsNodes(owner)
            fun blank(n: SemanticsNode): Boolean = nodeText(n).isBlank() && n.children.all { blank(it) }
            val icons = nodes.filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && blank(it) }
            val row = if (near.isEmpty()) null else (nodes.firstOrNull { nodeText(it).trim().equals(near, true) } ?: continue).boundsInWindow
            val hit = if (row == null) icons.maxByOrNull { it.boundsInWindow.bottom }
                else icons.filter { it.boundsInWindow.top < row.bottom && it.boundsInWindow.bottom > row.top }.maxByOrNull { it.boundsInWindow.right }
            hit?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke()?.let { return }
        }
        error("no icon button near \"$near\"")
    }

    /** drag:TEXT=TARGET presses the handle (id handle) of the list row showing TEXT and moves it by finger onto the row showing TARGET. */
    fun drag(arg: String) {
        val (from, to) = arg.split("=", limit = 2)
        fun row(text: String): View {
            var v: View = roots().reversed().firstNotNullOfOrNull { findText(it, text) } ?: error("nothing shows \"$text\"")
            while (v.parent !is RecyclerView) v = v.parent as View
            return v
        }
        val item = row(from)
        val list = item.parent as RecyclerView
        val handle = item.findViewById<View>(app.resources.getIdentifier("handle", "id", app.packageName)) ?: item
        fun y(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1] - IntArray(2).also { list.getLocationInWindow(it) }[1] + v.height / 2f
        val x = IntArray(2).also { handle.getLocationInWindow(it) }[0] - IntArray(2).also { list.getLocationInWindow(it) }[0] + handle.width / 2f
        val y0 = y(handle)
        val y1 = y(row(to))
        val down = android.os.SystemClock.uptimeMillis()
        fun touch(action: Int, at: Float) = MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, at, 0)
            .also { list.dispatchTouchEvent(it); it.recycle(); settle(100) }
        touch(MotionEvent.ACTION_DOWN, y0)
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, y0 + (y1 - y0) * i / 10)
        touch(MotionEvent.ACTION_UP, y1)
    }

    fun type(arg: String) {
        val (target, text) = arg.split("=", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        if (target.startsWith("#")) {
            val v = findById(target.substring(1)) as? EditText ?: error("no text field $target")
            v.requestFocus(); v.setText(text); v.setSelection(text.length)
            return
        }
        for (root in roots().reversed()) {
            val field = ArrayList<View>().also { list ->
                fun walk(x: View) {
                    if (!x.isShown) return
                    if (x is EditText && (target.isEmpty() || x.hint?.toString()?.contains(target, true) == true)) list.add(x)
                    if (x is ViewGroup) for (i in 0 until x.childCount) walk(x.getChildAt(i))
                }
                walk(root)
            }.firstOrNull() as? EditText
            if (field != null) {
                field.requestFocus(); field.setText(text); field.setSelection(text.length); return
            }
            val owners = composeRoots(root)
            for (owner in owners) {
                val node = semanticsNodes(owner).firstOrNull {
                    it.config.getOrNull(SemanticsActions.SetText) != null &&
                        (target.isEmpty() || nodeText(it).contains(target, true))
                } ?: continue
                node.config.getOrNull(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(text))
                return
            }
        }
        error("no text field for \"$target\"")
    }

    fun back() {
        val top = roots().lastOrNull()
        val a = current ?: return
        if (top != null && top !== a.window.decorView) {
            top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            return
        }
        if (a is ComponentActivity) a.onBackPressedDispatcher.onBackPressed() else @Suppress("DEPRECATION") a.onBackPressed()
    }

    fun <T : View> views(type: Class<T>): List<T> {
        val out = ArrayList<T>()
        fun walk(x: View) {
            if (type.isInstance(x)) out.add(type.cast(x)!!)
            if (x is ViewGroup) for (i in 0 until x.childCount) walk(x.getChildAt(i))
        }
        roots().forEach { walk(it) }
        return out
    }

    fun navigationButton() {
        val toolbar = views(Toolbar::class.java).firstOrNull { it.isShown && it.navigationIcon != null }
            ?: error("no toolbar with a navigation button")
        val button = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it is ImageButton && it.drawable === toolbar.navigationIcon }
        button.performClick()
    }

    fun openDrawer() {
        views(DrawerLayout::class.java).first().openDrawer(GravityCompat.START, false)
    }

    fun drawerItem(title: String) {
        val menu = views(NavigationView::class.java).first().menu
        val item = menu.itemTitled(title)?.takeIf { it.isVisible } ?: error("no drawer item \"$title\" shown")
        menu.performIdentifierAction(item.itemId, 0)
    }

    fun menuItem(title: String) {
        val a = current ?: return
        // an open popup menu (a card's overflow button) first
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        if (popup != null && shadowOf(popup).isShowing) {
            val item = popup.menu.itemTitled(title)
            if (item != null) {
                popup.dismiss()
                shadowOf(popup).onMenuItemClickListener?.onMenuItemClick(item)
                return
            }
        }
        for (toolbar in views(Toolbar::class.java)) {
            val m = toolbar.menu
            val item = m.itemTitled(title) ?: continue
            if (!a.onOptionsItemSelected(item)) m.performIdentifierAction(item.itemId, 0)
            return
        }
        error("no menu item \"$title\"")
    }

    private fun Menu.itemTitled(title: String): MenuItem? =
        (0 until size()).map { getItem(it) }.firstOrNull { it.title?.toString()?.equals(title, true) == true }

    fun scroll(down: Boolean) {
        val lists = views(RecyclerView::class.java).filter { it.isShown }
        val list = lists.firstOrNull { it.getGlobalVisibleRect(Rect()) && it.canScrollVertically(if (down) 1 else -1) } ?: lists.firstOrNull()
        if (list != null) {
            list.scrollBy(0, if (down) list.height else -list.height); return
        }
        for (owner in composeOwnersTopFirst()) {
            val node = semanticsNodes(owner).firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null } ?: continue
            node.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, (if (down) 1 else -1) * 800f)
            return
        }
    }

    fun swipe(left: Boolean) {
        // the pager's own paging (its semantics): a finger moving left turns to the next page
        val action = if (left) SemanticsActions.PageRight else SemanticsActions.PageLeft
        for (owner in composeOwnersTopFirst()) {
            val node = semanticsNodes(owner).firstOrNull { it.config.getOrNull(action) != null } ?: continue
            node.config.getOrNull(action)?.action?.invoke()
            return
        }
        error("nothing pages here")
    }

    fun broadcast(arg: String) {
        val parts = arg.split(",")
        val intent = Intent(parts[0]).setPackage(app.packageName)
        parts.drop(1).forEach { kv -> kv.split("=", limit = 2).let { intent.putExtra(it[0], it.getOrElse(1) { "" }) } }
        app.sendBroadcast(intent)
    }

    // ---- home-screen widget and background work -----------------------------------------------

    private var widgetId = AppWidgetManager.INVALID_APPWIDGET_ID

    fun widget(arg: String) {
        when {
            arg == "add" -> widgetAdd()
            arg == "update" -> app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(shadowOf(widgetManager()).getAppWidgetProviderFor(widgetId)?.let { ComponentName(app, it.javaClass) })
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId)))
            arg.startsWith("tap:") -> widgetTap(arg.removePrefix("tap:"))
            arg.isEmpty() -> {
                val v = widgetView()
                log("== widget $widgetId")
                widgetViews(v).mapNotNull { (it as? TextView)?.text?.toString()?.trim() }.filter { it.isNotEmpty() }.forEach { log("   | $it") }
                screenshotOf(v, "widget")?.let { log("   screenshot: ${it.path}") }
            }
            else -> throw IllegalArgumentException("unknown widget step: $arg")
        }
    }

    private fun widgetManager() = AppWidgetManager.getInstance(app)

    /** As a launcher: binds a new id to the app's widget provider, shows its initial layout, configures it. */
    private fun widgetAdd() {
        val key = AppWidgetManager.META_DATA_APPWIDGET_PROVIDER
        val receiver = app.packageManager.queryBroadcastReceivers(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName), PackageManager.GET_META_DATA
        ).map { it.activityInfo }.firstOrNull { it.metaData?.containsKey(key) == true } ?: error("the app has no widget")
        val info = app.resources.getXml(receiver.metaData.getInt(key))
        while (info.next() != XmlPullParser.START_TAG) continue
        val ns = "http://schemas.android.com/apk/res/android"
        val provider = Class.forName(receiver.name).asSubclass(AppWidgetProvider::class.java)
        widgetId = shadowOf(widgetManager()).createWidget(provider, info.getAttributeResourceValue(ns, "initialLayout", 0))
        log("-> widget $widgetId of ${provider.simpleName}")
        info.getAttributeValue(ns, "configure")?.let {
            start(Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClassName(app, it)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId), null, -1)
        }
    }

    /**
     * The widget's view as the provider last updated it, laid out at a home-screen size; each list
     * with a remote adapter gets the rows of the RemoteViewsService that the adapter intent names.
     */
    private fun widgetView(): View {
        val shadow = shadowOf(widgetManager())
        val view = shadow.getViewFor(widgetId) ?: error("no widget: add one with widget:add")
        val infos = field(shadow, "widgetInfos") as Map<*, *>
        val remoteViews = infos[widgetId]?.let { field(it, "lastRemoteViews") } as? RemoteViews
        (remoteViews?.let { field(it, "mActions") } as? List<*>).orEmpty().forEach { action ->
            val intent = fields(action!!).firstOrNull { it is Intent } as? Intent ?: return@forEach
            val list = view.findViewById<View>(field(action, "mViewId") as Int) as? AbsListView ?: return@forEach
            list.adapter = remoteAdapter(intent, list)
        }
        val d = app.resources.displayMetrics.density
        view.measure(View.MeasureSpec.makeMeasureSpec((411 * d).toInt(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec((400 * d).toInt(), View.MeasureSpec.EXACTLY))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }

    /** Binds the RemoteViewsService as the system does and reads all its rows. */
    private fun remoteAdapter(intent: Intent, list: AbsListView): BaseAdapter {
        val cls = Class.forName(app.packageManager.resolveService(intent, 0)!!.serviceInfo.name)
        val service = Robolectric.buildService(cls.asSubclass(RemoteViewsService::class.java), intent).create().get()
        val factory = service.onGetViewFactory(intent)
        factory.onCreate()
        factory.onDataSetChanged()
        val flag = RemoteViews::class.java.getField("FLAG_WIDGET_IS_COLLECTION_CHILD").getInt(null)
        val rows = (0 until factory.count).map { i ->
            factory.getViewAt(i).also { RemoteViews::class.java.getMethod("addFlags", Int::class.java).invoke(it, flag) }.apply(app, list)
        }
        factory.onDestroy()
        return object : BaseAdapter() {
            override fun getCount() = rows.size
            override fun getItem(position: Int) = rows[position]
            override fun getItemId(position: Int) = position.toLong()
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?) = rows[position]
        }
    }

    private fun widgetTap(what: String) {
        val view = widgetView()
        val id = app.resources.getIdentifier(what.removePrefix("#"), "id", app.packageName)
        val hit = widgetViews(view).firstOrNull {
            if (what.startsWith("#")) it.id == id else (it as? TextView)?.text?.toString()?.contains(what, true) == true
        } ?: error("the widget shows no \"$what\"")
        var row: View = hit
        while (row.parent is View && row.parent !is AbsListView) row = row.parent as View
        val list = row.parent as? AbsListView
        if (list != null) list.performItemClick(row, list.getPositionForView(row), 0) else clickable(hit).performClick()
    }

    /** The visible views of a view tree that is not in a window (a widget). */
    private fun widgetViews(v: View): List<View> =
        if (v.visibility != View.VISIBLE) emptyList()
        else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { widgetViews(g.getChildAt(it)) } } ?: emptyList())

    private fun field(o: Any, name: String): Any? {
        var c: Class<*>? = o.javaClass
        while (c != null) {
            c.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(o) }
            c = c.superclass
        }
        return null
    }

    private fun fields(o: Any): List<Any?> = generateSequence<Class<*>>(o.javaClass) { it.superclass }
        .flatMap { it.declaredFields.asSequence() }.filter { !Modifier.isStatic(it.modifiers) }
        .map { it.isAccessible = true; it.get(o) }.toList()

    private fun screenshotOf(v: View, label: String): File? {
        val dir = screens ?: return null
        if (v.width == 0 || v.height == 0) return null
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).also { it.drawColor(Color.WHITE); v.draw(it) }
        dir.mkdirs()
        val file = File(dir, "%02d-%s.png".format(++shots, label))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Runs a worker of the app now, as WorkManager would, and returns its result. */
    fun worker(arg: String): ListenableWorker.Result {
        val parts = arg.split(",")
        val data = Data.Builder().apply {
            parts.drop(1).forEach { kv -> kv.split("=", limit = 2).let { putString(it[0], it.getOrElse(1) { "" }) } }
        }.build()
        val executor = Executors.newSingleThreadExecutor()
        val factory = WorkerFactory.getDefaultWorkerFactory()
        val done = { SettableFuture.create<Void>().apply { set(null) } }
        val params = WorkerParameters(UUID.randomUUID(), data, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, WorkManagerTaskExecutor(executor), factory, { _, _, _ -> done() }, { _, _, _ -> done() })
        val worker = factory.createWorkerWithDefaultFallback(app, parts[0], params) ?: error("no worker ${parts[0]}")
        val future = worker.startWork()
        repeat(150) { if (!future.isDone) settle(200) }
        val result = future.get()
        executor.shutdown()
        log("-> worker ${parts[0].substringAfterLast('.')}: $result")
        return result
    }

    /** The browser's part of the sign-in (see [step]). */
    fun login(arg: String) {
        val (email, password) = arg.split(":", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        fun page() = external.lastOrNull { it.data?.path?.endsWith("/authorize") == true }
        if (page() == null) {
            Auth0Utils.startLoginProcess(current)
            settle()
            tap("#button_login")
        }
        repeat(50) { if (page() == null) settle(200) }
        val open = page() ?: error("no sign-in page open")
        external.remove(open)
        val url = open.data!!.buildUpon().appendQueryParameter("login_hint", email)
            .appendQueryParameter("password", password).build().toString()
        val http = URL(url).openConnection() as HttpsURLConnection
        http.sslSocketFactory = HostApplication.server().clientSslContext().socketFactory
        http.instanceFollowRedirects = false
        val redirect = http.getHeaderField("Location")
        if (http.responseCode / 100 != 3 || redirect == null) {
            log("-> sign-in page: ${http.responseCode} ${http.errorStream?.reader()?.readText()}")
            stack.lastOrNull()?.pause()?.resume()
            return
        }
        start(Intent(Intent.ACTION_VIEW, Uri.parse(redirect)).setClassName(app, RedirectActivity::class.java.name), current, -1)
        repeat(40) { if (!Auth0Utils.isLoggedIn()) settle(500) } // the app exchanges the code for its tokens
    }

    private fun describe(i: Intent) = listOfNotNull(i.action, i.dataString, i.extras?.keySet()?.joinToString()).joinToString(" ")

    private fun log(s: String) {
        if (print) println(s)
    }
}
