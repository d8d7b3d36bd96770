/*
 * Background task that moves each entry of the external landscapes folder into Host.landscapeDir,
 * overwriting same-named targets, and records old and new paths by file name.
 */
package migrationtask

import java.io.File

import app.Host

import rs.lib.mp.task.Task

class LandscapeMigrationTask : Task() {
    class MigratedLandscape(val oldPath: String, val newPath: String)

    val migratedLandscapes = HashMap<String, MigratedLandscape>()

    override fun doRun() {
        val host = Host.geti()
        host.getExternalFilesDir("landscapes")?.listFiles()?.forEach { file ->
            val target = File(host.landscapeDir, file.name)
            // copyRecursively throws on failure, so the source is deleted only after a complete
            // copy.
            file.copyRecursively(target, true)
            file.deleteRecursively()
            migratedLandscapes[file.name] = MigratedLandscape(file.path, target.path)
        }
    }
}
