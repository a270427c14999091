/*
 * Mutable measuring result: two angles, an integer height, and target distance and height as
 * strings.
 */
package com.image.scanner.bean

import androidx.annotation.Keep

@Keep
data class ToolMeasureResultBean(
        var bottomAngle: String,
        var height: Int,
        var targetDistance: String,
        var targetHeight: String,
        var topAngle: String
)
