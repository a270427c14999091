/*
 * Builds a page from a header, a list of module titles and a footer. onCreateView gets the view
 * model through a factory that calls createViewModel and inflates the layout, which must hold
 * modular_column and modular_modules. It then puts the header first and the footer last in the
 * column. onViewCreated observes the view model's modules, rebuilding one TextView per title on
 * each change, then calls onDataRefresh.
 */
package com.obraren.toolmodularui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lorvaria.cleaner.R

/**
 * A page built of modules: the subclass's header, the view model's modules, the subclass's footer,
 * one under the other in a scrolling column.
 */
abstract class ModularFragment : Fragment() {
    private var viewModel: ModularViewModel? = null
    private var moduleContainer: LinearLayout? = null

    abstract fun createViewModel(): ModularViewModel

    open fun createHeaderView(): View? = null

    open fun createFooterView(): View? = null

    open fun getLayoutId(): Int = R.layout.fragment_modular

    /** Called when the page should load its data again. */
    open fun onDataRefresh() {}

    open fun onItemSelected(page: Int) {}

    fun obtainViewModel(): ModularViewModel? = viewModel

    /** Shows the view model's modules again. */
    fun refreshModules() {
        val container = moduleContainer ?: return
        container.removeAllViews()
        // Each title becomes a clickable TextView that reports its position: tapping the third
        // title calls onItemSelected(2).
        viewModel?.modules?.value?.forEachIndexed { index, title ->
            container.addView(TextView(requireContext()).apply {
                text = title
                setOnClickListener { onItemSelected(index) }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The factory runs only when this fragment's ViewModelStore holds no ModularViewModel yet,
        // so a recreated view keeps the earlier model and createViewModel is not called again.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = createViewModel() as T
        }).get(ModularViewModel::class.java)
        val root = inflater.inflate(getLayoutId(), container, false)
        val column = root.findViewById<LinearLayout>(R.id.modular_column)
        moduleContainer = root.findViewById(R.id.modular_modules)
        createHeaderView()?.let { column.addView(it, 0) }
        createFooterView()?.let { column.addView(it) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.modules?.observe(viewLifecycleOwner) { refreshModules() }
        onDataRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the container cleared, refreshModules returns early between onDestroyView and the
        // next onCreateView.
        moduleContainer = null
    }
}
