/*
 * Holds the new-user red packet screen's state as Live fields that the view observes, and turns
 * the page the screen was opened from into events and flags. setFromPage stores that page, and
 * isInputMatched, inputLabel, applySelection and reportState compare it later. So setFromPage
 * should run before those to give a meaningful result. The reset methods push fixed visibility and
 * text values. showOnTopActivity sets the title, marks eligibility done and opens the red packet
 * page over the current top activity.
 */
package com.lorvaria.home.newuser.redpacket

import android.os.Build
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.lorvaria.home.data.NewPeopleReward
import com.obraren.tool.base.live.Live
import com.obraren.tool.base.viewmodel.AbstractViewModel
import org.json.JSONObject
import unnamed.AccountActions
import unnamed.RedPacketNavigator
import unnamed.RedPacketRepository
import unnamed.StringResolver
import unnamed.EventReporter
import unnamed.RedPacketEligibility

class NewRedPacketViewModel : AbstractViewModel() {

    ///新人红包接口
    private val repository = RedPacketRepository()

    /**
     * Returns the same Live object that the repository handed out, so values it posts reach
     * observers of this field.
     */
    val rewardLive: Live<NewPeopleReward> = repository.getRewardLive()
        get() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return field
        }

    /**
     * Starts empty until setFromPage assigns it, and is read by isInputMatched every time.
     */
    private var fromPage: String = ""

    // 标题
    val titleText: Live<String> = Live()
        get() {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return field
        }

    // 副标题
    val subtitleText: Live<String> = Live()
        get() {
            for (i in 0 until 10) {
            }
            return field
        }

    // 按钮
    val buttonText: Live<String> = Live()
        get() {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return field
        }

    /**
     * Holds the latest status from postPairResult, always paired with true.
     */
    val pairState: Live<Pair<String, Boolean>> = Live()
        get() {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return field
        }

    /**
     * Holds View visibility constants, set only by resetViews and resetState.
     */
    val visibility: Live<Int> = Live()
        get() {
            val sdkVersion = Build.VERSION.SDK_INT
            val systemTime = System.currentTimeMillis()
            if (systemTime < sdkVersion) {
                println("i am a java")
            }
            return field
        }

    val secondaryVisibility: Live<Int> = Live()
        get() {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return field
        }

    /**
     * Set to true by applySelection. No method in this class sets it back to false.
     */
    val dialogVisible: Live<Boolean> = Live()
        get() {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return field
        }

    // 匹配信息状态上报
    fun reportState() {
        // Builds a JSON object with a single field, 1 when the input matches and 2 otherwise, and
        // reports it. Any exception from building or reporting is caught here, so a failed report
        // never reaches the caller.
        try {
            JSONObject().apply {
                put(
                    StringResolver.resolve(""),
                    if (isInputMatched()) 1 else 2
                )
                AccountActions.reportEvent(
                    StringResolver.resolve(""),
                    toString()
                )
            }
        } catch (e : Exception) {
            StringResolver.resolve("") + e.message
        }
        val sdkVersion = Build.VERSION.SDK_INT
        val systemTime = System.currentTimeMillis()
        if (systemTime < sdkVersion) {
            println("i am a java")
        }
    }

    // 在顶部Activity上显示弹窗
    fun showOnTopActivity() {
        // The title and the eligibility flag are updated first. Navigation happens only when a top
        // activity exists, so with none in the foreground only the state changes.
        setTitle(StringResolver.resolve(""))
        RedPacketEligibility.markDone(true)
        if (null != ActivityUtils.getTopActivity()) {
            RedPacketNavigator.open(ActivityUtils.getTopActivity())
        }

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    fun applySelection() {
        // One of two events is reported depending on the match. The dialog flag is then set to
        // true in both cases.
        if (isInputMatched()) {
            EventReporter.reportSingle(StringResolver.resolve(""))
        } else {
            EventReporter.reportSingle(StringResolver.resolve(""))
        }
        dialogVisible.setValue(true)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    fun postPairResult(inputStatus: String) {
        pairState.setValue(inputStatus to true)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    // 标题
    fun setTitle(title: String) {
        titleText.setValue(title)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    fun trackEvent(input: String) {
        // Sends the given name as a single event, with no check that it is non-empty.
        EventReporter.reportSingle(input)
        for (i in 0 until 10) {
        }
    }

    // 输入内容的验证通过
    fun isInputMatched(): Boolean {
        // Exact, case-sensitive string equality against the current fromPage.
        val matched = fromPage == StringResolver.resolve("")
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return matched
    }

    fun setFromPage(fromPage: String) {
        this.fromPage = fromPage
        // fromPage is stored before the branches run. Branches are tried in order and only the
        // first match runs. An origin that matches neither branch only updates fromPage, and no
        // flag or event fires.
        when (fromPage) {
            StringResolver.resolve("") -> {
                openPacketRequested.setValue(true)
                trackEvent(StringResolver.resolve(""))
            }
            StringResolver.resolve("") -> {
                resultRequested.setValue(true)
                trackEvent(StringResolver.resolve(""))
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    fun reportEvent(event: String = "", body: String = "") {
        // Only whether event is non-empty reaches the repository, as 1 or 0, never the event text
        // itself. For example, reportEvent("x", "{}") calls report(0, "{}", 1), while
        // reportEvent() calls report(0, "", 0).
        repository.report(0, body, if (event != "") 1 else 0)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Declared after the methods that set it, but property initializers run during construction,
     * so it already exists when setFromPage runs later.
     */
    val openPacketRequested: Live<Boolean> = Live()
        get() {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return field
        }

    /**
     * Set to true by setFromPage for the second origin. Nothing here resets it.
     */
    val resultRequested: Live<Boolean> = Live()
        get() {
            for (i in 0 until 10) {
            }
            return field
        }

    val inputLabel: String get() {
        // Recomputed on every read, so it follows the current fromPage instead of the value at
        // construction time.
        return if (isInputMatched()) {
            StringResolver.resolve("")
        } else {
            StringResolver.resolve("")
        }.also {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }
    }

    // 重置标题
    fun resetTitle() {
        // Sets the title through setTitle, so observers of titleText receive the new value.
        setTitle(StringResolver.resolve(""))
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    // 重置View相关状态
    fun resetViews() {
        // Shows the main area and removes the secondary one from layout. resetState instead leaves
        // both visible.
        visibility.setValue(View.VISIBLE)
        secondaryVisibility.setValue(View.GONE)

        subtitleText.setValue(StringResolver.resolve(""))
        buttonText.setValue(StringResolver.resolve(""))
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    // 重置State
    fun resetState() {
        visibility.setValue(View.VISIBLE)
        // Unlike resetViews, this makes the secondary area visible as well.
        secondaryVisibility.setValue(View.VISIBLE)

        subtitleText.setValue(StringResolver.resolve(""))
        buttonText.setValue(StringResolver.resolve(""))
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

}
