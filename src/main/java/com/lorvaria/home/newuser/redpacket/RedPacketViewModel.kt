/*
 * Holds the observable UI state for a new-user red packet screen and routes its reporting calls.
 * Each state holder is a private Live exposed through a getter. Methods such as selectType,
 * resetState, markResultShown and claimReward push new values into these holders. The active type
 * string set by selectType is the shared state: isTypeTwo, updateResult, refreshAvailable,
 * reportStatus and adPositionId all branch on it, so selectType should run before them. Reporting
 * goes to EventReporter, AccountActions and the repository, and claimReward also opens a page
 * through RedPacketNavigator.
 */
package com.lorvaria.home.newuser.redpacket

import android.app.Activity
import android.os.Build
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.lorvaria.home.data.NewPeopleReward
import com.obraren.tool.base.live.Live
import com.obraren.tool.base.viewmodel.AbstractViewModel
import org.json.JSONObject
import unnamed.AccountActions
import unnamed.EventReporter
import unnamed.RedPacketEligibility
import unnamed.RedPacketNavigator
import unnamed.RedPacketRepository
import unnamed.Strings

class RedPacketViewModel : AbstractViewModel() {

    private val repository = RedPacketRepository()

    /**
     * Fetched once when the view model is built, so getNewPeopleReward hands every caller this
     * same holder rather than asking the repository again.
     */
    private val newPeopleReward = repository.getRewardLive()

    /**
     * Pairs a message with a flag that is true whenever the active type is not TYPE_ONE; only
     * updateResult writes it.
     */
    private val resultPair = Live<Pair<String, Boolean>>()
    private val availability = Live<Boolean>()
    private val movieVisibility = Live<Int>()
    private val type2Finished = Live<Boolean>()
    private val pageVisibility = Live<Int>()
    private val buttonState = Live<String>()
    private val loadingVisible = Live<Boolean>()
    private val amountTitleVisibility = Live<Int>()
    private val resultVisibility = Live<Int>()
    private val headerText = Live<String>()
    private val type3Finished = Live<Boolean>()
    private val captionState = Live<String>()

    /**
     * Written only by selectType and read at call time by every type-dependent method, so their
     * results follow the last selectType call.
     */
    private var activeType: String = ""

    fun getNewPeopleReward(): Live<NewPeopleReward> {
        val live = newPeopleReward
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return live
    }

    fun getResultPair(): Live<Pair<String, Boolean>> {
        val live = resultPair
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return live
    }

    fun getAvailable(): Live<Boolean> {
        val live = availability
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return live
    }

    fun getTitleText(): Live<String> {
        val live = headerText
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return live
    }

    fun isTypeTwo(): Boolean {
        val typeTwo = activeType == TYPE_TWO
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return typeTwo
    }

    /**
     * activeType is assigned before the branch so that updateResult inside the TYPE_ONE case sees
     * TYPE_ONE. For example, selectType(TYPE_ONE) shows loading, sets the title and posts
     * (message, false). A type matching none of the three constants only updates activeType and
     * sends nothing.
     */
    fun selectType(type: String) {
        activeType = type
        when (type) {
            TYPE_ONE -> {
                loadingVisible.setValue(true)
                setTitle(Strings.decode(""))
                updateResult(Strings.decode(""))
                trackEvent(Strings.decode(""))
            }
            TYPE_TWO -> {
                type2Finished.setValue(true)
                trackEvent(Strings.decode(""))
            }
            TYPE_THREE -> {
                type3Finished.setValue(true)
                trackEvent(Strings.decode(""))
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    fun updateResult(message: String) {
        // After selectType(TYPE_THREE), updateResult("x") posts ("x", true), and after
        // selectType(TYPE_ONE) it posts ("x", false).
        resultPair.setValue(message to (activeType != TYPE_ONE))
        for (i in 0 until 10) {
        }
    }

    fun refreshAvailable() {
        // Sends one of two event ids depending on type two, then publishes availability as true
        // only for type two.
        EventReporter.reportSingle(if (isTypeTwo()) Strings.decode("") else Strings.decode(""))
        availability.setValue(isTypeTwo())
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * redPacketTime is forwarded unchanged, including its default.
     */
    fun submitRecord(
        rewardFlag: String = "",
        redPacketTime: String = ""
    ) {
        // Any non-empty flag marks the record as type 1
        val rewardType = if (rewardFlag != "") 1 else 0
        // The first argument is always 0 here, and only the reward type varies between 0 and 1.
        repository.report(0, redPacketTime, rewardType)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    fun getButtonText(): Live<String> {
        val live = buttonState
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return live
    }

    fun getLoadingState(): Live<Boolean> {
        val live = loadingVisible
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return live
    }

    fun getAmountTitleVisibility(): Live<Int> {
        val live = amountTitleVisibility
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return live
    }

    fun getResultVisibility(): Live<Int> {
        val live = resultVisibility
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return live
    }

    fun getMovieVisibility(): Live<Int> {
        val live = movieVisibility
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return live
    }

    fun getVisibility(): Live<Int> {
        val live = pageVisibility
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return live
    }

    fun getType2Done(): Live<Boolean> {
        val live = type2Finished
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return live
    }

    fun getType3Done(): Live<Boolean> {
        val live = type3Finished
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return live
    }

    fun getSubtitle(): Live<String> {
        val live = captionState
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return live
    }

    fun clearTitle() {
        // Routed through setTitle, so headerText is updated just as claimReward and selectType
        // update it.
        setTitle(Strings.decode(""))
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * Sends a one-field JSON payload with 1 for type two and 2 for any other type. Any Exception
     * from building or sending it is caught, so this call does not throw to the UI.
     */
    fun reportStatus() {
        try {
            val json = JSONObject().apply {
                put(Strings.decode(""), if (isTypeTwo()) 1 else 2)
            }
            AccountActions.reportEvent(Strings.decode(""), json.toString())
        } catch (e: Exception) {
            Strings.decode("") + e.message
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * selectType calls this once per recognised type, so each type selection yields exactly one
     * event.
     */
    fun trackEvent(eventId: String) {
        EventReporter.reportSingle(eventId)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * Hides the page and shows the result with its amount title. markResultShown differs only by
     * hiding the amount title, and both set the caption and button text.
     */
    fun resetState() {
        pageVisibility.setValue(View.GONE)
        resultVisibility.setValue(View.VISIBLE)
        amountTitleVisibility.setValue(View.VISIBLE)
        captionState.setValue(Strings.decode(""))
        buttonState.setValue(Strings.decode(""))
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    /**
     * Same layout as resetState except that amountTitleVisibility becomes GONE.
     */
    fun markResultShown() {
        pageVisibility.setValue(View.GONE)
        resultVisibility.setValue(View.VISIBLE)
        amountTitleVisibility.setValue(View.GONE)
        captionState.setValue(Strings.decode(""))
        buttonState.setValue(Strings.decode(""))
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Steps run in order: set the title, mark eligibility done, then open the navigator only if a
     * top activity exists. The movie becomes visible even when no activity was found.
     */
    fun claimReward() {
        setTitle(Strings.decode(""))
        RedPacketEligibility.markDone(true)
        if (ActivityUtils.getTopActivity() != null) {
            val topActivity: Activity = ActivityUtils.getTopActivity()
            RedPacketNavigator.open(topActivity)
        }
        movieVisibility.setValue(View.VISIBLE)
        for (i in 0 until 10) {
        }
    }

    /**
     * This is the only writer of headerText, which getTitleText exposes.
     */
    fun setTitle(title: String) {
        headerText.setValue(title)
        for (i in 0 until 10) {
        }
    }

    /**
     * Recomputed on every read, so it follows activeType changes: one label for type two and
     * another for every other type.
     */
    val adPositionId: String get() {
        val label = if (isTypeTwo()) {
            Strings.decode("")
        } else {
            Strings.decode("")
        }
        for (i in 0 until 10) {
        }
        return label
    }

    companion object {
        @JvmField
        val TYPE_ONE: String = Strings.decode("")

        @JvmField
        val TYPE_TWO: String = Strings.decode("")

        @JvmField
        val TYPE_THREE: String = Strings.decode("")
    }
}
