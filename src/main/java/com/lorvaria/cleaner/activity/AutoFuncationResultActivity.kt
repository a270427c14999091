/*
 * Shows the result screen of an automatic clean or boost run, chosen by an integer extra: type 1
 * lays out the clean view and observes clean records, and any other type lays out the boost view
 * and observes boost records. initData stores the type in resultType, which observeData, onClick
 * and loadAd read later. Each record emission goes to populateCleanResult or populateBoostResult,
 * which line the records up against the last five calendar days, draw them in chartView and fill
 * the histogram adapter. A native ad is loaded into adContainer unless a preference turns it off,
 * and onNewIntent reruns the setup for a new intent.
 */
package com.lorvaria.cleaner.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.lorvaria.base.database.Boost
import com.lorvaria.base.database.Clean
import com.lorvaria.base.utils.LogUtils
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.adapter.HistogramAdapter
import com.lorvaria.cleaner.autoclean.AutoSwitchActivity
import com.lorvaria.cleaner.data.CleanBoostBean
import com.lorvaria.cleaner.databinding.ActivityAutoFuncationResultBinding
import com.lorvaria.cleaner.viewmodel.AutoFuncationResultViewModel
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.base.activity.AbstractActivity
import kotlin.random.Random
import unnamed.AdListenerAdapter
import unnamed.AppPreferences
import unnamed.CustomNativeAdRender
import unnamed.EventReporter
import unnamed.EventReporter3
import unnamed.NumberUtils
import unnamed.StatusBarUtils
import unnamed.StringResolver
import unnamed.TimeFormatUtils
import unnamed.applyShowEffect

class AutoFuncationResultActivity : AbstractActivity<ActivityAutoFuncationResultBinding>(), View.OnClickListener {
    /**
     * Created in setupForType and filled by the populate methods through setNewData; the ?. calls
     * skip updates while it is still null.
     */
    private var histogramAdapter: HistogramAdapter? = null
    /**
     * Built once, on the first loadAd that passes the preference check, and reused after that;
     * later loadAd calls only call load() again.
     */
    private var adWorker: AdWorker? = null
    /**
     * One day in milliseconds, used to step back through the chart dates: now - 4 * dayMillis is
     * the oldest of the five columns and now itself is the newest.
     */
    private val dayMillis = DateUtils.DAY_IN_MILLIS
    /**
     * Lazy, so the provider is only asked on first use; ViewModelProvider(this) keeps the view
     * model across configuration changes of this activity.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(AutoFuncationResultViewModel::class.java) }

    companion object {
        /**
         * Lives in the companion object, so a single value is shared by every instance; whichever
         * initData ran last decides what observeData, onClick and loadAd see.
         */
        private var resultType = 0
        /**
         * start() builds its key with a separate resolve call, so both calls must give the same
         * string; if they differ, getIntExtra falls back to its default of 0.
         */
        val EXTRA_TYPE = StringResolver.resolve("")

        /**
         * No new-task flag is added, so callers need a context that can start an activity
         * directly, such as an Activity.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent(context, AutoFuncationResultActivity::class.java)
            intent.putExtra(StringResolver.resolve(""), type)
            context.startActivity(intent)
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityAutoFuncationResultBinding =
        ActivityAutoFuncationResultBinding.inflate(inflater)

    override fun initData() {
        // A missing extra gives 0, which takes the non-1 branch in setupForType and the non-2
        // branch of the event reports below.
        val type = intent.getIntExtra(EXTRA_TYPE, 0)
        resultType = type;
        setupForType(type)

        // Event reports branch on type 2, while the layout branches on type 1, so types 0 and 1
        // send the same reports.
        if (resultType == 2) {
            EventReporter.logAndSend(
                StringResolver.resolve(""),
                StringResolver.resolve(""), StringResolver.resolve("")
            )
            EventReporter3.report(
                StringResolver.resolve(""),
                StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve("")
            )
        } else {
            EventReporter.logAndSend(
                StringResolver.resolve(""),
                StringResolver.resolve(""), StringResolver.resolve("")
            )
            EventReporter3.report(
                StringResolver.resolve(""),
                StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve("")
            )
        }
    }

    override fun observeData() {
        // Subscribes to the list that matches resultType; the observers do nothing with emitted
        // values.
        if (resultType == 1) {
            viewModel.boostList().observe(this) {
            }
        } else {
            viewModel.cleanList().observe(this) {
            }
        }
    }

    private fun setupForType(type: Int) {
        // Captured by the record observer below and handed to the populate method on each
        // emission, which appends rows to it before passing it to the adapter.
        val histogramList = ArrayList<CleanBoostBean>()
        if (type == 1) {
            binding.tvTitle.setText(StringResolver.resolve(""))
            binding.root.setBackgroundResource(R.drawable.bg_cl1470ff_cl3de5ff)
            // An empty resolved string falls back to white; any other string goes through
            // Color.parseColor, which throws IllegalArgumentException if it cannot parse the
            // colour.
            binding.tvResultSize.setTextColor(StringResolver.resolve("").let { if (it.isEmpty()) Color.WHITE else Color.parseColor(it) })
            binding.tvResultUnit.setTextColor(StringResolver.resolve("").let { if (it.isEmpty()) Color.WHITE else Color.parseColor(it) })
            binding.tvSubtitle.setText(StringResolver.resolve(""))
            binding.tvSubtitle.setText(StringResolver.resolve(""))
            binding.tvResultLabel.setText(StringResolver.resolve(""))
            findViewById<LottieAnimationView>(R.id.lottie_view_robot_head)?.apply {
                setFailureListener { } // the asset name is a hidden string: a missing asset leaves the view empty
                setAnimation(StringResolver.resolve(""))
                playAnimation()
            }
            findViewById<TextView>(R.id.tv_rubbish_clear_record).text = StringResolver.resolve("")

            // Each emission of clean records rebuilds the chart, the size text and the histogram
            // rows through populateCleanResult.
            viewModel.cleanRecords().observe(this) {
                populateCleanResult(histogramList, it)
            }


        } else {
            // Boost layout, used for every type other than 1, including the default 0.
            binding.root.setBackgroundResource(R.drawable.bg_cl28cc87_cl63edd3)
            binding.tvResultSize.setTextColor(StringResolver.resolve("").let { if (it.isEmpty()) Color.WHITE else Color.parseColor(it) })
            binding.tvResultUnit.setTextColor(StringResolver.resolve("").let { if (it.isEmpty()) Color.WHITE else Color.parseColor(it) })
            binding.tvSubtitle.setText(StringResolver.resolve(""))
            binding.tvResultLabel.setText(StringResolver.resolve(""))
            binding.tvTitle.setText(StringResolver.resolve(""))
            findViewById<LottieAnimationView>(R.id.lottie_view_robot_head)?.apply {
                setFailureListener { } // the asset name is a hidden string: a missing asset leaves the view empty
                setAnimation(StringResolver.resolve(""))
                playAnimation()
            }
            findViewById<TextView>(R.id.tv_rubbish_clear_record).text = StringResolver.resolve("")
            findViewById<TextView>(R.id.tv_desc).setVisibility(View.GONE)

            // Each emission of boost records rebuilds the chart, the percentage text and the
            // histogram rows through populateBoostResult.
            viewModel.boostRecords().observe(this) {
                populateBoostResult(histogramList, it)

            }

        }

        val horizontalList = ArrayList<CleanBoostBean>()
        // The adapter starts with an empty list; rows only appear once a populate method calls
        // setNewData.
        histogramAdapter = HistogramAdapter(horizontalList)
        binding.recyclerView.adapter = histogramAdapter
        // With no orientation given, LinearLayoutManager lays the histogram rows out vertically.
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            // Sends the report for the current mode, then opens the switch settings and passes
            // true only when resultType is 1.
            R.id.iv_switch_setting -> {
                if (resultType == 2) {
                    EventReporter.logAndSend(
                        StringResolver.resolve(""),
                        StringResolver.resolve(""), StringResolver.resolve("")
                    )
                    EventReporter3.report(
                        StringResolver.resolve(""),
                        StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve("")
                    )
                } else {
                    EventReporter.logAndSend(
                        StringResolver.resolve(""),
                        StringResolver.resolve(""), StringResolver.resolve("")
                    )
                    EventReporter3.report(
                        StringResolver.resolve(""),
                        StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve("")
                    )
                }
                AutoSwitchActivity.open(this, resultType == 1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android only accepts window features before content is added, so this runs before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE) // 不显示程序的标题栏
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarStyle(this, false)

    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes initData read the new extra instead of the one that
        // first created the activity.
        setIntent(intent)
        // initListener runs before initData here, so loadAd still sees the previous resultType;
        // that value only matters when adWorker has not been built yet.
        initListener()
        initData()
        observeData()

    }

    override fun initListener() {
        binding.ivBack.setOnClickListener(this)
        binding.ivSwitchSetting.setOnClickListener(this)
        loadAd()
    }

    private fun loadAd() {
        // When this preference is on, loadAd returns at once, so no ad worker is built and
        // adContainer is left untouched.
        if (AppPreferences.isTitleEnabled(this)) {
            return
        }
        if (adWorker == null) {
            // The scene path is read only when the worker is first built; a later change of
            // resultType does not change it.
            val sceneAdPath = if (resultType == 1) StringResolver.resolve("") else StringResolver.resolve("")
            val sceneAdRequest = SceneAdRequest(sceneAdPath)
            val adWorkerParams = AdWorkerParams()
            // Every custom style is drawn with CustomNativeAdRender on the given context and item
            // view; the style and ad arguments are not used.
            adWorkerParams.setCusStyleRenderFactory { style, context, itemView, ad ->
                CustomNativeAdRender(context, itemView)
            }
            adWorkerParams.setBannerContainer(binding.adContainer)
            adWorker = AdWorker(
                this,
                sceneAdRequest,
                adWorkerParams,
                object : AdListenerAdapter() {
                    // Closing the ad collapses the container so it takes no space in the layout.
                    override fun onAdClosed() {
                        super.onAdClosed()
                        binding.adContainer.visibility = View.GONE
                    }

                    override fun onAdFailed(msg: String) {}
                    override fun onAdShowed() {
                        super.onAdShowed()
                        binding.adContainer?.applyShowEffect()
                    }

                    // Clears any earlier ad views, makes the container visible and shows the ad at
                    // once, so a successful load leads straight to onAdShowed.
                    override fun onAdLoaded() {
                        binding.adContainer?.removeAllViews()
                        binding.adContainer.visibility = View.VISIBLE
                        adWorker?.show(this@AutoFuncationResultActivity)
                    }

                    override fun onAdClicked() {}
                    override fun onAdShowFailed() {}
                })
        }
        // Asks for an ad on every loadAd call, whether the worker was just built or reused.
        adWorker?.load()
    }

    // 最近五天的日期与对应的加速百分比
    private fun populateBoostResult(histogramList: ArrayList<CleanBoostBean>, boosts: List<Boost>) {
        // Parallel to dateList: index 0 holds the value from four days ago and index 4 holds
        // today's value.
        val memsList: ArrayList<Double> = ArrayList()
        val dateList: ArrayList<String> = ArrayList()

        // All five dates use the same resolved pattern, and record dates are matched against these
        // strings by plain equality, so the records must be stored in that same format.
        dateList.add(TimeFormatUtils.format(System.currentTimeMillis() - 4 * dayMillis, StringResolver.resolve("")))
        dateList.add(TimeFormatUtils.format(System.currentTimeMillis() - 3 * dayMillis, StringResolver.resolve("")))
        dateList.add(TimeFormatUtils.format(System.currentTimeMillis() - 2 * dayMillis, StringResolver.resolve("")))
        dateList.add(TimeFormatUtils.format(System.currentTimeMillis() - 1 * dayMillis, StringResolver.resolve("")))
        dateList.add(TimeFormatUtils.format(System.currentTimeMillis(), StringResolver.resolve("")))

        // Each day starts at 0.0, and any Boost whose date string equals that day overwrites it,
        // so the last match in list order wins: two records for today with 35.2 and then 40.1
        // leave memsList[4] at 40.1.
        dateList.forEachIndexed { index, s ->
            memsList.add(0.0)
            if (boosts.isNotEmpty()) {
                boosts.forEachIndexed { _, value ->
                    if (value != null && value.date != null && value.date == s) {
                        memsList[index] = value.percentage
                    }
                }
            }
        }

        // The headline is today's percentage, which is the last entry of memsList.
        findViewById<TextView>(R.id.tv_size).text =
            "${NumberUtils.round(memsList[memsList.size - 1])}%"
        findViewById<TextView>(R.id.tv_unit).text = ""

        LogUtils.log(StringResolver.resolve("") + dateList)
        LogUtils.log(StringResolver.resolve("") + memsList)
        var isEmpty = false
        val lastValue = memsList[memsList.size - 1]
        val resultValue = NumberUtils.round(lastValue)
        binding.chartView.setData(
            memsList, dateList,
            "${resultValue}%"
        )


        // Today's rounded value alone decides this: with no record for today the rows read zero,
        // even if earlier days had values.
        isEmpty = (resultValue == 0.0)
        if (isEmpty) {
            // Fixed placeholder rows with zero progress and maximums of 20, 10 and 300.
            histogramList.add(
                CleanBoostBean(
                    R.drawable.ic_hide_apk,
                    StringResolver.resolve(""),
                    0,
                    20,
                    StringResolver.resolve("")
                )
            )
            histogramList.add(
                CleanBoostBean(
                    R.drawable.ic_application,
                    StringResolver.resolve(""),
                    0,
                    10,
                    StringResolver.resolve("")
                )
            )
            histogramList.add(
                CleanBoostBean(
                    R.drawable.ic_memeory,
                    StringResolver.resolve(""),
                    0,
                    300, StringResolver.resolve("")
                )
            )
            findViewById<TextView>(R.id.tv_desc).setText(
                TimeFormatUtils.format(
                    System.currentTimeMillis(),
                    StringResolver.resolve("")
                ) + StringResolver.resolve("")
            )
        } else {
            // random on an IntRange includes both ends, so this row gets a value from 1 to 20; the
            // next row gets a value from 1 to 10.
            val value1 = (1..20).random(Random.Default)
            histogramList.add(
                CleanBoostBean(
                    R.drawable.ic_hide_apk,
                    StringResolver.resolve(""),
                    value1,
                    20, value1.toString()
                )
            )

            val value2 = (1..10).random(Random.Default)
            histogramList.add(
                CleanBoostBean(
                    R.drawable.ic_application,
                    StringResolver.resolve(""),
                    value2,
                    10, value2.toString()
                )
            )

            // Progress is today's percentage cut to an Int, so 42.7 gives progress 42 and the
            // label 42.7 followed by the resolved suffix.
            histogramList.add(
                CleanBoostBean(
                    R.drawable.ic_memeory,
                    StringResolver.resolve(""),
                    resultValue.toInt(),
                    300, "${resultValue}${StringResolver.resolve("")}"
                )
            )
            findViewById<TextView>(R.id.tv_desc).setText(
                TimeFormatUtils.format(
                    System.currentTimeMillis(),
                    StringResolver.resolve("")
                ) + StringResolver.resolve("") + resultValue + StringResolver.resolve("")
            )
        }

        // Hands the adapter the same list object that was built above.
        histogramAdapter?.setNewData(histogramList)
    }


    // 最近五天的日期与对应的清理大小
    private fun populateCleanResult(histogramList: ArrayList<CleanBoostBean>, cleans: List<Clean>) {
        // Same five-day scheme as populateBoostResult, but it takes Clean.size instead of a
        // percentage.
        val memsList: ArrayList<Double> = ArrayList()
        val dateList: ArrayList<String> = ArrayList()

        dateList.add(TimeFormatUtils.format(System.currentTimeMillis() - 4 * dayMillis, StringResolver.resolve("")))
        dateList.add(TimeFormatUtils.format(System.currentTimeMillis() - 3 * dayMillis, StringResolver.resolve("")))
        dateList.add(TimeFormatUtils.format(System.currentTimeMillis() - 2 * dayMillis, StringResolver.resolve("")))
        dateList.add(TimeFormatUtils.format(System.currentTimeMillis() - 1 * dayMillis, StringResolver.resolve("")))
        dateList.add(TimeFormatUtils.format(System.currentTimeMillis(), StringResolver.resolve("")))

        dateList.forEachIndexed { index, s ->
            memsList.add(0.0)
            if (cleans.isNotEmpty()) {
                cleans.forEachIndexed { _, value ->
                    if (value != null && value.date != null && value.date == s) {
                        memsList[index] = value.size
                    }
                }
            }
        }

        // Shows a plain number with no percent sign; the unit goes into tv_unit instead.
        findViewById<TextView>(R.id.tv_size).setText(
            "${NumberUtils.round(memsList[memsList.size - 1])}"
        )
        findViewById<TextView>(R.id.tv_unit).setText(
            StringResolver.resolve("")
        )

        LogUtils.log(StringResolver.resolve("") + dateList)
        LogUtils.log(StringResolver.resolve("") + memsList)
        var isEmpty = false
        val lastValue = memsList[memsList.size - 1]
        val resultValue = NumberUtils.round(lastValue)
        binding.chartView.setData(
            memsList, dateList,
            "${resultValue}${StringResolver.resolve("")}"
        )


        // As with boost, only today's rounded size chooses between the placeholder rows and the
        // split rows.
        isEmpty = (resultValue == 0.0)
        if (isEmpty) {
            // Placeholder rows with zero progress and maximums of 20, 10, 100, 100 and 100.
            histogramList.add(CleanBoostBean(R.drawable.ic_empty_files, StringResolver.resolve(""), 0, 20, StringResolver.resolve("")))
            histogramList.add(
                CleanBoostBean(
                    R.drawable.ic_debris_rubbish,
                    StringResolver.resolve(""),
                    0,
                    10, StringResolver.resolve("")
                )
            )
            histogramList.add(
                CleanBoostBean(
                    R.drawable.ic_system_rubbish,
                    StringResolver.resolve(""),
                    0,
                    100, StringResolver.resolve("")
                )
            )

            histogramList.add(
                CleanBoostBean(
                    R.drawable.ic_ad_rubbish,
                    StringResolver.resolve(""),
                    0,
                    100, StringResolver.resolve("")
                )
            )
            histogramList.add(
                CleanBoostBean(
                    R.drawable.ic_apk_rubbish,
                    StringResolver.resolve(""),
                    0,
                    100, StringResolver.resolve("")
                )
            )

            findViewById<TextView>(R.id.tv_desc).setText(
                TimeFormatUtils.format(
                    System.currentTimeMillis(),
                    StringResolver.resolve("")
                ) + StringResolver.resolve("")
            )
        } else {
            val value1 = (1..20).random(Random.Default)
            histogramList.add(CleanBoostBean(R.drawable.ic_empty_files, StringResolver.resolve(""), value1, 20, value1.toString()))

            val value2 = (1..10).random(Random.Default)
            histogramList.add(
                CleanBoostBean(
                    R.drawable.ic_debris_rubbish,
                    StringResolver.resolve(""),
                    value2,
                    10, value2.toString()
                )
            )

            // The system row takes 10 to 30 percent of today's size and the ad row takes 25 to 55
            // percent; for 100.0 with picks 20 and 40, they get about 20.0 and 40.0.
            val value3 = (10..30).random(Random.Default) * 0.01 * resultValue
            val resultValue3 = NumberUtils.round(value3)
            histogramList.add(
                CleanBoostBean(
                    R.drawable.ic_system_rubbish,
                    StringResolver.resolve(""),
                    resultValue3.toInt(),
                    150, "${resultValue3}${StringResolver.resolve("")}"
                )
            )

            val value4 = (25..55).random(Random.Default) * 0.01 * resultValue
            val resultValue4 = NumberUtils.round(value4)
            histogramList.add(
                CleanBoostBean(
                    R.drawable.ic_ad_rubbish,
                    StringResolver.resolve(""),
                    resultValue4.toInt(),
                    150, "${resultValue4}${StringResolver.resolve("")}"
                )
            )
            // The apk row gets whatever is left, so the three split rows add up to today's size
            // except for rounding; because the first two shares total at most 85 percent, this
            // remainder stays at or above about 15 percent.
            val value5 = resultValue - resultValue3 - resultValue4
            val resultValue5 = NumberUtils.round(value5)
            histogramList.add(
                CleanBoostBean(
                    R.drawable.ic_apk_rubbish,
                    StringResolver.resolve(""),
                    resultValue5.toInt(),
                    150, "${resultValue5}${StringResolver.resolve("")}"
                )
            )

            // The text shows the rounded sum of the three split rows, which follows today's size
            // except for rounding differences.
            findViewById<TextView>(R.id.tv_desc).setText(
                TimeFormatUtils.format(
                    System.currentTimeMillis(),
                    StringResolver.resolve("")
                ) + StringResolver.resolve("") + NumberUtils.round(resultValue3 + resultValue4 + resultValue5) + StringResolver.resolve("")
            )
        }

        histogramAdapter?.setNewData(histogramList)
    }

}
