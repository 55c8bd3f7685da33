/*
 * Robolectric tests drive MainActivity with real touch events and check what the shadow vibrator
 * recorded. Each test builds a fresh activity and idles the main looper so Compose has laid out.
 * Taps then go to the decor view at fixed y coordinates: y 100 reaches start and y 400 reaches
 * stop. The last test forces SDK_INT down to reach the pre-O pattern path and restores it
 * afterwards.
 */
package com.galrano.vibrator

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.Looper
import android.os.Vibrator
import android.os.vibrator.StepSegment
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVibrator
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * ShadowVibrator for the activity's Vibrator; tests read its pattern, repeat and cancel flags.
     */
    private val vibrator = shadowOf(activity.getSystemService(Vibrator::class.java))

    init {
        // Runs pending composition and layout before any test reads semantics or taps.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A DOWN then UP at x 160 forms a click; idling afterwards lets the click handler run before
     * assertions.
     */
    private fun tap(y: Float) {
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 160f, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first, a node's own texts come before its children's, each paired with that node's top
     * bound.
     */
    private fun texts(node: SemanticsNode): List<Pair<String, Float>> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text to node.boundsInRoot.top } +
            node.children.flatMap(::texts)

    @Test
    fun launchShowsStartOverStop() {
        val compose = activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // Destructuring takes only the first two texts found.
        val (start, stop) = texts((compose.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode)
        assertEquals(activity.getString(R.string.vibration_start) to activity.getString(R.string.vibration_stop), start.first to stop.first)
        assertTrue(start.second < stop.second)
    }

    @Test
    fun startVibratesOnAndOn() {
        tap(100f)
        assertTrue(vibrator.isVibrating)
        // One 1000 ms step at full amplitude, repeated from index 0.
        assertEquals(listOf(StepSegment(1f, 0f, 1000)), ReflectionHelpers.getStaticField(ShadowVibrator::class.java, "vibrationEffectSegments"))
        // Repeat 0 loops the waveform from its first segment.
        assertEquals(0, vibrator.repeat)
    }

    @Test
    fun stopCancelsVibration() {
        tap(100f)
        tap(400f)
        assertTrue(vibrator.isCancelled)
        assertFalse(vibrator.isVibrating)
    }

    @Test
    fun olderReleasesTakeTheLegacyPaths() {
        // This context has no VibratorManager, as before S: only VIBRATOR_SERVICE answers.
        val context = object : ContextWrapper(activity) {
            override fun getSystemService(name: String) =
                if (name == Context.VIBRATOR_MANAGER_SERVICE) null else super.getSystemService(name)
        }
        val sdk = Build.VERSION.SDK_INT
        try {
            // With API 25, the pattern is expected to be 0 ms delay, then 1000 ms on.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.N_MR1)
            com.galrano.vibrator.util.Vibrator(context).start()
            assertArrayEquals(longArrayOf(0, 1000), vibrator.pattern)
            assertEquals(0, vibrator.repeat)
        } finally {
            // Restored in finally so a failed assertion doesn't leave the forced level behind.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }
}
