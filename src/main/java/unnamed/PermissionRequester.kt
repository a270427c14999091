package unnamed

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Asks for runtime permissions from a fragment and gives each answer as a [Permission], then completes.
 * Permissions already granted are answered at once; the others are asked through a hidden child fragment.
 */
class PermissionRequester(private val fragment: Fragment) {

    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    fun requestPermissions(vararg permissions: String): Observable<Permission> {
        val missing = permissions.filterNot { hasPermission(it) }
        val granted = Observable.fromIterable(permissions.filter { hasPermission(it) }.map { Permission(it, true, false) })
        if (missing.isEmpty()) return granted
        return granted.concatWith(Observable.defer { holder().ask(missing.toTypedArray()) })
    }

    /** The same answers, one [PermissionResult] a permission. */
    fun requestEach(vararg permissions: String): Observable<PermissionResult> =
        requestPermissions(*permissions).map { PermissionResult(it.name, it.granted) }

    private fun holder(): Holder {
        val fm = fragment.childFragmentManager
        (fm.findFragmentByTag(TAG) as? Holder)?.let { return it }
        return Holder().also { fm.beginTransaction().add(it, TAG).commitNow() }
    }

    /** The hidden fragment that asks the system and hands the answers on. */
    class Holder : Fragment() {
        private val pending = mutableMapOf<Int, PublishSubject<Permission>>()
        private var nextCode = 1

        fun ask(permissions: Array<String>): Observable<Permission> {
            val code = nextCode++ and 0xff
            val subject = PublishSubject.create<Permission>()
            pending[code] = subject
            @Suppress("DEPRECATION")
            requestPermissions(permissions, code)
            return subject
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            val subject = pending.remove(requestCode) ?: return
            permissions.forEachIndexed { i, name ->
                val ok = grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED
                @Suppress("DEPRECATION")
                subject.onNext(Permission(name, ok, !ok && shouldShowRequestPermissionRationale(name)))
            }
            subject.onComplete()
        }
    }

    private companion object {
        const val TAG = "PermissionRequester"
    }
}
