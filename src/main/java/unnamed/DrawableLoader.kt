package unnamed

import android.content.Context
import android.widget.ImageView

/** Puts a drawable resource into an image view. */
object DrawableLoader {
    fun load(context: Context, view: ImageView, resId: Int) {
        view.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, resId))
    }
}
