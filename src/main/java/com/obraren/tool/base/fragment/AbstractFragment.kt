package com.obraren.tool.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the tool pages: inflates the page's view binding ([createViewBinding]) and shows it, then runs
 * [initView] and [initData].
 */
abstract class AbstractFragment : Fragment() {

    lateinit var binding: ViewBinding

    abstract fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    abstract fun initView()

    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }
}
