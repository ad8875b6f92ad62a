/*
 * Converts between strings and Base64 bytes, using java.util.Base64 on API 26 and up and
 * android.util.Base64 below, and computes a file's MD5 digest as Base64.
 */
package com.lorvavia.app.utils

import android.os.Build
import android.os.Build.VERSION.SDK_INT
import java.io.File
import java.security.MessageDigest
import java.util.Base64

/**
 * Empty input yields null rather than an empty array; the java.util basic decoder throws
 * IllegalArgumentException on characters outside the alphabet, such as line breaks.
 */
fun String.decodeFromBase64(): ByteArray? {
    return when {
        isEmpty() -> null
        SDK_INT >= Build.VERSION_CODES.O -> {
            return Base64.getDecoder().decode(toByteArray())
        }
        else -> android.util.Base64.decode(this, android.util.Base64.DEFAULT)
    }
}

fun ByteArray.encodeToBase64(): String? {
    return when {
        isEmpty() -> null
        SDK_INT >= Build.VERSION_CODES.O -> Base64.getEncoder().encodeToString(this)
        else -> android.util.Base64.encodeToString(this, android.util.Base64.NO_WRAP)
    }
}

/**
 * Reads the file in 4 KiB chunks, so memory use does not grow with file size; the 16-byte digest
 * always encodes to 24 characters, even for an empty file.
 */
fun File.md5base64(): String {
    val md = MessageDigest.getInstance("MD5")
    val bytes = ByteArray(4 * 1024)
    var numBytes: Int
    this.inputStream().use { inputStream ->
        while (inputStream.read(bytes).also { numBytes = it } > 0) md.update(bytes, 0, numBytes)

    }
    return when {
        SDK_INT >= Build.VERSION_CODES.O -> Base64.getEncoder().encodeToString(md.digest())
        else -> android.util.Base64.encodeToString(md.digest(), android.util.Base64.NO_WRAP)
    }
}
