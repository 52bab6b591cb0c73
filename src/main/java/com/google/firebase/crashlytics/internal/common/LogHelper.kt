/*
 * Stateless static helpers that join strings and hand them with a tag to the imported logger
 * classes, wrap exceptions for listeners or parsers, build request objects through
 * singleton-backed accessors, and concatenate values into builders. None keeps state; the only
 * side effects fall on the builders, lists, layout params and listeners passed in, which several
 * helpers change in place.
 */
package com.google.firebase.crashlytics.internal.common

import android.widget.RelativeLayout
import com.inmobi.ads.controllers.a
import com.inmobi.media.b2_2
import com.inmobi.media.e5_2
import com.inmobi.media.p5_2
import com.ironsource.mediationsdk.logger.IronLog
import com.ironsource.sdk.utils.Logger
import com.mbridge.msdk.c.g_2
import com.mbridge.msdk.c.h_2
import com.mbridge.msdk.foundation.controller.c_2
import com.mbridge.msdk.foundation.same.report.s_2
import com.mbridge.msdk.foundation.tools.ad_2
import com.mbridge.msdk.foundation.tools.ai
import com.smaato.sdk.video.vast.parser.ParseError
import java.util.Date
import org.json.JSONException
import pa.Provider
import z0.LogUtil

abstract class LogHelper {
    companion object {
        /**
         * The throwable is joined through its toString(), so the text carries its class name as
         * well as its message.
         */
        @JvmStatic
        fun logThrowable(prefix: String, throwable: Throwable, tag: String) {
            ad_2.e(tag, prefix + throwable)
        }

        @JvmStatic
        fun logMessage(prefix: String, message: String, tag: String) {
            LogUtil.log(tag, prefix + message)
        }

        @JvmStatic
        fun logDebugMessage(prefix: String, message: String, tag: String) {
            ad_2.d(tag, prefix + message)
        }

        /**
         * The index is appended as decimal text, so prefix "row " with index 3 gives "row 3".
         */
        @JvmStatic
        fun logWithIndex(prefix: String, index: Int, tag: String) {
            ad_2.d(tag, prefix + index)
        }

        @JvmStatic
        fun logError(prefix: String, suffix: String, tag: String) {
            ad_2.e(tag, prefix + suffix)
        }

        /**
         * The builder is changed in place, and a null exception message appends the text "null".
         */
        @JvmStatic
        fun logExceptionMessage(exception: Exception, builder: StringBuilder, tag: String) {
            builder.append(exception.message)
            ad_2.e(tag, builder.toString())
        }

        /**
         * Passes the value from a.k() together with payload to adController.c; sendWithAdId below
         * differs only in calling adController.b.
         */
        @JvmStatic
        fun sendWithDefaultAdId(
            message: String,
            adController: e5_2,
            payload: String
        ) {
            a.k().also {
                adController.c(it, payload)
            }
        }

        @JvmStatic
        fun sendWithAdId(
            message: String,
            adController: e5_2,
            payload: String
        ) {
            a.k().also {
                adController.b(it, payload)
            }
        }

        @JvmStatic
        fun logIronSource(first: String, second: String, third: String, tag: String) {
            Logger.i(tag, first + second + third)
        }

        /**
         * Both exception overloads wrap the exception in a b2_2 and hand it to listener.onError,
         * so listeners receive the same wrapper type for JSON and other failures.
         */
        @JvmStatic
        fun onException(exception: Exception, listener: p5_2) {
            listener.onError(b2_2(exception))
        }

        @JvmStatic
        fun onJsonException(exception: JSONException, listener: p5_2) {
            listener.onError(b2_2(exception))
        }

        /**
         * The prefix becomes the message of a new Exception caused by the original, and that
         * wrapper with suffix goes to ParseError.buildFrom before the result is added to list.
         */
        @JvmStatic
        fun addParseError(
            prefix: String,
            exception: Exception,
            suffix: String,
            list: MutableList<Any?>
        ) {
            list.add(ParseError.buildFrom(suffix, Exception(prefix, exception)))
        }

        @JvmStatic
        fun dpToPx(dp: Float): Int {
            return ai.dpToPx(c_2.getInstance().context, dp)
        }

        /**
         * Date().time is the current wall-clock time in milliseconds since the epoch.
         */
        @JvmStatic
        fun currentTimeMillis(): Long {
            return Date().time
        }

        @JvmStatic
        fun buildRequest(builder: h_2): g_2 {
            return builder.b(c_2.getInstance().k())
        }

        @JvmStatic
        fun buildReportRequest(url: String): s_2 {
            return s_2.newBuilder(url).build()
        }

        @JvmStatic
        fun concatWithLong(prefix: String, longValue: Long): String {
            return StringBuilder(prefix).append(longValue).toString()
        }

        /**
         * For example prefix "id=", 42 and ";" give "id=42;".
         */
        @JvmStatic
        fun concatWithLongAndSuffix(prefix: String, longValue: Long, suffix: String): String {
            return StringBuilder(prefix).append(longValue).append(suffix).toString()
        }

        @JvmStatic
        fun concatWithChar(prefix: String, mid: String, ch: Char): String {
            return StringBuilder(prefix).append(mid).append(ch).toString()
        }

        @JvmStatic
        fun concatFour(a: String, b: String, c: String, d: String): String {
            return StringBuilder(a).append(b).append(c).append(d).toString()
        }

        @JvmStatic
        fun concatFive(a: String, b: String, c: String, d: String, e: String): String {
            return StringBuilder(a).append(b).append(c).append(d).append(e).toString()
        }

        /**
         * sb1 is extended in place and its whole content, not only the new part, is appended to
         * sb2: sb1 "n=", 3 and "," leave sb1 as "n=3," and add "n=3," to sb2; the return is a new
         * builder seeded with str2.
         */
        @JvmStatic
        fun appendIntAndStrings(
            sb1: StringBuilder,
            int1: Int,
            str1: String,
            sb2: StringBuffer,
            str2: String
        ): StringBuilder {
            sb1.append(int1)
            sb1.append(str1)
            sb2.append(sb1.toString())
            return StringBuilder(str2)
        }

        /**
         * Same pattern without the extra string: sb1 gets int1, its full content is copied into
         * sb2, and a fresh builder holding str1 is returned.
         */
        @JvmStatic
        fun appendIntToBuilder(
            sb1: StringBuilder,
            int1: Int,
            sb2: StringBuilder,
            str1: String
        ): StringBuilder {
            sb1.append(int1)
            sb2.append(sb1.toString())
            return StringBuilder(str1)
        }

        /**
         * The anchor id is the hashCode of text after its first prefixLength chars, e.g. "btn_ok"
         * with 4 gives "ok".hashCode(); a prefixLength beyond text.length throws
         * StringIndexOutOfBoundsException.
         */
        @JvmStatic
        fun addRuleFromSubstringId(
            text: String,
            prefixLength: Int,
            layoutParams: RelativeLayout.LayoutParams,
            idConstant: Int
        ) {
            layoutParams.addRule(idConstant, text.substring(prefixLength).hashCode())
        }

        /**
         * Like appendIntAndStrings, but two strings go into sb1 before its content is copied into
         * sb2.
         */
        @JvmStatic
        fun appendStringsToBuilder(
            sb1: StringBuilder,
            str1: String,
            str2: String,
            sb2: StringBuffer,
            str3: String
        ): StringBuilder {
            sb1.append(str1)
            sb1.append(str2)
            sb2.append(sb1.toString())
            return StringBuilder(str3)
        }

        @JvmStatic
        fun singletonMap(key: Class<*>, value: Provider): HashMap<Class<*>, Provider> {
            val map = hashMapOf<Class<*>, Provider>()
            map[key] = value
            return map
        }

        @JvmStatic
        fun appendMixedFields(builder: StringBuilder, first: Int, second: String, third: Int, fourth: String) {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
        }

        @JvmStatic
        fun appendStringLongString(builder: StringBuilder, first: String, second: Long, third: String) {
            builder.append(first)
            builder.append(second)
            builder.append(third)
        }

        /**
         * The builder keeps the appended text afterwards, and its full content, including anything
         * there before, goes to logger.verbose.
         */
        @JvmStatic
        fun appendAndLogVerbose(builder: StringBuilder, first: String, second: String, logger: IronLog) {
            builder.append(first)
            builder.append(second)
            logger.verbose(builder.toString())
        }

        @JvmStatic
        fun logThrowableDebug(throwable: Throwable, builder: StringBuilder, tag: String) {
            // As in logExceptionMessage, the builder is changed in place, but the result goes
            // through ad_2.d.
            builder.append(throwable.message)
            ad_2.d(tag, builder.toString())
        }
    }
}
