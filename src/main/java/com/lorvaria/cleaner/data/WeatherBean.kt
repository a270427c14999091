package com.lorvaria.cleaner.data

/** The weather as last fetched for the user's place. */
data class WeatherBean(val currentWeather: CurrentWeather? = null) {
    data class CurrentWeather(
        val skyconType: String? = null,
        val skycon: String? = null,
        val temperature: Int = 0,
        val min: Int = 0,
        val max: Int = 0
    )
}
