/*
 * Keeps the app's chosen language as a Gson-serialized Locale in private shared preferences. When
 * none is stored, it falls back to the device's first system locale. getLocaleList builds display
 * names of seven supported locales for a picker, and getLocaleCheck maps a chosen name back to its
 * Locale. Both render names in the stored language, so they must run under the same stored locale
 * to match. updateLocale applies a locale to the context configuration and saves it for later
 * getLocale calls.
 */
package com.ralnevel.downloader.utils

import android.content.Context
import android.os.Build
import com.google.gson.Gson
import java.util.Locale

class LanguageUtil {
    companion object {

        /**
         * Every entry sharing the current language code is skipped. Both Chinese entries have
         * language "zh", so a stored zh_CN yields five names, while en_US yields six names written
         * in English.
         */
        fun getLocaleList(context: Context): List<String> {
            val curLocale = getLocale(context)
            val localeList = ArrayList<String>()
            if (curLocale.language != LOCALE_GERMAN.language) localeList.add(LOCALE_GERMAN.getDisplayName(curLocale))
            if (curLocale.language != LOCALE_ENGLISH.language) localeList.add(LOCALE_ENGLISH.getDisplayName(curLocale))
            if (curLocale.language != LOCALE_SPAIN.language) localeList.add(LOCALE_SPAIN.getDisplayName(curLocale))
            if (curLocale.language != LOCALE_FRENCH.language) localeList.add(LOCALE_FRENCH.getDisplayName(curLocale))
            if (curLocale.language != LOCALE_ITALIAN.language) localeList.add(LOCALE_ITALIAN.getDisplayName(curLocale))
            if (curLocale.language != LOCALE_CHINESE.language) localeList.add(LOCALE_CHINESE.getDisplayName(curLocale))
            if (curLocale.language != LOCALE_CHINESE_TW.language) localeList.add(LOCALE_CHINESE_TW.getDisplayName(curLocale))
            return localeList
        }

        /**
         * Matches by substring against display names rendered in the stored locale, tried in
         * listed order with the first hit returned. An empty string, or a name built under another
         * locale, falls through to the system locale.
         */
        fun getLocaleCheck(context: Context, language: String): Locale {
            val curLocale = getLocale(context)
            if (language.isNotEmpty()) {
                if (language.contains(LOCALE_GERMAN.getDisplayName(curLocale))) return LOCALE_GERMAN
                if (language.contains(LOCALE_ENGLISH.getDisplayName(curLocale))) return LOCALE_ENGLISH
                if (language.contains(LOCALE_SPAIN.getDisplayName(curLocale))) return LOCALE_SPAIN
                if (language.contains(LOCALE_FRENCH.getDisplayName(curLocale))) return LOCALE_FRENCH
                if (language.contains(LOCALE_ITALIAN.getDisplayName(curLocale))) return LOCALE_ITALIAN
                if (language.contains(LOCALE_CHINESE.getDisplayName(curLocale))) return LOCALE_CHINESE
                if (language.contains(LOCALE_CHINESE_TW.getDisplayName(curLocale))) return LOCALE_CHINESE_TW
            }
            return getCurrentLocale(context)
        }

        val LOCALE_ENGLISH: Locale = Locale.US

        /**
         * 获得当前使用的语言
         */
        fun getLocale(context: Context): Locale {
            val sharedPreferences = context.getSharedPreferences(LOCALE_SP, Context.MODE_PRIVATE)
            val localeStr = sharedPreferences.getString(LOCALE_SP_KEY, "")

            // An absent key returns the empty default, so missing and empty values both fall back
            // to the system locale.
            if (localeStr.isNullOrEmpty()) {
                return getCurrentLocale(context)
            }

            return Gson().fromJson(localeStr, Locale::class.java)
        }

        /**
         * 保存语言设置
         */
        private fun setLocale(pContext: Context, pUserLocale: Locale?) {
            val sharedPreferences = pContext.getSharedPreferences(LOCALE_SP, Context.MODE_PRIVATE)
            val sharedPreferencesEditor = sharedPreferences.edit()
            // apply writes to disk asynchronously, but the in-memory preferences hold the value at
            // once, so a following getLocale already sees it.
            sharedPreferencesEditor.putString(LOCALE_SP_KEY, Gson().toJson(pUserLocale))
            sharedPreferencesEditor.apply()
        }

        /**
         * 更新语言为系统当前语言并保存
         */
        fun updateLocale(context: Context) {
            try {
                val configuration = context.resources.configuration
                val locale = getCurrentLocale(context)
                configuration.setLocale(locale)
                context.createConfigurationContext(configuration)
                // Stores the system locale as it is now, so getLocale keeps returning it after a
                // later device language change until another locale is saved.
                setLocale(context, locale)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 更新语言
         */
        fun updateLocale(context: Context, locale: Locale?): Boolean {
            return try {
                // Nothing is saved when the locale is null, equals both the system locale and the
                // stored one, or an exception is thrown; each case returns false.
                if (needUpdateLocale(context, locale)) {
                    val configuration = context.resources.configuration
                    configuration.setLocale(locale)
                    context.createConfigurationContext(configuration)
                    setLocale(context, locale)
                    true
                } else false
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        /**
         * Stored de with system en and a request for en gives true, because the stored value
         * differs. Only a locale equal to both returns false.
         */
        private fun needUpdateLocale(pContext: Context, newUserLocale: Locale?) =
            newUserLocale != null && (getCurrentLocale(pContext) != newUserLocale || getLocale(pContext) != newUserLocale)

        /**
         * 获得系统当前语言
         */
        fun getCurrentLocale(context: Context): Locale {
            // API 24 and later expose a ranked locale list, of which only the first entry is used.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) context.resources.configuration.locales[0]
            else context.resources.configuration.locale
        }

        fun getCurCountryLan(context: Context): String {
            val curLang = getLocale(context)
            // For example, "zh_CN". A locale without a country, such as Locale("es"), gives "es_".
            return "${curLang.language}_${curLang.country}"
        }

        fun isZhCN(context: Context): Boolean {
            // Only the language is compared, so traditional Chinese (zh_TW) also returns true.
            return getLocale(context).language.equals("zh", ignoreCase = true)
        }


        /**
         * File name and key under which setLocale writes the JSON locale and getLocale reads it.
         */
        private const val LOCALE_SP = "LOCALE_SP"
        private const val LOCALE_SP_KEY = "LOCALE_SP_KEY"

        private val LOCALE_GERMAN: Locale = Locale.GERMAN
        private val LOCALE_SPAIN: Locale = Locale("es")
        private val LOCALE_FRENCH: Locale = Locale.FRENCH
        private val LOCALE_ITALIAN: Locale = Locale.ITALIAN
        private val LOCALE_CHINESE: Locale = Locale.SIMPLIFIED_CHINESE
        private val LOCALE_CHINESE_TW: Locale = Locale.TRADITIONAL_CHINESE
    }
}
