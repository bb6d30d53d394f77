package com.cylerix.jporolibs.util

import android.content.Context

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object ZipUtils {
    private val SOUND_DIR: String = "mp3"

    /**
     * Returns false, keeping the zip, when opening or stepping through the archive throws
     * IOException or an entry fails; a failed entry is printed and the others still extracted.
     */
    fun extractSoundFile(context : Context, lesson : String) : Boolean{
        val zip = File("${AppUtils.getApplicationDir(context)}${File.separator}${lesson}.zip")
        var zipStream: ZipInputStream? = null
        var isEntryFailed = false
        try {
            val fis = FileInputStream(zip)
            zipStream = ZipInputStream(BufferedInputStream(fis))
            var ze : ZipEntry? = null
            val buff = ByteArray(1024)

        // Created before the lesson folder because mkdir does not create missing parents.
        val dir = File("${AppUtils.getApplicationDir(context)}${File.separator}${SOUND_DIR}")
            if (!dir.exists()) {
                dir.mkdir()
            }
        val dirSaveLesson = File("${AppUtils.getApplicationDir(context)}${File.separator}${SOUND_DIR}${File.separator}${lesson}")
        if(!dirSaveLesson.exists()){
            dirSaveLesson.mkdir()
        }

        while(true) {
            ze = zipStream.nextEntry
            if(ze == null){
                break
            }
            try {
                if(ze.isDirectory) continue

                // Entries are flattened: only the last path segment of the entry name is kept
                val pathName = "${AppUtils.getApplicationDir(context)}${File.separator}${SOUND_DIR}${File.separator}${lesson}${File.separator}${ze.name.substringAfterLast('/')}"
                val destFile = File(pathName)
                // Entries with the same last name segment write to one file, so the later entry
                // replaces the earlier.
                if(!destFile.exists()){
                    destFile.createNewFile()
                }
                FileOutputStream(destFile).use { output ->
                    // read returns -1 at the end of the current entry, not the archive.
                    var count: Int = zipStream.read(buff)
                    while(count != -1) {
                        output.write(buff, 0, count)
                        count = zipStream.read(buff)
                    }
                }
                zipStream.closeEntry()
            } catch (e: Exception) {
                e.printStackTrace()
                isEntryFailed = true
            }
        }
        zipStream.close()
        } catch (e : IOException) {
            e.printStackTrace()
            zipStream?.close()
            return false
        }
        // Reached only after every entry was processed; on a failure the zip is kept.
        if (isEntryFailed) {
            return false
        }
        zip.delete()
        return true
    }
}
