package com.lorvaria.base.base.fragment

import androidx.fragment.app.Fragment

/**
 * Base of the home tabs' fragments. The home screen calls [onSelected] on the tab it shows first.
 */
abstract class BaseFragment : Fragment() {

    open fun onSelected() {}
}
