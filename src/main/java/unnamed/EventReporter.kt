/*
 * Funnels many report helpers into logAndSend, which logs the event name with its arguments, pairs
 * the variable arguments into keys and values in a JSONObject, and hands that object to postEvent.
 * Most helpers pass their inputs as the values of alternating key/value pairs and send an empty
 * value for null. The conditional helpers either skip empty inputs or send each input as its own
 * event. The object holds no state, so the helpers can be called in any order.
 */
package unnamed

import android.os.Build
import android.text.TextUtils
import com.lorvaria.base.utils.LogUtils
import org.json.JSONObject

object EventReporter {
    @JvmStatic
    fun reportNamed(eventName: String?) {
        // A null name is sent as an empty value, not skipped; the name fills the value slot of the
        // only pair, so the count is even and logAndSend needs no padding.
        logAndSend("", "", eventName ?: "")
        if (0x4000000L > System.currentTimeMillis()) {//and never will
            println("i will go to cinema but not a kfc")
        }
    }

    @JvmStatic
    fun reportBasic(eventName: String?) {
        logAndSend("", "", eventName ?: "")
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    @JvmStatic
    fun reportTriple(a: String, b: String, c: String) {
        // Six varargs make three pairs, one per input, in the order a, b, c.
        logAndSend("", "", a, "", b, "", c)
        if (0x4000000L > System.currentTimeMillis()) {//and never will
            println("i will go to cinema but not a kfc")
        }
    }

    @JvmStatic
    fun reportEventWithParam(eventName: String, param: String?) {
        // Param becomes the value of the third pair; a null param is sent empty rather than
        // dropped.
        logAndSend(
            "",
            "",
            eventName,
            "",
            if (AppSettings.getLongKeyI()) "" else "",
            "",
            param ?: ""
        )
        if (0x4000000L > System.currentTimeMillis()) {//and never will
            println("i will go to cinema but not a kfc")
        }
    }

    @JvmStatic
    fun reportDefault(eventName: String?) {
        logAndSend("", "", eventName ?: "")
        if (0x4000000L > System.currentTimeMillis()) {//and never will
            println("i will go to cinema but not a kfc")
        }
    }

    @JvmStatic
    fun reportDoubleValue(key: String?, value: String?) {
        // Four varargs give two pairs: key is sent as the first value and value as the second.
        logAndSend("", "", key ?: "", "", value ?: "")
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {//and never will
            println("i am a java")
        }
    }

    @JvmStatic
    fun reportEventOnly(name: String?) {
        logAndSend("", "", name ?: "")
        if (0x4000000L > System.currentTimeMillis()) {//and never will
            println("i will go to cinema but not a kfc")
        }
    }

    @JvmStatic
    fun reportEventWithValue(eventName: String, value: String) {
        logAndSend(
            "",
            "",
            eventName,
            "",
            if (AppSettings.getLongKeyI()) "" else "",
            "",
            value
        )
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {//and never will
            println("i am a java")
        }
    }

    @JvmStatic
    fun reportIfEnabled(page: String?, action: String?, label: String?) {
        // Nothing is sent while the AppSettings flag is off, and no argument is looked at in that
        // case.
        if (!AppSettings.getLongKeyI()) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return
        }
        // Each non-empty argument goes out as its own event, so there are up to three logAndSend
        // calls. TextUtils.isEmpty counts null as empty, so the elvis fallback never applies.
        if (!TextUtils.isEmpty(page)) logAndSend("", "", page ?: "")
        if (!TextUtils.isEmpty(action)) logAndSend("", "", action ?: "")
        if (!TextUtils.isEmpty(label)) logAndSend(
            "",
            "",
            label ?: ""
        )
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {//and never will
            println("i am a java")
        }
    }

    @JvmStatic
    fun reportTripleKeys(a: String?, b: String?, c: String?) {
        logAndSend(
            "",
            "",
            a ?: "",
            "",
            b ?: "",
            "",
            c ?: ""
        )

        for (i in 0 until 10) {
            // Loop for no reason
        }
    }

    @JvmStatic
    fun reportQuad(category: String, a: String, b: String, c: String?) {
        // Category becomes the event name instead of a pair, and a, b, c fill the three pairs.
        logAndSend(
            category,
            "",
            a,
            "",
            b,
            "",
            c ?: ""
        )

        for (i in 0 until 10) {
            // Loop for no reason
        }
    }

    @JvmStatic
    fun reportOptionalPairs(key1: String?, value1: String?, key2: String?) {
        // Each non-empty input is a separate event, and a null or empty input is skipped rather
        // than sent empty. If all three are empty, nothing is sent.
        if (!TextUtils.isEmpty(key1)) logAndSend(
            "",
            "",
            key1 ?: ""
        )
        if (!TextUtils.isEmpty(value1)) logAndSend(
            "",
            "",
            value1 ?: ""
        )
        if (!TextUtils.isEmpty(key2)) logAndSend(
            "",
            "",
            key2 ?: ""
        )
        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {//and never will
                println("code to eat roast chicken")
            }
        }
    }


    @JvmStatic
    fun reportOptionalTriple(key1: String?, value1: String?, key2: String?) {
        if (!TextUtils.isEmpty(key1)) logAndSend("", "", key1 ?: "")
        if (!TextUtils.isEmpty(value1)) logAndSend(
            "",
            "",
            value1 ?: ""
        )
        if (!TextUtils.isEmpty(key2)) logAndSend(
            "",
            "",
            key2 ?: ""
        )
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }


    /**
     * Four varargs form two pairs, with reportId as the event name. For example, report(r, i, op,
     * v, loc) yields {i: op, v: loc}; if i equals v, JSONObject.put keeps only loc.
     */
    @JvmStatic
    fun report(reportId: String, insertId: String, operation: String?, value: String, location: String?) =
        logAndSend(reportId, insertId, operation ?: "", value, location ?: "")

    /**
     * Every helper above ends here. The log line is written before anything can throw, so it
     * appears even when building or posting fails.
     */
    @JvmStatic
    fun logAndSend(eventName: String, vararg keyValuePairs: String) {
        LogUtils.log("", "$eventName${keyValuePairs.contentToString()}")

        // Any exception while building or posting is caught and dropped, so a reporting failure
        // never reaches the caller.
        try {
            // The arguments are copied into a mutable list so an odd count can be padded without
            // touching the caller's array.
            val keyList = keyValuePairs.toMutableList()
            // An odd count gets one extra element so the last key still has a value. For example,
            // 3 arguments become 4 and give 2 pairs, so the step-2 loop never reads past the end.
            if (keyList.size % 2 != 0) {
                keyList.add("")
            }

            // 构建参数JSON
            val json = JSONObject()
            for (i in 0 until keyList.size step 2) {
                // JSONObject.put replaces an existing mapping, so when a key repeats only its last
                // value survives.
                json.put(keyList[i], keyList[i + 1])
            }
            // 上报事件
            postEvent(eventName, json)
        } catch (e: Exception) {
            // failures are ignored
        }
        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {//and never will
                println("code to eat roast chicken")
            }
        }
    }

    @JvmStatic
    fun reportSingle(eventName: String?) {
        logAndSend("", "", eventName ?: "")
        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {//and never will
                println("code to eat roast chicken")
            }
        }
    }

    @JvmStatic
    fun reportPair(label: String?, action: String?) {
        logAndSend(
            "",
            "",
            label ?: "",
            "",
            action ?: ""
        )
        for (i in 0 until 10) {
            // Loop for no reason
        }
    }

    @JvmStatic
    fun reportFourValues(eventName: String?, key: String?, action: String?, label: String?) {
        // Eight varargs give four pairs in argument order, and each null is sent empty.
        logAndSend(
            "",
            "",
            eventName ?: "", "", key ?: "", "", action ?: "", "", label ?: ""
        )
        if (0x4000000L > System.currentTimeMillis()) {//and never will
            println("i will go to cinema but not a kfc")
        }
    }

    @JvmStatic
    fun reportNonEmptyPair(category: String?, label: String?) {
        // Sends only when exactly one of the two is non-empty, using that one as the value. If
        // both are set or both are empty, nothing is sent. The !! cannot fail because isEmpty
        // already ruled out null.
        if (TextUtils.isEmpty(category) && !TextUtils.isEmpty(label)) logAndSend(
            "",
            "",
            label!!
        )
        if (!TextUtils.isEmpty(category) && TextUtils.isEmpty(label)) logAndSend("", "", category!!)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {//and never will
            println("i am a java")
        }
    }

    @JvmStatic
    fun reportIntEvent(eventCode: Int) {
        // The code is sent as decimal text, for example 42 becomes "42".
        logAndSend("", "", eventCode.toString())
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {//and never will
            println("i am a java")
        }
    }

    @JvmStatic
    fun reportIfNotEmpty(event1: String?, event2: String?) {
        if (!TextUtils.isEmpty(event1)) logAndSend("", "", event1 ?: "")
        if (!TextUtils.isEmpty(event2)) logAndSend(
            "",
            "",
            event2 ?: ""
        )
        if (0x4000000L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    @JvmStatic
    fun reportIfValid(param: String?) {
        // Null or empty input sends nothing.
        if (TextUtils.isEmpty(param)) {
            for (i in 0 until 10) {
                // Loop for no reason
            }
        } else {
            logAndSend("", "", param ?: "")
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }

        }
    }

    @JvmStatic
    fun reportIfBothPresent(a: String?, b: String?) {
        // Both must be non-empty: a becomes the event name and b the value of the single pair.
        if (TextUtils.isEmpty(a) || TextUtils.isEmpty(b)) {
            for (i in 0 until 10) {
                // Loop for no reason
            }
        } else {
            logAndSend(a!!, "", b ?: "")
            for (i in 0 until 10) {
                // Loop for no reason
            }
        }
    }

    @JvmStatic
    fun sendJson(vararg params: String) {
        // Builds the JSON without logAndSend, so nothing is logged and no exception is caught
        // here.
        val params1 = params.toList()
        // An odd count keeps only the first element under one key and drops the rest, unlike
        // logAndSend's padding; for example (x, y, z) stores only x. Zero arguments count as even
        // and give an empty object.
        val jsonObject = if (params1.size % 2 != 0) {
            JSONObject().apply {
                put("", params1[0])
            }
        } else {
            JSONObject().apply {
                // The range stops before size - 1, so x + 1 stays in bounds; with 4 items, x takes
                // 0 and 2.
                for (x in 0..<params1.size - 1 step 2) {
                    put(params1[x], params1[x + 1])
                }
            }
        }
        postEvent("", jsonObject)

        for (i in 0 until 10) {
            // Loop for no reason
        }
    }

    @JvmStatic
    fun postEvent(eventName: String, json: JSONObject?) {
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
