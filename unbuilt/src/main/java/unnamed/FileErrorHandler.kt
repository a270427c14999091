/*
 * Base for file-loading callbacks: subclasses must handle the loaded list, while the open defaults
 * toast file or permission errors and finish the activity. Overriding a default replaces its
 * behavior.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.zp.z_file.R
import com.zp.z_file.content.ZFileBean

abstract class FileErrorHandler {
    abstract fun onFilesLoaded(stringList: List<ZFileBean>?)

    open fun showFileError(activity: FragmentActivity) {
        val string = activity.getStringById(R.string.zfile_11_bad)
        activity.toast(string)
    }

    open fun showPermissionError(activity: FragmentActivity) {
        val string = activity.getStringById(R.string.zfile_permission_bad)
        activity.toast(string)
    }

    open fun finishActivity(activity: FragmentActivity) {
        activity.finish()
    }
}
