/*
 * Describes the status and navigation bar look as two BarBackground objects plus light-status and
 * transparency flags. The bar objects are fixed for the life of a config, so createDefault, reset
 * and update change them in place rather than replacing them.
 */
package unnamed

import android.os.Build
import java.util.Objects

class BarConfig {

    var lightStatus: Boolean = false

    /**
     * Declared val, so other code may hold this reference and will see every later change made
     * through reset or update.
     */
    val statusBar: BarBackground = BarBackground.newInstance()

    val navigationBar: BarBackground = BarBackground.newInstance()

    var transparent: Boolean = false

    fun setStatusBarColor(colorInt: Int) {
        statusBar.setColor(colorInt)
    }

    companion object {
        fun createDefault(): BarConfig {
            return BarConfig().apply {
                statusBar.reset()
                navigationBar.reset()
                transparent = true
                lightStatus = false
            }
        }
    }

    /**
     * Clears only transparency and the status bar; the navigation bar and lightStatus keep their
     * values.
     */
    fun reset(): BarConfig {
        transparent = false
        statusBar.setTransparent()
        return this
    }

    fun update(config: BarConfig) {
        // Skips copying when both configs already match by value.
        if (config == this) {
            return
        }
        this.transparent = config.transparent

        // Copies into this config's own bar objects instead of sharing the source's instances.
        this.statusBar.update(config.statusBar)
        this.navigationBar.update(config.navigationBar)

        this.lightStatus = config.lightStatus
    }

    override fun equals(other: Any?): Boolean {
        if (other !is BarConfig) {
            return false
        }
        if (this === other) {
            return true
        }
        return lightStatus == other.lightStatus && statusBar == other.statusBar &&
                navigationBar == other.navigationBar && transparent == other.transparent
    }

    override fun hashCode(): Int {
        // java.util.Objects.hash exists only from API 19; older systems use the identity hash from
        // Any.
        if (Build.VERSION.SDK_INT >= 19) {
            return Objects.hash(lightStatus, transparent, statusBar, navigationBar)
        }
        return super.hashCode()
    }
}
