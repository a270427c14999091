package unnamed

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** Asks runtime permissions for a fragment and gives one answer a permission, as an Observable. */
class PermissionRequester(private val fragment: Fragment) {

    fun requestEach(vararg permissions: String): Observable<PermissionResult> {
        val granted = permissions.filter { isGranted(it) }
        val missing = permissions.filterNot { isGranted(it) }
        val now = Observable.fromIterable(granted.map { PermissionResult(it, true) })
        if (missing.isEmpty()) return now
        val answers = PublishSubject.create<PermissionResult>()
        val asker = AskFragment()
        asker.answers = answers
        asker.permissions = missing.toTypedArray()
        fragment.childFragmentManager.beginTransaction().add(asker, null).commitNow()
        return Observable.concat(now, answers)
    }

    private fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    /** A fragment without a view that asks the system and receives its answer. */
    class AskFragment : Fragment() {
        var answers: PublishSubject<PermissionResult>? = null
        var permissions: Array<String> = emptyArray()

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            @Suppress("DEPRECATION")
            requestPermissions(permissions, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            val subject = answers ?: return
            permissions.forEachIndexed { i, name ->
                subject.onNext(PermissionResult(name, grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED))
            }
            subject.onComplete()
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        companion object {
            private const val REQUEST_CODE = 42
        }
    }
}
