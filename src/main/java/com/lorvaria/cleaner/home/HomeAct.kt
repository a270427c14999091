/*
 * Runs the home screen: a ViewPager of tab fragments linked to a TabLayout, with the tab list and
 * fragments supplied by the tab data LiveData of HomeViewModel. initData obtains the view model
 * and registers an observer, which fills fragments, tabTitles and tabList, hands the pages to
 * HomeFragmentAdapter and binds custom tab views. The observer then applies any requested tab,
 * taken from tabId, from intent extras and from a title match. Routing extras reach the @Autowired
 * fields through ARouter injection and are read again in onNewIntent, and the selection helpers
 * return early until tab data exists. Page and tab listeners pass visibility changes to
 * LazyAndroidXFragment pages, report analytics and may load an ad at most once a day, while
 * EventBus subscribers let other code switch tabs or show the guide tip.
 */
package com.lorvaria.cleaner.home

import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.defianttech.diskdiggerpro.R
import com.lorvaria.base.base.fragment.BaseFragment
import com.lorvaria.cleaner.adapter.HomeFragmentAdapter
import com.lorvaria.cleaner.app.databinding.ActivityHomeBinding
import com.lorvaria.cleaner.base.fragment.LazyAndroidXFragment
import com.lorvaria.cleaner.home.data.NewTabDataBean
import com.lorvaria.cleaner.home.data.TabData
import com.lorvaria.cleaner.home.utils.HomeNoActionInsertPageUtil
import com.lorvaria.cleaner.home.vm.HomeViewModel
import com.lorvaria.cleaner.launch.CleanerADStartActivity
import com.lorvaria.cleaner.utils.CommonSettingConfig
import com.lorvaria.cleaner.utils.TableSecurityUtil
import com.lorvaria.cleaner.utils.sensor.SensorTabStayManager
import com.lorvaria.home.activity.HomeFeedAdGuideActivity
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.umeng.socialize.utils.DeviceConfigInternal
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.base.activity.AbstractActivity

import java.util.Locale

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

import unnamed.AccountActions
import unnamed.AppConfig2
import unnamed.AppInitializer
import unnamed.AppPreferences
import unnamed.ChangeMainTabEvent
import unnamed.ConfigReader
import unnamed.DateUtils
import unnamed.DayStore
import unnamed.DebugFlagUtils
import unnamed.DeviceUtils
import unnamed.EventBusHolder
import unnamed.EventLogger
import unnamed.EventReporter
import unnamed.EventReporter2
import unnamed.EventReporter3
import unnamed.FeatureSwitch
import unnamed.GuideLauncher
import unnamed.HistorySyncHelper
import unnamed.HomeConst
import unnamed.HomeFlags
import unnamed.HomeGuideEvent
import unnamed.HomeInitHelper
import unnamed.HomeKeyEvent
import unnamed.HomeResources
import unnamed.LoadListener
import unnamed.LoadResult
import unnamed.LottieLoader
import unnamed.ThreadHelper
import unnamed.PageTracker
import unnamed.PermissionUtils
import unnamed.PointWithdrawHelper
import unnamed.PointWithdrawSuccessEvent
import unnamed.RefreshEvent
import unnamed.RouteDispatcher
import unnamed.SimpleAdListener
import unnamed.StatusBarHelper
import unnamed.StringResolver
import unnamed.SwitchTabEvent
import unnamed.TabSwitchAnimator

@Route(path = "/homepage/HomeActivity")
class HomeAct : AbstractActivity<ActivityHomeBinding>() {

    /**
     * Set while the feed guide is being opened and cleared by a post delayed 2000 ms on the
     * ViewPager, so repeated switchToFragmentByName calls inside that window do not start
     * HomeFeedAdGuideActivity a second time.
     */
    var feedGuideShowing = false

    /**
     * One-shot latch: selectTabByTitle sets it once all of its guards pass, so the title match
     * runs at most once, and nothing in this class resets it.
     */
    var tabSelectedByTitle = false

    /**
     * Last tab list received from the tab data observer; it is only written here.
     */
    private var tabList: List<NewTabDataBean>? = null

    /**
     * Injected by ARouter and then overwritten by readIntentExtras, which compares it with a
     * decoded key to decide whether to report an event.
     */
    @JvmField
    @Autowired(name = "fromHomeAction")
    var fromHomeAction: String? = null

    /**
     * 首页viewModel
     */
    private var homeViewModel: HomeViewModel? = null

    /**
     * Injected, but handleIntentExtras reads its own fromPage straight from the intent rather than
     * this field.
     */
    @JvmField
    @Autowired(name = "fromPage")
    var fromPage: String? = null

    /**
     * Index whose tab gets the selected icon in bindTabView and whose fragment is made visible
     * first in the observer; this class leaves it at 0, and it must be smaller than fragments.size
     * when the observer reads it.
     */
    var defaultTabIndex = 0

    /**
     * When true and tabId is 0, selectTabById calls resetWithdraw, which clears it, so the reset
     * happens only once per injected request.
     */
    @JvmField
    @Autowired(name = "withdraw")
    var withdraw = false

    /**
     * Reported when the page whose bean id is 3 gets selected and then set to null, so later
     * visits to that page report the fallback value instead.
     */
    @JvmField
    @Autowired(name = "source")
    var source: String? = null

    /**
     * Created in setupViewPager; the selection helpers treat null as not ready yet and return
     * early.
     */
    private var fragmentAdapter: HomeFragmentAdapter? = null

    /**
     * Ensures loadTabs is requested only once per observeViewModel run; onNewIntent sets it back
     * to false but does not call loadTabs itself.
     */
    private var viewModelLoadRequested = false

    /**
     * Time of the last back press that showed the exit toast, where 0 means no such press;
     * onNewIntent resets it, so a double-back sequence does not carry over across intents.
     */
    private var lastBackPressTime = 0L

    @JvmField
    @Autowired(name = "fromStartPage")
    var fromStartPage = false

    /**
     * Created lazily by loadAd on its first pass through the guards and reused by every later
     * call.
     */
    private var adWorker: AdWorker? = null

    /**
     * 当前页面 index
     */
    private var currentPosition = 0

    /**
     * When it equals a decoded name, selectTabById hands over to switchToFragmentByName instead of
     * matching by id.
     */
    @JvmField
    @Autowired(name = "tabName")
    var tabName: String? = null

    /**
     * Window in milliseconds for double-back exit: a second press within 2000 ms of the toast
     * confirms the exit.
     */
    private val exitInterval: Long = 2000

    /**
     * Pages from the latest tab data, empty until the observer runs; getFragment indexes into it
     * directly.
     */
    private var fragments: List<Fragment> = ArrayList()

    /**
     * Titles appended in order by the observer; a tab selection reports the entry at
     * tabTitles[tab.position].
     */
    private var tabTitles: ArrayList<String> = ArrayList()

    /**
     * -1 means no pending request; selectTabById consumes a request by resetting it to -1 once a
     * tab with a matching id is found, and an id that matches no tab stays pending.
     */
    @JvmField
    @Autowired(name = "tabId")
    var tabId = -1

    /**
     * Handed to the default fragment as its pageFrom when the tab data arrives.
     */
    @JvmField
    @Autowired(name = "from")
    var from: String = ""

    /**
     * -1 means none; readIntentExtras moves the pager straight to this index, and onNewIntent
     * resets it before injecting again.
     */
    @JvmField
    @Autowired(name = "tabIndex")
    var tabIndex = -1

    @JvmField
    @Autowired
    var routeParam: String = ""

    /**
     * Order matters: the pager needs its adapter before setupTabLayout links the tabs to it, and
     * before readIntentExtras and handleRedirectIntent call setCurrentItem.
     */
    override fun initView() {
        AppInitializer.init()
        TableSecurityUtil.preload()

        // Once the loading animation reports that it has loaded, its placeholder background is
        // removed.
        binding.loadingLayout.loadingAnim.addLoadListener(object : LoadListener {
            override fun onLoaded(result: LoadResult) {
                binding.loadingLayout.loadingAnim.background = null
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }
        })
        binding.loadingLayout.loadingAnim.startLoading()
        StatusBarHelper.setup(this, null)

        // Applies the stored config; onNewIntent runs the same setup again only when no tabId is
        // requested.
        HomeInitHelper.setup(this, AppPreferences.loadConfig(getApplicationContext()))
        // Registers the @Subscribe handlers below; onDestroy unregisters them only if this
        // activity is still registered.
        EventBusHolder.getDefault().register(this)
        setupViewPager()
        setupTabLayout()
        readIntentExtras()
        handleRedirectIntent(this.getIntent())
        checkFirstRun()

        if (FeatureSwitch.isEnabled()) {
            EventBusHolder.getDefault().post(RefreshEvent())
        }

        // Writes a preference flag as true every time the view is initialised.
        AppPreferences.writeBoolean(this, StringResolver.decode(""), true)

        // Debug builds show a toast formatted with the current debug preference.
        if (DebugFlagUtils.isDebug()) {
            val message = String.format(StringResolver.decode(""), AppPreferences.isDebugEnabled(this))
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }

        // HomeNoActionInsertPageUtil follows this lifecycle until onDestroy removes it as an
        // observer.
        lifecycle.addObserver(HomeNoActionInsertPageUtil)
        HomeNoActionInsertPageUtil.attach(this)

        // The configured channel is lowercased with the default locale before AccountActions
        // stores it.
        AccountActions.setChannel(ConfigReader.read(StringResolver.decode("")).lowercase(Locale.getDefault()))
        AccountActions.bind(this)
        createShortcuts()

        // A boolean extra on the launching intent triggers an element report; onNewIntent checks
        // the same extra for each new intent.
        if (getIntent() != null && getIntent().getBooleanExtra(StringResolver.decode(""), false)) {
            EventReporter3.trackElement(
                StringResolver.decode(""),
                StringResolver.decode(""),
                StringResolver.decode(""),
                StringResolver.decode(""),
                StringResolver.decode("")
            )
        }

        HistorySyncHelper.sync()
        // The debug entry opens a route with the int extra 5 and reports the click to the Sensors
        // SDK.
        binding.debugEntry.setOnClickListener { view ->
            ARouter.getInstance().build(StringResolver.decode(""))
                .withInt(StringResolver.decode(""), 5)
                .navigation()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // At this point it returns early unless the view model and its tab data already exist, and
        // the tab data observer calls it again once the data arrives.
        selectTabByTitle()
    }

    /**
     * 设置 tab
     */
    fun setupTabLayout() {
        // setupWithViewPager links selection in both directions and builds the tabs from the
        // adapter's pages, which bindTabs later relies on when it fetches each tab.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Selecting the view model's guide tab hides a visible guide tip and stores
                    // the current time, which makes event() keep the tip hidden for the rest of
                    // the day.
                    if (homeViewModel?.getGuideTabIndex() == tab.position) {
                        EventReporter3.trackElement(
                            StringResolver.decode(""),
                            StringResolver.decode(""),
                            StringResolver.decode(""),
                            StringResolver.decode(""),
                            StringResolver.decode("")
                        )

                        if (binding.homeGuideTip.visibility == View.VISIBLE) {
                            binding.homeGuideTip.visibility = View.GONE
                            DayStore.putLong(
                                StringResolver.decode(""),
                                System.currentTimeMillis()
                            )
                        }
                    }
                    // The selected tab's title is sent as an event property, and a JSONException
                    // from building the properties is only printed.
                    try {
                        val properties: JSONObject = JSONObject()
                        properties.put(StringResolver.decode(""), tabTitles.get(tab.position))
                        EventReporter2.sendEvent(
                            StringResolver.decode(""),
                            properties
                        )
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    TabSwitchAnimator.animate(binding.tabLayout, binding.tabContainer, tab.position)
                    // Tab stay tracking: the newly selected title goes to changeCurTab here and
                    // the old one to changeLastTab in onTabUnselected, and the safe-call chain
                    // passes null when the tab data is absent.
                    SensorTabStayManager.getIns()
                        .changeCurTab(
                            homeViewModel?.getTabData()?.value?.tabArray?.get(tab.position)?.title
                        )
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("i am a java")
                    }
                }

                // Pairs with changeCurTab above, so the stay manager can close the interval for
                // the tab being left.
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    SensorTabStayManager.getIns()
                        .changeLastTab(
                            homeViewModel?.getTabData()?.value?.tabArray?.get(tab.position)?.title
                        )
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("code to eat roast chicken")
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("code to eat roast chicken")
                    }
                }
            })
    }

    fun setupViewPager() {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the current page reach RESUMED while the
        // other pages stay capped at STARTED.
        fragmentAdapter = HomeFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        binding.viewPager.adapter = fragmentAdapter
        binding.viewPager
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // Page events that arrive after the activity is destroyed are ignored.
                    if (!isDestroyed()) {
                        // Reselecting the same position skips the visibility switch and the
                        // per-tab reports, but it still reaches the url check further down.
                        if (position != currentPosition) {
                            // The old page is told it is invisible before currentPosition moves,
                            // and only then is the new page told it is visible.
                            val previous: Fragment? = getFragment(currentPosition)
                            if (previous != null && previous is LazyAndroidXFragment) {
                                previous.onFragmentInvisible()
                            }
                            currentPosition = position
                            val selected: Fragment? = getFragment(currentPosition)
                            if (selected != null && selected is LazyAndroidXFragment) {
                                selected.onFragmentVisible()
                            }

                            // Requires loaded tab data: the !! throws if the view model holds no
                            // tab data or no tab array.
                            val bean = homeViewModel?.getTabData()?.value?.tabArray?.get(position)!!

                            // Page id 3 reports source, using a fallback when source is empty, and
                            // then clears it so only the first visit after injection carries it.
                            if (bean.getId() == 3) {
                                EventReporter2.reportPair(
                                    StringResolver.decode(""),
                                    if (TextUtils.isEmpty(source)) StringResolver.decode("") else source
                                )
                                this@HomeAct.source = null
                            }
                            this@HomeAct.onTabIndexChanged(bean.getId())

                            // The branches are tested in order and at most one runs; for example a
                            // bean of type 1 with id 127 whose url lacks the marker falls through
                            // to the last branch and calls loadAd.
                            if (bean.type == 1 && bean.id == 0) {
                                EventReporter3.trackElement(
                                    StringResolver.decode(""),
                                    StringResolver.decode(""),
                                    StringResolver.decode(""),
                                    StringResolver.decode(""),
                                    StringResolver.decode("")
                                )
                            } else if (!TextUtils.isEmpty(bean.url) && bean.url.contains(StringResolver.decode(""))) {
                                EventReporter3.trackElement(
                                    StringResolver.decode(""),
                                    StringResolver.decode(""),
                                    StringResolver.decode(""),
                                    StringResolver.decode(""),
                                    StringResolver.decode("")
                                )
                                EventReporter3.trackPage(
                                    StringResolver.decode(""),
                                    StringResolver.decode(""),
                                    StringResolver.decode("")
                                )
                                AccountActions.sendEvent(
                                    StringResolver.decode(""),
                                    StringResolver.decode("")
                                )
                            } else if (bean.type == 1 && (bean.id == 89 || bean.id == 127)) {
                                EventReporter3.trackPage(
                                    StringResolver.decode(""),
                                    StringResolver.decode(""),
                                    StringResolver.decode("")
                                )
                                loadAd()
                            }
                        }

                        // Runs on every selection, even a repeated one, and sends a page report
                        // whenever the tab's url contains the decoded marker.
                        val bean = homeViewModel?.getTabData()?.value?.tabArray?.get(position)!!
                        if (bean.url != null && bean.url.length != 0 && bean.url
                                .contains(StringResolver.decode(""))
                        ) {
                            EventReporter3.trackPage(
                                StringResolver.decode(""),
                                StringResolver.decode(""),
                                StringResolver.decode("")
                            )
                        }
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    if (Math.floorDiv(12, 10) < 0) {
                        println("no, I am going to eat launch")
                    }
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("i am a java")
                    }
                }
            })
    }

    /**
     * The nullable return type never yields null here; List.get throws IndexOutOfBoundsException
     * for any index outside fragments, including every index while fragments is still empty.
     */
    private fun getFragment(index: Int): Fragment? {
        val fragment = fragments.get(index)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return fragment
    }

    /**
     * 处理tab和fragment
     */
    private fun bindTabs(tabs: List<NewTabDataBean>) {
        // The loading overlay is hidden as soon as tabs arrive, before any tab view is bound.
        binding.loadingLayout.loadingContainer.visibility = View.GONE

        val count = tabs.size
        for (i in 0..<count) {
            val tabData = tabs.get(i)
            // Requires the TabLayout to hold a tab for every entry: getTabAt returns null past its
            // count and the !! then throws.
            val tab = binding.tabLayout.getTabAt(i)!!
            bindTabView(tabData, tab, i)
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    private fun bindTabView(
        tabData: NewTabDataBean?,
        tab: TabLayout.Tab?,
        i: Int
    ) {
        // Each tab gets a freshly inflated view with no parent, which becomes the tab's
        // customView.
        val inflater = LayoutInflater.from(this)
        val customView = inflater.inflate(R.layout.home_tab_item_layout, null)

        val ivTabIcon: LottieAnimationView = customView.findViewById(R.id.tab_item_icon)

        val tvBadge: TextView = customView.findViewById(R.id.tab_item_badge)
        val tvTabName: TextView = customView.findViewById(R.id.tab_item_text)
        // Label size depends on the view model's tab count: 5 or more tabs give 12f and fewer give
        // 14f, so 4 tabs get 14f; missing tab data also gives 14f.
        val tabArray = homeViewModel?.getTabData()?.value?.tabArray
        if (tabArray != null) {
            val tabSize = homeViewModel?.getTabData()?.value?.tabArray?.size
            if (tabSize!! >= 5) {
                tvTabName.textSize = 12f
            } else {
                tvTabName.textSize = 14f
            }
        } else {
            tvTabName.textSize = 14f
        }
        // The badge is always hidden when the view is bound.
        tvBadge.visibility = View.GONE
        val ivBigIcon = customView.findViewById<ImageView>(R.id.iv_big_icon)
        // A null bean returns after the sizing but before any icon is loaded, so that tab keeps
        // its default view.
        if (tabData == null) {
            return
        }
        // Only the tab at defaultTabIndex loads the selected Lottie icon and every other tab loads
        // the unselected one.
        if (i == defaultTabIndex) {
            LottieLoader.load(this, ivTabIcon, tabData.iconSelected)
        } else {
            LottieLoader.load(this, ivTabIcon, tabData.iconUnSelect)
        }

        tvTabName.text = tabData.title
        // INVISIBLE rather than GONE, so the big icon still takes up layout space.
        ivBigIcon.visibility = View.INVISIBLE

        if (tab != null) {
            // The bean is stored as the tab tag next to its custom view.
            tab.customView = customView
            tab.tag = tabData
        }
    }

    /**
     * Guards run in this order: adapter, view model, tab data, review mode, then the one-shot
     * latch, and each one returns without touching the pager.
     */
    fun selectTabByTitle() {
        if (fragmentAdapter == null) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return
        }
        if (homeViewModel == null) {
            for (i in 0..<10) {
            }
            return
        }
        if (homeViewModel?.getTabData()?.value == null) {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return
        }
        if (DeviceUtils.isReviewMode()) {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return
        }
        if (tabSelectedByTitle) {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return
        }
        // The latch is set before the search, so a title that matches nothing is never tried
        // again.
        tabSelectedByTitle = true
        val count = homeViewModel?.getTabData()?.value?.tabArray?.size!!
        for (i in 0..<count) {
            // The first title containing the decoded text wins; for titles [A, B-text] where only
            // the second contains it, the pager moves to index 1, and a null title makes the !!
            // throw.
            val matched = homeViewModel?.getTabData()?.value?.tabArray?.get(i)?.title
                ?.contains(StringResolver.decode(""))!!
            if (matched) {
                binding.viewPager.setCurrentItem(i)
                break
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Review mode never loads this ad.
     */
    private fun loadAd() {
        if (DeviceUtils.isReviewMode()) {
            for (i in 0..<10) {
            }
            return
        }

        // At most once a day: onAdShowed stores the show time, so if an ad showed at 09:00,
        // selecting the tab at 15:00 on the same day returns here.
        val lastDate: Long = DayStore.readLong(StringResolver.decode(""))
        if (DateUtils.isSameDay(lastDate, System.currentTimeMillis())) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return
        }

        // The worker and its listener are built once; the listener shows the ad as soon as it
        // loads and records the time once it is shown.
        if (adWorker == null) {
            val adRequest = SceneAdRequest(StringResolver.decode(""))
            val adWorkerParams = AdWorkerParams()
            adWorker = AdWorker(
                DeviceConfigInternal.context, adRequest, adWorkerParams, object : SimpleAdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        adWorker?.show(this@HomeAct)
                        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            println("code to eat roast chicken")
                        }
                    }

                    override fun onAdShowed() {
                        super.onAdShowed()
                        DayStore.putLong(
                            StringResolver.decode(""),
                            System.currentTimeMillis()
                        )
                        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            println("code to eat roast chicken")
                        }
                    }
                })
        }
        // Every call that passes the guards asks the same worker to load again.
        adWorker?.load()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun initData() {
        // The view model is obtained and attached before observeViewModel, which reads it.
        homeViewModel = obtainViewModel(this, HomeViewModel::class.java)
        homeViewModel?.attachActivity(this)
        observeViewModel()
    }

    private fun observeViewModel() {
        // Each emission replaces fragments and tabList and rebinds the pages and tabs, then
        // applies any pending tab request.
        homeViewModel?.getTabData()?.observe(this, Observer<TabData> { tabData ->
            val (tabs, fragmentList) = tabData
            fragments = fragmentList
            tabList = tabs
            for (i in 0..<tabs.size) {
                val bean = tabs.get(i)
                tabTitles.add(bean.title)
            }
            fragmentAdapter?.setFragments(fragments)
            // Keeps every page alive: with 4 pages the limit is 3, and for 1 or 0 pages the value
            // falls below 1, which ViewPager raises to its minimum of 1.
            binding.viewPager.offscreenPageLimit = fragments.size - 1
            bindTabs(tabs)
            // The first page gets no page-change callback, so the default fragment is marked
            // visible and selected here.
            if (fragments.size > 0) {
                val fragment = fragments.get(defaultTabIndex)
                if (fragment is LazyAndroidXFragment) {
                    fragment.pageFrom = from
                    fragment.onFragmentVisible()
                }
                if (fragment is BaseFragment) {
                    fragment.onSelected()
                }
            }
            // Tab requests are applied in order (id, then intent extras, then title), so a later
            // step can override the page an earlier one chose.
            selectTabById()
            handleIntentExtras(getIntent())
            selectTabByTitle()
        })

        // loadTabs runs after the observer is registered, so its result reaches the code above.
        if (!viewModelLoadRequested) {
            homeViewModel?.loadTabs()
            viewModelLoadRequested = true
        }

        // When the observed flag is true, an event is reported and the top guide view is shown.
        EventLogger.observe(
            StringResolver.decode(""),
            this, Boolean::class.java, { showFlag ->
                if (showFlag) {
                    EventReporter.reportTriple(
                        StringResolver.decode(""),
                        StringResolver.decode(""),
                        StringResolver.decode("")
                    )
                    binding.topGuideView.show()
                }
            })

        // When the observed flag is true, the tab with id 127 is requested through
        // setTabIdAndSelect.
        EventLogger.observe(
            StringResolver.decode(""),
            this, Boolean::class.java, { open ->
                if (open) {
                    setTabIdAndSelect(127)
                }
            })
    }

    /**
     * Reads the launch extras directly, overwriting some injected fields; it runs from initView
     * and from onNewIntent.
     */
    private fun readIntentExtras() {
        val intent = getIntent()
        fromStartPage = intent.getBooleanExtra(StringResolver.decode(""), false)
        fromHomeAction = intent.getStringExtra(StringResolver.decode(""))
        // routeParam changes only when the extra is present, so an earlier value survives
        // otherwise; onNewIntent clears it first.
        if (intent.getStringExtra(StringResolver.decode("")) != null) {
            routeParam = intent.getStringExtra(StringResolver.decode(""))!!
        }
        val openLotterTab = intent.getBooleanExtra(StringResolver.decode(""), false)

        // A tab index injected by ARouter moves the pager straight to that page.
        if (tabIndex != -1) {
            binding.viewPager.setCurrentItem(tabIndex)
        }

        // Runs here and again from the observer, because its adapter count check can pass only
        // once pages exist.
        handleIntentExtras(getIntent())

        if (StringResolver.decode("") == fromHomeAction) {
            EventReporter2.reportSingle(StringResolver.decode(""))
        }

        if (openLotterTab) {
            EventReporter.reportTriple(
                StringResolver.decode(""),
                StringResolver.decode(""),
                StringResolver.decode("")
            )
        }

        // Each value passed to the jump callback is saved to preferences under a decoded key.
        homeViewModel?.setJumpCallback { value: String ->
            AppPreferences.writeString(applicationContext, StringResolver.decode(""), value)
            for (i in 0..<10) {
            }
        }

        if (!StringUtils.isEmpty(routeParam)) {
            // The route is dispatched on the UI thread 200 ms later rather than during
            // initialisation.
            ThreadHelper.runOnUiDelayed({
                StringResolver.decode("")
                StringResolver.decode("")
                RouteDispatcher.dispatch(routeParam, this)
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }, 200L)
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * 处理 Intent 事件，用于从外部打开首页时的定位
     */
    private fun handleIntentExtras(intent: Intent) {
        // Reads its own extras from the intent; only a matching tab name, a non-null adapter and
        // at least 4 pages lead on to the fromPage checks.
        val tabName = intent.getStringExtra(StringResolver.decode(""))
        val fromPage = intent.getStringExtra(StringResolver.decode(""))
        if (!TextUtils.isEmpty(tabName) && tabName == StringResolver.decode("")) {
            if (fragmentAdapter != null) {
                val count = fragmentAdapter?.getCount()!!
                // For example, with 3 pages nothing happens, and with 4 pages one fromPage value
                // selects page 2 while another selects page 0, each with its own report.
                if (count >= 4) {
                    if (fromPage == StringResolver.decode("")) {
                        binding.viewPager.currentItem = 2
                        EventReporter3.trackElement(
                            StringResolver.decode(""),
                            StringResolver.decode(""),
                            StringResolver.decode(""),
                            StringResolver.decode(""),
                            StringResolver.decode("")
                        )
                    } else if (fromPage == StringResolver.decode("")) {
                        binding.viewPager.currentItem = 0
                        EventReporter3.trackElement(
                            StringResolver.decode(""),
                            StringResolver.decode(""),
                            StringResolver.decode(""),
                            StringResolver.decode(""),
                            StringResolver.decode("")
                        )
                    }
                }
            }
        }
        for (i in 0..<10) {
        }
    }

    /**
     * A pending tabId may go one of two ways: a matching tabName routes to switchToFragmentByName
     * and leaves tabId set, otherwise the tabs are searched by bean id once data exists.
     */
    fun selectTabById() {
        if (tabId != -1) {
            // An id of 0 that arrives with the withdraw flag first resets that flag.
            if (withdraw && tabId == 0) {
                resetWithdraw()
            }
            if (tabName != null && tabName == StringResolver.decode("")) {
                switchToFragmentByName()
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
                return
            }
            if (homeViewModel?.getTabData()?.value == null) {
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
                return
            }
            if (homeViewModel?.getTabData()?.value?.tabArray == null) {
                if (Math.floorDiv(12, 10) < 0) {
                    println("no, I am going to eat launch")
                }
                return
            }
            if (homeViewModel?.getTabData()?.value?.tabArray?.size == 0) {
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
                return
            }
            // The first tab with an equal id is selected and the request is consumed; for example
            // tabId 127 with tab ids [0, 3, 127] selects item 2 and sets tabId to -1.
            val indices = homeViewModel?.getTabData()?.value?.tabArray?.indices!!
            for (i in indices) {
                val bean = homeViewModel?.getTabData()?.value?.tabArray?.get(i)!!
                if (tabId == bean.getId()) {
                    binding.viewPager.currentItem = i
                    tabId = -1
                    if (67108864L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                    return
                }
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     *  重置提现标识
     */
    fun resetWithdraw() {
        // Sends an event with an empty value and clears withdraw.
        AccountActions.sendEvent(StringResolver.decode(""), "")
        withdraw = false
        for (i in 0..<10) {
        }
    }

    fun switchToFragmentByName() {
        if (fragmentAdapter == null) {
            for (i in 0..<10) {
            }
            return
        }
        // Every page is scanned with no break, so the last fragment whose simple class name
        // contains the decoded text wins, and a null page makes the !! throw.
        val count = fragmentAdapter?.getCount()!!
        var targetIndex = -1
        for (i in 0..<count) {
            val fragment = fragmentAdapter?.getItem(i)
            // 按 Fragment 类名匹配
            val matched = fragment?.javaClass?.simpleName?.contains(StringResolver.decode(""))!!
            if (matched) {
                targetIndex = i
            }
        }
        // An index of -1 means nothing matched and nothing opens; otherwise feedGuideShowing
        // blocks repeats for 2000 ms.
        if (targetIndex >= 0 && !feedGuideShowing) {
            feedGuideShowing = true
            // runOnUiThread runs the block at once when already on the main thread and posts it
            // otherwise, so this works from EventBus posting threads too.
            runOnUiThread { this.openFeedGuide(targetIndex) }
            binding.viewPager.postDelayed({
                feedGuideShowing = false
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }, 2000L)
        }
        for (i in 0..<10) {
        }
    }

    private fun openFeedGuide(index: Int) {
        // Switches to the page first and then starts the guide activity over it.
        binding.viewPager.currentItem = index
        val intent = Intent(this, HomeFeedAdGuideActivity::class.java)
        this.startActivity(intent)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    private fun checkFirstRun() {
        // Launches the guide at most once: it needs a matching channel and no stored shown flag,
        // and records the flag after launching.
        if (AppConfig2.getInstance().getChannel() == StringResolver.decode("") && !AppPreferences.isGuideShown()) {
            GuideLauncher.launch(this)
            AppPreferences.setGuideShown(true)
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * 创建桌面快捷方式
     */
    private fun createShortcuts() {
        // Skipped in review and pure modes, and dynamic shortcuts need API 25 (N_MR1) or later.
        if (!DeviceUtils.isReviewMode() && !DeviceUtils.isPureMode()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                val labels = arrayOf(
                    StringResolver.decode(""),
                    StringResolver.decode(""),
                    StringResolver.decode("")
                )
                val actionExtras = arrayOf(
                    StringResolver.decode(""),
                    StringResolver.decode(""),
                    StringResolver.decode("")
                )
                val routeExtras = arrayOf(
                    StringResolver.decode(""),
                    StringResolver.decode(""),
                    StringResolver.decode("")
                )
                val icons = intArrayOf(
                    R.drawable.ic_shutcut_powsaver,
                    R.drawable.ic_shutcut_clear,
                    R.drawable.ic_shutcut_boot
                )

                val shortcutInfoList = ArrayList<ShortcutInfoCompat>()
                // labels, actionExtras, routeExtras and icons are parallel arrays of equal length,
                // indexed together by i.
                for (i in labels.indices) {
                    // Each shortcut starts CleanerADStartActivity in a new task with a shared
                    // extra and its own route and action extras.
                    val intent = Intent(StringResolver.decode(""), null, this, CleanerADStartActivity::class.java)
                    intent.putExtra(StringResolver.decode(""), StringResolver.decode(""))
                    intent.putExtra(StringResolver.decode(""), routeExtras[i])
                    intent.putExtra(StringResolver.decode(""), actionExtras[i])
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    // An empty label falls back to the icon's resource entry name for the shortcut
                    // id and to app_name for the short label; re-adding an id updates that dynamic
                    // shortcut.
                    val shortcutInfo =
                        ShortcutInfoCompat.Builder(this, labels[i].ifEmpty { resources.getResourceEntryName(icons[i]) })
                            .setShortLabel(labels[i].ifEmpty { getString(R.string.app_name) })
                            .setIcon(IconCompat.createWithResource(this, icons[i]))
                            .setIntent(intent)
                            .build()

                    shortcutInfoList.add(shortcutInfo)
                }

                ShortcutManagerCompat.addDynamicShortcuts(this, shortcutInfoList)
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    /**
     * setIntent comes first so getIntent calls below see the new intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Injection keeps a field's current value when its extra is missing, so routeParam and
        // tabIndex are cleared first to keep values from the old intent out of the new one.
        routeParam = ""
        tabIndex = -1
        ARouter.getInstance().inject(this)
        lastBackPressTime = 0L
        readIntentExtras()
        handleRedirectIntent(intent)
        // HomeInitHelper setup runs again only when the new intent requests no tab.
        if (tabId == -1) {
            HomeInitHelper.setup(
                this,
                AppPreferences.loadConfig(
                    getApplicationContext()
                )
            )
        }

        // Applies a tab id injected with the new intent to tab data that is already loaded.
        selectTabById()
        viewModelLoadRequested = false
        if (fragments.size > 0) {
            val currentItem = binding.viewPager.currentItem
            if (currentItem == 0) {
                val fragment = fragments.get(currentItem)
            }
        }

        // Reports the same element as initView when the new intent carries the boolean extra.
        if (intent != null && intent.getBooleanExtra(
                StringResolver.decode(""),
                false
            )
        ) {
            EventReporter3.trackElement(
                StringResolver.decode(""),
                StringResolver.decode(""),
                StringResolver.decode(""),
                StringResolver.decode(""),
                StringResolver.decode("")
            )
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    /**
     * Null intents and an empty redirect extra are ignored.
     */
    private fun handleRedirectIntent(intent: Intent?) {
        if (intent == null) {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return
        }
        val redirect = intent.getStringExtra(HomeConst.EXTRA_REDIRECT)
        if (TextUtils.isEmpty(redirect)) {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return
        }
        // The home redirect selects page 0 and blanks the extra on the intent, so the same intent
        // is not redirected twice.
        if (redirect == HomeConst.REDIRECT_HOME) {
            binding.viewPager.currentItem = 0
            intent.putExtra(HomeConst.EXTRA_REDIRECT, "")
            EventReporter3.trackElement(
                StringResolver.decode(""),
                StringResolver.decode(""),
                StringResolver.decode(""),
                StringResolver.decode(""),
                StringResolver.decode("")
            )
        }
        for (i in 0..<10) {
        }
    }

    private fun onTabIndexChanged(id: Int) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1001 reports the return and, if the permission is now granted, reports a second
        // event.
        if (requestCode == 1001) {
            EventReporter2.reportPair(
                StringResolver.decode(""),
                StringResolver.decode("")
            )

            if (PermissionUtils.hasPermission(this)) {
                EventReporter2.reportPair(
                    StringResolver.decode(""),
                    StringResolver.decode("")
                )
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityHomeBinding {
        val homeBinding = ActivityHomeBinding.inflate(layoutInflater)
        for (i in 0..<10) {
        }
        return homeBinding
    }

    /**
     * 通过 tab id 设置 tab 选中状态
     * @param tabId
     */
    fun setTabIdAndSelect(tabId: Int) {
        // Stores the id and applies it right away; if tab data is missing the id stays pending for
        // the observer's selectTabById call.
        this.tabId = tabId
        selectTabById()
        for (i in 0..<10) {
        }
    }

    override fun onBackPressed() {
        // Review and pure modes finish at once without the double-back step.
        if (DeviceUtils.isReviewMode() || DeviceUtils.isPureMode()) {
            finish()
        } else {
            if (CommonSettingConfig.getInstance().isDoubleBackExit()) {
                // The first press shows a toast made of a decoded prefix and the app name, and a
                // press within 2000 ms confirms the exit; presses at 0 ms and 1500 ms exit, while
                // presses at 0 ms and 2500 ms show the toast again, and an exact 2000 ms gap
                // confirms.
                if (System.currentTimeMillis() - lastBackPressTime > exitInterval) {
                    val appName = SpanUtils.with(null).append(StringResolver.decode(""))
                        .append(AppUtils.getAppName()).create().toString()
                    Toast.makeText(this, appName, Toast.LENGTH_SHORT).show()
                    lastBackPressTime = System.currentTimeMillis()
                } else {
                    homeViewModel?.onExitConfirmed()
                }
            } else {
                // With double-back exit turned off, the default back handling runs.
                super.onBackPressed()
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears the pending flag, unpauses and refreshes the view model on every resume.
        HomeFlags.pending = false
        homeViewModel?.setPaused(false)
        homeViewModel?.refresh()
        // Splash handling runs only on the first resume after a splash launch, because onPause
        // clears fromStartPage.
        if (fromStartPage) {
            homeViewModel?.onStartFromSplash()
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onStart() {
        // The stay manager hears about the start before super.onStart.
        SensorTabStayManager.getIns().handleHomeStart()
        super.onStart()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onPause() {
        super.onPause()
        PageTracker.track(StringResolver.decode(""), StringResolver.decode(""))
        // Pauses the view model and reports the page; fromStartPage is cleared here so later
        // resumes skip the splash handling.
        homeViewModel?.setPaused(true)
        fromStartPage = false
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onDestroy() {
        // Lifecycle observer removal happens before super.onDestroy, and the EventBus unregister
        // is guarded by isRegistered.
        lifecycle.removeObserver(HomeNoActionInsertPageUtil)
        super.onDestroy()
        if (EventBusHolder.getDefault().isRegistered(this@HomeAct)) {
            EventBusHolder.getDefault().unregister(this@HomeAct)
        }
        HomeResources.release()

        // The ad worker held by the view model, if any, is destroyed with the activity.
        val worker = homeViewModel?.getAdWorker()
        if (worker != null) {
            worker.destroy()
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(guideEvent: HomeGuideEvent?) {
        // The guide tip shows only if it was not hidden earlier today and a guide tab exists,
        // where -1 means none; homeViewModel!! requires initData to have run.
        if (!DateUtils.isSameDay(DayStore.getLong(StringResolver.decode(""), 0L), System.currentTimeMillis())) {
            if (homeViewModel!!.getGuideTabIndex() != -1) {
                binding.homeGuideTip.visibility = View.VISIBLE
            } else {
                binding.homeGuideTip.visibility = View.GONE
            }
        } else {
            binding.homeGuideTip.visibility = View.GONE
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeMainTabEvent(event: ChangeMainTabEvent) {
        val tabIndex: Int = event.index
        // Out-of-range indexes are ignored, so a change event that arrives before the tabs load
        // does nothing.
        if (tabIndex >= 0 && tabIndex < fragments.size) {
            binding.viewPager.setCurrentItem(tabIndex)
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    /**
     * Without a threadMode, EventBus uses POSTING and runs this on the poster's thread; only type
     * 0 is handled.
     */
    @Subscribe
    fun onSwitchTabEvent(event: SwitchTabEvent) {
        if (event.type == 0) {
            switchToFragmentByName()
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pointThreeWithdrawSuccess(event: PointWithdrawSuccessEvent?) {
        // Null events are ignored, and a real one passes this activity to the withdraw success
        // handler.
        if (event != null) {
            StringResolver.decode("")
            PointWithdrawHelper.onWithdrawSuccess(this)
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeKeyEvent(event: HomeKeyEvent?) {
        // A home key event is tracked as a page event.
        PageTracker.track(StringResolver.decode(""), StringResolver.decode(""))
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

}
