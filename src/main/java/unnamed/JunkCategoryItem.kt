package unnamed

import kotlin.Pair

/**
 * 功能：垃圾清理分类信息，用于显示分类信息
 *
 */
data class JunkCategoryItem(val title: String,//标题信息
                            val icon: Int,//标题信息图标
                            val junkCount: Pair<String, String>,//垃圾项目个数
                            val junkSize: Long,//垃圾项目总大小
                            val checkIcon: Int,//勾选图标
                            var isCheck: Boolean //是否选中
)
