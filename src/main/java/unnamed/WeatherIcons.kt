package unnamed

import com.lorvaria.cleaner.R

/** The icon for a weather kind (the weather service's sky condition code). */
object WeatherIcons {
    @JvmStatic
    fun iconFor(skyconType: String?): Int = when {
        skyconType == null -> R.drawable.notify_weather_cloudy
        skyconType.contains("RAIN") || skyconType.contains("SNOW") -> R.drawable.notify_weather_rain
        skyconType.startsWith("CLEAR") -> R.drawable.notify_weather_clear
        else -> R.drawable.notify_weather_cloudy
    }
}
