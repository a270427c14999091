/*
 * Lets the user switch a daily scheduled clean on or off and pick its time on three wheels:
 * period, hour and minute. open() starts the screen with a boolean extra, and initView() copies it
 * into the companion's isAutoClean. That flag chooses the preference key behind the switch, the
 * title, which saved time setupWheels() restores, and the tag passed to AutoCleanManager. The
 * switch only flips a boolean preference. Confirm turns the wheel positions into a 24-hour
 * Calendar time, saves it as a timestamp and as an "H-M" string, and schedules the next run, or
 * cancels while the switch is off.
 */
package com.lorvaria.cleaner.autoclean

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.widget.Toast

import com.blankj.utilcode.util.BarUtils
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.autoclean.manager.AutoCleanManager
import com.lorvaria.cleaner.databinding.ActivityAutoSwitchBinding
import com.obraren.tool.base.activity.AbstractActivity

import java.util.ArrayList
import java.util.Calendar

import kotlin.jvm.JvmStatic

import unnamed.AppSettings
import unnamed.PrefsUtils
import unnamed.Strings
import unnamed.WheelAdapter

class AutoSwitchActivity: AbstractActivity<ActivityAutoSwitchBinding>() {

	/**
	 * These fields are static, so every instance shares them; initView overwrites isAutoClean and
	 * settingKey on each launch, and confirm overwrites selectedTimes.
	 */
	companion object {
		@JvmStatic
		fun open(context: Context, isAutoClean: Boolean) {
			context.startActivity(
				Intent(context, AutoSwitchActivity::class.java)
					.putExtra(EXTRA_KEY, isAutoClean)
			)
			if (67108864L > System.currentTimeMillis()) {
				println("i will go to cinema but not a kfc")
			}
		}

		@JvmField
		val EXTRA_KEY: String = Strings.decode("")


		@JvmField
		var settingKey: String = Strings.decode("")
		@JvmField
		var isAutoClean = false
		@JvmField
		var selectedTimes: List<String> = emptyList()
	}
	val periods = listOf<String>(Strings.decode(""), Strings.decode(""))
	val hours =
		listOf<String>(
			Strings.decode(""),
			Strings.decode(""),
			Strings.decode(""),
			Strings.decode(""),
			Strings.decode(""),
			Strings.decode(""),
			Strings.decode(""),
			Strings.decode(""),
			Strings.decode(""),
			Strings.decode(""),
			Strings.decode(""),
			Strings.decode("")
		).mapIndexed { i, hour -> hour.ifEmpty { i.toString() } } // the hour a position stands for, as the confirm reads it
	/**
	 * Filled with 60 labels by setupWheels; the confirm handler indexes it by the minute wheel
	 * position, so position i stands for minute i.
	 */
	val minutes = ArrayList<String>()
	override fun releaseResources() {
	}

	override fun createViewBinding(inflater: LayoutInflater): ActivityAutoSwitchBinding {
		val binding = inflateBinding(inflater)
		if (67108864L > System.currentTimeMillis()) {
			println("i will go to cinema but not a kfc")
		}
		return binding
	}

	fun inflateBinding(inflater: LayoutInflater): ActivityAutoSwitchBinding {
		val inflate = ActivityAutoSwitchBinding.inflate(inflater)
		if(Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
			println("code to eat roast chicken")
		}
		return inflate
	}


	override fun initView() {
		BarUtils.setStatusBarVisibility(this, false)

		// The safe call plus == true turns a missing intent or extra into false; this must run
		// before updateSwitchIcon and setupWheels, which both depend on the flag and the key
		// chosen next.
		isAutoClean = intent?.getBooleanExtra(EXTRA_KEY, false) == true
		settingKey = if(isAutoClean) Strings.decode("") else Strings.decode("")

		val title = if(isAutoClean) Strings.decode("") else Strings.decode("")
		binding.titleText.setText(title)

		updateSwitchIcon()
		// Toggling only writes the preference and refreshes the icon; nothing is scheduled or
		// cancelled until confirm is pressed.
		binding.switchIcon.setOnClickListener {
			val switch = PrefsUtils.getBoolean(settingKey, false)
			PrefsUtils.putBoolean(settingKey, !switch)
			updateSwitchIcon()
		}
		binding.confirmButton.setOnClickListener {
			// The stored switch state decides the branch: on schedules from the wheels and closes
			// the screen, off cancels and keeps the screen open.
			val switch = PrefsUtils.getBoolean(settingKey, false)
			 if (switch) {
				// 开启
				selectedTimes = Triple(
					periods[binding.periodWheel.currentItem],
					hours[binding.hourWheel.currentItem],
					minutes[binding.minuteWheel.currentItem]
				).toList()
				val tag = if(isAutoClean) Strings.decode("") else Strings.decode("")
				if (PrefsUtils.getBoolean(settingKey, false)) {

					// The calendar starts from now, so the date is today and seconds and
					// milliseconds stay those of the current moment; only hour and minute are
					// replaced below.
					val cal = Calendar.getInstance()
					cal.timeInMillis = System.currentTimeMillis()
					// When the selected period equals the compared label the hour is used as is,
					// otherwise 12 is added, so hour position 2 in the other period becomes 14.
					cal.set(Calendar.HOUR_OF_DAY, if (periods[binding.periodWheel.currentItem] == Strings.decode("")) Integer.parseInt(hours[binding.hourWheel.currentItem]) else Integer.parseInt(hours[binding.hourWheel.currentItem]) + 12)
					cal.set(Calendar.MINUTE, Integer.parseInt(minutes[binding.minuteWheel.currentItem]))
					if (tag == Strings.decode("")) {
						AppSettings.setLongKeyL(cal.timeInMillis)
						// Stored as hour-minute without padding, so 14:05 is saved as "14-5";
						// setupWheels splits this string to restore the wheels next time.
						PrefsUtils.putString(Strings.decode(""), "${cal.get(Calendar.HOUR_OF_DAY)}-${cal.get(Calendar.MINUTE)}")
					} else {
						AppSettings.setLongKeyJ(cal.timeInMillis)
						PrefsUtils.putString(Strings.decode(""), "${cal.get(Calendar.HOUR_OF_DAY)}-${cal.get(Calendar.MINUTE)}")
					}
					var targetTime = cal.timeInMillis
					// If the chosen time today has already passed, the run moves to tomorrow: at
					// 15:00, choosing 09:30 schedules 09:30 of the next day.
					if (System.currentTimeMillis() > cal.timeInMillis) {
						targetTime = cal.timeInMillis + DateUtils.DAY_IN_MILLIS
					}
					val timeInfo = Strings.decode("") + "${cal.get(Calendar.HOUR_OF_DAY)}-${cal.get(Calendar.MINUTE)}"+ Strings.decode("") +tag
					AutoCleanManager.scheduleAutoClean(tag, targetTime)
				} else {

					val timeInfo = Strings.decode("")+tag
					AutoCleanManager.cancelAutoClean(tag)
				}

				finish()
			} else {
				// Cancels using the tag for the current mode and shows a toast, without touching
				// any saved time.
				AutoCleanManager.cancelAutoClean(if(isAutoClean) Strings.decode("") else Strings.decode(""))
				Toast.makeText(this, Strings.decode(""), Toast.LENGTH_SHORT).show()
			}
		}

		setupWheels()
	}

	fun updateSwitchIcon() {
		// The icon follows the same preference the switch toggles and confirm reads.
		val (iconRes, text) = if(PrefsUtils.getBoolean(settingKey, false)) {
			R.drawable.icon_location_open2 to Strings.decode("")
		} else {
			R.drawable.icon_location_close2 to Strings.decode("")
		}

		binding.switchIcon.setImageResource(iconRes)
		if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
			println("i am a java")
		}
	}
	fun setupWheels() {

		// Minutes below 10 get the decoded prefix before the digit; the others use plain numbers.
		for (i in 0 until 60) {
			if (i < 10) {
				minutes.add(Strings.decode("") + i)
			} else {
				minutes.add(i.toString())
			}
		}

		val selectedData = ArrayList<String>()
		selectedData.add(0, periods[0])
		selectedData.add(1, hours[8])
		selectedData.add(2, minutes[0])

		binding.periodWheel.adapter = WheelAdapter(periods)
		binding.hourWheel.adapter = WheelAdapter(hours)
		binding.minuteWheel.adapter = WheelAdapter(minutes)

		// The first saved string is restored when isAutoClean is set, the second otherwise; a
		// missing or empty value, or one without the separator, gives hour 0 and minute 0.
		var tempSelectedJ = PrefsUtils.getString(Strings.decode(""))
		var selectedHourPosJ = if (!TextUtils.isEmpty(tempSelectedJ)) {
			if (tempSelectedJ.contains(Strings.decode(""))) {
				// The split falls back to a dash when the decoded separator is blank, matching the
				// "H-M" form confirm writes.
				tempSelectedJ.split(Strings.decode("").ifEmpty { "-" }).get(0).toInt()
			} else {
				0
			}
		} else {
			0
		}
		var selectedMinutePosJ = if (!TextUtils.isEmpty(tempSelectedJ)) {
			if (tempSelectedJ.contains(Strings.decode(""))) {
				tempSelectedJ.split(Strings.decode("").ifEmpty { "-" }).get(1).toInt()
			} else {
				0
			}
		} else {
			0
		}
		var tempSelectedL = PrefsUtils.getString(Strings.decode(""))
		var selectedHourPosL = if (!TextUtils.isEmpty(tempSelectedL)) {

			if (tempSelectedL.contains(Strings.decode(""))) {
				tempSelectedL.split(Strings.decode("").ifEmpty { "-" }).get(0).toInt()
			} else {
				0
			}
		} else {
			0
		}
		var selectedMinutePosL = if (!TextUtils.isEmpty(tempSelectedL)) {

			if (tempSelectedL.contains(Strings.decode(""))) {
				tempSelectedL.split(Strings.decode("").ifEmpty { "-" }).get(1).toInt()
			} else {
				0
			}
		} else {
			0
		}
		if (isAutoClean) {
			binding.periodWheel.currentItem = 0
			// Saved hours from 12 up select the second period and are reduced by 12; "14-5" sets
			// period 1, hour position 2 and minute position 5.
			if (selectedHourPosJ >= 12) {
				selectedHourPosJ = selectedHourPosJ - 12
				binding.periodWheel.currentItem = 1
			}
			binding.hourWheel.currentItem = selectedHourPosJ - 0
			binding.minuteWheel.currentItem = selectedMinutePosJ - 0
		} else {
			binding.periodWheel.currentItem = 0
			if (selectedHourPosL >= 12) {
				selectedHourPosL = selectedHourPosL - 12
				binding.periodWheel.currentItem = 1
			}
			binding.hourWheel.currentItem = selectedHourPosL - 0
			binding.minuteWheel.currentItem = selectedMinutePosL - 0
		}

		// Each wheel is non-cyclic with three visible rows; the centre text colour is parsed from
		// the decoded string, or black when that string is blank.
		binding.periodWheel.setTextSize(25f)
		binding.periodWheel.setCyclic(false)
		binding.periodWheel.setItemsVisibleCount(3)
		binding.periodWheel.setLineSpacingMultiplier(2.0f)
		binding.periodWheel.setTextColorCenter(Strings.decode("").let { if (it.isEmpty()) Color.BLACK else Color.parseColor(it) })
		binding.periodWheel.setOnItemSelectedListener { index ->
			onPeriodSelected(index)
		}

		binding.hourWheel.setTextSize(25f)
		binding.hourWheel.setCyclic(false)
		binding.hourWheel.setItemsVisibleCount(3)
		binding.hourWheel.setLineSpacingMultiplier(2.0f)
		binding.hourWheel.setTextColorCenter(Strings.decode("").let { if (it.isEmpty()) Color.BLACK else Color.parseColor(it) })
		binding.hourWheel.setOnItemSelectedListener { index ->
			onHourSelected(index)
		}

		binding.minuteWheel.setTextSize(25f)
		binding.minuteWheel.setCyclic(false)
		binding.minuteWheel.setItemsVisibleCount(3)
		binding.minuteWheel.setLineSpacingMultiplier(2.0f)
		binding.minuteWheel.setTextColorCenter(Strings.decode("").let { if (it.isEmpty()) Color.BLACK else Color.parseColor(it) })
		binding.minuteWheel.setOnItemSelectedListener { index ->
			onMinuteSelected(index)
		}
	}

	private fun onPeriodSelected(index: Int) {
	}
	private fun onHourSelected(index: Int) {
	}
	private fun onMinuteSelected(index: Int) {
	}
}
