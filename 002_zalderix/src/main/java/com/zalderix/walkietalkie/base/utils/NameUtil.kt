package com.zalderix.walkietalkie.base.utils

import kotlin.random.Random

/**
 * Makes a random room name: an adjective, a noun and a two-digit number, e.g. "晴朗的山谷27".
 */
object NameUtil {
    private val adjectives = arrayOf(
        "晴朗的", "安静的", "勇敢的", "快乐的", "温暖的", "明亮的", "自由的", "坚定的", "灵动的", "清新的"
    )
    private val nouns = arrayOf(
        "山谷", "海岸", "森林", "星空", "河流", "草原", "灯塔", "驿站", "飞鸟", "晨风"
    )

    @JvmStatic
    fun generateName(): String {
        return adjectives[Random.nextInt(adjectives.size)] + nouns[Random.nextInt(nouns.size)] +
                Random.nextInt(10, 100)
    }
}
