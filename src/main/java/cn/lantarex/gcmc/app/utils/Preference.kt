/*
 * Stores and reads single values in one private SharedPreferences file through Kotlin property
 * delegation, keyed by the name given to the constructor. getValue and setValue choose the typed
 * getter or putter from the runtime type of the default or the value. Any other type is
 * Java-serialized, turned into an ISO-8859-1 string, URL-encoded and saved as a string. The
 * companion's clear, contains and All members work on the same shared file.
 */
package cn.lantarex.gcmc.app.utils

import android.content.Context
import android.content.SharedPreferences
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.reflect.KProperty

/**
 * SharePreference 工具类
 */
class Preference<T>(val name: String, private val defaultValue: T) {

    companion object {
        /**
         * 文件名
         */
        private const val file_name = "wms_android_file"

        /**
         * Opened on first use through NetworkConfig.getApplication(), then reused by every
         * instance and companion call.
         */
        private val prefs: SharedPreferences by lazy {
            NetworkConfig.getApplication().getSharedPreferences(file_name, Context.MODE_PRIVATE)
        }

        /**
         * 清除所有数据
         */
        fun clearPreference() {
            // apply writes in the background, so reads see the change at once but it reaches disk
            // later.
            prefs.edit().clear().apply()
        }

        /**
         * 清除对应key数据
         */
        fun clearPreference(key: String) {
            prefs.edit().remove(key).apply()
        }

        /**
         * 是否包含Key
         */
        operator fun contains(key: String): Boolean {
            return prefs.contains(key)
        }

        /**
         * 获得全部数据
         */
        val All: Map<String, *>
            get() {
                return prefs.all
            }
    }

    /**
     * 委托，获得数据
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // The key is the constructor's name, not the delegated property's name, so two delegates
        // with the same name share one entry.
        return getSharedPreferences(name, defaultValue)
    }

    /**
     * 委托，设置数据
     */
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        putSharedPreferences(name, value)
    }

    /**
     * 保存数据
     */
    private fun putSharedPreferences(name: String, value: T) {
        val editor = prefs.edit()
        // Dispatch is on the value's runtime type. A Double such as 1.5 is not in the list, so it
        // is stored as a serialized string, and reading it back with a Double default takes the
        // same else path.
        when (value) {
            is Long -> editor.putLong(name, value)
            is String -> editor.putString(name, value)
            is Int -> editor.putInt(name, value)
            is Boolean -> editor.putBoolean(name, value)
            is Float -> editor.putFloat(name, value)
            else -> editor.putString(name, serialize(value))
        }.apply()
    }

    /**
     * 获取数据
     */
    @Suppress("UNCHECKED_CAST")
    private fun getSharedPreferences(name: String, default: T) : T {
        val res: Any = with(prefs) {
            when (default) {
                is Long -> getLong(name, default)
                is String -> getString(name, default)!!
                is Int -> getInt(name, default)
                is Boolean -> getBoolean(name, default)
                is Float -> getFloat(name, default)
                else -> deSerialization(getString(name, serialize(default))!!)
            }
        }
        return res as T
    }

    /**
     * 序列化
     */
    @Throws(IOException::class)
    private fun <A> serialize(`object`: A): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
        objectOutputStream.writeObject(`object`)
        // ISO-8859-1 maps each byte from 0 to 255 to one character, so deSerialization can turn
        // the text back into the same bytes. URL encoding then makes the text printable.
        val serStr = byteArrayOutputStream.toString("ISO-8859-1")
        val serStrF = URLEncoder.encode(serStr, "UTF-8")
        objectOutputStream.close()
        byteArrayOutputStream.close()
        return serStrF
    }

    /**
     * 反序列化
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class, ClassNotFoundException::class)
    private fun <A> deSerialization(str: String): A {
        // Reverses serialize step by step: URL-decode, then read the characters back as ISO-8859-1
        // bytes.
        val str2 = URLDecoder.decode(str, "UTF-8")
        val byteArrayInputStream = ByteArrayInputStream(str2.toByteArray(charset("ISO-8859-1")))
        val objectInputStream = ObjectInputStream(byteArrayInputStream)
        val `object` = objectInputStream.readObject()
        objectInputStream.close()
        byteArrayInputStream.close()
        return `object` as A
    }

}
