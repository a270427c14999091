package com.quavafen.base_clean.core

import android.app.Application
import android.content.Context
import android.os.Environment
import unnamed.ProgressWatcher
import java.io.File
import java.util.concurrent.Executors

/**
 * Junk scan and clean over what this app can read: its own caches, the caches of other apps on shared
 * storage where readable, and temporary and log files on shared storage.
 */
object CleanEngine {
    private val executor = Executors.newSingleThreadExecutor()
    private val junkSuffixes = arrayOf(".tmp", ".temp", ".log")
    private const val MAX_DEPTH = 8

    /** Scans on a worker thread; [callback] gets the total size in bytes and the files found. */
    fun scanRubbish(context: Context, callback: (Long?, List<File>?) -> Unit, listener: ProgressWatcher.Listener?) {
        val app = context as? Application ?: context.applicationContext ?: context
        executor.execute {
            val found = ArrayList<File>()
            val roots = cacheRoots(app)
            roots.forEachIndexed { i, root ->
                collectAll(root, found, 0)
                listener?.onProgressChanged((i + 1) * 90 / (roots.size + 1))
            }
            sharedStorage()?.let { collectJunk(it, found, 0, roots) }
            listener?.onProgressChanged(100)
            listener?.onFinished()
            callback(found.sumOf { it.length() }, found)
        }
    }

    /** Deletes the files a scan found; gives back the bytes freed. */
    fun cleanRubbish(files: List<File>): Long {
        var freed = 0L
        for (file in files) {
            val size = file.length()
            if (file.isFile && file.delete()) freed += size
        }
        return freed
    }

    private fun cacheRoots(context: Context): List<File> {
        val roots = LinkedHashSet<File>()
        roots.add(context.cacheDir)
        context.externalCacheDirs.filterNotNull().forEach { roots.add(it) }
        sharedStorage()?.let { File(it, "Android/data").listFiles() }?.forEach { appDir ->
            val cache = File(appDir, "cache")
            if (cache.canRead()) roots.add(cache)
        }
        return roots.map { it.absoluteFile }.distinct()
    }

    private fun sharedStorage(): File? =
        Environment.getExternalStorageDirectory()?.takeIf { it.canRead() }

    private fun collectAll(dir: File, out: MutableList<File>, depth: Int) {
        if (depth > MAX_DEPTH) return
        val children = dir.listFiles() ?: return
        for (child in children) {
            if (child.isDirectory) collectAll(child, out, depth + 1) else if (child.canRead()) out.add(child)
        }
    }

    private fun collectJunk(dir: File, out: MutableList<File>, depth: Int, skip: List<File>) {
        if (depth > MAX_DEPTH || skip.any { it == dir.absoluteFile }) return
        val children = dir.listFiles() ?: return
        for (child in children) {
            if (child.isDirectory) {
                if (!(depth == 0 && child.name == "Android")) collectJunk(child, out, depth + 1, skip)
            } else if (child.canRead() && junkSuffixes.any { child.name.endsWith(it, ignoreCase = true) }) {
                out.add(child)
            }
        }
    }
}
