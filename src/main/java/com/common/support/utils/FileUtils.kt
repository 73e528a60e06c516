/*
 * Copies content-provider data into the app cache, reads and writes small text files, encrypts or
 * decrypts whole files with a caller-supplied key, and wraps basic file metadata calls. Most
 * methods report failure with a false, empty or zero result instead of throwing, and log some
 * exceptions under logTag. copyFile2Cache first resolves a display name with getFileName, checks
 * the target stays inside a cache subdirectory, then streams the bytes. The write, encrypt and
 * decrypt methods all call createNewFile first, which also accepts a file that already exists.
 */
package com.common.support.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri

import ijiami_SDK_Auth.s.s.s

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.RandomAccessFile
import java.security.GeneralSecurityException

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

import com.common.support.majlis.ui.utils.logE

/**
 * A stateless singleton: its only field is logTag, and the encrypt and decrypt methods synchronize
 * on this object, so they never run at the same time.
 */
object FileUtils {

    /**
     * Evaluates to "FileUtils", the class's simple name.
     */
    private val logTag = FileUtils::class.java.simpleName

    // Creates the parent directories of the given file path
    private fun createFileDirectorys(filename: String) {
        var filename: String = filename
        // Drops everything after the last delimiter, then splits the rest into pieces that the
        // loop below rejoins one at a time.
        filename = filename.substringBeforeLast(s.d(byteArrayOf(29), ""))
        val directo: Array<String> = filename.split(s.d(byteArrayOf(), "").toRegex())
            .toTypedArray()
        var directoryPath: String = ""
        // Each pass extends directoryPath with the next piece and creates that path if missing;
        // mkdirs also creates any missing parents.
        for (path in directo) {
            directoryPath += "" + path
            val file = File(directoryPath)
            if (!file.exists()) file.mkdirs()
        }
    }


    /**
     * Returns the cached copy, or null when no name can be found, the name escapes the cache
     * subdirectory, or the copy fails.
     */
    public fun copyFile2Cache(context: Context, uri: Uri): File? {
        val filename = getFileName(context, uri) ?: return null

        val file = File(context.cacheDir, s.d(byteArrayOf(), ""))
        if(file.exists().not()){
            file.mkdirs()
        }
        val cacheFile =  File(file, filename)
        // Comparing canonical paths rejects names such as "../x" that resolve outside the
        // subdirectory, and also a name resolving to the subdirectory itself, since the path must
        // start with the directory plus a separator.
        if (!cacheFile.canonicalPath.startsWith(file.canonicalPath + File.separator)) {
            return null
        }
        if (copyFile2Cache(context, uri, cacheFile)) {
            return cacheFile
        } else {
            return null
        }
    }

    /**
     * Overwrites cacheFile with the bytes of uri and returns whether the whole stream was copied.
     */
    fun copyFile2Cache(context: Context, uri: Uri, cacheFile: File): Boolean {
        // This runs outside the try, so an IOException from createNewFile reaches the caller
        // instead of becoming false.
        if(cacheFile.exists().not()){
            createFileDirectorys(cacheFile.absolutePath)
            cacheFile.createNewFile()
        }
        var bis: BufferedInputStream? = null
        var bos: BufferedOutputStream? = null
        try {
            bis = BufferedInputStream(context.contentResolver.openInputStream(uri))
            bos = BufferedOutputStream(FileOutputStream(cacheFile))

            val bArr = ByteArray(4096)
            var read = bis.read(bArr, 0, 4096)
            // The copy stops at the first read of zero or fewer bytes; a 10000-byte source is
            // written as 4096, 4096 and 1808 bytes.
            while (read > 0) {
                bos.write(bArr, 0, read)
                read = bis.read(bArr, 0, 4096)
            }
            bos.flush()
            // True is returned only after the flush succeeds; any exception while opening or
            // copying is dropped, and the method falls through to false.
            return true
        } catch (e: Exception) {
        } finally {
            // Both streams are closed independently, so a failed close of one still lets the other
            // close.
            if (bis != null) {
                try {
                    bis.close()
                } catch (e: IOException) {
                }
            }
            if (bos != null) {
                try {
                    bos.close()
                } catch (e: IOException) {
                }
            }
        }
        return false
    }


    /**
     * getColumnIndex can return -1; getString then throws, the catch leaves result null, and the
     * path fallback below is used.
     */
    @SuppressLint("Range")
    fun getFileName(context: Context, uri: Uri): String? {
        var result: String? = null
        // The provider is queried only for this one scheme, and only its first row is read.
        if (uri.scheme ==s.d(byteArrayOf(), "")) {
            context.contentResolver.query(uri, null, null, null, null)?.let {
                try {
                    if (it.moveToFirst()) {
                        result = it.getString(it.getColumnIndex(s.d(byteArrayOf(), "")))
                    }
                } catch (e: Exception) {

                } finally {
                    it.close()
                }
            }
        }
        if (result == null) {
            // With no queried name, the URI path must be non-null or this throws a
            // NullPointerException.
            result = uri.path!!
            // A path "/docs/report.pdf" yields "report.pdf"; a path without a separator is
            // returned whole.
            val cut = result!!.lastIndexOf(File.separator)
            if (cut != -1) {
                result = result.substring(cut + 1)
            }
        }
        return result
    }


    /**
     * Writes content followed by a line break, either appending or replacing the file, and returns
     * false if the file is read-only, cannot be created or the write fails.
     */
    fun writeSmallFileContent(file: File, content: String, append: Boolean): Boolean {
        if (file.exists() && file.canWrite() == false) {
            return false
        }
        if (createNewFile(file) == false) {
            return false
        }

        try {
            FileWriter(file, append).use { fw ->

                BufferedWriter(fw).use { bw ->

                    bw.write(content)
                    bw.newLine()
                    bw.flush()
                }
            }
        } catch (e: IOException) {
            logE(logTag, e)
            return false
        }

        return true
    }

    /**
     * Inserts content at byte offset loc and shifts the rest of the file right. For "abcdef" with
     * loc 2 and content "XY", the file becomes "abXYcdef". loc is expected to lie between 0 and
     * the file length.
     */
    fun writeSmallFileContent(file: File, content: String, loc: Long): Boolean {
        if (file.exists() && file.canWrite() == false) {
            return false
        }
        if (createNewFile(file) == false) {
            return false
        }

        try {
            RandomAccessFile(file, s.d(byteArrayOf(), "")).use { randFile ->     //使用随机读写流

                val fileLength: Int = randFile.length().toInt()
                // The whole file is buffered in memory first, because writing at loc overwrites
                // the bytes that must be written back after it.
                val fileContent = ByteArray(fileLength)
                randFile.read(fileContent, 0, fileContent.size)
                randFile.seek(loc)//文件重定向到指定位置
                randFile.write(content.toByteArray())
                // Rewrites the saved tail that starts at loc, placing it after the inserted
                // content.
                randFile.write(fileContent, loc.toInt(), fileLength - loc.toInt())
            }
        } catch (e: IOException) {
            logE(logTag, e)
            return false
        }

        return true
    }


    /**
     * Writes the encryption of src to dest and returns false on any I/O or cipher error. A missing
     * src is first created empty, so it is encrypted as empty input.
     */
    @Synchronized
    fun encryptFile(src: File, dest: File, passwordKey: ByteArray): Boolean {
        try {
            if (createNewFile(src) == false) {
                return false
            }
            if (createNewFile(dest) == false) {
                return false
            }
            val cipher: Cipher = Cipher.getInstance(s.d(byteArrayOf(), ""))
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(passwordKey, s.d(byteArrayOf(), "")))


            val bytes = ByteArray(1024)

            FileInputStream(src).use { inputStream ->
                FileOutputStream(dest).use { outputStream ->
                    while (true) {
                        val readed: Int = inputStream.read(bytes)
                        if (readed == -1) {
                            // an empty file, or one of whole 1024-byte blocks, ends here
                            outputStream.write(cipher.doFinal())
                            break
                        }
                        // A full 1024-byte read goes through update, and a shorter read is treated
                        // as the end and finishes with doFinal. For 2500 bytes this is
                        // update(1024), update(1024), then doFinal(452).
                        if (readed < 1024) {
                            val buffer: ByteArray = cipher.doFinal(bytes, 0, readed)
                            outputStream.write(buffer) // 穿件密文文件
                            break
                        } else {
                            val buffer: ByteArray = cipher.update(bytes, 0, readed)
                            outputStream.write(buffer)
                        }
                    }
                }
            }

            return true
        } catch (e: IOException) {
            logE(logTag, e)
            return false
        } catch (e: GeneralSecurityException) {
            logE(logTag, e)
            return false
        }
    }

    /**
     * Mirrors encryptFile with the cipher in decrypt mode, so dest holds plaintext only when
     * passwordKey matches the encryption key.
     */
    @Synchronized
    fun decryptFile(src: File, dest: File, passwordKey: ByteArray): Boolean {
        try {
            if (createNewFile(src) == false) {
                return false
            }
            if (createNewFile(dest) == false) {
                return false
            }
            val cipher: Cipher = Cipher.getInstance(s.d(byteArrayOf(), ""))
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(passwordKey, s.d(byteArrayOf(), "")))

            FileInputStream(src).use { inputStream ->
                FileOutputStream(dest).use { outputStream ->
                    val bytes = ByteArray(1024)

                    while (true) {
                        val readed: Int = inputStream.read(bytes)
                        if (readed == -1) {
                            // an empty file, or one of whole 1024-byte blocks, ends here
                            outputStream.write(cipher.doFinal())
                            break
                        }
                        if (readed < 1024) {
                            val buffer: ByteArray = cipher.doFinal(bytes, 0, readed)
                            outputStream.write(buffer) // 穿件明文文件
                            break
                        } else {
                            val buffer: ByteArray = cipher.update(bytes, 0, readed)
                            outputStream.write(buffer)
                        }
                    }
                }
            }

            return true
        } catch (e: IOException) {
            logE(logTag, e)
            return false
        } catch (e: GeneralSecurityException) {
            logE(logTag, e)
            return false
        }
    }

    /**
     * Returns "" when the file is unreadable, missing or fails to read.
     */
    fun readFileContent(file: File): String {
        if (file.canRead() == false) {
            return ""
        }
        if (file.exists() == false) {
            return ""
        }
        try {
            FileInputStream(file.absolutePath).use { fis ->

                InputStreamReader(fis).use { isr ->

                    BufferedReader(isr).use { br ->
                        val sb = StringBuilder()
                        run {
                            var text: String? = null
                            // Each line gets "\n" appended, so line endings are normalized and a
                            // trailing newline is always added; "a\r\nb" becomes "a\nb\n".
                            while (br.readLine().also { text = it } != null)
                            {
                                sb.append(text)
                                sb.append("\n")
                            }
                        }
                        return sb.toString()
                    }
                }
            }
        } catch (e: IOException) {
            logE(logTag, e)
            return ""
        }
    }

    fun readFileContent(fileName: String): String {
        return readFileContent(File(fileName))
    }

    /**
     * A file that does not exist counts as deleted, so the result is true.
     */
    fun deleteFile(file: File): Boolean {
        try {
            if (file.exists() == false) {
                return true
            }
            return file.delete()
        } catch (e: SecurityException) {
        }
        return false
    }

    /**
     * An existing file counts as success; a failure to create it, or being denied access, gives
     * false.
     */
    fun createNewFile(file: File): Boolean {
        try {
            if (file.exists() == true) {
                return true
            }
            return file.createNewFile()
        } catch (e: IOException) {
        } catch (e: SecurityException) {
        }
        return false
    }

    /**
     * Returns 0 both for a missing file and when access is denied.
     */
    fun getFileModifiedTime(file: File): Long {
        if (file.exists() == false) {
            return 0
        }
        try {
            return file.lastModified()
        } catch (e: SecurityException) {
        }
        return 0
    }

    fun setFileModifiedTime(file: File, timeInm: Long) {
        try {
            // The Boolean result is ignored; a negative time throws IllegalArgumentException,
            // which is logged.
            file.setLastModified(timeInm)
        } catch (e: IllegalArgumentException) {
            logEForUtil(logTag, e)
        } catch (e: SecurityException) {
            logEForUtil(logTag, e)
        }
    }
}
