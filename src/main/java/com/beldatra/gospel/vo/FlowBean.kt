/*
 * Keeps upload and download byte counts and formats each as a rate string, with the unit chosen by
 * size; reset sets both counts to zero.
 */
package com.beldatra.gospel.vo

import java.util.Locale

data class FlowBean(
        var upFlow: Int,
        var downFlow: Int
) {
    fun reset() {
        upFlow = 0
        downFlow = 0
    }

    /**
     * 自适应单位的速率
     *
     * @param fileS byte数
     * @return 速率字符串
     */
    private fun byte2FitSize(fileS: Long): String = with(fileS) {
        // Each threshold is 1024 times the previous one: 1536 gives 1.50KB/s, and 2097152 gives
        // 2.00MB/s.
        when {
            this < 0 -> "shouldn't be less than zero!"
            this < 1024 -> String.format(Locale.getDefault(), "%.2fB/s", this.toDouble())
            this < 1048576 -> String.format(Locale.getDefault(), "%.2fKB/s", this.toDouble() / 1024)
            this < 1073741824 -> String.format(Locale.getDefault(), "%.2fMB/s", this.toDouble() / 1048576)
            else -> String.format(Locale.getDefault(), "%.2fGB/s", this.toDouble() / 1073741824)
        }
    }

    /**
     * Recomputed on every read from the current Int count, widened to Long.
     */
    val upFlowStr: String get() = byte2FitSize(upFlow.toLong())

    val downFlowStr: String get() = byte2FitSize(downFlow.toLong())
}
