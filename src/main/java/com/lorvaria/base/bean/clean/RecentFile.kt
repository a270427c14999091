package com.lorvaria.base.bean.clean

/** A row of the recent-files list: an image folder (with its images), an APK or a compressed file. */
class RecentFile(
    var fileType: String = "",
    var date: String = "",
    var folderName: String = "",
    var fileCount: Int = 0,
    var imageList: List<String> = emptyList(),
    var filePath: String = "",
    var fileName: String = "",
    var fileSize: String = ""
)
