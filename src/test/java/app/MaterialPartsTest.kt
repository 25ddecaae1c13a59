/*
 * Robolectric checks of Material helpers: app bar expand and scroll actions, the bottom app bar's
 * menu animation listener, the reveal listener, navigation rail measuring and the rail's insets
 * applier. Each test gets a fresh activity, and settle runs two seconds of main looper time so
 * posted work and animations finish before the asserts.
 */
package app

import android.animation.ValueAnimator
import android.os.Looper.getMainLooper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.ActionMenuView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.animation.RevealAnimatorListener
import app.navigationrail.NavigationRail
import app.navigationrail.NavigationRailInsetsApplier
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.circularreveal.CircularRevealFrameLayout
import com.google.android.material.internal.ViewUtils
import com.google.android.material.navigationrail.NavigationRailView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.google.android.material.appbar.EvUxpyd_2 as ExpandAction
import com.google.android.material.appbar.TPdOuya_2 as ScrollAction
import com.google.android.material.bottomappbar.TPdOuya_2 as MenuAnimationListener

@RunWith(RobolectricTestRunner::class)
class MaterialPartsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun settle() = shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun appBarActionsExpandCollapseAndScroll() {
        val coordinator = CoordinatorLayout(activity)
        val appBar = AppBarLayout(activity)
        // One 200-pixel scrolling child sits in a 200-pixel app bar, so the bar can move up by at
        // most 200.
        appBar.addView(View(activity), AppBarLayout.LayoutParams(MATCH_PARENT, 200).apply { scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL })
        val behavior = AppBarLayout.Behavior()
        coordinator.addView(appBar, CoordinatorLayout.LayoutParams(MATCH_PARENT, 200).apply { this.behavior = behavior })
        val content = View(activity)
        coordinator.addView(content, CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply { this.behavior = AppBarLayout.ScrollingViewBehavior() })
        activity.setContentView(coordinator)
        settle()

        // Scrolling by 50 moves the offset to -50 at once; collapsing then needs settle to reach
        // -200, the child's full height, and expanding returns it to 0.
        assertTrue(ScrollAction(behavior, coordinator, appBar, content, 50).perform(appBar, null))
        assertEquals(-50, behavior.topAndBottomOffset)
        assertTrue(ExpandAction(behavior, appBar, false).perform(appBar, null))
        settle()
        assertEquals(-200, behavior.topAndBottomOffset)
        assertTrue(ExpandAction(behavior, appBar, true).perform(appBar, null))
        settle()
        assertEquals(0, behavior.topAndBottomOffset)
    }

    @Test
    fun bottomAppBarListenerReplacesThePendingMenuThenTranslates() {
        val inflated = ArrayList<Int>()
        // Records inflateMenu calls instead of inflating, so the test sees which menu would be
        // loaded.
        val bar = object : BottomAppBar(activity) {
            override fun inflateMenu(resId: Int) {
                inflated.add(resId)
            }
        }
        val menuView = ActionMenuView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(bar); addView(menuView) })
        val pending = BottomAppBar::class.java.getDeclaredField("pendingMenuResId").apply { isAccessible = true }

        pending.setInt(bar, 42)
        menuView.translationX = 7f
        val cancelled = MenuAnimationListener(bar, menuView, BottomAppBar.FAB_ALIGNMENT_MODE_CENTER, true)
        // An end after a cancel changes nothing: the translation stays 7 and the pending id stays
        // 42, compared as floats to fit one list.
        cancelled.onAnimationCancel(ValueAnimator())
        cancelled.onAnimationEnd(ValueAnimator())
        settle()
        assertEquals(listOf(7f, 42f), listOf(menuView.translationX, pending.getInt(bar).toFloat()))

        // A fresh end with id 42 pending inflates it at once and clears the id to 0, while the
        // translation reaches 0 only after the main looper runs.
        MenuAnimationListener(bar, menuView, BottomAppBar.FAB_ALIGNMENT_MODE_CENTER, true).onAnimationEnd(ValueAnimator())
        assertEquals(listOf(42), inflated)
        assertEquals(0, pending.getInt(bar))
        assertEquals(7f, menuView.translationX)
        settle()
        assertEquals(0f, menuView.translationX)

        menuView.translationX = 7f
        // With nothing pending, the translation is set to 0 at once and no menu is inflated.
        MenuAnimationListener(bar, menuView, BottomAppBar.FAB_ALIGNMENT_MODE_CENTER, true).onAnimationEnd(ValueAnimator())
        assertEquals(0f, menuView.translationX)
        assertEquals(listOf(42), inflated)
    }

    @Test
    fun revealListenerBuildsThenDestroysTheCache() {
        val calls = ArrayList<String>()
        val widget = object : CircularRevealFrameLayout(activity) {
            override fun buildCircularRevealCache() {
                calls.add("build")
            }

            override fun destroyCircularRevealCache() {
                calls.add("destroy")
            }
        }
        // Start must build the reveal cache and end must destroy it, in that order.
        val listener = RevealAnimatorListener(widget)
        listener.onAnimationStart(ValueAnimator())
        listener.onAnimationEnd(ValueAnimator())
        assertEquals(listOf("build", "destroy"), calls)
    }

    @Test
    fun navigationRailKeepsTheLargerHeightWhenUnspecified() {
        val rail = NavigationRail(activity)
        val width = MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY)
        // Under UNSPECIFIED the rail takes the larger of the spec size and its own height: 5000
        // wins here, while 0 yields its own height, above 0 and below 5000.
        rail.measure(width, MeasureSpec.makeMeasureSpec(5000, MeasureSpec.UNSPECIFIED))
        assertEquals(5000, rail.measuredHeight)
        rail.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        assertTrue(rail.measuredHeight in 1 until 5000)
    }

    @Test
    fun insetsApplierPadsByTheInsets() {
        // The system insets are left 10, top 20, right 30 and bottom 40, laid over padding of
        // start 1, top 2, end 3 and bottom 4.
        val insets = WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(10, 20, 30, 40)).build()
        val applier = NavigationRailInsetsApplier(NavigationRailView(activity))
        for ((direction, start) in listOf(View.LAYOUT_DIRECTION_LTR to 11, View.LAYOUT_DIRECTION_RTL to 31)) {
            val view = View(activity).apply { layoutDirection = direction }
            activity.setContentView(view)
            assertSame(insets, applier.onApplyWindowInsets(view, insets, ViewUtils.RelativePadding(1, 2, 3, 4)))
            // Left-to-right adds the left inset to start (1+10=11); right-to-left adds the right
            // inset (1+30=31); top and bottom gain their insets (22, 44), and end stays 3.
            assertEquals(listOf(start, 22, 3, 44), listOf(ViewCompat.getPaddingStart(view), view.paddingTop, ViewCompat.getPaddingEnd(view), view.paddingBottom))
        }
    }
}
