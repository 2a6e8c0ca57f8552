// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here serves.
// The "server" is a local settings file: the class-path resource
// com/google/firebase/remoteconfig/remote_config.json, or the JSON file named by the system property
// firebase.remoteconfig.file (so a test can serve its own values, e.g. a local webhook_URL). It is read on fetch.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.io.File

class FirebaseRemoteConfig {
    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private var fetched: Map<String, String>? = null
    private var active: Map<String, String> = emptyMap()
    private var defaults: Map<String, String> = emptyMap()
    private var lastFetchMillis = 0L
    private val updateListeners = ArrayList<ConfigUpdateListener>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** In-app defaults: a key the active config lacks reads as its default. */
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        this.defaults = defaults.mapValues { it.value.toString() }
        return Tasks.forResult(null)
    }

    /** Reads the settings file (unless the last fetch is younger than the minimum interval) and activates it. */
    fun fetchAndActivate(): Task<Boolean> {
        val now = System.currentTimeMillis()
        if (fetched == null || now - lastFetchMillis >= settings.minimumFetchIntervalInSeconds * 1000) {
            val values = try {
                readServerFile()
            } catch (e: Exception) {
                val error = FirebaseRemoteConfigException("Fetch failed: ${e.message}", FirebaseRemoteConfigException.Code.CONFIG_UPDATE_NOT_FETCHED)
                updateListeners.forEach { it.onError(error) }
                return Tasks.forException(error)
            }
            val changed = (values.keys + (fetched?.keys ?: emptySet())).filter { values[it] != fetched?.get(it) }.toSet()
            val first = fetched == null
            fetched = values
            lastFetchMillis = now
            if (!first && changed.isNotEmpty()) updateListeners.forEach { it.onUpdate(ConfigUpdate(changed)) }
        }
        return activate()
    }

    /** Makes the fetched values active; the result is true when they differed from the active ones. */
    fun activate(): Task<Boolean> {
        val values = fetched ?: return Tasks.forResult(false)
        val changed = values != active
        active = values
        return Tasks.forResult(changed)
    }

    /**
     * Only "true", in any case, reads as true here; Remote Config also takes values such as "1",
     * "yes" and "on".
     */
    fun getBoolean(key: String): Boolean = (active[key] ?: defaults[key]).toBoolean()

    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    fun getLong(key: String): Long = (active[key] ?: defaults[key])?.toLongOrNull() ?: 0L

    /**
     * Returns nothing here, while Remote Config returns a registration that can remove the
     * listener; here listeners hear only of changes found by a later fetchAndActivate.
     */
    fun addOnConfigUpdateListener(listener: ConfigUpdateListener) {
        updateListeners.add(listener)
    }

    private fun readServerFile(): Map<String, String> {
        val path = System.getProperty(SERVER_FILE_PROPERTY)
        val text = if (path != null) File(path).readText()
        else FirebaseRemoteConfig::class.java.getResourceAsStream("remote_config.json")?.bufferedReader()?.use { it.readText() }
            ?: throw IllegalStateException("remote_config.json is not on the class path")
        val json = JSONObject(text)
        return json.keys().asSequence().associateWith { json.get(it).toString() }
    }

    companion object {
        const val SERVER_FILE_PROPERTY = "firebase.remoteconfig.file"
    }
}

class FirebaseRemoteConfigSettings(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60
        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

class ConfigUpdate(val updatedKeys: Set<String>)

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)
    fun onError(error: FirebaseRemoteConfigException)
}

class FirebaseRemoteConfigException(message: String, val code: Code) : Exception(message) {
    enum class Code { CONFIG_UPDATE_NOT_FETCHED }
}
