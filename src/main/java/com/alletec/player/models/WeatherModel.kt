package com.alletec.player.models

/**
 * The dashboard's weather: the "main" block of the weather service's answer (temperatures,
 * pressure, humidity, read by Gson), plus the icon of its first "weather" entry and the city name.
 */
class WeatherModel(
    var temp: Double = 0.0,
    var feels_like: Double = 0.0,
    var temp_min: Double = 0.0,
    var temp_max: Double = 0.0,
    var pressure: Int = 0,
    var humidity: Int = 0,
    var icon: String? = null,
    var city_name: String? = null
)
