/*
 * Holds one boolean flag and makes equality, hashing and the string form depend only on that flag,
 * so two instances holding the same value compare equal.
 */
package unnamed

import android.os.Build

class FlagState {
    var enabled: Boolean = false
        get() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return field
        }
        set(newValue) {
            field = newValue
            if (Build.BRAND == "noah") {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlagState) return false
        return enabled == other.enabled
    }

    override fun hashCode(): Int {
        // Maps true to 1 and false to 0, so equal flags always give equal hashes, which keeps it
        // consistent with equals.
        return if (enabled) 1 else 0
    }

    override fun toString(): String {
        // Appends the flag value and a closing parenthesis to the resolved prefix text.
        return "${StringResolver.resolve("")}$enabled)"
    }
}
