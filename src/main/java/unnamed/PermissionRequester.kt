package unnamed

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Asks for runtime permissions from a fragment and gives the answers as a stream: one
 * [PermissionResult] a permission, then completion.
 */
class PermissionRequester(private val fragment: Fragment) {

    fun requestEach(vararg permissions: String): Observable<PermissionResult> {
        val context = fragment.requireContext()
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        val granted = Observable.fromIterable(permissions.filter { it !in missing }.map { PermissionResult(it, true) })
        if (missing.isEmpty()) return granted
        return granted.concatWith(Observable.defer { ask(missing.toTypedArray()) })
    }

    private fun ask(permissions: Array<String>): Observable<PermissionResult> {
        val manager = fragment.childFragmentManager
        val holder = manager.findFragmentByTag(TAG) as? RequestFragment
            ?: RequestFragment().also { manager.beginTransaction().add(it, TAG).commitNow() }
        val answers = PublishSubject.create<PermissionResult>()
        holder.answers = answers
        holder.requestPermissions(permissions, REQUEST_CODE)
        return answers.take(permissions.size.toLong())
    }

    /** A fragment without a view that receives the system's answer. */
    class RequestFragment : Fragment() {
        var answers: PublishSubject<PermissionResult>? = null

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            permissions.forEachIndexed { i, name ->
                answers?.onNext(PermissionResult(name, grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED))
            }
        }
    }

    private companion object {
        const val TAG = "permission_requester"
        const val REQUEST_CODE = 0x5e
    }
}
