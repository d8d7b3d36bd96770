/*
 * Application subclass that stores itself for Host.geti(), exposes a landscapes folder in internal
 * storage, and at startup installs an Options object backed by options.json, filling it from that
 * file when the file exists.
 */
package app

import android.app.Application

import java.io.File

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

import yo.lib.mp.model.YoModel
import yo.lib.mp.model.options.Options

class Host : Application() {
    companion object {
        private lateinit var instance: Host

        fun geti(): Host = instance
    }

    val asyncAccess = false

    val landscapeDir: File
        get() = File(filesDir, "landscapes").apply { mkdirs() }

    override fun onCreate() {
        super.onCreate()
        instance = this
        val file = File(filesDir, "options.json")
        val options = Options(file.path)
        YoModel.options = options
        if (file.exists()) {
            options.readJson(Json.parseToJsonElement(file.readText()).jsonObject)
        }
        // Set only after reading, so Options.invalidate does nothing during readJson and the file
        // is not rewritten mid-load.
        options.isLoaded = true
    }
}
