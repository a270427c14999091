package com.obraren.tool.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Base of the app's screens: injects the ARouter extras, inflates the screen's view binding and shows it,
 * then runs the hooks in this order: [initData], [initView], [initListener], [observeData]; [releaseResources] runs
 * on destroy.
 * Screens with a plain binding use `AbstractActivity<ViewBinding>`.
 */
abstract class AbstractActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    protected abstract fun createViewBinding(inflater: LayoutInflater): VB

    open fun initData() {}

    open fun initView() {}

    open fun initListener() {}

    open fun observeData() {}

    open fun releaseResources() {}

    fun <T : ViewModel> obtainViewModel(owner: ViewModelStoreOwner, modelClass: Class<T>): T =
        ViewModelProvider(owner).get(modelClass)

    fun <T : ViewModel> obtainViewModel(modelClass: Class<T>): T = obtainViewModel(this, modelClass)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        binding = createViewBinding(layoutInflater)
        setContentView(binding.root)
        initData()
        initView()
        initListener()
        observeData()
    }

    override fun onDestroy() {
        releaseResources()
        super.onDestroy()
    }
}
